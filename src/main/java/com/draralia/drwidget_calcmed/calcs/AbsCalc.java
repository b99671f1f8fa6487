/*
 * Base fragment for calculator screens. It inflates a shared frame with a title, a scroll view and
 * a shortcut checkbox, and subclasses add their own layout to it through setupCalcContent during
 * onCreateView. On Android 7.1 and later, the checkbox pins or unpins a dynamic launcher shortcut
 * whose id is the calculator's full title. The same title is kept in a string set in shared
 * preferences, so the box shows the right state on the next visit. While the view lives, a layout
 * listener hides the host's dosage lookup whenever the keyboard is up.
 */
package com.draralia.drwidget_calcmed.calcs;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldanor.libedittextwithclear.EditTextWithClear;
import com.weldanor.utils.SharedPreferencesUtils;
import com.weldanor.utils.TrackingApplication;
import com.weldanor.utils.Utils;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;
import com.draralia.drwidget_calcmed.CalcActivity;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.AbstractCalcLayoutBinding;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class AbsCalc extends BaseFragment {

    /**
     * Preference key for the set of pinned full titles. createShorcut adds to it, removeShortcut
     * takes from it, and onViewCreated reads it to check the box.
     */
    public static final String PINNED_CALC_NAMES = "PINNED_CALC_NAMES";
    /**
     * Serves as the shortcut id, the pinned-set entry and the "calc" Intent extra, so each
     * calculator needs a stable and distinct value.
     */
    abstract CharSequence getCalcTitle();

    abstract CharSequence getCalcShortcut();

    /**
     * Set in onCreateView, so subclasses must call super.onCreateView before setupCalcContent.
     */
    protected AbstractCalcLayoutBinding abstractBinding;
    /**
     * Cast in onViewCreated. onStop, the layout listener and the shortcut methods that take only a
     * title all read it, so they depend on onViewCreated having run.
     */
    protected CalcActivity activity;
    /**
     * Every calculator shares this formatter, built once from the default locale. Parsing through
     * it yields BigDecimal. Formatting keeps at most three fraction digits with half-even
     * rounding, so 2.34567 prints as 2.346 in an English locale.
     */
    protected static DecimalFormat nf;

    static {
        nf = (DecimalFormat) DecimalFormat.getNumberInstance();
        nf.setParseBigDecimal(true);
    }

    public static void displayResult(EditTextWithClear outputTextView, BigDecimal result) {
        outputTextView.setText(nf.format(result));
    }

    public static void displayResult(EditTextWithClear outputTextView, double result) {
        outputTextView.setText(nf.format(result));
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The host builds the menu, and the search item is hidden on every calculator screen.
        MenuItem item = menu.findItem(R.id.search);
        item.setVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check skips the navigation changes when the fragment is not attached.
        NavigateActivity parentActivity = (NavigateActivity) getActivity();
        if (parentActivity != null) {
            parentActivity.showNavigationAsArrow(true);
            parentActivity.hideInvisibleSections(NavigationLevel.SECOND_FULL_SCREEN);
        }
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Subclasses inflate their content after this call, add it with setupCalcContent and
        // return this root.
        abstractBinding = AbstractCalcLayoutBinding.inflate(inflater);
        return abstractBinding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void setupCalcContent(View calcContent){
        abstractBinding.calcContentParent.addView(calcContent);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = (CalcActivity) getActivity();

        // The shortcut row exists only from API 25 on, where ShortcutManager is available; older
        // devices hide it.
        if(Utils.isAndroidVersionOrHigher(Build.VERSION_CODES.N_MR1)){
            abstractBinding.shortcutBtn.setVisibility(View.VISIBLE);
            Set<String> pinnedNames = SharedPreferencesUtils.getPreferencesStringSetValue(activity, PINNED_CALC_NAMES, new HashSet<>());
            abstractBinding.cbShort.setChecked(pinnedNames.contains(getCalcTitle().toString()));
            if (abstractBinding.cbShort.isChecked()) abstractBinding.cbShortText.setText(getString(com.weldanor.utils.R.string.removeShortcut));
            View.OnClickListener shortcutListener = v -> {
                if(Utils.isAndroidVersionOrHigher(Build.VERSION_CODES.N_MR1)){
                    ShortcutManager shortcutManager = activity.getSystemService(ShortcutManager.class);

                    if (shortcutManager != null) {
                        // Adding is refused while dynamic plus manifest shortcuts reach the
                        // per-activity limit minus one. With a limit of 5, three dynamic and one
                        // manifest shortcut give 4 >= 4, so the tap shows a toast and unchecks the
                        // box again. Unchecking always proceeds.
                        int shortcutSpace = shortcutManager.getDynamicShortcuts().size() + shortcutManager.getManifestShortcuts().size();
                        if ((shortcutSpace >= shortcutManager.getMaxShortcutCountPerActivity() - 1) && abstractBinding.cbShort.isChecked()) {
                            Toast.makeText(activity, getString(com.weldanor.utils.R.string.cantAddMoreShortcuts), Toast.LENGTH_SHORT).show();
                            abstractBinding.cbShort.setChecked(false);
                        } else {
                            markShortcuted(abstractBinding.cbShort, abstractBinding.cbShortText);
                        }
                    }
                }
            };

            abstractBinding.cbShort.setOnClickListener(shortcutListener);

            // The label toggles the box as a tap on the box does, so the listener reads the new state.
            abstractBinding.cbShortText.setOnClickListener(v -> abstractBinding.cbShort.performClick());
        } else {
            abstractBinding.shortcutBtn.setVisibility(View.GONE);
        }

        // Runs on every layout pass of the frame. While the keyboard is visible, it collapses the
        // sliding pane and hides the dosage lookup; otherwise it shows the lookup again.
        // onDestroyView removes the listener.
        globalLayoutListener = () -> {
            if (activity.isKeyboardVisible()) {
                activity.getActivityBinding().slidingLayout.collapsePane();
                activity.getActivityBinding().dosageLookup.setVisibility(View.GONE);
            } else {
                activity.getActivityBinding().dosageLookup.setVisibility(View.VISIBLE);
            }
        };

        abstractBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        String full_title = getCalcTitle().toString();
        // Drops the last parenthetical and the character before it. For "Anion gap (AG)" the last
        // "(" is at index 10, so substring(0, 9) gives "Anion gap". Titles without both brackets
        // are shown whole.
        String header_title = full_title.contains("(") && full_title.contains(")") ?
                full_title.substring(0, full_title.lastIndexOf("(") - 1)
                : full_title;
        abstractBinding.tvTitle.setText(header_title);

        Utils.hideKeyboard(abstractBinding.getRoot(), activity);

    }

    /**
     * Applies the box's new state. Checked creates the shortcut, shows the tip unless
     * DONT_SHOW_SHORTCUT_TIP is true, and tracks the pin. Unchecked removes the shortcut and
     * tracks the unpin. The label then flips between the remove text and the add text.
     */
    private void markShortcuted(final CheckBox cb, final TextView tvShort) {

        NavigateActivity parentActivity = (NavigateActivity) getActivity();

        if(!Utils.isAndroidVersionOrHigher(Build.VERSION_CODES.N_MR1) || tvShort == null){
            return;
        }
        if (cb.isChecked()) {

            if(Utils.isAndroidVersionOrHigher(Build.VERSION_CODES.N_MR1)){
                createShorcut(getCalcTitle().toString(), getCalcShortcut().toString());

                if(!SharedPreferencesUtils.getPreferencesBooleanValue(parentActivity, "DONT_SHOW_SHORTCUT_TIP", false)) {
                    Utils.showShortcutTip(parentActivity);
                }

                TrackingApplication.trackerEvent("AppShortcuts", "Przypiecie", getCalcTitle().toString());
            }

            tvShort.setText(getString(com.weldanor.utils.R.string.removeShortcut));
        } else {

            if(Utils.isAndroidVersionOrHigher(Build.VERSION_CODES.N_MR1)){
                removeShortcut(getCalcTitle().toString());

                TrackingApplication.trackerEvent("AppShortcuts", "Odpiecie", getCalcTitle().toString());
            }

            tvShort.setText(getString(com.weldanor.utils.R.string.addShortcut));
        }

    }

    /**
     * Builds a shortcut with id full_title that opens CalcActivity with the title in "calc" and an
     * empty "dose", then records the title in the pinned set. The shortcut is updated when it is
     * already listed, otherwise added. The whole list is set only when it is empty, so nothing is
     * lost.
     */
    public void createShorcut(String full_title, String short_title) {
        ShortcutManager shortcutManager = activity.getSystemService(ShortcutManager.class);

        Intent intent = new Intent(activity, CalcActivity.class);
        intent.putExtra("dose", "");
        intent.putExtra("calc", full_title);
        intent.setAction(Intent.ACTION_VIEW);

        // building the shortcut
        ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(activity, full_title)
                .setIntent(intent)
                .setShortLabel(short_title)
                .setIcon(Icon.createWithResource(activity, R.drawable.go_to_drug))
                .build();

        Set<String> pinnedNames = SharedPreferencesUtils.getPreferencesStringSetValue(activity, PINNED_CALC_NAMES, new HashSet<>());
        pinnedNames.add(full_title);
        SharedPreferencesUtils.setPreferencesStringSetValue(activity, PINNED_CALC_NAMES, pinnedNames);


        // check if shortcut is already exist and update if already exist and add if not
        // then update the shortcut

        if (shortcutManager != null) {
            if (shortcutManager.getDynamicShortcuts().contains(shortcutInfo)) {
                shortcutManager.updateShortcuts(Collections.singletonList(shortcutInfo));
            } else if (!shortcutManager.getDynamicShortcuts().isEmpty()) {
                shortcutManager.addDynamicShortcuts(Collections.singletonList(shortcutInfo));
            } else {
                shortcutManager.setDynamicShortcuts(Collections.singletonList(shortcutInfo));
            }
        }
    }

    /**
     * Same as the overload above, but it works from the given activity instead of the field and
     * uses the full title as the short label.
     */
    public void createShorcut(String full_title, NavigateActivity parentActivity) {

        ShortcutManager shortcutManager = parentActivity.getSystemService(ShortcutManager.class);

        Intent intent = new Intent(parentActivity, CalcActivity.class);
        intent.putExtra("dose", "");
        intent.putExtra("calc", full_title);
        intent.setAction(Intent.ACTION_VIEW);

        // building the shortcut
        ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(parentActivity, full_title)
                .setIntent(intent)
                .setShortLabel(full_title)
                .setIcon(Icon.createWithResource(parentActivity, R.drawable.go_to_drug))
                .build();

        Set<String> pinnedNames = SharedPreferencesUtils.getPreferencesStringSetValue(parentActivity, PINNED_CALC_NAMES, new HashSet<>());
        pinnedNames.add(full_title);
        SharedPreferencesUtils.setPreferencesStringSetValue(parentActivity, PINNED_CALC_NAMES, pinnedNames);


        // check if shortcut is already exist and update if already exist and add if not
        // then update the shortcut

        if (shortcutManager != null) {
            if (shortcutManager.getDynamicShortcuts().contains(shortcutInfo)) {
                shortcutManager.updateShortcuts(Collections.singletonList(shortcutInfo));
            } else if (!shortcutManager.getDynamicShortcuts().isEmpty()) {
                shortcutManager.addDynamicShortcuts(Collections.singletonList(shortcutInfo));
            } else {
                shortcutManager.setDynamicShortcuts(Collections.singletonList(shortcutInfo));
            }
        }
    }

    /**
     * Takes the title out of the pinned set and removes the dynamic shortcut with that id. Both
     * this and createShorcut use the full title, so the ids match.
     */
    public void removeShortcut(String full_title) {
        Set<String> pinnedNames = SharedPreferencesUtils.getPreferencesStringSetValue(activity, PINNED_CALC_NAMES, new HashSet<>());
        pinnedNames.remove(full_title);
        SharedPreferencesUtils.setPreferencesStringSetValue(activity, PINNED_CALC_NAMES, pinnedNames);


        ShortcutManager shortcutManager = activity.getSystemService(ShortcutManager.class);

        if (shortcutManager != null) {
            shortcutManager.removeDynamicShortcuts(Collections.singletonList(full_title));
        }
    }

    public void removeShortcut(String full_title, NavigateActivity parentActivity) {
        Set<String> pinnedNames = SharedPreferencesUtils.getPreferencesStringSetValue(parentActivity, PINNED_CALC_NAMES, new HashSet<>());
        pinnedNames.remove(full_title);
        SharedPreferencesUtils.setPreferencesStringSetValue(parentActivity, PINNED_CALC_NAMES, pinnedNames);


        ShortcutManager shortcutManager = parentActivity.getSystemService(ShortcutManager.class);

        if (shortcutManager != null) {
            shortcutManager.removeDynamicShortcuts(Collections.singletonList(full_title));
        }
    }

    protected ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    @Override
    public void onStop(){
        super.onStop();

        // Collapses an open sliding pane whenever this calculator stops.
        if(activity.getActivityBinding().slidingLayout.isPaneVisible()) {
            activity.getActivityBinding().slidingLayout.collapsePane();
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the layout listener before the frame is discarded. Clearing the field makes a
        // repeated call do nothing.
        if (abstractBinding != null && globalLayoutListener != null) {
            abstractBinding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            globalLayoutListener = null;
        }
        super.onDestroyView();
    }

    public ScrollView getScrollViewCalc() {
        return abstractBinding.scrollView;
    }


    protected static final int DIVIDE_PRECISION  = 4;

}
