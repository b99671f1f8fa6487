/*
 * Gives the magenta_element layout a typed holder. inflate builds the tree and passes it to bind,
 * which finds the single TextView under the root and hands both to the private constructor, so
 * callers read magentaText as a field instead of searching the tree.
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

public final class MagentaElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView magentaText;

  private MagentaElementBinding(@NonNull LinearLayout rootView, @NonNull TextView magentaText) {
    this.rootView = rootView;
    this.magentaText = magentaText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MagentaElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagentaElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies layout parameters. Attaching is done by addView below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.magenta_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagentaElementBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.magentaText;
      TextView magentaText = ViewBindings.findChildViewById(rootView, id);
      if (magentaText == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, and a root that is not a LinearLayout
      // throws ClassCastException here.
      return new MagentaElementBinding((LinearLayout) rootView, magentaText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
