package com.Renrivo.android.slitte;

import android.os.Bundle;

/**
 * Runnable holding the activity and a Bundle reference fixed at creation, handed to
 * reloginAtSelectedLocation when run.
 */
final class SelectLocationRunnable implements Runnable {
    private final SlitteActivity slitteActivity;
    private final Bundle bundle;

    private SelectLocationRunnable(SlitteActivity slitteActivity, Bundle bundle) {
        this.slitteActivity = slitteActivity;
        this.bundle = bundle;
    }

    public static Runnable create(SlitteActivity slitteActivity, Bundle bundle) {
        return new SelectLocationRunnable(slitteActivity, bundle);
    }

    @Override
    public void run() {
        SlitteActivity.reloginAtSelectedLocation(this.slitteActivity, this.bundle);
    }
}
