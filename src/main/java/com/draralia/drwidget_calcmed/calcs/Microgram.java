/*
 * Gives the factor turning micrograms into the mass unit at index posFrom, e.g. 0.001 for mg;
 * unknown indices give 0.
 */
package com.draralia.drwidget_calcmed.calcs;

class Microgram extends Mass {

    @Override
    double convertTo(int posFrom) {
        switch (posFrom) {
            case 0: return 1; // ug
            case 1: return 0.001d; // mg
            case 2: return 0.000001d; // g
            case 3: return 0.000000001d; // kg
            default: return 0;
        }
    }
}
