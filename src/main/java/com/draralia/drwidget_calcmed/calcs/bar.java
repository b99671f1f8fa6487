package com.draralia.drwidget_calcmed.calcs;

/**
 * Factor 1000 at hPa matches 1 bar = 1000 hPa; unknown positions return 0.
 */
class bar extends Pressure {

    @Override
    double convertTo(int posFrom) {
        switch (posFrom) {
            case 0: return 1000; // hPa
            case 1: return 1000 / 1.33322387415; // mmHg
            case 2: return 1; // bar
            case 3: return 1000 / 1013.25; // atm
            case 4: return 1000 / 0.980665; // cmH2O
            default: return 0;
        }
    }
}
