/*
 * Factor from grams to the mass unit at index posFrom, 1000000 for ug down to 0.001 for kg; other
 * indices give 0.
 */
package com.draralia.drwidget_calcmed.calcs;

class g extends Mass {

    @Override
    double convertTo(int posFrom) {
        switch (posFrom) {
            case 0: return 1000000; // ug
            case 1: return 1000; // mg
            case 2: return 1; // g
            case 3: return 0.001d; // kg
            default: return 0;
        }
    }
}
