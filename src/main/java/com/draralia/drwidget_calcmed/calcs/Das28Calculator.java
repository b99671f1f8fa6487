/*
 * Computes a DAS28 score as the user types and shades the row of a four-band table that holds the
 * score. Two toggles that exclude each other choose whether the ob row or the crp row is shown.
 * One text watcher, shared by all five inputs, recomputes on every edit and reads only fields that
 * are both visible and non-blank. Range pairs each band with a row view id, while three separate
 * static ranges pick the row colour. The binding is created in onCreateView, and onViewCreated and
 * the watcher both depend on it.
 */
package com.draralia.drwidget_calcmed.calcs;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.weldanor.libedittextwithclear.EditTextWithClear;
import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.Das28CalcLayoutBinding;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static com.weldanor.utils.MathUtils.sqrt;
import static java.math.BigDecimal.valueOf;
import static org.apache.commons.lang3.StringUtils.isNotBlank;

public class Das28Calculator extends AbsCalc {
    /**
     * Assigned in onCreateView before onViewCreated runs. The fragment returns abstractBinding's
     * root, and this layout's root is passed to setupCalcContent.
     */
    private Das28CalcLayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("Das28");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.binding = Das28CalcLayoutBinding.inflate(inflater);
        setupCalcContent(this.binding.getRoot());
        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Ob mode is the default. It is set before the listeners below are attached, so this first
        // check does not clear any fields.
        this.binding.obDasButton.setChecked(true);
        this.binding.crpDasButton.setChecked(false);
        this.binding.vas.setFieldAsLast();

        // Each toggle sets the other to the opposite state. That fires the other listener, which
        // sets this toggle back to the value it already has, so the chain stops after one round.
        this.binding.obDasButton.setOnCheckedChangeListener((compoundButton, b) -> {
            this.binding.crpDasButton.setChecked(!b);
            if (b) {
                this.binding.obRow.setVisibility(View.VISIBLE);
                // Clearing the text fires the shared watcher, which blanks the score. Because the
                // row is hidden, fieldIsNotEmpty ignores it from now on.
                this.binding.ob.setText("");
                this.binding.crpRow.setVisibility(View.GONE);
                this.binding.crp.setText("");
            } else {
                this.binding.obRow.setVisibility(View.GONE);
                this.binding.ob.setText("");
                this.binding.crpRow.setVisibility(View.VISIBLE);
                this.binding.crp.setText("");
            }
        });
        this.binding.crpDasButton.setOnCheckedChangeListener((compoundButton, b) -> {
            this.binding.obDasButton.setChecked(!b);
            if (b) {
                this.binding.obRow.setVisibility(View.GONE);
                this.binding.ob.setText("");
                this.binding.crpRow.setVisibility(View.VISIBLE);
                this.binding.crp.setText("");
            } else {
                this.binding.obRow.setVisibility(View.VISIBLE);
                this.binding.ob.setText("");
                this.binding.crpRow.setVisibility(View.GONE);
                this.binding.crp.setText("");
            }
        });
        // Joint counts are capped at 28, ob and crp at 1000, and vas at 100.
        this.binding.painfulJoints.setDigitValueLimit(28, getString(R.string.limit_is_28), getActivity(), false);
        this.binding.swollenJoints.setDigitValueLimit(28, getString(R.string.limit_is_28), getActivity(), false);
        this.binding.ob.setDigitValueLimit(1000, getString(R.string.limit_is_1000), getActivity(), false);
        this.binding.crp.setDigitValueLimit(1000, getString(R.string.limit_is_1000), getActivity(), false);
        this.binding.vas.setDigitValueLimit(100, getString(R.string.limit_is_100), getActivity(), false);

        // One watcher serves all five inputs, so any edit recomputes the score from every field.
        TextWatcher twTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The score is cleared first, so if neither branch below matches, the result stays
                // blank.
                Das28Calculator.this.binding.DAS28.setText(null);
                BigDecimal DAS28 = null;
                boolean match = false;

                // The positive check on ob is needed because Math.log(0) is negative infinity, and
                // BigDecimal.valueOf rejects an infinite double.
                if (Das28Calculator.this.binding.obDasButton.isChecked() && fieldIsNotEmpty(binding.painfulJoints) && fieldIsNotEmpty(binding.swollenJoints) && fieldIsNotEmpty(binding.ob) && fieldIsNotEmpty(binding.vas) && new BigDecimal(binding.ob.getText().toString()).signum() > 0) {
                    BigDecimal R = new BigDecimal(Das28Calculator.this.binding.painfulJoints.getText().toString());
                    BigDecimal N = new BigDecimal(Das28Calculator.this.binding.swollenJoints.getText().toString());
                    BigDecimal OB = new BigDecimal(Das28Calculator.this.binding.ob.getText().toString());
                    BigDecimal VAS = new BigDecimal(Das28Calculator.this.binding.vas.getText().toString());
                    // Ob variant: weighted joint terms, plus 0.7 times the natural log of ob, plus
                    // 0.014 times vas.
                    DAS28 = valueOf(0.56d).multiply(sqrt(R))
                            .add(valueOf(0.28d).multiply(sqrt(N)))
                            .add(valueOf(0.7d).multiply(valueOf(Math.log(OB.doubleValue()))))
                            .add(valueOf(0.014d).multiply(VAS));
                    Das28Calculator.this.binding.DAS28.setText(nf.format(DAS28));
                    match = true;
                } else if (Das28Calculator.this.binding.crpDasButton.isChecked() && fieldIsNotEmpty(binding.painfulJoints) && fieldIsNotEmpty(binding.swollenJoints) && fieldIsNotEmpty(binding.crp) && fieldIsNotEmpty(binding.vas)) {
                    BigDecimal R = new BigDecimal(Das28Calculator.this.binding.painfulJoints.getText().toString());
                    BigDecimal N = new BigDecimal(Das28Calculator.this.binding.swollenJoints.getText().toString());
                    BigDecimal CRP = new BigDecimal(Das28Calculator.this.binding.crp.getText().toString());
                    BigDecimal VAS = new BigDecimal(Das28Calculator.this.binding.vas.getText().toString());

                    // Crp variant: uses ln(crp + 1) with weight 0.36 and adds a constant 0.96. A
                    // crp of 0 is accepted here because ln(1) = 0.
                    DAS28 = valueOf(0.56d).multiply(sqrt(R))
                            .add(valueOf(0.28d).multiply(sqrt(N)))
                            .add(valueOf(0.36d).multiply(valueOf(Math.log(CRP.doubleValue() + 1))))
                            .add(valueOf(0.014d).multiply(VAS))
                            .add(valueOf(0.96d));

                    Das28Calculator.this.binding.DAS28.setText(nf.format(DAS28));
                    match = true;
                }

