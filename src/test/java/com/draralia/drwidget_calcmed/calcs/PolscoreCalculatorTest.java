/*
 * Checks the coronary risk calculator against rows of its chart tables. A fill helper sets method,
 * sex and smoking spinners and types age, pressure, cholesterol and HDL; each test then reads the
 * percentage and the risk text. It covers one chart cell read under each method, mg/dl input,
 * out-of-range warnings that leave the result empty, and a dropped score2 table that exists again
 * once a SCORE2 result is computed.
 */
package com.draralia.drwidget_calcmed.calcs;

import static com.draralia.drwidget_calcmed.CalcTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.data.DB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Coronary risk from the Pol-SCORE, SCORE and SCORE2 tables of assets/sql/20_score.sql. Spinners: method 0 Pol-SCORE,
 * 1 SCORE, 2 SCORE2; sex 0 woman, 1 man; smoking 1 smoker; cholesterol unit 0 mmol/l, 1 mg/dl.
 */
@RunWith(RobolectricTestRunner.class)
public class PolscoreCalculatorTest {

    /**
     * Starts the app and opens this calculator by its title on each call.
     */
    private static AbsCalc open() {
        return openCalculator(startApp(), R.string.polscoreCalcTitle);
    }

    /**
     * Spinners are set before any typing, so each typed value is read under the chosen method and
     * sex; HDL is typed even for methods whose result does not use it.
     */
    private static void fill(AbsCalc c, int method, int sex, int smoker, String age, String pressure, String chol, String hdl) {
        select(c, R.id.sMethod, method);
        select(c, R.id.sSex, sex);
        select(c, R.id.smokeState, smoker);
        type(c, R.id.etAge, age);
        type(c, R.id.etPressure, pressure);
        type(c, R.id.cholesterolLevel, chol);
        type(c, R.id.hdlCholesterolLevel, hdl);
    }

    @Test
    public void eachMethodReadsItsChartCell() {
        AbsCalc c = open();
        // man, smoker, 56 years, 135 mmHg, 7.2 mmol/l
        fill(c, 0, 1, 1, "56", "135", "7.2", "1.3");
        // Pol-SCORE cell age 55, 140 mmHg, 7 mmol/l: row (2,55,1,140,7) = 10
        assertEquals("10%", text(c, R.id.etResult));
        assertEquals("Ryzyko bardzo duże (10% i więcej)", text(c, R.id.scoreInfo));
        // SCORE, same cell: row (2,55,1,140,7) = 9
        select(c, R.id.sMethod, 1);
        assertEquals("9%", text(c, R.id.etResult));
        assertEquals("Ryzyko duże (5–9%)", text(c, R.id.scoreInfo));
        // SCORE2: age 55-59, 120-139 mmHg, non-HDL 7.2 - 1.3 = 5.9 in 5.0-5.9: 13, from 50 years >= 10 very high
        select(c, R.id.sMethod, 2);
        // The HDL row is visible once SCORE2 is chosen, since that chart works on non-HDL
        // cholesterol.
        assertEquals(View.VISIBLE, visibility(c, R.id.hdlRow));
        assertEquals("13%", text(c, R.id.etResult));
        assertEquals("Ryzyko bardzo duże", text(c, R.id.scoreInfo));
    }

    @Test
    public void score2WomanInMgDlAndUnder50Thresholds() {
        AbsCalc c = open();
        // Both unit spinners are set before fill so the typed cholesterol values are read in
        // mg/dl.
        select(c, R.id.cholesterol_unit, 1);
        select(c, R.id.hdlCholesterol_unit, 1);
        // woman, non-smoker, 47 years, 145 mmHg; non-HDL (216 - 54) / 38.67 = 4.19 mmol/l:
        // row (1,45-49,0,140-159,4.0-4.9) = 3; under 50 years 2.5 to < 7.5 is high
        fill(c, 2, 0, 0, "47", "145", "216", "54");
        assertEquals("3%", text(c, R.id.etResult));
        assertEquals("Ryzyko duże", text(c, R.id.scoreInfo));
    }

    @Test
    public void valueOutsideMethodsRangeWarnsWithoutResult() {
        AbsCalc c = open();
        fill(c, 0, 1, 0, "75", "140", "5", "1.2");
        // 75 is past Pol-SCORE's 40-70 ages; the warning shows and no result is written.
        assertEquals(View.VISIBLE, visibility(c, R.id.ageWarning));
        assertEquals(c.getString(R.string.badAgePolscore), text(c, R.id.ageWarning));
        assertEquals("", text(c, R.id.etResult));
        // 68 years: within Pol-SCORE (40-70), beyond SCORE (40-65)
        type(c, R.id.etAge, "68");
        assertEquals(View.GONE, visibility(c, R.id.ageWarning));
        select(c, R.id.sMethod, 1);
        assertEquals(c.getString(R.string.badAgeScore), text(c, R.id.ageWarning));
        assertEquals("", text(c, R.id.etResult));
        // SCORE2: 70 years, 185 mmHg, non-HDL 8 - 1 = 7 mmol/l all beyond its chart
        select(c, R.id.sMethod, 2);
        type(c, R.id.etAge, "70");
        type(c, R.id.etPressure, "185");
        type(c, R.id.cholesterolLevel, "8");
        type(c, R.id.hdlCholesterolLevel, "1");
        assertEquals(c.getString(R.string.badAgeScore2), text(c, R.id.ageWarning));
        assertEquals(c.getString(R.string.badPressureScore2), text(c, R.id.pressureWarning));
        assertEquals(c.getString(R.string.badCholesterolScore2), text(c, R.id.cholesterolWarning));
        assertEquals("", text(c, R.id.etResult));
    }

    /**
     * Counts sqlite_master entries named score2: 1 when the table exists, 0 after it is dropped.
     */
    private static int score2Tables(Context context) {
        try (Cursor cursor = DB.getInstance(context).execute(context, "SELECT name FROM sqlite_master WHERE name = 'score2'")) {
            return cursor.getCount();
        }
    }

    @Test
    public void missingScore2TableIsBroughtBackByUpdate() {
        Context context = RuntimeEnvironment.getApplication();
        AbsCalc c = open();
        // The cursor is read so the DROP statement runs before the try block closes it.
        try (Cursor drop = DB.getInstance(context).execute(context, "DROP TABLE score2")) {
            drop.getCount();
        }
        assertEquals(0, score2Tables(context));
        // man, non-smoker, 62 years, 150 mmHg, non-HDL 5.5 - 1.0 = 4.5: row (2,60-64,0,140-159,4.0-4.9) = 11
        fill(c, 2, 1, 0, "62", "150", "5.5", "1.0");
        assertEquals("11%", text(c, R.id.etResult));
        assertEquals(1, score2Tables(context));
    }
}
