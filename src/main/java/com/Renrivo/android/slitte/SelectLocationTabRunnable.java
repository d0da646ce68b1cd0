package com.Renrivo.android.slitte;

import android.os.Bundle;

/**
 * Runnable carrying the captured Bundle into selectLocationTab; it holds no
 * activity reference.
 */
final class SelectLocationTabRunnable implements Runnable {
    private final Bundle bundle;

    private SelectLocationTabRunnable(Bundle bundle) {
        this.bundle = bundle;
    }

    public static Runnable create(Bundle bundle) {
        return new SelectLocationTabRunnable(bundle);
    }

    @Override
    public void run() {
        SlitteActivity.selectLocationTab(this.bundle);
    }
}
