/*
 * Click listener that passes the activity captured by create and the clicked view to
 * SlitteActivity.onSettingsClick; each create call builds a new instance.
 */
package com.Renrivo.android.slitte;

import android.view.View;

final class SettingsClickListener implements View.OnClickListener {
    private final SlitteActivity slitteActivity;

    private SettingsClickListener(SlitteActivity slitteActivity) {
        this.slitteActivity = slitteActivity;
    }

    public static View.OnClickListener create(SlitteActivity slitteActivity) {
        return new SettingsClickListener(slitteActivity);
    }

    @Override
    public void onClick(View view) {
        SlitteActivity.onSettingsClick(this.slitteActivity, view);
    }
}
