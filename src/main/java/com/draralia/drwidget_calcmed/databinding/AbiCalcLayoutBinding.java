/*
 * Holds typed references to the views of the abi_calc_layout resource, so callers can use them
 * without repeated findViewById calls. Callers get an instance in one of two ways: either inflate
 * overload inflates R.layout.abi_calc_layout and hands the root to bind, or bind is called
 * directly on an already inflated root. bind looks up all 42 child views by id in a fixed order.
 * It passes them, with the root cast to LinearLayout, to the private constructor, which stores
 * each one in a public final field. If any lookup returns null, bind stops at that view and throws
 * a NullPointerException naming its resource id, so a returned binding never holds a null field.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.libedittextwithclear.EditTextWithClear;
import com.draralia.drwidget_calcmed.R;

/**
 * The ViewBinding contract is met by getRoot returning the root passed to bind. Every field is
 * final, so binding a different view tree needs a new instance from bind or inflate.
 */
public final class AbiCalcLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each EditTextWithClear field (abi, abiLeft, abiRight and the arm, foot and leg pressure
   * inputs) is found by its own id in bind. The binding only stores these references and reads or
   * writes no text.
   */
  @NonNull
  public final EditTextWithClear abi;

  @NonNull
  public final TableRow abiAdvance;

  @NonNull
  public final EditTextWithClear abiLeft;

  /**
   * Typed as a plain TextView, so code using this field sees only TextView's API.
   */
  @NonNull
  public final TextView abiMasker;

  @NonNull
  public final EditTextWithClear abiRight;

  @NonNull
  public final TableRow abiSimple;

  /**
   * advancedAbiButton and simpleAbiButton are stored as found; bind attaches no listeners and sets
   * no checked state.
   */
  @NonNull
  public final ToggleButton advancedAbiButton;

  /**
   * The simple and advanced TableRow fields are plain references; bind changes no visibility, so
   * any showing or hiding of rows is done by the code holding the binding.
   */
  @NonNull
  public final TableRow advancedArmRow;

  @NonNull
  public final TableRow advancedFootRow;

  @NonNull
  public final TableRow advancedLegRow;

  @NonNull
  public final TableRow advancedRowTitle;

  @NonNull
  public final EditTextWithClear armPressure;

  /**
   * et0 to et5 are looked up in bind after armPressure and before footPressure, in index order, so
   * a layout lacking several of them reports the lowest index first.
   */
  @NonNull
  public final TextView et0;

  @NonNull
  public final TextView et1;

  @NonNull
  public final TextView et2;

  @NonNull
  public final TextView et3;

  @NonNull
  public final TextView et4;

  @NonNull
  public final TextView et5;

  @NonNull
  public final EditTextWithClear footPressure;

  @NonNull
  public final EditTextWithClear leftArmPressure;

  @NonNull
  public final EditTextWithClear leftFootPressure;

  @NonNull
  public final EditTextWithClear leftLegPressure;

  @NonNull
  public final EditTextWithClear rightArmPressure;

  @NonNull
  public final EditTextWithClear rightFootPressure;

  @NonNull
  public final EditTextWithClear rightLegPressure;

  @NonNull
  public final ToggleButton simpleAbiButton;

  @NonNull
  public final TableRow simpleArmRow;

  @NonNull
  public final TableRow simpleArmRowTitle;

  @NonNull
  public final TableRow simpleFootRow;

  @NonNull
  public final TableRow simpleFootRowTitle;

  /**
   * tr0 to tr5 and tv0 to tv5 follow the same pattern: six TableRow and six TextView references,
   * each one required by bind.
   */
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
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  /**
   * Private, so instances come only from bind. Parameters arrive in the order bind passes its
   * locals, and many share a type, so swapping two of the same type would still compile yet store
   * the wrong views.
   */
  private AbiCalcLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditTextWithClear abi,
      @NonNull TableRow abiAdvance, @NonNull EditTextWithClear abiLeft, @NonNull TextView abiMasker,
      @NonNull EditTextWithClear abiRight, @NonNull TableRow abiSimple,
      @NonNull ToggleButton advancedAbiButton, @NonNull TableRow advancedArmRow,
      @NonNull TableRow advancedFootRow, @NonNull TableRow advancedLegRow,
      @NonNull TableRow advancedRowTitle, @NonNull EditTextWithClear armPressure,
      @NonNull TextView et0, @NonNull TextView et1, @NonNull TextView et2, @NonNull TextView et3,
      @NonNull TextView et4, @NonNull TextView et5, @NonNull EditTextWithClear footPressure,
      @NonNull EditTextWithClear leftArmPressure, @NonNull EditTextWithClear leftFootPressure,
      @NonNull EditTextWithClear leftLegPressure, @NonNull EditTextWithClear rightArmPressure,
      @NonNull EditTextWithClear rightFootPressure, @NonNull EditTextWithClear rightLegPressure,
      @NonNull ToggleButton simpleAbiButton, @NonNull TableRow simpleArmRow,
      @NonNull TableRow simpleArmRowTitle, @NonNull TableRow simpleFootRow,
      @NonNull TableRow simpleFootRowTitle, @NonNull TableRow tr0, @NonNull TableRow tr1,
      @NonNull TableRow tr2, @NonNull TableRow tr3, @NonNull TableRow tr4, @NonNull TableRow tr5,
      @NonNull TextView tv0, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tv4, @NonNull TextView tv5) {
    this.rootView = rootView;
    this.abi = abi;
    this.abiAdvance = abiAdvance;
    this.abiLeft = abiLeft;
    this.abiMasker = abiMasker;
    this.abiRight = abiRight;
    this.abiSimple = abiSimple;
    this.advancedAbiButton = advancedAbiButton;
    this.advancedArmRow = advancedArmRow;
    this.advancedFootRow = advancedFootRow;
    this.advancedLegRow = advancedLegRow;
    this.advancedRowTitle = advancedRowTitle;
    this.armPressure = armPressure;
    this.et0 = et0;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.et5 = et5;
    this.footPressure = footPressure;
    this.leftArmPressure = leftArmPressure;
    this.leftFootPressure = leftFootPressure;
    this.leftLegPressure = leftLegPressure;
    this.rightArmPressure = rightArmPressure;
    this.rightFootPressure = rightFootPressure;
    this.rightLegPressure = rightLegPressure;
    this.simpleAbiButton = simpleAbiButton;
    this.simpleArmRow = simpleArmRow;
    this.simpleArmRowTitle = simpleArmRowTitle;
    this.simpleFootRow = simpleFootRow;
    this.simpleFootRowTitle = simpleFootRowTitle;
    this.tr0 = tr0;
    this.tr1 = tr1;
    this.tr2 = tr2;
    this.tr3 = tr3;
    this.tr4 = tr4;
    this.tr5 = tr5;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, which is the layout root itself and not any parent it was
    // attached to.
    return rootView;
  }

  @NonNull
  public static AbiCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout params from a parent and the
    // caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbiCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build the root's
    // layout params and returns the layout root rather than the parent. The explicit addView below
    // then does any attaching.
    View root = inflater.inflate(R.layout.abi_calc_layout, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, so callers
    // that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbiCalcLayoutBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup fails it still holds the id of the view
    // that was not found, which the code after the block turns into a name.
    int id;
    // Each break leaves this labeled block and skips the return, and falling out of the block is
    // the only way to reach the throw at the end. Lookups run in field order, so when several
    // views are absent only the first is reported; for example, abi is reported before abiAdvance.
    missingId: {
      id = R.id.abi;
      // findChildViewById searches below rootView for the id and returns null when no view has it.
      // The result is cast to the declared type on assignment, so a view of another class under
      // this id fails here with ClassCastException.
      EditTextWithClear abi = ViewBindings.findChildViewById(rootView, id);
      if (abi == null) {
        break missingId;
      }

      id = R.id.abiAdvance;
      TableRow abiAdvance = ViewBindings.findChildViewById(rootView, id);
      if (abiAdvance == null) {
        break missingId;
      }

      id = R.id.abiLeft;
      EditTextWithClear abiLeft = ViewBindings.findChildViewById(rootView, id);
      if (abiLeft == null) {
        break missingId;
      }

      id = R.id.abiMasker;
      TextView abiMasker = ViewBindings.findChildViewById(rootView, id);
      if (abiMasker == null) {
        break missingId;
      }

      id = R.id.abiRight;
      EditTextWithClear abiRight = ViewBindings.findChildViewById(rootView, id);
      if (abiRight == null) {
        break missingId;
      }

      id = R.id.abiSimple;
      TableRow abiSimple = ViewBindings.findChildViewById(rootView, id);
      if (abiSimple == null) {
        break missingId;
      }

      id = R.id.advancedAbiButton;
      ToggleButton advancedAbiButton = ViewBindings.findChildViewById(rootView, id);
      if (advancedAbiButton == null) {
        break missingId;
      }

      id = R.id.advancedArmRow;
      TableRow advancedArmRow = ViewBindings.findChildViewById(rootView, id);
      if (advancedArmRow == null) {
        break missingId;
      }

      id = R.id.advancedFootRow;
      TableRow advancedFootRow = ViewBindings.findChildViewById(rootView, id);
      if (advancedFootRow == null) {
        break missingId;
      }

      id = R.id.advancedLegRow;
      TableRow advancedLegRow = ViewBindings.findChildViewById(rootView, id);
      if (advancedLegRow == null) {
        break missingId;
      }

      id = R.id.advancedRowTitle;
      TableRow advancedRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (advancedRowTitle == null) {
        break missingId;
      }

      id = R.id.armPressure;
      EditTextWithClear armPressure = ViewBindings.findChildViewById(rootView, id);
      if (armPressure == null) {
        break missingId;
      }

      id = R.id.et0;
      TextView et0 = ViewBindings.findChildViewById(rootView, id);
      if (et0 == null) {
        break missingId;
      }

      id = R.id.et1;
      TextView et1 = ViewBindings.findChildViewById(rootView, id);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.et2;
      TextView et2 = ViewBindings.findChildViewById(rootView, id);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.et3;
      TextView et3 = ViewBindings.findChildViewById(rootView, id);
      if (et3 == null) {
        break missingId;
      }

      id = R.id.et4;
      TextView et4 = ViewBindings.findChildViewById(rootView, id);
      if (et4 == null) {
        break missingId;
      }

      id = R.id.et5;
      TextView et5 = ViewBindings.findChildViewById(rootView, id);
      if (et5 == null) {
        break missingId;
      }

      id = R.id.footPressure;
      EditTextWithClear footPressure = ViewBindings.findChildViewById(rootView, id);
      if (footPressure == null) {
        break missingId;
      }

      id = R.id.leftArmPressure;
      EditTextWithClear leftArmPressure = ViewBindings.findChildViewById(rootView, id);
      if (leftArmPressure == null) {
        break missingId;
      }

      id = R.id.leftFootPressure;
      EditTextWithClear leftFootPressure = ViewBindings.findChildViewById(rootView, id);
      if (leftFootPressure == null) {
        break missingId;
      }

      id = R.id.leftLegPressure;
      EditTextWithClear leftLegPressure = ViewBindings.findChildViewById(rootView, id);
      if (leftLegPressure == null) {
        break missingId;
      }

      id = R.id.rightArmPressure;
      EditTextWithClear rightArmPressure = ViewBindings.findChildViewById(rootView, id);
      if (rightArmPressure == null) {
        break missingId;
      }

      id = R.id.rightFootPressure;
      EditTextWithClear rightFootPressure = ViewBindings.findChildViewById(rootView, id);
      if (rightFootPressure == null) {
        break missingId;
      }

      id = R.id.rightLegPressure;
      EditTextWithClear rightLegPressure = ViewBindings.findChildViewById(rootView, id);
      if (rightLegPressure == null) {
        break missingId;
      }

      id = R.id.simpleAbiButton;
      ToggleButton simpleAbiButton = ViewBindings.findChildViewById(rootView, id);
      if (simpleAbiButton == null) {
        break missingId;
      }

      id = R.id.simpleArmRow;
      TableRow simpleArmRow = ViewBindings.findChildViewById(rootView, id);
      if (simpleArmRow == null) {
        break missingId;
      }

      id = R.id.simpleArmRowTitle;
      TableRow simpleArmRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (simpleArmRowTitle == null) {
        break missingId;
      }

      id = R.id.simpleFootRow;
      TableRow simpleFootRow = ViewBindings.findChildViewById(rootView, id);
      if (simpleFootRow == null) {
        break missingId;
      }

      id = R.id.simpleFootRowTitle;
      TableRow simpleFootRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (simpleFootRowTitle == null) {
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

      id = R.id.tv0;
      TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast runs after all 42 lookups and
      // throws ClassCastException if the bound tree's root is not a LinearLayout.
      return new AbiCalcLayoutBinding((LinearLayout) rootView, abi, abiAdvance, abiLeft, abiMasker,
          abiRight, abiSimple, advancedAbiButton, advancedArmRow, advancedFootRow, advancedLegRow,
          advancedRowTitle, armPressure, et0, et1, et2, et3, et4, et5, footPressure,
          leftArmPressure, leftFootPressure, leftLegPressure, rightArmPressure, rightFootPressure,
          rightLegPressure, simpleAbiButton, simpleArmRow, simpleArmRowTitle, simpleFootRow,
          simpleFootRowTitle, tr0, tr1, tr2, tr3, tr4, tr5, tv0, tv1, tv2, tv3, tv4, tv5);
    }
    // getResourceName turns the numeric id into a package:type/entry name, for example the name of
    // tv5 if that was the first view not found, so the message identifies which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind, inflate and every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
