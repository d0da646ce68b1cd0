/*
 * Captures an activity and an Intent at creation so that a later run hands both, unchanged, to
 * SlitteActivity.checkInWithNfcTag.
 */
package com.Renrivo.android.slitte;

import android.content.Intent;

final class NfcCheckInRunnable implements Runnable {
    private final SlitteActivity slitteActivity;
    /**
     * The Intent reference is stored, not copied, so changes made to it before run are seen.
     */
    private final Intent intent;

    private NfcCheckInRunnable(SlitteActivity slitteActivity, Intent intent) {
        this.slitteActivity = slitteActivity;
        this.intent = intent;
    }

    public static Runnable create(SlitteActivity slitteActivity, Intent intent) {
        return new NfcCheckInRunnable(slitteActivity, intent);
    }

    @Override
    public void run() {
        SlitteActivity.checkInWithNfcTag(this.slitteActivity, this.intent);
    }
}
