/*
 * Binds the osmolality_calculator layout, whose root must be a LinearLayout, to eleven typed
 * fields: five EditTextWithClear inputs, three Spinners and three TextViews. Both inflate
 * overloads end in bind, which finds each view by ID in a fixed order and either builds the
 * binding or throws on the first ID it cannot find. The private constructor is only reached from
 * bind, so every field of a binding is non-null and fixed for its lifetime.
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

public final class OsmolalityCalculatorBinding implements ViewBinding {
  /**
   * Root view, exposed through getRoot instead of a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithClear glucoseInBlood;

  @NonNull
  public final Spinner glucoseUnit;

  @NonNull
  public final TextView itsOkText;

  @NonNull
  public final EditTextWithClear nitrogenInUrine;

  @NonNull
  public final Spinner nitrogenUnit;

  @NonNull
  public final TextView notOkText;

  @NonNull
  public final EditTextWithClear osm;

  @NonNull
  public final EditTextWithClear osmEff;

  @NonNull
  public final EditTextWithClear sodiumInBlood;

  @NonNull
  public final Spinner sodiumUnit;

  @NonNull
  public final TextView waterWarn;

  private OsmolalityCalculatorBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithClear glucoseInBlood, @NonNull Spinner glucoseUnit,
      @NonNull TextView itsOkText, @NonNull EditTextWithClear nitrogenInUrine,
      @NonNull Spinner nitrogenUnit, @NonNull TextView notOkText, @NonNull EditTextWithClear osm,
      @NonNull EditTextWithClear osmEff, @NonNull EditTextWithClear sodiumInBlood,
      @NonNull Spinner sodiumUnit, @NonNull TextView waterWarn) {
    this.rootView = rootView;
    this.glucoseInBlood = glucoseInBlood;
    this.glucoseUnit = glucoseUnit;
    this.itsOkText = itsOkText;
    this.nitrogenInUrine = nitrogenInUrine;
    this.nitrogenUnit = nitrogenUnit;
    this.notOkText = notOkText;
    this.osm = osm;
    this.osmEff = osmEff;
    this.sodiumInBlood = sodiumInBlood;
    this.sodiumUnit = sodiumUnit;
    this.waterWarn = waterWarn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OsmolalityCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OsmolalityCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the returned view is the
    // layout's root and not the parent; the parent only supplies the type of layout parameters.
    View root = inflater.inflate(R.layout.osmolality_calculator, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated by other means; the root is cast to LinearLayout when building
   * the result, and any found child of a class other than its declared field type fails with
   * ClassCastException.
   */
  @NonNull
  public static OsmolalityCalculatorBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Every lookup failure breaks out of this block with id still naming the failing lookup; only
    // the return at its end skips the exception below.
    missingId: {
      id = R.id.glucoseInBlood;
      EditTextWithClear glucoseInBlood = ViewBindings.findChildViewById(rootView, id);
      if (glucoseInBlood == null) {
        break missingId;
      }

      id = R.id.glucoseUnit;
      Spinner glucoseUnit = ViewBindings.findChildViewById(rootView, id);
      if (glucoseUnit == null) {
        break missingId;
      }

      id = R.id.itsOkText;
      TextView itsOkText = ViewBindings.findChildViewById(rootView, id);
      if (itsOkText == null) {
        break missingId;
      }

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

      id = R.id.notOkText;
      TextView notOkText = ViewBindings.findChildViewById(rootView, id);
      if (notOkText == null) {
        break missingId;
      }

      id = R.id.osm;
      EditTextWithClear osm = ViewBindings.findChildViewById(rootView, id);
      if (osm == null) {
        break missingId;
      }

      id = R.id.osmEff;
      EditTextWithClear osmEff = ViewBindings.findChildViewById(rootView, id);
      if (osmEff == null) {
        break missingId;
      }

      id = R.id.sodiumInBlood;
      EditTextWithClear sodiumInBlood = ViewBindings.findChildViewById(rootView, id);
      if (sodiumInBlood == null) {
        break missingId;
      }

      id = R.id.sodiumUnit;
      Spinner sodiumUnit = ViewBindings.findChildViewById(rootView, id);
      if (sodiumUnit == null) {
        break missingId;
      }

      id = R.id.waterWarn;
      TextView waterWarn = ViewBindings.findChildViewById(rootView, id);
      if (waterWarn == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; the five EditTextWithClear arguments are
      // passed by position, so reordering them would swap fields without a compile error.
      return new OsmolalityCalculatorBinding((LinearLayout) rootView, glucoseInBlood, glucoseUnit,
          itsOkText, nitrogenInUrine, nitrogenUnit, notOkText, osm, osmEff, sodiumInBlood,
          sodiumUnit, waterWarn);
    }
    // For example, a missing waterWarn leaves id at R.id.waterWarn, and the message ends in its
    // full name, package:id/waterWarn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
