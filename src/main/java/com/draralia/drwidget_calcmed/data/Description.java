package com.draralia.drwidget_calcmed.data;

/**
 * Plain holder for one description entry (table i: id, descr), the element of Descriptions.
 * Nothing here checks for null.
 */
final class Description {

    private final int id;
    private final String descr;

    public Description(int id, String descr) {
        this.id = id;
        this.descr = descr;
    }

    public int getId() {
        return id;
    }

    public String getDescr() {
        return descr;
    }
}
