/*
 * Binds the pts_calc_layout resource to eleven typed fields: four spinners, three text fields with
 * a clear control, and four plain text views. The static inflate overloads build the tree and pass
 * it to bind. bind resolves every child by id before anything is constructed. The resulting object
 * only hands out references held in its final fields, so the same view instances are returned for
 * the life of the binding. If any id is absent, or the root is not a LinearLayout, no binding is
 * returned and an exception names the problem.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.libedittextwithclear.EditTextWithClear;
import com.draralia.drwidget_calcmed.R;

public final class PtsCalcLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind, which lets getRoot override the interface
   * method with this narrower return type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner airwayPatencySpinner;

  @NonNull
  public final EditTextWithClear bloodPressure;

  /**
   * The unit labels are bound as TextView, so the layout must declare them as TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView bloodPressureUnit;

  @NonNull
  public final EditTextWithClear bodyWeight;

  @NonNull
  public final TextView bodyWeightUnit;

  @NonNull
  public final EditTextWithClear etResult;

  @NonNull
  public final Spinner injuriesSpinner;

  @NonNull
  public final TextView itsOkText;

  @NonNull
  public final TextView riskOfDeathText;

  @NonNull
  public final Spinner skeletalInjuriesSpinner;

  @NonNull
  public final Spinner stateOfConsciounessSpinner;

  /**
   * Stores the views bind has already found. No checks happen here, which is why the constructor
   * is private and only bind calls it.
   */
  private PtsCalcLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner airwayPatencySpinner, @NonNull EditTextWithClear bloodPressure,
      @NonNull TextView bloodPressureUnit, @NonNull EditTextWithClear bodyWeight,
      @NonNull TextView bodyWeightUnit, @NonNull EditTextWithClear etResult,
      @NonNull Spinner injuriesSpinner, @NonNull TextView itsOkText,
      @NonNull TextView riskOfDeathText, @NonNull Spinner skeletalInjuriesSpinner,
      @NonNull Spinner stateOfConsciounessSpinner) {
    this.rootView = rootView;
    this.airwayPatencySpinner = airwayPatencySpinner;
    this.bloodPressure = bloodPressure;
    this.bloodPressureUnit = bloodPressureUnit;
    this.bodyWeight = bodyWeight;
    this.bodyWeightUnit = bodyWeightUnit;
    this.etResult = etResult;
    this.injuriesSpinner = injuriesSpinner;
    this.itsOkText = itsOkText;
    this.riskOfDeathText = riskOfDeathText;
    this.skeletalInjuriesSpinner = skeletalInjuriesSpinner;
    this.stateOfConsciounessSpinner = stateOfConsciounessSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). The returned root has no parent and no
   * parent-derived layout parameters.
   */
  @NonNull
  public static PtsCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses the parent only to create layout parameters during inflation and attaches afterwards with
   * addView. This keeps the return value of inflater.inflate as the layout's own root, which bind
   * needs. A true attachToParent with a null parent throws at addView.
   */
  @NonNull
  public static PtsCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pts_calc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtsCalcLayoutBinding bind(@NonNull View rootView) {
    // Written down before each lookup so that, after a failed lookup, the id still names the view
    // that was missing.
    int id;
    // Leaving this block early skips the constructor and falls through to the error path. Only the
    // final return exits normally.
    missingId: {
      id = R.id.airwayPatencySpinner;
      // findChildViewById looks only at descendants of rootView, so an id placed on the root
      // itself would not be found.
      Spinner airwayPatencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (airwayPatencySpinner == null) {
        break missingId;
      }

      id = R.id.bloodPressure;
      EditTextWithClear bloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressure == null) {
        break missingId;
      }

      id = R.id.bloodPressureUnit;
      TextView bloodPressureUnit = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureUnit == null) {
        break missingId;
      }

      id = R.id.bodyWeight;
      EditTextWithClear bodyWeight = ViewBindings.findChildViewById(rootView, id);
      if (bodyWeight == null) {
        break missingId;
      }

      id = R.id.bodyWeightUnit;
      TextView bodyWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (bodyWeightUnit == null) {
        break missingId;
      }

      id = R.id.etResult;
      EditTextWithClear etResult = ViewBindings.findChildViewById(rootView, id);
      if (etResult == null) {
        break missingId;
      }

      id = R.id.injuriesSpinner;
      Spinner injuriesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (injuriesSpinner == null) {
        break missingId;
      }

      id = R.id.itsOkText;
      TextView itsOkText = ViewBindings.findChildViewById(rootView, id);
      if (itsOkText == null) {
        break missingId;
      }

      id = R.id.riskOfDeathText;
      TextView riskOfDeathText = ViewBindings.findChildViewById(rootView, id);
      if (riskOfDeathText == null) {
        break missingId;
      }

      id = R.id.skeletalInjuriesSpinner;
      Spinner skeletalInjuriesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (skeletalInjuriesSpinner == null) {
        break missingId;
      }

      // Checked last, so a missing stateOfConsciounessSpinner is reported only when all ten
      // earlier views were present.
      id = R.id.stateOfConsciounessSpinner;
      Spinner stateOfConsciounessSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stateOfConsciounessSpinner == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly, because several
      // parameters share a type and a swap would still compile.
      return new PtsCalcLayoutBinding((LinearLayout) rootView, airwayPatencySpinner, bloodPressure,
          bloodPressureUnit, bodyWeight, bodyWeightUnit, etResult, injuriesSpinner, itsOkText,
          riskOfDeathText, skeletalInjuriesSpinner, stateOfConsciounessSpinner);
    }
    // getResourceName turns the int id into a readable package:type/name string. An id with no
    // resource entry makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
