package com.weldanor.utils;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the maker's analytics service, which is not part of this project: the application
 * class only records each event in memory (readable through getTrackedEvents) and writes it to the
 * log. Nothing is sent anywhere.
 */
public class TrackingApplication extends Application {
    private static final String TAG = "TrackingApplication";

    private static final List<List<String>> trackedEvents = new ArrayList<>();

    /**
     * One event: a single name (a calculator), a category and action, or a category, action and
     * label.
     */
    public static void trackerEvent(String... event) {
        List<String> parts = Collections.unmodifiableList(new ArrayList<>(Arrays.asList(event)));
        synchronized (trackedEvents) {
            trackedEvents.add(parts);
        }
        Log.i(TAG, TextUtils.join(" / ", parts));
    }

    /** The events recorded so far, oldest first; a copy. */
    public static List<List<String>> getTrackedEvents() {
        synchronized (trackedEvents) {
            return new ArrayList<>(trackedEvents);
        }
    }
}
