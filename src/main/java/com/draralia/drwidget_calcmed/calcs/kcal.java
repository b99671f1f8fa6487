/*
 * Factor from kilocalories to the energy unit at index posFrom, e.g. 4.184 for kJ; unknown indices
 * give 0.
 */
package com.draralia.drwidget_calcmed.calcs;

class kcal extends Energy {

    @Override
    double convertTo(int posFrom) {
        switch (posFrom) {
            case 0: return 1; // kcal
            case 1: return 4.184; // kJ
            case 2: return 0.004184d;
            default: return 0;
        }
    }
}
