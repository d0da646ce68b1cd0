package com.Renrivo.android.slitte;

class SlitteActivity$62$1$1 implements Runnable {
    final /* synthetic */ SlitteActivity$62$1 this$2;

    SlitteActivity$62$1$1(SlitteActivity$62$1 this$2) {
        this.this$2 = this$2;
    }

    @Override
    public void run() {
        // 8388613 is Gravity.END, so the drawer on the end side opens.
        this.this$2.this$1.this$0.m_DrawerLayout.openDrawer(8388613);
    }
}
