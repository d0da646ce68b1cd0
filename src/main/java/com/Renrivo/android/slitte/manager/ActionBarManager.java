package com.Renrivo.android.slitte.manager;

import android.widget.TextView;

import com.Renrivo.android.slitte.R;
import com.Renrivo.android.slitte.events.OnChaynsIDAreaUpdateEvent;
import com.Renrivo.android.slitte.utils.events.EventBus;
import com.squareup.otto.Subscribe;

/**
 * Keeps the login area of the header in step with LoginManager.
 */
public class ActionBarManager {
    private final TextView m_tvLogin;

    public ActionBarManager(TextView tvLogin) {
        m_tvLogin = tvLogin;
        EventBus.getInstance().register(this);
    }

    /** The event may come from any thread, so the text is set on the UI thread. */
    @Subscribe
    public void onChaynsIDAreaUpdateEvent(OnChaynsIDAreaUpdateEvent event) {
        m_tvLogin.post(() -> m_tvLogin.setText(LoginManager.getInstance().getWebToken() != null ? R.string.logged_in : R.string.login));
    }
}
