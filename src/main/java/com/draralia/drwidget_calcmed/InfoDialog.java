/*
 * Shows an AlertDialog whose text is the string resource ID passed in the int extra "message".
 * Pressing OK dismisses the dialog and finishes the activity. Both opening and closing turn off
 * the transition animation with overridePendingTransition(0, 0).
 */
package com.draralia.drwidget_calcmed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.draralia.drwidget_calcmed.databinding.InfoDialogBinding;

public class InfoDialog extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AlertDialog.Builder ad = new AlertDialog.Builder(InfoDialog.this);

        AlertDialog dialog = ad.create();
        InfoDialogBinding binding = InfoDialogBinding.inflate(dialog.getLayoutInflater());

        setAlert(binding.alertView);

        binding.okButton.setOnClickListener(v -> {
                    dialog.dismiss();
                    finish();
                    overridePendingTransition(0, 0);
                });

        dialog.setView(binding.getRoot());


        dialog.show();

        overridePendingTransition(0, 0);

    }

    /**
     * Without extras the text view keeps the text its layout gives it.
     */
    protected void setAlert(TextView tv) {

        Intent myIntent = getIntent();
        if (myIntent.getExtras() != null) {
            int display_mode = myIntent.getExtras().getInt("message");
            tv.setText(display_mode);
        }
    }
}
