/*
 * Gives typed access to the views of testosteron_calc_layout under a LinearLayout root: six
 * EditTextWithClear value fields, three unit Spinners, three TextViews, one TableLayout and five
 * TableRow containers. inflate builds the layout and forwards its root to bind; bind resolves
 * eighteen ids one after another and calls the private constructor only when each one is found, so
 * every public field of a returned instance is non-null. Any absent id stops binding with a
 * NullPointerException that names it, so every id listed here must exist in the layout.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class TestosteronCalcLayoutBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so getRoot can return that type directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner BATUnit;

  @NonNull
  public final Spinner FTUnit;

  @NonNull
  public final TextView batPercent;

  @NonNull
  public final EditTextWithClear etAlbumin;

  /**
   * A TableRow rather than an input field, despite its prefix; it gives access to the whole row.
   */
  @NonNull
  public final TableRow etHeightRow;

  @NonNull
  public final EditTextWithClear etResultBAT;

  @NonNull
  public final EditTextWithClear etResultFT;

  @NonNull
  public final EditTextWithClear etResultFai;

  /**
   * A TableLayout found below the root by id like the other views, so its rows can be reached as a
   * group.
   */
  @NonNull
  public final TableLayout firstTable;

  @NonNull
  public final TextView forWhoCalc;

  @NonNull
  public final TextView ftPercent;

  /**
   * res0, res1 and res2 are TableRow containers, so callers can act on whole rows rather than on
   * the fields inside them.
   */
  @NonNull
  public final TableRow res0;

  @NonNull
  public final TableRow res1;

  @NonNull
  public final TableRow res2;

  @NonNull
  public final EditTextWithClear shbg;

  @NonNull
  public final Spinner testosteronUnit;

  @NonNull
  public final EditTextWithClear totalTestosterone;

  /**
   * Another TableRow container; the albumin input itself is the separate etAlbumin field.
   */
  @NonNull
  public final TableRow trAlbumin;

  /**
   * Only bind calls this, after all eighteen lookups succeed. Many parameters share a type (six
   * EditTextWithClear, five TableRow, three Spinner, three TextView), so the argument order in
   * bind must match this list exactly; a swap would compile and silently bind the wrong views.
   */
  private TestosteronCalcLayoutBinding(@NonNull LinearLayout rootView, @NonNull Spinner BATUnit,
      @NonNull Spinner FTUnit, @NonNull TextView batPercent, @NonNull EditTextWithClear etAlbumin,
      @NonNull TableRow etHeightRow, @NonNull EditTextWithClear etResultBAT,
      @NonNull EditTextWithClear etResultFT, @NonNull EditTextWithClear etResultFai,
      @NonNull TableLayout firstTable, @NonNull TextView forWhoCalc, @NonNull TextView ftPercent,
      @NonNull TableRow res0, @NonNull TableRow res1, @NonNull TableRow res2,
      @NonNull EditTextWithClear shbg, @NonNull Spinner testosteronUnit,
      @NonNull EditTextWithClear totalTestosterone, @NonNull TableRow trAlbumin) {
    this.rootView = rootView;
    this.BATUnit = BATUnit;
    this.FTUnit = FTUnit;
    this.batPercent = batPercent;
    this.etAlbumin = etAlbumin;
    this.etHeightRow = etHeightRow;
    this.etResultBAT = etResultBAT;
    this.etResultFT = etResultFT;
    this.etResultFai = etResultFai;
    this.firstTable = firstTable;
    this.forWhoCalc = forWhoCalc;
    this.ftPercent = ftPercent;
    this.res0 = res0;
    this.res1 = res1;
    this.res2 = res2;
    this.shbg = shbg;
    this.testosteronUnit = testosteronUnit;
    this.totalTestosterone = totalTestosterone;
    this.trAlbumin = trAlbumin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller must place getRoot() itself.
   */
  @NonNull
  public static TestosteronCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestosteronCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root instead of parent, which bind requires; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.testosteron_calc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestosteronCalcLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup so that a break leaves it naming the failed view. For
    // example, if shbg is missing, the fourteen earlier lookups succeed, the message names shbg,
    // and later ids such as trAlbumin are never checked.
    missingId: {
      id = R.id.BATUnit;
      Spinner BATUnit = ViewBindings.findChildViewById(rootView, id);
      if (BATUnit == null) {
        break missingId;
      }

      id = R.id.FTUnit;
      Spinner FTUnit = ViewBindings.findChildViewById(rootView, id);
      if (FTUnit == null) {
        break missingId;
      }

      id = R.id.batPercent;
      TextView batPercent = ViewBindings.findChildViewById(rootView, id);
      if (batPercent == null) {
        break missingId;
      }

      id = R.id.etAlbumin;
      EditTextWithClear etAlbumin = ViewBindings.findChildViewById(rootView, id);
      if (etAlbumin == null) {
        break missingId;
      }

      id = R.id.etHeightRow;
      TableRow etHeightRow = ViewBindings.findChildViewById(rootView, id);
      if (etHeightRow == null) {
        break missingId;
      }

      id = R.id.etResultBAT;
      EditTextWithClear etResultBAT = ViewBindings.findChildViewById(rootView, id);
      if (etResultBAT == null) {
        break missingId;
      }

      id = R.id.etResultFT;
      EditTextWithClear etResultFT = ViewBindings.findChildViewById(rootView, id);
      if (etResultFT == null) {
        break missingId;
      }

      id = R.id.etResultFai;
      EditTextWithClear etResultFai = ViewBindings.findChildViewById(rootView, id);
      if (etResultFai == null) {
        break missingId;
      }

      id = R.id.firstTable;
      TableLayout firstTable = ViewBindings.findChildViewById(rootView, id);
      if (firstTable == null) {
        break missingId;
      }

      id = R.id.forWhoCalc;
      TextView forWhoCalc = ViewBindings.findChildViewById(rootView, id);
      if (forWhoCalc == null) {
        break missingId;
      }

      id = R.id.ftPercent;
      TextView ftPercent = ViewBindings.findChildViewById(rootView, id);
      if (ftPercent == null) {
        break missingId;
      }

      id = R.id.res0;
      TableRow res0 = ViewBindings.findChildViewById(rootView, id);
      if (res0 == null) {
        break missingId;
      }

      id = R.id.res1;
      TableRow res1 = ViewBindings.findChildViewById(rootView, id);
      if (res1 == null) {
        break missingId;
      }

      id = R.id.res2;
      TableRow res2 = ViewBindings.findChildViewById(rootView, id);
      if (res2 == null) {
        break missingId;
      }

      id = R.id.shbg;
      EditTextWithClear shbg = ViewBindings.findChildViewById(rootView, id);
      if (shbg == null) {
        break missingId;
      }

      id = R.id.testosteronUnit;
      Spinner testosteronUnit = ViewBindings.findChildViewById(rootView, id);
      if (testosteronUnit == null) {
        break missingId;
      }

      id = R.id.totalTestosterone;
      EditTextWithClear totalTestosterone = ViewBindings.findChildViewById(rootView, id);
      if (totalTestosterone == null) {
        break missingId;
      }

      id = R.id.trAlbumin;
      TableRow trAlbumin = ViewBindings.findChildViewById(rootView, id);
      if (trAlbumin == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new TestosteronCalcLayoutBinding((LinearLayout) rootView, BATUnit, FTUnit, batPercent,
          etAlbumin, etHeightRow, etResultBAT, etResultFT, etResultFai, firstTable, forWhoCalc,
          ftPercent, res0, res1, res2, shbg, testosteronUnit, totalTestosterone, trAlbumin);
    }
    // getResourceName gives the package:type/name form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
