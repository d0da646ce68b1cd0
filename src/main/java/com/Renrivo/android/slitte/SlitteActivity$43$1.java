package com.Renrivo.android.slitte;

import com.Renrivo.android.slitte.manager.DialogManager;
import com.Renrivo.android.slitte.network.data.ResponseStatus;

/**
 * Runnable showing the status message of one captured result in an OK dialog over the activity.
 */
class SlitteActivity$43$1 implements Runnable {
    final /* synthetic */ SlitteActivity$43 outer;
    final /* synthetic */ ResponseStatus val$result;

    SlitteActivity$43$1(SlitteActivity$43 this$0, ResponseStatus responseStatus) {
        this.outer = this$0;
        this.val$result = responseStatus;
    }

    @Override
    public void run() {
        DialogManager.showOkDialog(this.outer.this$0, this.val$result.getStatusMessage(), null, true);
    }
}
