/*
 * A calculator screen that divides the waist field by the hips field, shows the ratio to two
 * decimals and marks one of two result rows red using a threshold that depends on the selected
 * sex. onCreateView puts this layout into the base class's container through setupCalcContent.
 * onViewCreated then sets field limits, fills the sex list and wires listeners. Every text edit in
 * either field and every sex selection reruns executeCalc, which clears the display before
 * recomputing.
 */
package com.draralia.drwidget_calcmed.calcs;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldanor.utils.TrackingApplication;
import com.weldanor.utils.user_interface.fragments.FragmentDialogUtil;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.WhrCalcLayoutBinding;
import com.draralia.drwidget_calcmed.utils.Gender;
import com.draralia.drwidget_calcmed.utils.TextViewListAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class WhrCalculator extends AbsCalc {

    /**
     * View binding for this calculator's own layout; it is set in onCreateView and must exist
     * before onViewCreated and executeCalc touch it.
     */
    private WhrCalcLayoutBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("WHR");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The calculator layout is passed to setupCalcContent, but the root returned comes from
        // abstractBinding, so the visible view is the base class's frame holding this content.
        binding = WhrCalcLayoutBinding.inflate(inflater);

        setupCalcContent(binding.getRoot());

        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.waistQuestionMark.setOnClickListener(v -> {
            FragmentDialogUtil.showOneAnswerInfoDialogWithTitle(getActivity(),
                    getString(R.string.infoTitle),
                    getString(R.string.waistMeasHint),
                    null,
                    Gravity.START);
        });

        binding.hipsQuestionMark.setOnClickListener(v -> {
            FragmentDialogUtil.showOneAnswerInfoDialogWithTitle(getActivity(),
                    getString(R.string.infoTitle),
                    getString(R.string.hipsMeasHint),
                    null,
                    Gravity.START);
        });

        binding.hipsCircuit.setFieldAsLast();
        binding.hipsCircuit.setDigitValueLimit(1000L, getString(R.string.limit_is_1000), getActivity(), false);
        binding.waistCircuit.setDigitValueLimit(1000L, getString(R.string.limit_is_1000), getActivity(), false);

        // Labels are built in Gender enum order so a selected label can be turned back into a
        // Gender by getGenderByText; without an activity every entry stays null.
        final String[] sexArr = new String[Gender.values().length];
        if (getActivity() != null) {
            for (int i = 0; i < Gender.values().length; i++) {
                sexArr[i] = Gender.values()[i].getText(getActivity());
            }
        }

        binding.sSex.setAdapter(new TextViewListAdapter(getActivity(), sexArr));

        // Only onTextChanged acts, so the ratio is recomputed on every keystroke in either
        // circumference field.
        final TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                executeCalc();
            }
        };

        binding.waistCircuit.addTextChangedListener(tw);
        binding.hipsCircuit.addTextChangedListener(tw);

        // A change of sex also recomputes, because the red-row threshold depends on it.
        binding.sSex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                executeCalc();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        binding.firstTable.requestFocus();
    }

    /**
     * Starts by clearing the result and resetting both rows to the neutral background, so
     * incomplete or invalid input never leaves a stale ratio or highlight behind.
     */
    private void executeCalc() {

        binding.etResult.setText(null);

        binding.tr1.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
        binding.tr0.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);

        // With either field empty the method ends here, leaving the cleared state.
        if ((!binding.waistCircuit.getText().toString().isEmpty()) && (!binding.hipsCircuit.getText().toString().isEmpty())) {

            try {

                binding.etResult.setText(null);

                final Editable text1 = binding.waistCircuit.getText();
                final Editable text2 = binding.hipsCircuit.getText();
                final String sexStr = binding.sSex.getSelectedItem().toString();

                final Gender gender = Gender.getGenderByText(getActivity(), sexStr);

                // Text such as a lone "." makes the BigDecimal constructor throw
                // NumberFormatException; the catch below only logs it, so the result stays empty.
                final BigDecimal a = new BigDecimal(text1.toString());
                final BigDecimal b = new BigDecimal(text2.toString());

                // compareTo is used so that "0", "0.0" and "00" all count as zero; hips is the
                // divisor, and divide would throw ArithmeticException on zero. A zero waist is
                // refused as well, with its own message.
                if (b.compareTo(BigDecimal.ZERO) == 0) {
                    Toast.makeText(getActivity(), getString(R.string.hipsCircuitCannotBeZero), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (a.compareTo(BigDecimal.ZERO) == 0) {
                    Toast.makeText(getActivity(), getString(R.string.waistCircuitCannotBeZero), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Two decimals with HALF_UP: waist 80 and hips 95 give 0.8421…, shown as 0.84.
                final BigDecimal res = a.divide(b, 2, RoundingMode.HALF_UP);

                binding.etResult.setText(nf.format(res));

                // For FEMALE a ratio of 0.85 or more, or a waist strictly above 88, marks tr0 red;
                // otherwise tr1. Example: 80/95 = 0.84 with waist 80 marks tr1.
                if (gender == Gender.FEMALE) {

                    final boolean isEqual = res.compareTo(BigDecimal.valueOf(0.85d)) == 0;
                    final boolean isMax = res.compareTo(BigDecimal.valueOf(0.85d)) > 0;

                    final boolean RS200 = a.compareTo(new BigDecimal(88)) > 0;

                    if (isEqual || isMax || RS200) {
                        binding.tr0.setBackgroundResource(com.draralia.drwidget_calcmed.R.drawable.rect_text_edit_red);
                    } else {
                        binding.tr1.setBackgroundResource(com.draralia.drwidget_calcmed.R.drawable.rect_text_edit_red);
                    }

                } else {
                    // Every gender other than FEMALE uses ratio 1 and waist 102. Example: waist
                    // 100 and hips 98 give 1.02, which is at least 1, so tr0 is marked.
                    final boolean isEqual = res.compareTo(BigDecimal.ONE) == 0;
                    final boolean isMax = res.compareTo(BigDecimal.ONE) > 0;

                    final boolean RS200 = a.compareTo(new BigDecimal(102)) > 0;

                    if (isEqual || isMax || RS200) {
                        binding.tr0.setBackgroundResource(com.draralia.drwidget_calcmed.R.drawable.rect_text_edit_red);
                    } else {
                        binding.tr1.setBackgroundResource(com.draralia.drwidget_calcmed.R.drawable.rect_text_edit_red);
                    }
                }

            } catch (NumberFormatException e) {
                // Only the parse failure is caught and logged; the display stays in the cleared
                // state set at the top.
                Log.w("WTF", e.getMessage(), e);
            }
        }
    }

    @Override
    public CharSequence getCalcTitle() {
        // Title text shown for this calculator by the base class.
        return getString(R.string.calcWhrTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        // Short label for this calculator, read by the base class.
        return getString(R.string.calcWhrShortcut);
    }
}
