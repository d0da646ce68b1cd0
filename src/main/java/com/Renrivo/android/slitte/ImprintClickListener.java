/*
 * One shared listener that passes every click, with the clicked view, to SlitteActivity's static
 * onImprintClick.
 */
package com.Renrivo.android.slitte;

import android.view.View;

final class ImprintClickListener implements View.OnClickListener {
    /**
     * It holds no state, so a single instance can serve any number of views.
     */
    private static final ImprintClickListener instance = new ImprintClickListener();

    private ImprintClickListener() {
    }

    public static View.OnClickListener create() {
        return instance;
    }

    @Override
    public void onClick(View view) {
        SlitteActivity.onImprintClick(view);
    }
}
