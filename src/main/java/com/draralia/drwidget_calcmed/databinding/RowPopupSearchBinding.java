/*
 * Binds one popup search row from row_popup_search. bind finds the dose and drug name texts and
 * the more-drugs icon, and uses the root layout itself as the tappable group button. inflate only
 * builds the view tree and passes it to bind.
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

public final class RowPopupSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dose;

  @NonNull
  public final TextView drugName;

  /**
   * The same object as the root; bind casts the root, so listeners set here act on the whole row.
   */
  @NonNull
  public final LinearLayout groupNameBtn;

  @NonNull
  public final ImageView moreDrug;

  private RowPopupSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView dose,
      @NonNull TextView drugName, @NonNull LinearLayout groupNameBtn,
      @NonNull ImageView moreDrug) {
    this.rootView = rootView;
    this.dose = dose;
    this.drugName = drugName;
    this.groupNameBtn = groupNameBtn;
    this.moreDrug = moreDrug;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPopupSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPopupSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached so parent only shapes layout parameters; addView below attaches the
    // row, which fails if parent is null.
    View root = inflater.inflate(R.layout.row_popup_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPopupSearchBinding bind(@NonNull View rootView) {
    int id;
    // id follows each search, so a break names the first missing view. The root cast below needs
    // no id because it cannot be missing.
    missingId: {
      id = R.id.dose;
      TextView dose = ViewBindings.findChildViewById(rootView, id);
      if (dose == null) {
        break missingId;
      }

      id = R.id.drugName;
      TextView drugName = ViewBindings.findChildViewById(rootView, id);
      if (drugName == null) {
        break missingId;
      }

      LinearLayout groupNameBtn = (LinearLayout) rootView;

      // The id is more_drug while the field is moreDrug, so error text shows more_drug.
      id = R.id.more_drug;
      ImageView moreDrug = ViewBindings.findChildViewById(rootView, id);
      if (moreDrug == null) {
        break missingId;
      }

      return new RowPopupSearchBinding((LinearLayout) rootView, dose, drugName, groupNameBtn,
          moreDrug);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
