/*
 * Gives named, typed access to the required views of ideal_body_mass_calc_layout. An inflate
 * overload inflates that layout, bind finds each child by resource id in a fixed order, and the
 * private constructor stores the results in final fields. If the layout lacks any of the 17 ids,
 * bind throws and names the first absent one, so a built instance always has every field set.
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

public final class IdealBodyMassCalcLayoutBinding implements ViewBinding {
  /**
   * Stored as LinearLayout after bind's cast and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView above150Formula;

  @NonNull
  public final TextView chestCircumstanceInfo;

  @NonNull
  public final EditTextWithClear etAge;

  @NonNull
  public final TableRow etAgeRow;

  @NonNull
  public final EditTextWithClear etChestCircumference;

  @NonNull
  public final EditTextWithClear etHeight;

  @NonNull
  public final EditTextWithClear etResult;

  @NonNull
  public final EditTextWithClear etWeight;

  @NonNull
  public final TableRow etWeightRow;

  @NonNull
  public final TextView idealWeightInfo;

  @NonNull
  public final TableRow physiqueRow;

  @NonNull
  public final TableRow physiqueRowTitle;

  /**
   * Three Spinners are bound here, this one plus sMethod and sSex; none gets an adapter or
   * listener from this class.
   */
  @NonNull
  public final Spinner physiqueSpinner;

  @NonNull
  public final Spinner sMethod;

  @NonNull
  public final Spinner sSex;

  @NonNull
  public final TableRow trChestCircumference;

  @NonNull
  public final TableRow trHeight;

  /**
   * Reached only from bind, after every argument has been checked for null.
   */
  private IdealBodyMassCalcLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView above150Formula, @NonNull TextView chestCircumstanceInfo,
      @NonNull EditTextWithClear etAge, @NonNull TableRow etAgeRow,
      @NonNull EditTextWithClear etChestCircumference, @NonNull EditTextWithClear etHeight,
      @NonNull EditTextWithClear etResult, @NonNull EditTextWithClear etWeight,
      @NonNull TableRow etWeightRow, @NonNull TextView idealWeightInfo,
      @NonNull TableRow physiqueRow, @NonNull TableRow physiqueRowTitle,
      @NonNull Spinner physiqueSpinner, @NonNull Spinner sMethod, @NonNull Spinner sSex,
      @NonNull TableRow trChestCircumference, @NonNull TableRow trHeight) {
    this.rootView = rootView;
    this.above150Formula = above150Formula;
    this.chestCircumstanceInfo = chestCircumstanceInfo;
    this.etAge = etAge;
    this.etAgeRow = etAgeRow;
    this.etChestCircumference = etChestCircumference;
    this.etHeight = etHeight;
    this.etResult = etResult;
    this.etWeight = etWeight;
    this.etWeightRow = etWeightRow;
    this.idealWeightInfo = idealWeightInfo;
    this.physiqueRow = physiqueRow;
    this.physiqueRowTitle = physiqueRowTitle;
    this.physiqueSpinner = physiqueSpinner;
    this.sMethod = sMethod;
    this.sSex = sSex;
    this.trChestCircumference = trChestCircumference;
    this.trHeight = trHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object that was handed to bind, so its parent is whatever inflate or the caller
    // attached it to.
    return rootView;
  }

  @NonNull
  public static IdealBodyMassCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdealBodyMassCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach the view, because it would then return the parent instead of
    // the root that bind needs; the parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.ideal_body_mass_calc_layout, parent, false);
    // Callers passing true must also pass a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdealBodyMassCalcLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Every failed lookup breaks out to the error path after the block, with id already set to
    // that view's resource id.
    missingId: {
      id = R.id.above150Formula;
      // Null here means no descendant of rootView has this id; a match of another class throws
      // ClassCastException at this assignment instead.
      TextView above150Formula = ViewBindings.findChildViewById(rootView, id);
      if (above150Formula == null) {
        break missingId;
      }

      id = R.id.chestCircumstanceInfo;
      TextView chestCircumstanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (chestCircumstanceInfo == null) {
        break missingId;
      }

      id = R.id.etAge;
      EditTextWithClear etAge = ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.etAgeRow;
      TableRow etAgeRow = ViewBindings.findChildViewById(rootView, id);
      if (etAgeRow == null) {
        break missingId;
      }

      id = R.id.etChestCircumference;
      EditTextWithClear etChestCircumference = ViewBindings.findChildViewById(rootView, id);
      if (etChestCircumference == null) {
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

      id = R.id.etWeightRow;
      TableRow etWeightRow = ViewBindings.findChildViewById(rootView, id);
      if (etWeightRow == null) {
        break missingId;
      }

      id = R.id.idealWeightInfo;
      TextView idealWeightInfo = ViewBindings.findChildViewById(rootView, id);
      if (idealWeightInfo == null) {
        break missingId;
      }

      id = R.id.physiqueRow;
      TableRow physiqueRow = ViewBindings.findChildViewById(rootView, id);
      if (physiqueRow == null) {
        break missingId;
      }

      id = R.id.physiqueRowTitle;
      TableRow physiqueRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (physiqueRowTitle == null) {
        break missingId;
      }

      id = R.id.physiqueSpinner;
      Spinner physiqueSpinner = ViewBindings.findChildViewById(rootView, id);
      if (physiqueSpinner == null) {
        break missingId;
      }

      // sMethod and sSex follow physiqueSpinner, so when several Spinners are absent,
      // physiqueSpinner is the one reported.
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

      id = R.id.trChestCircumference;
      TableRow trChestCircumference = ViewBindings.findChildViewById(rootView, id);
      if (trChestCircumference == null) {
        break missingId;
      }

      // Final check before construction; the order of these steps decides only which missing id is
      // reported, while the constructor call below fixes the argument order.
      id = R.id.trHeight;
      TableRow trHeight = ViewBindings.findChildViewById(rootView, id);
      if (trHeight == null) {
        break missingId;
      }

      // Casting to LinearLayout ties this binding to a layout whose root element is a
      // LinearLayout; any other root throws ClassCastException here.
      return new IdealBodyMassCalcLayoutBinding((LinearLayout) rootView, above150Formula,
          chestCircumstanceInfo, etAge, etAgeRow, etChestCircumference, etHeight, etResult,
          etWeight, etWeightRow, idealWeightInfo, physiqueRow, physiqueRowTitle, physiqueSpinner,
          sMethod, sSex, trChestCircumference, trHeight);
    }
    // id holds the first missing view in lookup order, so if etAge and trHeight are both absent
    // only etAge is named; getResourceName gives the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown out of bind and therefore out of either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
