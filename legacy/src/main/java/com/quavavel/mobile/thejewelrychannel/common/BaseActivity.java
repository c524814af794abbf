/*
 * Base activity for the app's screens. Before handing off to the parent's onCreate, it sets the
 * REST base URL, creates per-activity maps for running calls and callbacks, builds one progress
 * dialog and one popup dialog, loads preferences, creates a PubNub client, and installs the shared
 * HTTPS client if none exists yet. It supplies the five bottom tabs and routes the back key either
 * to a registered listener or through the current tab's fragment stack, finishing the activity
 * when nothing can be popped. Every dialog helper reconfigures the same PopupDialog instance, so
 * only one popup is set up at a time. PubNub messages go to whichever listener was set last, and
 * all subscriptions are dropped when the activity is destroyed.
 */
package com.quavavel.mobile.thejewelrychannel.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonElement;
import com.quarinix.mobile.ecommercereferenceapp.common.NavigationFragment;
import com.quarinix.mobile.ecommercereferenceapp.common.NavigationMenuActivity;
import com.quarinix.mobile.ecommercereferenceapp.model.BottomTabMenuFragmentModel;
import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.service.SSLHandler;
import com.quarinix.mobile.ecommercereferenceapp.util.FileUtil;
import com.quarinix.mobile.ecommercereferenceapp.util.Preferences;
import com.quarinix.mobile.ecommercereferenceapp.view.PopupDialog;
import com.pubnub.api.PNConfiguration;
import com.pubnub.api.PubNub;
import com.pubnub.api.callbacks.SubscribeCallback;
import com.pubnub.api.models.consumer.PNStatus;
import com.pubnub.api.models.consumer.pubsub.PNMessageResult;
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.fragment.CheckoutPageFragment;
import com.quavavel.mobile.thejewelrychannel.fragment.DashboardHomeFragment;
import com.quavavel.mobile.thejewelrychannel.fragment.DashboardLikeListFragment;
import com.quavavel.mobile.thejewelrychannel.fragment.DashboardMoreFragment;
import com.quavavel.mobile.thejewelrychannel.fragment.DashboardShopFragment;
import com.quavavel.mobile.thejewelrychannel.fragment.DashboardWatchTvFragment;
import com.quavavel.mobile.thejewelrychannel.util.Constants;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;

public abstract class BaseActivity extends NavigationMenuActivity {

    /**
     * Created once per activity. Cancelling it stops every call held in currentRunningRequest.
     */
    private ProgressDialog pageProgressDialog;
    private PopupDialog popupDialog;
    private Toolbar toolbar;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Notified only of ACTION_UP events, from dispatchTouchEvent.
     */
    private ActivityDispacthTouchListener activityDispacthTouchListener;

    /**
     * Handed out through getCurrentCallbackRequest, so callers fill this same map instance.
     */
    private Map<String, CommonCallback> currentCallbackRequest;
    private ImageView logo;

    /**
     * productId, productListParams and searchParams are only stored by the navigateTo methods.
     * They are read when setBottomTabMenuContent builds the shop tab's bundle.
     */
    private String productId;
    private String productListParams;
    private String searchParams;

    // PubNub related global variables
    private PubNub pubnub;
    /**
     * Read each time a message arrives; while it is null, incoming messages are dropped.
     */
    protected PubNubMessageListener pubNubMessageListener;

    /**
     * When set, it replaces the default back handling in onBackPressed.
     */
    protected OnBackPressedListener onBackPressedListener;

    /**
     * Calls registered by key, so RESTClientAPI.stopRequest can cancel them on back press or when
     * the progress dialog is cancelled.
     */
    private HashMap<String, Call> currentRunningRequest;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {

        // All of this runs before super.onCreate. initializePreferences must come before
        // generateClientAPI, because generateClientAPI writes the header set through Preferences.
        RESTClientAPI.setBaseURL(Constants.BASE_URL);
        currentRunningRequest = new HashMap<>();
        currentCallbackRequest = new HashMap<>();
        initializeProgressDialog(this);
        initializePopupDialog(this);
        initializePreferences();
        initializePubNub();

        // Any failure while loading the certificate or building the SSL setup is only logged, so
        // the activity still starts, just without an HTTPS client installed here.
        try {
            generateClientAPI();
        }
        catch (Exception e) {
            Log.e(toString(), e +"");
        }

        super.onCreate(savedInstanceState);
        // This looks up the toolbar views by id, so it needs the layout to be in place by now; if
        // R.id.toolbar_logo were absent, logo.setImageResource would throw a NullPointerException.
        setTitleLogo(isLogoEnable());

       this.firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());

