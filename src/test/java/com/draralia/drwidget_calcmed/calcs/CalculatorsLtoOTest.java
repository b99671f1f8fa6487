/*
 * Robolectric tests for the calculators from Ldl to Osmolality: each opens a calculator by its
 * title, sets spinners and field values through the shared support helpers, then checks the result
 * text, coloured band rows, warning visibility and refusal toasts. Two local helpers add to the
 * shared ones. coloured compares a row background with a named colour resource, for calculators
 * that mark rows with several shades instead of one green or red. opioidText rebuilds the
 * multi-line text the opioid rotation calculator writes, so a whole result can be compared at
 * once. Steps within a test build on each other, and later assertions rely on values typed earlier
 * still being in their fields.
 */
package com.draralia.drwidget_calcmed.calcs;

import static com.draralia.drwidget_calcmed.CalcTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.draralia.drwidget_calcmed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Calculators Ldl to Osmolality, opened from the calculator list and fed through their fields. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsLtoOTest {

    /** True when the view's background is the colour resource colorRes. */
    private static boolean coloured(Fragment f, int id, int colorRes) {
        // The cast assumes the row background is a ColorDrawable; any other drawable makes the
        // test fail with ClassCastException instead of returning false.
        ColorDrawable d = (ColorDrawable) f.requireView().findViewById(id).getBackground();
        // Resolved ARGB ints are compared, so the check matches the colour value rather than the
        // resource id.
        return d.getColor() == ContextCompat.getColor(f.requireContext(), colorRes);
    }

    @Test
    public void ldl() {
        AbsCalc c = open(R.string.calcLdlTitle);
        type(c, R.id.etChol, "200");
        type(c, R.id.etHdl, "50");
        type(c, R.id.etTg, "150");
        // Friedewald: 200 - 50 - 150 / 5 = 120: 100-130 row
        assertEquals("120", text(c, R.id.etLdl));
        // Each band has its own colour resource, and 120 takes the nearly-ok shade.
        assertTrue(coloured(c, R.id.et1, R.color.mark_current_nearly_ok));
        // Rows that do not match hold a transparent ColorDrawable, which coloured can still read.
        assertTrue(coloured(c, R.id.et0, android.R.color.transparent));
    }

    @Test
    public void ldlBandEdgesAndLimit() {
        AbsCalc c = open(R.string.calcLdlTitle);
        type(c, R.id.etChol, "200");
        type(c, R.id.etHdl, "50");
        type(c, R.id.etTg, "100");
        // 200 - 50 - 20 = 130: the 130-160 row, not 100-130
        assertEquals("130", text(c, R.id.etLdl));
        assertTrue(coloured(c, R.id.et2, R.color.mark_current_not_so_bad));
        assertTrue(coloured(c, R.id.et1, android.R.color.transparent));
        type(c, R.id.etChol, "261");
        // 261 - 50 - 20 = 191: the top row
        assertTrue(coloured(c, R.id.et4, R.color.mark_current_very_bad));
        // 201 is over the 200 limit, so the HDL field goes back to 50.
        type(c, R.id.etHdl, "201");
        assertEquals("50", text(c, R.id.etHdl));
        assertEquals(c.getString(R.string.limit_is_200), toast());
    }

    @Test
    public void lungCapacity() {
        AbsCalc c = open(R.string.calcLungCapacityTitle);
        type(c, R.id.irv, "3");
        type(c, R.id.tv, "0.5");
        type(c, R.id.erv, "1.2");
        type(c, R.id.rv, "1.2");
        // litres: IC = 3 + 0.5, VC = IC + 1.2, TLC = VC + 1.2, FRC = 1.2 + 1.2
        assertEquals("3.5", text(c, R.id.ic));
        assertEquals("4.7", text(c, R.id.vc));
        assertEquals("5.9", text(c, R.id.tlc));
        // FRC adds only ERV and RV, so it does not depend on IRV or TV.
        assertEquals("2.4", text(c, R.id.frc));
    }

    @Test
    public void lungCapacityMillilitresAndMissingInput() {
        AbsCalc c = open(R.string.calcLungCapacityTitle);
        // Position 0 on a unit spinner is millilitres; tv_unit converts an input and tlc_unit an
        // output, each on its own.
        select(c, R.id.tv_unit, 0);
        select(c, R.id.tlc_unit, 0);
        type(c, R.id.irv, "3");
        type(c, R.id.tv, "500");
        type(c, R.id.erv, "1.2");
        type(c, R.id.rv, "1.2");
        // 500 ml = 0.5 l; TLC in ml: 5900
        assertEquals("3.5", text(c, R.id.ic));
        // 5.9 l * 1000 = 5900, while IC, VC and FRC stay in litres.
        assertEquals("5900", text(c, R.id.tlc));
        // Clearing RV empties only the results built on it.
        type(c, R.id.rv, "");
        // without RV: no TLC and no FRC, VC stays
        assertEquals("", text(c, R.id.tlc));
        assertEquals("", text(c, R.id.frc));
        assertEquals("4.7", text(c, R.id.vc));
    }

    @Test
    public void maddrey() {
        AbsCalc c = open(R.string.calcMaddreyTitle);
        type(c, R.id.bilirubin, "5");
        type(c, R.id.sec, "20");
        type(c, R.id.okSec, "12");
        // 4.6 * (20 - 12) + 5 = 41.8 (> 32): warning
        assertEquals("41.8", text(c, R.id.df));
        assertEquals(View.VISIBLE, visibility(c, R.id.tooBigDfWarning));
        assertEquals(c.getString(R.string.tooBigDf), text(c, R.id.tooBigDfWarning));
    }

    @Test
    public void maddreyUnitsAndControlTime() {
        AbsCalc c = open(R.string.calcMaddreyTitle);
        // Position 2 is umol/l, divided by 17.1 to get mg/dl.
        select(c, R.id.bilirubinUnit, 2);
        type(c, R.id.bilirubin, "171");
        type(c, R.id.sec, "15");
        type(c, R.id.okSec, "13");
        // 171 umol/l / 17.1 = 10 mg/dl: 4.6 * 2 + 10 = 19.2, no warning
        assertEquals("19.2", text(c, R.id.df));
        assertEquals(View.GONE, visibility(c, R.id.tooBigDfWarning));
        // Position 1 is mg/l: 100 / 10 = 10 mg/dl, the same as before, so the score does not
        // change.
        select(c, R.id.bilirubinUnit, 1);
        type(c, R.id.bilirubin, "100");
        // 100 mg/l = 10 mg/dl
        assertEquals("19.2", text(c, R.id.df));
        // The result is cleared, and the message appears in the warning view rather than as a
        // toast.
        type(c, R.id.okSec, "11");
        // a control time under 12 s is refused with a message
        assertEquals("", text(c, R.id.df));
        assertEquals(c.getString(R.string.goodProtrombineTime), text(c, R.id.tooBigDfWarning));
        // 17 is above the accepted range, so the field keeps 11 and a toast shows the same message
        // as the low case.
        type(c, R.id.okSec, "17");
        assertEquals("11", text(c, R.id.okSec));
        assertEquals(c.getString(R.string.goodProtrombineTime), toast());
    }

    @Test
    public void magentaIndicator() {
        AbsCalc c = open(R.string.magentaIndicatorCalcTitle);
        // permanent teeth, full method preset, all scores 0
        assertEquals("0.0", text(c, R.id.etResult));
        select(c, R.id.zabGora1wew, 2);
        select(c, R.id.zabDol1, 3);
        // (2 + 3) / 32 teeth = 0.15625: the 0-2 row, green
        assertEquals("0.15625", text(c, R.id.etResult));
        assertEquals(GREEN, bg(c, R.id.et0));
    }

    @Test
    public void magentaIndicatorSimplifiedAndMilkTeeth() {
        AbsCalc c = open(R.string.magentaIndicatorCalcTitle);
        // Technology 1 is the simplified method, which divides by 6 teeth.
        select(c, R.id.sTechnology, 1);
        // Each upper tooth has two spinners (wew and zew) and each lower tooth one, so these nine
        // spinners cover six teeth: 27 / 6.
        for (int id : new int[]{R.id.zabGora1wew, R.id.zabGora1zew, R.id.zabGora4wew, R.id.zabGora4zew,
                R.id.zabGora6wew, R.id.zabGora6zew, R.id.zabDol1p, R.id.zabDol4p, R.id.zabDol6p}) {
            select(c, id, 3);
        }
        // simplified, permanent: teeth 1, 4, 6 up and 1p, 4p, 6p down: 9 * 3 / 6 = 4.5: last row, red
        assertEquals("4.5", text(c, R.id.etResult));
        assertEquals(RED, bg(c, R.id.et2));
        assertEquals(PLAIN, bg(c, R.id.et0));
        // Tooth type 0 is milk teeth, and the spinners of permanent-only teeth are hidden.
        select(c, R.id.sToothType, 0);
        assertEquals(View.GONE, visibility(c, R.id.zabGora6wew));
        // The earlier selections stay in place; zabGora1wew, zabGora1zew and zabDol1p still count
        // on milk teeth, and with the new zabDol3p that makes 4 * 3 = 12.
        select(c, R.id.zabDol3p, 3);
        // milk: teeth 1, 3, 5 up and 1p, 3p, 5p down: (3 + 3 + 3 + 3) / 6 = 2: the 2-4 row
        assertEquals("2.0", text(c, R.id.etResult));
        assertEquals(GREEN, bg(c, R.id.et1));
    }

    @Test
    public void map() {
        AbsCalc c = open(R.string.calcMapTitle);
        type(c, R.id.etDp, "80");
        type(c, R.id.etSp, "120");
        type(c, R.id.etPp, "40");
        // (2 * 80 + 120) / 3 = 93.333; 80 + 40 / 3 = 93.333
        assertEquals("93.333", text(c, R.id.etMap1));
        assertEquals("93.333", text(c, R.id.etMap2));
        // Only DP changes, and PP keeps 40 rather than following SP - DP, so the two formulas no
        // longer agree.
        type(c, R.id.etDp, "90");
        // DP feeds both: (180 + 120) / 3 = 100; 90 + 13.333 = 103.333
        assertEquals("100", text(c, R.id.etMap1));
        assertEquals("103.333", text(c, R.id.etMap2));
    }

    @Test
    public void meld() {
        AbsCalc c = open(R.string.calcMeldTitle);
        type(c, R.id.creatinine, "2");
        type(c, R.id.bilirubin, "4");
        type(c, R.id.inr, "2");
        // 3.78 ln 4 + 11.2 ln 2 + 9.57 ln 2 + 6.43 = 5.240 + 7.763 + 6.633 + 6.43 = 26.067 (> 25)
        assertEquals("26.067", text(c, R.id.meld));
        // A score above 25 shows the transplantation note.
        assertEquals(View.VISIBLE, visibility(c, R.id.transplantationText));
    }

    @Test
    public void meldValuesBelowOne() {
        AbsCalc c = open(R.string.calcMeldTitle);
        // Each input below 1 is raised to 1, so none of the logarithms can be negative.
        type(c, R.id.creatinine, "0.5");
        type(c, R.id.bilirubin, "0.5");
        type(c, R.id.inr, "0.5");
        // values under 1 count as 1: every ln is 0, leaving 6.43
        assertEquals("6.43", text(c, R.id.meld));
        assertEquals(View.GONE, visibility(c, R.id.transplantationText));
    }

    @Test
    public void natriumCorrection() {
        AbsCalc c = open(R.string.calcNatriumCorrectionTitle);
        type(c, R.id.serum_natrium, "130");
        type(c, R.id.glucose, "16.8");
        // 130 + 2 * (16.8 - 5.6) / 5.6 = 134
        assertEquals("134.00", text(c, R.id.natrium_corrected));
    }

    @Test
    public void natriumCorrectionGlucoseMgDl() {
        AbsCalc c = open(R.string.calcNatriumCorrectionTitle);
        // The sodium unit spinner is disabled, which leaves glucose as the only input with a unit
        // choice.
        assertFalse(c.requireView().findViewById(R.id.serum_natrium_unit).isEnabled());
        // Position 0 on the glucose unit spinner is mg/dl.
        select(c, R.id.glucose_unit, 0);
        type(c, R.id.serum_natrium, "130");
        type(c, R.id.glucose, "306.3");
        // 306.3 mg/dl / 18.018 = 17.0 mmol/l: 130 + 2 * 11.4 / 5.6 = 134.07
        assertEquals("134.07", text(c, R.id.natrium_corrected));
        type(c, R.id.glucose, "500");
        // 500 / 18.018 = 27.75 mmol/l, not rounded to 28: 130 + 2 * 22.15 / 5.6 = 137.91
        assertEquals("137.91", text(c, R.id.natrium_corrected));
    }

    @Test
    public void oeder() {
        AbsCalc c = open(R.string.calcOederTitle);
        // Sex is left as opened, so the female rows apply.
        type(c, R.id.etMass, "60");
        type(c, R.id.etHeight, "170");
        // 165-175 cm: 60 / (170 - 105) * 100 = 92.31: woman, 87.54-96.58 row, normal
        assertEquals("92.31", text(c, R.id.etResult));
        assertEquals(GREEN, bg(c, R.id.et2));
    }

    @Test
    public void oederManAndRefusals() {
        AbsCalc c = open(R.string.calcOederTitle);
        select(c, R.id.sSex, 1);
        // Choosing male swaps the row labels to the male texts before any value is typed.
        assertEquals(c.getString(R.string.oederPoorM), text(c, R.id.u0));
        type(c, R.id.etMass, "70");
        type(c, R.id.etHeight, "170");
        // man: 70 / 65 * 100 = 107.69: 106.14-110.52 row, outside the normal band, red
        assertEquals("107.69", text(c, R.id.etResult));
        assertEquals(RED, bg(c, R.id.et3));
        assertEquals(PLAIN, bg(c, R.id.et2));
        // 154 cm is under 155: the result empties, and the message goes to wrongHeightText rather
        // than a toast.
        type(c, R.id.etHeight, "154");
        assertEquals("", text(c, R.id.etResult));
        assertEquals(c.getString(R.string.cannotCountHeightUnder155), text(c, R.id.wrongHeightText));
        // 186 cm gives the other message in the same view.
        type(c, R.id.etHeight, "186");
        assertEquals(c.getString(R.string.CannotCountHeightAbove185), text(c, R.id.wrongHeightText));
        type(c, R.id.etHeight, "170");
        // A mass of 0 shows its own text and empties the result.
        type(c, R.id.etMass, "0");
        assertEquals(View.VISIBLE, visibility(c, R.id.weightCannotBeZeroText));
        assertEquals("", text(c, R.id.etResult));
    }

    /** The result text as the calculator joins it, for amounts in mg and no reduction. */
    private static String opioidText(Fragment c, String amount, int fromRes, String morphine, int toRes,
                                     String result) {
        // Sections are split by blank lines; the amounts are passed as strings so that ranges such
        // as "20 - 40" fit in the same text.
        return c.getString(R.string.initial_value) + "\n" + amount + " mg " + c.getString(fromRes) + "\n\n"
                + c.getString(R.string.morphine_value) + "\n" + morphine + " mg\n\n"
                + c.getString(R.string.initial_value_conversion) + "\n" + c.getString(toRes) + ":\n"
                + result + " mg";
    }

    @Test
    public void opioidRotation() {
        AbsCalc c = open(R.string.opioidRotationCalcTitle);
        // From position 5 (oral morphine) to position 7 (oxycodone), and periodicity 2 counts the
        // dose three times a day.
        select(c, R.id.sConversionFrom, 5);
        select(c, R.id.sConversionTo, 7);
        select(c, R.id.sPeriodicity, 2);
        type(c, R.id.etAmount, "30");
        // oral morphine 3 x 30 = 90 mg a day; oxycodone 90 / 1.8 = 50 mg
        assertEquals(opioidText(c, "90", R.string.morfina_doustna_variant_from, "90",
                R.string.oksykodon_chlorowodorek_variant_to, "50"), text(c, R.id.result));
    }

    @Test
    public void opioidRotationRangeMaxDoseAndReduction() {
        AbsCalc c = open(R.string.opioidRotationCalcTitle);
        // From position 9 (tramadol) to position 1 (dihydrocodeine); periodicity stays as opened,
        // so 200 counts once.
        select(c, R.id.sConversionFrom, 9);
        select(c, R.id.sConversionTo, 1);
        type(c, R.id.etAmount, "200");
        // tramadol 200 mg * 0.1-0.2 = 20-40 mg morphine; dihydrocodeine * 10 = 200-400 mg (> 240)
        assertEquals(opioidText(c, "200", R.string.tramadol_doustnie_krople_variant_from, "20 - 40",
                R.string.dihydrokodeina_variant_to, "200 - 400"), text(c, R.id.result));
        assertEquals(View.VISIBLE, visibility(c, R.id.max_dose_exceed));
        // Reduction 5 is 50 %; the reduced line is added at the end of the text, and the
        // maximum-dose warning follows the reduced range.
        select(c, R.id.sDoseReduction, 5);
        // 50 % less: 100-200 mg, under the 240 mg limit
        assertTrue(text(c, R.id.result).endsWith(c.getString(R.string.reduced_dose) + " 50%:\n100 - 200 mg"));
        assertEquals(View.GONE, visibility(c, R.id.max_dose_exceed));
    }

    @Test
    public void opioidRotationToMethadone() {
        AbsCalc c = open(R.string.opioidRotationCalcTitle);
        select(c, R.id.sConversionFrom, 5);
        // Position 4 is methadone, whose ratio depends on the band the morphine amount falls in.
        select(c, R.id.sConversionTo, 4);
        type(c, R.id.etAmount, "200");
        // 200 mg oral morphine (100-300 mg band, 6:1): 200 / 6 = 33.333 mg methadone
        assertEquals(opioidText(c, "200", R.string.morfina_doustna_variant_from, "200",
                R.string.metadon_variant_to, "33.333"), text(c, R.id.result));
        type(c, R.id.etAmount, "50");
        // under 100 mg (4:1): 50 / 4 = 12.5 mg
        assertTrue(text(c, R.id.result).endsWith(":\n12.5 mg"));
        select(c, R.id.sConversionFrom, 9);
        type(c, R.id.etAmount, "400");
        // the band follows the morphine amount: tramadol 400 mg = 40-80 mg morphine (4:1), 10-20 mg
        assertTrue(text(c, R.id.result).endsWith(":\n10 - 20 mg"));
    }

    @Test
    public void osmolality() {
        AbsCalc c = open(R.string.calcOsmolalityTitle);
        type(c, R.id.sodiumInBlood, "140");
        type(c, R.id.glucoseInBlood, "90");
        type(c, R.id.nitrogenInUrine, "14");
        // mg/dl preset: effective 2 * 140 + 90 / 18 = 285; total + 14 / 2.8 = 290: normal
        assertEquals("285", text(c, R.id.osmEff));
        assertEquals("290", text(c, R.id.osm));
        // 290 is inside the normal band.
        assertEquals(View.VISIBLE, visibility(c, R.id.itsOkText));
    }

    @Test
    public void osmolalityUnitsAndBands() {
        AbsCalc c = open(R.string.calcOsmolalityTitle);
        // Position 1 is mmol/l: 5 * 18 = 90 mg/dl, and 90 / 18 gives the 5 used in the effective
        // sum.
        select(c, R.id.glucoseUnit, 1);
        type(c, R.id.sodiumInBlood, "140");
        type(c, R.id.glucoseInBlood, "5");
        // 5 mmol/l = 90 mg/dl: 285; no nitrogen, no total and no verdict
        assertEquals("285", text(c, R.id.osmEff));
        assertEquals("", text(c, R.id.osm));
        assertEquals(View.GONE, visibility(c, R.id.itsOkText));
        type(c, R.id.nitrogenInUrine, "70");
        // 285 + 70 / 2.8 = 310
        assertEquals(c.getString(R.string.tooHighOsmolality), text(c, R.id.notOkText));
        type(c, R.id.sodiumInBlood, "130");
        type(c, R.id.nitrogenInUrine, "14");
        // 260 + 5 + 5 = 270
        assertEquals("270", text(c, R.id.osm));
        assertEquals(c.getString(R.string.tooLowOsmolality), text(c, R.id.notOkText));
        // Position 1 reads urea nitrogen in mmol/l, multiplied by 2.8 to get mg/dl.
        select(c, R.id.nitrogenUnit, 1);
        // Sodium goes back to 140, and nitrogen is typed again after the unit change so that it is
        // read in the new unit.
        type(c, R.id.sodiumInBlood, "140");
        type(c, R.id.nitrogenInUrine, "10");
        // urea nitrogen 10 mmol/l = 28 mg/dl: 285 + 28 / 2.8 = 295, normal
        assertEquals("295", text(c, R.id.osm));
        assertEquals(View.VISIBLE, visibility(c, R.id.itsOkText));
    }
}
