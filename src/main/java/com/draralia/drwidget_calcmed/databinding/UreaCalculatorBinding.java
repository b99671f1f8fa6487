/*
 * Binds the urea_calculator layout: a TableLayout root holding two EditTextWithClear fields,
 * nitrogenInUrine and urea, each paired with a unit Spinner. inflate builds the layout and
 * forwards its root to bind; bind checks the four ids in order and creates the instance only when
 * all are found, so the public fields of a returned object are never null.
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

public final class UreaCalculatorBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final EditTextWithClear nitrogenInUrine;

  @NonNull
  public final Spinner nitrogenUnit;

  @NonNull
  public final EditTextWithClear urea;

  @NonNull
  public final Spinner ureaUnit;

  /**
   * The two EditTextWithClear and two Spinner parameters share types pairwise, so bind must pass
   * them in this exact order.
   */
  private UreaCalculatorBinding(@NonNull TableLayout rootView,
      @NonNull EditTextWithClear nitrogenInUrine, @NonNull Spinner nitrogenUnit,
      @NonNull EditTextWithClear urea, @NonNull Spinner ureaUnit) {
    this.rootView = rootView;
    this.nitrogenInUrine = nitrogenInUrine;
    this.nitrogenUnit = nitrogenUnit;
    this.urea = urea;
    this.ureaUnit = ureaUnit;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; the caller must place getRoot() itself.
   */
  @NonNull
  public static UreaCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UreaCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than parent; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.urea_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UreaCalculatorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it naming the missing view. For example,
    // with nitrogenUnit absent, nitrogenInUrine is found first, the message names nitrogenUnit,
    // and urea is never looked up.
    missingId: {
      id = R.id.nitrogenInUrine;
      EditTextWithClear nitrogenInUrine = ViewBindings.findChildViewById(rootView, id);
      if (nitrogenInUrine == null) {
        break missingId;
      }

      id = R.id.nitrogenUnit;
      Spinner nitrogenUnit = ViewBindings.findChildViewById(rootView, id);
      if (nitrogenUnit == null) {
        break missingId;
      }

      id = R.id.urea;
      EditTextWithClear urea = ViewBindings.findChildViewById(rootView, id);
      if (urea == null) {
        break missingId;
      }

      id = R.id.ureaUnit;
      Spinner ureaUnit = ViewBindings.findChildViewById(rootView, id);
      if (ureaUnit == null) {
        break missingId;
      }

      // The root must be a TableLayout, or the cast throws ClassCastException.
      return new UreaCalculatorBinding((TableLayout) rootView, nitrogenInUrine, nitrogenUnit, urea,
          ureaUnit);
    }
    // Converts the failed numeric id into its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
