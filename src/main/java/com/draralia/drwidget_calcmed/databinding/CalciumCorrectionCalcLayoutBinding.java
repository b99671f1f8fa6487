/*
 * Holds the views of the calcium_correction_calc_layout screen: a TableLayout root with four
 * EditTextWithClear fields and four Spinner fields. Creation always runs through bind, either
 * directly on an existing tree or after one of the inflate overloads. bind builds a holder only
 * when all eight child IDs resolve to views. The fields are final and set once, so a holder stays
 * tied to the tree it was built from.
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

public final class CalciumCorrectionCalcLayoutBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  /**
   * Each value field has a same-named Spinner ending in Unit; nothing here links the two, so any
   * pairing lives in the code that reads them.
   */
  @NonNull
  public final EditTextWithClear albumin;

  @NonNull
  public final EditTextWithClear albuminNorm;

  @NonNull
  public final Spinner albuminNormUnit;

  @NonNull
  public final Spinner albuminUnit;

  @NonNull
  public final EditTextWithClear calciumCorrected;

  @NonNull
  public final Spinner calciumCorrectedUnit;

  @NonNull
  public final EditTextWithClear serumCalcium;

  @NonNull
  public final Spinner serumCalciumUnit;

  private CalciumCorrectionCalcLayoutBinding(@NonNull TableLayout rootView,
      @NonNull EditTextWithClear albumin, @NonNull EditTextWithClear albuminNorm,
      @NonNull Spinner albuminNormUnit, @NonNull Spinner albuminUnit,
      @NonNull EditTextWithClear calciumCorrected, @NonNull Spinner calciumCorrectedUnit,
      @NonNull EditTextWithClear serumCalcium, @NonNull Spinner serumCalciumUnit) {
    this.rootView = rootView;
    this.albumin = albumin;
    this.albuminNorm = albuminNorm;
    this.albuminNormUnit = albuminNormUnit;
    this.albuminUnit = albuminUnit;
    this.calciumCorrected = calciumCorrected;
    this.calciumCorrectedUnit = calciumCorrectedUnit;
    this.serumCalcium = serumCalcium;
    this.serumCalciumUnit = serumCalciumUnit;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalciumCorrectionCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalciumCorrectionCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other holders, the parent only supplies layout parameters here, and attaching is
    // left to the addView call below.
    View root = inflater.inflate(R.layout.calcium_correction_calc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalciumCorrectionCalcLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.albumin;
      EditTextWithClear albumin = ViewBindings.findChildViewById(rootView, id);
      if (albumin == null) {
        break missingId;
      }

      // IDs are snake_case, so albumin_norm fills albuminNorm; an ID changed in the layout must be
      // matched here, or the lookup returns null and bind throws.
      id = R.id.albumin_norm;
      EditTextWithClear albuminNorm = ViewBindings.findChildViewById(rootView, id);
      if (albuminNorm == null) {
        break missingId;
      }

      id = R.id.albumin_norm_unit;
      Spinner albuminNormUnit = ViewBindings.findChildViewById(rootView, id);
      if (albuminNormUnit == null) {
        break missingId;
      }

      id = R.id.albumin_unit;
      Spinner albuminUnit = ViewBindings.findChildViewById(rootView, id);
      if (albuminUnit == null) {
        break missingId;
      }

      id = R.id.calcium_corrected;
      EditTextWithClear calciumCorrected = ViewBindings.findChildViewById(rootView, id);
      if (calciumCorrected == null) {
        break missingId;
      }

      id = R.id.calcium_corrected_unit;
      Spinner calciumCorrectedUnit = ViewBindings.findChildViewById(rootView, id);
      if (calciumCorrectedUnit == null) {
        break missingId;
      }

      id = R.id.serum_calcium;
      EditTextWithClear serumCalcium = ViewBindings.findChildViewById(rootView, id);
      if (serumCalcium == null) {
        break missingId;
      }

      // Last lookup; if serum_calcium_unit alone is missing, the seven earlier views are found and
      // then discarded when the exception is thrown.
      id = R.id.serum_calcium_unit;
      Spinner serumCalciumUnit = ViewBindings.findChildViewById(rootView, id);
      if (serumCalciumUnit == null) {
        break missingId;
      }

      // Only reached once all eight lookups returned non-null views; the TableLayout cast is the
      // last check on the tree.
      return new CalciumCorrectionCalcLayoutBinding((TableLayout) rootView, albumin, albuminNorm,
          albuminNormUnit, albuminUnit, calciumCorrected, calciumCorrectedUnit, serumCalcium,
          serumCalciumUnit);
    }
    // When several views are absent, only the first in lookup order, starting at albumin, is named
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
