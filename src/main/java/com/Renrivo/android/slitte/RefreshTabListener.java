/*
 * Adapts a swipe-to-refresh gesture to SlitteActivity.refreshTab, passing the activity captured by
 * create; each create call builds a separate listener.
 */
package com.Renrivo.android.slitte;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshTabListener implements SwipeRefreshLayout.OnRefreshListener {
    private final SlitteActivity slitteActivity;

    private RefreshTabListener(SlitteActivity slitteActivity) {
        this.slitteActivity = slitteActivity;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(SlitteActivity slitteActivity) {
        return new RefreshTabListener(slitteActivity);
    }

    /**
     * Called by SwipeRefreshLayout when a swipe gesture triggers a refresh.
     */
    @Override
    public void onRefresh() {
        SlitteActivity.refreshTab(this.slitteActivity);
    }
}
