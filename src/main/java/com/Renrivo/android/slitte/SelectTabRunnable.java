/*
 * Defers SlitteActivity.selectTab for one tab id; the call is static and needs no activity
 * reference, so only the int is captured.
 */
package com.Renrivo.android.slitte;

final class SelectTabRunnable implements Runnable {
    private final int tappId;

    private SelectTabRunnable(int tappId) {
        this.tappId = tappId;
    }

    public static Runnable create(int tappId) {
        return new SelectTabRunnable(tappId);
    }

    @Override
    public void run() {
        SlitteActivity.selectTab(this.tappId);
    }
}
