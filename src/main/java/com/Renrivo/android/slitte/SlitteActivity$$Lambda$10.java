package com.Renrivo.android.slitte;

/**
 * Runnable carrying only the captured string into showMessage; it holds
 * no activity reference.
 */
final /* synthetic */ class SlitteActivity$$Lambda$10 implements Runnable {
    private final String arg$1;

    private SlitteActivity$$Lambda$10(String str) {
        this.arg$1 = str;
    }

    public static Runnable lambdaFactory$(String str) {
        return new SlitteActivity$$Lambda$10(str);
    }

    @Override
    public void run() {
        SlitteActivity.showMessage(this.arg$1);
    }
}
