/*
 * Factor from kilograms to the mass unit at index posFrom, from 1000000000 for ug to 1 for kg;
 * other indices give 0.
 */
package com.draralia.drwidget_calcmed.calcs;

class kg extends Mass {

    @Override
    double convertTo(int posFrom) {
        switch (posFrom) {
            case 0: return 1000000000; // ug
            case 1: return 1000000; // mg
            case 2: return 1000; // g
            case 3: return 1; // kg
            default: return 0;
        }
    }
}
