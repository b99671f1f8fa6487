/*
 * Divides the PaO2 entry by the FiO2 entry read as a percentage, shows the ratio, and tints one of
 * three rows by the band the ratio falls in. One text watcher on both inputs reruns
 * calculateResult on each edit. Each run clears the output and resets the rows, then refills them
 * only when both inputs parse and FiO2 is non-zero. Bands come from the static Range.rangesRows
 * table, and normalRange picks green or red for the matching row.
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
import com.draralia.drwidget_calcmed.databinding.OxygenationCalcLayoutBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OxygenationCalculator extends AbsCalc {

    /**
     * Ratios of 301 and above count as normal; from is inclusive and to exclusive, as in the
     * checks in calculateResult.
     */
    private static final Range normalRange = new Range(301, Float.POSITIVE_INFINITY);
    private OxygenationCalcLayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("Oxygenation");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
        // The binding must be set here, before onViewCreated and calculateResult read views
        // through it; the returned view is the base layout's root, with this layout's root handed
        // to setupCalcContent.
        binding = OxygenationCalcLayoutBinding.inflate(layoutInflater);
        setupCalcContent(binding.getRoot());
        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.et0.setMultiline(2);
        binding.et1.setMultiline(2);
        binding.et2.setMultiline(2);

        binding.fio2.setFieldAsLast();
        binding.pao2.setDigitValueLimit(1000, getString(R.string.limit_is_1000), getActivity(), false);
        binding.fio2.setDigitValueLimit(100, getString(R.string.limit_is_100), getActivity(), false);
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculateResult();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        binding.pao2.addTextChangedListener(textWatcher);
        binding.fio2.addTextChangedListener(textWatcher);
        binding.firstTable.requestFocus();
    }

    private void calculateResult() {
        // Null text is treated as empty, so it falls through to the blank check below.
        final String pao2 = binding.pao2.getText() != null ? binding.pao2.getText().toString() : "";
        final String fio2 = binding.fio2.getText() != null ? binding.fio2.getText().toString() : "";
        binding.oxygenation.setText(null);
        // Every row is reset to the plain background before any new result, so a stale highlight
        // never outlives its value; a row is skipped while no activity is attached or the view is
        // not found.
        for (Pair<Range, Integer> row : Range.rangesRows) {
            final View rowView = getActivity() != null ? getActivity().findViewById(row.second) : null;
            if (rowView != null)
                rowView.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
        }
        // Nothing is calculated while either input is blank or FiO2 ends in a dot, which leaves
        // the cleared result and plain rows.
        if (!StringUtils.isBlank(pao2) && !StringUtils.isBlank(fio2) && !fio2.endsWith(".")) {
            try {
                BigDecimal pao2BigDecimal = new BigDecimal(pao2);
                BigDecimal fio2BigDecimal = new BigDecimal(fio2);
                // A zero FiO2 would make the divide throw ArithmeticException, which the catch
                // below does not handle, so the run stops here with the output empty.
                if (fio2BigDecimal.compareTo(BigDecimal.ZERO) == 0) {
                    return;
                }

                // FiO2 is scaled by 0.01 and the quotient is kept to four decimals; for example,
                // PaO2 90 and FiO2 30 give 90 / 0.30 = 300.0000.
                BigDecimal oxygenation = pao2BigDecimal.divide(fio2BigDecimal.multiply(BigDecimal.valueOf(0.01)), 4, RoundingMode.HALF_UP);
                binding.oxygenation.setText(nf.format(oxygenation));

                for (Pair<Range, Integer> row : Range.rangesRows) {
                    Range range = row.first;
                    Integer idRes = row.second;
                    double value = oxygenation.doubleValue();
                    if (idRes != null && getActivity() != null) {
                        final View view = getActivity().findViewById(idRes);
                        if (view != null) {
                            // The bands meet at 200 and 301, so each finite ratio matches exactly
                            // one row. With 300.0000 the 200 to 301 row matches but is below
                            // normalRange.from, so it turns red while the others go plain; 301
                            // would turn the first row green.
                            if (range.from <= value && range.to > value) {
                                if (normalRange.from <= value && normalRange.to > value) {
                                    view.setBackgroundResource(R.drawable.rect_text_edit_green);
                                } else {
                                    view.setBackgroundResource(R.drawable.rect_text_edit_red);
                                }
                            } else {
                                view.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
                            }
                        }
                    }
                }
            } catch (NumberFormatException e) {
                // Text that BigDecimal cannot parse, such as a lone "-", ends up here. The result
                // stays empty and every row stays plain.
                Log.w("WTF", e.getMessage(), e);
            }
        }
    }


    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.calcOxygenationTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.calcOxygenationShortcut);
    }

    /**
     * A half-open band [from, to) of ratio values, plus the table mapping each band to the id of
     * the row that shows it.
     */
    private static class Range {
        private static final List<Pair<Range, Integer>> rangesRows = new ArrayList<>();

        static {

            rangesRows.add(new Pair<>(new Range(301, Float.POSITIVE_INFINITY), R.id.et0));
            rangesRows.add(new Pair<>(new Range(200, 301), R.id.et1));
            rangesRows.add(new Pair<>(new Range(Float.NEGATIVE_INFINITY, 200), R.id.et2));
        }

        float from;
        float to;

        Range(final float from, final float to) {
            this.from = from;
            this.to = to;

        }
    }
}
