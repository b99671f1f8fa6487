/*
 * Computes mean arterial pressure (MAP) and cerebral blood flow (CBF) from four typed values,
 * recalculating on every edit. calculateResult first clears both outputs and resets the four table
 * rows. It then shows MAP once systolic and diastolic pressures are present and nonzero. It shows
 * CBF once intracranial pressure and resistance are also present and nonzero. CBF then drives
 * highlightCBFTable: the row whose range holds the value turns green if that range lies inside
 * normalRange and red otherwise, and every other row returns to the plain background.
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
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.CerebralCalcLayoutBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CerebralCalculator extends AbsCalc {
    /**
     * Half-open band [50, 56) with the same bounds as the et1 row, so only that row can turn
     * green.
     */
    private static final Range normalRange = new Range(50f, 56f);

    private CerebralCalcLayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("CBF");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = CerebralCalcLayoutBinding.inflate(inflater);
        setupCalcContent(binding.getRoot());

        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.cerebrovascularResistance.setFieldAsLast();
        binding.et0.setMultiline(2);
        binding.et1.setMultiline(2);
        binding.et2.setMultiline(2);
        binding.et3.setMultiline(2);

        binding.systolicBloodPressure.setDigitValueLimit(1000L, getString(R.string.limit_is_1000), getActivity(), false);
        binding.diastolicBloodPressure.setDigitValueLimit(1000L, getString(R.string.limit_is_1000), getActivity(), false);
        binding.intracranialPressure.setDigitValueLimit(1000L, getString(R.string.limit_is_1000), getActivity(), false);
        binding.cerebrovascularResistance.setDigitValueLimit(1000L, getString(R.string.limit_is_1000), getActivity(), false);

        final TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // do nothing!
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculateResult();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // do nothing!
            }
        };
        binding.systolicBloodPressure.addTextChangedListener(textWatcher);
        binding.diastolicBloodPressure.addTextChangedListener(textWatcher);
        binding.intracranialPressure.addTextChangedListener(textWatcher);
        binding.cerebrovascularResistance.addTextChangedListener(textWatcher);

        // If the layout has firstTable, it takes focus; the null check lets layouts without it
        // pass.
        final TableLayout tl = view.findViewById(R.id.firstTable);
        if (tl != null) tl.requestFocus();
    }

    private void calculateResult() {
        // A null text becomes an empty string, so the blank checks below treat it as a missing
        // value.
        final String sSystolicPressure = binding.systolicBloodPressure.getText() != null ?
                binding.systolicBloodPressure.getText().toString() : "";
        final String sDiastolicPressure = binding.diastolicBloodPressure.getText() != null ?
                binding.diastolicBloodPressure.getText().toString() : "";
        final String sIntracranialPressure = binding.intracranialPressure.getText() != null ?
                binding.intracranialPressure.getText().toString() : "";
        final String sCerebrovascularResistance = binding.cerebrovascularResistance.getText() != null ?
                binding.cerebrovascularResistance.getText().toString() : "";

        // Outputs are cleared first so that any early return leaves no stale result; NaN fails
        // every range test, so all rows get the plain background.
        binding.cbf.setText(null);
        binding.map.setText(null);
        for (final Pair<Range, Integer> rangesRow : Range.rangesRows) {
            highlightCBFTable(rangesRow.first, Double.NaN, rangesRow.second);
        }

        if (StringUtils.isBlank(sSystolicPressure) || StringUtils.isBlank(sDiastolicPressure)) {
            return;
        }

        try {
            final BigDecimal systolicPressure = new BigDecimal(sSystolicPressure);
            final BigDecimal diastolicPressure = new BigDecimal(sDiastolicPressure);

            // A zero pressure counts as missing, so MAP stays empty.
            if (systolicPressure.compareTo(BigDecimal.ZERO) == 0 || diastolicPressure.compareTo(BigDecimal.ZERO) == 0)
                return;

            // MAP = DP + 1/3 (SP - DP)
            final BigDecimal map =
                    diastolicPressure.add(BigDecimal.ONE.divide(BigDecimal.valueOf(3), 4, RoundingMode.HALF_UP)
                            .multiply(systolicPressure.subtract(diastolicPressure)));

            // MAP uses 1/3 rounded to 0.3333, so it is slightly low, e.g. SP 120 and DP 80 give 80
            // + 0.3333 * 40 = 93.3320.
            binding.map.setText(nf.format(map));

            // Without ICP or CVR, the function returns with only MAP shown.
            if (StringUtils.isBlank(sIntracranialPressure) || StringUtils.isBlank(sCerebrovascularResistance))
                return;

            final BigDecimal intracranialPressure = new BigDecimal(sIntracranialPressure);
            final BigDecimal cerebrovascularResistance = new BigDecimal(sCerebrovascularResistance);

            // A zero CVR would make divide throw ArithmeticException, and this check returns
            // before that happens; a zero ICP also counts as missing.
            if (cerebrovascularResistance.compareTo(BigDecimal.ZERO) == 0 || intracranialPressure.compareTo(BigDecimal.ZERO) == 0)
                return;

            // CBF = (MAP - ICP) / CVR
            final BigDecimal cbf = map.subtract(intracranialPressure)
                    .divide(cerebrovascularResistance, 4, RoundingMode.HALF_UP);

            // E.g. MAP 93.3320, ICP 10 and CVR 1.5 give 83.3320 / 1.5 = 55.5547 at four decimals,
            // which falls in et1's range and turns that row green.
            binding.cbf.setText(nf.format(cbf));

            Range range;
            Integer id;
            for (final Pair<Range, Integer> rangesRow : Range.rangesRows) {
                range = rangesRow.first;
                id = rangesRow.second;
                highlightCBFTable(range, cbf.doubleValue(), id);
            }
        } catch (NumberFormatException x) {
            // Malformed text is only logged; if ICP or CVR fails to parse, MAP is already shown
            // and CBF stays empty.
            Log.w("WTF", x.getMessage(), x);
        }
    }

    /**
     * Looks the row up in the activity by id and returns quietly when the id, the activity or the
     * row is missing.
     */
    private void highlightCBFTable(@NonNull Range range, double value, @Nullable Integer id) {
        View row;

        if (id == null || getActivity() == null) return;

        row = getActivity().findViewById(id);

        if (row == null) return;

        // Ranges include their lower bound and exclude their upper bound, so 16 highlights et2
        // rather than et3, and 56 highlights et0.
        if (range.from <= value && range.to > value) {
            if (normalRange.from <= value && normalRange.to > value) {
                row.setBackgroundResource(R.drawable.rect_text_edit_green);
            } else {
                row.setBackgroundResource(R.drawable.rect_text_edit_red);
            }
        } else {
            row.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
        }
    }

    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.calcCerebralTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.calcCerebralShortcut);
    }

    /**
     * Half-open [from, to) intervals; rangesRows pairs each one with a row id.
     */
    private static class Range {
        /**
         * Filled once by the static block; the four ranges run from negative to positive infinity
         * without gaps or overlaps, so any finite CBF lands in exactly one row.
         */
        private static final List<Pair<Range, Integer>> rangesRows = new ArrayList<>();
        float from, to;

        static {
            rangesRows.add(new Pair<>(new Range(56f, Float.POSITIVE_INFINITY), R.id.et0));
            rangesRows.add(new Pair<>(new Range(50f, 56f), R.id.et1));
            rangesRows.add(new Pair<>(new Range(16f, 50f), R.id.et2));
            rangesRows.add(new Pair<>(new Range(Float.NEGATIVE_INFINITY, 16f), R.id.et3));
        }

        Range(float from, float to) {
            this.from = from;
            this.to = to;
        }
    }
}
