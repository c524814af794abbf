/*
 * Callbacks that follow a web page in a StaticPageFragment: page start, page finish and url
 * interception. Each passes the fragment, the android WebView and the url String.
 */
package com.quarinix.mobile.ecommercereferenceapp.listener;

import android.webkit.WebView;

import com.quarinix.mobile.ecommercereferenceapp.fragment.StaticPageFragment;

/**
 * This interface is the listener for the StaticPageFragment.
 */
public interface StaticPageFragmentListener {
    void onWebStarted(StaticPageFragment staticPageFragment, WebView webView, String url);

    void onWebFinished(StaticPageFragment staticPageFragment, WebView webView, String url);

    void onWebUrlIntercept(StaticPageFragment staticPageFragment, WebView webView, String url);
}
