/*
 * Computes mean arterial pressure two ways as the user types: one result from diastolic and
 * systolic pressure, another from diastolic and pulse pressure. onViewCreated caps the three input
 * fields and attaches two text watchers. On every change each watcher re-reads its own pair of
 * fields, clears its output, and writes a result only when both inputs are present and parse. Both
 * results are divided by three at scale 4 and formatted with the shared AbsCalc formatter.
 */
package com.draralia.drwidget_calcmed.calcs;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.MapCalcLayoutBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.commons.lang3.StringUtils;

/**
 * Mean Arterial Pressure
 */
public class MapCalculator extends AbsCalc {
	private MapCalcLayoutBinding binding;

	/**
	 * Constants for the weighted average; BigDecimal keeps the arithmetic exact until the final
	 * division.
	 */
	private final static BigDecimal TWO = new BigDecimal(2);
	private final static BigDecimal THREE = new BigDecimal(3);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TrackingApplication.trackerEvent("MAP");
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		binding = MapCalcLayoutBinding.inflate(inflater);
		setupCalcContent(binding.getRoot());
		// The returned view is the base class's abstractBinding root; the calculator layout was
		// passed to setupCalcContent just before.
		return abstractBinding.getRoot();
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		binding.etPp.setFieldAsLast();
		binding.etDp.setDigitValueLimit(1000, getString(R.string.limit_is_1000), getActivity(), false);
		binding.etSp.setDigitValueLimit(1000, getString(R.string.limit_is_1000), getActivity(), false);
		binding.etPp.setDigitValueLimit(1000, getString(R.string.limit_is_1000), getActivity(), false);
		TextWatcher map1Watcher = new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				final String dp = binding.etDp.getText() != null ? binding.etDp.getText().toString() : "";
				final String sp = binding.etSp.getText() != null ? binding.etSp.getText().toString() : "";
				try {
					// Clearing first means a blank or unparseable field leaves the result empty
					// instead of showing a stale value.
					binding.etMap1.setText(null);
					if (StringUtils.isBlank(dp) || StringUtils.isBlank(sp))
						return;
					final BigDecimal dpValue = new BigDecimal(dp);
					final BigDecimal spValue = new BigDecimal(sp);
					// (2·DP + SP) / 3, e.g. DP 80, SP 120: 160 + 120 = 280, / 3 = 93.3333; the
					// scale and rounding mode keep divide from throwing on a non-terminating
					// quotient.
					final BigDecimal mapValueUnit = TWO.multiply(dpValue).add(spValue).divide(THREE, 4, RoundingMode.HALF_UP);
					binding.etMap1.setText(AbsCalc.nf.format(mapValueUnit));
				} catch (NumberFormatException e) {
					Log.w("WTF", e.getMessage(), e);
				}
			}

			public void afterTextChanged(Editable s) {
			}
		};

		TextWatcher map2Watcher = new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				final String dp = binding.etDp.getText() != null ? binding.etDp.getText().toString() : "";
				final String pp = binding.etPp.getText() != null ? binding.etPp.getText().toString() : "";
				try {
					binding.etMap2.setText(null);
					// Pulse pressure is checked with isEmpty, so whitespace-only text reaches new
					// BigDecimal and ends in the NumberFormatException handler.
					if (StringUtils.isBlank(dp) || StringUtils.isEmpty(pp))
						return;
					final BigDecimal dpValue = new BigDecimal(dp);
					final BigDecimal ppValue = new BigDecimal(pp);
					// DP + PP / 3, e.g. DP 80, PP 40: 40 / 3 = 13.3333, plus 80 gives 93.3333.
					final BigDecimal mapValue = dpValue.add(ppValue.divide(THREE, 4, RoundingMode.HALF_UP));
					binding.etMap2.setText(AbsCalc.nf.format(mapValue));
				} catch (NumberFormatException e) {
					Log.w("WTF", e.getMessage(), e);
				}
			}

			public void afterTextChanged(Editable s) {
			}
		};

		// etDp feeds both watchers, so editing it refreshes both results.
		binding.etDp.addTextChangedListener(map1Watcher);
		binding.etSp.addTextChangedListener(map1Watcher);
		binding.etDp.addTextChangedListener(map2Watcher);
		binding.etPp.addTextChangedListener(map2Watcher);
	}

	@Override
	public CharSequence getCalcTitle() {
		return getString(R.string.calcMapTitle);
	}

	@Override
	CharSequence getCalcShortcut() {
		return getString(R.string.calcMapShortcut);
	}
}
