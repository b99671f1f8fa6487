/*
 * Holds typed references to the seven views that the dose layout needs, so callers use fields
 * instead of repeated id lookups. Either inflate overload turns the drug_dose_calc_layout resource
 * into a view tree and passes its root to bind. bind looks up every required child by id and only
 * then calls the private constructor. A view missing from the tree ends in an exception, never in
 * a half-filled object. The binding keeps no state beyond these final references.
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

public final class DrugDoseCalcLayoutBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final EditTextWithClear doses;

  @NonNull
  public final EditTextWithClear dosesInOnePackaging;

  @NonNull
  public final Spinner dosesUnit;

  @NonNull
  public final EditTextWithClear prescriptionTime;

  @NonNull
  public final Spinner prescriptionTimeUnit;

  @NonNull
  public final EditTextWithClear resDoses;

  @NonNull
  public final EditTextWithClear resPackagings;

  private DrugDoseCalcLayoutBinding(@NonNull TableLayout rootView, @NonNull EditTextWithClear doses,
      @NonNull EditTextWithClear dosesInOnePackaging, @NonNull Spinner dosesUnit,
      @NonNull EditTextWithClear prescriptionTime, @NonNull Spinner prescriptionTimeUnit,
      @NonNull EditTextWithClear resDoses, @NonNull EditTextWithClear resPackagings) {
    this.rootView = rootView;
    this.doses = doses;
    this.dosesInOnePackaging = dosesInOnePackaging;
    this.dosesUnit = dosesUnit;
    this.prescriptionTime = prescriptionTime;
    this.prescriptionTimeUnit = prescriptionTimeUnit;
    this.resDoses = resDoses;
    this.resPackagings = resPackagings;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugDoseCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_* attributes have no parent
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugDoseCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root itself rather
    // than the parent. A given parent still supplies layout params.
    View root = inflater.inflate(R.layout.drug_dose_calc_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugDoseCalcLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, and the first one that fails decides the reported id. Example:
    // if doses and doses_in_one_packaging resolve but doses_unit is absent, id still holds
    // R.id.doses_unit when the block exits, and the message names that id even if later ones are
    // missing too.
    missingId: {
      id = R.id.doses;
      EditTextWithClear doses = ViewBindings.findChildViewById(rootView, id);
      if (doses == null) {
        break missingId;
      }

      id = R.id.doses_in_one_packaging;
      EditTextWithClear dosesInOnePackaging = ViewBindings.findChildViewById(rootView, id);
      if (dosesInOnePackaging == null) {
        break missingId;
      }

      id = R.id.doses_unit;
      Spinner dosesUnit = ViewBindings.findChildViewById(rootView, id);
      if (dosesUnit == null) {
        break missingId;
      }

      id = R.id.prescription_time;
      EditTextWithClear prescriptionTime = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionTime == null) {
        break missingId;
      }

      id = R.id.prescription_time_unit;
      Spinner prescriptionTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionTimeUnit == null) {
        break missingId;
      }

      id = R.id.res_doses;
      EditTextWithClear resDoses = ViewBindings.findChildViewById(rootView, id);
      if (resDoses == null) {
        break missingId;
      }

      id = R.id.res_packagings;
      EditTextWithClear resPackagings = ViewBindings.findChildViewById(rootView, id);
      if (resPackagings == null) {
        break missingId;
      }

      // The cast assumes the layout root is a TableLayout. Any other root type throws
      // ClassCastException here rather than the NullPointerException below.
      return new DrugDoseCalcLayoutBinding((TableLayout) rootView, doses, dosesInOnePackaging,
          dosesUnit, prescriptionTime, prescriptionTimeUnit, resDoses, resPackagings);
    }
    // Reached only through a break. getResourceName turns the kept int id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
