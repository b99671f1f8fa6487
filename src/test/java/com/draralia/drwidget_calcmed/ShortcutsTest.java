/*
 * Robolectric tests of the calculators' launcher shortcuts. The checkbox on a calculator screen
 * adds or removes a dynamic shortcut through ShortcutManager and keeps the calculator's title in
 * the PINNED_CALC_NAMES preference set. The shortcut's intent carries the name in the "calc"
 * extra, which CalcActivity resolves when launched. Helpers read the dynamic shortcuts by id, read
 * the stored pinned set, and plant shortcuts shaped like those of older builds or Splash. Each
 * test then launches CalcActivity or Splash and checks both stores.
 */
package com.draralia.drwidget_calcmed;

import static com.draralia.drwidget_calcmed.CalcTestSupport.current;
import static com.draralia.drwidget_calcmed.CalcTestSupport.idle;
import static com.draralia.drwidget_calcmed.CalcTestSupport.openCalculator;
import static com.draralia.drwidget_calcmed.CalcTestSupport.startApp;
import static com.draralia.drwidget_calcmed.CalcTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import com.draralia.drwidget_calcmed.calcs.AbsCalc;
import com.draralia.drwidget_calcmed.calcs.BmiCalculator;
import com.draralia.drwidget_calcmed.calcs.PolscoreCalculator;
import com.draralia.drwidget_calcmed.calcs.UreaCalculator;
import com.draralia.drwidget_calcmed.fragments.CalculatorListFragment;
import com.weldanor.utils.SharedPreferencesUtils;
import com.weldanor.utils.TrackingApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Launcher shortcuts of the calculators: pin, open, unpin, limit, old names, relabel, Splash's rebuild. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutsTest {

    /**
     * JUnit builds a new test instance for each method, so these fields are fetched again for
     * every test.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final ShortcutManager shortcuts = context.getSystemService(ShortcutManager.class);

    private String string(int id) {
        return context.getString(id);
    }

    /**
     * Collected into a set, so the order getDynamicShortcuts returns does not matter.
     */
    private Set<String> ids() {
        Set<String> ids = new HashSet<>();
        for (ShortcutInfo s : shortcuts.getDynamicShortcuts())
            ids.add(s.getId());
        return ids;
    }

    /**
     * Fails the test instead of returning null when the id is absent.
     */
    private ShortcutInfo shortcut(String id) {
        for (ShortcutInfo s : shortcuts.getDynamicShortcuts())
            if (s.getId().equals(id))
                return s;
        throw new AssertionError("no shortcut " + id);
    }

    private Set<String> pinned() {
        // Falls back to an empty set when the preference was never written.
        return SharedPreferencesUtils.getPreferencesStringSetValue(context, AbsCalc.PINNED_CALC_NAMES, new HashSet<>());
    }

    /** A shortcut as an earlier version or Splash made it: the name is id and label. */
    private void addOldShortcut(String name) {
        // ShortcutInfo.Builder rejects an intent without an action, hence ACTION_VIEW. Id and
        // short label are both the raw name.
        Intent intent = new Intent(context, CalcActivity.class).setAction(Intent.ACTION_VIEW).putExtra("calc", name);
        shortcuts.addDynamicShortcuts(Collections.singletonList(
                new ShortcutInfo.Builder(context, name).setShortLabel(name).setIntent(intent).build()));
    }

    private static CalcActivity launch(Intent intent) {
        // setup() runs create, start and resume; idle() lets the activity's fragment transactions
        // commit.
        CalcActivity activity = Robolectric.buildActivity(CalcActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private CalcActivity launchNamed(String calc) {
        return launch(new Intent(context, CalcActivity.class).putExtra("calc", calc));
    }

    private static void tap(Fragment f, int id) {
        f.requireView().findViewById(id).performClick();
        idle();
    }

    private static boolean boxChecked(Fragment f) {
        return ((CheckBox) f.requireView().findViewById(R.id.cbShort)).isChecked();
    }

    @Test
    public void pinOpenThroughShortcutAndUnpin() {
        CalcActivity a = startApp();
        AbsCalc bmi = openCalculator(a, R.string.calcBmiTitle);
        String title = string(R.string.calcBmiTitle);
        // Pinning uses the full title as shortcut id and as pinned-set entry. The short label
        // comes from the separate calcBmiShortcut string, and the box's text switches to
        // removeShortcut.
        tap(bmi, R.id.cbShort);
        assertEquals(Collections.singleton(title), ids());
        assertEquals(string(R.string.calcBmiShortcut), shortcut(title).getShortLabel().toString());
        assertEquals(Collections.singleton(title), pinned());
        assertEquals(string(com.weldanor.utils.R.string.removeShortcut), text(bmi, R.id.cbShortText));
        List<List<String>> events = TrackingApplication.getTrackedEvents();
        assertEquals(Arrays.asList("AppShortcuts", "Przypiecie", title), events.get(events.size() - 1));
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(string(com.weldanor.utils.R.string.utils_shortcut_tip_title), shadowOf(tip).getTitle().toString());
        // Declining the tip here is what later keeps it from appearing on the second pin.
        tip.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // the launcher starts the shortcut's own intent: the calculator opens with its box checked
        CalcActivity fromShortcut = launch(shortcut(title).getIntent());
        AbsCalc opened = current(fromShortcut, AbsCalc.class);
        assertTrue(opened instanceof BmiCalculator);
        assertTrue(boxChecked(opened));

        // the label "remove shortcut" unpins
        tap(opened, R.id.cbShortText);
        assertFalse(boxChecked(opened));
        assertTrue(ids().isEmpty());
        assertTrue(pinned().isEmpty());
        assertEquals(string(com.weldanor.utils.R.string.addShortcut), text(opened, R.id.cbShortText));

        // pinned again: the declined tip is not shown any more
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        tap(opened, R.id.cbShort);
        assertEquals(Collections.singleton(title), ids());
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void limitRefusesAShortcutAndUnchecksTheBox() {
        // 3 slots, one held back: with one shortcut there is room for one more (1 < 3 - 1), with two none (2 >= 2)
        shadowOf(shortcuts).setMaxShortcutCountPerActivity(3);
        addOldShortcut(string(R.string.calcUreaTitle));
        CalcActivity a = startApp();
        tap(openCalculator(a, R.string.calcBmiTitle), R.id.cbShort);
        assertEquals(2, ids().size());
        a.onBackPressed();
        idle();
        AbsCalc map = openCalculator(a, R.string.calcMapTitle);
        tap(map, R.id.cbShort);
        // The refusal shows a toast and unchecks the box. The shortcut list and the pinned set
        // stay unchanged.
        assertEquals(string(com.weldanor.utils.R.string.cantAddMoreShortcuts), ShadowToast.getTextOfLatestToast());
        assertFalse(boxChecked(map));
        assertEquals(2, ids().size());
        assertFalse(pinned().contains(string(R.string.calcMapTitle)));
    }

    @Test
    public void namesFromShortcutsOpenTheirCalculator() {
        // old urea label: opens urea, its shortcut moves to the current title
        String oldUrea = string(R.string.calcUreaTitleShort);
        String urea = string(R.string.calcUreaTitle);
        addOldShortcut(oldUrea);
        // launchNamed sends only the "calc" extra, as a shortcut's intent would.
        assertTrue(current(launchNamed(oldUrea), AbsCalc.class) instanceof UreaCalculator);
        assertEquals(Collections.singleton(urea), ids());
        assertEquals(Collections.singleton(urea), pinned());

        // old Pol-SCORE label: moves to the new shortcut, which opens the calculator again
        shortcuts.removeAllDynamicShortcuts();
        String oldPolscore = string(R.string.polscoreOldCalcTitle);
        addOldShortcut(oldPolscore);
        assertTrue(current(launchNamed(oldPolscore), AbsCalc.class) instanceof PolscoreCalculator);
        String newPolscore = string(R.string.polscoreCalcNewShortcut);
        assertEquals(Collections.singleton(newPolscore), ids());
        // The migrated shortcut's intent must itself resolve to the same calculator.
        assertTrue(current(launch(shortcut(newPolscore).getIntent()), AbsCalc.class) instanceof PolscoreCalculator);

        // the start of a title, in any case, opens that calculator; the shortcut takes the full title
        shortcuts.removeAllDynamicShortcuts();
        addOldShortcut("mocznik i azot");
        assertTrue(current(launchNamed("mocznik i azot"), AbsCalc.class) instanceof UreaCalculator);
        assertEquals(Collections.singleton(urea), ids());

        // an unknown name leaves the list
        CalcActivity unknown = launchNamed("Nieznany kalkulator");
        current(unknown, CalculatorListFragment.class);
        for (Fragment f : unknown.getSupportFragmentManager().getFragments())
            assertFalse(f instanceof AbsCalc);
    }

    @Test
    public void splashRebuildsShortcutsAndCalcActivityRelabelsThemOnce() {
        String bmi = string(R.string.calcBmiTitle);
        // Only the preference is seeded and no shortcut exists. Splash rebuilds one from it, with
        // the title as id, label and "calc" extra.
        SharedPreferencesUtils.setPreferencesStringSetValue(context, AbsCalc.PINNED_CALC_NAMES, Collections.singleton(bmi));
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        idle();
        assertEquals(Collections.singleton(bmi), ids());
        assertEquals(bmi, shortcut(bmi).getShortLabel().toString());
        assertEquals(bmi, shortcut(bmi).getIntent().getStringExtra("calc"));

        // the first CalcActivity gives a shortcut still labelled with its id its shortcut text
        launch(shadowOf(splash).getNextStartedActivity());
        assertEquals(string(R.string.calcBmiShortcut), shortcut(bmi).getShortLabel().toString());
        // only once
        String urea = string(R.string.calcUreaTitle);
        // A shortcut added after that first relabel keeps its id as label when CalcActivity starts
        // again.
        addOldShortcut(urea);
        startApp();
        assertEquals(urea, shortcut(urea).getShortLabel().toString());

        // the launcher has shortcuts: Splash leaves them as they are
        SharedPreferencesUtils.setPreferencesStringSetValue(context, AbsCalc.PINNED_CALC_NAMES,
                Collections.singleton(string(R.string.calcMapTitle)));
        Robolectric.buildActivity(Splash.class).setup();
        idle();
        assertEquals(new HashSet<>(Arrays.asList(bmi, urea)), ids());
    }
}
