/*
 * Computes a MELD score from creatinine, bilirubin and INR each time any of the three fields
 * changes. One text watcher, shared by all three fields, reads them, clears the result, and
 * returns if any field is blank. Parsed values below 1 are raised to 1, the logarithmic formula is
 * evaluated, and the formatted score is shown; a score above 25 reveals the transplantation text.
 * Input that fails to parse is logged and leaves the result empty.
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
import com.draralia.drwidget_calcmed.databinding.MeldCalcLayoutBinding;

import java.math.BigDecimal;

import org.apache.commons.lang3.StringUtils;

public class MeldCalculator extends AbsCalc {
	private MeldCalcLayoutBinding binding;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TrackingApplication.trackerEvent("MELD");
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		binding = MeldCalcLayoutBinding.inflate(inflater);
		setupCalcContent(binding.getRoot());
		return abstractBinding.getRoot();
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		binding.inr.setFieldAsLast();

		binding.creatinine.setDigitValueLimit(1000, getString(R.string.limit_is_1000), getActivity(), false);
		binding.bilirubin.setDigitValueLimit(1000, getString(R.string.limit_is_1000), getActivity(), false);
		binding.inr.setDigitValueLimit(1000, getString(R.string.limit_is_1000), getActivity(), false);
		TextWatcher map1Watcher = new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				// Floor for all three inputs; values under 1, including zero and negatives, are
				// raised to it, so every Math.log below gets an argument of at least 1 and yields
				// a non-negative term.
				final BigDecimal oneEntier = new BigDecimal(1);
				final String crea = binding.creatinine.getText() != null ? binding.creatinine.getText().toString() : "";
				final String bili = binding.bilirubin.getText() != null ? binding.bilirubin.getText().toString() : "";
				final String inr = binding.inr.getText() != null ? binding.inr.getText().toString() : "";
				// Cleared before the blank check so partial input shows no score;
				// transplantationText visibility is left as it was in that case.
				binding.meld.setText(null);
				if (StringUtils.isBlank(crea) || StringUtils.isBlank(bili) || StringUtils.isBlank(inr))
					return;
				try {
					BigDecimal creaBig = new BigDecimal(crea);
					final BigDecimal biliBig = new BigDecimal(bili);
					final BigDecimal inrBig = new BigDecimal(inr);

					// If a value is less than 1.0, it is converted to 1.0
					if (creaBig.compareTo(oneEntier) < 0) {
						creaBig = oneEntier;
					}
					BigDecimal biliBigFixed = biliBig;
					if (biliBig.compareTo(oneEntier) < 0) {
						biliBigFixed = oneEntier;
					}
					BigDecimal inrBigFixed = inrBig;
					if (inrBig.compareTo(oneEntier) < 0) {
						inrBigFixed = oneEntier;
					}

					// MELD score = 3.78 * ln (serum bilirubin [mg / dL]) + 11.2 * ln (INR) + 9.57 * ln (serum creatinine [mg / dL]) + 6.43
					BigDecimal meldValue = BigDecimal.valueOf(3.78).multiply(BigDecimal.valueOf(Math.log(biliBigFixed.doubleValue())))
							.add(BigDecimal.valueOf(11.2).multiply(BigDecimal.valueOf(Math.log(inrBigFixed.doubleValue()))))
							.add(BigDecimal.valueOf(9.57).multiply(BigDecimal.valueOf(Math.log(creaBig.doubleValue())))).add(BigDecimal.valueOf(6.43));
					// Example: bilirubin 1, INR 1, creatinine 2 gives 3.78·0 + 11.2·0 + 9.57·ln 2
					// (about 6.633) + 6.43, about 13.06; with all three at or below 1 the score is
					// exactly 6.43.
					binding.meld.setText(AbsCalc.nf.format(meldValue));
					// Strictly greater than 25, so a score of exactly 25 hides the text.
					if (meldValue.doubleValue() > 25)
						binding.transplantationText.setVisibility(View.VISIBLE);
					else
						binding.transplantationText.setVisibility(View.GONE);
				} catch (NumberFormatException e) {
					Log.w("WTF", e.getMessage(), e);
				}
			}

			public void afterTextChanged(Editable s) {
			}
		};

		// The same watcher instance is registered on every input, so each edit recomputes from all
		// three fields.
		binding.creatinine.addTextChangedListener(map1Watcher);
		binding.bilirubin.addTextChangedListener(map1Watcher);
		binding.inr.addTextChangedListener(map1Watcher);
	}

	@Override
	public CharSequence getCalcTitle() {
		return getString(R.string.calcMeldTitle);
	}

	@Override
	CharSequence getCalcShortcut() {
		return getString(R.string.calcMeldShortcut);
	}
}
