/*
 * Estimates a body fat percentage from weight and waist with a fixed linear formula whose constant
 * depends on gender. It then colours one of four range rows using age-dependent limits from
 * FatRangeYmca. After onCreateView hands its layout to the base container, onViewCreated sets
 * input limits, fills the sex list and attaches listeners, so edits to weight, waist or age and
 * any change of sex rerun executeCalc. executeCalc resets the result and rows and redraws the
 * range labels through createCorrectResultScale. It computes only when weight and waist are both
 * present; age only affects the labels and which row is coloured.
 */
package com.draralia.drwidget_calcmed.calcs;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.YmcaCalcLayoutBinding;
import com.draralia.drwidget_calcmed.utils.FatRangeYmca;
import com.draralia.drwidget_calcmed.utils.Gender;
import com.draralia.drwidget_calcmed.utils.TextViewListAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.commons.lang3.StringUtils;

public class YmcaCalculator extends AbsCalc {

    /**
     * View binding for this calculator's layout, set in onCreateView before any listener or
     * executeCalc can use it.
     */
    private YmcaCalcLayoutBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("YMCA");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = YmcaCalcLayoutBinding.inflate(inflater);

        setupCalcContent(binding.getRoot());

        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.etWaist.setDigitValueLimit(500L, getString(R.string.limit_is_500), getActivity(), false);
        binding.etMass.setDigitValueLimit(500L, getString(R.string.limit_is_500), getActivity(), false);

