/*
 * Holds a table of body-fat percentage bands as one constant per gender and age band, each with
 * inclusive age bounds, the limits of the normal band, the value where the obesity band starts,
 * and four display labels. getFatRangeByGenderAndAge is the only lookup: it scans the constants in
 * declaration order, returns the first whose gender and age bounds fit, and falls back to NO_DATA.
 * The labels come in two forms. The low and very-high texts are string resource ids that need a
 * Context to resolve, while the normal and high texts are stored as finished strings.
 */
package com.draralia.drwidget_calcmed.utils;

import android.content.Context;

import com.draralia.drwidget_calcmed.R;

/**
 * Each constant's arguments are, in order: gender, first and last age of the band (both
 * inclusive), the lower and upper limit of the normal band, the value where obesity starts, the
 * low label resource id, the normal and high label strings, and the very-high label resource id.
 * For FEMALE_30_34 that is ages 30 to 34, normal from 19.8 to 30 and obesity from 39, shown as
 * "19.8-30%" and "30.1-38.9%".
 */
public enum FatRangeYmca {
  // @formatter:off

  // kobiety
  FEMALE_5(
          Gender.FEMALE,
          5,
          5,
          15f,
          22.9f,
          27f,
          R.string.below_14_9,
          "15-22.9%",
          "23-26.9%",
          R.string.above_27
  ),
  FEMALE_6(
          Gender.FEMALE,
          6,
          6,
          15f,
          23.9f,
          28f,
          R.string.below_14_9,
          "15-23.9%",
          "24-27.9%",
          R.string.above_28
  ),
  FEMALE_7(
          Gender.FEMALE,
          7,
          7,
          16f,
          25.9f,
          30f,
          R.string.below_15_9,
          "16-25.9%",
          "26-29.9%",
          R.string.above_30
  ),
  FEMALE_8(
          Gender.FEMALE,
          8,
          8,
          16f,
          26.9f,
          31f,
          R.string.below_15_9,
          "16-26.9%",
          "27-30.9%",
          R.string.above_31
  ),
  FEMALE_9(
          Gender.FEMALE,
          9,
          9,
          17f,
          27.9f,
          32f,
          R.string.below_16_9,
          "17-27.9%",
          "28-31.9%",
          R.string.above_32
  ),
  FEMALE_10(
          Gender.FEMALE,
          10,
          10,
          17f,
          28.9f,
          33f,
          R.string.below_16_9,
          "17-28.9%",
          "29-32.9%",
          R.string.above_33
  ),
  FEMALE_11_13(
          Gender.FEMALE,
          11,
          13,
          17f,
          29.9f,
          34f,
          R.string.below_16_9,
          "17-29.9%",
          "30-33.9%",
          R.string.above_34
  ),
  FEMALE_14_16(
          Gender.FEMALE,
          14,
          16,
          17f,
          30.9f,
          35f,
          R.string.below_16_9,
          "17-30.9%",
          "31-34.9%",
          R.string.above_35
  ),
  FEMALE_17(
          Gender.FEMALE,
          17,
          17,
          17f,
          30.9f,
          36f,
          R.string.below_16_9,
          "17-30.9%",
          "31-35.9%",
          R.string.above_36
  ),
  FEMALE_18(
          Gender.FEMALE,
          18,
          18,
          18f,
          31.9f,
          37f,
          R.string.below_17_9,
          "18-31.9%",
          "32-36.9%",
          R.string.above_37
  ),
  FEMALE_19_24(
          Gender.FEMALE,
          19,
          24,
          19f,
          27f,
          39f,
          R.string.below_18_9,
          "19-27%",
          "27.1-38.9%",
          R.string.above_39
  ),
  FEMALE_25_29(
          Gender.FEMALE,
          25,
          29,
          19f,
          28f,
          39f,
          R.string.below_18_9,
          "19-28%",
          "28.1-38.9%",
          R.string.above_39
  ),
  FEMALE_30_34(
          Gender.FEMALE,
          30,
          34,
          19.8f,
          30f,
          39f,
          R.string.below_19_7,
          "19.8-30%",
          "30.1-38.9%",
          R.string.above_39
  ),
  FEMALE_35_39(
          Gender.FEMALE,
          35,
          39,
          21.1f,
          32.9f,
          39f,
          R.string.below_21,
          "21.1-32.9%",
          "33-38.9%",
          R.string.above_39
  ),
  FEMALE_40_44(
          Gender.FEMALE,
          40,
          44,
          22.7f,
          33.9f,
          40f,
          R.string.below_22_6,
          "22.7-33.9%",
          "34.0-39.9%",
          R.string.above_40
  ),
  FEMALE_45_49(
          Gender.FEMALE,
          45,
          49,
          24.4f,
          34f,
          40f,
          R.string.below_24_3,
          "24.4-34%",
          "34.1-39.9%",
          R.string.above_40
  ),
  FEMALE_50_54(
          Gender.FEMALE,
          50,
          54,
          26.7f,
          34.5f,
          40f,
          R.string.below_26_6,
          "26.7-34.5%",
          "34.6-39.9%",
          R.string.above_40
  ),
  FEMALE_55_59(
          Gender.FEMALE,
          55,
          59,
          27.5f,
          35f,
          40f,
          R.string.below_27_4,
          "27.5-35%",
          "35.1-39.9%",
          R.string.above_40
  ),
  /**
   * Integer.MAX_VALUE widens to a double upper bound, so every age of 60 or more matches this band
   * however large it is.
   */
  FEMALE_60_PLUS(
          Gender.FEMALE,
          60,
          Integer.MAX_VALUE,
          27.7f,
          35.9f,
          42f,
          R.string.below_27_6,
          "27.7-35.9%",
          "36-41.9%",
          R.string.above_42
  ),

