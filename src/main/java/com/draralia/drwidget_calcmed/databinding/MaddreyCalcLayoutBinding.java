/*
 * Binds the maddrey_calc_layout layout, whose LinearLayout root holds four EditTextWithClear
 * inputs (bilirubin, df, okSec, sec), a bilirubinUnit Spinner and a tooBigDfWarning TextView.
 * inflate creates the tree, attaches it only on request, and hands it to bind. bind resolves the
 * six ids in order and returns a binding whose fields are all non-null, or throws a
 * NullPointerException naming the first id it could not find.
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

public final class MaddreyCalcLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithClear bilirubin;

  @NonNull
  public final Spinner bilirubinUnit;

  @NonNull
  public final EditTextWithClear df;

  @NonNull
  public final EditTextWithClear okSec;

  @NonNull
  public final EditTextWithClear sec;

  @NonNull
  public final TextView tooBigDfWarning;

  /**
   * The constructor is private, so instances only come from bind, after all six views have been
   * found.
   */
  private MaddreyCalcLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithClear bilirubin, @NonNull Spinner bilirubinUnit,
      @NonNull EditTextWithClear df, @NonNull EditTextWithClear okSec, @NonNull EditTextWithClear sec,
      @NonNull TextView tooBigDfWarning) {
    this.rootView = rootView;
    this.bilirubin = bilirubin;
    this.bilirubinUnit = bilirubinUnit;
    this.df = df;
    this.okSec = okSec;
    this.sec = sec;
    this.tooBigDfWarning = tooBigDfWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaddreyCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container to resolve its layout attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaddreyCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; adding the root to parent is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.maddrey_calc_layout, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent must be false when parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaddreyCalcLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the declared order. If okSec and sec are both missing, the exception names
      // okSec, because the block is left at the first null.
      id = R.id.bilirubin;
      EditTextWithClear bilirubin = ViewBindings.findChildViewById(rootView, id);
      if (bilirubin == null) {
        break missingId;
      }

      // Unlike the ids in the other bindings here, this unit id is camelCase, bilirubinUnit, so
      // the field name and the resource name match.
      id = R.id.bilirubinUnit;
      Spinner bilirubinUnit = ViewBindings.findChildViewById(rootView, id);
      if (bilirubinUnit == null) {
        break missingId;
      }

      id = R.id.df;
      EditTextWithClear df = ViewBindings.findChildViewById(rootView, id);
      if (df == null) {
        break missingId;
      }

      id = R.id.okSec;
      EditTextWithClear okSec = ViewBindings.findChildViewById(rootView, id);
      if (okSec == null) {
        break missingId;
      }

      id = R.id.sec;
      EditTextWithClear sec = ViewBindings.findChildViewById(rootView, id);
      if (sec == null) {
        break missingId;
      }

      id = R.id.tooBigDfWarning;
      TextView tooBigDfWarning = ViewBindings.findChildViewById(rootView, id);
      if (tooBigDfWarning == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MaddreyCalcLayoutBinding((LinearLayout) rootView, bilirubin, bilirubinUnit, df,
          okSec, sec, tooBigDfWarning);
    }
    // Uses the id left by the failed step, so the message names only the view that was first found
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
