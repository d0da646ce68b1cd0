package com.Renrivo.android.slitte;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target that shows the loaded bitmap in one view, then takes a second view out of the
 * layout.
 */
class SlitteActivity$26$1 extends SimpleTarget<Bitmap> {
    final /* synthetic */ SlitteActivity$26 this$1;

    SlitteActivity$26$1(SlitteActivity$26 outer) {
        this.this$1 = outer;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        SlitteActivity.coverView(this.this$1.this$0).setImageBitmap(resource);
        SlitteActivity.coverPlaceholder(this.this$1.this$0).setVisibility(View.GONE);
    }
}
