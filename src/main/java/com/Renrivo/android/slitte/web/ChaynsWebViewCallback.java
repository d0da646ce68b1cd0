package com.Renrivo.android.slitte.web;

/** The callbacks that a page can register through ChaynsCalls. */
public enum ChaynsWebViewCallback {
    BACK_BUTTON
}
