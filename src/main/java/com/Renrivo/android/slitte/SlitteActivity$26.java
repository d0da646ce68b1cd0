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
class SlitteActivity$26 implements Runnable, Callback {
    final /* synthetic */ SlitteActivity this$0;
    final /* synthetic */ String val$iconUrl;
    final /* synthetic */ Map<String, String> val$location;

    SlitteActivity$26(SlitteActivity activity, String str, Map<String, String> location) {
        this.this$0 = activity;
        this.val$iconUrl = str;
        this.val$location = location;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        this.this$0.runOnUiThread(StopRefreshingOnFailureRunnable.create(this));
        this.this$0.runOnUiThread(ReloginFailedRunnable.create(this, this.this$0.getIntent().getExtras(), this.val$location));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
        ResponseStatus status = new Gson().fromJson(json, ResponseStatus.class);
        if (status.getStatusCode() != 0) {
            this.this$0.runOnUiThread(StopRefreshingRunnable.create(this));
            this.this$0.runOnUiThread(() -> DialogManager.showOkDialog(this.this$0, status.getStatusMessage(), null, true));
            return;
        }
        LoginManager.getInstance().setWebToken(json.get("token").getAsString());
        this.this$0.runOnUiThread(this);
        this.this$0.runOnUiThread(LoadCoverRunnable.create(this, this.val$location));
        this.this$0.runOnUiThread(StopRefreshingRunnable.create(this));
        this.this$0.runOnUiThread(ReloginOnRefreshRunnable.create(this, this.val$location));
        Bundle extras = this.this$0.getIntent().getExtras();
        MyChaynsPushManager.getInstance().handlePush(extras, PushHandledCallback.create(this, extras));
        if (json.get("minVersionCode").getAsInt() > StaticMethods.getVersionCode(this.this$0)) {
            this.this$0.runOnUiThread(UpdateAvailableRunnable.create(this));
        }
    }

    static void showPushData(SlitteActivity$26 outer, Bundle bundle) {
        outer.this$0.runOnUiThread(PushMessageRunnable.create(outer.this$0, MyChaynsPushManager.getInstance().getPushData(bundle)));
    }

    static void onReloginFailed(SlitteActivity$26 outer, Bundle bundle, Map map) {
        DialogManager.showOkDialog(outer.this$0, outer.this$0.getString(R.string.relogin_failed, map.get("locationId")), null, true);
        outer.this$0.m_SwipeRefreshLayout.setOnRefreshListener(RetryReloginListener.create(outer.this$0, map));
        MyChaynsPushManager.getInstance().handlePush(bundle, PushHandledAfterFailureCallback.create(outer, bundle));
    }

    static void stopRefreshingOnFailure(SlitteActivity$26 outer) {
        outer.this$0.m_SwipeRefreshLayout.setRefreshing(false);
    }

    static void loadCover(SlitteActivity$26 outer, Map map) {
        Glide.with(outer.this$0).asBitmap().load((String) map.get("coverUrl")).into(new SlitteActivity$26$1(outer));
    }

    static void stopRefreshing(SlitteActivity$26 outer) {
        outer.this$0.m_SwipeRefreshLayout.setRefreshing(false);
    }

    static void reloginOnRefresh(SlitteActivity$26 outer, Map map) {
        outer.this$0.m_SwipeRefreshLayout.setOnRefreshListener(ReloginAgainListener.create(outer.this$0, map));
    }

    static void onPushHandled(SlitteActivity$26 outer, Bundle bundle) {
        showPushData(outer, bundle);
    }

    static void updateAvailable(SlitteActivity$26 outer) {
        outer.this$0.onUpdateAvailable();
    }

    /**
     * Disk and memory caching are off, so each run fetches the icon again even when the URL has
     * not changed.
     */
    @Override
    public void run() {
        Glide.with(this.this$0).load(this.val$iconUrl).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(this.this$0.centerIcon);
    }
}
