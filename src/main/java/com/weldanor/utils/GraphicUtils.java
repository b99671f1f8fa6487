package com.weldanor.utils;

import android.content.res.Resources;
import android.util.TypedValue;

public class GraphicUtils {

    /** Background colours of the reimbursement indications, taken in turn by indication id. */
    private static final int[] INDICATION_COLORS = {
            R.color.indication_1, R.color.indication_2, R.color.indication_3,
            R.color.indication_4, R.color.indication_5, R.color.indication_6
    };

    /** Uses the system display metrics, so no Context is needed. */
    public static int dpToPxInt(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }

    /**
     * Returns a colour resource id. Id 0 (or less) is a drug without an indication, which gets a
     * transparent background.
     */
    public static int getIndicatorColor(int indicId) {
        if (indicId <= 0)
            return R.color.indication_none;
        return INDICATION_COLORS[(indicId - 1) % INDICATION_COLORS.length];
    }
}
