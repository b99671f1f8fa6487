/*
 * Binds the views of R.layout.acid_alkaline_calc_layout to typed fields, so callers reach each
 * input box and text view without doing their own lookups. Either inflate overload builds the view
 * tree and hands it to bind; bind can also be called directly on a tree inflated elsewhere. bind
 * looks up all sixteen child views by ID and passes them to the private constructor, which sets
 * every final field once. If any expected child is absent, bind throws rather than returning a
 * partly filled binding.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.libedittextwithclear.EditTextWithClear;
import com.draralia.drwidget_calcmed.R;

public final class AcidAlkalineCalcLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it receives to LinearLayout,
   * so a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and every other public field are non-null once construction succeeds, because bind
   * rejects any absent view before it calls the constructor.
   */
  @NonNull
  public final EditTextWithClear anionGap;

  @NonNull
  public final EditTextWithClear anionGapWithHCO3;

  @NonNull
  public final TextView badClWarning;

  @NonNull
  public final TextView badHco2;

  @NonNull
  public final TextView badNaWarning;

  @NonNull
  public final TextView badPaco;

  @NonNull
  public final TextView badPh;

  @NonNull
  public final EditTextWithClear clConcentration;

  @NonNull
  public final EditTextWithClear co2;

  @NonNull
  public final EditTextWithClear hco3Concentration;

  @NonNull
  public final TextView itsOkText;

  @NonNull
  public final EditTextWithClear la;

  @NonNull
  public final EditTextWithClear laHco3;

  @NonNull
  public final EditTextWithClear ph;

  @NonNull
  public final EditTextWithClear sodiumConcentration;

  @NonNull
  public final TextView waterWarn;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private AcidAlkalineCalcLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithClear anionGap, @NonNull EditTextWithClear anionGapWithHCO3,
      @NonNull TextView badClWarning, @NonNull TextView badHco2, @NonNull TextView badNaWarning,
      @NonNull TextView badPaco, @NonNull TextView badPh,
      @NonNull EditTextWithClear clConcentration, @NonNull EditTextWithClear co2,
      @NonNull EditTextWithClear hco3Concentration, @NonNull TextView itsOkText,
      @NonNull EditTextWithClear la, @NonNull EditTextWithClear laHco3, @NonNull EditTextWithClear ph,
      @NonNull EditTextWithClear sodiumConcentration, @NonNull TextView waterWarn) {
    this.rootView = rootView;
    this.anionGap = anionGap;
    this.anionGapWithHCO3 = anionGapWithHCO3;
    this.badClWarning = badClWarning;
    this.badHco2 = badHco2;
    this.badNaWarning = badNaWarning;
    this.badPaco = badPaco;
    this.badPh = badPh;
    this.clConcentration = clConcentration;
    this.co2 = co2;
    this.hco3Concentration = hco3Concentration;
    this.itsOkText = itsOkText;
    this.la = la;
    this.laHco3 = laHco3;
    this.ph = ph;
    this.sodiumConcentration = sodiumConcentration;
    this.waterWarn = waterWarn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached to
   * anything.
   */
  @NonNull
  public static AcidAlkalineCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching. The parent only supplies the root's
   * layout params during inflation, and addView then attaches the root explicitly. For example,
   * inflate(inflater, container, true) adds the root as the last child of container and then binds
   * it.
   */
  @NonNull
  public static AcidAlkalineCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acid_alkaline_calc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stores the current ID in id before each
   * lookup. The first null result jumps to the throw, so later views are never searched and the
   * reported view depends on this order.
   */
  @NonNull
  public static AcidAlkalineCalcLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup skip past the return with a single break, without
    // nested ifs or a flag.
    missingId: {
      id = R.id.anionGap;
      EditTextWithClear anionGap = ViewBindings.findChildViewById(rootView, id);
      if (anionGap == null) {
        break missingId;
      }

      id = R.id.anionGapWithHCO3;
      EditTextWithClear anionGapWithHCO3 = ViewBindings.findChildViewById(rootView, id);
      if (anionGapWithHCO3 == null) {
        break missingId;
      }

      id = R.id.badClWarning;
      TextView badClWarning = ViewBindings.findChildViewById(rootView, id);
      if (badClWarning == null) {
        break missingId;
      }

      id = R.id.badHco2;
      TextView badHco2 = ViewBindings.findChildViewById(rootView, id);
      if (badHco2 == null) {
        break missingId;
      }

      id = R.id.badNaWarning;
      TextView badNaWarning = ViewBindings.findChildViewById(rootView, id);
      if (badNaWarning == null) {
        break missingId;
      }

      id = R.id.badPaco;
      TextView badPaco = ViewBindings.findChildViewById(rootView, id);
      if (badPaco == null) {
        break missingId;
      }

      id = R.id.badPh;
      TextView badPh = ViewBindings.findChildViewById(rootView, id);
      if (badPh == null) {
        break missingId;
      }

      id = R.id.clConcentration;
      EditTextWithClear clConcentration = ViewBindings.findChildViewById(rootView, id);
      if (clConcentration == null) {
        break missingId;
      }

      id = R.id.co2;
      EditTextWithClear co2 = ViewBindings.findChildViewById(rootView, id);
      if (co2 == null) {
        break missingId;
      }

      id = R.id.hco3Concentration;
      EditTextWithClear hco3Concentration = ViewBindings.findChildViewById(rootView, id);
      if (hco3Concentration == null) {
        break missingId;
      }

      id = R.id.itsOkText;
      TextView itsOkText = ViewBindings.findChildViewById(rootView, id);
      if (itsOkText == null) {
        break missingId;
      }

      id = R.id.la;
      EditTextWithClear la = ViewBindings.findChildViewById(rootView, id);
      if (la == null) {
        break missingId;
      }

      id = R.id.laHco3;
      EditTextWithClear laHco3 = ViewBindings.findChildViewById(rootView, id);
      if (laHco3 == null) {
        break missingId;
      }

      id = R.id.ph;
      EditTextWithClear ph = ViewBindings.findChildViewById(rootView, id);
      if (ph == null) {
        break missingId;
      }

      id = R.id.sodiumConcentration;
      EditTextWithClear sodiumConcentration = ViewBindings.findChildViewById(rootView, id);
      if (sodiumConcentration == null) {
        break missingId;
      }

      id = R.id.waterWarn;
      TextView waterWarn = ViewBindings.findChildViewById(rootView, id);
      if (waterWarn == null) {
        break missingId;
      }

      return new AcidAlkalineCalcLayoutBinding((LinearLayout) rootView, anionGap, anionGapWithHCO3,
          badClWarning, badHco2, badNaWarning, badPaco, badPh, clConcentration, co2,
          hco3Concentration, itsOkText, la, laHco3, ph, sodiumConcentration, waterWarn);
    }
    // id still holds the ID whose lookup failed. For a layout without ph, getResourceName yields a
    // name of the form package:id/ph.
    String missingId = rootView.getResources().getResourceName(id);
    // The layout fails at binding time, so no caller can get a binding whose field is null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
