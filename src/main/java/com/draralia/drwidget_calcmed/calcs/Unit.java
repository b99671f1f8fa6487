/*
 * Base unit type whose defaults return null from getUnit and 0 from convertTo.
 */
package com.draralia.drwidget_calcmed.calcs;

abstract class Unit {

    static Unit getUnit(int value) {
        return null;
    }

    double convertTo(int targetUnit) {
        return 0;
    }
}
