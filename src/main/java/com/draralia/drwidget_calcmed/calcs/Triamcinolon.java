/*
 * Triamcinolon's Corticosteroids factors: convertTo maps target index 0 to 8 to a fixed number,
 * with 3 and 4 sharing 1, 5 and 6 sharing 1.25, and any other index giving 0.
 */
package com.draralia.drwidget_calcmed.calcs;

class Triamcinolon extends Corticosteroids {

    @Override
    double convertTo(int targetUnit) {
        switch (targetUnit) {
            case 0:
                return 6.25;
            case 1:
                return 5;
            case 2:
                return 1.5;
            case 3:
            case 4:
                return 1;
            case 5:
            case 6:
                return 1.25;
            case 7:
                return 0.15;
            case 8:
                return 0.1875;
            default:
                return 0;
        }
    }

}
