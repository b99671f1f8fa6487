/*
 * Binds the inr_calculator layout, exposing its four EditTextWithClear inputs, the drugsSpinner
 * and the two text views itsOkText and notOkText as final fields. inflate builds the view tree
 * without attaching it, optionally adds it to the parent, and then delegates to bind. bind
 * resolves the seven ids one after another and builds the binding only when all of them exist. The
 * fields are fixed at construction, so a new root needs its own bind call and a new binding
 * object.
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

public final class InrCalculatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithClear controlProtrombineTime;

  @NonNull
  public final Spinner drugsSpinner;

  @NonNull
  public final EditTextWithClear etResult;

  @NonNull
  public final EditTextWithClear isi;

  @NonNull
  public final TextView itsOkText;

  @NonNull
  public final TextView notOkText;

  @NonNull
  public final EditTextWithClear protrombineTime;

  /**
   * The constructor is private, so bind is the only way to get an instance, and it runs only after
   * every lookup has returned a view.
   */
  private InrCalculatorBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithClear controlProtrombineTime, @NonNull Spinner drugsSpinner,
      @NonNull EditTextWithClear etResult, @NonNull EditTextWithClear isi,
      @NonNull TextView itsOkText, @NonNull TextView notOkText,
      @NonNull EditTextWithClear protrombineTime) {
    this.rootView = rootView;
    this.controlProtrombineTime = controlProtrombineTime;
    this.drugsSpinner = drugsSpinner;
    this.etResult = etResult;
    this.isi = isi;
    this.itsOkText = itsOkText;
    this.notOkText = notOkText;
    this.protrombineTime = protrombineTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InrCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML get no container to be measured
    // against until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InrCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while still not attaching lets the inflater create the root's layout
    // params from that parent, so the sizing attributes in the layout survive when the caller
    // attaches the view later.
    View root = inflater.inflate(R.layout.inr_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InrCalculatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: with
      // controlProtrombineTime and isi both absent, the message names only controlProtrombineTime.
      id = R.id.controlProtrombineTime;
      EditTextWithClear controlProtrombineTime = ViewBindings.findChildViewById(rootView, id);
      if (controlProtrombineTime == null) {
        break missingId;
      }

      id = R.id.drugsSpinner;
      // findChildViewById returns whatever type is assigned to, so a view with this id that is not
      // a Spinner throws ClassCastException here instead of the missing-view exception.
      Spinner drugsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (drugsSpinner == null) {
        break missingId;
      }

      id = R.id.etResult;
      EditTextWithClear etResult = ViewBindings.findChildViewById(rootView, id);
      if (etResult == null) {
        break missingId;
      }

      id = R.id.isi;
      EditTextWithClear isi = ViewBindings.findChildViewById(rootView, id);
      if (isi == null) {
        break missingId;
      }

      id = R.id.itsOkText;
      TextView itsOkText = ViewBindings.findChildViewById(rootView, id);
      if (itsOkText == null) {
        break missingId;
      }

      id = R.id.notOkText;
      TextView notOkText = ViewBindings.findChildViewById(rootView, id);
      if (notOkText == null) {
        break missingId;
      }

      id = R.id.protrombineTime;
      EditTextWithClear protrombineTime = ViewBindings.findChildViewById(rootView, id);
      if (protrombineTime == null) {
        break missingId;
      }

      return new InrCalculatorBinding((LinearLayout) rootView, controlProtrombineTime, drugsSpinner,
          etResult, isi, itsOkText, notOkText, protrombineTime);
    }
    // getResourceName turns the numeric id back into its full resource name, so the message names
    // the layout id, not the Java field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
