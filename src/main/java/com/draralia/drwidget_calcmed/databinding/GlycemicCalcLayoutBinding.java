/*
 * Wraps the glycemic_calc_layout tree in an object with four non-null fields: carbohydrates,
 * glycemicIndex and result as EditTextWithClear, and carbohydratesUnit as a Spinner. inflate
 * builds the view tree, optionally attaches it to the supplied parent and delegates to bind, which
 * finds each child by id under the root and stops at the first that is absent. The resulting
 * object is immutable, and getRoot returns the TableLayout root for adding to a container.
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

public final class GlycemicCalcLayoutBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final EditTextWithClear carbohydrates;

  @NonNull
  public final Spinner carbohydratesUnit;

  @NonNull
  public final EditTextWithClear glycemicIndex;

  @NonNull
  public final EditTextWithClear result;

  private GlycemicCalcLayoutBinding(@NonNull TableLayout rootView,
      @NonNull EditTextWithClear carbohydrates, @NonNull Spinner carbohydratesUnit,
      @NonNull EditTextWithClear glycemicIndex, @NonNull EditTextWithClear result) {
    this.rootView = rootView;
    this.carbohydrates = carbohydrates;
    this.carbohydratesUnit = carbohydratesUnit;
    this.glycemicIndex = glycemicIndex;
    this.result = result;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root is neither attached nor given parent-based layout params.
   */
  @NonNull
  public static GlycemicCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because it is dereferenced in addView.
   */
  @NonNull
  public static GlycemicCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.glycemic_calc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlycemicCalcLayoutBinding bind(@NonNull View rootView) {
    // The four lookups run in field order; a null from any one breaks to the error path with id
    // still set to it, so a layout lacking result but holding the other three reports R.id.result.
    int id;
    missingId: {
      id = R.id.carbohydrates;
      EditTextWithClear carbohydrates = ViewBindings.findChildViewById(rootView, id);
      if (carbohydrates == null) {
        break missingId;
      }

      id = R.id.carbohydratesUnit;
      Spinner carbohydratesUnit = ViewBindings.findChildViewById(rootView, id);
      if (carbohydratesUnit == null) {
        break missingId;
      }

      id = R.id.glycemicIndex;
      EditTextWithClear glycemicIndex = ViewBindings.findChildViewById(rootView, id);
      if (glycemicIndex == null) {
        break missingId;
      }

      id = R.id.result;
      EditTextWithClear result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      return new GlycemicCalcLayoutBinding((TableLayout) rootView, carbohydrates,
          carbohydratesUnit, glycemicIndex, result);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message combines the fixed prefix with the resolved resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
