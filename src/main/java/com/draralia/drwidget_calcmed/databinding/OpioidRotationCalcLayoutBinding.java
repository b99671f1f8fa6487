/*
 * Gives typed access to the fifteen ID-bearing views of the opioid_rotation_calc_layout resource,
 * whose root must be a TableLayout. Callers either use an inflate overload, which inflates the
 * layout and passes the new root to bind, or call bind on a tree they already have. bind looks up
 * each child by resource ID in a fixed order. It then either hands all of them to the private
 * constructor or throws, so every public field of a returned binding is non-null. All fields are
 * final, so a binding keeps the views it was built with.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.libedittextwithclear.EditTextWithClear;
import com.draralia.drwidget_calcmed.R;

public final class OpioidRotationCalcLayoutBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and reached only through getRoot.
   */
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final Spinner amountUnit;

  @NonNull
  public final EditTextWithClear etAmount;

  @NonNull
  public final TextView etAmountTitle;

  @NonNull
  public final TableLayout maxDoseExceed;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView risk;

  @NonNull
  public final Spinner sConversionFrom;

  @NonNull
  public final TextView sConversionFromTitle;

  @NonNull
  public final Spinner sConversionTo;

  @NonNull
  public final TextView sConversionToTitle;

  @NonNull
  public final Spinner sDoseReduction;

  @NonNull
  public final TextView sDoseReductionTitle;

  @NonNull
  public final Spinner sPeriodicity;

  @NonNull
  public final TextView sPeriodicityText;

  @NonNull
  public final TextView sPeriodicityTitle;

  private OpioidRotationCalcLayoutBinding(@NonNull TableLayout rootView, @NonNull Spinner amountUnit,
      @NonNull EditTextWithClear etAmount, @NonNull TextView etAmountTitle,
      @NonNull TableLayout maxDoseExceed, @NonNull TextView result, @NonNull TextView risk,
      @NonNull Spinner sConversionFrom, @NonNull TextView sConversionFromTitle,
      @NonNull Spinner sConversionTo, @NonNull TextView sConversionToTitle,
      @NonNull Spinner sDoseReduction, @NonNull TextView sDoseReductionTitle,
      @NonNull Spinner sPeriodicity, @NonNull TextView sPeriodicityText,
      @NonNull TextView sPeriodicityTitle) {
    this.rootView = rootView;
    this.amountUnit = amountUnit;
    this.etAmount = etAmount;
    this.etAmountTitle = etAmountTitle;
    this.maxDoseExceed = maxDoseExceed;
    this.result = result;
    this.risk = risk;
    this.sConversionFrom = sConversionFrom;
    this.sConversionFromTitle = sConversionFromTitle;
    this.sConversionTo = sConversionTo;
    this.sConversionToTitle = sConversionToTitle;
    this.sDoseReduction = sDoseReduction;
    this.sDoseReductionTitle = sDoseReductionTitle;
    this.sPeriodicity = sPeriodicity;
    this.sPeriodicityText = sPeriodicityText;
    this.sPeriodicityTitle = sPeriodicityTitle;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpioidRotationCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout parameters from a
    // parent until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpioidRotationCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters of the parent's type.
    // attachToRoot stays false so the call returns the layout's own root rather than parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.opioid_rotation_calc_layout, parent, false);
    if (attachToParent) {
      // Attachment is done by hand here, so passing attachToParent as true requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated anywhere from this layout. The cast at the end needs the root to be a
   * TableLayout, and a child found under an ID but of another class fails its typed assignment
   * with ClassCastException.
   */
  @NonNull
  public static OpioidRotationCalcLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so when a break leaves this labeled block it still
    // holds the ID that was not found; the return inside the block is the only way to avoid the
    // throw below.
    missingId: {
      id = R.id.amountUnit;
      Spinner amountUnit = ViewBindings.findChildViewById(rootView, id);
      if (amountUnit == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditTextWithClear etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etAmountTitle;
      TextView etAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (etAmountTitle == null) {
        break missingId;
      }

      id = R.id.max_dose_exceed;
      TableLayout maxDoseExceed = ViewBindings.findChildViewById(rootView, id);
      if (maxDoseExceed == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.risk;
      TextView risk = ViewBindings.findChildViewById(rootView, id);
      if (risk == null) {
        break missingId;
      }

      id = R.id.sConversionFrom;
      Spinner sConversionFrom = ViewBindings.findChildViewById(rootView, id);
      if (sConversionFrom == null) {
        break missingId;
      }

      id = R.id.sConversionFromTitle;
      TextView sConversionFromTitle = ViewBindings.findChildViewById(rootView, id);
      if (sConversionFromTitle == null) {
        break missingId;
      }

      id = R.id.sConversionTo;
      Spinner sConversionTo = ViewBindings.findChildViewById(rootView, id);
      if (sConversionTo == null) {
        break missingId;
      }

      id = R.id.sConversionToTitle;
      TextView sConversionToTitle = ViewBindings.findChildViewById(rootView, id);
      if (sConversionToTitle == null) {
        break missingId;
      }

      id = R.id.sDoseReduction;
      Spinner sDoseReduction = ViewBindings.findChildViewById(rootView, id);
      if (sDoseReduction == null) {
        break missingId;
      }

      id = R.id.sDoseReductionTitle;
      TextView sDoseReductionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sDoseReductionTitle == null) {
        break missingId;
      }

      id = R.id.sPeriodicity;
      Spinner sPeriodicity = ViewBindings.findChildViewById(rootView, id);
      if (sPeriodicity == null) {
        break missingId;
      }

      id = R.id.sPeriodicityText;
      TextView sPeriodicityText = ViewBindings.findChildViewById(rootView, id);
      if (sPeriodicityText == null) {
        break missingId;
      }

      id = R.id.sPeriodicityTitle;
      TextView sPeriodicityTitle = ViewBindings.findChildViewById(rootView, id);
      if (sPeriodicityTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the arguments are matched by position, so
      // their order must follow the constructor's parameters, where several Spinners and TextViews
      // share a type.
      return new OpioidRotationCalcLayoutBinding((TableLayout) rootView, amountUnit, etAmount,
          etAmountTitle, maxDoseExceed, result, risk, sConversionFrom, sConversionFromTitle,
          sConversionTo, sConversionToTitle, sDoseReduction, sDoseReductionTitle, sPeriodicity,
          sPeriodicityText, sPeriodicityTitle);
    }
    // Example: if etAmount is absent, the break leaves id equal to R.id.etAmount, and
    // getResourceName yields the package-qualified name ending in id/etAmount.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a layout lacking a required view fails here rather than at the
    // field's first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
