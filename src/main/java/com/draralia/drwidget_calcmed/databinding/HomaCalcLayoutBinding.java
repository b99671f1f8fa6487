/*
 * Wraps the view tree of homa_calc_layout in an object whose final fields point straight at its
 * required child views, so calling code needs no lookups of its own. Both inflate overloads
 * inflate that layout and pass its root to bind. bind looks up each child by resource id in a
 * fixed order, then either builds the instance through the private constructor or throws for the
 * first id it cannot find. Apart from these references, which are fixed once built, an instance
 * holds no state.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class HomaCalcLayoutBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to it; it is private, and getRoot is the only
   * way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithClear et0;

  @NonNull
  public final EditTextWithClear et1;

  @NonNull
  public final EditTextWithClear et2;

  @NonNull
  public final TableRow etHeightRow;

  @NonNull
  public final EditTextWithClear etResult;

  @NonNull
  public final EditTextWithClear etResultQuicki;

  @NonNull
  public final TableLayout firstTable;

  @NonNull
  public final EditTextWithClear glucose;

  @NonNull
  public final TextView ho0;

  @NonNull
  public final TextView ho1;

  @NonNull
  public final TextView ho2;

  @NonNull
  public final EditTextWithClear insuline;

  @NonNull
  public final TextView qu0;

  @NonNull
  public final TextView qu1;

  @NonNull
  public final TextView qu2;

  @NonNull
  public final TableRow res0;

  @NonNull
  public final TableRow res1;

  @NonNull
  public final TableLayout resultLayout;

  @NonNull
  public final Spinner sUnit;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TableRow tr0;

  @NonNull
  public final TableRow tr1;

  @NonNull
  public final TableRow tr2;

  /**
   * Private, so each instance comes from bind, which passes only views it has checked are
   * non-null; arguments arrive in the same order as the lookups in bind.
   */
  private HomaCalcLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditTextWithClear et0,
      @NonNull EditTextWithClear et1, @NonNull EditTextWithClear et2,
      @NonNull TableRow etHeightRow, @NonNull EditTextWithClear etResult,
      @NonNull EditTextWithClear etResultQuicki, @NonNull TableLayout firstTable,
      @NonNull EditTextWithClear glucose, @NonNull TextView ho0, @NonNull TextView ho1,
      @NonNull TextView ho2, @NonNull EditTextWithClear insuline, @NonNull TextView qu0,
      @NonNull TextView qu1, @NonNull TextView qu2, @NonNull TableRow res0, @NonNull TableRow res1,
      @NonNull TableLayout resultLayout, @NonNull Spinner sUnit, @NonNull TextView textView,
      @NonNull TableRow tr0, @NonNull TableRow tr1, @NonNull TableRow tr2) {
    this.rootView = rootView;
    this.et0 = et0;
    this.et1 = et1;
    this.et2 = et2;
    this.etHeightRow = etHeightRow;
    this.etResult = etResult;
    this.etResultQuicki = etResultQuicki;
    this.firstTable = firstTable;
    this.glucose = glucose;
    this.ho0 = ho0;
    this.ho1 = ho1;
    this.ho2 = ho2;
    this.insuline = insuline;
    this.qu0 = qu0;
    this.qu1 = qu1;
    this.qu2 = qu2;
    this.res0 = res0;
    this.res1 = res1;
    this.resultLayout = resultLayout;
    this.sUnit = sUnit;
    this.textView = textView;
    this.tr0 = tr0;
    this.tr1 = tr1;
    this.tr2 = tr2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout stored by bind; the narrower return type is allowed because
    // ViewBinding declares getRoot as returning View.
    return rootView;
  }

  @NonNull
  public static HomaCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container,
    // and the caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomaCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns the parent
    // rather than the new root, and bind needs the root; parent is still passed so the root's
    // layout attributes can yield params suited to it.
    View root = inflater.inflate(R.layout.homa_calc_layout, parent, false);
    // With attachToParent true, parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomaCalcLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each failed lookup jumps to the shared error path with one break, while success returns from
    // inside the block; id is set before every lookup so that, after a break, it names the view
    // just searched.
    missingId: {
      id = R.id.et0;
      // findChildViewById returns null when no descendant of rootView carries this id; a view that
      // has the id but another class is not turned into null but fails the cast at this assignment
      // with ClassCastException.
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

      id = R.id.etHeightRow;
      TableRow etHeightRow = ViewBindings.findChildViewById(rootView, id);
      if (etHeightRow == null) {
        break missingId;
      }

      id = R.id.etResult;
      EditTextWithClear etResult = ViewBindings.findChildViewById(rootView, id);
      if (etResult == null) {
        break missingId;
      }

      id = R.id.etResultQuicki;
      EditTextWithClear etResultQuicki = ViewBindings.findChildViewById(rootView, id);
      if (etResultQuicki == null) {
        break missingId;
      }

      id = R.id.firstTable;
      TableLayout firstTable = ViewBindings.findChildViewById(rootView, id);
      if (firstTable == null) {
        break missingId;
      }

      id = R.id.glucose;
      EditTextWithClear glucose = ViewBindings.findChildViewById(rootView, id);
      if (glucose == null) {
        break missingId;
      }

      id = R.id.ho0;
      TextView ho0 = ViewBindings.findChildViewById(rootView, id);
      if (ho0 == null) {
        break missingId;
      }

      id = R.id.ho1;
      TextView ho1 = ViewBindings.findChildViewById(rootView, id);
      if (ho1 == null) {
        break missingId;
      }

      id = R.id.ho2;
      TextView ho2 = ViewBindings.findChildViewById(rootView, id);
      if (ho2 == null) {
        break missingId;
      }

      id = R.id.insuline;
      EditTextWithClear insuline = ViewBindings.findChildViewById(rootView, id);
      if (insuline == null) {
        break missingId;
      }

      id = R.id.qu0;
      TextView qu0 = ViewBindings.findChildViewById(rootView, id);
      if (qu0 == null) {
        break missingId;
      }

      id = R.id.qu1;
      TextView qu1 = ViewBindings.findChildViewById(rootView, id);
      if (qu1 == null) {
        break missingId;
      }

      id = R.id.qu2;
      TextView qu2 = ViewBindings.findChildViewById(rootView, id);
      if (qu2 == null) {
        break missingId;
      }

      id = R.id.res0;
      TableRow res0 = ViewBindings.findChildViewById(rootView, id);
      if (res0 == null) {
        break missingId;
      }

      id = R.id.res1;
      TableRow res1 = ViewBindings.findChildViewById(rootView, id);
      if (res1 == null) {
        break missingId;
      }

      id = R.id.resultLayout;
      TableLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.sUnit;
      Spinner sUnit = ViewBindings.findChildViewById(rootView, id);
      if (sUnit == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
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

      // Last lookup; adding a view means adding a field, a constructor parameter, its assignment
      // and a lookup step like these, and passing it at the matching position below.
      id = R.id.tr2;
      TableRow tr2 = ViewBindings.findChildViewById(rootView, id);
      if (tr2 == null) {
        break missingId;
      }

      // Runs only after all 23 lookups succeed; the cast assumes the layout's root element is a
      // LinearLayout and throws ClassCastException otherwise, even with every id present.
      return new HomaCalcLayoutBinding((LinearLayout) rootView, et0, et1, et2, etHeightRow,
          etResult, etResultQuicki, firstTable, glucose, ho0, ho1, ho2, insuline, qu0, qu1, qu2,
          res0, res1, resultLayout, sUnit, textView, tr0, tr1, tr2);
    }
    // Reached only through a break, so id is the first missing view in lookup order: if both et0
    // and glucose were absent, only et0 is reported; getResourceName turns the int into a full
    // name of the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads surface this same NullPointerException, since each ends in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
