/*
 * Computes four independent percentage rates, each as a case count divided by a population. The
 * fragment inflates its layout into the AbsCalc frame and gives each rate a help button that opens
 * an info dialog. It calls getResult once per rate, so each pair of input fields updates its own
 * result field on every edit. The four calculations share nothing but the view binding, and focus
 * is put back on the first case field after wiring.
 */
package com.draralia.drwidget_calcmed.calcs;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldanor.libedittextwithclear.EditTextWithClear;
import com.weldanor.utils.TrackingApplication;
import com.weldanor.utils.user_interface.fragments.FragmentDialogUtil;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.IncidenceOfDiseasesCalcLayoutBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class IncidenceOfDiseasesCalc extends AbsCalc {
    private IncidenceOfDiseasesCalcLayoutBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding must be set here before onViewCreated, which reads every field from it.
        binding = IncidenceOfDiseasesCalcLayoutBinding.inflate(inflater);
        setupCalcContent(binding.getRoot());
        return abstractBinding.getRoot();
    }

    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.IncidenceOfDiseasesTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.IncidenceOfDiseasesShortcut);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("Miernik");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.newCasesMorbidity.requestFocus();

        binding.populationMorbidity.setFieldAsLast();

        // Each question mark opens a one-button info dialog with the shared info title and that
        // rate's hint text, aligned to the start edge.
        binding.morbidityQuestionMark.setOnClickListener(e ->
                FragmentDialogUtil.showOneAnswerInfoDialogWithTitle(getActivity(),
                        getString(R.string.infoTitle),
                        getString(R.string.MorbidityHint),
                        null, Gravity.START)
        );

        binding.populationMorbidityGenerally.setFieldAsLast();
        binding.morbidityGenerallyQuestionMark.setOnClickListener(e ->
                FragmentDialogUtil.showOneAnswerInfoDialogWithTitle(getActivity(),
                        getString(R.string.infoTitle),
                        getString(R.string.MorbidityGenerallyHint),
                        null, Gravity.START)
        );
        binding.populationMortality.setFieldAsLast();
        binding.mortalityQuestionMark.setOnClickListener(e ->
                FragmentDialogUtil.showOneAnswerInfoDialogWithTitle(getActivity(),
                        getString(R.string.infoTitle),
                        getString(R.string.MortalityHint),
                        null, Gravity.START)
        );

        binding.populationDeathRate.setFieldAsLast();
        binding.deathRateQuestionMark.setOnClickListener(e ->
                FragmentDialogUtil.showOneAnswerInfoDialogWithTitle(getActivity(),
                        getString(R.string.infoTitle),
                        getString(R.string.DeathRateHint),
                        null, Gravity.START)
        );


        // All four rates use the same formula; only the fields differ. Each call also focuses its
        // counter field, which leaves focus on the last one until the request below moves it back
        // to the first case field.
        getResult(binding.etResultMorbidity,
                binding.newCasesMorbidity,
                binding.populationMorbidity);
        getResult(binding.etResultMorbidityGenerally,
                binding.newCasesMorbidityGenerally,
                binding.populationMorbidityGenerally);
        getResult(binding.etResultMortality,
                binding.newCasesMortality,
                binding.populationMortality);
        getResult(binding.etResultDeathRate,
                binding.deathCasesDeathRate,
                binding.populationDeathRate);
        binding.newCasesMorbidity.requestFocus();
    }

        /**
         * Attaches one watcher to both the counter and the denominator, so editing either
         * recomputes result as counter / denominator × 100 with a percent suffix. Null fields are
         * skipped when attaching, and a null result is never written.
         */
        private void getResult(EditTextWithClear result,
                               EditTextWithClear counter,
                               EditTextWithClear denominator) {
            TextWatcher countTextWatcher = new TextWatcher() {
                final BigDecimal one_hundred = new BigDecimal(100);

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (result != null) {
                        // The old value is cleared first, so an incomplete or unparsable pair
                        // leaves the result empty.
                        result.setText(null);
                    }

                    if (!TextUtils.isEmpty(counter.getText().toString())
                            && !TextUtils.isEmpty(denominator.getText().toString())) {
                        try {
                            BigDecimal cases = new BigDecimal(counter.getText().toString());
                            BigDecimal denomen = new BigDecimal(denominator.getText().toString());

                            // Zero cases or a zero population give an empty result rather than 0
                            // %. The zero-population check also keeps the divide below from
                            // throwing.
                            if ((cases.signum() == 0) || (denomen.doubleValue() == 0)) {
                                if (result != null) {
                                    result.setText("");
                                }
                                return;
                            }


                            // Uses the default locale's separators, no grouping and at most four
                            // fraction digits, dropping trailing zeros.
                            DecimalFormat decimalFormat = new DecimalFormat();
                            decimalFormat.setMaximumFractionDigits(4);
                            decimalFormat.setMinimumFractionDigits(0);
                            decimalFormat.setGroupingUsed(false);

                            // The quotient is rounded to six places before scaling, so the
                            // percentage keeps four: 3 cases in 1200 give 0.002500 × 100 = 0.2500,
                            // shown as 0.25 plus the percent string. Very small rates, such as 1
                            // in 3 000 000, round to 0.
                            BigDecimal divide = cases
                                    .divide(denomen, 6, RoundingMode.HALF_UP)
                                    .multiply(one_hundred)
                                    .setScale(4, RoundingMode.HALF_UP);
                            String s1 = decimalFormat.format(divide);
                            Log.d("RESULT:", String.valueOf(divide));
                            String format = String.format("%s%s",
                                    s1,
                                    getString(R.string.percent));
                            if (result != null) {
                                result.setText(format);
                            }

                        } catch (NumberFormatException ex) {
                            // Non-numeric text is only logged, and the result stays cleared.
                            Log.w("BŁĄD", ex.getMessage(), ex);
                        }
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };

            if (counter != null) {
                counter.addTextChangedListener(countTextWatcher);
            }
            if (denominator != null) {
                denominator.addTextChangedListener(countTextWatcher);
            }
            if (counter != null) {
                counter.requestFocus();
            }
        }
}
