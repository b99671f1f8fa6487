/*
 * Builds a calculator screen where a score is picked for each tooth from spinners, then averages
 * those scores and highlights which of three result bands holds the average. Three selector
 * spinners drive it: tooth type (position 0 means milk teeth), technology (position 0 means the
 * full method, any other the simplified one) and method. A change in any of them, or in any tooth
 * spinner, reruns calc. calc reads the leading digit of each selected entry, sums the spinners
 * that type and technology pick, and divides by that set's tooth count. It then shows the value
 * and recolours the band fields in rangesRows. binding is set between onCreateView and
 * onDestroyView, and result holds -1 whenever nothing was computed.
 */
package com.draralia.drwidget_calcmed.calcs;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.weldanor.libedittextwithclear.EditTextWithClear;
import com.weldanor.utils.GraphicUtils;
import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.MagentaIndicatorCalcBinding;
import com.draralia.drwidget_calcmed.utils.Gender;
import com.draralia.drwidget_calcmed.utils.TextViewListAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

public class MagentaIndicatorCalculator extends AbsCalc {
	/**
	 * View binding for this screen; it is non-null only between onCreateView and onDestroyView,
	 * and every listener and calc step reads it.
	 */
	private MagentaIndicatorCalcBinding binding;
	/**
	 * Last computed average; -1 means no value, and because it lies below every band it leaves all
	 * band fields with the default background.
	 */
	private float result = -1.0f;
	/**
	 * Each band is paired with the field that lights up when result falls in it; filled in
	 * onCreateView and walked by ColorsRow.
	 */
	private final List<Pair<Range, EditTextWithClear>> rangesRows = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TrackingApplication.trackerEvent("STOMATOLOG");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// The inflated layout is handed to setupCalcContent below, but the method returns the root
		// held by abstractBinding, not binding's own root.
		binding = MagentaIndicatorCalcBinding.inflate(inflater);
		View root = binding.getRoot();
		setupCalcContent(root);

		// Cleared first because onCreateView runs again each time the view is recreated, and
		// without this the bands would be added twice.
		rangesRows.clear();
		// Bands are half-open: 0 to 2, 2 to 4 and 4 to 6, so a result of exactly 2.0 belongs to
		// the second band only.
		rangesRows.add(new Pair<>(new Range(0f, 2f), binding.et0));
		rangesRows.add(new Pair<>(new Range(2f, 4f), binding.et1));
		rangesRows.add(new Pair<>(new Range(4f, 6f), binding.et2));

