/*
 * Derives four lung volumes from four entered ones: IC = IRV + TV, VC = IRV + TV + ERV, TLC = VC +
 * RV and FRC = ERV + RV. Every input and output has its own unit spinner offering millilitres or
 * litres. calc converts the filled inputs to millilitres, sums them, and converts each sum to its
 * output's unit. Both text edits and spinner changes call calc, which first clears all outputs and
 * then fills only those whose inputs are all present.
 */
package com.draralia.drwidget_calcmed.calcs;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.LungCapacityCalcLayoutBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import org.apache.commons.lang3.NotImplementedException;
import org.apache.commons.lang3.StringUtils;

public class LungCapacityCalculator extends AbsCalc {

    /**
     * Spinner positions understood by parseUnitsInput and parseUnitsOutput; any other selected
     * position throws NotImplementedException out of calc.
     */
    private static final int MLiters = 0;
    private static final int Liters = 1;

    private LungCapacityCalcLayoutBinding binding;

    /**
     * Formats with up to eight decimals, no minimum and no grouping, so 3.5000 prints as 3.5 and
     * 1200 as 1200. The decimal separator follows the default locale.
     */
    private static String setPrecision(double value) {
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(8);
        df.setMinimumFractionDigits(0);
        df.setGroupingUsed(false);

        return String.format("%s", df.format(value));
    }

    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.calcLungCapacityTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.calcLungCapacityShortcut);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("LungCapacity");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = LungCapacityCalcLayoutBinding.inflate(inflater);
        setupCalcContent(binding.getRoot());
        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every spinner starts on litres, set before the listeners below are attached.
        binding.irvUnit.setSelection(Liters);
        binding.tvUnit.setSelection(Liters);
        binding.ervUnit.setSelection(Liters);
        binding.rvUnit.setSelection(Liters);
        binding.tlcUnit.setSelection(Liters);
        binding.icUnit.setSelection(Liters);
        binding.vcUnit.setSelection(Liters);
        binding.frcUnit.setSelection(Liters);

        // Only the four inputs get a limit of 1,000,000, since the outputs are computed.
        binding.irv.setDigitValueLimit(1_000_000L, getString(R.string.limit_is_1000000), getActivity(), false);
        binding.tv.setDigitValueLimit(1_000_000L, getString(R.string.limit_is_1000000), getActivity(), false);
        binding.erv.setDigitValueLimit(1_000_000L, getString(R.string.limit_is_1000000), getActivity(), false);
        binding.rv.setDigitValueLimit(1_000_000L, getString(R.string.limit_is_1000000), getActivity(), false);

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calc();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        binding.irv.addTextChangedListener(textWatcher);
        binding.tv.addTextChangedListener(textWatcher);
        binding.erv.addTextChangedListener(textWatcher);
        binding.rv.addTextChangedListener(textWatcher);

        // Output spinners are included because each output's conversion reads its spinner, so
        // switching one from litres to millilitres must redraw that value.
        AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                calc();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };

        binding.irvUnit.setOnItemSelectedListener(onItemSelectedListener);
        binding.tvUnit.setOnItemSelectedListener(onItemSelectedListener);
        binding.ervUnit.setOnItemSelectedListener(onItemSelectedListener);
        binding.rvUnit.setOnItemSelectedListener(onItemSelectedListener);
        binding.tlcUnit.setOnItemSelectedListener(onItemSelectedListener);
        binding.icUnit.setOnItemSelectedListener(onItemSelectedListener);
        binding.vcUnit.setOnItemSelectedListener(onItemSelectedListener);
        binding.frcUnit.setOnItemSelectedListener(onItemSelectedListener);
    }

    private void calc() {
        CharSequence irv = binding.irv.getText();
        CharSequence tv = binding.tv.getText();
        CharSequence erv = binding.erv.getText();
        CharSequence rv = binding.rv.getText();

        // Outputs are cleared before anything else so a value whose input was just erased does not
        // linger.
        binding.tlc.setText(null);
        binding.vc.setText(null);
        binding.ic.setText(null);
        binding.frc.setText(null);

        boolean irvIsFilled = !StringUtils.isBlank(irv);
        boolean tvIsFilled = !StringUtils.isBlank(tv);
        boolean ervIsFilled = !StringUtils.isBlank(erv);
        boolean rvIsFilled = !StringUtils.isBlank(rv);

        // Zero defaults for blank fields are never summed, since every sum below checks the
        // matching fill flags.
        BigDecimal irvBd = new BigDecimal(0);
        BigDecimal tvBd = new BigDecimal(0);
        BigDecimal ervBd = new BigDecimal(0);
        BigDecimal rvBd = new BigDecimal(0);

        try {
            if (irvIsFilled) {
                // Scale is fixed at four decimals with half-up rounding, so 2.34567 becomes
                // 2.3457.
                irvBd = new BigDecimal(irv.toString()).setScale(4, RoundingMode.HALF_UP);
            }

            if (tvIsFilled) {
                tvBd = new BigDecimal(tv.toString()).setScale(4, RoundingMode.HALF_UP);
            }

            if (ervIsFilled) {
                ervBd = new BigDecimal(erv.toString()).setScale(4, RoundingMode.HALF_UP);
            }

            if (rvIsFilled) {
                rvBd = new BigDecimal(rv.toString()).setScale(4, RoundingMode.HALF_UP);
            }

        } catch (NumberFormatException ex) {
            binding.tlc.setText(getString(R.string.bad_format));
            return;
        }

        // Filled inputs are converted to millilitres here, so all sums below are in the same unit
        // whatever each input spinner shows.
        if (irvIsFilled) {
            irvBd = parseUnitsInput(irvBd, binding.irvUnit);
        }

        if (tvIsFilled) {
            tvBd = parseUnitsInput(tvBd, binding.tvUnit);
        }

        if (ervIsFilled) {
            ervBd = parseUnitsInput(ervBd, binding.ervUnit);
        }

        if (rvIsFilled) {
            rvBd = parseUnitsInput(rvBd, binding.rvUnit);
        }

        // Example: IRV 3 L and TV 0.5 L become 3000.0000 and 500.0000 mL. Their sum of 3500.0000,
        // divided by 1000 for a litre output, gives 3.5000, shown as 3.5.
        if (irvIsFilled && tvIsFilled) {
            BigDecimal icBd = irvBd.add(tvBd);
            icBd = parseUnitsOutput(icBd, binding.icUnit);
            binding.ic.setText(setPrecision(icBd.doubleValue()));

            if (ervIsFilled) {
                // vcBd stays in millilitres so it can be summed with rvBd below
                BigDecimal vcBd = irvBd.add(tvBd).add(ervBd);
                binding.vc.setText(setPrecision(parseUnitsOutput(vcBd, binding.vcUnit).doubleValue()));

                if (rvIsFilled) {
                    BigDecimal tlcBd = vcBd.add(rvBd);
                    tlcBd = parseUnitsOutput(tlcBd, binding.tlcUnit);
                    binding.tlc.setText(setPrecision(tlcBd.doubleValue()));
                }
            }
        }

        // FRC needs only ERV and RV, so it can show while IC, VC and TLC stay empty.
        if (ervIsFilled && rvIsFilled) {
            BigDecimal frcBd = ervBd.add(rvBd);
            frcBd = parseUnitsOutput(frcBd, binding.frcUnit);
            binding.frc.setText(setPrecision(frcBd.doubleValue()));
        }
    }

    /**
     * Millilitres pass unchanged and litres are multiplied by 1000; multiplying by an integer
     * keeps the scale of four.
     */
    private BigDecimal parseUnitsInput(BigDecimal value, Spinner spinner) {
        switch (spinner.getSelectedItemPosition()) {
            case MLiters:
                break;
            case Liters:
                value = value.multiply(BigDecimal.valueOf(1_000));
                break;
            default:
                throw new NotImplementedException("It is rational to support only liters and mililiters");
        }

        return value;
    }

    private BigDecimal parseUnitsOutput(BigDecimal value, Spinner spinner) {
        switch (spinner.getSelectedItemPosition()) {
            case MLiters:
                break;
            case Liters:
                // This divide overload keeps the dividend's scale of four, so litre outputs round
                // to four decimals: 1234.5678 mL gives 1.2346 L and 1 mL gives 0.0010 L.
                value = value.divide(BigDecimal.valueOf(1_000), RoundingMode.HALF_UP);
                break;
            default:
                throw new NotImplementedException("It is rational to support only liters and mililiters");
        }

        return value;
    }
}
