/*
 * Creates a WebView with JavaScript on and exposes its own ChaynsCalls instance to pages as the
 * global object ChaynsCalls. Page scripts and app code therefore share one ChaynsCalls per view.
 */
package com.Renrivo.android.slitte.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

/**
 * A WebView with JavaScript whose pages reach the app through {@link ChaynsCalls}.
 */
public class ChaynsWebView extends WebView {
    private final ChaynsCalls chaynsCalls;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public ChaynsWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        chaynsCalls = new ChaynsCalls(this);
        // Registered in the constructor, before any page is loaded, so the first page can already
        // reach it.
        addJavascriptInterface(chaynsCalls, "ChaynsCalls");
    }

    public ChaynsCalls getChaynsCalls() {
        return chaynsCalls;
    }
}
