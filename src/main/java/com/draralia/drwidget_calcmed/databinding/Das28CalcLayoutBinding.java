/*
 * Binds the views of the das28_calc_layout layout to typed fields, so callers can reach each
 * input, toggle, row and label without looking it up by id. An instance comes either from inflate,
 * which builds the view tree and passes its new root to bind, or from bind on a tree that already
 * exists. bind searches for the 22 required ids below the root in a fixed order. It either builds
 * an instance with every field set or throws on the first id it cannot find, so no instance ever
 * holds a missing view.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.libedittextwithclear.EditTextWithClear;
import com.draralia.drwidget_calcmed.R;

public final class Das28CalcLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithClear DAS28;

  @NonNull
  public final EditTextWithClear crp;

  @NonNull
  public final ToggleButton crpDasButton;

  @NonNull
  public final TableRow crpRow;

  @NonNull
  public final EditTextWithClear et0;

  @NonNull
  public final EditTextWithClear et1;

  @NonNull
  public final EditTextWithClear et2;

  @NonNull
  public final EditTextWithClear et3;

  @NonNull
  public final EditTextWithClear ob;

  @NonNull
  public final ToggleButton obDasButton;

  @NonNull
  public final TableRow obRow;

  @NonNull
  public final EditTextWithClear painfulJoints;

  @NonNull
  public final EditTextWithClear swollenJoints;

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

  @NonNull
  public final EditTextWithClear vas;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private Das28CalcLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditTextWithClear DAS28,
      @NonNull EditTextWithClear crp, @NonNull ToggleButton crpDasButton, @NonNull TableRow crpRow,
      @NonNull EditTextWithClear et0, @NonNull EditTextWithClear et1,
      @NonNull EditTextWithClear et2, @NonNull EditTextWithClear et3, @NonNull EditTextWithClear ob,
      @NonNull ToggleButton obDasButton, @NonNull TableRow obRow,
      @NonNull EditTextWithClear painfulJoints, @NonNull EditTextWithClear swollenJoints,
      @NonNull TableRow tr0, @NonNull TableRow tr1, @NonNull TableRow tr2, @NonNull TableRow tr3,
      @NonNull TextView tv0, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull EditTextWithClear vas) {
    this.rootView = rootView;
    this.DAS28 = DAS28;
    this.crp = crp;
    this.crpDasButton = crpDasButton;
    this.crpRow = crpRow;
    this.et0 = et0;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.ob = ob;
    this.obDasButton = obDasButton;
    this.obRow = obRow;
    this.painfulJoints = painfulJoints;
    this.swollenJoints = swollenJoints;
    this.tr0 = tr0;
    this.tr1 = tr1;
    this.tr2 = tr2;
    this.tr3 = tr3;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.vas = vas;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Das28CalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to size the root against, so the root's own
    // layout parameters are not built and it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Das28CalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is attached by hand below. With
    // attachToRoot true, LayoutInflater returns the parent instead of the inflated root, and bind
    // would then be given the wrong view.
    View root = inflater.inflate(R.layout.das28_calc_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Das28CalcLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before it searches. After a break, id therefore still names the view that
    // was not found. Reaching the return means all 22 lookups succeeded.
    missingId: {
      id = R.id.DAS28;
      // findChildViewById searches only the children of rootView, not rootView itself. The result
      // type comes from this assignment, so a view with this id but another class throws
      // ClassCastException here instead of coming back null.
      EditTextWithClear DAS28 = ViewBindings.findChildViewById(rootView, id);
      if (DAS28 == null) {
        break missingId;
      }

      id = R.id.crp;
      EditTextWithClear crp = ViewBindings.findChildViewById(rootView, id);
      if (crp == null) {
        break missingId;
      }

      id = R.id.crpDasButton;
      ToggleButton crpDasButton = ViewBindings.findChildViewById(rootView, id);
      if (crpDasButton == null) {
        break missingId;
      }

      id = R.id.crpRow;
      TableRow crpRow = ViewBindings.findChildViewById(rootView, id);
      if (crpRow == null) {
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

      id = R.id.ob;
      EditTextWithClear ob = ViewBindings.findChildViewById(rootView, id);
      if (ob == null) {
        break missingId;
      }

      id = R.id.obDasButton;
      ToggleButton obDasButton = ViewBindings.findChildViewById(rootView, id);
      if (obDasButton == null) {
        break missingId;
      }

      id = R.id.obRow;
      TableRow obRow = ViewBindings.findChildViewById(rootView, id);
      if (obRow == null) {
        break missingId;
      }

      id = R.id.painfulJoints;
      EditTextWithClear painfulJoints = ViewBindings.findChildViewById(rootView, id);
      if (painfulJoints == null) {
        break missingId;
      }

      id = R.id.swollenJoints;
      EditTextWithClear swollenJoints = ViewBindings.findChildViewById(rootView, id);
      if (swollenJoints == null) {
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

      id = R.id.vas;
      EditTextWithClear vas = ViewBindings.findChildViewById(rootView, id);
      if (vas == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed. A root of any other type throws
      // ClassCastException at this point.
      return new Das28CalcLayoutBinding((LinearLayout) rootView, DAS28, crp, crpDasButton, crpRow,
          et0, et1, et2, et3, ob, obDasButton, obRow, painfulJoints, swollenJoints, tr0, tr1, tr2,
          tr3, tv0, tv1, tv2, tv3, vas);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at bind time with its name, rather than later at the first use of a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
