/*
 * Runs a calculator screen that turns creatinine, plus whichever of age, sex, race, nitrogen,
 * albumin, height and weight the chosen formula needs, into a single result. onViewCreated
 * connects six numeric fields and three spinners to calc. calc reads every widget, calls the
 * CalcMethod overload for the selected formula, shows the formatted value, and colours the one
 * Range.rangesRows band row that holds it: green inside normalRange, red outside it. Picking a
 * formula also shows only that formula's sections (CalcMethod.Data) and changes which input field
 * is marked last. All of this goes through the binding created in onCreateView, so onCreateView
 * has to run before any listener fires.
 */
package com.draralia.drwidget_calcmed.calcs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldanor.libedittextwithclear.EditTextWithClear;
import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.GfrCalculatorBinding;
import com.draralia.drwidget_calcmed.utils.Gender;
import com.draralia.drwidget_calcmed.utils.HumanRace;
import com.draralia.drwidget_calcmed.utils.TextViewListAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Calculator fragment built on AbsCalc. It supplies its own content layout, title and shortcut,
 * and recomputes whenever a field, a spinner or the chosen formula changes.
 */
public class GfrCalculator extends AbsCalc
{
    /**
     * Result band counted as normal, with from inclusive and to exclusive. So 90 exactly is normal
     * and 89.99 is not, and a highlighted row whose result falls outside this range is painted
     * red.
     */
    private static final Range normalRange = new Range(90, Float.POSITIVE_INFINITY);
    /**
     * Set in onCreateView and read by every listener and by calc, so none of them can run before
     * onCreateView.
     */
    private GfrCalculatorBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Records a tracking event named GFR each time the fragment is created.
        TrackingApplication.trackerEvent("GFR");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The view returned is abstractBinding's root, not this binding's. This calculator's own
        // layout is inflated separately and passed to setupCalcContent as the content placed
        // inside it.
        super.onCreateView(inflater, container, savedInstanceState);
        binding = GfrCalculatorBinding.inflate(inflater);
        setupCalcContent(binding.getRoot());
        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        ((EditTextWithClear) view.findViewById(R.id.et0)).setMultiline(3);
        ((EditTextWithClear) view.findViewById(R.id.et1)).setMultiline(3);
        ((EditTextWithClear) view.findViewById(R.id.et2)).setMultiline(3);
        ((EditTextWithClear) view.findViewById(R.id.et3)).setMultiline(3);
        ((EditTextWithClear) view.findViewById(R.id.et4)).setMultiline(3);
        ((EditTextWithClear) view.findViewById(R.id.et5)).setMultiline(3);
        // Creatinine starts marked as the last field, which is also what the MDRD branch of the
        // method listener sets; the same call is repeated after the value limits below.
        binding.etCreatinine.setFieldAsLast();

        // Spinner entries are Gender display texts in enum order. calc maps the selected text back
        // with Gender.getGenderByText, so both sides must use the same Context strings.
        String[] sourceDataSex = new String[Gender.values().length];
        if(getActivity() != null)
            for(int i = 0; i < Gender.values().length; i++)
                sourceDataSex[i] = Gender.values()[i].getText(getActivity());
        binding.sSex.setAdapter(new TextViewListAdapter(getActivity(), sourceDataSex));

        // Race follows the same pattern: HumanRace display texts in enum order, mapped back in
        // calc through getHumanRaceByText.
        String[] sourceDataRace = new String[HumanRace.values().length];
        if(getActivity() != null)
            for(int i = 0; i < HumanRace.values().length; i++)
                sourceDataRace[i] = HumanRace.values()[i].getRaceDescr(getActivity());
        binding.sRace.setAdapter(new TextViewListAdapter(getActivity(), sourceDataRace));

        binding.etCreatinine.setDigitValueLimit(1000l, getString(R.string.limit_is_1000), getActivity(), false);
        binding.etAge.setDigitValueLimit(150l, getString(R.string.limit_is_150), getActivity(), false);
        binding.etNitrogen.setDigitValueLimit(1000l, getString(R.string.limit_is_1000), getActivity(), false);
        binding.etAlbumin.setDigitValueLimit(1000l, getString(R.string.limit_is_1000), getActivity(), false);
        binding.etHeight.setDigitValueLimit(500l, getString(R.string.limit_is_500), getActivity(), false);
        binding.etWeight.setDigitValueLimit(500l, getString(R.string.limit_is_500), getActivity(), false);

