/*
 * Shows the app's name and version and wires a fixed set of buttons. The text buttons build a
 * TextFragment and pass it to the navigate listener; the rate button opens the store page; the
 * recommended button lists other apps in a dialog; and the update button starts an update and
 * shows a toast. Both listeners are set from outside and may be left null, and then text buttons
 * and unknown buttons do nothing. TextFragment rebuilds its title and text from the resource ids
 * in its arguments.
 */
package com.weldanor.libdrwidgetseries.fragments;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.weldanor.libdrwidgetseries.R;
import com.weldanor.utils.Utils;
import com.weldanor.utils.db.embeded.UpdateService;
import com.weldanor.utils.user_interface.fragments.BaseFragment;
import com.weldanor.utils.user_interface.navigation.NavigationUtils;

/**
 * The about section shared by the maker's apps: app name and version and a row of buttons. The
 * text buttons hand a TextFragment to the navigate listener, which opens it; a button this class
 * does not know goes to the unknown-button listener.
 */
public class AboutSectionFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Each id gets this fragment as its click listener in onViewCreated, so each must exist in the
     * inflated layout; onClick then tells them apart by id.
     */
    private static final int[] BUTTONS = {R.id.bAbout, R.id.bDescr, R.id.bHelp, R.id.bLicense, R.id.bRate,
            R.id.bRecommended, R.id.bDoUpdate};

    /**
     * Receives the TextFragment to open; while it is null, the text buttons do nothing.
     */
    private UpdateService.Callback<BaseFragment> onNavigateListener;
    private View.OnClickListener onUnknownButtonListener;

    /**
     * The framework recreates fragments through this no-argument constructor, so listeners given
     * through the setters are not carried over and must be set again.
     */
    public AboutSectionFragment() {
    }

    public void setOnNavigateListener(UpdateService.Callback<BaseFragment> onNavigateListener) {
        this.onNavigateListener = onNavigateListener;
    }

    public void setOnUnknownButtonListener(View.OnClickListener onUnknownButtonListener) {
        this.onUnknownButtonListener = onUnknownButtonListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_about_drwidget_section_new, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();
        String appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        String version;
        try {
            // If the package info cannot be found, the version is shown empty instead.
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        ((TextView) view.findViewById(R.id.tvNameApp)).setText(appName);
        ((TextView) view.findViewById(R.id.appNameAndVersion)).setText(getString(R.string.aboutVersion, appName, version));
        for (int id : BUTTONS) {
            view.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bAbout) {
            openText(R.string.about, R.string.aboutText);
        } else if (id == R.id.bDescr) {
            openText(R.string.aboutDescr, R.string.aboutDescrText);
        } else if (id == R.id.bHelp) {
            openText(R.string.aboutHelp, R.string.aboutHelpText);
        } else if (id == R.id.bLicense) {
            openText(R.string.licence, R.string.aboutLicenseText);
        } else if (id == R.id.bRate) {
            // Opens the store page of this app, found by its own package name.
            NavigationUtils.openStorePage(requireActivity(), requireContext().getPackageName());
        } else if (id == R.id.bRecommended) {
            showRecommended();
        } else if (id == R.id.bDoUpdate) {
            Utils.doUpdate(requireContext());
            // The toast is shown as soon as doUpdate returns.
            Toast.makeText(requireContext(), R.string.aboutUpdated, Toast.LENGTH_SHORT).show();
        } else if (onUnknownButtonListener != null && onUnknownButtonListener != this) {
            // A subclass that registers itself already got the click in its own onClick.
            onUnknownButtonListener.onClick(v);
        }
    }

    private void openText(int title, int text) {
        if (onNavigateListener != null) {
            // Each tap builds a new TextFragment that holds only the two resource ids.
            onNavigateListener.callback(TextFragment.newInstance(title, text));
        }
    }

    /**
     * Lists the other apps; a choice opens the app or offers its download.
     */
    private void showRecommended() {
        // The dialog's index which picks from both arrays, so packages and names must keep the
        // same order and length.
        final String[] packages = {NavigationUtils.NORMY_PACKAGE, NavigationUtils.POLSCORE_PACKAGE,
                NavigationUtils.DRWIDGET_PACKAGE, NavigationUtils.PRESCRIPTION_PACKAGE};
        final String[] names = {getString(R.string.appNameNormy), getString(R.string.appNamePolscore),
                getString(R.string.appNameDrWidget), getString(R.string.app_for_prescription)};
        new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.aboutRecommended)
                .setItems(names, (dialog, which) -> {
                    // If navigateToApp returns false, a download dialog for that app is shown
                    // instead.
                    if (!NavigationUtils.navigateToApp(requireActivity(), packages[which])) {
                        NavigationUtils.displayDownloadDialog(requireActivity(), names[which], packages[which]);
                    }
                })
                .setNegativeButton(R.string.navCancel, null)
                .show();
    }

    /**
     * One of the about texts with its title, opened by the text buttons.
     */
    public static class TextFragment extends BaseFragment {

        /**
         * Argument keys for the title and text string resource ids.
         */
        private static final String TITLE = "title";
        private static final String TEXT = "text";

        public TextFragment() {
        }

        /**
         * The ids go in the arguments bundle, which the framework keeps when it recreates the
         * fragment.
         */
        static TextFragment newInstance(int title, int text) {
            Bundle args = new Bundle();
            args.putInt(TITLE, title);
            args.putInt(TEXT, text);
            TextFragment fragment = new TextFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Context context = requireContext();
            // Converts 16 dp to pixels; at density 2 the padding is 32 px.
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setPadding(padding, padding, padding, padding);

            TextView title = new TextView(context);
            // getInt returns the stored string id, and setText(int) resolves it as a resource.
            title.setText(requireArguments().getInt(TITLE));
            title.setTextSize(20);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            TextView text = new TextView(context);
            text.setText(requireArguments().getInt(TEXT));
            // Half the padding separates the text from the title.
            text.setPadding(0, padding / 2, 0, 0);

            content.addView(title);
            content.addView(text);
            // A ScrollView holds a single child, so the title and text go in the LinearLayout, and
            // long texts scroll.
            ScrollView scrollView = new ScrollView(context);
            scrollView.addView(content);
            return scrollView;
        }
    }
}
