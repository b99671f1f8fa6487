/*
 * Exercises the forms for requesting a missing calculator or drug, opened from the toolbar menu,
 * and the buttons that lead to the other apps. Before each test a local NoItemServer is started
 * and SendNoItemFragment's static production URL is pointed at it, so each send is a real request
 * whose answer appears as a toast; awaitToasts polls until that toast arrives. Other apps are
 * installed by registering a launcher activity for their package with the shadow package manager.
 * NavigationUtils then finds a launch intent and starts the app instead of showing its download
 * dialog.
 */
package com.draralia.drwidget_calcmed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.draralia.drwidget_calcmed.data.Drug;
import com.draralia.drwidget_calcmed.data.Group;
import com.draralia.drwidget_calcmed.fragments.AddCalcFragment;
import com.draralia.drwidget_calcmed.fragments.AddDrugFragment;
import com.draralia.drwidget_calcmed.fragments.DrugDescrFragment;
import com.draralia.drwidget_calcmed.fragments.DrugPageFragment;
import com.draralia.drwidget_calcmed.fragments.SearchFragment;
import com.weldanor.libsendnoitem.SendNoItemFragment;
import com.weldanor.stubs.NoItemServer;
import com.weldanor.utils.user_interface.navigation.NavigationUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Requests for a missing calculator or drug sent to the stand-in server, and the buttons to the other apps. */
@RunWith(RobolectricTestRunner.class)
public class RequestsTest {

    private final NoItemServer server = new NoItemServer();

    @Before
    public void startServer() throws Exception {
        server.start(0);
        // The static field is overwritten before every test, so sends from the form reach this
        // server and not the production one.
        SendNoItemFragment.SEND_URL_PROD = server.getUrl();
    }

    @After
    public void stopServer() {
        // Stopping in @After also frees the server when a test fails midway.
        server.stop();
    }

