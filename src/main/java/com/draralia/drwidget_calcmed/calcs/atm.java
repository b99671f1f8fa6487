package com.draralia.drwidget_calcmed.calcs;

/**
 * Factor 1013.25 at hPa matches 1 atm = 1013.25 hPa; unknown positions return 0.
 */
class atm extends Pressure {

    @Override
    double convertTo(int posFrom) {
        switch (posFrom) {
            case 0: return 1013.25; // hPa
            case 1: return 1013.25 / 1.33322387415; // mmHg
            case 2: return 1.01325d; // bar
            case 3: return 1; // atm
            case 4: return 1013.25 / 0.980665; // cmH2O
            default: return 0;
        }
    }
}
