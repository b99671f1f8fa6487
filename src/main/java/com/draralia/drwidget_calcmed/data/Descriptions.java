/*
 * Growable, index-based list of Description objects; every method forwards to an ArrayList, so Get
 * and Delete throw for an index out of range.
 */
package com.draralia.drwidget_calcmed.data;

import java.util.ArrayList;

final class Descriptions {

    private final ArrayList<Description> table;

    public Descriptions() {
        table = new ArrayList<>();
    }

    public int Size() {
        return table.size();
    }

    public void Insert(Description descr) {
        table.add(descr);
    }

    public Description Get(int index) {
        return table.get(index);
    }

    public void Delete(int index) {
        table.remove(index);
    }
}
