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
import android.widget.TextView;

import com.weldanor.libedittextwithclear.EditTextWithClear;
import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.data.DB;
import com.draralia.drwidget_calcmed.databinding.PolScoreCalculatorBinding;
import com.draralia.drwidget_calcmed.utils.FirebaseEvents;
import com.draralia.drwidget_calcmed.utils.Gender;
import com.draralia.drwidget_calcmed.utils.TextViewListAdapter;

import org.apache.commons.lang3.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 10-year cardiovascular risk read from the Pol-SCORE, SCORE or SCORE2 chart in the database. The
 * typed values are brought to the chart cells the tables are keyed on, each method checks its own
 * age (and SCORE2 also pressure and non-HDL) range, and the risk level is named below the result.
 */
public class PolscoreCalculator extends AbsCalc {

    private PolScoreCalculatorBinding binding;

    /**
     * Chart cells of Pol-SCORE and SCORE: a value is read in the nearest cell, so pressure and
     * cholesterol beyond the chart fall in its edge cells.
     */
    private static final int[] POLSCORE_AGES = {40, 45, 50, 55, 60, 65, 70};
    private static final int[] SCORE_AGES = {40, 50, 55, 60, 65};
    private static final int[] PRESSURES = {120, 140, 160, 180};
    private static final int[] CHOLESTEROLS = {4, 5, 6, 7, 8};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent(FirebaseEvents.KALKULATOR_SCORE_POL_SCORE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = PolScoreCalculatorBinding.inflate(inflater);
        setupCalcContent(binding.getRoot());
        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.cholesterolLevel.setFieldAsLast();
        binding.hdlCholesterolLevel.setFieldAsLast();

        binding.etAge.setDigitValueLimit(150, getString(R.string.limit_is_150), getActivity(), false);
        binding.etPressure.setDigitValueLimit(250, getString(R.string.limit_is_250), getActivity(), false);
        binding.cholesterolLevel.setDigitValueLimit(1000, getString(R.string.limit_is_1000), getActivity(), false);
        binding.hdlCholesterolLevel.setDigitValueLimit(1000, getString(R.string.limit_is_1000), getActivity(), false);

        // Names are filled in Gender.values() order and resolved back by text in executeCalc().
        String[] names = new String[Gender.values().length];
        if (getActivity() != null) {
            for (int i = 0; i < Gender.values().length; i++)
                names[i] = Gender.values()[i].getText(getActivity());
        }
        binding.sSex.setAdapter(new TextViewListAdapter(getActivity(), names));
        // Position 1 is the smoker.
        binding.smokeState.setAdapter(new TextViewListAdapter(getActivity(),
                new String[]{getString(R.string.noSmoker), getString(R.string.smoker)}));
        binding.cholesterolUnit.setAdapter(new TextViewListAdapter(getActivity(), Unit.values()));
        binding.hdlCholesterolUnit.setAdapter(new TextViewListAdapter(getActivity(), Unit.values()));

        AdapterView.OnItemSelectedListener recalc = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
                executeCalc();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };

        binding.sMethod.setAdapter(new TextViewListAdapter(getActivity(), Method.values()));
        binding.sMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
                // HDL is asked for SCORE2 only. The level rows hold the SCORE thresholds, which
                // SCORE2 does not use.
                boolean score2 = binding.sMethod.getSelectedItem() == Method.SCORE2;
                binding.hdlRow.setVisibility(score2 ? View.VISIBLE : View.GONE);
                for (Risk risk : Risk.values()) {
                    binding.getRoot().findViewById(risk.row).setVisibility(score2 ? View.GONE : View.VISIBLE);
                }
                executeCalc();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.sSex.setOnItemSelectedListener(recalc);
        binding.smokeState.setOnItemSelectedListener(recalc);
        binding.cholesterolUnit.setOnItemSelectedListener(recalc);
        binding.hdlCholesterolUnit.setOnItemSelectedListener(recalc);

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                executeCalc();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        binding.etAge.addTextChangedListener(textWatcher);
        binding.etPressure.addTextChangedListener(textWatcher);
        binding.cholesterolLevel.addTextChangedListener(textWatcher);
        binding.hdlCholesterolLevel.addTextChangedListener(textWatcher);

