/*
 * Captures an activity and a notification id at creation so that a later run hands both to
 * SlitteActivity.cancelNotification.
 */
package com.Renrivo.android.slitte;

final class CancelNotificationRunnable implements Runnable {
    private final SlitteActivity slitteActivity;
    private final int notificationId;

    private CancelNotificationRunnable(SlitteActivity slitteActivity, int notificationId) {
        this.slitteActivity = slitteActivity;
        this.notificationId = notificationId;
    }

    /**
     * Each call returns a new instance, and the id is held as a copied int value.
     */
    public static Runnable create(SlitteActivity slitteActivity, int notificationId) {
        return new CancelNotificationRunnable(slitteActivity, notificationId);
    }

    @Override
    public void run() {
        SlitteActivity.cancelNotification(this.slitteActivity, this.notificationId);
    }
}
