/*
 * Drives the drug database screens of CalcActivity end to end on the bundled sample data: the
 * search list, a group's drug page, a drug's details, the sliding panel and the banner. The
 * private helpers open screens as a user would, by clicking views inside rows built from the
 * adapters and then idling the main looper. They read results back as row texts, so the names,
 * counts and orders asserted here hold only for that sample data. Search and doctor settings are
 * written to the default shared preferences with pref, and a later search picks them up without
 * the screen being reopened.
 */
package com.draralia.drwidget_calcmed;

import static com.draralia.drwidget_calcmed.CalcTestSupport.current;
import static com.draralia.drwidget_calcmed.CalcTestSupport.idle;
import static com.draralia.drwidget_calcmed.CalcTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.draralia.drwidget_calcmed.fragments.CalculatorListFragment;
import com.draralia.drwidget_calcmed.fragments.DrugDescrFragment;
import com.draralia.drwidget_calcmed.fragments.DrugPageFragment;
import com.draralia.drwidget_calcmed.fragments.SearchFragment;
import com.draralia.drwidget_calcmed.utils.SlidingUpPanelLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Drug database jobs on the shipped sample rows (assets/sql/10_drugs.sql), started from the left menu. */
@RunWith(RobolectricTestRunner.class)
public class DrugDatabaseTest {

    private static void pref(String key, boolean value) {
        // commit, unlike apply, writes synchronously, so the value is stored before the next step
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean(key, value).commit();
    }

    /** Taps row 0 of the left menu (drug search). */
    private static SearchFragment openSearch(CalcActivity activity) {
        ListView menu = activity.findViewById(R.id.menu_list);
        // getChildAt(0) takes the row already attached to the menu list, which needs the menu laid
        // out. The click goes to the text view, where the adapter's listener sits.
        menu.getChildAt(0).findViewById(android.R.id.text1).performClick();
        idle();
        return current(activity, SearchFragment.class);
    }

    private static void search(SearchFragment search, String query) {
        ((EditText) search.requireView().findViewById(R.id.textEdit)).setText(query);
        // Idling runs the work the text change posts, so the group list shows the new query's
        // results before it is read.
        idle();
    }

    private static View row(Fragment screen, int listId, int position) {
        ListView list = screen.requireView().findViewById(listId);
        // A fresh row view is built from the adapter with no convertView, so any position works,
        // even one off screen. Clicks on it reach the listeners the adapter set on its child
        // views, not the ListView's item click.
        return list.getAdapter().getView(position, null, list);
    }

    private static List<String> groups(SearchFragment search) {
        ListView list = search.requireView().findViewById(R.id.listViewGroups);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every adapter position is read in adapter order, so equality checks on this list
            // also check the sort order.
            names.add(text(row(search, R.id.listViewGroups, i), R.id.groupName));
        }
        return names;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void click(View view, int id) {
        view.findViewById(id).performClick();
        idle();
    }

    /** Searches the query and taps the group row of that name; returns the group page. */
    private static DrugPageFragment openGroup(CalcActivity activity, String query, String group) {
        SearchFragment search = openSearch(activity);
        search(search, query);
        // Relies on the named group being in the filtered list; its position there is looked up by
        // name rather than fixed.
        click(row(search, R.id.listViewGroups, groups(search).indexOf(group)), R.id.llRow);
        return current(activity, DrugPageFragment.class);
    }

    /** Ibunol Forte (vid 1007): third drug of the Ibunol group, sorted by name. */
    private static DrugDescrFragment openIbunolForte(CalcActivity activity) {
        DrugPageFragment page = openGroup(activity, "ibu", "Ibunol");
        // Position 2 is the third row of the name-sorted list; the drug name view is the tap
        // target that opens the details screen.
        click(row(page, R.id.listViewDrugs, 2), R.id.drugName);
        return current(activity, DrugDescrFragment.class);
    }

    @Test
    public void searchNarrowsAsTypedAndRowOpensGroup() {
        CalcActivity activity = startApp();
        SearchFragment search = openSearch(activity);
        // 25 groups, below them again the 2 special ones (Apanol, Metfolan) starred at the top
        List<String> all = groups(search);
        assertEquals(27, all.size());
        // The first three names check that the two starred groups come before the plain sorted
        // list.
        assertEquals(Arrays.asList("Apanol", "Metfolan", "5-ASA Nordfarm"), all.subList(0, 3));
        // names and INN starting with "am", in ix order; then one letter more
        search(search, "am");
        assertEquals(Arrays.asList("Amlodix", "Amoklin Duo", "Amoksycylina Nordfarm"), groups(search));
        search(search, "amo");
        assertEquals(Arrays.asList("Amoklin Duo", "Amoksycylina Nordfarm"), groups(search));

        // Row 0 of the narrowed list is opened; the page title and the count of a single drug
        // confirm the right group.
        click(row(search, R.id.listViewGroups, 0), R.id.llRow);
        DrugPageFragment page = current(activity, DrugPageFragment.class);
        assertEquals("Produkty z grupy Amoklin Duo", activity.getTitle().toString());
        assertEquals(1, ((ListView) page.requireView().findViewById(R.id.listViewDrugs)).getAdapter().getCount());
    }

