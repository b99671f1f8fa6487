/*
 * Computes an osmolality estimate from sodium, glucose and an optional nitrogen value, each
 * entered with its own unit spinner. calc converts every input by multiplying it with the rate its
 * selected enum constant gives toward mg/dL, or toward mEq/L for sodium. It then shows an
 * effective value of 2 × sodium + glucose / 18. When nitrogen is present it also shows a total
 * that adds nitrogen / 2.8. Every text edit and every unit change reruns calc, which first clears
 * both outputs and the status texts; the total is flagged low below 280, high above 300, and
 * normal otherwise.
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
import android.widget.Spinner;

import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.OsmolalityCalculatorBinding;
import com.draralia.drwidget_calcmed.utils.TextViewListAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.commons.lang3.StringUtils;

public class OsmolalityCalculator extends AbsCalc {

    private OsmolalityCalculatorBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("Osmolality");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = OsmolalityCalculatorBinding.inflate(inflater);
        setupCalcContent(binding.getRoot());
        // As in the other calculators, the base class's root is returned, and this layout is
        // handed to setupCalcContent.
        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.nitrogenInUrine.setFieldAsLast();
        binding.sodiumInBlood.setDigitValueLimit(1000L, getString(R.string.limit_is_1000), getActivity(), false);
        binding.nitrogenInUrine.setDigitValueLimit(1000L, getString(R.string.limit_is_1000), getActivity(), false);
        binding.glucoseInBlood.setDigitValueLimit(1000L, getString(R.string.limit_is_1000), getActivity(), false);
        // The calculate* helpers cast getSelectedItem to the matching enum type, so each spinner
        // has to keep the adapter built from its own enum, or the cast throws ClassCastException.
        TextViewListAdapter unitAdapter = new TextViewListAdapter(getActivity(), Unit.values());
        TextViewListAdapter sodiumAdapter = new TextViewListAdapter(getActivity(), SodiumUnit.values());
        TextViewListAdapter nitrogenAdapter = new TextViewListAdapter(getActivity(), UnitNitro.values());
        binding.nitrogenUnit.setAdapter(nitrogenAdapter);
        binding.glucoseUnit.setAdapter(unitAdapter);
        binding.sodiumUnit.setAdapter(sodiumAdapter);
        // Start positions follow enum declaration order: index 2 is MG_DL in Unit and UnitNitro,
        // and index 1 is M_EQ_L in SodiumUnit. The defaults are therefore the target units
        // themselves and convert with a rate of one.
        binding.nitrogenUnit.setSelection(2);
        binding.glucoseUnit.setSelection(2);
        binding.sodiumUnit.setSelection(1);

        // Both listeners just rerun calc; glucose and sodium share the first, and nitrogen uses
        // the second.
        android.widget.AdapterView.OnItemSelectedListener selectedListener = new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> adapterView, View view, int i, long l) {
                calc();
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> adapterView) {

            }
        };
        android.widget.AdapterView.OnItemSelectedListener selectedListener2 = new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> adapterView, View view, int i, long l) {
                calc();
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> adapterView) {

            }
        };
        binding.glucoseUnit.setOnItemSelectedListener(selectedListener);
        binding.nitrogenUnit.setOnItemSelectedListener(selectedListener2);
        binding.sodiumUnit.setOnItemSelectedListener(selectedListener);
        // Shared by all three fields; each keystroke recomputes everything from the current text.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calc();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        binding.nitrogenInUrine.addTextChangedListener(textWatcher);
        binding.glucoseInBlood.addTextChangedListener(textWatcher);
        binding.sodiumInBlood.addTextChangedListener(textWatcher);
    }


    /**
     * Multiplies the glucose value by the selected unit's rate toward MG_DL. For MG_DL itself
     * getRate falls to its default branch and returns one; from MMOL_L the rate is 18, so 5.5
     * becomes 99.
     */
    private BigDecimal calculateUnit(Spinner spinner, BigDecimal value) {

        Unit i = (Unit) spinner.getSelectedItem();
        return value.multiply(i.getRate(Unit.MG_DL));

    }

    /**
     * Same conversion for nitrogen with its own rates, for example 5 mmol/L × 2.8 = 14 mg/dL.
     */
    private BigDecimal calculateUnitNitro(Spinner spinner, BigDecimal value) {

        UnitNitro i = (UnitNitro) spinner.getSelectedItem();
        return value.multiply(i.getRate(UnitNitro.MG_DL));

    }

    /**
     * Both sodium units return a rate of one, so the entered value passes through unchanged
     * whichever unit is chosen.
     */
    private BigDecimal calculateSodiumUnit(Spinner spinner, BigDecimal value) {
        SodiumUnit i = (SodiumUnit) spinner.getSelectedItem();
        return value.multiply(i.getRate(SodiumUnit.M_EQ_L));
    }

    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.calcOsmolalityTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.calcOsmolalityShortcut);
    }

    /**
     * Worked example with the default units: sodium 140, glucose 99 and nitrogen 28 give an
     * effective value of 2 × 140 + 99 / 18 = 285.5. The nitrogen part is 28 / 2.8 = 10, so the
     * total is 295.5, which lies within 280 to 300 and shows the OK text.
     */
    private void calc() {
        String bNitrogen = binding.nitrogenInUrine.getText().toString();
        String bGlucose = binding.glucoseInBlood.getText().toString();
        // bnyGlucose holds the sodium field's text, not glucose.
        String bnyGlucose = binding.sodiumInBlood.getText().toString();

        // Outputs and messages are cleared first so that no return below can leave values or a
        // flag from an earlier input.
        binding.itsOkText.setVisibility(View.GONE);
        binding.notOkText.setVisibility(View.GONE);

        binding.osm.setText(null);
        binding.osmEff.setText(null);

        // Glucose and sodium are required; nitrogen is optional and is checked only after the
        // effective value has been written.
        if (StringUtils.isBlank(bGlucose) || StringUtils.isBlank(bnyGlucose)) {
            return;
        }

        try {
            // new BigDecimal throws NumberFormatException on text that is not a number; the catch
            // logs it, and any output not yet written stays empty.
            BigDecimal bdGlucose = calculateUnit(binding.glucoseUnit, new BigDecimal(bGlucose));
            BigDecimal bdSodium = calculateSodiumUnit(binding.sodiumUnit, new BigDecimal(bnyGlucose));
            // The glucose division runs at scale 4 with HALF_UP, while sodium is doubled exactly.
            BigDecimal effective = BigDecimal.valueOf(2).multiply(bdSodium).add(bdGlucose.divide(BigDecimal.valueOf(18), 4, RoundingMode.HALF_UP));
            binding.osmEff.setText(nf.format(effective));
            // Without nitrogen only the effective value appears, and neither status text is shown.
            if (StringUtils.isBlank(bNitrogen)) {
                return;
            }
            BigDecimal bdNitrogen = calculateUnitNitro(binding.nitrogenUnit, new BigDecimal(bNitrogen));//Stężenie
            BigDecimal theRest = bdNitrogen.divide(BigDecimal.valueOf(2.8), 4, RoundingMode.HALF_UP);
            BigDecimal result = effective.add(theRest);

            binding.osm.setText(nf.format(result));
            // Both limits count as normal: exactly 280 or exactly 300 reaches itsOkText.
            if (result.doubleValue() < 280) {
                binding.notOkText.setVisibility(View.VISIBLE);
                binding.notOkText.setText(getString(R.string.tooLowOsmolality));
                return;
            }
            if (result.doubleValue() > 300) {
                binding.notOkText.setVisibility(View.VISIBLE);
                binding.notOkText.setText(getString(R.string.tooHighOsmolality));
                return;
            }
            binding.itsOkText.setVisibility(View.VISIBLE);
        } catch (NumberFormatException e) {
            Log.w("WTF", e.getMessage(), e);
        }

    }

    /**
     * Glucose units. Each constant supplies its label from resources and, for a target unit, the
     * factor that turns a value in this unit into that target. No constant has a case for itself,
     * so asking for its own unit hits the default and yields one. calculateUnit asks only for
     * MG_DL.
     */
    private enum Unit implements TextViewListAdapter.ToStringContext {
        UMOL_L {
            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.umol_l);
            }

            @Override
            public BigDecimal getRate(Unit targetUnit) {
                switch (targetUnit) {
                    case MMOL_L:
                        return BigDecimal.valueOf(1000);
                    case G_DL:
                        return BigDecimal.valueOf(1610);
                    case G_L:
                        return BigDecimal.valueOf(16100);
                    case MG_DL:
                        // Example: 100 in UMOL_L times 0.01802 gives 1.802 in MG_DL.
                        return BigDecimal.valueOf(0.01802);
                    default:
                        return BigDecimal.ONE;
                }
            }
        },
        MMOL_L {
            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.mmol_l);
            }

            @Override
            public BigDecimal getRate(Unit targetUnit) {
                switch (targetUnit) {
                    case UMOL_L:
                        return BigDecimal.valueOf(0.001);
                    case G_DL:
                        return BigDecimal.valueOf(1.61);
                    case G_L:
                        return BigDecimal.valueOf(16.1);
                    case MG_DL:
                        return BigDecimal.valueOf(18);
                    default:
                        return BigDecimal.ONE;
                }
            }
        },
        MG_DL {
            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.mg_dl);
            }

            @Override
            public BigDecimal getRate(Unit targetUnit) {
                switch (targetUnit) {
                    case UMOL_L:
                        return BigDecimal.valueOf(620000);
                    case G_DL:
                        return BigDecimal.valueOf(0.001);
                    case G_L:
                        return BigDecimal.valueOf(0.01);
                    case MMOL_L:
                        return BigDecimal.valueOf(620);
                    default:
                        return BigDecimal.ONE;
                }
            }
        },
        G_DL {
            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.g_dl);
            }

            @Override
            public BigDecimal getRate(Unit targetUnit) {
                switch (targetUnit) {
                    case UMOL_L:
                        return BigDecimal.valueOf(620);
                    case MG_DL:
                        return BigDecimal.valueOf(1000);
                    case G_L:
                        return BigDecimal.valueOf(10);
                    case MMOL_L:
                        return BigDecimal.valueOf(0.62);
                    default:
                        return BigDecimal.ONE;
                }
            }
        },
        G_L {
            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.g_l);
            }

            @Override
            public BigDecimal getRate(Unit targetUnit) {
                switch (targetUnit) {
                    case UMOL_L:
                        return BigDecimal.valueOf(16100);
                    case G_DL:
                        return BigDecimal.valueOf(0.1);
                    case MG_DL:
                        return BigDecimal.valueOf(100);
                    case MMOL_L:
                        return BigDecimal.valueOf(16.1);
                    default:
                        return BigDecimal.ONE;
                }
            }
        };

        public abstract BigDecimal getRate(Unit targetUnit);

    }

    /**
     * Same shape as Unit, but as its own type, which calculateUnitNitro casts the nitrogen
     * spinner's item to. Its rates differ from Unit only toward MG_DL from UMOL_L and MMOL_L.
     */
    private enum UnitNitro implements TextViewListAdapter.ToStringContext {
        UMOL_L {
            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.umol_l);
            }

            @Override
            public BigDecimal getRate(UnitNitro targetUnit) {
                switch (targetUnit) {
                    case MMOL_L:
                        return BigDecimal.valueOf(1000);
                    case G_DL:
                        return BigDecimal.valueOf(1610);
                    case G_L:
                        return BigDecimal.valueOf(16100);
                    case MG_DL:
                        // Example: 1000 in UMOL_L times 0.0028 gives 2.8 mg/dL, which the division
                        // by 2.8 in calc turns into 1.
                        return BigDecimal.valueOf(0.0028);
                    default:
                        return BigDecimal.ONE;
                }
            }
        },
        MMOL_L {
            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.mmol_l);
            }

            @Override
            public BigDecimal getRate(UnitNitro targetUnit) {
                switch (targetUnit) {
                    case UMOL_L:
                        return BigDecimal.valueOf(0.001);
                    case G_DL:
                        return BigDecimal.valueOf(1.61);
                    case G_L:
                        return BigDecimal.valueOf(16.1);
                    case MG_DL:
                        return BigDecimal.valueOf(2.8);
                    default:
                        return BigDecimal.ONE;
                }
            }
        },
        MG_DL {
            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.mg_dl);
            }

            @Override
            public BigDecimal getRate(UnitNitro targetUnit) {
                switch (targetUnit) {
                    case UMOL_L:
                        return BigDecimal.valueOf(620000);
                    case G_DL:
                        return BigDecimal.valueOf(0.001);
                    case G_L:
                        return BigDecimal.valueOf(0.01);
                    case MMOL_L:
                        return BigDecimal.valueOf(620);
                    default:
                        return BigDecimal.ONE;
                }
            }
        },
        G_DL {
            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.g_dl);
            }

            @Override
            public BigDecimal getRate(UnitNitro targetUnit) {
                switch (targetUnit) {
                    case UMOL_L:
                        return BigDecimal.valueOf(620);
                    case MG_DL:
                        return BigDecimal.valueOf(1000);
                    case G_L:
                        return BigDecimal.valueOf(10);
                    case MMOL_L:
                        return BigDecimal.valueOf(0.62);
                    default:
                        return BigDecimal.ONE;
                }
            }
        },
        G_L {
            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.g_l);
            }

            @Override
            public BigDecimal getRate(UnitNitro targetUnit) {
                switch (targetUnit) {
                    case UMOL_L:
                        return BigDecimal.valueOf(16100);
                    case G_DL:
                        return BigDecimal.valueOf(0.1);
                    case MG_DL:
                        return BigDecimal.valueOf(100);
                    case MMOL_L:
                        return BigDecimal.valueOf(16.1);
                    default:
                        return BigDecimal.ONE;
                }
            }
        };

        public abstract BigDecimal getRate(UnitNitro targetUnit);

    }

    /**
     * Both constants return one for every target, so choosing mmol/L or mEq/L changes only the
     * label; calculateSodiumUnit asks for M_EQ_L.
     */
    private enum SodiumUnit implements TextViewListAdapter.ToStringContext {
        MMOL_L {
            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.mmol_l);
            }

            @Override
            public BigDecimal getRate(SodiumUnit targetUnit) {
                return BigDecimal.ONE;
            }
        }, M_EQ_L {
            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.meq_l);
            }

            @Override
            public BigDecimal getRate(SodiumUnit targetUnit) {
                return BigDecimal.ONE;
            }
        };

        public abstract BigDecimal getRate(SodiumUnit targetUnit);

    }
}
