/*
 * Holds typed references into the view tree of R.layout.basdai_calc_layout, whose root is a
 * LinearLayout. The references are six Spinner fields, six TextView fields numbered 1 to 6 like
 * the Spinners, a result TextView and an info TextView. inflate builds the tree and passes its
 * root to bind, which looks up every child by ID and constructs the binding only when all are
 * found.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draralia.drwidget_calcmed.R;

public final class BasdaiCalcLayoutBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so this binding needs a tree with a LinearLayout
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner BasdaiA1;

  @NonNull
  public final Spinner BasdaiA2;

  @NonNull
  public final Spinner BasdaiA3;

  @NonNull
  public final Spinner BasdaiA4;

  @NonNull
  public final Spinner BasdaiA5;

  @NonNull
  public final Spinner BasdaiA6;

  /**
   * These names differ from their IDs: BasdaiQ1 to BasdaiQ6 are bound from R.id.Basdai_Q1 to
   * R.id.Basdai_Q6, with the underscore dropped.
   */
  @NonNull
  public final TextView BasdaiQ1;

  @NonNull
  public final TextView BasdaiQ2;

  @NonNull
  public final TextView BasdaiQ3;

  @NonNull
  public final TextView BasdaiQ4;

  @NonNull
  public final TextView BasdaiQ5;

  @NonNull
  public final TextView BasdaiQ6;

  /**
   * Bound from R.id.result_basdai, so search the layout for result_basdai, not resultBasdai.
   */
  @NonNull
  public final TextView resultBasdai;

  @NonNull
  public final TextView textViewInfo;

  /**
   * Private, so it is called only from bind, with all fourteen views already checked non-null; the
   * parameters follow the field declaration order.
   */
  private BasdaiCalcLayoutBinding(@NonNull LinearLayout rootView, @NonNull Spinner BasdaiA1,
      @NonNull Spinner BasdaiA2, @NonNull Spinner BasdaiA3, @NonNull Spinner BasdaiA4,
      @NonNull Spinner BasdaiA5, @NonNull Spinner BasdaiA6, @NonNull TextView BasdaiQ1,
      @NonNull TextView BasdaiQ2, @NonNull TextView BasdaiQ3, @NonNull TextView BasdaiQ4,
      @NonNull TextView BasdaiQ5, @NonNull TextView BasdaiQ6, @NonNull TextView resultBasdai,
      @NonNull TextView textViewInfo) {
    this.rootView = rootView;
    this.BasdaiA1 = BasdaiA1;
    this.BasdaiA2 = BasdaiA2;
    this.BasdaiA3 = BasdaiA3;
    this.BasdaiA4 = BasdaiA4;
    this.BasdaiA5 = BasdaiA5;
    this.BasdaiA6 = BasdaiA6;
    this.BasdaiQ1 = BasdaiQ1;
    this.BasdaiQ2 = BasdaiQ2;
    this.BasdaiQ3 = BasdaiQ3;
    this.BasdaiQ4 = BasdaiQ4;
    this.BasdaiQ5 = BasdaiQ5;
    this.BasdaiQ6 = BasdaiQ6;
    this.resultBasdai = resultBasdai;
    this.textViewInfo = textViewInfo;
  }

  /**
   * Returns the LinearLayout given to the constructor, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasdaiCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. Given a parent, the inflater uses it for
   * layout params while addView does the attaching, so the returned root stays the inflated view.
   */
  @NonNull
  public static BasdaiCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.basdai_calc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasdaiCalcLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts with its ID.
    int id;
    // The six Spinner IDs are checked first, then the question labels, then the result and info
    // labels. This order decides which ID is reported when several are missing.
    missingId: {
      id = R.id.BasdaiA1;
      Spinner BasdaiA1 = ViewBindings.findChildViewById(rootView, id);
      if (BasdaiA1 == null) {
        break missingId;
      }

      id = R.id.BasdaiA2;
      Spinner BasdaiA2 = ViewBindings.findChildViewById(rootView, id);
      if (BasdaiA2 == null) {
        break missingId;
      }

      id = R.id.BasdaiA3;
      Spinner BasdaiA3 = ViewBindings.findChildViewById(rootView, id);
      if (BasdaiA3 == null) {
        break missingId;
      }

      id = R.id.BasdaiA4;
      Spinner BasdaiA4 = ViewBindings.findChildViewById(rootView, id);
      if (BasdaiA4 == null) {
        break missingId;
      }

      id = R.id.BasdaiA5;
      Spinner BasdaiA5 = ViewBindings.findChildViewById(rootView, id);
      if (BasdaiA5 == null) {
        break missingId;
      }

      id = R.id.BasdaiA6;
      Spinner BasdaiA6 = ViewBindings.findChildViewById(rootView, id);
      if (BasdaiA6 == null) {
        break missingId;
      }

      // A view found under this ID that is not a TextView fails with ClassCastException at this
      // assignment, not with the missing-view message.
      id = R.id.Basdai_Q1;
      TextView BasdaiQ1 = ViewBindings.findChildViewById(rootView, id);
      if (BasdaiQ1 == null) {
        break missingId;
      }

      id = R.id.Basdai_Q2;
      TextView BasdaiQ2 = ViewBindings.findChildViewById(rootView, id);
      if (BasdaiQ2 == null) {
        break missingId;
      }

      id = R.id.Basdai_Q3;
      TextView BasdaiQ3 = ViewBindings.findChildViewById(rootView, id);
      if (BasdaiQ3 == null) {
        break missingId;
      }

      id = R.id.Basdai_Q4;
      TextView BasdaiQ4 = ViewBindings.findChildViewById(rootView, id);
      if (BasdaiQ4 == null) {
        break missingId;
      }

      id = R.id.Basdai_Q5;
      TextView BasdaiQ5 = ViewBindings.findChildViewById(rootView, id);
      if (BasdaiQ5 == null) {
        break missingId;
      }

      id = R.id.Basdai_Q6;
      TextView BasdaiQ6 = ViewBindings.findChildViewById(rootView, id);
      if (BasdaiQ6 == null) {
        break missingId;
      }

      id = R.id.result_basdai;
      TextView resultBasdai = ViewBindings.findChildViewById(rootView, id);
      if (resultBasdai == null) {
        break missingId;
      }

      id = R.id.textViewInfo;
      TextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; a root that is not a LinearLayout fails
      // on the cast here.
      return new BasdaiCalcLayoutBinding((LinearLayout) rootView, BasdaiA1, BasdaiA2, BasdaiA3,
          BasdaiA4, BasdaiA5, BasdaiA6, BasdaiQ1, BasdaiQ2, BasdaiQ3, BasdaiQ4, BasdaiQ5, BasdaiQ6,
          resultBasdai, textViewInfo);
    }
    // id still holds the ID whose lookup returned null. For example, if all Spinners and the first
    // two question labels were found, it is R.id.Basdai_Q3, which getResourceName renders as
    // package:id/Basdai_Q3 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
