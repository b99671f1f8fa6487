/*
 * Reuses the same add-item layout as the calculator form to report a missing drug, and sends it
 * with the DRUG type. onViewCreated swaps in the drug texts and hides the other-app section. Only
 * one other-app link is wired, to the first app, and it is active only when AppUtils.isCalcMed is
 * true. Menu trimming and navigation setup run the same way as in the calculator form, and the
 * host must be a NavigateActivity.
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
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.AddNewItemBinding;

import org.apache.commons.lang3.StringUtils;

public class AddDrugFragment extends BaseFragment {

    /**
     * Set in onCreateView; onViewCreated and the send paths read it, so they depend on the view
     * existing.
     */
    private AddNewItemBinding binding;

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (getActivity() != null && !Utils.isTablet(getActivity())) {
            menu.findItem(R.id.search).setVisible(false);
        }
        menu.findItem(R.id.noCalcButt).setVisible(false);
        menu.findItem(R.id.noDrugButt).setVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() != null && !Utils.isTablet(getActivity())) {
            (((NavigateActivity) getActivity())).showNavigationAsArrow(true);
        }

        setHasOptionsMenu(true);

        ((NavigateActivity) getActivity()).hideInvisibleSections(NavigationLevel.SECOND_FULL_SCREEN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AddNewItemBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The shared layout holds the calculator texts, so the title and body are replaced here.
        binding.titleNoDrug.setText(R.string.noDrugTitle2);
        binding.sendNoDrugText.setText(R.string.noDrugText);
        // Hiding this section leaves the second-app button of the shared layout without a listener
        // in this fragment.
        binding.goToOtherAppLayout.setVisibility(View.GONE);

        View.OnClickListener normyListner = v -> {
            final boolean actionsDoneInCalcMed = AppUtils.isCalcMed(getActivity());
            if (actionsDoneInCalcMed) {
                // A false result means the app could not be opened, and the download dialog
                // follows; the event is logged either way.
                boolean isNormyAndroidInstalled = NavigationUtils.navigateToNormyISkale(getActivity());
                if (!isNormyAndroidInstalled) {
                    NavigationUtils.displayDownloadNormyDialog((AppCompatActivity) getActivity());
                }

                // The two event strings are in the opposite order to the calculator screen's call
                // for the same app.
                TrackingApplication.trackerEvent("Przejście_do_aplikacji", "Przejście_do_NIS");
            }
        };
        binding.goToOtherAppButton.setOnClickListener(normyListner);
        // The button and the text both use the one listener, so either of them opens the app.
        binding.goToAppText.setOnClickListener(normyListner);

        binding.newDrugButton.setOnClickListener(v -> {
            // A name is required; the e-mail is optional and is checked below only when it is
            // non-empty.
            if (binding.newDrugName.getText().toString().isEmpty()) {
                Toast.makeText(getActivity(), getString(R.string.youHaveToSetName), Toast.LENGTH_SHORT).show();
            // an optional e-mail must be valid and have something after its first dot
            } else if (StringUtils.isNotEmpty(binding.newDrugEmail.getText()) && (!ValidateUtils.isEmailValid(binding.newDrugEmail.getText().toString()) || binding.newDrugEmail.getText().toString().substring(binding.newDrugEmail.getText().toString().indexOf(".")).length() < 2)) {
                // Shown when the validator rejects the e-mail, or when the text from its first dot
                // is shorter than 2 characters, for example "x@host.".
                Toast.makeText(getActivity(), getString(R.string.emptyOrBadEmail), Toast.LENGTH_SHORT).show();
            } else {
                // Unlike the calculator form, the keyboard is not hidden before sending.
                sendNewItem(binding.newDrugEmail, binding.newDrugName, SendNoItemFragment.SEND_URL_PROD);
            }
        });
    }

    /**
     * Dialog-button signature that sends the form to the production URL.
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

    private void sendNewItem(EditText emailEditText, EditText nameEditText, String url) {
        // A null e-mail text is sent as an empty string.
        String email = emailEditText.getText() != null ? emailEditText.getText().toString() : "";
        new SendNoItem(getActivity(), nameEditText.getText().toString(), NoItemTypes.DRUG, email).startAsync(url);
    }
}
