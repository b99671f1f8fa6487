/*
 * Turns any two of three linked solution values (substance amount, capacity and concentration)
 * into the third, and from the concentration and an entered dose into a final result, recomputing
 * as the user types. Text watchers on the four input fields and listeners on the four unit
 * spinners send every change into setOutputs. setOutputs picks the field to compute, from which
 * fields are empty or zero or else from the shared InputType history, and writes it through
 * setConcentration, setCapacity or setAmount. Each of these raises the static semaphore first, so
 * the next setOutputs pass is skipped instead of recomputing again. onCreateView sets the binding
 * and onViewCreated creates the history and attaches the listeners, so no calculation runs before
 * both.
 */
package com.draralia.drwidget_calcmed.calcs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.weldanor.libedittextwithclear.EditTextWithClear;
import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.data.CalcUtils;
import com.draralia.drwidget_calcmed.databinding.SolutionsCalculatorBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class SolutionCalculator extends AbsCalc {

    /**
     * Tags given to ConcentrationCalculationMaker so one watcher class can tell which field
     * changed; afterTextChanged switches on them.
     */
    private static final int amount_id = 1;
    private static final int capacity_id = 2;
    private static final int concentration_id = 3;
    private static final int dose_id = 4;
    /**
     * Scale used for every BigDecimal division here, with HALF_UP rounding, so 1 ÷ 3 comes out as
     * 0.33333333.
     */
    public static final int PREC = 8;
    public static final BigDecimal _10 = new BigDecimal(10);
    public static final BigDecimal _0_1 = BigDecimal.valueOf(0.1);
    /**
     * Static, so it is shared by every instance. Each setX call adds one; setOutputs, finding it
     * above zero, skips its work once and resets it to 0, so a computed write does not start a
     * second recalculation.
     */
    private static int semaphore = 0;

    private Activity parent;
    private SolutionsCalculatorBinding binding;
    private String dose = "";
    private int dose_unit = 0;
    /**
     * Records which inputs the user edited; it is created in onViewCreated and passed to
     * setOutputs on every edit or unit change.
     */
    private InputType history;

    public SolutionCalculator() {
    }

    /**
     * Seeds the dose text and the dose unit position from the launching extras; the no-argument
     * constructor leaves them at "" and 0. Both are applied to the views in onViewCreated.
     */
    public SolutionCalculator(Bundle extras) {
        super();
        dose = extras.getString("dose");
        dose_unit = extras.getInt("dose_unit");
    }

    /**
     * True for "0" and for a zero with a decimal point and only zeros after it, such as "0." or
     * "0.000"; an empty field, "00" or "0,0" is not treated as zero.
     */
    private static boolean isFieldZeroValue(EditTextWithClear field) {
        String fieldString = field.getText().toString();
        return fieldString.equals("0") || fieldString.matches("[0][.][0]*");
    }

    /**
     * Any text counts as filled, including "0" or unparsable text.
     */
    private static boolean filledField(EditTextWithClear field) {
        return !field.getText().toString().isEmpty();
    }

    /**
     * Empty text becomes zero. Unparsable text, including a comma decimal since no comma is
     * replaced here, is logged and also returns zero, so callers never see an exception.
     */
    private static BigDecimal getBigDecimalFromField(EditTextWithClear field) {
        try {
            String fieldString = field.getText().toString();
            if (fieldString.isEmpty()) {
                fieldString = "0";
            }
            return new BigDecimal(fieldString);
        } catch (Exception e) {
            Log.w("WTF", e.getMessage(), e);
            return BigDecimal.ZERO;
        }
    }

    /**
     * Computes the substance amount as concentration × capacity × 10 ÷ unit ratio, to PREC places.
     * For concentration 0.05, capacity 100 and a unit ratio of 1: 0.05 × 100 = 5, × 10 = 50, ÷ 1 =
     * 50.00000000. Empty fields count as zero.
     */
    private BigDecimal countAmount(Activity calc_activity) {
        CalcUtils.disableTextWatch(calc_activity);
        Editable capacityEdit = binding.capacity.getText();
        String capacityString = capacityEdit.toString();
        if (capacityString.isEmpty()) {
            capacityString = "0";
        }
        Editable concentrationEdit = binding.concentration.getText();
        String concentrationString = concentrationEdit.toString();
        if (concentrationString.isEmpty()) {
            concentrationString = "0";
        }
        int selectedSubstanceUnit = binding.substanceUnit.getSelectedItemPosition();
        int selectedCapacityUnit = binding.capacityUnit.getSelectedItemPosition();
        try {
            // Commas are accepted as decimal separators by turning them into dots before parsing.
            capacityString = capacityString.replaceAll(",", ".");
            BigDecimal capacity = new BigDecimal(capacityString);
            concentrationString = concentrationString.replaceAll(",", ".");
            BigDecimal concentration = new BigDecimal(concentrationString);
            // Ratio of the selected mass unit converted with argument 1 to the selected capacity
            // unit converted with argument 0, as a double. countConcentration and countCapacity
            // build the same ratio, which keeps the three formulas inverse to one another.
            BigDecimal unitRatio = BigDecimal.valueOf(Mass.getUnit(selectedSubstanceUnit).convertTo(1)
                    / Capacity.getUnit(selectedCapacityUnit).convertTo(0));
            BigDecimal fraction = concentration.multiply(capacity);
            // A zero ratio would make divide throw ArithmeticException, so the amount is reported
            // as zero instead.
            if (unitRatio.signum() == 0) {
                return BigDecimal.ZERO;
            }
            return fraction.multiply(_10).divide(unitRatio, PREC, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            Log.w("WTF", e.getMessage(), e);
        }
        return BigDecimal.ZERO;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("Solution");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context is not an Activity; the stored activity is
        // what every watcher and unit listener is built with.
        parent = (Activity) context;
    }

    public void onAmountChange(Activity calc_activity) {
        setOutputs(calc_activity, Input.AM, history);
    }

    public void onCapacityChange(Activity calc_activity) {
        setOutputs(calc_activity, Input.CAP, history);
    }

    public void onConcentrationChange(Activity calc_activity) {
        setOutputs(calc_activity, Input.CON, history);
    }

    private void onDoseChange(Activity calc_activity) {
        setOutputs(calc_activity, Input.DOSE, history);
    }

    /**
     * Resets the semaphore so a unit change always recomputes, even if it was left raised. It then
     * replays the last input recorded in res_state, so the same derived field is recomputed in the
     * new units; with no recorded input it takes the dose path.
     */
    public void onUnitChange(Activity calc_activity, InputType res_state) {
        semaphore = 0;
        if (res_state.getLast() == null) {
            setOutputs(calc_activity, Input.DOSE, res_state);
        } else {
            switch (res_state.getLast()) {
                case AM:
                    setOutputs(calc_activity, Input.AM, res_state);
                    break;
                case CAP:
                    setOutputs(calc_activity, Input.CAP, res_state);
                    break;
                case CON:
                    setOutputs(calc_activity, Input.CON, res_state);
                    break;
                case DOSE:
                default:
                    setOutputs(calc_activity, Input.DOSE, res_state);
            }
        }
    }

    private void setOutputs(Activity calc_activity, Input changed, InputType res_state) {
        // A dose edit with amount and capacity present only recomputes the concentration
        // internally for the final result, without writing the concentration field; this path
        // ignores the semaphore.
        if (changed == Input.DOSE && filledField(binding.substance) && filledField(binding.capacity)) {
            setConcentration(calc_activity, true, true);
        } else {
            // A raised semaphore means this pass follows one of the setX calls, so it is skipped
            // and the counter is cleared.
            if (semaphore == 0) {
                // Dose edits that fail the first test, and edits made while amount, capacity and
                // concentration are all zero or empty, compute nothing and are not recorded in the
                // history.
                if (changed != Input.DOSE && !allInputsAreNullOrZero()) {
                    res_state.update(changed);
                    {
                        // Fields are filled in this priority: concentration, then capacity, then
                        // amount. Each is filled only when it is not the field just edited, the
                        // other two are filled, and it is empty or zero. For example, typing an
                        // amount with capacity 100 and an empty concentration computes the
                        // concentration.
                        if (changed != Input.CON && filledField(binding.substance) && filledField(binding.capacity) && (!filledField(binding.concentration) || isFieldZeroValue(binding.concentration))) {
                            setConcentration(calc_activity, true, false);
                        } else if ((changed != Input.CAP) && filledField(binding.substance) && filledField(binding.concentration) && (!filledField(binding.capacity) || isFieldZeroValue(binding.capacity)) ) {
                            setCapacity(calc_activity, true);
                        } else if (changed != Input.AM && filledField(binding.capacity) && filledField(binding.concentration) && (!filledField(binding.substance) || isFieldZeroValue(binding.substance))) {
                            setAmount(calc_activity, true);
                        } else {
                            // When none of the three cases applies but all three fields hold text,
                            // res_state.whatToCount chooses which one to recompute; a value
                            // outside these three cases computes nothing.
                            if (filledField(binding.substance) && filledField(binding.concentration) && filledField(binding.capacity)) {
                                switch (res_state.whatToCount()) {
                                    case CON: setConcentration(calc_activity, true, false); break;
                                    case AM: setAmount(calc_activity, true); break;
                                    case CAP: setCapacity(calc_activity, true); break;
                                }
                            }
                        }
                    }
                }
            } else {
                semaphore = 0;
            }
        }

        // The final result is cleared whenever any of the four fields is empty, so a stale value
        // does not stay beside incomplete inputs.
        if(!(filledField(binding.substance) && filledField(binding.capacity) && filledField(binding.dose) && filledField(binding.concentration))) {
            binding.result.setText("");
        }

        // When all four fields hold a zero value, the result shows "0", replacing whatever
        // dividing by a zero concentration produced.
        if (isFieldZeroValue(binding.substance) && isFieldZeroValue(binding.capacity) && isFieldZeroValue(binding.dose) && isFieldZeroValue(binding.concentration)){
            binding.result.setText("0");
        }
    }

    /**
     * Uses getBigDecimalFromField, so empty and unparsable fields both count as zero; compareTo
     * rather than equals makes "0.00" match ZERO regardless of scale.
     */
    private boolean allInputsAreNullOrZero() {
        BigDecimal am = getBigDecimalFromField(binding.substance);
        BigDecimal cap = getBigDecimalFromField(binding.capacity);
        BigDecimal con = getBigDecimalFromField(binding.concentration);
        return am.compareTo(BigDecimal.ZERO) == 0 && cap.compareTo(BigDecimal.ZERO) == 0 && con.compareTo(BigDecimal.ZERO) == 0;
    }

    /**
     * changed=false empties the concentration field. changed=true computes it, and no_display=true
     * skips writing the field and lowers the semaphore again, because no write follows for the
     * counter to absorb.
     */
    private void setConcentration(Activity calc_activity, boolean changed, boolean no_display) {
        semaphore++;
        if (!changed) {
            CalcUtils.disableTextWatch(calc_activity);
            if (!binding.concentration.getText().toString().isEmpty()) {
                binding.concentration.setText("");
            }
        } else {
            BigDecimal counted_concentration = countConcentration(calc_activity);
            // A computed concentration above 100 is not shown: the field gets the text "1000" and
            // no final result is computed, and the semaphore stays raised so the next setOutputs
            // pass is skipped.
            if (counted_concentration.compareTo(new BigDecimal(100)) == 1) {
                CalcUtils.disableTextWatch(calc_activity);
                binding.concentration.setText("1000");
                return;
            }
            Log.i("concentration", "" + counted_concentration);
            if (!no_display) {
                displayResult(binding.concentration, counted_concentration);
            } else {
                semaphore--;
            }
            // The final result needs a dose; without one the result field is handled by the
            // clearing rule in setOutputs.
            if (filledField(binding.dose)) {
                double res = countFinalResult(counted_concentration.doubleValue());
                displayResult(binding.result,res);
            }
        }
    }

    /**
     * Same shape as setConcentration, but for the amount field; after writing the amount, the
     * final result is recomputed from the concentration text as it stands.
     */
    private void setAmount(Activity calc_activity, boolean changed) {
        semaphore++;
        if(!changed){
            CalcUtils.disableTextWatch(calc_activity);
            if (!binding.substance.getText().toString().isEmpty()) {
                binding.substance.setText("");
            }
        }else {
            BigDecimal counted_amount = countAmount(calc_activity);
            displayResult(binding.substance, counted_amount);
            if (filledField(binding.dose)) {
                // This concentration text is parsed without replacing commas, so a comma decimal
                // ends in the catch below and leaves the result unchanged.
                Editable concentrationEdit = binding.concentration.getText();
                String concentrationString = concentrationEdit.toString();
                if (concentrationString.isEmpty()) {
                    concentrationString = "0";
                }
                try {
                    BigDecimal concentration = new BigDecimal(concentrationString);
                    double res = countFinalResult(concentration.doubleValue());
                    displayResult(binding.result, res);
                } catch (NumberFormatException e) {
                    Log.e("WTF", e.getMessage(), e);
                }
            }
        }
    }

    /**
     * Same shape as setAmount, but for the capacity field; the final result uses
     * getBigDecimalFromField, so an unparsable concentration counts as zero here.
     */
    private void setCapacity(Activity calc_activity, boolean changed) {
        semaphore++;
        if (!changed) {
            CalcUtils.disableTextWatch(calc_activity);
            if (!binding.capacity.getText().toString().isEmpty()) {
                binding.capacity.setText("");
            }
        } else {
            BigDecimal counted_capacity = countCapacity(calc_activity);
            displayResult(binding.capacity, counted_capacity);
            if (filledField(binding.dose)) {
                BigDecimal concentration = getBigDecimalFromField(binding.concentration);
                double res = countFinalResult(concentration.doubleValue());
                displayResult(binding.result,res);
            }
        }
    }

    /**
     * Returns dose ÷ concentration × unit ratio, where the ratio comes from the dose and result
     * unit spinners and is scaled by 0.1. For dose 10, concentration 0.05 and a unit conversion of
     * 1: 10 ÷ 0.05 = 200, × 0.1 = 20. An empty or unparsable dose counts as 0.
     */
    private double countFinalResult(double result) {
        Editable doseEdit = binding.dose.getText();
        String doseString = doseEdit.toString();
        double dose;
        if (doseString.isEmpty()) {
            doseString = "0";
        }
        try {
            dose = Double.parseDouble(doseString);
        } catch (NumberFormatException e) {
            dose = 0d;
            Log.w("WTF", e.getMessage(), e);
        }
        Log.i("concentration2", "" + result);
        int selectedConcentrationUnit = binding.doseUnit.getSelectedItemPosition();
        int selectedMassUnit = binding.resultUnit.getSelectedItemPosition();
        double unitRatio = Mass.getUnit(selectedConcentrationUnit).convertTo(1)
                / Capacity.getUnit(selectedMassUnit).convertTo(0) * 0.1;
        // Plain double division: a zero concentration gives Infinity, or NaN when the dose is also
        // zero, rather than an exception.
        double dosePart = dose/result;
        return dosePart * unitRatio;
    }

    /**
     * Computes capacity as amount ÷ concentration × 0.1 × unit ratio. For amount 50, concentration
     * 0.05 and ratio 1 this gives 1000 × 0.1 = 100, the inverse of the countAmount example.
     */
    private BigDecimal countCapacity(Activity calc_activity) {
        CalcUtils.disableTextWatch(calc_activity);
        Editable substanceEdit = binding.substance.getText();
        String substanceString = substanceEdit.toString();
        if (substanceString.isEmpty()) {
            substanceString = "0";
        }
        Editable concentrationEdit = binding.concentration.getText();
        String concentrationString = concentrationEdit.toString();
        if (concentrationString.isEmpty()) {
            concentrationString = "0";
        }
        int selectedSubstanceUnit = binding.substanceUnit.getSelectedItemPosition();
        int selectedCapacityUnit = binding.capacityUnit.getSelectedItemPosition();

        BigDecimal unitRatio = BigDecimal.valueOf(Mass.getUnit(selectedSubstanceUnit).convertTo(1)
                / Capacity.getUnit(selectedCapacityUnit).convertTo(0));
        try{
            substanceString= substanceString.replaceAll(",", ".");
            BigDecimal substanceValue = new BigDecimal(substanceString);
            concentrationString = concentrationString.replaceAll(",", ".");
            BigDecimal concentrationValue = new BigDecimal(concentrationString);
            BigDecimal fraction;
            // A zero concentration would make divide throw ArithmeticException, so zero capacity
            // is returned instead.
            if (concentrationValue.signum() == 0) {
                return BigDecimal.ZERO;
            }else {
                fraction = substanceValue.divide(concentrationValue, PREC, RoundingMode.HALF_UP);
                fraction = fraction.multiply(_0_1);
                fraction = fraction.multiply(unitRatio);
                return fraction;
            }
        }catch (NumberFormatException e) {
            Log.w("WTF", e.getMessage(), e);
            return BigDecimal.ZERO;
        }
    }

    /**
     * Computes concentration as amount ÷ capacity × unit ratio × 0.1. For amount 50, capacity 100
     * and ratio 1: 0.5 × 0.1 = 0.05. An empty capacity parses as zero and returns zero instead of
     * dividing.
     */
    private BigDecimal countConcentration(Activity calc_activity) {
        CalcUtils.disableTextWatch(calc_activity);
        Editable substanceEdit = binding.substance.getText();
        String substanceString = substanceEdit.toString();
        if (substanceString.isEmpty()) {
            substanceString = "0";
        }
        Editable capacityEdit = binding.capacity.getText();
        String capacityString = capacityEdit.toString();
        if (capacityString.isEmpty()) {
            capacityString = "0";
        }
        int selectedSubstanceUnit = binding.substanceUnit.getSelectedItemPosition();
        int selectedCapacityUnit = binding.capacityUnit.getSelectedItemPosition();

        BigDecimal unitRatio = BigDecimal.valueOf(Mass.getUnit(selectedSubstanceUnit).convertTo(1)
                / Capacity.getUnit(selectedCapacityUnit).convertTo(0));
        try{
            substanceString = substanceString.replaceAll(",", ".");
            BigDecimal substanceValue = new BigDecimal(substanceString);
            capacityString = capacityString.replaceAll(",", ".");
            BigDecimal capacityValue = new BigDecimal(capacityString);
            BigDecimal fraction;
            if (capacityValue.signum() == 0) {
                return BigDecimal.ZERO;
            }else {
                fraction = substanceValue.divide(capacityValue, PREC, RoundingMode.HALF_UP);
                fraction = fraction.multiply(unitRatio);
                fraction = fraction.multiply(_0_1);
                return fraction;
            }
        }catch (NumberFormatException e) {
            Log.w("WTF", e.getMessage(), e);
            return BigDecimal.ZERO;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = SolutionsCalculatorBinding.inflate(inflater);
        setupCalcContent(binding.getRoot());
        return this.abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.dose.setFieldAsLast();
        // The dose is written before calculate attaches the watchers, so this initial text does
        // not start a calculation.
        binding.dose.setText(dose);
        binding.dose.setDigitValueLimit(1000L, getString(R.string.limit_is_1000), getActivity(), false);
        binding.concentration.setDigitValueLimit(100L, getString(R.string.limit_is_100_concentration), getActivity(), false);
        binding.doseUnit.setSelection(dose_unit);
        // Must exist before calculate, because every listener passes it into setOutputs or
        // onUnitChange.
        history = new InputType();
        calculate();
    }

    private void calculate() {
        // Each field gets its own watcher tagged with its id; all share this.parent, so onAttach
        // must have run first.
        binding.substance.addTextChangedListener(new ConcentrationCalculationMaker(this.parent, amount_id));
        binding.capacity.addTextChangedListener(new ConcentrationCalculationMaker(this.parent, capacity_id));
        binding.concentration.addTextChangedListener(new ConcentrationCalculationMaker(this.parent, concentration_id));
        binding.dose.addTextChangedListener(new ConcentrationCalculationMaker(this.parent, dose_id));

        binding.substanceUnit.setOnItemSelectedListener(new UnitChange(this.parent));
        binding.capacityUnit.setOnItemSelectedListener(new UnitChange(this.parent));
        binding.doseUnit.setOnItemSelectedListener(new UnitChange(this.parent));
        binding.resultUnit.setOnItemSelectedListener(new UnitChange(this.parent));
    }

    /**
     * Forwards each finished edit of one field to the matching onXChange handler by its action id;
     * an unknown id does nothing.
     */
    private class ConcentrationCalculationMaker implements TextWatcher {
        private final Activity calc_activity;
        private final int action_id;

        public ConcentrationCalculationMaker(Activity activity, int action_id) {
            this.calc_activity = activity;
            this.action_id = action_id;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            switch (action_id) {
                case amount_id:
                    SolutionCalculator.this.onAmountChange(calc_activity);
                    break;
                case capacity_id:
                    SolutionCalculator.this.onCapacityChange(calc_activity);
                    break;
                case concentration_id:
                    SolutionCalculator.this.onConcentrationChange(calc_activity);
                    break;
                case dose_id:
                    SolutionCalculator.this.onDoseChange(calc_activity);
                    break;
            }
        }
    }

    /**
     * Recomputes from the shared history whenever one of the four unit spinners changes its
     * selection; the selected positions themselves are read from the spinners during the
     * calculation.
     */
    private class UnitChange implements AdapterView.OnItemSelectedListener {
        private final Activity calc_activity;

        public UnitChange(Activity calc_activity) {
            this.calc_activity = calc_activity;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            SolutionCalculator.this.onUnitChange(calc_activity, history);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.calcAqueosSolutionsTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.calcAqueosSolutionsShortcut);
    }

}
