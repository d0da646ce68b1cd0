package com.Renrivo.android.slitte;

final /* synthetic */ class SlitteActivity$$Lambda$15 implements Runnable {
    /**
     * Captures nothing, so one shared instance serves every lambdaFactory$ call.
     */
    private static final SlitteActivity$$Lambda$15 instance = new SlitteActivity$$Lambda$15();

    private SlitteActivity$$Lambda$15() {
    }

    public static Runnable lambdaFactory$() {
        return instance;
    }

    @Override
    public void run() {
        SlitteActivity.passBackPressToDialog();
    }
}
