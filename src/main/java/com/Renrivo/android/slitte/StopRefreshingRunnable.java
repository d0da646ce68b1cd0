package com.Renrivo.android.slitte;

/**
 * onResponse Runnable needing nothing beyond the enclosing SlitteActivity$26 instance.
 */
final class StopRefreshingRunnable implements Runnable {
    private final SlitteActivity$26 outer;

    private StopRefreshingRunnable(SlitteActivity$26 outer) {
        this.outer = outer;
    }

    public static Runnable create(SlitteActivity$26 outer) {
        return new StopRefreshingRunnable(outer);
    }

    @Override
    public void run() {
        SlitteActivity$26.stopRefreshing(this.outer);
    }
}
