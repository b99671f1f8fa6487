/*
 * Holds typed references to the views of dialysis_calc_layout: the number inputs, the two unit
 * spinners and a warning label. inflate builds the tree and hands its root to bind. bind checks
 * the nine required ids in order and either returns an instance with every field set or throws
 * with the name of the first id it could not find. The root is cast to LinearLayout, so the
 * layout's top view must be one.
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

public final class DialysisCalcLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithClear ktv;

  @NonNull
  public final EditTextWithClear postdialysisBun;

  @NonNull
  public final Spinner postdialysisBunUnit;

  @NonNull
  public final EditTextWithClear predialysisBun;

  @NonNull
  public final Spinner predialysisBunUnit;

  @NonNull
  public final TextView tooBigDfWarning;

  @NonNull
  public final EditTextWithClear ultrafiltrate;

  @NonNull
  public final EditTextWithClear urr;

  @NonNull
  public final EditTextWithClear weight;

  /**
   * Private, so bind is the only way to create an instance. bind has already found every view it
   * passes in.
   */
  private DialysisCalcLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithClear ktv, @NonNull EditTextWithClear postdialysisBun,
      @NonNull Spinner postdialysisBunUnit, @NonNull EditTextWithClear predialysisBun,
      @NonNull Spinner predialysisBunUnit, @NonNull TextView tooBigDfWarning,
      @NonNull EditTextWithClear ultrafiltrate, @NonNull EditTextWithClear urr,
      @NonNull EditTextWithClear weight) {
    this.rootView = rootView;
    this.ktv = ktv;
    this.postdialysisBun = postdialysisBun;
    this.postdialysisBunUnit = postdialysisBunUnit;
    this.predialysisBun = predialysisBun;
    this.predialysisBunUnit = predialysisBunUnit;
    this.tooBigDfWarning = tooBigDfWarning;
    this.ultrafiltrate = ultrafiltrate;
    this.urr = urr;
    this.weight = weight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialysisCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate with a null parent and false: the result is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialysisCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, because with true the inflater would return the parent, not
    // the root that bind needs. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialysis_calc_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialysisCalcLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is reassigned before every lookup, so after a break it holds the id that failed.
    missingId: {
      id = R.id.ktv;
      EditTextWithClear ktv = ViewBindings.findChildViewById(rootView, id);
      if (ktv == null) {
        break missingId;
      }

      id = R.id.postdialysisBun;
      EditTextWithClear postdialysisBun = ViewBindings.findChildViewById(rootView, id);
      if (postdialysisBun == null) {
        break missingId;
      }

      id = R.id.postdialysisBunUnit;
      // A view with this id that is not a Spinner throws ClassCastException at this assignment,
      // not a missing-view error.
      Spinner postdialysisBunUnit = ViewBindings.findChildViewById(rootView, id);
      if (postdialysisBunUnit == null) {
        break missingId;
      }

      id = R.id.predialysisBun;
      EditTextWithClear predialysisBun = ViewBindings.findChildViewById(rootView, id);
      if (predialysisBun == null) {
        break missingId;
      }

      id = R.id.predialysisBunUnit;
      Spinner predialysisBunUnit = ViewBindings.findChildViewById(rootView, id);
      if (predialysisBunUnit == null) {
        break missingId;
      }

      id = R.id.tooBigDfWarning;
      TextView tooBigDfWarning = ViewBindings.findChildViewById(rootView, id);
      if (tooBigDfWarning == null) {
        break missingId;
      }

      id = R.id.ultrafiltrate;
      EditTextWithClear ultrafiltrate = ViewBindings.findChildViewById(rootView, id);
      if (ultrafiltrate == null) {
        break missingId;
      }

      id = R.id.urr;
      EditTextWithClear urr = ViewBindings.findChildViewById(rootView, id);
      if (urr == null) {
        break missingId;
      }

      id = R.id.weight;
      EditTextWithClear weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // This is reached only after all nine lookups succeed. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new DialysisCalcLayoutBinding((LinearLayout) rootView, ktv, postdialysisBun,
          postdialysisBunUnit, predialysisBun, predialysisBunUnit, tooBigDfWarning, ultrafiltrate,
          urr, weight);
    }
    // Resolves the failing id to its resource name for the message. An id the resources do not
    // know would make this throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
