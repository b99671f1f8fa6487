package com.weldanor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Reads and writes values in the app's default shared preferences, the same file the settings
 * screen uses.
 */
public class SharedPreferencesUtils {

    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean containsPreference(Context context, String key) {
        return getPreferences(context).contains(key);
    }

    /**
     * Returns a new HashSet copy: the set SharedPreferences hands out must not be modified, and the
     * callers add to and remove from the result before writing it back.
     */
    public static Set<String> getPreferencesStringSetValue(Context context, String key, Set<String> defaultValue) {
        Set<String> value = getPreferences(context).getStringSet(key, defaultValue);
        return value != null ? new HashSet<>(value) : null;
    }

    public static void setPreferencesStringSetValue(Context context, String key, Set<String> value) {
        // Stored as a copy, so later changes to the caller's set do not reach the preferences.
        getPreferences(context).edit().putStringSet(key, value != null ? new HashSet<>(value) : null).apply();
    }

    public static boolean getPreferencesBooleanValue(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    public static void setPreferencesBooleanValue(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }
}
