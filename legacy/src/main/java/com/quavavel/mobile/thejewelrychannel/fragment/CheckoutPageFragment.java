/*
 * Runs the web checkout inside a WebView. initializeUI copies saved cookies to the checkout URL's
 * host and posts a form field that starts either the standard or the PayPal checkout. A
 * WebViewClient hides the view while each page loads, then injects script that strips the site
 * chrome. On payment-host pages it registers this fragment as the back and bottom-menu listener,
 * so leaving goes through a confirmation dialog. Product links whose name ends in a numeric SKU
 * push the product details fragment, and onResume then returns home. Page script calls back
 * through the "checkout" bridge to go home or to log the purchase.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.quarinix.mobile.ecommercereferenceapp.common.NavigationFragment;
import com.quarinix.mobile.ecommercereferenceapp.util.Preferences;
import com.quarinix.mobile.ecommercereferenceapp.view.PopupDialog;
import com.quarinix.mobile.ecommercereferenceapp.view.WebViewDialog;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.activity.MainActivity;
import com.quavavel.mobile.thejewelrychannel.common.BaseActivity;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;
import com.quavavel.mobile.thejewelrychannel.util.AnalyticUtil;

import java.net.URI;
import java.util.HashSet;
import java.util.Set;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class CheckoutPageFragment extends BaseFragment implements BaseActivity.OnBackPressedListener,
        MainActivity.OnBottomMenuPressedListener {

    /**
     * URL the checkout form is posted to, read from the arguments under CHECKOUT_URL; its host
     * also decides which domain the cookies are set for.
     */
    private String checkoutUrl;
    public static final String CHECKOUT_URL = "checkoutUrl";
    /**
     * Matched with contains() against every finished URL; a hit clears the cart preferences and
     * triggers purchase logging through processHTML.
     */
    public static final String ORDER_CONFIRMATION_URL = "orderconfirmation";
    /**
     * Pages whose URL contains this path get extra removal script on top of JS_CODE_CHECKOUT.
     */
    public static final String TERM_ANDCONDITION_URL = "/terms-and-conditions.html";
    public static final String IS_PAYPAL_CHECKOUT = "isPaypalCheckout";
    private static final String JAVASCRIPT_DEFAULT_TAG = "javascript:";
    public static final String ORDER_ID = "orderId";
    public static final boolean IS_ORDER_CONFIRMATION_PAGE = false;
    /**
     * Prefixed to every injected script. It hides headers, footers, breadcrumbs and chat or cookie
     * widgets, and disables clicks on the logo and the checkout step indicators. The header
     * wrapper is hidden only when the page has an order totals block.
     */
    private static final String JS_CODE_CHECKOUT ="$('.fix-header-section').hide(); " +
            "$('.bs-docs-footer').hide(); " +
            "$('.breadcrumb').hide(); " +
            "$('.shopping-sidebar > button.check-out').hide(); " +
            "$('.header-top').hide(); " +
            "$('.header-checkout>.primary-logo>a').click(function () {return false;}); " +
            "$('.primary-logo a').css('pointer-events','none'); " +
            "$('.main-wrapper').css('padding-top',10); " +
            "$('.page-title-inner').hide(); " +
            "$('.page-title .with-subtitle').hide(); " +
            "$('.html-slot-container').hide(); " +
            "$('.cart-action-continue-shopping').hide(); " +
            "$('.footer-wrapper').hide(); " +
            "$('.cart-order-totals').length ? $('.header-wrapper').hide():null; " +
            "$('.topbar-mobile').remove(); " +
            "$('.coremenu-mobile').remove(); " +
            "$('.step-inner').css('pointer-events','none'); " +
            "$('#UPPFooter').hide(); " +
            "$('#DW-SFToolkit').remove(); " +
            "$('#dwpagemarkertooltip').remove(); " +
            "$('.cookiewarning').hide(); " +
            "$('#livechat-compact-container').remove(); " +
            "$('.shopping-sidebar > a').hide(); " +
            "$('.you-may-also-call').hide();";
    /**
     * Removed by isSkuFormat before the numeric test; replace() drops every occurrence, so "M123"
     * becomes "123".
     */
    public static final String MASTER_PRODUCT_INITIAL = "M";
    /**
     * Prefix of the card payment host; a finished URL containing it counts as a payment page.
     */
    public static final String PAYMENT_WEB_STAGING = "https://pay.test.netbanx.com/hosted/";
    /**
     * Prefix of the PayPal sandbox host; reaching it also sets isPaypal, which chooses the cancel
     * dialog's message.
     */
    public static final String PAYPAL_PAYMENT_WEB_STAGING = "https://www.sandbox.paypal.com/";

    private WebView checkoutWebview;
    /**
     * Read from the arguments; chooses which form field initializeUI posts.
     */
    private boolean isPaypalCheckout;
    /**
     * Set once a PayPal host page finishes loading and not reset afterwards.
     */
    private boolean isPaypal;
    /**
     * Host that saved cookies and the channel cookie are written for; kept at this default when
     * the checkout URL is null or empty.
     */
    private String tjcDomain = "www.shop.example";

    /**
     * Set in onDetach so that WebView callbacks arriving later skip all activity work.
     */
    private boolean isDetach = false;
    /**
     * Set when a product link is intercepted; it stops onPageStarted from showing progress and
     * makes onResume go to the home page.
     */
    private boolean isFromPDPPage;
    public static final String RETURN_PAYMENT = "/payment-return";
    public static final String RETURN_PAYPAL = "/paypal-return";
    /**
     * True while a payment-host page is shown; back, home and bottom-menu presses then open
     * showCancelPaymentDialog instead of navigating.
     */
    private boolean isPaymentPage;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; inputs
     * come through the arguments bundle.
     */
    public CheckoutPageFragment(){}

    @Override
    protected int getLayout() {
        return R.layout.fragment_checkout_page;
    }

    /**
     * Expects a non-null arguments bundle. Everything, including the WebViewClient, is configured
     * before postUrl at the end, so the first load is already handled by the client.
     */
    @JavascriptInterface
    @Override
    protected void initializeUI(View view) {
        setTitle("CHECKOUT");
        Bundle bundle = getArguments();
        checkoutUrl = bundle.getString(CHECKOUT_URL);
        isPaypalCheckout = bundle.getBoolean(IS_PAYPAL_CHECKOUT, false);
        checkoutWebview = (WebView) view.findViewById(R.id.checkout_webview);
        // Consuming the long press and turning off long-click and haptics means a long press
        // produces no selection menu or vibration.
        checkoutWebview.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                return true;
            }
        });
        checkoutWebview.setLongClickable(false);
        checkoutWebview.setHapticFeedbackEnabled(false);
        if(checkoutUrl != null && !checkoutUrl.isEmpty()) {
            tjcDomain = getDomainName(checkoutUrl);
        }
        // Cookies stored under the "Cookie" preference are replayed for the checkout host so the
        // web page shares the app's session; an empty set is used when none were saved.
        Set<String> savedCookies = Preferences.getPreferences().getStringSet("Cookie", new HashSet<String>());
        for (String cookie : savedCookies) {
            CookieManager.getInstance().setCookie(tjcDomain, cookie);
        }
        CookieManager.getInstance().setCookie(tjcDomain, "channel=android");
        WebSettings webSettings = checkoutWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // No-cache mode plus clearCache(true) makes each checkout step load from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        checkoutWebview.clearCache(true);
        checkoutWebview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Exposes WebAppInterface to page script as the global "checkout"; the injected scripts
        // call checkout.openPage and checkout.processHTML through it.
        checkoutWebview.addJavascriptInterface(new WebAppInterface(getActivity()), "checkout");
        // Kept hidden with the progress dialog up until onPageFinished has injected the cleanup
        // script and shows the view.
        checkoutWebview.setVisibility(View.GONE);
        getBaseActivity().showProgressDialog();
        WebViewClient webViewClient = new WebViewClient() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            // Confirmation, payment-host and return URLs load untouched. Any other URL is checked
            // for a trailing SKU, which may push product details. Returning super's result still
            // lets the WebView load the URL itself.
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains(ORDER_CONFIRMATION_URL) || url.contains(PAYMENT_WEB_STAGING) || url.contains(PAYPAL_PAYMENT_WEB_STAGING)
                        || url.contains(RETURN_PAYMENT) || url.contains(RETURN_PAYPAL)) {
                } else {
                    getSkuProductFromUrl(url);
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new page hides the view and shows progress, unless the activity is
                // finishing or a product link was just intercepted. isPaymentPage is reset here
                // and set again only when a payment page finishes.
                if (!getBaseActivity().isFinishing() && !isFromPDPPage) {
                    isPaymentPage = false;
                    getBaseActivity().showProgressDialog();
                    view.setVisibility(View.INVISIBLE);
                    getBaseActivity().hideSoftKeyboard(view);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // After detach getActivity() returns null, so late callbacks must not reach the
                // activity casts below.
                if (!isDetach) {
                    // On a payment host this fragment takes over back and bottom-menu handling and
                    // the stored cart id is cleared. Any other page hands both listeners back to
                    // the activity.
                    if (url.contains(PAYMENT_WEB_STAGING) || url.contains(PAYPAL_PAYMENT_WEB_STAGING)) {
                        ((BaseActivity) getActivity()).setOnBackPressedListener(CheckoutPageFragment.this);
                        ((MainActivity) getActivity()).setOnBottomMenuPressedListener(CheckoutPageFragment.this);
                        Preferences.getPreferenceEditor().putString("cartId", null).apply();
                        setRequestHeader();
                        isPaymentPage = true;
                        if (url.contains(PAYPAL_PAYMENT_WEB_STAGING)) {
                            isPaypal = true;
                        }
                    } else {
                        ((BaseActivity) getActivity()).setOnBackPressedListener(null);
                        ((MainActivity) getActivity()).setOnBottomMenuPressedListener(null);
                        isPaymentPage = false;
                    }
                    // An order confirmation also zeroes the stored cart count along with the cart
                    // id.
                    if (url.contains(ORDER_CONFIRMATION_URL)) {
                        Preferences.getPreferenceEditor().putString("cartId", null).apply();
                        Preferences.getPreferenceEditor().putInt("CartCount", 0).apply();
                        setRequestHeader();
                    }
                        // Picks the injected script. Confirmation pages rewire both continue
                        // buttons and send the page HTML to processHTML. The terms page removes
                        // more chrome. Every other page except the card payment host, including
                        // PayPal pages, gets only the button rewiring, and each step is guarded by
                        // a length check so it does nothing when the buttons are absent.
                        if(url.contains(ORDER_CONFIRMATION_URL)) {
                            // The Java text \\\" becomes \" inside a single-quoted JS string, so
                            // the onClick attribute reads checkout.openPage("backToHome"). The
                            // href is removed so only that handler runs.
                            checkoutWebview.loadUrl(JAVASCRIPT_DEFAULT_TAG + JS_CODE_CHECKOUT +
                                    " $('.order-confirmation-continue.order-confirmation-continue-top').length > 0 ? $('.order-confirmation-continue.order-confirmation-continue-top')[0].setAttribute('onClick', 'checkout.openPage(\\\"backToHome\\\")') : null;" +
                                    " $('.order-confirmation-continue.order-confirmation-continue-top > a').length > 0 ? $('.order-confirmation-continue.order-confirmation-continue-top > a').removeAttr('href') : null;" +
                                    " $('.order-confirmation-continue.order-confirmation-continue-bottom').length > 0 ? $('.order-confirmation-continue.order-confirmation-continue-bottom')[0].setAttribute('onClick', 'checkout.openPage(\\\"backToHome\\\")') : null;" +
                                    " $('.order-confirmation-continue.order-confirmation-continue-bottom > a').length > 0 ? $('.order-confirmation-continue.order-confirmation-continue-bottom > a').removeAttr('href') : null;" +
                                    " checkout.processHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>')" );
                        } else if (url.contains(TERM_ANDCONDITION_URL)) {
                            checkoutWebview.loadUrl(JAVASCRIPT_DEFAULT_TAG + JS_CODE_CHECKOUT +
                                    "$('.header-wrapper').remove();" +
                                    "$('#primary > div > div.section.group').remove();" +
                                    "$('.header-asset').hide();" +
                                    "$('.page-title').remove();" +
                                    "$('.homepage').remove();" +
                                    "$('.breadcrumb').remove();" +
                                    "$('.custom p:first-child').css('margin-top',0);" +
                                    "$('.secondary-col').remove();");
                        } else if (!url.contains(PAYMENT_WEB_STAGING)) {
                            checkoutWebview.loadUrl(JAVASCRIPT_DEFAULT_TAG + JS_CODE_CHECKOUT +
                                    " $('.order-confirmation-continue.order-confirmation-continue-top').length > 0 ? $('.order-confirmation-continue.order-confirmation-continue-top')[0].setAttribute('onClick', 'checkout.openPage(\\\"backToHome\\\")') : null;" +
                                    " $('.order-confirmation-continue.order-confirmation-continue-top > a').length > 0 ? $('.order-confirmation-continue.order-confirmation-continue-top > a').removeAttr('href') : null;" +
                                    " $('.order-confirmation-continue.order-confirmation-continue-bottom').length > 0 ? $('.order-confirmation-continue.order-confirmation-continue-bottom')[0].setAttribute('onClick', 'checkout.openPage(\\\"backToHome\\\")') : null;" +
                                    " $('.order-confirmation-continue.order-confirmation-continue-bottom > a').length > 0 ? $('.order-confirmation-continue.order-confirmation-continue-bottom > a').removeAttr('href') : null;");
                        } else {
                            // On the card payment host the common script hides #UPPFooter, so it
                            // is shown again here with clicks disabled, and the container gets top
                            // padding.
                            checkoutWebview.loadUrl(JAVASCRIPT_DEFAULT_TAG + JS_CODE_CHECKOUT + "$('#UPPFooter').show();$('#UPPContainer').css('padding-top',20);$('#UPPFooter').css('pointer-events','none');$('.breadcrumb').show();");
                        }
                        // Runs after the script is queued for every branch. clearHistory drops
                        // back entries, so the WebView itself cannot step back to earlier checkout
                        // pages.
                        getBaseActivity().dismissProgressDialog();
                        view.setVisibility(View.VISIBLE);
                        view.clearHistory();
                }
            }
        };
        checkoutWebview.setWebViewClient(webViewClient);
        // The posted field decides the checkout flow; the string's bytes become the POST body sent
        // to checkoutUrl.
        String durlParam = isPaypalCheckout ? "dwfrm_cart_checkoutCartWithPayPal=Checkout" : "dwfrm_cart_checkoutCart=Checkout";
        checkoutWebview.postUrl(checkoutUrl, durlParam.getBytes());
    }

    @Override
    public void onDetach() {
        // Set first so that WebView callbacks racing with detach are ignored. The listeners are
        // then removed so the activity stops calling this fragment.
        isDetach = true;
        WebViewDialog.clearCookie(getActivity());
        ((BaseActivity) getActivity()).setOnBackPressedListener(null);
        ((MainActivity) getActivity()).setOnBottomMenuPressedListener(null);
        super.onDetach();
    }

    @Override
    protected boolean isShowBackButton() {
        return true;
    }

    @Override
    protected boolean isShowSearchButton() {
        return false;
    }

    @Override
    protected boolean isShowCartButton() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow follows the same rule as doBack: confirm on a payment page,
        // otherwise go back.
        if (item.getItemId() == android.R.id.home) {
            if(isPaymentPage) {
                showCancelPaymentDialog(false, 0);
            } else {
                getBaseActivity().clickBackButton();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks the user to confirm leaving the payment page.
     * @param isBottomNav whether the user left through the bottom menu
     * @param pos the bottom menu tab to open
     */
    public void showCancelPaymentDialog(final boolean isBottomNav, final int pos) {
        // Only the left button acts. It first unregisters both listeners so they no longer route
        // to this fragment, zeroes the cart count, then switches tab or goes back depending on
        // isBottomNav. The other buttons do nothing.
        PopupDialog popup = new PopupDialog(getActivity());
        // The PayPal message is used once any PayPal page has loaded; only one button label is
        // passed.
        popup.createDialog(null, isPaypal ? getString(R.string.cancel_payment_paypal_message) :
                getString(R.string.cancel_payment_message),
                getResources().getString(R.string.ok_button_text));
        popup.setOnPopupDialogListener(new PopupDialog.PopupDialogListener() {
            @Override
            public void onLeftButtonClicked() {
                ((BaseActivity) getActivity()).setOnBackPressedListener(null);
                ((MainActivity) getActivity()).setOnBottomMenuPressedListener(null);
                Preferences.getPreferenceEditor().putInt("CartCount", 0).apply();
                if (isBottomNav) {
                    navigateBottom(pos);
                } else {
                    getBaseActivity().clickBackButton();
                }
            }

            @Override
            public void onRightButtonClicked() {

            }

            @Override
            public void onCloseButtonClicked() {

            }

            @Override
            public void onDismissDialog() {

            }
        });
        popup.show();
    }

    /**
     * Called by the activity while this fragment is the registered back listener, which happens
     * only after a payment page has loaded.
     */
    @Override
    public void doBack() {
        if(isPaymentPage) {
            showCancelPaymentDialog(false, 0);
        } else {
            getBaseActivity().clickBackButton();
        }
    }

    @Override
    public void doBottomMenuPressed(int cpos) {
        if(isPaymentPage) {
            showCancelPaymentDialog(true, cpos);
        } else {
            navigateBottom(cpos);
        }
    }

    /**
     * A different tab is simply selected. Pressing the current tab instead clears that tab's
     * NavigationFragment child stack through clearAllFragmentStack, if it has entries. For
     * example, on tab 2, pressing 0 switches tabs, while pressing 2 returns that tab to its root.
     */
    public void navigateBottom(int cpos){
        FragmentTabHost tabhost = ((MainActivity) getActivity()).mTabHost;
        String pTabTag = tabhost.getCurrentTabTag();
        if (tabhost.getCurrentTab() != cpos) {
            tabhost.setCurrentTab(cpos);
        } else {
            NavigationFragment nf = (NavigationFragment) getActivity().getSupportFragmentManager().findFragmentByTag(pTabTag);
            FragmentManager fm = nf.getChildFragmentManager();
            if (fm.getBackStackEntryCount() > 0) {
                ((MainActivity) getActivity()).clearAllFragmentStack(pTabTag);
            }
        }
    }

    public static String getDomainName(String url) {
        try {
            URI uri = new URI(url);
            String domain = uri.getHost();
            if(domain.equalsIgnoreCase("development-web-store.example"))
                return domain.startsWith("www.") ? domain.substring(4) : domain;
            else
                return domain;
        } catch (Exception e) {
            Log.e("INVALID DOMAIN", "" + e);
            return "";
        }
    }

    public WebView getCheckoutWebview() {
        return checkoutWebview;
    }

    /**
     * Acts only on SKU-shaped values. isFromPDPPage is set before pushing, so the WebView's next
     * onPageStarted is skipped and returning here sends the user home. The parent fragment must be
     * a NavigationFragment.
     */
    public void goToProductDetails(String productData){
        if(isSkuFormat(productData)){
            isFromPDPPage =true;
            ProductDetailsPageFragment pdpFragment = new ProductDetailsPageFragment();
            Bundle pdpBundle = new Bundle();
            pdpBundle.putString("ProductDetailPageData", productData);
            pdpFragment.setArguments(pdpBundle);
            ((NavigationFragment) getParentFragment()).pushFragment(pdpFragment, "ProductDetailsFragment", true);
        }
    }

    /**
     * Example: ".../gold-ring-M123.html" split on ".html" gives ".../gold-ring-M123", then split
     * on "-" takes the last part "M123", which passes isSkuFormat. URLs without ".html" or without
     * a hyphen are ignored.
     */
    private void getSkuProductFromUrl(String pdpUrl){
        String pdpArrays[] = pdpUrl.split(".html");
        if(pdpArrays.length > 0 && pdpUrl.contains(".html")){
            String pdpData = pdpArrays[0];
            String splitProductArray[] = pdpData.split("-");
            if(splitProductArray.length>1){
                String sku = splitProductArray[splitProductArray.length-1];
                goToProductDetails(sku);
            }
        }
    }

    @Override
    public void onResume() {
        // Once a product page has been opened, every resume stops the WebView, hides it and goes
        // home after 100 ms; the flag is not cleared here.
        if(isFromPDPPage){
            checkoutWebview.stopLoading();
            checkoutWebview.setVisibility(View.GONE);
            getBaseActivity().dismissProgressDialog();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    goToHomePage();
                }
            },100);
        }
        super.onResume();
    }

    /**
     * Bridge object registered as "checkout". WebView calls these methods on a background thread,
     * so UI work has to be posted to the main thread.
     */
    public class WebAppInterface {
        Context mContext;
        /**
         * Holds the most recently parsed page from processHTML.
         */
        Document doc;

        WebAppInterface(Context c) {
            mContext = c;
        }

        /**
         * Opens a page requested from the WebView.
         */
        @JavascriptInterface
        public void openPage(String pageName) {
            // Toast and go to home page after Back to home is clicked
            if("backToHome".equalsIgnoreCase(pageName)) {
                // Navigation runs only when the host activity is MainActivity, and it is posted
                // through runOnUiThread because the bridge thread cannot touch fragments.
                if(CheckoutPageFragment.this.getActivity() instanceof MainActivity) {
                    MainActivity.getInstance().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CheckoutPageFragment.this.goToHomePage();
                        }
                    });
                }
            } else {
                // Any other page name is only shown as a short toast.
                Toast.makeText(mContext, pageName, Toast.LENGTH_SHORT).show();
            }
        }

        /** Logs the purchase from the order confirmation page's HTML */
        @JavascriptInterface
        public void processHTML(String html) {
           // Reads the order totals table and the order number by CSS class. The event is logged
           // only when an order number is found. Prices are parsed by AnalyticUtil and the
           // currency is fixed to USD.
           doc = Jsoup.parse(html);
           String orderShipping = doc.select(".order-totals-table .order-shipping").text();
            String orderTax = doc.select(".order-totals-table .order-sales-tax").text();
            String orderTotal = doc.select(".order-totals-table .order-total").text();
            String orderNumber = doc.select(".order-number .value").text();
            if(!orderNumber.isEmpty()) {
                Bundle params = new Bundle();
                params.putString("transaction_id", orderNumber);
                params.putDouble("tax", AnalyticUtil.convertPriceFromString(orderTax));
                params.putDouble("shipping", AnalyticUtil.convertPriceFromString(orderShipping));
                params.putDouble("value", AnalyticUtil.convertPriceFromString(orderTotal));
                params.putString("currency", "USD");
                MainActivity.getInstance().getFirebaseAnalytics().logEvent("ecommerce_purchase", params);
            }
        }
    }

    /**
     * Checks whether the value is a SKU number once the master product initial is removed.
     */
    private static boolean isSkuFormat(String product) {
        // Examples: "M12345" becomes "12345" and matches, "12.5" and "-7" match, and "ring" fails,
        // since the pattern needs digits with an optional sign and decimal part.
        String data = product.replace(MASTER_PRODUCT_INITIAL, "");
        final String PATTERN = "-?\\d+(\\.\\d+)?";
        return data.matches(PATTERN);
    }
}
