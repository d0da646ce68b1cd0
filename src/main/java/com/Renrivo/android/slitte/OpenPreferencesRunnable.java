/*
 * Runnable that marks footer item 2 as selected on the listener's activity, then opens the
 * preference activity with a slide-in-from-right, slide-out-to-left transition.
 */
package com.Renrivo.android.slitte;

import android.content.Intent;

/**
 * @param listener the listener to build up with
 */
record OpenPreferencesRunnable(MediaScanListener listener) implements Runnable {

    @Override
    public void run() {
        SlitteActivity.selectFooterItem(this.listener.activity, 2);
        listener.activity.startActivity(new Intent(listener.activity, SlittePreferenceActivity.class));
        listener.activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

}
