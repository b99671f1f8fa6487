/*
 * Requests runtime permissions for an activity or a fragment, first checking whether every listed
 * permission is already granted. If any is missing and the information text is non-empty, an
 * explanation dialog is shown and the request is made from its button callback; otherwise the
 * request is made at once, even when everything is granted. checkId becomes the request code, so
 * the caller's result handler can match it against the constants below.
 */
package com.weldanor.utils.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import com.weldanor.utils.user_interface.fragments.FragmentDialogUtil;

import java.util.ArrayList;

public class PermissionsUtils {

    /**
     * Permissions
     */
    public static final int CHECK_WRITE_DB_REQUEST = 0;
    public static final int CHECK_WRITE_DB_REQUEST_FOR_DESCR = 1;
    public static final int CHECK_CAMERA_REQUEST = 3;
    public static final int GET_CURRENT_LOCALIZATION = 4;
    public static final int CHECK_READ_FILES_REQUEST = 5;
    public static final int CHECK_READ_PHOTOS_REQUEST = 6;
    public static final int CHECK_CALL_PHONE_PERMISSIONS = 7;
    public static final int CHECK_LOCATION_REQUEST = 9;
    public static final int CHECK_BLUETOOTH_PERMISSIONS = 10;

    public static void checkPermissionForActivity(final Activity mActivity, final ArrayList<String> arrayPermissions, final int checkId, String information) {
        // Sized to the list so toArray fills this array instead of allocating a new one.
        String[] AA = new String[arrayPermissions.size()];
        boolean granted = true;
        if (mActivity != null) {
            // Stops at the first permission not granted; an empty list leaves granted true, so no
            // dialog is shown.
            for (String s : arrayPermissions) {
                if (mActivity.checkCallingOrSelfPermission(s) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            // A null or empty information string skips the dialog and requests directly.
            if (!granted && information != null && !information.isEmpty()) {
                FragmentDialogUtil.showPermissionsInfoDialog(mActivity, information, (dialog, which) -> {
                    mActivity.requestPermissions(arrayPermissions.toArray(AA), checkId);
                });
            } else {
                mActivity.requestPermissions(arrayPermissions.toArray(AA), checkId);
            }
        }
    }

    /**
     * Same flow as the activity version, but the request goes through the fragment so its own
     * result callback receives it; mFragment must be non-null on every path.
     */
    public static void checkPermissionForFragment(final Activity mActivity, final ArrayList<String> arrayPermissions, final int checkId, String information, final Fragment mFragment) {
        String[] AA = new String[arrayPermissions.size()];
        boolean granted = true;
        if (mActivity != null) {
            for (String s : arrayPermissions) {
                if (mActivity.checkCallingOrSelfPermission(s) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            if (!granted && information != null && !information.isEmpty()) {
                FragmentDialogUtil.showPermissionsInfoDialog(mActivity, information, (dialog, which) -> {
                    // The dialog can outlive the fragment, so the request is dropped if the
                    // fragment is no longer added when the button is pressed.
                    if (mFragment.isAdded()) {
                        mFragment.requestPermissions(arrayPermissions.toArray(AA), checkId);
                    }
                });
            } else {
                mFragment.requestPermissions(arrayPermissions.toArray(AA), checkId);
            }
        } else {
            // Without an activity the grant check and the dialog are skipped and the fragment
            // requests directly.
            mFragment.requestPermissions(arrayPermissions.toArray(AA), checkId);
        }
    }
}
