/*
 * Keeps a urea field and a urine nitrogen field in step, each with its own unit spinner. Editing
 * either field, or changing either unit, recomputes the opposite field. The source value is
 * converted to mg/dL with Unit rates, multiplied or divided by 2.1428, converted to the target
 * unit and rounded to two decimals. Every programmatic write detaches the target field's watcher
 * first and reattaches it afterwards, so an update never starts the reverse calculation. Both
 * field texts are saved in the state Bundle and restored in onViewCreated.
 */
package com.draralia.drwidget_calcmed.calcs;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.UreaCalculatorBinding;
import com.draralia.drwidget_calcmed.utils.TextViewListAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class UreaCalculator extends AbsCalc {

    /**
     * Bundle keys under which the two field texts are saved and restored.
     */
    final String NITRO = "nitro";
    final String UREA = "urea";

    private UreaCalculatorBinding binding;

    /**
     * Kept as fields because each watcher must detach the other one before writing to that field.
     * Both stay null until onViewCreated assigns them.
     */
    private TextWatcher ureaWatcher = null;
    private TextWatcher nitrogenWatcher = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("Urea");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = UreaCalculatorBinding.inflate(inflater);
        setupCalcContent(binding.getRoot());
        return abstractBinding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        String nitroValue = binding.nitrogenInUrine.getText().toString();
        outState.putString(NITRO, nitroValue);
        String ureaValue = binding.urea.getText().toString();
        outState.putString(UREA, ureaValue);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.nitrogenInUrine.setFieldAsLast();

        binding.urea.setDigitValueLimit(5000, getString(R.string.limit_is_5000), getActivity(), false);
        binding.nitrogenInUrine.setDigitValueLimit(1000, getString(R.string.limit_is_1000), getActivity(), false);

        // create
        TextViewListAdapter adapter = new TextViewListAdapter(getActivity(), Unit.values());
        // One adapter over Unit.values() backs both spinners, so a position means the same unit in
        // each and getSelectedItem can be cast to Unit.
        binding.nitrogenUnit.setAdapter(adapter);
        binding.ureaUnit.setAdapter(adapter);

        // set defaults
        binding.nitrogenUnit.setSelection(1);
        // Both spinners start at position 1, which is MG_DL in Unit.values() order, so both fields
        // start in mg/dL.
        binding.ureaUnit.setSelection(1);

        // listen changes
        AdapterView.OnItemSelectedListener ureaUnitListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new urea unit makes the urea text be read in that unit, so nitrogen is
                // recomputed; the urea text itself is not converted.
                calculateNitrogenFromUrea();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
        AdapterView.OnItemSelectedListener nitrogenUnitListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same as for urea: the nitrogen text keeps its digits and urea is recomputed from
                // it in the newly chosen nitrogen unit.
                calculateUreaFromNitrogen();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
        nitrogenWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty nitrogen recomputes urea. Clearing nitrogen clears urea with
                // ureaWatcher detached, so the emptied urea does not run ureaWatcher's clearing
                // branch back on nitrogen.
                if (!binding.nitrogenInUrine.getText().toString().isEmpty()) {
                    calculateUreaFromNitrogen();
                }else {
                    binding.urea.removeTextChangedListener(ureaWatcher);
                    binding.urea.setText("");
                    binding.urea.addTextChangedListener(ureaWatcher);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ureaWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirror of the nitrogen watcher: non-empty urea recomputes nitrogen, and an
                // emptied urea clears nitrogen while nitrogenWatcher is detached.
                if (!binding.urea.getText().toString().isEmpty()) {
                    calculateNitrogenFromUrea();
                }else {
                    binding.nitrogenInUrine.removeTextChangedListener(nitrogenWatcher);
                    binding.nitrogenInUrine.setText("");
                    binding.nitrogenInUrine.addTextChangedListener(nitrogenWatcher);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        // Restored before the watchers are attached, so the saved values are set without
        // recalculating each other.
        if (savedInstanceState != null) {
            // The "" default leaves a field empty when the bundle has no entry for its key.
            String nitroValue = savedInstanceState.getString(NITRO, "");
            binding.nitrogenInUrine.setText(nitroValue);
            String ureaValue = savedInstanceState.getString(UREA, "");
            binding.urea.setText(ureaValue);
        }

        // The spinner listeners are attached after setSelection, so the default selection is made
        // before any listener exists.
        binding.nitrogenInUrine.addTextChangedListener(nitrogenWatcher);
        binding.urea.addTextChangedListener(ureaWatcher);
        binding.ureaUnit.setOnItemSelectedListener(ureaUnitListener);
        binding.nitrogenUnit.setOnItemSelectedListener(nitrogenUnitListener);
    }

    private void calculateUreaFromNitrogen() {
        String nitrogenStr = binding.nitrogenInUrine.getText().toString();
        // Empty text returns without touching urea. Text BigDecimal cannot parse, such as a lone
        // "." or "-", also returns and leaves urea at its previous value.
        if (!nitrogenStr.isEmpty()) {
            BigDecimal nitrogenValue;
            try {
                nitrogenValue = new BigDecimal(nitrogenStr);
            } catch (NumberFormatException e) {
                return;
            }
            BigDecimal nitrogenMgDl = calculateUnitToMgDl(binding.nitrogenUnit, nitrogenValue);
            // Example: 10 mg/dL nitrogen gives 10 × 2.1428 = 21.428, which stays 21.428 in mg/dL
            // and is shown as 21.43 after setScale(2, HALF_UP).
            BigDecimal urea = nitrogenMgDl.multiply(BigDecimal.valueOf(2.1428));
            urea = calculateUnitFromMgDl(binding.ureaUnit, urea).setScale(2, RoundingMode.HALF_UP);
            // Detaching ureaWatcher keeps this write from running calculateNitrogenFromUrea and
            // overwriting the nitrogen being typed.
            binding.urea.removeTextChangedListener(ureaWatcher);
            binding.urea.setText(urea.toString());
            binding.urea.addTextChangedListener(ureaWatcher);
        }
    }

    private void calculateNitrogenFromUrea() {
        String urea = binding.urea.getText().toString();
        if (!urea.isEmpty()) {
            BigDecimal ureaValue;
            try {
                ureaValue = new BigDecimal(urea);
            } catch (NumberFormatException e) {
                return;
            }
            BigDecimal ureaMgDl = calculateUnitToMgDl(binding.ureaUnit, ureaValue);
            // The division itself rounds to two decimals before the unit conversion, and the
            // result is rounded again after it. Example with both spinners on mmol/L: 5 × 6.006 =
            // 30.03 mg/dL, 30.03 ÷ 2.1428 = 14.01, and 14.01 × 0.1665 = 2.332665, shown as 2.33.
            BigDecimal nitrogen = ureaMgDl.divide(BigDecimal.valueOf(2.1428), 2, RoundingMode.HALF_UP);
            nitrogen = calculateUnitFromMgDl(binding.nitrogenUnit, nitrogen).setScale(2, RoundingMode.HALF_UP);
            binding.nitrogenInUrine.removeTextChangedListener(nitrogenWatcher);
            binding.nitrogenInUrine.setText(nitrogen.toString());
            binding.nitrogenInUrine.addTextChangedListener(nitrogenWatcher);
        }
    }

    /**
     * Reads the spinner's current unit and multiplies by that unit's rate to MG_DL. For MG_DL
     * itself the rate falls through to ONE.
     */
    private BigDecimal calculateUnitToMgDl(Spinner fromSpinner, BigDecimal value) {
        Unit fromUnit = (Unit) fromSpinner.getSelectedItem();
        BigDecimal rate = fromUnit.getRate(Unit.MG_DL);
        return value.multiply(rate);
    }

    /**
     * Multiplies by MG_DL's rate to the chosen unit. For example, 30 mg/dL to g/L is 30 × 0.01 =
     * 0.30.
     */
    private BigDecimal calculateUnitFromMgDl(Spinner targetSpinner, BigDecimal value) {
        Unit targetUnit = (Unit) targetSpinner.getSelectedItem();
        BigDecimal rate = Unit.MG_DL.getRate(targetUnit);
        return value.multiply(rate);
    }

    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.calcUreaTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.calcUreaShortcut);
    }

    /**
     * Each constant supplies its spinner label and, through getRate, the factor that turns a value
     * in this unit into one in the argument unit. Only conversions to or from MG_DL are defined,
     * and every other pair returns ONE, so both calculate methods route through mg/dL.
     */
    private enum Unit implements TextViewListAdapter.ToStringContext {
        MMOL_L {
            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.mmol_l);
            }

            @Override
            public BigDecimal getRate(Unit unit) {

                if (unit == MG_DL) {
                    return BigDecimal.valueOf(6.006);
                }
                return BigDecimal.ONE;
            }
        },
        MG_DL {
            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.mg_dl);
            }

            @Override
            public BigDecimal getRate(Unit unit) {
                // MG_DL to MG_DL hits the default case and leaves the value unchanged.
                switch (unit) {
                    case MMOL_L:
                        return BigDecimal.valueOf(0.1665);
                    case G_L:
                        return BigDecimal.valueOf(0.01);
                    case MG_L:
                        return BigDecimal.valueOf(10);
                    default:
                        return BigDecimal.ONE;
                }
            }
        },
        G_L {
            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.g_l);
            }

            @Override
            public BigDecimal getRate(Unit unit) {
                // Example: 0.3 g/L × 100 = 30 mg/dL.
                if (unit == MG_DL) {
                    return BigDecimal.valueOf(100);
                }
                return BigDecimal.ONE;
            }
        },
        MG_L {
            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.mg_l);
            }

            @Override
            public BigDecimal getRate(Unit unit) {
                // Example: 300 mg/L × 0.1 = 30 mg/dL.
                if (unit == MG_DL) {
                    return BigDecimal.valueOf(0.1);
                }
                return BigDecimal.ONE;
            }
        };

        public abstract BigDecimal getRate(Unit unit);
    }
}
