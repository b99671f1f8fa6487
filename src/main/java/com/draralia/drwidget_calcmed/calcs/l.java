/*
 * Factor from litres to the volume unit at index posFrom: 1000 for ml, 1 for l, else 0.
 */
package com.draralia.drwidget_calcmed.calcs;

class l extends Capacity {

    @Override
    double convertTo(int posFrom) {
        switch (posFrom) {
            case 0: return 1000; // ml
            case 1: return 1; // l
            default: return 0;
        }
    }
}
