/*
 * Computes a daily energy value from mass, height, age and sex using one of two selectable
 * formulas, scales it by an activity factor and shows it in the energy unit picked in a spinner.
 * Every input change calls executeCalc: text edits in the three number fields, and changes to the
 * sex, unit, activity and method spinners. executeCalc reads all widgets again, applies the
 * formula, converts the result through calculateUnit, multiplies it by the activity factor and
 * writes the formatted text. Choosing a method also shows or hides layout sections from that
 * method's Data.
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
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Spinner;

import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.CpmCalcLayoutBinding;
import com.draralia.drwidget_calcmed.utils.Gender;
import com.draralia.drwidget_calcmed.utils.TextViewListAdapter;
import com.draralia.drwidget_calcmed.utils.TextViewListAdapter.ToStringContext;

import java.math.BigDecimal;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * CPM calculator
 */
public class CpmCalculator extends AbsCalc {

	/**
	 * Set in onCreateView, so every listener and executeCalc depend on onCreateView having run
	 * first.
	 */
	private CpmCalcLayoutBinding binding;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TrackingApplication.trackerEvent("CPM");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	      Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		
		binding = CpmCalcLayoutBinding.inflate(inflater);
		// The calculator's own layout goes to setupCalcContent, while the view returned comes from
		// the base class's abstractBinding rather than from this layout's root.
		setupCalcContent(binding.getRoot());
		return abstractBinding.getRoot();
	}

	@Override
	public void onViewCreated(final View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		binding.etAge.setFieldAsLast();
		binding.outputUnit.setOnItemSelectedListener(new onUnitChange());
		// Upper limits for height, age and mass, each with its own message; the fields' text is
		// parsed by executeCalc only after these limits are set.
		binding.etHeight.setDigitValueLimit(250L, getString(R.string.limit_is_250), getActivity(), false);
		binding.etAge.setDigitValueLimit(150L, getString(R.string.limit_is_150), getActivity(), false,2);
		binding.etMass.setDigitValueLimit(500L, getString(R.string.limit_is_500), getActivity(), false);

		// activity type
		binding.activitySpinner.setAdapter(new TextViewListAdapter(getActivity(), ActivityType.values()));
		binding.activitySpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				ActivityType activityType = (ActivityType) binding.activitySpinner.getSelectedItem();
				binding.activityTypeDescr.setText(activityType.getLongDescr(getActivity()));
				executeCalc((CalcMethod) binding.sMethod.getSelectedItem());
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// Index 3 is MIDDLE (factor 1.6) in ActivityType's declared order, so reordering the enum
		// changes the default. If the listener fires while sMethod has no adapter yet, the
		// selected method is null and executeCalc returns at its null check.
		binding.activitySpinner.setSelection(3, true);

		// Labels are built in Gender.values() order, and executeCalc maps the selected label back
		// with getGenderByText, so each gender's text must differ from the others.
		String[] genderArr = new String[Gender.values().length];
		for (int i = 0; i < Gender.values().length; i++) {
			genderArr[i] = Gender.values()[i].getText(getActivity());
		}
		TextViewListAdapter sexAdp = new TextViewListAdapter(getActivity(), genderArr);
		binding.sSex.setAdapter(sexAdp);
		// One watcher is shared by the mass, height and age fields, so each keystroke in any of
		// them recalculates.
		TextWatcher textWatcher = new TextWatcher() {
			@Override
			public void afterTextChanged(android.text.Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				executeCalc((CalcMethod) binding.sMethod.getSelectedItem());
			}
		};

		binding.etMass.addTextChangedListener(textWatcher);
		binding.etHeight.addTextChangedListener(textWatcher);
		binding.etAge.addTextChangedListener(textWatcher);
		binding.sSex.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				executeCalc((CalcMethod) binding.sMethod.getSelectedItem());
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// calculation methods
		binding.sMethod.setAdapter(new TextViewListAdapter(getActivity(), CalcMethod.values()));
		// For each id in sectionsAll, the section is shown if the method's sections list it and
		// hidden otherwise; ids not found in the view are skipped. Both methods currently list the
		// same ids, so nothing is hidden.
		binding.sMethod.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				CalcMethod calcMethod = (CalcMethod) binding.sMethod.getSelectedItem();
				CalcMethod.Data data = hideUnusedFields(binding.sMethod);
				for (int viewId : data.sectionsAll) {
					View sectionView = v.findViewById(viewId);
					if (sectionView != null) {
						if (ArrayUtils.contains(data.sections, viewId)) {
							sectionView.setVisibility(View.VISIBLE);
						} else {
							sectionView.setVisibility(View.GONE);
						}
					}
				}
				executeCalc(calcMethod);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	/**
	 * Recalculates so the shown value follows the newly chosen output unit.
	 */
	private class onUnitChange implements OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			executeCalc((CalcMethod) binding.sMethod.getSelectedItem());
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	}

	/**
	 * Throws NullPointerException if the spinner has no selection, because the cast result is
	 * dereferenced.
	 */
	private CalcMethod.Data hideUnusedFields(Spinner spinner) {

		CalcMethod gfrMethod = (CalcMethod) spinner.getSelectedItem();

		return gfrMethod.getMethodData();
	}

	/**
	 * Each constant supplies its spinner label and the Data that drives section visibility.
	 */
	public enum CalcMethod implements ToStringContext {
		MIFFIN {
			@Override
			public String toString(Context ctx) {
				return ctx.getString(R.string.ppmMiffin);
			}

			@Override
			Data getMethodData() {
				return new Data(new int[] { R.id.etHeightRow, R.id.resultLayout });
			}
		},
		HARRIS_BENEDICT {
			@Override
			public CharSequence toString(Context ctx) {
				return ctx.getString(R.string.ppmHarrisBenedict);
			}

			@Override
			Data getMethodData() {
				return new Data(new int[] { R.id.etHeightRow, R.id.resultLayout });
			}
		};

		/**
		 * sectionsAll is the fixed set of sections the method listener toggles, and sections is
		 * the subset kept visible.
		 */
		static class Data {
			int[] sectionsAll = new int[] { R.id.etHeightRow, R.id.resultLayout };
			int[] sections;

			Data(int[] sections) {
				this.sections = sections;
			}
		}

		abstract Data getMethodData();

	}
	
	/**
	 * Coefficients for MIFFIN: 10×mass + 6.25×height − 5×age, plus the gender's rate.
	 */
	private static final BigDecimal TEN = BigDecimal.valueOf(10);
	private static final BigDecimal SIX_POINT_TWO_FIVE = BigDecimal.valueOf(6.25);
	private static final BigDecimal FIVE = BigDecimal.valueOf(5);

	private void executeCalc(CalcMethod calcMethod) {
		// Cleared first, so any early return or parse failure leaves the result empty rather than
		// stale.
		binding.etResult.setText(null);

		if (calcMethod == null || binding.etMass.getText().toString().isEmpty() || binding.etAge.getText().toString().isEmpty()
		      || binding.etHeight.getText().toString().isEmpty()) {
			return;
		}
		try {
			String result = null;
			binding.etResult.setText(null);
			Editable mass = binding.etMass.getText();
			Editable age = binding.etAge.getText();
			Editable height = binding.etHeight.getText();
			Gender gender = Gender.getGenderByText(getActivity(), binding.sSex.getSelectedItem().toString());
			ActivityType activityType = (ActivityType)binding.activitySpinner.getSelectedItem();
			// isBlank also rejects whitespace-only mass or age. Height is not rechecked here, so a
			// whitespace height throws NumberFormatException in the BigDecimal constructor and
			// ends in the outer catch.
			if (StringUtils.isBlank(mass) || StringUtils.isBlank(age)) {
				return;
			}
			// Input such as "1,5" is not valid BigDecimal syntax and throws NumberFormatException,
			// which leaves the result empty.
			BigDecimal massDecimal = new BigDecimal(mass.toString());
			BigDecimal ageDecimal = new BigDecimal(age.toString());
			BigDecimal heightDecimal = new BigDecimal(height.toString());
			BigDecimal ppm = null;

			switch (calcMethod) {
			case MIFFIN:
				try {				
					// Example: mass 70, height 175, age 30 gives 700 + 1093.75 − 150 = 1643.75,
					// then the gender's rate is added before unit conversion.
					ppm = calculateUnit(TEN.multiply(massDecimal)
					        .add(SIX_POINT_TWO_FIVE.multiply(heightDecimal))
					        .subtract(FIVE.multiply(ageDecimal))
					        .add(gender.getPpmMiffinRate()));
				} catch (NumberFormatException e) {
					Log.w("WTF", e.getMessage(), e);
				}
				break;
			case HARRIS_BENEDICT:
				try {				 
					// Every coefficient of this formula, including the constant term, comes from
					// the selected Gender.
					ppm = calculateUnit(gender.getPpmHarrisBenedictMainRate()
							.add(gender.getPpmHarrisBenedictMassRate().multiply(massDecimal))
							.add(gender.getPpmHarrisBenedictHeightRate().multiply(heightDecimal))
							.subtract(gender.getPpmHarrisBenedictAgeRate().multiply(ageDecimal)));
				} catch (NumberFormatException e) {
					Log.w("WTF", e.getMessage(), e);
				}
				break;
			}
			// ppm stays null only when a case's own catch ran. Because scaling is multiplication,
			// applying the activity factor after unit conversion gives the same number as applying
			// it before.
			if (ppm != null){
				ppm = ppm.multiply(activityType.getFactor());
				// nf is inherited and controls rounding and digits of the displayed value.
				result = nf.format(ppm);
				binding.etResult.setText(result);
			}
		} catch (NumberFormatException e) {
			Log.w("WTF", e.getMessage(), e);
		}
	}
	
	private BigDecimal calculateUnit(BigDecimal valueInKcal){
		// The output spinner's position is used directly as a unit index, so the order of its
		// entries must match the indices that Energy.getUnit expects.
		int selectedUnit = binding.outputUnit.getSelectedItemPosition();
		double converstionToKcal = Energy.getUnit(0).convertTo(selectedUnit);
		// new BigDecimal(double) keeps the double's exact binary value (0.1 becomes a long
		// expansion), so the displayed precision depends on nf's formatting.
		return valueInKcal.multiply(new BigDecimal(converstionToKcal));
	}

	/**
	 * Declaration order is the spinner order, and the hard-coded default selection depends on it.
	 */
	public enum ActivityType implements ToStringContext {
		NO(1.2) {
			@Override
			String getLongDescr(Context ctx) {
				return ctx.getString(R.string.noActivityDescr);
			}

			@Override
			public CharSequence toString(Context ctx) {
				return ctx.getString(R.string.noActivityTitle);
			}
		},
		ILL(1.3) {
			@Override
			String getLongDescr(Context ctx) {
				return ctx.getString(R.string.lyingActivityDescr);
			}

			@Override
			public String toString(Context ctx) {
				return ctx.getString(R.string.lyingActivityTitle);
			}
		},
		SITTING(1.4) {
			@Override
			String getLongDescr(Context ctx) {
				return ctx.getString(R.string.sittingActivityDescr);
			}

			@Override
			public CharSequence toString(Context ctx) {
				return ctx.getString(R.string.sittingActivityTitle);
			}
		},
		MIDDLE(1.6) {
			@Override
			String getLongDescr(Context ctx) {
				return ctx.getString(R.string.middleActivityDescr);
			}

			@Override
			public CharSequence toString(Context ctx) {
				return ctx.getString(R.string.middleActivityTitle);
			}
		},
		ACTIVE (1.75){
			@Override
			String getLongDescr(Context ctx) {
				return ctx.getString(R.string.activeActivityDescr);
			}

			@Override
			public CharSequence toString(Context ctx) {
				return ctx.getString(R.string.activeActivityTitle);
			}
		},
		VERY_ACTIVE (2){
			@Override
			String getLongDescr(Context ctx) {
				return ctx.getString(R.string.veryActiveActivityDescr);
			}

			@Override
			public CharSequence toString(Context ctx) {
				return ctx.getString(R.string.veryActiveActivityTitle);
			}
		},
		SUPER_ACTIVE (2.2) {
			@Override
			String getLongDescr(Context ctx) {
				return ctx.getString(R.string.superActiveActivityDescr);
			}

			@Override
			public CharSequence toString(Context ctx) {
				return ctx.getString(R.string.superActiveActivityTitle);
			}
		},
		HIPER_ACTIVE (2.4) {
			@Override
			String getLongDescr(Context ctx) {
				return ctx.getString(R.string.hiperActiveActivityDescr);
			}

			@Override
			public CharSequence toString(Context ctx) {
				return ctx.getString(R.string.hiperActiveActivityTitle);
			}

		}
		;

		abstract String getLongDescr(Context ctx);

		BigDecimal getFactor() {
			return factor;
		}
		private ActivityType(double factor){
			// BigDecimal.valueOf uses the double's shortest string form, so 1.75 stays exactly
			// 1.75, and VERY_ACTIVE's integer 2 is widened to 2.0.
			this.factor = BigDecimal.valueOf(factor);
		}
		private BigDecimal factor;
	}

	@Override
	public CharSequence getCalcTitle() {
	    return getString(R.string.calcCpmTitle);
	    
	}

	/**
	 * Package-private override that supplies the short label for this calculator.
	 */
	@Override
	CharSequence getCalcShortcut() {
	    return getString(R.string.calcCpmShortcut);
	}
}