  // mężczyźni
  MALE_5(
          Gender.MALE,
          5,
          5,
          13f,
          19f,
          24f,
          R.string.below_12,
          "13-19%",
          "20-23%",
          R.string.above_24
  ),
  MALE_6(
          Gender.MALE,
          6,
          6,
          13f,
          20f,
          25f,
          R.string.below_12,
          "13-20%",
          "21-24%",
          R.string.above_25
  ),
  MALE_7(
          Gender.MALE,
          7,
          7,
          14f,
          20f,
          26f,
          R.string.below_13,
          "14-20%",
          "21-25%",
          R.string.above_26
  ),
  MALE_8(
          Gender.MALE,
          8,
          8,
          14f,
          21f,
          26f,
          R.string.below_13,
          "14-21%",
          "22-25%",
          R.string.above_26
  ),
  MALE_9(
          Gender.MALE,
          9,
          9,
          14f,
          22f,
          28f,
          R.string.below_13,
          "14-22%",
          "23-27%",
          R.string.above_28
  ),
  MALE_10_12(
          Gender.MALE,
          10,
          12,
          14f,
          23f,
          29f,
          R.string.below_13,
          "14-23%",
          "24-28%",
          R.string.above_29
  ),
  MALE_13(
          Gender.MALE,
          13,
          13,
          13f,
          22f,
          28f,
          R.string.below_12,
          "13-22%",
          "23-27%",
          R.string.above_28
  ),
  MALE_14(
          Gender.MALE,
          14,
          14,
          13f,
          21f,
          27f,
          R.string.below_12,
          "13-21%",
          "22-26%",
          R.string.above_27
  ),
  MALE_15(
          Gender.MALE,
          15,
          15,
          12f,
          21f,
          25f,
          R.string.below_11,
          "12-21%",
          "22-24%",
          R.string.above_25
  ),
  MALE_16_18(
          Gender.MALE,
          16,
          18,
          11f,
          20f,
          25f,
          R.string.below_10,
          "11-20%",
          "21-24%",
          R.string.above_25
  ),
  MALE_19_24(
          Gender.MALE,
          19,
          24,
          8.9f,
          19f,
          25f,
          R.string.below_8_8,
          "8.9-19%",
          "19.1-24.9%",
          R.string.above_25
  ),
  MALE_25_29(
          Gender.MALE,
          25,
          29,
          9f,
          20.3f,
          25f,
          R.string.below_8_9,
          "9-20.3%",
          "20.4-24.9%",
          R.string.above_25
  ),
  MALE_30_34(
          Gender.MALE,
          30,
          34,
          10f,
          21.5f,
          25f,
          R.string.below_9_9,
          "10-21.5%",
          "21.6-24.9%",
          R.string.above_25
  ),
  MALE_35_39(
          Gender.MALE,
          35,
          39,
          11f,
          22.6f,
          25f,
          R.string.below_10_9,
          "11-22.6%",
          "22.7-24.9%",
          R.string.above_25
  ),
  MALE_40_44(
          Gender.MALE,
          40,
          44,
          12f,
          23.6f,
          28f,
          R.string.below_11_9,
          "12-23.6%",
          "23.7-27.9%",
          R.string.above_28
  ),
  MALE_45_49(
          Gender.MALE,
          45,
          49,
          13f,
          24.5f,
          28f,
          R.string.below_12_9,
          "13-24.5%",
          "24.6-27.9%",
          R.string.above_28
  ),
  MALE_50_54(
          Gender.MALE,
          50,
          54,
          14f,
          25.6f,
          28f,
          R.string.below_13_9,
          "14-25.6%",
          "25.7-27.9%",
          R.string.above_28
  ),
  MALE_55_59(
          Gender.MALE,
          55,
          59,
          15f,
          26.2f,
          28f,
          R.string.below_14_9,
          "15-26.2%",
          "26.3-27.9%",
          R.string.above_28
  ),
  /**
   * Uses the same open upper bound as FEMALE_60_PLUS.
   */
  MALE_60_PLUS(
          Gender.MALE,
          60,
          Integer.MAX_VALUE,
          16f,
          26.7f,
          30f,
          R.string.below_15_9,
          "16-26.7%",
          "26.8-29.9%",
          R.string.above_30
  ),

