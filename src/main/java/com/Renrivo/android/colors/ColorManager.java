/*
 * Lazily creates one shared instance that reports the toolbar color, taken from the app's default
 * color scheme.
 */
package com.Renrivo.android.colors;

import com.Renrivo.android.slitte.SlitteApp;

public class ColorManager {

    public enum MODE { BRIGHT, DARK }

    private static ColorManager INSTANCE;

    public static ColorManager getINSTANCE() {
        if (INSTANCE == null)
            INSTANCE = new ColorManager();

        return INSTANCE;
    }

    public int getToolbar() {
        return SlitteApp.getDefaultColorSchemeColor();
    }
}
