/*
 * Estimates hCG doubling time and the percent rise over 24 and 48 hours from two hCG readings and
 * the interval between them. calc runs on any text change in the three inputs and on any selection
 * change in the interval or doubling unit spinners. It converts the interval to hours, rejects
 * zero or equal inputs with a toast, computes through the static log2-based helpers, optionally
 * converts the doubling time to days, and prints each value with two decimals. Spinner positions
 * are read as HOURS = 0 and DAYS = 1, and any other position throws NotImplementedException.
 */
package com.draralia.drwidget_calcmed.calcs;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.HcgCalcLayoutBinding;

import java.util.Locale;

import org.apache.commons.lang3.NotImplementedException;
import org.apache.commons.lang3.StringUtils;

public class HCGCalculator extends AbsCalc {

	private static final int HOURS = 0;
	private static final int DAYS = 1;
	private static final int PRECISION = 2;
	private HcgCalcLayoutBinding binding;


	/**
	 * Locale.UK forces a dot as the decimal separator whatever the device locale is. For example,
	 * 39.5678 becomes "39.57".
	 */
	private static String setPrecision(double val) {

		return String.format(Locale.UK, "%." + PRECISION + "f", val);

	}

	/**
	 * Base-2 logarithm by change of base, so log(8) = 3.
	 */
	static double log(double x) {
		return Math.log(x) / Math.log(2.0);
	}

	// doubling time (in hours)
	private static double doublingTime(int t, double hcg1, double hcg2) {
		// Divides the interval by the number of doublings, log2(hcg2 / hcg1). For example, 100
		// rising to 400 over 48 h is a ratio of 4, which is 2 doublings, giving 24 h. A falling
		// level gives a negative value.
		return t / log(hcg2 / hcg1);
	}

	// percent increase during first 24 hours
	private static double inc1(int t, double hcg1, double hcg2) {
		// Compounds 24 hours' worth of doublings and returns the gain as a percent. With a 24 h
		// doubling time this is (2^1 − 1) × 100 = 100.
		return (Math.pow(2, 24 / doublingTime(t, hcg1, hcg2)) - 1) * 100;
	}

	// percent increase during first 48 hours
	private static double inc2(int t, double hcg1, double hcg2) {
		// The same calculation over 48 hours. With a 24 h doubling time this is (2^2 − 1) × 100 =
		// 300.
		return (Math.pow(2, 48 / doublingTime(t, hcg1, hcg2)) - 1) * 100;
	}

	@Override
	public CharSequence getCalcTitle() {
		return getString(R.string.HCGCalcTitle);
	}

	@Override
	CharSequence getCalcShortcut() {
		return getString(R.string.HCGCalcShortcut);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TrackingApplication.trackerEvent("hCG");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {

		super.onCreateView(inflater, container, savedInstanceState);
		//inflating custom views layout
		binding = HcgCalcLayoutBinding.inflate(inflater);
		setupCalcContent(
				binding.getRoot()
		);

		return abstractBinding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);


		binding.hCG1.setDigitValueLimit(1000000L, getString(R.string.limit_is_1000000), getActivity(), false);
		binding.hCG2.setDigitValueLimit(1000000L, getString(R.string.limit_is_1000000), getActivity(), false);
		binding.difference.setDigitValueLimit(1000L, getString(R.string.limit_is_1000), getActivity(), false);

		// One watcher serves all three inputs, so an edit to any of them recomputes every output.
		TextWatcher textWatcher = new TextWatcher() {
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
		};

		binding.hCG1.addTextChangedListener(textWatcher);
		binding.hCG2.addTextChangedListener(textWatcher);
		binding.difference.addTextChangedListener(textWatcher);

		AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				calc();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		};
		binding.differenceUnit.setOnItemSelectedListener(listener);
		binding.doublingUnit.setOnItemSelectedListener(listener);
	}

	private void calc() {

		CharSequence text_HCG1 = binding.hCG1.getText();
		CharSequence text_HCG2 = binding.hCG2.getText();
		CharSequence text_DiffInHoursOrDays = binding.difference.getText();

		// All outputs are cleared first, so every early return below leaves them blank.
		binding.doubling.setText(null);
		binding.increase1.setText(null);
		binding.increase2.setText(null);

		if (StringUtils.isBlank(text_HCG1) || StringUtils.isBlank(text_HCG2) || StringUtils.isBlank(text_DiffInHoursOrDays)) {
			return;
		}

		int diffHours = Integer.parseInt(text_DiffInHoursOrDays.toString());
		int timeUnit = binding.differenceUnit.getSelectedItemPosition();
		switch (timeUnit) {
			case HOURS:
				break; //uses hours per default
			case DAYS:
				//converting Days to Hours
				diffHours *= 24;
				break;
			default:
				throw new NotImplementedException("Only days and hours supported!");
		}
		double hcg1;
		double hcg2;
		try {
			hcg1 = Double.parseDouble(text_HCG1.toString());
			hcg2 = Double.parseDouble(text_HCG2.toString());
		} catch (NumberFormatException nfe) {
			return;
		}

		// A zero in any of the three inputs makes the product zero. The method shows a toast and
		// stops before the helpers take log2 of a zero or infinite ratio.
		if (diffHours * hcg1 * hcg2 == 0) {
			Toast.makeText(getActivity(), getText(R.string.negative_values_error), Toast.LENGTH_SHORT).show();
			binding.increase1.setText(null);
			binding.increase2.setText(null);
			binding.doubling.setText(null);
			return;

		}

		// Equal readings give log2(1) = 0, which would make doublingTime divide by zero, so this
		// case stops with its own toast.
		if (hcg1 == hcg2) {
			Toast.makeText(getActivity(), getString(R.string.same_values), Toast.LENGTH_SHORT).show();
			binding.increase1.setText(null);
			binding.increase2.setText(null);
			return;
		}

		// Both increases come from the doubling time in hours, computed before the days conversion
		// below. Only the displayed doubling value changes unit.
		double valDoubTime = doublingTime(diffHours, hcg1, hcg2);
		double valIncr1 = inc1(diffHours, hcg1, hcg2);
		double valIncr2 = inc2(diffHours, hcg1, hcg2);

		int doublingTimeUnit = binding.doublingUnit.getSelectedItemPosition();
		switch (doublingTimeUnit) {
			case HOURS: //uses hours per default
				break;
			case DAYS:
				//converting Hours to Days
				valDoubTime /= 24.0;
				break;
			default:
				throw new NotImplementedException("Only days and hours supported!");
		}

		binding.doubling.setText(setPrecision(valDoubTime));
		binding.increase1.setText(setPrecision(valIncr1));
		binding.increase2.setText(setPrecision(valIncr2));
	}
}
