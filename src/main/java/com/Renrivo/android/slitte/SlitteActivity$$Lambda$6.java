package com.Renrivo.android.slitte;

import android.content.Intent;

/**
 * Runnable carrying the activity and the NFC intent it was built with, so the body later handles
 * that exact intent.
 */
final /* synthetic */ class SlitteActivity$$Lambda$6 implements Runnable {
    private final SlitteActivity arg$1;
    private final Intent arg$2;

    private SlitteActivity$$Lambda$6(SlitteActivity slitteActivity, Intent intent) {
        this.arg$1 = slitteActivity;
        this.arg$2 = intent;
    }

    public static Runnable lambdaFactory$(SlitteActivity slitteActivity, Intent intent) {
        return new SlitteActivity$$Lambda$6(slitteActivity, intent);
    }

    @Override
    public void run() {
        SlitteActivity.checkInWithNfcTag(this.arg$1, this.arg$2);
    }
}
