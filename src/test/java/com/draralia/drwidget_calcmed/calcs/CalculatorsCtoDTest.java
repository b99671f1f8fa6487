/*
 * Robolectric tests for the calculators from calcium correction to doses, written like the first
 * class and reusing its bg, click and visibility helpers. Each test opens a calculator by title
 * and feeds its fields and spinners. It then checks results, unit spinners that follow one
 * another, toasts for refused input and coloured rows. Local helpers read a spinner's selection,
 * pick a date through the real DatePickerDialog, fill a seven-day Crohn's diary and read a
 * ColorDrawable colour. That last helper serves the one calculator here whose rows are compared by
 * colour, not by drawable id.
 */
package com.draralia.drwidget_calcmed.calcs;

import static com.draralia.drwidget_calcmed.CalcTestSupport.*;
import static com.draralia.drwidget_calcmed.calcs.CalculatorsAtoBTest.bg;
import static com.draralia.drwidget_calcmed.calcs.CalculatorsAtoBTest.click;
import static com.draralia.drwidget_calcmed.calcs.CalculatorsAtoBTest.visibility;
import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.draralia.drwidget_calcmed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Calculators CalciumCorrection to Dose, opened from the calculator list and fed through their fields. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsCtoDTest {

    private static int selected(Fragment f, int spinnerId) {
        // The cast assumes the id belongs to a Spinner; any other view type throws
        // ClassCastException.
        return ((Spinner) f.requireView().findViewById(spinnerId)).getSelectedItemPosition();
    }

    @Test
    public void calciumCorrection() {
        // mmol/L and an albumin norm of 40 g/L are preset, so only two fields are typed.
        AbsCalc c = open(R.string.calcCalciumCorrectionTitle);
        type(c, R.id.serum_calcium, "2");
        type(c, R.id.albumin, "30");
        // mmol/L, norm 40 g/L preset: 2 + 0.02 * (40 - 30) = 2.20
        assertEquals("2.20", text(c, R.id.calcium_corrected));
    }

    @Test
    public void calciumCorrectionUnits() {
        AbsCalc c = open(R.string.calcCalciumCorrectionTitle);
        select(c, R.id.serum_calcium_unit, 0);
        // the result unit follows the calcium unit
        assertEquals(0, selected(c, R.id.calcium_corrected_unit));
        type(c, R.id.serum_calcium, "8");
        type(c, R.id.albumin, "30");
        // mg/dL: 8 + 0.08 * (40 - 30) = 8.80
        assertEquals("8.80", text(c, R.id.calcium_corrected));
        select(c, R.id.albumin_unit, 1);
        // Likewise, the albumin unit drives the norm unit.
        assertEquals(1, selected(c, R.id.albumin_norm_unit));
        type(c, R.id.albumin, "2.5");
        // The norm is retyped as 4 in g/dL. The trace still shows 40 because g/dL values are
        // multiplied by 10.
        type(c, R.id.albumin_norm, "4");
        // g/dL taken as g/L * 10: 8 + 0.08 * (40 - 25) = 9.20
        assertEquals("9.20", text(c, R.id.calcium_corrected));
    }

    @Test
    public void cerebral() {
        AbsCalc c = open(R.string.calcCerebralTitle);
        type(c, R.id.systolicBloodPressure, "120");
        type(c, R.id.diastolicBloodPressure, "80");
        // MAP = 80 + 0.3333 * (120 - 80) = 93.332
        assertEquals("93.332", text(c, R.id.map));
        type(c, R.id.intracranialPressure, "10");
        type(c, R.id.cerebrovascularResistance, "1.5");
        // CBF = (93.332 - 10) / 1.5 = 55.5547: normal 50..56 row
        assertEquals("55.555", text(c, R.id.cbf));
        // et1 is the 50..56 row.
        assertEquals(R.drawable.rect_text_edit_green, bg(c, R.id.et1));
    }

    @Test
    public void cerebralHighRowAndMissingPressure() {
        AbsCalc c = open(R.string.calcCerebralTitle);
        type(c, R.id.systolicBloodPressure, "120");
        type(c, R.id.diastolicBloodPressure, "80");
        type(c, R.id.intracranialPressure, "10");
        type(c, R.id.cerebrovascularResistance, "1.4");
        // 83.332 / 1.4 = 59.5229: 56 and above, red
        assertEquals("59.523", text(c, R.id.cbf));
        assertEquals(R.drawable.rect_text_edit_red, bg(c, R.id.et0));
        // 56 and above goes to et0, and et1 falls back to PLAIN.
        assertEquals(PLAIN, bg(c, R.id.et1));
        type(c, R.id.intracranialPressure, "");
        assertEquals("", text(c, R.id.cbf));
        // Clearing ICP empties CBF but leaves MAP, which depends only on the two blood pressures.
        assertEquals("93.332", text(c, R.id.map));
    }

    @Test
    public void childDose() {
        AbsCalc c = open(R.string.calcChildDoseTitle);
        type(c, R.id.etDose, "500");
        // Method position 0 is Cowling, taking age in years.
        type(c, R.id.etAge, "6");
        // Cowling: 500 * (6 + 1) / 24 = 145.8333
        assertEquals("145.833", text(c, R.id.etResult));
    }

    @Test
    public void childDoseMethods() {
        AbsCalc c = open(R.string.calcChildDoseTitle);
        type(c, R.id.etDose, "500");
        type(c, R.id.etAge, "6");
        select(c, R.id.sMethod, 1);
        // Young: 500 * 6 / (6 + 12) = 166.6667
        assertEquals("166.667", text(c, R.id.etResult));
        select(c, R.id.sMethod, 2);
        // Fried takes months up to 12; switching clears the age
        assertEquals("", text(c, R.id.etAge));
        type(c, R.id.etAge, "13");
        // 13 months is refused with the limit toast.
        assertEquals(c.getString(R.string.limit_is_12), toast());
        type(c, R.id.etAge, "12");
        // 500 * 12 / 150
        assertEquals("40", text(c, R.id.etResult));
        select(c, R.id.sMethod, 3);
        // Method 3 hides the age row; Clark works from weight, and from surface once height is
        // typed too.
        assertEquals(View.GONE, visibility(c, R.id.trAge));
        type(c, R.id.etWeight, "35");
        // Clark by weight: 500 * 35 / 70
        assertEquals("250", text(c, R.id.etResult));
        type(c, R.id.etHeight, "144");
        // Weight is retyped as 25 so that with height 144 the surface comes out at exactly 1.
        type(c, R.id.etWeight, "25");
        // Clark by surface: sqrt(144 * 25) / 60 = 1 m2; 500 * 1 / 1.8 = 277.7778
        assertEquals("277.778", text(c, R.id.etResult));
    }

    /**
     * Opens the picker by clicking dateDay, sets the date on the latest dialog and confirms it.
     * month is zero-based as in DatePickerDialog, so 0 is January.
     */
    private static void pickDate(Fragment c, int year, int month, int day) {
        click(c, R.id.dateDay);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        // The date only reaches the dialog's listener through the positive button; updateDate
        // alone does not report it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        com.draralia.drwidget_calcmed.CalcTestSupport.idle();
    }

    @Test
    public void childbirth() {
        AbsCalc c = open(R.string.calcChildbirthTitle);
        type(c, R.id.periodLength, "28");
        // Here the cycle is typed before the date and the next test reverses the order, so both
        // orders must yield a result.
        pickDate(c, 2024, 0, 10);
        // Naegele: 2024-01-10 + 7 days - 3 months + 1 year
        assertEquals("2024-10-17", text(c, R.id.etResult));
        type(c, R.id.periodLength, "31");
        // a 31-day cycle moves it 3 days later
        assertEquals("2024-10-20", text(c, R.id.etResult));
    }

    @Test
    public void childbirthShortCycleAndFertilizationDate() {
        AbsCalc c = open(R.string.calcChildbirthTitle);
        pickDate(c, 2024, 0, 10);
        type(c, R.id.periodLength, "15");
        assertEquals(c.getString(R.string.periodLengthShouldBe20days), toast());
        // 15 is under the 20-day minimum, so a toast appears and the result stays empty even with
        // a date already picked.
        assertEquals("", text(c, R.id.etResult));
        select(c, R.id.sMethod, 1);
        assertEquals(View.GONE, visibility(c, R.id.trPeriodLength));
        // Method 1 counts from fertilization and hides the cycle row. 2024-01-24 is 14 days after
        // the period start of the first test, which gives the same due date.
        pickDate(c, 2024, 0, 24);
        // fertilization 2024-01-24 - 7 days - 3 months + 1 year
        assertEquals("2024-10-17", text(c, R.id.etResult));
    }

    @Test
    public void corticosteroids() {
        AbsCalc c = open(R.string.calcCorticosteroidsTitle);
        // Both sides start in mg, so the ratio 25 / 5 = 5 applies unscaled.
        type(c, R.id.input, "10");
        // prednisone 5 mg = cortisone acetate 25 mg: 10 mg * 5
        assertEquals("50", text(c, R.id.output));
    }

    @Test
    public void corticosteroidsOtherDrugAndUnit() {
        AbsCalc c = open(R.string.calcCorticosteroidsTitle);
        type(c, R.id.input, "10");
        // Changing only the output drug keeps the typed 10.
        select(c, R.id.output_main_unit, 8);
        // prednisone 5 mg = dexamethasone 0.75 mg: 10 * 0.15
        assertEquals("1.5", text(c, R.id.output));
        select(c, R.id.output_unit, 0);
        // 1.5 mg = 1500 ug
        assertEquals("1,500", text(c, R.id.output));
        // The unit goes back to position 1 before the drugs change, so 1.2 is again in mg.
        select(c, R.id.output_unit, 1);
        select(c, R.id.main_unit, 4);
        select(c, R.id.output_main_unit, 7);
        type(c, R.id.input, "8");
        // triamcinolone 4 mg = betamethasone 0.6 mg: 8 * 0.15
        assertEquals("1.2", text(c, R.id.output));
    }

    @Test
    public void cpm() {
        AbsCalc c = open(R.string.calcCpmTitle);
        type(c, R.id.etMass, "70");
        type(c, R.id.etHeight, "180");
        // The defaults are woman, Mifflin, moderate activity 1.6 and kcal, so three inputs are
        // enough.
        type(c, R.id.etAge, "30");
        // Mifflin, woman: 10 * 70 + 6.25 * 180 - 5 * 30 - 161 = 1514 kcal; moderate activity * 1.6
        assertEquals("2,422.4", text(c, R.id.etResult));
    }

    @Test
    public void cpmSexMethodActivityAndUnit() {
        AbsCalc c = open(R.string.calcCpmTitle);
        type(c, R.id.etMass, "70");
        type(c, R.id.etHeight, "180");
        type(c, R.id.etAge, "30");
        select(c, R.id.sSex, 1);
        // man: 1675 + 5 = 1680 kcal * 1.6
        assertEquals("2,688", text(c, R.id.etResult));
        select(c, R.id.activitySpinner, 0);
        // no activity: 1680 * 1.2
        assertEquals("2,016", text(c, R.id.etResult));
        select(c, R.id.output_unit, 1);
        // 2016 kcal * 4.184 kJ
        assertEquals("8,434.944", text(c, R.id.etResult));
        // kcal is restored before switching method, so the next expected value is in kcal.
        select(c, R.id.output_unit, 0);
        select(c, R.id.sMethod, 1);
        // Harris-Benedict, man: 66.5 + 13.75 * 70 + 5.003 * 180 - 6.755 * 30 = 1726.89; * 1.2
        assertEquals("2,072.268", text(c, R.id.etResult));
    }

    /**
     * One row per day: the stool count field, the pain spinner and the well-being spinner, in the
     * order fillCrohnsDiary uses them.
     */
    private static final int[][] CROHNS_DAYS = {
            {R.id.LiquidStoolsDay1, R.id.sStomachPainDay1, R.id.sGeneralWellBeingDay1},
            {R.id.LiquidStoolsDay2, R.id.sStomachPainDay2, R.id.sGeneralWellBeingDay2},
            {R.id.LiquidStoolsDay3, R.id.sStomachPainDay3, R.id.sGeneralWellBeingDay3},
            {R.id.LiquidStoolsDay4, R.id.sStomachPainDay4, R.id.sGeneralWellBeingDay4},
            {R.id.LiquidStoolsDay5, R.id.sStomachPainDay5, R.id.sGeneralWellBeingDay5},
            {R.id.LiquidStoolsDay6, R.id.sStomachPainDay6, R.id.sGeneralWellBeingDay6},
            {R.id.LiquidStoolsDay7, R.id.sStomachPainDay7, R.id.sGeneralWellBeingDay7}};

    /** Each day: 1 liquid stool, mild pain (1 point), fairly well (1 point). */
    private static void fillCrohnsDiary(Fragment c) {
        // Over seven days this adds 7 stools, 7 pain points and 7 well-being points before the
        // weights in the traces.
        for (int[] day : CROHNS_DAYS) {
            type(c, day[0], "1");
            select(c, day[1], 2);
            select(c, day[2], 2);
        }
    }

    @Test
    public void crohnsDiseaseActivity() {
        AbsCalc c = open(R.string.calcCrohnsDiseaseActivityTitle);
        // sSex position 2 is man and position 1 is woman; position 3 of the abdominal mass spinner
        // is the definite mass.
        select(c, R.id.sSex, 2);
        type(c, R.id.beMass, "88.4");
        type(c, R.id.beHeight, "200");
        type(c, R.id.beHematocrit, "47");
        select(c, R.id.sAbdominalMass, 3);
        select(c, R.id.sAntiDiarrheaDrugUse, 1);
        ((CheckBox) c.requireView().findViewById(R.id.cArthritis)).setChecked(true);
        fillCrohnsDiary(c);
        // The score appears only after the click, in the result_berlin view.
        click(c, R.id.showResultCrohns);
        // man: hematocrit (47 - 47) * 6 = 0; standard weight 2.0^2 * 22.1 = 88.4, weight 0;
        // definite mass 50 + antidiarrhoeal 30 + arthritis 20 + stools 7 * 2 = 14
        // + pain 7 * 1 * 5 = 35 + well-being 7 * 1 * 7 = 49 = 198: 150..219 row
        assertEquals("198.0", text(c, R.id.result_berlin));
        assertEquals(R.drawable.rect_text_edit_red, bg(c, R.id.et1));
    }

    @Test
    public void crohnsWomanAndMissingFields() {
        AbsCalc c = open(R.string.calcCrohnsDiseaseActivityTitle);
        select(c, R.id.sSex, 1);
        select(c, R.id.sAbdominalMass, 1);
        select(c, R.id.sAntiDiarrheaDrugUse, 2);
        fillCrohnsDiary(c);
        click(c, R.id.showResultCrohns);
        assertEquals(c.getString(R.string.complete_all_fields), toast());
        // Without mass, height and hematocrit, the click shows the complete-all-fields toast and
        // no score.
        assertEquals("", text(c, R.id.result_berlin));
        type(c, R.id.beMass, "83.2");
        type(c, R.id.beHeight, "200");
        // 83.2 and 200 match the woman's standard weight exactly, so the weight term is 0.
        type(c, R.id.beHematocrit, "32");
        click(c, R.id.showResultCrohns);
        // woman: hematocrit (42 - 32) * 6 = 60; standard weight 4 * 20.8 = 83.2, weight 0;
        // 60 + 14 + 35 + 49 = 158
        assertEquals("158.0", text(c, R.id.result_berlin));
    }

    private static int colorOf(Fragment f, int id) {
        // The cast assumes the row background is a plain ColorDrawable.
        return ((ColorDrawable) f.requireView().findViewById(id).getBackground()).getColor();
    }

    @Test
    public void das28() {
        AbsCalc c = open(R.string.calcDas28Title);
        type(c, R.id.painfulJoints, "4");
        type(c, R.id.swollenJoints, "4");
        type(c, R.id.ob, "20");
        type(c, R.id.vas, "50");
        // 0.56 * 2 + 0.28 * 2 + 0.7 * ln(20) + 0.014 * 50 = 1.12 + 0.56 + 2.097 + 0.7 = 4.477: 3.2..5.1
        assertEquals("4.477", text(c, R.id.DAS28));
        // 4.477 lies in 3.2..5.1, row et2, painted with the mark_current_bad colour.
        assertEquals(ContextCompat.getColor(c.requireContext(), R.color.mark_current_bad), colorOf(c, R.id.et2));
    }

    @Test
    public void das28Crp() {
        AbsCalc c = open(R.string.calcDas28Title);
        click(c, R.id.crpDasButton);
        // The CRP mode hides the OB row and adds the constant 0.96 to the score.
        assertEquals(View.GONE, visibility(c, R.id.obRow));
        type(c, R.id.painfulJoints, "1");
        type(c, R.id.swollenJoints, "0");
        type(c, R.id.crp, "1");
        type(c, R.id.vas, "10");
        // 0.56 * 1 + 0 + 0.36 * ln(2) + 0.014 * 10 + 0.96 = 0.56 + 0.2495 + 0.14 + 0.96 = 1.9095: remission
        assertEquals("1.91", text(c, R.id.DAS28));
        assertEquals(ContextCompat.getColor(c.requireContext(), R.color.mark_current_ok), colorOf(c, R.id.et0));
    }

    @Test
    public void dialysis() {
        AbsCalc c = open(R.string.calcDialysisTitle);
        type(c, R.id.predialysisBun, "60");
        type(c, R.id.postdialysisBun, "18");
        // URR = (1 - 18 / 60) * 100
        assertEquals("70", text(c, R.id.urr));
        type(c, R.id.ultrafiltrate, "3");
        type(c, R.id.weight, "70");
        // Kt/V = -ln(0.3 - 0.03) + (4 - 3.5 * 0.3) * 3 / 70 = 1.3093 + 2.95 * 0.0429 = 1.4359
        assertEquals("1.436", text(c, R.id.ktv));
    }

    @Test
    public void dialysisUnits() {
        AbsCalc c = open(R.string.calcDialysisTitle);
        select(c, R.id.predialysisBunUnit, 0);
        type(c, R.id.predialysisBun, "20");
        // Only the pre-dialysis unit is switched, so 20 becomes 56 while 14 is used as typed.
        type(c, R.id.postdialysisBun, "14");
        // 20 mmol/L * 2.8 = 56 mg/dL; 14 / 56 = 0.25
        assertEquals("75", text(c, R.id.urr));
    }

    @Test
    public void dose() {
        AbsCalc c = open(R.string.calcDosesTitle);
        type(c, R.id.doses, "2");
        type(c, R.id.prescription_time, "30");
        // 2 a day for 30 days
        assertEquals("60.00", text(c, R.id.res_doses));
        type(c, R.id.doses_in_one_packaging, "20");
        // Packagings are doses over doses per pack: 60 / 20 = 3.00, shown with two decimals.
        assertEquals("3.00", text(c, R.id.res_packagings));
    }

    @Test
    public void doseUnitsAndEmptyPackage() {
        AbsCalc c = open(R.string.calcDosesTitle);
        select(c, R.id.doses_unit, 1);
        // Position 1 is per week and position 2 is months, with a month counted as 30 days in the
        // trace.
        select(c, R.id.prescription_time_unit, 2);
        type(c, R.id.doses, "2");
        type(c, R.id.prescription_time, "3");
        // 2 a week = 0.28571 a day; 3 months = 90 days; 25.7139 doses
        assertEquals("25.71", text(c, R.id.res_doses));
        type(c, R.id.doses_in_one_packaging, "10");
        assertEquals("2.57", text(c, R.id.res_packagings));
        type(c, R.id.doses_in_one_packaging, "0");
        assertEquals(c.getString(R.string.negative_doses_error), toast());
        // A pack size of 0 is refused with a toast, and the packaging result is emptied instead of
        // holding a division by zero.
        assertEquals("", text(c, R.id.res_packagings));
    }
}
