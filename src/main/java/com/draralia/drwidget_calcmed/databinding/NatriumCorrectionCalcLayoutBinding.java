/*
 * Binds natrium_correction_calc_layout, whose root is a TableLayout rather than a LinearLayout. It
 * holds three EditTextWithClear fields and three Spinners, each Spinner named after one of the
 * fields. inflate routes through bind, which looks up all six views in order and builds the
 * binding only when none is missing. The first absent view becomes the exception message.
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

public final class NatriumCorrectionCalcLayoutBinding implements ViewBinding {
  /**
   * Typed as TableLayout, so getRoot returns that type and bind casts the supplied root to it.
   */
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final EditTextWithClear glucose;

  @NonNull
  public final Spinner glucoseUnit;

  @NonNull
  public final EditTextWithClear natriumCorrected;

  @NonNull
  public final Spinner natriumCorrectedUnit;

  @NonNull
  public final EditTextWithClear serumNatrium;

  @NonNull
  public final Spinner serumNatriumUnit;

  private NatriumCorrectionCalcLayoutBinding(@NonNull TableLayout rootView,
      @NonNull EditTextWithClear glucose, @NonNull Spinner glucoseUnit,
      @NonNull EditTextWithClear natriumCorrected, @NonNull Spinner natriumCorrectedUnit,
      @NonNull EditTextWithClear serumNatrium, @NonNull Spinner serumNatriumUnit) {
    this.rootView = rootView;
    this.glucose = glucose;
    this.glucoseUnit = glucoseUnit;
    this.natriumCorrected = natriumCorrected;
    this.natriumCorrectedUnit = natriumCorrectedUnit;
    this.serumNatrium = serumNatrium;
    this.serumNatriumUnit = serumNatriumUnit;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NatriumCorrectionCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false: the root is returned detached, with no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NatriumCorrectionCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attachToParent is true, addView does, so parent
    // must not be null then.
    View root = inflater.inflate(R.layout.natrium_correction_calc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NatriumCorrectionCalcLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it names the view that failed. With
      // glucose present and glucose_unit absent, glucose_unit is reported.
      id = R.id.glucose;
      EditTextWithClear glucose = ViewBindings.findChildViewById(rootView, id);
      if (glucose == null) {
        break missingId;
      }

      id = R.id.glucose_unit;
      // The Spinner type comes from the generic return, so a view with this ID that is not a
      // Spinner throws ClassCastException at this assignment.
      Spinner glucoseUnit = ViewBindings.findChildViewById(rootView, id);
      if (glucoseUnit == null) {
        break missingId;
      }

      id = R.id.natrium_corrected;
      EditTextWithClear natriumCorrected = ViewBindings.findChildViewById(rootView, id);
      if (natriumCorrected == null) {
        break missingId;
      }

      id = R.id.natrium_corrected_unit;
      Spinner natriumCorrectedUnit = ViewBindings.findChildViewById(rootView, id);
      if (natriumCorrectedUnit == null) {
        break missingId;
      }

      id = R.id.serum_natrium;
      EditTextWithClear serumNatrium = ViewBindings.findChildViewById(rootView, id);
      if (serumNatrium == null) {
        break missingId;
      }

      id = R.id.serum_natrium_unit;
      Spinner serumNatriumUnit = ViewBindings.findChildViewById(rootView, id);
      if (serumNatriumUnit == null) {
        break missingId;
      }

      // Casting here means a root that is not a TableLayout fails with ClassCastException, and
      // only after all six views have been found.
      return new NatriumCorrectionCalcLayoutBinding((TableLayout) rootView, glucose, glucoseUnit,
          natriumCorrected, natriumCorrectedUnit, serumNatrium, serumNatriumUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
