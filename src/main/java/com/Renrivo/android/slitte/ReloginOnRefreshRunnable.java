package com.Renrivo.android.slitte;

import java.util.Map;

/**
 * onResponse Runnable holding the ReloginCallback and a Map fixed when it was created.
 */
final class ReloginOnRefreshRunnable implements Runnable {
    private final ReloginCallback callback;
    private final Map location;

    private ReloginOnRefreshRunnable(ReloginCallback callback, Map location) {
        this.callback = callback;
        this.location = location;
    }

    public static Runnable create(ReloginCallback callback, Map location) {
        return new ReloginOnRefreshRunnable(callback, location);
    }

    @Override
    public void run() {
        ReloginCallback.reloginOnRefresh(this.callback, this.location);
    }
}
