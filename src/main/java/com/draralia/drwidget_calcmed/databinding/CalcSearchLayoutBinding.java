/*
 * Binds the calc_search_layout tree, a LinearLayout root holding a ListView and an EditText, to
 * two final fields. Callers inflate it or pass an existing tree to bind; bind finds both children
 * by ID, list first and then query, and throws NullPointerException naming the first one absent.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draralia.drwidget_calcmed.R;

public final class CalcSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listViewPrompts;

  /**
   * The query field is a plain android.widget.EditText, not an EditTextWithClear, so only standard
   * EditText methods apply.
   */
  @NonNull
  public final EditText query;

  private CalcSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listViewPrompts, @NonNull EditText query) {
    this.rootView = rootView;
    this.listViewPrompts = listViewPrompts;
    this.query = query;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalcSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalcSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calc_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalcSearchLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.listViewPrompts;
      ListView listViewPrompts = ViewBindings.findChildViewById(rootView, id);
      if (listViewPrompts == null) {
        break missingId;
      }

      id = R.id.query;
      EditText query = ViewBindings.findChildViewById(rootView, id);
      if (query == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; rootView must be a LinearLayout or the cast throws
      // ClassCastException.
      return new CalcSearchLayoutBinding((LinearLayout) rootView, listViewPrompts, query);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
