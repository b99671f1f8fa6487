/*
 * Binds the view tree of the body_mass_calculator resource to typed fields: one Button, three
 * EditTextWithClear views and two Spinners under a TableLayout root. inflate creates the tree and
 * passes it to bind, which finds the six children by id in a fixed order. bind builds the binding
 * only if all six exist; otherwise it throws, naming the first missing id.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.libedittextwithclear.EditTextWithClear;
import com.draralia.drwidget_calcmed.R;

public final class BodyMassCalculatorBinding implements ViewBinding {
  /**
   * bind casts the view it is given to TableLayout, so the layout's top element must be one.
   */
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final Button changeCalcBodyMassToSolution;

  @NonNull
  public final EditTextWithClear doseInput;

  @NonNull
  public final Spinner doseUnit;

  @NonNull
  public final EditTextWithClear massInput;

  @NonNull
  public final EditTextWithClear output;

  @NonNull
  public final Spinner outputUnit;

  private BodyMassCalculatorBinding(@NonNull TableLayout rootView,
      @NonNull Button changeCalcBodyMassToSolution, @NonNull EditTextWithClear doseInput,
      @NonNull Spinner doseUnit, @NonNull EditTextWithClear massInput,
      @NonNull EditTextWithClear output, @NonNull Spinner outputUnit) {
    this.rootView = rootView;
    this.changeCalcBodyMassToSolution = changeCalcBodyMassToSolution;
    this.doseInput = doseInput;
    this.doseUnit = doseUnit;
    this.massInput = massInput;
    this.output = output;
    this.outputUnit = outputUnit;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyMassCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyMassCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, not the parent;
    // attaching, if asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.body_mass_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyMassCalculatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this block with id left at the failing view's id; if
    // dose_unit is missing, changeCalcBodyMassToSolution and dose_input were already found and
    // output is never checked.
    missingId: {
      id = R.id.changeCalcBodyMassToSolution;
      Button changeCalcBodyMassToSolution = ViewBindings.findChildViewById(rootView, id);
      if (changeCalcBodyMassToSolution == null) {
        break missingId;
      }

      // Ids keep their underscores while fields are camel case: dose_input is stored in doseInput.
      id = R.id.dose_input;
      EditTextWithClear doseInput = ViewBindings.findChildViewById(rootView, id);
      if (doseInput == null) {
        break missingId;
      }

      id = R.id.dose_unit;
      Spinner doseUnit = ViewBindings.findChildViewById(rootView, id);
      if (doseUnit == null) {
        break missingId;
      }

      id = R.id.mass_input;
      EditTextWithClear massInput = ViewBindings.findChildViewById(rootView, id);
      if (massInput == null) {
        break missingId;
      }

      id = R.id.output;
      EditTextWithClear output = ViewBindings.findChildViewById(rootView, id);
      if (output == null) {
        break missingId;
      }

      id = R.id.output_unit;
      Spinner outputUnit = ViewBindings.findChildViewById(rootView, id);
      if (outputUnit == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a TableLayout, even after all six children
      // were found.
      return new BodyMassCalculatorBinding((TableLayout) rootView, changeCalcBodyMassToSolution,
          doseInput, doseUnit, massInput, output, outputUnit);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
