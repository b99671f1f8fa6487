/*
 * Corrects serum sodium for glucose, recalculating whenever either input text or any of the three
 * unit spinners changes. The text watcher and the unit listener both call calc. calc parses the
 * two fields, converts each to mmol/l according to its spinner, applies the correction, converts
 * to the output spinner's unit and writes the result with two decimals. onViewCreated fixes the
 * serum and corrected-sodium spinners at mmol/l and disables them, leaving only the glucose unit
 * selectable there.
 */
package com.draralia.drwidget_calcmed.calcs;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.NatriumCorrectionCalcLayoutBinding;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Locale;

import org.apache.commons.lang3.NotImplementedException;
import org.apache.commons.lang3.StringUtils;

public class NatriumCorrectionCalculator extends AbsCalc {
	/**
	 * Digits after the decimal point in the displayed result.
	 */
	private static final int PRECISION = 2;
	private static final int MG_DL_POS = 0;
	private static final int MMOL_L_POS = 1;
	private NatriumCorrectionCalcLayoutBinding binding;


	/**
	 * Rounds via double to PRECISION decimals; Locale.UK forces a dot separator whatever the
	 * device locale, e.g. 134 becomes "134.00".
	 */
	private static String setPrecision(BigDecimal value) {
		return String.format(Locale.UK, "%." + PRECISION + "f", value.doubleValue());
	}

	@Override
	public CharSequence getCalcTitle() {
		return getString(R.string.calcNatriumCorrectionTitle);
	}

	@Override
	CharSequence getCalcShortcut() {
		return getString(R.string.calcNatriumCorrectionShortcut);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TrackingApplication.trackerEvent("CorrectedSodium");
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		binding = NatriumCorrectionCalcLayoutBinding.inflate(inflater);
		setupCalcContent(binding.getRoot());
		return abstractBinding.getRoot();
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		binding.serumNatriumUnit.setEnabled(false);
		binding.serumNatriumUnit.setSelection(MMOL_L_POS);
		binding.glucoseUnit.setSelection(MMOL_L_POS);
		binding.natriumCorrectedUnit.setEnabled(false);
		binding.natriumCorrectedUnit.setSelection(MMOL_L_POS);

		binding.serumNatrium.setDigitValueLimit(1000, getString(R.string.limit_is_1000), getActivity(), false);
		binding.glucose.setDigitValueLimit(1000, getString(R.string.limit_is_1000), getActivity(), false);
		TextWatcher textChangeListener = new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				calc();
			}

			public void afterTextChanged(Editable s) {
			}
		};

		binding.serumNatrium.addTextChangedListener(textChangeListener);
		binding.glucose.addTextChangedListener(textChangeListener);

		// Unit changes recompute too; calc clears the result and returns early while either field
		// is blank.
		AdapterView.OnItemSelectedListener unitChangeListener = new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				calc();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		};

		binding.serumNatriumUnit.setOnItemSelectedListener(unitChangeListener);
		binding.glucoseUnit.setOnItemSelectedListener(unitChangeListener);
		binding.natriumCorrectedUnit.setOnItemSelectedListener(unitChangeListener);
	}

	private void calc() {
		final CharSequence serumNatriumS = binding.serumNatrium.getText();
		final CharSequence glucoseS = binding.glucose.getText();
		// Blank input clears the result rather than reporting an error.
		if (StringUtils.isBlank(serumNatriumS) || StringUtils.isBlank(glucoseS)) {
			binding.natriumCorrected.setText(null);
			return;
		}
		final BigDecimal serumNatriumAsIs, glucoseAsIs;
		try {
			serumNatriumAsIs = new BigDecimal(serumNatriumS.toString());
			glucoseAsIs = new BigDecimal(glucoseS.toString());
		} catch (NumberFormatException e) {
			// Unparseable input replaces the result with a message instead of clearing it.
			binding.natriumCorrected.setText("Błąd: Niepoprawna wartość!");
			return;
		}
		// The formula works on mmol/l values, so both inputs are converted first.
		BigDecimal serumNatriumBD = parseUnitsInput(serumNatriumAsIs, binding.serumNatriumUnit);
		BigDecimal glucoseBD = parseUnitsInput(glucoseAsIs, binding.glucoseUnit);
		// Na + 2·(glucose − 5.6) / 5.6; divide with only a rounding mode keeps the dividend's
		// scale. E.g. Na 130, glucose 16.8: 16.8 − 5.6 = 11.2, × 2.0 = 22.40, / 5.6 = 4.00, giving
		// 134.00; integer glucose 10 gives 8.80 / 5.6 = 1.57.
		final BigDecimal natriumCorrected = serumNatriumBD.add(
				BigDecimal.valueOf(2.0).multiply(glucoseBD.subtract(BigDecimal.valueOf(5.6))).divide(BigDecimal.valueOf(5.6), RoundingMode.HALF_UP));

		binding.natriumCorrected.setText(setPrecision(parseUnitsOutput(natriumCorrected, binding.natriumCorrectedUnit)));
	}

	// will only accept mmol/l or mg/dl
	private BigDecimal parseUnitsInput(BigDecimal injected, Spinner spinner) {
		// mmol/l input is returned unchanged; for mg/dl, e.g. 180.18 becomes 10.
		BigDecimal returnedBD = injected;
		final int unitPos = spinner.getSelectedItemPosition();
		switch (unitPos) {
			// mg/dl
			case MG_DL_POS:
				// mg/dl is converted to mmol/l by dividing by 18.018. The quotient is kept to
				// 16 significant digits.
				returnedBD = injected.divide(BigDecimal.valueOf(18.0180), MathContext.DECIMAL64);
				break;
			// mmol/l
			case MMOL_L_POS:
				break;
			// Any other position, including -1 when the spinner has no selection, throws
			// NotImplementedException out of calc and the listener that called it.
			default:
				throw new NotImplementedException("It is rational to support only mmol/l and mg/dl");
		}
		return returnedBD;
	}


	/**
	 * Inverse of parseUnitsInput: mmol/l passes through, while mg/dl is multiplied by 18.018
	 * without rounding. E.g. 134.00 becomes 2414.41200, which setPrecision later shows as 2414.41.
	 */
	private BigDecimal parseUnitsOutput(BigDecimal value, Spinner spinner) {
		BigDecimal returnedBD = value;
		final int unitPos = spinner.getSelectedItemPosition();
		switch (unitPos) {
			// mg/dl
			case MG_DL_POS:
				returnedBD = value.multiply(BigDecimal.valueOf(18.0180));
				break;
			// mmol/l
			case MMOL_L_POS:
				break;
			default:
				throw new NotImplementedException("It is rational to support only mmol/l and mg/dl");
		}
		return returnedBD;
	}

}
