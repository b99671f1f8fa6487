/*
 * Computes the fractional excretion of sodium from plasma and urine creatinine and sodium, each
 * value entered with its own unit spinner, and highlights one of three interpretation rows.
 * onViewCreated sets the value limits and shares one creatinine adapter between both creatinine
 * spinners and one sodium adapter between both sodium spinners. It routes every text change and
 * spinner selection to calculateResult. calculateResult clears the output and converts each value
 * to a common unit through calculateUnit and the enums' rates. It then applies (urine Na × plasma
 * creatinine) / (urine creatinine × plasma Na) × 100 at four significant digits and tints the row
 * whose band holds the result.
 */
package com.draralia.drwidget_calcmed.calcs;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.FenaCalcLayoutBinding;
import com.draralia.drwidget_calcmed.utils.TextViewListAdapter;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

import org.apache.commons.lang3.StringUtils;

public class FenaCalculator extends AbsCalc {
    private FenaCalcLayoutBinding binding;
    /**
     * Keys passed to calculateUnit to pick which unit enum the spinner's selection is cast to;
     * they are compared with equals.
     */
    private final String CREATININE = "creatinine";
    private final String SODIUM = "sodium";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("FENa");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FenaCalcLayoutBinding.inflate(inflater);
        setupCalcContent(binding.getRoot());
        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.etUrineSodium.setFieldAsLast();
        binding.etCreatinine.setDigitValueLimit(1000000, getString(R.string.limit_is_1000000), getActivity(), false);
        binding.etSodium.setDigitValueLimit(1000, getString(R.string.limit_is_1000), getActivity(), false);
        binding.etUrineCreatinine.setDigitValueLimit(1000000, getString(R.string.limit_is_1000000), getActivity(), false);
        binding.etUrineSodium.setDigitValueLimit(1000, getString(R.string.limit_is_1000), getActivity(), false);

        // calculateUnit casts each spinner's selected item back to these enum types, so a
        // creatinine spinner needs the creatinine adapter and a sodium spinner the sodium adapter.
        TextViewListAdapter creatinineSpinnerAdapter = new TextViewListAdapter(getActivity(), UnitCreatinine.values());
        TextViewListAdapter sodiumSpinnerAdapter = new TextViewListAdapter(getActivity(), UnitSodium.values());
        binding.CreatinineSpinner.setAdapter(creatinineSpinnerAdapter);
        binding.SodiumSpinner.setAdapter(sodiumSpinnerAdapter);
        binding.UrineCreatinineSpinner.setAdapter(creatinineSpinnerAdapter);
        binding.UrineSodiumSpinner.setAdapter(sodiumSpinnerAdapter);

        // Changing a unit re-runs the calculation at once with the current field text, so the
        // shown result always matches the selected units.
        AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
            public void onItemSelected (AdapterView<?> parent, View view, int position, long id){
                calculateResult();
            }

