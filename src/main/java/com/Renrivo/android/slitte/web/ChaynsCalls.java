package com.Renrivo.android.slitte.web;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.Renrivo.android.chayns.calls.data.Callback;
import com.google.gson.JsonParser;

import java.util.EnumMap;
import java.util.Map;

/**
 * The calls between a page and the app. A page calls the JavaScript interface methods on a
 * background thread, so they hop to the UI thread first.
 */
public class ChaynsCalls {
    private final ChaynsWebView webView;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final Map<ChaynsWebViewCallback, Callback<Object>> callbacks = new EnumMap<>(ChaynsWebViewCallback.class);

    ChaynsCalls(ChaynsWebView webView) {
        this.webView = webView;
    }

    public void tappVisibilityChanged(String state) {
        webView.loadUrl("javascript:window.tappVisibilityChanged('" + state + "');");
    }

    public boolean hasCallback(ChaynsWebViewCallback type) {
        return callbacks.containsKey(type);
    }

    public Callback<Object> getCallback(ChaynsWebViewCallback type) {
        return callbacks.get(type);
    }

    /** @param function the name of the page's JavaScript function to call on back pressed */
    @JavascriptInterface
    public void setBackButtonCallback(String function) {
        uiHandler.post(() -> callbacks.put(ChaynsWebViewCallback.BACK_BUTTON, value -> webView.loadUrl("javascript:" + function + "();")));
    }

    /** @param result the dialog's result as a JSON object, or null */
    @JavascriptInterface
    public void closeWebDialog(String result, boolean keepAlive) {
        uiHandler.post(() -> WebDialog.getInstance().dismissWebviewDialog(result == null ? null : JsonParser.parseString(result), keepAlive));
    }
}
