/*
 * Binds the view tree of R.layout.activity_main_activity, whose root is a DrawerLayout, to typed
 * fields. The fields cover the drawer, the sliding panel, several text views and the content
 * containers. The inflate overloads build the tree and delegate to bind. bind walks the IDs in a
 * fixed order, throws on the first required view it cannot find, and otherwise passes everything
 * to the private constructor. Four views are optional: banner, content2, content2and3Container and
 * content3. bind stores whatever their lookups return, so callers must test those fields for null.
 * The rootView and drawerLayout fields refer to the same object.
 */
package com.draralia.drwidget_calcmed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.utils.SlidingUpPanelLayout;

public final class ActivityMainActivityBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; getRoot returns it.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * bind performs no null check here, so code that uses banner has to test it first.
   */
  @Nullable
  public final ImageView banner;

  @NonNull
  public final Button changeDrug;

  /**
   * Typed as plain View, so any view class under this ID is accepted, and callers must cast if
   * they need more.
   */
  @NonNull
  public final View content;

  /**
   * content2, content2and3Container and content3 are looked up separately, so any mix of them may
   * be null; a non-null value for one implies nothing about the others.
   */
  @Nullable
  public final FrameLayout content2;

  @Nullable
  public final LinearLayout content2and3Container;

  @Nullable
  public final FrameLayout content3;

  @NonNull
  public final TextView dosageInfoLabel;

  @NonNull
  public final TextView dosageInfoLong;

  @NonNull
  public final TextView dosageInfoShort;

  @NonNull
  public final TextView dosageLong;

  @NonNull
  public final LinearLayout dosageLookup;

  @NonNull
  public final TextView dosageShort;

  /**
   * Not found by ID: bind takes it from the cast root, so it always equals getRoot() and is never
   * a descendant.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView drugBox;

  @NonNull
  public final TextView drugKind;

  @NonNull
  public final TextView drugName;

  @NonNull
  public final TextView drugName1;

  @NonNull
  public final TextView drugNameInfo;

  @NonNull
  public final TextView drugOutput;

  @NonNull
  public final LinearLayout kindOutputBox;

  @NonNull
  public final TextView kindOutputBoxInfo;

  @NonNull
  public final FragmentContainerView navigationDrawer;

  /**
   * The lookup result is assigned to this custom panel type, so a view of another class under
   * sliding_layout fails with ClassCastException inside bind.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  /**
   * Only the four optional views arrive as nullable arguments; every other argument has passed
   * bind's null check.
   */
  private ActivityMainActivityBinding(@NonNull DrawerLayout rootView, @Nullable ImageView banner,
      @NonNull Button changeDrug, @NonNull View content, @Nullable FrameLayout content2,
      @Nullable LinearLayout content2and3Container, @Nullable FrameLayout content3,
      @NonNull TextView dosageInfoLabel, @NonNull TextView dosageInfoLong,
      @NonNull TextView dosageInfoShort, @NonNull TextView dosageLong,
      @NonNull LinearLayout dosageLookup, @NonNull TextView dosageShort,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView drugBox, @NonNull TextView drugKind,
      @NonNull TextView drugName, @NonNull TextView drugName1, @NonNull TextView drugNameInfo,
      @NonNull TextView drugOutput, @NonNull LinearLayout kindOutputBox,
      @NonNull TextView kindOutputBoxInfo, @NonNull FragmentContainerView navigationDrawer,
      @NonNull SlidingUpPanelLayout slidingLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.changeDrug = changeDrug;
    this.content = content;
    this.content2 = content2;
    this.content2and3Container = content2and3Container;
    this.content3 = content3;
    this.dosageInfoLabel = dosageInfoLabel;
    this.dosageInfoLong = dosageInfoLong;
    this.dosageInfoShort = dosageInfoShort;
    this.dosageLong = dosageLong;
    this.dosageLookup = dosageLookup;
    this.dosageShort = dosageShort;
    this.drawerLayout = drawerLayout;
    this.drugBox = drugBox;
    this.drugKind = drugKind;
    this.drugName = drugName;
    this.drugName1 = drugName1;
    this.drugNameInfo = drugNameInfo;
    this.drugOutput = drugOutput;
    this.kindOutputBox = kindOutputBox;
    this.kindOutputBoxInfo = kindOutputBoxInfo;
    this.navigationDrawer = navigationDrawer;
    this.slidingLayout = slidingLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root receives no layout params from a container.
   */
  @NonNull
  public static ActivityMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only supplies layout params during inflation. Attaching happens afterwards
   * through addView, so bind sees the same root in both cases.
   */
  @NonNull
  public static ActivityMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required lookup stores its ID in id first, so the throw can name the view that failed.
   * The optional lookups pass their ID directly and skip the check, which leaves id unchanged.
   * When several required views are absent, only the first in this order is reported.
   */
  @NonNull
  public static ActivityMainActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Not present in every layout variant, so these may be null.
      ImageView banner = ViewBindings.findChildViewById(rootView, R.id.banner);

      id = R.id.change_drug;
      Button changeDrug = ViewBindings.findChildViewById(rootView, id);
      if (changeDrug == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // A null content2 does not stop binding; execution continues to the next lookup.
      FrameLayout content2 = ViewBindings.findChildViewById(rootView, R.id.content2);

      LinearLayout content2and3Container = ViewBindings.findChildViewById(rootView,
          R.id.content_2and3_container);

      FrameLayout content3 = ViewBindings.findChildViewById(rootView, R.id.content3);

      id = R.id.dosage_info_label;
      TextView dosageInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (dosageInfoLabel == null) {
        break missingId;
      }

      id = R.id.dosage_info_long;
      TextView dosageInfoLong = ViewBindings.findChildViewById(rootView, id);
      if (dosageInfoLong == null) {
        break missingId;
      }

      id = R.id.dosage_info_short;
      TextView dosageInfoShort = ViewBindings.findChildViewById(rootView, id);
      if (dosageInfoShort == null) {
        break missingId;
      }

      id = R.id.dosage_long;
      TextView dosageLong = ViewBindings.findChildViewById(rootView, id);
      if (dosageLong == null) {
        break missingId;
      }

      id = R.id.dosage_lookup;
      LinearLayout dosageLookup = ViewBindings.findChildViewById(rootView, id);
      if (dosageLookup == null) {
        break missingId;
      }

      id = R.id.dosage_short;
      TextView dosageShort = ViewBindings.findChildViewById(rootView, id);
      if (dosageShort == null) {
        break missingId;
      }

      // Cast rather than looked up. If the root is not a DrawerLayout, this throws
      // ClassCastException instead of the missing-view exception.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drug_box;
      TextView drugBox = ViewBindings.findChildViewById(rootView, id);
      if (drugBox == null) {
        break missingId;
      }

      id = R.id.drug_kind;
      TextView drugKind = ViewBindings.findChildViewById(rootView, id);
      if (drugKind == null) {
        break missingId;
      }

      id = R.id.drug_name;
      TextView drugName = ViewBindings.findChildViewById(rootView, id);
      if (drugName == null) {
        break missingId;
      }

      id = R.id.drug_name1;
      TextView drugName1 = ViewBindings.findChildViewById(rootView, id);
      if (drugName1 == null) {
        break missingId;
      }

      id = R.id.drug_name_info;
      TextView drugNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (drugNameInfo == null) {
        break missingId;
      }

      id = R.id.drug_output;
      TextView drugOutput = ViewBindings.findChildViewById(rootView, id);
      if (drugOutput == null) {
        break missingId;
      }

      id = R.id.kind_output_box;
      LinearLayout kindOutputBox = ViewBindings.findChildViewById(rootView, id);
      if (kindOutputBox == null) {
        break missingId;
      }

      id = R.id.kind_output_box_info;
      TextView kindOutputBoxInfo = ViewBindings.findChildViewById(rootView, id);
      if (kindOutputBoxInfo == null) {
        break missingId;
      }

      id = R.id.navigation_drawer;
      FragmentContainerView navigationDrawer = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawer == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      SlidingUpPanelLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, giving the same object as drawerLayout.
      return new ActivityMainActivityBinding((DrawerLayout) rootView, banner, changeDrug, content,
          content2, content2and3Container, content3, dosageInfoLabel, dosageInfoLong,
          dosageInfoShort, dosageLong, dosageLookup, dosageShort, drawerLayout, drugBox, drugKind,
          drugName, drugName1, drugNameInfo, drugOutput, kindOutputBox, kindOutputBoxInfo,
          navigationDrawer, slidingLayout);
    }
    // id holds the last required ID tried. For example, when only the panel is absent, id is
    // R.id.sliding_layout and the message ends with a name of the form package:id/sliding_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
