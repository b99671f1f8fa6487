/*
 * Binds the drug_page_fragment layout, whose LinearLayout root must contain a ListView with id
 * listViewDrugs. inflate builds the tree and passes it to bind, which looks the list up and throws
 * if it is absent, so a returned binding always holds both views.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draralia.drwidget_calcmed.R;

public final class DrugPageFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listViewDrugs;

  private DrugPageFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listViewDrugs) {
    this.rootView = rootView;
    this.listViewDrugs = listViewDrugs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps the return value the layout root, while
    // still letting parent shape its layout params.
    View root = inflater.inflate(R.layout.drug_page_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugPageFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.listViewDrugs;
      ListView listViewDrugs = ViewBindings.findChildViewById(rootView, id);
      if (listViewDrugs == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the layout root is not a LinearLayout.
      return new DrugPageFragmentBinding((LinearLayout) rootView, listViewDrugs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
