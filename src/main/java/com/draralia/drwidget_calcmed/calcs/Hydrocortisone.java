/*
 * Maps a list position to the double factor that the Corticosteroids base asks for through
 * convertTo.
 */
package com.draralia.drwidget_calcmed.calcs;

class Hydrocortisone extends Corticosteroids {
    @Override
    double convertTo(int position) {
        double value;
        switch (position){
            case 0:
                value = 1.25;
                break;
            case 1:
                value = 1;
                break;
            case 2:
                value = 30/100.0;
                break;
            case 3:
            case 4:
                value = 20/100.0;
                break;
            case 5:
            case 6:
                value = 25/100.0;
                break;
            case 7:
                value = 3/100.0;
                break;
            case 8:
                value = 3.75/100.0;
                break;
            // Positions 3–4 and 5–6 share a factor, and any position outside 0–8 yields 0.
            default:
                value = 0;
            }
        return value;
    }
}
