/*
 * Scores a pediatric trauma assessment from six components. Body weight and blood pressure, typed
 * into two fields, are each banded into +2, +1 or −1. Four spinners add the points of the chosen
 * enum constant (2, 1 or −1). onCreateView inflates the calculator's own layout into the base
 * container and keeps the binding. onViewCreated then attaches one shared item listener and one
 * text watcher, so every selection or keystroke reruns executeCalc. executeCalc writes the total,
 * which ranges from −6 to 12, and switches between the reassuring text and the risk text.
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
import com.draralia.drwidget_calcmed.databinding.PtsCalcLayoutBinding;
import com.draralia.drwidget_calcmed.utils.TextViewListAdapter;

import java.math.BigDecimal;

/**
 * Calculation of Pediatric Trauma Score
 */
public class PtsCalc extends AbsCalc {
    /**
     * Set in onCreateView and read by every listener and by executeCalc; it refers to this
     * calculator's own layout, not the base container held in abstractBinding.
     */
    private PtsCalcLayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("PTS");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = PtsCalcLayoutBinding.inflate(inflater);
        // The inflated layout is handed to the base class to place inside its shared frame, so the
        // fragment's root view is the frame from abstractBinding rather than this binding's root.
        setupCalcContent(binding.getRoot());
        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.bloodPressure.setFieldAsLast();
        binding.bodyWeight.setDigitValueLimit(500, getString(R.string.limit_is_500), getActivity(), false);
        binding.bloodPressure.setDigitValueLimit(1000, getString(R.string.limit_is_1000), getActivity(), false);

