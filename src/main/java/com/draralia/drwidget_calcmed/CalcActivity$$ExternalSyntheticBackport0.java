/*
 * Empty final class with no fields, constructors or methods declared.
 */
package com.draralia.drwidget_calcmed;

public final class CalcActivity$$ExternalSyntheticBackport0 {
}
