/*
 * Binds the peak_systolic_velocity_layout resource, rooted at a LinearLayout, to four
 * EditTextWithClear inputs and two TextViews. inflate builds the tree and delegates to bind. bind
 * resolves the six IDs in a fixed order and either constructs the binding or throws naming the
 * first ID it could not find. The constructor is private, so bind is the only path to an instance
 * and every field is non-null.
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

import com.weldanor.libedittextwithclear.EditTextWithClear;
import com.draralia.drwidget_calcmed.R;

public final class PeakSystolicVelocityLayoutBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithClear etAge;

  @NonNull
  public final EditTextWithClear etMedian;

  @NonNull
  public final EditTextWithClear etMultiplesOfMedian;

  @NonNull
  public final EditTextWithClear etPeak;

  /**
   * Declared as a TextView, so bind accepts any TextView subclass under this ID, while a view of
   * an unrelated class would fail with ClassCastException.
   */
  @NonNull
  public final TextView sAge;

  @NonNull
  public final TextView sPeak;

  private PeakSystolicVelocityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithClear etAge, @NonNull EditTextWithClear etMedian,
      @NonNull EditTextWithClear etMultiplesOfMedian, @NonNull EditTextWithClear etPeak,
      @NonNull TextView sAge, @NonNull TextView sPeak) {
    this.rootView = rootView;
    this.etAge = etAge;
    this.etMedian = etMedian;
    this.etMultiplesOfMedian = etMultiplesOfMedian;
    this.etPeak = etPeak;
    this.sAge = sAge;
    this.sPeak = sPeak;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeakSystolicVelocityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeakSystolicVelocityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the layout's root; a non-null parent only
    // determines the layout parameter type.
    View root = inflater.inflate(R.layout.peak_systolic_velocity_layout, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent is not supported, since addView is
      // called on parent directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root, which the constructor call casts to.
   */
  @NonNull
  public static PeakSystolicVelocityLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id is updated before each search, so any break reaches the throw with the ID that failed.
    missingId: {
      id = R.id.etAge;
      EditTextWithClear etAge = ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.etMedian;
      EditTextWithClear etMedian = ViewBindings.findChildViewById(rootView, id);
      if (etMedian == null) {
        break missingId;
      }

      id = R.id.etMultiplesOfMedian;
      EditTextWithClear etMultiplesOfMedian = ViewBindings.findChildViewById(rootView, id);
      if (etMultiplesOfMedian == null) {
        break missingId;
      }

      id = R.id.etPeak;
      EditTextWithClear etPeak = ViewBindings.findChildViewById(rootView, id);
      if (etPeak == null) {
        break missingId;
      }

      id = R.id.sAge;
      TextView sAge = ViewBindings.findChildViewById(rootView, id);
      if (sAge == null) {
        break missingId;
      }

      id = R.id.sPeak;
      TextView sPeak = ViewBindings.findChildViewById(rootView, id);
      if (sPeak == null) {
        break missingId;
      }

      // All six lookups succeeded; the four EditTextWithClear arguments are positional and must
      // follow the constructor's parameter order.
      return new PeakSystolicVelocityLayoutBinding((LinearLayout) rootView, etAge, etMedian,
          etMultiplesOfMedian, etPeak, sAge, sPeak);
    }
    // Example: a missing etMedian leaves id as R.id.etMedian, and the message ends in
    // package:id/etMedian.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
