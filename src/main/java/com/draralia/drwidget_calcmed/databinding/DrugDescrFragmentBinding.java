/*
 * Gives typed access to the views of drug_descr_fragment: text labels, arrows and icons, the
 * nested layouts that group them, and a button. inflate builds the tree and hands its root to
 * bind. bind searches for each required id below the root and returns a fully populated instance,
 * or throws with the name of the first id it could not find. One field, drawerLayout, is never
 * looked up; it is the root itself, so drawerLayout and getRoot return the same view. Several
 * fields differ from their ids, for example dosageL for dosage_l and makeChoice for make_choice.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draralia.drwidget_calcmed.R;

public final class DrugDescrFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView boxDetails;

  @NonNull
  public final TextView boxTitle;

  @NonNull
  public final TextView company;

  @NonNull
  public final ImageView dosageArrow;

  /**
   * Bound to the id dosage_l. The next field, dosageLL, is bound to dosage_l_l, so the two differ
   * only by the trailing L.
   */
  @NonNull
  public final TextView dosageL;

  @NonNull
  public final TextView dosageLL;

  @NonNull
  public final RelativeLayout dosageLongLayout;

  @NonNull
  public final TextView dosageSh;

  @NonNull
  public final TextView dosageShL;

  @NonNull
  public final LinearLayout dosageShortLayout;

  @NonNull
  public final TextView doseDetails;

  @NonNull
  public final TextView doseTitle;

  /**
   * This is the same object as rootView. bind takes it from the root rather than from an id
   * lookup.
   */
  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final ImageView drugBaseArrow;

  @NonNull
  public final ImageView drugBaseIcon;

  @NonNull
  public final RelativeLayout drugBaseLayout;

  @NonNull
  public final TextView inn;

  @NonNull
  public final TextView kindDetails;

  @NonNull
  public final TextView kindTitle;

  @NonNull
  public final Button makeChoice;

  @NonNull
  public final ImageView makePrescription;

  @NonNull
  public final TextView makePrescriptionDescr;

  @NonNull
  public final LinearLayout makePrescriptionLL;

  @NonNull
  public final TextView makePrescriptionTV;

  @NonNull
  public final TextView name;

  /**
   * The field keeps the spelling of its layout id, presctiptionLayout, so code that uses it must
   * spell it this way too.
   */
  @NonNull
  public final LinearLayout presctiptionLayout;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView warnDescr;

  @NonNull
  public final TextView warnDescrL;

  /**
   * Private, so bind is the only source of instances, and every argument has already been checked
   * for presence.
   */
  private DrugDescrFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView boxDetails,
      @NonNull TextView boxTitle, @NonNull TextView company, @NonNull ImageView dosageArrow,
      @NonNull TextView dosageL, @NonNull TextView dosageLL,
      @NonNull RelativeLayout dosageLongLayout, @NonNull TextView dosageSh,
      @NonNull TextView dosageShL, @NonNull LinearLayout dosageShortLayout,
      @NonNull TextView doseDetails, @NonNull TextView doseTitle,
      @NonNull LinearLayout drawerLayout, @NonNull ImageView drugBaseArrow,
      @NonNull ImageView drugBaseIcon, @NonNull RelativeLayout drugBaseLayout,
      @NonNull TextView inn, @NonNull TextView kindDetails, @NonNull TextView kindTitle,
      @NonNull Button makeChoice, @NonNull ImageView makePrescription,
      @NonNull TextView makePrescriptionDescr, @NonNull LinearLayout makePrescriptionLL,
      @NonNull TextView makePrescriptionTV, @NonNull TextView name,
      @NonNull LinearLayout presctiptionLayout, @NonNull TextView textView3,
      @NonNull TextView warnDescr, @NonNull TextView warnDescrL) {
    this.rootView = rootView;
    this.boxDetails = boxDetails;
    this.boxTitle = boxTitle;
    this.company = company;
    this.dosageArrow = dosageArrow;
    this.dosageL = dosageL;
    this.dosageLL = dosageLL;
    this.dosageLongLayout = dosageLongLayout;
    this.dosageSh = dosageSh;
    this.dosageShL = dosageShL;
    this.dosageShortLayout = dosageShortLayout;
    this.doseDetails = doseDetails;
    this.doseTitle = doseTitle;
    this.drawerLayout = drawerLayout;
    this.drugBaseArrow = drugBaseArrow;
    this.drugBaseIcon = drugBaseIcon;
    this.drugBaseLayout = drugBaseLayout;
    this.inn = inn;
    this.kindDetails = kindDetails;
    this.kindTitle = kindTitle;
    this.makeChoice = makeChoice;
    this.makePrescription = makePrescription;
    this.makePrescriptionDescr = makePrescriptionDescr;
    this.makePrescriptionLL = makePrescriptionLL;
    this.makePrescriptionTV = makePrescriptionTV;
    this.name = name;
    this.presctiptionLayout = presctiptionLayout;
    this.textView3 = textView3;
    this.warnDescr = warnDescr;
    this.warnDescrL = warnDescrL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugDescrFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugDescrFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here: with attachToRoot true the inflater returns the parent, and bind would
    // then search the wrong tree. Attaching happens by hand below.
    View root = inflater.inflate(R.layout.drug_descr_fragment, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugDescrFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each search, so after a break it holds the first id that was missing. The
    // return at the end runs only when every lookup has succeeded.
    missingId: {
      id = R.id.boxDetails;
      // findChildViewById looks only at descendants of rootView. Its return type is taken from
      // this assignment, so a view with a matching id but another class throws ClassCastException
      // here.
      TextView boxDetails = ViewBindings.findChildViewById(rootView, id);
      if (boxDetails == null) {
        break missingId;
      }

      id = R.id.boxTitle;
      TextView boxTitle = ViewBindings.findChildViewById(rootView, id);
      if (boxTitle == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.dosageArrow;
      ImageView dosageArrow = ViewBindings.findChildViewById(rootView, id);
      if (dosageArrow == null) {
        break missingId;
      }

      // The id is dosage_l, so on a miss the exception names dosage_l, since that is the resource
      // name getResourceName returns.
      id = R.id.dosage_l;
      TextView dosageL = ViewBindings.findChildViewById(rootView, id);
      if (dosageL == null) {
        break missingId;
      }

      id = R.id.dosage_l_l;
      TextView dosageLL = ViewBindings.findChildViewById(rootView, id);
      if (dosageLL == null) {
        break missingId;
      }

      id = R.id.dosageLongLayout;
      RelativeLayout dosageLongLayout = ViewBindings.findChildViewById(rootView, id);
      if (dosageLongLayout == null) {
        break missingId;
      }

      id = R.id.dosage_sh;
      TextView dosageSh = ViewBindings.findChildViewById(rootView, id);
      if (dosageSh == null) {
        break missingId;
      }

      id = R.id.dosage_sh_l;
      TextView dosageShL = ViewBindings.findChildViewById(rootView, id);
      if (dosageShL == null) {
        break missingId;
      }

      id = R.id.dosageShortLayout;
      LinearLayout dosageShortLayout = ViewBindings.findChildViewById(rootView, id);
      if (dosageShortLayout == null) {
        break missingId;
      }

      id = R.id.doseDetails;
      TextView doseDetails = ViewBindings.findChildViewById(rootView, id);
      if (doseDetails == null) {
        break missingId;
      }

      id = R.id.doseTitle;
      TextView doseTitle = ViewBindings.findChildViewById(rootView, id);
      if (doseTitle == null) {
        break missingId;
      }

      // Takes the root directly, with no lookup and no change to id, so this step cannot break
      // out. A root that is not a LinearLayout throws ClassCastException here, before the
      // remaining lookups run.
      LinearLayout drawerLayout = (LinearLayout) rootView;

      // At this point id still holds R.id.doseTitle, but it is reassigned before the next possible
      // break. The error therefore never names the wrong view.
      id = R.id.drugBaseArrow;
      ImageView drugBaseArrow = ViewBindings.findChildViewById(rootView, id);
      if (drugBaseArrow == null) {
        break missingId;
      }

      id = R.id.drugBaseIcon;
      ImageView drugBaseIcon = ViewBindings.findChildViewById(rootView, id);
      if (drugBaseIcon == null) {
        break missingId;
      }

      id = R.id.drugBaseLayout;
      RelativeLayout drugBaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (drugBaseLayout == null) {
        break missingId;
      }

      id = R.id.inn;
      TextView inn = ViewBindings.findChildViewById(rootView, id);
      if (inn == null) {
        break missingId;
      }

      id = R.id.kindDetails;
      TextView kindDetails = ViewBindings.findChildViewById(rootView, id);
      if (kindDetails == null) {
        break missingId;
      }

      id = R.id.kindTitle;
      TextView kindTitle = ViewBindings.findChildViewById(rootView, id);
      if (kindTitle == null) {
        break missingId;
      }

      // The only Button in this binding. Its id make_choice maps to the field makeChoice.
      id = R.id.make_choice;
      Button makeChoice = ViewBindings.findChildViewById(rootView, id);
      if (makeChoice == null) {
        break missingId;
      }

      id = R.id.makePrescription;
      ImageView makePrescription = ViewBindings.findChildViewById(rootView, id);
      if (makePrescription == null) {
        break missingId;
      }

      id = R.id.makePrescriptionDescr;
      TextView makePrescriptionDescr = ViewBindings.findChildViewById(rootView, id);
      if (makePrescriptionDescr == null) {
        break missingId;
      }

      id = R.id.makePrescriptionLL;
      LinearLayout makePrescriptionLL = ViewBindings.findChildViewById(rootView, id);
      if (makePrescriptionLL == null) {
        break missingId;
      }

      id = R.id.makePrescriptionTV;
      TextView makePrescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (makePrescriptionTV == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.presctiptionLayout;
      LinearLayout presctiptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (presctiptionLayout == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.warn_descr;
      TextView warnDescr = ViewBindings.findChildViewById(rootView, id);
      if (warnDescr == null) {
        break missingId;
      }

      id = R.id.warn_descr_l;
      TextView warnDescrL = ViewBindings.findChildViewById(rootView, id);
      if (warnDescrL == null) {
        break missingId;
      }

      // The cast at drawerLayout has already checked the root's type, so this cast cannot fail.
      // rootView and drawerLayout receive the same LinearLayout.
      return new DrugDescrFragmentBinding((LinearLayout) rootView, boxDetails, boxTitle, company,
          dosageArrow, dosageL, dosageLL, dosageLongLayout, dosageSh, dosageShL, dosageShortLayout,
          doseDetails, doseTitle, drawerLayout, drugBaseArrow, drugBaseIcon, drugBaseLayout, inn,
          kindDetails, kindTitle, makeChoice, makePrescription, makePrescriptionDescr,
          makePrescriptionLL, makePrescriptionTV, name, presctiptionLayout, textView3, warnDescr,
          warnDescrL);
    }
    // Converts the failing numeric id to its full resource name, for example an id ending in
    // warn_descr_l for the last lookup. An id unknown to these resources would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the name of the missing view. A caller never receives an instance
    // with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
