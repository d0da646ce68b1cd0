/*
 * Makes the activity's update overlay visible and wires its close button to an
 * UpdateCloseListener, which finishes the activity; it touches views, so it must run on the UI
 * thread.
 */
package com.Renrivo.android.slitte;

import android.view.View;

/**
 * Shows the update notice over the whole screen.
 */
class UpdateNoticeRunnable implements Runnable {
    final SlitteActivity activity;

    UpdateNoticeRunnable(SlitteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.findViewById(R.id.updateOverlay).setVisibility(View.VISIBLE);
        this.activity.findViewById(R.id.btnUpdateClose).setOnClickListener(new UpdateCloseListener(this));
    }
}
