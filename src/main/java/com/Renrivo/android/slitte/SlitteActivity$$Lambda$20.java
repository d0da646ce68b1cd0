package com.Renrivo.android.slitte;

import android.view.View;

/**
 * Footer click listener bound to the activity that created it; the clicked view is passed through
 * unchanged.
 */
final /* synthetic */ class SlitteActivity$$Lambda$20 implements View.OnClickListener {
    private final SlitteActivity arg$1;

    private SlitteActivity$$Lambda$20(SlitteActivity slitteActivity) {
        this.arg$1 = slitteActivity;
    }

    public static View.OnClickListener lambdaFactory$(SlitteActivity slitteActivity) {
        return new SlitteActivity$$Lambda$20(slitteActivity);
    }

    @Override
    public void onClick(View view) {
        SlitteActivity.onSettingsClick(this.arg$1, view);
    }
}
