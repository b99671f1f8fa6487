/*
 * Binds oeder_calc_layout, a LinearLayout root with 26 named descendants: eight EditTextWithClear
 * fields, six TableRows, two TableLayouts, one Spinner and nine TextViews. inflate builds the tree
 * and forwards it to bind, which resolves every view in a fixed order. The private constructor is
 * called only when all views are found, so each public field is non-null and final for the
 * binding's lifetime. A single absent view stops construction and is reported by its resource
 * name.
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

public final class OederCalcLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithClear et0;

  @NonNull
  public final EditTextWithClear et1;

  @NonNull
  public final EditTextWithClear et2;

  @NonNull
  public final EditTextWithClear et3;

  @NonNull
  public final EditTextWithClear et4;

  @NonNull
  public final EditTextWithClear etHeight;

  /**
   * A TableRow despite the et prefix it shares with the EditTextWithClear fields; it is looked up
   * by its own ID, not derived from etHeight.
   */
  @NonNull
  public final TableRow etHeightRow;

  @NonNull
  public final EditTextWithClear etMass;

  @NonNull
  public final EditTextWithClear etResult;

  /**
   * firstTable and resultLayout are TableLayouts found by ID under the root and exposed as fields
   * of their own, separate from the rows and inputs bound below.
   */
  @NonNull
  public final TableLayout firstTable;

  @NonNull
  public final TableLayout resultLayout;

  @NonNull
  public final Spinner sSex;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TableRow tr0;

  @NonNull
  public final TableRow tr1;

  @NonNull
  public final TableRow tr2;

  @NonNull
  public final TableRow tr3;

  @NonNull
  public final TableRow tr4;

  @NonNull
  public final TextView u0;

  @NonNull
  public final TextView u1;

  @NonNull
  public final TextView u2;

  @NonNull
  public final TextView u3;

  @NonNull
  public final TextView u4;

  @NonNull
  public final TextView weightCannotBeZeroText;

  @NonNull
  public final TextView wrongHeightText;

  /**
   * Parameters are in the same order as the fields. Many share a type, so two swapped arguments of
   * the same type would still compile and silently bind each field to the other's view.
   */
  private OederCalcLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditTextWithClear et0,
      @NonNull EditTextWithClear et1, @NonNull EditTextWithClear et2,
      @NonNull EditTextWithClear et3, @NonNull EditTextWithClear et4,
      @NonNull EditTextWithClear etHeight, @NonNull TableRow etHeightRow,
      @NonNull EditTextWithClear etMass, @NonNull EditTextWithClear etResult,
      @NonNull TableLayout firstTable, @NonNull TableLayout resultLayout, @NonNull Spinner sSex,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TableRow tr0,
      @NonNull TableRow tr1, @NonNull TableRow tr2, @NonNull TableRow tr3, @NonNull TableRow tr4,
      @NonNull TextView u0, @NonNull TextView u1, @NonNull TextView u2, @NonNull TextView u3,
      @NonNull TextView u4, @NonNull TextView weightCannotBeZeroText,
      @NonNull TextView wrongHeightText) {
    this.rootView = rootView;
    this.et0 = et0;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.etHeight = etHeight;
    this.etHeightRow = etHeightRow;
    this.etMass = etMass;
    this.etResult = etResult;
    this.firstTable = firstTable;
    this.resultLayout = resultLayout;
    this.sSex = sSex;
    this.textView = textView;
    this.textView2 = textView2;
    this.tr0 = tr0;
    this.tr1 = tr1;
    this.tr2 = tr2;
    this.tr3 = tr3;
    this.tr4 = tr4;
    this.u0 = u0;
    this.u1 = u1;
    this.u2 = u2;
    this.u3 = u3;
    this.u4 = u4;
    this.weightCannotBeZeroText = weightCannotBeZeroText;
    this.wrongHeightText = wrongHeightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from the supplied view.
    return rootView;
  }

  @NonNull
  public static OederCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OederCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never told to attach. Attaching is left to addView, which requires parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.oeder_calc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OederCalcLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each lookup searches below the root, so a successful bind performs 26 tree searches;
      // keeping one binding per inflated tree avoids repeating them. id is set before each search,
      // so a break leaves it naming the failed view.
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

      id = R.id.et4;
      EditTextWithClear et4 = ViewBindings.findChildViewById(rootView, id);
      if (et4 == null) {
        break missingId;
      }

      id = R.id.etHeight;
      EditTextWithClear etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      // Declared as TableRow, so a view with ID etHeightRow but of another class throws
      // ClassCastException at this assignment rather than reaching the missing-view path.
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

      // sSex is the only Spinner. As with every lookup here, a null result ends the block and the
      // later lookups are skipped.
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

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The five tr rows are resolved in sequence. If tr2 is absent, tr3 and tr4 are never
      // searched, and the message names tr2 even if those are absent too.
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

      id = R.id.tr4;
      TableRow tr4 = ViewBindings.findChildViewById(rootView, id);
      if (tr4 == null) {
        break missingId;
      }

      id = R.id.u0;
      TextView u0 = ViewBindings.findChildViewById(rootView, id);
      if (u0 == null) {
        break missingId;
      }

      id = R.id.u1;
      TextView u1 = ViewBindings.findChildViewById(rootView, id);
      if (u1 == null) {
        break missingId;
      }

      id = R.id.u2;
      TextView u2 = ViewBindings.findChildViewById(rootView, id);
      if (u2 == null) {
        break missingId;
      }

      id = R.id.u3;
      TextView u3 = ViewBindings.findChildViewById(rootView, id);
      if (u3 == null) {
        break missingId;
      }

      id = R.id.u4;
      TextView u4 = ViewBindings.findChildViewById(rootView, id);
      if (u4 == null) {
        break missingId;
      }

      // The last two lookups are TextViews; if both are absent, the message names
      // weightCannotBeZeroText because it is searched first.
      id = R.id.weightCannotBeZeroText;
      TextView weightCannotBeZeroText = ViewBindings.findChildViewById(rootView, id);
      if (weightCannotBeZeroText == null) {
        break missingId;
      }

      id = R.id.wrongHeightText;
      TextView wrongHeightText = ViewBindings.findChildViewById(rootView, id);
      if (wrongHeightText == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order, which here equals the lookup
      // order. The root cast runs only now, so a root that is not a LinearLayout still costs all
      // 26 searches before ClassCastException.
      return new OederCalcLayoutBinding((LinearLayout) rootView, et0, et1, et2, et3, et4, etHeight,
          etHeightRow, etMass, etResult, firstTable, resultLayout, sSex, textView, textView2, tr0,
          tr1, tr2, tr3, tr4, u0, u1, u2, u3, u4, weightCannotBeZeroText, wrongHeightText);
    }
    // getResourceName returns the package-qualified name, so an absent tr2 yields a message ending
    // in :id/tr2. The same NullPointerException type is thrown for every missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
