/*
 * Holds a typed, final reference to each ID'd view of the crohns_disease_activity_calculator
 * layout, whose root must be a TableLayout. Either inflate overload builds the view tree from that
 * layout and hands its root to bind. bind looks up every required ID in one fixed order and passes
 * the 53 views to the private constructor, which stores them. If any lookup returns null, no
 * object is built: bind throws a NullPointerException naming the first missing ID. After
 * construction nothing is reassigned, so one instance stays tied to the single view tree it was
 * bound to.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class CrohnsDiseaseActivityCalculatorBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its TableLayout type is why bind casts the view it receives, so
   * a layout with a different root class fails with a ClassCastException at that cast.
   */
  @NonNull
  private final TableLayout rootView;

  /**
   * Seven EditTextWithClear fields for days 1 to 7 follow in order. bind requires each one in
   * turn, so dropping any of them from the layout stops binding at that day.
   */
  @NonNull
  public final EditTextWithClear LiquidStoolsDay1;

  @NonNull
  public final EditTextWithClear LiquidStoolsDay2;

  @NonNull
  public final EditTextWithClear LiquidStoolsDay3;

  @NonNull
  public final EditTextWithClear LiquidStoolsDay4;

  @NonNull
  public final EditTextWithClear LiquidStoolsDay5;

  @NonNull
  public final EditTextWithClear LiquidStoolsDay6;

  @NonNull
  public final EditTextWithClear LiquidStoolsDay7;

  /**
   * beHeight, beHematocrit and beMass are EditTextWithClear inputs. The TextViews sHeight,
   * sHematocrit and sMass further down are separate views with their own IDs.
   */
  @NonNull
  public final EditTextWithClear beHeight;

  @NonNull
  public final EditTextWithClear beHematocrit;

  @NonNull
  public final EditTextWithClear beMass;

  /**
   * Six CheckBox fields follow, each required by bind. Code reading them gets the live widgets, so
   * their checked state is whatever the user has set at that moment.
   */
  @NonNull
  public final CheckBox cAnalFissure;

  @NonNull
  public final CheckBox cArthritis;

  @NonNull
  public final CheckBox cErythema;

  @NonNull
  public final CheckBox cFever;

  @NonNull
  public final CheckBox cOtherFistula;

  @NonNull
  public final CheckBox cUveitis;

  @NonNull
  public final EditTextWithClear et0;

  @NonNull
  public final EditTextWithClear et1;

  @NonNull
  public final EditTextWithClear et2;

  @NonNull
  public final EditTextWithClear et3;

  /**
   * Bound from the snake_case ID result_berlin, unlike most fields, whose names match their IDs
   * exactly. Renaming that ID in the layout renames this field and breaks callers.
   */
  @NonNull
  public final TextView resultBerlin;

  /**
   * A TableLayout nested inside the root. It is a separate view from rootView even though both are
   * TableLayouts.
   */
  @NonNull
  public final TableLayout resultLayout;

  @NonNull
  public final Spinner sAbdominalMass;

  @NonNull
  public final Spinner sAntiDiarrheaDrugUse;

  /**
   * Seven Spinner fields for days 1 to 7. The same seven-day pattern repeats with sStomachPainDay1
   * to 7, giving 14 per-day spinners in all.
   */
  @NonNull
  public final Spinner sGeneralWellBeingDay1;

  @NonNull
  public final Spinner sGeneralWellBeingDay2;

  @NonNull
  public final Spinner sGeneralWellBeingDay3;

  @NonNull
  public final Spinner sGeneralWellBeingDay4;

  @NonNull
  public final Spinner sGeneralWellBeingDay5;

  @NonNull
  public final Spinner sGeneralWellBeingDay6;

  @NonNull
  public final Spinner sGeneralWellBeingDay7;

  /**
   * Declared as TextView, not Spinner, although several Spinner fields share the s prefix. Calling
   * Spinner methods on this field would need a change both in the layout and in this class.
   */
  @NonNull
  public final TextView sHeight;

  @NonNull
  public final TextView sHematocrit;

  @NonNull
  public final TextView sMass;

  @NonNull
  public final Spinner sSex;

  @NonNull
  public final Spinner sStomachPainDay1;

  @NonNull
  public final Spinner sStomachPainDay2;

  @NonNull
  public final Spinner sStomachPainDay3;

  @NonNull
  public final Spinner sStomachPainDay4;

  @NonNull
  public final Spinner sStomachPainDay5;

  @NonNull
  public final Spinner sStomachPainDay6;

  @NonNull
  public final Spinner sStomachPainDay7;

  /**
   * The only Button this class holds. No listener is attached here; whoever owns the binding has
   * to wire its click handling.
   */
  @NonNull
  public final Button showResultCrohns;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TableRow tr0;

  @NonNull
  public final TableRow tr1;

  @NonNull
  public final TableRow tr2;

  @NonNull
  public final TableRow tr3;

  @NonNull
  public final TextView u0;

  @NonNull
  public final TextView u1;

  @NonNull
  public final TextView u2;

  @NonNull
  public final TextView u3;

  private CrohnsDiseaseActivityCalculatorBinding(@NonNull TableLayout rootView,
      @NonNull EditTextWithClear LiquidStoolsDay1, @NonNull EditTextWithClear LiquidStoolsDay2,
      @NonNull EditTextWithClear LiquidStoolsDay3, @NonNull EditTextWithClear LiquidStoolsDay4,
      @NonNull EditTextWithClear LiquidStoolsDay5, @NonNull EditTextWithClear LiquidStoolsDay6,
      @NonNull EditTextWithClear LiquidStoolsDay7, @NonNull EditTextWithClear beHeight,
      @NonNull EditTextWithClear beHematocrit, @NonNull EditTextWithClear beMass,
      @NonNull CheckBox cAnalFissure, @NonNull CheckBox cArthritis, @NonNull CheckBox cErythema,
      @NonNull CheckBox cFever, @NonNull CheckBox cOtherFistula, @NonNull CheckBox cUveitis,
      @NonNull EditTextWithClear et0, @NonNull EditTextWithClear et1, @NonNull EditTextWithClear et2,
      @NonNull EditTextWithClear et3, @NonNull TextView resultBerlin,
      @NonNull TableLayout resultLayout, @NonNull Spinner sAbdominalMass,
      @NonNull Spinner sAntiDiarrheaDrugUse, @NonNull Spinner sGeneralWellBeingDay1,
      @NonNull Spinner sGeneralWellBeingDay2, @NonNull Spinner sGeneralWellBeingDay3,
      @NonNull Spinner sGeneralWellBeingDay4, @NonNull Spinner sGeneralWellBeingDay5,
      @NonNull Spinner sGeneralWellBeingDay6, @NonNull Spinner sGeneralWellBeingDay7,
      @NonNull TextView sHeight, @NonNull TextView sHematocrit, @NonNull TextView sMass,
      @NonNull Spinner sSex, @NonNull Spinner sStomachPainDay1, @NonNull Spinner sStomachPainDay2,
      @NonNull Spinner sStomachPainDay3, @NonNull Spinner sStomachPainDay4,
      @NonNull Spinner sStomachPainDay5, @NonNull Spinner sStomachPainDay6,
      @NonNull Spinner sStomachPainDay7, @NonNull Button showResultCrohns,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TableRow tr0,
      @NonNull TableRow tr1, @NonNull TableRow tr2, @NonNull TableRow tr3, @NonNull TextView u0,
      @NonNull TextView u1, @NonNull TextView u2, @NonNull TextView u3) {
    this.rootView = rootView;
    this.LiquidStoolsDay1 = LiquidStoolsDay1;
    this.LiquidStoolsDay2 = LiquidStoolsDay2;
    this.LiquidStoolsDay3 = LiquidStoolsDay3;
    this.LiquidStoolsDay4 = LiquidStoolsDay4;
    this.LiquidStoolsDay5 = LiquidStoolsDay5;
    this.LiquidStoolsDay6 = LiquidStoolsDay6;
    this.LiquidStoolsDay7 = LiquidStoolsDay7;
    this.beHeight = beHeight;
    this.beHematocrit = beHematocrit;
    this.beMass = beMass;
    this.cAnalFissure = cAnalFissure;
    this.cArthritis = cArthritis;
    this.cErythema = cErythema;
    this.cFever = cFever;
    this.cOtherFistula = cOtherFistula;
    this.cUveitis = cUveitis;
    this.et0 = et0;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.resultBerlin = resultBerlin;
    this.resultLayout = resultLayout;
    this.sAbdominalMass = sAbdominalMass;
    this.sAntiDiarrheaDrugUse = sAntiDiarrheaDrugUse;
    this.sGeneralWellBeingDay1 = sGeneralWellBeingDay1;
    this.sGeneralWellBeingDay2 = sGeneralWellBeingDay2;
    this.sGeneralWellBeingDay3 = sGeneralWellBeingDay3;
    this.sGeneralWellBeingDay4 = sGeneralWellBeingDay4;
    this.sGeneralWellBeingDay5 = sGeneralWellBeingDay5;
    this.sGeneralWellBeingDay6 = sGeneralWellBeingDay6;
    this.sGeneralWellBeingDay7 = sGeneralWellBeingDay7;
    this.sHeight = sHeight;
    this.sHematocrit = sHematocrit;
    this.sMass = sMass;
    this.sSex = sSex;
    this.sStomachPainDay1 = sStomachPainDay1;
    this.sStomachPainDay2 = sStomachPainDay2;
    this.sStomachPainDay3 = sStomachPainDay3;
    this.sStomachPainDay4 = sStomachPainDay4;
    this.sStomachPainDay5 = sStomachPainDay5;
    this.sStomachPainDay6 = sStomachPainDay6;
    this.sStomachPainDay7 = sStomachPainDay7;
    this.showResultCrohns = showResultCrohns;
    this.textView = textView;
    this.textView2 = textView2;
    this.tr0 = tr0;
    this.tr1 = tr1;
    this.tr2 = tr2;
    this.tr3 = tr3;
    this.u0 = u0;
    this.u1 = u1;
    this.u2 = u2;
    this.u3 = u3;
  }

  /**
   * Returns the same TableLayout that was passed to bind. A caller typically sets it as the
   * content view or adds it to a container.
   */
  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. Without a parent, the
   * root's layout_* attributes are not turned into layout params during inflation.
   */
  @NonNull
  public static CrohnsDiseaseActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, lets the inflater build the root's layout params for that container.
   * Precondition: parent must be non-null whenever attachToParent is true, or parent.addView
   * throws.
   */
  @NonNull
  public static CrohnsDiseaseActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is wanted. With true,
    // LayoutInflater would return the parent instead of the layout root, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.crohns_disease_activity_calculator, parent, false);
    if (attachToParent) {
      // The root is attached here by hand instead. That keeps root pointing at the inflated
      // TableLayout, which bind needs.
      parent.addView(root);
    }
    // Every binding, inflated or not, goes through bind, so the missing-ID check applies to both
    // inflate overloads.
    return bind(root);
  }

  /**
   * Works on an existing view tree, for example one built elsewhere from this layout. It fills one
   * local per ID, then either returns a new binding or throws. Nothing is cached, so each call
   * searches the tree again and returns a fresh object.
   */
  @NonNull
  public static CrohnsDiseaseActivityCalculatorBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and overwritten before each lookup. After a break it
    // still holds the ID that failed, which the error message needs.
    int id;
    // Labeled block used as a jump target. The only normal way out is the return at its end; any
    // break skips straight to the exception after it.
    missingId: {
      id = R.id.LiquidStoolsDay1;
      // findChildViewById searches the descendants of rootView for the ID. The result type is
      // inferred from the local variable, so a view with the right ID but another class fails with
      // a ClassCastException on assignment, not with the missing-ID error.
      EditTextWithClear LiquidStoolsDay1 = ViewBindings.findChildViewById(rootView, id);
      if (LiquidStoolsDay1 == null) {
        // Stops at the first absent view. Later IDs are not checked, so fixing one missing view
        // can reveal the next one.
        break missingId;
      }

      id = R.id.LiquidStoolsDay2;
      EditTextWithClear LiquidStoolsDay2 = ViewBindings.findChildViewById(rootView, id);
      if (LiquidStoolsDay2 == null) {
        break missingId;
      }

      id = R.id.LiquidStoolsDay3;
      EditTextWithClear LiquidStoolsDay3 = ViewBindings.findChildViewById(rootView, id);
      if (LiquidStoolsDay3 == null) {
        break missingId;
      }

      id = R.id.LiquidStoolsDay4;
      EditTextWithClear LiquidStoolsDay4 = ViewBindings.findChildViewById(rootView, id);
      if (LiquidStoolsDay4 == null) {
        break missingId;
      }

      id = R.id.LiquidStoolsDay5;
      EditTextWithClear LiquidStoolsDay5 = ViewBindings.findChildViewById(rootView, id);
      if (LiquidStoolsDay5 == null) {
        break missingId;
      }

      id = R.id.LiquidStoolsDay6;
      EditTextWithClear LiquidStoolsDay6 = ViewBindings.findChildViewById(rootView, id);
      if (LiquidStoolsDay6 == null) {
        break missingId;
      }

      id = R.id.LiquidStoolsDay7;
      EditTextWithClear LiquidStoolsDay7 = ViewBindings.findChildViewById(rootView, id);
      if (LiquidStoolsDay7 == null) {
        break missingId;
      }

      id = R.id.beHeight;
      EditTextWithClear beHeight = ViewBindings.findChildViewById(rootView, id);
      if (beHeight == null) {
        break missingId;
      }

      id = R.id.beHematocrit;
      EditTextWithClear beHematocrit = ViewBindings.findChildViewById(rootView, id);
      if (beHematocrit == null) {
        break missingId;
      }

      id = R.id.beMass;
      EditTextWithClear beMass = ViewBindings.findChildViewById(rootView, id);
      if (beMass == null) {
        break missingId;
      }

      id = R.id.cAnalFissure;
      CheckBox cAnalFissure = ViewBindings.findChildViewById(rootView, id);
      if (cAnalFissure == null) {
        break missingId;
      }

      id = R.id.cArthritis;
      CheckBox cArthritis = ViewBindings.findChildViewById(rootView, id);
      if (cArthritis == null) {
        break missingId;
      }

      id = R.id.cErythema;
      CheckBox cErythema = ViewBindings.findChildViewById(rootView, id);
      if (cErythema == null) {
        break missingId;
      }

      id = R.id.cFever;
      CheckBox cFever = ViewBindings.findChildViewById(rootView, id);
      if (cFever == null) {
        // Example: if the layout lacked the cFever view, the ten EditTextWithClear lookups and the
        // three checkbox lookups before it succeed. The break leaves id equal to R.id.cFever, and
        // the message ends with the resource name getResourceName returns, in package:id/cFever
        // form.
        break missingId;
      }

      id = R.id.cOtherFistula;
      CheckBox cOtherFistula = ViewBindings.findChildViewById(rootView, id);
      if (cOtherFistula == null) {
        break missingId;
      }

      id = R.id.cUveitis;
      CheckBox cUveitis = ViewBindings.findChildViewById(rootView, id);
      if (cUveitis == null) {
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

      // The only lookup here whose ID spelling (result_berlin) differs from its local name,
      // resultBerlin.
      id = R.id.result_berlin;
      TextView resultBerlin = ViewBindings.findChildViewById(rootView, id);
      if (resultBerlin == null) {
        break missingId;
      }

      id = R.id.resultLayout;
      // A nested TableLayout with this ID satisfies the lookup independently of the root's own
      // class.
      TableLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.sAbdominalMass;
      Spinner sAbdominalMass = ViewBindings.findChildViewById(rootView, id);
      if (sAbdominalMass == null) {
        break missingId;
      }

      id = R.id.sAntiDiarrheaDrugUse;
      Spinner sAntiDiarrheaDrugUse = ViewBindings.findChildViewById(rootView, id);
      if (sAntiDiarrheaDrugUse == null) {
        break missingId;
      }

      id = R.id.sGeneralWellBeingDay1;
      Spinner sGeneralWellBeingDay1 = ViewBindings.findChildViewById(rootView, id);
      if (sGeneralWellBeingDay1 == null) {
        break missingId;
      }

      id = R.id.sGeneralWellBeingDay2;
      Spinner sGeneralWellBeingDay2 = ViewBindings.findChildViewById(rootView, id);
      if (sGeneralWellBeingDay2 == null) {
        break missingId;
      }

      id = R.id.sGeneralWellBeingDay3;
      Spinner sGeneralWellBeingDay3 = ViewBindings.findChildViewById(rootView, id);
      if (sGeneralWellBeingDay3 == null) {
        break missingId;
      }

      id = R.id.sGeneralWellBeingDay4;
      Spinner sGeneralWellBeingDay4 = ViewBindings.findChildViewById(rootView, id);
      if (sGeneralWellBeingDay4 == null) {
        break missingId;
      }

      id = R.id.sGeneralWellBeingDay5;
      Spinner sGeneralWellBeingDay5 = ViewBindings.findChildViewById(rootView, id);
      if (sGeneralWellBeingDay5 == null) {
        break missingId;
      }

      id = R.id.sGeneralWellBeingDay6;
      Spinner sGeneralWellBeingDay6 = ViewBindings.findChildViewById(rootView, id);
      if (sGeneralWellBeingDay6 == null) {
        break missingId;
      }

      id = R.id.sGeneralWellBeingDay7;
      Spinner sGeneralWellBeingDay7 = ViewBindings.findChildViewById(rootView, id);
      if (sGeneralWellBeingDay7 == null) {
        break missingId;
      }

      id = R.id.sHeight;
      // Resolved as TextView, matching the field type. A Spinner placed under this ID would still
      // pass, as Spinner is not a TextView subclass; it would fail with a ClassCastException
      // instead.
      TextView sHeight = ViewBindings.findChildViewById(rootView, id);
      if (sHeight == null) {
        break missingId;
      }

      id = R.id.sHematocrit;
      TextView sHematocrit = ViewBindings.findChildViewById(rootView, id);
      if (sHematocrit == null) {
        break missingId;
      }

      id = R.id.sMass;
      TextView sMass = ViewBindings.findChildViewById(rootView, id);
      if (sMass == null) {
        break missingId;
      }

      id = R.id.sSex;
      Spinner sSex = ViewBindings.findChildViewById(rootView, id);
      if (sSex == null) {
        break missingId;
      }

      id = R.id.sStomachPainDay1;
      Spinner sStomachPainDay1 = ViewBindings.findChildViewById(rootView, id);
      if (sStomachPainDay1 == null) {
        break missingId;
      }

      id = R.id.sStomachPainDay2;
      Spinner sStomachPainDay2 = ViewBindings.findChildViewById(rootView, id);
      if (sStomachPainDay2 == null) {
        break missingId;
      }

      id = R.id.sStomachPainDay3;
      Spinner sStomachPainDay3 = ViewBindings.findChildViewById(rootView, id);
      if (sStomachPainDay3 == null) {
        break missingId;
      }

      id = R.id.sStomachPainDay4;
      Spinner sStomachPainDay4 = ViewBindings.findChildViewById(rootView, id);
      if (sStomachPainDay4 == null) {
        break missingId;
      }

      id = R.id.sStomachPainDay5;
      Spinner sStomachPainDay5 = ViewBindings.findChildViewById(rootView, id);
      if (sStomachPainDay5 == null) {
        break missingId;
      }

      id = R.id.sStomachPainDay6;
      Spinner sStomachPainDay6 = ViewBindings.findChildViewById(rootView, id);
      if (sStomachPainDay6 == null) {
        break missingId;
      }

      id = R.id.sStomachPainDay7;
      Spinner sStomachPainDay7 = ViewBindings.findChildViewById(rootView, id);
      if (sStomachPainDay7 == null) {
        break missingId;
      }

      // The button ID is looked up after all the spinners, so a layout missing both a spinner and
      // the button reports the spinner.
      id = R.id.showResultCrohns;
      Button showResultCrohns = ViewBindings.findChildViewById(rootView, id);
      if (showResultCrohns == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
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
      // Last required view. Reaching past this check means all 52 child lookups returned non-null.
      TextView u3 = ViewBindings.findChildViewById(rootView, id);
      if (u3 == null) {
        break missingId;
      }

      // The cast relies on the layout root being a TableLayout, the same assumption behind
      // getRoot's return type. The argument order mirrors the constructor's parameter list one for
      // one.
      return new CrohnsDiseaseActivityCalculatorBinding((TableLayout) rootView, LiquidStoolsDay1,
          LiquidStoolsDay2, LiquidStoolsDay3, LiquidStoolsDay4, LiquidStoolsDay5, LiquidStoolsDay6,
          LiquidStoolsDay7, beHeight, beHematocrit, beMass, cAnalFissure, cArthritis, cErythema,
          cFever, cOtherFistula, cUveitis, et0, et1, et2, et3, resultBerlin, resultLayout,
          sAbdominalMass, sAntiDiarrheaDrugUse, sGeneralWellBeingDay1, sGeneralWellBeingDay2,
          sGeneralWellBeingDay3, sGeneralWellBeingDay4, sGeneralWellBeingDay5, sGeneralWellBeingDay6,
          sGeneralWellBeingDay7, sHeight, sHematocrit, sMass, sSex, sStomachPainDay1,
          sStomachPainDay2, sStomachPainDay3, sStomachPainDay4, sStomachPainDay5, sStomachPainDay6,
          sStomachPainDay7, showResultCrohns, textView, textView2, tr0, tr1, tr2, tr3, u0, u1, u2,
          u3);
    }
    // Reached only through a break, so id is always an R.id value from this layout and
    // getResourceName can resolve it to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a binding with null fields. A single missing view
    // therefore makes the whole screen fail to bind, rather than failing later when that field is
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
