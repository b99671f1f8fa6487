/*
 * Gives the factor turning centimetres into the length unit at index posFrom, e.g. 10 for mm;
 * other indices give 0.
 */
package com.draralia.drwidget_calcmed.calcs;

class cm extends Length {

    @Override
    double convertTo(int posFrom) {
        switch (posFrom) {
            case 0: return 10; // mm
            case 1: return 1; // cm
            case 2: return 0.01d; // m
            default: return 0;
        }
    }
}
