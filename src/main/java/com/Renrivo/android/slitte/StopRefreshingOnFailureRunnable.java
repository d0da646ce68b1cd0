/*
 * Wraps a ReloginCallback in a Runnable whose run passes it to the static
 * ReloginCallback.stopRefreshing, so the failure path can be handed around as a plain Runnable.
 */
package com.Renrivo.android.slitte;

/**
 * onFailure Runnable needing nothing beyond the ReloginCallback.
 */
final class StopRefreshingOnFailureRunnable implements Runnable {
    private final ReloginCallback callback;

    private StopRefreshingOnFailureRunnable(ReloginCallback callback) {
        this.callback = callback;
    }

    /**
     * The constructor is private, so this factory is the only way to make one.
     */
    public static Runnable create(ReloginCallback callback) {
        return new StopRefreshingOnFailureRunnable(callback);
    }

    @Override
    public void run() {
        ReloginCallback.stopRefreshing(this.callback);
    }
}
