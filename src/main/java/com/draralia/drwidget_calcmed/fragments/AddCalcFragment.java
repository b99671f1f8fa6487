/*
 * Shows a form where the user names a missing calculator and may add an e-mail, then sends both as
 * a CALCULATOR-type report through SendNoItem. Two further buttons act only when
 * AppUtils.isCalcMed reports this app. Each opens one of two other apps, or offers a download
 * dialog when that app is missing, and then logs a tracking event. On phones the screen hides the
 * search item and shows the navigation arrow. When the fragment stops, it collapses the host's
 * sliding panel, so the host must be a CalcActivity, which must also be a NavigateActivity.
 */
package com.draralia.drwidget_calcmed.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.weldanor.libsendnoitem.NoItemTypes;
import com.weldanor.libsendnoitem.SendNoItem;
import com.weldanor.libsendnoitem.SendNoItemFragment;
import com.weldanor.utils.AppUtils;
import com.weldanor.utils.TrackingApplication;
import com.weldanor.utils.Utils;
import com.weldanor.utils.ValidateUtils;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;
import com.weldanor.utils.user_interface.navigation.NavigationUtils;
import com.draralia.drwidget_calcmed.CalcActivity;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.AddNewItemBinding;
import com.draralia.drwidget_calcmed.utils.SlidingUpPanelLayout;

import org.apache.commons.lang3.StringUtils;

public class AddCalcFragment extends BaseFragment {
    /**
     * Set in onCreateView and read by the click listeners and the send paths, so none of them may
     * run before the view is created.
     */
    private AddNewItemBinding binding;

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Search stays visible only on tablets, while the two missing-item entries below are
        // hidden on every device.
        if (getActivity() != null && !Utils.isTablet(getActivity())) {
            menu.findItem(R.id.search).setVisible(false);
        }
        menu.findItem(R.id.noCalcButt).setVisible(false);
        menu.findItem(R.id.noDrugButt).setVisible(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without the container, unlike the list fragments, so the root's layout
        // parameters are not taken from any parent.
        binding = AddNewItemBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The cast requires a NavigateActivity host, and the same host is cast again below without
        // a null check.
        if (getActivity() != null && !Utils.isTablet(getActivity())) {
            (((NavigateActivity) getActivity())).showNavigationAsArrow(true);
        }

        // Requests the options menu that onPrepareOptionsMenu then trims for this screen.
        setHasOptionsMenu(true);

        ((NavigateActivity) getActivity()).hideInvisibleSections(NavigationLevel.SECOND_FULL_SCREEN);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View.OnClickListener normyListner = v -> {
            // Checked on every click, so in any other app the button does nothing and no event is
            // logged.
            final boolean actionsDoneInCalcMed = AppUtils.isCalcMed(getActivity());
            if (actionsDoneInCalcMed) {
                // A false result means the app could not be opened, and the download dialog is
                // shown instead; the tracking event is logged in both cases.
                boolean isNormyAndroidInstalled = NavigationUtils.navigateToNormyISkale(getActivity());
                if (!isNormyAndroidInstalled) {
                    NavigationUtils.displayDownloadNormyDialog((AppCompatActivity) getActivity());
                }

                TrackingApplication.trackerEvent("Przejście_do_NIS", "Przejście_do_aplikacji");
            }
        };
        binding.goToOtherAppButton.setOnClickListener(normyListner);

        View.OnClickListener polScoreListener = v -> {
            final boolean actionsDoneInCalcMed = AppUtils.isCalcMed(getActivity());
            if (actionsDoneInCalcMed) {
                boolean isPolScoreInstalled = NavigationUtils.navigateToPolScore(getActivity());
                if (!isPolScoreInstalled) {
                    NavigationUtils.displayDownloadPolscoreDialog((AppCompatActivity) getActivity());
                }

                TrackingApplication.trackerEvent("Przejście_do_PolSCORE", "Przejście_do_aplikacji");
            }
        };
        binding.goToSecondOtherAppButton.setOnClickListener(polScoreListener);

        binding.newDrugButton.setOnClickListener(v -> {
            // An empty name stops the send here, and the e-mail is not checked.
            if (binding.newDrugName.getText().toString().isEmpty()) {
                Toast.makeText(getActivity(), getString(R.string.youHaveToSetName), Toast.LENGTH_SHORT).show();
            // an optional e-mail must be valid and have something after its first dot
            } else if (StringUtils.isNotEmpty(binding.newDrugEmail.getText()) && (!ValidateUtils.isEmailValid(binding.newDrugEmail.getText().toString()) || binding.newDrugEmail.getText().toString().substring(binding.newDrugEmail.getText().toString().indexOf(".")).length() < 2)) {
                Toast.makeText(getActivity(), getString(R.string.emptyOrBadEmail), Toast.LENGTH_SHORT).show();
            } else {
                // The keyboard is hidden before the report goes out.
                Utils.hideKeyboard(v, getActivity());
                // This button always sends to the production URL.
                sendNewItem(binding.newDrugEmail, binding.newDrugName, SendNoItemFragment.SEND_URL_PROD);
            }
        });
    }

    /**
     * Dialog-button signature; it sends the same form data to the production URL.
     */
    private void onProdConfirm(DialogInterface dialogInterface, int which) {
        sendNewItem(binding.newDrugEmail, binding.newDrugName, SendNoItemFragment.SEND_URL_PROD);
    }

    /**
     * Same as onProdConfirm, but it targets the test URL.
     */
    private void onTestConfirm(DialogInterface dialogInterface, int which) {
        sendNewItem(binding.newDrugEmail, binding.newDrugName, SendNoItemFragment.SEND_URL_TEST);
    }

    private void sendNewItem(EditText emailET, EditText nameET, String url) {
        // A null text becomes an empty e-mail; the name field gets no such guard.
        String email = emailET.getText() != null ? emailET.getText().toString() : "";
        // The report carries the CALCULATOR type, which sets it apart from the drug form's
        // otherwise identical call.
        new SendNoItem(getActivity(), nameET.getText().toString(), NoItemTypes.CALCULATOR, email).startAsync(url);
    }

    @Override
    public void onStop() {
        super.onStop();

        if (getActivity() != null) {
            // The host is cast to CalcActivity to reach its sliding panel through the activity
            // binding.
            final SlidingUpPanelLayout slidingUpPanelLayout = ((CalcActivity) getActivity()).getActivityBinding().slidingLayout;
            // The pane is collapsed only if it is showing, so a hidden pane is left as it is.
            if (slidingUpPanelLayout.isPaneVisible()) {
                slidingUpPanelLayout.collapsePane();
            }
        }
    }
}
