/*
 * Holds the ten ID-bearing views of the oxygenation_calc_layout resource under a LinearLayout
 * root: six EditTextWithClear fields, one TableLayout and three TableRows. inflate produces the
 * view tree and passes it to bind. bind resolves each ID in a fixed order and constructs the
 * binding only if all ten are present, otherwise it throws naming the first missing ID. The fields
 * are final and set once by the private constructor.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.libedittextwithclear.EditTextWithClear;
import com.draralia.drwidget_calcmed.R;

public final class OxygenationCalcLayoutBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithClear et0;

  @NonNull
  public final EditTextWithClear et1;

  @NonNull
  public final EditTextWithClear et2;

  @NonNull
  public final EditTextWithClear fio2;

  @NonNull
  public final TableLayout firstTable;

  @NonNull
  public final EditTextWithClear oxygenation;

  @NonNull
  public final EditTextWithClear pao2;

  @NonNull
  public final TableRow tr0;

  @NonNull
  public final TableRow tr1;

  @NonNull
  public final TableRow tr2;

  private OxygenationCalcLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithClear et0, @NonNull EditTextWithClear et1,
      @NonNull EditTextWithClear et2, @NonNull EditTextWithClear fio2,
      @NonNull TableLayout firstTable, @NonNull EditTextWithClear oxygenation,
      @NonNull EditTextWithClear pao2, @NonNull TableRow tr0, @NonNull TableRow tr1,
      @NonNull TableRow tr2) {
    this.rootView = rootView;
    this.et0 = et0;
    this.et1 = et1;
    this.et2 = et2;
    this.fio2 = fio2;
    this.firstTable = firstTable;
    this.oxygenation = oxygenation;
    this.pao2 = pao2;
    this.tr0 = tr0;
    this.tr1 = tr1;
    this.tr2 = tr2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OxygenationCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters come from whatever container it is later
    // added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OxygenationCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root that bind needs; passing parent
    // still lets the inflater create parameters suited to that parent.
    View root = inflater.inflate(R.layout.oxygenation_calc_layout, parent, false);
    if (attachToParent) {
      // Manual attachment, valid only when parent is non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root handed in must be a LinearLayout for the final cast to succeed, and each view found
   * under an ID must match its field's type or the assignment throws ClassCastException.
   */
  @NonNull
  public static OxygenationCalcLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Labeled block: a break skips the return and reaches the throw, with id holding whichever ID
    // was searched last.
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

      id = R.id.et2;
      EditTextWithClear et2 = ViewBindings.findChildViewById(rootView, id);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.fio2;
      EditTextWithClear fio2 = ViewBindings.findChildViewById(rootView, id);
      if (fio2 == null) {
        break missingId;
      }

      id = R.id.firstTable;
      TableLayout firstTable = ViewBindings.findChildViewById(rootView, id);
      if (firstTable == null) {
        break missingId;
      }

      id = R.id.oxygenation;
      EditTextWithClear oxygenation = ViewBindings.findChildViewById(rootView, id);
      if (oxygenation == null) {
        break missingId;
      }

      id = R.id.pao2;
      EditTextWithClear pao2 = ViewBindings.findChildViewById(rootView, id);
      if (pao2 == null) {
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

      // Only reached once all ten lookups returned views; the six EditTextWithClear and three
      // TableRow arguments are positional, so their order must match the constructor.
      return new OxygenationCalcLayoutBinding((LinearLayout) rootView, et0, et1, et2, fio2,
          firstTable, oxygenation, pao2, tr0, tr1, tr2);
    }
    // Example: with tr1 absent, id is R.id.tr1 at the break, and the message ends in
    // package:id/tr1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
