package com.Renrivo.android.slitte;

import java.util.Map;

/**
 * onResponse Runnable holding the enclosing instance and a Map fixed when it was created.
 */
final /* synthetic */ class SlitteActivity$26$$Lambda$3 implements Runnable {
    private final SlitteActivity$26 arg$1;
    private final Map arg$2;

    private SlitteActivity$26$$Lambda$3(SlitteActivity$26 outer, Map map) {
        this.arg$1 = outer;
        this.arg$2 = map;
    }

    public static Runnable lambdaFactory$(SlitteActivity$26 outer, Map map) {
        return new SlitteActivity$26$$Lambda$3(outer, map);
    }

    @Override
    public void run() {
        SlitteActivity$26.loadCover(this.arg$1, this.arg$2);
    }
}
