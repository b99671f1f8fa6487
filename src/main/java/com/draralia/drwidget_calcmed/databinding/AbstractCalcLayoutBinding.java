/*
 * Binds the abstract_calc_layout resource, whose root is a ScrollView, to five child views found
 * by id plus the root itself. inflate builds the tree and defers to bind. bind looks the children
 * up in order, stops with a NullPointerException naming the first absent id, and otherwise passes
 * everything to the private constructor. calcContentParent and shortcutBtn are held as
 * LinearLayout, cbShort as a CheckBox, and cbShortText and tvTitle as TextView.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draralia.drwidget_calcmed.R;

public final class AbstractCalcLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout calcContentParent;

  @NonNull
  public final CheckBox cbShort;

  @NonNull
  public final TextView cbShortText;

  /**
   * scrollView is not a child view: bind fills it with the root, so this field and getRoot()
   * return the same ScrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout shortcutBtn;

  @NonNull
  public final TextView tvTitle;

  private AbstractCalcLayoutBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout calcContentParent, @NonNull CheckBox cbShort,
      @NonNull TextView cbShortText, @NonNull ScrollView scrollView,
      @NonNull LinearLayout shortcutBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.calcContentParent = calcContentParent;
    this.cbShort = cbShort;
    this.cbShortText = cbShortText;
    this.scrollView = scrollView;
    this.shortcutBtn = shortcutBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AbstractCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbstractCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attachToRoot stays false so the returned root is the layout's
    // ScrollView, and addView below attaches it only on request.
    View root = inflater.inflate(R.layout.abstract_calc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbstractCalcLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ids calc_content_parent and shortcut_btn are written with underscores while
      // their fields use camel case, so searching for one name will not find the other.
      id = R.id.calc_content_parent;
      LinearLayout calcContentParent = ViewBindings.findChildViewById(rootView, id);
      if (calcContentParent == null) {
        break missingId;
      }

      id = R.id.cbShort;
      CheckBox cbShort = ViewBindings.findChildViewById(rootView, id);
      if (cbShort == null) {
        break missingId;
      }

      id = R.id.cbShortText;
      TextView cbShortText = ViewBindings.findChildViewById(rootView, id);
      if (cbShortText == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps R.id.cbShortText; no break follows before id is
      // reassigned, so the error message is never affected. The cast throws ClassCastException for
      // a non-ScrollView root before shortcut_btn and tvTitle are looked up.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.shortcut_btn;
      LinearLayout shortcutBtn = ViewBindings.findChildViewById(rootView, id);
      if (shortcutBtn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Because rootView is passed twice, once as the root and once as scrollView, both
      // constructor arguments refer to the same object.
      return new AbstractCalcLayoutBinding((ScrollView) rootView, calcContentParent, cbShort,
          cbShortText, scrollView, shortcutBtn, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
