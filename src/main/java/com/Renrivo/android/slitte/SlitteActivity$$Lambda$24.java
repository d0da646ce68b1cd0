package com.Renrivo.android.slitte;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Refresh listener needing only the activity; the same body runs again on every refresh callback.
 */
final /* synthetic */ class SlitteActivity$$Lambda$24 implements SwipeRefreshLayout.OnRefreshListener {
    private final SlitteActivity arg$1;

    private SlitteActivity$$Lambda$24(SlitteActivity slitteActivity) {
        this.arg$1 = slitteActivity;
    }

    public static SwipeRefreshLayout.OnRefreshListener lambdaFactory$(SlitteActivity slitteActivity) {
        return new SlitteActivity$$Lambda$24(slitteActivity);
    }

    @Override
    public void onRefresh() {
        SlitteActivity.refreshTab(this.arg$1);
    }
}
