/*
 * Static helpers that keep the calculator's state in the private preferences file named by CALCS:
 * on/off flags, the fields of the currently chosen drug, and the last search texts. The setters
 * write through apply, which updates the in-memory preferences at once and saves to disk later, so
 * a get that follows a set sees the new value. displayDosageInfo reads the drug fields back
 * through the private getters and pushes them into the activity's view binding. Getters return
 * false or an empty string when a key has never been written.
 */
package com.draralia.drwidget_calcmed.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.weldanor.utils.EditTextUtils;
import com.draralia.drwidget_calcmed.CalcActivity;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.ActivityMainActivityBinding;

public class CalcUtils {

    private static final String CALCS = "calcs";
    private static final String CALC_SEARCH = "calcSearch";
    private static final String TEXT_WATCH = "TextWatch";
    private static final String POP_SV = "popSV";
    private static final String DOSAGE_LONG = "dosageLong";
    private static final String DOSAGE_SHORT = "dosageShort";
    private static final String KIND = "kind";
    private static final String OUTPUT = "output";
    private static final String BOX = "box";
    private static final String NAME = "name";
    /**
     * Unlike the other keys, this one contains a space, so readers and writers must use this
     * constant rather than retyping the literal.
     */
    private static final String LAST_SEARCH = "last search";
    private static final String LAST_SEARCH_CALC = "last_search_calc";

    /**
     * Read-and-clear flag: it returns the stored value and then resets it to false, so a stored
     * true is reported to one caller only. For example, if true is stored, the first call returns
     * true and the second returns false.
     */
    public static boolean getPopSV(Context context) {
        SharedPreferences calcs = context.getSharedPreferences(CALCS, Context.MODE_PRIVATE);
        boolean res = calcs.getBoolean(POP_SV, false);
        SharedPreferences.Editor editor = calcs.edit();
        editor.putBoolean(POP_SV, false);
        editor.apply();
        return res;
    }

