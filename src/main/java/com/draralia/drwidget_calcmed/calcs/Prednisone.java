/*
 * Returns a conversion factor for each unit index 0 to 8 in the Corticosteroids scheme, with the
 * same values as Prednisolone.
 */
package com.draralia.drwidget_calcmed.calcs;

class Prednisone extends Corticosteroids {
    Prednisone() {
        super();
    }

    @Override
    double convertTo(int unit) {
        double koef;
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
            // Indices outside 0 to 8 get a factor of 0, so a caller that multiplies by it gets
            // zero rather than an error.
            default:
                koef = 0;
                break;
        }
        return koef;
    }
}
