/*
 * Gives typed access to the views of the gfr_calculator layout: inflate turns the layout resource
 * into a view tree, optionally adds it to a parent, and hands the root to bind, which looks up
 * each required child by id and builds one immutable holder of them. bind can also be called
 * directly on a tree inflated elsewhere, as long as its root is a LinearLayout and all thirty
 * child ids are present. A missing id stops the lookup at the first gap and surfaces as a
 * NullPointerException naming that resource, so no binding with a null view is ever built.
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
 * Implements ViewBinding so generic code can reach the root through getRoot; instances come only
 * from bind, because the constructor is private.
 */
public final class GfrCalculatorBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and returned by getRoot; declared as LinearLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field below is final, assigned once by the constructor, and non-null because
   * bind does not construct the binding when any lookup fails, so holders can read them without
   * null checks.
   */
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
  public final EditTextWithClear etAlbumin;

  @NonNull
  public final EditTextWithClear etCreatinine;

  @NonNull
  public final EditTextWithClear etHeight;

  @NonNull
  public final EditTextWithClear etNitrogen;

  @NonNull
  public final EditTextWithClear etResult;

  @NonNull
  public final EditTextWithClear etWeight;

  /**
   * This class only finds the Spinner fields and sets no adapter, selection or listener on them.
   */
  @NonNull
  public final Spinner sMethod;

  @NonNull
  public final Spinner sRace;

  @NonNull
  public final Spinner sSex;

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
  public final TableRow trAge;

  @NonNull
  public final TableRow trAlbumin;

  @NonNull
  public final TableRow trHeight;

  @NonNull
  public final TableRow trLbm;

  @NonNull
  public final TableRow trNitrogen;

  @NonNull
  public final TableRow trRace;

  @NonNull
  public final TableRow trWeight;

  @NonNull
  public final TextView waterWarn;

  /**
   * Private and called only from bind once all thirty lookups succeed; it stores each reference
   * and checks nothing itself.
   */
  private GfrCalculatorBinding(@NonNull LinearLayout rootView, @NonNull EditTextWithClear et0,
      @NonNull EditTextWithClear et1, @NonNull EditTextWithClear et2, @NonNull EditTextWithClear et3,
      @NonNull EditTextWithClear et4, @NonNull EditTextWithClear et5, @NonNull EditTextWithClear etAge,
      @NonNull EditTextWithClear etAlbumin, @NonNull EditTextWithClear etCreatinine,
      @NonNull EditTextWithClear etHeight, @NonNull EditTextWithClear etNitrogen,
      @NonNull EditTextWithClear etResult, @NonNull EditTextWithClear etWeight,
      @NonNull Spinner sMethod, @NonNull Spinner sRace, @NonNull Spinner sSex,
      @NonNull TableRow tr0, @NonNull TableRow tr1, @NonNull TableRow tr2, @NonNull TableRow tr3,
      @NonNull TableRow tr4, @NonNull TableRow tr5, @NonNull TableRow trAge,
      @NonNull TableRow trAlbumin, @NonNull TableRow trHeight, @NonNull TableRow trLbm,
      @NonNull TableRow trNitrogen, @NonNull TableRow trRace, @NonNull TableRow trWeight,
      @NonNull TextView waterWarn) {
    this.rootView = rootView;
    this.et0 = et0;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.et5 = et5;
    this.etAge = etAge;
    this.etAlbumin = etAlbumin;
    this.etCreatinine = etCreatinine;
    this.etHeight = etHeight;
    this.etNitrogen = etNitrogen;
    this.etResult = etResult;
    this.etWeight = etWeight;
    this.sMethod = sMethod;
    this.sRace = sRace;
    this.sSex = sSex;
    this.tr0 = tr0;
    this.tr1 = tr1;
    this.tr2 = tr2;
    this.tr3 = tr3;
    this.tr4 = tr4;
    this.tr5 = tr5;
    this.trAge = trAge;
    this.trAlbumin = trAlbumin;
    this.trHeight = trHeight;
    this.trLbm = trLbm;
    this.trNitrogen = trNitrogen;
    this.trRace = trRace;
    this.trWeight = trWeight;
    this.waterWarn = waterWarn;
  }

  /**
   * Returns the same root bind received, with LinearLayout as a narrower return type than the
   * ViewBinding contract requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and is not
   * attached; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static GfrCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent the addView call throws NullPointerException.
   */
  @NonNull
  public static GfrCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent while leaving the attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.gfr_calculator, parent, false);
    // Attaching here rather than through the inflater keeps root as the view handed to bind, since
    // inflate with attachToRoot true returns the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order, each checked before the next; id always holds the id
   * of the lookup in progress, so a null result leaves it on the first missing view. Example: if
   * et0 to et5 resolve but etAge is absent, the block exits with id = R.id.etAge and the error
   * names that id.
   */
  @NonNull
  public static GfrCalculatorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for every failure: break skips the constructor call and
    // falls to the error code below, while success returns from inside the block.
    missingId: {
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

      id = R.id.etAlbumin;
      EditTextWithClear etAlbumin = ViewBindings.findChildViewById(rootView, id);
      if (etAlbumin == null) {
        break missingId;
      }

      id = R.id.etCreatinine;
      EditTextWithClear etCreatinine = ViewBindings.findChildViewById(rootView, id);
      if (etCreatinine == null) {
        break missingId;
      }

      id = R.id.etHeight;
      EditTextWithClear etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.etNitrogen;
      EditTextWithClear etNitrogen = ViewBindings.findChildViewById(rootView, id);
      if (etNitrogen == null) {
        break missingId;
      }

      id = R.id.etResult;
      EditTextWithClear etResult = ViewBindings.findChildViewById(rootView, id);
      if (etResult == null) {
        break missingId;
      }

      id = R.id.etWeight;
      EditTextWithClear etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.sMethod;
      Spinner sMethod = ViewBindings.findChildViewById(rootView, id);
      if (sMethod == null) {
        break missingId;
      }

      id = R.id.sRace;
      Spinner sRace = ViewBindings.findChildViewById(rootView, id);
      if (sRace == null) {
        break missingId;
      }

      id = R.id.sSex;
      Spinner sSex = ViewBindings.findChildViewById(rootView, id);
      if (sSex == null) {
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

      id = R.id.trAge;
      TableRow trAge = ViewBindings.findChildViewById(rootView, id);
      if (trAge == null) {
        break missingId;
      }

      id = R.id.trAlbumin;
      TableRow trAlbumin = ViewBindings.findChildViewById(rootView, id);
      if (trAlbumin == null) {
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

      id = R.id.trNitrogen;
      TableRow trNitrogen = ViewBindings.findChildViewById(rootView, id);
      if (trNitrogen == null) {
        break missingId;
      }

      id = R.id.trRace;
      TableRow trRace = ViewBindings.findChildViewById(rootView, id);
      if (trRace == null) {
        break missingId;
      }

      id = R.id.trWeight;
      TableRow trWeight = ViewBindings.findChildViewById(rootView, id);
      if (trWeight == null) {
        break missingId;
      }

      id = R.id.waterWarn;
      TextView waterWarn = ViewBindings.findChildViewById(rootView, id);
      if (waterWarn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, and only after every
      // child has been found.
      return new GfrCalculatorBinding((LinearLayout) rootView, et0, et1, et2, et3, et4, et5, etAge,
          etAlbumin, etCreatinine, etHeight, etNitrogen, etResult, etWeight, sMethod, sRace, sSex,
          tr0, tr1, tr2, tr3, tr4, tr5, trAge, trAlbumin, trHeight, trLbm, trNitrogen, trRace,
          trWeight, waterWarn);
    }
    // Turns the numeric id into its package:type/name resource name so the message identifies the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
