package com.Renrivo.android.slitte;

import android.support.v4.widget.SwipeRefreshLayout;

import java.util.Map;

/**
 * Pull-to-refresh listener that reruns retryRelogin with the Map captured at creation on every
 * refresh callback.
 */
final /* synthetic */ class SlitteActivity$$Lambda$16 implements SwipeRefreshLayout.OnRefreshListener {
    private final SlitteActivity arg$1;
    private final Map arg$2;

    private SlitteActivity$$Lambda$16(SlitteActivity slitteActivity, Map map) {
        this.arg$1 = slitteActivity;
        this.arg$2 = map;
    }

    public static SwipeRefreshLayout.OnRefreshListener lambdaFactory$(SlitteActivity slitteActivity, Map map) {
        return new SlitteActivity$$Lambda$16(slitteActivity, map);
    }

    @Override
    public void onRefresh() {
        SlitteActivity.retryRelogin(this.arg$1, this.arg$2);
    }
}
