/*
 * Factor from millimetres to the length unit at index posFrom, e.g. 0.1 for cm; other indices give
 * 0.
 */
package com.draralia.drwidget_calcmed.calcs;

class mm extends Length {

    @Override
    double convertTo(int posFrom) {
        switch (posFrom) {
            case 0: return 1; // mm
            case 1: return 0.1; // cm
            case 2: return 0.001d; // m
            default: return 0;
        }
    }
}
