package com.Renrivo.android.slitte;

import android.view.View;

/**
 * Footer click listener that needs the activity; each lambdaFactory$ call builds a separate
 * instance holding it.
 */
final /* synthetic */ class SlitteActivity$$Lambda$22 implements View.OnClickListener {
    private final SlitteActivity arg$1;

    private SlitteActivity$$Lambda$22(SlitteActivity slitteActivity) {
        this.arg$1 = slitteActivity;
    }

    public static View.OnClickListener lambdaFactory$(SlitteActivity slitteActivity) {
        return new SlitteActivity$$Lambda$22(slitteActivity);
    }

    @Override
    public void onClick(View view) {
        SlitteActivity.onAboutClick(this.arg$1, view);
    }
}
