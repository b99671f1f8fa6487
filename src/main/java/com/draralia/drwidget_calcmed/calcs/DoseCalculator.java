/*
 * Fragment that turns a dose count per day, week or month and a prescription length into a total
 * dose count and, optionally, a number of packagings. Every text edit and every change to either
 * unit spinner calls calc. Calc first normalises the dose count to per-day and the length to days,
 * then multiplies them. It divides that total by the doses in one packaging when that field is
 * filled.
 */
package com.draralia.drwidget_calcmed.calcs;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.DrugDoseCalcLayoutBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

import org.apache.commons.lang3.NotImplementedException;

import static org.apache.commons.lang3.StringUtils.isBlank;

public class DoseCalculator extends AbsCalc {
    private static final int PRECISION = 2;

    private static final int DAYS = 0;
    private static final int WEEKS = 1;
    private static final int MONTHS = 2;
    private DrugDoseCalcLayoutBinding binding;

    /**
     * Always two decimals, with Locale.UK so a dot is used as the decimal separator on any device.
     */
    private static String setPrecision(BigDecimal number) {
        return String.format(Locale.UK, "%." + PRECISION + "f", number.doubleValue());
    }

    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.calcDosesTitle);
    }
    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.calcDosesShortcut);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("RecipeDose");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.binding = DrugDoseCalcLayoutBinding.inflate(inflater);
        setupCalcContent(this.binding.getRoot());
        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.binding.doses.setDigitValueLimit(500, getString(R.string.limit_is_500), getActivity(), false);
        this.binding.prescriptionTime.setDigitValueLimit(500, getString(R.string.limit_is_500), getActivity(), false);
        this.binding.dosesInOnePackaging.setDigitValueLimit(1000000, getString(R.string.limit_is_1000000), getActivity(), false);

        TextWatcher tw = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                DoseCalculator.this.calc();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        binding.doses.addTextChangedListener(tw);
        binding.prescriptionTime.addTextChangedListener(tw);
        binding.dosesInOnePackaging.addTextChangedListener(tw);

        AdapterView.OnItemSelectedListener is = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DoseCalculator.this.calc();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };

        binding.dosesUnit.setOnItemSelectedListener(is);
        binding.prescriptionTimeUnit.setOnItemSelectedListener(is);
    }

    /**
     * Blank doses or blank length clears both results, and a blank packaging field clears only the
     * packaging result.
     */
    private void calc() {
        CharSequence dLdt = binding.doses.getText();
        CharSequence tLdt = binding.prescriptionTime.getText();
        CharSequence dLdtP = binding.dosesInOnePackaging.getText();

        if (!isBlank(dLdt) && !isBlank(tLdt)) {
            try {
                double d1 = Double.parseDouble(dLdt.toString());
                double d2 = Double.parseDouble(tLdt.toString());
                // Scale 5 matters because divide(divisor, RoundingMode) keeps the dividend's
                // scale. For example, 1 dose per week becomes 0.14286 per day.
                BigDecimal db1 = new BigDecimal(d1).setScale(5, RoundingMode.HALF_UP);
                BigDecimal db2 = new BigDecimal(d2).setScale(5, RoundingMode.HALF_UP);

                // Weeks divide by 7 and months by 30. Any spinner position past 2 throws
                // NotImplementedException, which the NumberFormatException catch does not handle.
                switch (binding.dosesUnit.getSelectedItemPosition()) {
                    case DAYS:
                        break;
                    case WEEKS:
                        db1 = db1.divide(BigDecimal.valueOf(7d).setScale(5, RoundingMode.HALF_UP), RoundingMode.HALF_UP);
                        break;
                    case MONTHS:
                        db1 = db1.divide(BigDecimal.valueOf(30d).setScale(5, RoundingMode.HALF_UP), RoundingMode.HALF_UP);
                        break;
                    default:
                        throw new NotImplementedException("Nie przewidujemy recept na lata");
                }

                switch (binding.prescriptionTimeUnit.getSelectedItemPosition()) {
                    case DAYS:
                        break;
                    case WEEKS:
                        db2 = db2.multiply(BigDecimal.valueOf(7d));
                        break;
                    case MONTHS:
                        db2 = db2.multiply(BigDecimal.valueOf(30d));
                        break;
                    default:
                        throw new NotImplementedException("Nie przewidujemy recept na lata");
                }

                // Example: 14 doses per week for 2 months gives 2.00000 per day × 60 days = 120,
                // shown as "120.00".
                BigDecimal res = db1.multiply(db2);
                binding.resDoses.setText(setPrecision(res));

                if (isBlank(dLdtP)) {
                    binding.resPackagings.setText(null);
                    return;
                }

                BigDecimal resP = null;

                // A malformed packaging value shows the bad_format text in the packaging result
                // only and keeps the dose total shown.
                try {
                    double d3 = Double.parseDouble(dLdtP.toString());
                    resP = new BigDecimal(d3).setScale(3, RoundingMode.HALF_UP);
                } catch (NumberFormatException e) {
                    binding.resPackagings.setText(getText(R.string.bad_format));
                    return;
                }

                // A zero packaging size would make divide throw, so a toast is shown and the
                // packaging result is cleared instead.
                if (resP.doubleValue() == 0) {
                    Toast.makeText(getActivity(), getText(R.string.negative_doses_error), Toast.LENGTH_SHORT).show();
                    binding.resPackagings.setText(null);
                    return;
                }

                // Rounded at the scale of the total. In the example, 120 doses over packs of 30
                // gives 4, shown as "4.00".
                resP = res.divide(resP, RoundingMode.HALF_UP);
                binding.resPackagings.setText(setPrecision(resP));
            } catch (NumberFormatException e) {
                // Unparseable dose or length input clears both results and shows a toast.
                binding.resDoses.setText(null);
                binding.resPackagings.setText(null);
                Toast.makeText(getActivity(), "Błąd: Niepoprawna wartość!", Toast.LENGTH_SHORT).show();
            }
        } else {
            binding.resDoses.setText(null);
            binding.resPackagings.setText(null);
        }
    }
}
