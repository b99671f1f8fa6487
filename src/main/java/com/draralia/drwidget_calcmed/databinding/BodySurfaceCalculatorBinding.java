/*
 * Holds typed references to the views of the body_surface_calculator layout, whose root is a
 * TableLayout. Both inflate overloads lead into bind, which checks each child ID before the
 * private constructor fills the final fields, so a holder is either complete or never built.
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

public final class BodySurfaceCalculatorBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  /**
   * TextView03 to TextView05 keep the capitalized form of their layout IDs, while the snake_case
   * IDs of the other views become camelCase field names.
   */
  @NonNull
  public final TextView TextView03;

  @NonNull
  public final TextView TextView04;

  @NonNull
  public final TextView TextView05;

  @NonNull
  public final EditTextWithClear heightInput;

  @NonNull
  public final EditTextWithClear massInput;

  @NonNull
  public final Spinner model;

  /**
   * The output is bound as an EditTextWithClear, the same type as the two inputs, not as a
   * TextView.
   */
  @NonNull
  public final EditTextWithClear output;

  private BodySurfaceCalculatorBinding(@NonNull TableLayout rootView, @NonNull TextView TextView03,
      @NonNull TextView TextView04, @NonNull TextView TextView05,
      @NonNull EditTextWithClear heightInput, @NonNull EditTextWithClear massInput,
      @NonNull Spinner model, @NonNull EditTextWithClear output) {
    this.rootView = rootView;
    this.TextView03 = TextView03;
    this.TextView04 = TextView04;
    this.TextView05 = TextView05;
    this.heightInput = heightInput;
    this.massInput = massInput;
    this.model = model;
    this.output = output;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodySurfaceCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodySurfaceCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching happens separately
    // below, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.body_surface_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodySurfaceCalculatorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.TextView03;
      TextView TextView03 = ViewBindings.findChildViewById(rootView, id);
      if (TextView03 == null) {
        break missingId;
      }

      id = R.id.TextView04;
      TextView TextView04 = ViewBindings.findChildViewById(rootView, id);
      if (TextView04 == null) {
        break missingId;
      }

      id = R.id.TextView05;
      TextView TextView05 = ViewBindings.findChildViewById(rootView, id);
      if (TextView05 == null) {
        break missingId;
      }

      // The lookup uses the layout ID height_input while the field is heightInput; renaming either
      // side must keep this mapping.
      id = R.id.height_input;
      EditTextWithClear heightInput = ViewBindings.findChildViewById(rootView, id);
      if (heightInput == null) {
        break missingId;
      }

      id = R.id.mass_input;
      EditTextWithClear massInput = ViewBindings.findChildViewById(rootView, id);
      if (massInput == null) {
        break missingId;
      }

      id = R.id.model;
      Spinner model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.output;
      EditTextWithClear output = ViewBindings.findChildViewById(rootView, id);
      if (output == null) {
        break missingId;
      }

      // The TableLayout cast is the only type check on rootView itself; any other root class
      // throws ClassCastException here after all lookups pass.
      return new BodySurfaceCalculatorBinding((TableLayout) rootView, TextView03, TextView04,
          TextView05, heightInput, massInput, model, output);
    }
    // Only reached by a break; id still holds the ID whose lookup returned null, such as
    // R.id.model when the spinner is absent but the five views looked up before it exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
