/*
 * Exposes the eleven child views of the roma_calculator resource as typed fields: five text
 * fields, two TextViews, one spinner and three TableRow containers, all under a TableLayout root.
 * The inflate overloads build the tree and pass it to bind. bind resolves the children one id at a
 * time and calls the private constructor only after all of them are found. When an id is missing,
 * bind throws with that id's resource name, and a root of another type fails at the cast.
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

public final class RomaCalculatorBinding implements ViewBinding {
  /**
   * Typed as TableLayout because bind casts the root to it. That cast fixes the layout's top
   * element as a TableLayout, or a subclass, for this binding to work.
   */
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final EditTextWithClear et0;

  @NonNull
  public final EditTextWithClear et1;

  @NonNull
  public final EditTextWithClear etCA125;

  @NonNull
  public final EditTextWithClear etHe4;

  @NonNull
  public final EditTextWithClear etResult;

  @NonNull
  public final TextView range0;

  @NonNull
  public final TextView range1;

  @NonNull
  public final Spinner sMethod;

  /**
   * tr0, tr1 and trCA125 are the table rows themselves, bound separately from the text fields they
   * contain.
   */
  @NonNull
  public final TableRow tr0;

  @NonNull
  public final TableRow tr1;

  @NonNull
  public final TableRow trCA125;

  /**
   * Private, so instances exist only through bind after every lookup has returned a view.
   */
  private RomaCalculatorBinding(@NonNull TableLayout rootView, @NonNull EditTextWithClear et0,
      @NonNull EditTextWithClear et1, @NonNull EditTextWithClear etCA125,
      @NonNull EditTextWithClear etHe4, @NonNull EditTextWithClear etResult,
      @NonNull TextView range0, @NonNull TextView range1, @NonNull Spinner sMethod,
      @NonNull TableRow tr0, @NonNull TableRow tr1, @NonNull TableRow trCA125) {
    this.rootView = rootView;
    this.et0 = et0;
    this.et1 = et1;
    this.etCA125 = etCA125;
    this.etHe4 = etHe4;
    this.etResult = etResult;
    this.range0 = range0;
    this.range1 = range1;
    this.sMethod = sMethod;
    this.tr0 = tr0;
    this.tr1 = tr1;
    this.trCA125 = trCA125;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attaching, leaving the root detached.
   */
  @NonNull
  public static RomaCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that the inflater returns the layout's root rather than
   * the parent, while the parent still provides layout parameters. Attaching is then a separate
   * addView call, which throws a NullPointerException when attachToParent is true and parent is
   * null.
   */
  @NonNull
  public static RomaCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.roma_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RomaCalculatorBinding bind(@NonNull View rootView) {
    // The id most recently looked up. It is left unchanged after a failed check, so the error
    // after the labeled block reports that id.
    int id;
    // Checks run in field order. For example, if range1 is missing, the break happens with id
    // equal to R.id.range1, and sMethod, tr0, tr1 and trCA125 are never looked up.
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

      id = R.id.etCA125;
      EditTextWithClear etCA125 = ViewBindings.findChildViewById(rootView, id);
      if (etCA125 == null) {
        break missingId;
      }

      id = R.id.etHe4;
      EditTextWithClear etHe4 = ViewBindings.findChildViewById(rootView, id);
      if (etHe4 == null) {
        break missingId;
      }

      id = R.id.etResult;
      EditTextWithClear etResult = ViewBindings.findChildViewById(rootView, id);
      if (etResult == null) {
        break missingId;
      }

      id = R.id.range0;
      TextView range0 = ViewBindings.findChildViewById(rootView, id);
      if (range0 == null) {
        break missingId;
      }

      id = R.id.range1;
      TextView range1 = ViewBindings.findChildViewById(rootView, id);
      if (range1 == null) {
        break missingId;
      }

      id = R.id.sMethod;
      Spinner sMethod = ViewBindings.findChildViewById(rootView, id);
      if (sMethod == null) {
        break missingId;
      }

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

      // Checked last, so a missing trCA125 is reported only if the ten earlier views were all
      // present.
      id = R.id.trCA125;
      TableRow trCA125 = ViewBindings.findChildViewById(rootView, id);
      if (trCA125 == null) {
        break missingId;
      }

      // Reached only when all eleven views were found. The TableLayout cast throws
      // ClassCastException for a root of any other type.
      return new RomaCalculatorBinding((TableLayout) rootView, et0, et1, etCA125, etHe4, etResult,
          range0, range1, sMethod, tr0, tr1, trCA125);
    }
    // getResourceName gives the full resource name of the missing id for the message, or throws
    // Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
