package com.Renrivo.android.slitte;

import android.view.View;

/**
 * Footer click listener passing the activity and the clicked view on; each create call
 * builds a new instance.
 */
final class LoginClickListener implements View.OnClickListener {
    private final SlitteActivity slitteActivity;

    private LoginClickListener(SlitteActivity slitteActivity) {
        this.slitteActivity = slitteActivity;
    }

    public static View.OnClickListener create(SlitteActivity slitteActivity) {
        return new LoginClickListener(slitteActivity);
    }

    @Override
    public void onClick(View view) {
        SlitteActivity.onLoginClick(this.slitteActivity, view);
    }
}
