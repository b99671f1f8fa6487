/*
 * Holds the ten child views of the pulse_max_calc_layout resource as typed fields, among them
 * three TableRow containers alongside the spinners, text fields and a TextView. Instances come
 * from inflate, which builds the tree and passes it to bind, or from bind applied to an existing
 * tree. bind finds each child by id in declaration order and builds the object only after the last
 * lookup succeeds. A missing child raises an exception naming the first missing id, and a root
 * that is not a LinearLayout makes the cast fail.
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

public final class PulseMaxCalcLayoutBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, which returns it as a LinearLayout
   * because bind cast it to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TextView04;

  /**
   * The TableRow fields refer to whole rows of the table, not to the controls inside them.
   */
  @NonNull
  public final TableRow activityRow;

  @NonNull
  public final Spinner activitySpinner;

  @NonNull
  public final EditTextWithClear etAge;

  @NonNull
  public final EditTextWithClear etMassPulse;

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
   * Reached only from bind, so every argument is known to be non-null when it is stored.
   */
  private PulseMaxCalcLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView TextView04,
      @NonNull TableRow activityRow, @NonNull Spinner activitySpinner,
      @NonNull EditTextWithClear etAge, @NonNull EditTextWithClear etMassPulse,
      @NonNull EditTextWithClear etResult, @NonNull TableRow massRow, @NonNull Spinner sMethod,
      @NonNull Spinner sSex, @NonNull TableRow sexRow) {
    this.rootView = rootView;
    this.TextView04 = TextView04;
    this.activityRow = activityRow;
    this.activitySpinner = activitySpinner;
    this.etAge = etAge;
    this.etMassPulse = etMassPulse;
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

  /**
   * Shorthand for inflating with no parent and without attaching.
   */
  @NonNull
  public static PulseMaxCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, shapes the root's layout parameters during inflation. Attaching is
   * left to addView, so inflater.inflate returns the inflated root itself, and that root is what
   * bind expects. Passing true without a parent throws a NullPointerException at addView.
   */
  @NonNull
  public static PulseMaxCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pulse_max_calc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulseMaxCalcLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error after the labeled block can name the view whose
    // lookup came back null.
    int id;
    // Each failed check breaks out of this block. For example, if massRow is missing, id equals
    // R.id.massRow at the break, and sMethod, sSex and sexRow are not searched.
    missingId: {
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

      id = R.id.activitySpinner;
      Spinner activitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (activitySpinner == null) {
        break missingId;
      }

      id = R.id.etAge;
      EditTextWithClear etAge = ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.etMassPulse;
      EditTextWithClear etMassPulse = ViewBindings.findChildViewById(rootView, id);
      if (etMassPulse == null) {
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

      // Runs only after all ten lookups succeed. The LinearLayout cast throws ClassCastException
      // for any other root type.
      return new PulseMaxCalcLayoutBinding((LinearLayout) rootView, TextView04, activityRow,
          activitySpinner, etAge, etMassPulse, etResult, massRow, sMethod, sSex, sexRow);
    }
    // Resolves the numeric id to its resource name for the error message. An id with no entry
    // would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
