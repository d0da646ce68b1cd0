/*
 * Forwards info-level log messages, with their tag, to Android's Log.
 */
package com.Renrivo.android.helpers;

import android.util.Log;

public class Logger {

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
