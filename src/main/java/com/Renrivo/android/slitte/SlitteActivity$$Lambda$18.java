package com.Renrivo.android.slitte;

import android.view.View;

/**
 * Footer click listener passing the activity and the clicked view on; each lambdaFactory$ call
 * builds a new instance.
 */
final /* synthetic */ class SlitteActivity$$Lambda$18 implements View.OnClickListener {
    private final SlitteActivity arg$1;

    private SlitteActivity$$Lambda$18(SlitteActivity slitteActivity) {
        this.arg$1 = slitteActivity;
    }

    public static View.OnClickListener lambdaFactory$(SlitteActivity slitteActivity) {
        return new SlitteActivity$$Lambda$18(slitteActivity);
    }

    @Override
    public void onClick(View view) {
        SlitteActivity.onLoginClick(this.arg$1, view);
    }
}
