/*
 * Converts a blood glucose value between mmol/L and mg/dL. onCreateView inflates this calculator's
 * layout and hands it to the base class through setupCalcContent. onViewCreated then wires both
 * unit spinners and the input field so that every edit or selection reruns calc. calc multiplies
 * the typed value by the rate from the source Unit to the target Unit and writes it, formatted
 * with the inherited nf. The listeners read binding, so onCreateView has to run before
 * onViewCreated.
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
import com.draralia.drwidget_calcmed.databinding.GlucoseCalcLayoutBinding;
import com.draralia.drwidget_calcmed.utils.TextViewListAdapter;

import java.math.BigDecimal;

import org.apache.commons.lang3.StringUtils;

public class GlucouseCalculator extends AbsCalc {

	private GlucoseCalcLayoutBinding binding;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		TrackingApplication.trackerEvent("Glucose");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		//inflating custom views layout
		binding = GlucoseCalcLayoutBinding.inflate(inflater);
		setupCalcContent(binding.getRoot()
		);

		// The fragment returns the base layout's root rather than this binding's root, so the
		// calculator view is shown only through what setupCalcContent did with it.
		return abstractBinding.getRoot();
	}



	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);

		binding.etIn.setFieldAsLast();
		binding.etIn.setDigitValueLimit(1000000L, getString(R.string.limit_is_1000000), getActivity(), false);

		// One adapter over the Unit constants serves both spinners, so calc can cast
		// getSelectedItem from either spinner back to Unit.
		final TextViewListAdapter adapter = new TextViewListAdapter(getActivity(), Unit.values());

		binding.sUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				calc();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		binding.sUnit2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				calc();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// The listeners are attached before the adapters. Selection events can therefore reach
		// calc while the input is still blank, and calc then only clears the output.
		binding.sUnit2.setAdapter(adapter);
		binding.sUnit.setAdapter(adapter);
		binding.etIn.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				calc();
			}
		});
	}

	private void changeResultUnit(int msl, TextViewListAdapter adapter) {
		if (binding.sUnit2.getSelectedItemPosition() == msl) {
			binding.sUnit2.setSelection((msl + 1) % adapter.getCount());
		}
	}

	private void calc() {
		// The output is cleared first, so blank or unparsable input leaves an empty result instead
		// of a stale one.
		binding.etOut.setText(null);
		CharSequence text = binding.etIn.getText();

		if (StringUtils.isBlank(text)) {
			return;
		}

		Unit from = (Unit) binding.sUnit.getSelectedItem();
		Unit to = (Unit) binding.sUnit2.getSelectedItem();

		try {
			// Input such as "." or "-" makes the BigDecimal constructor throw
			// NumberFormatException. The catch below only logs it, and the output stays empty.
			final BigDecimal value = new BigDecimal(text.toString());
			// For example, 5.5 mmol/L to mg/dL gives 5.5 × 18 = 99. Choosing the same unit on both
			// sides uses a rate of ONE and echoes the input.
			binding.etOut.setText(nf.format(value.multiply(from.getRate(to))));
		} catch (NumberFormatException e) {
			Log.w("WTF", e.getMessage(), e);
		}
	}

	@Override
	public CharSequence getCalcTitle() {
		return getString(R.string.calcGlucoseTitle);
	}

	@Override
	CharSequence getCalcShortcut() {
		return getString(R.string.calcGlucoseShortcut);
	}

	/**
	 * Each constant supplies its localized spinner label and getRate, the multiplier that turns a
	 * value in this unit into the unit passed as to.
	 */
	private enum Unit implements TextViewListAdapter.ToStringContext {
		MMOL_L {
			@Override
			public CharSequence toString(Context context) {
				return context.getString(R.string.mmol_l);
			}

			@Override
			public BigDecimal getRate(Unit to) {
				if (to == MG_DL) {
					return MG_PER_MMOL;
				}
				return BigDecimal.ONE;
			}
		}, MG_DL {
			@Override
			public CharSequence toString(Context context) {
				return context.getString(R.string.mg_dl);
			}

			@Override
			public BigDecimal getRate(Unit to) {
				if (to == MMOL_L) {
					return MMOL_PER_MG;
				}
				return BigDecimal.ONE;
			}
		};

		static BigDecimal MG_PER_MMOL = new BigDecimal(18);
		/**
		 * This is a double approximation of 1/18, so round trips are not exact. For example, 99
		 * mg/dL × 0.05555555555555555 = 5.49999999999999945 before nf formats it.
		 */
		static BigDecimal MMOL_PER_MG = BigDecimal.valueOf(0.05555555555555555);

		public abstract BigDecimal getRate(Unit to);
	}
}
