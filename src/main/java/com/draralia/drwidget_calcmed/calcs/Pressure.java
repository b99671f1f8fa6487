/*
 * Maps an integer unit code to a new Pressure subclass instance: 1 gives mmHg, 2 bar, 3 atm, 4
 * cmH20, and any other value, zero and negatives included, falls back to hPa.
 */
package com.draralia.drwidget_calcmed.calcs;

abstract class Pressure extends Unit {
    static Pressure getUnit(int unit) {
        Pressure pressureUnit;
        switch (unit) {
            case 1:
                pressureUnit = new mmHg();
                break;
            case 2:
                pressureUnit = new bar();
                break;
            case 3:
                pressureUnit = new atm();
                break;
            case 4:
                pressureUnit = new cmH20();
                break;
            default:
                pressureUnit = new hPa();
                break;
        }
        return pressureUnit;
    }
}
