/*
 * Binds the view tree of R.layout.add_new_item, a LinearLayout root, to typed fields: two
 * EditTexts, a Button, two ImageButtons, a nested LinearLayout, a ListView and three TextViews.
 * inflate builds the tree and calls bind. bind requires all ten child views and throws with the
 * name of the first one it cannot find. The root is exposed both through getRoot and through the
 * drawerLayout field.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draralia.drwidget_calcmed.R;

public final class AddNewItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as drawerLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root LinearLayout itself, not a child; bind assigns it from the cast root.
   */
  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final TextView goToAppText;

  @NonNull
  public final ImageButton goToOtherAppButton;

  @NonNull
  public final LinearLayout goToOtherAppLayout;

  @NonNull
  public final ImageButton goToSecondOtherAppButton;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final Button newDrugButton;

  @NonNull
  public final EditText newDrugEmail;

  @NonNull
  public final EditText newDrugName;

  @NonNull
  public final TextView sendNoDrugText;

  @NonNull
  public final TextView titleNoDrug;

  /**
   * Receives the root twice, as rootView and as drawerLayout, and both are the same object.
   */
  private AddNewItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout drawerLayout,
      @NonNull TextView goToAppText, @NonNull ImageButton goToOtherAppButton,
      @NonNull LinearLayout goToOtherAppLayout, @NonNull ImageButton goToSecondOtherAppButton,
      @NonNull ListView leftDrawer, @NonNull Button newDrugButton, @NonNull EditText newDrugEmail,
      @NonNull EditText newDrugName, @NonNull TextView sendNoDrugText,
      @NonNull TextView titleNoDrug) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.goToAppText = goToAppText;
    this.goToOtherAppButton = goToOtherAppButton;
    this.goToOtherAppLayout = goToOtherAppLayout;
    this.goToSecondOtherAppButton = goToSecondOtherAppButton;
    this.leftDrawer = leftDrawer;
    this.newDrugButton = newDrugButton;
    this.newDrugEmail = newDrugEmail;
    this.newDrugName = newDrugName;
    this.sendNoDrugText = sendNoDrugText;
    this.titleNoDrug = titleNoDrug;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither given container layout params nor attached.
   */
  @NonNull
  public static AddNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only shapes the root's layout params during inflation. addView
   * performs the attach afterwards, and bind runs on the root either way.
   */
  @NonNull
  public static AddNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order the fields are listed. The first absent view ends the labelled block
   * with id set to that view's ID.
   */
  @NonNull
  public static AddNewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root without a lookup, so it needs no null check and does not set id. Every
      // break is preceded by an assignment to id, which satisfies Java's definite-assignment rule
      // at the throw.
      LinearLayout drawerLayout = (LinearLayout) rootView;

      id = R.id.goToAppText;
      TextView goToAppText = ViewBindings.findChildViewById(rootView, id);
      if (goToAppText == null) {
        break missingId;
      }

      id = R.id.goToOtherAppButton;
      ImageButton goToOtherAppButton = ViewBindings.findChildViewById(rootView, id);
      if (goToOtherAppButton == null) {
        break missingId;
      }

      id = R.id.goToOtherAppLayout;
      LinearLayout goToOtherAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (goToOtherAppLayout == null) {
        break missingId;
      }

      id = R.id.goToSecondOtherAppButton;
      ImageButton goToSecondOtherAppButton = ViewBindings.findChildViewById(rootView, id);
      if (goToSecondOtherAppButton == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.newDrugButton;
      Button newDrugButton = ViewBindings.findChildViewById(rootView, id);
      if (newDrugButton == null) {
        break missingId;
      }

      id = R.id.newDrugEmail;
      EditText newDrugEmail = ViewBindings.findChildViewById(rootView, id);
      if (newDrugEmail == null) {
        break missingId;
      }

      id = R.id.newDrugName;
      EditText newDrugName = ViewBindings.findChildViewById(rootView, id);
      if (newDrugName == null) {
        break missingId;
      }

      id = R.id.sendNoDrugText;
      TextView sendNoDrugText = ViewBindings.findChildViewById(rootView, id);
      if (sendNoDrugText == null) {
        break missingId;
      }

      id = R.id.titleNoDrug;
      TextView titleNoDrug = ViewBindings.findChildViewById(rootView, id);
      if (titleNoDrug == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as drawerLayout.
      return new AddNewItemBinding((LinearLayout) rootView, drawerLayout, goToAppText,
          goToOtherAppButton, goToOtherAppLayout, goToSecondOtherAppButton, leftDrawer,
          newDrugButton, newDrugEmail, newDrugName, sendNoDrugText, titleNoDrug);
    }
    // If newDrugEmail is absent, id is R.id.newDrugEmail, and the message ends with a name of the
    // form package:id/newDrugEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
