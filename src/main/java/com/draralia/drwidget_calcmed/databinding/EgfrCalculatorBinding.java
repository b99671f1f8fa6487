/*
 * Gives typed access to eighteen views under the egfr_calculator layout's LinearLayout root: ten
 * EditTextWithClear fields, one Spinner, one TableLayout and six TableRows. Data flows one way.
 * inflate produces the view tree, bind resolves each id against it in a fixed order, and the
 * private constructor stores the results in final fields. Because construction happens only after
 * every lookup succeeds, code holding a binding can use any field without null checks. A layout
 * lacking any one id fails inside bind instead, with a NullPointerException naming that id.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.libedittextwithclear.EditTextWithClear;
import com.draralia.drwidget_calcmed.R;

public final class EgfrCalculatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithClear et0;

  @NonNull
  public final EditTextWithClear et1;

  @NonNull
  public final EditTextWithClear et2;

  @NonNull
  public final EditTextWithClear et3;

  @NonNull
  public final EditTextWithClear et4;

  @NonNull
  public final EditTextWithClear et5;

  @NonNull
  public final EditTextWithClear etAge;

  @NonNull
  public final EditTextWithClear etCreatinine;

  @NonNull
  public final EditTextWithClear etMass;

  @NonNull
  public final EditTextWithClear etResult;

  @NonNull
  public final TableLayout firstTable;

  @NonNull
  public final Spinner sSex;

  @NonNull
  public final TableRow tr0;

  @NonNull
  public final TableRow tr1;

  @NonNull
  public final TableRow tr2;

  @NonNull
  public final TableRow tr3;

  @NonNull
  public final TableRow tr4;

  @NonNull
  public final TableRow tr5;

  /**
   * Argument order must match the call in bind exactly. Many parameters share a type, so a swapped
   * pair of EditTextWithClear or TableRow arguments would still compile but wire the wrong view to
   * a field.
   */
  private EgfrCalculatorBinding(@NonNull LinearLayout rootView, @NonNull EditTextWithClear et0,
      @NonNull EditTextWithClear et1, @NonNull EditTextWithClear et2, @NonNull EditTextWithClear et3,
      @NonNull EditTextWithClear et4, @NonNull EditTextWithClear et5, @NonNull EditTextWithClear etAge,
      @NonNull EditTextWithClear etCreatinine, @NonNull EditTextWithClear etMass,
      @NonNull EditTextWithClear etResult, @NonNull TableLayout firstTable, @NonNull Spinner sSex,
      @NonNull TableRow tr0, @NonNull TableRow tr1, @NonNull TableRow tr2, @NonNull TableRow tr3,
      @NonNull TableRow tr4, @NonNull TableRow tr5) {
    this.rootView = rootView;
    this.et0 = et0;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.et5 = et5;
    this.etAge = etAge;
    this.etCreatinine = etCreatinine;
    this.etMass = etMass;
    this.etResult = etResult;
    this.firstTable = firstTable;
    this.sSex = sSex;
    this.tr0 = tr0;
    this.tr1 = tr1;
    this.tr2 = tr2;
    this.tr3 = tr3;
    this.tr4 = tr4;
    this.tr5 = tr5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgfrCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgfrCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, which bind expects.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.egfr_calculator, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgfrCalculatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The order of these lookups fixes which id is reported when several are missing. Example: if
    // et0 through et5 resolve and etAge is absent, the break leaves id = R.id.etAge, so the
    // message names etAge even if etCreatinine and the rows are missing as well.
    missingId: {
      id = R.id.et0;
      EditTextWithClear et0 = ViewBindings.findChildViewById(rootView, id);
      if (et0 == null) {
        break missingId;
      }

      id = R.id.et1;
      EditTextWithClear et1 = ViewBindings.findChildViewById(rootView, id);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.et2;
      EditTextWithClear et2 = ViewBindings.findChildViewById(rootView, id);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.et3;
      EditTextWithClear et3 = ViewBindings.findChildViewById(rootView, id);
      if (et3 == null) {
        break missingId;
      }

      id = R.id.et4;
      EditTextWithClear et4 = ViewBindings.findChildViewById(rootView, id);
      if (et4 == null) {
        break missingId;
      }

      id = R.id.et5;
      EditTextWithClear et5 = ViewBindings.findChildViewById(rootView, id);
      if (et5 == null) {
        break missingId;
      }

      id = R.id.etAge;
      EditTextWithClear etAge = ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.etCreatinine;
      EditTextWithClear etCreatinine = ViewBindings.findChildViewById(rootView, id);
      if (etCreatinine == null) {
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

      // The table is found by its own id, independently of the rows that follow.
      id = R.id.firstTable;
      TableLayout firstTable = ViewBindings.findChildViewById(rootView, id);
      if (firstTable == null) {
        break missingId;
      }

      id = R.id.sSex;
      Spinner sSex = ViewBindings.findChildViewById(rootView, id);
      if (sSex == null) {
        break missingId;
      }

      // Each row is found by id anywhere under the root. bind does not check that the rows sit
      // inside firstTable or in any particular order.
      id = R.id.tr0;
      TableRow tr0 = ViewBindings.findChildViewById(rootView, id);
      if (tr0 == null) {
        break missingId;
      }

      id = R.id.tr1;
      TableRow tr1 = ViewBindings.findChildViewById(rootView, id);
      if (tr1 == null) {
        break missingId;
      }

      id = R.id.tr2;
      TableRow tr2 = ViewBindings.findChildViewById(rootView, id);
      if (tr2 == null) {
        break missingId;
      }

      id = R.id.tr3;
      TableRow tr3 = ViewBindings.findChildViewById(rootView, id);
      if (tr3 == null) {
        break missingId;
      }

      id = R.id.tr4;
      TableRow tr4 = ViewBindings.findChildViewById(rootView, id);
      if (tr4 == null) {
        break missingId;
      }

      id = R.id.tr5;
      TableRow tr5 = ViewBindings.findChildViewById(rootView, id);
      if (tr5 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, not the NullPointerException below.
      return new EgfrCalculatorBinding((LinearLayout) rootView, et0, et1, et2, et3, et4, et5, etAge,
          etCreatinine, etMass, etResult, firstTable, sSex, tr0, tr1, tr2, tr3, tr4, tr5);
    }
    // Reached only after a break, when id holds the first unresolved id. getResourceName gives its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
