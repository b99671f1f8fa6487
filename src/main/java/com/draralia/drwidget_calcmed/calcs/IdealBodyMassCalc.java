/*
 * Fragment screen that computes a target body weight from a height in centimetres, using one of
 * several selectable formulas that may also take sex, chest or wrist circumference, age, weight or
 * physique. Each CalcMethod constant overrides the one calc overload that executeCalc calls for
 * it, and its getMethodData lists which input rows to show. onCreateView must run first because it
 * sets binding, which onViewCreated and every listener use. After that, the three spinners and one
 * shared text watcher all lead into executeCalc, which rereads every field, parses it to
 * BigDecimal, checks the inputs the chosen method needs, and writes the formatted result or leaves
 * it empty.
 */
package com.draralia.drwidget_calcmed.calcs;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.weldanor.libedittextwithclear.EditTextWithClear;
import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.IdealBodyMassCalcLayoutBinding;
import com.draralia.drwidget_calcmed.utils.Gender;
import com.draralia.drwidget_calcmed.utils.TextViewListAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.NotImplementedException;
import org.apache.commons.lang3.StringUtils;

public class IdealBodyMassCalc extends AbsCalc {

	/**
	 * Conversion constants for inchesAbove5Feet, where 30.48 / 2.54 gives 12.00 inches per foot.
	 */
	private static final BigDecimal	FOOT2CM		= BigDecimal.valueOf(30.48);
	private static final BigDecimal	INCH2CM		= BigDecimal.valueOf(2.54);
	/**
	 * Shared by most formulas as the "height minus 100" offset and by HALLS to turn centimetres
	 * into metres.
	 */
	private static final BigDecimal	HUNDRED		= BigDecimal.valueOf(100);
	
	public IdealBodyMassCalc(){
	}
	
	/**
	 * Converts a height in centimetres to inches and subtracts 60 (5 feet of 12.00 inches). The
	 * setScale(12) is needed because divide(divisor, RoundingMode) keeps the dividend's scale, so
	 * an unscaled 170 would round to 67 inches. Example: 170 becomes 66.929133858268 inches, and
	 * the method returns 6.929133858268; heights under 152.4 cm give a negative value.
	 */
	private static BigDecimal inchesAbove5Feet(BigDecimal heightInCentimeters){
		BigDecimal height = heightInCentimeters.setScale(12, RoundingMode.HALF_UP).divide(INCH2CM, RoundingMode.HALF_UP);
		return height.subtract(FOOT2CM.divide(INCH2CM,RoundingMode.HALF_UP).multiply(new BigDecimal(5)));
	}
	
	/**
	 * Assigned in onCreateView, then read by every later method and listener, so none of them may
	 * run before the view is inflated.
	 */
	private IdealBodyMassCalcLayoutBinding binding;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TrackingApplication.trackerEvent("Weight"); // set tracking to screen name (like calculator name)
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The content binding is inflated separately and handed to setupCalcContent, but the
		// returned view is the root held by abstractBinding, not binding.getRoot().
		super.onCreateView(inflater, container, savedInstanceState);
		binding = IdealBodyMassCalcLayoutBinding.inflate(inflater);
		setupCalcContent(binding.getRoot());
		return abstractBinding.getRoot();
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// Caps the value each field accepts; the message string is what the field reports when the
		// cap is exceeded.
		binding.etChestCircumference.setDigitValueLimit(1000L, getString(R.string.limit_is_1000), getActivity(), false);
		binding.etHeight.setDigitValueLimit(250L, getString(R.string.limit_is_250), getActivity(), false);
		binding.etAge.setDigitValueLimit(150L, getString(R.string.limit_is_150), getActivity(), false);
		binding.etWeight.setDigitValueLimit(250L, getString(R.string.limit_is_250), getActivity(), false);
		
		 // Picks which visible field is marked as last, by priority: chest circumference row, then
		 // age row, then height. The same choice is repeated after each method change and at the
		 // start of every calculation.
		 if(binding.trChestCircumference.getVisibility()==View.VISIBLE){
				changeLastFieldTo(binding.etChestCircumference);
			} else if (binding.etAgeRow.getVisibility()==View.VISIBLE){
				changeLastFieldTo(binding.etAge);
			} else {
				changeLastFieldTo(binding.etHeight);
			}
		
