/*
 * Defers loading one URL into the current tab's web view until the runnable runs, for example
 * after a Handler post.
 */
package com.Renrivo.android.slitte;

/**
 * Runnable passing only the captured string into loadUrlInCurrentTab.
 */
final class LoadUrlRunnable implements Runnable {
    private final String url;

    private LoadUrlRunnable(String url) {
        this.url = url;
    }

    public static Runnable create(String url) {
        return new LoadUrlRunnable(url);
    }

    @Override
    public void run() {
        SlitteActivity.loadUrlInCurrentTab(this.url);
    }
}
