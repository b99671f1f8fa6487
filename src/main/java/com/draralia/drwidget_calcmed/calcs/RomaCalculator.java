/*
 * Computes a percentage score from HE4 and CA-125 values, with separate logistic formulas for pre-
 * and post-menopausal status picked in a spinner, then highlights a low- or high-risk row. Edits
 * to either field and spinner selections both call executeCalc. executeCalc clears the result and
 * the highlight, parses both inputs, runs the selected CalcMethod, writes the score with one
 * decimal and passes it to setRow. setRow compares the score with the half-open range for the
 * active status and colours the low row green or the high row red.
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

import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.RomaCalculatorBinding;
import com.draralia.drwidget_calcmed.utils.TextViewListAdapter;

import java.text.DecimalFormat;

import org.apache.commons.lang3.StringUtils;

public class RomaCalculator extends AbsCalc {
    /**
     * Status keys passed to setRow; they spell the same names as the CalcMethod constants.
     */
    private static final String POST = "POST";
    private static final String PRE = "PRE";

    /**
     * Each band includes its from bound and excludes its to bound, so a pre-menopausal score of
     * exactly 11.4 counts as high risk; the post-menopausal bands split at 29.9 the same way.
     */
    private static final Range lowRiskPre = new Range(0f, 11.4f);
    private static final Range highRiskPre = new Range(11.4f, Float.POSITIVE_INFINITY);

    private static final Range lowRiskPost = new Range(0f, 29.9f);
    private static final Range highRiskPost = new Range(29.9f, Float.POSITIVE_INFINITY);

    private RomaCalculatorBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("ROMA");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = RomaCalculatorBinding.inflate(inflater);
        setupCalcContent(binding.getRoot());
        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.etCA125.setFieldAsLast();
        // Spinner items are the CalcMethod constants, so the selection casts straight back to
        // CalcMethod.
        binding.sMethod.setAdapter(new TextViewListAdapter(getActivity(), CalcMethod.values()));
        binding.sMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                CalcMethod method = (CalcMethod) binding.sMethod.getSelectedItem();

                // Input limits and both range labels are reapplied on every selection, so the
                // labels match the chosen status before the score is recomputed.
                binding.etHe4.setDigitValueLimit(3847, getString(R.string.limit_is_3847), getActivity(), false);
                binding.etCA125.setDigitValueLimit(5000, getString(R.string.limit_is_5000), getActivity(), false);

                if (method == CalcMethod.PRE) {
                    binding.range0.setText(R.string.range0_pre);
                    binding.range1.setText(R.string.range1_pre);
                } else {
                    binding.range0.setText(R.string.range0_post);
                    binding.range1.setText(R.string.range1_post);
                }
                executeCalc(method);
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        TextWatcher onInputChange = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                // Each edit reruns the calculation with whichever status is currently selected.
                executeCalc((CalcMethod) binding.sMethod.getSelectedItem());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        binding.etHe4.addTextChangedListener(onInputChange);
        binding.etCA125.addTextChangedListener(onInputChange);
    }

    private void executeCalc(CalcMethod method) {
        CharSequence he4 = binding.etHe4.getText();
        CharSequence ca_125 = binding.etCA125.getText();
        // Result and highlight are cleared before parsing, so any early exit leaves both empty.
        binding.etResult.setText(null);
        resetRow();
        if (method == null) return;
        try {
            // Double.parseDouble throws NumberFormatException on blank or non-numeric text, so
            // such input ends in the catch below with nothing shown.
            double he4Double = Double.parseDouble(he4.toString());
            double CA_125Double = Double.parseDouble(ca_125.toString());
            // Keeps at most one decimal: 7.865 shows as 7.9, and any score under 0.05 shows as 0.
            DecimalFormat df = new DecimalFormat("###.#");
            switch (method) {
                case PRE: {
                    if (!StringUtils.isBlank(he4) && !StringUtils.isBlank(ca_125)) {
                        double calc = method.calc(he4Double, CA_125Double);
                        binding.etResult.setText(df.format(calc));
                        setRow(calc, PRE);
                    }
                    break;
                }
                case POST: {
                    if (!StringUtils.isBlank(he4) && !StringUtils.isBlank(ca_125)) {
                        double calc = method.calc(he4Double, CA_125Double);
                        binding.etResult.setText(df.format(calc));
                        setRow(calc, POST);
                    }
                    break;
                }
            }

        } catch (NumberFormatException ex) {
            Log.w("Exeption", ex.getMessage(), ex);
        }
    }

    /**
     * Runs after the result text is set and reads that text, so an empty result, or one shown as
     * 0, gets no highlight even if calc is slightly above zero.
     */
    private void setRow(double calc, String menopauseStatus) {
        resetRow();
        if (binding.etResult.getText() == null ||
                StringUtils.isBlank(binding.etResult.getText()) ||
                binding.etResult.getText().toString().equals("0")) {
            resetRow();
            return;
        }
        if (menopauseStatus.equals(PRE)) {
            if (lowRiskPre.from <= calc && lowRiskPre.to > calc)
                binding.et0.setBackgroundResource(R.drawable.rect_text_edit_green);
            else if (highRiskPre.from <= calc && highRiskPre.to > calc)
                binding.et1.setBackgroundResource(R.drawable.rect_text_edit_red);
        } else {
            if (lowRiskPost.from <= calc && lowRiskPost.to > calc)
                binding.et0.setBackgroundResource(R.drawable.rect_text_edit_green);
            else if (highRiskPost.from <= calc && highRiskPost.to > calc)
                binding.et1.setBackgroundResource(R.drawable.rect_text_edit_red);
        }
    }

    /**
     * Restores both rows to the plain background drawable from the edit-text library.
     */
    private void resetRow() {
        binding.et0.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
        binding.et1.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
    }

    @Override
    CharSequence getCalcTitle() {
        return getString(R.string.romaCalcTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.romaCalcShortcut);
    }

    /**
     * Each constant holds its logistic formula and spinner label; the score is exp(x) / (1 +
     * exp(x)) × 100, which lies from 0 to 100 for any finite x.
     */
    public enum CalcMethod implements TextViewListAdapter.ToStringContext {
        PRE {
            @Override
            double calc(double he4, double Ca_125) {
                // HE4 50 and CA-125 35 give x = −12 + 2.383 × 3.912 + 0.061 × 3.555 ≈ −2.461, a
                // score of about 7.9 and low pre-menopausal risk. A zero input makes a log
                // −Infinity and the score 0.
                double predictIndex = -12.0
                        + 2.383 * Math.log(he4)
                        + 0.0610 * Math.log(Ca_125);
                return Math.exp(predictIndex) / (1.0 + Math.exp(predictIndex)) * 100;
            }

            @Override
            public String toString(Context context) {
                return context.getString(R.string.pre_menopause);
            }
        },
        POST {
            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.post_menopause);
            }

            @Override
            double calc(double he4, double Ca_125) {
                // The same inputs 50 and 35 give x ≈ −8.085 + 4.069 + 2.600 = −1.417, a score of
                // about 19.5, which is below the 29.9 post-menopausal cut-off.
                double predictIndex = -8.085
                        + 1.04 * Math.log(he4)
                        + 0.7312 * Math.log(Ca_125);
                return Math.exp(predictIndex) / (1.0 + Math.exp(predictIndex)) * 100;
            }
        };

        /**
         * Fallback body returning 0.0; both constants override it.
         */
        double calc(double he4, double Ca_125) {
            return 0.0;
        }
    }

    /**
     * Bounds are floats compared against the double score in setRow.
     */
    private static class Range {
        float from;
        float to;

        Range(float from, float to) {
            this.from = from;
            this.to = to;
        }
    }
}
