/*
 * Supplies a fixed conversion factor for each unit index 0 to 8 in the Corticosteroids scheme. Any
 * other index matches no case in the switch and returns the initial 0.
 */
package com.draralia.drwidget_calcmed.calcs;

class Prednisolone extends Corticosteroids {
    Prednisolone() {
        super();
    }

    @Override
    double convertTo(int unit) {
        // The 0 start value is what unmatched indices return, since the switch has no default.
        double koef = 0;
        switch (unit) {
            case 0:
                koef = 5.0;
                break;
            case 1:
                koef = 4;
                break;
            case 2:
                koef = 1.2;
                break;
            case 3:
                koef = 0.8;
                break;
            case 4:
                koef = 0.8;
                break;
            case 5:
                koef = 1;
                break;
            case 6:
                koef = 1;
                break;
            case 7:
                koef = 0.12;
                break;
            case 8:
                koef = 0.15;
                break;
        }
        return koef;
    }
}
