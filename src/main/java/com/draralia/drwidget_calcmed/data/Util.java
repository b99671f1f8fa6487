package com.draralia.drwidget_calcmed.data;

/** Keys of parameters passed between screens */
public class Util {

  /**
   * Used as Bundle keys, so sender and receiver must both use these constants.
   */
  public static final String GROUP_NAME = "GROUP_NAME";
  public static final String GROUP_ID = "GROUP_ID";
  public static final String FORCE_SEARCH = "FORCE_SEARCH";
}
