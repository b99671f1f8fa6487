/*
 * Shows the search settings screen and keeps at least one of the four search-field switches on: if
 * a click turns off the last one, a toast appears and that switch is checked again.
 */
package com.draralia.drwidget_calcmed.fragments;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import com.draralia.drwidget_calcmed.R;

public class SettingsFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences, rootKey);
        // The check reads the switches after the click has toggled them, so it runs as the click listener.
        for (String key : new String[]{"search_inNames", "search_inINN", "search_inATC", "search_inCompany"}) {
            // newValue is passed as null because the check reads the switches' current states, not
            // a new value.
            findPreference(key).setOnPreferenceClickListener(clicked -> onPreferenceChange(clicked, null));
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        Log.i("SettingActivity", "onPreferenceClick: " + preference.getKey());
        final SwitchPreference searchInNames = findPreference("search_inNames");
        final SwitchPreference searchInInn = findPreference("search_inINN");
        final SwitchPreference searchInAtc = findPreference("search_inATC");
        final SwitchPreference searchInCompany = findPreference("search_inCompany");

        // A missing switch counts as on, so the warning needs all four to be present and off.
        if (searchInNames != null
                && !searchInNames.isChecked()
                && (searchInInn != null)
                && !searchInInn.isChecked()
                && (searchInAtc != null)
                && !searchInAtc.isChecked()
                && (searchInCompany != null)
                && !searchInCompany.isChecked()) {

            // The clicked preference is one of the four switches, so the cast holds; checking it
            // again undoes the click.
            Toast.makeText(getActivity(),
                    getString(R.string.minOneCategoryMustBeChecked),
                    Toast.LENGTH_SHORT).show();
            ((SwitchPreference) preference).setChecked(true);
        }
        // Always accepts; the rule is kept by checking the switch again, not by rejecting the
        // change.
        return true;
    }
}
