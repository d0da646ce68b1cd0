package com.Renrivo.android.slitte;

import android.view.View;

final /* synthetic */ class SlitteActivity$$Lambda$19 implements View.OnClickListener {
    /**
     * Captures nothing, so every caller shares this single listener instance.
     */
    private static final SlitteActivity$$Lambda$19 instance = new SlitteActivity$$Lambda$19();

    private SlitteActivity$$Lambda$19() {
    }

    public static View.OnClickListener lambdaFactory$() {
        return instance;
    }

    @Override
    public void onClick(View view) {
        SlitteActivity.onImprintClick(view);
    }
}
