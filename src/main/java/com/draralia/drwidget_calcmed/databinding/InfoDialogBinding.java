/*
 * Wraps the info_dialog layout so callers reach its two text views and its button as typed fields
 * instead of looking them up by id each time. Callers either call inflate, which builds the layout
 * and hands the new root to bind, or call bind directly on a view that is already inflated. Both
 * paths end in the private constructor, so an instance exists only when all three views were
 * found. A missing view stops bind with a NullPointerException naming the first absent id.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draralia.drwidget_calcmed.R;

public final class InfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView textView1;

  private InfoDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView alertView,
      @NonNull Button okButton, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.alertView = alertView;
    this.okButton = okButton;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container to build layout params for the root from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the root is added below only on request; passing
    // true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this block leaves id holding the id
    // of the view that was not found.
    missingId: {
      id = R.id.alert_view;
      TextView alertView = ViewBindings.findChildViewById(rootView, id);
      if (alertView == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException even when every child was found.
      return new InfoDialogBinding((LinearLayout) rootView, alertView, okButton, textView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
