/*
 * When run, it shows a check-in response through DialogManager.showOkDialog on the activity held
 * by the NfcCheckInCallback.
 */
package com.Renrivo.android.slitte;

import com.Renrivo.android.slitte.manager.DialogManager;
import com.Renrivo.android.slitte.network.data.ResponseStatus;

class CheckInResultRunnable implements Runnable {
    final NfcCheckInCallback callback;
    final ResponseStatus result;

    CheckInResultRunnable(NfcCheckInCallback callback, ResponseStatus responseStatus) {
        this.callback = callback;
        this.result = responseStatus;
    }

    @Override
    public void run() {
        // A null result or callback throws NullPointerException here when run, not at
        // construction.
        DialogManager.showOkDialog(this.callback.activity, this.result.getStatusMessage(), null, true);
    }
}
