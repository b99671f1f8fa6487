/*
 * Computes stroke volume as cardiac output ÷ heart rate, and stroke volume index as stroke volume
 * ÷ body surface area from height and weight. Both are refreshed whenever any of the four inputs
 * or the output unit spinner changes. One shared text watcher and one spinner listener, attached
 * in onViewCreated, both call calc, which reads every field afresh, so no state is kept between
 * calls. Results are multiplied by 1000 for the milliliter position and shown with PRECISION
 * decimals.
 */
package com.draralia.drwidget_calcmed.calcs;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.StrokeVolumeCalcLayoutBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

import org.apache.commons.lang3.NotImplementedException;
import org.apache.commons.lang3.StringUtils;

public class StrokeVolumeCalculator extends AbsCalc {

    /**
     * Number of decimal places in the text shown in both result fields.
     */
    private static final int PRECISION = 2;

    private StrokeVolumeCalcLayoutBinding binding;

    /**
     * Positions in the output unit spinner; calc throws NotImplementedException for any other
     * position.
     */
    private static final int MLiters = 0;
    private static final int Liters = 1;

    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.strokeVolumeCalcTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.strokeVolumeCalcShortcut);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("StrokeVolume");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = StrokeVolumeCalcLayoutBinding.inflate(inflater);
        setupCalcContent(binding.getRoot());
        return this.abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.cardiacOutput.setDigitValueLimit(1000, getString(R.string.limit_is_1000), getActivity(), false);
        binding.heartRate.setDigitValueLimit(1000, getString(R.string.limit_is_1000), getActivity(), false);
        binding.etWeight.setDigitValueLimit(500, getString(R.string.limit_is_500), getActivity(), false);
        binding.etHeight.setDigitValueLimit(250, getString(R.string.limit_is_250), getActivity(), false);

        // One watcher instance serves all four fields and recalculates in onTextChanged, so every
        // keystroke reruns calc.
        TextWatcher sameTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                calc();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Do nothing
            }
        };

        binding.cardiacOutput.addTextChangedListener(sameTextWatcher);
        binding.heartRate.addTextChangedListener(sameTextWatcher);
        binding.etHeight.addTextChangedListener(sameTextWatcher);
        binding.etWeight.addTextChangedListener(sameTextWatcher);

        AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                calc();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Do nothing
            }
        };

        binding.strokeVolumeUnit.setOnItemSelectedListener(listener);
    }

    private void calc() {
        CharSequence cardiacOutputCs = binding.cardiacOutput.getText();
        CharSequence heartRateCs = binding.heartRate.getText();
        CharSequence weightCs = binding.etWeight.getText();
        CharSequence heightCs = binding.etHeight.getText();
        // Results are cleared first so a blank or invalid input never leaves an earlier result on
        // screen.
        binding.strokeVolume.setText(null);
        binding.strokeVolumeIndex.setText(null);

        // isBlank also rejects whitespace-only text, so only non-blank strings reach the parser.
        if (StringUtils.isBlank(cardiacOutputCs) || StringUtils.isBlank(heartRateCs) || StringUtils.isBlank(heightCs) || StringUtils.isBlank(weightCs)) {
            return;
        }

        BigDecimal cardiacOutput;
        BigDecimal heartRate;
        BigDecimal height;
        BigDecimal weight;

        try {
            // Scale 5 on every input fixes the scale of the quotients below, because divide with
            // only a rounding mode keeps the dividend's scale.
            cardiacOutput = new BigDecimal(cardiacOutputCs.toString()).setScale(5, RoundingMode.HALF_UP);
            heartRate = new BigDecimal(heartRateCs.toString()).setScale(5, RoundingMode.HALF_UP);
            height = new BigDecimal(heightCs.toString()).setScale(5, RoundingMode.HALF_UP);
            weight = new BigDecimal(weightCs.toString()).setScale(5, RoundingMode.HALF_UP);
        } catch (NumberFormatException ex) {
            // Only the stroke volume field shows the format error; the index field stays empty.
            binding.strokeVolume.setText(getText(R.string.bad_format_error));
            return;
        }

        // Zero is rejected with the same error as negatives, which also keeps the divisions below
        // from dividing by a zero heart rate or a zero body surface area.
        if (heartRate.doubleValue() <= 0 || cardiacOutput.doubleValue() <= 0 || height.doubleValue() <= 0 || weight.doubleValue() <= 0) {
            binding.strokeVolume.setText(getText(R.string.negative_values_error));
            binding.strokeVolumeIndex.setText(getText(R.string.negative_values_error));
            return;
        }

        double heightVal = height.doubleValue();
        double weightVal = weight.doubleValue();

        // SV = CO / HR
        BigDecimal strokeVolume = cardiacOutput.divide(heartRate, RoundingMode.HALF_UP);
        // SVI = SV / BSA, where BSA = HT^0.725 x WT^0.425 x 0.007184
        BigDecimal strokeVolumeIndex = strokeVolume.divide(BigDecimal.valueOf(Math.pow(heightVal, 0.725) * Math.pow(weightVal, 0.425) * 0.007184), RoundingMode.HALF_UP);

        // Example: CO 5 and HR 70 give 5.00000 ÷ 70.00000 = 0.07143; height 170 and weight 70 give
        // a BSA near 1.81 and an index near 0.0395. The milliliter case multiplies both by 1000,
        // which shows 71.43 and about 39.5.
        int unit = binding.strokeVolumeUnit.getSelectedItemPosition();
        switch (unit) {
            case Liters:
                // No conversion
                binding.strokeVolumeIndexSpinner.setText(getString(R.string.l_m_square));
                break;
            case MLiters:
                strokeVolume = strokeVolume.multiply(new BigDecimal(1000));
                strokeVolumeIndex = strokeVolumeIndex.multiply(new BigDecimal(1000));
                binding.strokeVolumeIndexSpinner.setText(getString(R.string.ml_m_square));
                break;
            default:
                throw new NotImplementedException("Only liters and milliliters supported");
        }
        binding.strokeVolume.setText(setPrecision(strokeVolume.doubleValue()));
        binding.strokeVolumeIndex.setText(setPrecision(strokeVolumeIndex.doubleValue()));
    }

    private static String setPrecision(double value) {
        // Locale.UK forces a dot as the decimal separator whatever the device locale, and the
        // format rounds to PRECISION places.
        return String.format(Locale.UK, "%." + PRECISION + "f", value);
    }
}
