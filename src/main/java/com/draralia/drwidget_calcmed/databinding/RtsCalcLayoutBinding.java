/*
 * Binds the RTS calculator form from rts_calc_layout. The form has four EditTextWithClear input
 * fields, for breaths, consciousness, pressure and the result, and two text views for the outcome
 * messages. inflate builds the tree, and bind finds all six children and keeps them with the root
 * LinearLayout. Callers read and write the fields through this holder; a layout without one of
 * them fails at bind time.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.libedittextwithclear.EditTextWithClear;
import com.draralia.drwidget_calcmed.R;

public final class RtsCalcLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithClear breathsFreq;

  @NonNull
  public final EditTextWithClear consciousnes;

  @NonNull
  public final TextView itsOkText;

  @NonNull
  public final EditTextWithClear pressure;

  /**
   * Although an editable field, it is bound the same way as the inputs; this class sets no
   * read-only state.
   */
  @NonNull
  public final EditTextWithClear rts;

  @NonNull
  public final TextView traumaCenterText;

  private RtsCalcLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithClear breathsFreq, @NonNull EditTextWithClear consciousnes,
      @NonNull TextView itsOkText, @NonNull EditTextWithClear pressure,
      @NonNull EditTextWithClear rts, @NonNull TextView traumaCenterText) {
    this.rootView = rootView;
    this.breathsFreq = breathsFreq;
    this.consciousnes = consciousnes;
    this.itsOkText = itsOkText;
    this.pressure = pressure;
    this.rts = rts;
    this.traumaCenterText = traumaCenterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtsCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtsCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; when attachToParent is true it is added with addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.rts_calc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtsCalcLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in field order and stop at the first null, with id left on that view. For
    // example, a layout missing pressure and rts reports only pressure.
    missingId: {
      id = R.id.breathsFreq;
      EditTextWithClear breathsFreq = ViewBindings.findChildViewById(rootView, id);
      if (breathsFreq == null) {
        break missingId;
      }

      id = R.id.consciousnes;
      EditTextWithClear consciousnes = ViewBindings.findChildViewById(rootView, id);
      if (consciousnes == null) {
        break missingId;
      }

      id = R.id.itsOkText;
      TextView itsOkText = ViewBindings.findChildViewById(rootView, id);
      if (itsOkText == null) {
        break missingId;
      }

      id = R.id.pressure;
      EditTextWithClear pressure = ViewBindings.findChildViewById(rootView, id);
      if (pressure == null) {
        break missingId;
      }

      id = R.id.rts;
      EditTextWithClear rts = ViewBindings.findChildViewById(rootView, id);
      if (rts == null) {
        break missingId;
      }

      id = R.id.traumaCenterText;
      TextView traumaCenterText = ViewBindings.findChildViewById(rootView, id);
      if (traumaCenterText == null) {
        break missingId;
      }

      // The root is cast rather than searched, because findChildViewById looks only at
      // descendants; a non-LinearLayout root throws ClassCastException.
      return new RtsCalcLayoutBinding((LinearLayout) rootView, breathsFreq, consciousnes,
          itsOkText, pressure, rts, traumaCenterText);
    }
    // The resulting name has the form package:type/entry, such as
    // com.draralia.drwidget_calcmed:id/traumaCenterText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
