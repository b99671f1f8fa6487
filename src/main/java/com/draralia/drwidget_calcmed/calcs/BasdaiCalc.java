/*
 * Scores a six-question questionnaire answered through six spinners and shows the index, in red
 * with a high-activity note from 4 upward. Each spinner's selected position is stored by question
 * number in chosen_answer. Position 0 is a disabled placeholder, so a zero entry means the
 * question is unanswered. Once all six entries are non-zero, setResultText combines them, shifting
 * question 6's position down by one, and writes the result. Selecting an answer also moves focus
 * to the next spinner.
 */
package com.draralia.drwidget_calcmed.calcs;

import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldanor.utils.TrackingApplication;
import com.weldanor.utils.Utils;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.BasdaiCalcLayoutBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BasdaiCalc extends AbsCalc{

	/**
	 * Half-open bands [from, to): a score below 4 is shown plainly and 4 up to 10.1 in red; a
	 * score outside both leaves the result text unchanged.
	 */
	private static final Range Range_1 = new Range(0.f, 4.f);
	private static final Range Range_2 = new Range(4.f, 10.1f);

	private BasdaiCalcLayoutBinding binding;
	/**
	 * Static and recreated in onViewCreated; SparseIntArray.get returns 0 for a missing key, which
	 * counts the same as the placeholder.
	 */
	private static SparseIntArray chosen_answer;

	//region Settings
	@Override
	CharSequence getCalcTitle() {
		return getString(R.string.calcBASDAIActivityTitle);
	}

	@Override
	CharSequence getCalcShortcut() {
		return getString(R.string.calcBASDAIActivityShortcut);
	}
	//endregion

	@CallSuper
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TrackingApplication.trackerEvent("BASDAI");
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		BasdaiCalcLayoutBinding binding = BasdaiCalcLayoutBinding.inflate(inflater);
		this.binding = binding;
		setupCalcContent(binding.getRoot());
		return abstractBinding.getRoot();
	}

	@CallSuper
	@Override
	public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		chosen_answer = new SparseIntArray();

		String[] basdai_a1_5_list = getResources().getStringArray(R.array.BasdaiA1_5);
		String[] basdai_a6_list = getResources().getStringArray(R.array.BasdaiA6);

		// Each spinner is given the next one as its focus target; the last spinner is passed
		// itself.
		setListener(basdai_a1_5_list, binding.BasdaiA1, binding.BasdaiA2, 1);
		setListener(basdai_a1_5_list, binding.BasdaiA2, binding.BasdaiA3, 2);
		setListener(basdai_a1_5_list, binding.BasdaiA3, binding.BasdaiA4, 3);
		setListener(basdai_a1_5_list, binding.BasdaiA4, binding.BasdaiA5, 4);
		setListener(basdai_a1_5_list, binding.BasdaiA5, binding.BasdaiA6, 5);
		setListener(basdai_a6_list, binding.BasdaiA6, binding.BasdaiA6, 6);

		binding.BasdaiA1.setFocusableInTouchMode(true);
		binding.BasdaiA1.requestFocus();
	}

	/*
	 * Установка слушателей на изменение spinner'ов и установка позиции spinner'ов в chosen_answer
	 * */
	private void setListener(final String[] strings, final Spinner answer,
							 final Spinner answer_next, final int number_of_spinner) {
		setAdapters(strings, answer);
		answer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Questions 1-5 also hide the keyboard and move focus on; question 6 only records
				// its answer.
				if (number_of_spinner != 6) {
					Utils.hideKeyboard(getView(), getActivity());
					answer.setFocusableInTouchMode(true);
					chosen_answer.put(number_of_spinner, position);
					// Choosing the placeholder still records 0, so checkSpinnersAnswer fails until
					// that question is answered again.
					if (position != 0) {
						if (checkSpinnersAnswer())
							setResultText();
						answer_next.requestFocus();
					}
				} else {
					answer.setFocusableInTouchMode(true);
					chosen_answer.put(number_of_spinner, position);
					if (position != 0)
						if (checkSpinnersAnswer())
							setResultText();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}


	/**
	 * True only when all six questions hold a position other than the placeholder.
	 */
	private boolean checkSpinnersAnswer() {
		for (int i = 1; i <= 6; i++) {
			if (chosen_answer.get(i) == 0)
				return false;
		}
		return true;
	}

	private void setAdapters(String[] answers, Spinner spinner) {
		List<String> answers_list = new ArrayList<>(Arrays.asList(answers));
		// No adapter is set when the fragment has no activity.
		if (getActivity() != null) {
			ArrayAdapter<String> answer_adapter = new ArrayAdapter<String>(getActivity(),
					android.R.layout.simple_list_item_1, answers_list) {
				@Override
				public boolean isEnabled(int position) {
					// Position 0 is the placeholder heading: it cannot be picked, and it is drawn
					// in red in the dropdown.
					return position != 0;
				}

				@Override
				public View getDropDownView(int position, View convertView, ViewGroup parent) {
					View mView = super.getDropDownView(position, convertView, parent);
					TextView mTextView = (TextView) mView;
					if (position == 0) mTextView.setTextColor(Color.RED);
					else mTextView.setTextColor(Color.BLACK);
					return mView;
				}
			};
			answer_adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
			spinner.setAdapter(answer_adapter);
		}
	}

	/**
	 * For questions 1-5 the score is the spinner position itself; question 6's list is offset by
	 * one, so position 1 scores 0.
	 */
	private double getScore(int id) {
		int score = chosen_answer.get(id);
		if (id == 6) {
			if (score == 0) score = 0; else score--;
		}
		return score;
	}

	private void setResultText() {
		// Posted to the view's queue, so the scroll to the bottom runs after this call has updated
		// the result.
		getScrollViewCalc().post(() -> getScrollViewCalc().fullScroll(View.FOCUS_DOWN));
		// Example: questions 1-5 at position 5 and question 6 at position 3 (score 2) give (20 +
		// (5 + 2) / 2) / 5 = 4.7, which falls in Range_2.
		double doubleResult = (getScore(1) + getScore(2) + getScore(3) + getScore(4)
				+ (getScore(5) + getScore(6)) / 2.0) / 5.0;
		if ((Range_1.from <= doubleResult) && (Range_1.to > doubleResult)) {
			binding.resultBasdai.setTextColor(Color.BLACK);
			binding.resultBasdai.setText(String.format("%s %s", getString(R.string.ResultColon), doubleResult));
		} else if ((Range_2.from <= doubleResult) && (Range_2.to > doubleResult)) {
			binding.resultBasdai.setTextColor(Color.RED);
			binding.resultBasdai.setText(String.format("%s %s (%s)", getString(R.string.ResultColon), doubleResult, getString(R.string.HighActivity)));
		}
		// Touch focus is turned off on every spinner once a result is shown; a later selection
		// turns it back on for that spinner.
		binding.BasdaiA1.setFocusableInTouchMode(false);
		binding.BasdaiA2.setFocusableInTouchMode(false);
		binding.BasdaiA3.setFocusableInTouchMode(false);
		binding.BasdaiA4.setFocusableInTouchMode(false);
		binding.BasdaiA5.setFocusableInTouchMode(false);
		binding.BasdaiA6.setFocusableInTouchMode(false);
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
}
