/*
 * Computes an aortic valve area with one of four formulas chosen in a spinner. When height and
 * weight are also given, it divides that area by a body surface area to give an indexed value.
 * Choosing a formula shows only that formula's input rows, clears earlier results and
 * recalculates. Every input field has a text watcher that calls executeCalc, which checks the
 * fields the selected CalcMethod needs, calls its calc overload, writes the result and colours one
 * of four risk rows through setRow. The LVOT diameter and CSA fields share the lvot and csa
 * fields, and each recomputes the other when the user edits it.
 */
package com.draralia.drwidget_calcmed.calcs;

import static java.lang.Math.sqrt;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.AvaCalculatorBinding;
import com.draralia.drwidget_calcmed.utils.TextViewListAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

public class AvaCalculator extends AbsCalc {

	/**
	 * Half-open bands [from, to) for colouring the result rows: a value exactly on a boundary such
	 * as 1.1 falls in the higher band (lowRisk), and values of 1.9 or more, or below 0, colour no
	 * row.
	 */
	private static final Range lowRisk = new Range(1.1F, 1.9F);
	private static final Range middleRisk = new Range(0.9F, 1.1F);
	private static final Range middleHighRisk = new Range(0.7F, 0.9F);
	private static final Range highRisk = new Range(0.0F, 0.7F) ;

	private AvaCalculatorBinding binding;

	/**
	 * Four-digit value of pi/4, used both to turn a diameter into an area (d * d * pi/4) and to
	 * turn an area back into a diameter.
	 */
	private final BigDecimal piDivide4 = BigDecimal.valueOf(0.7854);
	/**
	 * Last parsed diameter and the area derived from it; the two watchers keep them in step, and
	 * the VTI formula reads csa from here rather than parsing the field's text.
	 */
	private BigDecimal lvot = BigDecimal.ZERO;
	private BigDecimal csa = BigDecimal.ZERO;

