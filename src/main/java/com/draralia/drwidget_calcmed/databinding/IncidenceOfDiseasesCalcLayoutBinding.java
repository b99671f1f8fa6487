/*
 * Holds typed references to the required views of incidence_of_diseases_calc_layout, whose root is
 * a TableLayout, unlike the LinearLayout roots of the other two bindings in this package. inflate
 * creates the layout, and bind resolves its 16 children by id in a fixed order before the private
 * constructor stores them in final fields. Most ids are snake_case resource names mapped to
 * camelCase fields, so a name reported by bind can differ in spelling from the field it fills.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.libedittextwithclear.EditTextWithClear;
import com.draralia.drwidget_calcmed.R;

public final class IncidenceOfDiseasesCalcLayoutBinding implements ViewBinding {
  /**
   * Typed TableLayout to match the cast in bind; getRoot returns it with that type.
   */
  @NonNull
  private final TableLayout rootView;

  /**
   * Twelve EditTextWithClear fields and four TextView fields make up this binding; bind requires
   * all of them.
   */
  @NonNull
  public final EditTextWithClear deathCasesDeathRate;

  @NonNull
  public final TextView deathRateQuestionMark;

  @NonNull
  public final EditTextWithClear etResultDeathRate;

  @NonNull
  public final EditTextWithClear etResultMorbidity;

  @NonNull
  public final EditTextWithClear etResultMorbidityGenerally;

  @NonNull
  public final EditTextWithClear etResultMortality;

  /**
   * A TextView, not an EditTextWithClear, as are the other three fields ending in QuestionMark.
   */
  @NonNull
  public final TextView morbidityGenerallyQuestionMark;

  @NonNull
  public final TextView morbidityQuestionMark;

  @NonNull
  public final TextView mortalityQuestionMark;

  @NonNull
  public final EditTextWithClear newCasesMorbidity;

  @NonNull
  public final EditTextWithClear newCasesMorbidityGenerally;

  @NonNull
  public final EditTextWithClear newCasesMortality;

  @NonNull
  public final EditTextWithClear populationDeathRate;

  @NonNull
  public final EditTextWithClear populationMorbidity;

  @NonNull
  public final EditTextWithClear populationMorbidityGenerally;

  @NonNull
  public final EditTextWithClear populationMortality;

  /**
   * Only bind calls this, after checking each argument; the argument order must match the call in
   * bind position for position, since most parameters share a type and a swap would still compile.
   */
  private IncidenceOfDiseasesCalcLayoutBinding(@NonNull TableLayout rootView,
      @NonNull EditTextWithClear deathCasesDeathRate, @NonNull TextView deathRateQuestionMark,
      @NonNull EditTextWithClear etResultDeathRate, @NonNull EditTextWithClear etResultMorbidity,
      @NonNull EditTextWithClear etResultMorbidityGenerally,
      @NonNull EditTextWithClear etResultMortality,
      @NonNull TextView morbidityGenerallyQuestionMark, @NonNull TextView morbidityQuestionMark,
      @NonNull TextView mortalityQuestionMark, @NonNull EditTextWithClear newCasesMorbidity,
      @NonNull EditTextWithClear newCasesMorbidityGenerally,
      @NonNull EditTextWithClear newCasesMortality,
      @NonNull EditTextWithClear populationDeathRate,
      @NonNull EditTextWithClear populationMorbidity,
      @NonNull EditTextWithClear populationMorbidityGenerally,
      @NonNull EditTextWithClear populationMortality) {
    this.rootView = rootView;
    this.deathCasesDeathRate = deathCasesDeathRate;
    this.deathRateQuestionMark = deathRateQuestionMark;
    this.etResultDeathRate = etResultDeathRate;
    this.etResultMorbidity = etResultMorbidity;
    this.etResultMorbidityGenerally = etResultMorbidityGenerally;
    this.etResultMortality = etResultMortality;
    this.morbidityGenerallyQuestionMark = morbidityGenerallyQuestionMark;
    this.morbidityQuestionMark = morbidityQuestionMark;
    this.mortalityQuestionMark = mortalityQuestionMark;
    this.newCasesMorbidity = newCasesMorbidity;
    this.newCasesMorbidityGenerally = newCasesMorbidityGenerally;
    this.newCasesMortality = newCasesMortality;
    this.populationDeathRate = populationDeathRate;
    this.populationMorbidity = populationMorbidity;
    this.populationMorbidityGenerally = populationMorbidityGenerally;
    this.populationMortality = populationMortality;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    // Returns the TableLayout stored by bind; ViewBinding allows this narrower return type.
    return rootView;
  }

  @NonNull
  public static IncidenceOfDiseasesCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is unattached and has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncidenceOfDiseasesCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than parent; attaching,
    // when asked, is done by addView just below.
    View root = inflater.inflate(R.layout.incidence_of_diseases_calc_layout, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncidenceOfDiseasesCalcLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // A failed lookup breaks out with id still set to the view just searched, which the code after
    // the block turns into the error message.
    missingId: {
      // Resource ids here are mostly snake_case, so death_cases_death_rate fills
      // deathCasesDeathRate; the error message shows the resource name, not the field name.
      id = R.id.death_cases_death_rate;
      // Returns null when no descendant of rootView carries the id; a view with the id that is not
      // an EditTextWithClear fails the cast here with ClassCastException.
      EditTextWithClear deathCasesDeathRate = ViewBindings.findChildViewById(rootView, id);
      if (deathCasesDeathRate == null) {
        break missingId;
      }

      id = R.id.death_rate_question_mark;
      TextView deathRateQuestionMark = ViewBindings.findChildViewById(rootView, id);
      if (deathRateQuestionMark == null) {
        break missingId;
      }

      id = R.id.et_result_death_rate;
      EditTextWithClear etResultDeathRate = ViewBindings.findChildViewById(rootView, id);
      if (etResultDeathRate == null) {
        break missingId;
      }

      // The one id in this binding spelled in camelCase, matching its field name exactly.
      id = R.id.etResultMorbidity;
      EditTextWithClear etResultMorbidity = ViewBindings.findChildViewById(rootView, id);
      if (etResultMorbidity == null) {
        break missingId;
      }

      id = R.id.et_result_morbidity_generally;
      EditTextWithClear etResultMorbidityGenerally = ViewBindings.findChildViewById(rootView, id);
      if (etResultMorbidityGenerally == null) {
        break missingId;
      }

      id = R.id.et_result_mortality;
      EditTextWithClear etResultMortality = ViewBindings.findChildViewById(rootView, id);
      if (etResultMortality == null) {
        break missingId;
      }

      id = R.id.morbidity_generally_question_mark;
      TextView morbidityGenerallyQuestionMark = ViewBindings.findChildViewById(rootView, id);
      if (morbidityGenerallyQuestionMark == null) {
        break missingId;
      }

      id = R.id.morbidity_question_mark;
      TextView morbidityQuestionMark = ViewBindings.findChildViewById(rootView, id);
      if (morbidityQuestionMark == null) {
        break missingId;
      }

      id = R.id.mortality_question_mark;
      TextView mortalityQuestionMark = ViewBindings.findChildViewById(rootView, id);
      if (mortalityQuestionMark == null) {
        break missingId;
      }

      id = R.id.new_cases_morbidity;
      EditTextWithClear newCasesMorbidity = ViewBindings.findChildViewById(rootView, id);
      if (newCasesMorbidity == null) {
        break missingId;
      }

      id = R.id.new_cases_morbidity_generally;
      EditTextWithClear newCasesMorbidityGenerally = ViewBindings.findChildViewById(rootView, id);
      if (newCasesMorbidityGenerally == null) {
        break missingId;
      }

      id = R.id.new_cases_mortality;
      EditTextWithClear newCasesMortality = ViewBindings.findChildViewById(rootView, id);
      if (newCasesMortality == null) {
        break missingId;
      }

      id = R.id.population_death_rate;
      EditTextWithClear populationDeathRate = ViewBindings.findChildViewById(rootView, id);
      if (populationDeathRate == null) {
        break missingId;
      }

      id = R.id.population_morbidity;
      EditTextWithClear populationMorbidity = ViewBindings.findChildViewById(rootView, id);
      if (populationMorbidity == null) {
        break missingId;
      }

      id = R.id.population_morbidity_generally;
      EditTextWithClear populationMorbidityGenerally = ViewBindings.findChildViewById(rootView, id);
      if (populationMorbidityGenerally == null) {
        break missingId;
      }

      // Last of the 16 lookups; reaching the return below means every field is non-null.
      id = R.id.population_mortality;
      EditTextWithClear populationMortality = ViewBindings.findChildViewById(rootView, id);
      if (populationMortality == null) {
        break missingId;
      }

      // The root must be a TableLayout; a layout with any other root element throws
      // ClassCastException here even after all lookups succeeded.
      return new IncidenceOfDiseasesCalcLayoutBinding((TableLayout) rootView, deathCasesDeathRate,
          deathRateQuestionMark, etResultDeathRate, etResultMorbidity, etResultMorbidityGenerally,
          etResultMortality, morbidityGenerallyQuestionMark, morbidityQuestionMark,
          mortalityQuestionMark, newCasesMorbidity, newCasesMorbidityGenerally, newCasesMortality,
          populationDeathRate, populationMorbidity, populationMorbidityGenerally,
          populationMortality);
    }
    // Only reached via a break; for id death_cases_death_rate the name comes back as
    // package:id/death_cases_death_rate, and only the first absent view in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException leaves bind and, through it, both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
