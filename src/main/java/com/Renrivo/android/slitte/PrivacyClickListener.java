package com.Renrivo.android.slitte;

import android.view.View;

final class PrivacyClickListener implements View.OnClickListener {
    /**
     * Stateless footer click listener; create always returns this one instance.
     */
    private static final PrivacyClickListener instance = new PrivacyClickListener();

    private PrivacyClickListener() {
    }

    public static View.OnClickListener create() {
        return instance;
    }

    @Override
    public void onClick(View view) {
        SlitteActivity.onPrivacyClick(view);
    }
}
