/*
 * Computes Maddrey's discriminant function, 4.6 times patient prothrombin time minus control time,
 * plus bilirubin in mg/dl, and shows a warning when it exceeds 32. Text edits in the three inputs
 * and changes of the bilirubin unit spinner all call calculateResult. That method clears the
 * output and warning, parses the inputs, converts bilirubin through calculateUnit and writes the
 * result with the base class's nf formatter. The same tooBigDfWarning view also reports a control
 * time below 12, with its text swapped to say so.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.MaddreyCalcLayoutBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.commons.lang3.StringUtils;

public class MaddreyCalculator extends AbsCalc {

    private MaddreyCalcLayoutBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("Maddrey");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = MaddreyCalcLayoutBinding.inflate(inflater);
        setupCalcContent(binding.getRoot());
        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts at position 0, which calculateUnit passes through unconverted.
        binding.bilirubinUnit.setSelection(0);

        AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                calculateResult();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };

        binding.bilirubinUnit.setOnItemSelectedListener(onItemSelectedListener);

        binding.okSec.setFieldAsLast();

        binding.bilirubin.setDigitValueLimit(1000L, getString(R.string.limit_is_1000), getActivity(), false);
        binding.sec.setDigitValueLimit(1000L, getString(R.string.limit_is_1000), getActivity(), false);
        // The control time field is capped at 16, with the goodProtrombineTime string as its
        // message.
        binding.okSec.setDigitValueLimit(16L, getString(R.string.goodProtrombineTime), getActivity(), false);

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculateResult();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        binding.bilirubin.addTextChangedListener(textWatcher);
        binding.sec.addTextChangedListener(textWatcher);
        binding.okSec.addTextChangedListener(textWatcher);
    }

    private void calculateResult() {
        // Hidden at the start of every pass so a warning from earlier input does not stay up.
        binding.tooBigDfWarning.setVisibility(View.GONE);
        Editable blEditable = binding.bilirubin.getText();
        String bl;
        String sec;
        String okSec;

        if (blEditable != null) {
            bl = binding.bilirubin.getText().toString();
        } else {
            bl = "";
        }

        Editable secEditable = binding.sec.getText();
        if (secEditable != null) {
            sec = binding.sec.getText().toString();
        } else {
            sec = "";
        }

        Editable okSecEditable = binding.okSec.getText();
        if (okSecEditable != null) {
            okSec = binding.okSec.getText().toString();
        } else {
            okSec = "";
        }

        binding.df.setText(null);

        // Only bilirubin and patient time are checked for blank. A blank control time reaches new
        // BigDecimal(""), which throws NumberFormatException, so nothing is shown until all three
        // are filled.
        if (!StringUtils.isBlank(bl) && !StringUtils.isBlank(sec)) {
            try {
                BigDecimal blBd = new BigDecimal(bl);
                BigDecimal secBd = new BigDecimal(sec);
                BigDecimal okSecBd = new BigDecimal(okSec);

                // A control time under 12 shows the goodProtrombineTime text and stops with the
                // output empty. Otherwise the text is reset to tooBigDf for the check below.
                if (okSecBd.compareTo(new BigDecimal(12)) < 0) {
                    binding.tooBigDfWarning.setText(getString(R.string.goodProtrombineTime));
                    binding.tooBigDfWarning.setVisibility(View.VISIBLE);
                    return;
                } else {
                    binding.tooBigDfWarning.setText(getString(R.string.tooBigDf));
                    binding.tooBigDfWarning.setVisibility(View.GONE);
                }

                blBd = calculateUnit(binding.bilirubinUnit, blBd);
                // Example: patient 20 s, control 13 s and bilirubin 5.0 mg/dl at position 0 give
                // (20 - 13) * 4.6 = 32.2, plus 5.0 = 37.2, which is above 32 and shows the
                // warning.
                BigDecimal result = secBd.subtract(okSecBd).multiply(BigDecimal.valueOf(4.6)).add(blBd);
                binding.df.setText(nf.format(result));

                // Strictly greater than 32: a result of exactly 32 keeps the warning hidden.
                if (result.doubleValue() > 32) {
                    binding.tooBigDfWarning.setVisibility(View.VISIBLE);
                } else {
                    binding.tooBigDfWarning.setVisibility(View.GONE);
                }

            } catch (NumberFormatException ex) {
                Log.w("WTF", ex.getMessage(), ex);
            }
        }
    }

    /**
     * Brings bilirubin to mg/dl: position 2 divides by 17.1 and position 1 by 10. Position 0 and
     * any unknown position pass the value through unchanged.
     */
    private BigDecimal calculateUnit(Spinner spinner, BigDecimal value) {
        switch (spinner.getSelectedItemPosition()) {
            case 2:
                value = value.divide(BigDecimal.valueOf(17.1), DIVIDE_PRECISION, RoundingMode.HALF_UP);
                break;
            case 1:
                value = value.divide(BigDecimal.valueOf(10L));
                break;
            case 0:
            default:
                break;
        }

        return value;
    }

    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.calcMaddreyTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.calcMaddreyShortcut);
    }
}
