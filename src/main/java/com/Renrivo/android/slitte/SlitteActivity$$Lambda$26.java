package com.Renrivo.android.slitte;

import com.Renrivo.android.slitte.data.model.MyChaynsPushData;

/**
 * Runnable handing the activity and one push data object to showPushMessage; the object is fixed
 * when the runnable is built.
 */
final /* synthetic */ class SlitteActivity$$Lambda$26 implements Runnable {
    private final SlitteActivity arg$1;
    private final MyChaynsPushData arg$2;

    private SlitteActivity$$Lambda$26(SlitteActivity slitteActivity, MyChaynsPushData myChaynsPushData) {
        this.arg$1 = slitteActivity;
        this.arg$2 = myChaynsPushData;
    }

    public static Runnable lambdaFactory$(SlitteActivity slitteActivity, MyChaynsPushData myChaynsPushData) {
        return new SlitteActivity$$Lambda$26(slitteActivity, myChaynsPushData);
    }

    @Override
    public void run() {
        SlitteActivity.showPushMessage(this.arg$1, this.arg$2);
    }
}
