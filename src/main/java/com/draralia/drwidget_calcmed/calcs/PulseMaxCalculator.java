/*
 * Estimates maximum heart rate from age using one of four formulas chosen in a method spinner;
 * some formulas also use sex, an activity level or a mass value. onViewCreated wires the inputs so
 * that any text change or spinner selection calls executeCalc with the currently selected method.
 * Selecting a method first shows only the rows listed in that method's Data and hides the rest.
 * Sex is offered as label strings and mapped back to a Gender value by its text at calculation
 * time. The binding field, set in onCreateView, is shared by all listeners.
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
import android.widget.Spinner;

import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.PulseMaxCalcLayoutBinding;
import com.draralia.drwidget_calcmed.utils.Gender;
import com.draralia.drwidget_calcmed.utils.TextViewListAdapter;

import java.math.BigDecimal;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

public class PulseMaxCalculator extends AbsCalc {
    /**
     * Holds this calculator's own layout; the fragment returns the base frame from abstractBinding
     * instead.
     */
    private PulseMaxCalcLayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("Pulse");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = PulseMaxCalcLayoutBinding.inflate(inflater);
        setupCalcContent(binding.getRoot());
        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.etAge.setFieldAsLast();

        binding.activitySpinner.setAdapter(new TextViewListAdapter(getActivity(), ActivityType.values()));
        // Index 2 selects NORMAL (order NO, LITTLE, NORMAL, VERY_ACTIVE), which is the only
        // activity level whose formula depends on sex.
        binding.activitySpinner.setSelection(2);
        binding.activitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The activity level only affects TANAKA, but the recompute always runs with
                // whatever method is selected.
                executeCalc((CalcMethod) binding.sMethod.getSelectedItem());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.etAge.setDigitValueLimit(150, getString(R.string.limit_is_150), getActivity(), false, 2);
        binding.etMassPulse.setDigitValueLimit(500, getString(R.string.limit_is_500), getActivity(), false);

        // Labels are plain strings rather than Gender constants, so executeCalc converts the
        // chosen label back with Gender.getGenderByText; if getActivity() is null, the entries
        // stay null.
        String[] allGenders = new String[Gender.values().length];
        if (getActivity() != null)
            for (int i = 0; i < Gender.values().length; i++) {
                allGenders[i] = Gender.values()[i].getText(getActivity());
            }
        binding.sSex.setAdapter(new TextViewListAdapter(getActivity(), allGenders));

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                executeCalc((CalcMethod) binding.sMethod.getSelectedItem());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        binding.etMassPulse.addTextChangedListener(textWatcher);
        binding.etAge.addTextChangedListener(textWatcher);

        binding.sSex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                executeCalc((CalcMethod) binding.sMethod.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.sMethod.setAdapter(new TextViewListAdapter(getActivity(), CalcMethod.values()));
        binding.sMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
                CalcMethod methodItem = (CalcMethod) binding.sMethod.getSelectedItem();
                final CalcMethod.Data data = hideUnusedFields(binding.sMethod);
                // Each optional row in sectionsAll is shown if the method lists it and hidden
                // otherwise; FOX_HASKELL lists none, so all three rows disappear.
                for (int rowId : data.sectionsAll) {
                    // Here view is the onViewCreated parameter (the clicked item is named
                    // selectedView), so the lookup searches the whole calculator layout; ids that
                    // are not found are skipped.
                    View row = view.findViewById(rowId);
                    if (row != null) {
                        if (ArrayUtils.contains(data.sections, rowId)) {
                            row.setVisibility(View.VISIBLE);
                        } else {
                            row.setVisibility(View.GONE);
                        }
                    }
                }

                executeCalc(methodItem);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Only resolves the Data for the selected method; the caller applies the visibility changes.
     */
    private CalcMethod.Data hideUnusedFields(Spinner spinner) {
        CalcMethod methodItem = (CalcMethod) spinner.getSelectedItem();
        return methodItem.getMethodData();
    }

    /**
     * Clears the result, then returns with it empty when the method is null or age is missing;
     * otherwise it computes the value for the chosen method and shows it through the base class's
     * nf formatter.
     */
    private void executeCalc(CalcMethod calcMethod) {
        binding.etResult.setText(null);
        if (calcMethod == null) {
            return;
        }
        if (binding.etAge.getText().toString().isEmpty()) {
            return;
        }

        try {
            Editable u = binding.etAge.getText();
            // Sex is resolved from the selected label text before age is parsed.
            Gender sex = Gender.getGenderByText(getActivity(), binding.sSex.getSelectedItem().toString());
            // Catches whitespace-only age text, which passes the isEmpty check above.
            if (StringUtils.isBlank(u)) {
                return;
            }
            final BigDecimal age = new BigDecimal(u.toString());
            // Stays zero when no case below assigns it.
            BigDecimal pulseMas = BigDecimal.ZERO;
            switch (calcMethod) {
                // Example for age 40: male gives 202 − 0.55 × 40 = 180, female gives 216 − 1.09 ×
                // 40 = 172.4.
                case LIVERPOOL:
                    try {
                        switch (sex) {
                            case MALE:
                                pulseMas = BigDecimal.valueOf(202).subtract(BigDecimal.valueOf(0.55).multiply(age));
                                break;
                            case FEMALE:
                                pulseMas = BigDecimal.valueOf(216).subtract(BigDecimal.valueOf(1.09).multiply(age));
                                break;
                        }
                    } catch (NumberFormatException e) {
                        Log.w("WTF", e.getMessage(), e);
                    }
                    break;
                // Age 40 gives 220 − 40 = 180; sex and the other rows are ignored.
                case FOX_HASKELL:
                    try {
                        pulseMas = BigDecimal.valueOf(220).subtract(age);
                    } catch (NumberFormatException e) {
                        Log.w("WTF", e.getMessage(), e);
                    }
                    break;
                // The formula comes from the selected activity level; see ActivityType.
                case TANAKA:
                    try {
                        ActivityType activityType = (ActivityType) binding.activitySpinner.getSelectedItem();

                        pulseMas = activityType.countPulse(age, sex);
                    } catch (NumberFormatException e) {
                        Log.w("WTF", e.getMessage(), e);
                    }
                    break;
                // Example: age 40 and mass 70 give 210 − 20 − 1.54 = 188.46, plus 4 for male gives
                // 192.46. A blank mass value or a parse failure returns with the result left
                // empty.
                case SALLY_EDWARDS:
                    try {
                        if (StringUtils.isBlank(binding.etMassPulse.getText())) {
                            return;
                        }
                        BigDecimal bm = new BigDecimal(binding.etMassPulse.getText().toString());

                        pulseMas = BigDecimal.valueOf(210)
                                .subtract(BigDecimal.valueOf(0.5).multiply(age))
                                .subtract(BigDecimal.valueOf(0.022).multiply(bm));


                        switch (sex) {
                            case MALE:
                                pulseMas = pulseMas.add(BigDecimal.valueOf(4));
                                break;
                            case FEMALE:
                                break;
                        }

                    } catch (NumberFormatException e) {
                        Log.w("WTF", e.getMessage(), e);
                        return;
                    }
                    break;
            }
            binding.etResult.setText(nf.format(pulseMas));

        } catch (
                NumberFormatException e)

        {
            // Covers an age string that BigDecimal cannot parse; the result stays cleared.
            Log.w("WTF", e.getMessage(), e);
        }
    }


    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.calcPulseMaxTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.calcPulseMaxShortcut);
    }

    /**
     * Each method gives its spinner label and, through getMethodData, the optional rows it needs.
     */
    public enum CalcMethod implements TextViewListAdapter.ToStringContext {
        LIVERPOOL {
            public String toString(Context c) {
                return c.getString(R.string.liverpoolPulseFormula);
            }

            Data getMethodData() {
                return new Data(R.id.sexRow);
            }
        },
        TANAKA {
            public CharSequence toString(Context c) {
                return c.getString(R.string.tanakaPulseFormula);
            }

            Data getMethodData() {
                return new Data(R.id.activityRow, R.id.sexRow);
            }
        },
        FOX_HASKELL {
            public CharSequence toString(Context c) {
                return c.getString(R.string.foxHaskellFormula);
            }

            Data getMethodData() {
                return new Data();
            }
        },
        SALLY_EDWARDS {
            public CharSequence toString(Context c) {
                return c.getString(R.string.sallyEdwardsFormula);
            }

            Data getMethodData() {
                return new Data(R.id.massRow, R.id.sexRow);
            }
        };

        abstract Data getMethodData();

        /**
         * sections holds the row ids to show for a method, taken from the varargs and empty for a
         * no-argument construction; sectionsAll is the same fixed set of three toggled rows in
         * every instance.
         */
        static class Data {
            Data(int... sections) {
                this.sections = sections;
            }

            int[] sectionsAll = new int[]{R.id.massRow, R.id.activityRow, R.id.sexRow};
            int[] sections;
        }
    }

    /**
     * Formulas used by the TANAKA method, all linear in age. For age 40: NO and LITTLE give 212 −
     * 28 = 184, NORMAL gives 180.8 for male (209.6 − 28.8) and 181.2 for female (207.2 − 26), and
     * VERY_ACTIVE gives 205 − 24 = 181.
     */
    public enum ActivityType implements TextViewListAdapter.ToStringContext {
        NO {
            public CharSequence toString(Context c) {
                return c.getString(R.string.noActivity);
            }

            BigDecimal countPulse(BigDecimal age, Gender sex) {
                return BigDecimal.valueOf(212).subtract(BigDecimal.valueOf(0.7).multiply(age));
            }
        },
        LITTLE {
            public String toString(Context c) {
                return c.getString(R.string.littleActivity);
            }

            BigDecimal countPulse(BigDecimal age, Gender sex) {
                return BigDecimal.valueOf(212).subtract(BigDecimal.valueOf(0.7).multiply(age));
            }
        },
        NORMAL {
            public CharSequence toString(Context c) {
                return c.getString(R.string.normalActivity);
            }

            BigDecimal countPulse(BigDecimal age, Gender sex) {
                // Any value other than FEMALE, including null, takes the second formula.
                if (sex == Gender.FEMALE) {
                    return BigDecimal.valueOf(207.2).subtract(BigDecimal.valueOf(0.65).multiply(age));
                }
                return BigDecimal.valueOf(209.6).subtract(BigDecimal.valueOf(0.72).multiply(age));
            }
        },
        VERY_ACTIVE {
            public CharSequence toString(Context c) {
                return c.getString(R.string.bigActivity);
            }

            BigDecimal countPulse(BigDecimal age, Gender sex) {
                return BigDecimal.valueOf(205).subtract(BigDecimal.valueOf(0.6).multiply(age));
            }
        };

        abstract BigDecimal countPulse(BigDecimal age, Gender sex);
    }
}
