/*
 * Drives each calculator from Qt to Ymca through its own screen under Robolectric. Each test opens
 * a calculator by its title string, picks spinner positions and types field text through the
 * shared helpers, then checks the shown result, which row's background is painted, a view's
 * visibility or the toast text. The tests share no state; the urea test builds its own activity
 * controller so it can recreate the screen. Input limits are probed by typing one value past the
 * bound and asserting the toast, and often also that the field keeps the text it held before.
 */
package com.draralia.drwidget_calcmed.calcs;

import static com.draralia.drwidget_calcmed.CalcTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.draralia.drwidget_calcmed.CalcActivity;
import com.draralia.drwidget_calcmed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Calculators Qt to Ymca, opened from the calculator list and fed through their fields. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsQtoYTest {

    /**
     * The method spinner is left untouched here, so its default position is the Bazett formula the
     * first assertion expects.
     */
    @Test
    public void qt() {
        AbsCalc c = open(R.string.calcQtTitle);
        type(c, R.id.etQt, "400");
        type(c, R.id.etIn2, "640");
        // Bazett: 400 / sqrt(0.640 s) = 400 / 0.8 = 500 ms
        assertEquals("500", text(c, R.id.etResult));
        // RR given in seconds is turned into the result's milliseconds: 0.64 s = 640 ms
        select(c, R.id.in2_unit, 1);
        // The field is retyped after the unit change so it holds a value in the new unit; the
        // unchanged 500 shows that the seconds-to-milliseconds step cancels out exactly.
        type(c, R.id.etIn2, "0.64");
        assertEquals("500", text(c, R.id.etResult));
    }

    @Test
    public void qtHodgesZeroRrAndLimit() {
        AbsCalc c = open(R.string.calcQtTitle);
        // Position 1 of the method spinner is the Hodges formula checked below.
        select(c, R.id.sMethod, 1);
        type(c, R.id.etQt, "400");
        type(c, R.id.etIn2, "800");
        // Hodges: HR 60 / 0.8 = 75; 400 + 1.75 x (75 - 60) = 426.25
        assertEquals("426.25", text(c, R.id.etResult));
        // An RR of 0 would make the heart rate 60 / 0, yet the result shows the plain string 0 and
        // not an error or infinity.
        type(c, R.id.etIn2, "0");
        assertEquals("0", text(c, R.id.etResult));
        // 5001 is one past the 5000 limit named by the toast string; the field falls back to its
        // previous text 0 instead of keeping the rejected input.
        type(c, R.id.etIn2, "5001");
        assertEquals("0", text(c, R.id.etIn2));
        assertEquals(c.getString(R.string.limit_is_5000), toast());
    }

    @Test
    public void roma() {
        // The method spinner stays at its default, the premenopausal formula used in the worked
        // numbers.
        AbsCalc c = open(R.string.romaCalcTitle);
        type(c, R.id.etHe4, "50");
        type(c, R.id.etCA125, "35");
        // premenopausal: PI = -12 + 2.383 x ln 50 + 0.061 x ln 35 = -12 + 9.3224 + 0.2169 = -2.4608;
        // e^PI / (1 + e^PI) = 0.0854 / 1.0854 = 7.87 % < 11.4: low risk
        assertEquals("7.9", text(c, R.id.etResult));
        // et0 is the low-risk row and et1 the high-risk row, as the postmenopausal test confirms;
        // only the row matching the result gets a colour, the other stays PLAIN.
        assertEquals(GREEN, bg(c, R.id.et0));
        assertEquals(PLAIN, bg(c, R.id.et1));
    }

    @Test
    public void romaPostmenopauseHighRiskAndLimit() {
        AbsCalc c = open(R.string.romaCalcTitle);
        // The range label changes as soon as the method is switched, before any value is typed.
        select(c, R.id.sMethod, 1);
        assertEquals(c.getString(R.string.range0_post), text(c, R.id.range0));
        type(c, R.id.etHe4, "100");
        type(c, R.id.etCA125, "100");
        // PI = -8.085 + 1.04 x 4.6052 + 0.7312 x 4.6052 = 0.0717; e^PI / (1 + e^PI) = 51.8 % >= 29.9
        assertEquals("51.8", text(c, R.id.etResult));
        assertEquals(RED, bg(c, R.id.et1));
        assertEquals(PLAIN, bg(c, R.id.et0));
        // 3848 is one past the 3847 limit; HE4 keeps its previous 100 and the result is not
        // rebuilt from the rejected value.
        type(c, R.id.etHe4, "3848");
        assertEquals("100", text(c, R.id.etHe4));
        assertEquals(c.getString(R.string.limit_is_3847), toast());
    }

    @Test
    public void rts() {
        AbsCalc c = open(R.string.calcRtsTitle);
        // Each field takes a raw measure that is mapped to a 0-4 code before weighting, per the
        // worked numbers.
        type(c, R.id.consciousnes, "15");
        type(c, R.id.pressure, "120");
        type(c, R.id.breathsFreq, "20");
        // GCS 13-15: 4, SBP > 89: 4, RR 10-29: 4; 0.9368 x 4 + 0.7326 x 4 + 0.2908 x 4 = 7.8408
        assertEquals("7.841", text(c, R.id.rts));
        // A result well above 4 shows the reassuring text and hides the trauma-centre text; the
        // next test covers the side below 4.
        assertEquals(View.VISIBLE, visibility(c, R.id.itsOkText));
        assertEquals(View.GONE, visibility(c, R.id.traumaCenterText));
    }

    @Test
    public void rtsBandsTraumaCentreAndLimit() {
        AbsCalc c = open(R.string.calcRtsTitle);
        type(c, R.id.consciousnes, "15");
        type(c, R.id.pressure, "120");
        type(c, R.id.breathsFreq, "30");
        // RR > 29: 3; 7.8408 - 0.2908 = 7.55
        assertEquals("7.55", text(c, R.id.rts));
        // Each field is retyped into a lower band one at a time; only the state after all three
        // edits is asserted.
        type(c, R.id.consciousnes, "8");
        type(c, R.id.pressure, "75");
        type(c, R.id.breathsFreq, "5");
        // GCS 6-8: 2, SBP 50-75: 2, RR 1-5: 1; 1.8736 + 1.4652 + 0.2908 = 3.6296 < 4
        assertEquals("3.63", text(c, R.id.rts));
        assertEquals(View.VISIBLE, visibility(c, R.id.traumaCenterText));
        assertEquals(View.GONE, visibility(c, R.id.itsOkText));
        // 16 is one past the GCS maximum of 15; the field keeps the 8 typed before it.
        type(c, R.id.consciousnes, "16");
        assertEquals("8", text(c, R.id.consciousnes));
        assertEquals(c.getString(R.string.limitIs15), toast());
    }

    @Test
    public void solution() {
        AbsCalc c = open(R.string.calcAqueosSolutionsTitle);
        // Position 1 on the substance and dose unit spinners is the unit in which 5000 and 500 are
        // read as milligrams in the worked numbers.
        select(c, R.id.substance_unit, 1);
        select(c, R.id.dose_unit, 1);
        type(c, R.id.dose, "500");
        type(c, R.id.substance, "5000");
        type(c, R.id.capacity, "100");
        // 5000 mg in 100 ml = 50 mg/ml = 5 %; 500 mg of a 5 % solution = 500 / 50 = 10 ml
        assertEquals("5", text(c, R.id.concentration));
        assertEquals("10", text(c, R.id.result));
        // A new dose recomputes only the volume: 1000 / 50 mg/ml = 20 ml, with the 5 %
        // concentration left as it was.
        type(c, R.id.dose, "1000");
        assertEquals("20", text(c, R.id.result));
        type(c, R.id.capacity, "200");
        // the edit after a dose change is recalculated: 5000 mg in 200 ml = 2.5 %, 1000 / 25 = 40 ml
        assertEquals("2.5", text(c, R.id.concentration));
        assertEquals("40", text(c, R.id.result));
    }

    @Test
    public void solutionDerivedVolumeLitresAndTooStrong() {
        AbsCalc c = open(R.string.calcAqueosSolutionsTitle);
        select(c, R.id.substance_unit, 1);
        select(c, R.id.dose_unit, 1);
        type(c, R.id.dose, "500");
        type(c, R.id.substance, "5000");
        // Typing a concentration instead of a capacity makes the capacity the derived field,
        // solved from substance and concentration.
        type(c, R.id.concentration, "5");
        // 5000 mg at 5 % (50 mg/ml) needs 100 ml; the dose is 10 ml
        assertEquals("100", text(c, R.id.capacity));
        assertEquals("10", text(c, R.id.result));
        // Result unit position 1 is litres; the shown value is converted without retyping
        // anything.
        select(c, R.id.result_unit, 1);
        // 10 ml = 0.01 l
        assertEquals("0.01", text(c, R.id.result));

        // The second half reopens the calculator and leaves dose and dose unit untouched, since
        // only the concentration limit is under test.
        c = open(R.string.calcAqueosSolutionsTitle);
        select(c, R.id.substance_unit, 1);
        type(c, R.id.substance, "5000");
        type(c, R.id.capacity, "1");
        // 5000 mg in 1 ml = 500 %, over the 100 % limit: refused
        assertEquals("", text(c, R.id.concentration));
        assertEquals(c.getString(R.string.limit_is_100_concentration), toast());
    }

    @Test
    public void strokeVolume() {
        AbsCalc c = open(R.string.strokeVolumeCalcTitle);
        // Cardiac output is read in litres per minute and height and weight in cm and kg, as the
        // worked numbers show.
        type(c, R.id.cardiac_output, "5");
        type(c, R.id.heart_rate, "70");
        type(c, R.id.etHeight, "180");
        type(c, R.id.etWeight, "75");
        // SV 5 l / 70 = 0.07143 l = 71.43 ml; BSA 180^0.725 x 75^0.425 x 0.007184 = 1.9424 m2;
        // SVI 0.07143 / 1.9424 = 0.03677 l/m2 = 36.77 ml/m2
        assertEquals("71.43", text(c, R.id.stroke_volume));
        // The index unit label follows the stroke volume unit: millilitres give ml/m2, as the
        // litres test below also checks.
        assertEquals("36.77", text(c, R.id.stroke_volume_index));
        assertEquals(c.getString(R.string.ml_m_square), text(c, R.id.stroke_volume_index_spinner));
    }

    @Test
    public void strokeVolumeLitresAndZeroRate() {
        AbsCalc c = open(R.string.strokeVolumeCalcTitle);
        type(c, R.id.cardiac_output, "5");
        type(c, R.id.heart_rate, "70");
        type(c, R.id.etHeight, "180");
        type(c, R.id.etWeight, "75");
        // Position 1 switches stroke volume to litres; both results and the index label follow,
        // rounded to two places, 0.07143 to 0.07 and 0.03677 to 0.04.
        select(c, R.id.stroke_volume_unit, 1);
        assertEquals("0.07", text(c, R.id.stroke_volume));
        assertEquals("0.04", text(c, R.id.stroke_volume_index));
        assertEquals(c.getString(R.string.l_m_square), text(c, R.id.stroke_volume_index_spinner));
        // A heart rate of 0 would divide by zero; both outputs show the negative-values message in
        // place of a number.
        type(c, R.id.heart_rate, "0");
        assertEquals(c.getString(R.string.negative_values_error), text(c, R.id.stroke_volume));
        assertEquals(c.getString(R.string.negative_values_error), text(c, R.id.stroke_volume_index));
    }

    @Test
    public void testosteron() {
        AbsCalc c = open(R.string.testosteronCalcTitle);
        // The total is read in ng/dl at the unit spinner's default position, and SHBG in nmol/l.
        type(c, R.id.totalTestosterone, "500");
        type(c, R.id.shbg, "40");
        // FAI: 500 ng/dl x 0.0347 = 17.35 nmol/l; 17.35 / 40 = 0.4338 (4 places) x 100 = 43.38
        assertEquals("43.38", text(c, R.id.etResultFai));
        // Vermeulen, albumin 43 g/l: N = 1 + 36000 x 0.00062 = 23.446; TT = 500 / 2.8 x 1e-10 mol/l,
        // SHBG 4e-8 mol/l; N x 1e9 FT^2 + (N + 1e9 (SHBG - TT)) FT - TT = 0 gives FT = 3.3424e-10,
        // 1.872 % of TT = 9.359 ng/dl; BAT = N x FT = 219.427 ng/dl = 43.885 %
        assertEquals("9.359", text(c, R.id.etResultFT));
        assertEquals("1.872", text(c, R.id.ftPercent));
        // 43.885 is 219.427 / 500 x 100, the bound testosterone as a share of the total.
        assertEquals("219.427", text(c, R.id.etResultBAT));
        assertEquals("43.885", text(c, R.id.batPercent));
    }

    @Test
    public void testosteronUnitsAndZeroShbg() {
        AbsCalc c = open(R.string.testosteronCalcTitle);
        // Unit position 1 reads the total in ng/ml, so 5 here equals the 500 ng/dl of the test
        // above and gives nearly the same FAI.
        select(c, R.id.testosteronUnit, 1);
        type(c, R.id.totalTestosterone, "5");
        type(c, R.id.shbg, "40");
        // 5 ng/ml x 3.4672 = 17.336 nmol/l; 17.336 / 40 = 0.4334 x 100 = 43.34; same 500 ng/dl
        assertEquals("43.34", text(c, R.id.etResultFai));
        // FT unit position 4 and BAT unit position 2 are the nmol/l and nmol/dl units that the
        // next worked numbers convert to.
        select(c, R.id.FTUnit, 4);
        select(c, R.id.BATUnit, 2);
        // FT 9.3588 ng/dl x 0.0347 = 0.325 nmol/l; BAT 219.427 ng/dl x 0.00347 = 0.761 nmol/dl
        assertEquals("0.325", text(c, R.id.etResultFT));
        assertEquals("0.761", text(c, R.id.etResultBAT));
        // SHBG 0 would divide the FAI by zero; the FAI field is emptied and a toast gives the
        // reason.
        type(c, R.id.shbg, "0");
        assertEquals("", text(c, R.id.etResultFai));
        assertEquals(c.getString(R.string.shbgCannotBeZero), toast());
    }

    @Test
    public void unitsEveryFamily() {
        // Positions in input_unit and output_unit depend on the family chosen in main_unit, so
        // each later block picks the family first; the mass block relies on main_unit starting at
        // position 0.
        AbsCalc c = open(R.string.units_calculator);
        // mass: 2.5 kg = 2500 g
        select(c, R.id.input_unit, 3);
        select(c, R.id.output_unit, 2);
        type(c, R.id.input, "2.5");
        // The output uses a comma as thousands separator, so 2500 reads 2,500.
        assertEquals("2,500", text(c, R.id.output));
        // length: 2.5 m = 250 cm
        select(c, R.id.main_unit, 1);
        // The input field keeps 2.5 across family changes, so only the spinners are set until the
        // pressure block.
        select(c, R.id.input_unit, 2);
        select(c, R.id.output_unit, 1);
        assertEquals("250", text(c, R.id.output));
        // capacity: 2.5 l = 2500 ml (the output leaves the input's unit)
        select(c, R.id.main_unit, 2);
        select(c, R.id.input_unit, 1);
        // Output position 0 is millilitres after the family change, which is why 2.5 l reads 2,500
        // without selecting an output unit.
        assertEquals(0, ((Spinner) c.requireView().findViewById(R.id.output_unit)).getSelectedItemPosition());
        assertEquals("2,500", text(c, R.id.output));
        // energy: 2.5 kcal x 4.184 = 10.46 kJ
        select(c, R.id.main_unit, 3);
        select(c, R.id.input_unit, 0);
        select(c, R.id.output_unit, 1);
        assertEquals("10.46", text(c, R.id.output));
        // pressure, order hPa, mmHg, bar, atm, cmH2O: 120 mmHg x 1.33322 = 159.987 hPa
        select(c, R.id.main_unit, 4);
        select(c, R.id.input_unit, 1);
        select(c, R.id.output_unit, 0);
        // The input is retyped because 2.5 mmHg would not give a round check value.
        type(c, R.id.input, "120");
        assertEquals("159.987", text(c, R.id.output));
        // 1 atm = 1013.25 / 1.33322 = 760 mmHg
        select(c, R.id.input_unit, 3);
        select(c, R.id.output_unit, 1);
        type(c, R.id.input, "1");
        assertEquals("760", text(c, R.id.output));
        // 1 bar = 1000 / 0.980665 = 1019.716 cmH2O
        select(c, R.id.input_unit, 2);
        select(c, R.id.output_unit, 4);
        // The output is rounded to three decimals and grouped with a comma, 1019.716 becoming
        // 1,019.716.
        assertEquals("1,019.716", text(c, R.id.output));
    }

    @Test
    public void urea() {
        // The activity controller is built here instead of through the open helper because
        // recreate() below needs it.
        ActivityController<CalcActivity> app = Robolectric.buildActivity(CalcActivity.class).setup();
        idle();
        AbsCalc c = openCalculator(app.get(), R.string.calcUreaTitle);
        type(c, R.id.nitrogenInUrine, "10");
        // urea = 10 mg/dl nitrogen x 2.1428 = 21.43 mg/dl
        assertEquals("21.43", text(c, R.id.urea));
        // Typing into the urea field runs the conversion backwards and fills the nitrogen field,
        // so the two fields feed each other.
        type(c, R.id.urea, "30");
        // 30 / 2.1428 = 14.00 mg/dl nitrogen
        assertEquals("14.00", text(c, R.id.nitrogenInUrine));
        // Recreating the activity rebuilds the calculator, so the old reference c is replaced by
        // the one current() finds.
        app.recreate();
        idle();
        c = current(app.get(), AbsCalc.class);
        type(c, R.id.nitrogenInUrine, "10");
        // the rebuilt screen takes new input, not the saved values
        assertEquals("21.43", text(c, R.id.urea));
    }

    @Test
    public void ureaUnitsAndClearing() {
        AbsCalc c = open(R.string.calcUreaTitle);
        // Urea unit position 0 is mmol/l, per the next worked number.
        select(c, R.id.ureaUnit, 0);
        type(c, R.id.nitrogenInUrine, "10");
        // 21.428 mg/dl x 0.1665 = 3.57 mmol/l
        assertEquals("3.57", text(c, R.id.urea));
        type(c, R.id.urea, "1");
        // 1 mmol/l = 6.006 mg/dl; / 2.1428 = 2.80 mg/dl nitrogen
        assertEquals("2.80", text(c, R.id.nitrogenInUrine));
        // Changing the nitrogen unit keeps the typed 2.80, reads it in g/l, and recomputes the
        // urea from it.
        select(c, R.id.nitrogenUnit, 2);
        // 2.80 g/l = 280 mg/dl; x 2.1428 = 599.984 mg/dl x 0.1665 = 99.90 mmol/l
        assertEquals("99.90", text(c, R.id.urea));
        // Emptying the source field clears the derived field instead of leaving the stale 99.90.
        type(c, R.id.nitrogenInUrine, "");
        assertEquals("", text(c, R.id.urea));
    }

    @Test
    public void watery() {
        AbsCalc c = open(R.string.calcWateryTitle);
        // Sex position 1 is man; the method spinner stays at its default, the Watson formula.
        select(c, R.id.sSex, 1);
        type(c, R.id.etAge, "40");
        type(c, R.id.etHeight, "180");
        type(c, R.id.etMass, "80");
        // Watson, man: 2.447 - 0.09516 x 40 + 0.1074 x 180 + 0.3362 x 80 = 2.447 - 3.8064 + 19.332 + 26.896
        assertEquals("44.869", text(c, R.id.etResult));
    }

    @Test
    public void wateryMethodsHeightBandAndAdultAge() {
        AbsCalc c = open(R.string.calcWateryTitle);
        select(c, R.id.sSex, 1);
        // Method 1, Hume-Weyers, takes no age, so the age row is hidden.
        select(c, R.id.sMethod, 1);
        assertEquals(View.GONE, visibility(c, R.id.ageRow));
        type(c, R.id.etHeight, "180");
        type(c, R.id.etMass, "80");
        // Hume-Weyers, man: 0.194786 x 180 + 0.296785 x 80 - 14.012934 = 44.791
        assertEquals("44.791", text(c, R.id.etResult));
        // 260 cm is over the 250 limit; only the toast is checked here.
        type(c, R.id.etHeight, "260");
        assertEquals(c.getString(R.string.limit_is_250), toast());
        // Method 2, Mellits-Cheek, shows the age row again; its coefficients change at 132.7 cm,
        // as the two results below show.
        select(c, R.id.sMethod, 2);
        assertEquals(View.VISIBLE, visibility(c, R.id.ageRow));
        type(c, R.id.etAge, "10");
        type(c, R.id.etHeight, "140");
        type(c, R.id.etMass, "35");
        // Mellits-Cheek, boy >= 132.7 cm: -21.993 + 0.406 x 35 + 0.209 x 140 = 21.477
        assertEquals("21.477", text(c, R.id.etResult));
        type(c, R.id.etHeight, "130");
        // < 132.7 cm: -1.927 + 0.465 x 35 + 0.045 x 130 = 20.198
        assertEquals("20.198", text(c, R.id.etResult));
        // At 18 the age is past what this formula accepts, so the result is emptied and a toast
        // explains why.
        type(c, R.id.etAge, "18");
        assertEquals("", text(c, R.id.etResult));
        assertEquals(c.getString(R.string.tooOldForFormula), toast());
    }

    @Test
    public void whr() {
        // Sex stays at position 0, a woman; 0.85 exactly at the threshold lands in the risk row,
        // so the comparison includes equality.
        AbsCalc c = open(R.string.calcWhrTitle);
        type(c, R.id.waistCircuit, "80");
        type(c, R.id.hipsCircuit, "94");
        // woman: 80 / 94 = 0.85, at the 0.85 threshold: risk row
        assertEquals("0.85", text(c, R.id.etResult));
        // tr0 is the risk row and tr1 the normal row; the row matching the result is painted RED,
        // not GREEN.
        assertEquals(RED, bg(c, R.id.tr0));
        assertEquals(PLAIN, bg(c, R.id.tr1));
    }

    @Test
    public void whrManThresholdsAndZeroHips() {
        AbsCalc c = open(R.string.calcWhrTitle);
        select(c, R.id.sSex, 1);
        type(c, R.id.waistCircuit, "80");
        type(c, R.id.hipsCircuit, "94");
        // man: 0.85 < 1 and waist <= 102: normal row
        assertEquals(RED, bg(c, R.id.tr1));
        assertEquals(PLAIN, bg(c, R.id.tr0));
        type(c, R.id.waistCircuit, "103");
        type(c, R.id.hipsCircuit, "120");
        // 103 / 120 = 0.86, but waist > 102: risk row
        assertEquals("0.86", text(c, R.id.etResult));
        assertEquals(RED, bg(c, R.id.tr0));
        // Hips 0 would divide by zero; the result is cleared and a toast names the field.
        type(c, R.id.hipsCircuit, "0");
        assertEquals("", text(c, R.id.etResult));
        assertEquals(c.getString(R.string.hipsCircuitCannotBeZero), toast());
    }

    @Test
    public void ymca() {
        // Sex stays at position 0, a woman; the normal range text depends on sex and the age band,
        // here 30-34.
        AbsCalc c = open(R.string.calcYmcaTitle);
        type(c, R.id.etAge, "30");
        type(c, R.id.etMass, "60");
        type(c, R.id.etWaist, "75");
        // woman: (1.634 x 75 - 0.1804 x 60 - 76.76) / (2.2 x 60) = 34.966 / 132 = 0.2649 -> 26.49 %;
        // women 30-34: normal 19.8-30 %
        assertEquals("26.49", text(c, R.id.etResult));
        assertEquals("19.8-30%", text(c, R.id.correctValue));
        // et1 is the normal band row, painted GREEN when the result falls inside it.
        assertEquals(GREEN, bg(c, R.id.et1));
    }

    @Test
    public void ymcaManBandsAndZeroMass() {
        AbsCalc c = open(R.string.calcYmcaTitle);
        // Sex position 1 is man, whose bands for 40-44 are used in the worked numbers.
        select(c, R.id.sSex, 1);
        type(c, R.id.etAge, "40");
        type(c, R.id.etMass, "80");
        type(c, R.id.etWaist, "80");
        // man: (130.72 - 14.432 - 98.42) / 176 = 0.1015 -> 10.15 %, below 12 (men 40-44)
        assertEquals("10.15", text(c, R.id.etResult));
        assertEquals(RED, bg(c, R.id.et0));
        // A new waist recomputes the result and moves the colour: the row that was RED goes back
        // to PLAIN.
        type(c, R.id.etWaist, "95");
        // (155.23 - 14.432 - 98.42) / 176 = 24.08 %: 23.7-27.9
        assertEquals("24.08", text(c, R.id.etResult));
        assertEquals(RED, bg(c, R.id.et2));
        assertEquals(PLAIN, bg(c, R.id.et0));
        type(c, R.id.etWaist, "100");
        // (163.4 - 14.432 - 98.42) / 176 = 28.72 %: 28 and above
        assertEquals("28.72", text(c, R.id.etResult));
        assertEquals(RED, bg(c, R.id.et3));
        // Mass 0 would divide by zero; the result is cleared and a toast names the weight.
        type(c, R.id.etMass, "0");
        assertEquals("", text(c, R.id.etResult));
        assertEquals(c.getString(R.string.weightCannotBeZero), toast());
    }
}
