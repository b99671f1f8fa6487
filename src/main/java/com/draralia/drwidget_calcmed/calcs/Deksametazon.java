/*
 * Returns a fixed conversion factor for each position of the second corticosteroid. Positions 3–4
 * and 5–6 share factors, position 8 returns 1, and any position outside 0–8 returns 0.
 */
package com.draralia.drwidget_calcmed.calcs;

class Deksametazon extends Corticosteroids {
    @Override
    double convertTo(int i) {
        switch (i) {
            case 0:
                return 33.3333333333;
            case 1:
                return 26.6666666667;
            case 2:
                return 8d;
            case 3:
            case 4:
                return 5.3333333333;
            case 5:
            case 6:
                return 6.6666666667;
            case 7:
                return 0.8d;
            case 8:
                return 1d;
        }

        return 0;
    }
}