		return abstractBinding.getRoot();
	}

	@Override
	public void onViewCreated(final View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Technology decides which tooth rows are enabled, so the rows are reset before the score
		// is recomputed under the new choice.
		binding.sTechnology.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
				// The spinner position is passed straight through; position 0 is the full method,
				// the same test isFullMethod uses.
				enableToothEasyMethod(pos);
				calc((CalcMethod) binding.sMethod.getSelectedItem(), view);
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});

		binding.sToothType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
				// Tooth type also affects enableToothEasyMethod, so it is rerun with the current
				// technology position before the rows are shown or hidden.
				enableToothEasyMethod(binding.sTechnology.getSelectedItemPosition());
				// milk dentition has no 6th, 7th and 8th teeth
				if (isMilkTooth()) {
					binding.zabGora7.setVisibility(View.GONE);
					binding.zabGora7wew.setVisibility(View.GONE);
					binding.zabGora7zew.setVisibility(View.GONE);
					binding.zabGora7p.setVisibility(View.GONE);
					binding.zabDol7.setVisibility(View.GONE);
					binding.zabDol7p.setVisibility(View.GONE);
					binding.zabGora8.setVisibility(View.GONE);
					binding.zabGora8wew.setVisibility(View.GONE);
					binding.zabGora8zew.setVisibility(View.GONE);
					binding.zabGora8p.setVisibility(View.GONE);
					binding.zabDol8.setVisibility(View.GONE);
					binding.zabDol8p.setVisibility(View.GONE);
					binding.zabGora6.setVisibility(View.GONE);
					binding.zabGora6wew.setVisibility(View.GONE);
					binding.zabGora6zew.setVisibility(View.GONE);
					binding.zabGora6p.setVisibility(View.GONE);
					binding.zabDol6.setVisibility(View.GONE);
					binding.zabDol6p.setVisibility(View.GONE);
				} else {
					binding.zabGora7.setVisibility(View.VISIBLE);
					binding.zabGora7wew.setVisibility(View.VISIBLE);
					binding.zabGora7zew.setVisibility(View.VISIBLE);
					binding.zabGora7p.setVisibility(View.VISIBLE);
					binding.zabDol7.setVisibility(View.VISIBLE);
					binding.zabDol7p.setVisibility(View.VISIBLE);
					binding.zabGora8.setVisibility(View.VISIBLE);
					binding.zabGora8wew.setVisibility(View.VISIBLE);
					binding.zabGora8zew.setVisibility(View.VISIBLE);
					binding.zabGora8p.setVisibility(View.VISIBLE);
					binding.zabDol8.setVisibility(View.VISIBLE);
					binding.zabDol8p.setVisibility(View.VISIBLE);
					binding.zabGora6.setVisibility(View.VISIBLE);
					binding.zabGora6wew.setVisibility(View.VISIBLE);
					binding.zabGora6zew.setVisibility(View.VISIBLE);
					binding.zabGora6p.setVisibility(View.VISIBLE);
					binding.zabDol6.setVisibility(View.VISIBLE);
					binding.zabDol6p.setVisibility(View.VISIBLE);
				}
				// Recomputed after the rows are shown or hidden, so the formula branch matches the
				// new tooth type.
				calc((CalcMethod) binding.sMethod.getSelectedItem(), view);
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});

		// A single adapter instance is shared by every upper-tooth spinner, so they all list the
		// same entries from R.array.magentaIndicator.
		final ArrayAdapter<String> adapter = new ToothAdapter(getContext(), new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.magentaIndicator))));

		binding.zabGora1wew.setAdapter(adapter);
		binding.zabGora1zew.setAdapter(adapter);
		binding.zabGora2wew.setAdapter(adapter);
		binding.zabGora2zew.setAdapter(adapter);
		binding.zabGora3wew.setAdapter(adapter);
		binding.zabGora3zew.setAdapter(adapter);
		binding.zabGora4wew.setAdapter(adapter);
		binding.zabGora4zew.setAdapter(adapter);

		binding.zabGora5wew.setAdapter(adapter);
		binding.zabGora5zew.setAdapter(adapter);
		binding.zabGora6wew.setAdapter(adapter);
		binding.zabGora6zew.setAdapter(adapter);
		binding.zabGora7wew.setAdapter(adapter);
		binding.zabGora7zew.setAdapter(adapter);
		binding.zabGora8wew.setAdapter(adapter);
		binding.zabGora8zew.setAdapter(adapter);

		binding.zabGora1pwew.setAdapter(adapter);
		binding.zabGora1pzew.setAdapter(adapter);
		binding.zabGora2pwew.setAdapter(adapter);
		binding.zabGora2pzew.setAdapter(adapter);
		binding.zabGora3pwew.setAdapter(adapter);
		binding.zabGora3pzew.setAdapter(adapter);
		binding.zabGora4pwew.setAdapter(adapter);
		binding.zabGora4pzew.setAdapter(adapter);
		binding.zabGora5pwew.setAdapter(adapter);
		binding.zabGora5pzew.setAdapter(adapter);
		binding.zabGora6pwew.setAdapter(adapter);
		binding.zabGora6pzew.setAdapter(adapter);
		binding.zabGora7pwew.setAdapter(adapter);
		binding.zabGora7pzew.setAdapter(adapter);
		binding.zabGora8pwew.setAdapter(adapter);
		binding.zabGora8pzew.setAdapter(adapter);

		// toothChoosen builds a new listener on each call; each one only triggers a recompute, so
		// any tooth change refreshes the result.
		binding.zabGora1wew.setOnItemSelectedListener(toothChoosen());
		binding.zabGora1zew.setOnItemSelectedListener(toothChoosen());
		binding.zabGora2wew.setOnItemSelectedListener(toothChoosen());
		binding.zabGora2zew.setOnItemSelectedListener(toothChoosen());
		binding.zabGora3wew.setOnItemSelectedListener(toothChoosen());
		binding.zabGora3zew.setOnItemSelectedListener(toothChoosen());
		binding.zabGora4wew.setOnItemSelectedListener(toothChoosen());
		binding.zabGora4zew.setOnItemSelectedListener(toothChoosen());

		binding.zabGora5wew.setOnItemSelectedListener(toothChoosen());
		binding.zabGora5zew.setOnItemSelectedListener(toothChoosen());
		binding.zabGora6wew.setOnItemSelectedListener(toothChoosen());
		binding.zabGora6zew.setOnItemSelectedListener(toothChoosen());
		binding.zabGora7wew.setOnItemSelectedListener(toothChoosen());
		binding.zabGora7zew.setOnItemSelectedListener(toothChoosen());
		binding.zabGora8wew.setOnItemSelectedListener(toothChoosen());
		binding.zabGora8zew.setOnItemSelectedListener(toothChoosen());

		binding.zabGora1pwew.setOnItemSelectedListener(toothChoosen());
		binding.zabGora1pzew.setOnItemSelectedListener(toothChoosen());
		binding.zabGora2pwew.setOnItemSelectedListener(toothChoosen());
		binding.zabGora2pzew.setOnItemSelectedListener(toothChoosen());
		binding.zabGora3pwew.setOnItemSelectedListener(toothChoosen());
		binding.zabGora3pzew.setOnItemSelectedListener(toothChoosen());
		binding.zabGora4pwew.setOnItemSelectedListener(toothChoosen());
		binding.zabGora4pzew.setOnItemSelectedListener(toothChoosen());
		binding.zabGora5pwew.setOnItemSelectedListener(toothChoosen());
		binding.zabGora5pzew.setOnItemSelectedListener(toothChoosen());
		binding.zabGora6pwew.setOnItemSelectedListener(toothChoosen());
		binding.zabGora6pzew.setOnItemSelectedListener(toothChoosen());
		binding.zabGora7pwew.setOnItemSelectedListener(toothChoosen());
		binding.zabGora7pzew.setOnItemSelectedListener(toothChoosen());
		binding.zabGora8pwew.setOnItemSelectedListener(toothChoosen());
		binding.zabGora8pzew.setOnItemSelectedListener(toothChoosen());

		// The lower-tooth spinners get the same recompute listener but are not given the shared
		// adapter here.
		binding.zabDol1.setOnItemSelectedListener(toothChoosen());
		binding.zabDol2.setOnItemSelectedListener(toothChoosen());
		binding.zabDol3.setOnItemSelectedListener(toothChoosen());
		binding.zabDol4.setOnItemSelectedListener(toothChoosen());
		binding.zabDol5.setOnItemSelectedListener(toothChoosen());
		binding.zabDol6.setOnItemSelectedListener(toothChoosen());
		binding.zabDol7.setOnItemSelectedListener(toothChoosen());
		binding.zabDol8.setOnItemSelectedListener(toothChoosen());
		binding.zabDol1p.setOnItemSelectedListener(toothChoosen());
		binding.zabDol2p.setOnItemSelectedListener(toothChoosen());
		binding.zabDol3p.setOnItemSelectedListener(toothChoosen());
		binding.zabDol4p.setOnItemSelectedListener(toothChoosen());
		binding.zabDol5p.setOnItemSelectedListener(toothChoosen());
		binding.zabDol6p.setOnItemSelectedListener(toothChoosen());
		binding.zabDol7p.setOnItemSelectedListener(toothChoosen());
		binding.zabDol8p.setOnItemSelectedListener(toothChoosen());

		// The method spinner lists every CalcMethod constant and displays each one through its
		// toString(Context).
		final TextViewListAdapter methodAdapter = new TextViewListAdapter(getActivity(), CalcMethod.values());
		binding.sMethod.setAdapter(methodAdapter);
		binding.sMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View selectedView, int i, long l) {
				// Read from the spinner rather than from the position argument, so the same
				// CalcMethod instance is used for the section toggling and for calc.
				final CalcMethod.Data methodData = ((CalcMethod) binding.sMethod.getSelectedItem()).getMethodData();
				// show only the sections used by the selected method
				for (int sectionId : methodData.sectionsAll) {
					// view here is the fragment root passed to onViewCreated, so sections are
					// looked up in the whole screen; ids not present in this layout return null
					// and are skipped.
					final View section = view.findViewById(sectionId);
					if (section != null) {
						if (ArrayUtils.contains(methodData.sections, sectionId)) {
							section.setVisibility(View.VISIBLE);
						} else {
							section.setVisibility(View.GONE);
						}
					}
				}

				// Only ids listed in sectionsAll are toggled; an id in sections that is missing
				// from sectionsAll is never touched.
				calc((CalcMethod) binding.sMethod.getSelectedItem(), view);
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});

		// Starts on position 1, which isMilkTooth treats as permanent teeth; this fires the
		// tooth-type listener, which sets up the rows and runs the first calculation.
		binding.sToothType.setSelection(1);

	}

	/**
	 * Returns a fresh listener per spinner; its only job is to recompute after any tooth score
	 * changes.
	 */
	private AdapterView.OnItemSelectedListener toothChoosen() {
		return new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
				calc((CalcMethod) binding.sMethod.getSelectedItem(), view);
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		};
	}

	/**
	 * Relabels the first five upper positions on each side with milk or permanent tooth numbers;
	 * the rows for 6, 7 and 8 are not relabelled because they are hidden for milk teeth.
	 */
	private void setToothNumbers() {
		if (isMilkTooth()) {
			binding.zabGora1.setText(R.string.zabGora1MilkNumber);
			binding.zabGora1p.setText(R.string.zabGora1pMilkNumber);
			binding.zabGora2p.setText(R.string.zabGora2pMilkNumber);
			binding.zabGora2.setText(R.string.zabGora2MilkNumber);
			binding.zabGora3.setText(R.string.zabGora3MilkNumber);
			binding.zabGora3p.setText(R.string.zabGora3pMilkNumber);
			binding.zabGora4.setText(R.string.zabGora4MilkNumber);
			binding.zabGora4p.setText(R.string.zabGora4pMilkNumber);
			binding.zabGora5.setText(R.string.zabGora5MilkNumber);
			binding.zabGora5p.setText(R.string.zabGora5pMilkNumber);
		} else {
			binding.zabGora1.setText(R.string.zabGora1Number);
			binding.zabGora1p.setText(R.string.zabGora1pNumber);
			binding.zabGora2.setText(R.string.zabGora2Number);
			binding.zabGora2p.setText(R.string.zabGora2pNumber);
			binding.zabGora3.setText(R.string.zabGora3Number);
			binding.zabGora3p.setText(R.string.zabGora3pNumber);
			binding.zabGora4.setText(R.string.zabGora4Number);
			binding.zabGora4p.setText(R.string.zabGora4pNumber);
			binding.zabGora5.setText(R.string.zabGora5Number);
			binding.zabGora5p.setText(R.string.zabGora5pNumber);
		}
	}

	/**
	 * Marks which tooth rows the simplified formula reads by enabling them and disabling the rest;
	 * zabGora1, zabGora6, zabDol1p and zabDol6p are never changed here, and position 0 enables
	 * everything.
	 */
	private void enableToothEasyMethod(int posToFull) {
		setToothNumbers();
		if (posToFull == 0) {
			binding.zabGora2.setEnabled(true);
			binding.zabGora3.setEnabled(true);
			binding.zabGora4.setEnabled(true);
			binding.zabGora5.setEnabled(true);
			binding.zabGora7.setEnabled(true);
			binding.zabGora8.setEnabled(true);

			binding.zabGora1p.setEnabled(true);
			binding.zabGora2p.setEnabled(true);
			binding.zabGora3p.setEnabled(true);
			binding.zabGora4p.setEnabled(true);
			binding.zabGora5p.setEnabled(true);
			binding.zabGora6p.setEnabled(true);
			binding.zabGora7p.setEnabled(true);
			binding.zabGora8p.setEnabled(true);

			binding.zabDol1.setEnabled(true);
			binding.zabDol2.setEnabled(true);
			binding.zabDol3.setEnabled(true);
			binding.zabDol4.setEnabled(true);
			binding.zabDol5.setEnabled(true);
			binding.zabDol6.setEnabled(true);
			binding.zabDol7.setEnabled(true);
			binding.zabDol8.setEnabled(true);

			binding.zabDol2p.setEnabled(true);
			binding.zabDol3p.setEnabled(true);
			binding.zabDol4p.setEnabled(true);
			binding.zabDol5p.setEnabled(true);
			binding.zabDol7p.setEnabled(true);
			binding.zabDol8p.setEnabled(true);
		} else if (isMilkTooth()) {
			binding.zabGora2.setEnabled(false);
			binding.zabGora3.setEnabled(true);
			binding.zabGora4.setEnabled(false);
			binding.zabGora5.setEnabled(true);

			binding.zabGora1p.setEnabled(false);
			binding.zabGora2p.setEnabled(false);
			binding.zabGora3p.setEnabled(false);
			binding.zabGora4p.setEnabled(false);
			binding.zabGora5p.setEnabled(false);

			binding.zabDol1.setEnabled(false);
			binding.zabDol2.setEnabled(false);
			binding.zabDol3.setEnabled(false);
			binding.zabDol4.setEnabled(false);
			binding.zabDol5.setEnabled(false);

			binding.zabDol2p.setEnabled(false);
			binding.zabDol3p.setEnabled(true);
			binding.zabDol4p.setEnabled(false);
			binding.zabDol5p.setEnabled(true);
		} else {
			// Permanent simplified keeps upper 4 and lower 4p enabled, which with the untouched 1,
			// 6, 1p and 6p matches the six teeth read by calc's permanent simplified branch.
			binding.zabGora2.setEnabled(false);
			binding.zabGora3.setEnabled(false);
			binding.zabGora4.setEnabled(true);
			binding.zabGora5.setEnabled(false);
			binding.zabGora7.setEnabled(false);
			binding.zabGora8.setEnabled(false);

			binding.zabGora1p.setEnabled(false);
			binding.zabGora2p.setEnabled(false);
			binding.zabGora3p.setEnabled(false);
			binding.zabGora4p.setEnabled(false);
			binding.zabGora5p.setEnabled(false);
			binding.zabGora6p.setEnabled(false);
			binding.zabGora7p.setEnabled(false);
			binding.zabGora8p.setEnabled(false);

			binding.zabDol1.setEnabled(false);
			binding.zabDol2.setEnabled(false);
			binding.zabDol3.setEnabled(false);
			binding.zabDol4.setEnabled(false);
			binding.zabDol5.setEnabled(false);
			binding.zabDol6.setEnabled(false);
			binding.zabDol7.setEnabled(false);
			binding.zabDol8.setEnabled(false);

			binding.zabDol2p.setEnabled(false);
			binding.zabDol3p.setEnabled(false);
			binding.zabDol4p.setEnabled(true);
			binding.zabDol5p.setEnabled(false);
			binding.zabDol7p.setEnabled(false);
			binding.zabDol8p.setEnabled(false);
		}
	}

	/**
	 * Position 0 of the tooth-type spinner means milk teeth; every other position is treated as
	 * permanent.
	 */
	private boolean isMilkTooth() {
		return binding.sToothType.getSelectedItemPosition() == 0;
	}

	@Override
	public CharSequence getCalcTitle() {
		return getString(R.string.magentaIndicatorCalcTitle);
	}

	@Override
	CharSequence getCalcShortcut() {
		return getString(R.string.magentaIndicatorCalcShortcut);
	}

	/**
	 * Clears the shown value and resets result to -1 first, so a method without a formula leaves
	 * an empty field and no highlighted band.
	 */
	private void calc(CalcMethod calcMethod, View view) {
		binding.etResult.setText(null);
		result = -1.0f;

		switch (calcMethod) {
			case MAGENTA:
				// The order of tests matters: full method is checked before the simplified
				// branches, and milk before permanent within each.
				if (isMilkTooth() && isFullMethod()) {
					// Upper teeth add two values each (the wew and zew spinners), lower teeth one,
					// and the divisor is the tooth count; here 30 values over 20 teeth.
					result = (getPoints(binding.zabGora1wew) + getPoints(binding.zabGora1zew) +
							getPoints(binding.zabGora2wew) + getPoints(binding.zabGora2zew) +
							getPoints(binding.zabGora3wew) + getPoints(binding.zabGora3zew) +
							getPoints(binding.zabGora4wew) + getPoints(binding.zabGora4zew) +
							getPoints(binding.zabGora5wew) + getPoints(binding.zabGora5zew) +
							getPoints(binding.zabGora1pwew) + getPoints(binding.zabGora1pzew) +
							getPoints(binding.zabGora2pwew) + getPoints(binding.zabGora2pzew) +
							getPoints(binding.zabGora3pwew) + getPoints(binding.zabGora3pzew) +
							getPoints(binding.zabGora4pwew) + getPoints(binding.zabGora4pzew) +
							getPoints(binding.zabGora5pwew) + getPoints(binding.zabGora5pzew) +
							getPoints(binding.zabDol1) + getPoints(binding.zabDol2) +
							getPoints(binding.zabDol3) + getPoints(binding.zabDol4) +
							getPoints(binding.zabDol5) + getPoints(binding.zabDol1p) +
							getPoints(binding.zabDol2p) + getPoints(binding.zabDol3p) +
							getPoints(binding.zabDol4p) + getPoints(binding.zabDol5p)) / 20.0f;
				} else if (isFullMethod()) {
					// 48 values over 32 teeth; for example, if every spinner scores 2, the sum is
					// 96 and 96 / 32.0f = 3.0, which lands in the 2 to 4 band.
					result = (getPoints(binding.zabGora1wew) + getPoints(binding.zabGora1zew) +
							getPoints(binding.zabGora2wew) + getPoints(binding.zabGora2zew) +
							getPoints(binding.zabGora3wew) + getPoints(binding.zabGora3zew) +
							getPoints(binding.zabGora4wew) + getPoints(binding.zabGora4zew) +
							getPoints(binding.zabGora5wew) + getPoints(binding.zabGora5zew) +
							getPoints(binding.zabGora6wew) + getPoints(binding.zabGora6zew) +
							getPoints(binding.zabGora7wew) + getPoints(binding.zabGora7zew) +
							getPoints(binding.zabGora8wew) + getPoints(binding.zabGora8zew) +
							getPoints(binding.zabGora1pwew) + getPoints(binding.zabGora1pzew) +
							getPoints(binding.zabGora2pwew) + getPoints(binding.zabGora2pzew) +
							getPoints(binding.zabGora3pwew) + getPoints(binding.zabGora3pzew) +
							getPoints(binding.zabGora4pwew) + getPoints(binding.zabGora4pzew) +
							getPoints(binding.zabGora5pwew) + getPoints(binding.zabGora5pzew) +
							getPoints(binding.zabGora6pwew) + getPoints(binding.zabGora6pzew) +
							getPoints(binding.zabGora7pwew) + getPoints(binding.zabGora7pzew) +
							getPoints(binding.zabGora8pwew) + getPoints(binding.zabGora8pzew) +
							getPoints(binding.zabDol1) + getPoints(binding.zabDol2) +
							getPoints(binding.zabDol3) + getPoints(binding.zabDol4) +
							getPoints(binding.zabDol5) + getPoints(binding.zabDol6) +
							getPoints(binding.zabDol7) + getPoints(binding.zabDol8) +
							getPoints(binding.zabDol1p) + getPoints(binding.zabDol2p) +
							getPoints(binding.zabDol3p) + getPoints(binding.zabDol4p) +
							getPoints(binding.zabDol5p) + getPoints(binding.zabDol6p) +
							getPoints(binding.zabDol7p) + getPoints(binding.zabDol8p)) / 32.0f;
				} else if (isMilkTooth()) {
					// Upper 1, 3 and 5 on each side plus lower 1p, 3p and 5p: nine values over six
					// teeth.
					result = (getPoints(binding.zabGora1wew) + getPoints(binding.zabGora1zew) +
							getPoints(binding.zabGora3wew) + getPoints(binding.zabGora3zew) +
							getPoints(binding.zabGora5wew) + getPoints(binding.zabGora5zew) +
							getPoints(binding.zabDol1p) +
							getPoints(binding.zabDol3p) +
							getPoints(binding.zabDol5p)) / 6.0f;
				} else {
					// Nine values over six teeth; for example, if every score is 1, the sum is 9
					// and 9 / 6.0f = 1.5, in the 0 to 2 band. Dividing by a float literal avoids
					// integer division, which would give 1.
					result = (getPoints(binding.zabGora1wew) + getPoints(binding.zabGora1zew) +
							getPoints(binding.zabGora4wew) + getPoints(binding.zabGora4zew) +
							getPoints(binding.zabGora6wew) + getPoints(binding.zabGora6zew) +
							getPoints(binding.zabDol1p) +
							getPoints(binding.zabDol4p) +
							getPoints(binding.zabDol6p)) / 6.0f;
				}
				// The raw float is shown unrounded, for example 1.5 or 3.0.
				binding.etResult.setText(String.valueOf(result));
				break;
			// Any other method, SCORE included, computes nothing, so result stays -1 and the
			// result field stays empty.
			default:
				break;
		}
		// Runs on every path, so the band colours always follow the current result, including the
		// reset to default when it is -1.
		ColorsRow(view);
	}

	/**
	 * Same position-0 rule that enableToothEasyMethod applies to its argument.
	 */
	private boolean isFullMethod() {
		return binding.sTechnology.getSelectedItemPosition() == 0;
	}

	// the score is the leading digit of the selected item's text
	private int getPoints(Spinner spinner) {
		// Only one character is read, so scores run from 0 to 9; an entry whose text does not
		// start with a digit makes parseInt throw NumberFormatException.
		return Integer.parseInt(spinner.getSelectedItem().toString().substring(0, 1));
	}

	/**
	 * The band containing result is coloured, red for et2 and green for the others, and every
	 * other band is reset to the library's default background; a result of -1, or 6 and above,
	 * matches no band.
	 */
	private void ColorsRow(View view) {
		for (Pair<Range, EditTextWithClear> rangeRow : rangesRows) {
			final Range range = rangeRow.first;
			View tv = rangeRow.second;
			if (tv != null) {
				// Lower bound inclusive, upper bound exclusive, so each result matches at most one
				// band.
				if (range.from <= result && range.to > result) {
					// Compared by identity with binding.et2, so only the field for the highest
					// band gets the red background.
					if (rangeRow.second.equals(binding.et2)) {
						tv.setBackgroundResource(R.drawable.rect_text_edit_red);
					} else {
						tv.setBackgroundResource(R.drawable.rect_text_edit_green);
					}
				} else {
					tv.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
				}
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dropped so the fragment does not keep the destroyed view hierarchy; binding is set again
		// by the next onCreateView.
		binding = null;
	}

	/**
	 * Methods offered in sMethod; each supplies its display text and the sections to show, while
	 * the fragment's own calc switches on the constant to compute the result.
	 */
	public enum CalcMethod implements TextViewListAdapter.ToStringContext {
		MAGENTA() {
			@Override
			public String toString(Context context) {
				return context.getString(R.string.magentaIndicator);
			}

			// Keeps only the cholesterol row visible among the sections listed in sectionsAll;
			// SCORE returns the same set.
			Data getMethodData() {
				return new Data(new int[]{R.id.cholesterolRow});
			}

			// Always returns 0 for this constant, as SCORE's version does.
			int calc(Context context, BigDecimal cholesterol, BigDecimal ldl, BigDecimal hdl, Gender gender, boolean csOrSi) {
				return 0;
			}
		},

		SCORE() {
			@Override
			public String toString(Context context) {
				return context.getString(R.string.score);
			}

			Data getMethodData() {
				return new Data(new int[]{R.id.cholesterolRow});
			}

			int calc(Context context, BigDecimal cholesterol, BigDecimal ldl, BigDecimal hdl, Gender gender, boolean csOrSi) {
				return 0;
			}
		},
		;

		abstract int calc(Context context, BigDecimal cholesterol, BigDecimal ldl, BigDecimal hdl, Gender gender, boolean csOrSi);

		abstract Data getMethodData();

		/**
		 * sectionsAll is the fixed set of section ids that the method listener may hide; sections
		 * is the subset the chosen method keeps visible.
		 */
		static class Data {
			int[] sectionsAll = new int[]{R.id.hdlRow, R.id.bloodPresureTreating, R.id.diabetesHistoryRow, R.id.myocardialHistRow, R.id.ldlRow,
					R.id.trigliceridesRow, R.id.cholesterolRow, R.id.menopauzaRow};
			int[] sections;

			Data(int[] sections) {
				this.sections = sections;
			}
		}
	}

	/**
	 * Shows a short label in the closed spinner and the full entry text in the drop-down list.
	 */
	private static class ToothAdapter extends ArrayAdapter<String> {
		private final Context context;

		public ToothAdapter(Context context, ArrayList<String> values) {
			// Resource id 0 is passed because both getView and getDropDownView build their own
			// views instead of letting ArrayAdapter inflate one.
			super(context, 0, values);
			this.context = context;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return initView(position, convertView, parent);
		}

		// collapsed view shows only the text before the first space
		private View initView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.magenta_element, parent, false);
			}

			TextView tvAdrFrom = convertView.findViewById(R.id.magentaText);

			// The text is cut at the first space, so every entry must contain one; if there is
			// none, indexOf gives -1 and substring throws.
			String adrFrom = getItem(position);

			if (adrFrom != null)
				tvAdrFrom.setText(adrFrom.substring(0, adrFrom.indexOf(" ")));

			return convertView;
		}

		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			// Builds a new TextView for each row without reusing convertView, showing the whole
			// entry in black with 5 dp padding on every side.
			TextView view = new TextView(context);
			view.setText(getItem(position));
			view.setTextColor(Color.BLACK);
			view.setPadding(GraphicUtils.dpToPxInt(5f), GraphicUtils.dpToPxInt(5f), GraphicUtils.dpToPxInt(5f), GraphicUtils.dpToPxInt(5f));
			return view;
		}
	}

	/**
	 * Half-open interval from inclusive to exclusive, as tested in ColorsRow.
	 */
	private static class Range {
		float from;
		float to;

		Range(float from, float to) {
			this.from = from;
			this.to = to;
		}
	}

}
