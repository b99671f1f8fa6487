/*
 * Wraps one inflated watery_calc_layout tree and keeps direct references to eleven of its views,
 * found once when the binding is made. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks up each id and then either builds the binding through the private
 * constructor or throws if a view is absent. Callers then read the public fields and getRoot
 * instead of searching the tree again.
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

public final class WateryCalcLayoutBinding implements ViewBinding {
  /**
   * Top LinearLayout of the layout; bind casts its argument to this type, so a root of any other
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TextView04;

  @NonNull
  public final TableRow ageRow;

  @NonNull
  public final EditTextWithClear etAge;

  @NonNull
  public final EditTextWithClear etHeight;

  @NonNull
  public final TableRow etHeightRow;

  @NonNull
  public final EditTextWithClear etMass;

  @NonNull
  public final EditTextWithClear etResult;

  @NonNull
  public final TableRow massRow;

  @NonNull
  public final Spinner sMethod;

  @NonNull
  public final Spinner sSex;

  @NonNull
  public final TableRow sexRow;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each field is
   * non-null for the life of the binding.
   */
  private WateryCalcLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView TextView04,
      @NonNull TableRow ageRow, @NonNull EditTextWithClear etAge,
      @NonNull EditTextWithClear etHeight, @NonNull TableRow etHeightRow,
      @NonNull EditTextWithClear etMass, @NonNull EditTextWithClear etResult,
      @NonNull TableRow massRow, @NonNull Spinner sMethod, @NonNull Spinner sSex,
      @NonNull TableRow sexRow) {
    this.rootView = rootView;
    this.TextView04 = TextView04;
    this.ageRow = ageRow;
    this.etAge = etAge;
    this.etHeight = etHeight;
    this.etHeightRow = etHeightRow;
    this.etMass = etMass;
    this.etResult = etResult;
    this.massRow = massRow;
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
  public static WateryCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root from a container, and the
    // root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WateryCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root fitting layout params; attaching
    // is left to addView below, which runs only when attachToParent is true and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.watery_calc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WateryCalcLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a null result breaks out with id naming the
    // first missing view, and later views are not searched; for example, with TextView04 and
    // ageRow present but etAge absent, the exception names etAge.
    missingId: {
      id = R.id.TextView04;
      TextView TextView04 = ViewBindings.findChildViewById(rootView, id);
      if (TextView04 == null) {
        break missingId;
      }

      id = R.id.ageRow;
      TableRow ageRow = ViewBindings.findChildViewById(rootView, id);
      if (ageRow == null) {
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

      id = R.id.massRow;
      TableRow massRow = ViewBindings.findChildViewById(rootView, id);
      if (massRow == null) {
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

      id = R.id.sexRow;
      TableRow sexRow = ViewBindings.findChildViewById(rootView, id);
      if (sexRow == null) {
        break missingId;
      }

      return new WateryCalcLayoutBinding((LinearLayout) rootView, TextView04, ageRow, etAge,
          etHeight, etHeightRow, etMass, etResult, massRow, sMethod, sSex, sexRow);
    }
    // Reached only through a break; the id's resource name makes the message point at the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
