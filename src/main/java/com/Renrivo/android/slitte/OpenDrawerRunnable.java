/*
 * Last UI-thread step of the menu button chain: it opens the activity's drawer on the end side.
 */
package com.Renrivo.android.slitte;

import android.support.v4.view.GravityCompat;

class OpenDrawerRunnable implements Runnable {
    final PostOpenDrawerRunnable poster;

    OpenDrawerRunnable(PostOpenDrawerRunnable poster) {
        this.poster = poster;
    }

    @Override
    public void run() {
        this.poster.listener.activity.m_DrawerLayout.openDrawer(GravityCompat.END);
    }
}
