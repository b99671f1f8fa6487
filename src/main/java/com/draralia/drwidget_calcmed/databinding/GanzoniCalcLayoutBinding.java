/*
 * Exposes seven views of the ganzoni_calc_layout layout, four EditTextWithClear fields, two
 * Spinners and one TextView, as final fields on an object rooted at a LinearLayout. inflate builds
 * the tree, then bind looks up every id in turn and constructs the binding only when all are
 * present. Any absent id ends in a NullPointerException that names it, so a returned binding never
 * holds a null view.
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

public final class GanzoniCalcLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithClear currentHemoglobin;

  @NonNull
  public final Spinner currentHemoglobinUnit;

  @NonNull
  public final EditTextWithClear etMass;

  @NonNull
  public final EditTextWithClear result;

  @NonNull
  public final EditTextWithClear targetHemoglobin;

  @NonNull
  public final Spinner targetHemoglobinUnit;

  /**
   * Typed as a plain TextView, unlike the input fields, so only TextView members are reachable
   * through it without a cast.
   */
  @NonNull
  public final TextView under35kgText;

  /**
   * Called only from bind after every lookup succeeded. The four EditTextWithClear and two Spinner
   * parameters must keep the order used there, or views would be wired to the wrong fields without
   * any compile error.
   */
  private GanzoniCalcLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithClear currentHemoglobin, @NonNull Spinner currentHemoglobinUnit,
      @NonNull EditTextWithClear etMass, @NonNull EditTextWithClear result,
      @NonNull EditTextWithClear targetHemoglobin, @NonNull Spinner targetHemoglobinUnit,
      @NonNull TextView under35kgText) {
    this.rootView = rootView;
    this.currentHemoglobin = currentHemoglobin;
    this.currentHemoglobinUnit = currentHemoglobinUnit;
    this.etMass = etMass;
    this.result = result;
    this.targetHemoglobin = targetHemoglobin;
    this.targetHemoglobinUnit = targetHemoglobinUnit;
    this.under35kgText = under35kgText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GanzoniCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GanzoniCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.ganzoni_calc_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GanzoniCalcLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, and the first failure decides the message. Example: if
    // currentHemoglobin and currentHemoglobinUnit resolve but etMass is absent, id holds
    // R.id.etMass at the break, and the later ids are never checked.
    missingId: {
      id = R.id.currentHemoglobin;
      EditTextWithClear currentHemoglobin = ViewBindings.findChildViewById(rootView, id);
      if (currentHemoglobin == null) {
        break missingId;
      }

      id = R.id.currentHemoglobinUnit;
      Spinner currentHemoglobinUnit = ViewBindings.findChildViewById(rootView, id);
      if (currentHemoglobinUnit == null) {
        break missingId;
      }

      // R.id.etMass is the same id constant EgfrCalculatorBinding uses. Since the search is
      // confined to this root, only this layout's view is found.
      id = R.id.etMass;
      EditTextWithClear etMass = ViewBindings.findChildViewById(rootView, id);
      if (etMass == null) {
        break missingId;
      }

      id = R.id.result;
      EditTextWithClear result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.targetHemoglobin;
      EditTextWithClear targetHemoglobin = ViewBindings.findChildViewById(rootView, id);
      if (targetHemoglobin == null) {
        break missingId;
      }

      id = R.id.targetHemoglobinUnit;
      Spinner targetHemoglobinUnit = ViewBindings.findChildViewById(rootView, id);
      if (targetHemoglobinUnit == null) {
        break missingId;
      }

      id = R.id.under35kgText;
      TextView under35kgText = ViewBindings.findChildViewById(rootView, id);
      if (under35kgText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or a ClassCastException is thrown here.
      return new GanzoniCalcLayoutBinding((LinearLayout) rootView, currentHemoglobin,
          currentHemoglobinUnit, etMass, result, targetHemoglobin, targetHemoglobinUnit,
          under35kgText);
    }
    // Reached only after a break, when id holds the first unresolved id. Its resource name becomes
    // part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
