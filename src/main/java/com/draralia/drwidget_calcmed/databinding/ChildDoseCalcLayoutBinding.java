/*
 * Binds the child_dose_calc_layout views, whose root is a TableLayout, to typed fields: five
 * EditTextWithClear fields, a Spinner named sMethod, three TableRows and a TextView named
 * tvAgeUnit. Instances come only from bind, reached directly or through the inflate overloads.
 * bind refuses to construct one unless all ten children are present. The fields are final and set
 * once, so a binding always points at the view tree it was created from.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.libedittextwithclear.EditTextWithClear;
import com.draralia.drwidget_calcmed.R;

public final class ChildDoseCalcLayoutBinding implements ViewBinding {
  /**
   * Typed TableLayout because bind casts this layout's root to a table, and getRoot returns it as
   * such.
   */
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final EditTextWithClear etAge;

  @NonNull
  public final EditTextWithClear etDose;

  @NonNull
  public final EditTextWithClear etHeight;

  @NonNull
  public final EditTextWithClear etResult;

  @NonNull
  public final EditTextWithClear etWeight;

  @NonNull
  public final Spinner sMethod;

  @NonNull
  public final TableRow trAge;

  @NonNull
  public final TableRow trHeight;

  @NonNull
  public final TableRow trWeight;

  @NonNull
  public final TextView tvAgeUnit;

  private ChildDoseCalcLayoutBinding(@NonNull TableLayout rootView, @NonNull EditTextWithClear etAge,
      @NonNull EditTextWithClear etDose, @NonNull EditTextWithClear etHeight,
      @NonNull EditTextWithClear etResult, @NonNull EditTextWithClear etWeight,
      @NonNull Spinner sMethod, @NonNull TableRow trAge, @NonNull TableRow trHeight,
      @NonNull TableRow trWeight, @NonNull TextView tvAgeUnit) {
    this.rootView = rootView;
    this.etAge = etAge;
    this.etDose = etDose;
    this.etHeight = etHeight;
    this.etResult = etResult;
    this.etWeight = etWeight;
    this.sMethod = sMethod;
    this.trAge = trAge;
    this.trHeight = trHeight;
    this.trWeight = trWeight;
    this.tvAgeUnit = tvAgeUnit;
  }

  /**
   * Narrows ViewBinding.getRoot to TableLayout, so table-specific methods are available without a
   * cast.
   */
  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildDoseCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildDoseCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the table itself rather than the parent, which the
    // cast in bind depends on.
    View root = inflater.inflate(R.layout.child_dose_calc_layout, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildDoseCalcLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Later ids are skipped after any failure, so a layout lacking several views reports them
      // one at a time.
      id = R.id.etAge;
      EditTextWithClear etAge = ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.etDose;
      EditTextWithClear etDose = ViewBindings.findChildViewById(rootView, id);
      if (etDose == null) {
        break missingId;
      }

      id = R.id.etHeight;
      EditTextWithClear etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.etResult;
      EditTextWithClear etResult = ViewBindings.findChildViewById(rootView, id);
      if (etResult == null) {
        break missingId;
      }

      id = R.id.etWeight;
      EditTextWithClear etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.sMethod;
      Spinner sMethod = ViewBindings.findChildViewById(rootView, id);
      if (sMethod == null) {
        break missingId;
      }

      // The TableRows are required views as well; bind throws if the layout lacks trAge, trHeight
      // or trWeight.
      id = R.id.trAge;
      TableRow trAge = ViewBindings.findChildViewById(rootView, id);
      if (trAge == null) {
        break missingId;
      }

      id = R.id.trHeight;
      TableRow trHeight = ViewBindings.findChildViewById(rootView, id);
      if (trHeight == null) {
        break missingId;
      }

      id = R.id.trWeight;
      TableRow trWeight = ViewBindings.findChildViewById(rootView, id);
      if (trWeight == null) {
        break missingId;
      }

      id = R.id.tvAgeUnit;
      TextView tvAgeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeUnit == null) {
        break missingId;
      }

      // If rootView is not a TableLayout this cast throws ClassCastException, after all lookups
      // have already passed.
      return new ChildDoseCalcLayoutBinding((TableLayout) rootView, etAge, etDose, etHeight,
          etResult, etWeight, sMethod, trAge, trHeight, trWeight, tvAgeUnit);
    }
    // For example, with etWeight absent, id holds R.id.etWeight and the message names it; sMethod
    // and the rows are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
