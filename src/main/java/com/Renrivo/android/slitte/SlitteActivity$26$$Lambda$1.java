package com.Renrivo.android.slitte;

import android.os.Bundle;

import java.util.Map;

/**
 * Runnable for onReloginFailed of SlitteActivity$26, carrying the Bundle and Map given when it
 * was built.
 */
final /* synthetic */ class SlitteActivity$26$$Lambda$1 implements Runnable {
    private final SlitteActivity$26 arg$1;
    private final Bundle arg$2;
    private final Map arg$3;

    private SlitteActivity$26$$Lambda$1(SlitteActivity$26 outer, Bundle bundle, Map map) {
        this.arg$1 = outer;
        this.arg$2 = bundle;
        this.arg$3 = map;
    }

    public static Runnable lambdaFactory$(SlitteActivity$26 outer, Bundle bundle, Map map) {
        return new SlitteActivity$26$$Lambda$1(outer, bundle, map);
    }

    @Override
    public void run() {
        SlitteActivity$26.onReloginFailed(this.arg$1, this.arg$2, this.arg$3);
    }
}
