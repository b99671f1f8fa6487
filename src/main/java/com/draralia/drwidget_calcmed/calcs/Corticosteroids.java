/*
 * Maps a steroid index from 0 to 8 to a new instance of its unit class and returns null for any
 * other index. The calculator passes spinner positions as these indexes.
 */
package com.draralia.drwidget_calcmed.calcs;

abstract class Corticosteroids extends Unit {
    static Corticosteroids getUnit(int unit) {
        switch (unit) {
            case 0: return new CortisoneAcetate();
            case 1: return new Hydrocortisone();
            case 2: return new Deflazacort();
            case 3: return new Methylprednisolone();
            case 4: return new Triamcinolon();
            case 5: return new Prednisone();
            case 6: return new Prednisolone();
            case 7: return new Betamethasone();
            case 8: return new Deksametazon();
        }
        return null;
    }
}
