/*
 * Estimates body surface area from a mass in kilograms and a height in centimetres, using one of
 * thirteen formulas picked in a spinner. Edits to either field and changes of the spinner
 * selection call calculate(). calculate() reads both fields as doubles, with blank or unparseable
 * text read as 0. It maps the spinner position to a CalcMethod by id and evaluates c · height^p ·
 * mass^g with that method's constants. The result unit label is set to m² with an HTML
 * superscript.
 */
package com.draralia.drwidget_calcmed.calcs;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.weldanor.libedittextwithclear.EditTextWithClear;
import com.weldanor.utils.EditTextUtils;
import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.BodySurfaceCalculatorBinding;

public class BodySurfaceCalculator extends AbsCalc  {

    private BodySurfaceCalculatorBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("BodySurface");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        super.onCreateView(inflater, group, savedInstanceState);
        binding = BodySurfaceCalculatorBinding.inflate(inflater);
        setupCalcContent(binding.getRoot());
        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both inputs and the formula spinner feed the same calculate(), so any one of them
        // changing refreshes the result.
        binding.massInput.setFieldAsLast();
        binding.massInput.addTextChangedListener(new UnitsCalculationMaker());
        binding.massInput.setDigitValueLimit(500L, getString(R.string.limit_is_500), getActivity(), false);
        binding.heightInput.addTextChangedListener(new UnitsCalculationMaker());
        binding.heightInput.setDigitValueLimit(250L, getString(R.string.limit_is_250), getActivity(), false);
        binding.model.setOnItemSelectedListener(new onModelChange());
        setSuperscriptInResultsUnit(view);
    }

    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.calcBodySurfaceTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.calcBodySurfaceTitle);
    }

    private class UnitsCalculationMaker implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            calculate();
        }
    }

    private class onModelChange implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            calculate();
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

    /**
     * HTML markup is used so that the 2 appears as a superscript in the unit label.
     */
    private void setSuperscriptInResultsUnit(View view) {
        EditTextUtils.setTextFormHtml(binding.TextView05, "m<sup>2</sup>");
    }

    /**
     * Each constant's id equals its position in the list, and getById is looked up with the
     * spinner position. The spinner entries must therefore be in this same order.
     */
    public enum CalcMethod {
        MOSTELLER(0),
        GEHAN_AND_GEORGE_GENERAL(1),
        GEHAN_AND_GEORGE_CHILD(2),
        GEHAN_AND_GEORGE_CHILD_AND_YOUTH(3),
        GEHAN_AND_GEORGE_ADULTS(4),
        HAYCOCK(5),
        DUBOIS(6),
        BOYD(7),
        SCHINLICH_FOR_WOMEN(8),
        SCHINLICH_FOR_MEN(9),
        FUJIMOTA(10),
        TAKAHIRA(11),
        LIVINGSTONE_AND_LEE(12);

        private final int id;

        CalcMethod(int id) {
            this.id = id;
        }

        /**
         * Linear search over all constants. Any id outside 0–12 returns null.
         */
        public static CalcMethod getById(int id) {
            for (CalcMethod cm : values()) {
                if (cm.id == id)
                    return cm;
            }
            return null;
        }
    }

    /**
     * Recomputes and displays on every call, even with empty fields. Blank inputs become 0, so
     * most formulas then show 0.
     */
    private void calculate() {

        double mass = prepareDoubleValueFromField(binding.massInput);
        double height = prepareDoubleValueFromField(binding.heightInput);
        int modelId = binding.model.getSelectedItemPosition();
        double result = getConversionValue(mass, height, modelId);
        displayResult(binding.output, result);
    }

    /**
     * An empty field is read as "0". Text parseDouble rejects, including whitespace only, is
     * logged and also yields 0.
     */
    private double prepareDoubleValueFromField(EditTextWithClear field) {
        String val = field.getText().toString();
        if (val.isEmpty()) val = "0";
        double result = 0;
        try {
            result = Double.parseDouble(val);
        } catch (NumberFormatException nfe) {
            Log.w("WTF", nfe.getMessage(), nfe);
        }
        return result;
    }

    //    mas - kg
//    height - cm
    private double getConversionValue(double mass, double height, int method) {
        // These defaults apply when no method matches. p = g = 0 then makes the result exactly 1
        // for any input.
        double c = 1;
        double p = 0;
        double g = 0;
        CalcMethod m = CalcMethod.getById(method);
        if (m != null) {
            switch (m) {
                case BOYD:
                    c = 0.0332965;
                    p = 0.3;
                    // For Boyd the mass exponent itself depends on ln(mass). With mass 0 the log
                    // is −∞, g becomes +∞ and mass^g is 0, so the result is 0.
                    g = 0.6157 - Math.log(mass) * 0.00816474;
                    break;
                case DUBOIS:
                    c = 0.007184;
                    p = 0.725;
                    g = 0.425;
                    break;
                case FUJIMOTA:
                    c = 0.008883;
                    p = 0.663;
                    g = 0.444;
                    break;
                case GEHAN_AND_GEORGE_GENERAL:
                    c = 0.0235;
                    p = 0.42246;
                    g = 0.51456;
                    break;
                case GEHAN_AND_GEORGE_ADULTS:
                    c = 0.01545;
                    p = 0.54468;
                    g = 0.46336;
                    break;
                case GEHAN_AND_GEORGE_CHILD:
                    c = 0.02667;
                    p = 0.42246;
                    g = 0.51456;
                    break;
                case GEHAN_AND_GEORGE_CHILD_AND_YOUTH:
                    c = 0.0305;
                    p = 0.35129;
                    g = 0.54375;
                    break;
                case HAYCOCK:
                    c = 0.024265;
                    p = 0.3964;
                    g = 0.5378;
                    break;
                case LIVINGSTONE_AND_LEE:
                    // Livingstone and Lee ignores height (p = 0) and changes constants below a
                    // mass of 10.
                    if (mass < 10) {
                        c = 0.1037;
                        p = 0.0;
                        g = 0.6724;
                    } else {
                        c = 0.1173;
                        p = 0.0;
                        g = 0.6466;
                    }
                    break;
                case SCHINLICH_FOR_MEN:
                    c = 0.000579479;
                    p = 1.24;
                    g = 0.38;
                    break;
                case SCHINLICH_FOR_WOMEN:
                    c = 0.000975482;
                    p = 1.08;
                    g = 0.46;
                    break;
                case TAKAHIRA:
                    c = 0.007241;
                    p = 0.725;
                    g = 0.425;
                    break;
                case MOSTELLER:
                    c = 0.01666667;
                    p = 0.5;
                    g = 0.5;
                    break;
            }
        }

        // Mosteller example: height 180 and mass 80 give 0.01666667 × √180 × √80 = 0.01666667 ×
        // 120 ≈ 2.0.
        return c * Math.pow(height, p) * Math.pow(mass, g);
    }
}
