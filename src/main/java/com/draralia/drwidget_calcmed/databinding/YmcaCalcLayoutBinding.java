/*
 * Wraps one inflated ymca_calc_layout tree and keeps direct references to twenty-two of its views:
 * table containers, rows, text views, input fields and a Spinner. Creation always ends in bind,
 * called either directly or by one of the two inflate overloads. bind checks every id and builds
 * the binding through the private constructor only if all are present; otherwise it throws an
 * exception that names the first absent view. After that, code reads the views from the public
 * fields and the root from getRoot, so there is no need to search the tree again.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.libedittextwithclear.EditTextWithClear;
import com.draralia.drwidget_calcmed.R;

public final class YmcaCalcLayoutBinding implements ViewBinding {
  /**
   * The root bind received, cast to LinearLayout; if the root of the layout were another type,
   * bind would fail with a ClassCastException before any binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow ageRow;

  @NonNull
  public final TextView correctValue;

  @NonNull
  public final EditTextWithClear et0;

  @NonNull
  public final EditTextWithClear et1;

  @NonNull
  public final EditTextWithClear et2;

  @NonNull
  public final EditTextWithClear et3;

  @NonNull
  public final EditTextWithClear etAge;

  @NonNull
  public final TableRow etHeightRow;

  @NonNull
  public final EditTextWithClear etMass;

  @NonNull
  public final EditTextWithClear etResult;

  @NonNull
  public final EditTextWithClear etWaist;

  @NonNull
  public final TableLayout firstTable;

  @NonNull
  public final TableLayout resultLayout;

  @NonNull
  public final Spinner sSex;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tooHighValue;

  @NonNull
  public final TextView tooLowValue;

  @NonNull
  public final TableRow tr0;

  @NonNull
  public final TableRow tr1;

  @NonNull
  public final TableRow tr2;

  @NonNull
  public final TableRow tr3;

  @NonNull
  public final TextView veryTooHighValue;

  /**
   * Takes all twenty-two views in the order bind found them; bind is the only caller, so no
   * argument here is ever null.
   */
  private YmcaCalcLayoutBinding(@NonNull LinearLayout rootView, @NonNull TableRow ageRow,
      @NonNull TextView correctValue, @NonNull EditTextWithClear et0, @NonNull EditTextWithClear et1,
      @NonNull EditTextWithClear et2, @NonNull EditTextWithClear et3,
      @NonNull EditTextWithClear etAge, @NonNull TableRow etHeightRow,
      @NonNull EditTextWithClear etMass, @NonNull EditTextWithClear etResult,
      @NonNull EditTextWithClear etWaist, @NonNull TableLayout firstTable,
      @NonNull TableLayout resultLayout, @NonNull Spinner sSex, @NonNull TextView textView,
      @NonNull TextView tooHighValue, @NonNull TextView tooLowValue, @NonNull TableRow tr0,
      @NonNull TableRow tr1, @NonNull TableRow tr2, @NonNull TableRow tr3,
      @NonNull TextView veryTooHighValue) {
    this.rootView = rootView;
    this.ageRow = ageRow;
    this.correctValue = correctValue;
    this.et0 = et0;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.etAge = etAge;
    this.etHeightRow = etHeightRow;
    this.etMass = etMass;
    this.etResult = etResult;
    this.etWaist = etWaist;
    this.firstTable = firstTable;
    this.resultLayout = resultLayout;
    this.sSex = sSex;
    this.textView = textView;
    this.tooHighValue = tooHighValue;
    this.tooLowValue = tooLowValue;
    this.tr0 = tr0;
    this.tr1 = tr1;
    this.tr2 = tr2;
    this.tr3 = tr3;
    this.veryTooHighValue = veryTooHighValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the bound root itself; the twenty-two fields are views found beneath it, so changes
    // made through them show in this tree.
    return rootView;
  }

  @NonNull
  public static YmcaCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YmcaCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is off, so the inflater can build layout params
    // for the root from it; the addView below then attaches the root only when asked.
    View root = inflater.inflate(R.layout.ymca_calc_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since it is called on parent
      // directly.
      parent.addView(root);
    }
    // Inflated and directly bound trees go through the same checks, so a missing view fails in the
    // same way on both paths.
    return bind(root);
  }

  @NonNull
  public static YmcaCalcLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the fixed order ageRow, correctValue, et0 and onward to veryTooHighValue,
    // each storing its id first; the first null breaks out with that id kept. For example, if tr2
    // and veryTooHighValue are both missing, the break happens at tr2, so the message names tr2
    // only.
    missingId: {
      id = R.id.ageRow;
      TableRow ageRow = ViewBindings.findChildViewById(rootView, id);
      if (ageRow == null) {
        break missingId;
      }

      id = R.id.correctValue;
      TextView correctValue = ViewBindings.findChildViewById(rootView, id);
      if (correctValue == null) {
        break missingId;
      }

      id = R.id.et0;
      EditTextWithClear et0 = ViewBindings.findChildViewById(rootView, id);
      if (et0 == null) {
        break missingId;
      }

      id = R.id.et1;
      EditTextWithClear et1 = ViewBindings.findChildViewById(rootView, id);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.et2;
      EditTextWithClear et2 = ViewBindings.findChildViewById(rootView, id);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.et3;
      EditTextWithClear et3 = ViewBindings.findChildViewById(rootView, id);
      if (et3 == null) {
        break missingId;
      }

      id = R.id.etAge;
      EditTextWithClear etAge = ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.etHeightRow;
      TableRow etHeightRow = ViewBindings.findChildViewById(rootView, id);
      if (etHeightRow == null) {
        break missingId;
      }

      id = R.id.etMass;
      EditTextWithClear etMass = ViewBindings.findChildViewById(rootView, id);
      if (etMass == null) {
        break missingId;
      }

      id = R.id.etResult;
      EditTextWithClear etResult = ViewBindings.findChildViewById(rootView, id);
      if (etResult == null) {
        break missingId;
      }

      id = R.id.etWaist;
      EditTextWithClear etWaist = ViewBindings.findChildViewById(rootView, id);
      if (etWaist == null) {
        break missingId;
      }

      id = R.id.firstTable;
      TableLayout firstTable = ViewBindings.findChildViewById(rootView, id);
      if (firstTable == null) {
        break missingId;
      }

      id = R.id.resultLayout;
      TableLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.sSex;
      Spinner sSex = ViewBindings.findChildViewById(rootView, id);
      if (sSex == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tooHighValue;
      TextView tooHighValue = ViewBindings.findChildViewById(rootView, id);
      if (tooHighValue == null) {
        break missingId;
      }

      id = R.id.tooLowValue;
      TextView tooLowValue = ViewBindings.findChildViewById(rootView, id);
      if (tooLowValue == null) {
        break missingId;
      }

      id = R.id.tr0;
      TableRow tr0 = ViewBindings.findChildViewById(rootView, id);
      if (tr0 == null) {
        break missingId;
      }

      id = R.id.tr1;
      TableRow tr1 = ViewBindings.findChildViewById(rootView, id);
      if (tr1 == null) {
        break missingId;
      }

      id = R.id.tr2;
      TableRow tr2 = ViewBindings.findChildViewById(rootView, id);
      if (tr2 == null) {
        break missingId;
      }

      id = R.id.tr3;
      TableRow tr3 = ViewBindings.findChildViewById(rootView, id);
      if (tr3 == null) {
        break missingId;
      }

      id = R.id.veryTooHighValue;
      TextView veryTooHighValue = ViewBindings.findChildViewById(rootView, id);
      if (veryTooHighValue == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeeded, so the constructor never receives a
      // null.
      return new YmcaCalcLayoutBinding((LinearLayout) rootView, ageRow, correctValue, et0, et1, et2,
          et3, etAge, etHeightRow, etMass, etResult, etWaist, firstTable, resultLayout, sSex,
          textView, tooHighValue, tooLowValue, tr0, tr1, tr2, tr3, veryTooHighValue);
    }
    // Runs only after a break, and id then holds the first view that was not found; its resource
    // name makes the error point at that entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
