/*
 * Loads the programme guide page from the server into a WebView and restyles it for display in the
 * app. initializeUI turns on JavaScript and DOM storage, hides the WebView behind a progress
 * dialog and installs a WebViewClient. Each page start shows the dialog again and hides the view.
 * Each page finish injects jQuery changes and a stylesheet, then dismisses the dialog and shows
 * the view.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;
import com.quavavel.mobile.thejewelrychannel.util.Constants;

import java.nio.charset.StandardCharsets;

public class ProgramGuidePageFragment extends BaseFragment {
    public WebView programGuideWebview;
    /**
     * Built in a static initializer, so Constants.SERVER is read once when the class loads.
     */
    private static final String PROGRAM_GUIDE_URL = Constants.SERVER + "s/store/programme-guide";

    @Override
    protected int getLayout() {
        return R.layout.fragment_program_guide_page;
    }

    @Override
    protected boolean isShowBackButton() {
        return false;
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    @Override
    protected void initializeUI(View view) {

        programGuideWebview = (WebView) view.findViewById(R.id.program_guide_webview);
        WebSettings settings = programGuideWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        // Stays hidden until the first onPageFinished, so the page is not shown before its styles
        // are injected.
        programGuideWebview.setVisibility(View.GONE);
        getBaseActivity().showProgressDialog();

        programGuideWebview.setWebViewClient(new WebViewClient() {
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Both overloads defer to the default WebViewClient, which returns false, so links
                // load inside this WebView instead of being handed to another app.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Runs for every navigation, links and redirects included, so the view hides again
                // until that page finishes.
                getBaseActivity().showProgressDialog();
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hide the site's header, footer and other chrome by injecting a stylesheet
                String css =
                        ".header-asset, .header-wrapper, .footer-wrapper, .breadcrumb, .rising-auctions-button-bar{\n" +
                                "    display: none !important;" +
                                "}" +
                                "#primary{" +
                                "    padding-top: 35px;" +
                                "    padding-bottom: 20px;" +
                                "}" +
                                ".page-title, .banner-grid, .header-asset-inner, #livechat-compact-container, #DW-SFToolkit{\n" +
                                "    display: none !important;" +
                                "}";

                // The css travels Base64-encoded and is decoded in the page with window.atob, so
                // its quotes and newlines cannot break the JavaScript string; the function runs at
                // once and keeps its variables out of the page's global scope.
                String js = "(function() {" +
                        "var parent = document.getElementsByTagName('head').item(0);" +
                        "var style = document.createElement('style');" +
                        "style.type = 'text/css';" +
                        "style.innerHTML = window.atob('" +
                        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? Base64.encodeToString(css.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP) : null) +
                        "');" +
                        "parent.appendChild(style)" +
                        "})();";

                // The jQuery calls run only when the page defines $. The style-injecting function is
                // appended to the same javascript: URL, so both run in one load.
                programGuideWebview.loadUrl("javascript: if (typeof $ === 'function') { $('.main-wrapper').css('padding-top',5); $('thead').hide(); $('.cookiewarning').hide(); $('#primary').css('padding-top',5); $('#DW-SFToolkit').remove(); $('#dwpagemarkertooltip').remove(); $('.header-asset').css('padding-top',5); }" + js);

                // Runs as soon as loadUrl has queued the script, without waiting for it to finish.
                getBaseActivity().dismissProgressDialog();
                view.setVisibility(View.VISIBLE);
            }
        });
        // This first load starts the onPageStarted and onPageFinished cycle set up above.
        programGuideWebview.loadUrl(PROGRAM_GUIDE_URL);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
