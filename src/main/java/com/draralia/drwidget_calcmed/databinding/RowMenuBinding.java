/*
 * Binds one menu row from row_menu, holding a separator view and a text view under a root
 * LinearLayout. inflate builds the row and bind checks that both children exist.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draralia.drwidget_calcmed.R;

public final class RowMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View menuRowSeparator;

  @NonNull
  public final TextView text1;

  private RowMenuBinding(@NonNull LinearLayout rootView, @NonNull View menuRowSeparator,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.menuRowSeparator = menuRowSeparator;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached and added to parent only when attachToParent is true; that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menuRowSeparator;
      View menuRowSeparator = ViewBindings.findChildViewById(rootView, id);
      if (menuRowSeparator == null) {
        break missingId;
      }

      // The text view uses the platform id android.R.id.text1, not an app id, so a missing view is
      // reported as android:id/text1.
      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new RowMenuBinding((LinearLayout) rootView, menuRowSeparator, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
