/*
 * Computes the anion gap as sodium minus the sum of chloride and bicarbonate, recalculating on
 * every edit of the three input fields. It shows the result and highlights the row of a three-row
 * table whose band contains it: green if the value is also inside the normal band, red otherwise.
 * A sodium value below 80 or a chloride value below 60 shows a warning and suppresses the
 * calculation. The nested Range class holds the static table that pairs each half-open band with
 * the view id of its row.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.AnionGapCalcLayoutBinding;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AnionGapCalculator extends AbsCalc {

    /**
     * Half-open band [8, 17): a gap of exactly 17 is not normal and falls into the top row
     * instead.
     */
    private static final Range normalRange = new Range(8, 17);
    private AnionGapCalcLayoutBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("Anion");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = AnionGapCalcLayoutBinding.inflate(inflater);
        // The calculator's own layout goes to setupCalcContent, while the view returned is the
        // root of abstractBinding from AbsCalc.
        setupCalcContent(binding.getRoot());
        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.hco3Concentration.setFieldAsLast();
        binding.et0.setMultiline(2);
        binding.et1.setMultiline(2);
        binding.et2.setMultiline(2);

        binding.sodiumConcentration.setDigitValueLimit(200, getString(R.string.limit_is_200), getActivity(), false);
        binding.clConcentration.setDigitValueLimit(170, getString(R.string.limit_is_170), getActivity(), false);
        binding.hco3Concentration.setDigitValueLimit(1000, getString(R.string.limit_is_1000), getActivity(), false);

        // One watcher is shared by all three fields, so any keystroke in any of them recalculates;
        // the fragment's root view is passed along so calculateResult can look up the table rows
        // by id.
        TextWatcher onTextChanged = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculateResult(view);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        binding.sodiumConcentration.addTextChangedListener(onTextChanged);
        binding.clConcentration.addTextChangedListener(onTextChanged);
        binding.hco3Concentration.addTextChangedListener(onTextChanged);

        binding.firstTable.requestFocus();
    }

    private void calculateResult(View view) {
        // Warnings, the result text and all row backgrounds are reset before anything is
        // evaluated, so a partial or now-invalid input never leaves a stale result or highlight on
        // screen.
        binding.badNaWarning.setVisibility(View.GONE);
        binding.badClWarning.setVisibility(View.GONE);

        String etNa = "";
        if (binding.sodiumConcentration.getText() != null) {
            etNa = binding.sodiumConcentration.getText().toString();
        }
        String etCl = "";
        if (binding.clConcentration.getText() != null) {
            etCl = binding.clConcentration.getText().toString();
        }
        String etBiC = "";
        if (binding.hco3Concentration.getText() != null) {
            etBiC = binding.hco3Concentration.getText().toString();
        }
        binding.anionGap.setText(null);
        for (Pair<Range, Integer> pair : Range.rangesRows) {
            View row = view.findViewById(pair.second);
            if (row != null) {
                row.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
            }
        }
        boolean showWarning = false;
        // For example, sodium "75" shows the warning and no result is computed, even if the other
        // fields are filled.
        if (isBelow(etNa, 80)) {
            binding.badNaWarning.setVisibility(View.VISIBLE);
            showWarning = true;
        }
        if (isBelow(etCl, 60)) {
            binding.badClWarning.setVisibility(View.VISIBLE);
            showWarning = true;
        }
        // A result is computed only when no warning is shown and all three fields are non-blank.
        if (!showWarning && !StringUtils.isBlank(etNa) && !StringUtils.isBlank(etBiC) && !StringUtils.isBlank(etCl)) {
            try {
                // BigDecimal keeps the typed decimals exact; for example, 140 − (104 + 24) gives
                // 12.
                BigDecimal result = new BigDecimal(etNa).subtract(new BigDecimal(etCl).add(new BigDecimal(etBiC)));
                binding.anionGap.setText(nf.format(result));
                for (Pair<Range, Integer> pair : Range.rangesRows) {
                    Range range = pair.first;
                    Integer id = (pair.second);
                    double value = result.doubleValue();
                    if (id != null) {
                        View row = view.findViewById(id);
                        if (row != null) {
                            // Only the row whose band contains the value is coloured, and every
                            // other row is set back to the default drawable. For example, 12 lies
                            // in [8, 17), so et1 turns green, while 20 lies in the top band, so
                            // et2 turns red.
                            if (range.from <= value && range.to > value) {
                                // normalRange equals the middle row's band, so only et1 can ever
                                // turn green; the outer rows turn red whenever they match.
                                if (!(normalRange.from <= value && normalRange.to > value)) {
                                    row.setBackgroundResource(R.drawable.rect_text_edit_red);
                                    continue;
                                }
                                row.setBackgroundResource(R.drawable.rect_text_edit_green);
                                continue;
                            }

                            row.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
                        }
                    }
                }
            } catch (NumberFormatException e) {
                Log.w("WTF", e.getMessage(), e);
            }
            binding.firstTable.requestFocus();
        }
    }

    /**
     * Empty or unparseable text never counts as below the limit, so a warning appears only for a
     * parsed number: "79.9" against 80 is below, "80" is not.
     */
    private static boolean isBelow(String text, int limit) {
        try {
            return !text.isEmpty() && new BigDecimal(text).compareTo(BigDecimal.valueOf(limit)) < 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.calcAnionGapTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.calcAnionGapShortcut);
    }

    /**
     * Each band is half-open, from inclusive and to exclusive, and the infinite outer bounds make
     * the three bands cover every finite value exactly once. The rows are listed from the highest
     * band to the lowest.
     */
    private static class Range {
        final static private List<Pair<Range, Integer>> rangesRows;

        static {
            rangesRows = new ArrayList<>();
            rangesRows.add(new Pair<>(new Range(17, Float.POSITIVE_INFINITY), R.id.et2));
            rangesRows.add(new Pair<>(new Range(8, 17), R.id.et1));
            rangesRows.add(new Pair<>(new Range(Float.NEGATIVE_INFINITY, 8), R.id.et0));
        }

        float from;
        float to;

        Range(float from, float to) {
            this.from = from;
            this.to = to;
        }
    }
}