    @Test
    public void lastSearchComesBackAndCalculatorListOpensAfterIt() {
        CalcActivity activity = startApp();
        openGroup(activity, "ibu", "Ibunol");
        SearchFragment search = openSearch(activity);
        // Reopening search brings back the previous query with its filtered groups, not an empty
        // list.
        assertEquals("ibu", ((EditText) search.requireView().findViewById(R.id.textEdit)).getText().toString());
        assertEquals(List.of("Ibunol"), groups(search));
        // left menu, calculator list
        ListView menu = activity.findViewById(R.id.menu_list);
        // Row 1 of the left menu opens the calculator list; current fails if that list is not
        // shown.
        menu.getChildAt(1).findViewById(android.R.id.text1).performClick();
        idle();
        current(activity, CalculatorListFragment.class);
    }

    @Test
    public void searchCategoriesFollowSettingsAndCompoundInn() {
        SearchFragment search = openSearch(startApp());
        // defaults: names and INN on, ATC and company off
        search(search, "c09");
        // An ATC code and a company name find nothing while those two categories are off.
        assertEquals(List.of(), groups(search));
        search(search, "vistula");
        assertEquals(List.of(), groups(search));
        // a later part of a compound INN ("Paracetamolum + Codeini phosphas")
        search(search, "codeini");
        assertEquals(List.of("Kodapar"), groups(search));
        search(search, "acidum");
        assertEquals(Arrays.asList("Acenol", "Amoklin Duo", "Witamina C Medivia"), groups(search));
        // exact INN: its groups, compound ones included
        search(search, "paracetamolum");
        assertEquals(Arrays.asList("Apanol", "Kodapar", "Paracetamol Medivia"), groups(search));

        // These changes apply to the search screen that is already open: each later search below
        // reflects them.
        pref("search_inATC", true);
        pref("search_inCompany", true);
        pref("search_inINN", false);
        search(search, "c09");
        assertEquals(Arrays.asList("Enalapril Vistula", "Ramicor"), groups(search));
        search(search, "vistula");
        assertEquals(Arrays.asList("Amoklin Duo", "Diklofen", "Enalapril Vistula", "Metfolan", "Ramicor"), groups(search));
        search(search, "codeini");
        // With INN search off, the match on a later part of a compound INN disappears as well.
        assertEquals(List.of(), groups(search));
    }

    @Test
    public void groupPageListsDrugsWithIndicationColourAndDialog() {
        CalcActivity activity = startApp();
        DrugPageFragment page = openGroup(activity, "ibu", "Ibunol");
        // sorted by name: Ibunol, Ibunol dla dzieci, Ibunol Forte
        View first = row(page, R.id.listViewDrugs, 0);
        assertEquals("Ibunol", text(first, R.id.drugName));
        assertEquals("Postać: tabletki powlekane", text(first, R.id.kind));
        assertEquals("Dawka: 200 mg", text(first, R.id.output));
        assertEquals("Opakowanie: 24 tabl.", text(first, R.id.box));
        assertEquals("Ibuprofenum", text(first, R.id.inn));
        assertEquals("Farmakon S.A.", text(first, R.id.company));
        assertEquals("OTC", text(first, R.id.indic));
        // Each indication category has its own colour resource, compared here as the badge's
        // ColorDrawable integer.
        assertEquals(activity.getColor(R.color.indication_1), ((ColorDrawable) first.findViewById(R.id.indic).getBackground()).getColor());

        View forte = row(page, R.id.listViewDrugs, 2);
        assertEquals("Ibunol Forte", text(forte, R.id.drugName));
        assertEquals("Rp", text(forte, R.id.indic));
        assertEquals(activity.getColor(R.color.indication_2), ((ColorDrawable) forte.findViewById(R.id.indic).getBackground()).getColor());
        click(forte, R.id.indic);
        // The badge opens a framework AlertDialog, which ShadowAlertDialog tracks; its title and
        // message explain the category.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Oznaczenie: Rp", shadowOf(dialog).getTitle().toString());
        assertEquals("Lek wydawany z przepisu lekarza.", shadowOf(dialog).getMessage().toString());

        // tapping the INN searches the groups of that INN
        click(forte, R.id.inn);
        SearchFragment search = current(activity, SearchFragment.class);
        assertEquals(List.of("Ibunol"), groups(search));
    }

