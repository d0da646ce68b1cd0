package com.Renrivo.android.slitte;

final class DialogBackPressRunnable implements Runnable {
    /**
     * Captures nothing, so one shared instance serves every create call.
     */
    private static final DialogBackPressRunnable instance = new DialogBackPressRunnable();

    private DialogBackPressRunnable() {
    }

    public static Runnable create() {
        return instance;
    }

    @Override
    public void run() {
        SlitteActivity.passBackPressToDialog();
    }
}
