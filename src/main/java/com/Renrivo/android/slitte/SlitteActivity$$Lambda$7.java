package com.Renrivo.android.slitte;

/**
 * Runnable passing only the captured string into loadUrlInCurrentTab.
 */
final /* synthetic */ class SlitteActivity$$Lambda$7 implements Runnable {
    private final String arg$1;

    private SlitteActivity$$Lambda$7(String str) {
        this.arg$1 = str;
    }

    public static Runnable lambdaFactory$(String str) {
        return new SlitteActivity$$Lambda$7(str);
    }

    @Override
    public void run() {
        SlitteActivity.loadUrlInCurrentTab(this.arg$1);
    }
}
