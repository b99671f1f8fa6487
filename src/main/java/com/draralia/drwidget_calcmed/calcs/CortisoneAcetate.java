/*
 * Gives the factor for turning a dose of the steroid at index 0 into each target index 0–8; for
 * example, 10 × 0.2 = 2 for index 5. Unknown indexes give 0.
 */
package com.draralia.drwidget_calcmed.calcs;

class CortisoneAcetate extends Corticosteroids {
    @Override
    double convertTo(int type) {
        switch (type) {
            case 0: return 1.0;
            case 1: return 0.8;
            case 2: return 0.24;
            case 3: return 0.16;
            case 4: return 0.16;
            case 5: return 0.2;
            case 6: return 0.2;
            case 7: return 0.024;
            case 8: return 0.03;
        }
        return 0;
    }
}
