package com.Renrivo.android.slitte;

import android.app.Application;
import android.content.Context;

public class SlitteApp extends Application {

    private static SlitteApp instance;
    /** True from SlitteActivity's onResume to its onPause. */
    static boolean activityInForground;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static boolean isMyChaynsApp() {
        return instance.getResources().getBoolean(R.bool.is_mychayns_app);
    }

    public static int getDefaultColorSchemeColor() {
        return instance.getResources().getColor(R.color.default_color_scheme, null);
    }

    /** @return the index of the colour in the colour schemes, 0 when it is none of them */
    public static int getColorSchemeID(int color) {
        int[] colors = instance.getResources().getIntArray(R.array.color_schemes);
        for (int i = 0; i < colors.length; i++) {
            if (colors[i] == color) {
                return i;
            }
        }
        return 0;
    }

    public static boolean isActivityInForground() {
        return activityInForground;
    }
}
