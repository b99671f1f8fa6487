/*
 * Acid–base calculator screen. Five inputs (sodium, chloride, HCO3, pH and CO2) share one text
 * watcher, so any edit reruns calculateResult over all of them. That method clears every output
 * and rejects low sodium or chloride. Once sodium, chloride and HCO3 are filled, it compares the
 * values with fixed ranges, computes the anion gap and its corrected value, and sets flags. Three
 * labels each show at most one finding chosen in priority order; badPh takes respiratory findings,
 * badPaco and badHco2 take metabolic ones, and an all-clear text appears when none fire.
 */
package com.draralia.drwidget_calcmed.calcs;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.AcidAlkalineCalcLayoutBinding;

import java.math.BigDecimal;

import org.apache.commons.lang3.StringUtils;

public class AcidAlcalineCalculator extends AbsCalc {

    /**
     * Holds this calculator's own layout, which onCreateView places inside the shared frame.
     */
    private AcidAlkalineCalcLayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("AcidAlkaline");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // super.onCreateView must run first, because it creates abstractBinding, which
        // setupCalcContent fills and whose root is returned.
        binding = AcidAlkalineCalcLayoutBinding.inflate(inflater);
        setupCalcContent(binding.getRoot());
        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.hco3Concentration.setFieldAsLast();

        // These are upper caps only; the low-sodium and low-chloride checks happen in
        // calculateResult.
        binding.sodiumConcentration.setDigitValueLimit(200L, getString(R.string.limit_is_200), getActivity(), false);
        binding.clConcentration.setDigitValueLimit(170L, getString(R.string.limit_is_170), getActivity(), false);
        binding.hco3Concentration.setDigitValueLimit(1000L, getString(R.string.limit_is_1000), getActivity(), false);
        binding.ph.setDigitValueLimit(100L, getString(R.string.limit_is_100), getActivity(), false);
        binding.co2.setDigitValueLimit(500L, getString(R.string.limit_is_500), getActivity(), false);

