/*
 * Robolectric tests drive the app's main screen the way a user would: start it through
 * CalcTestSupport, tap views or menu items, then call idle() so fragment transactions and posted
 * work finish before asserting. The helpers read the screen directly from adapters and view trees.
 * They cover the rows of the left menu or a list, the action bar's menu found by a recursive
 * search, and whether a kind of fragment is added with a view. Settings and InfoDialog run as
 * separate activities, built from the intent the main screen recorded or from a hand-made intent.
 */
package com.draralia.drwidget_calcmed;

import static com.draralia.drwidget_calcmed.CalcTestSupport.current;
import static com.draralia.drwidget_calcmed.CalcTestSupport.idle;
import static com.draralia.drwidget_calcmed.CalcTestSupport.openCalculator;
import static com.draralia.drwidget_calcmed.CalcTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.draralia.drwidget_calcmed.calcs.AbsCalc;
import com.draralia.drwidget_calcmed.calcs.AvaCalculator;
import com.draralia.drwidget_calcmed.calcs.BmiCalculator;
import com.draralia.drwidget_calcmed.data.CalcAdapter;
import com.draralia.drwidget_calcmed.fragments.CalculatorListFragment;
import com.draralia.drwidget_calcmed.fragments.ChronoCalculatorListFragment;
import com.draralia.drwidget_calcmed.fragments.InfoFragment;
import com.draralia.drwidget_calcmed.fragments.SearchFragment;
import com.draralia.drwidget_calcmed.fragments.SettingsFragment;
import com.weldanor.libdrwidgetseries.fragments.AboutSectionFragment;
import com.weldanor.utils.TrackingApplication;
import com.weldanor.utils.user_interface.SettingsActivity;
import com.weldanor.utils.user_interface.enums.NavigationLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.Collator;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** The shell: left menu, navigation and Back, both calculator lists, settings, info, InfoDialog, tracking. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    /**
     * Builds a fresh row through the adapter and clicks its text1 child, not the ListView item, so
     * the click handler set on that child runs. idle() then lets the navigation commit. Positions
     * follow adapter order, so reordering the menu changes what each index opens.
     */
    private static void tapMenuRow(CalcActivity activity, int position) {
        ListView menu = activity.findViewById(R.id.menu_list);
        menu.getAdapter().getView(position, null, menu).findViewById(android.R.id.text1).performClick();
        idle();
    }

    /**
     * True only for a fragment of the given type or a subclass that is added and has created its
     * view. A fragment kept on the back stack without a view does not count.
     */
    private static boolean shows(CalcActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.isAdded() && f.getView() != null)
                return true;
        return false;
    }

    /** The action bar's menu as built by the fragments shown. */
    private static Menu actionBarMenu(View view) {
        // Depth-first: the first ActionMenuView found in child order wins, and null comes back if
        // the tree holds none.
        if (view instanceof ActionMenuView)
            return ((ActionMenuView) view).getMenu();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Menu menu = actionBarMenu(((ViewGroup) view).getChildAt(i));
                if (menu != null)
                    return menu;
            }
        return null;
    }

    /**
     * Each row is built with getView(i, null, list), so no recycled view is reused and every
     * adapter position is read, even rows the ListView never laid out. textId must name a TextView
     * in every row, or the cast throws.
     */
    private static List<String> rows(ListView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(textId)).getText().toString());
        return texts;
    }

    /**
     * Resolves ids in argument order, so expected lists compare with on-screen texts whatever the
     * resources hold.
     */
    private static List<String> strings(CalcActivity activity, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids)
            texts.add(activity.getString(id));
        return texts;
    }

    @Test
    public void leftMenuEntries() {
        CalcActivity a = startApp();
        // Position 2 records a started SettingsActivity intent instead of swapping a fragment, and
        // position 4 finishes the activity, so it is tapped last.
        assertEquals(5, ((ListView) a.findViewById(R.id.menu_list)).getAdapter().getCount());
        tapMenuRow(a, 0);
        current(a, SearchFragment.class);
        tapMenuRow(a, 3);
        current(a, InfoFragment.class);
        tapMenuRow(a, 1);
        current(a, CalculatorListFragment.class);
        tapMenuRow(a, 2);
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        tapMenuRow(a, 4);
        assertTrue(a.isFinishing());
    }

    /** Runs the drawer's slide to its end: Robolectric draws no frames that would drive it. */
    private static void settle(DrawerLayout drawer) {
        // 60 steps of 16 ms give about 960 ms of simulated time. computeScroll after each step
        // lets the drawer's scroller advance and record its final open or closed state.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    @Test
    public void backClosesPanelAndDrawerFirstAndAsksTheFragment() {
        CalcActivity a = startApp();
        openCalculator(a, R.string.calcBmiTitle);
        // The header expands the sliding panel. The following Back must only collapse it and leave
        // BmiCalculator current.
        a.findViewById(R.id.dosage_header).performClick();
        idle();
        assertTrue(a.getActivityBinding().slidingLayout.isExpanded());
        a.onBackPressed();
        idle();
        assertFalse(a.getActivityBinding().slidingLayout.isPaneVisible());
        current(a, BmiCalculator.class);
        // on a calculator the toolbar shows the arrow: it goes back
        shadowOf(a).clickMenuItem(android.R.id.home);
        idle();
        // No AbsCalc subclass may still be added with a view, so the calculator has left the
        // screen rather than being covered.
        assertFalse(shows(a, AbsCalc.class));
        current(a, CalculatorListFragment.class);
        // on the list it is the drawer icon: it opens the drawer, which Back closes first
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        shadowOf(a).clickMenuItem(android.R.id.home);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        a.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        current(a, CalculatorListFragment.class);
        // Closing the drawer consumed that Back, so the activity is still running.
        assertFalse(a.isFinishing());
        // the drug search handles Back first: a query is cleared, then Back leaves
        tapMenuRow(a, 0);
        EditText query = current(a, SearchFragment.class).requireView().findViewById(R.id.textEdit);
        query.setText("a");
        idle();
        a.onBackPressed();
        idle();
        // A one-character query is enough for the fragment to take the first Back for itself.
        assertEquals("", query.getText().toString());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void calculatorListSortedWithInfoAndOpens() {
        CalcActivity a = startApp();
        ListView list = a.findViewById(R.id.listViewCalculators);
        List<String> titles = rows(list, R.id.calculatorName);
        // The row count equals the CalcAdapter.calculators length, so the unfiltered list hides
        // none.
        assertEquals(CalcAdapter.calculators.length, titles.size());
        Collator pl = Collator.getInstance(new Locale("pl", "PL"));
        // Each pair is compared with <= 0, so equal neighbours pass. Only a descent under Polish
        // collation fails, and the failure message names both titles.
        for (int i = 1; i < titles.size(); i++)
            assertTrue(titles.get(i - 1) + " / " + titles.get(i), pl.compare(titles.get(i - 1), titles.get(i)) <= 0);
        // Polish order: Ł right after L ("Luka anionowa"), not after Z as in code-point order
        assertEquals(titles.indexOf(a.getString(R.string.calcAnionGapTitle)) + 1, titles.indexOf(a.getString(R.string.calcGlycemicTitle)));

        int bmi = titles.indexOf(a.getString(R.string.calcBmiTitle));
        // The info button opens an AlertDialog with the calculator's info text without navigating.
        // The name button in the same row opens the calculator. The dialog is dismissed before
        // that second tap.
        list.getAdapter().getView(bmi, null, list).findViewById(R.id.infoButton).performClick();
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.calcBmiInfo), shadowOf(info).getMessage().toString());
        info.dismiss();
        list.getAdapter().getView(bmi, null, list).findViewById(R.id.calculatorNameBtn).performClick();
        idle();
        current(a, BmiCalculator.class);
        // A calculator opened from the list sits at the SECOND_FULL_SCREEN navigation level.
        assertEquals(NavigationLevel.SECOND_FULL_SCREEN, a.getCurrentLevel(false));
    }

    @Test
    public void calculatorFilterAsYouTypeComesBackNextTime() {
        // Built through an ActivityController rather than startApp, so the same activity can be
        // recreated later with its saved state.
        ActivityController<CalcActivity> controller = Robolectric.buildActivity(CalcActivity.class).setup();
        idle();
        CalcActivity a = controller.get();
        MenuItem search = actionBarMenu(a.getWindow().getDecorView()).findItem(R.id.search);
        // The search item must be expanded before setQuery. Passing false filters as typed without
        // submitting.
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("wska", false);
        idle();
        // the eight "Wskaźnik ..." titles, Polish order ignoring case: budowy, higieny, kostka, Maddreya, masy, ...
        List<String> wska = strings(a, R.string.calcOederTitle, R.string.magentaIndicatorCalcTitle, R.string.calcAbiTitle,
                R.string.calcMaddreyTitle, R.string.calcBmiTitle, R.string.calcOxygenationTitle, R.string.calcWhrTitle,
                R.string.testosteronCalcTitle);
        assertEquals(wska, rows(a.findViewById(R.id.listViewCalculators), R.id.calculatorName));

        // the screen is built again (e.g. turned): the list comes back filtered, the query in the search view
        a = controller.recreate().get();
        idle();
        assertEquals(wska, rows(a.findViewById(R.id.listViewCalculators), R.id.calculatorName));
        search = actionBarMenu(a.getWindow().getDecorView()).findItem(R.id.search);
        assertEquals("wska", ((SearchView) search.getActionView()).getQuery().toString());

        // a calculator opened from the filtered list and closed: the filter comes back
        ListView list = a.findViewById(R.id.listViewCalculators);
        // Row 0 of the filtered list is the first expected title. Back then returns to the list,
        // which must still hold the same eight rows.
        list.getAdapter().getView(0, null, list).findViewById(R.id.calculatorNameBtn).performClick();
        idle();
        a.onBackPressed();
        idle();
        assertEquals(wska, rows(a.findViewById(R.id.listViewCalculators), R.id.calculatorName));
        search = actionBarMenu(a.getWindow().getDecorView()).findItem(R.id.search);
        assertEquals("wska", ((SearchView) search.getActionView()).getQuery().toString());
    }

    @Test
    public void newestCalculatorsWithDateSections() {
        CalcActivity a = startApp();
        // Fires the chronoCalcs action-bar item as if the user chose it.
        actionBarMenu(a.getWindow().getDecorView()).performIdentifierAction(R.id.chronoCalcs, 0);
        idle();
        current(a, ChronoCalculatorListFragment.class);
        ListView list = a.findViewById(R.id.listViewGroups);
        // Every calculator is a row. Headers are part of rows and are visible only where a date
        // group starts, so collecting the visible ones yields one per group.
        assertEquals(CalcAdapter.calculators.length, list.getAdapter().getCount());
        List<String> headers = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView header = list.getAdapter().getView(i, null, list).findViewById(R.id.sectionName);
            if (header.getVisibility() == View.VISIBLE)
                headers.add(header.getText().toString());
        }
        // one header per release date, newest first
        assertEquals(Arrays.asList("13.07.2022", "24.03.2021", "29.10.2020", "22.05.2020", "09.04.2020", "13.02.2020",
                "26.08.2019", "01.07.2019"), headers);
        // the two of 2021-03-24 by title: "Rotacja ..." before "Ryzyko ..."
        assertEquals(strings(a, R.string.avaCalcTitle, R.string.opioidRotationCalcTitle, R.string.romaCalcTitle),
                rows(list, R.id.groupName).subList(0, 3));
        // Row 0 is the first calculator of the newest group, so its name button opens
        // AvaCalculator.
        list.getAdapter().getView(0, null, list).findViewById(R.id.groupNameBtn).performClick();
        idle();
        current(a, AvaCalculator.class);
    }

    @Test
    public void settingsKeepOneSearchCategory() {
        CalcActivity a = startApp();
        tapMenuRow(a, 2);
        // Robolectric only records the intent from startActivity, so the test builds
        // SettingsActivity from that same intent.
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        idle();
        SettingsFragment f = (SettingsFragment) s.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // defaults: names and INN on, ATC and company off; INN may go off
        tapSwitch(f, R.string.searchInInnTitle);
        // The default true means the assertion holds only if the switch really stored false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(s).getBoolean("search_inINN", true));
        // No toast yet, so the next toast can come only from the refused tap.
        assertNull(ShadowToast.getLatestToast());
        // names are then the last one: refused
        tapSwitch(f, R.string.searchInNamesTitle);
        assertEquals(s.getString(R.string.minOneCategoryMustBeChecked), ShadowToast.getTextOfLatestToast());
        assertTrue(((SwitchPreference) f.findPreference("search_inNames")).isChecked());
        // The default false here proves the stored value is still true, not merely absent.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(s).getBoolean("search_inNames", false));
    }

    /**
     * Searches only rows already laid out as RecyclerView children, matching the title text
     * against the resource string. A switch off-screen is reported as absent. Clicking the whole
     * row toggles it through the preference's normal click path.
     */
    private static void tapSwitch(SettingsFragment f, int titleRes) {
        RecyclerView list = f.getListView();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(android.R.id.title);
            if (title != null && f.getString(titleRes).contentEquals(title.getText())) {
                list.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no switch " + f.getString(titleRes));
    }

    @Test
    public void infoShowsNameVersionAndOpensTexts() {
        CalcActivity a = startApp();
        tapMenuRow(a, 3);
        InfoFragment info = current(a, InfoFragment.class);
        // The info screen's view ids come from the library's R class, not the app's.
        TextView version = info.requireView().findViewById(com.weldanor.libdrwidgetseries.R.id.appNameAndVersion);
        assertTrue(version.getText().toString(), version.getText().toString().contains(a.getString(R.string.app_name)));
        assertTrue(version.getText().toString(), version.getText().toString().contains("2.0.5"));
        info.requireView().findViewById(com.weldanor.libdrwidgetseries.R.id.bAbout).performClick();
        idle();
        current(a, AboutSectionFragment.TextFragment.class);
        // The library's text screen sits at NavigationLevel.SECOND, and Back returns to
        // InfoFragment.
        assertEquals(NavigationLevel.SECOND, a.getCurrentLevel(false));
        a.onBackPressed();
        idle();
        current(a, InfoFragment.class);
    }

    @Test
    public void infoDialogShowsMessageAndClosesOnOk() {
        // The "message" extra is a string resource id, not text; InfoDialog resolves it to the
        // shown message.
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("message", R.string.minOneCategoryMustBeChecked);
        InfoDialog d = Robolectric.buildActivity(InfoDialog.class, intent).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(d.getString(R.string.minOneCategoryMustBeChecked),
                ((TextView) dialog.findViewById(R.id.alert_view)).getText().toString());
        // OK both closes the dialog and finishes the hosting activity.
        dialog.findViewById(R.id.ok_button).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(d.isFinishing());
    }

    @Test
    public void trackingRecordsTheOpenedCalculator() {
        openCalculator(startApp(), R.string.calcBmiTitle);
        // Tracked events are lists of strings with the newest last. Opening BMI records a
        // one-element event.
        List<List<String>> events = TrackingApplication.getTrackedEvents();
        assertEquals(Arrays.asList("BMI"), events.get(events.size() - 1));
    }
}
