/*
 * Tagged value that is either the "all" query or a "best" query carrying a key string. It is built
 * only through the two factories, since the constructor is private.
 */
package com.draralia.drwidget_calcmed.data;

public final class QueryMode {
  private static final int typeAll = 0;
  private static final int typeBest = 1;

  private int type;
  private Object ptrObj;

  private QueryMode() {}

  public static QueryMode createAll() {
    QueryMode result = new QueryMode();
    result.type = QueryMode.typeAll;
    return result;
  }

  public static QueryMode createBest(String key) {
    QueryMode result = new QueryMode();

    result.type = typeBest;
    result.ptrObj = key;

    return result;
  }

  public boolean isAll() {
    return this.type == QueryMode.typeAll;
  }

  public boolean isBest() {return this.type == QueryMode.typeBest;}

  /**
   * Throws a RuntimeException unless the value was made by createBest, so callers check isBest
   * first.
   */
  public String asBest() {
    if (this.type == QueryMode.typeBest) {
      return (String) this.ptrObj;
    } else throw new RuntimeException("QueryMode::asBest");
  }

}
