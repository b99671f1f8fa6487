/*
 * Mutable holder of five strings for one price entry, collected in Prices; the constructor stores
 * them as given and the accessors only get and set.
 */
package com.draralia.drwidget_calcmed.data;

final class Price {

    private String xsName;
    private String xsDescr;
    /**
     * Kept as text rather than a number, so no parsing or formatting happens in this class.
     */
    private String value;
    private String dName;
    private String xDescr;

    public Price(String xsName, String xsDescr, String value, String dName, String xDescr) {
        this.xsName = xsName;
        this.xsDescr = xsDescr;
        this.value = value;
        this.dName = dName;
        this.xDescr = xDescr;
    }

    public String getXsName() {
        return xsName;
    }

    public void setXsName(String xsName) {
        this.xsName = xsName;
    }

    public String getXsDescr() {
        return xsDescr;
    }

    public void setXsDescr(String xsDescr) {
        this.xsDescr = xsDescr;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDName() {
        return dName;
    }

    public void setDName(String dName) {
        this.dName = dName;
    }

    public String getXDescr() {
        return xDescr;
    }

    public void setXDescr(String xDescr) {
        this.xDescr = xDescr;
    }
}
