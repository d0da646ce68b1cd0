package com.Renrivo.android.slitte;

import android.os.Bundle;

import com.Renrivo.android.slitte.manager.MyChaynsPushManager;

/**
 * Push manager callback like the previous one, but routed to showPushData.
 */
final /* synthetic */ class SlitteActivity$26$$Lambda$8 implements MyChaynsPushManager.MyChaynsCallback {
    private final SlitteActivity$26 arg$1;
    private final Bundle arg$2;

    private SlitteActivity$26$$Lambda$8(SlitteActivity$26 outer, Bundle bundle) {
        this.arg$1 = outer;
        this.arg$2 = bundle;
    }

    public static MyChaynsPushManager.MyChaynsCallback lambdaFactory$(SlitteActivity$26 outer, Bundle bundle) {
        return new SlitteActivity$26$$Lambda$8(outer, bundle);
    }

    @Override
    public void callbackCall() {
        SlitteActivity$26.showPushData(this.arg$1, this.arg$2);
    }
}
