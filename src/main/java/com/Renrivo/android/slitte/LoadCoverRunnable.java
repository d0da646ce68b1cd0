package com.Renrivo.android.slitte;

import java.util.Map;

/**
 * onResponse Runnable holding the ReloginCallback and a Map fixed when it was created.
 */
final class LoadCoverRunnable implements Runnable {
    private final ReloginCallback callback;
    private final Map location;

    private LoadCoverRunnable(ReloginCallback callback, Map location) {
        this.callback = callback;
        this.location = location;
    }

    public static Runnable create(ReloginCallback callback, Map location) {
        return new LoadCoverRunnable(callback, location);
    }

    @Override
    public void run() {
        ReloginCallback.loadCover(this.callback, this.location);
    }
}
