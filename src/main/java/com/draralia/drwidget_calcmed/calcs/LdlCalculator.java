/*
 * Computes LDL cholesterol by the Friedewald formula: total cholesterol minus HDL minus
 * triglycerides divided by five. It then highlights the row of a five-row reference table whose
 * band holds the result. onCreateView inflates the calculator layout and hands it to the base
 * class through setupCalcContent. onViewCreated sets input limits and attaches one TextWatcher to
 * all three inputs. Each text change re-reads all three fields, rewrites the etLdl output, and
 * recolours every table row from Range.rangesRows, using the static band constants only to pick
 * the colour.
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
import androidx.core.content.ContextCompat;

import com.weldanor.libedittextwithclear.EditTextWithClear;
import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.LdlCalcLayoutBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class LdlCalculator extends AbsCalc {
    /**
     * These bands only choose the highlight colour; which row gets it is decided by
     * Range.rangesRows. Anything at or above 191 matches none of them and gets the "very bad"
     * colour.
     */
    private static final Range goodRange = new Range(Float.NEGATIVE_INFINITY, 100f);
    /**
     * Bands are half-open, [from, to), as tested by valueInRange, so 100 falls here and not in
     * goodRange. These four mirror the first four rows of Range.rangesRows.
     */
    private static final Range nearlyGoodRange = new Range(100, 130f);
    private static final Range marginalRange = new Range(130, 160f);
    private static final Range badRange = new Range(160, 191f);

    private LdlCalcLayoutBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("CHOLESTEROL");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // This calculator's own layout is passed to setupCalcContent, while the view handed back
        // is the base class's abstractBinding root.
        binding = LdlCalcLayoutBinding.inflate(inflater);
        setupCalcContent(binding.getRoot());
        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.etTg.setFieldAsLast();
        binding.etChol.setDigitValueLimit(500L, getString(R.string.limit_is_500), getActivity(), false);
        binding.etHdl.setDigitValueLimit(200L, getString(R.string.limit_is_200), getActivity(), false);
        binding.etTg.setDigitValueLimit(5_000L, getString(R.string.limit_is_5000), getActivity(), false);

        // One watcher serves all three inputs, so it ignores the changed text s and re-reads every
        // field on each keystroke.
        TextWatcher textWatcher = new TextWatcher() {
            final BigDecimal five = new BigDecimal(5);

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String chol;
                String hdl;
                String tg;

                Editable cholEditable = binding.etChol.getText();
                if (cholEditable != null) {
                    chol = binding.etChol.getText().toString();
                } else {
                    chol = "";
                }

                Editable hdlEditable = binding.etHdl.getText();
                if (hdlEditable != null) {
                    hdl = binding.etHdl.getText().toString();
                } else {
                    hdl = "";
                }

                Editable tgEditable = binding.etTg.getText();
                if (tgEditable != null) {
                    tg = binding.etTg.getText().toString();
                } else {
                    tg = "";
                }

                BigDecimal result = null;
                // Cleared first so that an unparsable input leaves the output empty, which the
                // fieldIsNotEmpty check below then uses to clear the highlights.
                binding.etLdl.setText(null);

                // All three inputs must be non-blank. If any is blank nothing below runs, so the
                // output stays cleared and the row colours keep their previous state.
                if (!StringUtils.isBlank(chol) && !StringUtils.isBlank(hdl) && !StringUtils.isBlank(tg)) {
                    try {
                        BigDecimal cholBd = new BigDecimal(chol);
                        BigDecimal hdlBd = new BigDecimal(hdl);
                        BigDecimal tgBd = new BigDecimal(tg);
                        result = cholBd.subtract(hdlBd);
                        // Triglycerides are divided by five to four decimal places, rounding half
                        // up. Example: cholesterol 200, HDL 50 and triglycerides 150 give 150 / 5
                        // = 30.0000 and a result of 200 - 50 - 30 = 120.0000, which lands in the
                        // 100 to 130 row.
                        result = result.subtract(tgBd.divide(five, 4, RoundingMode.HALF_UP));

                        binding.etLdl.setText(nf.format(result));
                    } catch (NumberFormatException e) {
                        Log.w("WTF", e.getMessage(), e);
                    }

                    if (fieldIsNotEmpty(binding.etLdl)) {
                        // The five row bands cover every float without overlap. So each pass
                        // colours exactly one row and makes the other four transparent, removing
                        // any earlier highlight.
                        for (Pair<Range, Integer> rangeIndexPair : Range.rangesRows) {
                            Range range = rangeIndexPair.first;
                            Integer et = rangeIndexPair.second;
                            if (result == null) return;
                            float resultFlt = result.floatValue();
                            if (et != null) {
                                // Rows are looked up in the fragment view captured from
                                // onViewCreated, and a missing id is skipped silently.
                                EditTextWithClear etField = view.findViewById(et);
                                if (etField != null) {
                                    if (valueInRange(range, resultFlt)) {
                                        // The colour bands match the row bands, so row et0 always
                                        // gets the ok colour and et4, at 191 or more, the very bad
                                        // one. With 120 the et1 row turns nearly ok.
                                        if (valueInRange(goodRange, resultFlt)) {
                                            etField.setBackgroundColor(ContextCompat.getColor(etField.getContext(), R.color.mark_current_ok));
                                        } else if (valueInRange(nearlyGoodRange, resultFlt)) {
                                            etField.setBackgroundColor(ContextCompat.getColor(etField.getContext(), R.color.mark_current_nearly_ok));
                                        } else if (valueInRange(marginalRange, resultFlt)) {
                                            etField.setBackgroundColor(ContextCompat.getColor(etField.getContext(), R.color.mark_current_not_so_bad));
                                        } else if (valueInRange(badRange, resultFlt)) {
                                            etField.setBackgroundColor(ContextCompat.getColor(etField.getContext(), R.color.mark_current_bad));
                                        } else {
                                            etField.setBackgroundColor(ContextCompat.getColor(etField.getContext(), R.color.mark_current_very_bad));
                                        }
                                    } else {
                                        etField.setBackgroundColor(ContextCompat.getColor(etField.getContext(), android.R.color.transparent));
                                    }
                                }
                            }
                        }
                    } else {
                        // Reached only when all three inputs are filled but the output is empty or
                        // hidden; it resets every row to transparent.
                        for (Pair<Range, Integer> rangeIndexPair : Range.rangesRows) {
                            Integer et = rangeIndexPair.second;
                            if (et != null) {
                                EditTextWithClear etField = view.findViewById(et);
                                // getActivity() supplies the colour context here and is null once
                                // the fragment is detached, in which case the row is left as it
                                // is.
                                if (etField != null && getActivity() != null) {
                                    etField.setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        binding.etChol.addTextChangedListener(textWatcher);
        binding.etHdl.addTextChangedListener(textWatcher);
        binding.etTg.addTextChangedListener(textWatcher);

        binding.firstTable.requestFocus();
    }

    /**
     * Tests the half-open interval [from, to), and an infinite end skips its comparison. Example:
     * 100 is outside goodRange because 100 > 100 is false, but inside nearlyGoodRange since 100 <=
     * 100 and 130 > 100.
     */
    private boolean valueInRange(Range range, float value) {
        if (range.from == Float.NEGATIVE_INFINITY) {
            return range.to > value;
        } else if (range.to == Float.POSITIVE_INFINITY) {
            return range.from <= value;
        } else {
            return range.from <= value && range.to > value;
        }
    }

    /**
     * False for a null field, for blank text, or for any visibility other than VISIBLE, so a
     * hidden output counts as empty.
     */
    private boolean fieldIsNotEmpty(EditTextWithClear etField) {
        return etField != null && StringUtils.isNotBlank(etField.getText()) && etField.getVisibility() == View.VISIBLE;
    }

    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.calcLdlTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.calcLdlShortcut);
    }

    private static class Range {
        /**
         * Filled once by the static block below. Each entry pairs a band with the id of the table
         * row that shows it, and the watcher walks it in this order.
         */
        private static final List<Pair<Range, Integer>> rangesRows = new ArrayList<>();

        float from;
        float to;

        static {
            rangesRows.add(new Pair<>(new Range(Float.NEGATIVE_INFINITY, 100f), R.id.et0));
            rangesRows.add(new Pair<>(new Range(100f, 130f), R.id.et1));
            rangesRows.add(new Pair<>(new Range(130f, 160f), R.id.et2));
            rangesRows.add(new Pair<>(new Range(160f, 191f), R.id.et3));
            rangesRows.add(new Pair<>(new Range(191f, Float.POSITIVE_INFINITY), R.id.et4));
        }

        Range(float from, float to) {
            this.from = from;
            this.to = to;
        }
    }
}
