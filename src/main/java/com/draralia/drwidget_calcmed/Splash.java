/*
 * Launch screen that fills the window with a splash image and hands over to CalcActivity through
 * the intent from createOnSuccesIntent. On API 25 and above, when the launcher has no dynamic
 * shortcuts, it rebuilds them from the PINNED_CALC_NAMES set that CalcActivity saves. Each rebuilt
 * shortcut uses the calculator name as both ID and label. Each one opens CalcActivity with that
 * name in the "calc" extra.
 */
package com.draralia.drwidget_calcmed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import com.weldanor.utils.SharedPreferencesUtils;
import com.weldanor.utils.Utils;
import com.weldanor.utils.user_interface.AbstractSplashActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class Splash extends AbstractSplashActivity {

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.splash);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        setContentView(imageView);

        if (Utils.isAndroidVersionOrHigher(Build.VERSION_CODES.N_MR1)) {
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            // A null manager or any existing shortcut skips the rebuild, so shortcuts present at
            // launch are kept.
            if (shortcutManager != null && shortcutManager.getDynamicShortcuts().isEmpty()) {
                createPinned();
            }
        }
    }

    @Override
    protected Intent createOnSuccesIntent() {
        return new Intent(this, CalcActivity.class);
    }

    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    private void createPinned() {
        // When nothing is stored the default empty set applies, giving an empty shortcut list.
        HashSet<String> list = (HashSet<String>) SharedPreferencesUtils.getPreferencesStringSetValue(this, "PINNED_CALC_NAMES", new HashSet<String>());
        ShortcutManager sm = getSystemService(ShortcutManager.class);
        if (sm != null)
            sm.removeAllDynamicShortcuts();
        List<ShortcutInfo> shortcuts = createListFromPinned(list);
        if (sm != null)
            sm.setDynamicShortcuts(shortcuts);
    }

    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    private ArrayList<ShortcutInfo> createListFromPinned(HashSet<String> list) {

        ArrayList<ShortcutInfo> sil = new ArrayList<>();
        for (String pinned : list) {
            // Empty names are skipped; the set already rules out duplicate IDs.
            if (pinned.isEmpty() == false) {
                Intent tempIntent = new Intent(this, CalcActivity.class);
                tempIntent.putExtra("dose", "");
                tempIntent.putExtra("calc", pinned);
                tempIntent.setAction(Intent.ACTION_VIEW);

                sil.add(new ShortcutInfo.Builder(this, pinned)
                        .setIntent(tempIntent)
                        .setShortLabel(pinned)
                        .setIcon(Icon.createWithResource(Splash.this, R.drawable.go_to_drug))
                        .build());
            }
        }
        return sil;
    }


}