    @Test
    public void groupPageAndDrugDetailsKeepTheirDrugsWhenRecreated() {
        ActivityController<CalcActivity> app = Robolectric.buildActivity(CalcActivity.class).setup();
        idle();
        openGroup(app.get(), "ibu", "Ibunol");
        // recreate destroys the activity and rebuilds it and its fragments from saved state; the
        // checks show that the title and the drug list survive this.
        CalcActivity activity = app.recreate().get();
        idle();
        assertEquals("Produkty z grupy Ibunol", activity.getTitle().toString());
        DrugPageFragment page = current(activity, DrugPageFragment.class);
        assertEquals("Ibunol Forte", text(row(page, R.id.listViewDrugs, 2), R.id.drugName));

        // A new controller starts the second case from a clean app rather than from the recreated
        // one.
        app = Robolectric.buildActivity(CalcActivity.class).setup();
        idle();
        openIbunolForte(app.get());
        activity = app.recreate().get();
        idle();
        assertEquals("Ibunol Forte", text(current(activity, DrugDescrFragment.class).requireView(), R.id.name));
    }

    @Test
    public void drugDetailsExpandDosageAndSearchByInn() {
        CalcActivity activity = startApp();
        DrugDescrFragment details = openIbunolForte(activity);
        View v = details.requireView();
        assertEquals("Ibunol Forte", text(v, R.id.name));
        assertEquals("tabletki powlekane", text(v, R.id.kindDetails));
        assertEquals("400 mg", text(v, R.id.doseDetails));
        assertEquals("30 tabl.", text(v, R.id.boxDetails));
        assertEquals("400 mg co 6-8 h", text(v, R.id.dosage_sh));
        assertEquals(View.VISIBLE, v.findViewById(R.id.warn_descr).getVisibility());
        assertTrue(text(v, R.id.warn_descr).startsWith("Nie stosować u pacjentów z czynną chorobą wrzodową"));

        // long dosage: collapsed, expanded with the dose phrases bold, collapsed again
        assertEquals(activity.getString(R.string.collapseDescr), text(v, R.id.dosage_l));
        // Tapping the layout swaps the collapseDescr placeholder for the full text and hides the
        // arrow; a second tap restores both.
        click(v, R.id.dosageLongLayout);
        assertEquals(View.GONE, v.findViewById(R.id.dosageArrow).getVisibility());
        CharSequence full = ((TextView) v.findViewById(R.id.dosage_l)).getText();
        assertTrue(full.toString().startsWith("Dorośli: 400 mg 3x na dobę. W chorobach"));
        // boldParts lists the spans in the order getSpans returns them, so this list also fixes
        // that order.
        assertEquals(Arrays.asList("400 mg 3x na dobę", "od 1200 mg do 2400 mg na dobę", "w 3 lub 4 dawkach podzielonych"),
                boldParts(full));
        click(v, R.id.dosageLongLayout);
        assertEquals(View.VISIBLE, v.findViewById(R.id.dosageArrow).getVisibility());
        assertEquals(activity.getString(R.string.collapseDescr), text(v, R.id.dosage_l));

        // INN search off: a hint; on: the groups of that INN
        pref("search_inINN", false);
        // With INN search off the tap only shows a toast; current confirms the details screen is
        // still shown.
        click(v, R.id.inn);
        assertEquals(activity.getString(R.string.turnOnInnSearch), ShadowToast.getTextOfLatestToast());
        current(activity, DrugDescrFragment.class);
        pref("search_inINN", true);
        click(v, R.id.inn);
        SearchFragment search = current(activity, SearchFragment.class);
        assertEquals("Ibuprofenum", ((EditText) search.requireView().findViewById(R.id.textEdit)).getText().toString());
        assertEquals(List.of("Ibunol"), groups(search));
    }

    private static List<String> boldParts(CharSequence text) {
        List<String> parts = new ArrayList<>();
        Spanned spanned = (Spanned) text;
        // Any StyleSpan counts, whatever its style; only the text each span covers is kept. The
        // cast to Spanned fails if the view holds plain text.
        for (StyleSpan span : spanned.getSpans(0, text.length(), StyleSpan.class)) {
            parts.add(text.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString());
        }
        return parts;
    }

