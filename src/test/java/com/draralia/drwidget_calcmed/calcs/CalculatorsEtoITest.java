/*
 * Robolectric tests that open each calculator from Egfr to Inr by its title string, drive it by
 * choosing spinner positions and typing into its fields through the shared support helpers, and
 * then check the result text, the background of the matching band row, the visibility of warning
 * texts and the toast shown for refused input. Each test opens a fresh calculator, and any spinner
 * a test does not select stays at the position the expected values assume. The assertions read
 * results right after the last value is typed, so they rely on the calculator recomputing on every
 * field or spinner change. Step order matters: a unit chosen after a value is typed reinterprets
 * that value.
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

/** Calculators Egfr to Inr, opened from the calculator list and fed through their fields. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsEtoITest {

    @Test
    public void egfr() {
        AbsCalc c = open(R.string.calcEgfrTitle);
        // Position 1 of the sex spinner gives the male formula; egfrWomanBandsAndLimit never
        // touches this spinner and gets the 0.85 factor instead.
        select(c, R.id.sSex, 1);
        type(c, R.id.etAge, "40");
        type(c, R.id.etMass, "72");
        type(c, R.id.etCreatinine, "1");
        // Cockcroft-Gault, man: (140 - 40) * 72 / (72 * 1) = 100: G1 row, green
        assertEquals("100", text(c, R.id.etResult));
        assertEquals(GREEN, bg(c, R.id.et0));
    }

    @Test
    public void egfrWomanBandsAndLimit() {
        AbsCalc c = open(R.string.calcEgfrTitle);
        type(c, R.id.etAge, "40");
        type(c, R.id.etMass, "72");
        type(c, R.id.etCreatinine, "1.5");
        // woman: 100 * 72 / 108 * 0.85 = 56.667: G3a (45-60), red
        assertEquals("56.667", text(c, R.id.etResult));
        assertEquals(RED, bg(c, R.id.et2));
        // Only the matching row is coloured, and every other row keeps the plain background.
        assertEquals(PLAIN, bg(c, R.id.et0));
        // zero creatinine leaves 0: the lowest row
        type(c, R.id.etCreatinine, "0");
        assertEquals("0", text(c, R.id.etResult));
        assertEquals(RED, bg(c, R.id.et5));
        // 151 is over the 150 limit, so the field goes back to its previous value 40 and a toast
        // names the limit.
        type(c, R.id.etAge, "151");
        assertEquals("40", text(c, R.id.etAge));
        assertEquals(c.getString(R.string.limit_is_150), toast());
    }

    @Test
    public void fena() {
        AbsCalc c = open(R.string.calcFenTitle);
        // The plasma creatinine is read in the same unit as the urine value here, so the ratio
        // needs no conversion.
        type(c, R.id.etCreatinine, "100");
        type(c, R.id.etSodium, "140");
        type(c, R.id.etUrineCreatinine, "10000");
        type(c, R.id.etUrineSodium, "40");
        // 40 * 100 / (140 * 10000) * 100 = 0.2857 %: below 1, first row
        assertEquals("0.286", text(c, R.id.etFena));
        assertEquals(RED, bg(c, R.id.et0));
    }

    @Test
    public void fenaCreatinineInMgDl() {
        AbsCalc c = open(R.string.calcFenTitle);
        // This spinner sets the unit for the plasma creatinine only, and the urine value stays in
        // umol/l, so one of them has to be converted before dividing: 4420 / 88.4 = 50.
        select(c, R.id.CreatinineSpinner, 1);
        type(c, R.id.etCreatinine, "1");
        type(c, R.id.etSodium, "140");
        type(c, R.id.etUrineCreatinine, "4420");
        type(c, R.id.etUrineSodium, "100");
        // plasma 1 mg/dl = 88.4 umol/l, urine 4420 umol/l = 50 mg/dl: 100 * 1 / (140 * 50) * 100 = 1.429
        assertEquals("1.429", text(c, R.id.etFena));
        assertEquals(RED, bg(c, R.id.et1));
        assertEquals(PLAIN, bg(c, R.id.et0));
    }

    @Test
    public void ganzoni() {
        AbsCalc c = open(R.string.calcGanzoniTitle);
        // Position 3 on both haemoglobin unit spinners is g/dl, the unit the formula works in, so
        // neither value is converted.
        select(c, R.id.currentHemoglobinUnit, 3);
        select(c, R.id.targetHemoglobinUnit, 3);
        type(c, R.id.etMass, "70");
        type(c, R.id.currentHemoglobin, "10");
        type(c, R.id.targetHemoglobin, "15");
        // g/dl: 70 * (15 - 10) * 2.4 + 500 = 1340 mg
        assertEquals("1,340", text(c, R.id.result));
        assertEquals(View.GONE, visibility(c, R.id.under35kgText));
    }

    @Test
    public void ganzoniUnder35kgAndUnits() {
        AbsCalc c = open(R.string.calcGanzoniTitle);
        select(c, R.id.targetHemoglobinUnit, 3);
        type(c, R.id.targetHemoglobin, "15");
        // The mass is typed before the current unit and value are set, so the final result depends
        // on the calculator recomputing once the last field is filled.
        type(c, R.id.etMass, "30");
        select(c, R.id.currentHemoglobinUnit, 3);
        type(c, R.id.currentHemoglobin, "10");
        // under 35 kg the store is 15 mg/kg: 30 * 5 * 2.4 + 15 * 30 = 810
        assertEquals("810", text(c, R.id.result));
        assertEquals(View.VISIBLE, visibility(c, R.id.under35kgText));
        type(c, R.id.etMass, "70");
        // Position 1 reads the current value in mmol/l: 6.2 * 1.61 = 9.982 g/dl.
        select(c, R.id.currentHemoglobinUnit, 1);
        type(c, R.id.currentHemoglobin, "6.2");
        // 6.2 mmol/l = 9.982 g/dl: 70 * (15 - 9.982) * 2.4 + 500 = 1343.024
        assertEquals("1,343.024", text(c, R.id.result));
        // 1001 is over the 1000 limit, so the target keeps 15.
        type(c, R.id.targetHemoglobin, "1001");
        assertEquals("15", text(c, R.id.targetHemoglobin));
        assertEquals(c.getString(R.string.limit_is_1000), toast());
        // Position 0 on both spinners is umol/l: 600 * 0.00161 = 0.966 and 700 * 0.00161 = 1.127,
        // a gap of 0.161 g/dl, and 70 * 0.161 * 2.4 = 27.048.
        select(c, R.id.currentHemoglobinUnit, 0);
        select(c, R.id.targetHemoglobinUnit, 0);
        type(c, R.id.currentHemoglobin, "600");
        type(c, R.id.targetHemoglobin, "700");
        // umol/l * 0.00161 = g/dl: 70 * (1.127 - 0.966) * 2.4 + 500 = 527.048
        assertEquals("527.048", text(c, R.id.result));
    }

    @Test
    public void gfr() {
        AbsCalc c = open(R.string.calcGfrTitle);
        // Sex and race are left as opened, so the first result carries the white-woman factor
        // 0.742.
        type(c, R.id.etAge, "60");
        type(c, R.id.etCreatinine, "1");
        // MDRD, white woman: 186.3 * 1^-1.154 * 60^-0.203 * 0.742 = 81.142 * 0.742 = 60.208: 60-90, red
        assertEquals("60.208", text(c, R.id.etResult));
        assertEquals(RED, bg(c, R.id.et1));
        select(c, R.id.sSex, 1);
        // Race position 2 applies the 1.212 factor to the same 81.142 base.
        select(c, R.id.sRace, 2);
        // black man: 81.142 * 1.212 = 98.345: from 90 up, green
        assertEquals("98.345", text(c, R.id.etResult));
        assertEquals(GREEN, bg(c, R.id.et0));
        assertEquals(PLAIN, bg(c, R.id.et1));
        // Race goes back to position 0 so that the 6-variable result below has no race factor.
        select(c, R.id.sRace, 0);
        // Method 1 needs nitrogen and albumin as well, so the result is checked only after both
        // are typed.
        select(c, R.id.sMethod, 1);
        type(c, R.id.etNitrogen, "20");
        type(c, R.id.etAlbumin, "4");
        // 6-variable MDRD, white man: 170 * 1^-0.999 * 60^-0.176 * 20^-0.17 * 4^0.318 = 77.228
        assertEquals("77.228", text(c, R.id.etResult));
    }

    @Test
    public void gfrSchwartzAndCockcroftGault() {
        AbsCalc c = open(R.string.calcGfrTitle);
        // Method 2 hides the age row and shows height, because Schwartz uses height instead of
        // age.
        select(c, R.id.sMethod, 2);
        assertEquals(View.GONE, visibility(c, R.id.trAge));
        assertEquals(View.VISIBLE, visibility(c, R.id.trHeight));
        type(c, R.id.etHeight, "110");
        type(c, R.id.etCreatinine, "0.5");
        // Schwartz: 0.55 * 110 / 0.5 = 121
        assertEquals("121", text(c, R.id.etResult));
        // The creatinine of 0.5 typed for Schwartz is still in its field, which halves the
        // Cockcroft-Gault denominator: 72 * 0.5 = 36.
        select(c, R.id.sMethod, 3);
        assertEquals(View.VISIBLE, visibility(c, R.id.trWeight));
        select(c, R.id.sSex, 1);
        type(c, R.id.etAge, "40");
        type(c, R.id.etWeight, "72");
        // Cockcroft-Gault, man: (140 - 40) * 72 / (72 * 0.5) = 200
        assertEquals("200", text(c, R.id.etResult));
    }

    @Test
    public void glucose() {
        AbsCalc c = open(R.string.calcGlucoseTitle);
        // The input unit stays at position 0 (mmol/l), and position 1 on the output spinner gives
        // mg/dl.
        select(c, R.id.sUnit2, 1);
        type(c, R.id.etIn, "5.5");
        // 5.5 mmol/l * 18 = 99 mg/dl
        assertEquals("99", text(c, R.id.etOut));
    }

    @Test
    public void glucoseMgDlToMmol() {
        AbsCalc c = open(R.string.calcGlucoseTitle);
        type(c, R.id.etIn, "90");
        // same unit on both sides: unchanged
        assertEquals("90", text(c, R.id.etOut));
        // Changing the input unit recomputes from the 90 already typed, without typing it again.
        select(c, R.id.sUnit, 1);
        // 90 mg/dl / 18 = 5 mmol/l
        assertEquals("5", text(c, R.id.etOut));
    }

    @Test
    public void glycemic() {
        AbsCalc c = open(R.string.calcGlycemicTitle);
        // The carbohydrate unit is left at grams, so the amount enters the formula unchanged.
        type(c, R.id.carbohydrates, "30");
        type(c, R.id.glycemicIndex, "50");
        // grams preset: 30 * 50 / 100 = 15
        assertEquals("15", text(c, R.id.result));
    }

    @Test
    public void glycemicMassUnits() {
        AbsCalc c = open(R.string.calcGlycemicTitle);
        type(c, R.id.glycemicIndex, "60");
        // Position 3 is kg, and the amount typed after choosing it is scaled by 1000.
        select(c, R.id.carbohydratesUnit, 3);
        type(c, R.id.carbohydrates, "0.05");
        // 0.05 kg = 50 g: 50 * 60 / 100 = 30
        assertEquals("30", text(c, R.id.result));
        // Position 1 is mg, so 500 is divided by 1000.
        select(c, R.id.carbohydratesUnit, 1);
        type(c, R.id.carbohydrates, "500");
        // 500 mg = 0.5 g: 0.5 * 60 / 100 = 0.3
        assertEquals("0.3", text(c, R.id.result));
    }

    @Test
    public void hcg() {
        AbsCalc c = open(R.string.HCGCalcTitle);
        type(c, R.id.hCG1, "1000");
        type(c, R.id.hCG2, "4000");
        type(c, R.id.difference, "48");
        // doubling time 48 / log2(4) = 24 h; 24 h: 2^1 - 1 = 100 %, 48 h: 2^2 - 1 = 300 %
        assertEquals("24.00", text(c, R.id.doubling));
        assertEquals("100.00", text(c, R.id.increase1));
        assertEquals("300.00", text(c, R.id.increase2));
    }

    @Test
    public void hcgDaysAndRefusedValues() {
        AbsCalc c = open(R.string.HCGCalcTitle);
        // Position 1 on both time spinners is days: the 2-day difference becomes 48 h before
        // dividing, and the 24 h doubling time goes back to days.
        select(c, R.id.difference_unit, 1);
        select(c, R.id.doubling_unit, 1);
        type(c, R.id.hCG1, "1000");
        type(c, R.id.hCG2, "4000");
        type(c, R.id.difference, "2");
        // 2 days = 48 h; doubling 24 h = 1 day; the increases stay per 24 and 48 h
        assertEquals("1.00", text(c, R.id.doubling));
        assertEquals("100.00", text(c, R.id.increase1));
        // Equal values give a ratio of 1 and log2 1 = 0, so there is no doubling time; the
        // calculator shows a toast and empties the increase.
        type(c, R.id.hCG2, "1000");
        assertEquals(c.getString(R.string.same_values), toast());
        assertEquals("", text(c, R.id.increase1));
        // A first value of 0 is refused with its own toast, and the doubling field is emptied.
        type(c, R.id.hCG1, "0");
        assertEquals(c.getString(R.string.negative_values_error), toast());
        assertEquals("", text(c, R.id.doubling));
    }

    @Test
    public void homa() {
        AbsCalc c = open(R.string.homaCalcTitle);
        type(c, R.id.insuline, "10");
        type(c, R.id.glucose, "5");
        // HOMA-IR 10 * 5 / 22.5 = 2.22; QUICKI 1 / (log 10 + log 90) = 1 / 2.954 = 0.34: both normal
        assertEquals("2.22", text(c, R.id.etResult));
        assertEquals("0.34", text(c, R.id.etResultQuicki));
        assertEquals(GREEN, bg(c, R.id.ho0));
        assertEquals(GREEN, bg(c, R.id.qu0));
        assertEquals(GREEN, bg(c, R.id.et0));
    }

    @Test
    public void homaMgDlAndZeroInputs() {
        AbsCalc c = open(R.string.homaCalcTitle);
        // Position 1 reads glucose in mg/dl, so HOMA-IR divides by 18 first: 90 / 18 = 5.
        select(c, R.id.sUnit, 1);
        type(c, R.id.insuline, "20");
        type(c, R.id.glucose, "90");
        // 90 mg/dl = 5 mmol/l: HOMA-IR 100 / 22.5 = 4.44 (> 4); QUICKI 1 / (1.301 + 1.954) = 0.31
        assertEquals("4.44", text(c, R.id.etResult));
        assertEquals("0.31", text(c, R.id.etResultQuicki));
        assertEquals(RED, bg(c, R.id.ho2));
        assertEquals(RED, bg(c, R.id.qu2));
        assertEquals(RED, bg(c, R.id.et2));
        // Zero glucose is refused with a toast, and the HOMA-IR result is emptied rather than left
        // at its last value.
        type(c, R.id.glucose, "0");
        assertEquals(c.getString(R.string.glucoseCannotBeZero), toast());
        assertEquals("", text(c, R.id.etResult));
        type(c, R.id.glucose, "90");
        // Zero insulin is refused with its own message.
        type(c, R.id.insuline, "0");
        assertEquals(c.getString(R.string.InsulineCannotBeZero), toast());
    }

    @Test
    public void idealBodyMass() {
        AbsCalc c = open(R.string.calcIdealBodyMassTitle);
        // Method and sex stay as opened: Broca with the 0.85 female factor, 170 - 100 = 70.
        type(c, R.id.etHeight, "170");
        // Broca, woman: (170 - 100) * 0.85 = 59.5
        assertEquals("59.5", text(c, R.id.etResult));
        select(c, R.id.sSex, 1);
        // man: 70 * 0.9 = 63
        assertEquals("63", text(c, R.id.etResult));
    }

    @Test
    public void idealBodyMassMethods() {
        AbsCalc c = open(R.string.calcIdealBodyMassTitle);
        // Method 1 picks its subtraction by height band.
        select(c, R.id.sMethod, 1);
        type(c, R.id.etHeight, "150");
        // Broca-Brugsch only from 155 cm
        assertEquals("", text(c, R.id.etResult));
        type(c, R.id.etHeight, "170");
        // 165-175 cm: 170 - 105 = 65
        assertEquals("65", text(c, R.id.etResult));
        // Method 12 works in inches: 170 / 2.54 = 66.929, which is 6.929 over 60.
        select(c, R.id.sMethod, 12);
        select(c, R.id.sSex, 1);
        // Devine, man: 50 + 2.3 * (170 / 2.54 - 60) = 50 + 2.3 * 6.9291 = 65.937
        assertEquals("65.937", text(c, R.id.etResult));
        // Method 13 also needs weight and age, so the weight row appears.
        select(c, R.id.sMethod, 13);
        assertEquals(View.VISIBLE, visibility(c, R.id.etWeightRow));
        select(c, R.id.sSex, 0);
        type(c, R.id.etWeight, "70");
        type(c, R.id.etAge, "40");
        // Halls, woman: BMI 70 / 1.7^2 = 24.2215; (0.4 * 24.2215 + 0.03 * 40 + 11) * 2.89 = 63.26
        assertEquals("63.26", text(c, R.id.etResult));
    }

    @Test
    public void incidenceOfDiseases() {
        AbsCalc c = open(R.string.IncidenceOfDiseasesTitle);
        type(c, R.id.new_cases_morbidity, "3");
        type(c, R.id.population_morbidity, "250");
        // 3 / 250 * 100 = 1.2 %
        assertEquals("1.2" + c.getString(R.string.percent), text(c, R.id.etResultMorbidity));
    }

    @Test
    public void incidenceOfDiseasesPairsAndZero() {
        AbsCalc c = open(R.string.IncidenceOfDiseasesTitle);
        type(c, R.id.death_cases_death_rate, "5");
        type(c, R.id.population_death_rate, "1000");
        // each pair fills only its own result: 5 / 1000 * 100 = 0.5 %
        assertEquals("0.5" + c.getString(R.string.percent), text(c, R.id.et_result_death_rate));
        // The mortality pair has no values typed, so its result stays empty.
        assertEquals("", text(c, R.id.et_result_mortality));
        type(c, R.id.population_death_rate, "0");
        // A population of 0 empties the death rate result instead of dividing by zero.
        assertEquals("", text(c, R.id.et_result_death_rate));
    }

    @Test
    public void inr() {
        AbsCalc c = open(R.string.calcInrTitle);
        type(c, R.id.protrombineTime, "24");
        type(c, R.id.controlProtrombineTime, "12");
        type(c, R.id.isi, "1.2");
        // (24 / 12)^1.2 = 2.297; without drugs the range is 0.8-1.2: too high
        assertEquals("2.297", text(c, R.id.etResult));
        // The drugs spinner stays at position 0, which judges the result against the 0.8-1.2
        // range.
        assertEquals(View.VISIBLE, visibility(c, R.id.notOkText));
        assertEquals(c.getString(R.string.inrTooHigh), text(c, R.id.notOkText));
    }

    @Test
    public void inrTherapyRanges() {
        AbsCalc c = open(R.string.calcInrTitle);
        type(c, R.id.protrombineTime, "24");
        type(c, R.id.controlProtrombineTime, "12");
        type(c, R.id.isi, "1.2");
        // Changing the drug judges the same 2.297 against a new range, with nothing typed again.
        select(c, R.id.drugsSpinner, 1);
        // anticoagulants 2-3: 2.297 is in range
        assertEquals(View.VISIBLE, visibility(c, R.id.itsOkText));
        // Only one of the two verdict texts is visible at a time.
        assertEquals(View.GONE, visibility(c, R.id.notOkText));
        select(c, R.id.drugsSpinner, 2);
        // thrombosis risk 2.5-3.5: too low
        assertEquals(View.GONE, visibility(c, R.id.itsOkText));
        // notOkText serves both directions, and its text changes to the too-low message.
        assertEquals(c.getString(R.string.inrTooLow), text(c, R.id.notOkText));
    }
}
