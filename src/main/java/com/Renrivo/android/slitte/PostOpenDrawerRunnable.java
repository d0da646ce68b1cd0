/*
 * Hops to the UI thread: run gives the listener's activity a new OpenDrawerRunnable built with
 * this runnable.
 */
package com.Renrivo.android.slitte;

class PostOpenDrawerRunnable implements Runnable {
    final MenuButtonListener listener;

    PostOpenDrawerRunnable(MenuButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.runOnUiThread(new OpenDrawerRunnable(this));
    }
}
