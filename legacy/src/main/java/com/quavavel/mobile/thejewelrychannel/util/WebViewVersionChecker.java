package com.quavavel.mobile.thejewelrychannel.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;

/**
 * Android System WebView 53 refuses the TLS certificates of sites once its built-in Certificate
 * Transparency data has expired, so pages of the shop stop loading in it. The splash screen checks the
 * installed WebView with this class and sends the user to the store to update it.
 */
public class WebViewVersionChecker {

    private static final int WEBVIEW_VERSION_WITH_CT_PROBLEM = 53;
    private static final String DEFAULT_WEBVIEW_PACKAGE = "com.google.android.webview";

    /**
     * True when the current WebView is a version 53. The WebView package can be asked from API 26 on;
     * before that it is not checked.
     */
    public static boolean currentWebViewHasCTProblem() {
        PackageInfo webViewPackage = currentWebViewPackage();
        if (webViewPackage == null || webViewPackage.versionName == null) {
            return false;
        }
        String major = webViewPackage.versionName.split("\\.")[0];
        try {
            return Integer.parseInt(major) == WEBVIEW_VERSION_WITH_CT_PROBLEM;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static void invokePlayStoreToUpdateWebView(Activity activity) {
        PackageInfo webViewPackage = currentWebViewPackage();
        String packageName = webViewPackage != null ? webViewPackage.packageName : DEFAULT_WEBVIEW_PACKAGE;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    private static PackageInfo currentWebViewPackage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return WebView.getCurrentWebViewPackage();
        }
        return null;
    }
}