    public static void enableSearch(Context context) {
        SharedPreferences calcs = context.getSharedPreferences(CALCS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = calcs.edit();
        editor.putBoolean(CALC_SEARCH, true);
        editor.apply();
        Log.i("WIDGET_INFO", "enableCalcSearch");
    }

    public static void disableSearch(Context context) {
        SharedPreferences calcs = context.getSharedPreferences(CALCS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = calcs.edit();
        editor.putBoolean(CALC_SEARCH, false);
        editor.apply();
        Log.i("WIDGET_INFO", "disableCalcSearch");
    }

    /**
     * Defaults to false, so search counts as off until enableSearch has run.
     */
    public static boolean checkSearch(Context context) {
        SharedPreferences calcs = context.getSharedPreferences(CALCS, Context.MODE_PRIVATE);
        return calcs.getBoolean(CALC_SEARCH, false);
    }

    public static void disableTextWatch(Context context) {
        SharedPreferences calcs = context.getSharedPreferences(CALCS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = calcs.edit();
        editor.putBoolean(TEXT_WATCH, false);
        editor.apply();
    }

    /**
     * Stored as given; displayDosageInfo renders it as HTML, so any tags in the dose text take
     * effect.
     */
    public static void setDosageLong(Context context, String dose) {
        SharedPreferences calcs = context.getSharedPreferences(CALCS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = calcs.edit();
        editor.putString(DOSAGE_LONG, dose);
        editor.apply();
    }

    /**
     * The private getters are read only by displayDosageInfo, which treats the empty-string
     * default as "not set".
     */
    private static String getDosageLong(Context context) {
        SharedPreferences calcs = context.getSharedPreferences(CALCS, Context.MODE_PRIVATE);
        return calcs.getString(DOSAGE_LONG, "");
    }

    public static void setDosageShort(Context context, String dose) {
        SharedPreferences calcs = context.getSharedPreferences(CALCS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = calcs.edit();
        editor.putString(DOSAGE_SHORT, dose);
        editor.apply();
    }

    private static String getDosageShort(Context context) {
        SharedPreferences calcs = context.getSharedPreferences(CALCS, Context.MODE_PRIVATE);
        return calcs.getString(DOSAGE_SHORT, "");
    }

    public static void setKind(Context context, String kind) {
        SharedPreferences calcs = context.getSharedPreferences(CALCS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = calcs.edit();
        editor.putString(KIND, kind);
        editor.apply();
    }

    private static String getKind(Context context) {
        SharedPreferences calcs = context.getSharedPreferences(CALCS, Context.MODE_PRIVATE);
        return calcs.getString(KIND, "");
    }

    public static void setOutput(Context context, String output) {
        SharedPreferences calcs = context.getSharedPreferences(CALCS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = calcs.edit();
        editor.putString(OUTPUT, output);
        editor.apply();
    }

    private static String getOutput(Context context) {
        SharedPreferences calcs = context.getSharedPreferences(CALCS, Context.MODE_PRIVATE);
        return calcs.getString(OUTPUT, "");
    }

    public static void setBox(Context context, String box) {
        SharedPreferences calcs = context.getSharedPreferences(CALCS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = calcs.edit();
        editor.putString(BOX, box);
        editor.apply();
    }

    private static String getBox(Context context) {
        SharedPreferences calcs = context.getSharedPreferences(CALCS, Context.MODE_PRIVATE);
        return calcs.getString(BOX, "");
    }

    public static void setName(Context context, String name) {
        SharedPreferences calcs = context.getSharedPreferences(CALCS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = calcs.edit();
        editor.putString(NAME, name);
        editor.apply();
    }

    private static String getName(Context context) {
        SharedPreferences calcs = context.getSharedPreferences(CALCS, Context.MODE_PRIVATE);
        return calcs.getString(NAME, "");
    }

    /**
     * Substitutes the noDrug string for an empty field, so the kind/output/box line never shows a
     * blank slot.
     */
    private static String parse(Context context, String input) {
        if (input.isEmpty()) {
            return context.getString(R.string.noDrug);
        }
        return input;
    }

    /**
     * Nothing is shown unless a drug name is stored; with no name, the change-drug button is only
     * relabelled with the load text. Both branches give the button the same loadDrug handler. A
     * null binding makes the method do nothing.
     */
    public static void displayDosageInfo(CalcActivity activity) {
        String drugName = CalcUtils.getName(activity);
        ActivityMainActivityBinding binding = activity.getActivityBinding();
        if (!drugName.isEmpty() && binding != null) {
            binding.changeDrug.setText(activity.getString(R.string.change_drug));
            binding.changeDrug.setOnClickListener(activity::loadDrug);
            binding.drugNameInfo.setVisibility(View.VISIBLE);
            binding.drugName.setVisibility(View.VISIBLE);
            // The name is written to both drugName and drugName1 as HTML, so markup in the stored
            // name is rendered.
            EditTextUtils.setTextFormHtml(binding.drugName, drugName);
            EditTextUtils.setTextFormHtml(binding.drugName1, drugName);
            String kind = CalcUtils.getKind(activity);
            String output = CalcUtils.getOutput(activity);
            String box = CalcUtils.getBox(activity);
            // The combined line is shown if any one of the three fields is set, and parse fills in
            // the empty ones. For example, with kind and box set but output empty, the text is
            // "kind, <b>noDrug text</b>, box", with the output slot in bold.
            if (!kind.isEmpty() || !output.isEmpty() || !box.isEmpty()) {
                binding.kindOutputBoxInfo.setVisibility(View.VISIBLE);
                binding.drugKind.setVisibility(View.VISIBLE);
                String text = String.format("%s, <b>%s</b>, %s", parse(activity, kind), parse(activity, output), parse(activity, box));
                EditTextUtils.setTextFormHtml(binding.drugKind, text);
            }
            String dosage = CalcUtils.getDosageLong(activity);
            // When no long dosage is stored, the long dosage views keep whatever visibility the
            // layout gave them.
            if (!dosage.isEmpty()) {
                binding.dosageInfoLong.setVisibility(View.VISIBLE);
                binding.dosageLong.setVisibility(View.VISIBLE);
                EditTextUtils.setTextFormHtml(binding.dosageLong, dosage);
            }
            String dosageShort = CalcUtils.getDosageShort(activity);
            // With no short dosage, only the text is set to noDose; the visibility calls run only
            // in the else branch.
            if (dosageShort.isEmpty()) {
                binding.dosageShort.setText(R.string.noDose);
            } else {
                binding.dosageInfoShort.setVisibility(View.VISIBLE);
                binding.dosageShort.setVisibility(View.VISIBLE);
                EditTextUtils.setTextFormHtml(binding.dosageShort, dosageShort);

            }
        } else if (binding != null) {
            binding.changeDrug.setText(activity.getString(R.string.load_drug));
            binding.changeDrug.setOnClickListener(activity::loadDrug);
        }
    }

    /**
     * A null text removes the key instead of storing it, so getLastSearch then returns an empty
     * string.
     */
    public static void commitLastSearch(Context context, String text) {
        SharedPreferences xfd = context.getSharedPreferences(CALCS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = xfd.edit();

        if (text == null) {
            editor.remove(LAST_SEARCH);
        } else {
            editor.putString(LAST_SEARCH, text);
        }
        editor.apply();
    }

    public static String getLastSearch(Context context) {
        SharedPreferences xfd = context.getSharedPreferences(CALCS, Context.MODE_PRIVATE);
        return xfd.getString(LAST_SEARCH, "");
    }

    /**
     * Same as commitLastSearch but under a separate key, so the two last-search texts are kept
     * independently.
     */
    public static void commitLastSearchCalc(Context context, String text) {
        SharedPreferences xfd = context.getSharedPreferences(CALCS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = xfd.edit();

        if (text == null) {
            editor.remove(LAST_SEARCH_CALC);
        } else {
            editor.putString(LAST_SEARCH_CALC, text);
        }
        editor.apply();
    }

    public static String getLastSearchCalc(Context context) {
        SharedPreferences xfd = context.getSharedPreferences(CALCS, Context.MODE_PRIVATE);
        return xfd.getString(LAST_SEARCH_CALC, "");
    }

}
