/*
 * Converts a corticosteroid dose between two steroids and two mass units. Four spinners pick the
 * source and target steroid and the source and target mass unit. Any spinner change, and every
 * edit of the input field, runs calculate. calculate multiplies the typed amount by the steroid
 * factor from Corticosteroids and the mass factor from Mass, both looked up by spinner position,
 * and hands the product to displayResult.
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
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.CorticosteroidsCalculatorBinding;

import java.math.BigDecimal;

public class CorticosteroidsCalculator extends AbsCalc {

    /**
     * Recomputes after each completed edit of the amount field; the other two callbacks are left
     * empty.
     */
    private class UnitsCalculationMaker implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            calculate();
        }
    }

    private CorticosteroidsCalculatorBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("Kortyko");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = CorticosteroidsCalculatorBinding.inflate(inflater);
        setupCalcContent(binding.getRoot());
        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prepareCalculators();
    }

    private void prepareCalculators() {

        // Starts by converting from the steroid at index 5 to the one at index 0, with both mass
        // spinners on index 1.
        binding.mainUnit.setSelection(5);
        binding.outputMainUnit.setSelection(0);
        binding.inputUnit.setSelection(1);
        binding.outputUnit.setSelection(1);
        binding.input.setFieldAsLast();

        binding.input.addTextChangedListener(new UnitsCalculationMaker());

        binding.input.setDigitValueLimit(1000000, getString(R.string.limit_is_1000000), getActivity(), false);

        // Each spinner gets its own listener instance, and every one of them just recomputes.
        binding.inputUnit.setOnItemSelectedListener(corticosteroidChanged());
        binding.outputUnit.setOnItemSelectedListener(corticosteroidChanged());
        binding.mainUnit.setOnItemSelectedListener(corticosteroidChanged());
        binding.outputMainUnit.setOnItemSelectedListener(corticosteroidChanged());
    }

    private AdapterView.OnItemSelectedListener corticosteroidChanged() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                calculate();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
    }

    private void calculate() {
        String input;
        if (binding.input.getText() != null) {
            input = binding.input.getText().toString();
        } else {
            input = "";
        }
        // An empty field counts as 0, so the output shows zero instead of nothing.
        if (input.isEmpty()) {
            input = "0";
        }

        binding.output.setText(null);

        // Spinner positions double as indexes into Mass.getUnit and Corticosteroids.getUnit, so
        // spinner order must match those switch statements.
        int firstUnit = binding.inputUnit.getSelectedItemPosition();
        int targetUnit = binding.outputUnit.getSelectedItemPosition();

        int first = binding.mainUnit.getSelectedItemPosition();
        int result = binding.outputMainUnit.getSelectedItemPosition();

        BigDecimal res;
        try {
            BigDecimal number = new BigDecimal(input);
            // BigDecimal.valueOf uses the double's shortest decimal text, so 0.8 enters as exactly
            // 0.8 rather than its binary approximation. For example, input 100 from steroid index
            // 0 to index 1 with a mass factor of 1 gives 100 × 0.8 × 1 = 80.
            BigDecimal unit = BigDecimal.valueOf(convertMass(firstUnit, targetUnit));
            res = number.multiply(BigDecimal.valueOf(convertCortycosteroidUnit(first, result)))
                    .multiply(unit);
            displayResult(binding.output, res);
        } catch (NumberFormatException e) {
            Log.w("WTF", e.getMessage(), e);
        }
    }

    /**
     * Returns the factor for turning an amount of steroid unitType1 into the equivalent amount of
     * unitType2. unitType1 must be in 0–8.
     */
    private double convertCortycosteroidUnit(int unitType1, int unitType2) {
        Corticosteroids unit = Corticosteroids.getUnit(unitType1);
        return unit.convertTo(unitType2);
    }

    private double convertMass(int unitType1, int unitType2) {
        return Mass.getUnit(unitType1).convertTo(unitType2);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.calcCorticosteroidsShortcut);
    }

    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.calcCorticosteroidsTitle);
    }
}
