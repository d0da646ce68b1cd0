package com.Renrivo.android.slitte;

/**
 * onResponse Runnable needing nothing beyond the enclosing SlitteActivity$26 instance.
 */
final class UpdateAvailableRunnable implements Runnable {
    private final SlitteActivity$26 outer;

    private UpdateAvailableRunnable(SlitteActivity$26 outer) {
        this.outer = outer;
    }

    public static Runnable create(SlitteActivity$26 outer) {
        return new UpdateAvailableRunnable(outer);
    }

    @Override
    public void run() {
        SlitteActivity$26.updateAvailable(this.outer);
    }
}
