/*
 * Holds one of four update modes as an int code that is fixed when the object is created. The
 * constructor is private, so instances come only from the four create methods, and each of those
 * sets one code. The is methods then test that code, so exactly one of them returns true for any
 * instance.
 */
package com.draralia.drwidget_calcmed.data;

final class AppUpdateFrequency {

    private static final int typeAlways = 0;
    private static final int typeEveryThreeDays = 1;
    private static final int typeWhileLaunching = 2;
    private static final int typeManual = 3;

    /**
     * Set once by a create method and never changed afterwards, so it always holds one of the four
     * codes above.
     */
    private int type;

    private AppUpdateFrequency() {

    }

    public static AppUpdateFrequency createAlways() {
        AppUpdateFrequency updateFrequency = new AppUpdateFrequency();
        updateFrequency.type = typeAlways;
        return updateFrequency;
    }

    public static AppUpdateFrequency createEveryThreeDays() {
        AppUpdateFrequency updateFrequency = new AppUpdateFrequency();
        updateFrequency.type = typeEveryThreeDays;
        return updateFrequency;
    }

    public static AppUpdateFrequency createWhileLaunching() {
        AppUpdateFrequency updateFrequency = new AppUpdateFrequency();
        updateFrequency.type = typeWhileLaunching;
        return updateFrequency;
    }

    public static AppUpdateFrequency createManual() {
        AppUpdateFrequency updateFrequency = new AppUpdateFrequency();
        updateFrequency.type = typeManual;
        return updateFrequency;
    }

    public boolean isAlways() {
        return type == typeAlways;
    }

    public boolean isEveryThreeDays() {
        return type == typeEveryThreeDays;
    }

    public boolean isWhileLaunching() {
        return type == typeWhileLaunching;
    }

    public boolean isManual() {
        return type == typeManual;
    }

}
