/*
 * Wraps one inflated whr_calc_layout tree and holds direct references to fifteen of its views,
 * among them two TableLayout containers as well as rows, text views, input fields and a Spinner.
 * The two inflate overloads inflate the layout and hand the root to bind. bind resolves every id
 * in turn and returns a binding only when all fifteen are found; otherwise it throws and names the
 * first missing one. Callers then use the fields and getRoot, which hold the same views for as
 * long as the binding is kept.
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

public final class WhrCalcLayoutBinding implements ViewBinding {
  /**
   * Holds the view bind received, cast to LinearLayout, so getRoot returns the very object that
   * was bound rather than a new search result.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithClear et0;

  @NonNull
  public final EditTextWithClear et1;

  @NonNull
  public final TableRow etHeightRow;

  @NonNull
  public final EditTextWithClear etResult;

  @NonNull
  public final TableLayout firstTable;

  @NonNull
  public final TextView forWhoCalc;

  @NonNull
  public final EditTextWithClear hipsCircuit;

  @NonNull
  public final TextView hipsQuestionMark;

  @NonNull
  public final TableLayout resultLayout;

  @NonNull
  public final Spinner sSex;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TableRow tr0;

  @NonNull
  public final TableRow tr1;

  @NonNull
  public final EditTextWithClear waistCircuit;

  @NonNull
  public final TextView waistQuestionMark;

  /**
   * Private, so bind is the only way in and each field is known to be non-null when it is set.
   */
  private WhrCalcLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditTextWithClear et0,
      @NonNull EditTextWithClear et1, @NonNull TableRow etHeightRow,
      @NonNull EditTextWithClear etResult, @NonNull TableLayout firstTable,
      @NonNull TextView forWhoCalc, @NonNull EditTextWithClear hipsCircuit,
      @NonNull TextView hipsQuestionMark, @NonNull TableLayout resultLayout, @NonNull Spinner sSex,
      @NonNull TextView textView, @NonNull TableRow tr0, @NonNull TableRow tr1,
      @NonNull EditTextWithClear waistCircuit, @NonNull TextView waistQuestionMark) {
    this.rootView = rootView;
    this.et0 = et0;
    this.et1 = et1;
    this.etHeightRow = etHeightRow;
    this.etResult = etResult;
    this.firstTable = firstTable;
    this.forWhoCalc = forWhoCalc;
    this.hipsCircuit = hipsCircuit;
    this.hipsQuestionMark = hipsQuestionMark;
    this.resultLayout = resultLayout;
    this.sSex = sSex;
    this.textView = textView;
    this.tr0 = tr0;
    this.tr1 = tr1;
    this.waistCircuit = waistCircuit;
    this.waistQuestionMark = waistQuestionMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Callers attach or display this view; the public fields all sit below it in the same tree.
    return rootView;
  }

  @NonNull
  public static WhrCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhrCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the inflater from adding the root; when
    // attachToParent is true, addView below does it with the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.whr_calc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks any required id fails in the same way
    // whether it was inflated or bound directly.
    return bind(root);
  }

  @NonNull
  public static WhrCalcLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block runs the lookups in a fixed order, et0 first and waistQuestionMark last, and
    // leaves it at the first null; for example, if firstTable is missing, id still holds
    // R.id.firstTable when control reaches the throw.
    missingId: {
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

      id = R.id.etHeightRow;
      TableRow etHeightRow = ViewBindings.findChildViewById(rootView, id);
      if (etHeightRow == null) {
        break missingId;
      }

      id = R.id.etResult;
      EditTextWithClear etResult = ViewBindings.findChildViewById(rootView, id);
      if (etResult == null) {
        break missingId;
      }

      id = R.id.firstTable;
      TableLayout firstTable = ViewBindings.findChildViewById(rootView, id);
      if (firstTable == null) {
        break missingId;
      }

      id = R.id.forWhoCalc;
      TextView forWhoCalc = ViewBindings.findChildViewById(rootView, id);
      if (forWhoCalc == null) {
        break missingId;
      }

      id = R.id.hipsCircuit;
      EditTextWithClear hipsCircuit = ViewBindings.findChildViewById(rootView, id);
      if (hipsCircuit == null) {
        break missingId;
      }

      id = R.id.hipsQuestionMark;
      TextView hipsQuestionMark = ViewBindings.findChildViewById(rootView, id);
      if (hipsQuestionMark == null) {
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

      id = R.id.waistCircuit;
      EditTextWithClear waistCircuit = ViewBindings.findChildViewById(rootView, id);
      if (waistCircuit == null) {
        break missingId;
      }

      id = R.id.waistQuestionMark;
      TextView waistQuestionMark = ViewBindings.findChildViewById(rootView, id);
      if (waistQuestionMark == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root cast is the last step that can
      // fail.
      return new WhrCalcLayoutBinding((LinearLayout) rootView, et0, et1, etHeightRow, etResult,
          firstTable, forWhoCalc, hipsCircuit, hipsQuestionMark, resultLayout, sSex, textView, tr0,
          tr1, waistCircuit, waistQuestionMark);
    }
    // The resource name of the last id tried goes into the message, and that id is the one that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
