/*
 * Binds one search prompt row from row_search_prompt_page, holding only the result name text under
 * a root LinearLayout.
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

public final class RowSearchPromptPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resultName;

  private RowSearchPromptPageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView resultName) {
    this.rootView = rootView;
    this.resultName = resultName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchPromptPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchPromptPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached and added by hand; attachToParent true with a null parent
    // fails.
    View root = inflater.inflate(R.layout.row_search_prompt_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchPromptPageBinding bind(@NonNull View rootView) {
    // With a single required view, a plain if replaces the labeled block used for several lookups.
    int id = R.id.resultName;
    TextView resultName = ViewBindings.findChildViewById(rootView, id);
    if (resultName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a LinearLayout throws ClassCastException here.
    return new RowSearchPromptPageBinding((LinearLayout) rootView, resultName);
  }
}
