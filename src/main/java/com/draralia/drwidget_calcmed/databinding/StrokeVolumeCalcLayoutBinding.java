/*
 * Gives typed access to the stroke_volume_calc_layout views: six EditTextWithClear fields, one
 * Spinner and one TextView under a TableLayout root. inflate creates the layout and passes its
 * root to bind; bind resolves the eight ids in a fixed order and builds the instance only when all
 * are present, so callers can read the public fields without null checks. The first missing id
 * aborts binding with a NullPointerException carrying that id's resource name.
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

public final class StrokeVolumeCalcLayoutBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final EditTextWithClear cardiacOutput;

  @NonNull
  public final EditTextWithClear etHeight;

  @NonNull
  public final EditTextWithClear etWeight;

  @NonNull
  public final EditTextWithClear heartRate;

  @NonNull
  public final EditTextWithClear strokeVolume;

  @NonNull
  public final EditTextWithClear strokeVolumeIndex;

  /**
   * Typed TextView, not Spinner, despite its name; bind looks it up as a TextView, so only
   * TextView methods are available on it.
   */
  @NonNull
  public final TextView strokeVolumeIndexSpinner;

  @NonNull
  public final Spinner strokeVolumeUnit;

  /**
   * Only bind calls this; six parameters are EditTextWithClear, so argument order must match the
   * list here or fields end up holding the wrong inputs without any compile error.
   */
  private StrokeVolumeCalcLayoutBinding(@NonNull TableLayout rootView,
      @NonNull EditTextWithClear cardiacOutput, @NonNull EditTextWithClear etHeight,
      @NonNull EditTextWithClear etWeight, @NonNull EditTextWithClear heartRate,
      @NonNull EditTextWithClear strokeVolume, @NonNull EditTextWithClear strokeVolumeIndex,
      @NonNull TextView strokeVolumeIndexSpinner, @NonNull Spinner strokeVolumeUnit) {
    this.rootView = rootView;
    this.cardiacOutput = cardiacOutput;
    this.etHeight = etHeight;
    this.etWeight = etWeight;
    this.heartRate = heartRate;
    this.strokeVolume = strokeVolume;
    this.strokeVolumeIndex = strokeVolumeIndex;
    this.strokeVolumeIndexSpinner = strokeVolumeIndexSpinner;
    this.strokeVolumeUnit = strokeVolumeUnit;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; the caller must place the returned binding's
   * root.
   */
  @NonNull
  public static StrokeVolumeCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrokeVolumeCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, not parent; parent, if given, only
    // supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.stroke_volume_calc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrokeVolumeCalcLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it still holds the id that failed. For
    // example, if heart_rate is absent, cardiac_output, etHeight and etWeight are found first and
    // the message names heart_rate.
    missingId: {
      id = R.id.cardiac_output;
      EditTextWithClear cardiacOutput = ViewBindings.findChildViewById(rootView, id);
      if (cardiacOutput == null) {
        break missingId;
      }

      id = R.id.etHeight;
      EditTextWithClear etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.etWeight;
      EditTextWithClear etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.heart_rate;
      EditTextWithClear heartRate = ViewBindings.findChildViewById(rootView, id);
      if (heartRate == null) {
        break missingId;
      }

      id = R.id.stroke_volume;
      EditTextWithClear strokeVolume = ViewBindings.findChildViewById(rootView, id);
      if (strokeVolume == null) {
        break missingId;
      }

      id = R.id.stroke_volume_index;
      EditTextWithClear strokeVolumeIndex = ViewBindings.findChildViewById(rootView, id);
      if (strokeVolumeIndex == null) {
        break missingId;
      }

      id = R.id.stroke_volume_index_spinner;
      TextView strokeVolumeIndexSpinner = ViewBindings.findChildViewById(rootView, id);
      if (strokeVolumeIndexSpinner == null) {
        break missingId;
      }

      id = R.id.stroke_volume_unit;
      Spinner strokeVolumeUnit = ViewBindings.findChildViewById(rootView, id);
      if (strokeVolumeUnit == null) {
        break missingId;
      }

      // The root must be a TableLayout; any other type throws ClassCastException here.
      return new StrokeVolumeCalcLayoutBinding((TableLayout) rootView, cardiacOutput, etHeight,
          etWeight, heartRate, strokeVolume, strokeVolumeIndex, strokeVolumeIndexSpinner,
          strokeVolumeUnit);
    }
    // Converts the failed numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
