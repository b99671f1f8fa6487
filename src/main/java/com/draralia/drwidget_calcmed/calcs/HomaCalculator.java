/*
 * Computes HOMA-IR and QUICKI from insulin and glucose, and grades them by colouring result boxes.
 * The fragment inflates its layout into the AbsCalc frame. A shared text watcher on both inputs
 * and the unit spinner's listener then make every edit or unit change rerun executeCalc.
 * executeCalc resets outputs and highlights, parses both inputs and uses the Unit enum to get
 * glucose in both mmol/l and mg/dl. It then writes both indices and picks the boxes to colour.
 * Only the view binding lives between runs.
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
import android.widget.Toast;

import com.weldanor.utils.MathUtils;
import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.HomaCalcLayoutBinding;
import com.draralia.drwidget_calcmed.utils.TextViewListAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class HomaCalculator extends AbsCalc {

    private HomaCalcLayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("HOMA");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = HomaCalcLayoutBinding.inflate(inflater);
        // The calculator layout goes into the base frame via setupCalcContent, and the base
        // binding's root is what the fragment returns.
        setupCalcContent(binding.getRoot());
        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.et1.setMultiline(2);

        binding.glucose.setFieldAsLast();

        binding.glucose.setDigitValueLimit(1000, getString(R.string.limit_is_1000), getActivity(), false);
        binding.insuline.setDigitValueLimit(1000, getString(R.string.limit_is_1000), getActivity(), false);

        // Spinner items are the Unit constants, so getSelectedItem returns a Unit that executeCalc
        // compares by identity.
        TextViewListAdapter listAdapter = new TextViewListAdapter(getActivity(), Unit.values());
        binding.sUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                executeCalc();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.sUnit.setAdapter(listAdapter);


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
        // One watcher serves both fields, and an edit to either recomputes from the current text
        // of both.
        binding.insuline.addTextChangedListener(textWatcher);
        binding.glucose.addTextChangedListener(textWatcher);
        binding.firstTable.requestFocus();
    }

    /**
     * Resets both results and all eight highlight boxes to the plain drawable before anything
     * else. An empty field therefore leaves a blank screen, and only the current grading stays
     * coloured.
     */
    private void executeCalc() {
        binding.etResult.setText(null);
        binding.etResultQuicki.setText(null);
        binding.et2.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
        binding.et1.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
        binding.et0.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
        binding.ho0.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
        binding.ho1.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
        binding.ho2.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
        binding.qu0.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
        binding.qu2.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
        if (!binding.insuline.getText().toString().isEmpty() && !binding.glucose.getText().toString().isEmpty()) {
            try {
                binding.etResultQuicki.setText(null);
                binding.etResult.setText(null);
                Editable insuline = binding.insuline.getText();
                Editable glucose = binding.glucose.getText();

                BigDecimal i = new BigDecimal(insuline.toString());
                BigDecimal g = new BigDecimal(glucose.toString());
                // A zero glucose or insulin shows a toast and returns with both results left blank
                // by the reset above.
                if (g.compareTo(BigDecimal.ZERO) == 0) {
                    Toast.makeText(getActivity(), getString(R.string.glucoseCannotBeZero), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (i.compareTo(BigDecimal.ZERO) == 0) {
                    Toast.makeText(getActivity(), getString(R.string.InsulineCannotBeZero), Toast.LENGTH_SHORT).show();
                    return;
                }

                // g ends up in mmol/l, g2 in mg/dl
                BigDecimal g2;
                // getRate gives the factor into the other unit: 5 mmol/l yields g2 = 90 mg/dl,
                // while 90 mg/dl yields a g of about 5 mmol/l through the double-based 1/18
                // factor.
                if (binding.sUnit.getSelectedItem() == Unit.MMOL_L) {
                    g2 = g.multiply(Unit.MMOL_L.getRate(Unit.MG_DL));
                } else {
                    BigDecimal gMmol = g.multiply(Unit.MG_DL.getRate(Unit.MMOL_L));
                    g2 = g;
                    g = gMmol;
                }


                // HOMA-IR is insulin times mmol/l glucose over 22.5, rounded half-up to two
                // places: 10 and 5 give 50 / 22.5 = 2.22.
                BigDecimal homaR = i.multiply(g);
                homaR = homaR.divide(BigDecimal.valueOf(22.5), 2, RoundingMode.HALF_UP);
                binding.etResult.setText(nf.format(homaR));

                // QUICKI takes mg/dl glucose through double logs: 1 / (log10 10 + log10 90) = 1 /
                // 2.954, rounded to 0.34. When the logs sum to zero, as with insulin 1 and glucose
                // 1 mg/dl, the divide throws ArithmeticException after HOMA-IR is already shown.
                BigDecimal logI = BigDecimal.valueOf(Math.log10(i.doubleValue()));
                BigDecimal logG = BigDecimal.valueOf(Math.log10(g2.doubleValue()));
                BigDecimal quicki = BigDecimal.ONE.divide(logI.add(logG), 2, RoundingMode.HALF_UP);

                binding.etResultQuicki.setText(nf.format(quicki));


                // Below 2.5 is grade 0 (green ho0), above 4 is grade 2 (red ho2), and 2.5 to 4
                // inclusive is grade 1 (red ho1).
                int homaPoint;
                if (MathUtils.lowerThan(homaR, BigDecimal.valueOf(2.5))) {
                    homaPoint = 0;
                    binding.ho0.setBackgroundResource(R.drawable.rect_text_edit_green);
                } else if (MathUtils.greaterThan(homaR, new BigDecimal(4))) {
                    homaPoint = 2;
                    binding.ho2.setBackgroundResource(R.drawable.rect_text_edit_red);
                } else {
                    homaPoint = 1;
                    binding.ho1.setBackgroundResource(R.drawable.rect_text_edit_red);

                }
                int quickiPoint;
                // Only a value strictly above 0.33 is grade 0; exactly 0.33 falls to grade 2.
                if (MathUtils.greaterThan(quicki, BigDecimal.valueOf(0.33))) {
                    quickiPoint = 0;
                    binding.qu0.setBackgroundResource(R.drawable.rect_text_edit_green);
                } else {
                    quickiPoint = 2;
                    binding.qu2.setBackgroundResource(R.drawable.rect_text_edit_red);
                }

                // Both grades 0 give green et0. A QUICKI grade 2 gives et1 when HOMA is grade 0
                // and et2 otherwise. With QUICKI at grade 0, HOMA grade 2 gives et2 and grade 1
                // gives et1. The example (2.22, 0.34) lands on et0.
                if (quickiPoint <= 0 && homaPoint <= 0) {
                    binding.et0.setBackgroundResource(R.drawable.rect_text_edit_green);
                } else if (quickiPoint > 0 && homaPoint == 0) {
                    binding.et1.setBackgroundResource(R.drawable.rect_text_edit_red);
                } else if (quickiPoint > 0) {
                    binding.et2.setBackgroundResource(R.drawable.rect_text_edit_red);
                } else if (homaPoint == 2) {
                    binding.et2.setBackgroundResource(R.drawable.rect_text_edit_red);
                } else {
                    binding.et1.setBackgroundResource(R.drawable.rect_text_edit_red);
                }


            } catch (NumberFormatException | ArithmeticException ex) {
                // Failures are only logged; anything written before the exception stays on screen.
                Log.w("WTF", ex.getMessage(), ex);

            }
        }
    }


    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.homaCalcTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.homaCalcShortcut);
    }

    /**
     * Glucose units shown in the spinner. Each supplies a resource label and, via getRate, the
     * multiplier into the requested unit, which is ONE for the same unit.
     */
    private enum Unit implements TextViewListAdapter.ToStringContext {
        MMOL_L {

            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.mmol_l);
            }

            @Override
            public BigDecimal getRate(Unit output) {
                if (output == MG_DL) {
                    return _18;
                } else
                    return BigDecimal.ONE;
            }
        },
        MG_DL {
            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.mg_dl);
            }

            @Override
            public BigDecimal getRate(Unit output) {
                if (output == MMOL_L) {
                    return _1_P_18;
                } else
                    return BigDecimal.ONE;
            }
        };
        /**
         * 18 converts mmol/l to mg/dl; _1_P_18 is its reciprocal built from a double, so it only
         * approximates 1/18.
         */
        static BigDecimal _18 = new BigDecimal(18);
        static BigDecimal _1_P_18 = BigDecimal.valueOf(1 / 18.);

        public abstract BigDecimal getRate(Unit output);
    }
}
