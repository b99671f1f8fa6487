/*
 * Supplies the Corticosteroids base with betamethasone's factor for each position in its steroid
 * selection list.
 */
package com.draralia.drwidget_calcmed.calcs;

class Betamethasone extends Corticosteroids {

    // conversion factor for the selected corticosteroid
    @Override
    double convertTo(int selectedItemPosition) {
        // Positions 3–4 and 5–6 share factors.
        switch (selectedItemPosition) {
            case 0:
                return  41.6666666667;
            case 1:
                return  33.3333333333;
            case 2:
                return  10;
            case 3:
            case 4:
                return  6.6666666667;
            case 5:
            case 6:
                return  8.3333333333;
            case 7:
                return  1;
            case 8:
                return  1.25;
            // Any position outside 0–8 yields a factor of 0.
            default:
                return  0;
        }
    }
}
