/*
 * Computes creatinine clearance with the Cockcroft–Gault formula from age, mass, serum creatinine
 * and a sex factor, and marks which of six result bands the value falls in. onViewCreated sets the
 * input limits, fills the sex spinner and attaches listeners, so every edit of a field or spinner
 * selection calls calc. calc first clears the output and all band highlights, then recomputes only
 * when all three fields are filled. The static table in Range pairs each half-open interval with
 * the id of the row view to tint, and normalRange decides green versus red for the matched row.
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
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.EgfrCalculatorBinding;
import com.draralia.drwidget_calcmed.utils.Gender;
import com.draralia.drwidget_calcmed.utils.TextViewListAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class EgfrCalculator extends AbsCalc {
    /**
     * Results at or above 90 count as normal; only a matched row inside this interval is tinted
     * green, and any other matched row is tinted red.
     */
    private static final Range normalRange = new Range(90, Float.POSITIVE_INFINITY);
    private EgfrCalculatorBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("Creatinine");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = EgfrCalculatorBinding.inflate(inflater);
        // The calculator's own layout is placed into the shared frame through setupCalcContent, so
        // the view handed back is the frame's root from abstractBinding, not binding's root.
        setupCalcContent(binding.getRoot());
        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.etCreatinine.setFieldAsLast();
        // Spinner labels follow Gender.values() order, and calc maps the selected label back to a
        // Gender through getGenderByText, so the labels need to be distinct. Without an attached
        // activity the array stays filled with nulls.
        String[] names = new String[Gender.values().length];
        if (getActivity() != null) {
            for (int i = 0; i < Gender.values().length; i++)
                names[i] = Gender.values()[i].getText(getActivity());
        }

        binding.sSex.setAdapter(new TextViewListAdapter(getActivity(), names));
        binding.etCreatinine.setDigitValueLimit(1000, getString(R.string.limit_is_1000), getActivity(), false);
        binding.etAge.setDigitValueLimit(150, getString(R.string.limit_is_150), getActivity(), false);
        binding.etMass.setDigitValueLimit(500, getString(R.string.limit_is_500), getActivity(), false);
        binding.et0.setMultiline(2);
        binding.et1.setMultiline(2);
        binding.et2.setMultiline(2);
        binding.et3.setMultiline(2);
        binding.et4.setMultiline(2);
        binding.et5.setMultiline(2);

        // Each keystroke in age, mass or creatinine recalculates; the fragment's root view is
        // captured so calc can look up the band rows by id.
        TextWatcher textWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                calc(view);
            }

            public void afterTextChanged(Editable editable) {
            }
        };

        binding.etAge.addTextChangedListener(textWatcher);
        binding.etMass.addTextChangedListener(textWatcher);
        binding.etCreatinine.addTextChangedListener(textWatcher);

        binding.sSex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View selectedView, int i, long l) {
                calc(view);
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        binding.firstTable.requestFocus();
    }

    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.calcEgfrTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.calcEgfrShortcut);
    }

    /**
     * Reads the three fields and the selected sex, clears the result and resets every band row,
     * then fills them again only if all inputs parse.
     */
    private void calc(View view) {
        String sAge = binding.etAge.getText().toString();
        String sMass = binding.etMass.getText().toString();
        String sCreatinine = binding.etCreatinine.getText().toString();
        Gender gender = Gender.getGenderByText(getActivity(), binding.sSex.getSelectedItem().toString());
        binding.etResult.setText(null);
        for (Pair<Range, Integer> rowR : Range.rangesRows) {
            View row = rowR.second != null ? view.findViewById(rowR.second) : null;
            if (row != null)
                row.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
        }

        // A blank field leaves the result empty and all rows plain.
        if (StringUtils.isBlank(sAge) || StringUtils.isBlank(sMass) || StringUtils.isBlank(sCreatinine)) {
            return;
        }

        try {
            final BigDecimal _140 = new BigDecimal(140);
            final BigDecimal _72 = new BigDecimal(72);
            BigDecimal age = new BigDecimal(sAge);
            BigDecimal mass = new BigDecimal(sMass);
            BigDecimal creatinine = new BigDecimal(sCreatinine);
            BigDecimal genderNumber = gender.getEgfrRate();
            BigDecimal result = BigDecimal.ZERO;

            //wzór Cockcrofta-Gaulta
            if (creatinine.signum() != 0) {
                // Example: age 40, mass 70, creatinine 1 gives (140 − 40) × 70 / (72 × 1) = 7000 /
                // 72 = 97.2222 once the quotient is rounded to four decimals, and that is then
                // scaled by the sex factor. A zero creatinine skips the division and leaves result
                // at zero, which lands in the lowest band.
                result = _140.subtract(age).multiply(mass).divide(_72.multiply(creatinine), 4, RoundingMode.HALF_UP).multiply(genderNumber);
            }

            binding.etResult.setText(nf.format(result));

            if (result == null)
                return;

            // Exactly one row matches, because neighbouring bands share edges and from is
            // inclusive while to is exclusive. For example 97.2222 hits et0 (90 to infinity) and,
            // lying inside normalRange, turns green, while 15.0 hits et4 and turns red; all
            // non-matching rows get the plain background.
            for (Pair<Range, Integer> rowR : Range.rangesRows) {
                Range range = rowR.first;
                Integer id = rowR.second;
                double dresult = result.doubleValue();

                if (id != null) {
                    View row = view.findViewById(id);
                    if (row == null)
                        continue;

                    if (range.from <= dresult && range.to > dresult) {
                        if (normalRange.from <= dresult && normalRange.to > dresult) {
                            row.setBackgroundResource(R.drawable.rect_text_edit_green);
                        } else {
                            row.setBackgroundResource(R.drawable.rect_text_edit_red);
                        }
                    } else {
                        row.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
                    }
                }
            }
        } catch (NumberFormatException nfe) {
            // Text the BigDecimal constructor cannot parse, such as a lone "." or "-", throws here
            // before the result is set, so the output stays empty and the rows stay plain.
            Log.w("WTF", nfe.getMessage(), nfe);
        }
    }

    private static class Range {
        /**
         * Bands run from highest to lowest, each paired with its row view id. The edges 15, 30,
         * 45, 60 and 90 are shared, so the intervals cover the whole number line, and a negative
         * result (age above 140) falls into et5.
         */
        private static final List<Pair<Range, Integer>> rangesRows = new ArrayList<>();

        static {
            rangesRows.add(new Pair<>(new Range(90, Float.POSITIVE_INFINITY), R.id.et0));
            rangesRows.add(new Pair<>(new Range(60, 90), R.id.et1));
            rangesRows.add(new Pair<>(new Range(45, 60), R.id.et2));
            rangesRows.add(new Pair<>(new Range(30, 45), R.id.et3));
            rangesRows.add(new Pair<>(new Range(15, 30), R.id.et4));
            rangesRows.add(new Pair<>(new Range(Float.NEGATIVE_INFINITY, 15), R.id.et5));
        }

        /**
         * Lower bound inclusive, upper bound exclusive, as compared in calc.
         */
        float from, to;

        Range(float from, float to) {
            this.from = from;
            this.to = to;
        }
    }
}