        binding.etCreatinine.setFieldAsLast();

        // One watcher is shared by all six input fields. It recomputes on every keystroke with
        // whichever formula the method spinner currently shows, so half-typed values reach calc
        // and are filtered out there.
        TextWatcher titw = new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // The selected item is a CalcMethod because sMethod's adapter is built from
                // CalcMethod.values().
                calc((CalcMethod) binding.sMethod.getSelectedItem());
            }

            @Override
            public void afterTextChanged(Editable s){}
        };

        binding.etAge.addTextChangedListener(titw);
        binding.etCreatinine.addTextChangedListener(titw);
        binding.etNitrogen.addTextChangedListener(titw);
        binding.etAlbumin.addTextChangedListener(titw);
        binding.etHeight.addTextChangedListener(titw);
        binding.etWeight.addTextChangedListener(titw);

        // Sex and race changes recompute too. MDRD and MDRD_FULL use both, COCKKCROFT_GAULT uses
        // sex only, and SZWARTZ uses neither.
        binding.sSex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                calc((CalcMethod) binding.sMethod.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent){}
        });

        binding.sRace.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                calc((CalcMethod) binding.sMethod.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent){}
        });

        // The spinner holds the enum constants themselves, and their toString(Context) overrides
        // supply the labels shown.
        binding.sMethod.setAdapter(new TextViewListAdapter(getActivity(), CalcMethod.values()));
        binding.sMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id)
            {
                // Reads the choice from the spinner rather than from the position argument; both
                // name the same item.
                CalcMethod newMethod = (CalcMethod) binding.sMethod.getSelectedItem();
                CalcMethod.Data newData = newMethod.getMethodData();
                // Walks the full list of toggleable ids and shows only those the chosen formula
                // needs. Lookups use the fragment root passed to onViewCreated, not selectedView,
                // and ids missing from the layout are skipped. Example: SZWARTZ keeps only
                // trHeight and hides race, nitrogen, albumin, sex, age and weight.
                for(int ids: newData.sectionsAll)
                {
                    View sectionView = view.findViewById(ids);
                    if(sectionView != null)
                    {
                        if(ArrayUtils.contains(newData.sections, ids))
                            sectionView.setVisibility(View.VISIBLE);
                        else
                            sectionView.setVisibility(View.GONE);
                    }
                }

                // For each formula, the input types of albumin, creatinine, height and weight are
                // first cleared, their middle/last roles are reassigned, and decimal number input
                // is then restored. The field made last is creatinine for MDRD, albumin for
                // MDRD_FULL, height for SZWARTZ and weight for COCKKCROFT_GAULT. Age and nitrogen
                // are never changed here.
                switch(newMethod)
                {
                    case MDRD:
                        binding.etAlbumin.setInputType(InputType.TYPE_NULL);
                        binding.etCreatinine.setInputType(InputType.TYPE_NULL);
                        binding.etHeight.setInputType(InputType.TYPE_NULL);
                        binding.etWeight.setInputType(InputType.TYPE_NULL);

                        binding.etAlbumin.setFieldAsMiddle();
                        binding.etHeight.setFieldAsMiddle();
                        binding.etWeight.setFieldAsMiddle();
                        binding.etCreatinine.setFieldAsLast();

                        binding.etHeight.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        binding.etWeight.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        binding.etAlbumin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        binding.etCreatinine.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        break;
                    case MDRD_FULL:
                        binding.etAlbumin.setInputType(InputType.TYPE_NULL);
                        binding.etCreatinine.setInputType(InputType.TYPE_NULL);
                        binding.etHeight.setInputType(InputType.TYPE_NULL);
                        binding.etWeight.setInputType(InputType.TYPE_NULL);

                        binding.etCreatinine.setFieldAsMiddle();
                        binding.etHeight.setFieldAsMiddle();
                        binding.etWeight.setFieldAsMiddle();
                        binding.etAlbumin.setFieldAsLast();

                        binding.etHeight.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        binding.etWeight.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        binding.etAlbumin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        binding.etCreatinine.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        break;
                    case SZWARTZ:
                        binding.etAlbumin.setInputType(InputType.TYPE_NULL);
                        binding.etCreatinine.setInputType(InputType.TYPE_NULL);
                        binding.etHeight.setInputType(InputType.TYPE_NULL);
                        binding.etWeight.setInputType(InputType.TYPE_NULL);

                        binding.etCreatinine.setFieldAsMiddle();
                        binding.etAlbumin.setFieldAsMiddle();
                        binding.etWeight.setFieldAsMiddle();
                        binding.etHeight.setFieldAsLast();

                        binding.etHeight.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        binding.etWeight.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        binding.etAlbumin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        binding.etCreatinine.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        break;
                    case COCKKCROFT_GAULT:
                        binding.etAlbumin.setInputType(InputType.TYPE_NULL);
                        binding.etCreatinine.setInputType(InputType.TYPE_NULL);
                        binding.etHeight.setInputType(InputType.TYPE_NULL);
                        binding.etWeight.setInputType(InputType.TYPE_NULL);

                        binding.etAlbumin.setFieldAsMiddle();
                        binding.etHeight.setFieldAsMiddle();
                        binding.etCreatinine.setFieldAsMiddle();
                        binding.etWeight.setFieldAsLast();

                        binding.etHeight.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        binding.etWeight.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        binding.etAlbumin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        binding.etCreatinine.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        break;
                }
                // Recomputes with the new formula so the result and band colours match it at once
                // rather than after the next edit.
                calc(newMethod);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent){}
        });
    }

    @Override
    public CharSequence getCalcTitle()
    {
        return getString(R.string.calcGfrTitle);
    }

    @Override
    CharSequence getCalcShortcut()
    {
        return getString(R.string.calcGfrShortcut);
    }

    /**
     * Recomputes from the current widgets. It clears the result and every band colour, stops early
     * while creatinine or a field the formula needs is blank, and otherwise calls the formula's
     * own calc overload, shows the value through nf and colours its band row. Every early return
     * leaves the result empty and all rows at the default background.
     */
    @SuppressLint("SetTextI18n")
    private void calc(CalcMethod method)
    {
        String ageS = binding.etAge.getText().toString();
        String creatinineS = binding.etCreatinine.getText().toString();
        // Sex and race are read for every formula, turning the spinner's display text back into
        // enum values.
        Gender gender = Gender.getGenderByText(getActivity(), binding.sSex.getSelectedItem().toString());
        HumanRace humanRace = HumanRace.getHumanRaceByText(getActivity(), binding.sRace.getSelectedItem().toString());
        String nitrogenS = binding.etNitrogen.getText().toString();
        String albuminS = binding.etAlbumin.getText().toString();
        String heightS = binding.etHeight.getText().toString();
        String weightS = binding.etWeight.getText().toString();
        BigDecimal result = null;
        // Cleared first so that each early return below leaves no stale result from earlier input.
        binding.etResult.setText(null);
        // Resets all six band rows to the default background. Rows are looked up in the activity,
        // and an id not found there is skipped.
        if(getActivity() != null)
            for(Pair<Range, Integer> itemRow: Range.rangesRows)
            {
                View rowView;
                if(itemRow.second != null && (rowView = getActivity().findViewById(itemRow.second)) != null)
                    rowView.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
            }

        // Every formula needs creatinine. A value still being typed with a trailing point, such as
        // 1., is skipped as well, and the result stays empty.
        if(StringUtils.isBlank(creatinineS) || creatinineS.endsWith("."))
            return;

        try
        {
            // Text that BigDecimal cannot parse, such as a lone minus sign, throws
            // NumberFormatException here; it is caught and logged below.
            BigDecimal creatinine = new BigDecimal(creatinineS);
            // Each case checks only the fields its formula uses, so a blank weight does not hold
            // back MDRD. Each then calls the matching overload, since the other overloads would
            // return zero.
            switch(method)
            {
                case MDRD:
                    if(StringUtils.isBlank(ageS))
                        return;
                    result = method.calc(new BigDecimal(ageS), new BigDecimal(creatinineS), gender, humanRace);
                    binding.etResult.setText(nf.format(result));
                    break;
                case MDRD_FULL:
                    if(StringUtils.isBlank(ageS) || StringUtils.isBlank(nitrogenS) || StringUtils.isBlank(albuminS))
                        return;
                    result = method.calc(new BigDecimal(ageS), creatinine, gender, humanRace, new BigDecimal(nitrogenS), new BigDecimal(albuminS));
                    binding.etResult.setText(nf.format(result));
                    break;
                case SZWARTZ:
                    if(StringUtils.isBlank(heightS))
                        return;
                    // Example: height 100 and creatinine 0.5 give 0.55 × 100 = 55.00, which
                    // divided by 0.5 becomes 110.0000.
                    result = method.calc(new BigDecimal(heightS), creatinine);
                    binding.etResult.setText(nf.format(result));
                    break;
                case COCKKCROFT_GAULT:
                    if(StringUtils.isBlank(ageS) || StringUtils.isBlank(weightS))
                        return;
                    result = method.calc(new BigDecimal(ageS), new BigDecimal(weightS), creatinine, gender);
                    binding.etResult.setText(nf.format(result));
                    break;
            }

            // Guards against a method that no case handles; without it, doubleValue below would be
            // called on null.
            if(result == null)
                return;

            // Colours the one row whose band holds the result. From is inclusive and to exclusive,
            // so 60 lands in the 60–90 row, not the 45–60 row. That row turns green when the
            // result is also within normalRange and red otherwise, and the other rows go back to
            // the default background. Example: 110.0000 paints et0 green, and 52 paints et2 red.
            for(Pair<Range, Integer> itemRow: Range.rangesRows)
            {
                double resultDouble = result.doubleValue();
                View view;
                if(itemRow.second == null || getActivity() == null || (view = getActivity().findViewById(itemRow.second)) == null)
                    continue;
                if(itemRow.first.from <= resultDouble && itemRow.first.to > resultDouble)
                {
                    if(normalRange.from <= resultDouble && normalRange.to > resultDouble)
                        view.setBackgroundResource(R.drawable.rect_text_edit_green);
                    else
                        view.setBackgroundResource(R.drawable.rect_text_edit_red);
                }
                else
                    view.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
            }
        }
        catch(NumberFormatException | ArithmeticException e)
        {
            // Parse and arithmetic failures end here. Example: a creatinine of 0 makes SZWARTZ
            // divide by zero (ArithmeticException), and makes MDRD's Math.pow return Infinity,
            // which BigDecimal.valueOf rejects with NumberFormatException. The result and rows
            // were already reset, so they stay empty.
            Log.w("WTF", e.getMessage(), e);
        }
    }

    /**
     * Selectable formulas. Each constant overrides only the calc overload that fits its inputs and
     * reports its visible sections through getMethodData. The base overloads return zero, so
     * calling a constant through another overload yields zero rather than an error.
     */
    public enum CalcMethod implements TextViewListAdapter.ToStringContext
    {
        MDRD
                {
                    @Override
                    public String toString(Context context)
                    {
                        return context.getString(R.string.mdrdFormula);
                    }

                    @Override
                    BigDecimal calc(BigDecimal age, BigDecimal creatinine, Gender gender, HumanRace humanRace)
                    {
                        // Null inputs give zero instead of a computed value; the fragment never
                        // passes null, because it parses non-blank text first.
                        if(age == null || creatinine == null)
                            return BigDecimal.ZERO;
                        else
                        {
                            BigDecimal result;
                            // Computes 186.3 × creatinine^-1.154 × age^-0.203 in double precision
                            // and wraps each factor with BigDecimal.valueOf. Example: creatinine 1
                            // makes the first factor 1, so age 40 gives about 186.3 × 0.473 ≈ 88.1
                            // before the sex and race factors.
                            result = BigDecimal.valueOf(Math.pow(creatinine.doubleValue(), -1.154));
                            result = BigDecimal.valueOf(186.3).multiply(result).multiply(BigDecimal.valueOf(Math.pow(age.doubleValue(), (-0.203))));
                            // The sex and race factors apply independently, so FEMALE with BLACK
                            // gets both, × 0.742 and × 1.212; FEMALE alone turns 88.1 into about
                            // 65.4.
                            if(gender == Gender.FEMALE)
                                result = result.multiply(BigDecimal.valueOf(0.742));
                            if(humanRace == HumanRace.BLACK)
                                result = result.multiply(BigDecimal.valueOf(1.212));

                            return result;
                        }
                    }

                    @Override
                    Data getMethodData()
                    {
                        // MDRD shows race, sex and age. Creatinine's row is not in sectionsAll, so
                        // it is never hidden.
                        return new Data(new int[]{R.id.trRace,
                                                  R.id.sSex,
                                                  R.id.trAge});
                    }
                },
        MDRD_FULL
                {
                    @Override
                    public String toString(Context context)
                    {
                        return context.getString(R.string.mdrdFormulaFull);
                    }

                    @Override
                    BigDecimal calc(BigDecimal age, BigDecimal creatinine, Gender gender, HumanRace humanRace, BigDecimal nitrogene, BigDecimal albumin)
                    {
                        // Only age and creatinine are checked for null here.
                        if(age == null || creatinine == null)
                            return BigDecimal.ZERO;
                        else
                        {
                            BigDecimal result;
                            // Same shape as MDRD with constant 170, exponents -0.999 and -0.176, factors
                            // 0.762 and 1.18, then × nitrogen^-0.17 × albumin^0.318. Nitrogen and
                            // albumin are not null-checked here; the fragment's calc passes them
                            // only after its blank checks. A zero nitrogen gives Infinity, and a
                            // zero albumin makes the result 0.
                            result = BigDecimal.valueOf(Math.pow(creatinine.doubleValue(), -0.999));
                            result = BigDecimal.valueOf(170).multiply(result).multiply(BigDecimal.valueOf(Math.pow(age.doubleValue(), (-0.176))));
                            if(gender == Gender.FEMALE)
                                result = result.multiply(BigDecimal.valueOf(0.762));
                            if(humanRace == HumanRace.BLACK)
                                result = result.multiply(BigDecimal.valueOf(1.18));

                            result = result.multiply(BigDecimal.valueOf(Math.pow(nitrogene.doubleValue(), -0.17)));
                            result = result.multiply(BigDecimal.valueOf(Math.pow(albumin.doubleValue(), 0.318)));

                            return result;
                        }
                    }

                    @Override
                    Data getMethodData()
                    {
                        // Adds the nitrogen and albumin rows to MDRD's race, sex and age.
                        return new Data(new int[]{R.id.trRace,
                                                  R.id.trNitrogen,
                                                  R.id.trAlbumin,
                                                  R.id.sSex,
                                                  R.id.trAge});
                    }
                },
        SZWARTZ
                {
                    @Override
                    public String toString(Context context)
                    {
                        return context.getString(R.string.szwartzFormula);
                    }

                    @Override
                    BigDecimal calc(BigDecimal height, BigDecimal creatinine)
                    {
                        if(height == null || creatinine == null)
                            return BigDecimal.ZERO;
                        else
                        {
                            // Dividing at scale 4 with HALF_UP keeps the quotient finite even when
                            // the decimal would not terminate. A zero creatinine throws
                            // ArithmeticException, which the fragment's calc catches.
                            BigDecimal result = BigDecimal.valueOf(0.55);
                            result = result.multiply(height);
                            result = result.divide(creatinine, 4, RoundingMode.HALF_UP);

                            return result;
                        }
                    }

                    @Override
                    Data getMethodData()
                    {
                        return new Data(new int[]{R.id.trHeight});
                    }
                },
        COCKKCROFT_GAULT
                {
                    @Override
                    public String toString(Context context)
                    {
                        return context.getString(R.string.cockroftGaultFormula);
                    }

                    @Override
                    BigDecimal calc(BigDecimal age, BigDecimal weight, BigDecimal creatinine, Gender gender)
                    {
                        if(creatinine == null || weight == null)
                            return BigDecimal.ZERO;
                        else
                        {
                            //((140・age)×weight)÷(72×creatinine)
                            BigDecimal result = BigDecimal.valueOf(140).subtract(age);
                            // Example: age 40, weight 70 and creatinine 1 give (140 − 40) × 70 =
                            // 7000. Divided by 72 at scale 4 with HALF_UP this is 97.2222, which
                            // is then multiplied by the value of gender.getEgfrRate().
                            result = result.multiply(weight);
                            result = result.divide(BigDecimal.valueOf(72).multiply(creatinine), 4, RoundingMode.HALF_UP);

                            return result.multiply(gender.getEgfrRate());
                        }
                    }

                    @Override
                    Data getMethodData()
                    {
                        // Shows age, weight and sex, but not race, which this formula does not
                        // use.
                        return new Data(new int[]{R.id.trAge, R.id.trWeight, R.id.sSex});
                    }
                },
        ;

        /**
         * Default overloads. Each constant overrides just one of these four, and the other three
         * fall back to returning zero.
         */
        BigDecimal calc(BigDecimal age, BigDecimal creatinine, Gender gender, HumanRace humanRace)
        {
            return BigDecimal.ZERO;
        }

        BigDecimal calc(BigDecimal age, BigDecimal creatinine, Gender gender, HumanRace humanRace, BigDecimal nitrogene, BigDecimal albumin)
        {
            return BigDecimal.ZERO;
        }

        BigDecimal calc(BigDecimal height, BigDecimal creatinine)
        {
            return BigDecimal.ZERO;
        }

        BigDecimal calc(BigDecimal age, BigDecimal weight, BigDecimal creatinine, Gender gender)
        {
            return BigDecimal.ZERO;
        }

        /**
         * Visibility plan for one formula: sections lists the ids to show, and sectionsAll lists
         * every id the method listener toggles. An id in sectionsAll but not in sections is
         * hidden.
         */
        static class Data
        {
            int[] sections;
            /**
             * Includes the sSex spinner itself rather than a row. Creatinine and the result have
             * no entry here, so they always stay visible.
             */
            int[] sectionsAll = new int[]{R.id.trRace,
                                          R.id.trNitrogen,
                                          R.id.trAlbumin,
                                          R.id.sSex,
                                          R.id.trAge,
                                          R.id.trHeight,
                                          R.id.trWeight}
                    ;

            Data(int[] sections)
            {
                this.sections = sections;
            }
        }

        /**
         * Called by the method spinner listener each time a formula is picked; each constant
         * builds a new Data on every call.
         */
        abstract Data getMethodData();
    }


    /**
     * A half-open band [from, to) of result values, plus the table that links each band to the row
     * view it colours.
     */
    private static class Range
    {
        /**
         * Six adjacent bands from highest to lowest, each paired with the id of its row view.
         * Together they cover every finite value with no overlap, so exactly one row is
         * highlighted for a finite result.
         */
        private static final List<Pair<Range, Integer>> rangesRows = new ArrayList<>();

        static
        {
            rangesRows.add(new Pair<>(new Range(90, Float.POSITIVE_INFINITY), R.id.et0));
            rangesRows.add(new Pair<>(new Range(60, 90), R.id.et1));
            rangesRows.add(new Pair<>(new Range(45, 60), R.id.et2));
            rangesRows.add(new Pair<>(new Range(30, 45), R.id.et3));
            rangesRows.add(new Pair<>(new Range(15, 30), R.id.et4));
            rangesRows.add(new Pair<>(new Range(Float.NEGATIVE_INFINITY, 15), R.id.et5));
        }

        /**
         * Float bounds are compared against the result's double value; the whole-number bounds
         * used here are exact in float.
         */
        float from;
        float to;

        Range(float from, float to)
        {
            this.from = from;
            this.to = to;
        }


    }
}
