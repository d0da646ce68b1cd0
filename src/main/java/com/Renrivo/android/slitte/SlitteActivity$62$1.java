package com.Renrivo.android.slitte;

class SlitteActivity$62$1 implements Runnable {
    final /* synthetic */ SlitteActivity$62 this$1;

    SlitteActivity$62$1(SlitteActivity$62 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void run() {
        // Hops to the UI thread, since drawer changes must happen there.
        this.this$1.this$0.runOnUiThread(new SlitteActivity$62$1$1(this));
    }
}
