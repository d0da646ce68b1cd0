/*
 * Built by onReloginFailed so that, even after a failed relogin, the push in the intent extras is
 * still shown through showPushData.
 */
package com.Renrivo.android.slitte;

import android.os.Bundle;

import com.Renrivo.android.slitte.manager.MyChaynsPushManager;

/**
 * Push manager callback like PushHandledCallback, built when the relogin failed.
 */
final class PushHandledAfterFailureCallback implements MyChaynsPushManager.MyChaynsCallback {
    private final ReloginCallback callback;
    private final Bundle bundle;

    private PushHandledAfterFailureCallback(ReloginCallback callback, Bundle bundle) {
        this.callback = callback;
        this.bundle = bundle;
    }

    public static MyChaynsPushManager.MyChaynsCallback create(ReloginCallback callback, Bundle bundle) {
        return new PushHandledAfterFailureCallback(callback, bundle);
    }

    @Override
    public void callbackCall() {
        // Same body as PushHandledCallback; the bundle is the one read from the intent when the
        // failure was handled.
        ReloginCallback.showPushData(this.callback, this.bundle);
    }
}
