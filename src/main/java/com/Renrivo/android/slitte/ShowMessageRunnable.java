package com.Renrivo.android.slitte;

/**
 * Runnable carrying only the captured string into showMessage; it holds
 * no activity reference.
 */
final class ShowMessageRunnable implements Runnable {
    private final String message;

    private ShowMessageRunnable(String message) {
        this.message = message;
    }

    public static Runnable create(String message) {
        return new ShowMessageRunnable(message);
    }

    @Override
    public void run() {
        SlitteActivity.showMessage(this.message);
    }
}
