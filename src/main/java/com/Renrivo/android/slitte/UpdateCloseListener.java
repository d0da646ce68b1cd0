/*
 * Click listener that finishes the activity held by the given UpdateNoticeRunnable, whatever view
 * was clicked.
 */
package com.Renrivo.android.slitte;

import android.view.View;

class UpdateCloseListener implements View.OnClickListener {
    final UpdateNoticeRunnable notice;

    UpdateCloseListener(UpdateNoticeRunnable notice) {
        this.notice = notice;
    }

    @Override
    public void onClick(View view) {
        this.notice.activity.finish();
    }
}
