/*
 * Exposes the views of cerebral_calc_layout through public final fields: ten EditTextWithClear
 * inputs, a TableLayout, four TableRows and five TextViews under a LinearLayout root. The
 * constructor is private, so callers go through inflate or call bind directly on an existing view.
 * inflate creates the layout, optionally adds it to a parent, then calls bind. bind looks up all
 * twenty children and throws before constructing anything if one is absent, so a binding never
 * exists half-filled. A binding holds strong references to the whole view tree through rootView
 * and the fields.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.libedittextwithclear.EditTextWithClear;
import com.draralia.drwidget_calcmed.R;

public final class CerebralCalcLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the supplied root to that class; getRoot hands it out
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithClear cbf;

  @NonNull
  public final EditTextWithClear cerebrovascularResistance;

  @NonNull
  public final EditTextWithClear diastolicBloodPressure;

  /**
   * et0 to et3, tr0 to tr3 and tv0 to tv3 are bound by id only, and which row holds which view is
   * decided by the layout.
   */
  @NonNull
  public final EditTextWithClear et0;

  @NonNull
  public final EditTextWithClear et1;

  @NonNull
  public final EditTextWithClear et2;

  @NonNull
  public final EditTextWithClear et3;

  @NonNull
  public final TableLayout firstTable;

  @NonNull
  public final TextView grayAndWhiteInfo;

  @NonNull
  public final EditTextWithClear intracranialPressure;

  @NonNull
  public final EditTextWithClear map;

  @NonNull
  public final EditTextWithClear systolicBloodPressure;

  @NonNull
  public final TableRow tr0;

  @NonNull
  public final TableRow tr1;

  @NonNull
  public final TableRow tr2;

  @NonNull
  public final TableRow tr3;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  private CerebralCalcLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditTextWithClear cbf,
      @NonNull EditTextWithClear cerebrovascularResistance,
      @NonNull EditTextWithClear diastolicBloodPressure, @NonNull EditTextWithClear et0,
      @NonNull EditTextWithClear et1, @NonNull EditTextWithClear et2, @NonNull EditTextWithClear et3,
      @NonNull TableLayout firstTable, @NonNull TextView grayAndWhiteInfo,
      @NonNull EditTextWithClear intracranialPressure, @NonNull EditTextWithClear map,
      @NonNull EditTextWithClear systolicBloodPressure, @NonNull TableRow tr0, @NonNull TableRow tr1,
      @NonNull TableRow tr2, @NonNull TableRow tr3, @NonNull TextView tv0, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.cbf = cbf;
    this.cerebrovascularResistance = cerebrovascularResistance;
    this.diastolicBloodPressure = diastolicBloodPressure;
    this.et0 = et0;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.firstTable = firstTable;
    this.grayAndWhiteInfo = grayAndWhiteInfo;
    this.intracranialPressure = intracranialPressure;
    this.map = map;
    this.systolicBloodPressure = systolicBloodPressure;
    this.tr0 = tr0;
    this.tr1 = tr1;
    this.tr2 = tr2;
    this.tr3 = tr3;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created detached and without a parent's
   * layout parameters.
   */
  @NonNull
  public static CerebralCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CerebralCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout root itself, which bind
    // needs; with true it would return parent. The parent still guides the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.cerebral_calc_layout, parent, false);
    // attachToParent true with a null parent fails on addView, so callers must pass a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout; it must be a LinearLayout whose
   * descendants carry all twenty ids.
   */
  @NonNull
  public static CerebralCalcLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Once a lookup fails, later ids are never searched, so a layout lacking several views
      // surfaces them one per run.
      id = R.id.cbf;
      EditTextWithClear cbf = ViewBindings.findChildViewById(rootView, id);
      if (cbf == null) {
        break missingId;
      }

      id = R.id.cerebrovascularResistance;
      EditTextWithClear cerebrovascularResistance = ViewBindings.findChildViewById(rootView, id);
      if (cerebrovascularResistance == null) {
        break missingId;
      }

      id = R.id.diastolicBloodPressure;
      EditTextWithClear diastolicBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (diastolicBloodPressure == null) {
        break missingId;
      }

      id = R.id.et0;
      EditTextWithClear et0 = ViewBindings.findChildViewById(rootView, id);
      if (et0 == null) {
        break missingId;
      }

      id = R.id.et1;
      EditTextWithClear et1 = ViewBindings.findChildViewById(rootView, id);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.et2;
      EditTextWithClear et2 = ViewBindings.findChildViewById(rootView, id);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.et3;
      EditTextWithClear et3 = ViewBindings.findChildViewById(rootView, id);
      if (et3 == null) {
        break missingId;
      }

      // Container views are required just like the inputs: a layout without firstTable or any tr
      // row makes bind throw.
      id = R.id.firstTable;
      TableLayout firstTable = ViewBindings.findChildViewById(rootView, id);
      if (firstTable == null) {
        break missingId;
      }

      id = R.id.grayAndWhiteInfo;
      TextView grayAndWhiteInfo = ViewBindings.findChildViewById(rootView, id);
      if (grayAndWhiteInfo == null) {
        break missingId;
      }

      id = R.id.intracranialPressure;
      EditTextWithClear intracranialPressure = ViewBindings.findChildViewById(rootView, id);
      if (intracranialPressure == null) {
        break missingId;
      }

      id = R.id.map;
      EditTextWithClear map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.systolicBloodPressure;
      EditTextWithClear systolicBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (systolicBloodPressure == null) {
        break missingId;
      }

      id = R.id.tr0;
      TableRow tr0 = ViewBindings.findChildViewById(rootView, id);
      if (tr0 == null) {
        break missingId;
      }

      id = R.id.tr1;
      TableRow tr1 = ViewBindings.findChildViewById(rootView, id);
      if (tr1 == null) {
        break missingId;
      }

      id = R.id.tr2;
      TableRow tr2 = ViewBindings.findChildViewById(rootView, id);
      if (tr2 == null) {
        break missingId;
      }

      id = R.id.tr3;
      TableRow tr3 = ViewBindings.findChildViewById(rootView, id);
      if (tr3 == null) {
        break missingId;
      }

      id = R.id.tv0;
      TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; many share a type, so swapping
      // two EditTextWithClear arguments would compile but bind the wrong views.
      return new CerebralCalcLayoutBinding((LinearLayout) rootView, cbf, cerebrovascularResistance,
          diastolicBloodPressure, et0, et1, et2, et3, firstTable, grayAndWhiteInfo,
          intracranialPressure, map, systolicBloodPressure, tr0, tr1, tr2, tr3, tv0, tv1, tv2, tv3);
    }
    // For example, if map is absent, id was last set to R.id.map, so the exception text ends with
    // the resource name of map, and systolicBloodPressure onward is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
