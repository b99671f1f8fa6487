/*
 * Multiplies the damage entry, the mass entry and a factor of four, then scales the product into
 * the unit picked in a spinner and shows it. Edits in either field and any spinner selection all
 * lead to doCalc. doCalc clears the result first and writes a new one only when both fields hold
 * numbers.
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

import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.ParklandLayoutBinding;
import com.draralia.drwidget_calcmed.utils.TextViewListAdapter;

import java.math.BigDecimal;

import org.apache.commons.lang3.StringUtils;

public class ParklandCalculator extends AbsCalc {

    private ParklandLayoutBinding binding;
    private static final BigDecimal _4 = new BigDecimal(4);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("Parkland");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
        binding = ParklandLayoutBinding.inflate(layoutInflater);
        setupCalcContent(binding.getRoot());
        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.etMass.setFieldAsLast();
        // The spinner lists the Unit constants, so getSelectedItem in doCalc can be cast straight
        // to Unit.
        binding.sUnit.setAdapter(new TextViewListAdapter(getActivity(), Unit.values()));
        binding.etDamage.setDigitValueLimit(100, getString(R.string.limit_is_100), getActivity(), false);
        binding.etMass.setDigitValueLimit(500, getString(R.string.limit_is_500), getActivity(), false);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                doCalc();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        binding.etMass.addTextChangedListener(textWatcher);
        binding.etDamage.addTextChangedListener(textWatcher);
        // Changing the unit recomputes as well, since the spinner has no text watcher of its own.
        binding.sUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                doCalc();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void doCalc() {
        final CharSequence damageStr = binding.etDamage.getText();
        final CharSequence massStr = binding.etMass.getText();
        // The old result is cleared before the checks, so blank or unparseable input leaves the
        // result empty rather than stale.
        binding.etResult.setText(null);
        if(!StringUtils.isBlank(damageStr) && !StringUtils.isBlank(massStr)){
            Unit unit = (Unit) binding.sUnit.getSelectedItem();
            try {
                BigDecimal damage = new BigDecimal(damageStr.toString());
                BigDecimal mass = new BigDecimal(massStr.toString());
                // No rounding is applied: damage 20 and mass 70 give 20 × 70 × 4 = 5600 in ML, and
                // the L rate turns that into 5.600.
                BigDecimal result = damage.multiply(mass).multiply(_4).multiply(unit.getMlRate());
                binding.etResult.setText(nf.format(result));
            } catch (NumberFormatException e) {
                // Text BigDecimal cannot parse, such as a lone minus sign, is logged and leaves
                // the result empty.
                Log.w("WTF", e.getMessage(), e);
            }
        }
    }

    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.calcParklandTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.calcParklandShortcut);
    }

    /**
     * Each constant supplies its spinner label from string resources through
     * TextViewListAdapter.ToStringContext, and the rate that converts the millilitre figure into
     * that unit.
     */
    private enum Unit implements TextViewListAdapter.ToStringContext {
        ML {
            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.ml);
            }

            @Override
            public BigDecimal getMlRate() {
                return BigDecimal.ONE;
            }
        },
        L {
            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.l);
            }

            @Override
            public BigDecimal getMlRate() {
                return _0_001;
            }
        };

        /**
         * Built with BigDecimal.valueOf, so the rate is exactly 0.001 rather than the nearest
         * binary double.
         */
        public static final BigDecimal _0_001 = BigDecimal.valueOf(0.001);

        public abstract BigDecimal getMlRate();
    }
}
