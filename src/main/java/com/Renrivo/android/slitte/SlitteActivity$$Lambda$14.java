package com.Renrivo.android.slitte;

/**
 * Runnable for onBackPressed work that needs the activity and keeps it referenced until run.
 */
final /* synthetic */ class SlitteActivity$$Lambda$14 implements Runnable {
    private final SlitteActivity arg$1;

    private SlitteActivity$$Lambda$14(SlitteActivity slitteActivity) {
        this.arg$1 = slitteActivity;
    }

    public static Runnable lambdaFactory$(SlitteActivity slitteActivity) {
        return new SlitteActivity$$Lambda$14(slitteActivity);
    }

    @Override
    public void run() {
        SlitteActivity.goBack(this.arg$1);
    }
}
