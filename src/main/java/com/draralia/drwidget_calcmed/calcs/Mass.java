/*
 * Maps positions 0 to 3 to a new Microgram, mg, g or kg instance; any other position returns null.
 */
package com.draralia.drwidget_calcmed.calcs;

abstract class Mass extends Unit {

	static Mass getUnit(final int position) {
		Mass lastUnit = null;
		switch (position) {
			case 0:
				lastUnit = new Microgram();
				break;
			case 1:
				lastUnit = new mg();
				break;
			case 2:
				lastUnit = new g();
				break;
			case 3:
				lastUnit = new kg();
				break;
			default:
				break;
		}
		return lastUnit;
	}
}
