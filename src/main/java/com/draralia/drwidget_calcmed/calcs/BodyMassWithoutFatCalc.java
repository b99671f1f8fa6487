/*
 * Computes lean body mass, body water, and fat mass and percentage from values typed into one
 * screen, using whichever of eight estimation methods is chosen in a spinner. Each constant of the
 * nested CalcMethod enum overrides only the calcLbm, calcFat and calcWater overloads its formula
 * needs, and names through Data the layout rows it uses; the other overloads return zero. Picking
 * a method shows that method's rows, hides the rest, moves the "last field" marker and
 * recalculates. Every edit in any of the ten input fields, and every change of sex, calls
 * executeCalc again. executeCalc clears the five result fields, parses the needed inputs into
 * BigDecimal and writes the results back.
 */
package com.draralia.drwidget_calcmed.calcs;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.weldanor.libedittextwithclear.EditTextWithClear;
import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.BodyMassWithoutFatCalcLayoutBinding;
import com.draralia.drwidget_calcmed.utils.Gender;
import com.draralia.drwidget_calcmed.utils.TextViewListAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Calculator screen built on AbsCalc; results are recomputed from the current inputs on each input
 * or spinner change.
 */
public class BodyMassWithoutFatCalc extends AbsCalc {

    /**
     * Binding of this screen's own layout, set in onCreateView; all listeners and executeCalc read
     * views through it, so it must exist before onViewCreated runs.
     */
    private BodyMassWithoutFatCalcLayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports each creation of this screen to tracking under the event name LBM.
        TrackingApplication.trackerEvent("LBM");
    }

    /**
     * Inflates this screen's layout and hands its root to the base class through setupCalcContent;
     * the view returned is the root of the base class's abstractBinding, not of this layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = BodyMassWithoutFatCalcLayoutBinding.inflate(inflater);
        setupCalcContent(binding.getRoot());
        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(final View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Each numeric field gets its own upper bound together with a string resource naming that
        // bound, for example 250 for height, 150 for weight and age, 1000 for density; the four
        // skinfold fields share the 1000000 bound.
        binding.etHeight.setDigitValueLimit(250L, getString(R.string.limit_is_250), getActivity(), false);
        binding.etWeight.setDigitValueLimit(150L, getString(R.string.limit_is_150), getActivity(), false);
        binding.etBodyFat.setDigitValueLimit(100L, getString(R.string.limit_is_100), getActivity(), false);
        binding.etFatArmBiceps.setDigitValueLimit(1000000L, getString(R.string.limit_is_1000000), getActivity(), false);
        binding.etFatHips.setDigitValueLimit(1000000L, getString(R.string.limit_is_1000000), getActivity(), false);
        binding.etFatShoulder.setDigitValueLimit(1000000L, getString(R.string.limit_is_1000000), getActivity(), false);
        binding.etFatArmTriceps.setDigitValueLimit(1000000L, getString(R.string.limit_is_1000000), getActivity(), false);
        binding.etDensity.setDigitValueLimit(1000L, getString(R.string.limit_is_1000), getActivity(), false);
        binding.etWaist.setDigitValueLimit(500L, getString(R.string.limit_is_500), getActivity(), false);
        binding.etAge.setDigitValueLimit(150L, getString(R.string.limit_is_150), getActivity(), false);

        // Body fat starts as the last field because WIELINSKI_FROM_FAT is the first CalcMethod
        // constant, so it is the item the method spinner starts on; setFieldsAsLast moves this
        // marker when another method is picked.
        binding.etBodyFat.setFieldAsLast();

        // Labels are built from Gender.values() in enum order; when the fragment has no activity
        // the array keeps its null entries.
        String[] values = new String[Gender.values().length];
        if (getActivity() != null) {
            for (int i = 0; i < Gender.values().length; i++) {
                values[i] = Gender.values()[i].getText(getActivity());
            }
        }
        binding.sSex.setAdapter(new TextViewListAdapter(getActivity(), values));
        // Changing sex recalculates with the currently selected method, since the
        // WIELINSKI_FROM_HEIGHT, HUME and LEAN formulas branch on it.
        binding.sSex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                executeCalc((CalcMethod) BodyMassWithoutFatCalc.this.binding.sMethod.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.sMethod.setAdapter(new TextViewListAdapter(getActivity(), CalcMethod.values()));
        binding.sMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Visibility is driven by Data: each id in sectionsAll is shown if the method
                // lists it in sections and hidden otherwise, and ids not found under rootView are
                // skipped. For SIRI this shows the weight, LBM, fat and density rows and hides the
                // other twelve.
                CalcMethod item = (CalcMethod) binding.sMethod.getSelectedItem();
                CalcMethod.Data data = item.getMethodData();
                for (int sectionId : data.sectionsAll) {
                    View view1 = rootView.findViewById(sectionId);
                    if (view1 != null) {
                        if (ArrayUtils.contains(data.sections, sectionId)) {
                            view1.setVisibility(View.VISIBLE);
                        } else {
                            view1.setVisibility(View.GONE);
                        }
                    }
                }
                // The last-field marker is moved before recalculating so it matches the rows just
                // made visible; executeCalc then clears and refills results for the new method.
                setFieldsAsLast(item);
                executeCalc(item);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // One watcher serves all ten inputs; onTextChanged fires on every keystroke, so results
        // update while typing and incomplete input is left to executeCalc's blank checks and its
        // exception handling.
        TextWatcher wat = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                executeCalc((CalcMethod)binding.sMethod.getSelectedItem());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        binding.etHeight.addTextChangedListener(wat);
        binding.etWeight.addTextChangedListener(wat);
        binding.etBodyFat.addTextChangedListener(wat);
        binding.etFatArmBiceps.addTextChangedListener(wat);
        binding.etFatArmTriceps.addTextChangedListener(wat);
        binding.etFatHips.addTextChangedListener(wat);
        binding.etFatShoulder.addTextChangedListener(wat);
        binding.etDensity.addTextChangedListener(wat);
        binding.etWaist.addTextChangedListener(wat);
        binding.etAge.addTextChangedListener(wat);
    }

    /**
     * Picks the field that ends each method's input sequence and marks it last through
     * changeLastFieldTo. All eight constants have a case, and only five distinct fields are ever
     * chosen: body fat, weight, density, hips skinfold and age.
     */
    private void setFieldsAsLast(CalcMethod method) {
        switch (method) {
            case WIELINSKI_FROM_FAT:
                changeLastFieldTo(binding.etBodyFat);
                break;
            case WIELINSKI_FROM_HEIGHT:
            case HUME:
                changeLastFieldTo(binding.etWeight);
                break;
            case BROZEK:
            case KEYS_BROZEK:
            case SIRI:
                changeLastFieldTo(binding.etDensity);
                break;
            case LEAN:
                changeLastFieldTo(binding.etAge);
                break;
            case DURNIN_WOMERSLEY:
                changeLastFieldTo(binding.etFatHips);
                break;
        }
    }

    /**
     * Resets all five candidate fields to middle before marking one last, so exactly one of them
     * carries the marker afterwards; fields outside those five are never touched. Each of the five
     * ends with number-plus-decimal input, age included.
     */
    private void changeLastFieldTo(EditTextWithClear field) {
        // input is switched off while the last field is reassigned, then restored as decimal input
        binding.etBodyFat.setInputType(InputType.TYPE_NULL);
        binding.etWeight.setInputType(InputType.TYPE_NULL);
        binding.etDensity.setInputType(InputType.TYPE_NULL);
        binding.etFatHips.setInputType(InputType.TYPE_NULL);
        binding.etAge.setInputType(InputType.TYPE_NULL);

        binding.etBodyFat.setFieldAsMiddle();
        binding.etWeight.setFieldAsMiddle();
        binding.etDensity.setFieldAsMiddle();
        binding.etFatHips.setFieldAsMiddle();
        binding.etAge.setFieldAsMiddle();

        field.setFieldAsLast();

        binding.etBodyFat.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        binding.etWeight.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        binding.etDensity.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        binding.etFatHips.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        binding.etAge.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    /**
     * Estimation methods listed in the method spinner. Each constant supplies its localized label
     * through toString(Context) and its rows through getMethodData; the calc overloads declared
     * after the constants return zero unless a constant overrides them, so executeCalc has to call
     * the overload that matches the selected constant, which its switch does case by case.
     */
    public enum CalcMethod implements TextViewListAdapter.ToStringContext {

        WIELINSKI_FROM_FAT {
            @Override
            public String toString(Context context) {
                return context.getString(R.string.wielinskiFromFat);
            }

            // Lean mass is weight minus the fat share given as a percentage: weight 80 and fat 20
            // give 80 - 80 * 0.20 = 64. Any null argument yields zero.
            @Override
            BigDecimal calcLbm(BigDecimal weight, BigDecimal fat) {
                if (weight == null || fat == null) {
                    return BigDecimal.ZERO;
                }
                return weight.subtract(weight.multiply(fat.multiply(BigDecimal.valueOf(0.01))));
            }

            // Water is 73 percent of lean mass: 64 gives 46.72.
            @Override
            BigDecimal calcWater(BigDecimal lbm) {
                if (lbm == null) {
                    return BigDecimal.ZERO;
                }
                return BigDecimal.valueOf(0.73).multiply(lbm);
            }

            // Fat in kilograms from the fat percentage: weight 80 and fat 20 give 16, which with
            // the 64 above adds back up to the weight.
            @Override
            BigDecimal calcFat(BigDecimal fat, BigDecimal weight) {
                if (fat == null || weight == null) {
                    return BigDecimal.ZERO;
                }
                return weight.multiply(fat.multiply(BigDecimal.valueOf(0.01)));
            }

            // Shows weight and body fat inputs, the LBM, water and fat results, and the water
            // warning row.
            @Override
            Data getMethodData() {
                return new Data(new int[]{R.id.etWeightRow, R.id.trBodyFat, R.id.trLbm, R.id.trWaterResult, R.id.trFat, R.id.waterWarn});
            }
        },
        WIELINSKI_FROM_HEIGHT {
            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.wielinskiFromHeight);
            }

            // Height is in centimetres and bmi must be non-null; bmi below 25 selects the first
            // coefficient pair, 25 or more the second. Male, 70 kg, 175 cm: bmi 22.8571, so 0.278
            // * 70 + 0.22 * 175 = 19.46 + 38.5 = 57.96.
            @Override
            BigDecimal calcLbm(BigDecimal weight, BigDecimal height, Gender gender, BigDecimal bmi) {
                if (weight == null || height == null || gender == null) {
                    return BigDecimal.ZERO;
                }
                switch (gender) {
                    case MALE: {
                        return bmi.compareTo(BigDecimal.valueOf(25)) < 0 ? BigDecimal.valueOf(0.278).multiply(weight).add(BigDecimal.valueOf(0.22).multiply(height)) : BigDecimal.valueOf(0.488).multiply(weight).add(BigDecimal.valueOf(0.089).multiply(height));
                    }
                    case FEMALE: {
                        return bmi.compareTo(BigDecimal.valueOf(25)) < 0 ? BigDecimal.valueOf(0.384).multiply(weight).add(BigDecimal.valueOf(0.129).multiply(height)) : BigDecimal.valueOf(0.24).multiply(weight).add(BigDecimal.valueOf(0.177).multiply(height));
                    }
                    default: {
                        return BigDecimal.ZERO;
                    }
                }
            }

            // Same 73 percent rule as WIELINSKI_FROM_FAT: 57.96 gives 42.3108.
            @Override
            BigDecimal calcWater(BigDecimal lbm) {
                if (lbm == null) {
                    return BigDecimal.ZERO;
                }
                return BigDecimal.valueOf(0.73).multiply(lbm);
            }

            // Below bmi 25 fat is weight minus lean mass. At 25 or more the coefficients
            // complement those in calcLbm (0.512 = 1 - 0.488, 0.76 = 1 - 0.24, height terms of
            // opposite sign), so the result still equals weight minus lean mass: male, 100 kg, 180
            // cm gives lbm 48.8 + 16.02 = 64.82 and fat 51.2 - 16.02 = 35.18.
            @Override
            BigDecimal calcFat(BigDecimal weight, BigDecimal height, BigDecimal lbm, Gender gender, BigDecimal bmi) {
                if (weight == null || height == null || lbm == null) {
                    return BigDecimal.ZERO;
                }
                switch (gender) {
                    case MALE: {
                        return bmi.compareTo(BigDecimal.valueOf(25)) < 0 ? weight.subtract(lbm) : BigDecimal.valueOf(0.512).multiply(weight).subtract(BigDecimal.valueOf(0.089).multiply(height));
                    }
                    case FEMALE: {
                        return bmi.compareTo(BigDecimal.valueOf(25)) < 0 ? weight.subtract(lbm) : BigDecimal.valueOf(0.76).multiply(weight).subtract(BigDecimal.valueOf(0.177).multiply(height));
                    }
                    default: {
                        return BigDecimal.ZERO;
                    }
                }
            }

            // Shows height, sex and weight inputs, the LBM, water and fat results, and the water
            // warning.
            @Override
            Data getMethodData() {
                return new Data(new int[]{R.id.trHeight, R.id.sSex, R.id.etWeightRow, R.id.trLbm, R.id.trWaterResult, R.id.trFat, R.id.waterWarn});
            }
        },
        DURNIN_WOMERSLEY {
            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.druninWormsley);
            }

            // Lean mass is weight minus fat kilograms; executeCalc passes the kilograms derived
            // from the percentage, not the percentage itself.
            @Override
            BigDecimal calcLbm(BigDecimal weight, BigDecimal fat) {
                if (weight == null || fat == null) {
                    return BigDecimal.ZERO;
                }
                return weight.subtract(fat);
            }

            // Returns a body-fat percentage, not kilograms: the four skinfolds are summed into
            // fatHips, and 495 divided by 1.1339 - 0.0645 * log10(sum), rounded to four decimals,
            // minus 450 is returned. A sum of 40 gives log10 1.60206, a divisor of about 1.030567
            // and about 30.32 percent. A zero sum makes log10 infinite, so BigDecimal.valueOf
            // throws NumberFormatException, which executeCalc catches.
            @Override
            BigDecimal calcFat(BigDecimal fatArmBiceps, BigDecimal fatArmTriceps, BigDecimal fatShoulder, BigDecimal fatHips) {
                if (fatArmBiceps == null || fatArmTriceps == null || fatShoulder == null || fatHips == null) {
                    return BigDecimal.ZERO;
                }
                fatHips = fatHips.add(fatShoulder).add(fatArmTriceps).add(fatArmBiceps);
                return (BigDecimal.valueOf(495).divide(BigDecimal.valueOf(1.1339).subtract(BigDecimal.valueOf(0.0645).multiply(BigDecimal.valueOf(Math.log10(fatHips.doubleValue())))),4,RoundingMode.HALF_UP)).subtract(BigDecimal.valueOf(450));
            }

            // Shows the skinfold comment, the four skinfold rows and weight, with the fat and LBM
            // results but no water rows.
            @Override
            Data getMethodData() {
                return new Data(new int[]{R.id.trFatComment, R.id.trFatArmBiceps, R.id.trFatArmTriceps, R.id.trFatHips, R.id.trFatShoulder, R.id.trFat, R.id.trLbm, R.id.etWeightRow});
            }
        },
        HUME {
            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.humeFormula);
            }

            // Height is used in centimetres as typed. Male, 80 kg, 180 cm: 0.32810 * 80 + 0.33929
            // * 180 - 29.5336 = 26.248 + 61.0722 - 29.5336 = 57.7866. A null input or an unmatched
            // gender gives zero.
            @Override
            BigDecimal calcLbm(BigDecimal weight, BigDecimal height, Gender gender) {
                if (weight == null || height == null || gender == null) {
                    return BigDecimal.ZERO;
                }
                switch (gender) {
                    case MALE: {
                        return BigDecimal.valueOf(0.32810).multiply(weight).add(BigDecimal.valueOf(0.33929).multiply(height)).subtract(BigDecimal.valueOf(29.5336));
                    }
                    case FEMALE: {
                        return BigDecimal.valueOf(0.29569).multiply(weight).add(BigDecimal.valueOf(0.41813).multiply(height)).subtract(BigDecimal.valueOf(43.2933));
                    }
                    default: {
                        return BigDecimal.ZERO;
                    }
                }
            }

            @Override
            BigDecimal calcWater(BigDecimal lbm) {
                return BigDecimal.ZERO;
            }

            // Fat is what remains of weight after lean mass: 80 - 57.7866 = 22.2134. This overload
            // has no null guard, so both arguments must be set.
            @Override
            BigDecimal calcFat(BigDecimal weight, BigDecimal lbm) {
                return weight.subtract(lbm);
            }

            @Override
            Data getMethodData() {
                return new Data(new int[]{R.id.trHeight, R.id.sSex, R.id.etWeightRow, R.id.trLbm, R.id.trFat});
            }
        },
        SIRI {
            @Override
            public String toString(Context context) {
                return context.getString(R.string.siriFormula);
            }

            @Override
            BigDecimal calcLbm(BigDecimal weight, BigDecimal fat) {
                if (weight == null || fat == null) {
                    return BigDecimal.ZERO;
                }
                return weight.subtract(fat);
            }

            @Override
            BigDecimal calcWater(BigDecimal lbm) {
                return BigDecimal.ZERO;
            }

            // Percent fat from body density: 4.95 / density rounded to four decimals, minus 4.5,
            // times 100. Density 1.05 gives 4.7143 - 4.5 = 0.2143, so 21.43. Rounding before the
            // subtraction keeps the percent to two decimals. Density must be non-zero; executeCalc
            // returns before calling with zero.
            @Override
            BigDecimal calcFat(BigDecimal bodyDensity) {
                if (bodyDensity == null) {
                    return BigDecimal.ZERO;
                }
                return BigDecimal.valueOf(4.95).divide(bodyDensity,4,RoundingMode.HALF_UP).subtract(BigDecimal.valueOf(4.5)).multiply(BigDecimal.valueOf(100));
            }

            // The three density methods share the same rows: weight and density inputs with the
            // LBM and fat results.
            @Override
            Data getMethodData() {
                return new Data(new int[]{R.id.etWeightRow, R.id.trLbm, R.id.trFat, R.id.trDensity});
            }
        },
        BROZEK {
            @Override
            public String toString(Context context) {
                return context.getString(R.string.brozekFormula);
            }

            @Override
            BigDecimal calcLbm(BigDecimal weight, BigDecimal fat) {
                if (weight == null || fat == null) {
                    return BigDecimal.ZERO;
                }
                return weight.subtract(fat);
            }

            @Override
            BigDecimal calcWater(BigDecimal lbm) {
                return BigDecimal.ZERO;
            }

            // Same shape as SIRI with constants 4.570 and 4.142: density 1.05 gives 4.3524 - 4.142
            // = 0.2104, so 21.04 percent.
            @Override
            BigDecimal calcFat(BigDecimal bodyDensity) {
                if (bodyDensity == null) {
                    return BigDecimal.ZERO;
                }
                return BigDecimal.valueOf(4.570).divide(bodyDensity,4,RoundingMode.HALF_UP).subtract(BigDecimal.valueOf(4.142)).multiply(BigDecimal.valueOf(100));
            }

            @Override
            Data getMethodData() {
                return new Data(new int[]{R.id.etWeightRow, R.id.trLbm, R.id.trFat, R.id.trDensity});
            }
        },
        KEYS_BROZEK {
            @Override
            public String toString(Context context) {
                return context.getString(R.string.keysBrozekFormula);
            }

            @Override
            BigDecimal calcLbm(BigDecimal weight, BigDecimal fat) {
                if (weight == null || fat == null) {
                    return BigDecimal.ZERO;
                }
                return weight.subtract(fat);
            }

            @Override
            BigDecimal calcWater(BigDecimal lbm) {
                return BigDecimal.ZERO;
            }

            // Same shape with constants 4.201 and 3.813: density 1.05 gives 4.0010 - 3.813 =
            // 0.1880, so 18.80 percent.
            @Override
            BigDecimal calcFat(BigDecimal bodyDensity) {
                if (bodyDensity == null) {
                    return BigDecimal.ZERO;
                }
                return BigDecimal.valueOf(4.201).divide(bodyDensity,4,RoundingMode.HALF_UP).subtract(BigDecimal.valueOf(3.813)).multiply(BigDecimal.valueOf(100));
            }

            @Override
            Data getMethodData() {
                return new Data(new int[]{R.id.etWeightRow, R.id.trLbm, R.id.trFat, R.id.trDensity});
            }
        },
        LEAN {
            @Override
            public String toString(Context context) {
                return context.getString(R.string.leanFormula);
            }

            @Override
            BigDecimal calcLbm(BigDecimal weight, BigDecimal fat) {
                if (weight == null || fat == null) {
                    return BigDecimal.ZERO;
                }
                return weight.subtract(fat);
            }

            @Override
            BigDecimal calcWater(BigDecimal lbm) {
                return BigDecimal.ZERO;
            }

            // Returns a percentage from waist and age. Male, waist 90, age 40: 51.03 + 4.04 - 31.8
            // = 23.27. Female, waist 80, age 40: 35.12 + 8.84 - 9.4 = 34.56. Gender must be
            // non-null once waist and age are set, because it is switched on directly.
            @Override
            BigDecimal calcFat(BigDecimal waist, BigDecimal age, Gender gender) {
                if (waist == null || age == null) {
                    return BigDecimal.ZERO;
                }
                switch (gender) {
                    case MALE: {
                        return BigDecimal.valueOf(0.567).multiply(waist).add(BigDecimal.valueOf(0.101).multiply(age)).subtract(BigDecimal.valueOf(31.8));
                    }
                    case FEMALE: {
                        return BigDecimal.valueOf(0.439).multiply(waist).add(BigDecimal.valueOf(0.221).multiply(age)).subtract(BigDecimal.valueOf(9.4));
                    }
                    default: {
                        return BigDecimal.ZERO;
                    }
                }
            }

            // Shows weight, waist, age and sex with the LBM and fat results.
            @Override
            Data getMethodData() {
                return new Data(new int[]{R.id.etWeightRow, R.id.trLbm, R.id.trFat, R.id.trWaist, R.id.trAge, R.id.sSex});
            }
        };

        /**
         * Defaults shared by all constants; an overload a constant does not override returns zero,
         * so calling a non-matching overload shows 0 instead of failing.
         */
        BigDecimal calcLbm(BigDecimal weight, BigDecimal fat) {
            return BigDecimal.ZERO;
        }

        /**
         * Abstract, so every constant has to name its own rows.
         */
        abstract Data getMethodData();

        BigDecimal calcWater(BigDecimal lbm) {
            return BigDecimal.ZERO;
        }

        BigDecimal calcFat(BigDecimal bodyDensity) {
            return BigDecimal.ZERO;
        }

        BigDecimal calcLbm(BigDecimal weight, BigDecimal height, Gender gender, BigDecimal bmi) {
            return BigDecimal.ZERO;
        }

        BigDecimal calcFat(BigDecimal weight, BigDecimal height, BigDecimal lbm, Gender gender, BigDecimal bmi) {
            return BigDecimal.ZERO;
        }

        BigDecimal calcLbm(BigDecimal weight, BigDecimal height, Gender gender) {
            return BigDecimal.ZERO;
        }

        BigDecimal calcFat(BigDecimal weight, BigDecimal lbm) {
            return BigDecimal.ZERO;
        }

        /**
         * Share of weight in percent, four decimals rounded half up: fat 16 of weight 80 gives
         * 20.0000. A zero weight throws ArithmeticException.
         */
        BigDecimal calcFatPercent(BigDecimal fatKg, BigDecimal weight) {
            return fatKg.multiply(BigDecimal.valueOf(100)).divide(weight, 4, BigDecimal.ROUND_HALF_UP);
        }

        /**
         * Same calculation for water: 46.72 of 80 gives 58.4000.
         */
        BigDecimal calcWaterPercent(BigDecimal lbmWater, BigDecimal weight) {
            return lbmWater.multiply(BigDecimal.valueOf(100)).divide(weight, 4, BigDecimal.ROUND_HALF_UP);
        }

        /**
         * Inverse of calcFatPercent: 21.43 percent of weight 80 gives 17.1440 kg. Weight is a
         * factor here, not a divisor, so zero weight gives zero instead of an exception.
         */
        BigDecimal calcFatKg(BigDecimal fatPcet, BigDecimal weight) {
            return weight.multiply(fatPcet).divide(BigDecimal.valueOf(100), 4, RoundingMode.HALF_UP);
        }

        BigDecimal calcFat(BigDecimal fatArmBiceps, BigDecimal fatArmTriceps, BigDecimal fatShoulder, BigDecimal fatHips) {
            return BigDecimal.ZERO;
        }

        BigDecimal calcFat(BigDecimal waist, BigDecimal age, Gender gender) {
            return BigDecimal.ZERO;
        }


        /**
         * Visibility plan for one method: sectionsAll lists every row any method may toggle and is
         * identical in every instance, sections holds the rows shown. A new row has to be added to
         * sectionsAll too, or the method spinner never shows or hides it.
         */
        static class Data {
            int[] sectionsAll = new int[]{R.id.trHeight, R.id.sSex, R.id.etWeightRow, R.id.trBodyFat, R.id.trFatComment, R.id.trFatArmTriceps, R.id.trFatArmBiceps, R.id.trFatHips, R.id.trFatShoulder, R.id.trLbm, R.id.trWaterResult, R.id.trFat, R.id.waterWarn, R.id.trDensity, R.id.trWaist, R.id.trAge};
            int[] sections;

            Data(int[] sections) {
                this.sections = sections;
            }

        }
    }

    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.calcLbmTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.calcLbmShortcut);
    }

    /**
     * Reads every input each time, parses only those the selected method needs, and writes results
     * in place. Gender is recovered from the sex spinner's displayed text through
     * Gender.getGenderByText.
     */
    private void executeCalc(CalcMethod selectedCalcMethod) {
        CharSequence heightStr = binding.etHeight.getText();
        CharSequence weightStr = binding.etWeight.getText();
        CharSequence bodyFatStr = binding.etBodyFat.getText();
        CharSequence fatArmBicipsStr = binding.etFatArmBiceps.getText();
        CharSequence fatArmTricepsStr = binding.etFatArmTriceps.getText();
        CharSequence fatHipsStr = binding.etFatHips.getText();
        CharSequence fatShoulderStr = binding.etFatShoulder.getText();
        CharSequence density = binding.etDensity.getText();
        CharSequence waistStr = binding.etWaist.getText();
        CharSequence ageStr = binding.etAge.getText();

        Gender gender = Gender.getGenderByText(getActivity(), binding.sSex.getSelectedItem().toString());

        BigDecimal height;
        BigDecimal weight;
        BigDecimal bodyFat;
        BigDecimal fatArmBiceps;
        BigDecimal fatArmTriceps;
        BigDecimal fatHips;
        BigDecimal fatShoulder;
        BigDecimal waist;
        BigDecimal age;
        BigDecimal fatKg;
        BigDecimal waterKg;
        BigDecimal waterPercent;
        BigDecimal lbm;
        BigDecimal bmi;
        BigDecimal bodyDensity;

        // A null method returns before anything is cleared, so earlier results stay; past this
        // point the five results and both formula notes are reset, so any later early return
        // leaves them blank.
        if (selectedCalcMethod == null) {
            return;
        }
        binding.etResult.setText(null);
        binding.etResultWater.setText(null);
        binding.etResultWaterPercent.setText(null);
        binding.etResultFat.setText(null);
        binding.etResultFatPercent.setText(null);
        binding.normalFormula.setVisibility(View.GONE);
        binding.tooFatFormula.setVisibility(View.GONE);
        try {
            // Weight is parsed once for all methods, blank becoming zero. LEAN and
            // DURNIN_WOMERSLEY do not require it; with zero weight their kilogram and LBM results
            // come out as 0 while the percentage is still shown.
            if (StringUtils.isNotBlank(weightStr)) {
                weight = new BigDecimal(weightStr.toString());
            } else {
                weight = BigDecimal.ZERO;
            }
            switch (selectedCalcMethod) {
                case WIELINSKI_FROM_FAT: {
                    if (StringUtils.isBlank(weightStr) || StringUtils.isBlank(bodyFatStr)) {
                        return;
                    }
                    if (StringUtils.isNotBlank(bodyFatStr)) {
                        bodyFat = new BigDecimal(bodyFatStr.toString());
                    } else {
                        bodyFat = BigDecimal.ZERO;
                    }
                    // Results are written one at a time, so fields written before a failure stay:
                    // weight "0" shows LBM 0 and water 0, then calcWaterPercent divides by zero
                    // and the remaining fields stay blank.
                    lbm = selectedCalcMethod.calcLbm(weight, bodyFat);
                    binding.etResult.setText(nf.format(lbm));
                    waterKg = selectedCalcMethod.calcWater(lbm);
                    binding.etResultWater.setText(nf.format(waterKg));
                    waterPercent = selectedCalcMethod.calcWaterPercent(waterKg, weight);
                    binding.etResultWaterPercent.setText(nf.format(waterPercent));
                    fatKg = selectedCalcMethod.calcFat(bodyFat, weight);
                    binding.etResultFat.setText(nf.format(fatKg));
                    // fatKg is reused to hold the percentage once the kilograms are shown.
                    fatKg = selectedCalcMethod.calcFatPercent(fatKg, weight);
                    binding.etResultFatPercent.setText(nf.format(fatKg));
                    break;
                }
                case WIELINSKI_FROM_HEIGHT: {
                    if (StringUtils.isBlank(heightStr) || StringUtils.isBlank(weightStr)) {
                        return;
                    }
                    if (StringUtils.isNotBlank(heightStr)) {
                        height = new BigDecimal(heightStr.toString());
                    } else {
                        height = BigDecimal.ZERO;
                    }
                    // Height is typed in centimetres and converted to metres only for BMI, then
                    // scaled back by 100 for the formulas: 175 gives 1.75 m and BMI 70 / 3.0625 =
                    // 22.8571. A height of 0 makes the divisor zero and throws
                    // ArithmeticException, leaving every result blank.
                    height = height.multiply(BigDecimal.valueOf(0.01));
                    bmi = weight.divide(height.multiply(height), 4, BigDecimal.ROUND_HALF_UP);
                    lbm = selectedCalcMethod.calcLbm(weight, height.multiply(BigDecimal.valueOf(100)), gender, bmi);
                    binding.etResult.setText(nf.format(lbm));
                    waterKg = selectedCalcMethod.calcWater(lbm);
                    binding.etResultWater.setText(nf.format(waterKg));
                    waterPercent = selectedCalcMethod.calcWaterPercent(waterKg, weight);
                    binding.etResultWaterPercent.setText(nf.format(waterPercent));
                    fatKg = selectedCalcMethod.calcFat(weight, height.multiply(BigDecimal.valueOf(100)), lbm, gender, bmi);
                    binding.etResultFat.setText(nf.format(fatKg));
                    fatKg = selectedCalcMethod.calcFatPercent(fatKg, weight);
                    binding.etResultFatPercent.setText(nf.format(fatKg));

                    // The notes switch at the same threshold of 25 that the enum formulas use, so
                    // the visible note matches the coefficient branch just applied.
                    if (bmi.compareTo(BigDecimal.valueOf(25)) >= 0) {
                        binding.normalFormula.setVisibility(View.GONE);
                        binding.tooFatFormula.setVisibility(View.VISIBLE);
                    } else {
                        binding.normalFormula.setVisibility(View.VISIBLE);
                        binding.tooFatFormula.setVisibility(View.GONE);
                    }
                    break;
                }
                case DURNIN_WOMERSLEY: {
                    if (StringUtils.isBlank(fatArmBicipsStr) || StringUtils.isBlank(fatHipsStr) || StringUtils.isBlank(fatShoulderStr) || StringUtils.isBlank(fatArmTricepsStr)) {
                        return;
                    }
                    if (StringUtils.isNotBlank(fatArmBicipsStr)) {
                        fatArmBiceps = new BigDecimal(fatArmBicipsStr.toString());
                    } else {
                        fatArmBiceps = BigDecimal.ZERO;
                    }

                    if (StringUtils.isNotBlank(fatArmTricepsStr)) {
                        fatArmTriceps = new BigDecimal(fatArmTricepsStr.toString());
                    } else {
                        fatArmTriceps = BigDecimal.ZERO;
                    }

                    if (StringUtils.isNotBlank(fatHipsStr)) {
                        fatHips = new BigDecimal(fatHipsStr.toString());
                    } else {
                        fatHips = BigDecimal.ZERO;
                    }

                    if (StringUtils.isNotBlank(fatShoulderStr)) {
                        fatShoulder = new BigDecimal(fatShoulderStr.toString());
                    } else {
                        fatShoulder = BigDecimal.ZERO;
                    }

                    // This result is a percentage, so it goes to the percent field first, is then
                    // turned into kilograms with weight, and LBM is weight minus those kilograms.
                    fatKg = selectedCalcMethod.calcFat(fatArmBiceps, fatArmTriceps, fatShoulder, fatHips);
                    binding.etResultFatPercent.setText(nf.format(fatKg));
                    fatKg = selectedCalcMethod.calcFatKg(fatKg, weight);
                    binding.etResultFat.setText(nf.format(fatKg));
                    lbm = selectedCalcMethod.calcLbm(weight, fatKg);
                    binding.etResult.setText(nf.format(lbm));
                    break;
                }
                case HUME: {
                    if (StringUtils.isBlank(heightStr) || StringUtils.isBlank(weightStr)) {
                        return;
                    }
                    if (StringUtils.isNotBlank(heightStr)) {
                        height = new BigDecimal(heightStr.toString());
                    } else {
                        height = BigDecimal.ZERO;
                    }
                    // Height goes in as typed, in centimetres, and this method shows no water
                    // results.
                    lbm = selectedCalcMethod.calcLbm(weight, height, gender);
                    binding.etResult.setText(nf.format(lbm));
                    fatKg = selectedCalcMethod.calcFat(weight, lbm);
                    binding.etResultFat.setText(nf.format(fatKg));
                    fatKg = selectedCalcMethod.calcFatPercent(fatKg, weight);
                    binding.etResultFatPercent.setText(nf.format(fatKg));
                    break;
                }
                case SIRI:
                case BROZEK:
                case KEYS_BROZEK: {
                    // Density ending in a comma or point is treated as unfinished typing and
                    // leaves results blank; a comma elsewhere makes new BigDecimal throw
                    // NumberFormatException, caught below.
                    if (StringUtils.isBlank(weightStr) || StringUtils.isBlank(density) || density.toString().endsWith(",") || density.toString().endsWith(".")) {
                        return;
                    }
                    if (StringUtils.isNotBlank(density)) {
                        bodyDensity = new BigDecimal(density.toString());
                    } else {
                        bodyDensity = BigDecimal.ZERO;
                    }

                    // Zero density is stopped here because every density formula divides by it.
                    if (bodyDensity.compareTo(BigDecimal.ZERO) == 0) {
                        return;
                    }
                    // Same order as DURNIN_WOMERSLEY: percent, then kilograms from weight, then
                    // LBM. SIRI with density 1.05 and weight 80 gives 21.43 percent, 17.1440 kg
                    // and 62.8560 LBM.
                    fatKg = selectedCalcMethod.calcFat(bodyDensity);
                    binding.etResultFatPercent.setText(nf.format(fatKg));
                    fatKg = selectedCalcMethod.calcFatKg(fatKg, weight);
                    binding.etResultFat.setText(nf.format(fatKg));
                    lbm = selectedCalcMethod.calcLbm(weight, fatKg);
                    binding.etResult.setText(nf.format(lbm));
                    break;
                }
                case LEAN: {
                    if (StringUtils.isBlank(waistStr) || StringUtils.isBlank(ageStr)) {
                        return;
                    }
                    if (StringUtils.isNotBlank(waistStr)) {
                        waist = new BigDecimal(waistStr.toString());
                    } else {
                        waist = BigDecimal.ZERO;
                    }
                    if (StringUtils.isNotBlank(ageStr)) {
                        age = new BigDecimal(ageStr.toString());
                    } else {
                        age = BigDecimal.ZERO;
                    }

                    // Needs waist, age and sex but not weight; the formula yields a percentage,
                    // converted to kilograms afterwards.
                    fatKg = selectedCalcMethod.calcFat(waist, age, gender);
                    binding.etResultFatPercent.setText(nf.format(fatKg));
                    fatKg = selectedCalcMethod.calcFatKg(fatKg, weight);
                    binding.etResultFat.setText(nf.format(fatKg));
                    lbm = selectedCalcMethod.calcLbm(weight, fatKg);
                    binding.etResult.setText(nf.format(lbm));
                    break;
                }
                default:
            }
        } catch (NumberFormatException | ArithmeticException nfe) {
            Log.w("WTF", nfe.getMessage(), nfe);

        }
    }
}
