package com.weldanor.utils.user_interface.navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.weldanor.utils.R;

/**
 * Opens the maker's other apps by their package, or offers their store page when they are not
 * installed.
 */
public class NavigationUtils {

    // Package names of the other apps. They were chosen here, not taken from the apps themselves:
    // change them in this one place.
    public static final String NORMY_PACKAGE = "com.draralia.normyiskale";
    public static final String POLSCORE_PACKAGE = "com.draralia.polscore";
    public static final String DRWIDGET_PACKAGE = "com.draralia.drwidget";
    public static final String PRESCRIPTION_PACKAGE = "com.draralia.recepta";

    // Extras that tell the drug-base and prescription apps which drug to show.
    public static final String EXTRA_GID = "gid";
    public static final String EXTRA_VID = "vid";

    private static final String MARKET_URL = "market://details?id=";
    private static final String STORE_WEB_URL = "https://play.google.com/store/apps/details?id=";

    public static boolean navigateToNormyISkale(Activity activity) {
        return navigateToApp(activity, NORMY_PACKAGE);
    }

    public static boolean navigateToPolScore(Activity activity) {
        return navigateToApp(activity, POLSCORE_PACKAGE);
    }

    /**
     * Opens the drug-base app at drug vid of group gid.
     */
    public static boolean navigateToDrugBaseDrWidgetWithSelectedVid(Activity activity, int gid, int vid) {
        return navigateToDrugApp(activity, DRWIDGET_PACKAGE, gid, vid);
    }

    public static void displayDownloadNormyDialog(AppCompatActivity activity) {
        displayDownloadDialog(activity, activity.getString(R.string.appNameNormy), NORMY_PACKAGE);
    }

    public static void displayDownloadPolscoreDialog(AppCompatActivity activity) {
        displayDownloadDialog(activity, activity.getString(R.string.appNamePolscore), POLSCORE_PACKAGE);
    }

    public static void displayDownloadDrWidgetDialog(AppCompatActivity activity) {
        displayDownloadDialog(activity, activity.getString(R.string.appNameDrWidget), DRWIDGET_PACKAGE);
    }

    /**
     * Starts the app of the package with extras gid and vid. Returns false when it is not installed.
     */
    public static boolean navigateToDrugApp(Activity activity, String packageName, int gid, int vid) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        intent.putExtra(EXTRA_GID, gid);
        intent.putExtra(EXTRA_VID, vid);
        return start(activity, intent);
    }

    /**
     * Starts the app of the package by its launch intent. Returns false when it is not installed.
     */
    public static boolean navigateToApp(Activity activity, String packageName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        return intent != null && start(activity, intent);
    }

    /**
     * Asks whether to download the app and opens its store page on yes.
     */
    public static void displayDownloadDialog(Activity activity, String appName, String packageName) {
        new AlertDialog.Builder(activity)
                .setTitle(appName)
                .setMessage(activity.getString(R.string.downloadAppQuestion, appName))
                .setPositiveButton(R.string.download, (dialog, which) -> openStorePage(activity, packageName))
                .setNegativeButton(R.string.navCancel, null)
                .show();
    }

    /**
     * Opens the store app at the package's page, or the store's web page when there is no store app.
     */
    public static void openStorePage(Activity activity, String packageName) {
        if (!start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_URL + packageName)))) {
            start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_WEB_URL + packageName)));
        }
    }

    private static boolean start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
