/*
 * Converts an entered opioid amount into a morphine-equivalent range, then into a range of a
 * second chosen drug, with an optional percentage reduction, and shows every step as one styled
 * text. Five spinners and an amount field feed showResults, which runs again on every selection
 * change and every edit. showResults turns the amount into mg and multiplies it by the chosen
 * periodicity count (1 to 12). It then calls calculateToMorphine, calculateToChosen and
 * calculateReducedValues in that order, because each one reads the fields the previous one wrote.
 * The enums supply the per-drug factors and the spinner labels, and METADON alone picks its factor
 * from a dose band. setMaxDose then shows a warning when the dihydrokodeina or kodeina target goes
 * above 240 mg, or the tapentadol target goes above 500 mg.
 */
package com.draralia.drwidget_calcmed.calcs;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.weldanor.utils.TrackingApplication;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.OpioidRotationCalcLayoutBinding;
import com.draralia.drwidget_calcmed.utils.TextViewListAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class OpioidRotationCalculator extends AbsCalc {

    /**
     * Factors that turn mg of the source drug into morphine-equivalent mg, on a scale where
     * MORFINA_DOUSTNA has factor 1; getStartRate and getEndRate give the two bounds of a range.
     * Each constant answers only one form: METADON the one-argument form, every other constant the
     * no-argument form, and the other form returns null. For that reason calculateToMorphine
     * checks for METADON before it multiplies.
     */
    public enum ToMorphine implements TextViewListAdapter.ToStringContext {
        BUPRENORFINA{
            @Override
            public BigDecimal getStartRate(BigDecimal morphineValue) {
                return null;
            }

            @Override
            public BigDecimal getEndRate(BigDecimal morphineValue) {
                return null;
            }

            @Override
            public BigDecimal getStartRate() {
                // A real range: 10 mg of BUPRENORFINA gives 750 to 1150 morphine-equivalent mg.
                return BigDecimal.valueOf(75);
            }

            @Override
            public BigDecimal getEndRate() {
                return BigDecimal.valueOf(115);
            }

            @Override
            public String toString(Context context) {
                return context.getString(R.string.buprenorfina);
            }

            @Override
            public String toStringVariant(Context context) {
                return context.getString(R.string.buprenorfina_variant_from);
            }
        },DIHYDROKODEINA{
            @Override
            public BigDecimal getStartRate(BigDecimal morphineValue) {
                return null;
            }

            @Override
            public BigDecimal getEndRate(BigDecimal morphineValue) {
                return null;
            }

            @Override
            public BigDecimal getStartRate() {
                // Equal bounds make showResults print a single value: 60 mg becomes 6.0000, shown
                // as 6.
                return BigDecimal.valueOf(0.1);
            }

            @Override
            public BigDecimal getEndRate() {
                return BigDecimal.valueOf(0.1);
            }

            @Override
            public String toString(Context context) {
                return context.getString(R.string.dihydrokodeina);
            }

            @Override
            public String toStringVariant(Context context) {
                return context.getString(R.string.dihydrokodeina_variant_from);
            }
        },FENTANYL{
            @Override
            public BigDecimal getStartRate(BigDecimal morphineValue) {
                return null;
            }

            @Override
            public BigDecimal getEndRate(BigDecimal morphineValue) {
                return null;
            }

            @Override
            public BigDecimal getStartRate() {
                // With an amount in UG the mg value is already scaled by 0.001, so 50 UG gives
                // 0.05 mg and then 5 to 7.5 morphine-equivalent mg.
                return BigDecimal.valueOf(100);
            }

            @Override
            public BigDecimal getEndRate() {
                return BigDecimal.valueOf(150);
            }

            @Override
            public String toString(Context context) {
                return context.getString(R.string.fentanyl);
            }

            @Override
            public String toStringVariant(Context context) {
                return context.getString(R.string.fentanyl_variant_from);
            }
        },KODEINA{

            @Override
            public BigDecimal getStartRate(BigDecimal morphineValue) {
                return null;
            }

            @Override
            public BigDecimal getEndRate(BigDecimal morphineValue) {
                return null;
            }

            @Override
            public BigDecimal getStartRate() {
                return BigDecimal.valueOf(0.1);
            }

            @Override
            public BigDecimal getEndRate() {
                return BigDecimal.valueOf(0.1);
            }

            @Override
            public String toString(Context context) {
                return context.getString(R.string.kodeina);
            }

            @Override
            public String toStringVariant(Context context) {
                return context.getString(R.string.kodeina_variant_from);
            }
        },METADON{
            // The factor rises with the argument across four bands. calculateToMorphine passes the
            // METADON mg after the periodicity count, so 150 mg picks factor 6 and gives 900
            // morphine-equivalent mg.
            @Override
            public BigDecimal getStartRate(BigDecimal morphineValue) {
                // compareTo ignores scale, so 1000.0 and 1000 test alike. The 1000 and 300 tests
                // are strict but the 100 test is inclusive: exactly 1000 gives 12, exactly 300
                // gives 6, exactly 100 gives 6 and 99.9 gives 4.
                if (morphineValue.compareTo(BigDecimal.valueOf(1000)) > 0){
                    return BigDecimal.valueOf(20);
                }else if (morphineValue.compareTo(BigDecimal.valueOf(300)) > 0){
                    return BigDecimal.valueOf(12);
                }else if(morphineValue.compareTo(BigDecimal.valueOf(100)) >= 0){
                    return BigDecimal.valueOf(6);
                }else{
                    return BigDecimal.valueOf(4);
                }
            }

            // Matches getStartRate band for band, so both morphine bounds are equal and the
            // morphine line shows one number.
            @Override
            public BigDecimal getEndRate(BigDecimal morphineValue) {
                if (morphineValue.compareTo(BigDecimal.valueOf(1000)) > 0){
                    return BigDecimal.valueOf(20);
                }else if (morphineValue.compareTo(BigDecimal.valueOf(300)) > 0){
                    return BigDecimal.valueOf(12);
                }else if(morphineValue.compareTo(BigDecimal.valueOf(100)) >= 0){
                    return BigDecimal.valueOf(6);
                }else{
                    return BigDecimal.valueOf(4);
                }
            }

            // Null for METADON, so only the banded form may be used for this constant.
            @Override
            public BigDecimal getStartRate() {
                return null;
            }

            @Override
            public BigDecimal getEndRate() {
                return null;
            }

            @Override
            public String toString(Context context) {
                return context.getString(R.string.metadon);
            }

            @Override
            public String toStringVariant(Context context) {
                return context.getString(R.string.metadon_variant_from);
            }
        },MORFINA_DOUSTNA{
            @Override
            public BigDecimal getStartRate(BigDecimal morphineValue) {
                return null;
            }

            @Override
            public BigDecimal getEndRate(BigDecimal morphineValue) {
                return null;
            }

            @Override
            public BigDecimal getStartRate() {
                // Factor 1 leaves the mg value unchanged apart from the scale of 4 set in
                // calculateToMorphine.
                return BigDecimal.valueOf(1);
            }

            @Override
            public BigDecimal getEndRate() {
                return BigDecimal.valueOf(1);
            }

            @Override
            public String toString(Context context) {
                return context.getString(R.string.morfina_doustna);
            }

            @Override
            public String toStringVariant(Context context) {
                return context.getString(R.string.morfina_doustna_variant_from);
            }
        },MORFINA_S_C{
            @Override
            public BigDecimal getStartRate(BigDecimal morphineValue) {
                return null;
            }

            @Override
            public BigDecimal getEndRate(BigDecimal morphineValue) {
                return null;
            }

            @Override
            public BigDecimal getStartRate() {
                return BigDecimal.valueOf(2);
            }

            @Override
            public BigDecimal getEndRate() {
                return BigDecimal.valueOf(2);
            }

            @Override
            public String toString(Context context) {
                return context.getString(R.string.morfina_s_c);
            }

            @Override
            public String toStringVariant(Context context) {
                return context.getString(R.string.morfina_s_c_variant_from);
            }
        },OKSYKODON_CHLOROWODOREK{
            @Override
            public BigDecimal getStartRate(BigDecimal morphineValue) {
                return null;
            }

            @Override
            public BigDecimal getEndRate(BigDecimal morphineValue) {
                return null;
            }

            @Override
            public BigDecimal getStartRate() {
                // 20 mg gives 36 morphine-equivalent mg at factor 1.8.
                return BigDecimal.valueOf(1.8);
            }

            @Override
            public BigDecimal getEndRate() {
                return BigDecimal.valueOf(1.8);
            }

            @Override
            public String toString(Context context) {
                return context.getString(R.string.oksykodon_chlorowodorek);
            }

            @Override
            public String toStringVariant(Context context) {
                return context.getString(R.string.oksykodon_chlorowodorek_variant_from);
            }
        },TAPENTADOL{
            @Override
            public BigDecimal getStartRate(BigDecimal morphineValue) {
                return null;
            }

            @Override
            public BigDecimal getEndRate(BigDecimal morphineValue) {
                return null;
            }

            @Override
            public BigDecimal getStartRate() {
                // 100 mg gives 40 morphine-equivalent mg at factor 0.4.
                return BigDecimal.valueOf(0.4);
            }

            @Override
            public BigDecimal getEndRate() {
                return BigDecimal.valueOf(0.4);
            }

            @Override
            public String toString(Context context) {
                return context.getString(R.string.tapentadol);
            }

            @Override
            public String toStringVariant(Context context) {
                return context.getString(R.string.tapentadol_variant_from);
            }
        },TRAMADOL_DOUSTNIE{
            @Override
            public BigDecimal getStartRate(BigDecimal morphineValue) {
                return null;
            }

            @Override
            public BigDecimal getEndRate(BigDecimal morphineValue) {
                return null;
            }

            @Override
            public BigDecimal getStartRate() {
                // Different bounds: 100 mg gives 10 to 20 morphine-equivalent mg.
                return BigDecimal.valueOf(0.1);
            }

            @Override
            public BigDecimal getEndRate() {
                return BigDecimal.valueOf(0.2);
            }

            @Override
            public String toString(Context context) {
                return context.getString(R.string.tramadol_doustnie_krople);
            }

            @Override
            public String toStringVariant(Context context) {
                return context.getString(R.string.tramadol_doustnie_krople_variant_from);
            }
        },TRAMADOL_S_C{
            @Override
            public BigDecimal getStartRate(BigDecimal morphineValue) {
                return null;
            }

            @Override
            public BigDecimal getEndRate(BigDecimal morphineValue) {
                return null;
            }

            @Override
            public BigDecimal getStartRate() {
                return BigDecimal.valueOf(0.1);
            }

            @Override
            public BigDecimal getEndRate() {
                return BigDecimal.valueOf(0.1);
            }

            @Override
            public String toString(Context context) {
                return context.getString(R.string.tramadol_s_c);
            }

            @Override
            public String toStringVariant(Context context) {
                return context.getString(R.string.tramadol_s_c_variant_from);
            }
        };
        public abstract BigDecimal getStartRate(BigDecimal morphineValue);
        public abstract BigDecimal getEndRate(BigDecimal morphineValue);
        public abstract BigDecimal getStartRate();
        public abstract BigDecimal getEndRate();

        /**
         * Wording of the source drug placed after the amount and unit in the first block of the
         * result text, separate from the spinner label returned by toString.
         */
        public abstract String toStringVariant(Context context);

    }
    /**
     * Factors that turn morphine-equivalent mg into mg of the target drug. They are approximate
     * reciprocals of the ToMorphine factors for the same drug, for example 1.8 against 0.555556 or
     * 0.4 against 2.5. Null handling matches ToMorphine: METADON answers only the banded form and
     * the others only the no-argument form. toString returns CharSequence here, so showResults
     * turns it into text with String.valueOf before passing it to setMaxDose.
     */
    private enum ToChosen implements TextViewListAdapter.ToStringContext {
        BUPRENORFINA{
            @Override
            public BigDecimal getStartRate(BigDecimal morphineValue) {
                return null;
            }

            @Override
            public BigDecimal getEndRate(BigDecimal morphineValue) {
                return null;
            }

            @Override
            public BigDecimal getStartRate() {
                // Close to 1/75 and 1/115. With 300 morphine-equivalent mg on both bounds, 300 ×
                // 0.01333 = 3.9990 is kept as 3.999, and 300 × 0.008695 = 2.6085 rounds HALF_UP to
                // 2.609.
                return BigDecimal.valueOf(0.01333);
            }

            @Override
            public BigDecimal getEndRate() {
                return BigDecimal.valueOf(0.008695);
            }

            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.buprenorfina);
            }

            @Override
            public String toStringVariant(Context context) {
                return context.getString(R.string.buprenorfina_variant_to);
            }
        },DIHYDROKODEINA{
            @Override
            public BigDecimal getStartRate(BigDecimal morphineValue) {
                return null;
            }

            @Override
            public BigDecimal getEndRate(BigDecimal morphineValue) {
                return null;
            }

            @Override
            public BigDecimal getStartRate() {
                // 10 mg per morphine-equivalent mg: 30 gives 300 mg, above the 240 limit that
                // setMaxDose checks for this label.
                return BigDecimal.valueOf(10);
            }

            @Override
            public BigDecimal getEndRate() {
                return BigDecimal.valueOf(10);
            }

            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.dihydrokodeina);
            }

            @Override
            public String toStringVariant(Context context) {
                return context.getString(R.string.dihydrokodeina_variant_to);
            }
        },FENTANYL{
            @Override
            public BigDecimal getStartRate(BigDecimal morphineValue) {
                return null;
            }

            @Override
            public BigDecimal getEndRate(BigDecimal morphineValue) {
                return null;
            }

            @Override
            public BigDecimal getStartRate() {
                // Near 1/100 and 1/150: 60 morphine-equivalent mg gives 0.6 and 0.396. Results are
                // always printed with the mg label, whatever unit was entered.
                return BigDecimal.valueOf(0.01);
            }

            @Override
            public BigDecimal getEndRate() {
                return BigDecimal.valueOf(0.0066);
            }

            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.fentanyl);
            }

            @Override
            public String toStringVariant(Context context) {
                return context.getString(R.string.fentanyl_variant_to);
            }
        },KODEINA{

            @Override
            public BigDecimal getStartRate(BigDecimal morphineValue) {
                return null;
            }

            @Override
            public BigDecimal getEndRate(BigDecimal morphineValue) {
                return null;
            }

            @Override
            public BigDecimal getStartRate() {
                return BigDecimal.valueOf(10);
            }

            @Override
            public BigDecimal getEndRate() {
                return BigDecimal.valueOf(10);
            }

            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.kodeina);
            }

            @Override
            public String toStringVariant(Context context) {
                return context.getString(R.string.kodeina_variant_to);
            }
        },METADON{
            // Same bands and boundaries as ToMorphine.METADON with the reciprocal rates, since
            // morphine mg are turned into methadone mg. Both bound rates are always equal here.
            @Override
            public BigDecimal getStartRate(BigDecimal morphineValue) {
                if (morphineValue.compareTo(BigDecimal.valueOf(1000)) > 0){
                    return BigDecimal.valueOf(0.05);
                }else if (morphineValue.compareTo(BigDecimal.valueOf(300)) > 0){
                    return BigDecimal.valueOf(0.083333);
                }else if(morphineValue.compareTo(BigDecimal.valueOf(100)) >= 0){
                    return BigDecimal.valueOf(0.166667);
                }else{
                    return BigDecimal.valueOf(0.25);
                }
            }

            @Override
            public BigDecimal getEndRate(BigDecimal morphineValue) {
                if (morphineValue.compareTo(BigDecimal.valueOf(1000)) > 0){
                    return BigDecimal.valueOf(0.05);
                }else if (morphineValue.compareTo(BigDecimal.valueOf(300)) > 0){
                    return BigDecimal.valueOf(0.083333);
                }else if(morphineValue.compareTo(BigDecimal.valueOf(100)) >= 0){
                    return BigDecimal.valueOf(0.166667);
                }else{
                    return BigDecimal.valueOf(0.25);
                }
            }

            // Null; calculateToChosen uses the banded form when the target is METADON.
            @Override
            public BigDecimal getStartRate() {
                return null;
            }

            @Override
            public BigDecimal getEndRate() {
                return null;
            }

            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.metadon);
            }

            @Override
            public String toStringVariant(Context context) {
                return context.getString(R.string.metadon_variant_to);
            }
        },MORFINA{
            @Override
            public BigDecimal getStartRate(BigDecimal morphineValue) {
                return null;
            }

            @Override
            public BigDecimal getEndRate(BigDecimal morphineValue) {
                return null;
            }

            @Override
            public BigDecimal getStartRate() {
                // Factor 1: the target range equals the morphine-equivalent range, only rounded
                // from scale 4 to scale 3.
                return BigDecimal.valueOf(1);
            }

            @Override
            public BigDecimal getEndRate() {
                return BigDecimal.valueOf(1);
            }

            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.morfina_doustna);
            }

            @Override
            public String toStringVariant(Context context) {
                return context.getString(R.string.morfina_doustna_variant_to);
            }
        },MORFINA_S_C{
            @Override
            public BigDecimal getStartRate(BigDecimal morphineValue) {
                return null;
            }

            @Override
            public BigDecimal getEndRate(BigDecimal morphineValue) {
                return null;
            }

            @Override
            public BigDecimal getStartRate() {
                return BigDecimal.valueOf(0.5);
            }

            @Override
            public BigDecimal getEndRate() {
                return BigDecimal.valueOf(0.5);
            }

            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.morfina_s_c);
            }

            @Override
            public String toStringVariant(Context context) {
                return context.getString(R.string.morfina_s_c_variant_to);
            }
        },OKSYKODON{
            @Override
            public BigDecimal getStartRate(BigDecimal morphineValue) {
                return null;
            }

            @Override
            public BigDecimal getEndRate(BigDecimal morphineValue) {
                return null;
            }

            // At 36 morphine-equivalent mg both bounds round to 20.000 at scale 3, so showResults
            // prints a single value.
            @Override
            public BigDecimal getStartRate() {
                return BigDecimal.valueOf(0.555556);
            }

            @Override
            public BigDecimal getEndRate() {
                return BigDecimal.valueOf(0.5555556);
            }

            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.oksykodon_chlorowodorek);
            }

            @Override
            public String toStringVariant(Context context) {
                return context.getString(R.string.oksykodon_chlorowodorek_variant_to);
            }
        },TAPENTADOL{
            @Override
            public BigDecimal getStartRate(BigDecimal morphineValue) {
                return null;
            }

            @Override
            public BigDecimal getEndRate(BigDecimal morphineValue) {
                return null;
            }

            @Override
            public BigDecimal getStartRate() {
                // 250 morphine-equivalent mg gives 625 mg, past the 500 limit that setMaxDose
                // checks for this label.
                return BigDecimal.valueOf(2.5);
            }

            @Override
            public BigDecimal getEndRate() {
                return BigDecimal.valueOf(2.5);
            }

            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.tapentadol);
            }

            @Override
            public String toStringVariant(Context context) {
                return context.getString(R.string.tapentadol_variant_to);
            }
        },TRAMADOL_DOUSTNIE{
            @Override
            public BigDecimal getStartRate(BigDecimal morphineValue) {
                return null;
            }

            @Override
            public BigDecimal getEndRate(BigDecimal morphineValue) {
                return null;
            }

            // 5 and 10 invert ToMorphine.TRAMADOL_DOUSTNIE's 0.2 and 0.1 in that order: 20
            // morphine-equivalent mg on both bounds gives 100 to 200 mg.
            @Override
            public BigDecimal getStartRate() {
                return BigDecimal.valueOf(5);
            }

            @Override
            public BigDecimal getEndRate() {
                return BigDecimal.valueOf(10);
            }

            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.tramadol_doustnie_krople);
            }

            @Override
            public String toStringVariant(Context context) {
                return context.getString(R.string.tramadol_doustnie_krople_variant_to);
            }
        },TRAMADOL_S_C{
            @Override
            public BigDecimal getStartRate(BigDecimal morphineValue) {
                return null;
            }

            @Override
            public BigDecimal getEndRate(BigDecimal morphineValue) {
                return null;
            }

            @Override
            public BigDecimal getStartRate() {
                return BigDecimal.valueOf(10);
            }

            @Override
            public BigDecimal getEndRate() {
                return BigDecimal.valueOf(10);
            }

            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.tramadol_s_c);
            }

            @Override
            public String toStringVariant(Context context) {
                return context.getString(R.string.tramadol_s_c_variant_to);
            }
        };

        public abstract BigDecimal getStartRate(BigDecimal morphineValue);
        public abstract BigDecimal getEndRate(BigDecimal morphineValue);
        public abstract BigDecimal getStartRate();
        public abstract BigDecimal getEndRate();
        public abstract String toStringVariant(Context context);
    }

    /**
     * getRate(target) gives the factor from this unit to the target unit; calculateAmountToMg only
     * ever passes MG as the target.
     */
    private enum Unit implements TextViewListAdapter.ToStringContext{
        MG{
            @Override
            public BigDecimal getRate(Unit unit) {
                return BigDecimal.ONE;
            }

            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.mg);
            }
        },UG{
            // UG toward MG is 0.001, so 250 UG becomes 0.250 mg. MG answers 1 for any target.
            @Override
            public BigDecimal getRate(Unit unit) {
                if (unit == MG)
                    return BigDecimal.valueOf(0.001);
                else
                    return BigDecimal.ONE;
            }

            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.ug);
            }
        };

        public abstract BigDecimal getRate(Unit unit);
    }
    /**
     * Multipliers for the entered amount: each constant's rate and label equal its ordinal plus
     * one, from 1 to 12.
     */
    private enum periodicityEnum implements TextViewListAdapter.ToStringContext{
        ONE{
            @Override
            public BigDecimal getRate() {
                return BigDecimal.valueOf(1);
            }

            // Fixed digit labels, so the context goes unused.
            @Override
            public CharSequence toString(Context context) {
                return "1";
            }
        },TWO{
            @Override
            public BigDecimal getRate() {
                return BigDecimal.valueOf(2);
            }

            @Override
            public CharSequence toString(Context context) {
                return "2";
            }
        },THREE{
            @Override
            public BigDecimal getRate() {
                return BigDecimal.valueOf(3);
            }

            @Override
            public CharSequence toString(Context context) {
                return "3";
            }
        },FOUR{
            @Override
            public BigDecimal getRate() {
                return BigDecimal.valueOf(4);
            }

            @Override
            public CharSequence toString(Context context) {
                return "4";
            }
        },FIVE{
            @Override
            public BigDecimal getRate() {
                return BigDecimal.valueOf(5);
            }

            @Override
            public CharSequence toString(Context context) {
                return "5";
            }
        },SIX{
            @Override
            public BigDecimal getRate() {
                return BigDecimal.valueOf(6);
            }

            @Override
            public CharSequence toString(Context context) {
                return "6";
            }
        },SEVEN{
            @Override
            public BigDecimal getRate() {
                return BigDecimal.valueOf(7);
            }

            @Override
            public CharSequence toString(Context context) {
                return "7";
            }
        },EIGHT{
            @Override
            public BigDecimal getRate() {
                return BigDecimal.valueOf(8);
            }

            @Override
            public CharSequence toString(Context context) {
                return "8";
            }
        },NINE{
            @Override
            public BigDecimal getRate() {
                return BigDecimal.valueOf(9);
            }

            @Override
            public CharSequence toString(Context context) {
                return "9";
            }
        },TEN{
            @Override
            public BigDecimal getRate() {
                return BigDecimal.valueOf(10);
            }

            @Override
            public CharSequence toString(Context context) {
                return "10";
            }
        },ELEVEN{
            @Override
            public BigDecimal getRate() {
                return BigDecimal.valueOf(11);
            }

            @Override
            public CharSequence toString(Context context) {
                return "11";
            }
        },TWELVE{
            @Override
            public BigDecimal getRate() {
                return BigDecimal.valueOf(12);
            }

            @Override
            public CharSequence toString(Context context) {
                return "12";
            }
        };

        public abstract BigDecimal getRate();
    }
    /**
     * Multiplier left after removing the labelled percentage, rate = 1 − percent/100, so 30% keeps
     * 0.7. showResults also checks for the label "0%" to decide whether to print the reduced
     * block, so ZERO_PROCENT's label and its rate of 1 go together.
     */
    private enum doseReductionEnum implements TextViewListAdapter.ToStringContext{
        ZERO_PROCENT{
            @Override
            public BigDecimal getRate() {
                return BigDecimal.valueOf(1);
            }

            @Override
            public String toString(Context context) {
                return "0%";
            }
        },TEN_PROCENT{
            @Override
            public BigDecimal getRate() {
                return BigDecimal.valueOf(0.9);
            }

            @Override
            public String toString(Context context) {
                return "10%";
            }
        },TWENTY_PROCENT{
            @Override
            public BigDecimal getRate() {
                return BigDecimal.valueOf(0.8);
            }

            @Override
            public String toString(Context context) {
                return "20%";
            }
        },THIRTY_PROCENT{
            @Override
            public BigDecimal getRate() {
                return BigDecimal.valueOf(0.7);
            }

            @Override
            public String toString(Context context) {
                return "30%";
            }
        },FORTY_PROCENT{
            @Override
            public BigDecimal getRate() {
                return BigDecimal.valueOf(0.6);
            }

            @Override
            public String toString(Context context) {
                return "40%";
            }
        },FIFTY_PROCENT{
            @Override
            public BigDecimal getRate() {
                return BigDecimal.valueOf(0.5);
            }

            @Override
            public String toString(Context context) {
                return "50%";
            }
        },SIXTY_PROCENT{
            @Override
            public BigDecimal getRate() {
                return BigDecimal.valueOf(0.4);
            }

            @Override
            public String toString(Context context) {
                return "60%";
            }
        },SEVENTY_PROCENT{
            @Override
            public BigDecimal getRate() {
                return BigDecimal.valueOf(0.3);
            }

            @Override
            public String toString(Context context) {
                return "70%";
            }
        },EIGHTY_PROCENT{
            @Override
            public BigDecimal getRate() {
                return BigDecimal.valueOf(0.2);
            }

            @Override
            public String toString(Context context) {
                return "80%";
            }
        },NINETy_PROCENT{
            @Override
            public BigDecimal getRate() {
                return BigDecimal.valueOf(0.1);
            }

            @Override
            public String toString(Context context) {
                return "90%";
            }
        };


        public abstract BigDecimal getRate();

        /**
         * Declared here with a String result, so showResults can store the label in a String
         * without the cast that the Unit label needs.
         */
        @Override
        public abstract String toString(Context context);
    }

    /**
     * Binding for the calculator layout; it is set in onCreateView, and every later method reads
     * it.
     */
    private OpioidRotationCalcLayoutBinding binding;
    /**
     * Morphine-equivalent bounds at scale 4, written by calculateToMorphine and read by
     * calculateToChosen; showResults later replaces them with their stripTrailingZeros form.
     */
    private BigDecimal startMorphineValue;
    private BigDecimal endMorphineValue;
    /**
     * Target-drug bounds at scale 3, written by calculateToChosen and read by
     * calculateReducedValues and by the result text.
     */
    private BigDecimal startValue;
    private BigDecimal endValue;

    /**
     * Target-drug bounds after the reduction multiplier, at scale 3. setMaxDose tests
     * reducedEndMorphineValue, so calculateReducedValues must run before it.
     */
    private BigDecimal reducedEndMorphineValue;
    private BigDecimal reducedStartMorphineValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports one tracking event each time the calculator is created.
        TrackingApplication.trackerEvent("OPIOIDY");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates this calculator's layout and passes its root to setupCalcContent. The view
        // returned is the root of abstractBinding, which is not declared in this class, and not
        // binding's root.
        binding = OpioidRotationCalcLayoutBinding.inflate(inflater);
        setupCalcContent(binding.getRoot());
        return abstractBinding.getRoot();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each spinner gets every constant of its enum in declaration order, so the first constant
        // is the initial selection.
        TextViewListAdapter unitListAdapter = new TextViewListAdapter(getActivity(), Unit.values());
        TextViewListAdapter toMorphineAdapter = new TextViewListAdapter(getActivity(), ToMorphine.values());
        TextViewListAdapter toChosenAdapter = new TextViewListAdapter(getActivity(), ToChosen.values());
        TextViewListAdapter periodicityAdapter = new TextViewListAdapter(getActivity(),periodicityEnum.values());
        TextViewListAdapter doseReductionAdapter = new TextViewListAdapter(getActivity(), doseReductionEnum.values());

        // Adapters are attached before any listener, because showResults reads and casts the
        // selected item of all five spinners.
        binding.sPeriodicity.setAdapter(periodicityAdapter);
        binding.sConversionTo.setAdapter(toChosenAdapter);
        binding.amountUnit.setAdapter(unitListAdapter);
        binding.sConversionFrom.setAdapter(toMorphineAdapter);
        binding.sDoseReduction.setAdapter(doseReductionAdapter);
        // One listener serves all five spinners: any new selection rebuilds the whole result from
        // the current inputs.
        AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showResults();
            }

            // Nothing is recomputed here, so the last result text stays.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
        binding.sConversionFrom.setOnItemSelectedListener(onItemSelectedListener);
        binding.sConversionTo.setOnItemSelectedListener(onItemSelectedListener);
        binding.amountUnit.setOnItemSelectedListener(onItemSelectedListener);
        binding.sPeriodicity.setOnItemSelectedListener(onItemSelectedListener);
        binding.sDoseReduction.setOnItemSelectedListener(onItemSelectedListener);

        // Only afterTextChanged does anything, so each edit in the amount field triggers one
        // recomputation, once the text is final.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showResults();

            }
        };

        binding.etAmount.addTextChangedListener(textWatcher);

    }

    /**
     * Multiplies the entered amount by the selected unit's factor toward MG: 250 in UG gives 0.250
     * mg, and 250 in MG stays 250.
     */
    private BigDecimal calculateAmountToMg (Spinner sUnit, BigDecimal amountValue){
        return amountValue.multiply(((Unit)sUnit.getSelectedItem()).getRate(Unit.MG));
    }
    /**
     * Writes startMorphineValue and endMorphineValue from the source spinner and mgValue, which
     * showResults passes as the amount in mg times the periodicity count.
     */
    private void calculateToMorphine(Spinner sConversionFrom, BigDecimal mgValue){
        BigDecimal resultStartOfRange;
        BigDecimal resultEndOfRange;
        ToMorphine toMorphine =  ((ToMorphine)sConversionFrom.getSelectedItem());
        // For METADON the band comes from mgValue, so the same spinner choice can give another
        // factor when the amount changes. The other constants use fixed factors.
        if(toMorphine.equals(ToMorphine.METADON)){
            resultStartOfRange = toMorphine.getStartRate(mgValue);
            resultEndOfRange = toMorphine.getEndRate(mgValue);
        }else{
            resultStartOfRange  = toMorphine.getStartRate();
            resultEndOfRange  = toMorphine.getEndRate();
        }
        // Scale 4 with HALF_UP: 0.075 mg of FENTANYL gives 7.5000 and 11.2500.
        startMorphineValue=  mgValue.multiply(resultStartOfRange).setScale(4, RoundingMode.HALF_UP);
        endMorphineValue=  mgValue.multiply(resultEndOfRange).setScale(4, RoundingMode.HALF_UP);
    }
    /**
     * Must run after calculateToMorphine for the same inputs, because it multiplies the morphine
     * bounds that method left in the fields.
     */
    private void calculateToChosen (Spinner sConversionTo, BigDecimal mgValue){
        BigDecimal startRateValue;
        BigDecimal endRateValue;
        ToChosen toChosen = ((ToChosen) sConversionTo.getSelectedItem());
        // This uses the same METADON bands as calculateToMorphine. The band is chosen from the
        // morphine bound that each rate multiplies, not from the daily source amount.
        if(toChosen.equals(ToChosen.METADON)){
            startRateValue = toChosen.getStartRate(startMorphineValue);
            endRateValue = toChosen.getEndRate(endMorphineValue);
        }else{
            startRateValue = toChosen.getStartRate();
            endRateValue = toChosen.getEndRate();
        }
        // Each target bound comes from the morphine bound on the same side, rounded HALF_UP to
        // scale 3. For example, 120 morphine-equivalent mg to METADON gives 120 × 0.166667 =
        // 20.00004, stored as 20.000.
        startValue = startMorphineValue.multiply(startRateValue).setScale(3,RoundingMode.HALF_UP);
        endValue = endMorphineValue.multiply(endRateValue).setScale(3,RoundingMode.HALF_UP);
    }

    /**
     * Multiplies the mg value by the selected count; this product feeds all the later conversions.
     */
    private BigDecimal calculatePeriodicity(Spinner sPeriodicity, BigDecimal mgValue){

            return mgValue.multiply(((periodicityEnum)sPeriodicity.getSelectedItem()).getRate());

    }
    /**
     * The same multiplication applied to the amount as typed, before unit conversion, so the first
     * block keeps the user's unit: 25 UG with count 3 shows 75.
     */
    private BigDecimal calculatePeriodicityToShow(Spinner sPeriodicity, BigDecimal startValue){

            return startValue.multiply(((periodicityEnum)sPeriodicity.getSelectedItem()).getRate());
    }
    /**
     * Applies the reduction multiplier to the target-drug bounds, not the morphine ones: at 20%,
     * 7.500 and 11.250 become 6.000 and 9.000.
     */
    private void calculateReducedValues(Spinner sDoseReduction){
        BigDecimal doseReductionRate = ((doseReductionEnum)sDoseReduction.getSelectedItem()).getRate();
        reducedStartMorphineValue = startValue.multiply(doseReductionRate).setScale(3,RoundingMode.HALF_UP);
        reducedEndMorphineValue = endValue.multiply(doseReductionRate).setScale(3,RoundingMode.HALF_UP);
    }

    private void showResults() {

        // The warning is hidden at the start of every pass, and only setMaxDose can show it again,
        // so it reflects the current inputs alone.
        binding.maxDoseExceed.setVisibility(View.GONE);
        // Empty text clears the result. Text that does not parse as a decimal number, for example
        // a lone "." or "-", also clears the result.
        if(!binding.etAmount.getText().toString().isEmpty()) {
            String edittextAmount = binding.etAmount.getText().toString();
            BigDecimal amountValue;
            try {
                amountValue = new BigDecimal(edittextAmount);
            } catch (NumberFormatException e) {
                // Returns before any calculation runs, so the fields keep the values from the
                // previous pass, and the warning stays hidden.
                binding.result.setText("");
                return;
            }
            BigDecimal mgValue = calculateAmountToMg(binding.amountUnit, amountValue);
            // The mg value goes through String.valueOf and back into a BigDecimal; BigDecimal's
            // string form round-trips to the same value and scale, so the numbers do not change.
            String mgValueString = String.valueOf(mgValue);
            BigDecimal periodicityValue = calculatePeriodicity(binding.sPeriodicity, new BigDecimal(mgValueString));
            String string = String.valueOf(periodicityValue);
            // Built from the raw text instead of mgValue, so the amount shown stays in the entered
            // unit.
            BigDecimal periodicityValueToShow = calculatePeriodicityToShow(binding.sPeriodicity, new BigDecimal(edittextAmount));
            String edittextPeriodicity = String.valueOf(periodicityValueToShow);
            // The order matters: calculateToChosen reads the morphine fields written here, and
            // calculateReducedValues reads startValue and endValue.
            calculateToMorphine(binding.sConversionFrom, new BigDecimal(string));
            calculateToChosen(binding.sConversionTo, new BigDecimal(string));
            calculateReducedValues(binding.sDoseReduction);


            // Unit labels come back typed as CharSequence. context.getString returns a String, so
            // the cast holds.
            String spinnerUnit = (String) ((Unit)binding.amountUnit.getSelectedItem()).toString(getContext());
            String spinnerFrom = ((ToMorphine)binding.sConversionFrom.getSelectedItem()).toStringVariant(getContext());
            String spinnerTo = ((ToChosen)binding.sConversionTo.getSelectedItem()).toStringVariant(getContext());
            // Plain spinner label of the target drug, used only by setMaxDose to compare against
            // the string resources.
            String spinnerToMaxDose = String.valueOf(((ToChosen)binding.sConversionTo.getSelectedItem()).toString(getContext()));
            String spinnerDoseReduction = ((doseReductionEnum)binding.sDoseReduction.getSelectedItem()).toString(getContext());


            // Numbers for the text are wrapped in bold spans over their full length, and the spans
            // stay with them when they are appended to the builder.
            SpannableString initialValue = new SpannableString(edittextPeriodicity);
            initialValue.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, edittextPeriodicity.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString initialUnitValue = new SpannableString(spinnerUnit);
            initialUnitValue.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, spinnerUnit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // stripTrailingZeros removes the padding added by setScale, and toPlainString keeps
            // whole numbers out of exponent form: 100.0000 strips to 1E+2 but prints as 100. After
            // stripping, the equals tests below treat equal values as equal whatever scale they
            // had.
            startMorphineValue = startMorphineValue.stripTrailingZeros();
            SpannableString lowerRangeValue = new SpannableString(startMorphineValue.toPlainString());
            lowerRangeValue.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, startMorphineValue.toPlainString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            endMorphineValue = endMorphineValue.stripTrailingZeros();
            SpannableString top_endOfRangeValue = new SpannableString(endMorphineValue.toPlainString());
            top_endOfRangeValue.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0,endMorphineValue.toPlainString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            startValue = startValue.stripTrailingZeros();
            SpannableString startValueLowerRange = new SpannableString(startValue.toPlainString());
            startValueLowerRange.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0,startValue.toPlainString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            endValue = endValue.stripTrailingZeros();
            SpannableString startValueTopRange = new SpannableString(endValue.toPlainString());
            startValueTopRange.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0,endValue.toPlainString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableString reductionValue = new SpannableString(spinnerDoseReduction);
            reductionValue.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0,spinnerDoseReduction.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            reducedStartMorphineValue = reducedStartMorphineValue.stripTrailingZeros();
            SpannableString reductionLowerRangeValue = new SpannableString(reducedStartMorphineValue.toPlainString());
            reductionLowerRangeValue.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0,reducedStartMorphineValue.toPlainString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            reducedEndMorphineValue = reducedEndMorphineValue.stripTrailingZeros();
            SpannableString reductionTopRangeRangeValue = new SpannableString(reducedEndMorphineValue.toPlainString());
            reductionTopRangeRangeValue.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0,reducedEndMorphineValue.toPlainString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

          // Text order: the initial amount, the morphine-equivalent range, the target range, and
          // the reduced range only when a reduction is chosen, with a blank line between blocks.
          SpannableStringBuilder spannableString = new SpannableStringBuilder("");
                    spannableString.append(getString(R.string.initial_value));
                    spannableString.append("\n");
                    spannableString.append(initialValue);
                    spannableString.append(" ");
                    spannableString.append(spinnerUnit);
                    spannableString.append(" ");
                    spannableString.append(spinnerFrom);
                    spannableString.append("\n\n");
                    spannableString.append(getString(R.string.morphine_value));
                    spannableString.append("\n");
                    // A range collapses to one number when its bounds are equal, as with
                    // single-factor sources such as MORFINA_S_C.
                    if (startMorphineValue.equals(endMorphineValue)) {
                        spannableString.append(lowerRangeValue);
                    } else
                    {
                        spannableString.append(lowerRangeValue);
                        spannableString.append(" - ");
                        spannableString.append(top_endOfRangeValue);
                    }
                    spannableString.append(" ");
                    spannableString.append(getString(R.string.mg));
                    spannableString.append("\n\n");
                    spannableString.append(getString(R.string.initial_value_conversion));
                    spannableString.append("\n");
                    spannableString.append(spinnerTo);
                    spannableString.append(":\n");

                    if (startValue.equals(endValue)){
                        spannableString.append(startValueLowerRange);
                    }else {
                        spannableString.append(startValueLowerRange);
                        spannableString.append(" - ");
                        spannableString.append(startValueTopRange);
                    }
                    spannableString.append(" ");
                    spannableString.append(getString(R.string.mg));
                    // The limit check also runs with 0% chosen; the multiplier is then 1, so the
                    // reduced top bound equals the unreduced one.
                    setMaxDose(spinnerToMaxDose);
                    // Any reduction above 0% adds a fourth block that shows the percentage in
                    // bold, followed by the reduced range.
                    if (!spinnerDoseReduction.equals("0%")){
                    spannableString.append("\n\n");
                    spannableString.append(getString(R.string.reduced_dose));
                    spannableString.append(" ");
                    spannableString.append(reductionValue);
                    spannableString.append(":\n");

                    if (reducedStartMorphineValue.equals(reducedEndMorphineValue)){
                        spannableString.append(reductionLowerRangeValue);
                    }else{
                        spannableString.append(reductionLowerRangeValue);
                        spannableString.append(" - ");
                    spannableString.append(reductionTopRangeRangeValue);
                }
                    spannableString.append(" ");
                    spannableString.append(getString(R.string.mg));
                    setMaxDose(spinnerToMaxDose);
                     }
            // Replaces the whole result text on each pass.
            binding.result.setText(spannableString);
        }else{binding.result.setText("");}
    }
    /**
     * Can only show the warning, never hide it; showResults hides it at the start of each pass.
     */
    private void setMaxDose(String dose){

        // For dihydrokodeina and kodeina the reduced top bound is rounded HALF_UP to one decimal
        // before the test, so 240.04 becomes 240.0 and passes, while 240.05 becomes 240.1 and
        // shows the warning.
        if ((dose.equals(getString(R.string.dihydrokodeina)) || (dose.equals(getString(R.string.kodeina)))) && reducedEndMorphineValue.setScale(1,RoundingMode.HALF_UP).compareTo(BigDecimal.valueOf(240)) >0){
            binding.maxDoseExceed.setVisibility(View.VISIBLE);
        }else if(dose.equals(getString(R.string.tapentadol)) && reducedEndMorphineValue.compareTo(BigDecimal.valueOf(500)) > 0){
            binding.maxDoseExceed.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Title and shortcut are plain string resources.
     */
    @Override
    CharSequence getCalcTitle() {
        return getString(R.string.opioidRotationCalcTitle);
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.opioidRotationCalcShortcut);
    }
}
