/*
 * Factor from milliseconds to the time unit at index posFrom: 1 for ms, 0.001 for s, else 0.
 */
package com.draralia.drwidget_calcmed.calcs;

class ms extends TimeU {

    @Override
    double convertTo(int posFrom) {
        switch (posFrom) {
            case 0: return 1; // ms
            case 1: return 0.001d; // s
            default: return 0;
        }
    }
}