    @Test
    public void makeChoiceFillsPanelWhoseButtonOpensSearch() {
        CalcActivity activity = startApp();
        // Before any choice the panel button offers to load a drug; after make_choice the same
        // button reads change_drug.
        assertEquals(activity.getString(R.string.load_drug), ((TextView) activity.findViewById(R.id.change_drug)).getText().toString());
        DrugDescrFragment details = openIbunolForte(activity);
        click(details.requireView(), R.id.make_choice);
        assertEquals(activity.getString(R.string.drugDescrLoaded), ShadowToast.getTextOfLatestToast());

        View panel = activity.findViewById(R.id.sliding_layout);
        assertEquals("Ibunol Forte", text(panel, R.id.drug_name));
        assertEquals(View.VISIBLE, panel.findViewById(R.id.drug_name).getVisibility());
        // The panel's kind line joins form, dose and package, separated by commas.
        assertEquals("tabletki powlekane, 400 mg, 30 tabl.", text(panel, R.id.drug_kind));
        assertEquals("400 mg co 6-8 h", text(panel, R.id.dosage_short));
        assertTrue(text(panel, R.id.dosage_long).startsWith("Dorośli: 400 mg 3x na dobę."));
        assertEquals(activity.getString(R.string.change_drug), text(panel, R.id.change_drug));

        click(panel, R.id.change_drug);
        current(activity, SearchFragment.class);
    }

    @Test
    public void drugWithoutDoseIndicationOrLongDosageShowsDefaults() {
        CalcActivity activity = startApp();
        View row = row(openGroup(activity, "zioł", "Ziołowe krople żołądkowe"), R.id.listViewDrugs, 0);
        // A drug that has no dose and no indication shows empty texts and the indication_none
        // colour.
        assertEquals("", text(row, R.id.output));
        assertEquals("", text(row, R.id.indic));
        assertEquals(activity.getColor(R.color.indication_none), ((ColorDrawable) row.findViewById(R.id.indic).getBackground()).getColor());
        click(row, R.id.drugName);
        View v = current(activity, DrugDescrFragment.class).requireView();
        assertEquals(View.GONE, v.findViewById(R.id.dosageLongLayout).getVisibility());
        click(v, R.id.make_choice);
        // the empty dose shows as noDrug
        View panel = activity.findViewById(R.id.sliding_layout);
        assertEquals("krople doustne, płyn, brak danych, 35 g", text(panel, R.id.drug_kind));
        // Without a long dosage the panel hides that field, just as the details screen hides its
        // layout.
        assertEquals(View.GONE, panel.findViewById(R.id.dosage_long).getVisibility());
    }

    @Test
    public void panelExpandsCollapsesAndBackCollapsesItFirst() {
        CalcActivity activity = startApp();
        SlidingUpPanelLayout panel = activity.findViewById(R.id.sliding_layout);
        assertFalse(panel.isPaneVisible());
        click(panel, R.id.dosage_header);
        assertTrue(panel.isExpanded());
        // Back while the panel is expanded only collapses it; the activity keeps running.
        activity.onBackPressed();
        assertFalse(panel.isPaneVisible());
        assertFalse(activity.isFinishing());
        click(panel, R.id.dosage_header);
        // The second tap on the header collapses the panel again.
        click(panel, R.id.dosage_header);
        assertFalse(panel.isPaneVisible());
        // collapsed: Back leaves
        activity.onBackPressed();
        // Idling runs any work the back press posted before isFinishing is read.
        idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * Returns 0 for a hidden banner and otherwise its top-left pixel, which stands for the whole
     * image only if the image is one flat colour. Reading real pixels needs the NATIVE graphics
     * mode set on the test.
     */
    private static int bannerColour(CalcActivity activity) {
        ImageView banner = activity.findViewById(R.id.banner);
        if (banner.getVisibility() != View.VISIBLE) {
            return 0;
        }
        return ((BitmapDrawable) banner.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bannerForDoctorFollowsViewedGroupNoneForOthers() {
        // The flag is written before the activity starts. The second case clears it and starts a
        // new activity.
        pref("IS_DOCTOR", true);
        CalcActivity activity = startApp();
        // grey banner aimed at no drug; blue one aimed at "Metfolan"
        assertEquals(0xFF9E9E9E, bannerColour(activity));
        openGroup(activity, "metf", "Metfolan");
        assertEquals(0xFF1565C0, bannerColour(activity));
        openGroup(activity, "ibu", "Ibunol");
        assertEquals(0xFF9E9E9E, bannerColour(activity));

        pref("IS_DOCTOR", false);
        activity = startApp();
        openGroup(activity, "metf", "Metfolan");
        // For non-doctors the banner stays hidden, even on the group that showed the blue banner.
        assertEquals(0, bannerColour(activity));
    }
}
