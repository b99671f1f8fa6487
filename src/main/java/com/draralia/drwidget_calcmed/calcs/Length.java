/*
 * Maps an index to a new Length: 0 gives mm, 1 gives cm, 2 gives m, and any other index returns
 * null.
 */
package com.draralia.drwidget_calcmed.calcs;

abstract class Length extends Unit {

    static Length getUnit(int index) {
        switch (index) {
            case 0:
                return new mm();
            case 1:
                return new cm();
            case 2:
                return new m();
            default:
                return null;
        }
    }
}
