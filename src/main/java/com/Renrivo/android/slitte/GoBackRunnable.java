/*
 * Defers SlitteActivity.goBack: create captures the activity in a new instance, and each run
 * passes that same activity on.
 */
package com.Renrivo.android.slitte;

final class GoBackRunnable implements Runnable {
    private final SlitteActivity slitteActivity;

    private GoBackRunnable(SlitteActivity slitteActivity) {
        this.slitteActivity = slitteActivity;
    }

    public static Runnable create(SlitteActivity slitteActivity) {
        return new GoBackRunnable(slitteActivity);
    }

    @Override
    public void run() {
        SlitteActivity.goBack(this.slitteActivity);
    }
}