    @Test
    public void calculatorRequestFromCalculatorList() throws Exception {
        CalcActivity activity = CalcTestSupport.startApp();
        Fragment form = fromMenu(activity, R.id.noCalcButt, AddCalcFragment.class);
        checkForm(form, "Skala Wellsa", "CALCULATOR");

        // With the server stopped the send cannot connect and the form shows noItemNoConnection.
        // Five toasts are awaited because checkForm already caused four: two refusals, the sent
        // answer and the already-sent answer.
        server.stop();
        send(form, "Skala Caprini", "");
        awaitToasts(5, 10000);
        assertEquals(form.getString(R.string.noItemNoConnection), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drugRequestFromSearchScreen() throws Exception {
        CalcActivity activity = CalcTestSupport.startApp();
        openDrugSearch(activity);
        Fragment form = fromMenu(activity, R.id.noDrugButt, AddDrugFragment.class);
        // The drug form goes through the same checks; only the request type differs.
        checkForm(form, "Metformina 500", "DRUG");
    }

    @Test
    public void otherAppButtonsStartTheAppOrOfferDownload() throws Exception {
        CalcActivity activity = CalcTestSupport.startApp();
        View form = fromMenu(activity, R.id.noCalcButt, AddCalcFragment.class).requireView();

        // Nothing is installed yet, so the first button shows the download dialog.
        form.findViewById(R.id.goToOtherAppButton).performClick();
        assertDownloadOffered(activity, R.string.appNameNormy, NavigationUtils.NORMY_PACKAGE);

        install(activity, NavigationUtils.POLSCORE_PACKAGE);
        // Once the app is installed its launch intent resolves and the app is started. The latest
        // dialog is still the earlier one, so no new dialog was shown.
        Dialog before = ShadowDialog.getLatestDialog();
        form.findViewById(R.id.goToSecondOtherAppButton).performClick();
        assertStarted(activity, NavigationUtils.POLSCORE_PACKAGE);
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void drugDetailsOpenPrescriptionAndDrugBaseApps() throws Exception {
        CalcActivity activity = CalcTestSupport.startApp();
        ListView groups = openDrugSearch(activity).requireView().findViewById(R.id.listViewGroups);
        // The Group and Drug behind row 0 are read from the adapters so the started intent's
        // extras can be compared with their ids.
        Group group = (Group) groups.getAdapter().getItem(0);
        groups.getAdapter().getView(0, null, groups).findViewById(R.id.llRow).performClick();
        CalcTestSupport.idle();
        ListView drugs = CalcTestSupport.current(activity, DrugPageFragment.class).requireView().findViewById(R.id.listViewDrugs);
        Drug drug = (Drug) drugs.getAdapter().getItem(0);
        drugs.getAdapter().getView(0, null, drugs).findViewById(R.id.drugName).performClick();
        CalcTestSupport.idle();
        View details = CalcTestSupport.current(activity, DrugDescrFragment.class).requireView();

        ArrayList<View> button = new ArrayList<>();
        // The prescription button is found by its content description, which this flag makes
        // findViewsWithText match.
        details.findViewById(R.id.presctiptionLayout).findViewsWithText(button, activity.getString(R.string.makePrescription),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        button.get(0).performClick();
        assertDownloadOffered(activity, R.string.app_for_prescription, NavigationUtils.PRESCRIPTION_PACKAGE);

        // installed: started at this drug (its group's gid and its own vid)
        install(activity, NavigationUtils.PRESCRIPTION_PACKAGE);
        button.get(0).performClick();
        Intent started = assertStarted(activity, NavigationUtils.PRESCRIPTION_PACKAGE);
        assertEquals(group.getId(), started.getIntExtra(NavigationUtils.EXTRA_GID, -1));
        assertEquals(drug.getId(), started.getIntExtra(NavigationUtils.EXTRA_VID, -1));

        install(activity, NavigationUtils.DRWIDGET_PACKAGE);
        // The drug-base layout itself takes the click; navigateToDrugApp adds the same gid and vid
        // extras as for the prescription app.
        details.findViewById(R.id.drugBaseLayout).performClick();
        started = assertStarted(activity, NavigationUtils.DRWIDGET_PACKAGE);
        assertEquals(group.getId(), started.getIntExtra(NavigationUtils.EXTRA_GID, -1));
        assertEquals(drug.getId(), started.getIntExtra(NavigationUtils.EXTRA_VID, -1));
    }

    /** Refused forms (nothing sent), a good one (arrives, the user sees the answer), the same again (already sent). */
    private void checkForm(Fragment form, String name, String type) throws Exception {
        String email = "jan.kowalski@example.pl";
        // The first two sends must be refused on the device: one with no name, then one with a
        // malformed address.
        send(form, "", email);
        assertEquals(form.getString(R.string.youHaveToSetName), ShadowToast.getTextOfLatestToast());
        send(form, name, "jan.kowalski@example");
        assertEquals(form.getString(R.string.emptyOrBadEmail), ShadowToast.getTextOfLatestToast());
        // Waits briefly for a third toast that must not come; exactly two toasts and an empty
        // request list on the server show that nothing was sent.
        awaitToasts(3, 300);
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(server.getRequests().isEmpty());

        send(form, name, email);
        // Three toasts are awaited: the two refusals and the server's answer.
        awaitToasts(3, 10000);
        assertEquals(form.getString(R.string.noItemSent), ShadowToast.getTextOfLatestToast());
        List<NoItemServer.Request> requests = server.getRequests();
        assertEquals(1, requests.size());
        assertEquals(name, requests.get(0).name);
        assertEquals(type, requests.get(0).type);
        assertEquals(email, requests.get(0).email);

        // the same request again, now without the (optional) e-mail
        send(form, name, "");
        awaitToasts(4, 10000);
        // The fourth toast reports a duplicate and the server still holds one request, so the
        // repeat is recognised even with the e-mail left empty.
        assertEquals(form.getString(R.string.noItemAlreadySent), ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.getRequests().size());
    }

    /** The left menu's first row: drug search. */
    private static SearchFragment openDrugSearch(CalcActivity activity) {
        ListView leftMenu = activity.findViewById(R.id.menu_list);
        // The row is built from the adapter rather than taken from the list's attached children,
        // so it does not depend on layout.
        leftMenu.getAdapter().getView(0, null, leftMenu).findViewById(android.R.id.text1).performClick();
        CalcTestSupport.idle();
        return CalcTestSupport.current(activity, SearchFragment.class);
    }

    /** The download dialog of the app is shown; its button opens the app's store page. */
    private static void assertDownloadOffered(CalcActivity activity, int appNameRes, String packageName) {
        CalcTestSupport.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.downloadAppQuestion, activity.getString(appNameRes)),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        CalcTestSupport.idle();
        assertEquals("market://details?id=" + packageName, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    private static Intent assertStarted(CalcActivity activity, String packageName) {
        CalcTestSupport.idle();
        // getNextStartedActivity removes the intent it returns from Robolectric's record, so each
        // call reads a start only once.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(packageName, started.getComponent().getPackageName());
        return started;
    }

    private static <T extends Fragment> T fromMenu(CalcActivity activity, int itemId, Class<T> type) {
        // The item is fired through the action-bar toolbar's menu, after checking that the item is
        // visible on this screen.
        Toolbar bar = activity.findViewById(androidx.appcompat.R.id.action_bar);
        assertTrue(bar.getMenu().findItem(itemId).isVisible());
        bar.getMenu().performIdentifierAction(itemId, 0);
        CalcTestSupport.idle();
        return CalcTestSupport.current(activity, type);
    }

    private static void send(Fragment form, String name, String email) {
        ((EditText) form.requireView().findViewById(R.id.newDrugName)).setText(name);
        ((EditText) form.requireView().findViewById(R.id.newDrugEmail)).setText(email);
        form.requireView().findViewById(R.id.newDrugButton).performClick();
        CalcTestSupport.idle();
    }

    /** Waits up to timeoutMs for the background answer to show the count-th toast. */
    private static void awaitToasts(int count, long timeoutMs) throws InterruptedException {
        // Sleeps so the background request can finish, then idles so the toast it posts to the
        // main looper is shown. At the deadline it gives up without failing and leaves the
        // caller's assertion to report it.
        long end = System.currentTimeMillis() + timeoutMs;
        while (ShadowToast.shownToastCount() < count && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            CalcTestSupport.idle();
        }
    }

    /** Puts an app with a launcher activity on the device. */
    private static void install(CalcActivity activity, String packageName) throws Exception {
        // Registers a MAIN/LAUNCHER filter for an activity of the package so
        // getLaunchIntentForPackage finds it. addActivityIfNotPresent lets the same package be
        // installed more than once.
        ComponentName main = new ComponentName(packageName, packageName + ".MainActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(main, filter);
    }
}
