/*
 * Gives typed access to the views of the asdas_calc_layout resource: four spinners with their
 * question labels, several text inputs, the table rows holding them and several text views.
 * inflate builds the tree and hands its root to bind. bind resolves every child by id in a fixed
 * order and calls the private constructor only after all twenty-four are found. A successful bind
 * yields an object whose fields are all final, non-null and inside the one tree returned by
 * getRoot, while any absent view ends it with an exception.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.libedittextwithclear.EditTextWithClear;
import com.draralia.drwidget_calcmed.R;

/**
 * Created only through bind or the inflate overloads, since the constructor is private; it holds
 * no state besides the view references.
 */
public final class AsdasCalcLayoutBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed through getRoot; bind casts it to LinearLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner AsdasA1;

  @NonNull
  public final Spinner AsdasA2;

  @NonNull
  public final Spinner AsdasA3;

  @NonNull
  public final Spinner AsdasA4;

  /**
   * Filled from the ids Asdas_Q1 through Asdas_Q4 in bind, while the field names drop the
   * underscore, so searching the layout for AsdasQ1 finds nothing.
   */
  @NonNull
  public final TextView AsdasQ1;

  @NonNull
  public final TextView AsdasQ2;

  @NonNull
  public final TextView AsdasQ3;

  @NonNull
  public final TextView AsdasQ4;

  @NonNull
  public final EditTextWithClear et0;

  @NonNull
  public final EditTextWithClear et1;

  @NonNull
  public final EditTextWithClear et2;

  @NonNull
  public final EditTextWithClear et3;

  @NonNull
  public final EditTextWithClear etCrp;

  /**
   * Holds a TableRow, not an EditTextWithClear; bind looks up the id etCrpRow with that type.
   */
  @NonNull
  public final TableRow etCrpRow;

  @NonNull
  public final TableRow etEsrRow;

  @NonNull
  public final EditTextWithClear etOb;

  @NonNull
  public final TextView resultCrp;

  @NonNull
  public final TextView resultOb;

  @NonNull
  public final TextView textViewInfo;

  @NonNull
  public final TextView textViewResponse;

  @NonNull
  public final TableRow tr0;

  @NonNull
  public final TableRow tr1;

  @NonNull
  public final TableRow tr2;

  @NonNull
  public final TableRow tr3;

  /**
   * Stores the references exactly as bind found them, with no lookup or check of its own.
   */
  private AsdasCalcLayoutBinding(@NonNull LinearLayout rootView, @NonNull Spinner AsdasA1,
      @NonNull Spinner AsdasA2, @NonNull Spinner AsdasA3, @NonNull Spinner AsdasA4,
      @NonNull TextView AsdasQ1, @NonNull TextView AsdasQ2, @NonNull TextView AsdasQ3,
      @NonNull TextView AsdasQ4, @NonNull EditTextWithClear et0, @NonNull EditTextWithClear et1,
      @NonNull EditTextWithClear et2, @NonNull EditTextWithClear et3,
      @NonNull EditTextWithClear etCrp, @NonNull TableRow etCrpRow, @NonNull TableRow etEsrRow,
      @NonNull EditTextWithClear etOb, @NonNull TextView resultCrp, @NonNull TextView resultOb,
      @NonNull TextView textViewInfo, @NonNull TextView textViewResponse, @NonNull TableRow tr0,
      @NonNull TableRow tr1, @NonNull TableRow tr2, @NonNull TableRow tr3) {
    this.rootView = rootView;
    this.AsdasA1 = AsdasA1;
    this.AsdasA2 = AsdasA2;
    this.AsdasA3 = AsdasA3;
    this.AsdasA4 = AsdasA4;
    this.AsdasQ1 = AsdasQ1;
    this.AsdasQ2 = AsdasQ2;
    this.AsdasQ3 = AsdasQ3;
    this.AsdasQ4 = AsdasQ4;
    this.et0 = et0;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.etCrp = etCrp;
    this.etCrpRow = etCrpRow;
    this.etEsrRow = etEsrRow;
    this.etOb = etOb;
    this.resultCrp = resultCrp;
    this.resultOb = resultOb;
    this.textViewInfo = textViewInfo;
    this.textViewResponse = textViewResponse;
    this.tr0 = tr0;
    this.tr1 = tr1;
    this.tr2 = tr2;
    this.tr3 = tr3;
  }

  /**
   * Returns the root given to the constructor; every bound field is a descendant of it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the inflated root detached, so the caller adds it to a hierarchy.
   */
  @NonNull
  public static AsdasCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsdasCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params suited to that parent. Passing false makes
    // the inflater return the layout's root rather than the parent, so bind receives the right
    // view, and attaching is then done by the explicit addView.
    View root = inflater.inflate(R.layout.asdas_calc_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root holding these ids, however it was inflated. When several ids are absent, the
   * lookup order decides which one is reported, checking AsdasA1 first and tr3 last.
   */
  @NonNull
  public static AsdasCalcLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block; the block ends in a return, so the code
    // after it runs only after a break.
    missingId: {
      id = R.id.AsdasA1;
      Spinner AsdasA1 = ViewBindings.findChildViewById(rootView, id);
      if (AsdasA1 == null) {
        break missingId;
      }

      id = R.id.AsdasA2;
      Spinner AsdasA2 = ViewBindings.findChildViewById(rootView, id);
      if (AsdasA2 == null) {
        break missingId;
      }

      id = R.id.AsdasA3;
      Spinner AsdasA3 = ViewBindings.findChildViewById(rootView, id);
      if (AsdasA3 == null) {
        break missingId;
      }

      id = R.id.AsdasA4;
      Spinner AsdasA4 = ViewBindings.findChildViewById(rootView, id);
      if (AsdasA4 == null) {
        break missingId;
      }

      id = R.id.Asdas_Q1;
      TextView AsdasQ1 = ViewBindings.findChildViewById(rootView, id);
      if (AsdasQ1 == null) {
        break missingId;
      }

      id = R.id.Asdas_Q2;
      TextView AsdasQ2 = ViewBindings.findChildViewById(rootView, id);
      if (AsdasQ2 == null) {
        break missingId;
      }

      id = R.id.Asdas_Q3;
      TextView AsdasQ3 = ViewBindings.findChildViewById(rootView, id);
      if (AsdasQ3 == null) {
        break missingId;
      }

      id = R.id.Asdas_Q4;
      TextView AsdasQ4 = ViewBindings.findChildViewById(rootView, id);
      if (AsdasQ4 == null) {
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

      id = R.id.etCrp;
      EditTextWithClear etCrp = ViewBindings.findChildViewById(rootView, id);
      if (etCrp == null) {
        break missingId;
      }

      id = R.id.etCrpRow;
      TableRow etCrpRow = ViewBindings.findChildViewById(rootView, id);
      if (etCrpRow == null) {
        break missingId;
      }

      id = R.id.etEsrRow;
      TableRow etEsrRow = ViewBindings.findChildViewById(rootView, id);
      if (etEsrRow == null) {
        break missingId;
      }

      id = R.id.etOb;
      EditTextWithClear etOb = ViewBindings.findChildViewById(rootView, id);
      if (etOb == null) {
        break missingId;
      }

      id = R.id.result_crp;
      TextView resultCrp = ViewBindings.findChildViewById(rootView, id);
      if (resultCrp == null) {
        break missingId;
      }

      id = R.id.result_ob;
      TextView resultOb = ViewBindings.findChildViewById(rootView, id);
      if (resultOb == null) {
        break missingId;
      }

      id = R.id.textViewInfo;
      TextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      id = R.id.textViewResponse;
      TextView textViewResponse = ViewBindings.findChildViewById(rootView, id);
      if (textViewResponse == null) {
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

      // Runs only when all lookups succeeded; a root that is not a LinearLayout throws a
      // ClassCastException here rather than the missing-view exception.
      return new AsdasCalcLayoutBinding((LinearLayout) rootView, AsdasA1, AsdasA2, AsdasA3, AsdasA4,
          AsdasQ1, AsdasQ2, AsdasQ3, AsdasQ4, et0, et1, et2, et3, etCrp, etCrpRow, etEsrRow, etOb,
          resultCrp, resultOb, textViewInfo, textViewResponse, tr0, tr1, tr2, tr3);
    }
    // getResourceName gives the package, type and entry name of the id, so the message names the
    // missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
