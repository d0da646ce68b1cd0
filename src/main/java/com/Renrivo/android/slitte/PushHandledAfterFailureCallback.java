package com.Renrivo.android.slitte;

import android.os.Bundle;

import com.Renrivo.android.slitte.manager.MyChaynsPushManager;

/**
 * Push manager callback like PushHandledCallback, but routed to showPushData.
 */
final class PushHandledAfterFailureCallback implements MyChaynsPushManager.MyChaynsCallback {
    private final SlitteActivity$26 outer;
    private final Bundle bundle;

    private PushHandledAfterFailureCallback(SlitteActivity$26 outer, Bundle bundle) {
        this.outer = outer;
        this.bundle = bundle;
    }

    public static MyChaynsPushManager.MyChaynsCallback create(SlitteActivity$26 outer, Bundle bundle) {
        return new PushHandledAfterFailureCallback(outer, bundle);
    }

    @Override
    public void callbackCall() {
        SlitteActivity$26.showPushData(this.outer, this.bundle);
    }
}
