/*
 * Computes an energy estimate from body mass, height, age and sex by one of four selectable
 * methods, and shows it in a chosen energy unit. The fragment inflates its own layout into the
 * frame built by AbsCalc. It then wires every input to executeCalc: the text fields, the sex
 * spinner, the method spinner and the unit spinner. executeCalc validates the inputs, applies the
 * selected formula in BigDecimal arithmetic, converts through calculateUnit and writes the
 * formatted value to etResult. For the WHO method, a six-row age table is also kept in step: its
 * formula texts follow the selected sex and unit, and the row matching the entered age is
 * highlighted.
 */
package com.draralia.drwidget_calcmed.calcs;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.PpmCalcLayoutBinding;
import com.draralia.drwidget_calcmed.utils.Gender;
import com.draralia.drwidget_calcmed.utils.TextViewListAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Its state is the view binding, plus the shared spinner selections that every listener reads back
 * rather than trusting its callback arguments.
 */
public class PpmCalculator extends AbsCalc {

	/**
	 * Set in onCreateView and used by every listener and helper, so none of them may run before
	 * the view exists.
	 */
	private PpmCalcLayoutBinding binding;

	@Override
	public CharSequence getCalcTitle() {
		return getString(R.string.calcPpmTitle);
	}

	@Override
	CharSequence getCalcShortcut() {
		return getString(R.string.calcPpmShortcut);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TrackingApplication.trackerEvent("Metabolism");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The superclass call must come first: it creates abstractBinding, and setupCalcContent
		// then places this calculator's layout inside that frame, which is why the frame root, not
		// binding's root, is returned.
		super.onCreateView(inflater, container, savedInstanceState);
		binding = PpmCalcLayoutBinding.inflate(inflater);
		setupCalcContent(binding.getRoot());
		return abstractBinding.getRoot();
	}

	@Override
	public void onViewCreated(final View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		binding.etAge.setFieldAsLast();

		binding.outputUnit.setOnItemSelectedListener(new onUnitChange());

		binding.etHeight.setDigitValueLimit(250L, getString(R.string.limit_is_250), getActivity(), false);

		binding.etAge.setDigitValueLimit(150L, getString(R.string.limit_is_150), getActivity(), false, 2);

		binding.etMass.setDigitValueLimit(500L, getString(R.string.limit_is_500), getActivity(), false);

		// Labels are built in Gender.values() order, so a spinner position maps straight to an
		// enum constant; with no activity the array stays all null.
		final String[] sexItems = new String[Gender.values().length];
		if (getActivity() != null) {
			for (int i = 0; i < Gender.values().length; i++) {
				final Gender g = Gender.values()[i];
				sexItems[i] = g.getText(getActivity());
			}
		}
		binding.sSex.setAdapter(new TextViewListAdapter(getActivity(), sexItems));

		// One watcher is shared by mass, height and age, so any keystroke in any of them refreshes
		// the WHO table highlight and recomputes.
		final TextWatcher calc = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// colorize display data in tables
				if (binding.sMethod.getSelectedItem() == CalcMethod.WHO && !binding.etAge.getText().toString().isEmpty()) {
					for (Pair<Range, GenderFields> ra : Range.rangesRows) {
						final Range r = ra.first;
						final GenderFields f = ra.second;

						// Age is re-parsed on each row; an unparsable value such as "." breaks out
						// of the loop and leaves every row's background unchanged. For example,
						// age 10 highlights the et2 row (10 to 18) and resets the other five.
						double ageValue;
						try {
							ageValue = Double.parseDouble(binding.etAge.getText().toString());
						} catch (NumberFormatException nfe) {
							break;
						}
						if (f != null) {
							final View row = v.findViewById(f.getRowField());
							if (row != null) {
								// Lower bound inclusive, upper bound exclusive. The ranges follow
								// the WHO bands used by the calculation.
								if (r.from <= ageValue && r.to > ageValue) {
									row.setBackgroundResource(R.drawable.rect_text_edit_green);
								} else {
									row.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
								}
							}
						}
					}
				}
				// This runs for every method, not only WHO, so the result tracks each edit.
				executeCalc((CalcMethod) binding.sMethod.getSelectedItem());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		};

		binding.etMass.addTextChangedListener(calc);
		binding.etHeight.addTextChangedListener(calc);
		binding.etAge.addTextChangedListener(calc);

