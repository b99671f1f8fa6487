/*
 * Factor from kilojoules to the energy unit at index posFrom, e.g. 0.239 at index 0; unknown
 * indices give 0.
 */
package com.draralia.drwidget_calcmed.calcs;

class kJ extends Energy {

    @Override
    double convertTo(int posFrom) {
        switch (posFrom) {
            case 0: return 0.239; // kcal
            case 1: return 1; // kJ
            case 2: return 0.001d;
            default: return 0;
        }
    }
}
