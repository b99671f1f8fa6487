package com.draralia.drwidget_calcmed.data;

/**
 * Plain holder for one drug group, a row of table g (gid, name, inn, atc, company). Nothing here
 * checks for null; GroupAdapter and SearchFragment call isEmpty and toLowerCase on inn, so it must
 * not be null.
 */
public final class Group {

    private final int id;
    private final String name;
    private final String inn;
    private final String atc;
    private final String company;

    public Group(int gid, String name, String inn, String atc, String company) {
        this.id = gid;
        this.name = name;
        this.inn = inn;
        this.atc = atc;
        this.company = company;
    }

    /**
     * The gid of the group.
     */
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getInn() {
        return inn;
    }

    public String getAtc() {
        return atc;
    }

    public String getCompany() {
        return company;
    }
}
