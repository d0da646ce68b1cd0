/*
 * Handles the server's answer to a location relogin on OkHttp's callback thread and posts each UI
 * step to the UI thread in order. On success it stores the returned web token, loads the location
 * icon (its own run) and the cover, stops the spinner, makes pull-to-refresh repeat the relogin,
 * hands the intent's push extras to the push manager and checks the minimum version. A non-zero
 * status only stops the spinner and shows the message. A transport failure posts a stop step and
 * then the failure handling, which shows a dialog and installs a retry listener.
 */
package com.Renrivo.android.slitte;

import android.os.Bundle;

import com.Renrivo.android.helpers.StaticMethods;
import com.Renrivo.android.slitte.manager.DialogManager;
import com.Renrivo.android.slitte.manager.LoginManager;
import com.Renrivo.android.slitte.manager.MyChaynsPushManager;
import com.Renrivo.android.slitte.network.data.ResponseStatus;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The answer to a relogin at a location; as a Runnable it loads the location's icon.
 */
class ReloginCallback implements Runnable, Callback {
    final SlitteActivity activity;
    final String iconUrl;
    /**
     * Read for locationId and coverUrl; raw-typed references to this map travel on through the
     * runnables and listeners.
     */
    final Map<String, String> location;

    ReloginCallback(SlitteActivity activity, String iconUrl, Map<String, String> location) {
        this.activity = activity;
        this.iconUrl = iconUrl;
        this.location = location;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        this.activity.runOnUiThread(StopRefreshingOnFailureRunnable.create(this));
        // The extras come from the activity's current intent, which onNewIntent replaces.
        this.activity.runOnUiThread(ReloginFailedRunnable.create(this, this.activity.getIntent().getExtras(), this.location));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
        ResponseStatus status = new Gson().fromJson(json, ResponseStatus.class);
        // Any non-zero status code ends the relogin here: no token is stored and the refresh
        // listener stays as it was.
        if (status.getStatusCode() != 0) {
            this.activity.runOnUiThread(StopRefreshingRunnable.create(this));
            this.activity.runOnUiThread(() -> DialogManager.showOkDialog(this.activity, status.getStatusMessage(), null, true));
            return;
        }
        // The token is set on the callback thread before anything is posted, so the interceptor
        // adds it to every later request.
        LoginManager.getInstance().setWebToken(json.get("token").getAsString());
        // Posting this object makes run() load the location icon on the UI thread.
        this.activity.runOnUiThread(this);
        this.activity.runOnUiThread(LoadCoverRunnable.create(this, this.location));
        this.activity.runOnUiThread(StopRefreshingRunnable.create(this));
        this.activity.runOnUiThread(ReloginOnRefreshRunnable.create(this, this.location));
        Bundle extras = this.activity.getIntent().getExtras();
        MyChaynsPushManager.getInstance().handlePush(extras, PushHandledCallback.create(this, extras));
        // Example: a minVersionCode of 42 against an installed 40 posts the update notice; an
        // installed code of 42 or higher posts nothing.
        if (json.get("minVersionCode").getAsInt() > StaticMethods.getVersionCode(this.activity)) {
            this.activity.runOnUiThread(UpdateAvailableRunnable.create(this));
        }
    }

    static void showPushData(ReloginCallback callback, Bundle bundle) {
        callback.activity.runOnUiThread(PushMessageRunnable.create(callback.activity, MyChaynsPushManager.getInstance().getPushData(bundle)));
    }

    static void onReloginFailed(ReloginCallback callback, Bundle bundle, Map map) {
        DialogManager.showOkDialog(callback.activity, callback.activity.getString(R.string.relogin_failed, map.get("locationId")), null, true);
        callback.activity.m_SwipeRefreshLayout.setOnRefreshListener(RetryReloginListener.create(callback.activity, map));
        MyChaynsPushManager.getInstance().handlePush(bundle, PushHandledAfterFailureCallback.create(callback, bundle));
    }

    /**
     * CoverTarget puts the bitmap into the cover view and hides the placeholder once Glide
     * delivers it.
     */
    static void loadCover(ReloginCallback callback, Map map) {
        Glide.with(callback.activity).asBitmap().load((String) map.get("coverUrl")).into(new CoverTarget(callback));
    }

    static void stopRefreshing(ReloginCallback callback) {
        callback.activity.m_SwipeRefreshLayout.setRefreshing(false);
    }

    static void reloginOnRefresh(ReloginCallback callback, Map map) {
        // Replaces the listener so later pulls relogin at this location rather than only reloading
        // the tab.
        callback.activity.m_SwipeRefreshLayout.setOnRefreshListener(ReloginAgainListener.create(callback.activity, map));
    }

    static void updateAvailable(ReloginCallback callback) {
        callback.activity.onUpdateAvailable();
    }

    /**
     * Disk and memory caching are off, so each run fetches the icon again even when the URL has
     * not changed.
     */
    @Override
    public void run() {
        Glide.with(this.activity).load(this.iconUrl).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(this.activity.centerIcon);
    }
}
