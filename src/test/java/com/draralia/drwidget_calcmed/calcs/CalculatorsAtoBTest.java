/*
 * Robolectric tests that drive the calculator screens from ABI to body surface as a user would.
 * Each test opens one calculator by its title, types into its fields or picks spinner positions,
 * then checks the shown text, toasts, visibility and which drawable resource each result row's
 * background came from. The package-level helpers bg, click and visibility look views up by id
 * inside the fragment's root view, and the second test class imports them statically. Expected
 * numbers are traced in comments beside each assertion, so a change to a formula, rounding or band
 * edge means updating both the number and its trace.
 */
package com.draralia.drwidget_calcmed.calcs;

import static com.draralia.drwidget_calcmed.CalcTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Color;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.draralia.drwidget_calcmed.CalcActivity;
import com.draralia.drwidget_calcmed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Calculators Abi to BodySurface, opened from the calculator list and fed through their fields. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsAtoBTest {

    /** Resource the view's background was loaded from. */
    static int bg(Fragment f, int id) {
        // Robolectric's drawable shadow records the resource id a background was inflated from, so
        // tests compare drawable ids such as GREEN, RED and PLAIN rather than pixel colours.
        return shadowOf(f.requireView().findViewById(id).getBackground()).getCreatedFromResId();
    }

    static void click(Fragment f, int id) {
        // idle from the support helpers runs straight after each click, so work triggered by the
        // click gets a chance to run before the caller asserts; pickDate in the other class keeps
        // the same order.
        f.requireView().findViewById(id).performClick();
        idle();
    }

    static int visibility(Fragment f, int id) {
        // Returns the raw int, which tests compare directly against View.VISIBLE or View.GONE.
        return f.requireView().findViewById(id).getVisibility();
    }

    @Test
    public void abi() {
        // The returned AbsCalc is the fragment used for every later lookup in the test.
        AbsCalc c = open(R.string.calcAbiTitle);
        type(c, R.id.footPressure, "120");
        type(c, R.id.armPressure, "130");
        // 120 / 130 = 0.9231: 0.9..1 row, acceptable, green
        assertEquals("0.923", text(c, R.id.abi));
        // The simple mode has a single foot and arm pressure, so the left-side result mirrors the
        // main one.
        assertEquals("0.923", text(c, R.id.abiLeft));
        assertEquals(GREEN, bg(c, R.id.et3));
        // Only the matching band is coloured; the next row, et2, stays PLAIN, which checks that
        // the choice of band is exclusive.
        assertEquals(PLAIN, bg(c, R.id.et2));
    }

    @Test
    public void abiBandsArmZeroAdvancedModeAndLimit() {
        AbsCalc c = open(R.string.calcAbiTitle);
        type(c, R.id.footPressure, "60");
        type(c, R.id.armPressure, "130");
        // 60 / 130 = 0.4615: below 0.5, red
        assertEquals("0.462", text(c, R.id.abi));
        // et0 is the lowest band row, so 0.4615 lands there rather than in et1.
        assertEquals(RED, bg(c, R.id.et0));
        type(c, R.id.armPressure, "0");
        // A zero arm pressure is expected to show 0, not an infinite or NaN ratio.
        assertEquals("0", text(c, R.id.abi));
        type(c, R.id.footPressure, "1001");
        // 1001 is over the 1000 limit: the field keeps its earlier 60 and a toast names the limit,
        // so the refused text never reaches the calculation.
        assertEquals("60", text(c, R.id.footPressure));
        assertEquals(c.getString(R.string.limit_is_1000), ShadowToast.getTextOfLatestToast());

        click(c, R.id.advancedAbiButton);
        // Switching to the advanced mode is expected to clear the simple foot pressure.
        assertEquals("", text(c, R.id.footPressure));
        type(c, R.id.leftFootPressure, "110");
        type(c, R.id.leftLegPressure, "125");
        type(c, R.id.leftArmPressure, "130");
        type(c, R.id.rightArmPressure, "140");
        // All five pressures are entered before checking. The left side has both a foot and a leg
        // pressure, and the right side has only a foot pressure.
        type(c, R.id.rightFootPressure, "150");
        // higher arm 140; left max(110, 125) / 140 = 0.8929, right 150 / 140 = 1.0714
        assertEquals("0.893", text(c, R.id.abiLeft));
        assertEquals("1.071", text(c, R.id.abiRight));
        // each side colours half of its own row: left 0.8..0.9 red, right 1..1.16 normal
        assertEquals(R.drawable.rect_text_edit_left_red, bg(c, R.id.et2));
        // The advanced rows use the half-row drawables rather than the GREEN and RED ids of the
        // simple mode.
        assertEquals(R.drawable.rect_text_edit_right_green, bg(c, R.id.et4));

        click(c, R.id.cbShort);
        // the launcher shortcut carries this calculator's own short label
        ShortcutInfo pinned = c.requireContext().getSystemService(ShortcutManager.class).getDynamicShortcuts().get(0);
        assertEquals("ABI", pinned.getShortLabel().toString());
    }

    @Test
    public void acidAlcaline() {
        AbsCalc c = open(R.string.calcAcidAlcalineTitle);
        type(c, R.id.sodiumConcentration, "140");
        type(c, R.id.clConcentration, "104");
        type(c, R.id.hco3Concentration, "24");
        type(c, R.id.ph, "7.4");
        type(c, R.id.co2, "40");
        // AG = 140 - (104 + 24) = 12; AG - 12 + HCO3 = 24; all in range
        assertEquals("12", text(c, R.id.anionGap));
        // With a gap of exactly 12, the corrected value equals the HCO3 of 24 itself, so no
        // disorder is reported.
        assertEquals("24", text(c, R.id.anionGapWithHCO3));
        assertEquals(View.VISIBLE, visibility(c, R.id.itsOkText));
        // GONE, not INVISIBLE: the hidden disorder line takes no layout space.
        assertEquals(View.GONE, visibility(c, R.id.badHco2));
    }

    @Test
    public void acidAlcalineDisorders() {
        AbsCalc c = open(R.string.calcAcidAlcalineTitle);
        type(c, R.id.sodiumConcentration, "140");
        type(c, R.id.clConcentration, "110");
        type(c, R.id.hco3Concentration, "15");
        type(c, R.id.ph, "7.2");
        type(c, R.id.co2, "40");
        // AG = 140 - 125 = 15 (> 12); AG - 12 + 15 = 18 (< 23); pH < 7.35, HCO3 < 22, pCO2 normal:
        // acute metabolic acidosis with and without an anion gap
        assertEquals("15", text(c, R.id.anionGap));
        assertEquals("18", text(c, R.id.anionGapWithHCO3));
        // The message joins two string resources with one space; any other joining breaks this
        // exact-text comparison.
        assertEquals(c.getString(R.string.ostraKwasicaMetaboliczna) + " " + c.getString(R.string.withAndWithoutAnionGap),
                text(c, R.id.badHco2));
        assertEquals(View.GONE, visibility(c, R.id.itsOkText));

        // Sodium 140 is kept from the first case and only the changed fields are retyped, so each
        // case builds on the values the previous one left.
        type(c, R.id.clConcentration, "104");
        type(c, R.id.hco3Concentration, "24");
        type(c, R.id.ph, "7.5");
        type(c, R.id.co2, "30");
        // pH > 7.45 and pCO2 < 35 with normal HCO3: acute respiratory alkalosis
        assertEquals(c.getString(R.string.ostraZasadowicaOddechowa), text(c, R.id.badPh));
        // HCO3 24 is inside 22..26, so the HCO3 line hides while the finding goes to badPh.
        assertEquals(View.GONE, visibility(c, R.id.badHco2));

        // pH stays at 7.5 from the previous case. This gives a gap of 140 - (98 + 32) = 10.
        type(c, R.id.clConcentration, "98");
        type(c, R.id.hco3Concentration, "32");
        type(c, R.id.co2, "48");
        // HCO3 > 26 with pH > 7.45 and pCO2 raised in answer: compensated metabolic alkalosis
        assertEquals(c.getString(R.string.przewleklaZasadowicaMetabolicznaZKompensacja), text(c, R.id.badPaco));

        type(c, R.id.sodiumConcentration, "70");
        // sodium below 80 is refused with a warning
        assertEquals(View.VISIBLE, visibility(c, R.id.badNaWarning));
        // The refused sodium also empties the gap rather than leaving the earlier 10.
        assertEquals("", text(c, R.id.anionGap));
    }

    @Test
    public void anionGap() {
        AbsCalc c = open(R.string.calcAnionGapTitle);
        type(c, R.id.sodiumConcentration, "140");
        type(c, R.id.clConcentration, "104");
        type(c, R.id.hco3Concentration, "24");
        // 140 - (104 + 24) = 12: normal 8..17 row
        assertEquals("12", text(c, R.id.anionGap));
        // et1 is the 8..17 row; 12 falls inside it, so only that row turns green.
        assertEquals(GREEN, bg(c, R.id.et1));
    }

    @Test
    public void anionGapBoundaryAndWarning() {
        AbsCalc c = open(R.string.calcAnionGapTitle);
        type(c, R.id.sodiumConcentration, "140");
        type(c, R.id.clConcentration, "100");
        type(c, R.id.hco3Concentration, "23");
        // 140 - 123 = 17 falls in the upper row
        assertEquals("17", text(c, R.id.anionGap));
        assertEquals(RED, bg(c, R.id.et2));
        // 17 is not painted in the normal row, so the upper edge of that band is exclusive.
        assertEquals(PLAIN, bg(c, R.id.et1));
        type(c, R.id.clConcentration, "50");
        assertEquals(View.VISIBLE, visibility(c, R.id.badClWarning));
        // Chloride 50 raises a warning and blanks the gap, just as low sodium does in the
        // acid-base calculator.
        assertEquals("", text(c, R.id.anionGap));
        type(c, R.id.clConcentration, "100");
        type(c, R.id.sodiumConcentration, ".");
        // the field refuses a leading point and keeps 140; the gap is worked out again
        assertEquals("17", text(c, R.id.anionGap));
        type(c, R.id.hco3Concentration, "");
        // no gap, and the row of the last gap is plain again
        assertEquals("", text(c, R.id.anionGap));
        // et2 was red for the gap of 17; emptying HCO3 must reset it to PLAIN, not leave the old
        // colour.
        assertEquals(PLAIN, bg(c, R.id.et2));
    }

    @Test
    public void asdas() {
        AbsCalc c = open(R.string.calcASDASActivityTitle);
        // Spinner positions are zero-based; for the first three questions, position 5 scores 5.
        select(c, R.id.AsdasA1, 5);
        select(c, R.id.AsdasA2, 5);
        select(c, R.id.AsdasA3, 5);
        // question 4 scores its position - 1
        select(c, R.id.AsdasA4, 5);
        type(c, R.id.etCrp, "10");
        type(c, R.id.etOb, "16");
        // CRP: 5*0.12 + 5*0.07 + 5*0.11 + 4*0.06 + 0.58*ln(11) = 1.74 + 1.3908 = 3.13 (2.11..3.51)
        assertEquals(c.getString(R.string.ResultCrp) + " 3,13", text(c, R.id.result_crp));
        // OB: 5*0.08 + 5*0.09 + 5*0.11 + 4*0.07 + 0.29*sqrt(16) = 1.68 + 1.16 = 2.84
        assertEquals(c.getString(R.string.ResultOb) + " 2,84", text(c, R.id.result_ob));
        // et2 is the row for 2.11..3.51.
        assertEquals(RED, bg(c, R.id.et2));
    }

    @Test
    public void asdasNeedsAllAnswersAndLowBand() {
        AbsCalc c = open(R.string.calcASDASActivityTitle);
        select(c, R.id.AsdasA1, 1);
        select(c, R.id.AsdasA2, 1);
        select(c, R.id.AsdasA3, 1);
        type(c, R.id.etCrp, "0.5");
        // With three of the four answers chosen, the CRP result stays empty, so each spinner must
        // have a selection before a score shows.
        assertEquals("", text(c, R.id.result_crp));
        // Position 1 on question 4 scores 0 by the position - 1 rule.
        select(c, R.id.AsdasA4, 1);
        // 0.12 + 0.07 + 0.11 + 0 + 0.58*ln(1.5) = 0.30 + 0.2352 = 0.54: below 1.31, green
        assertEquals(c.getString(R.string.ResultCrp) + " 0,54", text(c, R.id.result_crp));
        assertEquals(GREEN, bg(c, R.id.et0));
    }

    @Test
    public void ava() {
        AbsCalc c = open(R.string.avaCalcTitle);
        View lvot = c.requireView().findViewById(R.id.lvot);
        lvot.requestFocus();
        // CSA comes from the LVOT diameter alone, so it is checked before the velocity-time
        // integrals are typed.
        type(c, R.id.lvot, "2");
        // CSA = 2^2 * 0.7854
        assertEquals("3.1416", text(c, R.id.etCsa));
        type(c, R.id.etVti1, "20");
        type(c, R.id.etVti2, "80");
        // continuity: 3.1416 * 20 / 80 = 0.7854: 0.7..0.9 row
        assertEquals("0.7854", text(c, R.id.etResult));
        assertEquals(R.drawable.rect_text_edit_left_red, bg(c, R.id.et2));
        // The index divides the same area by body surface, adding a second result without changing
        // etResult.
        type(c, R.id.etHeight, "170");
        type(c, R.id.etWeight, "70");
        // BSA = sqrt(170 * 70 / 3600) = sqrt(3.3056) = 1.8181; 0.7854 / 1.8181 = 0.4320
        assertEquals("0.4320", text(c, R.id.etResultIndex));
    }

    @Test
    public void avaOtherMethods() {
        AbsCalc c = open(R.string.avaCalcTitle);
        select(c, R.id.sMethod, 1);
        // Each method shows only its own inputs: Gorlin hides the LVOT row and shows heart rate.
        assertEquals(View.GONE, visibility(c, R.id.trLvot));
        assertEquals(View.VISIBLE, visibility(c, R.id.trHeartRate));
        type(c, R.id.etCardiacOutput, "5");
        type(c, R.id.etHeartRate, "70");
        type(c, R.id.etSystolicEjectionPeriod, "0.33");
        type(c, R.id.etMeanGradient, "25");
        // Gorlin: 5 * 1000 / (70 * 0.33 * 44.3 * sqrt(25)) = 5000 / 5116.65 = 0.9772
        assertEquals("0.9772", text(c, R.id.etResult));
        select(c, R.id.sMethod, 2);
        // Position 2 reuses the cardiac output of 5 already typed and only needs etPTPGradient on
        // top of it.
        type(c, R.id.etPTPGradient, "25");
        // Hakki: 5 / sqrt(25) = 1.0000: 0.9..1.1 row
        assertEquals("1.0000", text(c, R.id.etResult));
        // Here the band row is et1 with its left green half, where ava used et2.
        assertEquals(R.drawable.rect_text_edit_left_green, bg(c, R.id.et1));
    }

    /**
     * Pairs each spinner with the position at the same index. positions must be at least as long
     * as spinners, or the array index fails.
     */
    private static void answer(Fragment c, int[] spinners, int... positions) {
        for (int i = 0; i < spinners.length; i++) {
            select(c, spinners[i], positions[i]);
        }
    }

    /**
     * The six question spinners in screen order, in the form answer expects.
     */
    private static final int[] BASDAI = {R.id.BasdaiA1, R.id.BasdaiA2, R.id.BasdaiA3, R.id.BasdaiA4,
            R.id.BasdaiA5, R.id.BasdaiA6};

    @Test
    public void basdai() {
        AbsCalc c = open(R.string.calcBASDAIActivityTitle);
        // Answers 1 to 4 add directly; answer 5 and the shifted answer 6 are averaged and count as
        // the fifth item.
        answer(c, BASDAI, 2, 2, 2, 2, 2, 3);
        // (2 + 2 + 2 + 2 + (2 + (3 - 1)) / 2) / 5 = 10 / 5 = 2.0
        assertEquals(c.getString(R.string.ResultColon) + " 2.0", text(c, R.id.result_basdai));
    }

    @Test
    public void basdaiHighActivityFromFour() {
        AbsCalc c = open(R.string.calcBASDAIActivityTitle);
        answer(c, BASDAI, 4, 4, 4, 4, 6, 3);
        // (16 + (6 + 2) / 2) / 5 = 4.0, the lower bound of high activity
        TextView result = c.requireView().findViewById(R.id.result_basdai);
        assertEquals(c.getString(R.string.ResultColon) + " 4.0 (" + c.getString(R.string.HighActivity) + ")",
                result.getText().toString());
        // At 4.0 the text gains the HighActivity label in brackets, and the text colour, not a
        // background, turns Color.RED.
        assertEquals(Color.RED, result.getCurrentTextColor());
    }

    /**
     * Ten question spinners, A1 to A10, in screen order.
     */
    private static final int[] BERLIN = {R.id.A1, R.id.A2, R.id.A3, R.id.A4, R.id.A5, R.id.A6, R.id.A7,
            R.id.A8, R.id.A9, R.id.A10};

    @Test
    public void berlinQuestionnaire() {
        AbsCalc c = open(R.string.calcBerlinQuestionnaireTitle);
        type(c, R.id.beMass, "70");
        type(c, R.id.beHeight, "175");
        // category 1: snoring (1) + loud (1) + often (1) + bothers (1) + apnoea (2) >= 2;
        // category 2: tired (1) + tired awake (1) >= 2; category 3: no hypertension, BMI <= 30
        answer(c, BERLIN, 1, 2, 1, 1, 1, 1, 1, 2, 1, 2);
        // The result appears only after this button click, not while fields change.
        click(c, R.id.showResultCrohns);
        // 70 / 1.75^2 = 22.86
        assertEquals(c.getString(R.string.your_bmi) + " 22.86 (" + c.getString(R.string.normalMass) + ")",
                text(c, R.id.result_berlin));
        // Two or more positive categories mean high risk: the frame turns red and high_risk gets
        // its red drawable.
        assertEquals(R.drawable.rectangle_frame_red, bg(c, R.id.rectangle_result));
        assertEquals(R.drawable.rect_text_edit_red_berlin, bg(c, R.id.high_risk));
    }

    @Test
    public void berlinLowRiskAndMissingAnswers() {
        AbsCalc c = open(R.string.calcBerlinQuestionnaireTitle);
        type(c, R.id.beMass, "70");
        // Answers 6 and 7 move from position 1 to 3, which is what leaves category 2 negative
        // here.
        answer(c, BERLIN, 1, 2, 1, 1, 1, 3, 3, 2, 1, 2);
        click(c, R.id.showResultCrohns);
        // no height: nothing computed
        assertEquals(c.getString(R.string.complete_all_fields), ShadowToast.getTextOfLatestToast());
        // Nothing is computed, so the result stays empty rather than showing a partial BMI.
        assertEquals("", text(c, R.id.result_berlin));
        type(c, R.id.beHeight, "175");
        click(c, R.id.showResultCrohns);
        // only category 1 is positive: low risk
        assertEquals(R.drawable.rectangle_frame_green, bg(c, R.id.rectangle_result));
        assertEquals(R.drawable.rect_text_edit_green_berlin, bg(c, R.id.low_risk));
    }

    @Test
    public void bmi() {
        AbsCalc c = open(R.string.calcBmiTitle);
        type(c, R.id.etMass, "80");
        type(c, R.id.etHeight, "180");
        // 80 / 1.8^2 = 24.6914: normal row
        assertEquals("24.691", text(c, R.id.etBmi));
        // et3 is the normal BMI row.
        assertEquals(GREEN, bg(c, R.id.et3));
    }

    @Test
    public void bmiBoundaryAndLimit() {
        AbsCalc c = open(R.string.calcBmiTitle);
        type(c, R.id.etMass, "81");
        type(c, R.id.etHeight, "180");
        // 81 / 3.24 = 25 opens the overweight row
        assertEquals("25", text(c, R.id.etBmi));
        assertEquals(RED, bg(c, R.id.et4));
        assertEquals(PLAIN, bg(c, R.id.et3));
        type(c, R.id.etMass, "501");
        // 501 is over the 500 limit: the field keeps 81 and the toast names that limit.
        assertEquals("81", text(c, R.id.etMass));
        assertEquals(c.getString(R.string.limit_is_500), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bodyMassAndHandOverToSolution() {
        // The activity is kept here because the test must later find the fragment that replaces
        // the body mass calculator.
        CalcActivity activity = startApp();
        AbsCalc c = openCalculator(activity, R.string.calcBodyMassTitle);
        type(c, R.id.mass_input, "70");
        type(c, R.id.dose_input, "2");
        // 70 kg * 2 per kg, same unit
        assertEquals("140", text(c, R.id.output));
        // Each unit change recomputes at once from the 70 and 2 already typed.
        select(c, R.id.dose_unit, 1);
        select(c, R.id.output_unit, 2);
        // 70 * 2 mg = 140 mg = 0.14 g
        assertEquals("0.14", text(c, R.id.output));
        select(c, R.id.output_unit, 1);
        type(c, R.id.dose_input, "15");
        // 70 * 15 mg = 1050 mg, shown with a thousands separator
        assertEquals("1,050", text(c, R.id.output));
        click(c, R.id.changeCalcBodyMassToSolution);
        // The hand-over carries both the number and its unit position, so the solution calculator
        // opens with 1050 and dose unit position 1.
        SolutionCalculator solution = current(activity, SolutionCalculator.class);
        assertEquals("1050", text(solution, R.id.dose));
        Spinner doseUnit = solution.requireView().findViewById(R.id.dose_unit);
        assertEquals(1, doseUnit.getSelectedItemPosition());
        // Substance position 1 is chosen so that substance and dose share one unit before the
        // volume is worked out.
        select(solution, R.id.substance_unit, 1);
        type(solution, R.id.substance, "1000");
        type(solution, R.id.capacity, "100");
        // 1000 mg in 100 ml = 10 mg/ml: 1050 mg in 105 ml
        assertEquals("105", text(solution, R.id.result));
    }

    @Test
    public void bodyMassWithoutFat() {
        AbsCalc c = open(R.string.calcLbmTitle);
        type(c, R.id.etWeight, "80");
        type(c, R.id.etBodyFat, "25");
        // Wielinski from fat %: fat 80 * 0.25 = 20 kg, LBM 60 kg, water 0.73 * 60 = 43.8 kg (54.75 %)
        assertEquals("60", text(c, R.id.etResult));
        assertEquals("43.8", text(c, R.id.etResultWater));
        assertEquals("54.75", text(c, R.id.etResultWaterPercent));
        assertEquals("20", text(c, R.id.etResultFat));
        // Fat percent echoes the typed 25 because this method takes it as input.
        assertEquals("25", text(c, R.id.etResultFatPercent));
    }

    @Test
    public void bodyMassWithoutFatHumeBySexAndSiri() {
        AbsCalc c = open(R.string.calcLbmTitle);
        // Position 3 is Hume, which needs height instead of body fat, so the two rows swap
        // visibility.
        select(c, R.id.sMethod, 3);
        assertEquals(View.VISIBLE, visibility(c, R.id.trHeight));
        assertEquals(View.GONE, visibility(c, R.id.trBodyFat));
        type(c, R.id.etWeight, "70");
        type(c, R.id.etHeight, "175");
        // Hume, woman: 0.29569 * 70 + 0.41813 * 175 - 43.2933 = 50.57775
        assertEquals("50.578", text(c, R.id.etResult));
        // Position 0 of sSex is woman; position 1 switches to the man coefficients and recomputes
        // at once.
        select(c, R.id.sSex, 1);
        // man: 0.3281 * 70 + 0.33929 * 175 - 29.5336 = 52.80915; fat 17.19085 kg = 24.5584 %
        assertEquals("52.809", text(c, R.id.etResult));
        assertEquals("17.191", text(c, R.id.etResultFat));
        assertEquals("24.558", text(c, R.id.etResultFatPercent));
        // Position 4 works from body density, keeping the weight of 70 from before.
        select(c, R.id.sMethod, 4);
        type(c, R.id.etDensity, "1.05");
        // Siri: 495 / 1.05 - 450 = 21.43 %; 70 * 21.43 % = 15.001 kg; LBM 54.999 kg
        assertEquals("21.43", text(c, R.id.etResultFatPercent));
        assertEquals("15.001", text(c, R.id.etResultFat));
        assertEquals("54.999", text(c, R.id.etResult));
    }

    @Test
    public void bodySurface() {
        AbsCalc c = open(R.string.calcBodySurfaceTitle);
        type(c, R.id.height_input, "180");
        type(c, R.id.mass_input, "80");
        // Mosteller: sqrt(180 * 80) / 60 = 120 / 60 = 2
        assertEquals("2", text(c, R.id.output));
    }

    @Test
    public void bodySurfaceModels() {
        AbsCalc c = open(R.string.calcBodySurfaceTitle);
        type(c, R.id.height_input, "180");
        type(c, R.id.mass_input, "80");
        // Only the formula changes; height and mass stay as typed.
        select(c, R.id.model, 6);
        // DuBois: 0.007184 * 180^0.725 * 80^0.425 = 1.9964
        assertEquals("1.996", text(c, R.id.output));
        select(c, R.id.model, 12);
        // Model 12 changes formula at 10 kg, so both sides of the edge are typed, and exactly 10
        // takes the upper formula.
        type(c, R.id.mass_input, "8");
        // Livingstone and Lee below 10 kg: 0.1037 * 8^0.6724 = 0.41977
        assertEquals("0.42", text(c, R.id.output));
        type(c, R.id.mass_input, "10");
        // from 10 kg: 0.1173 * 10^0.6466 = 0.51987
        assertEquals("0.52", text(c, R.id.output));
    }
}
