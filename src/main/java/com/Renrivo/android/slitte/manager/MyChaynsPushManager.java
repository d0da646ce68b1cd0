package com.Renrivo.android.slitte.manager;

import android.os.Bundle;

import com.Renrivo.android.slitte.data.model.MyChaynsPushData;

/**
 * Finds a push that intent extras carry (pushMessage, pushTappId).
 */
public class MyChaynsPushManager {

    public interface MyChaynsCallback {
        void callbackCall();
    }

    private static MyChaynsPushManager INSTANCE;

    public static MyChaynsPushManager getInstance() {
        if (INSTANCE == null)
            INSTANCE = new MyChaynsPushManager();

        return INSTANCE;
    }

    /** @return the push that the extras hold, null when they hold none */
    public MyChaynsPushData getPushData(Bundle extras) {
        if (extras == null || extras.getString("pushMessage") == null) {
            return null;
        }
        return new MyChaynsPushData(extras.getString("pushMessage"), extras.getInt("pushTappId"));
    }

    /** Calls the callback when the extras hold a push. */
    public void handlePush(Bundle extras, MyChaynsCallback callback) {
        if (getPushData(extras) != null) {
            callback.callbackCall();
        }
    }
}
