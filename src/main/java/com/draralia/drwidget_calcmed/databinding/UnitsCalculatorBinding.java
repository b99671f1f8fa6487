/*
 * Binds the units_calculator layout: a TableLayout root with two EditTextWithClear fields, input
 * and output, and three Spinners, input_unit, main_unit and output_unit. inflate builds the view
 * tree and passes its root to bind, which finds each of the five ids in order and builds the
 * instance only when all exist; otherwise it throws a NullPointerException naming the first
 * missing id.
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

public final class UnitsCalculatorBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final EditTextWithClear input;

  @NonNull
  public final Spinner inputUnit;

  @NonNull
  public final Spinner mainUnit;

  @NonNull
  public final EditTextWithClear output;

  @NonNull
  public final Spinner outputUnit;

  /**
   * Parameter order must match the call in bind: input and output share a type, as do the three
   * Spinners, so a swap would compile and bind the wrong views.
   */
  private UnitsCalculatorBinding(@NonNull TableLayout rootView, @NonNull EditTextWithClear input,
      @NonNull Spinner inputUnit, @NonNull Spinner mainUnit, @NonNull EditTextWithClear output,
      @NonNull Spinner outputUnit) {
    this.rootView = rootView;
    this.input = input;
    this.inputUnit = inputUnit;
    this.mainUnit = mainUnit;
    this.output = output;
    this.outputUnit = outputUnit;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller places the root.
   */
  @NonNull
  public static UnitsCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitsCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, not parent; parent must be
    // non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.units_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitsCalculatorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break leaves id on the failed view. If main_unit is
    // missing, input and input_unit are found, id then holds main_unit, and the message names it;
    // output and output_unit are not checked.
    missingId: {
      id = R.id.input;
      EditTextWithClear input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_unit;
      Spinner inputUnit = ViewBindings.findChildViewById(rootView, id);
      if (inputUnit == null) {
        break missingId;
      }

      id = R.id.main_unit;
      Spinner mainUnit = ViewBindings.findChildViewById(rootView, id);
      if (mainUnit == null) {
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

      // The root must be a TableLayout; another type throws ClassCastException.
      return new UnitsCalculatorBinding((TableLayout) rootView, input, inputUnit, mainUnit, output,
          outputUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
