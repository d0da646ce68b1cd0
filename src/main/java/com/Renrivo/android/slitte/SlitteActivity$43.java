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
class SlitteActivity$43 implements Callback {
    final /* synthetic */ SlitteActivity this$0;

    SlitteActivity$43(SlitteActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        this.this$0.runOnUiThread(new SlitteActivity$43$1(this, new ResponseStatus(-1, this.this$0.getString(R.string.connection_error))));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ResponseStatus status = new Gson().fromJson(response.body().string(), ResponseStatus.class);
        this.this$0.runOnUiThread(new SlitteActivity$43$1(this, status));
    }
}
