/*
 * Gives typed access to thirty views of the ppm_calc_layout resource, with a LinearLayout as the
 * root. Either inflate overload builds the view tree from that layout and passes its root to bind.
 * bind looks up each required id beneath the root in a fixed order. Only when every lookup
 * succeeds does it call the private constructor, which stores the references in final fields. If
 * an id is absent, bind stops at the first gap and throws, so a half-filled binding never reaches
 * callers.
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

public final class PpmCalcLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object bind received, cast to
   * LinearLayout, so the fields below all point into this one tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field refers to the live view inside the inflated tree, not a copy. Changes made
   * through a field therefore show on screen, and the reference stays valid only as long as that
   * tree is in use.
   */
  @NonNull
  public final TextView TextView04;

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
  public final EditTextWithClear etHeight;

  /**
   * Typed as a TableRow rather than an EditTextWithClear despite its prefix. Code that treats it
   * as an edit field will not compile.
   */
  @NonNull
  public final TableRow etHeightRow;

  @NonNull
  public final EditTextWithClear etMass;

  @NonNull
  public final EditTextWithClear etResult;

  /**
   * Bound from the resource id output_unit; the field name is the camel-case form of that id.
   */
  @NonNull
  public final Spinner outputUnit;

  @NonNull
  public final TableLayout resultLayout;

  @NonNull
  public final Spinner sMethod;

  @NonNull
  public final Spinner sSex;

  @NonNull
  public final TextView textView;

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

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView u0;

  @NonNull
  public final TextView u1;

  @NonNull
  public final TextView u2;

  @NonNull
  public final TextView u3;

  @NonNull
  public final TextView u4;

  @NonNull
  public final TextView u5;

  private PpmCalcLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView TextView04,
      @NonNull EditTextWithClear et0, @NonNull EditTextWithClear et1,
      @NonNull EditTextWithClear et2, @NonNull EditTextWithClear et3,
      @NonNull EditTextWithClear et4, @NonNull EditTextWithClear et5,
      @NonNull EditTextWithClear etAge, @NonNull EditTextWithClear etHeight,
      @NonNull TableRow etHeightRow, @NonNull EditTextWithClear etMass,
      @NonNull EditTextWithClear etResult, @NonNull Spinner outputUnit,
      @NonNull TableLayout resultLayout, @NonNull Spinner sMethod, @NonNull Spinner sSex,
      @NonNull TextView textView, @NonNull TableRow tr0, @NonNull TableRow tr1,
      @NonNull TableRow tr2, @NonNull TableRow tr3, @NonNull TableRow tr4, @NonNull TableRow tr5,
      @NonNull TextView tvAge, @NonNull TextView u0, @NonNull TextView u1, @NonNull TextView u2,
      @NonNull TextView u3, @NonNull TextView u4, @NonNull TextView u5) {
    this.rootView = rootView;
    this.TextView04 = TextView04;
    this.et0 = et0;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.et5 = et5;
    this.etAge = etAge;
    this.etHeight = etHeight;
    this.etHeightRow = etHeightRow;
    this.etMass = etMass;
    this.etResult = etResult;
    this.outputUnit = outputUnit;
    this.resultLayout = resultLayout;
    this.sMethod = sMethod;
    this.sSex = sSex;
    this.textView = textView;
    this.tr0 = tr0;
    this.tr1 = tr1;
    this.tr2 = tr2;
    this.tr3 = tr3;
    this.tr4 = tr4;
    this.tr5 = tr5;
    this.tvAge = tvAge;
    this.u0 = u0;
    this.u1 = u1;
    this.u2 = u2;
    this.u3 = u3;
    this.u4 = u4;
    this.u5 = u5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, which satisfies ViewBinding's contract and is the view to
    // attach or display.
    return rootView;
  }

  @NonNull
  public static PpmCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build LayoutParams from. The root's layout_
    // attributes from the XML are therefore not turned into LayoutParams until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpmCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its LayoutParams type is used for the root, but false keeps the
    // inflater from attaching it. That way the returned root is always the layout's own
    // LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.ppm_calc_layout, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. A caller passing true must therefore also pass
      // a non-null parent, because this line dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout and must contain every required id below it. Otherwise the
   * cast near the end or the missing-id path fails.
   */
  @NonNull
  public static PpmCalcLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error code after the block. There is no separate flag to track.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. For
      // example, if tr2 is absent but everything before it is present, id equals R.id.tr2 when the
      // block is left.
      id = R.id.TextView04;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // matches. The null check below relies on that.
      TextView TextView04 = ViewBindings.findChildViewById(rootView, id);
      if (TextView04 == null) {
        break missingId;
      }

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

      id = R.id.etHeight;
      EditTextWithClear etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      // Expects a TableRow here. If the layout puts this id on another kind of view, the
      // assignment fails with a ClassCastException instead of taking the missing-id path.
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

      id = R.id.resultLayout;
      TableLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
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

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.u0;
      TextView u0 = ViewBindings.findChildViewById(rootView, id);
      if (u0 == null) {
        break missingId;
      }

      id = R.id.u1;
      TextView u1 = ViewBindings.findChildViewById(rootView, id);
      if (u1 == null) {
        break missingId;
      }

      id = R.id.u2;
      TextView u2 = ViewBindings.findChildViewById(rootView, id);
      if (u2 == null) {
        break missingId;
      }

      id = R.id.u3;
      TextView u3 = ViewBindings.findChildViewById(rootView, id);
      if (u3 == null) {
        break missingId;
      }

      id = R.id.u4;
      TextView u4 = ViewBindings.findChildViewById(rootView, id);
      if (u4 == null) {
        break missingId;
      }

      id = R.id.u5;
      TextView u5 = ViewBindings.findChildViewById(rootView, id);
      if (u5 == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new PpmCalcLayoutBinding((LinearLayout) rootView, TextView04, et0, et1, et2, et3, et4,
          et5, etAge, etHeight, etHeightRow, etMass, etResult, outputUnit, resultLayout, sMethod,
          sSex, textView, tr0, tr1, tr2, tr3, tr4, tr5, tvAge, u0, u1, u2, u3, u4, u5);
    }
    // getResourceName turns the failing numeric id into its full resource name of the form
    // package:id/entry. The message then names the first absent view in lookup order, such as the
    // entry tr2 from the trace above, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
