package com.Renrivo.android.slitte;

/**
 * Holds only an int, so running it keeps no activity alive.
 */
final /* synthetic */ class SlitteActivity$$Lambda$9 implements Runnable {
    private final int arg$1;

    private SlitteActivity$$Lambda$9(int i) {
        this.arg$1 = i;
    }

    public static Runnable lambdaFactory$(int i) {
        return new SlitteActivity$$Lambda$9(i);
    }

    @Override
    public void run() {
        SlitteActivity.selectTab(this.arg$1);
    }
}
