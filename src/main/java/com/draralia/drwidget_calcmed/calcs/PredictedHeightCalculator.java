/*
 * Computes a predicted adult height from the mother's and father's heights and the child's sex,
 * using the method chosen in a spinner. onViewCreated fills the sex and method spinners, caps both
 * heights at 250, and routes height edits, sex changes and method changes into executeCalc. A
 * method change first asks the chosen CalcMethod for its Data and shows or hides the layout
 * sections it lists. executeCalc clears the result and parses both heights. For MPH, it halves
 * their sum after adding or subtracting 13 by sex.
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
import com.draralia.drwidget_calcmed.databinding.PredictedHeightCalcLayoutBinding;
import com.draralia.drwidget_calcmed.utils.Gender;
import com.draralia.drwidget_calcmed.utils.TextViewListAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.commons.lang3.ArrayUtils;

public class PredictedHeightCalculator extends AbsCalc {

    private PredictedHeightCalcLayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TrackingApplication.trackerEvent("MPH");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = PredictedHeightCalcLayoutBinding.inflate(inflater);
        setupCalcContent(binding.getRoot());
        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        binding.fatherHeight.setFieldAsLast();

        // Both height fields share a cap of 250 and the same warning text.
        binding.motherHeight.setDigitValueLimit(250L, getString(R.string.limit_is_250), getActivity(), false, 2);
        binding.fatherHeight.setDigitValueLimit(250L, getString(R.string.limit_is_250), getActivity(), false, 2);

        // Spinner labels come from each Gender's getText. Without an activity the array keeps null
        // entries and is still handed to the adapter.
        String[] sexStrings = new String[Gender.values().length];
        int i;
        if (getActivity() != null)
            for (i = 0; i < Gender.values().length; i++) sexStrings[i] = Gender.values()[i].getText(getActivity());
        binding.sSex.setAdapter(new TextViewListAdapter(getActivity(), sexStrings));

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the method from its spinner on each edit, so a null selection makes
                // executeCalc only clear the result.
                executeCalc((CalcMethod) binding.sMethod.getSelectedItem());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        binding.fatherHeight.addTextChangedListener(textWatcher);
        binding.motherHeight.addTextChangedListener(textWatcher);

        binding.sSex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                executeCalc((CalcMethod) binding.sMethod.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        binding.sMethod.setAdapter(new TextViewListAdapter(getActivity(), CalcMethod.values()));
        binding.sMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                final CalcMethod selectedItem = (CalcMethod) binding.sMethod.getSelectedItem();
                // Every id in sectionsAll is shown if it also appears in sections and hidden
                // otherwise, and ids with no view in the root are skipped. MPH's Data has an empty
                // sectionsAll, so no section changes visibility for it.
                CalcMethod.Data hidingData = hideUnusedFields(binding.sMethod);

                int[] secAll = hidingData.sectionsAll;
                for (int sec : secAll) {
                    View section = rootView.findViewById(sec);
                    if (section != null) {
                        if (ArrayUtils.contains(hidingData.sections, sec)) {
                            section.setVisibility(View.VISIBLE);
                        } else {
                            section.setVisibility(View.GONE);
                        }
                    }
                }

                // The calculation runs after visibility is updated and uses the method just
                // selected.
                executeCalc(selectedItem);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Returns only the Data of the method selected in the given spinner; the caller applies the
     * visibility.
     */
    private CalcMethod.Data hideUnusedFields(Spinner method) {
        CalcMethod selectedMethod = (CalcMethod) method.getSelectedItem();
        return selectedMethod.getMethodData();
    }

    private void executeCalc(CalcMethod method) {
        // Cleared first, so an empty height, a null method or a parse failure leaves the result
        // blank.
        binding.etResult.setText(null);
        if (method != null) {
            if (!binding.motherHeight.getText().toString().isEmpty() && !binding.fatherHeight.getText().toString().isEmpty())
            try {
                Editable fCreat = binding.fatherHeight.getText();
                Editable fNa = binding.motherHeight.getText();
                // The selected label is mapped back to a Gender through the same getText strings
                // used to fill the sex spinner.
                final Gender gender = Gender.getGenderByText(getActivity(), binding.sSex.getSelectedItem().toString());

                final BigDecimal bigMotherHeight = new BigDecimal(fNa.toString());
                final BigDecimal bigFatherHeight = new BigDecimal(fCreat.toString());

                BigDecimal result = BigDecimal.ZERO;
                if (method == CalcMethod.MPH) {
                    try {
                    // divide keeps the scale of the sum, so whole-number heights give a
                    // whole-number result. For MALE, 170 + 180 + 13 = 363, and 363 / 2 = 181.5
                    // rounds half up to 182. FEMALE gives 337 / 2 = 168.5, which becomes 169. With
                    // a height of 170.5, 363.5 / 2 gives 181.8.
                    switch (gender) {
                        case MALE:
                            result = bigMotherHeight
                                    .add(bigFatherHeight)
                                    .add(BigDecimal.valueOf(13))
                                    .divide(BigDecimal.valueOf(2), RoundingMode.HALF_UP);
                            break;
                        case FEMALE:
                            result = bigMotherHeight
                                    .add(bigFatherHeight)
                                    .subtract(BigDecimal.valueOf(13))
                                    .divide(BigDecimal.valueOf(2), RoundingMode.HALF_UP);
                            break;
                    }} catch (NumberFormatException e) {
                        Log.w("WTF", e.getMessage(), e);
                    }
                }
                // If the switch matches neither case, result keeps its ZERO start and that zero is
                // displayed formatted.
                binding.etResult.setText(nf.format(result));
            } catch (NumberFormatException e) {
                Log.w("WTF", e.getMessage(), e);
            }
        }
    }

    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.predicted_height_calc_title);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.predicted_height_calc_shortcut);
    }

    /**
     * Each constant supplies its spinner label through toString(Context) and the Data that names
     * which layout sections it uses.
     */
    public enum CalcMethod implements TextViewListAdapter.ToStringContext {
        MPH {
            public String toString(Context context) {
                return context.getString(R.string.mphFormula);
            }

            @Override
            Data getMethodData() {
                return new Data(new int[]{});
            }
        };

        abstract Data getMethodData();

        /**
         * sectionsAll lists every section id the visibility loop may touch, and sections lists
         * those to show. The constructor sets only sections and leaves sectionsAll empty.
         */
        static class Data {
            int[] sectionsAll = {};
            int[] sections = null;

            Data(int[] sections) {
                this.sections = sections;
            }
        }
    }
}
