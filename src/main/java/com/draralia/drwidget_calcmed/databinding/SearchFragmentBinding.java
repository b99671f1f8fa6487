/*
 * Binds the search screen from search_fragment. The screen has a search bar with a text field and
 * search and hide buttons, plus two ListViews for groups and prompts, all under one root
 * LinearLayout. inflate builds the tree and delegates to bind, which finds six children and also
 * exposes the root a second time as body.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draralia.drwidget_calcmed.R;

public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView and getRoot; bind casts the root to fill it.
   */
  @NonNull
  public final LinearLayout body;

  @NonNull
  public final ImageButton hideBtn;

  @NonNull
  public final ListView listViewGroups;

  @NonNull
  public final ListView listViewPrompts;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final ImageButton searchBtn;

  @NonNull
  public final EditText textEdit;

  private SearchFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout body,
      @NonNull ImageButton hideBtn, @NonNull ListView listViewGroups,
      @NonNull ListView listViewPrompts, @NonNull LinearLayout searchBar,
      @NonNull ImageButton searchBtn, @NonNull EditText textEdit) {
    this.rootView = rootView;
    this.body = body;
    this.hideBtn = hideBtn;
    this.listViewGroups = listViewGroups;
    this.listViewPrompts = listViewPrompts;
    this.searchBar = searchBar;
    this.searchBtn = searchBtn;
    this.textEdit = textEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout parameters; attachToParent true makes
    // addView below attach it and requires a non-null parent.
    View root = inflater.inflate(R.layout.search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that isn't a LinearLayout throws
      // ClassCastException before any child is checked.
      LinearLayout body = (LinearLayout) rootView;

      // From here each step sets id before searching, so a break leaves id on the first missing
      // child.
      id = R.id.hideBtn;
      ImageButton hideBtn = ViewBindings.findChildViewById(rootView, id);
      if (hideBtn == null) {
        break missingId;
      }

      id = R.id.listViewGroups;
      ListView listViewGroups = ViewBindings.findChildViewById(rootView, id);
      if (listViewGroups == null) {
        break missingId;
      }

      // The two lists are found separately; if both are missing, the error names listViewGroups,
      // which is checked first.
      id = R.id.listViewPrompts;
      ListView listViewPrompts = ViewBindings.findChildViewById(rootView, id);
      if (listViewPrompts == null) {
        break missingId;
      }

      id = R.id.searchBar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      ImageButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.textEdit;
      EditText textEdit = ViewBindings.findChildViewById(rootView, id);
      if (textEdit == null) {
        break missingId;
      }

      // rootView and body receive the same object here.
      return new SearchFragmentBinding((LinearLayout) rootView, body, hideBtn, listViewGroups,
          listViewPrompts, searchBar, searchBtn, textEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
