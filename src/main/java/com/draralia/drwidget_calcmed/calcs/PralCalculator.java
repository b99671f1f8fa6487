/*
 * Computes a PRAL score from five nutrient amounts, each typed into a field with its own unit
 * spinner. onCreateView inflates the layout and passes it to the base class. onViewCreated sets
 * input limits and default units, then attaches one shared text watcher and one shared spinner
 * listener. Any edit or unit change reruns calculateResult, which converts each amount through
 * calculateUnit, applies a weighted sum, writes the formatted score and highlights one of two
 * boxes by the score's sign.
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
import android.widget.Spinner;

import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.PralCalcLayoutBinding;

import java.math.BigDecimal;

import org.apache.commons.lang3.StringUtils;

public class PralCalculator extends AbsCalc {

    /**
     * Set in onCreateView and used by onViewCreated and every later calculation, so it must be
     * assigned before either runs.
     */
    private PralCalcLayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TrackingApplication.trackerEvent("PRAL");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = PralCalcLayoutBinding.inflate(inflater);
        setupCalcContent(binding.getRoot());
        // The calculator layout is inflated above, but the view returned is the base class's root,
        // so this layout reaches the screen only through setupCalcContent.
        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.calcium.setFieldAsLast();

        // Each of the five amounts is capped at 1000 with the same warning text.
        binding.protein.setDigitValueLimit(1000L, getString(R.string.limit_is_1000), getActivity(), false);
        binding.phosphorus.setDigitValueLimit(1000L, getString(R.string.limit_is_1000), getActivity(), false);
        binding.potassium.setDigitValueLimit(1000L, getString(R.string.limit_is_1000), getActivity(), false);
        binding.magnesium.setDigitValueLimit(1000L, getString(R.string.limit_is_1000), getActivity(), false);
        binding.calcium.setDigitValueLimit(1000L, getString(R.string.limit_is_1000), getActivity(), false);

        AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                calculateResult();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
        // Default units are chosen before the shared listener is attached. calculateUnit converts
        // to these same indices: 2 for protein and 1 for the rest.
        binding.proteinUnit.setSelection(2);
        binding.phosphorusUnit.setSelection(1);
        binding.potassiumUnit.setSelection(1);
        binding.magnessiumUnit.setSelection(1);
        binding.calciumUnit.setSelection(1);
        binding.proteinUnit.setOnItemSelectedListener(listener);
        binding.phosphorusUnit.setOnItemSelectedListener(listener);
        binding.potassiumUnit.setOnItemSelectedListener(listener);
        binding.magnessiumUnit.setOnItemSelectedListener(listener);
        binding.calciumUnit.setOnItemSelectedListener(listener);

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every keystroke in any of the five fields, and the score is rebuilt
                // from all fields each time.
                calculateResult();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        binding.protein.addTextChangedListener(watcher);
        binding.phosphorus.addTextChangedListener(watcher);
        binding.potassium.addTextChangedListener(watcher);
        binding.magnesium.addTextChangedListener(watcher);
        binding.calcium.addTextChangedListener(watcher);

        binding.firstTable.requestFocus();
    }

    private void calculateResult() {
        // Fields start as empty strings, so a null or empty text leaves its field blank and skips
        // the calculation below.
        String protein = "", phosphorus = "", potassium = "", magnesium = "", calcium = "";
        if (binding.protein.getText() != null) protein = binding.protein.getText().toString();
        if (binding.phosphorus.getText() != null) phosphorus = binding.phosphorus.getText().toString();
        if (StringUtils.isNotEmpty(binding.potassium.getText()))
            potassium = binding.potassium.getText().toString();
        if (StringUtils.isNotEmpty(binding.calcium.getText()))
            calcium = binding.calcium.getText().toString();
        if (StringUtils.isNotEmpty(binding.magnesium.getText()))
            magnesium = binding.magnesium.getText().toString();

        // The result and both boxes are reset before the checks, so an incomplete or unparsable
        // input leaves no stale score or highlight behind.
        binding.result.setText(null);
        binding.et0.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
        binding.et1.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
        // A score is computed only when all five fields hold non-blank text. Otherwise the result
        // stays empty and both boxes stay plain.
        if (!StringUtils.isBlank(protein) &&
                !StringUtils.isBlank(phosphorus) &&
                !StringUtils.isBlank(potassium) &&
                !StringUtils.isBlank(magnesium) &&
                !StringUtils.isBlank(calcium))
            try {
                // new BigDecimal throws NumberFormatException on text such as a lone minus sign or
                // dot. The catch below logs it, and the cleared result stays empty.
                BigDecimal bigProtein = calculateUnit(binding.proteinUnit, 2, new BigDecimal(protein));
                BigDecimal bigPhosphorus = calculateUnit(binding.phosphorusUnit, 1, new BigDecimal(phosphorus));
                BigDecimal bigCalcium = calculateUnit(binding.calciumUnit, 1, new BigDecimal(calcium));
                BigDecimal bigPotassium = calculateUnit(binding.potassiumUnit, 1, new BigDecimal(potassium));
                BigDecimal bigMagnesium = calculateUnit(binding.magnessiumUnit, 1, new BigDecimal(magnesium));
                // Weighted sum of the converted amounts: protein and phosphorus raise the score,
                // while potassium, magnesium and calcium lower it. Example with converted values
                // 50, 1000, 2000, 300 and 800: 24.5 + 37 − 42 − 7.8 − 10.4 = 1.3.
                final BigDecimal counted = BigDecimal.valueOf(0.49)
                        .multiply(bigProtein)
                        .add(BigDecimal.valueOf(0.037).multiply(bigPhosphorus))
                        .subtract(BigDecimal.valueOf(0.021).multiply(bigPotassium))
                        .subtract(BigDecimal.valueOf(0.026).multiply(bigMagnesium))
                        .subtract(BigDecimal.valueOf(0.013).multiply(bigCalcium));
                binding.result.setText(nf.format(counted));

                // Only one box turns green: et0 for a positive score and et1 for a negative one.
                // Neither turns green when the score is exactly zero.
                if (counted.doubleValue() > 0) {
                    binding.et0.setBackgroundResource(R.drawable.rect_text_edit_green);
                } else if (counted.doubleValue() < 0) {
                    binding.et1.setBackgroundResource(R.drawable.rect_text_edit_green);
                }
            } catch (NumberFormatException e) {
                Log.w("WTF", e.getMessage(), e);
            }
    }

    /**
     * Scales a typed amount by the factor that the spinner's selected unit gives for the target
     * index unitDefaultIndex. For example, a factor of 1000 turns an amount of 2 into 2000.
     */
    private BigDecimal calculateUnit(Spinner unit, int unitDefaultIndex, BigDecimal value) {
        Mass mass = Mass.getUnit(unit.getSelectedItemPosition());
        // A spinner position with no matching Mass falls back to mg instead of failing on null.
        if (mass == null) mass = new mg();
        BigDecimal conversionAmount = BigDecimal.valueOf(mass.convertTo(unitDefaultIndex));
        return conversionAmount.multiply(value);
    }

    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.calcPralTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.calcPralShortcut);
    }
}
