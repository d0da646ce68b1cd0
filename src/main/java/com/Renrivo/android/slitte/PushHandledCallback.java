package com.Renrivo.android.slitte;

import android.os.Bundle;

import com.Renrivo.android.slitte.manager.MyChaynsPushManager;

/**
 * Push manager callback; when callbackCall fires it forwards the enclosing instance and the
 * captured Bundle to onPushHandled.
 */
final class PushHandledCallback implements MyChaynsPushManager.MyChaynsCallback {
    private final SlitteActivity$26 outer;
    private final Bundle bundle;

    private PushHandledCallback(SlitteActivity$26 outer, Bundle bundle) {
        this.outer = outer;
        this.bundle = bundle;
    }

    public static MyChaynsPushManager.MyChaynsCallback create(SlitteActivity$26 outer, Bundle bundle) {
        return new PushHandledCallback(outer, bundle);
    }

    @Override
    public void callbackCall() {
        SlitteActivity$26.onPushHandled(this.outer, this.bundle);
    }
}
