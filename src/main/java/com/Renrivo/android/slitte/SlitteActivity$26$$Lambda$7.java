package com.Renrivo.android.slitte;

/**
 * onResponse Runnable needing nothing beyond the enclosing SlitteActivity$26 instance.
 */
final /* synthetic */ class SlitteActivity$26$$Lambda$7 implements Runnable {
    private final SlitteActivity$26 arg$1;

    private SlitteActivity$26$$Lambda$7(SlitteActivity$26 outer) {
        this.arg$1 = outer;
    }

    public static Runnable lambdaFactory$(SlitteActivity$26 outer) {
        return new SlitteActivity$26$$Lambda$7(outer);
    }

    @Override
    public void run() {
        SlitteActivity$26.updateAvailable(this.arg$1);
    }
}
