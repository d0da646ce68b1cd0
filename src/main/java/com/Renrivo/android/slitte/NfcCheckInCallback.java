/*
 * Receives the NFC check-in answer on OkHttp's callback thread, turns it into a ResponseStatus and
 * posts an OK dialog with its message to the UI thread. A failed call becomes a status with code
 * -1 and the connection error text.
 */
package com.Renrivo.android.slitte;

import com.Renrivo.android.slitte.network.data.ResponseStatus;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The answer to an NFC check-in: its status message, or the connection error, shown on the UI
 * thread.
 */
class NfcCheckInCallback implements Callback {
    final SlitteActivity activity;

    NfcCheckInCallback(SlitteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        this.activity.runOnUiThread(new CheckInResultRunnable(this, new ResponseStatus(-1, this.activity.getString(R.string.connection_error))));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read in full and parsed whatever the HTTP status code is.
        ResponseStatus status = new Gson().fromJson(response.body().string(), ResponseStatus.class);
        this.activity.runOnUiThread(new CheckInResultRunnable(this, status));
    }
}
