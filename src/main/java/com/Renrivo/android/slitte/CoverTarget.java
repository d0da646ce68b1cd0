/*
 * Glide target that puts a loaded bitmap into the activity's cover view and then hides the cover
 * placeholder, reaching the activity through the callback it was given.
 */
package com.Renrivo.android.slitte;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class CoverTarget extends SimpleTarget<Bitmap> {
    final ReloginCallback callback;

    CoverTarget(ReloginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // The placeholder is hidden only after the bitmap is set, so it stays visible if no bitmap
        // ever arrives.
        SlitteActivity.coverView(this.callback.activity).setImageBitmap(resource);
        SlitteActivity.coverPlaceholder(this.callback.activity).setVisibility(View.GONE);
    }
}
