package com.Renrivo.android.slitte;

import com.Renrivo.android.slitte.events.OnSelectTapEvent;

/**
 * Runnable pairing the activity with the tap event it was built with, so the body sees that event
 * and not a later one.
 */
final /* synthetic */ class SlitteActivity$$Lambda$13 implements Runnable {
    private final SlitteActivity arg$1;
    private final OnSelectTapEvent arg$2;

    private SlitteActivity$$Lambda$13(SlitteActivity slitteActivity, OnSelectTapEvent onSelectTapEvent) {
        this.arg$1 = slitteActivity;
        this.arg$2 = onSelectTapEvent;
    }

    public static Runnable lambdaFactory$(SlitteActivity slitteActivity, OnSelectTapEvent onSelectTapEvent) {
        return new SlitteActivity$$Lambda$13(slitteActivity, onSelectTapEvent);
    }

    @Override
    public void run() {
        SlitteActivity.selectEventTab(this.arg$1, this.arg$2);
    }
}