            public void onNothingSelected (AdapterView < ?>parent){
            }
        };

        binding.CreatinineSpinner.setOnItemSelectedListener(onItemSelectedListener);
        binding.UrineCreatinineSpinner.setOnItemSelectedListener(onItemSelectedListener);
        binding.SodiumSpinner.setOnItemSelectedListener(onItemSelectedListener);
        binding.UrineSodiumSpinner.setOnItemSelectedListener(onItemSelectedListener);

        TextWatcher textWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                calculateResult();
            }

            public void afterTextChanged(Editable editable) {
            }
        };

        binding.etCreatinine.addTextChangedListener(textWatcher);
        binding.etSodium.addTextChangedListener(textWatcher);
        binding.etUrineCreatinine.addTextChangedListener(textWatcher);
        binding.etUrineSodium.addTextChangedListener(textWatcher);
    }

    /**
     * Reads all four fields, treating a null Editable as empty text, then clears the output and
     * all three rows. It returns early if any input is blank, so a partial entry never leaves a
     * stale result or highlight.
     */
    private void calculateResult() {
        String creatinineStr = "";
        String sodiumStr = "";
        String urineCreatinineStr = "";
        String urineSodiumStr = "";

        if (binding.etCreatinine.getText() != null) {
            creatinineStr = binding.etCreatinine.getText().toString();
        }
        if (binding.etSodium.getText() != null) {
            sodiumStr = binding.etSodium.getText().toString();
        }
        if (binding.etUrineCreatinine.getText() != null) {
            urineCreatinineStr = binding.etUrineCreatinine.getText().toString();
        }
        if (binding.etUrineSodium.getText() != null) {
            urineSodiumStr = binding.etUrineSodium.getText().toString();
        }

        binding.etFena.setText(null);
        binding.et0.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
        binding.et1.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
        binding.et2.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);

        // isBlank also rejects whitespace-only text, which the BigDecimal constructor below would
        // throw on.
        if (StringUtils.isBlank(creatinineStr) || StringUtils.isBlank(sodiumStr) || StringUtils.isBlank(urineCreatinineStr) || StringUtils.isBlank(urineSodiumStr)) {
            // Return early if any of the input fields are blank
            return;
        }

        binding.etFena.setText(null);
        binding.et0.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
        binding.et1.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
        binding.et2.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);

        if (binding.etUrineSodium.getText().toString().isEmpty() || binding.etUrineCreatinine.getText().toString().isEmpty() ||
                binding.etSodium.getText().toString().isEmpty() || binding.etCreatinine.getText().toString().isEmpty()) {
            // Return early if any of the input fields are empty
            return;
        }

        try {
            // Each value is multiplied by its unit's rate toward UMOL_L or MMOL_L; for example 1.0
            // entered as MG_DL becomes 1.0 × 88.4 = 88.4. Since the formula divides creatinine by
            // creatinine and sodium by sodium, only the relative scaling within each pair changes
            // the result.
            BigDecimal creatinine = calculateUnit(CREATININE, binding.CreatinineSpinner, new BigDecimal(creatinineStr));
            BigDecimal sodium = calculateUnit(SODIUM, binding.SodiumSpinner, new BigDecimal(sodiumStr));
            BigDecimal urinecreatinine = calculateUnit(CREATININE, binding.UrineCreatinineSpinner, new BigDecimal(urineCreatinineStr));
            BigDecimal urinesodium = calculateUnit(SODIUM, binding.UrineSodiumSpinner, new BigDecimal(urineSodiumStr));

            // Any zero operand returns before dividing and leaves the output empty. Otherwise a
            // zero urine creatinine or plasma sodium would make divide throw ArithmeticException,
            // which the catch below does not cover.
            if (creatinine.compareTo(BigDecimal.ZERO) == 0 || creatinine.compareTo(BigDecimal.ZERO) == 0 ||
                    sodium.compareTo(BigDecimal.ZERO) == 0 || sodium.compareTo(BigDecimal.ZERO) == 0 ||
                    urinecreatinine.compareTo(BigDecimal.ZERO) == 0 || urinecreatinine.compareTo(BigDecimal.ZERO) == 0 ||
                    urinesodium.compareTo(BigDecimal.ZERO) == 0 || urinesodium.compareTo(BigDecimal.ZERO) == 0) {
                return;
            }

            // Each step rounds to four significant digits, HALF_UP. Example: urine Na 40, plasma
            // creatinine 100, urine creatinine 10000, plasma Na 140 gives 40 × 100 = 4000 and
            // 10000 × 140 = 1.400E6, so 4000 / 1.400E6 = 0.002857, and × 100 = 0.2857.
            MathContext mc = new MathContext(4, RoundingMode.HALF_UP);
            BigDecimal result = urinesodium
                    .multiply(creatinine, mc)
                    .divide(urinecreatinine.multiply(sodium, mc), mc)
                    .multiply(new BigDecimal("100"), mc);

            binding.etFena.setText(nf.format(result));

            // Bands are 0 to 1, 1 to 4, and above 4 up to 100, with both ends inclusive except the
            // open lower end of the third. The first true branch wins, so exactly 1 marks et0 and
            // exactly 4 marks et1. A negative result or one above 100 marks no row, and any
            // matched row is tinted red.
            boolean range1 = result.compareTo(new BigDecimal(0)) >= 0;
            boolean range1Up = result.compareTo(new BigDecimal(1)) <= 0;

            boolean range2 = result.compareTo(new BigDecimal(1)) >= 0;
            boolean range2Up = result.compareTo(new BigDecimal(4)) <= 0;

            boolean range3 = result.compareTo(new BigDecimal(4)) > 0;
            boolean range3Up = result.compareTo(new BigDecimal(100)) <= 0;

            if (range1 && range1Up) {
                binding.et0.setBackgroundResource(R.drawable.rect_text_edit_red);
            } else if (range2 && range2Up) {
                binding.et1.setBackgroundResource(R.drawable.rect_text_edit_red);
            } else if (range3 && range3Up) {
                binding.et2.setBackgroundResource(R.drawable.rect_text_edit_red);
            }

        } catch (NumberFormatException nfe) {
            // A field holding text BigDecimal cannot parse, such as "." alone, lands here; the
            // output and rows stay cleared.
            Log.w("BŁĄD DANYCH", nfe.getMessage(), nfe);
        }
    }
    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.calcFenTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.calcFenShortcut);
    }

    /**
     * Multiplies value by the selected unit's rate toward UMOL_L or MMOL_L, so both members of
     * each pair end up on the same scale. Any type other than the two keys yields null.
     */
    private BigDecimal calculateUnit(String type, Spinner spinner, BigDecimal value) {
        if (type.equals(CREATININE)) {
            return value.multiply(((UnitCreatinine) spinner.getSelectedItem()).getRate(UnitCreatinine.UMOL_L));
        } else if (type.equals(SODIUM)) {
            return value.multiply(((UnitSodium) spinner.getSelectedItem()).getRate(UnitSodium.MMOL_L));
        }
        return null;
    }

    /**
     * Both sodium units return a rate of one in every direction, so sodium values pass through
     * unchanged whichever unit is chosen.
     */
    private enum UnitSodium implements TextViewListAdapter.ToStringContext {
        MEQUNIT {
            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.meq_l);
            }

            @Override
            public BigDecimal getRate(UnitSodium unitToGetRateFor) {
                return BigDecimal.ONE;
            }
        },
        MMOL_L {
            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.mmol_l);
            }

            @Override
            public BigDecimal getRate(UnitSodium unitToGetRateFor) {
                return BigDecimal.ONE;
            }
        };

        public abstract BigDecimal getRate(UnitSodium unitToGetRateFor);
    }

    /**
     * getRate returns the factor from this constant to the argument's unit: MG_DL to UMOL_L is
     * 88.4, UMOL_L to MG_DL is 0.01131, and same-unit rates are one. calculateUnit only ever asks
     * for UMOL_L.
     */
    private enum UnitCreatinine implements TextViewListAdapter.ToStringContext {
        UMOL_L {
            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.umol_l);
            }

            @Override
            public BigDecimal getRate(UnitCreatinine unitToGetRateFor) {
                if (unitToGetRateFor == MG_DL) {
                    return BigDecimal.valueOf(0.01131D);
                }
                return BigDecimal.ONE;
            }
        }, MG_DL {
            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.mg_dl);
            }

            @Override
            public BigDecimal getRate(UnitCreatinine unitToGetRateFor) {
                if (unitToGetRateFor == UMOL_L) {
                    return BigDecimal.valueOf(88.4D);
                }
                return BigDecimal.ONE;
            }
        };

        public abstract BigDecimal getRate(UnitCreatinine unitToCalcTo);
    }
}
