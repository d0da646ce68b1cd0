package com.Renrivo.android.slitte;

/**
 * onFailure Runnable needing nothing beyond the enclosing SlitteActivity$26 instance.
 */
final class StopRefreshingOnFailureRunnable implements Runnable {
    private final SlitteActivity$26 outer;

    private StopRefreshingOnFailureRunnable(SlitteActivity$26 outer) {
        this.outer = outer;
    }

    public static Runnable create(SlitteActivity$26 outer) {
        return new StopRefreshingOnFailureRunnable(outer);
    }

    @Override
    public void run() {
        SlitteActivity$26.stopRefreshingOnFailure(this.outer);
    }
}
