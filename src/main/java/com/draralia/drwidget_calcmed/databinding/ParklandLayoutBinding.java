/*
 * Binds the parkland_layout resource, rooted at a TableLayout, to three EditTextWithClear fields
 * and one Spinner. Callers get a binding from inflate or bind. bind finds the four views by ID in
 * order and throws on the first one missing, so a returned binding always has all four.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.libedittextwithclear.EditTextWithClear;
import com.draralia.drwidget_calcmed.R;

public final class ParklandLayoutBinding implements ViewBinding {
  /**
   * Root of the layout, reachable through getRoot.
   */
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final EditTextWithClear etDamage;

  @NonNull
  public final EditTextWithClear etMass;

  @NonNull
  public final EditTextWithClear etResult;

  @NonNull
  public final Spinner sUnit;

  private ParklandLayoutBinding(@NonNull TableLayout rootView, @NonNull EditTextWithClear etDamage,
      @NonNull EditTextWithClear etMass, @NonNull EditTextWithClear etResult,
      @NonNull Spinner sUnit) {
    this.rootView = rootView;
    this.etDamage = etDamage;
    this.etMass = etMass;
    this.etResult = etResult;
    this.sUnit = sUnit;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParklandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving layout parameters to the container the root is later
    // added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParklandLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not the parent, because attachToRoot is false; the parent only
    // shapes the generated layout parameters.
    View root = inflater.inflate(R.layout.parkland_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a TableLayout, and each child found must match its field type, or a
   * ClassCastException is thrown.
   */
  @NonNull
  public static ParklandLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves id set to the lookup that failed, which the code after the block reports.
    missingId: {
      id = R.id.etDamage;
      EditTextWithClear etDamage = ViewBindings.findChildViewById(rootView, id);
      if (etDamage == null) {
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

      id = R.id.sUnit;
      Spinner sUnit = ViewBindings.findChildViewById(rootView, id);
      if (sUnit == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the three EditTextWithClear arguments are
      // positional and must keep the constructor's order.
      return new ParklandLayoutBinding((TableLayout) rootView, etDamage, etMass, etResult, sUnit);
    }
    // Example: if sUnit is absent, id is R.id.sUnit and the message ends in package:id/sUnit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
