/*
 * Computes a BMI from the mass and height fields and a two-level risk from ten spinner answers,
 * and shows both when the result button is pressed. A shared TextWatcher recomputes bmiD on every
 * edit of either field. Each spinner's listener stores its selected position in chosen_answer and
 * moves focus onward. The result click reads those two pieces of state to label the BMI and to
 * score three categories; two or more positive categories paint the high-risk look, otherwise the
 * low-risk one. The shown text, a clicked flag and the risk colour go into the saved state and are
 * re-applied in onViewCreated.
 */
package com.draralia.drwidget_calcmed.calcs;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.weldanor.utils.TrackingApplication;
import com.weldanor.utils.Utils;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.BerlinQuestionnaireLayoutBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BerlinQuestionnaireCalc extends AbsCalc implements AdapterView.OnItemSelectedListener,
        AdapterView.OnItemClickListener {

    /**
     * Bundle keys for the result text and the risk colour; HIGH_RISK and LOW_RISK are the two
     * values stored under COLOR and compared on restore.
     */
    private final String RESULT = "RESULT";
    private final String HIGH_RISK = "high";
    private final String LOW_RISK = "low";
    private final String COLOR = "COLOR";

    private BerlinQuestionnaireLayoutBinding binding;

    /**
     * Running totals for categories 1 and 2. The result click adds to them and sets each back to 0
     * right after its threshold check, so a repeated click starts from zero.
     */
    private int score1 = 0;
    private int score2 = 0;
    /**
     * Category flags from the last result click. atLeastTwo over them picks the risk, and
     * onSaveInstanceState reads them to choose the saved colour.
     */
    private boolean category_1 = false;
    private boolean category_2 = false;
    private boolean category_3 = false;

    /**
     * Last BMI rounded to two decimals by the TextWatcher; 0 means no usable value, which
     * checkIfNotNullOrZero rejects.
     */
    private double bmiD;

    /**
     * Maps question number 1–10 to the chosen spinner position. SparseIntArray.get returns 0 for a
     * missing key, which matches the placeholder at position 0, so 0 reads as unanswered either
     * way. Being static, it is shared across instances and replaced with an empty map in each
     * onViewCreated.
     */
    private static SparseIntArray chosen_answer;

    /**
     * BMI bands, each including `from` and excluding `to`. Together they cover every finite value,
     * so exactly one label applies; for example 18.5 falls in Range_4, not Range_3.
     */
    private static final Range Range_1 = new Range(Float.NEGATIVE_INFINITY, 16);
    private static final Range Range_2 = new Range(16, 17);
    private static final Range Range_3 = new Range(17, 18.5f);
    private static final Range Range_4 = new Range(18.5f, 25);
    private static final Range Range_5 = new Range(25, 30);
    private static final Range Range_6 = new Range(30, Float.POSITIVE_INFINITY);

    // set to true once the result button shows a result;
    // the saved color is only restored when this is true
    boolean clicked;

    @Override
    CharSequence getCalcTitle() {
        return getString(R.string.calcBerlinQuestionnaireTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.calcBerlinQuestionnaireShortcut);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("Berliner");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(RESULT, binding.resultBerlin.getText().toString());
        outState.putBoolean("CLICKED", clicked);
        // atLeastTwo and oneOrLess are exact opposites over the three flags, so exactly one of
        // these writes COLOR. Before any calculation all flags are false and "low" is stored.
        if (atLeastTwo(category_1, category_2, category_3))
            outState.putString(COLOR, HIGH_RISK);
        if (oneOrLess(category_1, category_2, category_3))
            outState.putString(COLOR, LOW_RISK);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The questionnaire layout is inflated here and handed to setupCalcContent, while the
        // returned root comes from the base class's abstractBinding.
        binding = BerlinQuestionnaireLayoutBinding.inflate(inflater);
        setupCalcContent(binding.getRoot());
        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts with no recorded answers; the spinner listeners attached below fill it as
        // selections arrive.
        chosen_answer = new SparseIntArray();

        if (savedInstanceState != null) {
            binding.resultBerlin.setText(savedInstanceState.getString(RESULT));
            clicked = savedInstanceState.getBoolean("CLICKED");
            // Colour is re-applied only when a result had been shown; otherwise the risk views are
            // left untouched.
            if (clicked) {
                binding.resultBerlin.setVisibility(View.VISIBLE);
                String color = savedInstanceState.getString("COLOR");
                if (color != null) {
                    if (color.equals(HIGH_RISK)) {
                        setHighRisk();
                    } else if (color.equals(LOW_RISK)) {
                        setLowRisk();
                    } else {
                        setDefaultRisk();
                    }
                }else {
                    // A missing COLOR value falls back to the neutral look with the result frame
                    // invisible.
                    setDefaultRisk();
                }
            }
        }
        String[] A1 = getResources().getStringArray(R.array.A1);
        String[] A2 = getResources().getStringArray(R.array.A2);
        String[] A3 = getResources().getStringArray(R.array.A3);
        String[] A4 = getResources().getStringArray(R.array.A4);
        String[] A5 = getResources().getStringArray(R.array.A5);
        String[] A6 = getResources().getStringArray(R.array.A6);
        String[] A7 = getResources().getStringArray(R.array.A7);
        String[] A8 = getResources().getStringArray(R.array.A8);
        String[] A9 = getResources().getStringArray(R.array.A9);
        String[] A10 = getResources().getStringArray(R.array.A10);

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recompute only when both fields hold text other than exactly "0". Inputs like
                // "0.0" pass this check and are caught by the signum test below.
                if ( !TextUtils.isEmpty(binding.beMass.getText().toString()) && !binding.beMass.getText().toString().equals("0") &&
                     !TextUtils.isEmpty(binding.beHeight.getText().toString()) && !binding.beHeight.getText().toString().equals("0")) {
                        // Cleared first so a failed parse or a zero input leaves 0 rather than the
                        // previous BMI.
                        bmiD = 0;
                        try {
                            BigDecimal weight = new BigDecimal(binding.beMass.getText().toString());
                            BigDecimal height = new BigDecimal(binding.beHeight.getText().toString());
                            // Height scaled down by 100 to four decimals, e.g. 175 → 1.7500. A
                            // height under 0.005 rounds to 0.0000, which is why hUnit is tested
                            // separately from height.
                            BigDecimal hUnit = height.divide(new BigDecimal(100), 4, RoundingMode.HALF_UP);

                            if (height.signum() == 0 || hUnit.doubleValue() == 0 || weight.signum() == 0) {
                                Toast toast = Toast.makeText(getContext(), getString(R.string.complete_all_fields), Toast.LENGTH_SHORT);
                                // getView can return null for text toasts on newer Android, so the
                                // red text colour is applied only when a view exists.
                                View v = toast.getView();
                                if (v != null) {
                                    TextView toast_text_view = v.findViewById(android.R.id.message);
                                    toast_text_view.setTextColor(Color.RED);
                                }
                                toast.show();
                                Utils.showKeyboard(getView(), getActivity());
                            } else {
                                // Example: 70 / 1.7500² = 70 / 3.0625 = 22.8571 at four places,
                                // then 22.86 after rescaling to two.
                                BigDecimal bmiP = (weight.divide(hUnit.pow(2), 4, RoundingMode.HALF_UP));
                                bmiD = bmiP.setScale(2, RoundingMode.HALF_UP).doubleValue();
                            }
                        } catch (NumberFormatException e) {
                            // Unparseable text such as "." ends here with bmiD still 0, so the
                            // result button will refuse to calculate.
                            Log.w("BŁĄD", e.getMessage(), e);
                        }
                }else {
                    // With a field empty or "0", the shown result and frame are cleared and bmiD
                    // reset, so a stale BMI is not reported.
                    binding.resultBerlin.setText("");
                    bmiD = 0;
                    binding.rectangleResult.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) { }
        };

        binding.beMass.setDigitValueLimit(500L, getString(R.string.limit_is_500), getActivity(), false);
        // One watcher serves both fields, so editing either recomputes BMI from the current pair.
        binding.beMass.addTextChangedListener(textWatcher);

        binding.beHeight.setDigitValueLimit(250L, getString(R.string.limit_is_250), getActivity(), false);
        binding.beHeight.addTextChangedListener(textWatcher);

        // Each spinner gets its answer array, its successor for focus hand-off and its question
        // number as the chosen_answer key. The last passes itself because question 10 moves focus
        // to the result button instead.
        setListener(A1, binding.A1, binding.A2, 1);
        setListener(A2, binding.A2, binding.A3, 2);
        setListener(A3, binding.A3, binding.A4, 3);
        setListener(A4, binding.A4, binding.A5, 4);
        setListener(A5, binding.A5, binding.A6, 5);
        setListener(A6, binding.A6, binding.A7, 6);
        setListener(A7, binding.A7, binding.A8, 7);
        setListener(A8, binding.A8, binding.A9, 8);
        setListener(A9, binding.A9, binding.A10, 9);
        setListener(A10, binding.A10, binding.A10, 10);


        binding.showResultCrohns.setOnClickListener(clickedView ->  {
            // Spinners lose touch focusability here; setSpinnerError and the selection listener
            // turn it back on when they need to focus one.
            binding.A1.setFocusableInTouchMode(false);
            binding.A2.setFocusableInTouchMode(false);
            binding.A3.setFocusableInTouchMode(false);
            binding.A4.setFocusableInTouchMode(false);
            binding.A5.setFocusableInTouchMode(false);
            binding.A6.setFocusableInTouchMode(false);
            binding.A7.setFocusableInTouchMode(false);
            binding.A8.setFocusableInTouchMode(false);
            binding.A9.setFocusableInTouchMode(false);
            binding.A10.setFocusableInTouchMode(false);
            
            // Flags and text are cleared on every click so a previous result cannot carry into
            // this one.
            category_1 = false;
            category_2 = false;
            category_3 = false;
            binding.resultBerlin.setText(null);

            // Requires both fields non-empty, all ten answers recorded and a nonzero BMI.
            if (checkIfNotNullOrZero()) {

                binding.resultBerlin.setVisibility(View.VISIBLE);
                clicked = true;

                // The label comes from the first matching band: 22.86 fails Range_1 to Range_3 and
                // matches Range_4 (18.5 ≤ 22.86 < 25). %s prints the double as Double.toString
                // gives it, e.g. "22.86".
                if (Range_1.from <= bmiD && Range_1.to > bmiD) {
                    binding.resultBerlin.setText(String.format("%s %s (%s)", getString(R.string.your_bmi),
                            bmiD, getString(R.string.starving)));
                }else {
                    if (Range_2.from <= bmiD && Range_2.to > bmiD) {
                        binding.resultBerlin.setText(String.format("%s %s (%s)", getString(R.string.your_bmi),
                                bmiD, getString(R.string.emaciation)));
                    }else {
                        if (Range_3.from <= bmiD && Range_3.to > bmiD) {
                            binding.resultBerlin.setText(String.format("%s %s (%s)", getString(R.string.your_bmi),
                                    bmiD, getString(R.string.underweight)));
                        }else {
                            if (Range_4.from <= bmiD && Range_4.to > bmiD) {
                                binding.resultBerlin.setText(String.format("%s %s (%s)", getString(R.string.your_bmi),
                                        bmiD, getString(R.string.normalMass)));
                            }else {
                                if (Range_5.from <= bmiD && Range_5.to > bmiD) {
                                    binding.resultBerlin.setText(String.format("%s %s (%s)", getString(R.string.your_bmi),
                                            bmiD, getString(R.string.overweight)));
                                }else {
                                    if (Range_6.from <= bmiD && Range_6.to > bmiD) {
                                        binding.resultBerlin.setText(String.format("%s %s (%s)", getString(R.string.your_bmi),
                                                bmiD, getString(R.string.obesity)));
                                    }
                                }
                            }
                        }
                    }
                }

                // category 1: answers 1-5
                if (chosen_answer.get(1) == 1) {
                    score1 += 1;
                }

                // Question 2 counts positions 2 and 3, not position 1.
                if (chosen_answer.get(2) == 2 || chosen_answer.get(2) == 3) {
                    score1 += 1;
                }

                if (chosen_answer.get(3) == 1 || chosen_answer.get(3) == 2) {
                    score1 += 1;
                }

                if (chosen_answer.get(4) == 1) {
                    score1 += 1;
                }

                // Question 5 positions 1 or 2 add 2, enough on their own to reach the threshold;
                // otherwise two single points are needed, e.g. question 1 and question 4 both at
                // position 1.
                if (chosen_answer.get(5) == 1 || chosen_answer.get(5) == 2) {
                    score1 += 2;
                }

                // Category 1 needs at least 2 out of a possible 6 points.
                if (score1 >= 2) {
                    category_1 = true;
                }

                // Reset because score1 is a field and would otherwise carry into the next click.
                score1 = 0;

                // category 2: answers 6-8
                if (chosen_answer.get(6) == 1 || chosen_answer.get(6) == 2) {
                    score2 += 1;
                }

                if (chosen_answer.get(7) == 1 || chosen_answer.get(7) == 2) {
                    score2 += 1;
                }

                if (chosen_answer.get(8) == 1) {
                    score2 += 1;
                }

                // Two of the three items from questions 6–8 are enough, e.g. question 6 at
                // position 2 and question 8 at position 1.
                if (score2 >= 2) {
                    category_2 = true;
                }

                score2 = 0;

                // category 3: answer 10 or BMI above 30
                if (chosen_answer.get(10) == 1 || (bmiD > 30)) {
                    // The BMI must be strictly above 30; 30.00 gets the Range_6 label but does not
                    // set this flag on its own.
                    category_3 = true;
                }

                // For example categories 1 and 3 → high; only category 3 → low.
                if (atLeastTwo(category_1, category_2, category_3)) {
                    setHighRisk();
                }else {
                    setLowRisk();
                }

                // Focus jumps to the clear button, which is focusable only for this request.
                // Reverting it means a later tap triggers its click instead of just taking focus.
                binding.clearInput.setFocusableInTouchMode(true);
                binding.clearInput.requestFocus();
                binding.clearInput.setFocusableInTouchMode(false);
            }else {
                // Each unanswered question is marked; every call requests focus, so the
                // highest-numbered unanswered spinner ends up focused.
                if (chosen_answer.get(1) == 0)
                    setSpinnerError(binding.A1, getString(R.string.no_answer));
                if (chosen_answer.get(2) == 0)
                    setSpinnerError(binding.A2, getString(R.string.no_answer));
                if (chosen_answer.get(3) == 0)
                    setSpinnerError(binding.A3, getString(R.string.no_answer));
                if (chosen_answer.get(4) == 0)
                    setSpinnerError(binding.A4, getString(R.string.no_answer));
                if (chosen_answer.get(5) == 0)
                    setSpinnerError(binding.A5, getString(R.string.no_answer));
                if (chosen_answer.get(6) == 0)
                    setSpinnerError(binding.A6, getString(R.string.no_answer));
                if (chosen_answer.get(7) == 0)
                    setSpinnerError(binding.A7, getString(R.string.no_answer));
                if (chosen_answer.get(8) == 0)
                    setSpinnerError(binding.A8, getString(R.string.no_answer));
                if (chosen_answer.get(9) == 0)
                    setSpinnerError(binding.A9, getString(R.string.no_answer));
                if (chosen_answer.get(10) == 0)
                    setSpinnerError(binding.A10, getString(R.string.no_answer));

                // An empty or "0" field also gets a red toast and the soft keyboard.
                if ((binding.beHeight.getText().toString().length() <= 0 || binding.beHeight.getText().toString().equals("0"))
                        || (binding.beMass.getText().toString().length() <= 0 || binding.beMass.getText().toString().equals("0"))) {
                    Toast toast = Toast.makeText(getContext(), getString(R.string.complete_all_fields), Toast.LENGTH_SHORT);
                    View v = toast.getView();
                    if (v != null) {
                        TextView toast_text_view = v.findViewById(android.R.id.message);
                        toast_text_view.setTextColor(Color.RED);
                    }
                    toast.show();
                    Utils.showKeyboard(getView(), getActivity());

                    // Mass is checked after height, so when both are empty the mass field ends up
                    // with focus.
                    if (binding.beHeight.getText().toString().length() <= 0)
                        binding.beHeight.requestFocus();
                    if (binding.beMass.getText().toString().length() <= 0)
                        binding.beMass.requestFocus();
                }
            }
        });

        binding.clearInput.setOnClickListener(clickedView -> {
            // With clicked false, a later save and restore will not re-show the result colour.
            clicked = false;
            // The scroll is posted to the view's queue, so it runs after this handler and the
            // resets below.
            getScrollViewCalc().post(() -> getScrollViewCalc().fullScroll(ScrollView.FOCUS_UP));
            binding.beMass.requestFocus();
            // Setting position 0 lets the selection listeners store 0 again, marking questions
            // unanswered. Clearing the fields fires the watcher's empty branch, zeroing bmiD.
            binding.A1.setSelection(0);
            binding.A2.setSelection(0);
            binding.A3.setSelection(0);
            binding.A4.setSelection(0);
            binding.A5.setSelection(0);
            binding.A6.setSelection(0);
            binding.A7.setSelection(0);
            binding.A8.setSelection(0);
            binding.A9.setSelection(0);
            binding.A10.setSelection(0);
            binding.beMass.setText(null);
            binding.beHeight.setText(null);
            binding.resultBerlin.setVisibility(View.GONE);
            binding.rectangleResult.setVisibility(View.GONE);
        });
    }

    /**
     * Copies the answer array into a list for the adapter; no adapter is attached when the
     * fragment has no activity.
     */
    private void setAdapters(String[] answers, Spinner spinner_answers) {
        List<String> answers_list = new ArrayList<>(Arrays.asList(answers));
        if (getActivity() != null) {
            ArrayAdapter<String> adapter_default = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, answers_list) {
                @Override
                public boolean isEnabled(int position) {
                    // Position 0 is the placeholder: disabled so it can't be picked from the
                    // drop-down, and drawn red there while real answers are black.
                    return position != 0;
                }

                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View mView = super.getDropDownView(position, convertView, parent);
                    TextView mTextView = (TextView) mView;
                    if (position == 0)
                        mTextView.setTextColor(Color.RED);
                    else
                        mTextView.setTextColor(Color.BLACK);
                    return mView;
                }
            };
            adapter_default.setDropDownViewResource(android.R.layout.simple_list_item_1);
            spinner_answers.setAdapter(adapter_default);
        }
    }

    private void setSpinnerError(Spinner spinner, String error){
        // Only the view currently shown is changed: an error marker is set and the message
        // replaces its text, while the adapter's data is left as is.
        View selectedView = spinner.getSelectedView();
        if (selectedView instanceof TextView) {
            TextView selectedTextView = (TextView) selectedView;
            // The spinner is made focusable in touch mode so requestFocus can land on it.
            spinner.setFocusableInTouchMode(true);
            spinner.requestFocus();
            selectedTextView.setError("error");
            selectedTextView.setTextColor(Color.RED);//text color
            selectedTextView.setText(error);
        }
    }

    private void setLowRisk() {
        // Green frame and white text on the low-risk label, grey text on the high-risk label; the
        // result frame is made visible.
        binding.lowRisk.setBackgroundResource(R.drawable.rect_text_edit_green_berlin);
        binding.highRisk.setBackgroundResource(R.drawable.rect_text_edit_berlin);
        binding.highRisk.setTextColor(Color.GRAY);
        binding.lowRisk.setTextColor(Color.WHITE);
        binding.rectangleResult.setBackgroundResource(R.drawable.rectangle_frame_green);
        binding.rectangleResult.setVisibility(View.VISIBLE);
    }

    private void setHighRisk() {
        // Mirror of setLowRisk: red frame on the high-risk label, the low-risk label greyed out.
        binding.highRisk.setBackgroundResource(R.drawable.rect_text_edit_red_berlin);
        binding.highRisk.setTextColor(Color.WHITE);
        binding.lowRisk.setBackgroundResource(R.drawable.rect_text_edit_berlin);
        binding.lowRisk.setTextColor(Color.GRAY);
        binding.rectangleResult.setBackgroundResource(R.drawable.rectangle_frame_red);
        binding.rectangleResult.setVisibility(View.VISIBLE);
    }

    private void setDefaultRisk() {
        binding.lowRisk.setBackgroundResource(R.drawable.rect_text_edit_berlin);
        binding.highRisk.setBackgroundResource(R.drawable.rect_text_edit_berlin);
        // INVISIBLE keeps the frame's space in the layout, unlike the GONE used on clearing.
        binding.rectangleResult.setVisibility(View.INVISIBLE);
    }

    private void setListener(String[] answers, final Spinner actual_spinner, final Spinner next_spinner, final int number_of_spinner) {
        setAdapters(answers, actual_spinner);
        actual_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Question 10 has no successor, so a real answer moves focus to the result button,
                // which is focusable only for that request; this branch also skips hiding the
                // keyboard.
                if (number_of_spinner == 10) {
                    actual_spinner.setFocusableInTouchMode(true);
                    chosen_answer.put(number_of_spinner, position);
                    if (position != 0) {
                        binding.showResultCrohns.setFocusableInTouchMode(true);
                        binding.showResultCrohns.requestFocus();
                        binding.showResultCrohns.setFocusableInTouchMode(false);
                    }
                }else {
                    Utils.hideKeyboard(getView(), getActivity());
                    actual_spinner.setFocusableInTouchMode(true);
                    // The position is stored even when it is 0, so returning a spinner to its
                    // placeholder marks it unanswered again; focus advances only on a real answer.
                    chosen_answer.put(number_of_spinner, position);
                    if (position != 0) {
                        next_spinner.requestFocus();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) { }

        });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    private boolean checkIfNotNullOrZero() {
        // Checks only the field text, not its value; a "0" entry is caught instead by bmiD being
        // 0.
        return  binding.beHeight.getText().toString().length() > 0 &&
                binding.beMass.getText().toString().length() > 0 &&
                chosen_answer.get(1) != 0 &&
                chosen_answer.get(2) != 0 &&
                chosen_answer.get(3) != 0 &&
                chosen_answer.get(4) != 0 &&
                chosen_answer.get(5) != 0 &&
                chosen_answer.get(6) != 0 &&
                chosen_answer.get(7) != 0 &&
                chosen_answer.get(8) != 0 &&
                chosen_answer.get(9) != 0 &&
                chosen_answer.get(10) != 0 &&
                bmiD != 0;
    }

    private boolean atLeastTwo(boolean flag1, boolean flag2, boolean flag3) {
        // True when at least two flags are set: (true, false, true) → true via the first term;
        // (false, true, false) → false.
        return (flag1 && (flag2 || flag3)) || (flag2 && flag3);
    }

    private boolean oneOrLess(boolean flag1, boolean flag2, boolean flag3) {
        // The complement of atLeastTwo, true for no flag or exactly one, e.g. (false, false, true)
        // via the last term.
        return (flag1 && !flag2 && !flag3) || (flag2 && !flag1 && !flag3) || (!flag1 && !flag2);
    }

    /**
     * Half-open band for the BMI labels: `from` is inclusive, `to` is exclusive.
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