		binding.sSex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Only WHO shows the formula table, so the formula texts are refreshed only for
				// that method before recomputing.
				if (binding.sMethod.getSelectedItem() == CalcMethod.WHO) {
					setFormulaForField(Gender.getGenderByText(getActivity(), binding.sSex.getSelectedItem().toString()),
							binding.outputUnit.getSelectedItemPosition());
				}
				executeCalc((CalcMethod) binding.sMethod.getSelectedItem());
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		binding.sMethod.setAdapter(new TextViewListAdapter(getActivity(), CalcMethod.values()));
		binding.sMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				final CalcMethod selected = (CalcMethod) binding.sMethod.getSelectedItem();
				// Returns the sections to show for the selected method; the loop below applies
				// them to the rows listed in sectionsAll and skips any id not found in the view.
				final CalcMethod.Data selectedMethodFields = hideUnusedFields(binding.sMethod);

				for (int f : selectedMethodFields.sectionsAll) {
					final View row = v.findViewById(f);
					if (row != null) {
						if (ArrayUtils.contains(selectedMethodFields.sections, f)) {
							row.setVisibility(View.VISIBLE);
						} else {
							row.setVisibility(View.GONE);
						}
					}
				}

				// WHO does not use height, so the field is cleared; that setText also fires the
				// shared watcher, which recomputes before the explicit executeCalc below.
				if (selected == CalcMethod.WHO) {
					setFormulaForField(Gender.getGenderByText(getActivity(), binding.sSex.getSelectedItem().toString()),
							binding.outputUnit.getSelectedItemPosition());
					binding.etHeight.setText("");
				}

				// Katch-McArdle ignores age, so both the age input and its label are hidden; every
				// other method shows them again.
				if (selected == CalcMethod.KATCHMCARDLE) {
					binding.etAge.setVisibility(View.GONE);
					binding.tvAge.setVisibility(View.GONE);
				} else {
					binding.etAge.setVisibility(View.VISIBLE);
					binding.tvAge.setVisibility(View.VISIBLE);
				}

