/*
 * Robolectric tests for the calculators from Oxygenation to PulseMax: each opens a calculator by
 * its title, sets spinners and fields through the shared support helpers, and checks the result
 * text, band-row backgrounds, shown or hidden rows and texts, and the toasts for values over a
 * field's limit. A refused value puts the field back to what it held before, which later asserts
 * depend on. Switching method, sex or unit after values are in place recomputes from the fields
 * already filled, so several tests chain formulas on the same inputs.
 */
package com.draralia.drwidget_calcmed.calcs;

import static com.draralia.drwidget_calcmed.CalcTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.draralia.drwidget_calcmed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Calculators Oxygenation to PulseMax, opened from the calculator list and fed through their fields. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsOtoPTest {

    @Test
    public void oxygenation() {
        AbsCalc c = open(R.string.calcOxygenationTitle);
        type(c, R.id.pao2, "90");
        // FiO2 is typed as a percentage and divided by 100.
        type(c, R.id.fio2, "40");
        // 90 / 0.40 = 225: the 200..300 row, not normal, red
        assertEquals("225", text(c, R.id.oxygenation));
        assertEquals(RED, bg(c, R.id.et1));
        assertEquals(PLAIN, bg(c, R.id.et0));
    }

    @Test
    public void oxygenationRowsZeroFio2AndLimit() {
        AbsCalc c = open(R.string.calcOxygenationTitle);
        type(c, R.id.pao2, "350");
        type(c, R.id.fio2, "100");
        // 350 / 1.00 = 350: above 300, normal, green
        assertEquals("350", text(c, R.id.oxygenation));
        assertEquals(GREEN, bg(c, R.id.et0));
        type(c, R.id.pao2, "150");
        // 150: below 200, red
        assertEquals(RED, bg(c, R.id.et2));
        assertEquals(PLAIN, bg(c, R.id.et0));
        // FiO2 of 0 leaves the result empty instead of dividing by zero.
        type(c, R.id.fio2, "0");
        assertEquals("", text(c, R.id.oxygenation));
        // 101 is over the 100 limit, so the field keeps the 0 typed just before.
        type(c, R.id.fio2, "101");
        assertEquals("0", text(c, R.id.fio2));
        assertEquals(c.getString(R.string.limit_is_100), toast());
    }

    @Test
    public void parkland() {
        AbsCalc c = open(R.string.calcParklandTitle);
        type(c, R.id.etDamage, "20");
        type(c, R.id.etMass, "70");
        // 4 ml x 20 % x 70 kg = 5600 ml
        assertEquals("5,600", text(c, R.id.etResult));
    }

    @Test
    public void parklandLitresAndLimit() {
        AbsCalc c = open(R.string.calcParklandTitle);
        type(c, R.id.etDamage, "20");
        type(c, R.id.etMass, "70");
        // Changing the unit after input recomputes the result: 5600 / 1000.
        select(c, R.id.sUnit, 1);
        // 5600 ml = 5.6 l
        assertEquals("5.6", text(c, R.id.etResult));
        // 501 is over the 500 limit, so the mass stays 70.
        type(c, R.id.etMass, "501");
        assertEquals("70", text(c, R.id.etMass));
        assertEquals(c.getString(R.string.limit_is_500), toast());
    }

    @Test
    public void peakSystolicVelocity() {
        AbsCalc c = open(R.string.peakSystolicVelocityCalcTitle);
        type(c, R.id.etAge, "30");
        type(c, R.id.etPeak, "60");
        // median 10.071 x e^(0.0464 x 30) = 10.071 x 4.0228 = 40.51; MoM 60 / 40.51 = 1.48
        assertEquals("40.51", text(c, R.id.etMedian));
        assertEquals("1.48", text(c, R.id.etMultiplesOfMedian));
    }

    @Test
    public void peakSystolicVelocityWeekWindowAndLimit() {
        AbsCalc c = open(R.string.peakSystolicVelocityCalcTitle);
        type(c, R.id.etPeak, "60");
        // Only ages from 18 to 40 are used; at 17 both outputs stay empty, with no toast.
        type(c, R.id.etAge, "17");
        assertEquals("", text(c, R.id.etMedian));
        assertEquals("", text(c, R.id.etMultiplesOfMedian));
        type(c, R.id.etAge, "18");
        // 10.071 x e^(0.0464 x 18) = 10.071 x 2.3053 = 23.22; 60 / 23.22 = 2.58
        assertEquals("23.22", text(c, R.id.etMedian));
        assertEquals("2.58", text(c, R.id.etMultiplesOfMedian));
        // 41 is over the 40 limit, so the age goes back to 18.
        type(c, R.id.etAge, "41");
        assertEquals("18", text(c, R.id.etAge));
        assertEquals(c.getString(R.string.limit_is_40), toast());
    }

    @Test
    public void ppm() {
        AbsCalc c = open(R.string.calcPpmTitle);
        select(c, R.id.sSex, 1);
        type(c, R.id.etMass, "70");
        type(c, R.id.etHeight, "175");
        type(c, R.id.etAge, "30");
        // Mifflin, man: 10 x 70 + 6.25 x 175 - 5 x 30 + 5 = 700 + 1093.75 - 150 + 5 = 1648.75 kcal
        assertEquals("1,648.75", text(c, R.id.etResult));
        // Method 1 recomputes from the same four inputs.
        select(c, R.id.sMethod, 1);
        // Harris-Benedict, man: 66.5 + 13.75 x 70 + 5.003 x 175 - 6.755 x 30 = 1701.875 kcal
        assertEquals("1,701.875", text(c, R.id.etResult));
    }

    @Test
    public void ppmWhoRowsUnitsAndKatchMcArdle() {
        AbsCalc c = open(R.string.calcPpmTitle);
        // Method 2 uses only mass and age, so the height row hides and the age-band table shows.
        select(c, R.id.sMethod, 2);
        assertEquals(View.GONE, visibility(c, R.id.etHeightRow));
        assertEquals(View.VISIBLE, visibility(c, R.id.resultLayout));
        type(c, R.id.etMass, "60");
        type(c, R.id.etAge, "25");
        // WHO, woman 18-30: 14.818 x 60 + 486.6 = 889.08 + 486.6 = 1375.68 kcal; row 18-30 green
        assertEquals("1,375.68", text(c, R.id.etResult));
        assertEquals(GREEN, bg(c, R.id.et3));
        assertEquals(PLAIN, bg(c, R.id.et4));
        // Output unit 2 is MJ: 5.7558 rounds to 5.756 at three decimals.
        select(c, R.id.output_unit, 2);
        // 1375.68 kcal x 0.004184 MJ/kcal = 5.7558 MJ; the formula rows switch to MJ
        assertEquals("5.756", text(c, R.id.etResult));
        assertEquals(c.getString(R.string.ppmMJWoman18_30), text(c, R.id.u3));

        // The output goes back to kcal before Katch-McArdle so that its result reads in kcal.
        select(c, R.id.output_unit, 0);
        select(c, R.id.sMethod, 3);
        // Method 3 hides the age field itself, because the formula uses lean mass and not age.
        assertEquals(View.GONE, visibility(c, R.id.etAge));
        select(c, R.id.sSex, 1);
        type(c, R.id.etHeight, "180");
        // The mass of 80 replaces the 60 typed for WHO: 32.56 + 48.06 - 19.2 = 61.42, and 21.6 *
        // 61.42 = 1326.672.
        type(c, R.id.etMass, "80");
        // Katch-McArdle, man: LBM 0.407 x 80 + 0.267 x 180 - 19.2 = 61.42; 370 + 21.6 x 61.42 = 1696.672
        assertEquals("1,696.672", text(c, R.id.etResult));
    }

    @Test
    public void pral() {
        AbsCalc c = open(R.string.calcPralTitle);
        type(c, R.id.protein, "50");
        type(c, R.id.phosphorus, "800");
        type(c, R.id.potassium, "900");
        type(c, R.id.magnesium, "200");
        type(c, R.id.calcium, "500");
        // 0.49 x 50 + 0.037 x 800 - 0.021 x 900 - 0.026 x 200 - 0.013 x 500
        // = 24.5 + 29.6 - 18.9 - 5.2 - 6.5 = 23.5: positive row
        assertEquals("23.5", text(c, R.id.result));
        assertEquals(GREEN, bg(c, R.id.et0));
        assertEquals(PLAIN, bg(c, R.id.et1));
    }

    @Test
    public void pralUnitNegativeScoreAndLimit() {
        AbsCalc c = open(R.string.calcPralTitle);
        type(c, R.id.protein, "70");
        type(c, R.id.phosphorus, "1000");
        // Position 2 is grams, so 3 becomes 3000 mg.
        select(c, R.id.potassiumUnit, 2);
        type(c, R.id.potassium, "3");
        type(c, R.id.magnesium, "300");
        type(c, R.id.calcium, "800");
        // potassium 3 g = 3000 mg: 34.3 + 37 - 63 - 7.8 - 10.4 = -9.9: negative row
        assertEquals("-9.9", text(c, R.id.result));
        assertEquals(GREEN, bg(c, R.id.et1));
        assertEquals(PLAIN, bg(c, R.id.et0));
        // 1001 is over the 1000 limit, so calcium keeps 800.
        type(c, R.id.calcium, "1001");
        assertEquals("800", text(c, R.id.calcium));
        assertEquals(c.getString(R.string.limit_is_1000), toast());
    }

    @Test
    public void predictedHeight() {
        AbsCalc c = open(R.string.predicted_height_calc_title);
        // Sex is left as opened, which uses the girl formula with -13.
        type(c, R.id.motherHeight, "165");
        type(c, R.id.fatherHeight, "180");
        // girl: (165 + 180 - 13) / 2 = 166
        assertEquals("166", text(c, R.id.etResult));
        // 260 is over the 250 limit.
        type(c, R.id.fatherHeight, "260");
        assertEquals(c.getString(R.string.limit_is_250), toast());
    }

    @Test
    public void predictedHeightBoyRounding() {
        AbsCalc c = open(R.string.predicted_height_calc_title);
        select(c, R.id.sSex, 1);
        type(c, R.id.motherHeight, "165");
        type(c, R.id.fatherHeight, "180");
        // boy: (165 + 180 + 13) / 2 = 179
        assertEquals("179", text(c, R.id.etResult));
        type(c, R.id.fatherHeight, "181");
        // 359 / 2 = 179.5, half up to 180
        assertEquals("180", text(c, R.id.etResult));
    }

    @Test
    public void pregnancyWeightGain() {
        AbsCalc c = open(R.string.calcPregnancyWeightGainTitle);
        type(c, R.id.etMass, "60");
        type(c, R.id.etHeight, "165");
        type(c, R.id.etWeek, "20");
        // BMI 60 / 1.65^2 = 22.04, normal; week 20, 2nd trimester:
        // min 0.045 x 13 + 0.395 x 7 = 3.35, max 0.15 x 13 + 0.52 x 7 = 5.59
        assertEquals("22.04", text(c, R.id.etBmi));
        assertEquals(c.getString(R.string.normalMass), text(c, R.id.bmiResult));
        // Weights and gains are shown with one decimal: 60 + 3.35 = 63.35 becomes 63.4, and 60 +
        // 5.59 = 65.59 becomes 65.6.
        assertEquals("63.4", text(c, R.id.etMinWeight));
        assertEquals("65.6", text(c, R.id.etMaxWeight));
        assertEquals("3.4", text(c, R.id.etMinWeightGain));
        assertEquals("5.6", text(c, R.id.etMaxWeightGain));
    }

    @Test
    public void pregnancyTwinsOverweightThirdTrimesterAndEmaciation() {
        AbsCalc c = open(R.string.calcPregnancyWeightGainTitle);
        type(c, R.id.etMass, "60");
        type(c, R.id.etHeight, "165");
        type(c, R.id.etWeek, "20");
        // The twins box is toggled by a click, and idle() runs before the fields are read.
        c.requireView().findViewById(R.id.twins).performClick();
        idle();
        // twins: min 0.585 + 0.6 x 7 = 4.785, max 1.95 + 0.84 x 7 = 7.83
        assertEquals("64.8", text(c, R.id.etMinWeight));
        assertEquals("7.8", text(c, R.id.etMaxWeightGain));
        // A second click turns twins off again, so the checks below use the single-pregnancy
        // rates.
        c.requireView().findViewById(R.id.twins).performClick();
        idle();

        type(c, R.id.etMass, "75");
        type(c, R.id.etWeek, "30");
        // BMI 75 / 2.7225 = 27.55, overweight; week 30, 3rd trimester:
        // min 0.045 x 13 + 0.225 x 14 + 0.2305 x 3 = 4.4265, max 0.15 x 13 + 0.35 x 14 + 0.345 x 3 = 7.885
        assertEquals(c.getString(R.string.overweight), text(c, R.id.bmiResult));
        // 75 + 4.4265 = 79.4265 becomes 79.4, and 75 + 7.885 = 82.885 becomes 82.9.
        assertEquals("79.4", text(c, R.id.etMinWeight));
        assertEquals("82.9", text(c, R.id.etMaxWeight));
        assertEquals("4.4", text(c, R.id.etMinWeightGain));
        assertEquals("7.9", text(c, R.id.etMaxWeightGain));

        type(c, R.id.etMass, "46");
        // 46 / 2.7225 = 16.90: 16..17 emaciation
        assertEquals("16.9", text(c, R.id.etBmi));
        assertEquals(c.getString(R.string.emaciation), text(c, R.id.bmiResult));
    }

    @Test
    public void pts() {
        AbsCalc c = open(R.string.calcPtsTitle);
        type(c, R.id.bodyWeight, "15");
        type(c, R.id.bloodPressure, "95");
        // weight 10-20 kg 1, pressure > 90 2, the four spinners at their best 2 each: 11
        assertEquals("11", text(c, R.id.etResult));
        assertEquals(View.VISIBLE, visibility(c, R.id.itsOkText));
        assertEquals(View.GONE, visibility(c, R.id.riskOfDeathText));
    }

    @Test
    public void ptsBoundariesAndRiskTexts() {
        AbsCalc c = open(R.string.calcPtsTitle);
        // 20 kg and 90 mmHg are boundary values, and each scores only 1, so neither counts as
        // above its threshold.
        type(c, R.id.bodyWeight, "20");
        type(c, R.id.bloodPressure, "90");
        // Airway patency 1 lowers that item from 2 to 1.
        select(c, R.id.airwayPatencySpinner, 1);
        // 1 + 1 + 1 + 2 + 2 + 2 = 9: still the good outcome
        assertEquals("9", text(c, R.id.etResult));
        assertEquals(View.VISIBLE, visibility(c, R.id.itsOkText));
        // At 8 the score drops below 9, and the risk text replaces the good outcome.
        select(c, R.id.stateOfConsciounessSpinner, 1);
        // 8
        assertEquals("8", text(c, R.id.etResult));
        assertEquals(View.VISIBLE, visibility(c, R.id.riskOfDeathText));
        assertEquals(c.getString(R.string.riskOfDeath), text(c, R.id.riskOfDeathText));
        type(c, R.id.bodyWeight, "9");
        type(c, R.id.bloodPressure, "49");
        // Injuries 2 and skeletal injuries 2 each score -1, which, with -1 each for 9 kg and 49
        // mmHg, pulls the total below 0.
        select(c, R.id.injuriesSpinner, 2);
        select(c, R.id.skeletalInjuriesSpinner, 2);
        // -1 - 1 + 1 + 1 - 1 - 1 = -2
        assertEquals("-2", text(c, R.id.etResult));
        assertEquals(c.getString(R.string.bigRiskOfDeath), text(c, R.id.riskOfDeathText));
    }

    @Test
    public void pulseMax() {
        AbsCalc c = open(R.string.calcPulseMaxTitle);
        // Method 3 also uses mass, so its mass field has to be filled.
        select(c, R.id.sMethod, 3);
        select(c, R.id.sSex, 1);
        type(c, R.id.etAge, "40");
        type(c, R.id.etMassPulse, "70");
        // Sally Edwards, man: 210 - 0.5 x 40 - 0.022 x 70 + 4 = 192.46
        assertEquals("192.46", text(c, R.id.etResult));
    }

    @Test
    public void pulseMaxMethodsSexActivityAndRows() {
        AbsCalc c = open(R.string.calcPulseMaxTitle);
        // The method is left as opened, so the result uses the Liverpool formula from age alone.
        type(c, R.id.etAge, "40");
        // Liverpool, woman: 216 - 1.09 x 40 = 172.4
        assertEquals("172.4", text(c, R.id.etResult));
        // Liverpool does not use mass, so the mass row is hidden.
        assertEquals(View.GONE, visibility(c, R.id.massRow));
        select(c, R.id.sSex, 1);
        // man: 202 - 0.55 x 40 = 180
        assertEquals("180", text(c, R.id.etResult));
        select(c, R.id.sMethod, 1);
        // Tanaka, normal activity, man: 209.6 - 0.72 x 40 = 180.8
        assertEquals("180.8", text(c, R.id.etResult));
        // The activity spinner changes only the Tanaka formula, and position 3 is very active.
        select(c, R.id.activitySpinner, 3);
        // very active: 205 - 0.6 x 40 = 181
        assertEquals("181", text(c, R.id.etResult));
        // Method 2 ignores sex and activity, so both rows hide and the result depends only on age.
        select(c, R.id.sMethod, 2);
        // Fox-Haskell: 220 - 40 = 180; no sex or activity rows
        assertEquals("180", text(c, R.id.etResult));
        assertEquals(View.GONE, visibility(c, R.id.sexRow));
        assertEquals(View.GONE, visibility(c, R.id.activityRow));
    }
}
