/*
 * Shows the settings fragment as the whole content of a titled screen whose up arrow closes the
 * activity.
 */
package com.weldanor.utils.user_interface;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.draralia.drwidget_calcmed.fragments.SettingsFragment;
import com.weldanor.utils.R;

/** Shows the app's settings (SettingsFragment) with a back arrow. */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.utils_settings_title);
        ActionBar bar = getSupportActionBar();
        // The support action bar is null when the theme has none, and then there is no up arrow.
        if (bar != null)
            bar.setDisplayHomeAsUpEnabled(true);
        // After recreation the fragment manager has already restored the fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SettingsFragment())
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishing returns to whichever screen started this one; returning true marks up as
        // handled.
        finish();
        return true;
    }
}
