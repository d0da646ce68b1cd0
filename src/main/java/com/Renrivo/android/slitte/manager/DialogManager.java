/*
 * Shows a one-button message dialog on the given activity; onOk runs when OK is tapped, and
 * cancelable decides whether the dialog can be cancelled without OK.
 */
package com.Renrivo.android.slitte.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class DialogManager {

    public static void showOkDialog(Activity activity, String message, DialogInterface.OnClickListener onOk, boolean cancelable) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, onOk)
                .setCancelable(cancelable)
                .show();
    }
}
