/*
 * Computes the INR from a prothrombin time, a control time and an ISI. It then says whether the
 * INR falls in the target range for the treatment state chosen in a spinner. The fragment inflates
 * its layout into the AbsCalc frame. One text watcher on the three fields and the spinner's
 * selection listener both call calc, which resets the result and both status texts before
 * recomputing from the current inputs. Only the view binding is kept between calls.
 */
package com.draralia.drwidget_calcmed.calcs;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.InrCalculatorBinding;
import com.draralia.drwidget_calcmed.utils.TextViewListAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.commons.lang3.StringUtils;

public class InrCalculator extends AbsCalc {

    private InrCalculatorBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("INR");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = InrCalculatorBinding.inflate(inflater);
        setupCalcContent(binding.getRoot());
        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.isi.setFieldAsLast();

        // The spinner holds DrugsStates constants, so calc casts the selected item straight back
        // to that enum.
        TextViewListAdapter adapterDrugs = new TextViewListAdapter(getActivity(), DrugsStates.values());
        binding.drugsSpinner.setAdapter(adapterDrugs);

        // ISI is capped at 1000 and both times at 100, each with its matching limit message.
        binding.isi.setDigitValueLimit(1000, getString(R.string.limit_is_1000), getActivity(), false);
        binding.protrombineTime.setDigitValueLimit(100, getString(R.string.limit_is_100), getActivity(), false);
        binding.controlProtrombineTime.setDigitValueLimit(100, getString(R.string.limit_is_100), getActivity(), false);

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

        binding.protrombineTime.addTextChangedListener(textWatcher);
        binding.controlProtrombineTime.addTextChangedListener(textWatcher);
        binding.isi.addTextChangedListener(
                textWatcher
        );
        // Changing the treatment state reruns calc because the target range depends on it, even
        // when the inputs are unchanged.
        binding.drugsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                calc();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }


        });

    }

    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.calcInrTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.calcInrShortcut);
    }

    /**
     * Hides both status texts and clears the result first, so a blank field (whitespace counts as
     * blank) simply leaves the screen empty.
     */
    private void calc() {
        final String protrombineTimeText = binding.protrombineTime.getText().toString();
        final String controlProtrombineTimeText = binding.controlProtrombineTime.getText().toString();
        final String isiText = binding.isi.getText().toString();
        final DrugsStates drugsStates = (DrugsStates) binding.drugsSpinner.getSelectedItem();
        binding.itsOkText.setVisibility(View.GONE);
        binding.notOkText.setVisibility(View.GONE);
        binding.etResult.setText(null);
        if (StringUtils.isBlank(protrombineTimeText)
                || StringUtils.isBlank(controlProtrombineTimeText)
                || StringUtils.isBlank(isiText)) {
            return;
        }
        try {
            BigDecimal protrombineTimeDecimal = new BigDecimal(protrombineTimeText);
            BigDecimal controlProtrombineTimeDecimal = new BigDecimal(controlProtrombineTimeText);
            BigDecimal isiDecimal = new BigDecimal(isiText);

            // The time ratio is rounded half-up to four places before being raised to the ISI in
            // double arithmetic: 24 s over 12 s with ISI 1.0 gives 2.0000 and an INR of 2.0. A
            // zero control time makes divide throw ArithmeticException. A pow result that is NaN
            // or infinite makes BigDecimal.valueOf throw NumberFormatException. Both land in the
            // catch with nothing shown.
            BigDecimal ratio = protrombineTimeDecimal.divide(controlProtrombineTimeDecimal, 4, RoundingMode.HALF_UP);
            final BigDecimal result = BigDecimal.valueOf(
                    Math.pow(ratio.doubleValue(), isiDecimal.doubleValue()));
            binding.etResult.setText(nf.format(result));
            // Each state has its own inclusive target band: 2–3 for ANTICOAGULANTS, 2.5–3.5 for
            // THROMBOSIS_RISK and 0.8–1.2 for any other state. Below the band shows the too-low
            // text, above it the too-high text, and inside it the OK text. The INR 2.0 example is
            // OK only under ANTICOAGULANTS.
            switch (drugsStates) {
                case ANTICOAGULANTS:

                    if (result.doubleValue() < 2) {
                        binding.notOkText.setVisibility(View.VISIBLE);
                        binding.notOkText.setText(getString(R.string.inrTooLow));
                    } else if (result.doubleValue() > 3) {

                        binding.notOkText.setVisibility(View.VISIBLE);
                        binding.notOkText.setText(getString(R.string.inrTooHigh));
                    } else {
                        binding.itsOkText.setVisibility(View.VISIBLE);
                    }
                    break;
                case THROMBOSIS_RISK:
                    if (result.doubleValue() < 2.5) {
                        binding.notOkText.setVisibility(View.VISIBLE);
                        binding.notOkText.setText(getString(R.string.inrTooLow));
                    } else if (result.doubleValue() > 3.5) {
                        binding.notOkText.setVisibility(View.VISIBLE);

                        binding.notOkText.setText(getString(R.string.inrTooHigh));

                    } else {
                        binding.itsOkText.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    if (result.doubleValue() < 0.8) {
                        binding.notOkText.setVisibility(View.VISIBLE);
                        binding.notOkText.setText(getString(R.string.inrTooLow));
                    } else if (result.doubleValue() > 1.2) {
                        binding.notOkText.setVisibility(View.VISIBLE);

                        binding.notOkText.setText(getString(R.string.inrTooHigh));

                    } else {
                        binding.itsOkText.setVisibility(View.VISIBLE);
                    }
            }

        } catch (NumberFormatException | ArithmeticException ex) {
            // Parse and arithmetic failures are only logged; the cleared result and hidden status
            // texts from the start of calc remain.
            Log.w("WTF", ex.getMessage(), ex);
            return;
        }

    }

    /**
     * Treatment states listed in the spinner; each supplies its label from resources and a fixed
     * point value through getPoints.
     */
    public enum DrugsStates implements TextViewListAdapter.ToStringContext {
        NO_DRUGS {
            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.noDrugs);
            }

            @Override
            int getPoints() {
                return 2;
            }
        },
        ANTICOAGULANTS {
            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.anticoagluants);
            }

            @Override
            int getPoints() {
                return 1;
            }
        },
        THROMBOSIS_RISK {
            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.thrombosisRisk);
            }

            @Override
            int getPoints() {
                return -1;
            }
        };



        abstract int getPoints();
    }

}
