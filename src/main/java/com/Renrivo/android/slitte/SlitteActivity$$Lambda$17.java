package com.Renrivo.android.slitte;

/**
 * Runnable for onUpdateAvailable work; the activity stays reachable until it has run.
 */
final /* synthetic */ class SlitteActivity$$Lambda$17 implements Runnable {
    private final SlitteActivity arg$1;

    private SlitteActivity$$Lambda$17(SlitteActivity slitteActivity) {
        this.arg$1 = slitteActivity;
    }

    public static Runnable lambdaFactory$(SlitteActivity slitteActivity) {
        return new SlitteActivity$$Lambda$17(slitteActivity);
    }

    @Override
    public void run() {
        SlitteActivity.showUpdateNotice(this.arg$1);
    }
}
