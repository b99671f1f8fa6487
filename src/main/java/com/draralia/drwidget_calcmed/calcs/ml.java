/*
 * Factor from millilitres to the volume unit at index posFrom: 1 for ml, 0.001 for l, else 0.
 */
package com.draralia.drwidget_calcmed.calcs;

class ml extends Capacity {

    @Override
    double convertTo(int posFrom) {
        switch (posFrom) {
            case 0: return 1; // ml
            case 1: return 0.001d; // l
            default: return 0;
        }
    }
}
