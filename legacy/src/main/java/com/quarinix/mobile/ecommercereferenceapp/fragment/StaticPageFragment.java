/*
 * Hosts a WebView that loads a given link, sends mailto and tel links to outside apps, and reports
 * page start, page finish and each intercepted URL to a listener. Its WebViewClient keeps two
 * flags, loadingFinished and redirect, which shouldOverrideUrlLoading, onPageStarted and
 * onPageFinished update. Together they raise the finish callback only for a load that ends without
 * an intervening redirect. setWebDomain copies stored cookies into the shared CookieManager for a
 * domain, and startLoadUrl starts a load on the WebView found in initializeUI.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.StaticPageFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.util.AndroidVersionReader;
import com.quarinix.mobile.ecommercereferenceapp.util.Preferences;

import java.util.HashSet;

public class StaticPageFragment extends BaseFragment {

    public WebView mWebview;
    public String mLink;
    private StaticPageFragmentListener staticPageFragmentListener;
    /**
     * Domain that setWebDomain attaches cookies to.
     */
    private String WEB_DOMAIN = "";
    /**
     * loadingFinished is false while a load is under way. redirect marks that a new URL was
     * intercepted before the previous load finished.
     */
    boolean loadingFinished = true;
    boolean redirect = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        performanceCapture();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initializeUI(View parent) {
        mWebview = ((WebView) parent.findViewById(R.id.static_page_webview));
        // JavaScript and DOM storage are on, and the HTTP cache is off and cleared, so each load
        // fetches content afresh.
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebview.getSettings().setDomStorageEnabled(true);
        mWebview.clearCache(true);
        mWebview.setWebViewClient(new WebViewClient() {
            // Request-based variant used on newer platform levels. Unlike the string variant
            // below, it loads every URL that is not mailto or tel, whatever its scheme.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                staticPageFragmentListener.onWebUrlIntercept(StaticPageFragment.this, view, request.getUrl().toString());
                Uri url = request.getUrl();
                // A URL arriving while a load is still running marks a redirect. Trace: page A
                // starts and loadingFinished becomes false. A forwards to B, so redirect becomes
                // true. A's onPageFinished then skips the callback and clears redirect. B starts,
                // and B's finish sets loadingFinished and reports.
                if (!loadingFinished) {
                    redirect = true;
                }

                loadingFinished = false;
                if (url.toString().startsWith("mailto:")) {
                    startLinkActivity(new Intent(Intent.ACTION_SENDTO, url));
                } else if (url.toString().startsWith("tel:")) {
                    startLinkActivity(new Intent(Intent.ACTION_DIAL, url));
                } else {
                    view.loadUrl(url.toString());
                }
                // Returning true stops the WebView from loading the URL on its own, so any load
                // happens only through the explicit loadUrl above.
                return true;
            }

            @SuppressWarnings("deprecation")
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                staticPageFragmentListener.onWebUrlIntercept(StaticPageFragment.this, view, url);
                if (!loadingFinished) {
                    redirect = true;
                }

                loadingFinished = false;
                if (url.startsWith("tel:")) {
                    startLinkActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                } else if (url.startsWith("mailto:")) {
                    startLinkActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadingFinished = false;
                staticPageFragmentListener.onWebStarted(StaticPageFragment.this, view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!redirect) {
                    loadingFinished = true;
                }
                if (loadingFinished && !redirect) {
                    staticPageFragmentListener.onWebFinished(StaticPageFragment.this, view, url);
                } else {
                    redirect = false;
                }
            }
        });
    }

    @Override
    protected void bindEvents() {
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_static_page;
    }

    /**
     * An empty or null link is ignored, and mLink keeps its previous value.
     */
    public void startLoadUrl(String link) {
        if(!TextUtils.isEmpty(link)){
        mLink = link;
        mWebview.loadUrl(mLink);}
    }

    public void setStaticPageFragmentListener(StaticPageFragmentListener listener) {
        this.staticPageFragmentListener = listener;
    }

    /**
     * Makes WebViews draw the whole document instead of only the visible part. It is applied only
     * when AndroidVersionReader reports a level above KitKat.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void performanceCapture() {
        if (AndroidVersionReader.isAboveKitkat()) {
            WebView.enableSlowWholeDocumentDraw();
        }
    }

    /**
     * Reads the "Cookie" string set from preferences, sets each entry on the given domain, and
     * then adds channel=android. With nothing stored, only the channel cookie is set. The read
     * result is cast to HashSet. Calling this before startLoadUrl lets the cookies be in the store
     * for the first request.
     */
    public void setWebDomain(String WEB_DOMAIN) {
        this.WEB_DOMAIN = WEB_DOMAIN;

        HashSet<String> cookies = (HashSet<String>) Preferences.getPreferences().getStringSet("Cookie", new HashSet<String>());
        for (String cookie : cookies) {
            CookieManager.getInstance().setCookie(this.WEB_DOMAIN, cookie);
        }
        CookieManager.getInstance().setCookie(this.WEB_DOMAIN, "channel=android");
    }

    /**
     * Hands a mailto or tel link to the app that handles it; with no such app installed the link
     * is ignored.
     */
    private void startLinkActivity(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app handles this link.
        }
    }
}
