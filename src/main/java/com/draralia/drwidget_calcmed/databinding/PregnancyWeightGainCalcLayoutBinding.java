/*
 * Wraps one inflated copy of the pregnancy_weight_gain_calc_layout resource and exposes its twelve
 * child views as typed public fields: nine text fields, two spinners and a checkbox. Callers get
 * an instance either from inflate, which builds the view tree and hands it to bind, or by calling
 * bind on a tree they already hold. bind looks up each child by id in a fixed order and calls the
 * private constructor only after every lookup has succeeded, so a constructed binding never holds
 * a null field. A missing child, or a root that is not a LinearLayout, ends the call with an
 * exception rather than a partial binding.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.libedittextwithclear.EditTextWithClear;
import com.draralia.drwidget_calcmed.R;

public final class PregnancyWeightGainCalcLayoutBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout so that getRoot can return the narrower type. Because bind
   * casts the root to this type, the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithClear bmiResult;

  @NonNull
  public final EditTextWithClear etBmi;

  @NonNull
  public final EditTextWithClear etHeight;

  @NonNull
  public final EditTextWithClear etMass;

  @NonNull
  public final EditTextWithClear etMaxWeight;

  @NonNull
  public final EditTextWithClear etMaxWeightGain;

  @NonNull
  public final EditTextWithClear etMinWeight;

  @NonNull
  public final EditTextWithClear etMinWeightGain;

  @NonNull
  public final EditTextWithClear etWeek;

  @NonNull
  public final Spinner sHeight;

  @NonNull
  public final Spinner sMass;

  @NonNull
  public final CheckBox twins;

  /**
   * Private, so the only route to an instance is bind, which has already checked every argument
   * against null.
   */
  private PregnancyWeightGainCalcLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithClear bmiResult, @NonNull EditTextWithClear etBmi,
      @NonNull EditTextWithClear etHeight, @NonNull EditTextWithClear etMass,
      @NonNull EditTextWithClear etMaxWeight, @NonNull EditTextWithClear etMaxWeightGain,
      @NonNull EditTextWithClear etMinWeight, @NonNull EditTextWithClear etMinWeightGain,
      @NonNull EditTextWithClear etWeek, @NonNull Spinner sHeight, @NonNull Spinner sMass,
      @NonNull CheckBox twins) {
    this.rootView = rootView;
    this.bmiResult = bmiResult;
    this.etBmi = etBmi;
    this.etHeight = etHeight;
    this.etMass = etMass;
    this.etMaxWeight = etMaxWeight;
    this.etMaxWeightGain = etMaxWeightGain;
    this.etMinWeight = etMinWeight;
    this.etMinWeightGain = etMinWeightGain;
    this.etWeek = etWeek;
    this.sHeight = sHeight;
    this.sMass = sMass;
    this.twins = twins;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root receives no layout parameters from a parent
   * until some later code adds it to one.
   */
  @NonNull
  public static PregnancyWeightGainCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot set to false even when a parent is given. The parent still supplies
   * layout parameters for the root, but the inflater returns the inflated root rather than the
   * parent, and attaching is then done by hand. If attachToParent is true and parent is null, the
   * call fails with a NullPointerException at addView.
   */
  @NonNull
  public static PregnancyWeightGainCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pregnancy_weight_gain_calc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PregnancyWeightGainCalcLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails, the labeled block is left with
    // this value still set, so the error below names the first view that was not found.
    int id;
    // Lookups run in field order and stop at the first null. For example, if etMass is absent, id
    // still equals R.id.etMass at the break, and etMaxWeight through twins are never searched.
    missingId: {
      id = R.id.bmiResult;
      // findChildViewById searches the views beneath rootView and yields null when nothing with
      // this id exists there.
      EditTextWithClear bmiResult = ViewBindings.findChildViewById(rootView, id);
      if (bmiResult == null) {
        break missingId;
      }

      id = R.id.etBmi;
      EditTextWithClear etBmi = ViewBindings.findChildViewById(rootView, id);
      if (etBmi == null) {
        break missingId;
      }

      id = R.id.etHeight;
      EditTextWithClear etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.etMass;
      EditTextWithClear etMass = ViewBindings.findChildViewById(rootView, id);
      if (etMass == null) {
        break missingId;
      }

      id = R.id.etMaxWeight;
      EditTextWithClear etMaxWeight = ViewBindings.findChildViewById(rootView, id);
      if (etMaxWeight == null) {
        break missingId;
      }

      id = R.id.etMaxWeightGain;
      EditTextWithClear etMaxWeightGain = ViewBindings.findChildViewById(rootView, id);
      if (etMaxWeightGain == null) {
        break missingId;
      }

      id = R.id.etMinWeight;
      EditTextWithClear etMinWeight = ViewBindings.findChildViewById(rootView, id);
      if (etMinWeight == null) {
        break missingId;
      }

      id = R.id.etMinWeightGain;
      EditTextWithClear etMinWeightGain = ViewBindings.findChildViewById(rootView, id);
      if (etMinWeightGain == null) {
        break missingId;
      }

      id = R.id.etWeek;
      EditTextWithClear etWeek = ViewBindings.findChildViewById(rootView, id);
      if (etWeek == null) {
        break missingId;
      }

      id = R.id.sHeight;
      Spinner sHeight = ViewBindings.findChildViewById(rootView, id);
      if (sHeight == null) {
        break missingId;
      }

      id = R.id.sMass;
      Spinner sMass = ViewBindings.findChildViewById(rootView, id);
      if (sMass == null) {
        break missingId;
      }

      id = R.id.twins;
      CheckBox twins = ViewBindings.findChildViewById(rootView, id);
      if (twins == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view. The cast throws ClassCastException
      // if the root is any other kind of view.
      return new PregnancyWeightGainCalcLayoutBinding((LinearLayout) rootView, bmiResult, etBmi,
          etHeight, etMass, etMaxWeight, etMaxWeightGain, etMinWeight, etMinWeightGain, etWeek,
          sHeight, sMass, twins);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked exception, so bind declares nothing and callers need no
    // try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
