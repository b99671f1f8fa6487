/*
 * Binds the ldl_calc_layout layout, whose root is a LinearLayout, to fifteen typed fields. There
 * are nine EditTextWithClear inputs (et0 through et4, plus etChol, etHdl, etLdl and etTg), one
 * TableLayout, firstTable, and five TableRow views, tr0 through tr4. Both inflate overloads finish
 * in bind, which checks each id in the declared order and constructs the binding only when none is
 * missing. The rows and the table are exposed as views in their own right, so callers can act on
 * them directly, not only on the inputs they hold.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.libedittextwithclear.EditTextWithClear;
import com.draralia.drwidget_calcmed.R;

public final class LdlCalcLayoutBinding implements ViewBinding {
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
  public final EditTextWithClear etChol;

  @NonNull
  public final EditTextWithClear etHdl;

  @NonNull
  public final EditTextWithClear etLdl;

  @NonNull
  public final EditTextWithClear etTg;

  @NonNull
  public final TableLayout firstTable;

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

  /**
   * The constructor is private and only stores its arguments, so bind is the only place where the
   * views are checked before an instance exists.
   */
  private LdlCalcLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditTextWithClear et0,
      @NonNull EditTextWithClear et1, @NonNull EditTextWithClear et2,
      @NonNull EditTextWithClear et3, @NonNull EditTextWithClear et4,
      @NonNull EditTextWithClear etChol, @NonNull EditTextWithClear etHdl,
      @NonNull EditTextWithClear etLdl, @NonNull EditTextWithClear etTg,
      @NonNull TableLayout firstTable, @NonNull TableRow tr0, @NonNull TableRow tr1,
      @NonNull TableRow tr2, @NonNull TableRow tr3, @NonNull TableRow tr4) {
    this.rootView = rootView;
    this.et0 = et0;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.etChol = etChol;
    this.etHdl = etHdl;
    this.etLdl = etLdl;
    this.etTg = etTg;
    this.firstTable = firstTable;
    this.tr0 = tr0;
    this.tr1 = tr1;
    this.tr2 = tr2;
    this.tr3 = tr3;
    this.tr4 = tr4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LdlCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload keeps the root detached; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LdlCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never passed to the inflater, so the root is returned on its own and is
    // added to parent only by the explicit addView below.
    View root = inflater.inflate(R.layout.ldl_calc_layout, parent, false);
    if (attachToParent) {
      // This line assumes a non-null parent whenever attachToParent is true; a null parent throws
      // here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LdlCalcLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Fifteen lookups run in this fixed order. If et3 is absent, et0, et1 and et2 have already
      // been found but are dropped, and the exception names et3 alone.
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

      id = R.id.etChol;
      EditTextWithClear etChol = ViewBindings.findChildViewById(rootView, id);
      if (etChol == null) {
        break missingId;
      }

      id = R.id.etHdl;
      EditTextWithClear etHdl = ViewBindings.findChildViewById(rootView, id);
      if (etHdl == null) {
        break missingId;
      }

      id = R.id.etLdl;
      EditTextWithClear etLdl = ViewBindings.findChildViewById(rootView, id);
      if (etLdl == null) {
        break missingId;
      }

      id = R.id.etTg;
      EditTextWithClear etTg = ViewBindings.findChildViewById(rootView, id);
      if (etTg == null) {
        break missingId;
      }

      id = R.id.firstTable;
      // The lookup searches below rootView, so firstTable and the rows may sit at any depth inside
      // the root LinearLayout.
      TableLayout firstTable = ViewBindings.findChildViewById(rootView, id);
      if (firstTable == null) {
        break missingId;
      }

      id = R.id.tr0;
      // The view found for tr0 is cast to TableRow on assignment; a view of another type throws
      // ClassCastException rather than the missing-id exception.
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

      // Reached only when every lookup succeeded; the cast requires the root to be a LinearLayout.
      return new LdlCalcLayoutBinding((LinearLayout) rootView, et0, et1, et2, et3, et4, etChol,
          etHdl, etLdl, etTg, firstTable, tr0, tr1, tr2, tr3, tr4);
    }
    // id still holds the value from the failed step, so this turns exactly that id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