        // Only onTextChanged acts, so each keystroke in any field recomputes from the current text
        // of all five.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                calculateResult();
            }
        };
        binding.sodiumConcentration.addTextChangedListener(textWatcher);
        binding.clConcentration.addTextChangedListener(textWatcher);
        binding.hco3Concentration.addTextChangedListener(textWatcher);
        binding.ph.addTextChangedListener(textWatcher);
        binding.co2.addTextChangedListener(textWatcher);
    }

    private void calculateResult() {

        // Every run first hides all findings and clears the gap fields. Each label is made visible
        // below only together with fresh text, so nothing survives from earlier input.
        binding.badNaWarning.setVisibility(View.GONE);
        binding.badClWarning.setVisibility(View.GONE);

        String sodiumTextValue = binding.sodiumConcentration.getText() != null ? binding.sodiumConcentration.getText().toString() : "";
        String chlorideTextValue = binding.clConcentration.getText() != null ? binding.clConcentration.getText().toString() : "";
        String hco3TextValue = binding.hco3Concentration.getText() != null ? binding.hco3Concentration.getText().toString() : "";
        String phTextValue = binding.ph.getText() != null ? binding.ph.getText().toString() : "";
        String co2TextValue = binding.co2.getText() != null ? binding.co2.getText().toString() : "";

        // Set when sodium is below 80, chloride is below 60, or either fails to parse (for example
        // a lone "."). In that case no analysis runs and the warnings stay visible.
        boolean badCalculation = false;

        binding.badPh.setVisibility(View.GONE);
        binding.badPaco.setVisibility(View.GONE);
        binding.badHco2.setVisibility(View.GONE);
        binding.itsOkText.setVisibility(View.GONE);

        binding.anionGapWithHCO3.setText(null);
        binding.anionGap.setText(null);

        try {
        if (!sodiumTextValue.isEmpty()) {
            BigDecimal bigSodium = new BigDecimal(sodiumTextValue);
            if (bigSodium.compareTo(BigDecimal.valueOf(80)) < 0) {
                binding.badNaWarning.setVisibility(View.VISIBLE);
                badCalculation = true;
            }
        }

        if (!chlorideTextValue.isEmpty()) {
            BigDecimal bigChloride = new BigDecimal(chlorideTextValue);
            if (bigChloride.compareTo(BigDecimal.valueOf(60)) < 0) {
                binding.badClWarning.setVisibility(View.VISIBLE);
                badCalculation = true;
            }
        }
        } catch (NumberFormatException nfe) {
            badCalculation = true;
        }

        // Sodium, HCO3 and chloride are required. pH and CO2 may be empty and then count as zero,
        // so an empty pH is below 7.35 and sets acidemia. A parse failure here is caught and
        // logged.
        if (!badCalculation && !StringUtils.isBlank(sodiumTextValue) && !StringUtils.isBlank(hco3TextValue) && !StringUtils.isBlank(chlorideTextValue))
            try {
                BigDecimal sodiumValue = sodiumTextValue.isEmpty() ? BigDecimal.ZERO : new BigDecimal(sodiumTextValue);
                BigDecimal clValue = chlorideTextValue.isEmpty() ? BigDecimal.ZERO : new BigDecimal(chlorideTextValue);
                BigDecimal hco3Value = hco3TextValue.isEmpty() ? BigDecimal.ZERO : new BigDecimal(hco3TextValue);
                BigDecimal phValue = phTextValue.isEmpty() ? BigDecimal.ZERO : new BigDecimal(phTextValue);
                BigDecimal coValue = co2TextValue.isEmpty() ? BigDecimal.ZERO : new BigDecimal(co2TextValue);

                // The ranges are inclusive at both ends: CO2 35–45, HCO3 22–26, pH 7.35–7.45.
                BigDecimal lpaco = BigDecimal.valueOf(35);
                BigDecimal hpaco = BigDecimal.valueOf(45);
                BigDecimal lhco3 = BigDecimal.valueOf(22);
                BigDecimal hhco3 = BigDecimal.valueOf(26);
                BigDecimal lph = BigDecimal.valueOf(7.35);
                BigDecimal hph = BigDecimal.valueOf(7.45);

                boolean paco2Normal = (coValue.compareTo(lpaco) >= 0 && coValue.compareTo(hpaco) <= 0);
                boolean hco3Normal = (hco3Value.compareTo(lhco3) >= 0 && hco3Value.compareTo(hhco3) <= 0);
                boolean phNormal = (phValue.compareTo(lph) >= 0 && phValue.compareTo(hph) <= 0);
                boolean alkalemia = phValue.compareTo(hph) > 0;
                boolean acidemia = phValue.compareTo(lph) < 0;
                boolean respAlcalosis = alkalemia && (coValue.compareTo(lpaco) < 0);
                boolean respAcidosis = acidemia && (coValue.compareTo(hpaco) > 0);
                boolean metAlcalosis = alkalemia && (hco3Value.compareTo(hhco3) > 0);
                boolean metAcidosis = acidemia && (hco3Value.compareTo(lhco3) < 0);

                BigDecimal anionGap = BigDecimal.ZERO;
                BigDecimal anionGapHco3 = BigDecimal.ZERO;
                boolean anionGapCheck = false;
                boolean anionGapNormalHco3 = false;

                // Always true here, because the guard above requires both values to be non-blank.
                if (!sodiumTextValue.isEmpty() && !chlorideTextValue.isEmpty()) {
                    // With Na 140, Cl 100 and HCO3 14, the gap is 26. That is at least 20, so
                    // metAcidosis is set even with a normal pH, and above 12, so anionGapCheck is
                    // set. The corrected value 26 − 12 + 14 = 28 lies within 23–30, so nothing
                    // below changes.
                    anionGap = sodiumValue.subtract(clValue.add(hco3Value));

                    if (anionGap != null && anionGap.compareTo(BigDecimal.valueOf(20)) >= 0)
                        metAcidosis = true;

                    BigDecimal assocGap = BigDecimal.valueOf(12);

                    if (anionGap != null && anionGap.compareTo(assocGap) > 0)
                        anionGapCheck = true;

                    anionGapHco3 = anionGap != null ? anionGap.subtract(assocGap).add(hco3Value) : anionGapHco3;

                    // These thresholds force the metabolic flags regardless of pH. A gap of 20
                    // with HCO3 23 gives a corrected value of 31, so metAlcalosis and metAcidosis
                    // are both true and two labels fill.
                    if (anionGapHco3.compareTo(BigDecimal.valueOf(30)) > 0) {
                        metAlcalosis = true;
                        anionGapNormalHco3 = false;
                    } else if (anionGapHco3.compareTo(BigDecimal.valueOf(23)) < 0) {
                        metAcidosis = true;
                        anionGapNormalHco3 = true;
                    }
                }

                // Each przewl flag is its base flag plus the other component out of range. For the
                // respiratory flags that is HCO3 below 22 or above 26; for the metabolic flags it
                // is co2 above 45 or below 35.
                boolean przewlAlcalosis = respAlcalosis && (hco3Value.compareTo(lhco3) < 0);
                boolean przewlAcidosis = respAcidosis && (hco3Value.compareTo(hhco3) > 0);
                boolean przewlMetAlcalosis = metAlcalosis && (coValue.compareTo(hpaco) > 0);
                boolean przewlMetAcidosis = metAcidosis && (coValue.compareTo(lpaco) < 0);


                // The first match wins, and the przewl flags outrank the rest. respAlcalosis and
                // respAcidosis never hold together, since they need pH above 7.45 and below 7.35
                // respectively.
                if (przewlAlcalosis) {
                    binding.badPh.setText(getString(R.string.przewleklaZasadowicaZKompensacja));
                    binding.badPh.setVisibility(View.VISIBLE);
                } else if (przewlAcidosis) {
                    binding.badPh.setText(getString(R.string.przewleklaKwasicaZKompensacja));
                    binding.badPh.setVisibility(View.VISIBLE);
                } else if (respAlcalosis && hco3Normal && !phNormal) {
                    binding.badPh.setText(getString(R.string.ostraZasadowicaOddechowa));
                    binding.badPh.setVisibility(View.VISIBLE);
                } else if (respAlcalosis) {
                    binding.badPh.setText(getString(R.string.zasadowicaOddechowa));
                    binding.badPh.setVisibility(View.VISIBLE);
                } else if (respAcidosis && hco3Normal && !phNormal) {
                    binding.badPh.setText(getString(R.string.ostraKwasicaOddechowa));
                    binding.badPh.setVisibility(View.VISIBLE);
                } else if (respAcidosis) {
                    binding.badPh.setText(getString(R.string.kwasicaOddechowa));
                    binding.badPh.setVisibility(View.VISIBLE);
                }
                // Alkalosis findings go to badPaco and acidosis findings to badHco2, in the same
                // order as above: przewl first, then the acute text when CO2 is in range, then the
                // plain text.
                if (przewlMetAlcalosis) {
                    binding.badPaco.setText(getString(R.string.przewleklaZasadowicaMetabolicznaZKompensacja));
                    binding.badPaco.setVisibility(View.VISIBLE);
                } else if (metAlcalosis && paco2Normal && !phNormal) {
                    binding.badPaco.setText(getString(R.string.ostraZasadowicaMetaboliczna));
                    binding.badPaco.setVisibility(View.VISIBLE);
                } else if (metAlcalosis) {
                    binding.badPaco.setText(getString(R.string.zasadowicaMetabolicznaZKompensacja));
                    binding.badPaco.setVisibility(View.VISIBLE);
                }

                if (przewlMetAcidosis) {
                    binding.badHco2.setText(getString(R.string.przewleklaKwasicaMetabolicznaZKompensacja));
                    binding.badHco2.setVisibility(View.VISIBLE);
                } else if (metAcidosis && paco2Normal && !phNormal) {
                    binding.badHco2.setText(getString(R.string.ostraKwasicaMetaboliczna));
                    binding.badHco2.setVisibility(View.VISIBLE);
                } else if (metAcidosis) {
                    binding.badHco2.setText(getString(R.string.kwasicaMetabolicznaZKompensacja));
                    binding.badHco2.setVisibility(View.VISIBLE);
                }

                // When pH is in range and CO2 and HCO3 are both out of range in the same
                // direction, this replaces any text chosen above. Both high fills badPh and
                // badPaco; both low fills badPh and badHco2. Mixed directions match neither
                // branch.
                if (phNormal && !paco2Normal && !hco3Normal) {
                    if (coValue.compareTo(hpaco) > 0 && hco3Value.compareTo(hhco3) > 0) {
                        binding.badPh.setText(getString(R.string.kwasicaOddechowaWyrownana));
                        binding.badPh.setVisibility(View.VISIBLE);
                        binding.badPaco.setText(getString(R.string.zasadowicaMetabolicznaWyrownana));
                        binding.badPaco.setVisibility(View.VISIBLE);
                    }
                    if (coValue.compareTo(lpaco) < 0 && hco3Value.compareTo(lhco3) < 0) {
                        binding.badPh.setText(getString(R.string.zasadowicaOddechowaWyrownana));
                        binding.badPh.setVisibility(View.VISIBLE);
                        binding.badHco2.setText(getString(R.string.kwasicaMetabolicznaWyrownana));
                        binding.badHco2.setVisibility(View.VISIBLE);
                    }
                }

                // The note is "with and without" when the gap exceeds 12 and the corrected value
                // is below 23, "with" when only the gap exceeds 12, and "without" otherwise.
                // badHco2 got its text earlier in this run, so the note is appended once.
                if (binding.badHco2.getVisibility() == View.VISIBLE && anionGapCheck && anionGapNormalHco3)
                    binding.badHco2.setText(binding.badHco2.getText() + " " + getString(R.string.withAndWithoutAnionGap));
                else if (binding.badHco2.getVisibility() == View.VISIBLE && anionGapCheck)
                    binding.badHco2.setText(binding.badHco2.getText() + " " + getString(R.string.withAnionGap));
                else if (binding.badHco2.getVisibility() == View.VISIBLE)
                    binding.badHco2.setText(binding.badHco2.getText() + " " + getString(R.string.withoutAnionGap));

                if (binding.badPaco.getVisibility() == View.GONE && binding.badHco2.getVisibility() == View.GONE && binding.badPh.getVisibility() == View.GONE) {
                    binding.itsOkText.setVisibility(View.VISIBLE);
                }

                // Both gap fields stay blank when the gap is exactly zero, as with Na 130, Cl 106
                // and HCO3 24.
                if (anionGap.compareTo(BigDecimal.ZERO) != 0) {
                    binding.anionGap.setText(nf.format(anionGap));
                    binding.anionGapWithHCO3.setText(nf.format(anionGapHco3));
                }

            } catch (NumberFormatException nfe) {
                // Leaves the outputs as they were cleared at the start.
                Log.w("WTF", nfe.getMessage(), nfe);
            }
    }

    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.calcAcidAlcalineTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.calcAcidAlcalineShortcut);
    }

}
