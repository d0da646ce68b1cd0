package com.Renrivo.android.slitte;

import android.os.Bundle;

import com.Renrivo.android.slitte.manager.MyChaynsPushManager;

/**
 * Push manager callback; when callbackCall fires it forwards the ReloginCallback and the
 * captured Bundle to showPushData.
 */
final class PushHandledCallback implements MyChaynsPushManager.MyChaynsCallback {
    private final ReloginCallback callback;
    private final Bundle bundle;

    private PushHandledCallback(ReloginCallback callback, Bundle bundle) {
        this.callback = callback;
        this.bundle = bundle;
    }

    public static MyChaynsPushManager.MyChaynsCallback create(ReloginCallback callback, Bundle bundle) {
        return new PushHandledCallback(callback, bundle);
    }

    @Override
    public void callbackCall() {
        ReloginCallback.showPushData(this.callback, this.bundle);
    }
}
