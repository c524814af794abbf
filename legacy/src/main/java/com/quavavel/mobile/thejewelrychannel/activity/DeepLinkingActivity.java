/*
 * Turns an incoming deep-link URI into an intent for the app's screens: the URI path picks a page
 * type and the query supplies its parameter. initializeUI reads the intent data and maps it to a
 * page type. goToApp sends the user to MainActivity when MultiDexApplication reports a visible
 * activity, or to SplashScreenActivity otherwise, with the page extras attached. It then finishes
 * this activity.
 */
package com.quavavel.mobile.thejewelrychannel.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.common.BaseActivity;
import com.quavavel.mobile.thejewelrychannel.util.Constants;
import com.quavavel.mobile.thejewelrychannel.util.MultiDexApplication;

public class DeepLinkingActivity extends BaseActivity {

    private final static String DEEP_LINKING_PLP_PATH = "/android/list";

    private final static String DEEP_LINKING_PLP_PATH_APP = "/app/list";

    private final static String DEEP_LINKING_WATCH_TV_PATH = "/android/watchtv";

    private final static String DEEP_LINKING_WATCH_TV_PATH_APP = "/app/watchtv";

    private final static String DEEP_LINKING_PDP_PATH = "/android/details";

    private final static String DEEP_LINKING_PDP_PATH_APP = "/app/details";

    private final static String PDP_URL_PARAMS_KEY = "product";

    @Override
    protected int getLayout() {
        return R.layout.activity_deeplinking;
    }

    @Override
    protected void initializeUI(FragmentManager fragmentManager) {
        Uri data = getIntent().getData();

        String path;
        // Cuts the path at a literal '?' if the decoded path holds one, e.g. "/app/list?x" becomes
        // "/app/list"; the query itself is read separately through the Uri.
        if (data.getPath().contains("?")) {
            path = data.getPath().substring(0, data.getPath().indexOf('?'));
        } else {
            path = data.getPath();
        }
        // Paths compare case-insensitively, and the /android and /app prefixes map to the same
        // page.
        if (path.equalsIgnoreCase(DEEP_LINKING_PLP_PATH) || path.equalsIgnoreCase(DEEP_LINKING_PLP_PATH_APP)) {
            String paramString = data.getEncodedQuery();
            // A search parameter takes precedence and its decoded value is forwarded; without it
            // the whole raw encoded query string, such as "cat=rings&sort=new", is passed on
            // unparsed as the page parameters.
            String searchkey = data.getQueryParameter("search");
            if (searchkey != null) {
                goToApp(Constants.DEEP_LINKING_PAGE_PRODUCT_LIST_SEARCH, searchkey);
            } else {
                goToApp(Constants.DEEP_LINKING_PAGE_PRODUCT_LIST, paramString);
            }

        } else if (path.equalsIgnoreCase(DEEP_LINKING_PDP_PATH) || path.equalsIgnoreCase(DEEP_LINKING_PDP_PATH_APP)) {
            // When the product parameter is absent this is null and is forwarded as null.
            String productName = data.getQueryParameter(PDP_URL_PARAMS_KEY);

            goToApp(Constants.DEEP_LINKING_PAGE_PRODUCT_DETAILS, productName);
        } else if (path.equalsIgnoreCase(DEEP_LINKING_WATCH_TV_PATH) || path.equalsIgnoreCase(DEEP_LINKING_WATCH_TV_PATH_APP)) {
            goToApp(Constants.DEEP_LINKING_PAGE_WATCH_TV, null);
        } else {
            // Any unrecognised path falls back to the default page with no parameters.
            goToApp(Constants.DEEP_LINKING_PAGE_DEFAULT, null);
        }
    }

    @Override
    protected void bindEvents() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the toolbar supplied by BaseActivity, since this screen only redirects.
        getToolbar().setVisibility(View.GONE);

    }

    private void goToApp(int deepLinkingPageType, String pageParams) {
        Intent deepLinkingIntent;
        // With an activity already visible, MainActivity is started with NEW_TASK plus CLEAR_TASK,
        // which replaces the existing task. Otherwise the splash screen runs first and hands these
        // same extras on to MainActivity after its own checks.
        if (MultiDexApplication.isActivityVisible()) {
            deepLinkingIntent = new Intent(this, MainActivity.class);
            deepLinkingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            deepLinkingIntent = new Intent(this, SplashScreenActivity.class);
        }

        // The list, search and details branches attach the same two extras. Watch TV sends only
        // the type, and any other value is replaced by the default type.
        if (deepLinkingPageType == Constants.DEEP_LINKING_PAGE_PRODUCT_LIST) {
            deepLinkingIntent.putExtra("extraDeepLinkingPageType", deepLinkingPageType);
            deepLinkingIntent.putExtra("extraDeepLinkingPageParams", pageParams);
        } else if (deepLinkingPageType == Constants.DEEP_LINKING_PAGE_PRODUCT_LIST_SEARCH) {
            deepLinkingIntent.putExtra("extraDeepLinkingPageType", deepLinkingPageType);
            deepLinkingIntent.putExtra("extraDeepLinkingPageParams", pageParams);
        } else if (deepLinkingPageType == Constants.DEEP_LINKING_PAGE_PRODUCT_DETAILS) {
            deepLinkingIntent.putExtra("extraDeepLinkingPageType", deepLinkingPageType);
            deepLinkingIntent.putExtra("extraDeepLinkingPageParams", pageParams);
        } else if (deepLinkingPageType == Constants.DEEP_LINKING_PAGE_WATCH_TV) {
            deepLinkingIntent.putExtra("extraDeepLinkingPageType", deepLinkingPageType);
        } else {
            deepLinkingIntent.putExtra("extraDeepLinkingPageType", Constants.DEEP_LINKING_PAGE_DEFAULT);
        }

        startActivity(deepLinkingIntent);

        // Finishing right after the launch keeps this redirect activity off the back stack.
        finish();
    }

    @Override
    protected boolean isBottomTabMenuEnable(){ return false; }
}