        // One listener instance serves all four spinners, because any change simply recomputes the
        // whole score from the current values.
        AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                executeCalc();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };

        // Spinner items are the enum constants themselves, which executeCalc casts back to read
        // their points; values() order sets the list order, so position 0, the 2‑point option, is
        // what a spinner starts on.
        binding.airwayPatencySpinner.setAdapter(new TextViewListAdapter(getActivity(), AirwayPatencyStates.values()));
        binding.airwayPatencySpinner.setOnItemSelectedListener(itemSelectedListener);

        binding.stateOfConsciounessSpinner.setAdapter(new TextViewListAdapter(getActivity(), StateOfConsciouness.values()));
        binding.stateOfConsciounessSpinner.setOnItemSelectedListener(itemSelectedListener);

        binding.injuriesSpinner.setAdapter(new TextViewListAdapter(getActivity(), InjuriesState.values()));
        binding.injuriesSpinner.setOnItemSelectedListener(itemSelectedListener);

        binding.skeletalInjuriesSpinner.setAdapter(new TextViewListAdapter(getActivity(), SkeletalInjuriesState.values()));
        binding.skeletalInjuriesSpinner.setOnItemSelectedListener(itemSelectedListener);

        // Recomputing in onTextChanged makes the score follow each keystroke; partial input that
        // BigDecimal cannot parse, such as a lone ".", goes to the NumberFormatException path in
        // executeCalc.
        TextWatcher textWatcher = new TextWatcher() {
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
        binding.bodyWeight.addTextChangedListener(textWatcher);
        binding.bloodPressure.addTextChangedListener(textWatcher);
    }

    /**
     * Rebuilds the result from scratch on every call. If either numeric field is empty, it returns
     * with both verdict texts hidden; otherwise it sums all six components. Example: weight 15
     * (+1), pressure 95 (+2), airway OK (+2), conscious (+2), no injuries (+2) and closed fracture
     * (+1) give 10, so the reassuring text shows.
     */
    private void executeCalc() {
        // Cleared first so that an early return or a parse failure never leaves a stale total on
        // screen.
        binding.etResult.setText(null);
        if (binding.bodyWeight.getText().toString().isEmpty() || binding.bloodPressure.getText().toString().isEmpty()) {
            binding.itsOkText.setVisibility(View.GONE);
            binding.riskOfDeathText.setVisibility(View.GONE);
            return;
        }
        try {
            BigDecimal bodyWeight = new BigDecimal(binding.bodyWeight.getText().toString());
            BigDecimal bloodPressure = new BigDecimal(binding.bloodPressure.getText().toString());
            int points = 0;
            // The top band is exclusive: exactly 20 falls in the middle band (+1), as does exactly
            // 10, while anything below 10 scores −1.
            if (bodyWeight.doubleValue() > 20.) {
                points+=2;
            } else if (bodyWeight.doubleValue() < 10.) {
                points -=1;
            } else points+=1;

            // Pressure uses the same three bands: above 90 gives +2, 50 through 90 gives +1, and
            // below 50 gives −1.
            if (bloodPressure.doubleValue() > 90.) {
                points+=2;
            } else if (bloodPressure.doubleValue() < 50.) {
                points -=1;
            } else points+=1;

            // These casts rely on the adapters set in onViewCreated holding exactly these enum
            // types.
            points += ((AirwayPatencyStates) binding.airwayPatencySpinner.getSelectedItem()).getPoints();
            points += ((StateOfConsciouness) binding.stateOfConsciounessSpinner.getSelectedItem()).getPoints();
            points += ((InjuriesState) binding.injuriesSpinner.getSelectedItem()).getPoints();
            points += ((SkeletalInjuriesState) binding.skeletalInjuriesSpinner.getSelectedItem()).getPoints();
            binding.etResult.setText(String.valueOf(points));

            // Totals of 9–12 show the reassuring text and 0–8 show the risk text; a negative
            // total, down to −6, swaps in the stronger risk message.
            if (points < 9) {
                binding.itsOkText.setVisibility(View.GONE);
                binding.riskOfDeathText.setVisibility(View.VISIBLE);
                if (points < 0) {
                    binding.riskOfDeathText.setText(getString(R.string.bigRiskOfDeath));
                } else {
                    binding.riskOfDeathText.setText(getString(R.string.riskOfDeath));
                }
            } else {
                binding.itsOkText.setVisibility(View.VISIBLE);
                binding.riskOfDeathText.setVisibility(View.GONE);
            }
        } catch (NumberFormatException e) {
            // Reached when BigDecimal rejects a field's text; both verdict texts are hidden and
            // the result stays cleared.
            Log.w("WTF", e.getMessage(), e);
            binding.itsOkText.setVisibility(View.GONE);
            binding.riskOfDeathText.setVisibility(View.GONE);
        }
    }

    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.calcPtsTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.calcPtsShortcut);
    }

    /**
     * Each constant supplies its spinner label through toString(Context) and its score through
     * getPoints; the three enums below follow the same 2 / 1 / −1 pattern, ordered best to worst.
     */
    public enum AirwayPatencyStates implements TextViewListAdapter.ToStringContext {
        OK {
            public String toString(Context context) {
                return context.getString(R.string.airwayPatencyOk);
            }

            int getPoints() {
                return 2;
            }
        },
        NOT_REQUIRE_INVASIVE_METHOD {
            public CharSequence toString(Context context) {
                return context.getString(R.string.notRequireInvasiveMethod);
            }

            int getPoints() {
                return 1;
            }
        },
        REQUIRE_INVASIVE_METHOD {
            public CharSequence toString(Context context) {
                return context.getString(R.string.requireInvasiveMethod);
            }

            int getPoints() {
                return -1;
            }
        };

        /**
         * Abstract so that any constant added later must declare its own score.
         */
        abstract int getPoints();
    }

    public enum InjuriesState implements TextViewListAdapter.ToStringContext {
        ABSENT {
            public String toString(Context context) {
                return context.getString(R.string.absent);
            }

            int getPoints() {
                return 2;
            }
        },
        LITTLE_INJURIES {
            public CharSequence toString(Context context) {
                return context.getString(R.string.littleInjuries);
            }

            int getPoints() {
                return 1;
            }
        },
        BIG_INJURIES {
            public CharSequence toString(Context context) {
                return context.getString(R.string.bigInjuries);
            }

            int getPoints() {
                return -1;
            }
        };

        abstract int getPoints();
    }

    public enum SkeletalInjuriesState implements TextViewListAdapter.ToStringContext {
        ABSENT {
            public String toString(Context context) {
                return context.getString(R.string.absent);
            }

            int getPoints() {
                return 2;
            }
        },
        CLOSED_FRACTURE {
            public CharSequence toString(Context context) {
                return context.getString(R.string.closedFracture);
            }

            int getPoints() {
                return 1;
            }
        },
        OPEN_FRACTURE {
            public CharSequence toString(Context context) {
                return context.getString(R.string.openFracture);
            }

            int getPoints() {
                return -1;
            }
        };

        abstract int getPoints();
    }

    public enum StateOfConsciouness implements TextViewListAdapter.ToStringContext {
        CONSCIOUS {
            public String toString(Context context) {
                return context.getString(R.string.conscious);
            }

            int getPoints() {
                return 2;
            }
        },
        SUB_SLEEPING {
            public CharSequence toString(Context context) {
                return context.getString(R.string.subSleeping);
            }

            int getPoints() {
                return 1;
            }
        },
        COMA {
            public CharSequence toString(Context context) {
                return context.getString(R.string.coma);
            }

            int getPoints() {
                return -1;
            }
        };

        abstract int getPoints();
    }

}
