/*
 * Computes glycemic load from a carbohydrate amount and a glycemic index. The amount is first
 * scaled by a factor taken from the selected mass unit, then multiplied by the index and divided
 * by 100. A shared TextWatcher on both fields and a listener on the unit spinner all call
 * calculateResult. calculateResult clears the result, returns when either field is blank, and
 * otherwise writes the load formatted with nf. The factor comes from Mass.getUnit for the spinner
 * position and convertTo with target index 2.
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
import android.widget.Spinner;

import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.GlycemicCalcLayoutBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.commons.lang3.StringUtils;

public class GlycemicCalculator extends AbsCalc
{
    private GlycemicCalcLayoutBinding binding;
    
    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("GL");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        binding = GlycemicCalcLayoutBinding.inflate( inflater );

        setupCalcContent( binding.getRoot() );

        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState )
    {
        super.onViewCreated(view, savedInstanceState);

        binding.glycemicIndex.setFieldAsLast();
        binding.carbohydrates.setDigitValueLimit( 1000L, getString( R.string.limit_is_1000 ), getActivity(), false );
        binding.glycemicIndex.setDigitValueLimit( 1000L, getString( R.string.limit_is_1000 ), getActivity(), false );
        // Position 2 is also the target index that calculateUnit passes to convertTo. It is
        // selected before the spinner listener is attached.
        binding.carbohydratesUnit.setSelection(2);
        
        AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                calculateResult();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };

        binding.carbohydratesUnit.setOnItemSelectedListener(spinnerListener);

        // One watcher is shared by both fields. It ignores which field changed and recomputes from
        // both.
        TextWatcher watcher = new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                calculateResult();
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }
            
            @Override
            public void afterTextChanged(Editable s)
            {
            }
        };

        binding.carbohydrates.addTextChangedListener(watcher);
        binding.glycemicIndex.addTextChangedListener(watcher);
    }
    
    private void calculateResult()
    {
        // A null Editable is treated as an empty string, so the blank check below returns early
        // instead of the code dereferencing null.
        String carbohydratesVal = binding.carbohydrates.getText() != null ? binding.carbohydrates.getText().toString() : "";
        String glycemicVal = binding.glycemicIndex.getText() != null ? binding.glycemicIndex.getText().toString() : "";

        binding.result.setText(null);
        if (StringUtils.isBlank(carbohydratesVal) || StringUtils.isBlank(glycemicVal))
        {
            return;
        }
        
        try
        {
            // Parse failures, such as "." alone, are caught below. The result was already cleared,
            // so it stays empty.
            BigDecimal carbohydrates = new BigDecimal(carbohydratesVal);
            carbohydrates = calculateUnit(binding.carbohydratesUnit, carbohydrates);
            BigDecimal glycemic = new BigDecimal(glycemicVal);

            // For example, 50 g of carbohydrate at index 60 gives 50 × 60 = 3000, and 3000 / 100 =
            // 30.0000. The division keeps four decimals, rounded HALF_UP, before nf formats the
            // value.
            BigDecimal gl = carbohydrates.multiply( glycemic ).divide( BigDecimal.valueOf( 100L ), 4, RoundingMode.HALF_UP);

            binding.result.setText( nf.format( gl ) );
        }
        catch (NumberFormatException e)
        {
            Log.w("WTF", e.getMessage(), e);
        }
    }
    
    /**
     * Reads the spinner position as a Mass index and takes that unit's convertTo(2) factor as a
     * double. It wraps the factor with BigDecimal.valueOf, which uses the double's shortest string
     * form, then multiplies it by the value. For example, a factor of 0.001 applied to 50000 gives
     * 50.
     */
    private BigDecimal calculateUnit(Spinner unit, BigDecimal value)
    {
        int pos = unit.getSelectedItemPosition();
        // The spinner's item order has to match the index order Mass.getUnit expects, because the
        // raw position is passed straight through.
        Mass mass = Mass.getUnit(pos);
        // factor converting the selected unit to grams
        double gramConst = mass.convertTo(2);
        return BigDecimal.valueOf(gramConst).multiply(value);
    }
    

    @Override
    public CharSequence getCalcTitle() {
        return getString( R.string.calcGlycemicTitle );
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.calcGlycemicShortcut);
    }

}
