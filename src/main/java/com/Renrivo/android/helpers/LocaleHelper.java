package com.Renrivo.android.helpers;

import android.content.Context;
import android.preference.PreferenceManager;

public class LocaleHelper {

    /** The language chosen in the settings, null when none is chosen. */
    public static String getCustomLanguage(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("language", null);
    }
}
