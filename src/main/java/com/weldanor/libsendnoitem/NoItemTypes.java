package com.weldanor.libsendnoitem;

/**
 * What a "missing item" request asks for. The constant's name is sent as the request's type.
 */
public enum NoItemTypes {
    DRUG, CALCULATOR
}
