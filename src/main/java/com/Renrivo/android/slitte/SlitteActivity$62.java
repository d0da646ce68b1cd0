package com.Renrivo.android.slitte;

import android.os.AsyncTask;
import android.view.View;

/**
 * The header's menu button: opens the end drawer.
 */
class SlitteActivity$62 implements View.OnClickListener {
    final /* synthetic */ SlitteActivity this$0;

    SlitteActivity$62(SlitteActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(View view) {
        AsyncTask.execute(new SlitteActivity$62$1(this));
    }
}
