/*
 * Factor from metres to the length unit at index posFrom, e.g. 100 for cm; other indices give 0.
 */
package com.draralia.drwidget_calcmed.calcs;

class m extends Length {

    @Override
    double convertTo(int posFrom) {
        switch (posFrom) {
            case 0: return 1000; // mm
            case 1: return 100; // cm
            case 2: return 1; // m
            default: return 0;
        }
    }
}