        binding.etAge.requestFocus();
    }

    /**
     * Every run first clears the result, the level and the warnings, so blank, unparsable or
     * out-of-range input, or a missing chart row (-1 from the database), leaves no result.
     */
    private void executeCalc() {
        binding.etResult.setText(null);
        binding.scoreInfo.setText(null);
        binding.ageWarning.setVisibility(View.GONE);
        binding.pressureWarning.setVisibility(View.GONE);
        binding.cholesterolWarning.setVisibility(View.GONE);
        for (Risk risk : Risk.values()) {
            binding.getRoot().findViewById(risk.field).setBackgroundResource(com.weldanor.libedittextwithclear.R.drawable.rect_text_edit);
        }

        Method method = (Method) binding.sMethod.getSelectedItem();
        if (StringUtils.isBlank(binding.etAge.getText()) || StringUtils.isBlank(binding.etPressure.getText())
                || StringUtils.isBlank(binding.cholesterolLevel.getText())
                || (method == Method.SCORE2 && StringUtils.isBlank(binding.hdlCholesterolLevel.getText()))) {
            return;
        }

        try {
            BigDecimal age = new BigDecimal(binding.etAge.getText().toString());
            BigDecimal pressure = new BigDecimal(binding.etPressure.getText().toString());
            BigDecimal cholesterol = toMmol(binding.cholesterolLevel, (Unit) binding.cholesterolUnit.getSelectedItem());
            Gender gender = Gender.getGenderByText(getActivity(), binding.sSex.getSelectedItem().toString());
            boolean smoking = binding.smokeState.getSelectedItemPosition() == 1;
            DB db = DB.getInstance(getActivity());

            int value;
            Risk risk;
            if (method == Method.SCORE2) {
                // The score2 ranges are whole years, whole mmHg and non-HDL to 0.1 mmol/l, as on
                // the chart (40-44, 100-119, 3.0-3.9).
                age = age.setScale(0, RoundingMode.DOWN);
                pressure = pressure.setScale(0, RoundingMode.HALF_UP);
                BigDecimal nonHdl = cholesterol
                        .subtract(toMmol(binding.hdlCholesterolLevel, (Unit) binding.hdlCholesterolUnit.getSelectedItem()))
                        .setScale(1, RoundingMode.HALF_UP);

                boolean inRange = true;
                if (age.intValue() < 40 || age.intValue() > 69) {
                    showWarning(binding.ageWarning, R.string.badAgeScore2);
                    inRange = false;
                }
                if (pressure.intValue() < 100 || pressure.intValue() > 179) {
                    showWarning(binding.pressureWarning, R.string.badPressureScore2);
                    inRange = false;
                }
                if (nonHdl.compareTo(new BigDecimal("3.0")) < 0 || nonHdl.compareTo(new BigDecimal("6.9")) > 0) {
                    showWarning(binding.cholesterolWarning, R.string.badCholesterolScore2);
                    inRange = false;
                }
                if (!inRange) {
                    return;
                }
                value = db.getScore2ResultValue(getActivity(), pressure, nonHdl, age, gender, smoking);
                risk = Risk.forScore2(value, age.intValue());
            } else if (method == Method.SCORE) {
                if (age.compareTo(new BigDecimal(40)) < 0 || age.compareTo(new BigDecimal(65)) > 0) {
                    showWarning(binding.ageWarning, R.string.badAgeScore);
                    return;
                }
                value = db.getScoreResultValue(getActivity(), nearest(pressure, PRESSURES),
                        nearest(cholesterol, CHOLESTEROLS), nearest(age, SCORE_AGES), gender, smoking);
                risk = Risk.forScore(value);
            } else {
                if (age.compareTo(new BigDecimal(40)) < 0 || age.compareTo(new BigDecimal(70)) > 0) {
                    showWarning(binding.ageWarning, R.string.badAgePolscore);
                    return;
                }
                value = db.getPolScoreResultValue(getActivity(), nearest(pressure, PRESSURES),
                        nearest(cholesterol, CHOLESTEROLS), nearest(age, POLSCORE_AGES), gender, smoking);
                risk = Risk.forScore(value);
            }

            if (value < 0) {
                return;
            }
            binding.etResult.setText(String.format("%s%s", value, getString(R.string.percent)));
            if (method == Method.SCORE2) {
                binding.scoreInfo.setText(getString(risk.text));
            } else {
                binding.scoreInfo.setText(String.format("%s (%s)", getString(risk.text), getString(risk.range)));
                binding.getRoot().findViewById(risk.field).setBackgroundResource(
                        risk == Risk.LOW ? R.drawable.rect_text_edit_green : R.drawable.rect_text_edit_red);
            }
        } catch (NumberFormatException ex) {
            Log.w("WTF", ex.getMessage(), ex);
        }
    }

    private void showWarning(TextView warning, int textId) {
        warning.setText(getString(textId));
        warning.setVisibility(View.VISIBLE);
    }

    /**
     * The cell nearest to value; a value halfway between two cells goes to the higher one, so 45
     * years is read at 50 on the SCORE chart and 130 mmHg at 140.
     */
    private static int nearest(BigDecimal value, int[] cells) {
        int best = cells[0];
        for (int cell : cells) {
            if (value.subtract(new BigDecimal(cell)).abs().compareTo(value.subtract(new BigDecimal(best)).abs()) <= 0) {
                best = cell;
            }
        }
        return best;
    }

    private static BigDecimal toMmol(EditTextWithClear field, Unit unit) {
        return new BigDecimal(field.getText().toString()).multiply(unit.getRate(Unit.MMOL_L));
    }

    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.polscoreCalcTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.polscoreCalcNewShortcut);
    }

    private enum Method implements TextViewListAdapter.ToStringContext {
        POLSCORE(R.string.polscore),
        SCORE(R.string.score),
        SCORE2(R.string.score2);

        private final int textId;

        Method(int textId) {
            this.textId = textId;
        }

        @Override
        public CharSequence toString(Context context) {
            return context.getString(textId);
        }
    }

    /**
     * Risk levels with their text, the text of their range and the field of their row. Pol-SCORE
     * and SCORE use the fixed ranges below 1, 1-4, 5-9 and from 10 percent. SCORE2 uses the ESC
     * 2021 ranges, which depend on age: below 50 years under 2.5, 2.5 to under 7.5 and from 7.5
     * percent, from 50 years under 5, 5 to under 10 and from 10 percent; the first of these
     * ("low to moderate") is named MIDDLE.
     */
    private enum Risk {
        LOW(R.string.polscoreLowRisk, R.string.polscoreLowRiskVal, R.id.tr0, R.id.et0),
        MIDDLE(R.string.polscoreMiddleRisk, R.string.polscoreMiddleRiskVal, R.id.tr1, R.id.et1),
        HIGH(R.string.polscoreHighRisk, R.string.polscoreHighRiskVal, R.id.tr2, R.id.et2),
        VERY_HIGH(R.string.polscoreVeryHighRisk, R.string.polscoreVeryHighRiskVal, R.id.tr3, R.id.et3);

        final int text;
        final int range;
        final int row;
        final int field;

        Risk(int text, int range, int row, int field) {
            this.text = text;
            this.range = range;
            this.row = row;
            this.field = field;
        }

        static Risk forScore(int percent) {
            if (percent < 1) {
                return LOW;
            } else if (percent < 5) {
                return MIDDLE;
            } else if (percent < 10) {
                return HIGH;
            }
            return VERY_HIGH;
        }

        static Risk forScore2(int percent, int age) {
            // Ten times the percent keeps the 2.5 and 7.5 bounds in whole numbers.
            int high = age < 50 ? 25 : 50;
            int veryHigh = age < 50 ? 75 : 100;
            if (percent * 10 < high) {
                return MIDDLE;
            } else if (percent * 10 < veryHigh) {
                return HIGH;
            }
            return VERY_HIGH;
        }
    }

    /**
     * Cholesterol units. getRate gives the factor to multiply by to reach the output unit; the
     * tables are keyed on mmol/l, and 1 mmol/l of cholesterol is 38.67 mg/dl.
     */
    private enum Unit implements TextViewListAdapter.ToStringContext {
        MMOL_L {
            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.mmol_l);
            }

            @Override
            public BigDecimal getRate(Unit output) {
                return output == MG_DL ? MG_DL_PER_MMOL_L : BigDecimal.ONE;
            }
        },
        MG_DL {
            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.mg_dl);
            }

            @Override
            public BigDecimal getRate(Unit output) {
                return output == MMOL_L ? BigDecimal.ONE.divide(MG_DL_PER_MMOL_L, 8, RoundingMode.HALF_UP) : BigDecimal.ONE;
            }
        };
        static final BigDecimal MG_DL_PER_MMOL_L = new BigDecimal("38.67");

        public abstract BigDecimal getRate(Unit output);
    }
}
