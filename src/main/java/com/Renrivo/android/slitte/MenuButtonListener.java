/*
 * A menu button click starts a background AsyncTask, which hops back to the UI thread to open the
 * end drawer.
 */
package com.Renrivo.android.slitte;

import android.os.AsyncTask;
import android.view.View;

/**
 * The header's menu button: opens the end drawer.
 */
class MenuButtonListener implements View.OnClickListener {
    final SlitteActivity activity;

    MenuButtonListener(SlitteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AsyncTask.execute(new PostOpenDrawerRunnable(this));
    }
}
