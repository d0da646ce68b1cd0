/*
 * Holds an activity so that a later run calls SlitteActivity.closeDrawer on it; create builds a
 * new instance per call, unlike the shared stateless runnables.
 */
package com.Renrivo.android.slitte;

final class CloseDrawerRunnable implements Runnable {
    private final SlitteActivity slitteActivity;

    private CloseDrawerRunnable(SlitteActivity slitteActivity) {
        this.slitteActivity = slitteActivity;
    }

    public static Runnable create(SlitteActivity slitteActivity) {
        return new CloseDrawerRunnable(slitteActivity);
    }

    @Override
    public void run() {
        SlitteActivity.closeDrawer(this.slitteActivity);
    }
}
