package com.Renrivo.android.slitte;

import android.support.v4.widget.SwipeRefreshLayout;

import java.util.Map;

/**
 * Refresh listener carrying a Map captured at creation; every refresh reuses that same Map object
 * rather than a fresh one.
 */
final /* synthetic */ class SlitteActivity$$Lambda$25 implements SwipeRefreshLayout.OnRefreshListener {
    private final SlitteActivity arg$1;
    private final Map arg$2;

    private SlitteActivity$$Lambda$25(SlitteActivity slitteActivity, Map map) {
        this.arg$1 = slitteActivity;
        this.arg$2 = map;
    }

    public static SwipeRefreshLayout.OnRefreshListener lambdaFactory$(SlitteActivity slitteActivity, Map map) {
        return new SlitteActivity$$Lambda$25(slitteActivity, map);
    }

    @Override
    public void onRefresh() {
        SlitteActivity.reloginAgain(this.arg$1, this.arg$2);
    }
}
