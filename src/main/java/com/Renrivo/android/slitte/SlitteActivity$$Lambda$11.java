package com.Renrivo.android.slitte;

import android.os.Bundle;

/**
 * Runnable carrying the captured Bundle into selectLocationTab; it holds no
 * activity reference.
 */
final /* synthetic */ class SlitteActivity$$Lambda$11 implements Runnable {
    private final Bundle arg$1;

    private SlitteActivity$$Lambda$11(Bundle bundle) {
        this.arg$1 = bundle;
    }

    public static Runnable lambdaFactory$(Bundle bundle) {
        return new SlitteActivity$$Lambda$11(bundle);
    }

    @Override
    public void run() {
        SlitteActivity.selectLocationTab(this.arg$1);
    }
}
