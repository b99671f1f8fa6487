/*
 * Gives typed access to nine views of the predicted_height_calc_layout resource, with a
 * LinearLayout as the root. The inflate overloads create the tree and pass its root to bind. bind
 * checks each id in turn and builds the instance through the private constructor only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing view.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.libedittextwithclear.EditTextWithClear;
import com.draralia.drwidget_calcmed.R;

public final class PredictedHeightCalcLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TextView04;

  @NonNull
  public final EditTextWithClear etResult;

  @NonNull
  public final EditTextWithClear fatherHeight;

  @NonNull
  public final TableRow fatherHeightRow;

  @NonNull
  public final EditTextWithClear motherHeight;

  @NonNull
  public final TableRow motherHeightRow;

  @NonNull
  public final Spinner sMethod;

  @NonNull
  public final Spinner sSex;

  @NonNull
  public final TableRow sexRow;

  private PredictedHeightCalcLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TextView04, @NonNull EditTextWithClear etResult,
      @NonNull EditTextWithClear fatherHeight, @NonNull TableRow fatherHeightRow,
      @NonNull EditTextWithClear motherHeight, @NonNull TableRow motherHeightRow,
      @NonNull Spinner sMethod, @NonNull Spinner sSex, @NonNull TableRow sexRow) {
    this.rootView = rootView;
    this.TextView04 = TextView04;
    this.etResult = etResult;
    this.fatherHeight = fatherHeight;
    this.fatherHeightRow = fatherHeightRow;
    this.motherHeight = motherHeight;
    this.motherHeightRow = motherHeightRow;
    this.sMethod = sMethod;
    this.sSex = sSex;
    this.sexRow = sexRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PredictedHeightCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PredictedHeightCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the LayoutParams type for the root, but false stops the inflater from
    // attaching it, so the layout's own root is what gets bound. The addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.predicted_height_calc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PredictedHeightCalcLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block to the error code below, skipping construction.
    // id keeps the value of the lookup that failed.
    missingId: {
      id = R.id.TextView04;
      TextView TextView04 = ViewBindings.findChildViewById(rootView, id);
      if (TextView04 == null) {
        break missingId;
      }

      id = R.id.etResult;
      EditTextWithClear etResult = ViewBindings.findChildViewById(rootView, id);
      if (etResult == null) {
        break missingId;
      }

      id = R.id.fatherHeight;
      EditTextWithClear fatherHeight = ViewBindings.findChildViewById(rootView, id);
      if (fatherHeight == null) {
        break missingId;
      }

      id = R.id.fatherHeightRow;
      TableRow fatherHeightRow = ViewBindings.findChildViewById(rootView, id);
      if (fatherHeightRow == null) {
        break missingId;
      }

      id = R.id.motherHeight;
      EditTextWithClear motherHeight = ViewBindings.findChildViewById(rootView, id);
      if (motherHeight == null) {
        break missingId;
      }

      id = R.id.motherHeightRow;
      TableRow motherHeightRow = ViewBindings.findChildViewById(rootView, id);
      if (motherHeightRow == null) {
        break missingId;
      }

      id = R.id.sMethod;
      Spinner sMethod = ViewBindings.findChildViewById(rootView, id);
      if (sMethod == null) {
        break missingId;
      }

      id = R.id.sSex;
      Spinner sSex = ViewBindings.findChildViewById(rootView, id);
      if (sSex == null) {
        break missingId;
      }

      // Last lookup in the sequence. If only sexRow is missing, the exception is raised with id
      // still equal to R.id.sexRow.
      id = R.id.sexRow;
      TableRow sexRow = ViewBindings.findChildViewById(rootView, id);
      if (sexRow == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The cast fails if the layout's root is not a
      // LinearLayout.
      return new PredictedHeightCalcLayoutBinding((LinearLayout) rootView, TextView04, etResult,
          fatherHeight, fatherHeightRow, motherHeight, motherHeightRow, sMethod, sSex, sexRow);
    }
    // Looks up the resource name of the failing id so the thrown message names the view. In the
    // sexRow case above, the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
