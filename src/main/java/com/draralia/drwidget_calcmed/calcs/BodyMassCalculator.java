/*
 * Computes a total amount as body mass times a per-mass dose, scaled from the dose's unit to the
 * chosen output unit. Text watchers on both inputs and selection listeners on both unit spinners
 * all call calculate(). calculate() clears the output, parses both fields as BigDecimal, takes the
 * factor from Mass.getUnit(dose unit position).convertTo(output unit position) and shows the
 * product through displayResult. A button forwards the shown result and output unit to
 * SolutionCalculator.
 */
package com.draralia.drwidget_calcmed.calcs;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.weldanor.utils.TrackingApplication;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.BodyMassCalculatorBinding;

import java.math.BigDecimal;
import java.text.ParsePosition;

import org.apache.commons.lang3.StringUtils;

public class BodyMassCalculator extends AbsCalc {

    private BodyMassCalculatorBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("BodyMass");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        super.onCreateView(inflater, group, savedInstanceState);
        binding = BodyMassCalculatorBinding.inflate(inflater);
        setupCalcContent(binding.getRoot());
        // Passes the current output, parsed back from its screen format to a plain number, and the
        // output unit's spinner position to SolutionCalculator under "dose" and "dose_unit". An
        // empty result is passed as an empty string.
        binding.changeCalcBodyMassToSolution
                .setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    String output = binding.output.getText().toString();
                    bundle.putString("dose", output.isEmpty() ? output
                            : ((BigDecimal) nf.parse(output, new ParsePosition(0))).toPlainString());
                    bundle.putInt("dose_unit", binding.outputUnit.getSelectedItemPosition());
                    // Navigation is skipped when the fragment has no activity. Otherwise the host
                    // is cast to NavigateActivity, so it must be one.
                    if (getActivity() != null)
                        ((NavigateActivity) getActivity()).navigate(new SolutionCalculator(bundle), NavigationLevel.SECOND);
                });
        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each field gets its own watcher instance. They hold no state, so both behave the same.
        binding.massInput.addTextChangedListener(new UnitsCalculationMaker());
        binding.massInput.setDigitValueLimit(500L, getString(R.string.limit_is_500), getActivity(), false);
        binding.doseInput.setFieldAsLast();
        binding.doseInput.addTextChangedListener(new UnitsCalculationMaker());
        binding.doseInput.setDigitValueLimit(1000L, getString(R.string.limit_is_1000), getActivity(), false);
        // Changing either unit recomputes immediately from the current inputs.
        binding.doseUnit.setOnItemSelectedListener(new onUnitChange());
        binding.outputUnit.setOnItemSelectedListener(new onUnitChange());
    }

    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.calcBodyMassTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.calcBodyMassShortcut);
    }

    /**
     * Recomputes only in afterTextChanged, once the field's new text is in place.
     */
    private class UnitsCalculationMaker implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            calculate();
        }
    }

    /**
     * Any selection change on the spinner it is attached to triggers a full recalculation.
     */
    private class onUnitChange implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            calculate();
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

    /**
     * Reads both fields and both spinner positions on each call, so the order in which the inputs
     * change doesn't matter.
     */
    private void calculate() {
        try {
            // Cleared up front so that blank input, an unknown unit or a parse failure all leave
            // the output empty.
            binding.output.setText(null);
            CharSequence inputMass = binding.massInput.getText();
            CharSequence doseValue = binding.doseInput.getText();
            if (StringUtils.isNotBlank(inputMass) && StringUtils.isNotBlank(doseValue)) {
                int inputUnit = binding.doseUnit.getSelectedItemPosition();
                int outputUnit = binding.outputUnit.getSelectedItemPosition();
                BigDecimal mass = new BigDecimal(inputMass.toString());
                BigDecimal dose = new BigDecimal(doseValue.toString());
                // When getUnit returns null for the selected dose unit, nothing is displayed.
                Mass inpUnit = Mass.getUnit(inputUnit);
                if (inpUnit != null) {
                    // The double factor goes through BigDecimal.valueOf, which takes its canonical
                    // string form. The product is not rounded here, so with a factor of 1, 70 and
                    // 2 give 140 at the inputs' combined scale.
                    BigDecimal massUnitAdj = BigDecimal.valueOf(inpUnit.convertTo(outputUnit));
                    BigDecimal massResult = mass.multiply(dose).multiply(massUnitAdj);

                    displayResult(binding.output, massResult);
                }

            }

        } catch (NumberFormatException e) {
            // Text BigDecimal cannot parse is only logged, and the output stays cleared.
            Log.w("WTF", e.getMessage(), e);
        }
    }

}
