/*
 * Computes a pressure ratio from foot, leg and arm pressures typed into a calculator screen, then
 * colours six result rows by where the ratio falls. onCreateView inflates the layout binding, and
 * onViewCreated wires two mirrored mode buttons, per-field value limits and one shared text
 * watcher to the eight pressure inputs. Each edit blanks the results and recomputes them from the
 * checked mode's visible inputs. It writes them to the result fields and then paints the rows
 * listed in Range.rangesRows green, red, half-coloured or plain. Switching mode empties all eleven
 * input and result fields and swaps which table rows are visible.
 */
package com.draralia.drwidget_calcmed.calcs;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.weldanor.libedittextwithclear.EditTextWithClear;
import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.AbiCalcLayoutBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

public class AbiCalculator extends AbsCalc {

    /**
     * Set in onCreateView and read by every later method, so onViewCreated and the watcher depend
     * on onCreateView having run first.
     */
    private AbiCalcLayoutBinding binding;
    /**
     * Holds the eight pressure inputs and the three result fields, filled in onViewCreated;
     * clearAllFields empties them in this order on every mode switch.
     */
    private final ArrayList<EditTextWithClear> fieldsToClear = new ArrayList<>();
    /**
     * Green band checked first. The upper bound sits just below 1.16 and is exclusive, so it
     * covers values from 1 up to but not including 1.1599.
     */
    private static final Range normalRange = new Range(1F, 1.16F - 0.0001F);
    /**
     * Second green band, 0.9 inclusive to 1 exclusive; a value that falls in a row but in neither
     * band is painted red.
     */
    private static final Range acceptableRange = new Range(0.9F, 1F);

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The calculator's own root goes to setupCalcContent, while the view returned below is the
        // root of abstractBinding from the base class.
        super.onCreateView(inflater, container, savedInstanceState);
        binding = AbiCalcLayoutBinding.inflate(inflater);
        setupCalcContent(binding.getRoot());
        return abstractBinding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports the tracker event once per fragment creation, not once per view creation.
        TrackingApplication.trackerEvent("ABI");
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both buttons are set before their listeners are attached below, so this initial state
        // triggers no clearing or view swap.
        binding.simpleAbiButton.setChecked(true);
        binding.advancedAbiButton.setChecked(false);
        fieldsToClear.add(binding.footPressure);
        fieldsToClear.add(binding.armPressure);
        binding.armPressure.setFieldAsLast();

