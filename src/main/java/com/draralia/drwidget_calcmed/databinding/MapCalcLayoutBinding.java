/*
 * Binds map_calc_layout. inflate builds the tree and forwards it to bind, or callers can hand an
 * existing tree straight to bind. bind resolves the five EditTextWithClear fields one after
 * another before the private constructor runs, so a returned binding never holds a null field. If
 * a view is absent, it throws on the first absent ID instead.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.libedittextwithclear.EditTextWithClear;
import com.draralia.drwidget_calcmed.R;

public final class MapCalcLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithClear etDp;

  @NonNull
  public final EditTextWithClear etMap1;

  @NonNull
  public final EditTextWithClear etMap2;

  @NonNull
  public final EditTextWithClear etPp;

  @NonNull
  public final EditTextWithClear etSp;

  private MapCalcLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditTextWithClear etDp,
      @NonNull EditTextWithClear etMap1, @NonNull EditTextWithClear etMap2,
      @NonNull EditTextWithClear etPp, @NonNull EditTextWithClear etSp) {
    this.rootView = rootView;
    this.etDp = etDp;
    this.etMap1 = etMap1;
    this.etMap2 = etMap2;
    this.etPp = etPp;
    this.etSp = etSp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; addView does it instead and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.map_calc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapCalcLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookups run in this fixed order and id is overwritten before each one. So if etMap1
      // and etPp are both absent, the break fires at etMap1 and that is the ID reported.
      id = R.id.etDp;
      EditTextWithClear etDp = ViewBindings.findChildViewById(rootView, id);
      if (etDp == null) {
        break missingId;
      }

      id = R.id.etMap1;
      EditTextWithClear etMap1 = ViewBindings.findChildViewById(rootView, id);
      if (etMap1 == null) {
        break missingId;
      }

      id = R.id.etMap2;
      EditTextWithClear etMap2 = ViewBindings.findChildViewById(rootView, id);
      if (etMap2 == null) {
        break missingId;
      }

      id = R.id.etPp;
      EditTextWithClear etPp = ViewBindings.findChildViewById(rootView, id);
      if (etPp == null) {
        break missingId;
      }

      id = R.id.etSp;
      EditTextWithClear etSp = ViewBindings.findChildViewById(rootView, id);
      if (etSp == null) {
        break missingId;
      }

      return new MapCalcLayoutBinding((LinearLayout) rootView, etDp, etMap1, etMap2, etPp, etSp);
    }
    // getResourceName gives the package-qualified form, so an absent etDp produces a message
    // ending in :id/etDp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
