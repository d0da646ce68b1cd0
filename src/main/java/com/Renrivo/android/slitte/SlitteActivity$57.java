package com.Renrivo.android.slitte;

import android.view.View;

/**
 * Shows the update notice over the whole screen.
 */
class SlitteActivity$57 implements Runnable {
    final /* synthetic */ SlitteActivity this$0;

    SlitteActivity$57(SlitteActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void run() {
        this.this$0.findViewById(R.id.updateOverlay).setVisibility(View.VISIBLE);
        this.this$0.findViewById(R.id.btnUpdateClose).setOnClickListener(new SlitteActivity$57$1(this));
    }
}
