/*
 * Estimates total body water from mass, height, sex and, for two of its formulas, age, with the
 * formula chosen in a method spinner. Each text change in the mass, age or height field and each
 * sex or method selection reruns executeCalc with the selected method. Choosing a method also
 * shows or hides the age row according to that method's CalcMethod.Data. executeCalc clears the
 * result first and leaves it blank on missing or unparsable input, or for Mellits–Cheek at an age
 * of 18 or more. Otherwise it shows the formula's value formatted with nf.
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
import android.widget.Spinner;
import android.widget.Toast;

import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.WateryCalcLayoutBinding;
import com.draralia.drwidget_calcmed.utils.Gender;
import com.draralia.drwidget_calcmed.utils.TextViewListAdapter;

import java.math.BigDecimal;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Калькулятор общего содержания воды в организме.
 *
 */
public class WateryCalculator extends AbsCalc {

	private WateryCalcLayoutBinding binding;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TrackingApplication.trackerEvent("TBW");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		binding = WateryCalcLayoutBinding.inflate(inflater);
		setupCalcContent(binding.getRoot());
		return abstractBinding.getRoot();
	}




	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Held for the method listener, which looks up the toggled sections by id under this root.
		final View rootView = view;
		binding.etHeight.setFieldAsLast();
		binding.etAge.setDigitValueLimit(150, getString(R.string.limit_is_150), getActivity(), false, 2);
		binding.etMass.setDigitValueLimit(500, getString(R.string.limit_is_500), getActivity(), false, 2);
		binding.etHeight.setDigitValueLimit(250, getString(R.string.limit_is_250), getActivity(), false, 2);

		// Labels come from Gender.getText, and executeCalc maps the selected label back with
		// Gender.getGenderByText, so both must produce the same text. Without an activity the
		// entries stay null.
		String [] sexArr = new String[Gender.values().length];
		if (getActivity()!=null) {
			for (int i = 0; i < Gender.values().length; i++) {
				sexArr[i] = Gender.values()[i].getText(getActivity());
			}
		}
		binding.sSex.setAdapter(new TextViewListAdapter(getActivity(), sexArr));
		
		
		//Далее подключаем вебвотчеры для каждого поля данных...
		TextWatcher textWatcher = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Runs on every keystroke in any of the three fields. A null selected method makes
				// executeCalc return right after clearing the result.
				WateryCalculator.this.executeCalc((CalcMethod)binding.sMethod.getSelectedItem());
			}

			@Override
			public void afterTextChanged(Editable s) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}
		};
		// The one watcher is shared, so any field edit recalculates from all current inputs.
		binding.etMass.addTextChangedListener(textWatcher);
		binding.etAge.addTextChangedListener(textWatcher);
		binding.etHeight.addTextChangedListener(textWatcher);
		//...и спиннера пола
		binding.sSex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
				WateryCalculator.this.executeCalc((CalcMethod)binding.sMethod.getSelectedItem());
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});
		
		binding.sMethod.setAdapter(new TextViewListAdapter(getActivity(), CalcMethod.values()));
		//...А также и спиннера формулы!
		binding.sMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
				CalcMethod method = ((CalcMethod)binding.sMethod.getSelectedItem());
				// hideUnusedFields changes no views; visibility is set below from the Data it
				// returns.
				CalcMethod.Data methodData = hideUnusedFields(binding.sMethod);
				// Only ids in sectionsAll are toggled: each is visible if it is in the method's
				// sections and GONE otherwise, and an id not found in the layout is skipped. For
				// example, HUME_WEYERS lists no sections, so ageRow is hidden, while WATSON and
				// MELLITS_CHEEK show it.
				for (int i : methodData.sectionsAll) {
					View section = rootView.findViewById(i);
					if(section != null){
						if (ArrayUtils.contains(methodData.sections, i)) {
							section.setVisibility(View.VISIBLE);
						}
						else {
							section.setVisibility(View.GONE);
						}
					};
				}
				// Recalculates so the result matches the newly chosen formula at once.
				WateryCalculator.this.executeCalc(method);
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});
	}

	private CalcMethod.Data hideUnusedFields(Spinner sMethod) {
		CalcMethod selectedMethod = (CalcMethod)sMethod.getSelectedItem();
		return selectedMethod.getMethodData();
	}


	/**
	 * Выполнить вычисления и выставить значения в поля полученным данным...
	 * @param calc - выбранный метод расчета
	 */
	private void executeCalc(CalcMethod calc) {
		// Cleared before any check so every early return leaves a blank result rather than one
		// from older inputs.
		binding.etResult.setText(null);
		if (calc == null) {
			return;
			
		}
		// Age is not checked here because only WATSON and MELLITS_CHEEK read it, and each of them
		// returns on its own if it is empty.
		if (binding.etMass.getText().toString().isEmpty()
			||binding.etHeight.getText().toString().isEmpty())return;
		try {
			Editable etMass = binding.etMass.getText();
			Editable etHeight = binding.etHeight.getText();
			Gender gender = Gender.getGenderByText(getActivity(), binding.sSex.getSelectedItem().toString());

			// isBlank also rejects whitespace-only text that passed the isEmpty test above.
			if (StringUtils.isBlank(etMass)||StringUtils.isBlank(etHeight)) return;
			// Text BigDecimal cannot parse throws NumberFormatException, which the outer catch
			// logs, leaving the result blank.
			BigDecimal mass = new BigDecimal(etMass.toString());
			BigDecimal height = new BigDecimal(etHeight.toString());
			BigDecimal result = BigDecimal.ZERO;

			// In each formula, a gender matched by neither MALE nor FEMALE leaves result at ZERO,
			// and that zero is then displayed.
			switch (calc) {
		
			// метод Гиума-Вейерса
			case HUME_WEYERS:
				try {
					switch (gender) {
					case MALE:
						// Example: a male of height 180 and mass 80 gives 35.06148 + 23.7428 −
						// 14.012934 = 44.791346.
						result=(BigDecimal.valueOf(0.194786).multiply(height).add(BigDecimal.valueOf(0.296785).multiply(mass))
								.subtract(BigDecimal.valueOf(14.012934)));
						break;
					case FEMALE:
						result=(BigDecimal.valueOf(0.34454).multiply(height).add(BigDecimal.valueOf(0.183809).multiply(mass))
								.subtract(BigDecimal.valueOf(35.270121)));
						break;
					}
				}catch(NumberFormatException ex){
					Log.w("WTF", ex.getMessage(),ex );
				}
				break;

			// метод Mellits-Cheek
			case MELLITS_CHEEK:
				try {
					// Mellits–Cheek needs an age and accepts only ages below 18. At 18 or more a
					// toast is shown and the result stays blank.
					if (binding.etAge.getText().toString().isEmpty())return;
					BigDecimal age = new BigDecimal(binding.etAge.getText().toString());
					// не работает для взрослых
					if (age.doubleValue()>=18d) {
						Toast.makeText(getActivity(), getString(R.string.tooOldForFormula),Toast.LENGTH_SHORT).show();
						return;
					}
					switch (gender) {
					case MALE:
						// The height threshold picks one of two coefficient sets, at 132.7 for
						// males and 110.8 for females. Example: a boy of height 120 and mass 25 is
						// below 132.7, giving −1.927 + 11.625 + 5.4 = 15.098.
						if (height.compareTo(BigDecimal.valueOf(132.7))<0)
							result=(BigDecimal.valueOf(-1.927).add(BigDecimal.valueOf(0.465).multiply(mass))
									.add(BigDecimal.valueOf(0.045).multiply(height)));
						else
							result=(BigDecimal.valueOf(-21.993).add(BigDecimal.valueOf(0.406).multiply(mass))
									.add(BigDecimal.valueOf(0.209).multiply(height)));
						break;
					case FEMALE:
						if (height.compareTo(BigDecimal.valueOf(110.8))<0)
							result=(BigDecimal.valueOf(0.076).add(BigDecimal.valueOf(0.507).multiply(mass))
									.add(BigDecimal.valueOf(0.013).multiply(height)));
						else
							result=(BigDecimal.valueOf(-10.313).add(BigDecimal.valueOf(0.252).multiply(mass))
									.add(BigDecimal.valueOf(0.154).multiply(height)));
						break;
					default:
					}
				}catch(NumberFormatException ex){
					Log.w("WTF", ex.getMessage(),ex );
					return;
				}
				break;

			// метод Watson
			case WATSON:
				try {
					// Age must be filled in for either sex, although only the male formula uses
					// it.
					if (binding.etAge.getText().toString().isEmpty()) return;
					BigDecimal age = new BigDecimal(binding.etAge.getText().toString());
					switch (gender) {
					case MALE:
						// Watson male example: age 40, height 180 and mass 80 give 2.447 − 3.8064
						// + 19.332 + 26.896 = 44.8686.
						result=(BigDecimal.valueOf(2.447).subtract(BigDecimal.valueOf(0.09516).multiply(age))
								.add(BigDecimal.valueOf(0.1074).multiply(height)).add(BigDecimal.valueOf(0.3362).multiply(mass)));
						break;
					case FEMALE:
						// Example: a female of height 165 and mass 60 gives −2.097 + 17.6385 +
						// 14.796 = 30.3375.
						result=(BigDecimal.valueOf(-2.097).
						add(BigDecimal.valueOf(0.1069).multiply(height)).add(BigDecimal.valueOf(0.2466).multiply(mass)));
						break;
					}
				}catch(NumberFormatException ex){
					Log.w("WTF", ex.getMessage(),ex );
					return;
				}
				break;
			default:
				break;
			}
			// Reached only when no branch returned early.
			binding.etResult.setText(nf.format(result));
		}catch(NumberFormatException ex){
			Log.w("WTF", ex.getMessage(),ex );
		}
	}


	/* (non-Javadoc)
	 * @see com.draralia.drwidget_calcmed.calcs.AbsCalc#getCalcTitle()
	 */
	@Override
	public CharSequence getCalcTitle() {
		return getString(R.string.calcWateryTitle);
	}


	/* (non-Javadoc)
	 * @see com.draralia.drwidget_calcmed.calcs.AbsCalc#getCalcShortcut()
	 */
	@Override
	CharSequence getCalcShortcut() {
		return getString(R.string.calcWateryShortcut);
	}
	
	


	/**
	 * Each method supplies its spinner label and, through getMethodData, the optional sections its
	 * formula reads.
	 */
	public enum CalcMethod implements TextViewListAdapter.ToStringContext {
		WATSON{
			@Override
			CalcMethod.Data getMethodData() {
				return new CalcMethod.Data(new int[]{R.id.ageRow});
			}

			@Override
			public String toString(Context context) {
				return context.getString(R.string.watsonFormula) ;
			}

		},
		HUME_WEYERS{
			@Override
			CalcMethod.Data getMethodData() {
				return new CalcMethod.Data(new int[]{});
			}

			@Override
			public CharSequence toString(Context context) {
				return context.getString(R.string.humeWeyersFormula);
			}

		},
		MELLITS_CHEEK{
			@Override
			CalcMethod.Data getMethodData() {
				return new CalcMethod.Data(new int[]{R.id.ageRow});
			}

			@Override
			public CharSequence toString(Context context) {
				return context.getString(R.string.mellitCheeks);
			}
		};
		/**
		 * Builds a new Data on each call.
		 */
		abstract CalcMethod.Data getMethodData();

		static class Data {
			/**
			 * Every id this calculator shows or hides by method; currently only ageRow.
			 */
			int[] sectionsAll = {R.id.ageRow};
			/**
			 * The subset of sectionsAll to make visible for the method. Ids outside sectionsAll
			 * are never toggled.
			 */
			int[] sections;

			Data(int[] sections){
				this.sections = sections;
			}


		}


	}

}
