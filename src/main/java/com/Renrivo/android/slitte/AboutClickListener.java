package com.Renrivo.android.slitte;

import android.view.View;

/**
 * Footer click listener that needs the activity; each create call builds a separate
 * instance holding it.
 */
final class AboutClickListener implements View.OnClickListener {
    private final SlitteActivity slitteActivity;

    private AboutClickListener(SlitteActivity slitteActivity) {
        this.slitteActivity = slitteActivity;
    }

    public static View.OnClickListener create(SlitteActivity slitteActivity) {
        return new AboutClickListener(slitteActivity);
    }

    @Override
    public void onClick(View view) {
        SlitteActivity.onAboutClick(this.slitteActivity, view);
    }
}
