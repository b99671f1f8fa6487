/*
 * Checks, under Robolectric with the application context, how drugs loaded for groups 3, 16 and 23
 * expose their prices. The expected counts are one Price for a string of four fields, two for a
 * string of eight fields and none for an empty string, with the test's fixed default texts
 * wherever a field is -1.
 */
package com.draralia.drwidget_calcmed.data;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The v.prices string "xs id|price|d id|x id" (repeated) of the shipped rows, read by DB.loadDrugs. */
@RunWith(RobolectricTestRunner.class)
public class DrugPricesTest {

    /**
     * Flattens one price into the five texts the assertions compare: xs name, xs descr, value, d
     * name, x descr. A single assertEquals then checks a whole price.
     */
    private static List<String> price(Drug drug, int i) {
        Price p = drug.getPrices().Get(i);
        return Arrays.asList(p.getXsName(), p.getXsDescr(), p.getValue(), p.getDName(), p.getXDescr());
    }

    @Test
    public void priceGroupsOfFourWithMinusOneAsDefaultText() {
        Context context = RuntimeEnvironment.getApplication();
        // group 3 by name: Ibunol, Ibunol dla dzieci, Ibunol Forte
        List<Drug> ibunol = DB.getInstance(context).loadDrugs(context, 3);
        // "-1|8,49|-1|-1"
        assertEquals(1, ibunol.get(0).getPrices().Size());
        assertEquals(Arrays.asList("100%", "Brak refundacji", "8,49", "Refundacja we wszystkich wskazaniach", "Brak wskazań"),
                price(ibunol.get(0), 0));
        // "3|6,10|1|-1"
        assertEquals(Arrays.asList("30%", "Odpłatność 30%", "6,10", "Refundacja we wskazaniach określonych w ChPL", "Brak wskazań"),
                price(ibunol.get(1), 0));
        // "4|9,60|1|11|-1|16,90|-1|-1": two prices
        Drug forte = ibunol.get(2);
        // Eight fields split into two groups of four, so two prices. Only the second one's value
        // and xs name are checked below.
        assertEquals(2, forte.getPrices().Size());
        assertEquals(Arrays.asList("50%", "Odpłatność 50%", "9,60", "Refundacja we wskazaniach określonych w ChPL",
                "Choroba zwyrodnieniowa stawów"), price(forte, 0));
        assertEquals("16,90", forte.getPrices().Get(1).getValue());
        assertEquals("100%", forte.getPrices().Get(1).getXsName());
        // "4|6,30|2|-1": the other reimbursement scope
        assertEquals("Refundacja we wskazaniach pozarejestracyjnych", price(DB.getInstance(context).loadDrugs(context, 16).get(0), 0).get(3));
        // "" (Ziołowe krople żołądkowe): no price
        assertEquals(0, DB.getInstance(context).loadDrugs(context, 23).get(0).getPrices().Size());
    }
}
