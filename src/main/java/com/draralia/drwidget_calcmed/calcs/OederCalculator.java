/*
 * Estimates a weight ratio from mass and height: height minus a band coefficient (100 below 165,
 * 105 below 175, 110 otherwise) becomes the divisor, and mass over it times 100 is shown. One of
 * five rows is then tinted by where that value falls for the selected sex. Edits to either number
 * and changes of the sex spinner all lead to executeCalc, which blanks the result and resets every
 * row before recomputing. The binding is created in onCreateView and used by every later callback,
 * so onViewCreated and the listeners it installs depend on that order. The row bands live in the
 * static tables of Range.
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
import com.draralia.drwidget_calcmed.databinding.OederCalcLayoutBinding;
import com.draralia.drwidget_calcmed.utils.Gender;
import com.draralia.drwidget_calcmed.utils.TextViewListAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OederCalculator extends AbsCalc {

    private OederCalcLayoutBinding binding;
    /**
     * Normal band for the women's rows; normalRangeMan serves the men's rows. It decides green
     * versus red for whichever row holds the result.
     */
    private static final Range normalRange = new Range(87.54f, 96.57f);
    /**
     * Men's normal band; it equals the et2 band of the men's table, so a men's result turns green
     * only when it lands in that middle row.
     */
    private static final Range normalRangeMan = new Range(97.39f, 106.14f);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("Oedera");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = OederCalcLayoutBinding.inflate(inflater);
        setupCalcContent(binding.getRoot());
        // The view handed back is the base class's abstractBinding root; this layout's own root
        // goes to setupCalcContent instead of being returned.
        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.etHeight.setFieldAsLast();
        binding.etHeight.setDigitValueLimit(250L, getString(R.string.limit_is_250), getActivity(), false);
        binding.etMass.setDigitValueLimit(500L, getString(R.string.limit_is_500), getActivity(), false);
        // Labels follow Gender.values() declaration order, so spinner position i matches
        // Gender.values()[i]; with no activity the array stays filled with nulls.
        String[] sexArray = new String[Gender.values().length];
        if (getActivity() != null) {
            for (int i = 0; i < Gender.values().length; i++) {
                sexArray[i] = Gender.values()[i].getText(getActivity());
            }
        }
        binding.sSex.setAdapter(new TextViewListAdapter(getActivity(), sexArray));

        //Do calc
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                executeCalc();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };

        binding.etMass.addTextChangedListener(textWatcher);
        binding.etHeight.addTextChangedListener(textWatcher);
        binding.sSex.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> adapterView, View view, int i, long l) {
                // The selected label is mapped back to a Gender through its text, then the row
                // labels are rewritten before recomputing so they match the colouring table used.
                Gender sex = Gender.getGenderByText(getActivity(), binding.sSex.getSelectedItem().toString());
                setFormulaForField(sex);
                executeCalc();
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> adapterView) {

            }
        });
        // Applies the row labels for the initially selected sex at once instead of waiting for the
        // selection listener.
        setFormulaForField(Gender.getGenderByText(getActivity(), binding.sSex.getSelectedItem().toString()));

        binding.firstTable.requestFocus();

    }


    /**
     * Rejects empty input, zero mass and heights outside 155 to 185, then computes mass / (height
     * − coefficient) at scale 4 with HALF_UP and multiplies by 100. Example: mass 70 and height
     * 170 give coefficient 105 and divisor 65, and 70 / 65 = 1.0769 is shown as 107.69. For MALE
     * that lands in row et3 (106.14 to 110.52), which lies outside the normal band, so the row
     * turns red.
     */
    private void executeCalc() {
        binding.etResult.setText(null);
        // Reset before the early returns so an empty or rejected input never leaves a row tinted
        // from the previous value.
        clearRowColors();

        if (binding.etMass.getText().toString().isEmpty() || binding.etHeight.getText().toString().isEmpty()) {
            return;
        }
        try {

            binding.etResult.setText(null);

            Editable mass = binding.etMass.getText();
            Editable height = binding.etHeight.getText();
            Gender sex = Gender.getGenderByText(getActivity(), binding.sSex.getSelectedItem().toString());

            if (StringUtils.isBlank(mass) || StringUtils.isBlank(height)) {
                return;
            }
            // new BigDecimal throws NumberFormatException on text that is not a number; the outer
            // catch logs it and the result stays blank.
            BigDecimal bdMass = new BigDecimal(mass.toString());
            BigDecimal bdHeight = new BigDecimal(height.toString());

            // A zero mass shows its own message and stops, leaving the result empty.
            if (bdMass.doubleValue() == 0) {
                binding.weightCannotBeZeroText.setVisibility(View.VISIBLE);
                return;
            } else {
                binding.weightCannotBeZeroText.setVisibility(View.GONE);
            }

            // Accepted heights run from 155 to 185 inclusive, so the divisor below lies between 55
            // (155 − 100) and 75 (185 − 110) and the division never sees zero.
            if (bdHeight.doubleValue() < 155.00) {
                binding.wrongHeightText.setText(getString(R.string.cannotCountHeightUnder155));
                binding.wrongHeightText.setVisibility(View.VISIBLE);
                return;
            } else if (bdHeight.doubleValue() > 185) {
                binding.wrongHeightText.setText(getString(R.string.CannotCountHeightAbove185));
                binding.wrongHeightText.setVisibility(View.VISIBLE);
                return;
            } else {
                binding.wrongHeightText.setVisibility(View.GONE);
            }

            float cofficient;
            // Bands are half-open: exactly 165 takes 105 and exactly 175 takes 110.
            if (bdHeight.doubleValue() < 165.00) {
                cofficient = 100f;
            } else if (bdHeight.doubleValue() < 175.00) {
                cofficient = 105f;
            } else {
                cofficient = 110f;
            }

            bdHeight = bdHeight.subtract(BigDecimal.valueOf(cofficient));

            try {
                BigDecimal tempResult = bdMass.divide(bdHeight, 4, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100));
                binding.etResult.setText(nf.format(tempResult));
                // Anything other than MALE, including a null mapping, is coloured with the women's
                // table.
                if (sex == Gender.MALE) {
                    colorProperlyResults(tempResult, Range.rangesManRows);
                } else {
                    colorProperlyResults(tempResult, Range.rangesWomanRows);
                }
            } catch (NumberFormatException e) {
                Log.w("WTF", e.getMessage(), e);
            }
        } catch (NumberFormatException e) {
            Log.w("WTF", e.getMessage(), e);
        }
    }

    /**
     * Walks every row of the given table. The row whose [from, to) band holds the result turns
     * green if the value also sits inside the normal band for that sex, and red otherwise; all
     * other rows get the default background. The normal band is chosen by comparing the list
     * reference with rangesManRows, so only the two static lists belong here. Example: a men's
     * value of 100 falls in et2 and inside 97.39 to 106.14, so et2 goes green.
     */
    private void colorProperlyResults(BigDecimal result, List<Pair<Range, GenderFields>> ranges) {
        Range normal = ranges == Range.rangesManRows ? normalRangeMan : normalRange;

        for (Pair<Range, GenderFields> range : ranges) {
            Range rangeRange = range.first;
            GenderFields fieldsGender = range.second;

            double tempresult = result.doubleValue();
            View fieldEditText;
            if (fieldsGender != null && getActivity() != null) {
                // Rows are looked up in the activity's whole view tree rather than through
                // binding, so a missing activity or id skips that row without error.
                fieldEditText = getActivity().findViewById(fieldsGender.getRowField());
                if (fieldEditText != null) {
                    if (rangeRange.from <= tempresult && rangeRange.to > tempresult) {
                        if (normal.from <= tempresult && normal.to > tempresult) {
                            fieldEditText.setBackgroundResource(R.drawable.rect_text_edit_green);
                        } else {
                            fieldEditText.setBackgroundResource(R.drawable.rect_text_edit_red);
                        }
                    } else {
                        fieldEditText.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
                    }
                }
            }
        }
    }

    /**
     * Takes only the ids from the men's table; both tables point at et0 to et4, so this resets the
     * rows for either sex.
     */
    private void clearRowColors() {
        if (getActivity() == null) {
            return;
        }
        for (Pair<Range, GenderFields> range : Range.rangesManRows) {
            View row = getActivity().findViewById(range.second.getRowField());
            if (row != null) {
                row.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
            }
        }
    }

    /**
     * Rewrites the five row labels for the sex; a Gender other than MALE or FEMALE leaves the
     * previous labels in place.
     */
    private void setFormulaForField(Gender sex) {
        if (sex == Gender.MALE) {
            binding.u0.setText(getString(R.string.oederPoorM));
            binding.u1.setText(getString(R.string.oederMediocreM));
            binding.u2.setText(getString(R.string.oederModerateM));
            binding.u3.setText(getString(R.string.oederGoodM));
            binding.u4.setText(getString(R.string.oederVGoodM));
        } else if (sex == Gender.FEMALE) {
            binding.u0.setText(getString(R.string.oederPoorW));
            binding.u1.setText(getString(R.string.oederMediocreW));
            binding.u2.setText(getString(R.string.oederModerateW));
            binding.u3.setText(getString(R.string.oederGoodW));
            binding.u4.setText(getString(R.string.oederVGoodW));
        }
    }

    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.calcOederTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.calcOederShortcut);
    }

    /**
     * Wraps the view id of one result row.
     */
    private static class GenderFields {
        private final int rowField;

        GenderFields(int rowField) {
            this.rowField = rowField;
        }

        public int getRowField() {
            return rowField;
        }
    }

    /**
     * Half-open float band [from, to), plus the two static tables that map each band to a row. In
     * each table the bands are contiguous and open at both infinities, so any finite result
     * matches exactly one row.
     */
    private static class Range {
        float from;
        float to;
        private static final List<Pair<Range, GenderFields>> rangesManRows = new ArrayList<>();
        private static final List<Pair<Range, GenderFields>> rangesWomanRows = new ArrayList<>();

        static {
            rangesManRows.add(new Pair<>(new Range(Float.NEGATIVE_INFINITY, 93.02F), new GenderFields(R.id.et0)));
            rangesManRows.add(new Pair<>(new Range(93.02F, 97.39F), new GenderFields(R.id.et1)));
            rangesManRows.add(new Pair<>(new Range(97.39F, 106.14F), new GenderFields(R.id.et2)));
            rangesManRows.add(new Pair<>(new Range(106.14F, 110.52F), new GenderFields(R.id.et3)));
            rangesManRows.add(new Pair<>(new Range(110.52F, Float.POSITIVE_INFINITY), new GenderFields(R.id.et4)));

            rangesWomanRows.add(new Pair<>(new Range(Float.NEGATIVE_INFINITY, 83.01F), new GenderFields(R.id.et0)));
            rangesWomanRows.add(new Pair<>(new Range(83.01F, 87.54F), new GenderFields(R.id.et1)));
            rangesWomanRows.add(new Pair<>(new Range(87.54F, 96.58F), new GenderFields(R.id.et2)));
            rangesWomanRows.add(new Pair<>(new Range(96.58F, 101.11F), new GenderFields(R.id.et3)));
            rangesWomanRows.add(new Pair<>(new Range(101.11F, Float.POSITIVE_INFINITY), new GenderFields(R.id.et4)));
        }

        Range(float from, float to) {
            this.from = from;
            this.to = to;
        }
    }
}
