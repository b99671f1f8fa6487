/*
 * Two-member gender enum. Each member carries BigDecimal coefficients for several calculators, a
 * display string resource and a numeric id from getDbId. Each member overrides every abstract rate
 * getter with its own constant, so callers get the right coefficient by calling the getter on the
 * gender they hold. getGenderByText maps a displayed label back to a member by resolving each
 * member's resource through a Context.
 */
package com.draralia.drwidget_calcmed.utils;

import android.content.Context;

import com.draralia.drwidget_calcmed.R;

import java.math.BigDecimal;

public enum Gender {
  /**
   * BigDecimal.valueOf(double) goes through Double.toString, so 0.85 keeps exactly two decimal
   * digits. The BigDecimal(double) constructor would instead give the binary expansion.
   */
  FEMALE(R.string.woman){
    @Override
    public BigDecimal getEgfrRate() { return BigDecimal.valueOf(0.85); }

    @Override
    public BigDecimal getPpmMiffinRate() {
      return BigDecimal.valueOf(-161);
    }

    @Override
    public BigDecimal getPpmHarrisBenedictMainRate() {
      return BigDecimal.valueOf(655.1);
    }

    @Override
    public BigDecimal getPpmHarrisBenedictMassRate() {
      return BigDecimal.valueOf(9.563);
    }

    @Override
    public BigDecimal getPpmHarrisBenedictHeightRate() {
      return BigDecimal.valueOf(1.850);
    }

    @Override
    public BigDecimal getPpmHarrisBenedictAgeRate() {
      return BigDecimal.valueOf(4.676);
    }

    @Override
    public BigDecimal getYmcaRate() {
      return BigDecimal.valueOf(76.76);
    }

    // The ids 1 and 2 are written out rather than taken from ordinal(), so reordering the
    // constants leaves them unchanged.
    @Override
    public int getDbId() {
      return 1;
    }
  },
  MALE(R.string.man){
    @Override
    public BigDecimal getEgfrRate() { return BigDecimal.ONE; }

    @Override
    public BigDecimal getPpmMiffinRate() {
      return BigDecimal.valueOf(5);
    }

    @Override
    public BigDecimal getPpmHarrisBenedictMainRate() {
      return BigDecimal.valueOf(66.5);
    }

    @Override
    public BigDecimal getPpmHarrisBenedictMassRate() {
      return BigDecimal.valueOf(13.75);
    }

    @Override
    public BigDecimal getPpmHarrisBenedictHeightRate() {
      return BigDecimal.valueOf(5.003);
    }

    @Override
    public BigDecimal getPpmHarrisBenedictAgeRate() {
      return BigDecimal.valueOf(6.755);
    }

    @Override
    public BigDecimal getYmcaRate() {
      return BigDecimal.valueOf(98.42);
    }

    @Override
    public int getDbId() {
      return 2;
    }
  };

  private int textResId;

  Gender(final int textResId) {
    this.textResId = textResId;
  }

  public abstract BigDecimal getEgfrRate();

  public abstract BigDecimal getPpmMiffinRate();

  public abstract BigDecimal getPpmHarrisBenedictMainRate();

  public abstract BigDecimal getPpmHarrisBenedictMassRate();

  public abstract BigDecimal getPpmHarrisBenedictHeightRate();

  public abstract BigDecimal getPpmHarrisBenedictAgeRate();

  public abstract BigDecimal getYmcaRate();

  public static Gender getGenderByText(
          final Context context,
          final String text
  )
  {
    for (Gender gender : Gender.values()) {
      // text must be non-null, because equals is called on it.
      if (text.equals(context.getString(gender.textResId))) return gender;
    }

    // Any label matching neither resource gives FEMALE rather than an error.
    return Gender.FEMALE;
  }

  public String getText(final Context context) { return context.getString(textResId); }

  public abstract int getDbId();
}
