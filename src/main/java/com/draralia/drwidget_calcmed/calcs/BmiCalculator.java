/*
 * Computes body mass index from a mass in kilograms and a height in centimetres and highlights the
 * matching category row. onViewCreated fixes both unit spinners to one disabled choice and
 * attaches one TextWatcher to both inputs. On every edit, the watcher clears the result, parses
 * both fields as BigDecimal and divides mass by the squared height in metres. It shows the value
 * through nf, then walks Range.rangesRows to colour the row whose interval holds it. binding is
 * created in onCreateView, and onViewCreated and the watcher depend on it.
 */
package com.draralia.drwidget_calcmed.calcs;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.BmiCalcLayoutBinding;
import com.draralia.drwidget_calcmed.utils.TextViewListAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class BmiCalculator extends AbsCalc {

    private BmiCalcLayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("BMI");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        super.onCreateView(inflater, group, savedInstanceState);
        binding = BmiCalcLayoutBinding.inflate(inflater);
        setupCalcContent(binding.getRoot());
        // binding's root has already been passed to setupCalcContent, so the base class's layout
        // root is what the fragment returns.
        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.etHeight.setFieldAsLast();
        // Each unit spinner gets a single entry and is disabled, because the formula below always
        // treats mass as kilograms and height as centimetres.
        binding.sMass.setAdapter(new TextViewListAdapter(getActivity(), new String[]{getString(R.string.kg)}));
        binding.sMass.setEnabled(false);
        binding.sHeight.setAdapter(new TextViewListAdapter(getActivity(), new String[]{getString(R.string.cm)}));
        binding.sHeight.setEnabled(false);
        binding.etMass.setDigitValueLimit(500L, getString(R.string.limit_is_500), getActivity(), false);
        binding.etHeight.setDigitValueLimit(250L, getString(R.string.limit_is_250), getActivity(), false);
        // One instance serves both fields, so a change to either recomputes from the current text
        // of both.
        TextWatcher tw = new TextWatcher() {
            final BigDecimal one_hundred = new BigDecimal(100);

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing first means a blank or unparseable field leaves no stale value on
                // screen.
                binding.etBmi.setText(null);

                if (StringUtils.isNotBlank(binding.etMass.getText()) && StringUtils.isNotBlank(binding.etHeight.getText())) {
                    try {
                        BigDecimal mass = new BigDecimal(binding.etMass.getText().toString());
                        BigDecimal h_m = new BigDecimal(binding.etHeight.getText().toString());

                        // Centimetres become metres at 4 decimals, HALF_UP: 175 gives 1.7500, so
                        // 70 kg gives 70 / 3.06250000 = 22.8571.
                        BigDecimal h_km = h_m.divide(one_hundred, 4, RoundingMode.HALF_UP);

                        // The second test catches heights below 0.00005 cm, which round to 0.0000
                        // m and would make the next division throw ArithmeticException. Row
                        // colours are left as they were.
                        if (h_m.signum() == 0 || h_km.doubleValue() == 0) {
                            binding.etBmi.setText("0");
                            return;
                        }

                        BigDecimal bmi = mass.divide(h_km.pow(2), 4, RoundingMode.HALF_UP);
                        binding.etBmi.setText(nf.format(bmi));
                        // Intervals are half-open, from inclusive and to exclusive, so 25.0 lands
                        // in the 25–30 row, not the normal one. The row that holds the value turns
                        // green inside normalRange and red elsewhere, and every other row is
                        // reset.
                        for (Pair<Range, Integer> rangePair : Range.rangesRows) {
                            Range r = rangePair.first;
                            Integer rId = rangePair.second;
                            double d = bmi.doubleValue();
                            if (rId != null) {
                                // The lookup uses the view passed to onViewCreated, and rows
                                // missing from that layout are skipped.
                                View row = view.findViewById(rId);
                                if (row != null) {
                                    if (r.from <= d && r.to > d) {
                                        if (normalRange.from <= d && normalRange.to > d) {
                                            row.setBackgroundResource(R.drawable.rect_text_edit_green);
                                        } else
                                            row.setBackgroundResource(R.drawable.rect_text_edit_red);
                                    } else {
                                        row.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
                                    }
                                }
                            }
                        }
                    } catch (NumberFormatException nfe) {
                        // A field BigDecimal cannot parse only logs, so the result stays empty and
                        // row colours are kept.
                        Log.w("WTF ?", nfe.getMessage(), nfe);
                    }
                } else if (StringUtils.isBlank(binding.etBmi.getText())) {
                    // With an input blank, every category row goes back to the neutral background.
                    for (Pair<Range, Integer> rangePair : Range.rangesRows) {
                        Integer rId = rangePair.second;
                        if (rId != null) {
                            View row = view.findViewById(rId);
                            if (row != null) {
                                row.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        binding.etMass.addTextChangedListener(tw);
        binding.etHeight.addTextChangedListener(tw);

        binding.etMass.requestFocus();
    }
    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.calcBmiTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.calcBmiShortcut);
    }

    /**
     * Has the same bounds as the et3 row, so only that row can turn green.
     */
    private static final Range normalRange = new Range(18.5f, 25f);

    /**
     * A half-open BMI interval [from, to) paired with a row id in rangesRows.
     */
    private static class Range {

        private static final List<Pair<Range, Integer>> rangesRows = new ArrayList<>();

        static {

            // Listed in ascending, contiguous order with infinite outer bounds, so any finite BMI
            // falls in exactly one interval.
            rangesRows.add(new Pair<>(new Range(Float.NEGATIVE_INFINITY, 16f), R.id.et0));
            rangesRows.add(new Pair<>(new Range(16f, 17f), R.id.et1));
            rangesRows.add(new Pair<>(new Range(17f, 18.5f), R.id.et2));
            rangesRows.add(new Pair<>(new Range(18.5f, 25f), R.id.et3));
            rangesRows.add(new Pair<>(new Range(25f, 30f), R.id.et4));
            rangesRows.add(new Pair<>(new Range(30f, 35f), R.id.et5));
            rangesRows.add(new Pair<>(new Range(35f, 40f), R.id.et6));
            rangesRows.add(new Pair<>(new Range(40f, Float.POSITIVE_INFINITY), R.id.et7));
        }

        float from, to;

        Range(float from, float to) {
            this.from = from;
            this.to = to;
        }
    }
}
