/*
 * Holds an activity so that a later run calls SlitteActivity.showUpdateNotice on it, for callers
 * that must post the call as a Runnable.
 */
package com.Renrivo.android.slitte;

final class ShowUpdateNoticeRunnable implements Runnable {
    private final SlitteActivity slitteActivity;

    private ShowUpdateNoticeRunnable(SlitteActivity slitteActivity) {
        this.slitteActivity = slitteActivity;
    }

    public static Runnable create(SlitteActivity slitteActivity) {
        return new ShowUpdateNoticeRunnable(slitteActivity);
    }

    @Override
    public void run() {
        SlitteActivity.showUpdateNotice(this.slitteActivity);
    }
}
