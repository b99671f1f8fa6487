package com.weldanor.utils;

import android.content.Context;

public class AppUtils {

    /** Package name of the CalcMed app. */
    public static final String CALCMED_PACKAGE = "com.draralia.drwidget_calcmed";

    /** Whether the running app is CalcMed. */
    public static boolean isCalcMed(Context context) {
        return CALCMED_PACKAGE.equals(context.getPackageName());
    }
}
