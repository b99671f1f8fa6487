/*
 * Maps a position to a TimeU: 0 gives ms, 1 gives s, any other value null.
 */
package com.draralia.drwidget_calcmed.calcs;

abstract class TimeU extends Unit {

    static TimeU getUnit(int value) {
        switch (value) {
            case 0:
                return new ms();
            case 1:
                return new s();
            default:
                return null;
        }
    }

}
