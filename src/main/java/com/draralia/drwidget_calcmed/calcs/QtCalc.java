/*
 * Computes a corrected QT interval from a QT value and an RR interval entered as text, using a
 * formula picked in a spinner. Any edit to either field or change of the formula spinner reruns
 * calc. Once a formula has been stored, any unit spinner event also reruns it. calc clears the
 * result, converts both inputs into the result spinner's unit and passes them to the chosen Method
 * constant. The method field is shared state between the listeners, and parse failures are logged
 * with the result left empty.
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
import com.draralia.drwidget_calcmed.databinding.QtCalcLayoutBinding;
import com.draralia.drwidget_calcmed.utils.TextViewListAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.commons.lang3.StringUtils;

public class QtCalc extends AbsCalc {
    private QtCalcLayoutBinding binding;
    /**
     * Last formula read from sMethod; it stays null until the formula spinner or a text edit first
     * stores it, and onUnitChange waits for it.
     */
    private Method method;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("QT");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = QtCalcLayoutBinding.inflate(inflater);
        setupCalcContent(binding.getRoot());
        // Returns the base class's root view rather than binding.getRoot(), because the calculator
        // layout has been handed to setupCalcContent.
        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.etIn2.setFieldAsLast();
        binding.etQt.setDigitValueLimit(2000, getString(R.string.limit_is_2000), getActivity(), false);
        binding.etIn2.setDigitValueLimit(5000, getString(R.string.limit_is_5000), getActivity(), false);
        // The three unit spinners are disabled so the user cannot change them, yet their listeners
        // are still attached below.
        binding.qtUnit.setEnabled(false);
        binding.in2Unit.setEnabled(false);
        binding.resultUnit.setEnabled(false);

        binding.qtUnit.setOnItemSelectedListener(new QtCalc.onUnitChange());
        binding.in2Unit.setOnItemSelectedListener(new QtCalc.onUnitChange());
        binding.resultUnit.setOnItemSelectedListener(new QtCalc.onUnitChange());

        // Spinner entries are the Method constants themselves, so getSelectedItem can be cast
        // straight back to Method.
        binding.sMethod.setAdapter(new TextViewListAdapter(getActivity(), Method.values()));
        binding.sMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                method = (QtCalc.Method) binding.sMethod.getSelectedItem();
                calc(method);
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // One watcher serves both inputs and rereads the formula on each edit, so a text edit also
        // fills method if no selection event has run yet.
        TextWatcher onInputChange = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                method = (QtCalc.Method) binding.sMethod.getSelectedItem();
                calc(method);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        };
        binding.etQt.addTextChangedListener(onInputChange);
        binding.etIn2.addTextChangedListener(onInputChange);
    }

    private void calc(Method method) {
        Editable qtText = binding.etQt.getText();
        CharSequence in2Text = binding.etIn2.getText();
        // The result is cleared first, so blank input or an unparsable number leaves it empty
        // rather than showing a stale value.
        binding.etResult.setText(null);
        if (!StringUtils.isBlank(qtText) && !StringUtils.isBlank(in2Text)) {
            try {
                int resultUnitPosition = binding.resultUnit.getSelectedItemPosition();
                // Both values are scaled into the result unit before any formula runs; new
                // BigDecimal throws NumberFormatException for text it cannot parse, which the
                // catch below handles.
                BigDecimal qt = getValueInResultUnit(qtText, resultUnitPosition, binding.qtUnit);
                BigDecimal in2 = getValueInResultUnit(in2Text, resultUnitPosition, binding.in2Unit);
                // A zero RR such as 0, 0. or 0.00 is answered with 0 directly, checked on the raw
                // text; 0.5 does not match and goes on to the formula.
                if (in2Text.toString().matches("[0][.]*[0]*")) {
                    binding.etResult.setText("0");
                } else {
                    BigDecimal resultVal = method.calcQt(qt, in2);
                    binding.etResult.setText(nf.format(resultVal));
                }
            } catch (NumberFormatException ex) {
                Log.w("WTF", ex.getMessage(), ex);
            }
        }
    }

    /**
     * Multiplies the parsed text by the factor TimeU gives for converting from this spinner's
     * position to the result position, so a factor of 1 returns the input unchanged. The double
     * factor becomes an exact binary BigDecimal, so a factor such as 0.001 brings a long decimal
     * tail into the product.
     */
    private BigDecimal getValueInResultUnit(CharSequence un, int resultUnitPosition, Spinner unit) {
        int unitPosition = unit.getSelectedItemPosition();
        BigDecimal inputVal = new BigDecimal(un.toString());
        double factor = TimeU
                .getUnit(unitPosition)
                .convertTo(resultUnitPosition);
        return new BigDecimal(factor).multiply(inputVal);
    }

    private class onUnitChange implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Unit events that arrive before any formula is stored are ignored.
            if (method != null) {
                calc(method);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }


    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.calcQtTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.calcQtShortcut);
    }

    /**
     * Each constant holds one correction formula and its display label; both formulas take QT and
     * an RR interval in milliseconds.
     */
    enum Method implements TextViewListAdapter.ToStringContext {
        BAZETT {
            @Override
            BigDecimal calcQt(BigDecimal qt, BigDecimal RRmilisec) {
                // Divides QT by the square root of RR in seconds, with RR cut to four decimals
                // first: RR 640 gives 0.6400 s and a root of 0.8, so QT 400 becomes 500.0000. An
                // RR of zero returns 0.
                if (RRmilisec.compareTo(new BigDecimal(0)) == 0) return new BigDecimal(0);
                double RRmilisecDivide1000RoundingHalfUp = RRmilisec.divide(
                        SECOND_IN_MILISECONDS,
                        4,
                        RoundingMode.HALF_UP)
                        .doubleValue();
                // Any RR under 0.05 ms, such as 0.04, rounds to 0.0000 s here and is also answered
                // with 0 instead of a division by zero.
                if (RRmilisecDivide1000RoundingHalfUp == 0) return new BigDecimal(0);
                return qt.divide(
                        BigDecimal.valueOf(
                                Math.sqrt(RRmilisecDivide1000RoundingHalfUp)
                        ),
                        4,
                        RoundingMode.HALF_UP
                );
            }

            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.bazettFormule);
            }
        },
        HODGES {
            @Override
            BigDecimal calcQt(BigDecimal qt, BigDecimal rRmilisec) {
                BigDecimal rRsec = rRmilisec.divide(
                        SECOND_IN_MILISECONDS,
                        4,
                        RoundingMode.HALF_UP);
                // Heart rate is 60 divided by RR in seconds; a zero RR falls back to dividing by
                // one, which gives a rate of 60 and no correction.
                BigDecimal hR = rRsec.doubleValue() != 0 ?
                        _60.divide(rRsec, 4, RoundingMode.HALF_UP) :
                        _60.divide(BigDecimal.ONE, 4, RoundingMode.HALF_UP);
                // Adds 1.75 per beat above 60 and subtracts 1.75 per beat below it: QT 400 with RR
                // 750 ms gives a rate of 80.0000 and 400 + 1.75 × 20 = 435.
                return qt.add(_1_75.multiply(hR.subtract(_60)));
            }

            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.hodgesFormule);
            }
        };

        abstract BigDecimal calcQt(BigDecimal qt, BigDecimal rRmilisec);

        static BigDecimal _1_75 = BigDecimal.valueOf(1.75);
        static BigDecimal _60 = new BigDecimal(60);
        static BigDecimal QT = new BigDecimal(1000);
        /**
         * Divisor that turns RR milliseconds into seconds in both formulas.
         */
        static BigDecimal SECOND_IN_MILISECONDS = new BigDecimal(1000);
    }

}
