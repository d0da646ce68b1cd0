/*
 * Builds one tab page. newInstance stores the URL in the fragment's arguments, and onCreateView
 * creates a fresh ChaynsWebView, sends its downloads to the hosting activity and loads that URL.
 */
package com.Renrivo.android.slitte.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;

import com.Renrivo.android.slitte.web.ChaynsWebView;

/**
 * One tab: a ChaynsWebView showing the tab's URL. Downloads go to the activity.
 */
public class NewURLFragment extends Fragment {
    private static final String ARG_URL = "url";
    private ChaynsWebView m_webView;

    public static NewURLFragment newInstance(String url) {
        NewURLFragment fragment = new NewURLFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        m_webView = new ChaynsWebView(getActivity());
        // The cast requires the hosting activity to implement DownloadListener, or onCreateView
        // throws ClassCastException.
        m_webView.setDownloadListener((DownloadListener) getActivity());
        m_webView.loadUrl(getArguments().getString(ARG_URL));
        return m_webView;
    }

    /**
     * Null until onCreateView has run.
     */
    public ChaynsWebView getWebView() {
        return m_webView;
    }
}
