/*
 * Derives an age-based median from the age entry and expresses the peak entry as a multiple of it.
 * One watcher on both fields recomputes on every edit. It clears both outputs, then fills them
 * only when both fields parse and the age is from 18 up to but not including 41.
 */
package com.draralia.drwidget_calcmed.calcs;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.PeakSystolicVelocityLayoutBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.commons.lang3.StringUtils;

public class PeakSystolicVelocityCalc extends AbsCalc {

    private PeakSystolicVelocityLayoutBinding binding;

    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.peakSystolicVelocityCalcTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.peakSystolicVelocityCalcShortcut);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("PeakSystolicVelocity");
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle savedInstanceState) {
        super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
        binding = PeakSystolicVelocityLayoutBinding.inflate(layoutInflater);
        setupCalcContent(binding.getRoot());
        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.etPeak.setFieldAsLast();
        binding.etAge.setDigitValueLimit(40, getString(R.string.limit_is_40), getActivity(), false);
        binding.etPeak.setDigitValueLimit(500, getString(R.string.limit_is_500), getActivity(), false);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.etMedian.setText(null);
                binding.etMultiplesOfMedian.setText(null);
                // Both fields are read directly, not from the watcher's argument, so an edit in
                // either input gives the same result.
                if (StringUtils.isNotBlank(binding.etAge.getText()) && StringUtils.isNotBlank(binding.etPeak.getText())) {
                    try {
                        BigDecimal age = new BigDecimal(binding.etAge.getText().toString());
                        BigDecimal peak = new BigDecimal(binding.etPeak.getText().toString());
                        BigDecimal ageCondition1 = new BigDecimal(18);
                        BigDecimal ageCondition2 = new BigDecimal(41);
                        // The lower bound is inclusive and the upper exclusive, so 40.9 is
                        // accepted while 41 or 17.9 leaves both outputs empty.
                        if (age.compareTo(ageCondition1) >= 0 && age.compareTo(ageCondition2) < 0) {
                            BigDecimal exponent = age.multiply(BigDecimal.valueOf(0.0464));
                            // Raises 2.7182818 to age × 0.0464 in double precision; for age 20 the
                            // exponent is 0.928 and the result about 2.5294.
                            BigDecimal exponential = BigDecimal.valueOf(Math.pow(2.7182818, exponent.doubleValue()));
                            // Rounded to two decimals before use, so the division below works on
                            // the displayed figure: 10.071 × 2.5294 gives 25.47.
                            BigDecimal median = BigDecimal.valueOf(10.071).multiply(exponential).setScale(2, RoundingMode.HALF_UP);
                            binding.etMedian.setText(nf.format(median));
                            // Peak 50 gives 50 / 25.47 = 1.96; the median is always positive for
                            // accepted ages, so this divide cannot hit zero.
                            BigDecimal multiplesOfMedian = peak.divide(median, 2, RoundingMode.HALF_UP);
                            binding.etMultiplesOfMedian.setText(nf.format(multiplesOfMedian));
                            // Returning here skips the clearing lines below, which run only for
                            // ages outside the range.
                            return;
                        }
                        binding.etMultiplesOfMedian.setText("");
                        binding.etMedian.setText("");
                    } catch (NumberFormatException e) {
                        Log.w("Error", e.getMessage(), e);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        binding.etAge.addTextChangedListener(textWatcher);
        binding.etPeak.addTextChangedListener(textWatcher);
    }
}
