/*
 * Shows the rising-auction cart and checkout web page in a WebView after forcing a fresh server
 * session. The flow runs from initializeUI through autoRelogin, which calls logOutRequest and then
 * loginRequest, and only a successful login loads CHECKOUT_URL. Saved cookies plus a
 * "channel=android" cookie are put on the server host before loading, and onDetach removes that
 * channel cookie again. After each page finishes, injected jQuery hides site chrome and rewires
 * page controls to call the "checkout" JavaScript bridge. The bridge either returns to home or
 * re-injects the rewiring script. Links to auction listings or auction product pages are opened as
 * native fragments pushed on the parent NavigationFragment.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.quarinix.mobile.ecommercereferenceapp.common.NavigationFragment;
import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.util.AndroidVersionReader;
import com.quarinix.mobile.ecommercereferenceapp.util.Preferences;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.activity.MainActivity;
import com.quavavel.mobile.thejewelrychannel.api.AuthenticationAPI;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;
import com.quavavel.mobile.thejewelrychannel.common.CommonCallback;
import com.quavavel.mobile.thejewelrychannel.model.request.LoginRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.response.LoginResponseModel;
import com.quavavel.mobile.thejewelrychannel.util.Constants;
import com.quavavel.mobile.thejewelrychannel.model.response.LogoutResponseModel;
import com.quavavel.mobile.thejewelrychannel.util.LocalStorage;
import com.quavavel.mobile.vglomnichannel.model.ErrorModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

public class AuctionCartPageFragment extends BaseFragment {


    /**
     * Host part of Constants.SERVER; every cookie this fragment sets or reads is keyed to this
     * host.
     */
    private static final String LC_DOMAIN = java.net.URI.create(Constants.SERVER).getHost();
    /**
     * Page loaded once loginRequest succeeds.
     */
    private static final String CHECKOUT_URL = Constants.SERVER + "ra-shoppingcart";
    /**
     * Matched by substring in onPageFinished, so query strings after this prefix still count as
     * the confirmation page.
     */
    private static final String ORDER_CONFIRMATION_URL = Constants.SERVER + "checkout/orderConfirmation";

    /**
     * Assigned in initializeUI; the bridge, WebViewClient and login callback all use this field.
     */
    public WebView checkoutWebview;

    FragmentManager fragmentManager;

    Bundle pdpParseData;


    /**
     * jQuery script that sets onClick on the add-address, add-billing-address, add-card and modal
     * close/cancel controls so they call checkout.openPage. Each selector takes element [0], and
     * the statements run in order, so a control absent from the current page stops the statements
     * after it.
     */
    private String jsCode = "javascript: " +
            "$('div.container > div.row > div.shopping-content > div:nth-child(1) > a')[0].setAttribute('onClick', 'checkout.openPage(\\\"addShippingAddress\\\")'); " +
            "$('div.container > div.row > div.shopping-content > div:nth-child(2) > a')[0].setAttribute('onClick', 'checkout.openPage(\\\"addShippingAddress\\\")'); " +
            "$('#add-new-address > div > div > div > div.modal-header > button')[0].setAttribute('onClick', 'checkout.openPage(\\\"close\\\")'); " +
            "$('#add-new-billing-address > div > div > div > div.modal-header > button')[0].setAttribute('onClick', 'checkout.openPage(\\\"close\\\")'); " +
            "$('#add-new-address #cancelNewAddressForm')[0].setAttribute('onClick', 'checkout.openPage(\\\"close\\\")'); " +
            "$('#add-new-billing-address #cancelNewAddressForm')[0].setAttribute('onClick', 'checkout.openPage(\\\"close\\\")'); " +
            "$('#paymentForm > div.mrgT10 > a')[0].setAttribute('onClick', 'checkout.openPage(\\\"addCard\\\")'); " +
            "$('#paymentDetailsForm > div.popUpCCEditBlock > div.modal-header > button')[0].setAttribute('onClick', 'checkout.openPage(\\\"close\\\")'); " +
            "$('#paymentDetailsForm > div.popUpCCEditBlock > div.modal-footer > button.btn.btn-gray')[0].setAttribute('onClick', 'checkout.openPage(\\\"close\\\")');";

    /**
     * Runs only when the first div in the main container has class "alert". It inserts an
     * empty-cart message and a "Continue Shoping" span wired to openPage("backToHome"), then hides
     * the alert div. It is appended to both onPageFinished scripts.
     */
    private String firstLoadJsCode = "if($('body > main > div.container > div').hasClass('alert')){ $($('body > main > div.container > div')[0]).after(\"<div><div style='background-color:#F4F4F4; vertical-align:middle; padding:10px 20px; color:#d62b2b; margin-bottom:10px;'>Your Cart is Empty</div><span id='auctionContinueShopping' style='margin-left:20px; text-decoration: underline; color:387dcc;'>Continue Shoping</span></div>\"); $('#auctionContinueShopping')[0].setAttribute('onClick', 'checkout.openPage(\\\"backToHome\\\")'); $('body > main > div.container > div.alert').css('display','none');}";

    public class WebAppInterface {
        Context mContext;

        /** Instantiate the interface and set the context */
        WebAppInterface(Context c) {
            mContext = c;
        }

        /** Receives the page HTML; currently unused */
        @JavascriptInterface
        public void processHTML(String html) {
        }

        /** Handles page actions triggered from the web page */
        @JavascriptInterface
        public void openPage(final String type) {

            // Types are compared case-insensitively. "backToHome" leaves this page for the home
            // page, and each branch acts only when the host activity is MainActivity.
            if(type.equalsIgnoreCase("backToHome")){
                if (getActivity() instanceof MainActivity) {
                    MainActivity.getInstance().runOnUiThread(new Runnable() {
                        public void run() {
                            goToHomePage();
                        }
                    });
                }

            }
            else if(type.equalsIgnoreCase("addShippingAddress") || type.equalsIgnoreCase("addCard")){

                if (getActivity() instanceof MainActivity) {
                    MainActivity.getInstance().runOnUiThread(new Runnable() {
                        public void run() {
                            checkoutWebview.loadUrl(jsCode);
                        }
                    });
                }

            }
            else if(type.equalsIgnoreCase("close")){
                if (getActivity() instanceof MainActivity) {
                    MainActivity.getInstance().runOnUiThread(new Runnable() {
                        public void run() {
                            checkoutWebview.loadUrl(jsCode);
                        }
                    });
                }
            }
            else {
                // Any other type string is shown as a short toast, unchanged.
                Toast.makeText(mContext, type, Toast.LENGTH_SHORT).show();
            }


        }
    }



    @JavascriptInterface
    @Override
    protected void initializeUI(View view) {

        pdpParseData = new Bundle();
        setTitle("RA CHECKOUT");

        fragmentManager = getActivity().getFragmentManager();


        checkoutWebview = (WebView) view.findViewById(R.id.checkout_webview);

        // Copies the cookie strings saved under preference "Cookie" into the WebView cookie store;
        // with no saved set, only the channel cookie below is added.
        Set<String> savedCookies = Preferences.getPreferences().getStringSet("Cookie", new HashSet<>());
        for (String cookie : savedCookies) {
            CookieManager.getInstance().setCookie(LC_DOMAIN, cookie);
        }
        CookieManager.getInstance().setCookie(LC_DOMAIN, "channel=android");

        WebSettings webSettings = checkoutWebview.getSettings();
        // JavaScript must be on for the injected scripts and the bridge. The cache settings and
        // clearCache make each load fetch from the server.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        checkoutWebview.clearCache(true);
        // The name "checkout" must match the checkout.openPage calls inside jsCode,
        // firstLoadJsCode and the confirmation-page script.
        checkoutWebview.addJavascriptInterface(new WebAppInterface(getActivity()), "checkout");

        checkoutWebview.setVisibility(View.GONE);
        checkoutWebview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        getBaseActivity().showProgressDialog();
        checkoutWebview.setWebViewClient(new WebViewClient() {
            // Both overloads return the superclass result, so the WebView still loads the URL,
            // except for product-detail links, which return true. The product-list branch of
            // handleInterceptURl calls stopLoading.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                handleInterceptURl(view, request.getUrl().toString());
                if (request.getUrl().toString().contains("/auction.action?")) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                handleInterceptURl(view, url);
                if (url.contains("/auction.action?")) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            // Every loaded resource schedules a check one second later on the current thread's
            // looper. Only state-by-country lookups, payment-detail saves and add-address requests
            // re-inject jsCode, so the rewiring is applied again after those requests.
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (url.contains("/region/getStateByCountry") || url.contains("/checkout/summary/createUpdatePaymentDetails") || url.contains("/checkout/add/address")) {
                            checkoutWebview.loadUrl(jsCode);
                        }
                    }
                }, 1000);
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Each navigation shows the progress dialog and hides the view; onPageFinished
                // dismisses the dialog and shows the view again.
                getBaseActivity().showProgressDialog();
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                // On the order confirmation page the script hides the header, footer and
                // breadcrumb, wires the back-to-home control to the bridge, and sets the thank-you
                // link href to "#". It then passes the page HTML to processHTML and runs the
                // empty-cart check.
                if (url.contains(ORDER_CONFIRMATION_URL)) {
                    checkoutWebview.loadUrl("javascript:$('.fix-header-section').hide(); $('.bs-docs-footer').hide(); $('.breadcrumb').hide(); $('.you-may-also-call').hide(); $('.back-to-home')[0].setAttribute('onClick', 'checkout.openPage(\\\"backToHome\\\")'); $('body.page-orderConfirmationPage div.thank-you-message>p>a').attr('href', '#'); " +
                            "checkout.processHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'); " + firstLoadJsCode);

                    // The order is placed, so the stored cart count becomes 0 and the cart header
                    // is redrawn. The cast assumes the host is MainActivity.
                    Preferences.getPreferenceEditor().putInt("CartCount", 0).apply();
                    ((MainActivity) getActivity()).getCartHeaderView().updateView();

                } else {

                    // Other pages get the same chrome hiding, and also lose the sidebar checkout
                    // button and link.
                    checkoutWebview.loadUrl( "javascript:$('.fix-header-section').hide(); $('.bs-docs-footer').hide(); $('.breadcrumb').hide(); $('.shopping-sidebar > button.check-out').hide(); $('.shopping-sidebar > a').hide(); $('.you-may-also-call').hide();"+firstLoadJsCode);
                }


                getBaseActivity().dismissProgressDialog();

                view.setVisibility(View.VISIBLE);
            }
        });

        autoRelogin();
    }

    /**
     * Checks the URL against three cases in order: auction list pages, auction product pages, then
     * the exact server root. "/onlineauction.action?" does not contain "/auction.action?", so the
     * first two cases cannot overlap.
     */
    private void handleInterceptURl(WebView view, String url) {

        if (url.contains("/onlineauction.action?") && url.contains("show=Page")) {

            AuctionProductListPageFragment auctionProductListPageFragment = new AuctionProductListPageFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("ProductListPageData", url);
            bundle.putString("ProductListPageDataTitle","$1 RISING AUCTIONS");
            auctionProductListPageFragment.setArguments(bundle);
            ((NavigationFragment) getParentFragment()).pushFragment(auctionProductListPageFragment, "ProductDetailsFragment",
                    true);
            view.stopLoading();
        } else if (url.contains("/auction.action?")) {
            String[] urlIdentifier = null;

            // Splits on the server prefix with its trailing slash removed; split treats that
            // prefix as a regular expression. For a SERVER of S + "/", the URL S +
            // "/auction.action?x" gives ["", "/auction.action?x"], so element 1 is the path and
            // query. A URL without the prefix yields one element.
            urlIdentifier = url.split(Constants.SERVER.replaceAll("/$", ""));

            ProductDetailsPageFragment productDetailsPageFragment = new ProductDetailsPageFragment();
            // pdpParseData is replaced by a new Bundle on each tap, so each product page keeps
            // its own arguments.
            pdpParseData = new Bundle();
            pdpParseData.putString("ProductDetailPageData", urlIdentifier[1]);
            pdpParseData.putString("ProductListPageDataTitle", "RISING AUCTION");
            pdpParseData.putInt("productListPageDataMode", ProductDetailsPageFragment.RA_MODE);
            productDetailsPageFragment.setArguments(pdpParseData);
            ((NavigationFragment) getParentFragment()).pushFragment(productDetailsPageFragment, "ProductDetailsFragment",
                    true);
        } else if (url.equalsIgnoreCase(Constants.SERVER)) {
            if (getActivity() instanceof MainActivity) {
                MainActivity.getInstance().runOnUiThread(new Runnable() {
                    public void run() {
                        goToHomePage();
                    }
                });
            }
        }
    }



    @Override
    protected boolean isShowBackButton() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_rising_auctions_cart_page;
    }


    /**
     * Error code "M1005" gets the default server-error dialog; any other code shows the server's
     * message.
     */
    private void handleError(ErrorModel error) {
        if (error.getCode().equalsIgnoreCase("M1005")) {
            getBaseActivity().showServerErrorDialog(this);
        } else {
            getBaseActivity().showServerErrorDialog(this, error.getMessage());
        }
    }

    /**
     * Takes the cookie header for LC_DOMAIN, splits it on "; ", and drops the first entry
     * containing "channel=android". It then clears the whole cookie store, for every host, and
     * re-adds the remaining entries under LC_DOMAIN before the superclass detach.
     */
    @Override
    public void onDetach() {


        String cookie = CookieManager.getInstance().getCookie(LC_DOMAIN);
        String[] cookieList = cookie.split("; ");
        List<String> cookies = new ArrayList<String>(Arrays.asList(cookieList));
        for (int i = 0; i < cookies.size(); i++) {
            if (cookies.get(i).contains("channel=android")) {
                cookies.remove(i);
                break;

            }
        }

        removeAllCookies();

        for (String mCookie : cookies) {
            CookieManager.getInstance().setCookie(LC_DOMAIN, mCookie);
        }

        super.onDetach();
    }


    /**
     * Uses removeAllCookies(null) where AndroidVersionReader reports above KitKat, and the older
     * removeAllCookie call otherwise.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void removeAllCookies() {
        if (AndroidVersionReader.isAboveKitkat()) {
            CookieManager.getInstance().removeAllCookies(null);

        } else {
            CookieManager.getInstance().removeAllCookie();

        }
    }

    /**
     * The session is always reset by a logout followed by a login; the login step is started only
     * from the logout success path.
     */
    private void autoRelogin() {
        logOutRequest();
    }

    /**
     * Logs in with the stored auto-login email and password. On a body without an error, it
     * refreshes the stored session only when a saved authToken exists and differs from the
     * returned one, then loads CHECKOUT_URL in every non-error case.
     */
    private void loginRequest() {
        getBaseActivity().showProgressDialog();
        LoginRequestModel loginRequestModel = new LoginRequestModel();
        loginRequestModel.setEmail(LocalStorage.getAutoLoginEmail());
        loginRequestModel.setPassword(LocalStorage.getAutoLoginPassword());
        RESTClientAPI.getHTTPSClient().create(AuthenticationAPI.class).login(loginRequestModel).enqueue(new CommonCallback<LoginResponseModel>(null, "login", getBaseActivity()) {
            @Override
            public void onSuccess(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {

                // The time is recorded before the body is inspected, so a response carrying an
                // error also updates it.
                LocalStorage.setOneHourLimitTime(Calendar.getInstance().getTimeInMillis());

                LoginResponseModel loginResponseModel = response.body();
                if (loginResponseModel.getError() != null) {
                    getBaseActivity().showServerErrorDialog(null, loginResponseModel.getError().getMessage());
                } else {

                    String savedAuthToken = Preferences.getPreferences().getString("authToken", null);
                    if (savedAuthToken != null) {
                        if (!savedAuthToken.equals(loginResponseModel.getLoginInformation().getAuthToken())) {
                            // The user id is read from the "userId" response header, not from the
                            // body.
                            String userId = response.headers().get("userId");

                            Preferences.getPreferenceEditor().putString("authToken", loginResponseModel.getLoginInformation().getAuthToken()).apply();
                            Preferences.getPreferenceEditor().putString("LoggedInUserNameData", loginResponseModel.getLoginInformation().getFirstName()).apply();
                            Preferences.getPreferenceEditor().putString("userId", userId).apply();

                            // The saved cookies and the channel cookie are re-applied after a
                            // token change, before the checkout page loads.
                            Set<String> savedCookies = Preferences.getPreferences().getStringSet("Cookie", new HashSet<>());
                            for (String cookie : savedCookies) {
                                CookieManager.getInstance().setCookie(LC_DOMAIN, cookie);
                            }
                            CookieManager.getInstance().setCookie(LC_DOMAIN, "channel=android");
                        }
                    }

                    // Shown again so the dialog covers the checkout load; onPageFinished dismisses
                    // it.
                    getBaseActivity().showProgressDialog();
                    checkoutWebview.loadUrl(CHECKOUT_URL);

                }
            }



        });
    }

    /**
     * Sends the stored "amsCustomerId", which is null if none is saved. Login follows only when
     * the status equals Constants.STATUS_CODE_SUCCESS, the body is present and it carries no
     * error; an error body shows its message, and any other outcome leaves the checkout page
     * unloaded.
     */
    private void logOutRequest() {


        String amsId = Preferences.getPreferences().getString("amsCustomerId", null);
        RESTClientAPI.getHTTPSClient().create(AuthenticationAPI.class).logout(amsId).enqueue(new CommonCallback<LogoutResponseModel>(null, "logoutAPI", getBaseActivity()) {
            @Override
            public void onSuccess(Call<LogoutResponseModel> call, Response<LogoutResponseModel> response) {
                if (response.code() == Constants.STATUS_CODE_SUCCESS && response.body() != null) {
                    getBaseActivity().showProgressDialog();
                    LogoutResponseModel logoutResponseModel = response.body();
                    if (logoutResponseModel.getError() != null) {
                        getBaseActivity().showServerErrorDialog(null, logoutResponseModel.getError().getMessage());
                    } else {
                        loginRequest();
                    }
                }
            }

        });
    }

    /**
     * Returns the text after the last "?": "a?b?c" gives "c", and a URL with no "?" is returned
     * whole.
     */
    private String getToken(String url) {
        String[] urlIdentifier = null;

        urlIdentifier = url.split("\\?");

        return urlIdentifier[urlIdentifier.length - 1];
    }


    /**
     * Enables content access, automatic image loading, JavaScript and overview-mode layout on the
     * given WebView.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setWebViewSettings(WebView mWebView) {
        mWebView.getSettings().setAllowContentAccess(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);


    }

}
