/*
 * Carries a failed relogin's intent extras and location onto the UI thread. There onReloginFailed
 * shows the error dialog, installs a retry listener and still handles the push.
 */
package com.Renrivo.android.slitte;

import android.os.Bundle;

import java.util.Map;

/**
 * Runnable for onReloginFailed of ReloginCallback, carrying the Bundle and Map given when it
 * was built.
 */
final class ReloginFailedRunnable implements Runnable {
    private final ReloginCallback callback;
    private final Bundle bundle;
    private final Map location;

    private ReloginFailedRunnable(ReloginCallback callback, Bundle bundle, Map location) {
        this.callback = callback;
        this.bundle = bundle;
        this.location = location;
    }

    public static Runnable create(ReloginCallback callback, Bundle bundle, Map location) {
        return new ReloginFailedRunnable(callback, bundle, location);
    }

    @Override
    public void run() {
        // The bundle and map are the ones captured on the callback thread when the failure
        // happened.
        ReloginCallback.onReloginFailed(this.callback, this.bundle, this.location);
    }
}
