/*
 * Collects fifteen views that the fena_calc_layout layout needs beneath its LinearLayout root:
 * four Spinners, eight EditTextWithClear fields and three TableRows. inflate creates the tree from
 * the layout resource and hands its root to bind. bind resolves the ids one after another and
 * constructs the binding only when all fifteen exist. Otherwise it throws with the first absent
 * id. The fields are final and assigned once, so the binding always refers to the same view
 * objects the inflated tree held.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.libedittextwithclear.EditTextWithClear;
import com.draralia.drwidget_calcmed.R;

public final class FenaCalcLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The capitalised field names match the ids bind looks up, such as R.id.CreatinineSpinner,
   * rather than Java naming habits.
   */
  @NonNull
  public final Spinner CreatinineSpinner;

  @NonNull
  public final Spinner SodiumSpinner;

  @NonNull
  public final Spinner UrineCreatinineSpinner;

  @NonNull
  public final Spinner UrineSodiumSpinner;

  @NonNull
  public final EditTextWithClear et0;

  @NonNull
  public final EditTextWithClear et1;

  @NonNull
  public final EditTextWithClear et2;

  @NonNull
  public final EditTextWithClear etCreatinine;

  @NonNull
  public final EditTextWithClear etFena;

  @NonNull
  public final EditTextWithClear etSodium;

  @NonNull
  public final EditTextWithClear etUrineCreatinine;

  @NonNull
  public final EditTextWithClear etUrineSodium;

  @NonNull
  public final TableRow tr0;

  @NonNull
  public final TableRow tr1;

  @NonNull
  public final TableRow tr2;

  /**
   * Parameter order must line up with the call in bind. Eight parameters are EditTextWithClear and
   * four are Spinner, so a swap between same-typed arguments would compile and silently bind the
   * wrong view.
   */
  private FenaCalcLayoutBinding(@NonNull LinearLayout rootView, @NonNull Spinner CreatinineSpinner,
      @NonNull Spinner SodiumSpinner, @NonNull Spinner UrineCreatinineSpinner,
      @NonNull Spinner UrineSodiumSpinner, @NonNull EditTextWithClear et0,
      @NonNull EditTextWithClear et1, @NonNull EditTextWithClear et2,
      @NonNull EditTextWithClear etCreatinine, @NonNull EditTextWithClear etFena,
      @NonNull EditTextWithClear etSodium, @NonNull EditTextWithClear etUrineCreatinine,
      @NonNull EditTextWithClear etUrineSodium, @NonNull TableRow tr0, @NonNull TableRow tr1,
      @NonNull TableRow tr2) {
    this.rootView = rootView;
    this.CreatinineSpinner = CreatinineSpinner;
    this.SodiumSpinner = SodiumSpinner;
    this.UrineCreatinineSpinner = UrineCreatinineSpinner;
    this.UrineSodiumSpinner = UrineSodiumSpinner;
    this.et0 = et0;
    this.et1 = et1;
    this.et2 = et2;
    this.etCreatinine = etCreatinine;
    this.etFena = etFena;
    this.etSodium = etSodium;
    this.etUrineCreatinine = etUrineCreatinine;
    this.etUrineSodium = etUrineSodium;
    this.tr0 = tr0;
    this.tr1 = tr1;
    this.tr2 = tr2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FenaCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller adds the root wherever it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FenaCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root. Attaching, when asked
    // for, happens in the next step.
    View root = inflater.inflate(R.layout.fena_calc_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FenaCalcLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The spinners are checked first, then the text fields, then the rows. Example: if only
    // UrineSodiumSpinner and tr2 are absent, the block exits at the UrineSodiumSpinner lookup with
    // that id, and tr2 is never checked.
    missingId: {
      id = R.id.CreatinineSpinner;
      Spinner CreatinineSpinner = ViewBindings.findChildViewById(rootView, id);
      if (CreatinineSpinner == null) {
        break missingId;
      }

      id = R.id.SodiumSpinner;
      Spinner SodiumSpinner = ViewBindings.findChildViewById(rootView, id);
      if (SodiumSpinner == null) {
        break missingId;
      }

      id = R.id.UrineCreatinineSpinner;
      Spinner UrineCreatinineSpinner = ViewBindings.findChildViewById(rootView, id);
      if (UrineCreatinineSpinner == null) {
        break missingId;
      }

      id = R.id.UrineSodiumSpinner;
      Spinner UrineSodiumSpinner = ViewBindings.findChildViewById(rootView, id);
      if (UrineSodiumSpinner == null) {
        break missingId;
      }

      // R.id.et0 is the same constant that EgfrCalculatorBinding looks up. Each bind searches only
      // under its own root, so the shared id name does not mix views from the two layouts.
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

      id = R.id.etCreatinine;
      EditTextWithClear etCreatinine = ViewBindings.findChildViewById(rootView, id);
      if (etCreatinine == null) {
        break missingId;
      }

      id = R.id.etFena;
      EditTextWithClear etFena = ViewBindings.findChildViewById(rootView, id);
      if (etFena == null) {
        break missingId;
      }

      id = R.id.etSodium;
      EditTextWithClear etSodium = ViewBindings.findChildViewById(rootView, id);
      if (etSodium == null) {
        break missingId;
      }

      id = R.id.etUrineCreatinine;
      EditTextWithClear etUrineCreatinine = ViewBindings.findChildViewById(rootView, id);
      if (etUrineCreatinine == null) {
        break missingId;
      }

      id = R.id.etUrineSodium;
      EditTextWithClear etUrineSodium = ViewBindings.findChildViewById(rootView, id);
      if (etUrineSodium == null) {
        break missingId;
      }

      // The rows are found by id anywhere under the root, with no check of where they sit relative
      // to the fields above.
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

      // The cast requires the root to be a LinearLayout. Otherwise a ClassCastException is thrown
      // here.
      return new FenaCalcLayoutBinding((LinearLayout) rootView, CreatinineSpinner, SodiumSpinner,
          UrineCreatinineSpinner, UrineSodiumSpinner, et0, et1, et2, etCreatinine, etFena,
          etSodium, etUrineCreatinine, etUrineSodium, tr0, tr1, tr2);
    }
    // Reached only through a break. The kept id is turned into its resource name so the message
    // identifies the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
