/*
 * Binds meld_calc_layout to a LinearLayout root holding four EditTextWithClear fields (bilirubin,
 * creatinine, inr, meld) and one TextView, transplantationText. Both inflate overloads end in
 * bind, which must find all five views before the private constructor stores them. The fields are
 * final, so a binding stays tied to the tree it was built from.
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

public final class MeldCalcLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithClear bilirubin;

  @NonNull
  public final EditTextWithClear creatinine;

  @NonNull
  public final EditTextWithClear inr;

  @NonNull
  public final EditTextWithClear meld;

  @NonNull
  public final TextView transplantationText;

  private MeldCalcLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithClear bilirubin, @NonNull EditTextWithClear creatinine,
      @NonNull EditTextWithClear inr, @NonNull EditTextWithClear meld,
      @NonNull TextView transplantationText) {
    this.rootView = rootView;
    this.bilirubin = bilirubin;
    this.creatinine = creatinine;
    this.inr = inr;
    this.meld = meld;
    this.transplantationText = transplantationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeldCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeldCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, the code adds the root itself,
    // so parent is required in that case.
    View root = inflater.inflate(R.layout.meld_calc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeldCalcLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Five lookups run in a fixed order, and the first null one ends the block with id still
      // naming it. For example, bilirubin present and creatinine absent reports creatinine, even
      // if inr is absent as well.
      id = R.id.bilirubin;
      EditTextWithClear bilirubin = ViewBindings.findChildViewById(rootView, id);
      if (bilirubin == null) {
        break missingId;
      }

      id = R.id.creatinine;
      EditTextWithClear creatinine = ViewBindings.findChildViewById(rootView, id);
      if (creatinine == null) {
        break missingId;
      }

      id = R.id.inr;
      EditTextWithClear inr = ViewBindings.findChildViewById(rootView, id);
      if (inr == null) {
        break missingId;
      }

      id = R.id.meld;
      EditTextWithClear meld = ViewBindings.findChildViewById(rootView, id);
      if (meld == null) {
        break missingId;
      }

      id = R.id.transplantationText;
      // findChildViewById is generic, so the declared TextView type decides the cast. A view with
      // this ID but of an unrelated class fails with ClassCastException at this assignment, not
      // through the missing-view path.
      TextView transplantationText = ViewBindings.findChildViewById(rootView, id);
      if (transplantationText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException from this cast.
      return new MeldCalcLayoutBinding((LinearLayout) rootView, bilirubin, creatinine, inr, meld,
          transplantationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
