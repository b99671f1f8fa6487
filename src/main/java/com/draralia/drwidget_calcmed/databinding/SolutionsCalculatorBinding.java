/*
 * Holds direct references to the views of the solutions_calculator layout: a TableLayout root with
 * four EditTextWithClear/Spinner pairs (capacity, dose, result, substance), one more
 * EditTextWithClear (concentration), a TextView and two plain Views. Callers either use inflate,
 * which builds the layout and passes its root to bind, or call bind on a view tree they already
 * have. bind looks up all twelve ids one after another and runs the private constructor only when
 * each is found, so every public field of a returned instance is non-null. A missing view ends
 * binding with a NullPointerException that names its resource.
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

public final class SolutionsCalculatorBinding implements ViewBinding {
  /**
   * The layout's root, typed TableLayout because bind casts the given view to that type; getRoot
   * hands it out unchanged.
   */
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final View View01;

  @NonNull
  public final View View02;

  @NonNull
  public final EditTextWithClear capacity;

  @NonNull
  public final Spinner capacityUnit;

  @NonNull
  public final EditTextWithClear concentration;

  @NonNull
  public final EditTextWithClear dose;

  @NonNull
  public final Spinner doseUnit;

  @NonNull
  public final EditTextWithClear result;

  @NonNull
  public final Spinner resultUnit;

  @NonNull
  public final EditTextWithClear substance;

  @NonNull
  public final Spinner substanceUnit;

  /**
   * Private, so an instance only comes from bind after every lookup has succeeded. Several
   * parameters share a type, so the argument order in bind must match this list; a swap would
   * still compile but bind the wrong views.
   */
  private SolutionsCalculatorBinding(@NonNull TableLayout rootView, @NonNull TextView TextView01,
      @NonNull View View01, @NonNull View View02, @NonNull EditTextWithClear capacity,
      @NonNull Spinner capacityUnit, @NonNull EditTextWithClear concentration, @NonNull EditTextWithClear dose,
      @NonNull Spinner doseUnit, @NonNull EditTextWithClear result, @NonNull Spinner resultUnit,
      @NonNull EditTextWithClear substance, @NonNull Spinner substanceUnit) {
    this.rootView = rootView;
    this.TextView01 = TextView01;
    this.View01 = View01;
    this.View02 = View02;
    this.capacity = capacity;
    this.capacityUnit = capacityUnit;
    this.concentration = concentration;
    this.dose = dose;
    this.doseUnit = doseUnit;
    this.result = result;
    this.resultUnit = resultUnit;
    this.substance = substance;
    this.substanceUnit = substanceUnit;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout params come from no
   * container; the caller must place getRoot() itself.
   */
  @NonNull
  public static SolutionsCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolutionsCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout's own root rather than
    // parent, while parent still supplies layout params. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.solutions_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all twelve ids, but the root itself must be a TableLayout or
   * the cast below throws ClassCastException.
   */
  @NonNull
  public static SolutionsCalculatorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves id naming the view that
    // was not found. Checks stop at the first miss: with both dose and result absent, only dose is
    // reported, since it is checked first.
    missingId: {
      id = R.id.TextView01;
      TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      id = R.id.View01;
      View View01 = ViewBindings.findChildViewById(rootView, id);
      if (View01 == null) {
        break missingId;
      }

      id = R.id.View02;
      View View02 = ViewBindings.findChildViewById(rootView, id);
      if (View02 == null) {
        break missingId;
      }

      id = R.id.capacity;
      EditTextWithClear capacity = ViewBindings.findChildViewById(rootView, id);
      if (capacity == null) {
        break missingId;
      }

      id = R.id.capacity_unit;
      Spinner capacityUnit = ViewBindings.findChildViewById(rootView, id);
      if (capacityUnit == null) {
        break missingId;
      }

      id = R.id.concentration;
      EditTextWithClear concentration = ViewBindings.findChildViewById(rootView, id);
      if (concentration == null) {
        break missingId;
      }

      id = R.id.dose;
      EditTextWithClear dose = ViewBindings.findChildViewById(rootView, id);
      if (dose == null) {
        break missingId;
      }

      id = R.id.dose_unit;
      Spinner doseUnit = ViewBindings.findChildViewById(rootView, id);
      if (doseUnit == null) {
        break missingId;
      }

      id = R.id.result;
      EditTextWithClear result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.result_unit;
      Spinner resultUnit = ViewBindings.findChildViewById(rootView, id);
      if (resultUnit == null) {
        break missingId;
      }

      id = R.id.substance;
      EditTextWithClear substance = ViewBindings.findChildViewById(rootView, id);
      if (substance == null) {
        break missingId;
      }

      id = R.id.substance_unit;
      Spinner substanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (substanceUnit == null) {
        break missingId;
      }

      return new SolutionsCalculatorBinding((TableLayout) rootView, TextView01, View01, View02,
          capacity, capacityUnit, concentration, dose, doseUnit, result, resultUnit, substance,
          substanceUnit);
    }
    // getResourceName turns the numeric id into its package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
