/*
 * Growable list of Price entries; Get and Delete pass the position straight to ArrayList, so an
 * index outside 0 to Size()-1 throws IndexOutOfBoundsException.
 */
package com.draralia.drwidget_calcmed.data;

import java.util.ArrayList;

final class Prices {

  private final ArrayList<Price> table;

  public Prices() {
    this.table = new ArrayList<>();
  }

  public int Size() {
    return this.table.size();
  }

  public void Insert(Price price) {
    this.table.add(price);
  }

  public Price Get(int position) {
    return this.table.get(position);
  }

  public void Delete(int position) {
    this.table.remove(position);
  }

}
