package com.weldanor.utils.user_interface.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.weldanor.utils.R;
import com.weldanor.utils.SharedPreferencesUtils;

/** Dialogs shared by the apps. */
public class FragmentDialogUtil {

    /** An info dialog with one OK button; the message is aligned by gravity (e.g. Gravity.START). */
    public static void showOneAnswerInfoDialogWithTitle(Activity activity, String title, String message, DialogInterface.OnClickListener listener, int gravity) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, listener)
                .show();
        TextView messageView = dialog.findViewById(android.R.id.message);
        if (messageView != null)
            messageView.setGravity(gravity);
    }

    /**
     * Explains why permissions are needed; the listener (which asks for them) runs on OK. It cannot
     * be cancelled, so the request always follows.
     */
    public static void showPermissionsInfoDialog(Activity activity, String info, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.utils_permissions_title)
                .setMessage(info)
                .setPositiveButton(R.string.ok, listener)
                .setCancelable(false)
                .show();
    }

    /**
     * The question whether the user is a medical professional. Drug adverts are shown only to those
     * who answered yes.
     */
    public static class UserDialog {
        /** Boolean preference with the answer; absent until the user answered. */
        public static final String IS_DOCTOR = "IS_DOCTOR";

        public static boolean isDoctor(Context context) {
            return SharedPreferencesUtils.getPreferencesBooleanValue(context, IS_DOCTOR, false);
        }

        /** Asks the question once; afterAnswer runs after the answer is stored. */
        public static void showIfNotAnswered(Activity activity, Runnable afterAnswer) {
            if (SharedPreferencesUtils.containsPreference(activity, IS_DOCTOR))
                return;
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.utils_user_dialog_title)
                    .setMessage(R.string.utils_user_dialog_message)
                    .setPositiveButton(R.string.utils_yes, (dialog, which) -> answer(activity, true, afterAnswer))
                    .setNegativeButton(R.string.utils_no, (dialog, which) -> answer(activity, false, afterAnswer))
                    .setCancelable(false)
                    .show();
        }

        private static void answer(Context context, boolean doctor, Runnable afterAnswer) {
            SharedPreferencesUtils.setPreferencesBooleanValue(context, IS_DOCTOR, doctor);
            afterAnswer.run();
        }
    }
}
