/*
 * Provides typed, non-null references to the eight views of the hcg_calc_layout tree: six
 * EditTextWithClear fields (difference, doubling, hCG1, hCG2, increase1, increase2) and two
 * Spinner fields (differenceUnit, doublingUnit). inflate turns the layout into views, attaches
 * them only when asked and calls bind, which resolves each child by id under the TableLayout root
 * and passes them to the private constructor. Any absent id aborts construction with a
 * NullPointerException naming the first missing resource, so a built instance has every field set.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.libedittextwithclear.EditTextWithClear;
import com.draralia.drwidget_calcmed.R;

public final class HcgCalcLayoutBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final EditTextWithClear difference;

  /**
   * Looked up by R.id.difference_unit, whose spelling differs from the field name, so renaming
   * that id in the layout means changing the lookup in bind as well; doublingUnit pairs with
   * R.id.doubling_unit the same way.
   */
  @NonNull
  public final Spinner differenceUnit;

  @NonNull
  public final EditTextWithClear doubling;

  @NonNull
  public final Spinner doublingUnit;

  @NonNull
  public final EditTextWithClear hCG1;

  @NonNull
  public final EditTextWithClear hCG2;

  @NonNull
  public final EditTextWithClear increase1;

  @NonNull
  public final EditTextWithClear increase2;

  /**
   * Called only from bind after all eight lookups succeed; it stores the references without
   * validating them.
   */
  private HcgCalcLayoutBinding(@NonNull TableLayout rootView,
      @NonNull EditTextWithClear difference, @NonNull Spinner differenceUnit,
      @NonNull EditTextWithClear doubling, @NonNull Spinner doublingUnit,
      @NonNull EditTextWithClear hCG1, @NonNull EditTextWithClear hCG2,
      @NonNull EditTextWithClear increase1, @NonNull EditTextWithClear increase2) {
    this.rootView = rootView;
    this.difference = difference;
    this.differenceUnit = differenceUnit;
    this.doubling = doubling;
    this.doublingUnit = doublingUnit;
    this.hCG1 = hCG1;
    this.hCG2 = hCG2;
    this.increase1 = increase1;
    this.increase2 = increase2;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HcgCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HcgCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that match the
    // parent's type, while the explicit addView below keeps root as the returned view.
    View root = inflater.inflate(R.layout.hcg_calc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HcgCalcLayoutBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; on a null result the break leaves it there, e.g. a layout
    // missing doubling_unit fails with id = R.id.doubling_unit and hCG1 onward are never checked.
    int id;
    missingId: {
      id = R.id.difference;
      EditTextWithClear difference = ViewBindings.findChildViewById(rootView, id);
      if (difference == null) {
        break missingId;
      }

      id = R.id.difference_unit;
      Spinner differenceUnit = ViewBindings.findChildViewById(rootView, id);
      if (differenceUnit == null) {
        break missingId;
      }

      id = R.id.doubling;
      EditTextWithClear doubling = ViewBindings.findChildViewById(rootView, id);
      if (doubling == null) {
        break missingId;
      }

      id = R.id.doubling_unit;
      Spinner doublingUnit = ViewBindings.findChildViewById(rootView, id);
      if (doublingUnit == null) {
        break missingId;
      }

      id = R.id.hCG1;
      EditTextWithClear hCG1 = ViewBindings.findChildViewById(rootView, id);
      if (hCG1 == null) {
        break missingId;
      }

      id = R.id.hCG2;
      EditTextWithClear hCG2 = ViewBindings.findChildViewById(rootView, id);
      if (hCG2 == null) {
        break missingId;
      }

      id = R.id.increase1;
      EditTextWithClear increase1 = ViewBindings.findChildViewById(rootView, id);
      if (increase1 == null) {
        break missingId;
      }

      id = R.id.increase2;
      EditTextWithClear increase2 = ViewBindings.findChildViewById(rootView, id);
      if (increase2 == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast requires the root itself to be a
      // TableLayout.
      return new HcgCalcLayoutBinding((TableLayout) rootView, difference, differenceUnit, doubling,
          doublingUnit, hCG1, hCG2, increase1, increase2);
    }
    // getResourceName gives the qualified name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
