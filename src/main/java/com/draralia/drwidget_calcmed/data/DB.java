/*
 * Database access for drug groups, drug details with their prices, and the risk-score lookup
 * tables, built on an inherited execute method that returns a Cursor. getInstance hands out one
 * shared instance. Group lists are cached in static fields: the full list once, and the best list
 * together with the filter that produced it. loadDrugs reads one group's drugs in a single joined
 * query, then getFullPrices expands each drug's packed price string with further lookups. Each
 * score method returns the first matching value, or -1 when no row matches.
 */
package com.draralia.drwidget_calcmed.data;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.weldanor.utils.Utils;
import com.draralia.drwidget_calcmed.utils.Gender;

import java.math.BigDecimal;
import java.util.ArrayList;

public class DB extends com.weldanor.utils.db.embeded.DB {

    private static DB instance = null;

    protected DB(Context context) {
        super(context);
    }

    /**
     * Shared by all callers; once filled, these lists are returned without querying again.
     */
    private static ArrayList<Group> allGroups = null;
    private static ArrayList<Group> bestGroups = null;

    /**
     * The filter the cached best list was built with; a different filter forces a new query.
     */
    private static String lastBest = "";

    /**
     * Created on the first call with that call's context; later calls return the same instance
     * whatever context they pass.
     */
    public static DB getInstance(Context context) {

        if (instance == null) {
            instance = new DB(context);
        }

        return instance;
    }

    private static int rand(int max) {
        return (int) (Math.random() * max);
    }

    /**
     * Wraps each phrase matched by the first pattern, and each matched by the second, in <b> tags
     * through the $1 group, so the text can be shown as HTML with doses in bold.
     */
    private static String boldDoseInfo(String str) {
        String ret = str.replaceAll("((od\\s)?[0-9]+([,.][0-9]+)?((-|(\\s(\u00b5|m)?g(/kg\\smc\\.)?)?\\sdo\\s)[0-9]+([,.][0-9]+)?)?\\s(\u00b5|m)?g(/kg\\smc\\.)?((\\s(raz\\slub\\s)?[0-9]+(x|\\srazy\\s))?(/|\\sna\\s)dob\u0119)?(\\sco\\s[0-9]+h)?)", "<b>$1</b>");
        ret = ret.replaceAll("(w\\s[0-9]+(-|\\slub\\s)[0-9]+\\sdawkach\\spodzielonych)", "<b>$1</b>");
        return ret;
    }

    public ArrayList<Group> loadData(Context context, QueryMode mode) {
        Log.i("WIDGET_INFO", "loadDataFromDB");
        ArrayList<Group> arrayList = null;

        boolean best = mode.isBest();
        String bestFilter = mode.isBest() ? mode.asBest() : "";

        // The best list is reused only when the requested filter string equals the cached one; the
        // full list is reused whenever it is present.
        if (best && bestGroups != null && bestFilter.equals(lastBest)) {
            arrayList = bestGroups;
        } else if (!best && allGroups != null) {
            arrayList = allGroups;
        } else {
            String filter = "";

            if (best) {
                // An empty best filter becomes -1, which keeps the IN clause valid SQL; it then
                // matches only a group with gid -1.
                filter = String.format("WHERE gid IN (%s)", bestFilter.isEmpty() ? "-1" : bestFilter);
            }

            String query = String.format("SELECT gid, name, inn, atc, company FROM g %s ORDER BY ix", filter);

            arrayList = new ArrayList<>();
            // On an empty result the cursor counts as after the last row, so the loop runs zero
            // times and an empty list is cached.
            try (Cursor cursor = execute(context, query)) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    Group group = new Group(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                            cursor.getString(3), cursor.getString(4));
                    arrayList.add(group);
                    cursor.moveToNext();
                }
            }

            if (best) {
                bestGroups = arrayList;
                lastBest = bestFilter;
            }

