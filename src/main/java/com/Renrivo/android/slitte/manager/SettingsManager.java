/*
 * Reads the theme mode and font id from the app's default shared preferences through a lazily
 * created singleton. Each getter queries the preferences anew, so choices made on the preference
 * screen show at the next call.
 */
package com.Renrivo.android.slitte.manager;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.Renrivo.android.colors.ColorManager;
import com.Renrivo.android.slitte.SlitteApp;

/**
 * Reads what the preference screen (res/xml/preferences.xml) writes.
 */
public class SettingsManager {

    private static SettingsManager INSTANCE;

    public static SettingsManager getINSTANCE() {
        if (INSTANCE == null)
            INSTANCE = new SettingsManager();

        return INSTANCE;
    }

    public ColorManager.MODE getThemeMode() {
        // The stored string must be an exact MODE constant name; when unset it falls back to
        // BRIGHT, and any other text makes valueOf throw IllegalArgumentException.
        return ColorManager.MODE.valueOf(getPreferences().getString("theme_mode", ColorManager.MODE.BRIGHT.name()));
    }

    public String getFont() {
        // The font id is kept as a string, "0" when unset.
        return getPreferences().getString("font", "0");
    }

    private SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(SlitteApp.getAppContext());
    }
}
