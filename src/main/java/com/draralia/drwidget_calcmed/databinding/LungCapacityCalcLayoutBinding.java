/*
 * Binds the lung_capacity_calc_layout layout, whose root is a TableLayout rather than a
 * LinearLayout. It exposes eight EditTextWithClear inputs (erv, frc, ic, irv, rv, tlc, tv, vc),
 * each paired with a Spinner field of the same name plus a Unit suffix. inflate creates the tree,
 * optionally attaches it, and calls bind, which resolves all sixteen ids pair by pair and builds
 * the binding only if all of them are present.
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

public final class LungCapacityCalcLayoutBinding implements ViewBinding {
  /**
   * Typed as TableLayout, so getRoot returns a TableLayout and callers get that type without a
   * cast.
   */
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final EditTextWithClear erv;

  /**
   * The unit spinners use underscore layout ids, erv_unit for ervUnit and so on, so renaming an id
   * in the layout changes only the lookup and the text of the error message.
   */
  @NonNull
  public final Spinner ervUnit;

  @NonNull
  public final EditTextWithClear frc;

  @NonNull
  public final Spinner frcUnit;

  @NonNull
  public final EditTextWithClear ic;

  @NonNull
  public final Spinner icUnit;

  @NonNull
  public final EditTextWithClear irv;

  @NonNull
  public final Spinner irvUnit;

  @NonNull
  public final EditTextWithClear rv;

  @NonNull
  public final Spinner rvUnit;

  @NonNull
  public final EditTextWithClear tlc;

  @NonNull
  public final Spinner tlcUnit;

  @NonNull
  public final EditTextWithClear tv;

  @NonNull
  public final Spinner tvUnit;

  @NonNull
  public final EditTextWithClear vc;

  @NonNull
  public final Spinner vcUnit;

  /**
   * The parameters come in value-then-unit pairs in the same order as the lookups in bind, which
   * is the order the call at the end of bind passes them.
   */
  private LungCapacityCalcLayoutBinding(@NonNull TableLayout rootView,
      @NonNull EditTextWithClear erv, @NonNull Spinner ervUnit, @NonNull EditTextWithClear frc,
      @NonNull Spinner frcUnit, @NonNull EditTextWithClear ic, @NonNull Spinner icUnit,
      @NonNull EditTextWithClear irv, @NonNull Spinner irvUnit, @NonNull EditTextWithClear rv,
      @NonNull Spinner rvUnit, @NonNull EditTextWithClear tlc, @NonNull Spinner tlcUnit,
      @NonNull EditTextWithClear tv, @NonNull Spinner tvUnit, @NonNull EditTextWithClear vc,
      @NonNull Spinner vcUnit) {
    this.rootView = rootView;
    this.erv = erv;
    this.ervUnit = ervUnit;
    this.frc = frc;
    this.frcUnit = frcUnit;
    this.ic = ic;
    this.icUnit = icUnit;
    this.irv = irv;
    this.irvUnit = irvUnit;
    this.rv = rv;
    this.rvUnit = rvUnit;
    this.tlc = tlc;
    this.tlcUnit = tlcUnit;
    this.tv = tv;
    this.tvUnit = tvUnit;
    this.vc = vc;
    this.vcUnit = vcUnit;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LungCapacityCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays unattached, and its XML layout params have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LungCapacityCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here and calling addView afterwards keeps the layout params that were derived
    // from parent, while leaving the choice to attach with the caller.
    View root = inflater.inflate(R.layout.lung_capacity_calc_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LungCapacityCalcLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Sixteen lookups run in pair order. If frc_unit is missing, erv, erv_unit and frc have
      // already been found, and the exception names frc_unit.
      id = R.id.erv;
      // Each found view is cast to the type of its variable on assignment, so an id that points at
      // a view of another type throws ClassCastException instead.
      EditTextWithClear erv = ViewBindings.findChildViewById(rootView, id);
      if (erv == null) {
        break missingId;
      }

      id = R.id.erv_unit;
      Spinner ervUnit = ViewBindings.findChildViewById(rootView, id);
      if (ervUnit == null) {
        break missingId;
      }

      id = R.id.frc;
      EditTextWithClear frc = ViewBindings.findChildViewById(rootView, id);
      if (frc == null) {
        break missingId;
      }

      id = R.id.frc_unit;
      Spinner frcUnit = ViewBindings.findChildViewById(rootView, id);
      if (frcUnit == null) {
        break missingId;
      }

      id = R.id.ic;
      EditTextWithClear ic = ViewBindings.findChildViewById(rootView, id);
      if (ic == null) {
        break missingId;
      }

      id = R.id.ic_unit;
      Spinner icUnit = ViewBindings.findChildViewById(rootView, id);
      if (icUnit == null) {
        break missingId;
      }

      id = R.id.irv;
      EditTextWithClear irv = ViewBindings.findChildViewById(rootView, id);
      if (irv == null) {
        break missingId;
      }

      id = R.id.irv_unit;
      Spinner irvUnit = ViewBindings.findChildViewById(rootView, id);
      if (irvUnit == null) {
        break missingId;
      }

      id = R.id.rv;
      EditTextWithClear rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_unit;
      Spinner rvUnit = ViewBindings.findChildViewById(rootView, id);
      if (rvUnit == null) {
        break missingId;
      }

      id = R.id.tlc;
      EditTextWithClear tlc = ViewBindings.findChildViewById(rootView, id);
      if (tlc == null) {
        break missingId;
      }

      id = R.id.tlc_unit;
      Spinner tlcUnit = ViewBindings.findChildViewById(rootView, id);
      if (tlcUnit == null) {
        break missingId;
      }

      id = R.id.tv;
      EditTextWithClear tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      Spinner tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.vc;
      EditTextWithClear vc = ViewBindings.findChildViewById(rootView, id);
      if (vc == null) {
        break missingId;
      }

      id = R.id.vc_unit;
      Spinner vcUnit = ViewBindings.findChildViewById(rootView, id);
      if (vcUnit == null) {
        break missingId;
      }

      // Only reached when all sixteen views exist; a root that is a LinearLayout, for example,
      // would still throw ClassCastException at this cast.
      return new LungCapacityCalcLayoutBinding((TableLayout) rootView, erv, ervUnit, frc, frcUnit,
          ic, icUnit, irv, irvUnit, rv, rvUnit, tlc, tlcUnit, tv, tvUnit, vc, vcUnit);
    }
    // id holds the value from the lookup that failed, so this turns that one id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
