/*
 * Binds one chrono calculator row from row_chrono_calc_page: inflate builds the tree and hands it
 * to bind, which finds five child views and stores them with the root. Callers then read the
 * public fields to fill or wire up the row, and they add getRoot's LinearLayout to a container.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draralia.drwidget_calcmed.R;

public final class RowChronoCalcPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView calcImageChrono;

  @NonNull
  public final TextView groupName;

  /**
   * Unlike the calculator row, this button is a RelativeLayout found among the children, not the
   * root itself.
   */
  @NonNull
  public final RelativeLayout groupNameBtn;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final TextView sectionName;

  private RowChronoCalcPageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView calcImageChrono, @NonNull TextView groupName,
      @NonNull RelativeLayout groupNameBtn, @NonNull ImageView infoButton,
      @NonNull TextView sectionName) {
    this.rootView = rootView;
    this.calcImageChrono = calcImageChrono;
    this.groupName = groupName;
    this.groupNameBtn = groupNameBtn;
    this.infoButton = infoButton;
    this.sectionName = sectionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChronoCalcPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChronoCalcPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so parent only supplies layout parameters; when
    // attachToParent is true, addView below attaches it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.row_chrono_calc_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChronoCalcPageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null. For example, if both groupName
    // and sectionName are absent, the exception names groupName, because it is checked first.
    missingId: {
      id = R.id.calcImageChrono;
      ImageView calcImageChrono = ViewBindings.findChildViewById(rootView, id);
      if (calcImageChrono == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.groupNameBtn;
      RelativeLayout groupNameBtn = ViewBindings.findChildViewById(rootView, id);
      if (groupNameBtn == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.sectionName;
      TextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new RowChronoCalcPageBinding((LinearLayout) rootView, calcImageChrono, groupName,
          groupNameBtn, infoButton, sectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
