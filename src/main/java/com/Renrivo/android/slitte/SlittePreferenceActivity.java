package com.Renrivo.android.slitte;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Theme mode, font and language; SettingsManager and LocaleHelper read what is chosen.
 */
public class SlittePreferenceActivity extends PreferenceActivity {

    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
