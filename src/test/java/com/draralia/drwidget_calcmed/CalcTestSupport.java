package com.draralia.drwidget_calcmed;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.draralia.drwidget_calcmed.calcs.AbsCalc;
import com.weldanor.libedittextwithclear.EditTextWithClear;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Starts the app's main screen and drives it as a user would: list rows, fields, spinners. */
public final class CalcTestSupport {

    /** Field backgrounds the calculators set: plain, in norm, out of norm. */
    public static final int PLAIN = com.weldanor.libedittextwithclear.R.drawable.rect_text_edit;
    public static final int GREEN = R.drawable.rect_text_edit_green;
    public static final int RED = R.drawable.rect_text_edit_red;

    private CalcTestSupport() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** CalcActivity as Splash starts it, resumed and visible, with the calculator list shown. */
    public static CalcActivity startApp() {
        CalcActivity activity = Robolectric.buildActivity(CalcActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Taps the row of the calculator list whose title is the string titleRes; returns the calculator shown. */
    public static AbsCalc openCalculator(CalcActivity activity, int titleRes) {
        ListView list = activity.findViewById(R.id.listViewCalculators);
        assertNotNull("calculator list not shown", list);
        String title = activity.getString(titleRes);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            TextView name = row.findViewById(R.id.calculatorName);
            if (title.contentEquals(name.getText())) {
                row.findViewById(R.id.calculatorNameBtn).performClick();
                idle();
                return current(activity, AbsCalc.class);
            }
        }
        throw new AssertionError("no calculator row titled " + title);
    }

    /** Starts the app and opens the calculator titled titleRes from the list. */
    public static AbsCalc open(int titleRes) {
        return openCalculator(startApp(), titleRes);
    }

    /** The newest added fragment of the given type that is shown. */
    public static <T> T current(CalcActivity activity, Class<T> type) {
        T found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded() && f.getView() != null) {
                found = type.cast(f);
            }
        }
        assertNotNull("no " + type.getSimpleName() + " shown", found);
        return found;
    }

    public static void type(Fragment screen, int fieldId, String text) {
        EditTextWithClear field = screen.requireView().findViewById(fieldId);
        field.setText(text);
        idle();
    }

    public static void select(Fragment screen, int spinnerId, int position) {
        Spinner spinner = screen.requireView().findViewById(spinnerId);
        spinner.setSelection(position);
        idle();
    }

    public static String text(Fragment screen, int viewId) {
        View view = screen.requireView().findViewById(viewId);
        return view instanceof EditTextWithClear ? String.valueOf(((EditTextWithClear) view).getText())
                : String.valueOf(((TextView) view).getText());
    }

    /** Resource the view's background was loaded from. */
    public static int bg(Fragment screen, int viewId) {
        return shadowOf(screen.requireView().findViewById(viewId).getBackground()).getCreatedFromResId();
    }

    public static int visibility(Fragment screen, int viewId) {
        return screen.requireView().findViewById(viewId).getVisibility();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
