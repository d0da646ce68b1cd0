package com.Renrivo.android.slitte;

import java.util.Map;

/**
 * onResponse Runnable holding the enclosing instance and a Map fixed when it was created.
 */
final class ReloginOnRefreshRunnable implements Runnable {
    private final SlitteActivity$26 outer;
    private final Map location;

    private ReloginOnRefreshRunnable(SlitteActivity$26 outer, Map location) {
        this.outer = outer;
        this.location = location;
    }

    public static Runnable create(SlitteActivity$26 outer, Map location) {
        return new ReloginOnRefreshRunnable(outer, location);
    }

    @Override
    public void run() {
        SlitteActivity$26.reloginOnRefresh(this.outer, this.location);
    }
}
