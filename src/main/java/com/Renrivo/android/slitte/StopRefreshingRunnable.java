/*
 * Wraps a ReloginCallback in a Runnable whose run passes it to the static
 * ReloginCallback.stopRefreshing; instances come only from create.
 */
package com.Renrivo.android.slitte;

/**
 * onResponse Runnable needing nothing beyond the ReloginCallback.
 */
final class StopRefreshingRunnable implements Runnable {
    private final ReloginCallback callback;

    private StopRefreshingRunnable(ReloginCallback callback) {
        this.callback = callback;
    }

    public static Runnable create(ReloginCallback callback) {
        return new StopRefreshingRunnable(callback);
    }

    @Override
    public void run() {
        ReloginCallback.stopRefreshing(this.callback);
    }
}
