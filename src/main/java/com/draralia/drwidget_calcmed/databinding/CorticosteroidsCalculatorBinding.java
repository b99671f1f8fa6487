/*
 * Gives typed access to the corticosteroids_calculator layout: a LinearLayout root holding a
 * warning TextView, two EditTextWithClear fields named input and output, and four Spinners.
 * inflate builds the view tree and passes its root to bind. bind resolves the seven children in a
 * fixed order and constructs the binding only once all are found, so callers can use each public
 * field without null checks. The binding holds references only and adds no listeners or state.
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

public final class CorticosteroidsCalculatorBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it as a LinearLayout rather than
   * a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView corticosteroidsWarn;

  @NonNull
  public final EditTextWithClear input;

  @NonNull
  public final Spinner inputUnit;

  @NonNull
  public final Spinner mainUnit;

  @NonNull
  public final EditTextWithClear output;

  @NonNull
  public final Spinner outputMainUnit;

  @NonNull
  public final Spinner outputUnit;

  private CorticosteroidsCalculatorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView corticosteroidsWarn, @NonNull EditTextWithClear input,
      @NonNull Spinner inputUnit, @NonNull Spinner mainUnit, @NonNull EditTextWithClear output,
      @NonNull Spinner outputMainUnit, @NonNull Spinner outputUnit) {
    this.rootView = rootView;
    this.corticosteroidsWarn = corticosteroidsWarn;
    this.input = input;
    this.inputUnit = inputUnit;
    this.mainUnit = mainUnit;
    this.output = output;
    this.outputMainUnit = outputMainUnit;
    this.outputUnit = outputUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorticosteroidsCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorticosteroidsCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root is returned instead of the parent, which bind
    // needs; the parent still shapes the layout parameters.
    View root = inflater.inflate(R.layout.corticosteroids_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorticosteroidsCalculatorBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.corticosteroidsWarn;
      TextView corticosteroidsWarn = ViewBindings.findChildViewById(rootView, id);
      if (corticosteroidsWarn == null) {
        break missingId;
      }

      id = R.id.input;
      EditTextWithClear input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // Resource ids here use underscores while fields use camel case, so a failure reports
      // input_unit, not inputUnit.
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

      id = R.id.output_main_unit;
      Spinner outputMainUnit = ViewBindings.findChildViewById(rootView, id);
      if (outputMainUnit == null) {
        break missingId;
      }

      id = R.id.output_unit;
      Spinner outputUnit = ViewBindings.findChildViewById(rootView, id);
      if (outputUnit == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a LinearLayout makes the
      // cast throw.
      return new CorticosteroidsCalculatorBinding((LinearLayout) rootView, corticosteroidsWarn,
          input, inputUnit, mainUnit, output, outputMainUnit, outputUnit);
    }
    // id still holds the lookup that failed; for example, if main_unit is absent the message ends
    // with the resource name of main_unit, and output is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
