/*
 * Binds the about_layout resource, whose root is a ScrollView, to its one required child, the
 * TextView tvAppVer. inflate creates the view tree and passes its root to bind. bind looks up
 * tvAppVer by id and throws NullPointerException naming that id if it is absent; otherwise it
 * wraps the root and the TextView in a new instance.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draralia.drwidget_calcmed.R;

public final class AboutLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvAppVer;

  private AboutLayoutBinding(@NonNull ScrollView rootView, @NonNull TextView tvAppVer) {
    this.rootView = rootView;
    this.tvAppVer = tvAppVer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.about_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvAppVer;
      TextView tvAppVer = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a ScrollView.
      return new AboutLayoutBinding((ScrollView) rootView, tvAppVer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
