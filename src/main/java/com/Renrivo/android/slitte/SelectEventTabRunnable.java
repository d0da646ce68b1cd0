/*
 * Captures an activity and an OnSelectTapEvent so that a later run passes both to
 * SlitteActivity.selectEventTab; create builds a new instance per call.
 */
package com.Renrivo.android.slitte;

import com.Renrivo.android.slitte.events.OnSelectTapEvent;

final class SelectEventTabRunnable implements Runnable {
    private final SlitteActivity slitteActivity;
    private final OnSelectTapEvent onSelectTapEvent;

    private SelectEventTabRunnable(SlitteActivity slitteActivity, OnSelectTapEvent onSelectTapEvent) {
        this.slitteActivity = slitteActivity;
        this.onSelectTapEvent = onSelectTapEvent;
    }

    public static Runnable create(SlitteActivity slitteActivity, OnSelectTapEvent onSelectTapEvent) {
        return new SelectEventTabRunnable(slitteActivity, onSelectTapEvent);
    }

    @Override
    public void run() {
        // The event is held by reference, so run sees its state at run time.
        SlitteActivity.selectEventTab(this.slitteActivity, this.onSelectTapEvent);
    }
}
