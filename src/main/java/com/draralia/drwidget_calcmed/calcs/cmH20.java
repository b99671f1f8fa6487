package com.draralia.drwidget_calcmed.calcs;

/**
 * Factor 0.980665 at hPa matches 1 cmH2O = 0.980665 hPa; unknown positions return 0.
 */
class cmH20 extends Pressure {

    @Override
    double convertTo(int posFrom) {
        switch (posFrom) {
            case 0: return 0.980665; // hPa
            case 1: return 0.980665 / 1.33322387415; // mmHg
            case 2: return 0.000980665d; // bar
            case 3: return 0.980665 / 1013.25; // atm
            case 4: return 1; // cmH2O
            default: return 0;
        }
    }
}
