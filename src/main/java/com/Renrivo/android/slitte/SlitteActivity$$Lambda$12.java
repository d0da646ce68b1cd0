package com.Renrivo.android.slitte;

/**
 * Runnable for onSelectTabEvent work that keeps the activity strongly referenced until it runs.
 */
final /* synthetic */ class SlitteActivity$$Lambda$12 implements Runnable {
    private final SlitteActivity arg$1;

    private SlitteActivity$$Lambda$12(SlitteActivity slitteActivity) {
        this.arg$1 = slitteActivity;
    }

    public static Runnable lambdaFactory$(SlitteActivity slitteActivity) {
        return new SlitteActivity$$Lambda$12(slitteActivity);
    }

    @Override
    public void run() {
        SlitteActivity.closeDrawer(this.arg$1);
    }
}
