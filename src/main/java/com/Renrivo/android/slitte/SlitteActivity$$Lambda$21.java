package com.Renrivo.android.slitte;

import android.view.View;

final /* synthetic */ class SlitteActivity$$Lambda$21 implements View.OnClickListener {
    /**
     * Stateless footer click listener; lambdaFactory$ always returns this one instance.
     */
    private static final SlitteActivity$$Lambda$21 instance = new SlitteActivity$$Lambda$21();

    private SlitteActivity$$Lambda$21() {
    }

    public static View.OnClickListener lambdaFactory$() {
        return instance;
    }

    @Override
    public void onClick(View view) {
        SlitteActivity.onPrivacyClick(view);
    }
}