				executeCalc(selected);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// last fix preloaded view of formulas
		setFormulaForField(Gender.getGenderByText(getActivity(), binding.sSex.getSelectedItem().toString()),
				binding.outputUnit.getSelectedItemPosition());
	}

	/**
	 * Returns the selected method's Data without changing any view; visibility is applied by the
	 * caller.
	 */
	private CalcMethod.Data hideUnusedFields(Spinner sourceSpinner) {
		CalcMethod s = (CalcMethod) sourceSpinner.getSelectedItem();
		return s.getMethodData();
	}

	/**
	 * Reads every input from the binding each time and writes only etResult, so it can be called
	 * from any listener in any order.
	 */
	private void executeCalc(CalcMethod type) {
		// Clearing first means every early return below leaves an empty result instead of a stale
		// one.
		binding.etResult.setText(null);
		if (type == null) {
			return;
		}

		// Required inputs by method: mass always; age for all but KATCHMCARDLE; height for MIFFIN,
		// HARRIS_BENEDICT and KATCHMCARDLE. WHO needs only mass and age.
		if (binding.etMass.getText().toString().isEmpty()) {
			return;
		}
		if (binding.etAge.getText().toString().isEmpty() && type != CalcMethod.KATCHMCARDLE) {
			return;
		}
		if (binding.etHeight.getText().toString().isEmpty()
				&& (type == CalcMethod.MIFFIN || type == CalcMethod.HARRIS_BENEDICT || type == CalcMethod.KATCHMCARDLE)) {
			return;
		}

		try {
			binding.etResult.setText(null);

			final Editable massText = binding.etMass.getText();
			final Editable ageText = binding.etAge.getText();

			final Gender g = Gender.getGenderByText(getActivity(), binding.sSex.getSelectedItem().toString());

			// isBlank also rejects whitespace-only text, which the isEmpty checks above let
			// through.
			if (StringUtils.isBlank(massText)) {
				return;
			}
			if (StringUtils.isBlank(ageText) && type != CalcMethod.KATCHMCARDLE) {
				return;
			}

			// Non-numeric text makes the BigDecimal constructor throw NumberFormatException; the
			// outer catch logs it and the result stays empty.
			BigDecimal mmass=new BigDecimal(massText.toString());
			BigDecimal mage, mheight;
			switch (type) {
				case MIFFIN:
					 mage = new BigDecimal(ageText.toString());
					final Editable heightText = binding.etHeight.getText();
					if (StringUtils.isBlank(heightText)) {
						return;
					}
					mheight = new BigDecimal(heightText.toString());

					try {
						// Worked case: 70 kg, 175 cm, age 30 gives 700 + 1093.75 - 150 = 1643.75,
						// plus the sex-specific constant from Gender.
						BigDecimal ppm = (_10.multiply(mmass)).add(_6_25.multiply(mheight)).subtract(_5.multiply(mage)).add(g.getPpmMiffinRate());
						ppm = calculateUnit(ppm);
						binding.etResult.setText(nf.format(ppm));
					} catch (NumberFormatException nfe) {
						Log.w("WTF", nfe.getMessage(), nfe);
					}
					break;
				case HARRIS_BENEDICT:
					 mage = new BigDecimal(ageText.toString());
					final Editable heightText2 = binding.etHeight.getText();
					if (StringUtils.isBlank(heightText2)) {
						return;
					}
					mheight = new BigDecimal(heightText2.toString());

					try {
						// Every coefficient here comes from Gender; the age term is subtracted and
						// the other terms are added.
						BigDecimal ppm = g.getPpmHarrisBenedictMainRate()
								.add(g.getPpmHarrisBenedictMassRate().multiply(mmass))
								.add(g.getPpmHarrisBenedictHeightRate().multiply(mheight))
								.subtract(g.getPpmHarrisBenedictAgeRate().multiply(mage));

						ppm = calculateUnit(ppm);
						binding.etResult.setText(nf.format(ppm));
					} catch (NumberFormatException nfe) {
						Log.w("WTF", nfe.getMessage(), nfe);
					}
					break;
				case WHO:
					// The WHO bands split at 3, 10, 18, 30 and 60 years with the upper bound
					// exclusive, matching Range.rangesRows. For any Gender other than MALE or
					// FEMALE, both coefficients stay 0 and the result is 0.
					float age = new BigDecimal(ageText.toString()).floatValue();

					float discoef = 0, intercept = 0;
					if (g == Gender.MALE) {
						if (age < 3f) {

							discoef = 59.512f;
							intercept = -30.4f;
						} else if (age < 10f) {
							discoef = 22.706f;
							intercept = 504.3f;

						} else if (age < 18f) {
							discoef = 17.686f;
							intercept = 658.2f;

						} else if (age < 30f) {
							discoef = 15.057f;
							intercept = 692.2f;

						} else if (age < 60f) {
							discoef = 11.472f;
							intercept = 873.1f;

						} else {
							discoef = 11.711f;
							intercept = 587.7f;
						}
					} else if (g == Gender.FEMALE) {
						if (age < 3f) {

							discoef = 58.317f;
							intercept = -31.1f;
						} else if (age < 10f) {
							discoef = 20.315f;
							intercept = 485.9f;

						} else if (age < 18f) {
							discoef = 13.384f;
							intercept = 692.6f;

						} else if (age < 30f) {
							discoef = 14.818f;
							intercept = 486.6f;

						} else if (age < 60f) {
							discoef = 8.126f;
							intercept = 845.6f;

						} else {
							discoef = 9.082f;
							intercept = 658.5f;
						}
					}
					// Example: male aged 25 and 70 kg falls in the under-30 band, giving about
					// 15.057 × 70 + 692.2 = 1746.19 before unit conversion.
					final BigDecimal discoef_BD = BigDecimal.valueOf(discoef);
					final BigDecimal intercept_BD = BigDecimal.valueOf(intercept);
					try {
						BigDecimal ppm = discoef_BD.multiply(mmass).add(intercept_BD);
						ppm = calculateUnit(ppm);
						binding.etResult.setText(nf.format(ppm));
					} catch (NumberFormatException nfe) {
						Log.w("WTF", nfe.getMessage(), nfe);
					}
					break;
				case KATCHMCARDLE:
					final Editable heightText3 = binding.etHeight.getText();
					if (StringUtils.isBlank(heightText3)) {
						return;
					}
					mheight = new BigDecimal(heightText3.toString());
					try {
						// Katch-McArdle works from the lean body mass estimate plus a fixed 370
						// offset. Example: male, 70 kg, 175 cm gives LBM 56.015 and 370 + 21.6 ×
						// 56.015 = 1579.924.
						BigDecimal LBM = LBM(mmass, mheight, g);
						BigDecimal ppm = _370.add(_21_6.multiply(LBM));
						ppm = calculateUnit(ppm);
						binding.etResult.setText(nf.format(ppm));
					} catch (NumberFormatException nfe) {
						Log.w("WTF", nfe.getMessage(), nfe);
					}
					break;
			}
		} catch (NumberFormatException nfe) {
			Log.w("WTF", nfe.getMessage(), nfe);
		}
	}

	/**
	 * Every non-MALE value takes the second coefficient set. Example: male, 70 kg, 175 cm gives
	 * 28.49 + 46.725 - 19.2 = 56.015.
	 */
	private BigDecimal LBM(BigDecimal mmass, BigDecimal mheight, Gender g) {
		BigDecimal LBM;
		if (g == Gender.MALE) {
			LBM = (mmass.multiply(BigDecimal.valueOf(0.407)))
					.add(mheight.multiply(BigDecimal.valueOf(0.267)).subtract(BigDecimal.valueOf(19.2)));
		} else {
			LBM = (mmass.multiply(BigDecimal.valueOf(0.252)))
					.add(mheight.multiply(BigDecimal.valueOf(0.473)).subtract(BigDecimal.valueOf(48.3)));
		}

		return LBM;
	}

	/**
	 * Unit positions 0, 1 and 2 each select a set of six formula strings for rows u0 to u5; any
	 * other position or Gender leaves the current texts as they are.
	 */
	private void setFormulaForField(Gender g, int unit) {

		if (g == Gender.MALE) {

			if (unit == 0) {
				binding.u0.setText(getString(R.string.ppmManUnder3));
				binding.u1.setText(getString(R.string.ppmMan3_10));
				binding.u2.setText(getString(R.string.ppmMan10_18));
				binding.u3.setText(getString(R.string.ppmMan18_30));
				binding.u4.setText(getString(R.string.ppmMan30_60));
				binding.u5.setText(getString(R.string.ppmManAbove60));

			} else if (unit == 1) {
				binding.u0.setText(getString(R.string.ppmkJManUnder3));
				binding.u1.setText(getString(R.string.ppmkKMan3_10));
				binding.u2.setText(getString(R.string.ppmkJMan10_18));
				binding.u3.setText(getString(R.string.ppmkJMan18_30));
				binding.u4.setText(getString(R.string.ppmkJMan30_60));
				binding.u5.setText(getString(R.string.ppmkJManAbove60));

			} else if (unit == 2) {
				binding.u0.setText(getString(R.string.ppmMJManUnder3));
				binding.u1.setText(getString(R.string.ppmMJMan3_10));
				binding.u2.setText(getString(R.string.ppmMJMan10_18));
				binding.u3.setText(getString(R.string.ppmMJMan18_30));
				binding.u4.setText(getString(R.string.ppmMJMan30_60));
				binding.u5.setText(getString(R.string.ppmMJManAbove60));
			}
		} else if (g == Gender.FEMALE) {
			if (unit == 0) {
				binding.u0.setText(getString(R.string.ppmWomanUnder3));
				binding.u1.setText(getString(R.string.ppmWoman3_10));
				binding.u2.setText(getString(R.string.ppmWoman10_18));
				binding.u3.setText(getString(R.string.ppmWoman18_30));
				binding.u4.setText(getString(R.string.ppmWoman30_60));
				binding.u5.setText(getString(R.string.ppmWomanAbove60));
			} else if (unit == 1) {
				binding.u0.setText(getString(R.string.ppmkJWomanUnder3));
				binding.u1.setText(getString(R.string.ppmkJWoman3_10));
				binding.u2.setText(getString(R.string.ppmkJWoman10_18));
				binding.u3.setText(getString(R.string.ppmkJWoman18_30));
				binding.u4.setText(getString(R.string.ppmkJWoman30_60));
				binding.u5.setText(getString(R.string.ppmkJWomanAbove60));
			}else if (unit == 2) {
				binding.u0.setText(getString(R.string.ppmMJWomanUnder3));
				binding.u1.setText(getString(R.string.ppmMJWoman3_10));
				binding.u2.setText(getString(R.string.ppmMJWoman10_18));
				binding.u3.setText(getString(R.string.ppmMJWoman18_30));
				binding.u4.setText(getString(R.string.ppmMJWoman30_60));
				binding.u5.setText(getString(R.string.ppmMJWomanAbove60));
			}
		}
	}

	/**
	 * The factor comes from unit 0's convertTo, with kcal as the fallback when getUnit returns
	 * null. It is taken for the selected spinner position, so every formula's raw result is
	 * assumed to be in that base unit.
	 */
	private BigDecimal calculateUnit(BigDecimal value) {
		int unit = binding.outputUnit.getSelectedItemPosition();
		Energy e = Energy.getUnit(0);
		if (e == null)
			e = new kcal();
		double factor = e.convertTo(unit);
		return value.multiply(new BigDecimal(factor));
	}

	/**
	 * Shared constants for the Mifflin and Katch-McArdle formulas, built once so each calculation
	 * reuses them.
	 */
	private static final BigDecimal _10 = new BigDecimal(10);
	private static final BigDecimal _6_25 = BigDecimal.valueOf(6.25);
	private static final BigDecimal _5 = new BigDecimal(5);

	private static final BigDecimal _370 = new BigDecimal(370);
	private static final BigDecimal _21_6 = BigDecimal.valueOf(21.6);

	/**
	 * The selectable methods, labelled through TextViewListAdapter. The spinner's selected item is
	 * cast straight back to this type, so that adapter must be the one fed with values().
	 */
	public enum CalcMethod implements TextViewListAdapter.ToStringContext {

		MIFFIN {
			@Override
			public String toString(Context context) {
				return context.getString(R.string.ppmMiffin);
			}

			Data getMethodData() {
				return new Data(new int[] { R.id.etHeightRow });
			}
		},
		HARRIS_BENEDICT {
			@Override
			public CharSequence toString(Context context) {
				return context.getString(R.string.ppmHarrisBenedict);
			}

			Data getMethodData() {
				return new Data(new int[] { R.id.etHeightRow });
			}
		},
		WHO {
			@Override
			public CharSequence toString(Context context) {
				return context.getString(R.string.ppmWho);
			}

			// WHO shows the age table in place of the height row; the other three methods show the
			// height row.
			Data getMethodData() {
				return new Data(new int[] { R.id.resultLayout });
			}
		},

		KATCHMCARDLE {
			@Override
			public CharSequence toString(Context context) {
				return context.getString(R.string.ppmKatchMcArdle);
			}

			Data getMethodData() {
				return new Data(new int[] { R.id.etHeightRow });
			}
		};

		abstract Data getMethodData();

		/**
		 * sectionsAll lists every row the method spinner may toggle, and sections is the subset
		 * left visible. A section id missing from sectionsAll is never touched.
		 */
		static class Data {
			int[] sectionsAll = new int[] { R.id.etHeightRow, R.id.resultLayout };
			int[] sections;

			Data(int[] methodSection) {
				this.sections = methodSection;
			}
		}
	}

	/**
	 * Pairs a table row id with its formula text id; only rowField is read, for the age highlight.
	 */
	private static class GenderFields {
		private final int rowField;

		private final int formulaField;

		GenderFields(int row, int formula) {
			this.rowField = row;
			this.formulaField = formula;
		}

		public int getRowField() {
			return rowField;
		}
	}

	/**
	 * An age band used for highlighting: from is inclusive and to is exclusive.
	 */
	private static class Range {
		float from, to;

		Range(float from, float to) {
			this.from = from;
			this.to = to;
		}

		/**
		 * Filled once when the class loads, in ascending age order. The bands are contiguous, so
		 * any age of 0 or more matches exactly one row.
		 */
		private static final List<Pair<Range, GenderFields>> rangesRows = new ArrayList<>();
		static {
			rangesRows.add(new Pair<>(new Range(0, 3f), new GenderFields(R.id.et0, R.id.u0)));
			rangesRows.add(new Pair<>(new Range(3, 10f), new GenderFields(R.id.et1, R.id.u1)));
			rangesRows.add(new Pair<>(new Range(10f, 18f), new GenderFields(R.id.et2, R.id.u2)));
			rangesRows.add(new Pair<>(new Range(18f, 30f), new GenderFields(R.id.et3, R.id.u3)));
			rangesRows.add(new Pair<>(new Range(30f, 60f), new GenderFields(R.id.et4, R.id.u4)));
			// The open upper bound makes every age of 60 or more land in the last row.
			rangesRows.add(new Pair<>(new Range(60f, Float.POSITIVE_INFINITY), new GenderFields(R.id.et5, R.id.u5)));
		}

	}

	/**
	 * A unit change alters both the formula texts and the conversion factor, so both are refreshed
	 * before recomputing.
	 */
	private class onUnitChange implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			setFormulaForField(Gender.getGenderByText(getActivity(), binding.sSex.getSelectedItem().toString()),
					binding.outputUnit.getSelectedItemPosition());
			executeCalc((CalcMethod) binding.sMethod.getSelectedItem());
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}
}
