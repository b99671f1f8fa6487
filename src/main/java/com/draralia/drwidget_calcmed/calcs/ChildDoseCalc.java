/*
 * Scales a dose by age, or by weight and optional height, using a method picked in a spinner.
 * Picking a method shows only that method's input rows, sets the age unit label and dose hint,
 * then recomputes. Edits to any of the four fields rerun executeCalc with the selected method.
 * Each CalcMethod constant supplies its display text and its Data (which rows to show and which
 * resources to use). It also overrides one of the two calc overloads. The age form serves COWLING,
 * YOUNG and FRIED, and the three-argument form serves CLARCK. executeCalc's switch must call the
 * matching overload, since the defaults return zero.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.ChildDoseCalcLayoutBinding;
import com.draralia.drwidget_calcmed.utils.TextViewListAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

public class ChildDoseCalc extends AbsCalc {
    /**
     * Formula constants: 24 for COWLING, 12 for YOUNG, 150 for FRIED, and 70 and 1.8 for CLARCK.
     */
    private static final BigDecimal _1_8 = BigDecimal.valueOf(1.8);
    private static final BigDecimal _12 = new BigDecimal(12);
    private static final BigDecimal _24 = new BigDecimal(24);
    private static final BigDecimal _70 = new BigDecimal(70);
    private static final BigDecimal _150 = new BigDecimal(150);

    private ChildDoseCalcLayoutBinding binding;

    public ChildDoseCalc() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TrackingApplication.trackerEvent("KidsDose");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = ChildDoseCalcLayoutBinding.inflate(inflater);
        setupCalcContent(binding.getRoot());

        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(final View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        binding.etAge.setFieldAsLast();
        binding.etDose.setDigitValueLimit(1000000L, getString(R.string.limit_is_1000000), getActivity(), false);
        // Default age cap of 150; the method listener lowers it to 12 for FRIED and restores it
        // for the others.
        binding.etAge.setDigitValueLimit(150L, getString(R.string.limit_is_150), getActivity(), false);
        binding.etWeight.setDigitValueLimit(500L, getString(R.string.limit_is_500), getActivity(), false);
        binding.etHeight.setDigitValueLimit(250L, getString(R.string.limit_is_250), getActivity(), false);

        // Spinner items are the CalcMethod constants themselves, so getSelectedItem can be cast
        // back to CalcMethod.
        binding.sMethod.setAdapter(new TextViewListAdapter(getActivity(), CalcMethod.values()));
        binding.sMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                final CalcMethod cm = (CalcMethod) binding.sMethod.getSelectedItem();
                final CalcMethod.Data data = cm.getMethodData();

                // Every candidate row is toggled: rows listed in data.sections are shown, the rest
                // are gone, and ids not in the layout are skipped.
                for (int dId : data.sectionsAll) {
                    final View el = rootView.findViewById(dId);
                    if (el != null) {
                        if (ArrayUtils.contains(data.sections, dId)) {
                            el.setVisibility(View.VISIBLE);
                        } else {
                            el.setVisibility(View.GONE);
                        }
                    }
                }
                binding.tvAgeUnit.setText(data.ageUnitResource);
                // FRIED takes age in months capped at 12, so the field is cleared; this setText
                // also fires the watcher, which recalculates once before the explicit call below.
                if (cm == CalcMethod.FRIED) {
                    binding.etAge.setDigitValueLimit(12L, getString(R.string.limit_is_12), getActivity(), false);
                    binding.etAge.setText("");
                } else {
                    binding.etAge.setDigitValueLimit(150L, getString(R.string.limit_is_150), getActivity(), false);
                }
                binding.etDose.setHint(data.doseHintResource);
                executeCalc(cm);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // getSelectedItem may be null when nothing is selected; executeCalc returns early
                // in that case.
                executeCalc((CalcMethod) binding.sMethod.getSelectedItem());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        binding.etDose.addTextChangedListener(watcher);
        binding.etAge.addTextChangedListener(watcher);
        binding.etWeight.addTextChangedListener(watcher);
        binding.etHeight.addTextChangedListener(watcher);
    }

    /**
     * Clears the result, then fills it only when the method's required fields are present and
     * parse; every early return leaves it empty.
     */
    @SuppressWarnings("ConstantConditions")
    private void executeCalc(@Nullable CalcMethod cm) {
        final CharSequence dose = binding.etDose.getText();
        final CharSequence age = binding.etAge.getText();
        final CharSequence height = binding.etHeight.getText();
        final CharSequence weight = binding.etWeight.getText();

        binding.etResult.setText(null);

        if (cm == null) return;

        try {
            // A blank dose becomes zero here, but each branch below returns on a blank dose
            // anyway.
            BigDecimal bdose = StringUtils.isNotBlank(dose) ? new BigDecimal(dose.toString()) : BigDecimal.ZERO;

            switch (cm) {
                case CLARCK: {
                    // CLARCK needs dose and weight; a blank height becomes zero, which selects the
                    // weight-only formula.
                    if (StringUtils.isBlank(dose) || StringUtils.isBlank(weight)) return;

                    BigDecimal bweight = new BigDecimal(weight.toString());
                    BigDecimal bheight = StringUtils.isNotBlank(height) ? new BigDecimal(height.toString()) : BigDecimal.ZERO;

                    binding.etResult.setText(nf.format(cm.calc(bdose, bweight, bheight)));
                    break;
                }
                case COWLING:
                case FRIED:
                case YOUNG: {
                    // The age-based methods need dose and age; each applies its own override of
                    // the two-argument calc.
                    if (StringUtils.isBlank(dose) || StringUtils.isBlank(age)) return;

                    BigDecimal bage = new BigDecimal(age.toString());
                    binding.etResult.setText(nf.format(cm.calc(bdose, bage)));
                    break;
                }
            }
        } catch (NumberFormatException x) {
            // Unparseable input is only logged and the result stays empty.
            Log.w("WTF", x.getMessage(), x);
        }
    }

    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.calcChildDoseTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.calcChildDoseShortcut);
    }

    public enum CalcMethod implements TextViewListAdapter.ToStringContext {
        COWLING {
            @Override
            public String toString(@NonNull Context context) {
                return context.getString(R.string.crowlingFormula);
            }

            @Override
            BigDecimal calc(@NonNull BigDecimal dose, @NonNull BigDecimal age) {
                // Example: adult dose 500 at age 6 years gives 500 * (6 + 1) / 24 = 145.8333 at four decimals.
                return dose.multiply(age.add(BigDecimal.ONE)).divide(_24, 4, RoundingMode.HALF_UP);
            }

            @Override
            Data getMethodData() {
                return new Data(R.string.maxAdultDose, R.string.years);
            }
        },
        YOUNG {
            @Override
            public CharSequence toString(@NonNull Context context) {
                return context.getString(R.string.youngFormula);
            }

            @Override
            BigDecimal calc(@NonNull BigDecimal dose, @NonNull BigDecimal age) {
                // dose * age / (age + 12), e.g. 500 at age 6 gives 3000 / 18 = 166.6667.
                return dose.multiply(age).divide(age.add(_12), 4, RoundingMode.HALF_UP);
            }

            @Override
            Data getMethodData() {
                return new Data(R.string.maxAdultDose, R.string.years);
            }
        },
        FRIED {
            @Override
            public CharSequence toString(@NonNull Context context) {
                return context.getString(R.string.FriedFormula);
            }

            @Override
            BigDecimal calc(@NonNull BigDecimal dose, @NonNull BigDecimal age) {
                // Age is in months, e.g. 500 at 12 months gives 6000 / 150 = 40.0000.
                return dose.multiply(age).divide(_150, 4, RoundingMode.HALF_UP);
            }

            @Override
            Data getMethodData() {
                return new Data(R.string.adultDose, R.string.months);
            }
        },
        CLARCK {
            @Override
            BigDecimal calc(@NonNull BigDecimal dose, @NonNull BigDecimal weight, @NonNull BigDecimal height) {
                // Without a height, dose * weight / 70 is used, e.g. 500 at 20 kg gives 142.8571.
                if (height.signum() == 0) {
                    return dose.multiply(weight).divide(_70, 4, RoundingMode.HALF_UP);
                } else {
                    // body surface area = sqrt(height * weight) / 60
                    double body_surface =
                            Math.pow(height.doubleValue(), 0.5) * 0.016666666666666666 *
                                    Math.pow(weight.doubleValue(), 0.5);
                    // The double is converted exactly and rounding happens only in the divide,
                    // e.g. height 100 and weight 20 give about 0.7454 * 500 / 1.8 ≈ 207.0433. A
                    // negative height or weight makes Math.pow return NaN, and new BigDecimal(NaN)
                    // throws NumberFormatException, which executeCalc catches.
                    return new BigDecimal(body_surface).multiply(dose).divide(_1_8, 4, RoundingMode.HALF_UP);
                }
            }

            @Override
            Data getMethodData() {
                // Shows the height and weight rows, with the adultDose hint and months label from
                // Data(int[]).
                return new Data(Data.sectionsWeight);
            }

            @Override
            public CharSequence toString(@NonNull Context context) {
                return context.getString(R.string.clarkFormula);
            }
        };

        /**
         * Default age-based form, returning zero unless a constant overrides it; CLARCK does not.
         */
        BigDecimal calc(@NonNull BigDecimal dose, @NonNull BigDecimal age) {
            return BigDecimal.ZERO;
        }

        /**
         * Default three-argument form, returning zero; only CLARCK overrides it.
         */
        BigDecimal calc(@NonNull BigDecimal dose, @NonNull BigDecimal earth, @NonNull BigDecimal milk) {
            return BigDecimal.ZERO;
        }

        abstract CalcMethod.Data getMethodData();

        /**
         * Describes, for one method, which rows are visible and which string resources label the
         * dose hint and age unit.
         */
        static class Data {
            /**
             * Shared row sets: the age row only, or the height and weight rows.
             */
            static int[] sectionsAge = {R.id.trAge};
            static int[] sectionsWeight = {R.id.trHeight, R.id.trWeight};

            int doseHintResource;
            int ageUnitResource;
            /**
             * Every row the method listener may toggle; sections must be a subset of it to take
             * effect.
             */
            int[] sectionsAll = {R.id.trAge, R.id.trHeight, R.id.trWeight};
            int[] sections;

            Data(int doseHintResource, int ageUnitResource, int[] sections) {
                this.doseHintResource = doseHintResource;
                this.ageUnitResource = ageUnitResource;
                this.sections = sections;
            }

            /**
             * Age-based methods show only the age row.
             */
            Data(int doseHintResource, int ageUnitResource) {
                this(doseHintResource, ageUnitResource, sectionsAge);
            }

            /**
             * Weight-based form, with the adultDose hint and months label.
             */
            Data(int[] sections) {
                this(R.string.adultDose, R.string.months, sections);
            }
        }
    }
}
