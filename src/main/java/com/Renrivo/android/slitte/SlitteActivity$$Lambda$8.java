package com.Renrivo.android.slitte;

/**
 * Runnable with the activity and an int captured by value, so later changes at the call site are
 * not seen.
 */
final /* synthetic */ class SlitteActivity$$Lambda$8 implements Runnable {
    private final SlitteActivity arg$1;
    private final int arg$2;

    private SlitteActivity$$Lambda$8(SlitteActivity slitteActivity, int i) {
        this.arg$1 = slitteActivity;
        this.arg$2 = i;
    }

    public static Runnable lambdaFactory$(SlitteActivity slitteActivity, int i) {
        return new SlitteActivity$$Lambda$8(slitteActivity, i);
    }

    @Override
    public void run() {
        SlitteActivity.cancelNotification(this.arg$1, this.arg$2);
    }
}