  // brak wartości
  NO_DATA(
          null,
          0,
          0,
          0,
          0,
          0,
          R.string.three_dots,
          "...",
          "...",
          R.string.three_dots
  );

  // @formatter:on

  private final Gender gender;
  /**
   * These are inclusive bounds compared against a double age in the lookup. Every constant stores
   * whole numbers here, so a fractional age can fall between two bands.
   */
  private final double ageStart;
  private final double ageEnd;
  /**
   * The percentage limits are stored as floats. Nothing in this enum compares a measured value
   * against them; they are only handed out through the getters.
   */
  private final float normalStartRange;
  private final float normalEndRange;
  private final float obesityStartRange;
  /**
   * textLow and textVeryHigh hold string resource ids, while textNormal and textHigh hold finished
   * text, so their getters read them differently.
   */
  private final int textLow;
  private final String textNormal;
  private final String textHigh;
  private final int textVeryHigh;

  /**
   * Called only by the constant declarations above. It stores every argument unchanged and does no
   * checking, so limits given out of order would be kept as they are.
   */
  FatRangeYmca(
          final Gender gender,
          final double ageStart,
          final double ageEnd,
          final float normalStartRange,
          final float normalEndRange,
          final float obesityStartRange,
          final int textLow,
          final String textNormal,
          final String textHigh,
          final int textVeryHigh
  )
  {
    this.gender = gender;
    this.ageStart = ageStart;
    this.ageEnd = ageEnd;
    this.normalStartRange = normalStartRange;
    this.normalEndRange = normalEndRange;
    this.obesityStartRange = obesityStartRange;
    this.textLow = textLow;
    this.textNormal = textNormal;
    this.textHigh = textHigh;
    this.textVeryHigh = textVeryHigh;
  }

  public static FatRangeYmca getFatRangeByGenderAndAge(
          final Gender gender,
          final double age
  )
  {
    // values() yields the constants in declaration order, and the first full match wins. No two
    // bands of one gender share an age, so the order does not currently change which band is
    // returned.
    for (FatRangeYmca fatRangeYmca : FatRangeYmca.values()) {
      // Identity comparison works because each enum constant is a single instance. A null gender
      // can match only NO_DATA, whose band runs from age 0 to 0; any other age with a null gender
      // reaches the fallback below.
      if (
              fatRangeYmca.getGender() == gender
              && fatRangeYmca.getAgeStart() <= age
              && fatRangeYmca.getAgeEnd() >= age
      ) {
        return fatRangeYmca;
      }
    }
    // Reached when no band fits. That covers ages below 5 and a null gender. It also covers
    // fractional ages between whole-year bands: a female aged 5.5 is past FEMALE_5's end of 5 and
    // before FEMALE_6's start of 6. Callers therefore get NO_DATA rather than null.
    return NO_DATA;
  }

  /**
   * Returns null for NO_DATA.
   */
  public Gender getGender() {
    return gender;
  }

  /** Dolna granica przedziału wiekowego */
  public double getAgeStart() {
    return ageStart;
  }

  /** Górna granica przedziału wiekowego */
  public double getAgeEnd() {
    return ageEnd;
  }

  /** Dolna granica zakresu prawidłowego */
  public float getNormalStartRange() {
    return normalStartRange;
  }

  /** Górna granica zakresu prawidłowego */
  public float getNormalEndRange() {
    return normalEndRange;
  }

  /** Dolna granica zakresu otyłości */
  public float getObesityStartRange() {
    // Worked example for FEMALE_5: the gap between normalEndRange 22.9 and this value 27 is the
    // span its textHigh label "23-26.9%" describes.
    return obesityStartRange;
  }

  /** Tekst zakresu niskiego */
  public String getTextLow(final Context context) {
    // The resource id is resolved through the given Context on every call, so the Context must be
    // non-null.
    return context.getString(textLow);
  }

  /** Tekst zakresu normy */
  public String getTextNormal() {
    // Returned exactly as stored, with no Context needed.
    return textNormal;
  }

  /** Tekst zakresu podwyższonego */
  public String getTextHigh() {
    return textHigh;
  }

  /** Tekst zakresu bardzo wysokiego */
  public String getTextVeryHigh(final Context context) {
    // Resolved the same way as getTextLow.
    return context.getString(textVeryHigh);
  }
}
