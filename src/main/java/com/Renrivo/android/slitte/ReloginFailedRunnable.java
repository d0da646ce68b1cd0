package com.Renrivo.android.slitte;

import android.os.Bundle;

import java.util.Map;

/**
 * Runnable for onReloginFailed of SlitteActivity$26, carrying the Bundle and Map given when it
 * was built.
 */
final class ReloginFailedRunnable implements Runnable {
    private final SlitteActivity$26 outer;
    private final Bundle bundle;
    private final Map location;

    private ReloginFailedRunnable(SlitteActivity$26 outer, Bundle bundle, Map location) {
        this.outer = outer;
        this.bundle = bundle;
        this.location = location;
    }

    public static Runnable create(SlitteActivity$26 outer, Bundle bundle, Map location) {
        return new ReloginFailedRunnable(outer, bundle, location);
    }

    @Override
    public void run() {
        SlitteActivity$26.onReloginFailed(this.outer, this.bundle, this.location);
    }
}
