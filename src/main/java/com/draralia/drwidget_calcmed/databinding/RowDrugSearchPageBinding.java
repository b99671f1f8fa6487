/*
 * Binds one drug search result row from row_drug_search_page. bind looks up nine child views,
 * eight typed text or layout views plus a plain separator View. It stores them with the root so an
 * adapter can set each text without repeated searches, and inflate only builds the tree before
 * delegating to bind. All fields are final and set once by the private constructor.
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

import com.draralia.drwidget_calcmed.R;

public final class RowDrugSearchPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView box;

  @NonNull
  public final TextView company;

  /**
   * A LinearLayout found among the children; it is a separate object from the root.
   */
  @NonNull
  public final LinearLayout drug;

  @NonNull
  public final TextView drugName;

  @NonNull
  public final TextView indic;

  @NonNull
  public final TextView inn;

  @NonNull
  public final TextView kind;

  @NonNull
  public final TextView output;

  /**
   * Typed as plain View, so whatever view type carries this id passes the lookup.
   */
  @NonNull
  public final View separator4;

  private RowDrugSearchPageBinding(@NonNull LinearLayout rootView, @NonNull TextView box,
      @NonNull TextView company, @NonNull LinearLayout drug, @NonNull TextView drugName,
      @NonNull TextView indic, @NonNull TextView inn, @NonNull TextView kind,
      @NonNull TextView output, @NonNull View separator4) {
    this.rootView = rootView;
    this.box = box;
    this.company = company;
    this.drug = drug;
    this.drugName = drugName;
    this.indic = indic;
    this.inn = inn;
    this.kind = kind;
    this.output = output;
    this.separator4 = separator4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDrugSearchPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDrugSearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent supplies layout parameters, and the row joins it
    // only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_drug_search_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDrugSearchPageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so when a lookup returns null the break leaves id on that
    // view. Views later in the order are not searched.
    missingId: {
      id = R.id.box;
      TextView box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.drug;
      LinearLayout drug = ViewBindings.findChildViewById(rootView, id);
      if (drug == null) {
        break missingId;
      }

      id = R.id.drugName;
      TextView drugName = ViewBindings.findChildViewById(rootView, id);
      if (drugName == null) {
        break missingId;
      }

      id = R.id.indic;
      TextView indic = ViewBindings.findChildViewById(rootView, id);
      if (indic == null) {
        break missingId;
      }

      id = R.id.inn;
      TextView inn = ViewBindings.findChildViewById(rootView, id);
      if (inn == null) {
        break missingId;
      }

      id = R.id.kind;
      TextView kind = ViewBindings.findChildViewById(rootView, id);
      if (kind == null) {
        break missingId;
      }

      id = R.id.output;
      TextView output = ViewBindings.findChildViewById(rootView, id);
      if (output == null) {
        break missingId;
      }

      // The separator is checked last, so if it and drugName are both missing, the error names
      // drugName.
      id = R.id.separator4;
      View separator4 = ViewBindings.findChildViewById(rootView, id);
      if (separator4 == null) {
        break missingId;
      }

      // A top view that is not a LinearLayout throws ClassCastException here, after all nine
      // lookups succeed.
      return new RowDrugSearchPageBinding((LinearLayout) rootView, box, company, drug, drugName,
          indic, inn, kind, output, separator4);
    }
    // The message carries the full resource name, such as com.draralia.drwidget_calcmed:id/output.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
