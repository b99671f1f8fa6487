/*
 * Maps a position to a new unit: 0 gives an ml, 1 gives an l, and any other position gives null.
 */
package com.draralia.drwidget_calcmed.calcs;

abstract class Capacity extends Unit {
    static Capacity getUnit(int position) {
        Capacity ret = null;
        switch (position) {
            case 0:
                ret = new ml();
                break;
            case 1:
                ret = new l();
                break;
        }
        return ret;
    }
}