            if (!best) {
                allGroups = arrayList;
            }
        }
        return arrayList;
    }

    public synchronized ArrayList<Drug> loadDrugs(Context context, int gid) {
        Log.i("WIDGET_INFO", "loadDrugsFromDB");
        // Columns are read by position below, so adding or moving a column means updating every
        // getInt/getString index. IFNULL turns missing joined text into an empty string.
        String query = "SELECT v.vid, v.name, v.dose, v.box, v.kind , g.inn, v.company," +
                " v.prices, IFNULL(i.descr, ''), g.atc, IFNULL(xp.name, ''), IFNULL(xp.descr, '')," +
                " a.descr, IFNULL(vd.dosage_short, ''), IFNULL(vd.dosage_long, ''), IFNULL(vd.warn_descr, ''), xp.id" +
                " FROM v AS v" +
                " LEFT JOIN g as g on v.gid = g.gid" +
                " LEFT JOIN i as i on i.id = v.iid" +
                " LEFT JOIN xp as xp on xp.id = v.pid" +
                " LEFT JOIN a as a on g.atc = replace(a.code, ' ', '')" +
                " LEFT JOIN vd as vd on v.vid=vd.vid" +
                " WHERE g.gid = " + gid +
                " ORDER BY UPPER(v.name)";

        ArrayList<Drug> ret = new ArrayList<>();
        try (Cursor cursor = execute(context, query)) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Indication ind = new Indication(cursor.getInt(16), cursor.getString(10), cursor.getString(11));
                String dos = cursor.getString(14);
                // Only the long dosage, column 14, gets bold markup; the short dosage, column 13,
                // is passed unchanged.
                dos = boldDoseInfo(dos);

                // The Prices passed here is empty; getFullPrices replaces it using column 7, the
                // packed price string.
                Drug drug = new Drug(cursor.getInt(0), cursor.getString(1),
                        cursor.getString(2), cursor.getString(3), cursor.getString(4),
                        cursor.getString(5), cursor.getString(6), cursor.getString(7), new Prices(), cursor.getString(8),
                        cursor.getString(9), cursor.getString(12), ind, cursor.getString(13), dos, cursor.getString(15));
                ret.add(drug);
                cursor.moveToNext();
            }
        }

        return getFullPrices(context, ret);
    }

    private ArrayList<Drug> getFullPrices(Context context, ArrayList<Drug> drugsArrayList) {
        for (Drug drug : drugsArrayList) {
            Prices p = new Prices();
            // Fields separated by | come in groups of four: an xs id, the price, a d id and an x
            // id. For example, eight fields make two Price entries, while seven fail the check and
            // leave the drug with an empty Prices.
            String[] prices = drug.getPriceString().split("\\|");
            if (prices.length % 4 == 0) {
                int count = prices.length / 4;
                for (int i = 0; i < count; i++) {
                    int x = i * 4;
                    String xsId = prices[x];
                    String price = prices[x + 1];
                    String dId = prices[x + 2];
                    String xId = prices[x + 3];

                    String xsName;
                    String xsDescr;
                    // An id of -1 skips the lookup and uses fixed text; the d and x ids below
                    // follow the same rule.
                    if (!xsId.equals("-1")) {
                        // One query runs per id per price entry, and the id must exist, because
                        // the first row is read without checking moveToFirst.
                        try (Cursor c = execute(context, "SELECT name, descr FROM xs WHERE id = " + xsId)) {
                            c.moveToFirst();
                            xsName = c.getString(0);
                            xsDescr = c.getString(1);
                        }
                    } else {
                        xsName = "100%";
                        xsDescr = "Brak refundacji";
                    }

                    String dName;
                    if (!dId.equals("-1")) {
                        try (Cursor c = execute(context, "SELECT name FROM d WHERE id = " + dId)) {
                            c.moveToFirst();
                            dName = c.getString(0);
                        }
                    } else {
                        dName = "Refundacja we wszystkich wskazaniach";
                    }

                    String xDescr;
                    if (!xId.equals("-1")) {
                        try (Cursor c = execute(context, "SELECT descr FROM x WHERE id = " + xId)) {
                            c.moveToFirst();
                            xDescr = c.getString(0);
                        }
                    } else {
                        xDescr = "Brak wskaza\u0144";
                    }

                    p.Insert(new Price(xsName, xsDescr, price, dName, xDescr));
                }
            }
            drug.setPrices(p);
        }
        return drugsArrayList;
    }

    /**
     * Matches exactly on all five keys; smoking is stored as 1 or 0, and gender by its database
     * id. Returns -1 when no row matches.
     */
    public int getPolScoreResultValue(Context context, int sysPres, int chol, int age, Gender gen, boolean smoking) {
        String queryValue = String.format("SELECT value from polscore where gender_id = %s AND age = %s AND smoking = %s" +
                " AND systolic_pressure = %s AND cholesterol = %s", gen.getDbId(), age, smoking ? 1 : 0, sysPres, chol);

        Log.d("POL_SCORE", queryValue);

        int returnValue = -1;

        try (Cursor cursor = execute(context, queryValue)) {
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                returnValue = cursor.getInt(0);
            }
        }
        return returnValue;
    }


    public int getScoreResultValue(Context context, int sysPres, int chol, int age, Gender gen, boolean smoking) {
        String queryValue = String.format("SELECT value from score where gender_id = %s AND age = %s AND smoking = %s" +
                " AND systolic_pressure = %s AND cholesterol = %s", gen.getDbId(), age, smoking ? 1 : 0, sysPres, chol);

        Log.d("POL_SCORE", queryValue);

        int returnValue = -1;

        try (Cursor cursor = execute(context, queryValue)) {
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                returnValue = cursor.getInt(0);
            }
        }

        return returnValue;
    }

    public int getScore2ResultValue(Context context, BigDecimal sysPres, BigDecimal chol, BigDecimal age, Gender gen, boolean smoking) {

        // If the score2 table is missing, Utils.doUpdate is called before querying.
        if (!db.isTableExists("score2")) {
            Utils.doUpdate(context);
        }

        // score2 stores inclusive ranges, so a row matches when age, pressure and cholesterol each
        // lie between their start and end columns; only rows with risk_level_id 3 count. For
        // example, age 55 matches a row with age_start 50 and age_end 59.
        String queryValue = String.format("SELECT value from score2 where gender_id = %s AND age_start <= %s AND age_end >= %s" +
                        " AND smoking = %s AND systolic_pressure_start <= %s AND systolic_pressure_end >= %s" +
                        " AND non_hdl_cholesterol_start <= %s AND non_hdl_cholesterol_end >= %s AND risk_level_id = 3",
                gen.getDbId(), age, age, smoking ? 1 : 0, sysPres, sysPres, chol, chol);

        Log.d("SCORE2", queryValue);

        int returnValue = -1;

        try (Cursor cursor = execute(context, queryValue)) {
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                returnValue = cursor.getInt(0);
            }
        }

        return returnValue;
    }

}