        fieldsToClear.add(binding.leftFootPressure);
        fieldsToClear.add(binding.rightFootPressure);
        fieldsToClear.add(binding.leftLegPressure);
        fieldsToClear.add(binding.rightLegPressure);
        fieldsToClear.add(binding.leftArmPressure);
        fieldsToClear.add(binding.rightArmPressure);
        binding.rightArmPressure.setFieldAsLast();
        fieldsToClear.add(binding.abiLeft);
        fieldsToClear.add(binding.abi);
        fieldsToClear.add(binding.abiRight);
        // Check listeners fire only when the state actually changes, so the two listeners call
        // each other at most once and then stop. Selecting simple unchecks advanced, whose
        // listener also clears and shows the simple view, so the clear and the swap each run
        // twice.
        binding.simpleAbiButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.advancedAbiButton.setChecked(!isChecked);
            clearAllFields();
            if (isChecked) {
                showSimpleView(binding.simpleFootRow, binding.simpleFootRowTitle, binding.simpleArmRow, binding.simpleArmRowTitle,
                        binding.advancedFootRow, binding.advancedLegRow, binding.advancedArmRow, binding.abiRight, binding.abiMasker,
                        binding.advancedRowTitle, binding.abiSimple, binding.abiAdvance);
            } else {
                showAdvancedView(binding.simpleFootRow, binding.simpleFootRowTitle, binding.simpleArmRow, binding.simpleArmRowTitle,
                        binding.advancedFootRow, binding.advancedLegRow, binding.advancedArmRow, binding.abiRight, binding.abiMasker,
                        binding.advancedRowTitle, binding.abiSimple, binding.abiAdvance);
            }
        });
        // Mirror of the listener above with the branches swapped.
        binding.advancedAbiButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.simpleAbiButton.setChecked(!isChecked);
            clearAllFields();
            if (isChecked) {
                showAdvancedView(binding.simpleFootRow, binding.simpleFootRowTitle, binding.simpleArmRow, binding.simpleArmRowTitle,
                        binding.advancedFootRow, binding.advancedLegRow, binding.advancedArmRow, binding.abiRight, binding.abiMasker,
                        binding.advancedRowTitle, binding.abiSimple, binding.abiAdvance);
            } else {
                showSimpleView(binding.simpleFootRow, binding.simpleFootRowTitle, binding.simpleArmRow, binding.simpleArmRowTitle,
                        binding.advancedFootRow, binding.advancedLegRow, binding.advancedArmRow, binding.abiRight, binding.abiMasker,
                        binding.advancedRowTitle, binding.abiSimple, binding.abiAdvance);
            }
        });
        //region Set digit limit
        binding.footPressure.setDigitValueLimit(1000, getString(R.string.limit_is_1000), getActivity(), false);
        // Every pressure input, footPressure included on the line above, gets the same limit of
        // 1000 and the same message.
        binding.armPressure.setDigitValueLimit(1000, getString(R.string.limit_is_1000), getActivity(), false);
        binding.leftFootPressure.setDigitValueLimit(1000, getString(R.string.limit_is_1000), getActivity(), false);
        binding.rightFootPressure.setDigitValueLimit(1000, getString(R.string.limit_is_1000), getActivity(), false);
        binding.leftLegPressure.setDigitValueLimit(1000, getString(R.string.limit_is_1000), getActivity(), false);
        binding.rightLegPressure.setDigitValueLimit(1000, getString(R.string.limit_is_1000), getActivity(), false);
        binding.leftArmPressure.setDigitValueLimit(1000, getString(R.string.limit_is_1000), getActivity(), false);
        binding.rightArmPressure.setDigitValueLimit(1000, getString(R.string.limit_is_1000), getActivity(), false);

        //endregion
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Results are blanked first so that no stale ratio stays on screen when the inputs
                // become incomplete or unparseable.
                binding.abiLeft.setText(null);
                binding.abi.setText(null);
                if (binding.abiRight.getVisibility() == View.VISIBLE) {
                    binding.abiRight.setText(null);
                }
                BigDecimal leftAbi = null;
                BigDecimal rightAbi = null;
                // Selects the colouring pass at the end: true paints rows by range, false only
                // resets them when both result fields are blank.
                boolean isReasonToCalc = true;
                // fieldIsNotEmpty also requires visibility, so simple mode reads only the two
                // simple inputs. Blank or whitespace-only text counts as empty.
                if (binding.simpleAbiButton.isChecked() && fieldIsNotEmpty(binding.footPressure) && fieldIsNotEmpty(binding.armPressure)) {
                    // Only the exact text "0" takes this path; "0.0" or "00" parse below and reach
                    // the zero check instead.
                    if (binding.armPressure.getText().toString().equals("0")) {
                        // leftAbi stays null here while isReasonToCalc stays true, so the
                        // colouring loop resets every row to the plain background.
                        binding.abiLeft.setText(nf.format(0L));
                        binding.abi.setText(nf.format(0L));
                    } else {
                        try {
                            BigDecimal footPressure = new BigDecimal(binding.footPressure.getText().toString());
                            BigDecimal armPressure = new BigDecimal(binding.armPressure.getText().toString());
                            // Reached for zero forms such as "0.0": the results show 0 and the
                            // range colouring is skipped.
                            if(armPressure.compareTo(new BigDecimal(0)) == 0){
                                leftAbi = new BigDecimal(0);
                                isReasonToCalc = false;
                            } else {
                                // Four decimal places, rounded half up; e.g. foot 90 and arm 120
                                // give 0.7500, and foot 100 and arm 130 give 0.7692.
                                leftAbi = footPressure.divide(armPressure, 4, RoundingMode.HALF_UP);
                            }
                            binding.abiLeft.setText(nf.format(leftAbi));
                            binding.abi.setText(nf.format(leftAbi));
                        } catch (java.lang.NumberFormatException e) {
                            // Unparseable text such as "." leaves the results blank and leftAbi
                            // null, so every row is reset to the plain background.
                            Log.w("WTF ?", e.getMessage(), e);
                        }
                    }
                } else if (binding.advancedAbiButton.isChecked() &&
                        ((fieldIsNotEmpty(binding.leftFootPressure) || fieldIsNotEmpty(binding.rightFootPressure) ||
                                fieldIsNotEmpty(binding.leftLegPressure) || fieldIsNotEmpty(binding.rightLegPressure) ) &&
                                (fieldIsNotEmpty(binding.leftArmPressure) || fieldIsNotEmpty(binding.rightArmPressure)))) {
                    // Advanced mode needs at least one foot or leg value and at least one arm
                    // value. Empty fields count as 0 below.
                    try {
                    // Empty arm fields default to 0, so the larger of the two still works when
                    // only one arm is filled.
                    BigDecimal defaultArmValue = new BigDecimal(0);
                    BigDecimal leftArmPressure = fieldIsNotEmpty(binding.leftArmPressure) ? new BigDecimal(binding.leftArmPressure.getText().toString()) : defaultArmValue;
                    BigDecimal rightArmPressure = fieldIsNotEmpty(binding.rightArmPressure) ? new BigDecimal(binding.rightArmPressure.getText().toString()) : defaultArmValue;
                    // The larger arm pressure is the divisor for both sides; e.g. left 130 and
                    // right 120 give 130.0.
                    BigDecimal maxArmPressure = BigDecimal.valueOf(NumberUtils.max(leftArmPressure.doubleValue(), rightArmPressure.doubleValue()));
                    BigDecimal defaultFootValue = new BigDecimal(0);
                    BigDecimal defaultLegValue = new BigDecimal(0);
                    BigDecimal leftFootPressure = fieldIsNotEmpty(binding.leftFootPressure) ? new BigDecimal(binding.leftFootPressure.getText().toString()) : defaultFootValue;
                    BigDecimal rightFootPressure = fieldIsNotEmpty(binding.rightFootPressure) ? new BigDecimal(binding.rightFootPressure.getText().toString()) : defaultFootValue;
                    BigDecimal leftLegPressure = fieldIsNotEmpty(binding.leftLegPressure) ? new BigDecimal(binding.leftLegPressure.getText().toString()) : defaultLegValue;
                    BigDecimal rightLegPressure = fieldIsNotEmpty(binding.rightLegPressure) ? new BigDecimal(binding.rightLegPressure.getText().toString()) : defaultLegValue;
                    // Each side uses the larger of its foot and leg values, and empty ones count
                    // as 0.
                    double[] leftPressureForMax = { leftFootPressure.doubleValue(), leftLegPressure.doubleValue() };
                    double[] rightPressureForMax = { rightFootPressure.doubleValue(), rightLegPressure.doubleValue() };
                    // Example: left foot 100, left leg 110 and max arm 130 give 110/130 = 0.8462;
                    // with both right fields empty the right side is 0/130 = 0.0000.
                    BigDecimal maxLeftFootPressure = BigDecimal.valueOf(NumberUtils.max(leftPressureForMax));
                    BigDecimal maxRightFootPressure = BigDecimal.valueOf(NumberUtils.max(rightPressureForMax));
                    // Only reachable when the filled arm fields hold zeros, since at least one arm
                    // field is non-empty in this branch.
                    if(maxArmPressure.compareTo(new BigDecimal(0)) == 0){
                        isReasonToCalc = false;
                        leftAbi = new BigDecimal(0);
                        rightAbi = new BigDecimal(0);
                    } else {
                        leftAbi = maxLeftFootPressure.divide(maxArmPressure, 4, RoundingMode.HALF_UP);
                        rightAbi = maxRightFootPressure.divide(maxArmPressure, 4, RoundingMode.HALF_UP);
                    }
                    // A zero left ratio leaves the left and main results blank, while the right
                    // result below is still written, even when it is 0.
                    if(leftAbi.compareTo(new BigDecimal(0)) != 0){
                        binding.abiLeft.setText(nf.format(leftAbi));
                        binding.abi.setText(nf.format(leftAbi));
                    }
                    // abiRight is made visible by showAdvancedView and removed by showSimpleView.
                    if (binding.abiRight.getVisibility() == View.VISIBLE) {
                        binding.abiRight.setText(nf.format(rightAbi));
                    }
                    } catch (java.lang.NumberFormatException e) {
                        // Unparseable text in any filled field, such as ".", abandons the whole
                        // advanced calculation. Results stay blank and the flag stays true, so the
                        // loop resets every row.
                        Log.w("WTF ?", e.getMessage(), e);
                    }
                } else {
                    // Input is incomplete for the checked mode; this branch is also taken when
                    // neither button is checked.
                    isReasonToCalc = false;
                }
                //region Color calculator
                if (isReasonToCalc) {
                    // Each row owns a half-open band and a view id, and every row found in the
                    // view is repainted on each pass so earlier colours do not linger.
                    for (Pair<Range, Integer> rangeRow : Range.rangesRows) {
                        Range range = rangeRow.first;
                        Integer viewId = rangeRow.second;
                        // leftAbi is null after a "0" arm or a parse failure. Each row is then
                        // reset to the plain background.
                        if (leftAbi == null) {
                            // view is the root passed to onViewCreated, captured by the watcher.
                            View plainRow = viewId != null ? view.findViewById(viewId) : null;
                            if (plainRow != null) {
                                plainRow.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
                            }
                            continue;
                        }
                        // In simple mode rightAbi is null and becomes 0, so only the single-value
                        // path below is used.
                        float left = leftAbi.floatValue();
                        float right = rightAbi != null ? rightAbi.floatValue() : 0F;
                        View viewWithNeededId;
                        if (viewId != null && ((viewWithNeededId = view.findViewById(viewId)) != null)) {
                            // When both sides are nonzero, a row holding both values is fully
                            // coloured, otherwise the half matching the side it holds. Example:
                            // left 0.8462 and right 1.05 paint the 0.8–0.9 row left-red, the
                            // 1–1.16 row right-green and the rest plain.
                            if (left != 0F && right != 0F) {
                                if (bothValuesInRange(range, left, right)) {
                                    // Both bands lead to the same green drawable; a value inside
                                    // this row but outside both bands is red.
                                    if (bothValuesInRange(normalRange, left, right)) {
                                        viewWithNeededId.setBackgroundResource(R.drawable.rect_text_edit_green);
                                    } else if (bothValuesInRange(acceptableRange, left, right)) {
                                        viewWithNeededId.setBackgroundResource(R.drawable.rect_text_edit_green);
                                    } else {
                                        viewWithNeededId.setBackgroundResource(R.drawable.rect_text_edit_red);
                                    }
                                } else if (valueInRange(range, left)) {
                                    if (valueInRange(normalRange, left)) {
                                        viewWithNeededId.setBackgroundResource(R.drawable.rect_text_edit_left_green);
                                    } else if (valueInRange(acceptableRange, left)) {
                                        viewWithNeededId.setBackgroundResource(R.drawable.rect_text_edit_left_green);
                                    } else {
                                        viewWithNeededId.setBackgroundResource(R.drawable.rect_text_edit_left_red);
                                    }
                                } else if (valueInRange(range, right)) {
                                    if (valueInRange(normalRange, right)) {
                                        viewWithNeededId.setBackgroundResource(R.drawable.rect_text_edit_right_green);
                                    } else if (valueInRange(acceptableRange, right)) {
                                        viewWithNeededId.setBackgroundResource(R.drawable.rect_text_edit_right_green);
                                    } else {
                                        viewWithNeededId.setBackgroundResource(R.drawable.rect_text_edit_right_red);
                                    }
                                } else {
                                    viewWithNeededId.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
                                }
                            } else {
                                // With one side zero, the nonzero value colours the whole row. If
                                // both are zero, the left value 0 lands in the first row and is
                                // painted red.
                                if (right != 0F) {
                                    left = right;
                                }
                                if (valueInRange(range, left)) {
                                    if (valueInRange(normalRange, left)) {
                                        viewWithNeededId.setBackgroundResource(R.drawable.rect_text_edit_green);
                                    } else if (valueInRange(acceptableRange, left)) {
                                        viewWithNeededId.setBackgroundResource(R.drawable.rect_text_edit_green);
                                    } else {
                                        viewWithNeededId.setBackgroundResource(R.drawable.rect_text_edit_red);
                                    }
                                } else {
                                    viewWithNeededId.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
                                }
                            }
                        }
                    }
                } else {
                    // fieldIsNotEmpty treats a hidden abiRight as empty, so in simple mode only
                    // abiLeft decides. A shown 0 result keeps the previous colours.
                    if (!fieldIsNotEmpty(binding.abiLeft) && !fieldIsNotEmpty(binding.abiRight)) {
                        for (Pair<Range, Integer> rangeRow : Range.rangesRows) {
                            Integer viewId = rangeRow.second;
                            View viewWithNeededId;
                            if (viewId != null && ((viewWithNeededId = view.findViewById(viewId)) != null)) {
                                viewWithNeededId.setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
                            }
                        }
                    }
                }
                //endregion
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        // One watcher instance serves all eight pressure inputs, so an edit in any of them
        // recomputes every result and every row colour.
        binding.footPressure.addTextChangedListener(textWatcher);
        binding.armPressure.addTextChangedListener(textWatcher);
        binding.leftArmPressure.addTextChangedListener(textWatcher);
        binding.rightArmPressure.addTextChangedListener(textWatcher);
        binding.leftFootPressure.addTextChangedListener(textWatcher);
        binding.rightFootPressure.addTextChangedListener(textWatcher);
        binding.leftLegPressure.addTextChangedListener(textWatcher);
        binding.rightLegPressure.addTextChangedListener(textWatcher);
        //region Focus on certain field
        binding.footPressure.requestFocus();

        //endregion
    }

    /**
     * Lower bound inclusive, upper bound exclusive, so adjacent rows never both match; e.g.
     * exactly 0.9 falls in the 0.9–1 row, not the 0.8–0.9 row.
     */
    private boolean valueInRange(Range range, float value) {
        return range.from <= value && range.to > value;
    }

    /**
     * Same half-open test applied to both values; float arguments and bounds widen to double
     * exactly.
     */
    private boolean bothValuesInRange(Range range, double left, double right) {
        return range.from <= left && range.to > left && range.from <= right && range.to > right;
    }

    /**
     * Null, blank or whitespace text and any hidden field all count as empty, so inputs of the
     * mode not shown are ignored by the calculation.
     */
    private boolean fieldIsNotEmpty(EditTextWithClear editTextWithClear) {
        return editTextWithClear != null && StringUtils.isNotBlank(editTextWithClear.getText()) && editTextWithClear.getVisibility() == View.VISIBLE;
    }

    /**
     * Hides the simple rows and titles and shows the advanced rows, the advanced title and
     * abiRight, which the watcher checks before writing the right result. abiMasker becomes
     * INVISIBLE here, so it still takes layout space.
     */
    private void showAdvancedView(TableRow simpleFootRow, TableRow simpleFootRowTitle, TableRow simpleArmRow,
                                  TableRow simpleArmRowTitle, TableRow advancedFootRow, TableRow advancedLegRow,
                                  TableRow advancedArmRow, EditTextWithClear abiRight, TextView abiMasker,
                                  TableRow advancedRowTitle, TableRow abiSimple, TableRow abiAdvance) {
        simpleFootRow.setVisibility(View.GONE);
        simpleFootRowTitle.setVisibility(View.GONE);
        simpleArmRow.setVisibility(View.GONE);
        simpleArmRowTitle.setVisibility(View.GONE);
        abiMasker.setVisibility(View.INVISIBLE);
        advancedFootRow.setVisibility(View.VISIBLE);
        advancedLegRow.setVisibility(View.VISIBLE);
        advancedArmRow.setVisibility(View.VISIBLE);
        abiRight.setVisibility(View.VISIBLE);
        advancedRowTitle.setVisibility(View.VISIBLE);
        abiSimple.setVisibility(View.GONE);
        abiAdvance.setVisibility(View.VISIBLE);
    }

    /**
     * Inverse of showAdvancedView for every row it touches, except abiMasker, which is GONE here
     * and INVISIBLE there, so neither method shows it.
     */
    private void showSimpleView(TableRow simpleFootRow, TableRow simpleFootRowTitle, TableRow simpleArmRow,
                                TableRow simpleArmRowTitle, TableRow advancedFootRow, TableRow advancedLegRow,
                                TableRow advancedArmRow, EditTextWithClear abiRight, TextView abiMasker,
                                TableRow advancedRowTitle, TableRow abiSimple, TableRow abiAdvance) {
        simpleFootRow.setVisibility(View.VISIBLE);
        simpleFootRowTitle.setVisibility(View.VISIBLE);
        simpleArmRow.setVisibility(View.VISIBLE);
        simpleArmRowTitle.setVisibility(View.VISIBLE);
        abiMasker.setVisibility(View.GONE);
        advancedFootRow.setVisibility(View.GONE);
        advancedLegRow.setVisibility(View.GONE);
        advancedArmRow.setVisibility(View.GONE);
        abiRight.setVisibility(View.GONE);
        advancedRowTitle.setVisibility(View.GONE);
        abiSimple.setVisibility(View.VISIBLE);
        abiAdvance.setVisibility(View.GONE);
    }

    /**
     * Setting "" on a watched input fires the watcher each time, so the results are recomputed
     * once per cleared input, ending with every field blank.
     */
    private void clearAllFields() {
        for (EditTextWithClear textEditWithClear : fieldsToClear) {
            textEditWithClear.setText("");
        }
    }

    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.calcAbiTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.calcAbiShortcut);
    }

    /**
     * Pairs each colour band with the id of the row view it paints; the six bands are contiguous
     * from negative to positive infinity.
     */
    private static class Range {
        /**
         * Static and filled once in the static block below; iteration runs in row order from et0
         * to et5.
         */
        private static final List<Pair<Range, Integer>> rangesRows = new ArrayList<>();

        static {
            rangesRows.add(new Pair<>(new Range(Float.NEGATIVE_INFINITY, 0.5F), R.id.et0));
            rangesRows.add(new Pair<>(new Range(0.5F, 0.8F), R.id.et1));
            rangesRows.add(new Pair<>(new Range(0.8F, 0.9F), R.id.et2));
            rangesRows.add(new Pair<>(new Range(0.9F, 1F), R.id.et3));
            rangesRows.add(new Pair<>(new Range(1F, 1.16F), R.id.et4));
            rangesRows.add(new Pair<>(new Range(1.16F, Float.POSITIVE_INFINITY), R.id.et5));
        }

        /**
         * from is inclusive and to exclusive in both valueInRange and bothValuesInRange.
         */
        float from;
        float to;

        Range(float from, float to) {
            this.from = from;
            this.to = to;
        }
    }
}
