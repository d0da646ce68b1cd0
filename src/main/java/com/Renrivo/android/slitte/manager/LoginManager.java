/*
 * Holds the current login token in a lazily created singleton; each setWebToken posts
 * OnChaynsIDAreaUpdateEvent so subscribers such as the header's login text refresh.
 */
package com.Renrivo.android.slitte.manager;

import com.Renrivo.android.slitte.events.OnChaynsIDAreaUpdateEvent;
import com.Renrivo.android.slitte.utils.events.EventBus;

public class LoginManager {

    private static LoginManager INSTANCE;
    private String webToken;

    public static LoginManager getInstance() {
        if (INSTANCE == null)
            INSTANCE = new LoginManager();

        return INSTANCE;
    }

    /** @return the token of the logged-in user, null when nobody is logged in */
    public String getWebToken() {
        return webToken;
    }

    public void setWebToken(String webToken) {
        this.webToken = webToken;
        // Posted even when the token is unchanged or null, so a logout also refreshes subscribers.
        EventBus.getInstance().post(new OnChaynsIDAreaUpdateEvent());
    }
}
