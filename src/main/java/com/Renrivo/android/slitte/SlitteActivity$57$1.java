package com.Renrivo.android.slitte;

import android.view.View;

class SlitteActivity$57$1 implements View.OnClickListener {
    final /* synthetic */ SlitteActivity$57 this$1;

    SlitteActivity$57$1(SlitteActivity$57 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onClick(View view) {
        // Closes the whole activity, not only the clicked view.
        this.this$1.this$0.finish();
    }
}
