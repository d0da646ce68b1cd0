package com.Renrivo.android.slitte;

import com.Renrivo.android.slitte.data.model.MyChaynsPushData;

/**
 * Runnable handing the activity and one push data object to showPushMessage; the object is fixed
 * when the runnable is built.
 */
final class PushMessageRunnable implements Runnable {
    private final SlitteActivity slitteActivity;
    private final MyChaynsPushData myChaynsPushData;

    private PushMessageRunnable(SlitteActivity slitteActivity, MyChaynsPushData myChaynsPushData) {
        this.slitteActivity = slitteActivity;
        this.myChaynsPushData = myChaynsPushData;
    }

    public static Runnable create(SlitteActivity slitteActivity, MyChaynsPushData myChaynsPushData) {
        return new PushMessageRunnable(slitteActivity, myChaynsPushData);
    }

    @Override
    public void run() {
        SlitteActivity.showPushMessage(this.slitteActivity, this.myChaynsPushData);
    }
}
