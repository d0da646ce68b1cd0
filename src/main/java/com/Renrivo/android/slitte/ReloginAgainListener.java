/*
 * Swipe-to-refresh listener that calls SlitteActivity.reloginAgain with the activity and a Map,
 * both fixed when create builds it.
 */
package com.Renrivo.android.slitte;

import android.support.v4.widget.SwipeRefreshLayout;

import java.util.Map;

final class ReloginAgainListener implements SwipeRefreshLayout.OnRefreshListener {
    private final SlitteActivity slitteActivity;
    /**
     * Raw Map held by reference, so entries the caller changes after create are what reloginAgain
     * sees on each refresh.
     */
    private final Map location;

    private ReloginAgainListener(SlitteActivity slitteActivity, Map location) {
        this.slitteActivity = slitteActivity;
        this.location = location;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(SlitteActivity slitteActivity, Map location) {
        return new ReloginAgainListener(slitteActivity, location);
    }

    @Override
    public void onRefresh() {
        SlitteActivity.reloginAgain(this.slitteActivity, this.location);
    }
}