		// Labels are filled only while the fragment has an activity; otherwise the array keeps its
		// null entries.
		String[] genders = new String[Gender.values().length];
		if (getActivity() != null) {
			for(int index=0; index < Gender.values().length; index++){
			genders[index] = Gender.values()[index].getText(getActivity());
			}
		}
		binding.sSex.setAdapter(new TextViewListAdapter(getActivity(), genders));
		// Changing sex only reruns the calculation with the currently selected method.
		binding.sSex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                executeCalc((CalcMethod)binding.sMethod.getSelectedItem());
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) { }
		});
		
		binding.physiqueSpinner.setAdapter(new TextViewListAdapter(getActivity(), Physique.values()));
		binding.physiqueSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                executeCalc((CalcMethod)binding.sMethod.getSelectedItem());
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) { }
		});
		
		// The method spinner lists every CalcMethod constant, and its items are the enum values
		// themselves, which is why getSelectedItem can be cast to CalcMethod elsewhere.
		binding.sMethod.setAdapter(new TextViewListAdapter(getActivity(), CalcMethod.values()));
		binding.sMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View selectedView,
                                       int position, long id) {
				// Only ids in sectionsAll are toggled, shown if the method's sections contain them
				// and hidden otherwise. An id that appears only in sections, such as etHeightRow
				// for HALLS, is never touched. The lookup uses the fragment root passed to
				// onViewCreated, not the selected spinner item view.
				CalcMethod method = (CalcMethod)binding.sMethod.getSelectedItem();
				CalcMethod.Data data = method.getMethodData();
				for(int index : data.sectionsAll){
					View sectionView = view.findViewById(index);
					if(sectionView != null){
						if(ArrayUtils.contains(data.sections, index)) {
							sectionView.setVisibility(View.VISIBLE);
						} else {
							sectionView.setVisibility(View.GONE);
						}
					}
				}
				
				// Visibility has just changed, so the last-field choice is recomputed against the
				// new layout.
				if(binding.trChestCircumference.getVisibility()==View.VISIBLE){
					changeLastFieldTo(binding.etChestCircumference);
				} else if (binding.etAgeRow.getVisibility()==View.VISIBLE){
					changeLastFieldTo(binding.etAge);
				} else {
					changeLastFieldTo(binding.etHeight);
				}
				
                executeCalc(method);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) { }
		});
		
		// One watcher is shared by all four number fields and recalculates on every text change,
		// not only when editing finishes.
		final TextWatcher textWatcher = new TextWatcher() {
			
			@Override
			public void afterTextChanged(Editable arg0) { }
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) { }
			
			@Override
			public void onTextChanged(CharSequence cs, int arg1, int arg2,
					int arg3) {
				
				executeCalc((CalcMethod)binding.sMethod.getSelectedItem());
			}
		};
		
		binding.etChestCircumference.addTextChangedListener(textWatcher);
		binding.etHeight.addTextChangedListener(textWatcher);
		binding.etAge.addTextChangedListener(textWatcher);
		binding.etWeight.addTextChangedListener(textWatcher);
	}
	
	
	 
	/**
	 * First resets chest, age and height to the middle style, then marks the given field as last.
	 * Height's input type is set to TYPE_NULL during the reset and always ends as a decimal number
	 * type, even when height is the field marked last.
	 */
	private void changeLastFieldTo(EditTextWithClear field){
		binding.etChestCircumference.setFieldAsMiddle();
		binding.etAge.setFieldAsMiddle();
		binding.etHeight.setInputType(InputType.TYPE_NULL);
		binding.etHeight.setFieldAsMiddle();
		field.setFieldAsLast();
		binding.etHeight.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	}
	
	/**
	 * All inputs are read up front. The later switch returns early whenever a field the method
	 * needs is blank or out of range, so the result field stays empty in those cases.
	 */
	private void executeCalc(CalcMethod method){
		final CharSequence heightForString = binding.etHeight.getText();
		final CharSequence weightForString = binding.etWeight.getText();
		final CharSequence chestCircumferenceString = binding.etChestCircumference.getText();
		final CharSequence ageForString = binding.etAge.getText();
		final Physique physique = (Physique) binding.physiqueSpinner.getSelectedItem();
		// Maps the spinner's displayed label back to a Gender by matching its text.
		final Gender gender = Gender.getGenderByText(getActivity(), binding.sSex.getSelectedItem().toString());
		
		if(binding.trChestCircumference.getVisibility()==View.VISIBLE){
			changeLastFieldTo(binding.etChestCircumference);
		} else if (binding.etAgeRow.getVisibility()==View.VISIBLE){
			changeLastFieldTo(binding.etAge);
		} else {
			changeLastFieldTo(binding.etHeight);
		}

		// A null method means no selection. The method returns here before the result is cleared,
		// so any previous result stays shown.
		if(method == null)
			return;
		
		
		
		// Updates labels only: the range text shown above the result, or the circumference hint,
		// since BERNHARD and MONNEROT_DUMAINE reuse the same input field.
		switch (method) {
		case BROC_BRUGSH:
			binding.above150Formula.setText(R.string.between155and190);
			break;
		case POTTON:
		case LORENTZ:
		case ATUZ:
		case TATON:
		case CREFF:
		case ROBINSON:
		case MILLER:
		case HAMWI:
		case DEVINE:
			binding.above150Formula.setText(R.string.above150formula);
			break;
		case BERNHARD:
			binding.etChestCircumference.setHint(getString(R.string.chestCircumference));
			break;
		case  MONNEROT_DUMAINE:
			binding.etChestCircumference.setHint(getString(R.string.wirstCircumference));
			break;
		default:
			break;
		}
		
		
		
		// Cleared before parsing so every early return or caught exception below leaves an empty
		// result, not a stale one.
		binding.etResult.setText(null);
		if(heightForString == null)
			return;
		
		
		// Blank height or weight becomes zero, but each method checks the fields it needs for
		// blankness before using them. Text that BigDecimal cannot parse throws
		// NumberFormatException, which is caught below.
		try{
			BigDecimal height, weight, chestCircumference, age;
			
			if(StringUtils.isNotBlank(heightForString)){
				height = new BigDecimal(heightForString.toString());
			} else {
				height = BigDecimal.ZERO;
			}
			
			if(StringUtils.isNotBlank(weightForString)){
				weight = new BigDecimal(weightForString.toString());
			} else {
				weight = BigDecimal.ZERO;
			}
			
			BigDecimal result = BigDecimal.ZERO;
			
			switch (method) {
			case BROC_BRUGSH:
				if(StringUtils.isBlank(heightForString))
					return;
				// Broc-Brugsch only has bands for 155 to 190 cm; outside that range no result is
				// shown.
				if(height.doubleValue() < 155 || height.doubleValue() > 190)
					return;
				result = method.calc(height);
				binding.etResult.setText(nf.format(result));
				break;
			case BERNHARD:
			case MONNEROT_DUMAINE:
				// Both height and circumference are required; the same field holds chest
				// circumference for BERNHARD and wrist circumference for MONNEROT_DUMAINE.
				if(StringUtils.isBlank(chestCircumferenceString))
					return;
				if(StringUtils.isBlank(heightForString))
					return;
				
				if(StringUtils.isNotBlank(chestCircumferenceString)){
					chestCircumference = new BigDecimal(chestCircumferenceString.toString());
				} else {
					chestCircumference = BigDecimal.ZERO;
				}
				
				result = method.calc(height, chestCircumference);
				binding.etResult.setText(nf.format(result));
				break;
			case BROC:
				if(StringUtils.isBlank(heightForString))
					return;
				
				// BROC has no lower height bound, so heights under 100 cm give a negative result.
				result = method.calc(height, gender);
				binding.etResult.setText(nf.format(result));
												
				break;
			case HALLS:
				// HALLS needs height, weight and age; age is parsed first, but the blank checks
				// still stop the calculation when any of the three is missing.
				if(StringUtils.isNotBlank(ageForString)){
					age = new BigDecimal(ageForString.toString());
				} else {
					age = BigDecimal.ZERO;
				}

				if(StringUtils.isBlank(heightForString))
					return;
				if(StringUtils.isBlank(weightForString))
					return;
				if(StringUtils.isBlank(ageForString))
					return;
				
				result = method.calc(height, gender, weight, age);
				binding.etResult.setText(nf.format(result));
				break;
			case POTTON:
			case LORENTZ:
			case TATON:
			case ROBINSON:
			case MILLER:
			case HAMWI:
			case DEVINE:
				if(StringUtils.isBlank(heightForString))
					return;
				// These formulas are only applied for heights of at least 150 cm.
				if(height.doubleValue() < 150)
					return;
				result = method.calc(height, gender);
				binding.etResult.setText(nf.format(result));
												
				break;
			case ATUZ:
				if(StringUtils.isBlank(heightForString))
					return;
				if(height.doubleValue() < 150)
					return;
				result = method.calc(height);
				binding.etResult.setText(nf.format(result));
												
				break;
			case CREFF:
				// CREFF needs both height and age, and a height of at least 150 cm.
				if(StringUtils.isBlank(heightForString) || StringUtils.isBlank(ageForString))
					return;
				if(height.doubleValue() < 150)
					return;
				
				if(StringUtils.isNotBlank(ageForString)){
					age = new BigDecimal(ageForString.toString());
				} else {
					age = BigDecimal.ZERO;
				}
				
				result = method.calc(height, age, physique);
				binding.etResult.setText(nf.format(result));
								
				break;

			default:
				break;
			}
		} catch (NumberFormatException | ArithmeticException e) {
			// Parse errors and arithmetic failures are logged and the result stays empty. One
			// example is HALLS with height "0", where the squared height is zero and the BMI
			// division throws.
			Log.w("WTF", e.getMessage(), e);
		}
	}
	
	@Override
	public CharSequence getCalcTitle() {
		return getString(R.string.calcIdealBodyMassTitle);
	}
	
	/**
	 * Every constant overrides exactly one calc overload plus getMethodData; executeCalc's switch
	 * must call the same overload, or the default below returns zero.
	 */
	public enum CalcMethod implements TextViewListAdapter.ToStringContext {
		BROC{
			@Override
			public String toString(Context context) {
				return context.getString(R.string.brocFormula);
			}
			
			// Height minus 100, times 0.90 for males and 0.85 otherwise. Example: 180 cm male
			// gives 80 × 0.90 = 72.00.
			@Override
			BigDecimal calc(BigDecimal height, Gender gender){
				if(gender == Gender.MALE)
					return height.subtract(HUNDRED).multiply(BigDecimal.valueOf(0.90));
				return height.subtract(HUNDRED).multiply(BigDecimal.valueOf(0.85));
			}

			@Override
			Data getMethodData() {
				return new CalcMethod.Data(new int[]{R.id.sSex});
			}
		},
		BROC_BRUGSH{
			@Override
			public CharSequence toString(Context context) {
				return context.getString(R.string.brocBrugshFormula);
			}
			
			// Subtracts 100, 105 or 110 depending on the height band. Example: 170 cm falls in 165
			// to under 176, giving 65. Heights outside 155 to 190 return zero, although
			// executeCalc already filters them out.
			@Override
			BigDecimal calc(BigDecimal height){
				if(height.doubleValue() >= 155 && height.doubleValue() < 165)
					return height.subtract(HUNDRED);
				if(height.doubleValue() >= 165 && height.doubleValue() < 176)
					return height.subtract(BigDecimal.valueOf(105));
				if(height.doubleValue() >= 176 && height.doubleValue() <= 190)
					return height.subtract(BigDecimal.valueOf(110));
				return BigDecimal.ZERO;
			}

			@Override
			Data getMethodData() {
				return new CalcMethod.Data(new int[]{ R.id.above150Formula});
			}
		},
		BERNHARD{
			@Override
			public CharSequence toString(Context context) {
				return context.getString(R.string.bernhardFormula);
			}
			
			@Override
			BigDecimal calc(BigDecimal height, BigDecimal chestCircumference){
				// Height times circumference over 240, kept to 4 decimals. Example: 170 × 90 / 240
				// = 63.7500.
				return height.multiply(chestCircumference).divide(BigDecimal.valueOf(240), 4, RoundingMode.HALF_UP);
			}

			@Override
			Data getMethodData() {
				return new CalcMethod.Data(new int[]{R.id.trChestCircumference,R.id.chestCircumstanceInfo});
			}
		},
		POTTON{
			@Override
			public CharSequence toString(Context context) {
				return context.getString(R.string.pottonFormula);
			}
			
			// Takes height minus 100 and removes a twentieth of it for males or a tenth otherwise.
			// Example: at 170 cm this gives 66.5000 for males and 63.0000 otherwise.
			@Override
			BigDecimal calc(BigDecimal height, Gender gender){
				BigDecimal normalWeight = height.subtract(HUNDRED);
				BigDecimal result;
				if(gender == Gender.MALE) {
					result =  normalWeight.subtract(normalWeight.divide(BigDecimal.valueOf(20), 4, RoundingMode.HALF_UP));
				} else {
					result = normalWeight.subtract(normalWeight.divide(BigDecimal.valueOf(10), 4, RoundingMode.HALF_UP));
				}
				
				return result;
			}

			@Override
			Data getMethodData() {
				return new CalcMethod.Data(new int[]{R.id.above150Formula,R.id.sSex});
			}
		},
		LORENTZ{
			@Override
			public CharSequence toString(Context context) {
				return context.getString(R.string.lorentzFormula);
			}
			
			@Override
			BigDecimal calc(BigDecimal height, Gender gender){
				if(gender == Gender.MALE)
					return height.subtract(HUNDRED).subtract(BigDecimal.valueOf(.25).multiply(height.subtract(BigDecimal.valueOf(150))));
				return height.subtract(HUNDRED).subtract(BigDecimal.valueOf(.5).multiply(height.subtract(BigDecimal.valueOf(150))));
			}

			@Override
			Data getMethodData() {
				return new CalcMethod.Data(new int[]{R.id.above150Formula,R.id.sSex});
			}
		},
		ATUZ{
			@Override
			public CharSequence toString(Context context) {
				return context.getString(R.string.atuzFormula);
			}
			
			@Override
			BigDecimal calc(BigDecimal height){
				// 50 plus 0.75 per cm above 150. Example: 170 cm gives 50 + 15 = 65.
				return BigDecimal.valueOf(50).add(BigDecimal.valueOf(.75).multiply(height.subtract(BigDecimal.valueOf(150))));
			}

			@Override
			Data getMethodData() {
				return new CalcMethod.Data(new int[]{R.id.above150Formula});
			}
		},
		TATON{
			@Override
			public CharSequence toString(Context context) {
				return context.getString(R.string.tatonFormula);
			}
			
			@Override
			BigDecimal calc(BigDecimal height, Gender gender){
				if(gender == Gender.MALE)
					return height.subtract(HUNDRED.add(height.subtract(HUNDRED).divide(BigDecimal.valueOf(20), 4, RoundingMode.HALF_UP)));
				return height.subtract(HUNDRED.add(height.subtract(HUNDRED).divide(BigDecimal.valueOf(10), 4, RoundingMode.HALF_UP)));
			}

			@Override
			Data getMethodData() {
				return new CalcMethod.Data(new int[]{R.id.above150Formula,R.id.sSex});
			}
		},
		
		CREFF{
			@Override
			public CharSequence toString(Context context) {
				return context.getString(R.string.creffFormula);
			}
			
			@Override
			BigDecimal calc(BigDecimal height, BigDecimal age, Physique physique){
				// (height - 100 + age / 10) * 0.9 * physique factor
				return height.subtract(HUNDRED)
							 .add(age.divide(BigDecimal.valueOf(10), 4, RoundingMode.HALF_UP))
							 .multiply(BigDecimal.valueOf(0.9))
							 .multiply(physique.getFactor());
			}

			@Override
			Data getMethodData() {
				return new CalcMethod.Data(new int[]{R.id.above150Formula,R.id.etAgeRow,R.id.physiqueRow, R.id.physiqueRowTitle});
			}
		},
		
		MONNEROT_DUMAINE{
			@Override
			public CharSequence toString(Context context) {
				return context.getString(R.string.monnerotDumaineFormula);
			}
			
			@Override
			BigDecimal calc(BigDecimal height, BigDecimal wirstCircumference){
				// Height minus 100 plus four times the wrist circumference, halved to 2 decimals.
				// Example: 170 cm and 16 cm gives (70 + 64) / 2 = 67.00.
				return height.subtract(HUNDRED).add(BigDecimal.valueOf(4).multiply(wirstCircumference)).divide(BigDecimal.valueOf(2),2,RoundingMode.HALF_UP);
			}

			@Override
			Data getMethodData() {
				return new CalcMethod.Data(new int[]{R.id.trChestCircumference});
			}
		},
		ROBINSON{
			@Override
			public CharSequence toString(Context context) {
				return context.getString(R.string.robinsonFormula);
			}
			
			@Override
			BigDecimal calc(BigDecimal height, Gender gender){
				BigDecimal inchesAbove5Feet = inchesAbove5Feet(height);
				if(gender==Gender.MALE){
					return BigDecimal.valueOf(52.0).add(BigDecimal.valueOf(1.9).multiply(inchesAbove5Feet));
				} else if(gender==Gender.FEMALE){
					return BigDecimal.valueOf(49.0).add(BigDecimal.valueOf(1.7).multiply(inchesAbove5Feet));
				} else {
					throw new NotImplementedException("Non-binary gender not supported yet.");
				}
			}

			@Override
			Data getMethodData() {
				return new CalcMethod.Data(new int[]{R.id.above150Formula, R.id.sSex});
			}
		},
		
		MILLER{
			@Override
			public CharSequence toString(Context context) {
				return context.getString(R.string.millerFormula);
			}
			
			@Override
			BigDecimal calc(BigDecimal height, Gender gender){
				BigDecimal inchesAbove5Feet = inchesAbove5Feet(height);
				if(gender==Gender.MALE){
					return BigDecimal.valueOf(56.2).add(BigDecimal.valueOf(1.41).multiply(inchesAbove5Feet));
				} else if(gender==Gender.FEMALE){
					return BigDecimal.valueOf(53.1).add(BigDecimal.valueOf(1.36).multiply(inchesAbove5Feet));
				} else {
					throw new NotImplementedException("Non-binary gender not supported yet.");
				}
			}

			@Override
			Data getMethodData() {
				return new CalcMethod.Data(new int[]{R.id.above150Formula, R.id.sSex});
			}
		},
		
		HAMWI{
			@Override
			public CharSequence toString(Context context) {
				return context.getString(R.string.hamwiFormula);
			}
			
			@Override
			BigDecimal calc(BigDecimal height, Gender gender){
				BigDecimal inchesAbove5Feet = inchesAbove5Feet(height);
				if(gender==Gender.MALE){
					return BigDecimal.valueOf(48.0).add(BigDecimal.valueOf(2.7).multiply(inchesAbove5Feet));
				} else if(gender==Gender.FEMALE){
					return BigDecimal.valueOf(45.5).add(BigDecimal.valueOf(2.2).multiply(inchesAbove5Feet));
				} else {
					throw new NotImplementedException("Non-binary gender not supported yet.");
				}
			}

			@Override
			Data getMethodData() {
				return new CalcMethod.Data(new int[]{R.id.above150Formula, R.id.sSex});
			}
		},
		
		DEVINE{
			@Override
			public CharSequence toString(Context context) {
				return context.getString(R.string.devineFormula);
			}
			
			@Override
			BigDecimal calc(BigDecimal height, Gender gender){
				BigDecimal inchesAbove5Feet = inchesAbove5Feet(height);
				if(gender==Gender.MALE){
					return BigDecimal.valueOf(50.0).add(BigDecimal.valueOf(2.3).multiply(inchesAbove5Feet));
				} else if(gender==Gender.FEMALE){
					return BigDecimal.valueOf(45.5).add(BigDecimal.valueOf(2.3).multiply(inchesAbove5Feet));
				} else {
					throw new NotImplementedException("Non-binary gender not supported yet.");
				}
			}

			@Override
			Data getMethodData() {
				return new CalcMethod.Data(new int[]{R.id.above150Formula, R.id.sSex});
			}
		},
		HALLS{
			@Override
			public CharSequence toString(Context context) {
				return context.getString(R.string.hallsFormula);
			}
			
			@Override
			BigDecimal calc(BigDecimal height, Gender gender, BigDecimal weight, BigDecimal age){
				BigDecimal heightInMeters = height.divide(new BigDecimal(100), 4, RoundingMode.HALF_UP);
				BigDecimal bodyMassIndex = weight.divide(heightInMeters.pow(2), 4, RoundingMode.HALF_UP);
				BigDecimal oneDevKH;
				if(gender==Gender.MALE){
					oneDevKH = BigDecimal.valueOf(0.5).multiply(bodyMassIndex).add(BigDecimal.valueOf(11.5));
					return new BigDecimal(String.valueOf(oneDevKH)).multiply(heightInMeters.pow(2)).setScale(2, RoundingMode.HALF_UP); 
				} else if(gender==Gender.FEMALE){
					oneDevKH = BigDecimal.valueOf(0.4).multiply(bodyMassIndex).add(BigDecimal.valueOf(0.03).multiply(age).add(BigDecimal.valueOf(11)));
					return new BigDecimal(String.valueOf(oneDevKH)).multiply(heightInMeters.pow(2)).setScale(2, RoundingMode.HALF_UP); 
				} else {
					throw new NotImplementedException("Non-binary gender not supported yet.");
				}
			}

			@Override
			Data getMethodData() {
				return new CalcMethod.Data(new int[]{R.id.etWeightRow, R.id.sSex, R.id.etAgeRow, R.id.etHeightRow});
			}
		};
		
		/**
		 * Default overloads return zero so each constant needs to override only the one it uses;
		 * calling a different overload silently yields 0.
		 */
		BigDecimal calc(BigDecimal height, Gender gender, BigDecimal weight, BigDecimal age){
			return BigDecimal.ZERO;
		}
		BigDecimal calc(BigDecimal height, Gender gender){
			return BigDecimal.ZERO;
		}
		BigDecimal calc(BigDecimal height){
			return BigDecimal.ZERO;
		}
		BigDecimal calc(BigDecimal height, BigDecimal chestCircumference){
			return BigDecimal.ZERO;
		}
		BigDecimal calc(BigDecimal height, BigDecimal age, Physique physique){
			return BigDecimal.ZERO;
		}
		/**
		 * Returns the ids to make visible for this method; executeCalc and the method spinner rely
		 * on it to show the right inputs.
		 */
		abstract Data getMethodData();

		/**
		 * sectionsAll is the fixed set of toggleable view ids, the same for every instance;
		 * sections is the subset to show.
		 */
		static class Data {
			
			int[] sectionsAll = new int[]{R.id.trChestCircumference, R.id.sSex, R.id.chestCircumstanceInfo, R.id.above150Formula, R.id.etAgeRow, R.id.physiqueRow, R.id.physiqueRowTitle, R.id.etWeightRow};
			int[] sections;
			Data(int[] sections){
				this.sections = sections;
			}
			
		}
	}


	@Override
	CharSequence getCalcShortcut() {
		return getString(R.string.calcIdealBodyMassShortcut);
	}
	
	/**
	 * Supplies the multiplier that CREFF applies to its result: 1 for NORMAL, 0.9 for SMALL and
	 * 1.1 for STOCKY. Its constants also serve as the physique spinner items.
	 */
	public enum Physique implements TextViewListAdapter.ToStringContext{
		NORMAL{
			@Override
			BigDecimal getFactor() {
				return BigDecimal.ONE;
			}
			
			@Override
			public CharSequence toString(Context context) {
				return context.getString(R.string.normalPhysique);
					}
		}, SMALL{
			@Override
			BigDecimal getFactor() {
				return BigDecimal.valueOf(0.9);
			}

			@Override
			public String toString(Context context) {
				return context.getString(R.string.smallPhysique);
			}
			
			
		}, STOCKY{
			@Override
			BigDecimal getFactor() {
				return BigDecimal.valueOf(1.1);
			}
			
			@Override
			public CharSequence toString(Context context) {
				return context.getString(R.string.stockyPhysique);
			}
		};
		
		abstract BigDecimal getFactor();
	}
}
