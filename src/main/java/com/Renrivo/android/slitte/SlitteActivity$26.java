package com.Renrivo.android.slitte;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

class SlitteActivity$26 implements Runnable {
    final /* synthetic */ SlitteActivity this$0;
    final /* synthetic */ String val$iconUrl;

    SlitteActivity$26(SlitteActivity activity, String str) {
        this.this$0 = activity;
        this.val$iconUrl = str;
    }

    /**
     * Disk and memory caching are off, so each run fetches the icon again even when the URL has
     * not changed.
     */
    @Override
    public void run() {
        ((RequestBuilder) ((RequestBuilder) Glide.with(this.this$0).load(this.val$iconUrl).diskCacheStrategy(DiskCacheStrategy.NONE)).skipMemoryCache(true)).into(this.this$0.centerIcon);
    }
}
