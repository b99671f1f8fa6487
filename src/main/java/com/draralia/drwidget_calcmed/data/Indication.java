package com.draralia.drwidget_calcmed.data;

/**
 * Plain holder for a reimbursement indication, a row of table xp (id, name, descr). The id picks
 * the indicator colour (GraphicUtils.getIndicatorColor).
 */
public final class Indication {

    private final int indicID;
    private final String name;
    private final String descr;

    public Indication(int id, String name, String descr) {
        this.indicID = id;
        this.name = name;
        this.descr = descr;
    }

    public int getIndicID() {
        return indicID;
    }

    public String getName() {
        return name;
    }

    public String getDescr() {
        return descr;
    }
}
