/*
 * Gives typed, non-null access to the named views of the body_mass_without_fat_calc_layout screen,
 * whose root is a LinearLayout. A caller either inflates the layout through one of the inflate
 * overloads or passes an already inflated tree to bind. Both paths end in bind, which looks up
 * each required child by its resource ID and only then calls the private constructor. The
 * constructor stores each view in a final field once, so the holder never changes afterwards. A
 * tree lacking any required view yields a NullPointerException instead of a partly filled holder.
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

/**
 * Implements ViewBinding so callers reach the root through getRoot, while the public fields expose
 * the child views by their declared widget types.
 */
public final class BodyMassWithoutFatCalcLayoutBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot; it is the same object passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and set once in the constructor, and bind never passes null,
   * so callers can use any of them without a null check.
   */
  @NonNull
  public final EditTextWithClear etAge;

  @NonNull
  public final EditTextWithClear etBodyFat;

  @NonNull
  public final EditTextWithClear etDensity;

  @NonNull
  public final EditTextWithClear etFatArmBiceps;

  @NonNull
  public final EditTextWithClear etFatArmTriceps;

  @NonNull
  public final EditTextWithClear etFatHips;

  @NonNull
  public final EditTextWithClear etFatShoulder;

  @NonNull
  public final EditTextWithClear etHeight;

  @NonNull
  public final EditTextWithClear etResult;

  @NonNull
  public final EditTextWithClear etResultFat;

  @NonNull
  public final EditTextWithClear etResultFatPercent;

  @NonNull
  public final EditTextWithClear etResultWater;

  @NonNull
  public final EditTextWithClear etResultWaterPercent;

  @NonNull
  public final EditTextWithClear etWaist;

  @NonNull
  public final EditTextWithClear etWeight;

  /**
   * Bound as a TableRow even though its name starts with the et prefix of the text fields, so
   * EditTextWithClear methods are not available on it.
   */
  @NonNull
  public final TableRow etWeightRow;

  @NonNull
  public final TextView normalFormula;

  @NonNull
  public final TextView resultFatUnit;

  @NonNull
  public final TextView resultFatUnitPercent;

  /**
   * Both spinners are bound as plain android.widget.Spinner, and nothing here sets an adapter or
   * listener on them.
   */
  @NonNull
  public final Spinner sMethod;

  @NonNull
  public final Spinner sSex;

  @NonNull
  public final TextView tooFatFormula;

  @NonNull
  public final TableRow trAge;

  @NonNull
  public final TableRow trBodyFat;

  @NonNull
  public final TableRow trDensity;

  @NonNull
  public final TableRow trFat;

  @NonNull
  public final TableRow trFatArmBiceps;

  @NonNull
  public final TableRow trFatArmTriceps;

  @NonNull
  public final TableRow trFatComment;

  @NonNull
  public final TableRow trFatHips;

  @NonNull
  public final TableRow trFatShoulder;

  @NonNull
  public final TableRow trHeight;

  @NonNull
  public final TableRow trLbm;

  @NonNull
  public final TableRow trSex;

  @NonNull
  public final TableRow trWaist;

  @NonNull
  public final TableRow trWaterResult;

  @NonNull
  public final TextView waterWarn;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the parameter order matches the field order and the lookup order in bind.
   */
  private BodyMassWithoutFatCalcLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithClear etAge, @NonNull EditTextWithClear etBodyFat,
      @NonNull EditTextWithClear etDensity, @NonNull EditTextWithClear etFatArmBiceps,
      @NonNull EditTextWithClear etFatArmTriceps, @NonNull EditTextWithClear etFatHips,
      @NonNull EditTextWithClear etFatShoulder, @NonNull EditTextWithClear etHeight,
      @NonNull EditTextWithClear etResult, @NonNull EditTextWithClear etResultFat,
      @NonNull EditTextWithClear etResultFatPercent, @NonNull EditTextWithClear etResultWater,
      @NonNull EditTextWithClear etResultWaterPercent, @NonNull EditTextWithClear etWaist,
      @NonNull EditTextWithClear etWeight, @NonNull TableRow etWeightRow,
      @NonNull TextView normalFormula, @NonNull TextView resultFatUnit,
      @NonNull TextView resultFatUnitPercent, @NonNull Spinner sMethod, @NonNull Spinner sSex,
      @NonNull TextView tooFatFormula, @NonNull TableRow trAge, @NonNull TableRow trBodyFat,
      @NonNull TableRow trDensity, @NonNull TableRow trFat, @NonNull TableRow trFatArmBiceps,
      @NonNull TableRow trFatArmTriceps, @NonNull TableRow trFatComment,
      @NonNull TableRow trFatHips, @NonNull TableRow trFatShoulder, @NonNull TableRow trHeight,
      @NonNull TableRow trLbm, @NonNull TableRow trSex, @NonNull TableRow trWaist,
      @NonNull TableRow trWaterResult, @NonNull TextView waterWarn) {
    // Plain reference assignments only: no view is configured here, and the fields point at the
    // very views in the inflated tree.
    this.rootView = rootView;
    this.etAge = etAge;
    this.etBodyFat = etBodyFat;
    this.etDensity = etDensity;
    this.etFatArmBiceps = etFatArmBiceps;
    this.etFatArmTriceps = etFatArmTriceps;
    this.etFatHips = etFatHips;
    this.etFatShoulder = etFatShoulder;
    this.etHeight = etHeight;
    this.etResult = etResult;
    this.etResultFat = etResultFat;
    this.etResultFatPercent = etResultFatPercent;
    this.etResultWater = etResultWater;
    this.etResultWaterPercent = etResultWaterPercent;
    this.etWaist = etWaist;
    this.etWeight = etWeight;
    this.etWeightRow = etWeightRow;
    this.normalFormula = normalFormula;
    this.resultFatUnit = resultFatUnit;
    this.resultFatUnitPercent = resultFatUnitPercent;
    this.sMethod = sMethod;
    this.sSex = sSex;
    this.tooFatFormula = tooFatFormula;
    this.trAge = trAge;
    this.trBodyFat = trBodyFat;
    this.trDensity = trDensity;
    this.trFat = trFat;
    this.trFatArmBiceps = trFatArmBiceps;
    this.trFatArmTriceps = trFatArmTriceps;
    this.trFatComment = trFatComment;
    this.trFatHips = trFatHips;
    this.trFatShoulder = trFatShoulder;
    this.trHeight = trHeight;
    this.trLbm = trLbm;
    this.trSex = trSex;
    this.trWaist = trWaist;
    this.trWaterResult = trWaterResult;
    this.waterWarn = waterWarn;
  }

  /**
   * The narrower LinearLayout return type overrides ViewBinding's View-returning getRoot, so
   * callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not applied and the
   * root is not attached; the caller must place getRoot in a container itself.
   */
  @NonNull
  public static BodyMassWithoutFatCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when it
   * is false, parent may be null.
   */
  @NonNull
  public static BodyMassWithoutFatCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from the parent without
    // attaching, so the explicit addView below is the only place the root joins the parent, and it
    // runs before binding.
    View root = inflater.inflate(R.layout.body_mass_without_fat_calc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing a required ID fails inside bind, after the root may already have been added
    // to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one inflated here, but rootView itself must be a LinearLayout
   * because of the cast in the final return.
   */
  @NonNull
  public static BodyMassWithoutFatCalcLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, after a break, it holds the ID that was not
      // found; if both etAge and waterWarn are absent, only etAge is reported because its lookup
      // runs first.
      id = R.id.etAge;
      // findChildViewById searches the views beneath rootView, and its generic result is cast to
      // the declared local type, so a view with this ID but an unrelated class throws
      // ClassCastException instead of causing a break.
      EditTextWithClear etAge = ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.etBodyFat;
      EditTextWithClear etBodyFat = ViewBindings.findChildViewById(rootView, id);
      if (etBodyFat == null) {
        break missingId;
      }

      id = R.id.etDensity;
      EditTextWithClear etDensity = ViewBindings.findChildViewById(rootView, id);
      if (etDensity == null) {
        break missingId;
      }

      id = R.id.etFatArmBiceps;
      EditTextWithClear etFatArmBiceps = ViewBindings.findChildViewById(rootView, id);
      if (etFatArmBiceps == null) {
        break missingId;
      }

      id = R.id.etFatArmTriceps;
      EditTextWithClear etFatArmTriceps = ViewBindings.findChildViewById(rootView, id);
      if (etFatArmTriceps == null) {
        break missingId;
      }

      id = R.id.etFatHips;
      EditTextWithClear etFatHips = ViewBindings.findChildViewById(rootView, id);
      if (etFatHips == null) {
        break missingId;
      }

      id = R.id.etFatShoulder;
      EditTextWithClear etFatShoulder = ViewBindings.findChildViewById(rootView, id);
      if (etFatShoulder == null) {
        break missingId;
      }

      id = R.id.etHeight;
      EditTextWithClear etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.etResult;
      EditTextWithClear etResult = ViewBindings.findChildViewById(rootView, id);
      if (etResult == null) {
        break missingId;
      }

      id = R.id.etResultFat;
      EditTextWithClear etResultFat = ViewBindings.findChildViewById(rootView, id);
      if (etResultFat == null) {
        break missingId;
      }

      id = R.id.etResultFatPercent;
      EditTextWithClear etResultFatPercent = ViewBindings.findChildViewById(rootView, id);
      if (etResultFatPercent == null) {
        break missingId;
      }

      id = R.id.etResultWater;
      EditTextWithClear etResultWater = ViewBindings.findChildViewById(rootView, id);
      if (etResultWater == null) {
        break missingId;
      }

      id = R.id.etResultWaterPercent;
      EditTextWithClear etResultWaterPercent = ViewBindings.findChildViewById(rootView, id);
      if (etResultWaterPercent == null) {
        break missingId;
      }

      id = R.id.etWaist;
      EditTextWithClear etWaist = ViewBindings.findChildViewById(rootView, id);
      if (etWaist == null) {
        break missingId;
      }

      id = R.id.etWeight;
      EditTextWithClear etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      // A missing etWeightRow stops the lookup even when every text field before it was found.
      id = R.id.etWeightRow;
      TableRow etWeightRow = ViewBindings.findChildViewById(rootView, id);
      if (etWeightRow == null) {
        break missingId;
      }

      id = R.id.normalFormula;
      TextView normalFormula = ViewBindings.findChildViewById(rootView, id);
      if (normalFormula == null) {
        break missingId;
      }

      id = R.id.resultFatUnit;
      TextView resultFatUnit = ViewBindings.findChildViewById(rootView, id);
      if (resultFatUnit == null) {
        break missingId;
      }

      id = R.id.resultFatUnitPercent;
      TextView resultFatUnitPercent = ViewBindings.findChildViewById(rootView, id);
      if (resultFatUnitPercent == null) {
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

      id = R.id.tooFatFormula;
      TextView tooFatFormula = ViewBindings.findChildViewById(rootView, id);
      if (tooFatFormula == null) {
        break missingId;
      }

      id = R.id.trAge;
      TableRow trAge = ViewBindings.findChildViewById(rootView, id);
      if (trAge == null) {
        break missingId;
      }

      id = R.id.trBodyFat;
      TableRow trBodyFat = ViewBindings.findChildViewById(rootView, id);
      if (trBodyFat == null) {
        break missingId;
      }

      id = R.id.trDensity;
      TableRow trDensity = ViewBindings.findChildViewById(rootView, id);
      if (trDensity == null) {
        break missingId;
      }

      id = R.id.trFat;
      TableRow trFat = ViewBindings.findChildViewById(rootView, id);
      if (trFat == null) {
        break missingId;
      }

      id = R.id.trFatArmBiceps;
      TableRow trFatArmBiceps = ViewBindings.findChildViewById(rootView, id);
      if (trFatArmBiceps == null) {
        break missingId;
      }

      id = R.id.trFatArmTriceps;
      TableRow trFatArmTriceps = ViewBindings.findChildViewById(rootView, id);
      if (trFatArmTriceps == null) {
        break missingId;
      }

      id = R.id.trFatComment;
      TableRow trFatComment = ViewBindings.findChildViewById(rootView, id);
      if (trFatComment == null) {
        break missingId;
      }

      id = R.id.trFatHips;
      TableRow trFatHips = ViewBindings.findChildViewById(rootView, id);
      if (trFatHips == null) {
        break missingId;
      }

      id = R.id.trFatShoulder;
      TableRow trFatShoulder = ViewBindings.findChildViewById(rootView, id);
      if (trFatShoulder == null) {
        break missingId;
      }

      id = R.id.trHeight;
      TableRow trHeight = ViewBindings.findChildViewById(rootView, id);
      if (trHeight == null) {
        break missingId;
      }

      id = R.id.trLbm;
      TableRow trLbm = ViewBindings.findChildViewById(rootView, id);
      if (trLbm == null) {
        break missingId;
      }

      id = R.id.trSex;
      TableRow trSex = ViewBindings.findChildViewById(rootView, id);
      if (trSex == null) {
        break missingId;
      }

      id = R.id.trWaist;
      TableRow trWaist = ViewBindings.findChildViewById(rootView, id);
      if (trWaist == null) {
        break missingId;
      }

      id = R.id.trWaterResult;
      TableRow trWaterResult = ViewBindings.findChildViewById(rootView, id);
      if (trWaterResult == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was found, so the
      // constructor never receives null.
      id = R.id.waterWarn;
      TextView waterWarn = ViewBindings.findChildViewById(rootView, id);
      if (waterWarn == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after all lookups have succeeded, so a wrong root
      // class throws ClassCastException rather than the missing-view error.
      return new BodyMassWithoutFatCalcLayoutBinding((LinearLayout) rootView, etAge, etBodyFat,
          etDensity, etFatArmBiceps, etFatArmTriceps, etFatHips, etFatShoulder, etHeight, etResult,
          etResultFat, etResultFatPercent, etResultWater, etResultWaterPercent, etWaist, etWeight,
          etWeightRow, normalFormula, resultFatUnit, resultFatUnitPercent, sMethod, sSex,
          tooFatFormula, trAge, trBodyFat, trDensity, trFat, trFatArmBiceps, trFatArmTriceps,
          trFatComment, trFatHips, trFatShoulder, trHeight, trLbm, trSex, trWaist, trWaterResult,
          waterWarn);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message;
    // reusing the name missingId for this String is legal because Java keeps statement labels and
    // variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since the labeled block otherwise ends in a return; the caller
    // gets an unchecked exception whose message ends with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