        // All four range rows start neutral; executeCalc resets them the same way before colouring
        // at most one.
        binding.et0.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
        binding.et1.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
        binding.et2.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
        binding.et3.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);

        binding.etAge.setDigitValueLimit(150L, getString(R.string.limit_is_150), getActivity(), false);

        binding.etAge.setFieldAsLast();

        // Labels follow Gender enum order so getGenderByText can map the selected label back;
        // without an activity the entries stay null.
        final String[] sexArr = new String[Gender.values().length];
        if (getActivity() != null) {
            for (int i = 0; i < Gender.values().length; i++) {
                sexArr[i] = Gender.values()[i].getText(getActivity());
            }
        }

        binding.sSex.setAdapter(new TextViewListAdapter(getActivity(), sexArr));

        // Only onTextChanged acts; it is attached to age too, since age changes the range labels
        // and the coloured row, not the percentage.
        final TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                executeCalc();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        binding.etMass.addTextChangedListener(tw);
        binding.etWaist.addTextChangedListener(tw);
        binding.etAge.addTextChangedListener(tw);

        binding.sSex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                // MALE and FEMALE redraw the labels here; executeCalc below redraws them again
                // anyway, whichever gender is selected.
                final Gender gender = Gender.getGenderByText(getActivity(), binding.sSex.getSelectedItem().toString());

                switch (gender) {
                    case MALE:
                    case FEMALE:
                        createCorrectResultScale(gender);
                        break;
                    default:
                        break;
                }

                executeCalc();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        binding.firstTable.requestFocus();
    }

    /**
     * Clears the result and all four row backgrounds first, so a partial or invalid input never
     * leaves an old percentage or colour visible.
     */
    private void executeCalc() {

        binding.etResult.setText(null);

        binding.et0.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
        binding.et1.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
        binding.et2.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
        binding.et3.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);

        final Gender gender = Gender.getGenderByText(getActivity(), binding.sSex.getSelectedItem().toString());

        // The labels are refreshed before the weight and waist check, so they track the age field
        // even while the other fields are empty.
        createCorrectResultScale(gender);

        if ((!binding.etMass.getText().toString().isEmpty()) && (!binding.etWaist.getText().toString().isEmpty())) {

            try {

                binding.etResult.setText(null);

                final Editable text1 = binding.etMass.getText();
                final Editable text2 = binding.etWaist.getText();

                // isBlank also rejects whitespace-only text that passed the isEmpty check above.
                if ((!StringUtils.isBlank(text1)) && (!StringUtils.isBlank(text2))) {

                    final BigDecimal a = new BigDecimal(text1.toString());
                    final BigDecimal b = new BigDecimal(text2.toString());

                    // Comparing doubleValue with 0 treats "0", "0.0" and "00" alike; weight is
                    // part of the divisor, so zero would make divide throw ArithmeticException. A
                    // zero waist is refused as well.
                    if (a.doubleValue() == 0) {
                        Toast.makeText(getActivity(), getString(R.string.weightCannotBeZero), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (b.doubleValue() == 0) {
                        Toast.makeText(getActivity(), getString(R.string.waistCannotBeZero), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    try {
                        // The result is (1.634·waist − 0.1804·weight − gender rate) /
                        // (2.2·weight), rounded to 4 decimals HALF_UP, then times 100. With weight
                        // 80 and waist 90 the numerator is 132.628 minus the rate, and the divisor
                        // is 176.
                        final BigDecimal U = BigDecimal.valueOf(1.634);
                        final BigDecimal V = BigDecimal.valueOf(0.1804);
                        final BigDecimal W = BigDecimal.valueOf(2.2d);
                        final BigDecimal K = BigDecimal.valueOf(100);

                        final BigDecimal res = U
                                .multiply(b)
                                .subtract(V
                                        .multiply(a))
                                .subtract(gender.getYmcaRate())
                                .divide(W
                                        .multiply(a), 4, RoundingMode.HALF_UP)
                                .multiply(K);

                        // The percentage is shown before age is read, so a bad age still leaves
                        // the result visible with no row coloured.
                        binding.etResult.setText(nf.format(res));

                        // Age is optional for the result; without it no row is coloured. A
                        // non-numeric age throws here and is caught by the inner handler.
                        if (!StringUtils.isBlank(binding.etAge.getText())) {

                            final String ageText = binding.etAge.getText().toString();
                            final double age = new BigDecimal(ageText).doubleValue();

                            final FatRangeYmca fatRanges = FatRangeYmca.getFatRangeByGenderAndAge(gender, age);

                            // Bands in order: below the normal start goes to et0 (red); up to and
                            // including the normal end goes to et1 (green); below the obesity
                            // start goes to et2 (red); anything else goes to et3 (red).
                            if (res.doubleValue() < fatRanges.getNormalStartRange()) {
                                binding.et0.setBackgroundResource(com.draralia.drwidget_calcmed.R.drawable.rect_text_edit_red);
                            } else if (res.doubleValue() <= fatRanges.getNormalEndRange()) {
                                binding.et1.setBackgroundResource(com.draralia.drwidget_calcmed.R.drawable.rect_text_edit_green);
                            } else if (res.doubleValue() < fatRanges.getObesityStartRange()) {
                                binding.et2.setBackgroundResource(com.draralia.drwidget_calcmed.R.drawable.rect_text_edit_red);
                            } else if (res.doubleValue() >= fatRanges.getObesityStartRange()) {
                                binding.et3.setBackgroundResource(com.draralia.drwidget_calcmed.R.drawable.rect_text_edit_red);
                            }
                        }
                    } catch (NumberFormatException e) {
                        // Catches the age parse failure only; the percentage already shown stays.
                        Log.w("WTF", e.getMessage(), e);
                    }
                }
            } catch (NumberFormatException e) {
                // Catches a weight or waist parse failure; the display keeps the cleared state
                // from the top of the method.
                Log.w("WTF", e.getMessage(), e);
            }
        }
    }

    /**
     * Fills the four range labels for this gender and age, or shows dots while the age is empty
     * or not a number.
     */
    private void createCorrectResultScale(Gender gender) {
        // Stays null when age is empty or fails to parse, which selects the dots branch below.
        Double parsedAge = null;
        if (!binding.etAge.getText().toString().isEmpty()) {
            try {
                parsedAge = new BigDecimal(binding.etAge.getText().toString()).doubleValue();
            } catch (NumberFormatException e) {
                Log.w("WTF", e.getMessage(), e);
            }
        }
        if (parsedAge != null) {

            final double age = parsedAge;

            final FatRangeYmca fatRanges = FatRangeYmca.getFatRangeByGenderAndAge(gender, age);

            // getTextLow and getTextVeryHigh take a context, while the normal and high texts need
            // none.
            if (getContext() != null) binding.tooLowValue.setText(fatRanges.getTextLow(getContext()));
            binding.correctValue.setText(fatRanges.getTextNormal());
            binding.tooHighValue.setText(fatRanges.getTextHigh());
            binding.veryTooHighValue.setText(fatRanges.getTextVeryHigh(getContext()));
        } else {
            binding.tooLowValue.setText(getString(R.string.dots));
            binding.correctValue.setText(getString(R.string.dots));
            binding.tooHighValue.setText(getString(R.string.dots));
            binding.veryTooHighValue.setText(getString(R.string.dots));
        }
    }

    @Override
    public CharSequence getCalcTitle() {
        // Title text shown for this calculator by the base class.
        return getString(R.string.calcYmcaTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        // Short label for this calculator, read by the base class.
        return getString(R.string.calcYmcaShortcut);
    }
}
