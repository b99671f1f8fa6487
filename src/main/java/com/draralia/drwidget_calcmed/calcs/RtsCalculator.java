/*
 * Computes a trauma score from three fields (consciousness, blood pressure and breathing rate) by
 * mapping each to 0–4 points and taking a weighted sum. A single watcher attached to all three
 * fields reruns the whole calculation on every edit. It clears the score first and fills it only
 * when all three fields are non-blank and parse as numbers. A sum below 4 shows the trauma-centre
 * text, and any higher sum shows the other advice text.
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
import com.draralia.drwidget_calcmed.databinding.RtsCalcLayoutBinding;

import java.math.BigDecimal;

import org.apache.commons.lang3.StringUtils;

public class RtsCalculator extends AbsCalc {
    private RtsCalcLayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("RTS");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = RtsCalcLayoutBinding.inflate(inflater);
        setupCalcContent(binding.getRoot());
        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.breathsFreq.setFieldAsLast();
        binding.consciousnes.setDigitValueLimit(15, getString(R.string.limitIs15), getActivity(), false);
        binding.pressure.setDigitValueLimit(1000, getString(R.string.limit_is_1000), getActivity(), false);
        binding.breathsFreq.setDigitValueLimit(1000, getString(R.string.limit_is_1000), getActivity(), false);

        TextWatcher onInputChange = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Null text is read as empty, which the blank checks below reject.
                String consciousnesString = binding.consciousnes.getText() != null ? binding.consciousnes.getText().toString() : "";
                String pressureString = binding.pressure.getText() != null ? binding.pressure.getText().toString() : "";
                String breathsFreqString = binding.breathsFreq.getText() != null ? binding.breathsFreq.getText().toString() : "";

                // The score is cleared before the checks, so a blank field leaves it empty, while
                // the two advice texts keep the visibility from the last full result.
                binding.rts.setText(null);
                if (StringUtils.isNotBlank(consciousnesString) &&
                        StringUtils.isNotBlank(pressureString) &&
                        StringUtils.isNotBlank(breathsFreqString)) {
                    try {
                        BigDecimal consciousnes = new BigDecimal(consciousnesString);
                        BigDecimal pressure = new BigDecimal(pressureString);
                        BigDecimal breathsFreq = new BigDecimal(breathsFreqString);

                        // For whole numbers, consciousness above 12 scores 4, 9–12 scores 3, 6–8
                        // scores 2, 4–5 scores 1 and 3 or less scores 0. Pressure above 89 scores
                        // 4, 76–89 scores 3, 50–75 scores 2, 1–49 scores 1 and 0 scores 0.
                        BigDecimal pointsConsciousnes = countPointsForSteps(consciousnes, 12, 8, 5, 3);
                        BigDecimal pointsPressure = countPointsForSteps(pressure, 89, 75, 49, 0);
                        // Breathing 10-29 scores 4 and above 29 scores 3, so the top band is
                        // taken first and the 3 band of the steps is left empty (9, 9).
                        BigDecimal pointsBreathsFreq = breathsFreq.compareTo(new BigDecimal(29)) > 0
                                ? new BigDecimal(3) : countPointsForSteps(breathsFreq, 9, 9, 5, 0);

                        // Example: inputs 15, 120 and 20 each score 4 points, giving 0.9368×4 +
                        // 0.7326×4 + 0.2908×4 = 7.8408.
                        final BigDecimal RTS = BigDecimal.valueOf(0.9368).multiply(pointsConsciousnes)
                                .add(BigDecimal.valueOf(0.7326).multiply(pointsPressure))
                                .add(BigDecimal.valueOf(0.2908).multiply(pointsBreathsFreq));

                        binding.rts.setText(nf.format(RTS));

                        // Consciousness 8, pressure 60 and breathing 8 each score 2, so the sum is
                        // 1.8736 + 1.4652 + 0.5816 = 3.9204, which is below 4, and the
                        // trauma-centre text appears.
                        if (RTS.doubleValue() < 4) {
                            binding.traumaCenterText.setVisibility(View.VISIBLE);
                            binding.itsOkText.setVisibility(View.GONE);
                        } else {
                            binding.traumaCenterText.setVisibility(View.GONE);
                            binding.itsOkText.setVisibility(View.VISIBLE);
                        }
                    } catch (NumberFormatException ex) {
                        Log.w("WTF", ex.getMessage(), ex);
                    }
                }
            }

            // Thresholds are checked from highest to lowest with strict greater-than, so a value
            // equal to a threshold falls to the next band, and a value at or below the last
            // threshold scores 0. The first parameter is named consciousnes, but all three scores
            // use this method.
            private BigDecimal countPointsForSteps(BigDecimal consciousnes, int i, int i1, int i2, int i3) {
                BigDecimal points = new BigDecimal(0);
                if (consciousnes.compareTo(new BigDecimal(i)) > 0) {
                    points = new BigDecimal(4);
                } else if (consciousnes.compareTo(new BigDecimal(i1)) > 0) {
                    points = new BigDecimal(3);
                } else if (consciousnes.compareTo(new BigDecimal(i2)) > 0) {
                    points = new BigDecimal(2);
                } else if (consciousnes.compareTo(new BigDecimal(i3)) > 0) {
                    points = new BigDecimal(1);
                }
                return points;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        binding.consciousnes.addTextChangedListener(onInputChange);
        binding.pressure.addTextChangedListener(onInputChange);
        binding.breathsFreq.addTextChangedListener(onInputChange);
    }


    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.calcRtsTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.calcRtsShortcut);
    }

}
