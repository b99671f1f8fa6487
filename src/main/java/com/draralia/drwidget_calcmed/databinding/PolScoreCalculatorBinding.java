/*
 * Binds the views of the pol_score_calculator layout to typed public fields so callers can reach
 * each widget without repeated id lookups. Control runs from either inflate overload to bind,
 * which finds each child view by id in a fixed order and hands them all to the private
 * constructor. If any lookup fails, bind throws a NullPointerException naming the resource, so a
 * half-filled binding is never built. The root view is cast to LinearLayout, so the layout's top
 * element must be one.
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
 * Every field is final and set only by the private constructor, so a binding instance reflects the
 * view tree it was bound to and cannot be repointed later.
 */
public final class PolScoreCalculatorBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields that follow are not null by the time any caller sees them, because bind
   * rejects a tree missing any of them before construction.
   */
  @NonNull
  public final TextView ageWarning;

  @NonNull
  public final TableRow bloodPresureTreating;

  @NonNull
  public final EditTextWithClear cholesterolLevel;

  @NonNull
  public final TableRow cholesterolRow;

  @NonNull
  public final Spinner cholesterolUnit;

  @NonNull
  public final TextView cholesterolWarning;

  @NonNull
  public final TableRow diabetesHistoryRow;

  @NonNull
  public final EditTextWithClear et0;

  @NonNull
  public final EditTextWithClear et1;

  @NonNull
  public final EditTextWithClear et2;

  @NonNull
  public final EditTextWithClear et3;

  @NonNull
  public final EditTextWithClear etAge;

  @NonNull
  public final EditTextWithClear etPressure;

  @NonNull
  public final EditTextWithClear etResult;

  @NonNull
  public final EditTextWithClear hdlCholesterolLevel;

  @NonNull
  public final Spinner hdlCholesterolUnit;

  @NonNull
  public final TableRow hdlRow;

  @NonNull
  public final EditTextWithClear ldlCholesterolLevel;

  @NonNull
  public final Spinner ldlCholesterolUnit;

  @NonNull
  public final TableRow ldlRow;

  @NonNull
  public final TableRow menopauzaRow;

  @NonNull
  public final TableRow myocardialHistRow;

  @NonNull
  public final TextView pressureWarning;

  @NonNull
  public final Spinner sDiabetesHist;

  @NonNull
  public final Spinner sMenopauza;

  @NonNull
  public final Spinner sMethod;

  @NonNull
  public final Spinner sMyocardialHist;

  @NonNull
  public final Spinner sSex;

  @NonNull
  public final Spinner sTrated;

  @NonNull
  public final TextView scoreInfo;

  @NonNull
  public final Spinner smokeState;

  @NonNull
  public final TableRow tr0;

  @NonNull
  public final TableRow tr1;

  @NonNull
  public final TableRow tr2;

  @NonNull
  public final TableRow tr3;

  @NonNull
  public final TableRow trAge;

  @NonNull
  public final EditTextWithClear trigliceridesLevel;

  @NonNull
  public final TableRow trigliceridesRow;

  @NonNull
  public final Spinner trigliceridesUnit;

  /**
   * Private, so the only way to get an instance is through bind or the inflate overloads, which
   * check every argument for null beforehand.
   */
  private PolScoreCalculatorBinding(@NonNull LinearLayout rootView, @NonNull TextView ageWarning,
      @NonNull TableRow bloodPresureTreating, @NonNull EditTextWithClear cholesterolLevel,
      @NonNull TableRow cholesterolRow, @NonNull Spinner cholesterolUnit,
      @NonNull TextView cholesterolWarning, @NonNull TableRow diabetesHistoryRow,
      @NonNull EditTextWithClear et0, @NonNull EditTextWithClear et1, @NonNull EditTextWithClear et2,
      @NonNull EditTextWithClear et3, @NonNull EditTextWithClear etAge,
      @NonNull EditTextWithClear etPressure, @NonNull EditTextWithClear etResult,
      @NonNull EditTextWithClear hdlCholesterolLevel, @NonNull Spinner hdlCholesterolUnit,
      @NonNull TableRow hdlRow, @NonNull EditTextWithClear ldlCholesterolLevel,
      @NonNull Spinner ldlCholesterolUnit, @NonNull TableRow ldlRow,
      @NonNull TableRow menopauzaRow, @NonNull TableRow myocardialHistRow,
      @NonNull TextView pressureWarning, @NonNull Spinner sDiabetesHist,
      @NonNull Spinner sMenopauza, @NonNull Spinner sMethod, @NonNull Spinner sMyocardialHist,
      @NonNull Spinner sSex, @NonNull Spinner sTrated, @NonNull TextView scoreInfo,
      @NonNull Spinner smokeState, @NonNull TableRow tr0, @NonNull TableRow tr1,
      @NonNull TableRow tr2, @NonNull TableRow tr3, @NonNull TableRow trAge,
      @NonNull EditTextWithClear trigliceridesLevel, @NonNull TableRow trigliceridesRow,
      @NonNull Spinner trigliceridesUnit) {
    // The assignments only copy the references; no view is changed, listened to or re-parented
    // here.
    this.rootView = rootView;
    this.ageWarning = ageWarning;
    this.bloodPresureTreating = bloodPresureTreating;
    this.cholesterolLevel = cholesterolLevel;
    this.cholesterolRow = cholesterolRow;
    this.cholesterolUnit = cholesterolUnit;
    this.cholesterolWarning = cholesterolWarning;
    this.diabetesHistoryRow = diabetesHistoryRow;
    this.et0 = et0;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.etAge = etAge;
    this.etPressure = etPressure;
    this.etResult = etResult;
    this.hdlCholesterolLevel = hdlCholesterolLevel;
    this.hdlCholesterolUnit = hdlCholesterolUnit;
    this.hdlRow = hdlRow;
    this.ldlCholesterolLevel = ldlCholesterolLevel;
    this.ldlCholesterolUnit = ldlCholesterolUnit;
    this.ldlRow = ldlRow;
    this.menopauzaRow = menopauzaRow;
    this.myocardialHistRow = myocardialHistRow;
    this.pressureWarning = pressureWarning;
    this.sDiabetesHist = sDiabetesHist;
    this.sMenopauza = sMenopauza;
    this.sMethod = sMethod;
    this.sMyocardialHist = sMyocardialHist;
    this.sSex = sSex;
    this.sTrated = sTrated;
    this.scoreInfo = scoreInfo;
    this.smokeState = smokeState;
    this.tr0 = tr0;
    this.tr1 = tr1;
    this.tr2 = tr2;
    this.tr3 = tr3;
    this.trAge = trAge;
    this.trigliceridesLevel = trigliceridesLevel;
    this.trigliceridesRow = trigliceridesRow;
    this.trigliceridesUnit = trigliceridesUnit;
  }

  /**
   * Returns the same root that was passed to bind, so callers hand this to setContentView or a
   * parent container to show the whole form.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching.
   */
  @NonNull
  public static PolScoreCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so layout
    // attributes on the root element of pol_score_calculator are not applied until the caller adds
    // the root somewhere itself.
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false; with true and a null parent the
   * addView call below throws a NullPointerException.
   */
  @NonNull
  public static PolScoreCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, yet the parent
    // is still passed so the root gets layout params suited to that container.
    View root = inflater.inflate(R.layout.pol_score_calculator, parent, false);
    // Attaching is done by hand after inflation, so the root is added to the parent exactly once
    // and the returned binding still points at the inflated root rather than at the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failed lookup in bind throws with the root already
    // added to the parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, such as a view from an adapter or a fragment, and checks
   * it against the ids of pol_score_calculator.
   */
  @NonNull
  public static PolScoreCalculatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error path below, with
    // the id variable still holding the id that failed.
    missingId: {
      // The id is stored before each lookup so it is current when a break happens; lookups run in
      // field order, so only the first missing view is reported even when several are absent.
      id = R.id.ageWarning;
      // The search is only among the root's descendants; a null result means no view with that id
      // exists under it.
      TextView ageWarning = ViewBindings.findChildViewById(rootView, id);
      if (ageWarning == null) {
        break missingId;
      }

      id = R.id.bloodPresureTreating;
      TableRow bloodPresureTreating = ViewBindings.findChildViewById(rootView, id);
      if (bloodPresureTreating == null) {
        break missingId;
      }

      id = R.id.cholesterolLevel;
      EditTextWithClear cholesterolLevel = ViewBindings.findChildViewById(rootView, id);
      if (cholesterolLevel == null) {
        break missingId;
      }

      id = R.id.cholesterolRow;
      TableRow cholesterolRow = ViewBindings.findChildViewById(rootView, id);
      if (cholesterolRow == null) {
        break missingId;
      }

      // The resource id here is cholesterol_unit while the field is cholesterolUnit, so a search
      // in the layout file must use the underscore form.
      id = R.id.cholesterol_unit;
      Spinner cholesterolUnit = ViewBindings.findChildViewById(rootView, id);
      if (cholesterolUnit == null) {
        break missingId;
      }

      id = R.id.cholesterolWarning;
      TextView cholesterolWarning = ViewBindings.findChildViewById(rootView, id);
      if (cholesterolWarning == null) {
        break missingId;
      }

      id = R.id.diabetesHistoryRow;
      TableRow diabetesHistoryRow = ViewBindings.findChildViewById(rootView, id);
      if (diabetesHistoryRow == null) {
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

      id = R.id.etAge;
      EditTextWithClear etAge = ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.etPressure;
      EditTextWithClear etPressure = ViewBindings.findChildViewById(rootView, id);
      if (etPressure == null) {
        break missingId;
      }

      id = R.id.etResult;
      EditTextWithClear etResult = ViewBindings.findChildViewById(rootView, id);
      if (etResult == null) {
        break missingId;
      }

      id = R.id.hdlCholesterolLevel;
      EditTextWithClear hdlCholesterolLevel = ViewBindings.findChildViewById(rootView, id);
      if (hdlCholesterolLevel == null) {
        break missingId;
      }

      // The id in the layout is hdlCholesterol_unit, not the field name hdlCholesterolUnit.
      id = R.id.hdlCholesterol_unit;
      Spinner hdlCholesterolUnit = ViewBindings.findChildViewById(rootView, id);
      if (hdlCholesterolUnit == null) {
        break missingId;
      }

      id = R.id.hdlRow;
      TableRow hdlRow = ViewBindings.findChildViewById(rootView, id);
      if (hdlRow == null) {
        break missingId;
      }

      id = R.id.ldlCholesterolLevel;
      EditTextWithClear ldlCholesterolLevel = ViewBindings.findChildViewById(rootView, id);
      if (ldlCholesterolLevel == null) {
        break missingId;
      }

      // The id in the layout is ldlCholesterol_unit, which differs from the field name
      // ldlCholesterolUnit.
      id = R.id.ldlCholesterol_unit;
      Spinner ldlCholesterolUnit = ViewBindings.findChildViewById(rootView, id);
      if (ldlCholesterolUnit == null) {
        break missingId;
      }

      id = R.id.ldlRow;
      TableRow ldlRow = ViewBindings.findChildViewById(rootView, id);
      if (ldlRow == null) {
        break missingId;
      }

      id = R.id.menopauzaRow;
      TableRow menopauzaRow = ViewBindings.findChildViewById(rootView, id);
      if (menopauzaRow == null) {
        break missingId;
      }

      id = R.id.myocardialHistRow;
      TableRow myocardialHistRow = ViewBindings.findChildViewById(rootView, id);
      if (myocardialHistRow == null) {
        break missingId;
      }

      id = R.id.pressureWarning;
      TextView pressureWarning = ViewBindings.findChildViewById(rootView, id);
      if (pressureWarning == null) {
        break missingId;
      }

      id = R.id.sDiabetesHist;
      Spinner sDiabetesHist = ViewBindings.findChildViewById(rootView, id);
      if (sDiabetesHist == null) {
        break missingId;
      }

      id = R.id.sMenopauza;
      Spinner sMenopauza = ViewBindings.findChildViewById(rootView, id);
      if (sMenopauza == null) {
        break missingId;
      }

      id = R.id.sMethod;
      Spinner sMethod = ViewBindings.findChildViewById(rootView, id);
      if (sMethod == null) {
        break missingId;
      }

      id = R.id.sMyocardialHist;
      Spinner sMyocardialHist = ViewBindings.findChildViewById(rootView, id);
      if (sMyocardialHist == null) {
        break missingId;
      }

      id = R.id.sSex;
      Spinner sSex = ViewBindings.findChildViewById(rootView, id);
      if (sSex == null) {
        break missingId;
      }

      id = R.id.sTrated;
      Spinner sTrated = ViewBindings.findChildViewById(rootView, id);
      if (sTrated == null) {
        break missingId;
      }

      id = R.id.scoreInfo;
      TextView scoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (scoreInfo == null) {
        break missingId;
      }

      id = R.id.smokeState;
      Spinner smokeState = ViewBindings.findChildViewById(rootView, id);
      if (smokeState == null) {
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

      id = R.id.trAge;
      TableRow trAge = ViewBindings.findChildViewById(rootView, id);
      if (trAge == null) {
        break missingId;
      }

      id = R.id.trigliceridesLevel;
      EditTextWithClear trigliceridesLevel = ViewBindings.findChildViewById(rootView, id);
      if (trigliceridesLevel == null) {
        break missingId;
      }

      id = R.id.trigliceridesRow;
      TableRow trigliceridesRow = ViewBindings.findChildViewById(rootView, id);
      if (trigliceridesRow == null) {
        break missingId;
      }

      // The id in the layout is triglicerides_unit, which differs from the field name
      // trigliceridesUnit.
      id = R.id.triglicerides_unit;
      Spinner trigliceridesUnit = ViewBindings.findChildViewById(rootView, id);
      if (trigliceridesUnit == null) {
        break missingId;
      }

      // Reached only when all lookups found their views; if the root is not a LinearLayout, the
      // cast throws a ClassCastException at this point instead of the NullPointerException used
      // for missing children.
      return new PolScoreCalculatorBinding((LinearLayout) rootView, ageWarning,
          bloodPresureTreating, cholesterolLevel, cholesterolRow, cholesterolUnit,
          cholesterolWarning, diabetesHistoryRow, et0, et1, et2, et3, etAge, etPressure, etResult,
          hdlCholesterolLevel, hdlCholesterolUnit, hdlRow, ldlCholesterolLevel, ldlCholesterolUnit,
          ldlRow, menopauzaRow, myocardialHistRow, pressureWarning, sDiabetesHist, sMenopauza,
          sMethod, sMyocardialHist, sSex, sTrated, scoreInfo, smokeState, tr0, tr1, tr2, tr3, trAge,
          trigliceridesLevel, trigliceridesRow, trigliceridesUnit);
    }
    // Runs only after a break out of the block, so id holds the first id that was not found. For
    // example, if only etAge is absent, the lookups from ageWarning through et3 succeed, id is set
    // to R.id.etAge, the break happens, and getResourceName returns a name of the form
    // package:id/etAge.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type matches what a null child would cause on first use, but it fails at bind
    // time with the resource name, which points straight at the missing view in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