	@CallSuper
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TrackingApplication.trackerEvent("AVA");
	}
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		binding = AvaCalculatorBinding.inflate(inflater);
		setupCalcContent(binding.getRoot());
		// The view returned is abstractBinding's root, not binding's, after setupCalcContent has
		// been given this calculator's own layout.
		return abstractBinding.getRoot();
	}

	@CallSuper
	@Override
	public void onViewCreated(@NonNull final View v, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		final Spinner sMethod = v.findViewById(R.id.sMethod);

		binding.etWeight.setFieldAsLast();

		if (sMethod != null) {
			sMethod.setAdapter(new TextViewListAdapter(getActivity(), AvaCalculator.CalcMethod.values()));

			sMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					//Сбрасываем показания для результатов, чтобы не ввело в заблуждение, когда заполнены поля под один формула и попробовать заполнить под другой.
					binding.etResult.setText("");
					binding.etResultIndex.setText("");
					//Возвращаем при переключении формул цвета строк
					resetRow();
					AvaCalculator.CalcMethod selectedMethod = (AvaCalculator.CalcMethod) sMethod.getSelectedItem();
					AvaCalculator.CalcMethod.Data data = selectedMethod.getMethodData();
					// Rows listed in the method's sections become visible and every other row in
					// sectionsAll is hidden, so a shared row such as cardiac output stays visible
					// for each method that uses it.
					for (int anInt : data.sectionsAll) {
						View section = v.findViewById(anInt);
						if (section != null) {
							if (ArrayUtils.contains(data.sections, anInt)) {
								section.setVisibility(View.VISIBLE);
							} else {
								section.setVisibility(View.GONE);
							}
						}
					}

					binding.range0.setText(R.string.range0_ava);
					binding.range1.setText(R.string.range1_ava);
					binding.range2.setText(R.string.range2_ava);
					binding.range3.setText(R.string.range3_ava);

					// Recalculating right away lets values still present in shared fields produce
					// a result for the newly chosen formula.
					executeCalc(selectedMethod);

				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {

				}
			});
		}

		// Shared by every plain input field: any edit reruns the selected formula and then the
		// body-surface index.
		TextWatcher calcTextWatcher = new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				if (sMethod != null) {
					executeCalc((AvaCalculator.CalcMethod) sMethod.getSelectedItem());
				}


			}
		};

		// Turns a typed diameter into an area. The hasFocus check means that when csaTextWatcher
		// writes this field, the else branch just returns, so the two watchers do not keep
		// rewriting each other.
		TextWatcher lvotTextWatcher = new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				//Автоматически cчитается CSA и проставляется в etCsa
				String input = binding.lvot.getText().toString();
				// Input that starts or ends with a decimal point is left unparsed until the user
				// types more digits.
				if (!input.isEmpty() && binding.lvot.hasFocus() && !input.startsWith(".") && !input.endsWith(".") ) {
					lvot = new BigDecimal(binding.lvot.getText().toString());
				}
				else {
					if ( input.startsWith(".")) {
						// A leading "." is rewritten as "0." with the cursor moved to the end;
						// this setText fires the watcher again, which returns because the text now
						// ends with ".".
						binding.lvot.setText("0" + input);
						binding.lvot.setSelection(binding.lvot.getText().length());
					} else if (input.isEmpty()) {
						// Clearing the diameter clears the area field too; the CSA watcher then
						// sees an unfocused field and only recalculates.
						binding.etCsa.setText("");
						if (sMethod != null) {
							executeCalc((AvaCalculator.CalcMethod) sMethod.getSelectedItem());
						}
					}
					return;
				}


				// Example: a diameter of 2 gives 2 * 2 * 0.7854 = 3.1416.
				csa = lvot.multiply(lvot).multiply(piDivide4);

				// The unrounded area is compared with the field's text, and the field is written
				// only when they differ; what it receives is the area rounded to four decimals.
				if (!String.valueOf(csa).equals(binding.etCsa.getText().toString())) {
					binding.etCsa.setText(String.valueOf(csa.setScale(4, RoundingMode.HALF_UP)));
				}

				if (sMethod != null) {
					executeCalc((AvaCalculator.CalcMethod) sMethod.getSelectedItem());
				}
			}
		};

		TextWatcher csaTextWatcher = new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				//Автоматически cчитается LVOT и проставляется в lvot
				if (isNumber(binding.etCsa.getText().toString()) && binding.etCsa.hasFocus()) {
					csa = new BigDecimal(binding.etCsa.getText().toString());
				}
				else {
					// Reached when the lvot watcher filled this field or the text is not a number;
					// only the result is refreshed and csa keeps its value.
					if (sMethod != null) {
						executeCalc((AvaCalculator.CalcMethod) sMethod.getSelectedItem());
					}
					return;
				}

				// Inverse of the diameter formula: sqrt(csa / 0.7854), with the quotient rounded
				// to four decimals before the double square root. Example: 3.1416 / 0.7854 =
				// 4.0000, sqrt gives 2.0, shown as 2.0000.
				lvot = new BigDecimal(String.valueOf(sqrt(csa
						.divide(piDivide4, 4, RoundingMode.HALF_UP)
						.doubleValue())));


				if (!String.valueOf(lvot).equals(binding.lvot.getText().toString())) {
					binding.lvot.setText(String.valueOf(lvot.setScale(4, RoundingMode.HALF_UP)));
				}


				if (sMethod != null) {
					executeCalc((AvaCalculator.CalcMethod) sMethod.getSelectedItem());
				}
			}
		};

		// The diameter and area fields have their own watchers, which also recalculate; all other
		// inputs share calcTextWatcher.
		binding.lvot.addTextChangedListener(lvotTextWatcher);
		binding.etCsa.addTextChangedListener(csaTextWatcher);
		binding.etVti1.addTextChangedListener(calcTextWatcher);
		binding.etVti2.addTextChangedListener(calcTextWatcher);
		binding.etCardiacOutput.addTextChangedListener(calcTextWatcher);
		binding.etHeartRate.addTextChangedListener(calcTextWatcher);
		binding.etSystolicEjectionPeriod.addTextChangedListener(calcTextWatcher);
		binding.etMeanGradient.addTextChangedListener(calcTextWatcher);
		binding.etPTPGradient.addTextChangedListener(calcTextWatcher);
		binding.etHeight.addTextChangedListener(calcTextWatcher);
		binding.etWeight.addTextChangedListener(calcTextWatcher);
	}

	/**
	 * Each method calls the calc overload with its own number of arguments. Any other overload
	 * returns ZERO. The index below is only computed while a result is shown.
	 */
	private void executeCalc(CalcMethod calcMethod) {
		// Stays ZERO unless a method's inputs pass their checks; in that case etResult is emptied,
		// so the index step below clears the index.
		BigDecimal result = BigDecimal.ZERO;

		switch (calcMethod) {
			case VTI:
				// The second VTI is the divisor, so it must be non-zero; both diameter and area
				// must be filled, and the area used is the stored csa, not etCsa's text.
				if (isNumber(binding.etVti1.getText().toString())
						&& isNonZero(binding.etVti2.getText().toString())
						&& !binding.etCsa.getText().toString().isEmpty()
						&& !binding.lvot.getText().toString().isEmpty()) {

					result = calcMethod.calc(
							csa,
							new BigDecimal(binding.etVti1.getText().toString()),
							new BigDecimal(binding.etVti2.getText().toString())
					);

					binding.etResult.setText(result.toString());
					//Меняем цвет строки EditText
					setRow(result.doubleValue());
				} else {
					binding.etResultIndex.setText("");
					binding.etResult.setText("");
					resetRow();
				}
				break;
			case GORLIN:
				// Heart rate, ejection period and mean gradient all end up in the denominator, so
				// each must be non-zero; cardiac output only needs to be present.
				if (isNumber(binding.etCardiacOutput.getText().toString())
						&& isNonZero(binding.etHeartRate.getText().toString())
						&& isNonZero(binding.etSystolicEjectionPeriod.getText().toString())
						&& isNonZero(binding.etMeanGradient.getText().toString())) {

					result = calcMethod.calc(
							new BigDecimal(binding.etCardiacOutput.getText().toString()),
							new BigDecimal(binding.etHeartRate.getText().toString()),
							new BigDecimal(binding.etSystolicEjectionPeriod.getText().toString()),
							new BigDecimal(binding.etMeanGradient.getText().toString())
					);
					binding.etResult.setText(result.toString());
					//Меняем цвет строки EditText
					setRow(result.doubleValue());
				} else {
					binding.etResultIndex.setText("");
					binding.etResult.setText("");
					resetRow();
				}
				break;
			case HAKKI:
				// The square root of the peak-to-peak gradient is the divisor, hence the non-zero
				// check.
				if (isNumber(binding.etCardiacOutput.getText().toString())
						&& isNonZero(binding.etPTPGradient.getText().toString())) {

					result = calcMethod.calc(
							new BigDecimal(binding.etCardiacOutput.getText().toString()),
							new BigDecimal(binding.etPTPGradient.getText().toString())
					);

					binding.etResult.setText(result.toString());
					//Меняем цвет строки EditText
					setRow(result.doubleValue());
				} else {
					binding.etResultIndex.setText("");
					binding.etResult.setText("");
					resetRow();
				}
				break;

			case AGARWAL_OKPARA_BAO:
				// The mean gradient sits under a square root inside a divisor, so it must be
				// non-zero.
				if (isNumber(binding.etCardiacOutput.getText().toString())
						&& isNonZero(binding.etMeanGradient.getText().toString())) {

					result = calcMethod.calc(
							new BigDecimal(binding.etCardiacOutput.getText().toString()),
							new BigDecimal(binding.etMeanGradient.getText().toString())
					);

					binding.etResult.setText(result.toString());
					//Меняем цвет строки EditText
					setRow(result.doubleValue());
				} else {
					binding.etResultIndex.setText("");
					binding.etResult.setText("");
					resetRow();
				}
				break;
		}

		// Body surface area is sqrt(height * weight / 3600). Example: 180 and 80 give 14400 / 3600
		// = 4.0000 and sqrt 2.0, so a result of 0.7854 gives an index of 0.3927.
		if (isNumber(binding.etHeight.getText().toString()) && isNumber(binding.etWeight.getText().toString())
				&& !binding.etResult.getText().toString().isEmpty()) {
			BigDecimal bodySurfaceArea = new BigDecimal(String.valueOf(sqrt(
					new BigDecimal(binding.etHeight.getText().toString())
							.multiply(new BigDecimal(binding.etWeight.getText().toString()))
							.divide(new BigDecimal(3600), 4, RoundingMode.HALF_UP).doubleValue()
			)));
			// A zero area, from a height or weight of 0, would make the division throw, so the
			// index is cleared instead.
			if (bodySurfaceArea.signum() != 0) {
				BigDecimal resultIndex = result.divide(bodySurfaceArea, 4, RoundingMode.HALF_UP);

				binding.etResultIndex.setText(resultIndex.toString());
			} else {
				binding.etResultIndex.setText("");
			}
		} else {
			binding.etResultIndex.setText("");
		}
	}

	/**
	 * Accepts any text except an empty string or a lone decimal point, both of which new
	 * BigDecimal would reject.
	 */
	private static boolean isNumber(String text) {
		return !text.isEmpty() && !text.equals(".");
	}

	/**
	 * Used for every value that becomes a divisor, so the formulas do not divide by zero.
	 */
	private static boolean isNonZero(String text) {
		return isNumber(text) && new BigDecimal(text).signum() != 0;
	}

	/**
	 * Each constant supplies its spinner label through toString(Context), overrides the one calc
	 * overload that matches its number of inputs, and names the input rows it needs.
	 */
	public enum CalcMethod implements TextViewListAdapter.ToStringContext {
		VTI (){
			@Override
			public String toString(Context context) {
				return context.getString(R.string.continuityEquation);
			}

			@Override
			BigDecimal calc(BigDecimal area, BigDecimal velocity1, BigDecimal velocity2) {
				// Example: area 3.1416 with VTIs 20 and 80 gives 62.832 / 80 = 0.7854, which
				// setRow places in middleHighRisk.
				return area.multiply(velocity1).divide(velocity2, 4, RoundingMode.HALF_UP);
			}
			Data getMethodData() {
				return new Data(new int[]{R.id.trLvot, R.id.trCsa, R.id.trVti1, R.id.trVti2});
			}
		},
		GORLIN () {
			@Override
			public CharSequence toString(Context context) {
				return context.getString(R.string.gorlinEquation);
			}
			BigDecimal calc(
					BigDecimal cardiacOutput,
					BigDecimal heartRate,
					BigDecimal systolicEjectionPeriod,
					BigDecimal meanGradient) {
				// The square root of the gradient is taken in double and turned back into a
				// BigDecimal through its string form. The result is CO * 1000 / (HR * period *
				// 44.3 * sqrt(mean gradient)), rounded to four decimals.
				BigDecimal velocity = new BigDecimal(String.valueOf(sqrt(meanGradient.doubleValue())));
				return cardiacOutput.multiply(BigDecimal.valueOf(1000)).divide(heartRate.multiply(systolicEjectionPeriod)
						.multiply(BigDecimal.valueOf(44.3).multiply(velocity)), 4, RoundingMode.HALF_UP);
			}
			Data getMethodData() {
				return new Data(new int[]{R.id.trCardiacOutput, R.id.trHeartRate, R.id.trSystolicEjectionPeriod, R.id.trMeanGradient});
			}
		},
		HAKKI() {
			@Override
			public CharSequence toString(Context context) {
				return context.getString(R.string.hakkiEquation);
			}
			BigDecimal calc(BigDecimal cardiacOutput, BigDecimal peakToPeakGradient) {
				// Result = cardiac output / sqrt(peak-to-peak gradient). Example: 4 and 16 give 4
				// / 4.0 = 1.0000, which falls in middleRisk.
				return cardiacOutput.divide(
						new BigDecimal(String.valueOf(sqrt(peakToPeakGradient.doubleValue())))
						, 4, RoundingMode.HALF_UP);
			}
			Data getMethodData() {
				return new Data(new int[]{R.id.trCardiacOutput, R.id.trPTPGradient});
			}
		},
		AGARWAL_OKPARA_BAO() {
			@Override
			public CharSequence toString(Context context) {
				return context.getString(R.string.agarwalOkparaBao);
			}
			BigDecimal calc(BigDecimal cardiacOutput, BigDecimal meanGradient) {
				// Result = sqrt(0.83^2 + (CO * 1000 / 60) / (0.35 * sqrt(mean gradient *
				// 1333.2237))) - 0.87, with the intermediate divisions rounded to four decimals
				// and both square roots taken in double.
				return new BigDecimal(String.valueOf(sqrt(BigDecimal.valueOf(0.83)
						.pow(2)
						.add(cardiacOutput.multiply(BigDecimal.valueOf(1000))
								.divide(new BigDecimal(60), 4, RoundingMode.HALF_UP)
								.divide(BigDecimal.valueOf(0.35)
										.multiply(new BigDecimal(String.valueOf(sqrt(meanGradient
												.multiply(BigDecimal.valueOf(1333.2237))
												.doubleValue()
										)))), 4, RoundingMode.HALF_UP))
						.doubleValue()
				)))
						.subtract(BigDecimal.valueOf(0.87))
						.setScale(4, RoundingMode.HALF_UP);
			}
			Data getMethodData() {
				return new Data(new int[]{R.id.trCardiacOutput, R.id.trMeanGradient});
			}
		};

		/**
		 * Fallback overloads: a constant that does not override the overload it is called with
		 * returns ZERO instead of failing.
		 */
		BigDecimal calc(
				BigDecimal cardiacOutput,
				BigDecimal heartRate,
				BigDecimal systolicEjectionPeriod,
				BigDecimal meanGradient) {
			return BigDecimal.ZERO;
		}

		BigDecimal calc(BigDecimal area, BigDecimal velocity1, BigDecimal velocity2) {
			return BigDecimal.ZERO;
		}

		BigDecimal calc(BigDecimal cardiacOutput, BigDecimal meanGradient) {
			return BigDecimal.ZERO;
		}

		abstract Data getMethodData();

		/**
		 * Visibility plan for one method: sectionsAll lists every input row of the layout, and
		 * sections lists the subset this method shows.
		 */
		static class Data {
			int[] sectionsAll = new int[]{R.id.trLvot, R.id.trCsa, R.id.trVti1, R.id.trVti2, R.id.trCardiacOutput, R.id.trHeartRate, R.id.trSystolicEjectionPeriod, R.id.trMeanGradient, R.id.trPTPGradient};
			int[] sections;

			Data(int[] sections) {
				this.sections = sections;
			}
		}
	}

	/**
	 * Небольшой класс для хранения начала и конца диапазона значений Float
	 */
	private static class Range {
		float from;
		float to;

		Range(float from, float to) {
			this.from = from;
			this.to = to;
		}
	}

	//region Settings
	@Override
	CharSequence getCalcTitle() {
		return getString(R.string.avaCalcTitle);
	}

	@Override
	CharSequence getCalcShortcut() {
		return getString(R.string.avaCalcShortcut);
	}
	//endregion

	//region MethodsForRows
	/**
	 *  Метод для окрашивания строк результата в зависимости от значений
	 * @param doubleResult Результат работы формулы
	 */
	private void setRow(double doubleResult) {
		resetRow();
		// A blank result, or the exact text "0", leaves all rows in their normal style.
		if (binding.etResult.getText() != null
				&& StringUtils.isNotBlank(binding.etResult.getText())
				&& !binding.etResult.getText().toString().equals("0")) {
			// Bands are checked from lowRisk downwards and at most one row is coloured; a result
			// of 1.9 or more, or below 0, matches none.
			if((lowRisk.from <= doubleResult) && (lowRisk.to > doubleResult)) {
				binding.et0.setBackgroundResource(R.drawable.rect_text_edit_green);
			}
			else if((middleRisk.from <= doubleResult) && (middleRisk.to > doubleResult)) {
				binding.et1.setBackgroundResource(R.drawable.rect_text_edit_left_green);
			}
			else if((middleHighRisk.from <= doubleResult) && (middleHighRisk.to > doubleResult)) {
				binding.et2.setBackgroundResource(R.drawable.rect_text_edit_left_red);
			}
			else if((highRisk.from <= doubleResult) && (highRisk.to > doubleResult)) {
				binding.et3.setBackgroundResource(R.drawable.rect_text_edit_red);
			}
		}
		else resetRow();

	}

	/**
	 * Метод для возвращения всем строкам Result обычного Drawable в зависимости от строки
	 */
	private void resetRow() {
		// Restores the default background on all four result rows; setRow calls it first so that
		// the colour of an earlier band does not stay behind.
		binding.et0.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
		binding.et1.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
		binding.et2.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
		binding.et3.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
	}
	//endregion

}
