package com.draralia.drwidget_calcmed.calcs;

/**
 * Factor 0.001 at bar matches 1 hPa = 0.001 bar; unknown positions return 0. Positions follow
 * Pressure.getUnit: hPa, mmHg, bar, atm, cmH2O.
 */
class hPa extends Pressure {

    @Override
    double convertTo(int posFrom) {
        switch (posFrom) {
            case 0: return 1; // hPa
            case 1: return 1 / 1.33322387415; // mmHg
            case 2: return 0.001d; // bar
            case 3: return 1 / 1013.25; // atm
            case 4: return 1 / 0.980665; // cmH2O
            default: return 0;
        }
    }
}
