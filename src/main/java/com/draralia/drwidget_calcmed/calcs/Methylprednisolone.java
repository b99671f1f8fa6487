/*
 * Returns a fixed factor for each opposite-unit position 0 to 8. Positions 3 and 4 share 1, and
 * positions 5 and 6 share 1.25. Any other position returns 0.
 */
package com.draralia.drwidget_calcmed.calcs;

class Methylprednisolone extends Corticosteroids {

	@Override
	double convertTo(int oppositeUnitPosition) {
		double result = 0;
		switch (oppositeUnitPosition) {
			case 0:
				result = 6.25;
				break;
			case 1:
				result = 5;
				break;
			case 2:
				result = 1.5;
				break;
			case 3:
			case 4:
				result = 1;
				break;
			case 5:
			case 6:
				result = 1.25;
				break;
			case 7:
				result = 0.15;
				break;
			case 8:
				result = 0.1875;
				break;
		}
		return result;
	}

}
