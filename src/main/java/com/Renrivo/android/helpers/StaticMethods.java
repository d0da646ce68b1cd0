/*
 * Static package and device helpers: the installed version code and the physical screen diagonal.
 */
package com.Renrivo.android.helpers;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

public class StaticMethods {

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package yields 0, so any positive minimum version compares as newer.
            return 0;
        }
    }

    /** The display's diagonal in inches. */
    public static double getDisplaySize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Pixels divided by dots per inch give inches per side; 1080/420 and 1920/420 give a
        // diagonal of about 5.2 inches.
        return Math.hypot(metrics.widthPixels / metrics.xdpi, metrics.heightPixels / metrics.ydpi);
    }
}
