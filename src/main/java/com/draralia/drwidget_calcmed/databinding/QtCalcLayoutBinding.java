/*
 * Ties the qt_calc_layout resource to seven typed fields: three text fields with a clear control
 * and four spinners, under a TableLayout root. inflate creates the tree and delegates to bind.
 * bind finds every child by id before constructing anything, so an instance always holds all seven
 * views, and a missing one ends the call with an exception naming its id.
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

public final class QtCalcLayoutBinding implements ViewBinding {
  /**
   * Declared as TableLayout, unlike bindings whose root is a LinearLayout, so bind's cast and
   * getRoot's return type both depend on the layout's top element being a TableLayout.
   */
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final EditTextWithClear etIn2;

  @NonNull
  public final EditTextWithClear etQt;

  @NonNull
  public final EditTextWithClear etResult;

  /**
   * Bound from the id in2_unit. Field names are camel-cased forms of the ids, so a search for the
   * field name will not find the id in the layout.
   */
  @NonNull
  public final Spinner in2Unit;

  @NonNull
  public final Spinner qtUnit;

  @NonNull
  public final Spinner resultUnit;

  @NonNull
  public final Spinner sMethod;

  /**
   * Private, and only reached once bind has a non-null view for every parameter.
   */
  private QtCalcLayoutBinding(@NonNull TableLayout rootView, @NonNull EditTextWithClear etIn2,
      @NonNull EditTextWithClear etQt, @NonNull EditTextWithClear etResult, @NonNull Spinner in2Unit,
      @NonNull Spinner qtUnit, @NonNull Spinner resultUnit, @NonNull Spinner sMethod) {
    this.rootView = rootView;
    this.etIn2 = etIn2;
    this.etQt = etQt;
    this.etResult = etResult;
    this.in2Unit = in2Unit;
    this.qtUnit = qtUnit;
    this.resultUnit = resultUnit;
    this.sMethod = sMethod;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QtCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent without attaching, so layout parameters come from the parent while
   * the returned view stays the inflated root. addView then attaches it when asked, which throws
   * if parent is null.
   */
  @NonNull
  public static QtCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qt_calc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QtCalcLayoutBinding bind(@NonNull View rootView) {
    // Records the id of each lookup before it runs, so the message after the labeled block names
    // the first view that was not found.
    int id;
    missingId: {
      id = R.id.etIn2;
      EditTextWithClear etIn2 = ViewBindings.findChildViewById(rootView, id);
      if (etIn2 == null) {
        break missingId;
      }

      id = R.id.etQt;
      EditTextWithClear etQt = ViewBindings.findChildViewById(rootView, id);
      if (etQt == null) {
        break missingId;
      }

      id = R.id.etResult;
      EditTextWithClear etResult = ViewBindings.findChildViewById(rootView, id);
      if (etResult == null) {
        break missingId;
      }

      id = R.id.in2_unit;
      Spinner in2Unit = ViewBindings.findChildViewById(rootView, id);
      if (in2Unit == null) {
        break missingId;
      }

      id = R.id.qt_unit;
      Spinner qtUnit = ViewBindings.findChildViewById(rootView, id);
      if (qtUnit == null) {
        break missingId;
      }

      id = R.id.result_unit;
      Spinner resultUnit = ViewBindings.findChildViewById(rootView, id);
      if (resultUnit == null) {
        break missingId;
      }

      id = R.id.sMethod;
      Spinner sMethod = ViewBindings.findChildViewById(rootView, id);
      if (sMethod == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. The cast throws ClassCastException if the root
      // is not a TableLayout.
      return new QtCalcLayoutBinding((TableLayout) rootView, etIn2, etQt, etResult, in2Unit, qtUnit,
          resultUnit, sMethod);
    }
    // Converts the int id to its resource name. An id with no entry makes getResourceName throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
