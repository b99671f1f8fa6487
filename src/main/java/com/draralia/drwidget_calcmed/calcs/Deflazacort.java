/*
 * Returns a fixed conversion factor for each position of the second corticosteroid. Positions 3–4
 * and 5–6 share factors, position 2 returns 1, and any position outside 0–8 returns 0.
 */
package com.draralia.drwidget_calcmed.calcs;

class Deflazacort extends Corticosteroids {
    @Override
    double convertTo(int secondCorticosteroidsPosition) {

        switch (secondCorticosteroidsPosition) {
            case 0:
                return 4.1666666667;
            case 1:
                return 3.3333333333;
            case 2:
                return 1d;
            case 3:
            case 4:
                return 0.6666666667;
            case 5:
            case 6:
                return 0.8333333333;
            case 7:
                return 0.1d;
            case 8:
                return 0.125d;
        }

        return 0;
    }
}