       // Each tab gets the bottom_selector background. The tab widget is then given the tab host's
       // layout params, with height tootbar_height and full width. The cast assumes the tab host
       // sits in a LinearLayout and throws ClassCastException otherwise.
       if(isBottomTabMenuEnable()){
           for(int i=0; i < this.mTabHost.getTabWidget().getTabCount(); i++)
            {
               this.mTabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.bottom_selector);
            }

           LinearLayout.LayoutParams layoutparam = (LinearLayout.LayoutParams)this.mTabHost.getLayoutParams();
           layoutparam.height = (int) getResources().getDimension(R.dimen.tootbar_height);
           layoutparam.width = LinearLayout.LayoutParams.MATCH_PARENT;
           this.mTabHost.getTabWidget().setLayoutParams(layoutparam);
       }
    }

    /**
     * Does nothing when there is no tab host. GONE also removes the space the tab host takes,
     * unlike INVISIBLE.
     */
    public void showHideBottomTabHost(boolean isShow) {
        if (isShow) {
            if (mTabHost != null) {
                mTabHost.setVisibility(View.VISIBLE);
            }
        } else {
            if (mTabHost != null) {
                mTabHost.setVisibility(View.GONE);
            }
        }
    }

    /**
     * RESTClientAPI's client is shared, so this block runs only while no HTTPS client has been
     * set. commit writes the "Headers" set synchronously before the client is built from the raw
     * certificate resource.
     */
    private void generateClientAPI() throws CertificateException, KeyStoreException, IOException, NoSuchAlgorithmException, KeyManagementException {
        if (RESTClientAPI.getHTTPSClient() == null) {
            Set<String> headers = new HashSet<>();
            headers.add("x-api-key:API_KEY_PLACEHOLDER");
            headers.add("Content-Type:application/json");
            Preferences.getPreferenceEditor().putStringSet("Headers", headers).commit();
            RESTClientAPI.setHTTPSClient(SSLHandler.getSSLConfig(FileUtil.loadRawResource(this, R.raw.photonin)));
        }
    }

    private void initializePreferences() {
        Preferences.initPreferences(this);
    }

    /**
     * Subclasses override this to hide the toolbar logo; onCreate passes the result to
     * setTitleLogo.
     */
    protected boolean isLogoEnable() {
        return true;
    }

    /**
     * Each call looks up both views again and clears the toolbar title. If this runs before
     * layout, toolbar.getHeight() is 0, so the minimum height is set to 0.
     */
    protected void setTitleLogo(boolean isShowLogo) {
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        logo = (ImageView)findViewById(R.id.toolbar_logo);
        logo.setImageResource(R.drawable.ic_tjc_logo_header_tab);
        logo .setVisibility(isShowLogo ? View.VISIBLE : View.GONE);
        toolbar.setMinimumHeight(toolbar.getHeight());
        toolbar.setTitle("");
        toolbar.setTitleMarginStart(0);
    }

    protected void showLogo(boolean isLogoShown){
        setTitleLogo(isLogoShown);
    }

    /**
     * Does nothing until setTitleLogo has found the toolbar. With a back button, the title is
     * indented by the margin_title_without_back_button dimension; otherwise its start margin is 0.
     */
    protected void setTitle(String title, boolean isShowBackButton){
        if (toolbar != null) {
            toolbar.setTitleTextAppearance(this, R.style.Toolbar_TitleText);
            toolbar.setContentInsetStartWithNavigation(0);
            toolbar.setTitle(title);
            toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
            toolbar .setSubtitleTextColor(Color.BLACK);
            if (isShowBackButton) {
                toolbar.setTitleMarginStart(getResources().getDimensionPixelSize(R.dimen.margin_title_without_back_button));
            }
            else {
                toolbar.setTitleMarginStart(0);
            }
        }
    }

    /**
     * Returns null before the toolbar has been looked up. After setTitleLogo the title is at least
     * "".
     */
    public String getHeaderTitle(){
        if (toolbar != null) {
            return toolbar.getTitle().toString();
        }
        else {
            return null;
        }
    }

    /**
     * Built only once. Touches outside the dialog don't cancel it, but the back key can. The
     * cancel listener then stops all calls in currentRunningRequest.
     */
    private void initializeProgressDialog(final Activity activity) {
        if (pageProgressDialog == null) {
            pageProgressDialog = new ProgressDialog(activity);
            pageProgressDialog .setMessage(getResources().getString(R.string.service_progrees_bar_title));
            pageProgressDialog.setCanceledOnTouchOutside(false);
            pageProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    RESTClientAPI.stopRequest(currentRunningRequest);
                }
            });
        }
    }

    /**
     * Only one PopupDialog exists per activity; each show helper overwrites its text, buttons and
     * listener.
     */
    private void initializePopupDialog(final Activity activity) {
        if (popupDialog == null) {
            popupDialog = new PopupDialog(activity);
        }
    }

    /**
     * Builds the five tabs. The order they are added at the end sets their indices: WatchTV 0,
     * Shop 1, Home 2, LikeList 3, More 4.
     */
    @Override
    protected List<BottomTabMenuFragmentModel> setBottomTabMenuContent() {
        List<BottomTabMenuFragmentModel> bottomTabMenuFragmentModels = new ArrayList<BottomTabMenuFragmentModel>();

        BottomTabMenuFragmentModel homeFragModel = new BottomTabMenuFragmentModel();
        homeFragModel.setFragment(new DashboardHomeFragment());
        homeFragModel.setTag("HomeTab");
        homeFragModel.setTitle(getString(R.string.offers));
        homeFragModel.setDrawable(ContextCompat.getDrawable (getApplicationContext(), R.drawable.tab_menu_home_selector));

        BottomTabMenuFragmentModel shopTabModel = new BottomTabMenuFragmentModel();
        shopTabModel.setFragment(new DashboardShopFragment());

        // Each non-null parameter replaces the shop bundle, so the last one wins. With productId
        // and searchParams both set, the shop tab gets only "SearchKeywordData".
        if (productId != null) {
            Bundle bundle = new Bundle();
            bundle.putString("ProductDetailPageData", productId);
            shopTabModel.setBundle(bundle);
        }
        if (productListParams != null) {
            Bundle bundle = new Bundle();
            bundle.putString("ProductListPageData", productListParams);
            shopTabModel.setBundle(bundle);
        }
        if (searchParams != null) {
            Bundle bundle = new Bundle();
            bundle.putString("SearchKeywordData", searchParams);
            shopTabModel.setBundle(bundle);
        }
        shopTabModel.setTag("ShopTab");
        shopTabModel.setTitle(getString(R.string.shop));
        shopTabModel.setDrawable(ContextCompat.getDrawable (getApplicationContext(), R.drawable.tab_menu_shop_selector));

        BottomTabMenuFragmentModel watchTVTabModel = new BottomTabMenuFragmentModel();
        watchTVTabModel.setFragment(new DashboardWatchTvFragment());
        watchTVTabModel.setTag("WatchTVTab");
        watchTVTabModel.setTitle(getString(R.string.watch_live));
        watchTVTabModel.setDrawable(ContextCompat.getDrawable (getApplicationContext(), R.drawable.tab_menu_watch_tv_selector));

        BottomTabMenuFragmentModel likelistCartTabModel = new BottomTabMenuFragmentModel();
        likelistCartTabModel.setFragment(new DashboardLikeListFragment());
        likelistCartTabModel.setTag("LikeListTab");
        likelistCartTabModel.setTitle(getString(R.string.likelist));
        likelistCartTabModel.setDrawable(ContextCompat.getDrawable (getApplicationContext(), R.drawable.tab_menu_likelist));

        BottomTabMenuFragmentModel moreTabModel = new BottomTabMenuFragmentModel();
        moreTabModel.setFragment(new DashboardMoreFragment());
        moreTabModel.setTag("MoreTab");
        moreTabModel.setTitle(getString(R.string.more));
        moreTabModel.setDrawable(ContextCompat.getDrawable (getApplicationContext(), R.drawable.tab_menu_more_selector));

        bottomTabMenuFragmentModels.add(watchTVTabModel);
        bottomTabMenuFragmentModels.add(shopTabModel);
        bottomTabMenuFragmentModels.add(homeFragModel);
        bottomTabMenuFragmentModels.add(likelistCartTabModel);
        bottomTabMenuFragmentModels.add(moreTabModel);

        return bottomTabMenuFragmentModels;
    }

    @Override
    protected boolean isCartMenuEnable() {
        return true;
    }

    @Override
    protected boolean isSideMenuEnable() {
        return false;
    }

    @Override
    protected void setSideMenuContent(FrameLayout frameLayout) {
    }

    @Override
    protected void onFragmentTabHostReady(FragmentTabHost fragmentTabHost){
    }

    /**
     * A registered listener takes priority and the default handling is skipped entirely.
     */
    @Override
    public void onBackPressed() {
        if (onBackPressedListener != null) {
            onBackPressedListener.doBack();
        }
        else {
            clickBackButton();
        }
    }

    /**
     * Running requests are stopped first. The current tab's tag picks the fragment; a tag that
     * matches none of the branches leaves it null, and handleFragmentNavigation then finishes the
     * activity.
     */
    public void clickBackButton() {
        RESTClientAPI.stopRequest(currentRunningRequest);
        if (mTabHost != null) { // current active fragment
            String currentTab = mTabHost.getCurrentTabTag();
            NavigationFragment currentFragment = null;

            if (currentTab.equals("HomeTab")) {
                currentFragment = (NavigationFragment) getSupportFragmentManager().findFragmentByTag("HomeTab");
            }
            else if (currentTab.equals("MoreTab")) {
                currentFragment = (NavigationFragment) getSupportFragmentManager().findFragmentByTag("MoreTab");
            }
            else if (currentTab.equals("WatchTVTab")) {
                currentFragment = (NavigationFragment) getSupportFragmentManager().findFragmentByTag("WatchTVTab");
            }
            else if (currentTab.equals("LikeListTab")) {
                currentFragment = (NavigationFragment) getSupportFragmentManager().findFragmentByTag("LikeListTab");
            }
            else if (currentTab.equals("BidNowTab")) {
                currentFragment = (NavigationFragment) getSupportFragmentManager().findFragmentByTag("BidNowTab");
            }
            else if (currentTab.equals("ShopTab")) {
                currentFragment = (NavigationFragment) getSupportFragmentManager().findFragmentByTag("ShopTab");
            }
            handleFragmentNavigation(currentFragment);
        }
    }

    /**
     * A visible checkout WebView with history goes back one page. Otherwise the tab fragment pops
     * its own stack. When nothing was popped, or there is no fragment, the activity finishes.
     */
    private void handleFragmentNavigation(NavigationFragment currentFragment) {
        boolean isBackNavigated = false;
        if (currentFragment != null) {
                CheckoutPageFragment checkoutPageFragment = (CheckoutPageFragment) currentFragment.getChildFragmentManager().findFragmentByTag("CheckoutFragment");

                if (checkoutPageFragment != null && checkoutPageFragment.isVisible() && checkoutPageFragment.getCheckoutWebview().canGoBack()) {
                    checkoutPageFragment.getCheckoutWebview().goBack();
                    isBackNavigated = true;
                }
                else if (checkoutPageFragment != null && checkoutPageFragment.isVisible()) {
                    isBackNavigated = currentFragment.popFragment();
                }
                else {
                    isBackNavigated = currentFragment.popFragment();
                }
        }
        // navigate to another activity if present
        if (!isBackNavigated) {
            finish();
        }
    }

    /**
     * Not shown while the activity is finishing, and not shown twice.
     */
    public void showProgressDialog() {
        if(!isFinishing() && !pageProgressDialog.isShowing()) {
            pageProgressDialog.show();
        }
    }

    /**
     * An IllegalArgumentException thrown during dismissal is swallowed, so callers can dismiss at
     * any time.
     */
    public void dismissProgressDialog() {
        try {
            if (pageProgressDialog.isShowing()) {
                pageProgressDialog.dismiss();
            }
        }
        catch (IllegalArgumentException e) {
            // Handle or log or ignore
        }
    }
    /**
     * Uses the default server_error_message text.
     */
    public void showServerErrorDialog(PopupDialog.PopupDialogListener popupDialogListener) {
        showServerErrorDialog(popupDialogListener, getResources().getString(R.string.server_error_message));
    }

    /**
     * The progress dialog is dismissed first, so the error isn't left under it. The popup has one
     * OK button and no close button.
     */
    public void showServerErrorDialog(PopupDialog.PopupDialogListener popupDialogListener, String serverError) {
        dismissProgressDialog();
        popupDialog.createDialog(null, serverError, getResources().getString(R.string.ok_button_text));
        popupDialog.setOnPopupDialogListener(popupDialogListener);
        popupDialog.hideCloseButton();
        if (!isFinishing()) {
            popupDialog.show();
        }
    }

    /**
     * The first button is "LATER" with a transparent style, and the second is "UPDATE" with style
     * four. The close button is hidden.
     */
    public void showSetPreferenceDialog(PopupDialog.PopupDialogListener popupDialogListener, String confirmMessage, String title) {
        popupDialog.createDialog(title, confirmMessage, "LATER", "UPDATE");
        popupDialog.setSecondButtonColor(R.drawable.button_selector_style_four);
        popupDialog.setSecondButtonTextColor(R.color.button_text_style_four);
        popupDialog.setFirstButtonColor(R.drawable.negative_button_trans_bg);
        popupDialog.setFirstButtonTextColor(R.color.colorPrimary);
        popupDialog.setOnPopupDialogListener(popupDialogListener);
        popupDialog.hideCloseButton();
        if (!isFinishing()) {
            popupDialog.show();
        }
    }

    /**
     * Installs its own listener, which dismisses the popup when the left button is pressed and
     * ignores every other callback.
     */
    public void showSetLaterPreferenceDialog(String confirmMessage) {
        popupDialog.createDialog(null, confirmMessage, "OK");
        popupDialog.setFirstButtonColor(R.drawable.button_selector_style_four);
        popupDialog.setFirstButtonTextColor(R.color.button_text_style_four);
        popupDialog.hideCloseButton();
        popupDialog.setOnPopupDialogListener(new PopupDialog.PopupDialogListener() {
            @Override
            public void onLeftButtonClicked() {
                popupDialog.dismiss();
            }

            @Override
            public void onCloseButtonClicked() {

            }

            @Override
            public void onDismissDialog() {

            }

            @Override
            public void onRightButtonClicked() {

            }
        });
        if (!isFinishing()) {
            popupDialog.show();
        }
    }

    /**
     * Passes a null listener to the shared popup.
     */
    public void showNoInternetConnectionDialog() {
        showNoInternetConnectionDialog(null);
    }

    /**
     * Unlike the error dialogs, this one doesn't call hideCloseButton itself.
     */
    public void showNoInternetConnectionDialog(PopupDialog.PopupDialogListener popupDialogListener) {
        popupDialog.createDialog(getResources().getString(R.string.no_internet_available), getResources().getString(R.string.no_internet_message), getResources().getString(R.string.retry_button_text));
        popupDialog.setOnPopupDialogListener(popupDialogListener);
        if (!isFinishing()) {
            popupDialog.show();
        }
    }

    /**
     * Shows the caller's title and text with a single OK button.
     */
    public void showshowErrorMessageDialogConnectionDialog(String title, String description, PopupDialog .PopupDialogListener popupDialogListener) {
        popupDialog.createDialog(title, description, getResources().getString(R.string.ok_button_text));
        popupDialog.setOnPopupDialogListener(popupDialogListener);
        if (!isFinishing()) {
            popupDialog.show();
        }
    }

    /**
     * The listener only observes the event. The event always continues to
     * super.dispatchTouchEvent, so normal touch handling is unchanged.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (activityDispacthTouchListener != null && ev.getAction() == MotionEvent.ACTION_UP) {
            activityDispacthTouchListener.onTouchEventTrigerred(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Only one touch listener is kept; setting a new one replaces the old one.
     */
    public void setActivityDispacthTouchListener(ActivityDispacthTouchListener activityDispacthTouchListener) {
        this.activityDispacthTouchListener = activityDispacthTouchListener;
    }

    public interface ActivityDispacthTouchListener {
        void onTouchEventTrigerred(MotionEvent ev);
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    /**
     * Passing null restores the default clickBackButton handling.
     */
    public void setOnBackPressedListener(OnBackPressedListener onBackPressedListener) {
        this.onBackPressedListener = onBackPressedListener;
    }

    /**
     * The listeners are cleared first so late callbacks reach no screen. Then the subscriptions
     * are dropped and the PubNub client is destroyed.
     */
    @Override
    protected void onDestroy() {
        onBackPressedListener = null;
        pubNubMessageListener = null;
        pubnub.unsubscribeAll();
        pubnub.destroy();
        super.onDestroy();

    }

    /**
     * On every pause both page timers are reset to -1. apply writes them asynchronously.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Preferences.getPreferenceEditor().putLong("shopPageTimer", -1L).apply();
        Preferences.getPreferenceEditor().putLong("homePageTimer", -1L).apply();
    }

    // PubNub SetUp starts here

    public void initializePubNub() {
        PNConfiguration pnConfiguration = new PNConfiguration();
        pnConfiguration.setSubscribeKey("SUBSCRIBE_KEY_PLACEHOLDER");
        pnConfiguration.setPublishKey("PUBLISH_KEY_PLACEHOLDER");
        // the live-auction channel is on the server of the setting too
        pnConfiguration.setOrigin(java.net.URI.create(Constants.SERVER).getAuthority());
        pnConfiguration.setSecure(Constants.SERVER.startsWith("https:"));
        pubnub = new PubNub(pnConfiguration);
        // One listener is attached for the client's lifetime. It forwards only message payloads;
        // status and presence events are ignored.
        pubnub.addListener(new SubscribeCallback() {
            @Override
            public void status(PubNub pubnub, PNStatus pnStatus) {

            }

            @Override
            public void message(PubNub pubnub, PNMessageResult pnMessageResult) {
                // The field is read when each message arrives, so swapping the listener redirects
                // messages without re-adding this callback.
                if (pubNubMessageListener != null) {
                    pubNubMessageListener.onPubNubMessageReceived(pnMessageResult.getMessage());
                }
            }

            @Override
            public void presence(PubNub pubnub, PNPresenceEventResult pnPresenceEventResult) {
            }

        });
    }

    @FunctionalInterface
    public interface PubNubMessageListener {
        void onPubNubMessageReceived(JsonElement message);
    }

    @FunctionalInterface
    public interface OnBackPressedListener {
        void doBack();
    }

    /**
     * Always drops every subscription first. A null listener leaves the client subscribed to
     * nothing; a non-null one subscribes to the given channels.
     */
    public void setPubNubMessageListener(List<String> channels, PubNubMessageListener pubNubMessageListener) {
        pubnub.unsubscribeAll();
        this.pubNubMessageListener = pubNubMessageListener;
        if (pubNubMessageListener != null) {
            pubnub.subscribe().channels(channels).execute();
        }
    }

    // PubNub SetUp ends here

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Null until setTitleLogo has run.
     */
    public ImageView getLogo() {
        return logo;
    }

    /**
     * Tab 0 is WatchTVTab, following the order set in setBottomTabMenuContent.
     */
    public void onTJCLogoClick() {
        if(getTabHost() != null){
            getTabHost().setCurrentTab(0);

        }
    }

    public Map<String, CommonCallback> getCurrentCallbackRequest() {
        return currentCallbackRequest;
    }

    /**
     * Returns the same map that back presses and progress-dialog cancellation pass to stopRequest.
     */
    public HashMap<String, Call> getCurrentRunningRequest() {
        return currentRunningRequest;
    }

    /**
     * Only stores the id; it takes effect when setBottomTabMenuContent next builds the shop tab.
     */
    public void navigateToPDP(String productId) {
        this.productId = productId;
    }

    public void navigateToPLP(String productListParams) {
        this.productListParams = productListParams;
    }

    public void navigateToSearch(String searchParams) {
        this.searchParams = searchParams;
    }
}
