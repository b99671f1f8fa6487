/*
 * Scores a Crohn's disease activity index on a calculator screen. Seventeen spinners, six
 * checkboxes and ten numeric fields feed one button handler, which validates them, adds weighted
 * points and shows the total. Each spinner listener records its selected position in chosen_answer
 * under a fixed number from 1 to 17, and position 0 is a disabled prompt that counts as no answer.
 * On a valid click, weightSumPoints turns height, mass and hematocrit into points held in fields,
 * the sum is shown, and setRowColors highlights the band row the total falls in. Invalid input
 * instead marks unanswered spinners and focuses empty fields, while the shown result and the
 * clicked flag survive recreation through the saved Bundle.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldanor.libedittextwithclear.EditTextWithClear;
import com.weldanor.utils.TrackingApplication;
import com.weldanor.utils.Utils;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.CrohnsDiseaseActivityCalculatorBinding;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CrohnsDiseaseActivityCalculator extends AbsCalc {

    /**
     * Taken from spinner 1, where position 1 means true; it picks the hematocrit baseline and the
     * weight constant in weightSumPoints.
     */
    private boolean isWoman;
    /**
     * Points for spinner 2: 20 at position 2 and 50 at position 3. It is assigned only for those
     * positions and cleared to 0 after each result, so a previous click's value does not carry
     * over.
     */
    private int abidominalMass;
    /**
     * Points for spinner 3: 30 when its position is 1, otherwise left at 0. It is cleared after
     * each result like abidominalMass.
     */
    private int antidiarrhealDrugs;
    /**
     * Holds hematocrit points, not the raw reading. weightSumPoints overwrites it with (baseline
     * minus reading) times 6, which goes negative when the reading exceeds the baseline.
     */
    private int hematocrit;
    /**
     * True only after a valid calculation; it decides whether a numeric score is saved and
     * restored.
     */
    private boolean clicked;
    /**
     * Latest total; setRowColors picks the highlighted band from it.
     */
    private double sumOfPoints;
    /**
     * Maps a spinner number (1 to 17) to its selected position. get returns 0 for a missing key,
     * which reads the same as the prompt position. Being static, it is shared by every instance,
     * and onViewCreated replaces it with an empty map.
     */
    private static SparseIntArray chosen_answer;
    private CrohnsDiseaseActivityCalculatorBinding binding;
    /**
     * Weight deviation points set by weightSumPoints: a percentage that is negative when mass is
     * above the computed standard weight.
     */
    private double weightSumPoints;
    /**
     * Bundle key for both the shown result text and, when clicked, the numeric score.
     */
    private final String RESULT = "RESULT";

    @Override
    CharSequence getCalcTitle() {
        return getString(R.string.calcCrohnsDiseaseActivityTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.calcCrohnsDiseaseActivityShortcut);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes the label CDAI to the tracker on every creation of the fragment.
        TrackingApplication.trackerEvent("CDAI");
    }

    @Override
    public void onSaveInstanceState(Bundle save) {
        super.onSaveInstanceState(save);
        save.putString(RESULT, binding.resultBerlin.getText().toString());
        save.putBoolean("CLICKED", clicked);
        if (clicked) {
            // Stores the double under the same RESULT key, replacing the text. A later getString
            // on that key then yields null, so the restore path rebuilds the text from this
            // number.
            save.putDouble(RESULT, sumOfPoints);
            setRowColors();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates this calculator's layout and hands it to setupCalcContent. It then returns the
        // root held in abstractBinding rather than this binding's root.
        binding = CrohnsDiseaseActivityCalculatorBinding.inflate(inflater);
        setupCalcContent(binding.getRoot());
        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String[] optionsSex = getResources().getStringArray(R.array.sex);
        String[] optionsAbdMass = getResources().getStringArray(R.array.abdominal_mass);
        String[] optionsAntiDZ = getResources().getStringArray(R.array.anti_diarrhea_drug_use);
        String[] optionsStomachPain = getResources().getStringArray(R.array.stomach_pain);
        String[] optionsWellBeing = getResources().getStringArray(R.array.general_well_being);
        // Restores the shown text first. When a result existed, the numeric score replaces that
        // text and the matching band row is recolored.
        if (savedInstanceState != null) {
            binding.resultBerlin.setText(savedInstanceState.getString(RESULT));
            clicked = savedInstanceState.getBoolean("CLICKED");
            if (clicked) {
                sumOfPoints = savedInstanceState.getDouble(RESULT);
                String resultText = String.valueOf(savedInstanceState.getDouble(RESULT));
                binding.resultBerlin.setText(resultText);
                setRowColors();
            }
        }
        // Created after the restore and before the listeners are attached, so every listener
        // writes into this fresh map. Until a spinner reports a selection, its key reads as 0.
        chosen_answer = new SparseIntArray();
        // The number given to each setListener is its key in chosen_answer and setErrorOnSpinner.
        // The compute step reads stomach pain from even keys 4 to 16 and well-being from odd keys
        // 5 to 17, so the numbering must stay aligned. The four-argument form moves focus to the
        // given spinner after a real answer.
        setListener(optionsSex, binding.sSex, 1);
        setListener(optionsAbdMass, binding.sAbdominalMass, 2, binding.sAntiDiarrheaDrugUse);
        setListener(optionsAntiDZ, binding.sAntiDiarrheaDrugUse, 3);
        setListener(optionsStomachPain, binding.sStomachPainDay1, 4, binding.sGeneralWellBeingDay1);
        setListener(optionsWellBeing, binding.sGeneralWellBeingDay1, 5);
        setListener(optionsStomachPain, binding.sStomachPainDay2, 6, binding.sGeneralWellBeingDay2);
        setListener(optionsWellBeing, binding.sGeneralWellBeingDay2, 7);
        setListener(optionsStomachPain, binding.sStomachPainDay3, 8, binding.sGeneralWellBeingDay3);
        setListener(optionsWellBeing, binding.sGeneralWellBeingDay3, 9);
        setListener(optionsStomachPain, binding.sStomachPainDay4, 10, binding.sGeneralWellBeingDay4);
        setListener(optionsWellBeing, binding.sGeneralWellBeingDay4, 11);
        setListener(optionsStomachPain, binding.sStomachPainDay5, 12, binding.sGeneralWellBeingDay5);
        setListener(optionsWellBeing, binding.sGeneralWellBeingDay5, 13);
        setListener(optionsStomachPain, binding.sStomachPainDay6, 14, binding.sGeneralWellBeingDay6);
        setListener(optionsWellBeing, binding.sGeneralWellBeingDay6, 15);
        setListener(optionsStomachPain, binding.sStomachPainDay7, 16, binding.sGeneralWellBeingDay7);
        setListener(optionsWellBeing, binding.sGeneralWellBeingDay7, 17);
        // Caps mass at 500, height at 250, hematocrit at 100 and each day's liquid stool count at
        // 12, each with its own limit message.
        setValuesLimit(binding.beMass, 500, R.string.limit_is_500);
        setValuesLimit(binding.beHeight, 250, R.string.limit_is_250);
        setValuesLimit(binding.beHematocrit, 100, R.string.limit_is_100);
        setValuesLimit(binding.LiquidStoolsDay1, 12, R.string.limit_is_12);
        setValuesLimit(binding.LiquidStoolsDay2, 12, R.string.limit_is_12);
        setValuesLimit(binding.LiquidStoolsDay3, 12, R.string.limit_is_12);
        setValuesLimit(binding.LiquidStoolsDay4, 12, R.string.limit_is_12);
        setValuesLimit(binding.LiquidStoolsDay5, 12, R.string.limit_is_12);
        setValuesLimit(binding.LiquidStoolsDay6, 12, R.string.limit_is_12);
        setValuesLimit(binding.LiquidStoolsDay7, 12, R.string.limit_is_12);

        binding.showResultCrohns.setOnClickListener(v -> {
            // Moving focus to the result view takes it off the input fields. focusableInTouchMode
            // is enabled only around the requestFocus call.
            binding.resultBerlin.setFocusableInTouchMode(true);
            binding.resultBerlin.requestFocus();
            binding.resultBerlin.setFocusableInTouchMode(false);
            // Clears all four band highlights. setRowColors colors only one row, so this leaves
            // just the current band marked.
            binding.et0.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
            binding.et1.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
            binding.et2.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
            binding.et3.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
            // Clears the previous result before validating, so a failed click leaves no stale
            // score and clicked stays false.
            binding.resultBerlin.setText(null);
            sumOfPoints = 0;
            clicked = false;
            // Both checks must pass, because the parsing below needs every numeric field to be
            // non-empty.
            if (checkSpinnersAnswer() && checkEditTextAnswer()) {
                clicked = true;
                // Position 1 of the sex spinner is read as woman; any other answered position uses
                // the other set of constants.
                isWoman = chosen_answer.get(1) == 1;
                if (chosen_answer.get(2) == 2) abidominalMass = 20;
                if (chosen_answer.get(2) == 3) abidominalMass = 50;
                if (chosen_answer.get(3) == 1) antidiarrhealDrugs = 30;
                // Each of the six checked findings adds 20, so this ranges from 0 to 120.
                int systemicSymptoms = 0;
                if (binding.cArthritis.isChecked()) {
                    systemicSymptoms += 20;
                }
                if (binding.cUveitis.isChecked()) systemicSymptoms += 20;
                if (binding.cErythema.isChecked()) systemicSymptoms += 20;
                if (binding.cAnalFissure.isChecked()) systemicSymptoms += 20;
                if (binding.cOtherFistula.isChecked()) systemicSymptoms += 20;
                if (binding.cFever.isChecked()) systemicSymptoms += 20;
                int allSumOfLiquidStools = Integer.parseInt(binding.LiquidStoolsDay1.getText().toString()) +
                        Integer.parseInt(binding.LiquidStoolsDay2.getText().toString()) +
                        Integer.parseInt(binding.LiquidStoolsDay3.getText().toString()) +
                        Integer.parseInt(binding.LiquidStoolsDay4.getText().toString()) +
                        Integer.parseInt(binding.LiquidStoolsDay5.getText().toString()) +
                        Integer.parseInt(binding.LiquidStoolsDay6.getText().toString()) +
                        Integer.parseInt(binding.LiquidStoolsDay7.getText().toString());
                // Liquid stools count 2 points each over seven days. With the limit of 12 per day,
                // the total is at most 168.
                allSumOfLiquidStools *= 2;
                // Subtracting 1 makes the first real option worth 0. Each step above it adds 5
                // points per day here, and 7 per day for well-being in the next sum.
                int pointForStomachPain = ((chosen_answer.get(4) - 1) + (chosen_answer.get(6) - 1) + (chosen_answer.get(8) - 1) +
                        (chosen_answer.get(10) - 1) + (chosen_answer.get(12) - 1) + (chosen_answer.get(14) - 1) +
                        (chosen_answer.get(16) - 1)) * 5;
                int pointForGeneralWellBeing = ((chosen_answer.get(5) - 1) * 7) + ((chosen_answer.get(7) - 1) * 7) +
                        ((chosen_answer.get(9) - 1) * 7) + ((chosen_answer.get(11) - 1) * 7) +
                        ((chosen_answer.get(13) - 1) * 7) + ((chosen_answer.get(15) - 1) * 7) +
                        ((chosen_answer.get(17) - 1) * 7);
                // Must run before the sum, because it sets both hematocrit and weightSumPoints
                // from the fields.
                weightSumPoints(isWoman);
                // With the values from setTestValues: 20 + 30 + 60 + 0 + 0 + 90 + (-31.5) + 0
                // gives 168.5.
                sumOfPoints = abidominalMass + antidiarrhealDrugs + systemicSymptoms + allSumOfLiquidStools + pointForStomachPain + hematocrit + weightSumPoints + pointForGeneralWellBeing;
                String resultText = String.valueOf(sumOfPoints);
                binding.resultBerlin.setText(resultText);
                // Resets the conditional and derived point fields so the next click starts from 0.
                // systemicSymptoms and the daily sums are locals and need no reset.
                abidominalMass = 0;
                antidiarrhealDrugs = 0;
                hematocrit = 0;
                weightSumPoints = 0;
                setRowColors();
                // Posted, so the scroll to the bottom runs on a later pass of the UI thread, after
                // this handler returns.
                getScrollViewCalc().post(() -> getScrollViewCalc().fullScroll(View.FOCUS_DOWN));
            } else {
                // Runs on every failed click, but only spinners whose key still reads 0 are
                // marked. Each mark requests focus, so the last unanswered spinner ends up
                // focused.
                setErrorOnSpinner(binding.sSex, 1);
                setErrorOnSpinner(binding.sAbdominalMass, 2);
                setErrorOnSpinner(binding.sAntiDiarrheaDrugUse, 3);
                setErrorOnSpinner(binding.sStomachPainDay1, 4);
                setErrorOnSpinner(binding.sGeneralWellBeingDay1, 5);
                setErrorOnSpinner(binding.sStomachPainDay2, 6);
                setErrorOnSpinner(binding.sGeneralWellBeingDay2, 7);
                setErrorOnSpinner(binding.sStomachPainDay3, 8);
                setErrorOnSpinner(binding.sGeneralWellBeingDay3, 9);
                setErrorOnSpinner(binding.sStomachPainDay4, 10);
                setErrorOnSpinner(binding.sGeneralWellBeingDay4, 11);
                setErrorOnSpinner(binding.sStomachPainDay5, 12);
                setErrorOnSpinner(binding.sGeneralWellBeingDay5, 13);
                setErrorOnSpinner(binding.sStomachPainDay6, 14);
                setErrorOnSpinner(binding.sGeneralWellBeingDay6, 15);
                setErrorOnSpinner(binding.sStomachPainDay7, 16);
                setErrorOnSpinner(binding.sGeneralWellBeingDay7, 17);
                // Checked again because either check may have been the one that failed. The toast
                // and field focus only concern empty numeric fields.
                if (!checkEditTextAnswer()) {
                    Toast toast = Toast.makeText(getContext(), getString(R.string.complete_all_fields), Toast.LENGTH_SHORT);
                    // Toast.getView can return null on newer platform versions, so the red text
                    // color is applied only when a view exists.
                    View view2 = toast.getView();
                    if (view2 != null) {
                        TextView text = view2.findViewById(android.R.id.message);
                        text.setTextColor(Color.RED);
                    }
                    toast.show();
                    Utils.showKeyboard(getView(), getActivity());
                    // Each empty field takes focus in turn, so the last empty one in this order
                    // keeps it.
                    requestIfZero(binding.beMass);
                    requestIfZero(binding.beHeight);
                    requestIfZero(binding.beHematocrit);
                    requestIfZero(binding.LiquidStoolsDay1);
                    requestIfZero(binding.LiquidStoolsDay2);
                    requestIfZero(binding.LiquidStoolsDay3);
                    requestIfZero(binding.LiquidStoolsDay4);
                    requestIfZero(binding.LiquidStoolsDay5);
                    requestIfZero(binding.LiquidStoolsDay6);
                    requestIfZero(binding.LiquidStoolsDay7);
                }
            }

        });
    }

    /**
     * Builds an adapter whose item 0 acts as a prompt: it is drawn red in the dropdown and
     * disabled, so it cannot be picked from the list. That is why position 0 means no answer.
     * Nothing is attached when the fragment has no activity.
     */
    private void setAdapters(String[] optionsItems, Spinner spinner) {
        List<String> optionList = new ArrayList<>(Arrays.asList(optionsItems));
        if (getActivity() != null) {
            ArrayAdapter<String> myAdap = new ArrayAdapter<String>(getActivity(),
                    (android.R.layout.simple_list_item_1), optionList) {
                @Override
                public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                    View mView = super.getDropDownView(position, convertView, parent);
                    TextView mTextView = (TextView) mView;

                    if (position == 0) {
                        mTextView.setTextColor(Color.RED);
                    } else {
                        mTextView.setTextColor(Color.BLACK);
                    }
                    return mView;
                }

                @Override
                public boolean isEnabled(int position) {
                    return position != 0;
                }
            };
            myAdap.setDropDownViewResource(android.R.layout.simple_list_item_1);
            spinner.setAdapter(myAdap);
        }
    }

    /**
     * Wires a spinner with no follow-up spinner and records its position under number_of_spinner.
     * For key 17, the last well-being day, a real answer moves focus to the result button and the
     * keyboard is left alone. Every other key hides the keyboard.
     */
    private void setListener(String[] optionsItems, Spinner answer, int number_of_spinner) {
        setAdapters(optionsItems, answer);
        answer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (number_of_spinner == 17) {
                    answer.setFocusableInTouchMode(true);
                    chosen_answer.put(number_of_spinner, position);
                    answer.setFocusableInTouchMode(false);
                    if (position != 0) binding.showResultCrohns.requestFocus();
                } else {
                    Utils.hideKeyboard(getView(), getActivity());
                    answer.setFocusableInTouchMode(true);
                    chosen_answer.put(number_of_spinner, position);
                    answer.setFocusableInTouchMode(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Wires a spinner that leads to answer_next. It hides the keyboard and records the position,
     * and after a real answer (position not 0) it moves focus to answer_next, enabling
     * focusableInTouchMode only for that call.
     */
    private void setListener(String[] optionsItems, Spinner answer, int number_of_spinner, Spinner answer_next) {
        setAdapters(optionsItems, answer);
        answer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Utils.hideKeyboard(getView(), getActivity());
                answer.setFocusableInTouchMode(true);
                chosen_answer.put(number_of_spinner, position);
                answer.setFocusableInTouchMode(false);
                if (position != 0) {
                    answer_next.setFocusableInTouchMode(true);
                    answer_next.requestFocus();
                    answer_next.setFocusableInTouchMode(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Marks a spinner only when its recorded position is 0 or absent.
     */
    private void setErrorOnSpinner(Spinner spinner, int number_of_spinner) {
        if (chosen_answer.get(number_of_spinner) == 0) {
            setSpinnerError(spinner, getString(R.string.no_answer));
        }
    }

    /**
     * Works on the spinner's currently displayed view. When that view is a TextView, its text is
     * replaced by the message in red with an error indicator, and the spinner takes focus. Nothing
     * happens if no view is shown.
     */
    private void setSpinnerError(Spinner spinner, String error) {
        View selectedView = spinner.getSelectedView();
        if (selectedView instanceof TextView) {
            TextView selectedTextView = (TextView) selectedView;
            spinner.setFocusableInTouchMode(true);
            spinner.requestFocus();
            selectedTextView.setError("error");
            selectedTextView.setTextColor(Color.RED);
            selectedTextView.setText(error);
        }
    }

    /**
     * True only when all 17 keys hold a non-zero position.
     */
    private boolean checkSpinnersAnswer() {
        for (int i = 1; i <= 17; i++) {
            if (chosen_answer.get(i) == 0) return false;
        }
        return true;
    }

    private boolean checkEditTextAnswer() {

        // Checks that each field is non-empty and that height is not zero. Range limits come from
        // setValuesLimit.
        return binding.beHeight.getText().toString().length() > 0 &&
                !binding.beHeight.getText().toString().matches("[0.]+") &&
                binding.beHematocrit.getText().toString().length() > 0 &&
                binding.beMass.getText().toString().length() > 0 &&
                binding.LiquidStoolsDay1.getText().toString().length() > 0 &&
                binding.LiquidStoolsDay2.getText().toString().length() > 0 &&
                binding.LiquidStoolsDay3.getText().toString().length() > 0 &&
                binding.LiquidStoolsDay4.getText().toString().length() > 0 &&
                binding.LiquidStoolsDay5.getText().toString().length() > 0 &&
                binding.LiquidStoolsDay6.getText().toString().length() > 0 &&
                binding.LiquidStoolsDay7.getText().toString().length() > 0;
    }

    /**
     * Skips a null field; otherwise passes the limit, its message and the activity to the field's
     * own limit handling.
     */
    private void setValuesLimit(EditTextWithClear beET, int valueLimit, int stringId) {
        if (beET != null) {
            beET.setDigitValueLimit(valueLimit, getString(stringId), getActivity(), false);
        }
    }

    /**
     * Bands: below 150 colors et0 green, 150 up to 220 colors et1 red, 220 up to 450 colors et2
     * red, and 450 and above colors et3 red. Only one row is set, so the other rows keep their
     * current background. For example, 168.5 lands in the second band.
     */
    private void setRowColors() {
        if (sumOfPoints < 150) {
            binding.et0.setBackgroundResource(R.drawable.rect_text_edit_green);
        } else if (sumOfPoints >= 150 && sumOfPoints < 220) {
            binding.et1.setBackgroundResource(R.drawable.rect_text_edit_red);
        } else if (sumOfPoints >= 220 && sumOfPoints < 450) {
            binding.et2.setBackgroundResource(R.drawable.rect_text_edit_red);
        } else if (sumOfPoints >= 450) {
            binding.et3.setBackgroundResource(R.drawable.rect_text_edit_red);
        } else {
            binding.et0.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
            binding.et1.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
            binding.et2.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
            binding.et3.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
        }
    }

    /**
     * Focuses the field only when its text is empty.
     */
    private void requestIfZero(EditTextWithClear etwc) {
        if (etwc.getText().toString().length() <= 0) {
            etwc.requestFocus();
        }
    }

    /**
     * Computes two parts of the score from the text fields. Hematocrit points are (42 minus
     * reading) times 6 for a woman, else (47 minus reading) times 6. Standard weight is (height /
     * 100) squared times 20.8 or 22.1, rounded to four significant digits. Weight points are
     * (standard minus mass) / standard times 100, divided to four decimals and rounded to four
     * significant digits.
     */
    private void weightSumPoints(boolean woman) {
        BigDecimal biggerMass = new BigDecimal(binding.beMass.getText().toString());
        BigDecimal biggerHeight = new BigDecimal(binding.beHeight.getText().toString());
        BigDecimal oneHundred = new BigDecimal(100);
        BigDecimal kw;
        hematocrit = Integer.parseInt(binding.beHematocrit.getText().toString());
        if (woman) {
            hematocrit = 42 - hematocrit;
            kw = BigDecimal.valueOf(20.8);
        } else {
            hematocrit = 47 - hematocrit;
            kw = BigDecimal.valueOf(22.1);
        }
        hematocrit *= 6;
        // For a man of height 175 and mass 89: 1.7500 squared times 22.1 is 67.68125, rounded to
        // 67.68. Then (67.68 minus 89) / 67.68 gives -0.3150, so weight points are -31.50. A
        // hematocrit of 32 gives (47 minus 32) times 6 = 90 points.
        BigDecimal divide = biggerHeight.divide(oneHundred, 4, RoundingMode.HALF_UP);
        BigDecimal weightPositive = divide.pow(2).multiply(kw).round(new MathContext(4, RoundingMode.HALF_UP));
        BigDecimal subtract = weightPositive.subtract(biggerMass);
        BigDecimal fraction = subtract.divide(weightPositive, 4, RoundingMode.HALF_UP).multiply(oneHundred);
        BigDecimal finalResult = fraction.round(new MathContext(4, RoundingMode.HALF_UP));
        weightSumPoints = finalResult.doubleValue();
    }

    /**
     * Fills every input with fixed values: sex position 2, mass 89, height 175, hematocrit 32,
     * abdominal mass position 2, drug use position 1, three symptoms checked, zero stools, and the
     * first real option on every daily spinner. A click on these values yields 168.5.
     */
    private void setTestValues() {
        binding.sSex.setSelection(2);
        binding.beMass.setText("89");
        binding.beHeight.setText("175");
        binding.beHematocrit.setText("32");
        binding.sAbdominalMass.setSelection(2);
        binding.sAntiDiarrheaDrugUse.setSelection(1);
        binding.cArthritis.setChecked(true);
        binding.cFever.setChecked(true);
        binding.cOtherFistula.setChecked(true);

        binding.LiquidStoolsDay1.setText("0");
        binding.sStomachPainDay1.setSelection(1);
        binding.sGeneralWellBeingDay1.setSelection(1);
        binding.LiquidStoolsDay2.setText("0");
        binding.sStomachPainDay2.setSelection(1);
        binding.sGeneralWellBeingDay2.setSelection(1);
        binding.LiquidStoolsDay3.setText("0");
        binding.sStomachPainDay3.setSelection(1);
        binding.sGeneralWellBeingDay3.setSelection(1);
        binding.LiquidStoolsDay4.setText("0");
        binding.sStomachPainDay4.setSelection(1);
        binding.sGeneralWellBeingDay4.setSelection(1);
        binding.LiquidStoolsDay5.setText("0");
        binding.sStomachPainDay5.setSelection(1);
        binding.sGeneralWellBeingDay5.setSelection(1);
        binding.LiquidStoolsDay6.setText("0");
        binding.sStomachPainDay6.setSelection(1);
        binding.sGeneralWellBeingDay6.setSelection(1);
        binding.LiquidStoolsDay7.setText("0");
        binding.sStomachPainDay7.setSelection(1);
        binding.sGeneralWellBeingDay7.setSelection(1);
    }
}
