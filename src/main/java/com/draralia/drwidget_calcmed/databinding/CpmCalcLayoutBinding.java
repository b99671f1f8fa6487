/*
 * Binds the views of the cpm_calc_layout resource to typed, non-null fields. Both inflate
 * overloads end in bind. bind looks up each required child by id in a fixed order. It passes them
 * to the private constructor only when every lookup succeeds. If any view is missing, no binding
 * is returned and a NullPointerException naming the first missing resource is thrown instead.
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

/**
 * Instances come only from bind, because the constructor is private. All fields are final, so a
 * binding always refers to the one view tree it was built from.
 */
public final class CpmCalcLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TextView04;

  @NonNull
  public final TableRow activityRow;

  @NonNull
  public final TableRow activityRowTitle;

  @NonNull
  public final Spinner activitySpinner;

  @NonNull
  public final TextView activityTypeDescr;

  @NonNull
  public final EditTextWithClear etAge;

  @NonNull
  public final EditTextWithClear etHeight;

  /**
   * The row and the etHeight field inside it are separate lookups, and bind requires both.
   */
  @NonNull
  public final TableRow etHeightRow;

  @NonNull
  public final EditTextWithClear etMass;

  @NonNull
  public final EditTextWithClear etResult;

  /**
   * Its view id is output_unit, which is the only case here where the field name differs from the
   * id name.
   */
  @NonNull
  public final Spinner outputUnit;

  @NonNull
  public final Spinner sMethod;

  @NonNull
  public final Spinner sSex;

  /**
   * The constructor stores the references without checks, because bind has already confirmed that
   * none is null.
   */
  private CpmCalcLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView TextView04,
      @NonNull TableRow activityRow, @NonNull TableRow activityRowTitle,
      @NonNull Spinner activitySpinner, @NonNull TextView activityTypeDescr,
      @NonNull EditTextWithClear etAge, @NonNull EditTextWithClear etHeight,
      @NonNull TableRow etHeightRow, @NonNull EditTextWithClear etMass,
      @NonNull EditTextWithClear etResult, @NonNull Spinner outputUnit, @NonNull Spinner sMethod,
      @NonNull Spinner sSex) {
    this.rootView = rootView;
    this.TextView04 = TextView04;
    this.activityRow = activityRow;
    this.activityRowTitle = activityRowTitle;
    this.activitySpinner = activitySpinner;
    this.activityTypeDescr = activityTypeDescr;
    this.etAge = etAge;
    this.etHeight = etHeight;
    this.etHeightRow = etHeightRow;
    this.etMass = etMass;
    this.etResult = etResult;
    this.outputUnit = outputUnit;
    this.sMethod = sMethod;
    this.sSex = sSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpmCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false builds a detached tree, which the caller must add to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpmCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand. This way root is the
    // layout's own root, which bind needs, rather than the parent that an attaching inflate would
    // return.
    View root = inflater.inflate(R.layout.cpm_calc_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpmCalcLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break leaves this block and falls to the error path below, so the only way to reach the
    // return is for every lookup to succeed.
    missingId: {
      // For example, if only etMass is absent, the lookups stop there and id still holds
      // R.id.etMass, so the message names etMass even though later views are never checked.
      id = R.id.TextView04;
      TextView TextView04 = ViewBindings.findChildViewById(rootView, id);
      if (TextView04 == null) {
        break missingId;
      }

      id = R.id.activityRow;
      TableRow activityRow = ViewBindings.findChildViewById(rootView, id);
      if (activityRow == null) {
        break missingId;
      }

      id = R.id.activityRowTitle;
      TableRow activityRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityRowTitle == null) {
        break missingId;
      }

      id = R.id.activitySpinner;
      Spinner activitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (activitySpinner == null) {
        break missingId;
      }

      id = R.id.activityTypeDescr;
      TextView activityTypeDescr = ViewBindings.findChildViewById(rootView, id);
      if (activityTypeDescr == null) {
        break missingId;
      }

      id = R.id.etAge;
      EditTextWithClear etAge = ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.etHeight;
      EditTextWithClear etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.etHeightRow;
      TableRow etHeightRow = ViewBindings.findChildViewById(rootView, id);
      if (etHeightRow == null) {
        break missingId;
      }

      id = R.id.etMass;
      EditTextWithClear etMass = ViewBindings.findChildViewById(rootView, id);
      if (etMass == null) {
        break missingId;
      }

      id = R.id.etResult;
      EditTextWithClear etResult = ViewBindings.findChildViewById(rootView, id);
      if (etResult == null) {
        break missingId;
      }

      id = R.id.output_unit;
      Spinner outputUnit = ViewBindings.findChildViewById(rootView, id);
      if (outputUnit == null) {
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

      // This cast is the only place the root type is enforced; the child views are checked only
      // for null.
      return new CpmCalcLayoutBinding((LinearLayout) rootView, TextView04, activityRow,
          activityRowTitle, activitySpinner, activityTypeDescr, etAge, etHeight, etHeightRow, etMass,
          etResult, outputUnit, sMethod, sSex);
    }
    // The name comes from the id kept at the failed lookup, in the resources' package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
