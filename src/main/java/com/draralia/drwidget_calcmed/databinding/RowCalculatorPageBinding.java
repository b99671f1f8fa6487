/*
 * Builds and binds one calculator row: inflate creates the row_calculator_page tree, and bind
 * collects its image, name text and info icon into a holder. getRoot returns the top LinearLayout.
 * The private constructor leaves inflate and bind as the only ways to get an instance.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draralia.drwidget_calcmed.R;

public final class RowCalculatorPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView calcImage;

  @NonNull
  public final TextView calculatorName;

  /**
   * This is the root view itself, not a child; bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout calculatorNameBtn;

  @NonNull
  public final ImageView infoButton;

  private RowCalculatorPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView calcImage,
      @NonNull TextView calculatorName, @NonNull LinearLayout calculatorNameBtn,
      @NonNull ImageView infoButton) {
    this.rootView = rootView;
    this.calcImage = calcImage;
    this.calculatorName = calculatorName;
    this.calculatorNameBtn = calculatorNameBtn;
    this.infoButton = infoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCalculatorPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCalculatorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is always inflated detached, with parent used only to size its layout parameters,
    // and is attached by hand below. Passing attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.row_calculator_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCalculatorPageBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its search, so a break leaves id naming the first missing view,
    // which the code after the block reports.
    missingId: {
      id = R.id.calcImage;
      ImageView calcImage = ViewBindings.findChildViewById(rootView, id);
      if (calcImage == null) {
        break missingId;
      }

      id = R.id.calculatorName;
      TextView calculatorName = ViewBindings.findChildViewById(rootView, id);
      if (calculatorName == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, so the root is reused here; a root
      // that isn't a LinearLayout throws ClassCastException.
      LinearLayout calculatorNameBtn = (LinearLayout) rootView;

      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      return new RowCalculatorPageBinding((LinearLayout) rootView, calcImage, calculatorName,
          calculatorNameBtn, infoButton);
    }
    // getResourceName returns a package:type/entry name, for example
    // com.draralia.drwidget_calcmed:id/infoButton when the info icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
