/*
 * Wraps a ReloginCallback in a Runnable whose run passes it to the static
 * ReloginCallback.updateAvailable; the private constructor leaves create as the only way in.
 */
package com.Renrivo.android.slitte;

/**
 * onResponse Runnable needing nothing beyond the ReloginCallback.
 */
final class UpdateAvailableRunnable implements Runnable {
    private final ReloginCallback callback;

    private UpdateAvailableRunnable(ReloginCallback callback) {
        this.callback = callback;
    }

    public static Runnable create(ReloginCallback callback) {
        return new UpdateAvailableRunnable(callback);
    }

    @Override
    public void run() {
        ReloginCallback.updateAvailable(this.callback);
    }
}
