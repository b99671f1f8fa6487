/*
 * Maps the childbirth_calc_layout views onto typed fields under a TableLayout root: two
 * EditTextWithClear fields, an ImageButton, a Spinner, a TableRow and four TextViews. inflate and
 * bind share one path. Inflation always returns the layout root, and bind checks nine ids before
 * the private constructor is called, throwing on the first one that is absent.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public final class ChildbirthCalcLayoutBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  /**
   * TextView04 keeps the spelling of its resource id, so this field starts with an upper-case
   * letter.
   */
  @NonNull
  public final TextView TextView04;

  @NonNull
  public final TextView dateDay;

  /**
   * etInfo is declared and looked up as a plain TextView, not an EditTextWithClear, so only
   * TextView methods are available through it.
   */
  @NonNull
  public final TextView etInfo;

  @NonNull
  public final EditTextWithClear etResult;

  @NonNull
  public final ImageButton ibClear;

  @NonNull
  public final EditTextWithClear periodLength;

  @NonNull
  public final TextView periodLengthUnit;

  @NonNull
  public final Spinner sMethod;

  @NonNull
  public final TableRow trPeriodLength;

  private ChildbirthCalcLayoutBinding(@NonNull TableLayout rootView, @NonNull TextView TextView04,
      @NonNull TextView dateDay, @NonNull TextView etInfo, @NonNull EditTextWithClear etResult,
      @NonNull ImageButton ibClear, @NonNull EditTextWithClear periodLength,
      @NonNull TextView periodLengthUnit, @NonNull Spinner sMethod,
      @NonNull TableRow trPeriodLength) {
    this.rootView = rootView;
    this.TextView04 = TextView04;
    this.dateDay = dateDay;
    this.etInfo = etInfo;
    this.etResult = etResult;
    this.ibClear = ibClear;
    this.periodLength = periodLength;
    this.periodLengthUnit = periodLengthUnit;
    this.sMethod = sMethod;
    this.trPeriodLength = trPeriodLength;
  }

  /**
   * Returns the TableLayout root typed narrowly, so callers can use table methods without casting.
   */
  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildbirthCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildbirthCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached here even when requested, so inflate returns the root itself;
    // attaching follows explicitly.
    View root = inflater.inflate(R.layout.childbirth_calc_layout, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildbirthCalcLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // A failure here jumps past all later lookups, so absent views further down are reported
      // only after this one is present.
      id = R.id.TextView04;
      TextView TextView04 = ViewBindings.findChildViewById(rootView, id);
      if (TextView04 == null) {
        break missingId;
      }

      id = R.id.dateDay;
      TextView dateDay = ViewBindings.findChildViewById(rootView, id);
      if (dateDay == null) {
        break missingId;
      }

      id = R.id.etInfo;
      TextView etInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.etResult;
      EditTextWithClear etResult = ViewBindings.findChildViewById(rootView, id);
      if (etResult == null) {
        break missingId;
      }

      id = R.id.ibClear;
      ImageButton ibClear = ViewBindings.findChildViewById(rootView, id);
      if (ibClear == null) {
        break missingId;
      }

      id = R.id.periodLength;
      EditTextWithClear periodLength = ViewBindings.findChildViewById(rootView, id);
      if (periodLength == null) {
        break missingId;
      }

      id = R.id.periodLengthUnit;
      TextView periodLengthUnit = ViewBindings.findChildViewById(rootView, id);
      if (periodLengthUnit == null) {
        break missingId;
      }

      id = R.id.sMethod;
      Spinner sMethod = ViewBindings.findChildViewById(rootView, id);
      if (sMethod == null) {
        break missingId;
      }

      id = R.id.trPeriodLength;
      TableRow trPeriodLength = ViewBindings.findChildViewById(rootView, id);
      if (trPeriodLength == null) {
        break missingId;
      }

      // Runs only when all nine views were found; the cast to TableLayout throws if bind was given
      // some other root.
      return new ChildbirthCalcLayoutBinding((TableLayout) rootView, TextView04, dateDay, etInfo,
          etResult, ibClear, periodLength, periodLengthUnit, sMethod, trPeriodLength);
    }
    // id still holds the failed lookup; for example, an absent ibClear leaves R.id.ibClear, whose
    // resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
