/*
 * Converts a typed number between units of one category chosen on the mainUnit spinner. Choosing a
 * category loads its string-array resource into both unit spinners. After that, each edit of the
 * input and each unit change that leaves the spinners apart runs makeCalculation. It reads the
 * three spinner positions, gets a factor from the category's getUnit(from).convertTo(to), and
 * shows input times factor. The category positions in onItemSelected and getConversionValue must
 * match, and onUnitChange keeps the two unit spinners on different positions.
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
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.UnitsCalculatorBinding;

import java.math.BigDecimal;

public class UnitsCalculator extends AbsCalc {

    private UnitsCalculatorBinding binding;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("Units");
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = UnitsCalculatorBinding.inflate(inflater);
        setupCalcContent(binding.getRoot());

        return super.abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // calculate only wires the input watcher, its limit and the unit listeners; it computes
        // nothing by itself.
        maintainChangingUnits();
        calculate();
    }

    private void maintainChangingUnits() {
        binding.mainUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int unitType;
                // Positions 1 to 4 pick length, capacity, energy and pressure and everything else
                // falls to mass, the same order getConversionValue uses with 0 as mass.
                switch (position) {
                    case 1:
                        unitType = R.array.lengthUnits;
                        break;
                    case 2:
                        unitType = R.array.capacityUnits;
                        break;
                    case 3:
                        unitType = R.array.energyUnits;
                        break;
                    case 4:
                        unitType = R.array.pressureUnits;
                        break;
                    default:
                        unitType = R.array.massUnits;
                }
                // createFromResource needs a Context, and getActivity is null while the fragment
                // is not attached, so the adapters are replaced only when it is present.
                if (getActivity() != null) {
                    ArrayAdapter<CharSequence> adapter = ArrayAdapter
                            .createFromResource(getActivity(), unitType, android.R.layout.simple_spinner_item);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    // Both unit spinners share one adapter, so they always list the same
                    // category's units.
                    binding.inputUnit.setAdapter(adapter);
                    binding.outputUnit.setAdapter(adapter);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void calculate() {
        binding.input.setFieldAsLast();
        binding.input.addTextChangedListener(new UnitsCalculationMaker());

        binding.input.setDigitValueLimit(1000000L, getString(R.string.limit_is_1000000),
                getActivity(), false);

        // Each listener gets its own spinner as first and the opposite one as second.
        binding.inputUnit.setOnItemSelectedListener(new onUnitChange(binding.inputUnit, binding.outputUnit));
        binding.outputUnit.setOnItemSelectedListener(new onUnitChange(binding.outputUnit, binding.inputUnit));
    }

    private void makeCalculation() {
        String text;
        if (binding.input.getText() != null) {
            text = binding.input.getText().toString();
        } else {
            text = "";
        }

        // Empty or null text is computed as 0, so clearing the input shows a zero result instead
        // of none.
        if (text.isEmpty()) {
            text = "0";
        }

        // Cleared before parsing, so text BigDecimal rejects, like a lone "-", leaves the output
        // empty.
        binding.output.setText(null);

        int unitFrom = this.binding.inputUnit.getSelectedItemPosition();
        int unitTo = this.binding.outputUnit.getSelectedItemPosition();
        int unitsType = this.binding.mainUnit.getSelectedItemPosition();

        try {
            BigDecimal inputValue = new BigDecimal(text);
            double calcedValue = getConversionValue(unitsType, unitFrom, unitTo);
            // BigDecimal.valueOf uses the double's shortest text, so a factor of 1000.0 keeps one
            // decimal and an input of 2.5 gives 2500.00.
            BigDecimal res = inputValue.multiply(BigDecimal.valueOf(calcedValue));

            UnitsCalculator.this.displayResult(binding.output, res);
        } catch (NumberFormatException nfe) {
            Log.w("WTF", nfe.getMessage(), nfe);
        }
    }

    /**
     * An unknown category returns factor 0, which makes every result 0.
     */
    private double getConversionValue(int unitsType, int unitFrom, int unitTo) {
        switch (unitsType) {
            case 0:
                return convertMass(unitFrom, unitTo);
            case 1:
                return convertLength(unitFrom, unitTo);
            case 2:
                return convertCapacity(unitFrom, unitTo);
            case 3:
                return convertEnergy(unitFrom, unitTo);
            case 4:
                return convertPressure(unitFrom, unitTo);
            default:
                return 0;
        }
    }

    private double convertPressure(int unitFrom, int unitTo) {
        // The source position selects the unit object and the target position selects the factor
        // it returns.
        return Pressure.getUnit(unitFrom).convertTo(unitTo);
    }

    private double convertEnergy(int unitFrom, int unitTo) {
        return Energy.getUnit(unitFrom).convertTo(unitTo);
    }

    private double convertCapacity(int unitFrom, int unitTo) {
        return Capacity.getUnit(unitFrom).convertTo(unitTo);
    }

    private double convertLength(int unitFrom, int unitTo) {
        return Length.getUnit(unitFrom).convertTo(unitTo);
    }

    private double convertMass(int unitFrom, int unitTo) {
        return Mass.getUnit(unitFrom).convertTo(unitTo);
    }

    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.units_calculator);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.units_calculator_shortcut);
    }

    /**
     * Only afterTextChanged acts, once the edit has been applied to the field.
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
            makeCalculation();
        }
    }

    /**
     * Keeps the two unit spinners apart: if they land on the same position, the other one moves to
     * 0 when both sit at 1 and to 1 otherwise. No calculation runs in that branch; it runs when
     * the moved spinner's own listener fires and finds the positions different. For example, input
     * and output both at 3 moves output to 1, and the output listener then calculates.
     */
    private class onUnitChange implements AdapterView.OnItemSelectedListener {

        Spinner first;
        Spinner second;

        onUnitChange(Spinner first, Spinner second) {
            this.first = first;
            this.second = second;
        }

        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
            if (this.first.getSelectedItemPosition() == this.second.getSelectedItemPosition()) {
                if (this.first.getSelectedItemPosition() == 1) {
                    this.second.setSelection(0);
                } else {
                    this.second.setSelection(1);
                }
            } else {
                makeCalculation();
            }
        }

        /**
         * With nothing selected the last result stays as it was.
         */
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
