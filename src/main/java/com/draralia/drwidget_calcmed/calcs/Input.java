/*
 * Four input kinds that InputType records to decide which one to compute.
 */
package com.draralia.drwidget_calcmed.calcs;

enum Input {
    AM, CAP, CON, DOSE
}
