package com.Renrivo.android.slitte;

import android.support.v4.view.GravityCompat;

class SlitteActivity$62$1$1 implements Runnable {
    final /* synthetic */ SlitteActivity$62$1 this$2;

    SlitteActivity$62$1$1(SlitteActivity$62$1 this$2) {
        this.this$2 = this$2;
    }

    @Override
    public void run() {
        this.this$2.this$1.this$0.m_DrawerLayout.openDrawer(GravityCompat.END);
    }
}
