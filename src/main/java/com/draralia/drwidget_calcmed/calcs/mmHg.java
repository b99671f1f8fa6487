package com.draralia.drwidget_calcmed.calcs;

/**
 * Factor 1.33322387415 at hPa matches 1 mmHg = 1.33322387415 hPa; unknown positions return 0.
 */
class mmHg extends Pressure {

    @Override
    double convertTo(int posFrom) {
        switch (posFrom) {
            case 0: return 1.33322387415; // hPa
            case 1: return 1; // mmHg
            case 2: return 0.00133322387415d; // bar
            case 3: return 1.33322387415 / 1013.25; // atm
            case 4: return 1.33322387415 / 0.980665; // cmH2O
            default: return 0;
        }
    }
}
