/*
 * Runs a pregnancy weight calculator screen that takes body mass in kilograms, height in
 * centimetres, a pregnancy week and a twins checkbox, and shows BMI, a BMI category label, and a
 * minimum and maximum target weight and weight gain. The view binding is created in onCreateView
 * and wired in onViewCreated, where one shared text listener and the checkbox listener both call
 * calculateBmi on every change. calculateBmi clears the outputs, computes BMI and picks the label.
 * It then chooses a rate set by BMI class, trimester and twins and hands it to firstTrim,
 * secondTrim or thirdTrim, which write the four weight fields.
 */
package com.draralia.drwidget_calcmed.calcs;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.PregnancyWeightGainCalcLayoutBinding;
import com.draralia.drwidget_calcmed.utils.TextViewListAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.commons.lang3.StringUtils;

public class PregnancyWeightGainCalc extends AbsCalc {

    /**
     * Null until onCreateView inflates the layout; onViewCreated, both listeners and the trimester
     * helpers all read it, so none of them may run before onCreateView.
     */
    private PregnancyWeightGainCalcLayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on each fragment creation, so a recreation after a configuration change reports the
        // event again.
        TrackingApplication.trackerEvent("WeightGainPregnancy");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = PregnancyWeightGainCalcLayoutBinding.inflate(inflater);
        setupCalcContent(binding.getRoot());
        // The inflated layout root goes to setupCalcContent, and the view handed back is the root
        // of super.abstractBinding, not this binding's root.
        return super.abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.etHeight.setFieldAsLast();
        // Set before the listener is attached on the next line, so this initial state does not
        // trigger a calculation.
        binding.twins.setChecked(false);
        binding.twins.setOnCheckedChangeListener((compoundButton, b) -> calculateBmi());
        // masy
        binding.sMass.setAdapter(new TextViewListAdapter(getActivity(), new String[]{getString(R.string.kg)}));
        // Each unit spinner holds a single entry and is disabled, so input is always taken as
        // kilograms and centimetres; calculateBmi divides height by 100 on that basis.
        binding.sMass.setEnabled(false);
        // wzrostu
        binding.sHeight.setAdapter(new TextViewListAdapter(getActivity(), new String[]{getString(R.string.cm)}));
        binding.sHeight.setEnabled(false);
        binding.etMass.setDigitValueLimit(500L, getString(R.string.limit_is_500), getActivity(), false);
        binding.etHeight.setDigitValueLimit(250L, getString(R.string.limit_is_250), getActivity(), false);
        // The week cap of 40 equals the upper bound of the third-trimester window in calculateBmi.
        binding.etWeek.setDigitValueLimit(40L, getString(R.string.limit_is_40), getActivity(), false);
        // Listener
        TextWatcher listener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Fires on each keystroke, so partly typed input such as a lone decimal point
                // reaches the BigDecimal parser and ends in calculateBmi's catch block.
                calculateBmi();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        binding.etMass.addTextChangedListener(listener);
        binding.etHeight.addTextChangedListener(listener);
        binding.etWeek.addTextChangedListener(listener);
    }

    /**
     * Recomputes every output from the current field values, synchronously inside listener
     * callbacks. Example: 60 kg and 165 cm give 1.6500 m, squared 2.72250000, and 60 / 2.7225 =
     * 22.0386 at scale 4, shown as 22.04 and labelled normal.
     */
    private void calculateBmi() {
        // getText may return null, so an empty string is parsed instead; the blank test below
        // reads the Editable directly.
        String massText = (binding.etMass.getText() != null ? binding.etMass.getText().toString() : "");
        String heightText = (binding.etHeight.getText() != null ? binding.etHeight.getText().toString() : "");
        // Cleared first, so a failed parse or a zero height never leaves previous results showing.
        binding.etBmi.setText(null);
        binding.bmiResult.setText("");
        binding.etMinWeight.setText("");
        binding.etMaxWeight.setText("");
        binding.etMaxWeightGain.setText("");
        binding.etMinWeightGain.setText("");
        // Whitespace-only input counts as blank and takes the else branch; any other text is
        // parsed and may throw NumberFormatException, which the catch below absorbs with the
        // outputs left cleared.
        if (StringUtils.isNotBlank(binding.etMass.getText()) && StringUtils.isNotBlank(binding.etHeight.getText())) {
            try {
                BigDecimal mass = new BigDecimal(massText);
                BigDecimal height = new BigDecimal(heightText);
                // Rounded to 4 decimals, so any height below 0.005 cm becomes 0.0000 m; the second
                // test on the next line rejects that case, because dividing by its square would
                // throw ArithmeticException.
                BigDecimal heightInMeters = height.divide(new BigDecimal("100"), 4, RoundingMode.HALF_UP);
                if (height.signum() != 0 && heightInMeters.doubleValue() != 0) {
                    // Squaring a scale-4 value is exact at scale 8; the quotient is rounded to 4
                    // places and then to 2, and that 2-place value drives every threshold test
                    // below.
                    BigDecimal bmi = mass.divide(heightInMeters.pow(2), 4, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP);
                    binding.etBmi.setText(nf.format(bmi));
                    //NIEDOZY WYGLODENIE
                    boolean niedoOfStarvation = bmi.compareTo(new BigDecimal(0)) >= 0;
                    boolean starvation = bmi.compareTo(new BigDecimal(16)) < 0;
                    boolean niedoOfMass = bmi.compareTo(new BigDecimal(17)) < 0;
                    //NIEDOWAGA
                    boolean mass18 = bmi.compareTo(BigDecimal.valueOf(18.5)) < 0;
                    //OPTYMALNA
                    boolean optimalMass = bmi.compareTo(new BigDecimal(25)) < 0;
                    //NADWAGA
                    boolean aboveMass = bmi.compareTo(new BigDecimal(30)) < 0;
                    //OTYLASC
                    boolean obese = bmi.compareTo(new BigDecimal(30)) >= 0;
                    boolean obeseOfOneRate = bmi.compareTo(new BigDecimal(35)) < 0;
                    boolean obeseOfOtherRate = bmi.compareTo(new BigDecimal(40)) < 0;
                    boolean obeseOfThirdRate = bmi.compareTo(new BigDecimal(40)) >= 0;
                    // Any BMI that reaches the last branch is at least 40, so once BMI is computed
                    // a label is always set.
                    if (niedoOfStarvation && starvation) {
                        // wygłodzenie
                        binding.bmiResult.setText(getText(R.string.starving));
                    } else if (niedoOfMass) {
                        // Wynędzniencie
                        binding.bmiResult.setText(getText(R.string.emaciation));
                    } else if (mass18) {
                        // niedowaga
                        binding.bmiResult.setText(getText(R.string.underweight));
                    } else if (optimalMass) {
                        // norma
                        binding.bmiResult.setText(getText(R.string.normalMass));
                    } else if (aboveMass) {
                        // nadwaga
                        binding.bmiResult.setText(getText(R.string.overweight));
                    } else if (obeseOfOneRate) {
                        // otyłość I
                        binding.bmiResult.setText(getText(R.string.firstObesityStage));
                    } else if (obeseOfOtherRate) {
                        // otyłość II
                        binding.bmiResult.setText(getText(R.string.secondObesityStage));
                    } else if (obeseOfThirdRate) {
                        // otyłość III
                        binding.bmiResult.setText(getText(R.string.thirdObesityStage));
                    }

                    // Without a week, only BMI and the label are shown.
                    if (TextUtils.isEmpty(binding.etWeek.getText().toString())) {
                        binding.etMinWeight.setText("");
                        binding.etMaxWeight.setText("");
                        binding.etMaxWeightGain.setText("");
                        binding.etMinWeightGain.setText("");
                    } else {
                        // A non-numeric week throws into the outer catch after BMI and the label
                        // were already written, so those stay visible while the four weight fields
                        // stay empty.
                        BigDecimal weeks = new BigDecimal(binding.etWeek.getText().toString());
                        // Every BMI class passes these two values to the trimester helpers, which
                        // multiply them by a week count: 13 weeks once the first trimester is
                        // over, or the entered week while inside it.
                        BigDecimal monthlyMinUnderUnderWeight = new BigDecimal("0.045");
                        BigDecimal monthlyMaxUnderUnderWeight = new BigDecimal("0.15");
                        // The pairs from here on are weekly rates in kilograms. For each of the
                        // underweight, normal, above-normal and obese classes there is a
                        // second-trimester min and max, a separate third-trimester min and max,
                        // and a twins variant of each.
                        BigDecimal weeklyMinUnderUnderWeight = new BigDecimal("0.45");
                        BigDecimal weeklyMaxUnderUnderWeight = new BigDecimal("0.6");
                        BigDecimal weeklyMinThirdUnderUnderWeight = new BigDecimal("0.448");
                        BigDecimal weeklyMaxThirdUnderUnderWeight = new BigDecimal("0.598");
                        BigDecimal weeklyTwinsMinUnderUnderWeight = new BigDecimal("0.596");
                        BigDecimal weeklyTwinsMaxUnderUnderWeight = new BigDecimal("0.83");
                        BigDecimal weeklyTwinsMinThirdUnderUnderWeight = new BigDecimal("0.605");
                        BigDecimal weeklyTwinsMaxThirdUnderUnderWeight = new BigDecimal("0.84");
                        BigDecimal weeklyMinWeight = new BigDecimal("0.395");
                        BigDecimal weeklyMaxWeight = new BigDecimal("0.52");
                        BigDecimal weeklyMinThirdWeight = new BigDecimal("0.4");
                        BigDecimal weeklyMaxThirdWeight = new BigDecimal("0.51");
                        BigDecimal weeklyTwinsMinWeight = new BigDecimal("0.6");
                        BigDecimal weeklyTwinsMaxWeight = new BigDecimal("0.84");
                        BigDecimal weeklyTwinsMinThirdWeight = new BigDecimal("0.6");
                        BigDecimal weeklyTwinsMaxThirdWeight = new BigDecimal("0.83");
                        BigDecimal weeklyMinAboveWeight = new BigDecimal("0.225");
                        BigDecimal weeklyMaxAboveWeight = new BigDecimal("0.35");
                        BigDecimal weeklyMinThirdAboveWeight = new BigDecimal("0.2305");
                        BigDecimal weeklyMaxThirdAboveWeight = new BigDecimal("0.345");
                        BigDecimal weeklyTwinsMinAboveWeight = new BigDecimal("0.495");
                        BigDecimal weeklyTwinsMaxAboveWeight = new BigDecimal("0.77");
                        BigDecimal weeklyTwinsMinThirdAboveWeight = new BigDecimal("0.51");
                        BigDecimal weeklyTwinsMaxThirdAboveWeight = new BigDecimal("0.77");
                        BigDecimal weeklyMinFirstObeseWeight = new BigDecimal("0.165");
                        BigDecimal weeklyMaxFirstObeseWeight = new BigDecimal("0.268");
                        BigDecimal weeklyMinThirdFirstObeseWeight = new BigDecimal("0.16");
                        BigDecimal weeklyMaxThirdFirstObeseWeight = new BigDecimal("0.26");
                        BigDecimal weeklyTwinsMinFirstObeseWeight = new BigDecimal("0.395");
                        BigDecimal weeklyTwinsMaxFirstObeseWeight = new BigDecimal("0.628");
                        BigDecimal weeklyTwinsMinThirdFirstObeseWeight = new BigDecimal("0.399");
                        BigDecimal weeklyTwinsMaxThirdFirstObeseWeight = new BigDecimal("0.645");


                        // Week 28 fits both the second and the third window, and the else-if order
                        // below sends it to secondTrim. Weeks of 0 or less, or above 40, match no
                        // window and leave the weight fields empty. Fractional weeks such as 13.5
                        // are accepted.
                        boolean withinTheFirstTrimenon = weeks.compareTo(new BigDecimal(0)) > 0 && weeks.compareTo(new BigDecimal("14")) < 0;
                        boolean withinTheSecondTrimenon = weeks.compareTo(new BigDecimal(14)) >= 0 && weeks.compareTo(new BigDecimal(28)) <= 0;
                        boolean withinTheThirdTrimenon = weeks.compareTo(new BigDecimal(28)) >= 0 && weeks.compareTo(new BigDecimal(40)) <= 0;

                        // Every BMI from 0 up to 18.5, starvation and emaciation included, shares
                        // the underweight rates, and all obesity stages share the one rate set
                        // under obese.
                        if (mass18 && niedoOfStarvation) {
                            // NIEDOWAGA: w II trymestrze 0,45-0,6kg na tydzień, przy ciąży mnogiej 0,596-0,83kg

                            if (withinTheFirstTrimenon) {
                                // firstTrim takes weeks before mass, the reverse of the order in
                                // the other two helpers.
                                firstTrim(weeks, mass, monthlyMinUnderUnderWeight, monthlyMaxUnderUnderWeight);
                            } else if (withinTheSecondTrimenon) {
                                if (binding.twins.isChecked()) {
                                    // Only the twins checkbox chooses between the two weekly
                                    // pairs; the first-trimester branch ignores it.
                                    secondTrim(mass, weeks, monthlyMinUnderUnderWeight, monthlyMaxUnderUnderWeight, weeklyTwinsMinUnderUnderWeight, weeklyTwinsMaxUnderUnderWeight);
                                } else {
                                    secondTrim(mass, weeks, monthlyMinUnderUnderWeight, monthlyMaxUnderUnderWeight, weeklyMinUnderUnderWeight, weeklyMaxUnderUnderWeight);
                                }
                            } else if (withinTheThirdTrimenon) {
                                if (binding.twins.isChecked()) {
                                    thirdTrim(mass, weeks, monthlyMinUnderUnderWeight, monthlyMaxUnderUnderWeight, weeklyTwinsMinUnderUnderWeight, weeklyTwinsMaxUnderUnderWeight, weeklyTwinsMinThirdUnderUnderWeight, weeklyTwinsMaxThirdUnderUnderWeight);
                                } else {
                                    thirdTrim(mass, weeks, monthlyMinUnderUnderWeight, monthlyMaxUnderUnderWeight, weeklyMinUnderUnderWeight, weeklyMaxUnderUnderWeight, weeklyMinThirdUnderUnderWeight, weeklyMaxThirdUnderUnderWeight);
                                }

                            }
                        } else if (optimalMass) {
                            //CIAZA PRZY PRAWIDLOWEJ MASIE CIALA
                            //W II trymestrze 0,395-0,52kg na tydzień, przy ciąży mnogiej 0,6-0,84kg
                            if (withinTheFirstTrimenon) {
                                firstTrim(weeks, mass, monthlyMinUnderUnderWeight, monthlyMaxUnderUnderWeight);
                            } else if (withinTheSecondTrimenon) {
                                if (binding.twins.isChecked()) {
                                    secondTrim(mass, weeks, monthlyMinUnderUnderWeight, monthlyMaxUnderUnderWeight, weeklyTwinsMinWeight, weeklyTwinsMaxWeight);
                                } else {
                                    secondTrim(mass, weeks, monthlyMinUnderUnderWeight, monthlyMaxUnderUnderWeight, weeklyMinWeight, weeklyMaxWeight);
                                }
                            } else if (withinTheThirdTrimenon) {
                                if (binding.twins.isChecked()) {
                                    thirdTrim(mass, weeks, monthlyMinUnderUnderWeight, monthlyMaxUnderUnderWeight, weeklyTwinsMinWeight, weeklyTwinsMaxWeight, weeklyTwinsMinThirdWeight, weeklyTwinsMaxThirdWeight);
                                } else {
                                    thirdTrim(mass, weeks, monthlyMinUnderUnderWeight, monthlyMaxUnderUnderWeight, weeklyMinWeight, weeklyMaxWeight, weeklyMinThirdWeight, weeklyMaxThirdWeight);
                                }

                            }
                        } else if (aboveMass) {
                            //CIAZA PRZY NADMIARZE MASY CIALA - w II trymestrze 0,225-0,35kg na tydzień
                            if (withinTheFirstTrimenon) {
                                firstTrim(weeks, mass, monthlyMinUnderUnderWeight, monthlyMaxUnderUnderWeight);
                            } else if (withinTheSecondTrimenon) {
                                if (binding.twins.isChecked()) {
                                    secondTrim(mass, weeks, monthlyMinUnderUnderWeight, monthlyMaxUnderUnderWeight, weeklyTwinsMinAboveWeight, weeklyTwinsMaxAboveWeight);
                                } else {
                                    secondTrim(mass, weeks, monthlyMinUnderUnderWeight, monthlyMaxUnderUnderWeight, weeklyMinAboveWeight, weeklyMaxAboveWeight);
                                }
                            } else if (withinTheThirdTrimenon) {
                                if (binding.twins.isChecked()) {
                                    thirdTrim(mass, weeks, monthlyMinUnderUnderWeight, monthlyMaxUnderUnderWeight, weeklyTwinsMinAboveWeight, weeklyTwinsMaxAboveWeight, weeklyTwinsMinThirdAboveWeight, weeklyTwinsMaxThirdAboveWeight);
                                } else {
                                    thirdTrim(mass, weeks, monthlyMinUnderUnderWeight, monthlyMaxUnderUnderWeight, weeklyMinAboveWeight, weeklyMaxAboveWeight, weeklyMinThirdAboveWeight, weeklyMaxThirdAboveWeight);
                                }
                            }
                        } else if (obese) {
                            //CIAZA PRZY OTYLOSCI - w II trymestrze 0,165-0,268kg na tydzień
                            if (withinTheFirstTrimenon) {
                                firstTrim(weeks, mass, monthlyMinUnderUnderWeight, monthlyMaxUnderUnderWeight);
                            } else if (withinTheSecondTrimenon) {
                                if (binding.twins.isChecked()) {
                                    secondTrim(mass, weeks, monthlyMinUnderUnderWeight, monthlyMaxUnderUnderWeight, weeklyTwinsMinFirstObeseWeight, weeklyTwinsMaxFirstObeseWeight);
                                } else {
                                    secondTrim(mass, weeks, monthlyMinUnderUnderWeight, monthlyMaxUnderUnderWeight, weeklyMinFirstObeseWeight, weeklyMaxFirstObeseWeight);
                                }
                            } else if (withinTheThirdTrimenon) {
                                if (binding.twins.isChecked()) {
                                    thirdTrim(mass, weeks, monthlyMinUnderUnderWeight, monthlyMaxUnderUnderWeight, weeklyTwinsMinFirstObeseWeight, weeklyTwinsMaxFirstObeseWeight, weeklyTwinsMinThirdFirstObeseWeight, weeklyTwinsMaxThirdFirstObeseWeight);
                                } else {
                                    thirdTrim(mass, weeks, monthlyMinUnderUnderWeight, monthlyMaxUnderUnderWeight, weeklyMinFirstObeseWeight, weeklyMaxFirstObeseWeight, weeklyMinThirdFirstObeseWeight, weeklyMaxThirdFirstObeseWeight);
                                }
                            }
                        }
                    }
                }
            } catch (NumberFormatException nfe) {
                // Logs the parse failure and returns without rethrowing; whatever was cleared or
                // written before the failure stays as it is.
                Log.w("Błąd", nfe.getMessage(), nfe);
            }
        } else {
            // At least one of mass or height is blank, so all outputs are emptied.
            binding.etBmi.setText("");
            binding.bmiResult.setText("");
            binding.etMinWeight.setText("");
            binding.etMaxWeight.setText("");
            binding.etMaxWeightGain.setText("");
            binding.etMinWeightGain.setText("");
        }
    }

    /**
     * Sums three segments: 13 first-trimester weeks at the first rate, 14 weeks (14 through 27) at
     * the second-trimester rate, and the weeks beyond 27 at the third-trimester rate. The same sum
     * built from the max rates gives the upper bound.
     */
    private void thirdTrim(BigDecimal mass, BigDecimal weeks, BigDecimal monthlyMinUnderUnderWeight, BigDecimal monthlyMaxUnderUnderWeight, BigDecimal weeklyMinUnderUnderWeight, BigDecimal weeklyMaxUnderUnderWeight, BigDecimal weeklyMinThirdUnderUnderWeight, BigDecimal weeklyMaxThirdUnderUnderWeight) {
        BigDecimal firim = monthlyMinUnderUnderWeight.multiply(new BigDecimal("13"));
        BigDecimal secim = weeklyMinUnderUnderWeight.multiply(new BigDecimal("14"));
        // Example, normal BMI, single pregnancy, week 30: min is 0.585 + 5.53 + 0.4 * 3 = 7.315,
        // shown as 7.3 kg of gain, and max is 1.95 + 7.28 + 1.53 = 10.76, shown as 10.8.
        BigDecimal thirdim = weeklyMinThirdUnderUnderWeight.multiply(weeks.subtract(new BigDecimal("27")));
        BigDecimal bidecalcresult = firim.add(secim);
        BigDecimal calcresult = bidecalcresult.add(thirdim);
        // The target weight and the gain are each rounded half up to one decimal, independently of
        // each other.
        BigDecimal calculatedWeight = mass.add(calcresult).setScale(1, RoundingMode.HALF_UP);
        binding.etMinWeight.setText(nf.format(calculatedWeight));
        //Max
        firim = monthlyMaxUnderUnderWeight.multiply(new BigDecimal("13"));
        secim = weeklyMaxUnderUnderWeight.multiply(new BigDecimal("14"));
        thirdim = weeklyMaxThirdUnderUnderWeight.multiply(weeks.subtract(new BigDecimal("27")));
        bidecalcresult = firim.add(secim);
        BigDecimal maxCalcresult = bidecalcresult.add(thirdim);
        calculatedWeight = mass.add(maxCalcresult).setScale(1, RoundingMode.HALF_UP);
        binding.etMaxWeight.setText(nf.format(calculatedWeight));
        BigDecimal maxWeightGain = maxCalcresult.setScale(1, RoundingMode.HALF_UP);
        BigDecimal minWeightGain = calcresult.setScale(1, RoundingMode.HALF_UP);
        binding.etMaxWeightGain.setText(nf.format(maxWeightGain));
        binding.etMinWeightGain.setText(nf.format(minWeightGain));
    }

    /**
     * Counts 13 first-trimester weeks at the first rate plus each week beyond 13 at the weekly
     * rate, so week 14 adds one weekly step. Example, normal BMI, single pregnancy, week 20, 60
     * kg: min gain is 0.585 + 0.395 * 7 = 3.35, giving a target of 63.4 kg and a shown gain of
     * 3.4. Max gain is 1.95 + 0.52 * 7 = 5.59, giving 65.6 kg and 5.6.
     */
    private void secondTrim(BigDecimal mass, BigDecimal weeks, BigDecimal minMonthRange, BigDecimal maxMonthRange, BigDecimal minWeekRange, BigDecimal maxWeekRange) {
        BigDecimal calculatedWeight;
        BigDecimal firim = minMonthRange.multiply(new BigDecimal("13"));
        BigDecimal secim = minWeekRange.multiply(weeks.subtract(new BigDecimal("13")));
        BigDecimal resultFor2trim = firim.add(secim);
        calculatedWeight = mass.add(resultFor2trim).setScale(1, RoundingMode.HALF_UP);
        binding.etMinWeight.setText(nf.format(calculatedWeight));
        //Max
        firim = maxMonthRange.multiply(new BigDecimal("13"));
        secim = maxWeekRange.multiply(weeks.subtract(new BigDecimal("13")));
        BigDecimal maxResultFor2trim = firim.add(secim);
        calculatedWeight = mass.add(maxResultFor2trim).setScale(1, RoundingMode.HALF_UP);
        binding.etMaxWeight.setText(nf.format(calculatedWeight));
        BigDecimal maxWeightGain = maxResultFor2trim.setScale(1, RoundingMode.HALF_UP);
        BigDecimal minWeightGain = resultFor2trim.setScale(1, RoundingMode.HALF_UP);
        binding.etMaxWeightGain.setText(nf.format(maxWeightGain));
        binding.etMinWeightGain.setText(nf.format(minWeightGain));
    }


    /**
     * Gain is the rate times the entered week. At week 10 the minimum of 0.450 rounds half up to
     * 0.5 kg and the maximum is 1.5 kg.
     */
    private void firstTrim(BigDecimal weeks, BigDecimal mass, BigDecimal minMonthRange, BigDecimal maxMonthRange) {
        BigDecimal calculatedWeight;
        BigDecimal minWeightGain = minMonthRange.multiply(weeks);
        calculatedWeight = mass.add(minWeightGain).setScale(1, RoundingMode.HALF_UP);
        binding.etMinWeight.setText(nf.format(calculatedWeight));
        //Max
        BigDecimal maxWeightGain = maxMonthRange.multiply(weeks);
        calculatedWeight = mass.add(maxWeightGain).setScale(1, RoundingMode.HALF_UP);
        binding.etMaxWeight.setText(nf.format(calculatedWeight));
        minWeightGain = minWeightGain.setScale(1, RoundingMode.HALF_UP);
        maxWeightGain = maxWeightGain.setScale(1, RoundingMode.HALF_UP);
        binding.etMaxWeightGain.setText(nf.format(maxWeightGain));
        binding.etMinWeightGain.setText(nf.format(minWeightGain));
    }


    @Override
    public CharSequence getCalcTitle() {
        // Title and shortcut both come from string resources.
        return getString(R.string.calcPregnancyWeightGainTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.calcPregnancyWeightGainShortcut);
    }
}
