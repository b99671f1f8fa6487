/*
 * Computes testosterone results from total testosterone, SHBG and albumin as the user types. Each
 * edit of the three fields and each change of the three unit spinners runs executeCalc. It clears
 * all outputs, converts total testosterone to nmol/L for the FAI result and, when albumin is
 * present, converts it to ng/dL and solves a quadratic for the free fraction, from which the free
 * and bioavailable values and percentages follow. The nested Unit enum supplies every conversion
 * factor, and the binding created in onCreateView is the state all later methods read.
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
import android.widget.Toast;

import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.TestosteronCalcLayoutBinding;
import com.draralia.drwidget_calcmed.utils.TextViewListAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class TestosteronCalculator extends AbsCalc {

    /**
     * Created in onCreateView, so onViewCreated and every listener that reads it must run after
     * that.
     */
    private TestosteronCalcLayoutBinding binding;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("FAI");
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // This layout's root goes to setupCalcContent, while the view handed back to the framework
        // is the base class's root from abstractBinding.
        binding = TestosteronCalcLayoutBinding.inflate(inflater);
        setupCalcContent(binding.getRoot());
        return super.abstractBinding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The default albumin of 43 is written before the text watchers are attached, so it fills
        // the field without running a calculation.
        binding.etAlbumin.setText("43");
        binding.etAlbumin.setFieldAsLast();

        binding.shbg.setDigitValueLimit(1000L, getString(R.string.limit_is_1000),
                getActivity(), false);
        binding.totalTestosterone.setDigitValueLimit(1000L, getString(R.string.limit_is_1000),
                getActivity(), false);
        binding.etAlbumin.setDigitValueLimit(1000L, getString(R.string.limit_is_1000),
                getActivity(), false);

        // One adapter over Unit.values() backs all three spinners, so a position means the same
        // unit in each: NG_DL, NG_ML, NMOL_DL, NMOL_ML, NMOL_L.
        TextViewListAdapter adapter = new TextViewListAdapter(getActivity(), Unit.values());
        prepareTestosteroneSpinner(adapter, binding.testosteronUnit);
        prepareTestosteroneSpinner(adapter, binding.FTUnit);
        prepareTestosteroneSpinner(adapter, binding.BATUnit);

        TextWatcher changeCallback = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                executeCalc();
            }

            public void afterTextChanged(Editable s) {
            }
        };

        binding.totalTestosterone.addTextChangedListener(changeCallback);
        binding.shbg.addTextChangedListener(changeCallback);
        binding.etAlbumin.addTextChangedListener(changeCallback);

        binding.firstTable.requestFocus();
    }

    /**
     * Any unit selection reruns the calculation; executeCalc returns early while required fields
     * are empty, so a selection before any input just leaves the outputs blank.
     */
    private void prepareTestosteroneSpinner(TextViewListAdapter adapter, Spinner spinner) {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                executeCalc();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner.setAdapter(adapter);
    }

    private void executeCalc() {

        // Outputs are cleared first so that every early return or parse failure below leaves no
        // result older than the current input.
        binding.etResultFai.setText(null);
        binding.etResultFT.setText(null);
        binding.etResultBAT.setText(null);
        binding.ftPercent.setText(null);
        binding.batPercent.setText(null);
        // Total testosterone and SHBG are required; albumin is checked later and only gates the
        // free and bioavailable results.
        if (binding.totalTestosterone.getText().toString().isEmpty() ||
                binding.shbg.getText().toString().isEmpty()) {
            return;
        }

        try {
            Editable testosteronStrValue = binding.totalTestosterone.getText();
            Editable shbgStrValue = binding.shbg.getText();

            BigDecimal totalTValue = new BigDecimal(testosteronStrValue.toString());
            BigDecimal shbgValue = new BigDecimal(shbgStrValue.toString());

            // A zero SHBG would make the BigDecimal divide below throw ArithmeticException, which
            // is not caught here, so it is rejected with a toast first; it is checked before
            // testosterone, so with both zero only this message shows.
            if (shbgValue.compareTo(BigDecimal.ZERO) == 0) {
                Toast.makeText(getActivity(), getString(R.string.shbgCannotBeZero),
                        Toast.LENGTH_SHORT).show();
                return;
            }

            // With zero testosterone CFree is 0 and cNew is 0, the root SFN comes out 0, and SFN /
            // CFree would be 0/0, giving NaN.
            if (totalTValue.compareTo(BigDecimal.ZERO) == 0) {
                Toast.makeText(getActivity(), getString(R.string.testostCannotBeZero),
                        Toast.LENGTH_SHORT).show();
                return;
            }


            // Multiplying by the selected unit's rate to NMOL_L converts to nmol/L; for example
            // 300 in NG_DL times 0.0347 is 10.41.
            BigDecimal totalTInNmolL = totalTValue.multiply(
                    ((Unit) binding.testosteronUnit.getSelectedItem()).getRate(Unit.NMOL_L)
            );

            // The quotient is rounded to four decimals with HALF_UP before scaling by 100: 10.41 /
            // 40 is 0.26025, which rounds to 0.2603 and yields 26.0300.
            BigDecimal result = new BigDecimal(100).multiply(
                    (totalTInNmolL.divide(shbgValue, 4, RoundingMode.HALF_UP))
            );

            binding.etResultFai.setText(nf.format(result));


            // Without albumin only the FAI result is shown; the other four outputs stay cleared.
            if (binding.etAlbumin.getText().toString().isEmpty()) {
                return;
            }

            Editable albuminStrValue = binding.etAlbumin.getText();
            BigDecimal albuminValue = new BigDecimal(albuminStrValue.toString());

            // This rate converts the raw total from its selected unit into ng/dL, so St below is
            // in ng/dL whatever unit was picked.
            double rate = ((Unit) binding.testosteronUnit.getSelectedItem()).getRate(Unit.NG_DL)
                    .doubleValue();

            double St = totalTValue.doubleValue() * rate; //in ng/dl
            double CFree = (St / 2.8) * 0.0000000001;
            double SHBG = (shbgValue.doubleValue() / 10) * 0.00000001;
            double K1 = 36000;
            // With the default albumin 43, k is 4.3 × 36000 × 0.000145 + 1 = 23.446.
            double k = (albuminValue.doubleValue() / 10) * K1 * 0.000145 + 1;

            // aNew, bNew and cNew are the coefficients of a·x² + b·x + c = 0; since aNew is
            // positive and cNew negative, the discriminant exceeds bNew², so the root taken with
            // +sqrt is the positive one.
            double aNew = 1000000000 * k;
            double bNew = 1000000000 * SHBG - 1000000000 * CFree + k;
            double cNew = CFree * -1;

            double SFN = -bNew + Math.sqrt((bNew * bNew) - 4 * aNew * cNew);
            SFN = SFN / (2 * aNew);
            // The root is turned into a percentage of CFree, so SFN is the free fraction in
            // percent, which ftPercent displays and which scales St into the free value.
            SFN = SFN * 100;
            SFN = SFN / CFree;

            //free
            double FTInNgDl = SFN / 100 * St;

            //bioavaible
            double BATInNgDl = FTInNgDl * k;

            // NG_DL.getRate(target) converts the ng/dL results into each chosen output unit;
            // picking ng/dL falls to the default rate of 1.
            BigDecimal ftUnit = Unit.NG_DL.getRate(((Unit) binding.FTUnit.getSelectedItem()));

            BigDecimal batUnit = Unit.NG_DL.getRate(((Unit) binding.BATUnit.getSelectedItem()));

            //result
            binding.etResultFT.setText(nf.format(FTInNgDl * ftUnit.doubleValue()));
            binding.ftPercent.setText(nf.format(SFN));
            // Bioavailable is the free value times k, so the bioavailable percent equals SFN × k;
            // for SFN 2 and k 23.446 it is 46.892.
            binding.etResultBAT.setText(nf.format(BATInNgDl * batUnit.doubleValue()));
            binding.batPercent.setText(nf.format(BATInNgDl * 100 / St));

        } catch (NumberFormatException nfe) {
            // Text that BigDecimal cannot parse, such as a lone ".", ends here; if only albumin
            // fails to parse, the FAI result already set stays visible.
            Log.w("WTF", nfe.getMessage(), nfe);
        }
    }

    /**
     * Inside this class the name Unit means this enum, not the package-level Unit class; it gives
     * spinner labels through toString(Context) and conversion factors through getRate.
     */
    private enum Unit implements TextViewListAdapter.ToStringContext {
        NG_DL() {
            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.ng_dl);
            }

            // The receiver is the source unit and the argument the target: a value in this unit
            // times the returned rate is the value in second.
            @Override
            public BigDecimal getRate(Unit second) {
                switch (second) {
                    case NMOL_L:
                        return BigDecimal.valueOf(0.0347);
                    case NMOL_DL:
                        return BigDecimal.valueOf(0.00347);
                    case NMOL_ML:
                        return BigDecimal.valueOf(0.0000347);
                    case NG_ML:
                        return BigDecimal.valueOf(0.01);
                    default:
                        return BigDecimal.ONE;
                }
            }
        },
        NG_ML() {
            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.ng_ml);
            }

            @Override
            public BigDecimal getRate(Unit second) {
                switch (second) {
                    case NMOL_L:
                        return BigDecimal.valueOf(3.4672);
                    case NMOL_DL:
                        return BigDecimal.valueOf(0.000034672);
                    case NMOL_ML:
                        return BigDecimal.valueOf(0.0034672);
                    case NG_DL:
                        return new BigDecimal(100);
                    default:
                        return BigDecimal.ONE;
                }
            }
        },
        NMOL_DL() {
            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.nmol_dl);
            }

            @Override
            public BigDecimal getRate(Unit second) {
                switch (second) {
                    case NMOL_L:
                        return new BigDecimal(10);
                    case NG_DL:
                        return BigDecimal.valueOf(288.42);
                    case NG_ML:
                        return BigDecimal.valueOf(2.884);
                    case NMOL_ML:
                        return BigDecimal.valueOf(0.01);
                    default:
                        return BigDecimal.ONE;
                }
            }
        },
        NMOL_ML() {
            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.nmol_ml);
            }

            @Override
            public BigDecimal getRate(Unit second) {
                switch (second) {
                    case NMOL_DL:
                        return new BigDecimal(100);
                    case NG_ML:
                        return BigDecimal.valueOf(288.4);
                    case NMOL_L:
                        return new BigDecimal(1000);
                    case NG_DL:
                        return new BigDecimal(28842);
                    default:
                        return BigDecimal.ONE;

                }
            }
        },
        NMOL_L() {
            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.nmol_l);
            }

            @Override
            public BigDecimal getRate(Unit second) {
                switch (second) {
                    case NG_ML:
                        return BigDecimal.valueOf(0.2884);
                    case NG_DL:
                        return BigDecimal.valueOf(28.842);
                    case NMOL_DL:
                        return BigDecimal.valueOf(0.1);
                    case NMOL_ML:
                        return BigDecimal.valueOf(0.001);
                    default:
                        return BigDecimal.ONE;
                }
            }
        };

        /**
         * Each constant's switch leaves out only itself, so converting a unit to itself always
         * reaches the default and returns ONE.
         */
        public abstract BigDecimal getRate(Unit second);
    }

    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.testosteronCalcTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.testosteronCalcShortcut);
    }
}
