/*
 * Binds one group search row from row_group_search_page. inflate builds the tree and delegates to
 * bind. bind finds seven child views, including a nested row layout and a more-drugs icon, and
 * keeps them with the root LinearLayout returned by getRoot. A missing view stops binding with an
 * exception naming its resource id.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draralia.drwidget_calcmed.R;

public final class RowGroupSearchPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final LinearLayout groupNameBtn;

  @NonNull
  public final TextView inn;

  /**
   * A nested LinearLayout child, distinct from both the root and groupNameBtn.
   */
  @NonNull
  public final LinearLayout llRow;

  /**
   * Filled from the id more_drug, so a missing icon is reported as more_drug, not moreDrug.
   */
  @NonNull
  public final ImageView moreDrug;

  @NonNull
  public final TextView sectionName;

  private RowGroupSearchPageBinding(@NonNull LinearLayout rootView, @NonNull TextView company,
      @NonNull TextView groupName, @NonNull LinearLayout groupNameBtn, @NonNull TextView inn,
      @NonNull LinearLayout llRow, @NonNull ImageView moreDrug, @NonNull TextView sectionName) {
    this.rootView = rootView;
    this.company = company;
    this.groupName = groupName;
    this.groupNameBtn = groupNameBtn;
    this.inn = inn;
    this.llRow = llRow;
    this.moreDrug = moreDrug;
    this.sectionName = sectionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGroupSearchPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGroupSearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached and attached afterwards only when asked, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.row_group_search_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGroupSearchPageBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so leaving the block by break carries the id of the first
    // view not found. A successful pass returns from inside the block, and the throw is skipped.
    missingId: {
      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.groupNameBtn;
      LinearLayout groupNameBtn = ViewBindings.findChildViewById(rootView, id);
      if (groupNameBtn == null) {
        break missingId;
      }

      id = R.id.inn;
      TextView inn = ViewBindings.findChildViewById(rootView, id);
      if (inn == null) {
        break missingId;
      }

      id = R.id.llRow;
      LinearLayout llRow = ViewBindings.findChildViewById(rootView, id);
      if (llRow == null) {
        break missingId;
      }

      id = R.id.more_drug;
      ImageView moreDrug = ViewBindings.findChildViewById(rootView, id);
      if (moreDrug == null) {
        break missingId;
      }

      id = R.id.sectionName;
      TextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      // The root is cast, not searched, because findChildViewById looks only below it; a
      // non-LinearLayout root throws ClassCastException.
      return new RowGroupSearchPageBinding((LinearLayout) rootView, company, groupName,
          groupNameBtn, inn, llRow, moreDrug, sectionName);
    }
    // getResourceName turns the int id into a package:type/entry string, such as
    // com.draralia.drwidget_calcmed:id/llRow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
