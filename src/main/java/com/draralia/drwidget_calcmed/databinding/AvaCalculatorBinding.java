/*
 * Wraps the inflated view tree of R.layout.ava_calculator, whose root is a TableLayout, and keeps
 * typed references to its EditTextWithClear inputs, four range TextViews, one Spinner and its
 * TableRows. Both inflate overloads build the tree and pass its root to bind. bind resolves every
 * child by ID and hands them all to the private constructor, so bind is the only way an instance
 * is built. Callers then read the public final fields directly and use getRoot to place the tree;
 * no view is looked up again after binding.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.libedittextwithclear.EditTextWithClear;
import com.draralia.drwidget_calcmed.R;

public final class AvaCalculatorBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to TableLayout, so a tree with another
   * root type fails with ClassCastException, and only after every lookup has succeeded.
   */
  @NonNull
  private final TableLayout rootView;

  /**
   * Every field below is assigned once in the constructor from a lookup that bind has already
   * checked for null, so none is null after bind returns. In this class each field's name equals
   * its view ID.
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
  public final EditTextWithClear etCardiacOutput;

  @NonNull
  public final EditTextWithClear etCsa;

  @NonNull
  public final EditTextWithClear etHeartRate;

  @NonNull
  public final EditTextWithClear etHeight;

  @NonNull
  public final EditTextWithClear etMeanGradient;

  @NonNull
  public final EditTextWithClear etPTPGradient;

  @NonNull
  public final EditTextWithClear etResult;

  @NonNull
  public final EditTextWithClear etResultIndex;

  @NonNull
  public final EditTextWithClear etSystolicEjectionPeriod;

  @NonNull
  public final EditTextWithClear etVti1;

  @NonNull
  public final EditTextWithClear etVti2;

  @NonNull
  public final EditTextWithClear etWeight;

  /**
   * Bound from R.id.lvot; among the EditTextWithClear fields it is the only one named without the
   * et prefix.
   */
  @NonNull
  public final EditTextWithClear lvot;

  /**
   * The four TextView fields range0 to range3 are bound from IDs of the same names.
   */
  @NonNull
  public final TextView range0;

  @NonNull
  public final TextView range1;

  @NonNull
  public final TextView range2;

  @NonNull
  public final TextView range3;

  @NonNull
  public final Spinner sMethod;

  /**
   * The TableRow fields hold whole rows rather than single inputs, so as Views they can be shown,
   * hidden or changed as one unit.
   */
  @NonNull
  public final TableRow tr0;

  @NonNull
  public final TableRow tr1;

  @NonNull
  public final TableRow tr2;

  @NonNull
  public final TableRow tr3;

  @NonNull
  public final TableRow trCardiacOutput;

  @NonNull
  public final TableRow trCsa;

  @NonNull
  public final TableRow trHeartRate;

  @NonNull
  public final TableRow trHeight;

  @NonNull
  public final TableRow trLvot;

  @NonNull
  public final TableRow trMeanGradient;

  @NonNull
  public final TableRow trPTPGradient;

  @NonNull
  public final TableRow trSystolicEjectionPeriod;

  @NonNull
  public final TableRow trVti1;

  @NonNull
  public final TableRow trVti2;

  @NonNull
  public final TableRow trWeight;

  /**
   * Private, so instances come only from bind. The parameter order matches the argument order at
   * the bind call site, so adding a view means editing the field, this signature, the assignments
   * and that call together.
   */
  private AvaCalculatorBinding(@NonNull TableLayout rootView, @NonNull EditTextWithClear et0,
      @NonNull EditTextWithClear et1, @NonNull EditTextWithClear et2,
      @NonNull EditTextWithClear et3, @NonNull EditTextWithClear etCardiacOutput,
      @NonNull EditTextWithClear etCsa, @NonNull EditTextWithClear etHeartRate,
      @NonNull EditTextWithClear etHeight, @NonNull EditTextWithClear etMeanGradient,
      @NonNull EditTextWithClear etPTPGradient, @NonNull EditTextWithClear etResult,
      @NonNull EditTextWithClear etResultIndex, @NonNull EditTextWithClear etSystolicEjectionPeriod,
      @NonNull EditTextWithClear etVti1, @NonNull EditTextWithClear etVti2,
      @NonNull EditTextWithClear etWeight, @NonNull EditTextWithClear lvot,
      @NonNull TextView range0, @NonNull TextView range1, @NonNull TextView range2,
      @NonNull TextView range3, @NonNull Spinner sMethod, @NonNull TableRow tr0,
      @NonNull TableRow tr1, @NonNull TableRow tr2, @NonNull TableRow tr3,
      @NonNull TableRow trCardiacOutput, @NonNull TableRow trCsa, @NonNull TableRow trHeartRate,
      @NonNull TableRow trHeight, @NonNull TableRow trLvot, @NonNull TableRow trMeanGradient,
      @NonNull TableRow trPTPGradient, @NonNull TableRow trSystolicEjectionPeriod,
      @NonNull TableRow trVti1, @NonNull TableRow trVti2, @NonNull TableRow trWeight) {
    this.rootView = rootView;
    this.et0 = et0;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.etCardiacOutput = etCardiacOutput;
    this.etCsa = etCsa;
    this.etHeartRate = etHeartRate;
    this.etHeight = etHeight;
    this.etMeanGradient = etMeanGradient;
    this.etPTPGradient = etPTPGradient;
    this.etResult = etResult;
    this.etResultIndex = etResultIndex;
    this.etSystolicEjectionPeriod = etSystolicEjectionPeriod;
    this.etVti1 = etVti1;
    this.etVti2 = etVti2;
    this.etWeight = etWeight;
    this.lvot = lvot;
    this.range0 = range0;
    this.range1 = range1;
    this.range2 = range2;
    this.range3 = range3;
    this.sMethod = sMethod;
    this.tr0 = tr0;
    this.tr1 = tr1;
    this.tr2 = tr2;
    this.tr3 = tr3;
    this.trCardiacOutput = trCardiacOutput;
    this.trCsa = trCsa;
    this.trHeartRate = trHeartRate;
    this.trHeight = trHeight;
    this.trLvot = trLvot;
    this.trMeanGradient = trMeanGradient;
    this.trPTPGradient = trPTPGradient;
    this.trSystolicEjectionPeriod = trSystolicEjectionPeriod;
    this.trVti1 = trVti1;
    this.trVti2 = trVti2;
    this.trWeight = trWeight;
  }

  /**
   * Narrows ViewBinding's View return type to TableLayout, so callers get table methods without a
   * cast.
   */
  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's layout
   * attributes from XML are not applied until a caller adds it somewhere.
   */
  @NonNull
  public static AvaCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it.
   */
  @NonNull
  public static AvaCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent while leaving
    // the tree detached.
    View root = inflater.inflate(R.layout.ava_calculator, parent, false);
    // Attaching here rather than through the inflater keeps root equal to the inflated view. When
    // the inflater attaches, it returns the parent instead, and bind would then search the wrong
    // tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding holding every required view, or throws NullPointerException naming the first
   * ID that finds nothing. For example, if et0 is found but et1 is not, id still holds R.id.et1
   * when the block is left, so the message ends with that ID's resource name in the package:id/et1
   * form.
   */
  @NonNull
  public static AvaCalculatorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts with its ID.
    int id;
    // A labelled block stands in for early exits. Each break jumps to the error code after the
    // block, and the success path returns from inside it, so that code runs only when a view is
    // missing.
    missingId: {
      // id is set before each lookup so that it names the view being searched for when a break
      // occurs. Reordering these steps changes which ID is reported when several are missing.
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

      id = R.id.etCardiacOutput;
      EditTextWithClear etCardiacOutput = ViewBindings.findChildViewById(rootView, id);
      if (etCardiacOutput == null) {
        break missingId;
      }

      id = R.id.etCsa;
      EditTextWithClear etCsa = ViewBindings.findChildViewById(rootView, id);
      if (etCsa == null) {
        break missingId;
      }

      id = R.id.etHeartRate;
      EditTextWithClear etHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (etHeartRate == null) {
        break missingId;
      }

      id = R.id.etHeight;
      EditTextWithClear etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.etMeanGradient;
      EditTextWithClear etMeanGradient = ViewBindings.findChildViewById(rootView, id);
      if (etMeanGradient == null) {
        break missingId;
      }

      id = R.id.etPTPGradient;
      EditTextWithClear etPTPGradient = ViewBindings.findChildViewById(rootView, id);
      if (etPTPGradient == null) {
        break missingId;
      }

      id = R.id.etResult;
      EditTextWithClear etResult = ViewBindings.findChildViewById(rootView, id);
      if (etResult == null) {
        break missingId;
      }

      id = R.id.etResultIndex;
      EditTextWithClear etResultIndex = ViewBindings.findChildViewById(rootView, id);
      if (etResultIndex == null) {
        break missingId;
      }

      id = R.id.etSystolicEjectionPeriod;
      EditTextWithClear etSystolicEjectionPeriod = ViewBindings.findChildViewById(rootView, id);
      if (etSystolicEjectionPeriod == null) {
        break missingId;
      }

      id = R.id.etVti1;
      EditTextWithClear etVti1 = ViewBindings.findChildViewById(rootView, id);
      if (etVti1 == null) {
        break missingId;
      }

      id = R.id.etVti2;
      EditTextWithClear etVti2 = ViewBindings.findChildViewById(rootView, id);
      if (etVti2 == null) {
        break missingId;
      }

      id = R.id.etWeight;
      EditTextWithClear etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.lvot;
      EditTextWithClear lvot = ViewBindings.findChildViewById(rootView, id);
      if (lvot == null) {
        break missingId;
      }

      // findChildViewById's result is cast to the declared variable type at this assignment. An ID
      // that points to a view of another class therefore fails with ClassCastException, not with
      // the missing-view message.
      id = R.id.range0;
      TextView range0 = ViewBindings.findChildViewById(rootView, id);
      if (range0 == null) {
        break missingId;
      }

      id = R.id.range1;
      TextView range1 = ViewBindings.findChildViewById(rootView, id);
      if (range1 == null) {
        break missingId;
      }

      id = R.id.range2;
      TextView range2 = ViewBindings.findChildViewById(rootView, id);
      if (range2 == null) {
        break missingId;
      }

      id = R.id.range3;
      TextView range3 = ViewBindings.findChildViewById(rootView, id);
      if (range3 == null) {
        break missingId;
      }

      id = R.id.sMethod;
      Spinner sMethod = ViewBindings.findChildViewById(rootView, id);
      if (sMethod == null) {
        break missingId;
      }

      // The row lookups come after every input, label and the Spinner. If several views are
      // missing, the message names one of those before any row.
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

      id = R.id.trCardiacOutput;
      TableRow trCardiacOutput = ViewBindings.findChildViewById(rootView, id);
      if (trCardiacOutput == null) {
        break missingId;
      }

      id = R.id.trCsa;
      TableRow trCsa = ViewBindings.findChildViewById(rootView, id);
      if (trCsa == null) {
        break missingId;
      }

      id = R.id.trHeartRate;
      TableRow trHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (trHeartRate == null) {
        break missingId;
      }

      id = R.id.trHeight;
      TableRow trHeight = ViewBindings.findChildViewById(rootView, id);
      if (trHeight == null) {
        break missingId;
      }

      id = R.id.trLvot;
      TableRow trLvot = ViewBindings.findChildViewById(rootView, id);
      if (trLvot == null) {
        break missingId;
      }

      id = R.id.trMeanGradient;
      TableRow trMeanGradient = ViewBindings.findChildViewById(rootView, id);
      if (trMeanGradient == null) {
        break missingId;
      }

      id = R.id.trPTPGradient;
      TableRow trPTPGradient = ViewBindings.findChildViewById(rootView, id);
      if (trPTPGradient == null) {
        break missingId;
      }

      id = R.id.trSystolicEjectionPeriod;
      TableRow trSystolicEjectionPeriod = ViewBindings.findChildViewById(rootView, id);
      if (trSystolicEjectionPeriod == null) {
        break missingId;
      }

      id = R.id.trVti1;
      TableRow trVti1 = ViewBindings.findChildViewById(rootView, id);
      if (trVti1 == null) {
        break missingId;
      }

      id = R.id.trVti2;
      TableRow trVti2 = ViewBindings.findChildViewById(rootView, id);
      if (trVti2 == null) {
        break missingId;
      }

      id = R.id.trWeight;
      TableRow trWeight = ViewBindings.findChildViewById(rootView, id);
      if (trWeight == null) {
        break missingId;
      }

      // Reached only when all lookups return non-null views.
      return new AvaCalculatorBinding((TableLayout) rootView, et0, et1, et2, et3, etCardiacOutput,
          etCsa, etHeartRate, etHeight, etMeanGradient, etPTPGradient, etResult, etResultIndex,
          etSystolicEjectionPeriod, etVti1, etVti2, etWeight, lvot, range0, range1, range2, range3,
          sMethod, tr0, tr1, tr2, tr3, trCardiacOutput, trCsa, trHeartRate, trHeight, trLvot,
          trMeanGradient, trPTPGradient, trSystolicEjectionPeriod, trVti1, trVti2, trWeight);
    }
    // Turns the numeric ID left in id into its resource name, using the Resources of rootView
    // itself.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partly filled binding; a layout that lacks any required view ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
