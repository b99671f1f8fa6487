/*
 * Maps a unit index to a new energy unit: 0 kcal, 1 kJ, 2 MJ, and null for any other index.
 */
package com.draralia.drwidget_calcmed.calcs;

abstract class Energy extends Unit {

    static Energy getUnit(int unitIndex) {
        switch (unitIndex) {
            case 0:
                return new kcal();
            case 1:
                return new kJ();
            case 2:
                return new MJ();
        }
        return null;
    }
}
