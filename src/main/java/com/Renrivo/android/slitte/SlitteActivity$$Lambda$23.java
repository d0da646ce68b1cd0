package com.Renrivo.android.slitte;

import android.os.Bundle;

/**
 * Runnable holding the activity and a Bundle reference fixed at creation, handed to
 * reloginAtSelectedLocation when run.
 */
final /* synthetic */ class SlitteActivity$$Lambda$23 implements Runnable {
    private final SlitteActivity arg$1;
    private final Bundle arg$2;

    private SlitteActivity$$Lambda$23(SlitteActivity slitteActivity, Bundle bundle) {
        this.arg$1 = slitteActivity;
        this.arg$2 = bundle;
    }

    public static Runnable lambdaFactory$(SlitteActivity slitteActivity, Bundle bundle) {
        return new SlitteActivity$$Lambda$23(slitteActivity, bundle);
    }

    @Override
    public void run() {
        SlitteActivity.reloginAtSelectedLocation(this.arg$1, this.arg$2);
    }
}
