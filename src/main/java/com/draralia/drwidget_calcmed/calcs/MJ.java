/*
 * Energy subclass whose convertTo returns 239.005736 for index 0, 1000.0 for 1, 1.0 for 2 and 0.0
 * for any other index.
 */
package com.draralia.drwidget_calcmed.calcs;

class MJ extends Energy {

    @Override
    double convertTo(int units) {
        switch (units) {
            case 0:
                return 239.005736;
            case 1:
                return 1000.0;
            case 2:
                return 1.0;
            default:
                return 0.0;
        }
    }
}
