/*
 * Computes albumin-corrected serum calcium, recalculating whenever one of three number fields is
 * edited or a unit spinner changes. The spinners work in mirrored pairs: the serum and corrected
 * calcium units always follow each other, and so do the albumin and norm albumin units. calc
 * therefore reads only one spinner from each pair. It converts both albumin values to g/l and adds
 * a coefficient times the shortfall of albumin below the norm. The binding is created in
 * onCreateView and used from onViewCreated on, so the listeners and calc depend on that order.
 */
package com.draralia.drwidget_calcmed.calcs;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.CalciumCorrectionCalcLayoutBinding;

import java.math.BigDecimal;
import java.util.Locale;

import org.apache.commons.lang3.NotImplementedException;
import org.apache.commons.lang3.StringUtils;

public class CalciumCorrectionCalculator extends AbsCalc {
    /**
     * Decimal places used by setPrecision, e.g. a result of 2.4 is shown as "2.40".
     */
    private static final int PRECISION = 2;
    /**
     * Calcium spinner positions compared with getSelectedItemPosition, so they must match the item
     * order of both calcium unit spinners.
     */
    private static final int MG_DL_POS = 0;
    private static final int MMOL_L_POS = 1;
    private static final BigDecimal DL2L = new BigDecimal(10);  // przelicznk g/dl --> g/l
    /**
     * Albumin spinner positions, matching the item order of both albumin unit spinners.
     */
    private static final int G_L_POS = 0;
    private static final int G_DL_POS = 1;
    /**
     * Starting value written into the norm albumin field, which shows as "40".
     */
    private static final BigDecimal NORMAL_ALBUMIN = new BigDecimal(40);

    private CalciumCorrectionCalcLayoutBinding binding;

    @NonNull
    private static String setPrecision(@NonNull BigDecimal value) {
        return String.format(Locale.UK, "%." + PRECISION + "f", value.doubleValue());
    }

    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.calcCalciumCorrectionTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.calcCalciumCorrectionShortcut);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("CorrectedCalcium");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The calculator's own layout goes to setupCalcContent, but the view returned is the base
        // class's abstractBinding root.
        binding = CalciumCorrectionCalcLayoutBinding.inflate(inflater);
        setupCalcContent(binding.getRoot());
        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both calcium spinners start on mmol/l, so they begin in agreement with the mirroring
        // listeners below.
        binding.serumCalciumUnit.setSelection(MMOL_L_POS);
        binding.calciumCorrectedUnit.setSelection(MMOL_L_POS);

        binding.albuminNorm.setText(NORMAL_ALBUMIN.toString());

        binding.serumCalcium.setDigitValueLimit(1000L, getString(R.string.limit_is_1000), getActivity(), false);
        binding.albumin.setDigitValueLimit(1000L, getString(R.string.limit_is_1000), getActivity(), false);
        binding.albuminNorm.setDigitValueLimit(1000L, getString(R.string.limit_is_1000), getActivity(), false);

        // One watcher is shared by all three input fields, so any keystroke recomputes the whole
        // result.
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // do nothing!
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calc();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // do nothing!
            }
        };
        binding.serumCalcium.addTextChangedListener(textWatcher);
        binding.albumin.addTextChangedListener(textWatcher);
        binding.albuminNorm.addTextChangedListener(textWatcher);

        binding.serumCalciumUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the result unit equal to the input unit, because calc reads only
                // calciumCorrectedUnit to choose the coefficient.
                binding.calciumCorrectedUnit.setSelection(position);
                calc();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.albuminUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, @NonNull View view, int position, long id) {
                // Albumin and its norm stay in one unit, because calc reads only albuminUnit and
                // converts both values with it.
                binding.albuminNormUnit.setSelection(position);
                calc();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.albuminNormUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, @NonNull View view, int position, long id) {
                binding.albuminUnit.setSelection(position);
                calc();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.calciumCorrectedUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                binding.serumCalciumUnit.setSelection(position);
                calc();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Reads the three fields, bails out early on missing or malformed input, and otherwise writes
     * the corrected calcium rounded to PRECISION decimals.
     */
    private void calc() {
        final CharSequence calciumS = binding.serumCalcium.getText();
        final CharSequence albuminS = binding.albumin.getText();
        final CharSequence normAlbuminS = binding.albuminNorm.getText();

        // If any input is blank, the result is cleared rather than left stale.
        if (StringUtils.isBlank(calciumS) ||
                StringUtils.isBlank(albuminS) ||
                StringUtils.isBlank(normAlbuminS)) {
            binding.calciumCorrected.setText(null);
            return;
        }

        BigDecimal serumCalcium;
        BigDecimal serumAlbumin;
        BigDecimal normalAlbumin;
        try {
            // Text that BigDecimal cannot parse replaces the result with an error message.
            serumCalcium = new BigDecimal(calciumS.toString());
            serumAlbumin = new BigDecimal(albuminS.toString());
            normalAlbumin = new BigDecimal(normAlbuminS.toString());
        } catch (NumberFormatException e) {
            binding.calciumCorrected.setText("Błąd: Niepoprawna wartość!");
            return;
        }

        // For g/dl both albumin values are multiplied by 10, e.g. 3.5 g/dl becomes 35 g/l and a
        // norm of 4 becomes 40.
        switch (binding.albuminUnit.getSelectedItemPosition()) {
            case G_DL_POS: {
                serumAlbumin = serumAlbumin.multiply(DL2L);
                normalAlbumin = normalAlbumin.multiply(DL2L);
                binding.albuminNormUnit.setSelection(G_DL_POS);
                break;
            }
            case G_L_POS: {
                binding.albuminNormUnit.setSelection(G_L_POS);
                break;
            }
            // Any other position, such as AdapterView.INVALID_POSITION (-1) when nothing is
            // selected, throws.
            default:
                throw new NotImplementedException("Unsupported albumin unit!");
        }

        BigDecimal result;
        switch (binding.calciumCorrectedUnit.getSelectedItemPosition()) {
            case MG_DL_POS: {
                // E.g. calcium 8.0 mg/dl, albumin 30 and norm 40 g/l give 8.0 + 0.08 * 10 = 8.8.
                result = serumCalcium.add(BigDecimal.valueOf(0.08).multiply(normalAlbumin.subtract(serumAlbumin)));
                break;
            }
            case MMOL_L_POS: {
                // E.g. calcium 2.00 mmol/l, albumin 30 and norm 40 g/l give 2.00 + 0.02 * 10 =
                // 2.20.
                result = serumCalcium.add(BigDecimal.valueOf(0.02).multiply(normalAlbumin.subtract(serumAlbumin)));
                break;
            }
            default:
                throw new NotImplementedException("Unsupported albumin unit!");
        }
        binding.calciumCorrected.setText(setPrecision(result));
    }
}
