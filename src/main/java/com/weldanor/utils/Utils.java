package com.weldanor.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.weldanor.utils.db.embeded.UpdateService;

import java.util.Locale;

/**
 * General helpers shared by the apps: locale, system version, soft keyboard, screen class,
 * launcher shortcut tip and database update.
 */
public class Utils {

    /** Polish locale for collation, dates and number formats. */
    public static final Locale PL = new Locale("pl", "PL");

    /** Boolean preference; once true, showShortcutTip is no longer called by the calculators. */
    public static final String DONT_SHOW_SHORTCUT_TIP = "DONT_SHOW_SHORTCUT_TIP";

    /** Smallest screen width (dp) from which a device counts as a tablet. */
    private static final int TABLET_MIN_WIDTH_DP = 600;
    /** Smallest screen width (dp) of a large tablet; narrower tablets are small ones. */
    private static final int LARGE_TABLET_MIN_WIDTH_DP = 720;

    public static boolean isAndroidVersionOrHigher(int sdk) {
        return Build.VERSION.SDK_INT >= sdk;
    }

    /**
     * The view only supplies the window token; without a view the activity's window is used. A
     * null activity (fragment already detached) does nothing.
     */
    public static void hideKeyboard(View view, Activity activity) {
        if (activity == null)
            return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View tokenView = view != null ? view : activity.getWindow().getDecorView();
        if (imm != null)
            imm.hideSoftInputFromWindow(tokenView.getWindowToken(), 0);
    }

    /**
     * Posted, so a field that the caller focuses right after this call is the one that gets the
     * keyboard; without a focused view the keyboard is asked for the given view.
     */
    public static void showKeyboard(View view, Activity activity) {
        if (view == null || activity == null)
            return;
        view.post(() -> {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View focused = activity.getCurrentFocus();
            if (imm != null)
                imm.showSoftInput(focused != null ? focused : view, InputMethodManager.SHOW_IMPLICIT);
        });
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP;
    }

    /** A tablet narrower than 720dp, e.g. a 7" one. */
    public static boolean isSmallTablet(Context context) {
        int width = context.getResources().getConfiguration().smallestScreenWidthDp;
        return width >= TABLET_MIN_WIDTH_DP && width < LARGE_TABLET_MIN_WIDTH_DP;
    }

    /**
     * Tells that the shortcut was added to the launcher. "Nie pokazuj ponownie" stores
     * DONT_SHOW_SHORTCUT_TIP, after which the callers no longer show the tip.
     */
    public static void showShortcutTip(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.utils_shortcut_tip_title)
                .setMessage(R.string.utils_shortcut_tip_message)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.utils_dont_show_again, (dialog, which) ->
                        SharedPreferencesUtils.setPreferencesBooleanValue(activity, DONT_SHOW_SHORTCUT_TIP, true))
                .show();
    }

    /** Brings the embedded database up to date. */
    public static void doUpdate(Context context) {
        UpdateService.update(context);
    }
}
