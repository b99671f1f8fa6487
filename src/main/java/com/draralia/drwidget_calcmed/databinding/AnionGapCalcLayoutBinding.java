/*
 * Gives typed access to the views of the anion_gap_calc_layout resource, so calling code can read
 * its inputs and show its warnings without looking views up itself. Both inflate overloads build
 * the view tree and pass its root to bind. bind finds each required child by id and calls the
 * private constructor only once all of them are present. Every field is therefore set exactly
 * once, is never null and cannot be reassigned, and all of them point into the single tree
 * returned by getRoot.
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

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class AnionGapCalcLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree; the cast in bind requires the layout's top element to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithClear anionGap;

  @NonNull
  public final TextView badClWarning;

  @NonNull
  public final TextView badNaWarning;

  @NonNull
  public final EditTextWithClear clConcentration;

  @NonNull
  public final EditTextWithClear et0;

  @NonNull
  public final EditTextWithClear et1;

  @NonNull
  public final EditTextWithClear et2;

  @NonNull
  public final TableLayout firstTable;

  @NonNull
  public final EditTextWithClear hco3Concentration;

  @NonNull
  public final EditTextWithClear sodiumConcentration;

  @NonNull
  public final TableRow tr0;

  @NonNull
  public final TableRow tr1;

  @NonNull
  public final TableRow tr2;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Only stores the references; all lookups and checks happen in bind before this runs.
   */
  private AnionGapCalcLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithClear anionGap, @NonNull TextView badClWarning,
      @NonNull TextView badNaWarning, @NonNull EditTextWithClear clConcentration,
      @NonNull EditTextWithClear et0, @NonNull EditTextWithClear et1, @NonNull EditTextWithClear et2,
      @NonNull TableLayout firstTable, @NonNull EditTextWithClear hco3Concentration,
      @NonNull EditTextWithClear sodiumConcentration, @NonNull TableRow tr0, @NonNull TableRow tr1,
      @NonNull TableRow tr2, @NonNull TextView tv0, @NonNull TextView tv1,
      @NonNull TextView tv2) {
    this.rootView = rootView;
    this.anionGap = anionGap;
    this.badClWarning = badClWarning;
    this.badNaWarning = badNaWarning;
    this.clConcentration = clConcentration;
    this.et0 = et0;
    this.et1 = et1;
    this.et2 = et2;
    this.firstTable = firstTable;
    this.hco3Concentration = hco3Concentration;
    this.sodiumConcentration = sodiumConcentration;
    this.tr0 = tr0;
    this.tr1 = tr1;
    this.tr2 = tr2;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  /**
   * Returns the same LinearLayout passed to the constructor, which is the view a caller adds to a
   * screen or container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the root detached, so the caller must add it to a view
   * hierarchy.
   */
  @NonNull
  public static AnionGapCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnionGapCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it. Passing false leaves
    // attaching to the explicit addView below, and the inflater returns the layout's own root
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.anion_gap_calc_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children under an already inflated root, whether it came from inflate or from a
   * container that inflated the layout itself. Lookups stop at the first absent id, so a layout
   * missing several views reports only the earliest one in this order.
   */
  @NonNull
  public static AnionGapCalcLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.anionGap;
      EditTextWithClear anionGap = ViewBindings.findChildViewById(rootView, id);
      if (anionGap == null) {
        break missingId;
      }

      id = R.id.badClWarning;
      TextView badClWarning = ViewBindings.findChildViewById(rootView, id);
      if (badClWarning == null) {
        break missingId;
      }

      id = R.id.badNaWarning;
      TextView badNaWarning = ViewBindings.findChildViewById(rootView, id);
      if (badNaWarning == null) {
        break missingId;
      }

      id = R.id.clConcentration;
      EditTextWithClear clConcentration = ViewBindings.findChildViewById(rootView, id);
      if (clConcentration == null) {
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

      id = R.id.firstTable;
      TableLayout firstTable = ViewBindings.findChildViewById(rootView, id);
      if (firstTable == null) {
        break missingId;
      }

      id = R.id.hco3Concentration;
      EditTextWithClear hco3Concentration = ViewBindings.findChildViewById(rootView, id);
      if (hco3Concentration == null) {
        break missingId;
      }

      id = R.id.sodiumConcentration;
      EditTextWithClear sodiumConcentration = ViewBindings.findChildViewById(rootView, id);
      if (sodiumConcentration == null) {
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

      // Reached only when every lookup succeeded; a root that is not a LinearLayout fails here
      // with a ClassCastException instead of the missing-view error.
      return new AnionGapCalcLayoutBinding((LinearLayout) rootView, anionGap, badClWarning,
          badNaWarning, clConcentration, et0, et1, et2, firstTable, hco3Concentration,
          sodiumConcentration, tr0, tr1, tr2, tv0, tv1, tv2);
    }
    // Turns the id into its full resource name so the message names the view rather than an
    // integer. For example, an absent tv2 is reported as "com.draralia.drwidget_calcmed:id/tv2".
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is created on failure, so a partly filled instance never reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
