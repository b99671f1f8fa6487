/*
 * Factor from milligrams to the mass unit at index posFrom, e.g. 1000 for ug or 0.001 for g; other
 * indices give 0.
 */
package com.draralia.drwidget_calcmed.calcs;

class mg extends Mass {

    @Override
    double convertTo(int posFrom) {
        switch (posFrom) {
            case 0: return 1000; // ug
            case 1: return 1; // mg
            case 2: return 0.001d; // g
            case 3: return 0.000001d; // kg
            default: return 0;
        }
    }
}
