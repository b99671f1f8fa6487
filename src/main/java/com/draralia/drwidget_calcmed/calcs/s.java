/*
 * Factor from seconds to the time unit at index posFrom: 1000 for ms, 1 for s, else 0.
 */
package com.draralia.drwidget_calcmed.calcs;

class s extends TimeU {

    @Override
    double convertTo(int posFrom) {
        switch (posFrom) {
            case 0: return 1000; // ms
            case 1: return 1; // s
            default: return 0;
        }
    }
}
