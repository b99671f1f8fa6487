/*
 * Binds the glucose_calc_layout tree, whose root must be a TableLayout, to four typed fields: two
 * EditTextWithClear and two Spinner views. inflate creates the tree, attaches it to parent only on
 * request and passes it to bind; bind looks up etIn, etOut, sUnit and sUnit2 in that order and
 * either builds the holder or throws NullPointerException naming the first id it could not find.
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

public final class GlucoseCalcLayoutBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final EditTextWithClear etIn;

  @NonNull
  public final EditTextWithClear etOut;

  @NonNull
  public final Spinner sUnit;

  @NonNull
  public final Spinner sUnit2;

  private GlucoseCalcLayoutBinding(@NonNull TableLayout rootView, @NonNull EditTextWithClear etIn,
      @NonNull EditTextWithClear etOut, @NonNull Spinner sUnit, @NonNull Spinner sUnit2) {
    this.rootView = rootView;
    this.etIn = etIn;
    this.etOut = etOut;
    this.sUnit = sUnit;
    this.sUnit2 = sUnit2;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlucoseCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlucoseCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by addView after inflation so the returned root is the layout itself; a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.glucose_calc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlucoseCalcLayoutBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so on failure it names the missing view, e.g. R.id.sUnit
    // when etIn and etOut exist but sUnit does not.
    int id;
    missingId: {
      id = R.id.etIn;
      EditTextWithClear etIn = ViewBindings.findChildViewById(rootView, id);
      if (etIn == null) {
        break missingId;
      }

      id = R.id.etOut;
      EditTextWithClear etOut = ViewBindings.findChildViewById(rootView, id);
      if (etOut == null) {
        break missingId;
      }

      id = R.id.sUnit;
      Spinner sUnit = ViewBindings.findChildViewById(rootView, id);
      if (sUnit == null) {
        break missingId;
      }

      id = R.id.sUnit2;
      Spinner sUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (sUnit2 == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast fails with ClassCastException if the
      // root is not a TableLayout.
      return new GlucoseCalcLayoutBinding((TableLayout) rootView, etIn, etOut, sUnit, sUnit2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
