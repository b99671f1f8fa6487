/*
 * Gives typed access to sixteen views of the pral_calc_layout resource, whose root is a
 * LinearLayout. Both inflate overloads build the tree and pass its root to bind. bind resolves
 * each id in a fixed order and builds the instance through the private constructor only when none
 * is missing. A missing id makes bind throw a NullPointerException naming the first absent view.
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

public final class PralCalcLayoutBinding implements ViewBinding {
  /**
   * The root view as received by bind. It is exposed only through getRoot, and every public field
   * refers to a view inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithClear calcium;

  @NonNull
  public final Spinner calciumUnit;

  @NonNull
  public final EditTextWithClear et0;

  @NonNull
  public final EditTextWithClear et1;

  @NonNull
  public final TableLayout firstTable;

  @NonNull
  public final EditTextWithClear magnesium;

  /**
   * The field name follows the resource id exactly, including its spelling. Renaming the id in the
   * layout renames this field and breaks code that uses it.
   */
  @NonNull
  public final Spinner magnessiumUnit;

  @NonNull
  public final EditTextWithClear phosphorus;

  @NonNull
  public final Spinner phosphorusUnit;

  @NonNull
  public final EditTextWithClear potassium;

  @NonNull
  public final Spinner potassiumUnit;

  @NonNull
  public final EditTextWithClear protein;

  @NonNull
  public final Spinner proteinUnit;

  @NonNull
  public final EditTextWithClear result;

  @NonNull
  public final TableRow tr0;

  @NonNull
  public final TableRow tr1;

  /**
   * Private, so instances come only from bind, after all sixteen lookups have returned non-null
   * views.
   */
  private PralCalcLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditTextWithClear calcium,
      @NonNull Spinner calciumUnit, @NonNull EditTextWithClear et0, @NonNull EditTextWithClear et1,
      @NonNull TableLayout firstTable, @NonNull EditTextWithClear magnesium,
      @NonNull Spinner magnessiumUnit, @NonNull EditTextWithClear phosphorus,
      @NonNull Spinner phosphorusUnit, @NonNull EditTextWithClear potassium,
      @NonNull Spinner potassiumUnit, @NonNull EditTextWithClear protein,
      @NonNull Spinner proteinUnit, @NonNull EditTextWithClear result, @NonNull TableRow tr0,
      @NonNull TableRow tr1) {
    this.rootView = rootView;
    this.calcium = calcium;
    this.calciumUnit = calciumUnit;
    this.et0 = et0;
    this.et1 = et1;
    this.firstTable = firstTable;
    this.magnesium = magnesium;
    this.magnessiumUnit = magnessiumUnit;
    this.phosphorus = phosphorus;
    this.phosphorusUnit = phosphorusUnit;
    this.potassium = potassium;
    this.potassiumUnit = potassiumUnit;
    this.protein = protein;
    this.proteinUnit = proteinUnit;
    this.result = result;
    this.tr0 = tr0;
    this.tr1 = tr1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PralCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from its XML layout_ attributes
    // until something adds it to a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PralCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the root for that parent
    // type while still returning the layout's own root. The manual addView below then needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pral_calc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PralCalcLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any failed lookup lands after this block. At that point id still holds the id
    // that was being looked up.
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the earliest
      // one. For example, if calciumUnit and result are both missing, the message names
      // calciumUnit.
      id = R.id.calcium;
      EditTextWithClear calcium = ViewBindings.findChildViewById(rootView, id);
      if (calcium == null) {
        break missingId;
      }

      id = R.id.calciumUnit;
      Spinner calciumUnit = ViewBindings.findChildViewById(rootView, id);
      if (calciumUnit == null) {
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

      id = R.id.firstTable;
      TableLayout firstTable = ViewBindings.findChildViewById(rootView, id);
      if (firstTable == null) {
        break missingId;
      }

      id = R.id.magnesium;
      EditTextWithClear magnesium = ViewBindings.findChildViewById(rootView, id);
      if (magnesium == null) {
        break missingId;
      }

      // Looks up R.id.magnessiumUnit under that exact spelling. A layout that spells the id
      // differently makes this lookup fail and bind throw.
      id = R.id.magnessiumUnit;
      Spinner magnessiumUnit = ViewBindings.findChildViewById(rootView, id);
      if (magnessiumUnit == null) {
        break missingId;
      }

      id = R.id.phosphorus;
      EditTextWithClear phosphorus = ViewBindings.findChildViewById(rootView, id);
      if (phosphorus == null) {
        break missingId;
      }

      id = R.id.phosphorusUnit;
      Spinner phosphorusUnit = ViewBindings.findChildViewById(rootView, id);
      if (phosphorusUnit == null) {
        break missingId;
      }

      id = R.id.potassium;
      EditTextWithClear potassium = ViewBindings.findChildViewById(rootView, id);
      if (potassium == null) {
        break missingId;
      }

      id = R.id.potassiumUnit;
      Spinner potassiumUnit = ViewBindings.findChildViewById(rootView, id);
      if (potassiumUnit == null) {
        break missingId;
      }

      id = R.id.protein;
      EditTextWithClear protein = ViewBindings.findChildViewById(rootView, id);
      if (protein == null) {
        break missingId;
      }

      id = R.id.proteinUnit;
      Spinner proteinUnit = ViewBindings.findChildViewById(rootView, id);
      if (proteinUnit == null) {
        break missingId;
      }

      id = R.id.result;
      EditTextWithClear result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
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

      // Runs only when all sixteen lookups succeed. A root that is not a LinearLayout fails here
      // with a ClassCastException.
      return new PralCalcLayoutBinding((LinearLayout) rootView, calcium, calciumUnit, et0, et1,
          firstTable, magnesium, magnessiumUnit, phosphorus, phosphorusUnit, potassium,
          potassiumUnit, protein, proteinUnit, result, tr0, tr1);
    }
    // Converts the last attempted id into its full resource name for the exception text. A missing
    // protein view would therefore be reported by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
