/*
 * Wraps a title-less Dialog that shows a web page full screen, with an optional inline title and a
 * progress indicator that swaps places with the web view. Callers construct it, can set a
 * WebViewClient, then call createDialog(url), which inflates the layout and configures the web
 * view. After that, show() sizes the window and loads the stored URL. setTitle, the progress
 * methods and show all use views found in createDialog, so they must come after it. A static
 * helper clears WebView cookies, using the cookie API available on the running version.
 */
package com.quarinix.mobile.ecommercereferenceapp.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.util.AndroidVersionReader;

/**
 * {@link Dialog} wrapper class to show & configure a web view.
 */
public class WebViewDialog {

    //Dialog references
    private Dialog mDialog;
    /**
     * Used only to build the Dialog.
     */
    private Context mContext;

    //Webview references
    private WebView webView;
    /**
     * Stored by createDialog and loaded by show().
     */
    private String mUrl;

    //Layout reference
    private View mSeparator;
    private TextView mTitle;

    //Loading indicator
    private ProgressBar progressBar;

    //Custom Web Viewclient
    private WebViewClient mWebViewClient;

    /**
     * The no-title feature is requested here, before createDialog calls setContentView, because
     * Android accepts window features only before content is set.
     */
    public WebViewDialog(Context context) {
        this.mContext = context;
        this.mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Reads mWebViewClient, so a client passed to setWebViewClient after this call is never
     * applied.
     */
    public void createDialog(String url) {
        this.mUrl = url;
        mDialog.setContentView(R.layout.webview_dialog_layout);

        //Initialize layout
        webView = mDialog.findViewById(R.id.webview_dialog_webview);
        progressBar = mDialog.findViewById(R.id.webview_dialog_loader_indicator);
        mTitle = mDialog.findViewById(R.id.webview_dialog_title_inline);
        ImageView mCross = mDialog.findViewById(R.id.webview_dialog_close);
        mSeparator = mDialog.findViewById(R.id.webview_dialog_inline_separator);

        mCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        setWebViewSettings();
        // With no custom client, both overloads defer to the base WebViewClient, which returns
        // false, so links load inside this WebView rather than in another app.
        if (mWebViewClient != null) {
            webView.setWebViewClient(mWebViewClient);
        } else {
            webView.setWebViewClient(new WebViewClient() {
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view,
                                                        WebResourceRequest request) {
                    return super.shouldOverrideUrlLoading(view, request);
                }

                @SuppressWarnings("deprecation")
                @TargetApi(Build.VERSION_CODES.KITKAT)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            });
        }
    }

    /**
     * Makes the title and separator visible every time it is called. There is no method here that
     * hides them again.
     */
    public void setTitle(String title) {
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
        mSeparator.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the dialog.
     */
    public void show() {
        // The guard stops a repeat call from reloading the page while the dialog is already
        // visible.
        if (!mDialog.isShowing()) {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            // Copies the current window attributes so that only width and height change to full
            // screen.
            lp.copyFrom(mDialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            mDialog.show();
            // The attributes are applied after show(). The URL is loaded on each show that finds
            // the dialog hidden, so reopening reloads the page.
            mDialog.getWindow().setAttributes(lp);
            webView.loadUrl(mUrl);
        }
    }

    /**
     * Dismisses the dialog.
     */
    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Shows a progress bar until its dismissed.
     */
    public void showProgressBar() {
        // The loader and the web view are never visible together; dismissProgressBar reverses this
        // swap.
        webView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Dismisses the running progress bar.
     */
    public void dismissProgressBar() {
        webView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Sets {@link WebViewClient} for the internal {@link WebView}
     **/
    public void setWebViewClient(WebViewClient webViewClient) {
        // Takes effect only if it is called before createDialog.
        this.mWebViewClient = webViewClient;
    }


    /**
     * Clear all the cookies stored by webview
     **/
    @SuppressLint("NewApi")
    public static void clearCookie(Context context) {
        // When the version reader reports above KitKat, the async CookieManager calls run with
        // null callbacks, and flush() persists the removal.
        if (AndroidVersionReader.isAboveKitkat()) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().removeSessionCookies(null);
            CookieManager.getInstance().flush();
        } else {
            // On older versions, removal goes through CookieSyncManager, and sync() pushes the
            // cleared store to storage.
            CookieSyncManager mCookieSyncManager = CookieSyncManager
                    .createInstance(context);
            mCookieSyncManager.startSync();
            CookieManager mCookieManager = CookieManager.getInstance();
            mCookieManager.removeAllCookie();
            mCookieManager.removeSessionCookie();
            mCookieSyncManager.stopSync();
            mCookieSyncManager.sync();
        }
    }

    /**
     * Webview settings configuration
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setWebViewSettings() {
        // JavaScript, content access, automatic images and overview mode are turned on for every
        // page this dialog loads.
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);

    }
}
