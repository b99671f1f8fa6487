/*
 * Fragment that derives URR from pre- and post-dialysis values and, once ultrafiltrate and weight
 * are also filled, derives Kt/V. Every text edit and every unit-spinner change calls the same
 * calculateResult. That method clears both outputs, converts each value by its own spinner, and
 * fills the outputs from the post/pre ratio. Bad or degenerate input is logged and leaves the
 * outputs blank.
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
import android.widget.Spinner;

import androidx.annotation.Nullable;

import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.DialysisCalcLayoutBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;

import static java.math.BigDecimal.ONE;
import static java.math.BigDecimal.valueOf;
import static org.apache.commons.lang3.StringUtils.isBlank;

public class DialysisCalculator extends AbsCalc {
    private DialysisCalcLayoutBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("URR");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DialysisCalcLayoutBinding.inflate(inflater);
        setupCalcContent(binding.getRoot());
        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Position 1 is the unit taken as-is by calculateUnit, so it is the default for both
        // values.
        this.binding.predialysisBunUnit.setSelection(1);
        this.binding.postdialysisBunUnit.setSelection(1);

        AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DialysisCalculator.this.calculateResult();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };

        this.binding.predialysisBunUnit.setOnItemSelectedListener(listener);
        this.binding.postdialysisBunUnit.setOnItemSelectedListener(listener);

        this.binding.postdialysisBun.setFieldAsLast();

        this.binding.predialysisBun.setDigitValueLimit(1000, getString(R.string.limit_is_1000), getActivity(), false);
        this.binding.postdialysisBun.setDigitValueLimit(1000, getString(R.string.limit_is_1000), getActivity(), false);
        this.binding.ultrafiltrate.setDigitValueLimit(1000, getString(R.string.limit_is_1000), getActivity(), false);
        this.binding.weight.setDigitValueLimit(500, getString(R.string.limit_is_500), getActivity(), false);

        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                DialysisCalculator.this.calculateResult();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        this.binding.predialysisBun.addTextChangedListener(textWatcher);
        this.binding.postdialysisBun.addTextChangedListener(textWatcher);
        this.binding.ultrafiltrate.addTextChangedListener(textWatcher);
        this.binding.weight.addTextChangedListener(textWatcher);
    }

    private void calculateResult() {
        // A null Editable is treated as empty text, so the blank checks below handle it.
        String before = this.binding.predialysisBun.getText() != null ? this.binding.predialysisBun.getText().toString() : "";
        String after = this.binding.postdialysisBun.getText() != null ? this.binding.postdialysisBun.getText().toString() : "";
        String ultrafiltrate = this.binding.ultrafiltrate.getText() != null ? this.binding.ultrafiltrate.getText().toString() : "";
        String weight = this.binding.weight.getText() != null ? this.binding.weight.getText().toString() : "";

        // Outputs are cleared before any parsing, so an exception partway through leaves them
        // empty rather than stale.
        this.binding.ktv.setText(null);
        this.binding.urr.setText(null);

        try {
            if (!isBlank(before) && !isBlank(after)) {
                BigDecimal beforeBun = new BigDecimal(before);
                BigDecimal afterBun = new BigDecimal(after);

                beforeBun = calculateUnit(this.binding.predialysisBunUnit, beforeBun);
                afterBun = calculateUnit(this.binding.postdialysisBunUnit, afterBun);

                // Ratio of post to pre, rounded to 4 decimals. A pre value of 0 throws
                // ArithmeticException, which the catch below handles. For example, 21 / 60 gives
                // 0.3500, so URR = (1 − 0.35) × 100 = 65.
                BigDecimal coefficient = afterBun.divide(beforeBun, 4, RoundingMode.HALF_UP);
                BigDecimal urr = ONE.subtract(coefficient).multiply(valueOf(100));

                this.binding.urr.setText(nf.format(urr));

                // Kt/V needs all four fields; URR alone is still shown when only the first two are
                // filled.
                if (!isBlank(ultrafiltrate) && !isBlank(weight)) {
                    BigDecimal ultrafiltrateBD = new BigDecimal(ultrafiltrate);
                    BigDecimal weightBD = new BigDecimal(weight);

                    // Computes −ln(ratio − 0.03) + (4 − 3.5 × ratio) × ultrafiltrate / weight. For
                    // example, ratio 0.35, ultrafiltrate 3 and weight 75 give 1.139 + 2.775 × 0.04
                    // ≈ 1.25. A ratio of 0.03 or less makes the log infinite or NaN, and
                    // BigDecimal.valueOf then throws NumberFormatException. A weight of 0 throws
                    // ArithmeticException.
                    BigDecimal ktv = valueOf(-1).multiply(valueOf(Math.log(coefficient.subtract(valueOf(0.03d)).doubleValue())))
                            .add(valueOf(4).subtract(valueOf(3.5d).multiply(coefficient)).multiply(ultrafiltrateBD.divide(weightBD, 4, RoundingMode.HALF_UP)));

                    this.binding.ktv.setText(nf.format(ktv));
                }
            }
        } catch (NumberFormatException | ArithmeticException e) {
            Log.w("WTF", e.getMessage(), e);
        }
    }

    /**
     * Position 1 keeps the value as entered; every other position multiplies it by 2.8, so both
     * values are compared in one unit.
     */
    private BigDecimal calculateUnit(Spinner spinner, BigDecimal src) {
        if (spinner.getSelectedItemPosition() == 1) {
            return src;
        } else {
            return src.multiply(valueOf(2.8d));
        }
    }

    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.calcDialysisTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.calcDialysisShortcut);
    }
}
