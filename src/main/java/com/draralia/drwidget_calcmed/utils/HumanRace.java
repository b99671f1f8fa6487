/*
 * Five race options, each tied to a string resource used as its display label. getRaceDescr
 * resolves that label, and getHumanRaceByText maps a shown label back to a constant by comparing
 * it with each resolved resource.
 */
package com.draralia.drwidget_calcmed.utils;

import android.content.Context;

import com.draralia.drwidget_calcmed.R;

public enum HumanRace
{
  WHITE(R.string.whiteRace),
  YELLOW(R.string.yellowRace),
  BLACK(R.string.blackRace),
  RED(R.string.redRace),
  OTHER(R.string.otherRace);

  private final int raceStringId;

  HumanRace(final int raceStringId) {
    this.raceStringId = raceStringId;
  }

  public static HumanRace getHumanRaceByText(
          final Context context,
          final String text
  )
  {
    for (HumanRace humanRace : HumanRace.values()) {
      if (text.equals(context.getString(humanRace.raceStringId))) return humanRace;
    }

    // Unmatched labels fall back to OTHER.
    return HumanRace.OTHER;
  }

  public String getRaceDescr(final Context context) { return context.getString(raceStringId); }
}
