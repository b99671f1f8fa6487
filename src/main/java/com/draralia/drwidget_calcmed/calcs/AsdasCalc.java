/*
 * Computes two weighted scores from four spinner answers combined with either the CRP field or the
 * OB field, and writes each score into its own result view. Each spinner listener stores its
 * selected position in the static chosen_answer under keys 1 to 4. Position 0 is a disabled
 * placeholder, so 0 means unanswered, and setResult does nothing until all four keys are non-zero.
 * Both the shared text watcher and every spinner listener recompute the results. Only the CRP
 * score drives the highlighting of the four band rows; each spinner listener moves focus on to the
 * next input.
 */
package com.draralia.drwidget_calcmed.calcs;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldanor.utils.TrackingApplication;
import com.weldanor.utils.Utils;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.AsdasCalcLayoutBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AsdasCalc extends AbsCalc {

    /**
     * Static, so it is shared by every instance; it is created in onViewCreated, and every reader
     * depends on that having run. Keys that were never put read back as 0 from SparseIntArray.get,
     * the same as the placeholder.
     */
    private static SparseIntArray chosen_answer;
    /**
     * Tags passed to setResult to choose which formula and which input field to use.
     */
    private final String OB, CRP;
    /**
     * Bands are half-open [from, to): for example, a score of exactly 1.31 is moderate, not lack.
     */
    private static final Range lackRange = new Range(0, 1.31F);
    private static final Range moderateRange = new Range(1.31F, 2.11F);
    private static final Range highRange = new Range(2.11F, 3.51F);
    private static final Range veryHighRange = new Range(3.51F, Float.POSITIVE_INFINITY);
    private AsdasCalcLayoutBinding binding;

    public AsdasCalc(){
        CRP = "crp";
        OB = "ob";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("ASDAS");
    }

    @Override
    CharSequence getCalcTitle() {
        return getString(R.string.calcASDASActivityTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.calcASDASActivityShortcut);
    }

    /**
     * Only delegates to the base class; chosen_answer is not written to the bundle here.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = AsdasCalcLayoutBinding.inflate(inflater);
        setupCalcContent(binding.getRoot());
        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh array each time the view is created, so previous answers are dropped when the
        // view is rebuilt.
        chosen_answer = new SparseIntArray();

        // Spinners 1 to 3 share the asdas1_5 answers, and spinner 4 uses asdas6.
        String[] asdas1_5 = getResources().getStringArray(R.array.BasdaiA1_5);
        String[] asdas6 = getResources().getStringArray(R.array.BasdaiA6);

        binding.etCrp.setDigitValueLimit(100, getString(R.string.limit_is_100), getActivity(), false);
        binding.etOb.setDigitValueLimit(100, getString(R.string.limit_is_100), getActivity(), false);
        // Shared by both fields, so editing either one recomputes both results. Each result view
        // is cleared first so a now-blank field leaves no stale score, and a blank CRP field also
        // clears the row highlighting.
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.etCrp.clearFocus();

                if (binding.etCrp.getText() != null){
                    binding.resultCrp.setText(null);
                }

                if (StringUtils.isNotBlank(binding.etCrp.getText())) {
                    setResult(CRP, binding.resultCrp);
                }
                else {
                    resetRow();
                }

                if (binding.etOb.getText() != null){
                    binding.resultOb.setText(null);
                }

                if (StringUtils.isNotBlank(binding.etOb.getText())) {
                    setResult(OB, binding.resultOb);
                    binding.etCrp.clearFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        binding.etCrp.addTextChangedListener(textWatcher);
        binding.etOb.addTextChangedListener(textWatcher);

        // Chains the first three spinners: each one records its answer under num, and a real
        // answer moves focus to the next spinner.
        setListener1_3(asdas1_5, binding.AsdasA1, binding.AsdasA2, 1);
        setListener1_3(asdas1_5, binding.AsdasA2, binding.AsdasA3, 2);
        setListener1_3(asdas1_5, binding.AsdasA3, binding.AsdasA4, 3);
        setListener4(asdas6, binding.AsdasA4);

        binding.AsdasA1.setFocusableInTouchMode(true);
        binding.AsdasA1.requestFocus();
    }

    /**
     * Records the fourth answer under key 4. On a real answer it recomputes both results, moves
     * focus to the CRP field, and disables touch-mode focus on all four spinners.
     */
    private void setListener4(String[] array, final Spinner spinner) {
        setAdapters(array, spinner);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
                spinner.setFocusableInTouchMode(true);
                chosen_answer.put(4, pos);

                if (pos != 0){

                    if (StringUtils.isNotBlank(binding.etCrp.getText())) {
                        setResult(CRP, binding.resultCrp);
                    }

                    if (StringUtils.isNotBlank(binding.etOb.getText())) {
                        setResult(OB, binding.resultOb);
                    }

                    binding.etCrp.requestFocus();

                    binding.AsdasA1.setFocusableInTouchMode(false);
                    binding.AsdasA2.setFocusableInTouchMode(false);
                    binding.AsdasA3.setFocusableInTouchMode(false);
                    binding.AsdasA4.setFocusableInTouchMode(false);

                    binding.etCrp.requestFocus();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    /**
     * Hides the keyboard on every selection, including the automatic one made when the adapter is
     * first set.
     */
    private void setListener1_3(String[] array, final Spinner spinner, final Spinner spinner2, final int num) {
        setAdapters(array, spinner);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
                Utils.hideKeyboard(getView(), getActivity());
                spinner.setFocusableInTouchMode(true);
                chosen_answer.put(num, pos);

                if (pos != 0){
                    if (StringUtils.isNotBlank(binding.etCrp.getText())) {
                        setResult(CRP, binding.resultCrp);
                    }

                    if (StringUtils.isNotBlank(binding.etOb.getText())) {
                        setResult(OB, binding.resultOb);
                    }

                    spinner2.requestFocus();
                    
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    /**
     * Returns true only when all four keys hold a non-zero position, which means every question
     * has a real answer.
     */
    private boolean checkSpinnersAnswer() {
        for (int i = 1; i <= 4; i++) {
            if (chosen_answer.get(i) == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Position 0 is drawn in red and disabled in the dropdown, so the placeholder cannot be picked
     * again once a real answer is chosen. If there is no activity, the spinner gets no adapter.
     */
    private void setAdapters(String[] array, Spinner spinner) {
        List<String> mArrayA1_3 = new ArrayList<>(Arrays.asList(array));

        if (getActivity() != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    getActivity(), android.R.layout.simple_list_item_1, mArrayA1_3) {
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View mView = super.getDropDownView(position, convertView, parent);
                    TextView mTextView = (TextView) mView;
                    if (position == 0) {
                        mTextView.setTextColor(Color.RED);
                    } else {
                        mTextView.setTextColor(Color.BLACK);
                    }
                    return mView;
                }

                public boolean isEnabled(int position) {
                    return position != 0;
                }
            };

            adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
            spinner.setAdapter(adapter);
        }
    }

    /**
     * The fourth answer is shifted down by one, so position 3 scores 2. The other questions score
     * their raw position, so their first real answer scores 1, and the placeholder scores 0
     * everywhere.
     */
    private double getScore(int i) {
        int index = chosen_answer.get(i);
        if (i == 4 && index != 0){
            return index - 1;
        }
        return index;
    }

    /**
     * For example, with positions 2, 3 and 4, a fourth position of 3 (scoring 2) and CRP 5, the
     * score is 0.24 + 0.21 + 0.44 + 0.12 + ln(6) × 0.58 ≈ 2.049. That is shown as 2.05 and falls
     * into the moderate band, so et1 turns red. The OB formula uses different weights and the
     * square root of the value instead of a logarithm.
     */
    private void setResult(String CRP_OB, TextView result) {
        if (checkSpinnersAnswer()) {
            double score = 0;
            String resultText = "";

            if (CRP_OB.equals(CRP)) {
                double crp = Double.parseDouble(binding.etCrp.getText().toString());
                score = getScore(1) * 0.12
                        + getScore(2) * 0.07
                        + getScore(3) * 0.11
                        + getScore(4) * 0.06
                        + Math.log(crp + 1) * 0.58;
                resultText = getString(R.string.ResultCrp);

                setRow(score);
            } else if (CRP_OB.equals(OB)) {
                double ob = Double.parseDouble(binding.etOb.getText().toString());
                score = getScore(1) * 0.08
                        + getScore(2) * 0.09
                        + getScore(3) * 0.11
                        + getScore(4) * 0.07
                        + Math.sqrt(ob) * 0.29;
                resultText = getString(R.string.ResultOb);
            }
            // The label and the score, to two decimals, are formatted with Utils.PL as the locale.
            result.setText(String.format(Utils.PL, "%s %.2f", resultText, score));
        }
    }

    /**
     * Clears all rows, then colours at most one: green for the lack band, red for the three higher
     * bands. When the CRP text is exactly "0", every row stays cleared.
     */
    private void setRow(double score) {
        resetRow();
        if ( binding.etCrp.getText() != null && StringUtils.isNotBlank(binding.etCrp.getText())
                && !binding.etCrp.getText().toString().equals("0") ) {
            if (lackRange.from <= score && lackRange.to > score){
                binding.et0.setBackgroundResource(R.drawable.rect_text_edit_green);
            } else if (moderateRange.from <= score && moderateRange.to > score) {
                binding.et1.setBackgroundResource(R.drawable.rect_text_edit_red);
            } else if (highRange.from <= score && highRange.to > score) {
                binding.et2.setBackgroundResource(R.drawable.rect_text_edit_red);
            } else if (veryHighRange.from <= score && veryHighRange.to > score) {
                binding.et3.setBackgroundResource(R.drawable.rect_text_edit_red);
            }
        } else resetRow();
    }

    private void resetRow(){
        binding.et0.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
        binding.et1.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
        binding.et2.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
        binding.et3.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
    }

    private static class Range {
        float from;
        float to;

        Range(float from, float to) {
            this.from = from;
            this.to = to;
        }
    }
}
