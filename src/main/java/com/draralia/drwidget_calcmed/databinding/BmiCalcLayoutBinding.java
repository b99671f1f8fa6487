/*
 * Wraps the view tree of the bmi_calc_layout resource in an object whose fields hold its required
 * child views, so callers reach them without repeated id lookups. inflate builds the tree and
 * hands it to bind. bind looks up all twenty-one children by id in a fixed order, then either
 * passes them to the private constructor or throws, naming the first id not found. Once built,
 * every field is final and points at a view inside the tree returned by getRoot.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.libedittextwithclear.EditTextWithClear;
import com.draralia.drwidget_calcmed.R;

public final class BmiCalcLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is set once in the constructor from bind's lookups and is never null,
   * since bind throws rather than build a binding with a missing view.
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
  public final EditTextWithClear et4;

  @NonNull
  public final EditTextWithClear et5;

  @NonNull
  public final EditTextWithClear et6;

  @NonNull
  public final EditTextWithClear et7;

  @NonNull
  public final EditTextWithClear etBmi;

  @NonNull
  public final EditTextWithClear etHeight;

  @NonNull
  public final EditTextWithClear etMass;

  @NonNull
  public final Spinner sHeight;

  @NonNull
  public final Spinner sMass;

  @NonNull
  public final TableRow tr0;

  @NonNull
  public final TableRow tr1;

  @NonNull
  public final TableRow tr2;

  @NonNull
  public final TableRow tr3;

  @NonNull
  public final TableRow tr4;

  @NonNull
  public final TableRow tr5;

  @NonNull
  public final TableRow tr6;

  @NonNull
  public final TableRow tr7;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private BmiCalcLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditTextWithClear et0,
      @NonNull EditTextWithClear et1, @NonNull EditTextWithClear et2,
      @NonNull EditTextWithClear et3, @NonNull EditTextWithClear et4,
      @NonNull EditTextWithClear et5, @NonNull EditTextWithClear et6,
      @NonNull EditTextWithClear et7, @NonNull EditTextWithClear etBmi,
      @NonNull EditTextWithClear etHeight, @NonNull EditTextWithClear etMass,
      @NonNull Spinner sHeight, @NonNull Spinner sMass, @NonNull TableRow tr0,
      @NonNull TableRow tr1, @NonNull TableRow tr2, @NonNull TableRow tr3, @NonNull TableRow tr4,
      @NonNull TableRow tr5, @NonNull TableRow tr6, @NonNull TableRow tr7) {
    this.rootView = rootView;
    this.et0 = et0;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.et5 = et5;
    this.et6 = et6;
    this.et7 = et7;
    this.etBmi = etBmi;
    this.etHeight = etHeight;
    this.etMass = etMass;
    this.sHeight = sHeight;
    this.sMass = sMass;
    this.tr0 = tr0;
    this.tr1 = tr1;
    this.tr2 = tr2;
    this.tr3 = tr3;
    this.tr4 = tr4;
    this.tr5 = tr5;
    this.tr6 = tr6;
    this.tr7 = tr7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmiCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params, so the
    // caller supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmiCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true LayoutInflater returns the parent, not the new
    // tree, and bind needs the layout's own root; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.bmi_calc_layout, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmiCalcLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labelled block: any failed lookup breaks out to the error path after it and skips the
    // constructor, so a binding exists only when all twenty-one views are found.
    missingId: {
      // Lookup order decides which id is reported when several are missing; if both et3 and tr0
      // are absent, et3 is named because it is checked first.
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

      id = R.id.et4;
      EditTextWithClear et4 = ViewBindings.findChildViewById(rootView, id);
      if (et4 == null) {
        break missingId;
      }

      id = R.id.et5;
      EditTextWithClear et5 = ViewBindings.findChildViewById(rootView, id);
      if (et5 == null) {
        break missingId;
      }

      id = R.id.et6;
      EditTextWithClear et6 = ViewBindings.findChildViewById(rootView, id);
      if (et6 == null) {
        break missingId;
      }

      id = R.id.et7;
      EditTextWithClear et7 = ViewBindings.findChildViewById(rootView, id);
      if (et7 == null) {
        break missingId;
      }

      id = R.id.etBmi;
      EditTextWithClear etBmi = ViewBindings.findChildViewById(rootView, id);
      if (etBmi == null) {
        break missingId;
      }

      id = R.id.etHeight;
      EditTextWithClear etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.etMass;
      EditTextWithClear etMass = ViewBindings.findChildViewById(rootView, id);
      if (etMass == null) {
        break missingId;
      }

      id = R.id.sHeight;
      Spinner sHeight = ViewBindings.findChildViewById(rootView, id);
      if (sHeight == null) {
        break missingId;
      }

      id = R.id.sMass;
      Spinner sMass = ViewBindings.findChildViewById(rootView, id);
      if (sMass == null) {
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

      id = R.id.tr4;
      TableRow tr4 = ViewBindings.findChildViewById(rootView, id);
      if (tr4 == null) {
        break missingId;
      }

      id = R.id.tr5;
      TableRow tr5 = ViewBindings.findChildViewById(rootView, id);
      if (tr5 == null) {
        break missingId;
      }

      id = R.id.tr6;
      TableRow tr6 = ViewBindings.findChildViewById(rootView, id);
      if (tr6 == null) {
        break missingId;
      }

      id = R.id.tr7;
      TableRow tr7 = ViewBindings.findChildViewById(rootView, id);
      if (tr7 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even after every
      // child was found.
      return new BmiCalcLayoutBinding((LinearLayout) rootView, et0, et1, et2, et3, et4, et5, et6,
          et7, etBmi, etHeight, etMass, sHeight, sMass, tr0, tr1, tr2, tr3, tr4, tr5, tr6, tr7);
    }
    // Reached only through a break, with id still holding the failed lookup's id, which is turned
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