                // Each band row is shaded only if the score falls inside its range; every other
                // row is reset to transparent.
                if (match) {
                    for (Pair<Range, Integer> rangePair : Range.rangesRows) {
                        Range r = rangePair.first;
                        Integer viewResId = rangePair.second;
                        if (DAS28 == null) {
                            return;
                        }
                        float value = DAS28.floatValue();
                        if (viewResId != null) {
                            View rowView = view.findViewById(viewResId);
                            if (rowView != null) {
                                // For example, a score of exactly 2.6 is outside the first band
                                // because its upper end is exclusive. It lands in the 2.6–3.2
                                // band, which notSoBadRange also matches, so that row gets
                                // mark_current_not_so_bad.
                                if (Das28Calculator.this.valueInRange(r, value)) {
                                    if (Das28Calculator.this.valueInRange(remissionRange, value)) {
                                        rowView.setBackgroundResource(R.color.mark_current_ok);
                                    } else if (Das28Calculator.this.valueInRange(notSoBadRange, value)) {
                                        rowView.setBackgroundResource(R.color.mark_current_not_so_bad);
                                    } else if (Das28Calculator.this.valueInRange(badRange, value)) {
                                        rowView.setBackgroundResource(R.color.mark_current_bad);
                                    } else {
                                        rowView.setBackgroundResource(R.color.mark_current_very_bad);
                                    }
                                } else {
                                    rowView.setBackgroundColor(Color.TRANSPARENT);
                                }
                            }
                        }
                    }
                } else if (!fieldIsNotEmpty(Das28Calculator.this.binding.DAS28)) {
                    for (Pair<Range, Integer> rangePair : Range.rangesRows) {
                        Integer viewResId = rangePair.second;
                        if (viewResId != null) {
                            View rowView = view.findViewById(viewResId);
                            if (rowView != null) {
                                rowView.setBackgroundColor(Color.TRANSPARENT);
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        this.binding.painfulJoints.addTextChangedListener(twTextWatcher);
        this.binding.swollenJoints.addTextChangedListener(twTextWatcher);
        this.binding.ob.addTextChangedListener(twTextWatcher);
        this.binding.crp.addTextChangedListener(twTextWatcher);
        this.binding.vas.addTextChangedListener(twTextWatcher);

        binding.painfulJoints.requestFocus();
    }

    /**
     * Lower bound is inclusive and upper bound exclusive, so neighbouring bands never share a
     * value. An infinite end skips its own comparison; for example, 5.1 falls in the band from 5.1
     * to infinity, not in the band from 3.2 to 5.1.
     */
    private boolean valueInRange(Range r, float value) {
        if (r.from == Float.NEGATIVE_INFINITY) {
            return r.to > value;
        }
        if (r.to == Float.POSITIVE_INFINITY) {
            return r.from <= value;
        }
        return (r.from <= value) && (r.to > value);
    }

    /**
     * A field counts only if it is visible. This keeps the hidden ob or crp row out of the
     * calculation even while it still holds text.
     */
    private boolean fieldIsNotEmpty(EditTextWithClear editText) {
        return editText != null && isNotBlank(editText.getText()) && editText.getVisibility() == View.VISIBLE;
    }

    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.calcDas28Title);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.calcDas28Shortcut);
    }

    /**
     * Score band with from and to bounds; valueInRange applies the bound rules.
     */
    private static class Range {
        float from;
        float to;

        Range(float from, float to) {
            this.from = from;
            this.to = to;
        }

        /**
         * Four contiguous bands covering every float, each linked to the layout row id it
         * highlights.
         */
        private static final List<Pair<Range, Integer>> rangesRows = new ArrayList<>();
        static {
            rangesRows.add(new Pair<>(new Range(Float.NEGATIVE_INFINITY, 2.6f), R.id.et0));
            rangesRows.add(new Pair<>(new Range(2.6f, 3.2f), R.id.et1));
            rangesRows.add(new Pair<>(new Range(3.2f, 5.1f), R.id.et2));
            rangesRows.add(new Pair<>(new Range(5.1f, Float.POSITIVE_INFINITY), R.id.et3));
        }
    }

    /**
     * These match the first three bands. A score above all three, 5.1 or more, falls through to
     * mark_current_very_bad.
     */
    private static final Range remissionRange = new Range(Float.NEGATIVE_INFINITY, 2.6f);
    private static final Range notSoBadRange = new Range(2.6f, 3.2f);
    private static final Range badRange = new Range(3.2f, 5.1f);
}
