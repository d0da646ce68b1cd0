/*
 * Installed on the pull-to-refresh view after a failed relogin, so pulling down retries the
 * relogin for the same location instead of reloading the tab. It behaves exactly like
 * ReloginAgainListener.
 */
package com.Renrivo.android.slitte;

import android.support.v4.widget.SwipeRefreshLayout;

import java.util.Map;

/**
 * Pull-to-refresh listener that reruns reloginAgain with the Map captured at creation on every
 * refresh callback.
 */
final class RetryReloginListener implements SwipeRefreshLayout.OnRefreshListener {
    private final SlitteActivity slitteActivity;
    private final Map location;

    private RetryReloginListener(SlitteActivity slitteActivity, Map location) {
        this.slitteActivity = slitteActivity;
        this.location = location;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(SlitteActivity slitteActivity, Map location) {
        return new RetryReloginListener(slitteActivity, location);
    }

    @Override
    public void onRefresh() {
        // Each pull starts a new request, which turns the spinner on and creates a new
        // ReloginCallback.
        SlitteActivity.reloginAgain(this.slitteActivity, this.location);
    }
}
