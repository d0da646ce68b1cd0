package com.Renrivo.android.slitte.utils.events;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The app's one event bus; events are delivered on the thread that posts them.
 */
public class EventBus {

    private static Bus INSTANCE;

    public static Bus getInstance() {
        if (INSTANCE == null)
            INSTANCE = new Bus(ThreadEnforcer.ANY);

        return INSTANCE;
    }
}
