package com.Renrivo.android.slitte;

import java.util.TimerTask;

/**
 * Reloads the current tab on the UI thread.
 */
class ActivityRefreshTask extends TimerTask {
    final SlitteActivity activity;

    ActivityRefreshTask(SlitteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new ReloadTabRunnable(this));
    }
}
