/*
 * Computes the Ganzoni result from the current and target haemoglobin, each in a chosen unit, and
 * the body mass, and shows it in the result field. onCreateView inflates the binding that every
 * other method reads, so it must run before onViewCreated. onViewCreated sets input limits, fills
 * both unit spinners and attaches listeners. From then on, each keystroke in the three fields and
 * each unit selection re-runs calculateResult. calculateResult converts both haemoglobin values to
 * g/dl through the Unit rates before applying the formula.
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
import com.draralia.drwidget_calcmed.databinding.GanzoniCalcLayoutBinding;
import com.draralia.drwidget_calcmed.utils.TextViewListAdapter;

import java.math.BigDecimal;

import org.apache.commons.lang3.StringUtils;

/**
 * Kalkulator Ganzoni
 */
public class GanzoniCalculator extends AbsCalc
{
	/**
	 * Set in onCreateView and read by onViewCreated and calculateResult, so neither may run before
	 * the layout is inflated.
	 */
	private GanzoniCalcLayoutBinding binding;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Records a tracking event each time the fragment is created, not each time its view is
		// rebuilt.
		TrackingApplication.trackerEvent("Ganzoniego");
	}

	@Override
	public View onCreateView(LayoutInflater avoidStringCollisionInflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(avoidStringCollisionInflater, container, savedInstanceState);

		binding = GanzoniCalcLayoutBinding.inflate(avoidStringCollisionInflater);

		View content = binding.getRoot();

		// The calculator's own layout goes to the inherited setupCalcContent, while the view
		// returned below is the root of the inherited abstractBinding, not this layout's root.
		setupCalcContent(content);

		return abstractBinding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		binding.targetHemoglobin.setFieldAsLast();
		// Both haemoglobin fields are capped at 1000 and the mass field at 150, each with its own
		// limit message.
		binding.currentHemoglobin.setDigitValueLimit(1000, getString(R.string.limit_is_1000), getActivity(), false);
		binding.targetHemoglobin.setDigitValueLimit(1000, getString(R.string.limit_is_1000), getActivity(), false);
		binding.etMass.setDigitValueLimit(150, getString(R.string.limit_is_150), getActivity(), false);

		// A single adapter over all Unit values serves both spinners, so both offer the same units
		// in the same order.
		TextViewListAdapter<Unit> unitSpinnerAdapter = new TextViewListAdapter<Unit>(getActivity(), Unit.values());

		binding.currentHemoglobinUnit.setAdapter(unitSpinnerAdapter);
		binding.targetHemoglobinUnit.setAdapter(unitSpinnerAdapter);

		// One listener is shared by both spinners: changing either unit recalculates with the
		// values already entered.
		OnItemSelectedListener unitOnItemSelectedListener = new OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long arg3)
			{
				calculateResult();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0)
			{
			}
		};

		binding.currentHemoglobinUnit.setOnItemSelectedListener(unitOnItemSelectedListener);
		binding.targetHemoglobinUnit.setOnItemSelectedListener(unitOnItemSelectedListener);

		// Only onTextChanged acts, so the result is rebuilt on every edit of any of the three
		// fields.
		TextWatcher resultTextWatcher = new TextWatcher()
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

		binding.currentHemoglobin.addTextChangedListener(resultTextWatcher);
		binding.targetHemoglobin.addTextChangedListener(resultTextWatcher);
		binding.etMass.addTextChangedListener(resultTextWatcher);
	}

	/**
	 * Calculates the result from the entered values
	 */
	private void calculateResult()
	{
		// Empty defaults make a field whose text is null count as blank in the check further down.
		String hb1Str = StringUtils.EMPTY, hb2Str = StringUtils.EMPTY, mStr = StringUtils.EMPTY;
		BigDecimal hb1, hb2, m = null;

		if (binding.currentHemoglobin.getText() != null)
		{
			hb1Str = binding.currentHemoglobin.getText().toString();
		}

		if (binding.targetHemoglobin.getText() != null)
		{
			hb2Str = binding.targetHemoglobin.getText().toString();
		}

		// Mass is parsed before the other checks because the under-35 kg notice depends on it
		// alone, even while the haemoglobin fields are still empty.
		if (StringUtils.isNotEmpty(binding.etMass.getText()))
		{
			mStr = binding.etMass.getText().toString();
			try
			{
				m = new BigDecimal(mStr);
			}
			catch (NumberFormatException e)
			{
				// Partial input such as "." leaves m null, so no result is calculated.
				m = null;
			}
		}

		// A mass of 34.9 shows the notice, and 35 or any unparsable mass hides it.
		if (m != null && m.doubleValue() < 35.0)
		{
			binding.under35kgText.setVisibility(View.VISIBLE);
		}
		else
		{
			binding.under35kgText.setVisibility(View.GONE);
		}

		// Clearing first means that any early return below leaves an empty result rather than a
		// stale one.
		binding.result.setText(null);

		if (StringUtils.isBlank(hb1Str) || StringUtils.isBlank(hb2Str) || StringUtils.isBlank(mStr))
		{
			return;
		}

		// Reached when the mass text is present but could not be parsed.
		if (m == null)
		{
			return;
		}

		// An unparsable haemoglobin value is only logged, so the result stays empty.
		try
		{
			hb1 = new BigDecimal(hb1Str);
			hb1 = calculateUnit(binding.currentHemoglobinUnit, hb1);

			hb2 = new BigDecimal(hb2Str);
			hb2 = calculateUnit(binding.targetHemoglobinUnit, hb2);

			BigDecimal gasz;

			// The added term follows mass below 35: for 20 kg, gasz is 15 × 20 = 300, and from 35
			// kg up it is fixed at 500.
			if (m.doubleValue() < 35.0)
			{
				gasz = BigDecimal.valueOf(15).multiply(m);
			}
			else
			{
				gasz = BigDecimal.valueOf(500);
			}

			// For 70 kg, current 8 g/dl and target 15 g/dl: 70 × (15 − 8) × 2.4 = 1176, plus 500
			// gives 1676. A target below the current value makes the first term negative.
			BigDecimal result = (m.multiply(hb2.subtract(hb1))).multiply(BigDecimal.valueOf(2.4)).add(gasz);

			binding.result.setText(nf.format(result));
		}
		catch (NumberFormatException e)
		{
			Log.w("WTF", e.getMessage(), e);
		}

	}

	/**
	 * Multiplies by the selected unit's rate to G_DL, so 120 entered in g/l becomes 120 × 0.1 =
	 * 12. The spinner must hold a Unit.
	 */
	private BigDecimal calculateUnit(Spinner spinner, BigDecimal data)
	{
		return data.multiply(((Unit) spinner.getSelectedItem()).getRate(Unit.G_DL));
	}

	@Override
	public CharSequence getCalcTitle()
	{
		return getString(R.string.calcGanzoniTitle);
	}

	@Override
	CharSequence getCalcShortcut()
	{
		return getString(R.string.calcGanzoniShortcut);
	}

	/**
	 * Enumeration for conversion
	 */
	private static enum Unit implements TextViewListAdapter.ToStringContext
	{
		/**
		 * umol/l
		 */
		UMOL_L
		{
			@Override
			public CharSequence toString(Context context)
			{
				return context.getString(R.string.umol_l);
			}

			@Override
			public BigDecimal getRate(Unit to)
			{
				BigDecimal result;

				// Each constant's switch returns the factor that converts a value in this unit
				// into the target unit. calculateResult only ever asks for G_DL.
				switch (to)
				{
					case UMOL_L:
						result = BigDecimal.ONE;
						break;

					case MMOL_L:
						result = BigDecimal.valueOf(1000);
						break;

					case MG_DL:
						result = new BigDecimal(161000000);
						break;

					case G_DL:
						result = BigDecimal.valueOf(0.00161);
						break;

					case G_L:
						result = BigDecimal.valueOf(16100);
						break;

					default:
						throw new IllegalArgumentException();
				}

				return result;
			}

		},
		/**
		 * mmol/l
		 */
		MMOL_L
		{
			@Override
			public CharSequence toString(Context context)
			{
				return context.getString(R.string.mmol_l);
			}

			@Override
			public BigDecimal getRate(Unit to)
			{
				BigDecimal result;

				switch (to)
				{
					case UMOL_L:
						result = BigDecimal.valueOf(0.001);
						break;

					case MMOL_L:
						result = BigDecimal.ONE;
						break;

					case MG_DL:
						result = new BigDecimal(161000);
						break;

					case G_DL:
						// 5 entered in mmol/l becomes 5 × 1.61 = 8.05 g/dl.
						result = BigDecimal.valueOf(1.61);
						break;

					case G_L:
						result = BigDecimal.valueOf(16.1);
						break;

					default:
						throw new IllegalArgumentException();
				}

				return result;
			}
		},
		/**
		 * mg/dl
		 */
		MG_DL
		{
			@Override
			public CharSequence toString(Context context)
			{
				return context.getString(R.string.mg_dl);
			}

			@Override
			public BigDecimal getRate(Unit to)
			{
				BigDecimal result;

				switch (to)
				{
					case UMOL_L:
						result = BigDecimal.valueOf(620000);
						break;

					case MMOL_L:
						result = BigDecimal.valueOf(620);
						break;

					case MG_DL:
						result = BigDecimal.ONE;
						break;

					case G_DL:
						result = BigDecimal.valueOf(0.001);
						break;

					case G_L:
						result = BigDecimal.valueOf(0.01);
						break;

					default:
						throw new IllegalArgumentException();
				}

				return result;
			}
		},
		/**
		 * g/dl
		 */
		G_DL
		{
			@Override
			public CharSequence toString(Context context)
			{
				return context.getString(R.string.g_dl);
			}

			@Override
			public BigDecimal getRate(Unit to)
			{
				BigDecimal result;

				// The G_DL-to-G_DL rate is ONE, so values entered in g/dl reach the formula
				// unchanged.
				switch (to)
				{
					case UMOL_L:
						result = BigDecimal.valueOf(620);
						break;

					case MMOL_L:
						result = BigDecimal.valueOf(0.62);
						break;

					case MG_DL:
						result = BigDecimal.valueOf(1000);
						break;

					case G_DL:
						result = BigDecimal.ONE;
						break;

					case G_L:
						result = BigDecimal.valueOf(10);
						break;

					default:
						throw new IllegalArgumentException();
				}

				return result;
			}
		},
		/**
		 * g/l
		 */
		G_L
		{
			@Override
			public CharSequence toString(Context context)
			{
				return context.getString(R.string.g_l);
			}

			@Override
			public BigDecimal getRate(Unit to)
			{
				BigDecimal result;

				switch (to)
				{
					case UMOL_L:
						result = BigDecimal.valueOf(16100);
						break;

					case MMOL_L:
						result = BigDecimal.valueOf(16.1);
						break;

					case MG_DL:
						result = BigDecimal.valueOf(100);
						break;

					case G_DL:
						result = BigDecimal.valueOf(0.1);
						break;

					case G_L:
						result = BigDecimal.ONE;
						break;

					// Every current constant has its own case, so only a constant added without a
					// matching case would reach this throw.
					default:
						throw new IllegalArgumentException();
				}

				return result;
			}
		};

		/**
		 * Get conversion rate from current Unit
		 * 
		 * @param to target unit
		 * @return conversion rate
		 */
		public abstract BigDecimal getRate(Unit to);
	}
}
