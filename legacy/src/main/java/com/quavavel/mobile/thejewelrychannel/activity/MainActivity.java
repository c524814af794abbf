/*
 * Runs the main tabbed screen of the shopping app. Each bottom tab has its own NavigationFragment
 * stack, and the header has search, account and cart buttons. A hidden search bar with voice input
 * is added to the layout. Intent extras route deep links to a tab and a page. Cart calls made with
 * Retrofit update a stored "CartCount" preference and the cart badge. A license check starts an
 * expansion-file download, and the download's callbacks drive a progress dialog. The flow goes
 * from initializeUI (extras, search bar) to onFragmentTabHostReady (tab choice) to
 * onPrepareOptionsMenu (header wiring). The runnable passed to checkLicence is run later when
 * download state 5 arrives.
 */
package com.quavavel.mobile.thejewelrychannel.activity;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Messenger;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.MenuItemCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.DownloaderServiceMarshaller;
import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.google.android.vending.expansion.downloader.IDownloaderService;
import com.google.android.vending.expansion.downloader.IStub;
import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.ServerManagedPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.quarinix.mobile.ecommercereferenceapp.common.NavigationFragment;
import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.util.NetworkManager;
import com.quarinix.mobile.ecommercereferenceapp.util.Preferences;
import com.quarinix.mobile.ecommercereferenceapp.view.CartButtonHeaderView;
import com.quarinix.mobile.ecommercereferenceapp.view.MyAccountButtonHeaderView;
import com.quarinix.mobile.ecommercereferenceapp.view.SearchButtonHeaderView;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.api.CartAPI;
import com.quavavel.mobile.thejewelrychannel.common.BaseActivity;
import com.quavavel.mobile.thejewelrychannel.common.CommonCallback;
import com.quavavel.mobile.thejewelrychannel.fragment.AuthenticationPageFragment;
import com.quavavel.mobile.thejewelrychannel.fragment.CustomAccountFragment;
import com.quavavel.mobile.thejewelrychannel.fragment.CustomCartPageFragment;
import com.quavavel.mobile.thejewelrychannel.fragment.DashboardHomeFragment;
import com.quavavel.mobile.thejewelrychannel.fragment.HomePageFragment;
import com.quavavel.mobile.thejewelrychannel.listener.AddToCartResponseListener;
import com.quavavel.mobile.thejewelrychannel.listener.CartResponseListener;
import com.quavavel.mobile.thejewelrychannel.model.request.AddToCartLiveRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.request.AddToCartRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.response.AddToCartResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.CartResponseModel;
import com.quavavel.mobile.thejewelrychannel.obb.ExpansionHelper;
import com.quavavel.mobile.thejewelrychannel.obb.SampleDownloaderService;
import com.quavavel.mobile.thejewelrychannel.util.Constants;
import com.quavavel.mobile.thejewelrychannel.util.LocalStorage;
import com.quavavel.mobile.thejewelrychannel.util.MultiDexApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements OnTabChangeListener so every tab switch can hide the search bar, and
 * IDownloaderClient so the expansion downloader service can report connection, progress and state
 * changes back to this screen.
 */
public class MainActivity extends BaseActivity implements TabHost.OnTabChangeListener, IDownloaderClient {
    /**
     * When non-null, this listener takes over bottom tab clicks completely: processTabClicked
     * hands it the index and does nothing else. onDestroy sets it back to null.
     */
    protected OnBottomMenuPressedListener onBottomMenuPressedListener;

    /**
     * Lets another component handle taps on the bottom tabs, given the tapped tab's zero-based
     * index.
     */
    public interface OnBottomMenuPressedListener {
        void doBottomMenuPressed(int idx);
    }

    /**
     * These are tab indices passed to setCurrentTab. Index 1 exists between them but has no
     * constant here.
     */
    public static final int BOTTOM_MENU_TAB_WATCH_TV = 0;
    public static final int BOTTOM_MENU_TAB_SHOP = 2;

    /**
     * These are feature switches overridden from BaseActivity: no side menu, but bottom tabs, a
     * cart menu item and a logo.
     */
    @Override
    protected boolean isSideMenuEnable() {
        return false;
    }

    @Override
    protected boolean isBottomTabMenuEnable() {
        return true;
    }

    @Override
    protected boolean isCartMenuEnable() {
        return true;
    }

    @Override
    protected boolean isLogoEnable() {
        return true;
    }

    /* =======================================
* Component
* =======================================*/
    private static MainActivity instance;
    /**
     * Recomputed from stored preferences on every account-button tap, so it reflects the latest
     * login state rather than the state when the screen opened.
     */
    private boolean isAuthenticated;
    private CartButtonHeaderView cartHeaderView;
    private FragmentTabHost fragmentTabHost;
    public MyAccountButtonHeaderView myAccountButtonHeaderView;
    public SearchButtonHeaderView searchMenuView;
    /**
     * Found in initializeUI. Its click is wired in bindEvents, which skips wiring when the view
     * was not found.
     */
    private LinearLayout btnVoiceMic;
    private ImageView imgMic;
    /**
     * Request code for the speech recognizer, matched again in onActivityResult to pick out speech
     * results.
     */
    private final int REQ_CODE_SPEECH_INPUT = 1;

    /**
     * Set by checkLicence and run only when the downloader reports state 5 in
     * onDownloadStateChanged.
     */
    private Runnable mRunnablePDP;
    /**
     * The deep-link page type from the launch intent, 0 when the extra is absent. Both
     * navigateToPage and onFragmentTabHostReady compare it with the Constants page types.
     */
    private int deepLinkingPageTypeExtra;
    private String deepLinkingPageParamsExtra;

    /**
     * Created only in startExpansionDownload, and only when the downloader says a download is
     * needed. Progress and state callbacks update or dismiss it.
     */
    private ProgressDialog mProgressDialog;
    private LicenseCheckerCallback mLicenseCheckerCallback;
    /**
     * Kept so onDestroy can release the checker once a check has been started.
     */
    private LicenseChecker mChecker;
    /**
     * Proxy to the downloader service, built when the service connects.
     */
    private IDownloaderService mRemoteService;
    /**
     * Non-null only after a download was started. onResume connects it and onStop disconnects it,
     * so service callbacks arrive only while the screen is visible.
     */
    private IStub mDownloaderClientStub;
    private android.widget.LinearLayout.LayoutParams mLayoutParams;
    /**
     * Held so a failure alert is not stacked: a new one is built only when none is showing.
     */
    private AlertDialog mAlert;

    /**
     * Each construction overwrites the static instance, so getInstance returns the most recently
     * constructed activity.
     */
    public MainActivity() {
        instance = this;
    }

    /**
     * Receives the license result. Every branch returns early once the activity is finishing. Only
     * allow goes on to the expansion download; the other two branches just show a toast.
     */
    private class MyLicenseCheckerCallback implements LicenseCheckerCallback {
        public void allow(int reason) {
            if (MainActivity.this.isFinishing()) {
                // Don't update UI if Activity is finishing.
                return;
            }
            // A granted license is what leads to the expansion file download and, later, to the
            // runnable stored by checkLicence.
            startExpansionDownload();
        }

        public void dontAllow(int reason) {
            if (MainActivity.this.isFinishing()) {
                // Don't update UI if Activity is finishing.
                return;
            }
            Toast.makeText(MainActivity.this, "Unable to authenticate Licence, Please try again", Toast.LENGTH_SHORT).show();
        }

        public void applicationError(int errorCode) {
            if (MainActivity.this.isFinishing()) {
                // Don't update UI if Activity is finishing.
                return;
            }
            // This is a polite way of saying the developer made a mistake
            // while setting up or calling the license checker library.
            // Please examine the error code and fix the error.
            Toast.makeText(MainActivity.this, "Error occurred while authenticate Licence, Please try again", Toast.LENGTH_SHORT).show();
        }
    }

	/* =======================================
     * Life Cycle Method
	 * =======================================*/

    public static MainActivity getInstance() {
        return instance;
    }

    /**
     * Reads the deep-link extras first, because navigateToPage and onFragmentTabHostReady both
     * depend on them. It then builds the hidden search bar, wires its actions, scales the mic icon
     * on tablets, and opens the deep-linked page.
     */
    @Override
    protected void initializeUI(FragmentManager fragmentManager) {
        //DEEP LINKING
        Intent myIntent = getIntent();
        // Missing extras give 0 and null. navigateToPage then matches no page type and does
        // nothing.
        deepLinkingPageTypeExtra = myIntent.getIntExtra("extraDeepLinkingPageType", 0);
        deepLinkingPageParamsExtra = myIntent.getStringExtra("extraDeepLinkingPageParams");

        // WebView.setWebContentsDebuggingEnabled exists only from KitKat on. It is turned on here
        // just for builds flagged debuggable in the application info.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                try {
                    WebView.setWebContentsDebuggingEnabled(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        LinearLayout rootView = (LinearLayout) findViewById(R.id.main_container_layout);

        // Inflated with rootView as parent so the layout params resolve, but not attached (false).
        // The addView call below then places it at a chosen position.
        searchView = getLayoutInflater().inflate(R.layout.input_search_layout, rootView, false);
        inputSearchTextField = (EditText) searchView.findViewById(R.id.input_search_field);
        inputSearch = (ImageView) searchView.findViewById(R.id.inputSearch);
        btnVoiceMic = (LinearLayout) searchView.findViewById(R.id.btnMic);
        imgMic = (ImageView) searchView.findViewById(R.id.imgMic);

        // Index 1 puts the search bar right after the first child of the container. It starts
        // GONE, so it takes no space until handleSearchFunctionality shows it.
        rootView.addView(searchView, 1);
        searchView.setVisibility(View.GONE);
        // Any of the four keyboard actions (search, done, go, send) submits the query. Returning
        // true consumes the action; other actions fall through to default handling.
        inputSearchTextField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_SEND) {

                    processSearch();
                    return true;
                }
                return false;
            }
        });

        inputSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                processSearch();
            }
        });

        // Resize the mic icon on tablets
        if (isTablet()) {
            if (isTablet()) {
                // Converts 30dp to pixels, rounding to nearest: at density 2.0, 30 * 2.0 + 0.5 =
                // 60.5, cast to 60 px; at density 1.5 it gives 45.5, so 45 px.
                final float scale = getResources().getDisplayMetrics().density;
                int pixels = (int) (30 * scale + 0.5f);
                imgMic.getLayoutParams().height = pixels;
                imgMic.getLayoutParams().width = pixels;
            }
        }
        // Routes to the deep-linked page only after the search bar exists, since the routing
        // targets may use it.
        navigateToPage(deepLinkingPageTypeExtra);
    }

    /**
     * True for the large and extra-large screen size classes, read by masking the size bits out of
     * the configuration's screenLayout.
     */
    public boolean isTablet() {
        return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_LARGE ||
                (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                        Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    /**
     * A product-details link needs non-empty params to open. The list and search cases pass the
     * params on here even when they are null or empty.
     */
    private void navigateToPage(int deepLinkingPageTypeExtra) {
        if (deepLinkingPageTypeExtra == Constants.DEEP_LINKING_PAGE_PRODUCT_DETAILS && !TextUtils.isEmpty(deepLinkingPageParamsExtra)) {
            navigateToPDP(deepLinkingPageParamsExtra);
        } else if (deepLinkingPageTypeExtra == Constants.DEEP_LINKING_PAGE_PRODUCT_LIST) {
            navigateToPLP(deepLinkingPageParamsExtra);
        } else if (deepLinkingPageTypeExtra == Constants.DEEP_LINKING_PAGE_PRODUCT_LIST_SEARCH) {
            navigateToSearch(deepLinkingPageParamsExtra);
        }
    }

    /**
     * Always hides the keyboard. The analytics event and the listener callback happen only when a
     * listener is registered and the field holds at least one character.
     */
    private void processSearch() {
        if (inputSearchTextField != null) {
            hideSoftKeyboard(inputSearchTextField);
        }
        if (searchListener != null && inputSearchTextField.getText().length() > 0) {

            //GA
            Bundle bundle = new Bundle();
            // Logs the raw query text as the standard Firebase search term before handing the same
            // text to the listener.
            bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, inputSearchTextField.getText().toString());
            getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SEARCH, bundle);

            searchListener.onBeginSearch(inputSearchTextField.getText().toString());
        }
    }

    /**
     * Wires the mic button to the speech prompt. It is skipped when initializeUI did not find the
     * button.
     */
    @Override
    protected void bindEvents() {
        if (btnVoiceMic != null) {
            btnVoiceMic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    promptSpeechInput();
                }
            });
        }
    }

    /**
     * Showing google speech input dialog
     */
    private void promptSpeechInput() {
        // Asks for free-form speech in the device's default language tag, with partial results and
        // offline recognition preferred. The silence extras are given as 1000 ms for complete and
        // 4000 ms for possibly complete input.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 1000);
        intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS, 4000);
        intent.putExtra(RecognizerIntent.EXTRA_WEB_SEARCH_ONLY, false);
        intent.putExtra(RecognizerIntent.EXTRA_PREFER_OFFLINE, true);
        try {
            // Devices with no activity for speech recognition throw ActivityNotFoundException; a
            // toast is shown instead of the prompt.
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(this, getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receiving speech input
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only speech results are handled here. Other request codes only reach the superclass call
        // above.
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    if (result.size() > 0) {
                        // Takes the first recognized phrase, normalizes its case, and searches
                        // with it right away as if typed. For example, "SHOW me RINGS" becomes
                        // "Show me rings".
                        inputSearchTextField.setText(capSentences(result.get(0)));
                        processSearch();
                    }
                }
                break;
            }

        }
    }

    /**
     * Uppercases the first character and lowercases the rest. "gOLD Ring" gives "Gold ring", and
     * proper nouns later in the phrase are lowercased too.
     */
    private String capSentences(String str) {

        return str.substring(0, 1).toUpperCase() + str.substring(1).toLowerCase();
    }

    /**
     * Called once the base class has a tab host. It registers this activity for tab changes,
     * styles dividers, makes tabs taller on tablets, replaces tab click handling, then selects the
     * tab the deep link needs.
     */
    @Override
    protected void onFragmentTabHostReady(FragmentTabHost fragmentTabHost) {
        this.fragmentTabHost = fragmentTabHost;
        this.fragmentTabHost.setOnTabChangedListener(this);
        this.fragmentTabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        this.fragmentTabHost.getTabWidget().setDividerPadding(0);

        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_LARGE ||
                (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                        Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            // The same size-class test as isTablet, applied to each tab view in turn.
            for (int i = 0; i < this.fragmentTabHost.getTabWidget().getTabCount(); i++) {
                View v = this.fragmentTabHost.getTabWidget().getChildAt(i);

                // Taller tabs on tablets
                float px = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 90,
                        getResources().getDisplayMetrics());

                // Sets each tab's height to 90dp in pixels; at density 2.0 that is 180 px.
                v.getLayoutParams().height = (int) px;
            }
        }
        // Must run after the tab host is ready, because it swaps each tab view's click handler for
        // processTabClicked.
        setUpTabClickListener();

        // Product list, product details and search links switch to the shop tab only with
        // non-empty params. A watch-TV link switches to tab 0 without params, and any other value
        // leaves the default tab.
        if (deepLinkingPageTypeExtra == Constants.DEEP_LINKING_PAGE_PRODUCT_LIST && !TextUtils.isEmpty(deepLinkingPageParamsExtra)) {
            mTabHost.setCurrentTab(BOTTOM_MENU_TAB_SHOP);
        } else if (deepLinkingPageTypeExtra == Constants.DEEP_LINKING_PAGE_PRODUCT_DETAILS && !TextUtils.isEmpty(deepLinkingPageParamsExtra)) {
            mTabHost.setCurrentTab(BOTTOM_MENU_TAB_SHOP);
        } else if (deepLinkingPageTypeExtra == Constants.DEEP_LINKING_PAGE_WATCH_TV) {
            mTabHost.setCurrentTab(BOTTOM_MENU_TAB_WATCH_TV);
        } else if (deepLinkingPageTypeExtra == Constants.DEEP_LINKING_PAGE_PRODUCT_LIST_SEARCH && !TextUtils.isEmpty(deepLinkingPageParamsExtra)) {
            mTabHost.setCurrentTab(BOTTOM_MENU_TAB_SHOP);
        }
    }

    /**
     * Runs each time the menu is prepared, so it looks up the header action views again and
     * re-attaches their listeners. It also sets the search icon from the current search bar
     * visibility.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        final MenuItem searchMenu = menu.findItem(R.id.action_header_search);
        searchMenuView = (SearchButtonHeaderView) MenuItemCompat.getActionView(searchMenu);
        searchMenuView.setListener(new SearchButtonHeaderView.SearchMenuListener() {
            @Override
            public void onSearchClicked() {
                handleSearchFunctionality();
            }
        });

        // The icon mirrors the search bar: the search icon while the bar is hidden, the close icon
        // while it is shown.
        if (searchView.getVisibility() == View.GONE) {
            searchMenuView.changeSearchIcon(R.drawable.ic_search_header_tab);
        } else {
            searchMenuView.changeSearchIcon(R.drawable.x_icon_new);
        }

        final MenuItem myAccountMenu = menu.findItem(R.id.action_header_my_account);
        myAccountButtonHeaderView = (MyAccountButtonHeaderView) MenuItemCompat.getActionView(myAccountMenu);
        myAccountButtonHeaderView.setListener(new MyAccountButtonHeaderView.MyAccountMenuListener() {
            @Override
            public void onMyAccountClicked() {

                SharedPreferences preferences = Preferences.getPreferences();

                // When this preference is true the tap is ignored. It defaults to false, so a
                // missing value lets the tap through.
                Boolean isVisible = preferences.getBoolean("AuthenticationScreenVisibility", false);
                if (!isVisible) {

                    String loggedInUserNameData = Preferences.getPreferences().getString("LoggedInUserNameData", null);
                    // Counts as logged in only when both an auth token and stored user name data
                    // exist; either one alone is not enough.
                    isAuthenticated = Preferences.getPreferences().getString("authToken", null) != null && loggedInUserNameData != null;

                    // The page is pushed onto whichever tab is current, found by using the tab tag
                    // as the fragment tag of that tab's root NavigationFragment.
                    String rootTabTag = fragmentTabHost.getCurrentTabTag();
                    NavigationFragment rootNavFragment = (NavigationFragment) getSupportFragmentManager().findFragmentByTag(rootTabTag);
                    if (isAuthenticated) {
                        CustomAccountFragment accountPageFragment = new CustomAccountFragment();
                        Bundle pageStatus = new Bundle();
                        pageStatus.putBoolean("", true);
                        accountPageFragment.setArguments(pageStatus);
                        rootNavFragment.pushFragment(accountPageFragment, "AccountPageFragment", true);
                    } else {
                        AuthenticationPageFragment authenticationPageFragment = new AuthenticationPageFragment();
                        Bundle recurringOrderStatus = new Bundle();
                        // Tells the authentication page it was opened from header navigation.
                        recurringOrderStatus.putBoolean("moreNavigation", true);
                        authenticationPageFragment.setArguments(recurringOrderStatus);
                        rootNavFragment.pushFragment(authenticationPageFragment, "AuthenticationPageFragment", true);
                    }
                }
            }
        });

        myAccountButtonHeaderView.setMyAccountHeaderIcon(R.drawable.ic_my_account_header_tab);

        final MenuItem cartMenu = menu.findItem(R.id.action_header_cart);
        cartHeaderView = (CartButtonHeaderView) MenuItemCompat.getActionView(cartMenu);
        // Opens the cart on the current tab's stack, by the same tab-tag lookup as the account
        // button.
        cartHeaderView.setCartMenuListener(new CartButtonHeaderView.CartMenuListener() {
            @Override
            public void onCartClicked() {
                String rootTabTag = fragmentTabHost.getCurrentTabTag();
                NavigationFragment rootNavFragment = (NavigationFragment) getSupportFragmentManager().findFragmentByTag(rootTabTag);

                rootNavFragment.pushFragment(new CustomCartPageFragment(), "ShoppingCartPageFragment", true);

            }
        });
        // Sets the cart icon and the count circle's size and drawable each time the menu is
        // prepared.
        cartHeaderView.changeCardIcon(R.drawable.bag_full_new);
        cartHeaderView.changeNumberCircleSize();
        cartHeaderView.changeNumberCircle(R.drawable.circle_border);

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Returns null when the activity back stack is empty. Otherwise it uses the newest entry's
     * name as a fragment tag and casts the fragment found to NavigationFragment.
     */
    public NavigationFragment getActiveFragment() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            return null;
        }
        String tag = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
        return (NavigationFragment) getSupportFragmentManager().findFragmentByTag(tag);
    }

    /* =======================================
   * UI Method
    * =======================================*/
    private View searchView;
    public EditText inputSearchTextField;
    private ImageView inputSearch;

    /**
     * Toggles the search bar. Showing it fades it in from alpha 0, swaps the header icon to close,
     * focuses the field, opens the keyboard and clears any old text. Hiding goes through
     * hideSearchComponent.
     */
    public void handleSearchFunctionality() {
        if (searchView.getVisibility() == View.GONE) {
            searchView.setVisibility(View.VISIBLE);
            searchView.setAlpha(0f);
            searchView.animate().alpha(1.0f);

            searchMenuView.changeSearchIcon(R.drawable.x_icon_new);
            inputSearchTextField.requestFocus();
            showSoftKeyboard(inputSearchTextField);

            inputSearchTextField.setText("");
        } else {
            hideSearchComponent();
        }

    }

    /**
     * Hides the bar without animation and drops focus and the keyboard. It is also called on every
     * tab change.
     */
    public void hideSearchComponent() {
        searchView.clearAnimation();
        searchView.setVisibility(View.GONE);

        if (searchMenuView != null) {
            searchMenuView.changeSearchIcon(R.drawable.ic_search_header_tab);
        } else {
            // Before the menu has been prepared there is no header view to update. Invalidating
            // the menu makes onPrepareOptionsMenu pick the icon from the now-GONE bar.
            invalidateOptionsMenu();
        }

        inputSearchTextField.clearFocus();
        hideSoftKeyboard(inputSearchTextField);
    }

    /**
     * SHOW_IMPLICIT asks for the keyboard as if the user focused the field, not as a forced
     * request.
     */
    public void showSoftKeyboard(View view) {
        InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Uses the view's window token, so any view in the same window closes the keyboard.
     */
    @Override
    public void hideSoftKeyboard(View view) {
        InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Receives the query text once search is submitted by keyboard action, search icon or voice
     * result.
     */
    public interface SearchListener {
        void onBeginSearch(String str);
    }

    /**
     * Holds a single listener; each call to setSearchListener replaces the previous one.
     */
    private SearchListener searchListener;

    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }


    /* =======================================
* Bottom Tab Method
* =======================================*/

    @Override
    public void onTabChanged(String tabId) {
        // The base class handles the switch first, then the search bar is closed so it never
        // carries over to another tab.
        super.onTabChanged(tabId);
        hideSearchComponent();
    }

    /**
     * Each index is copied into a final local so each click handler keeps its own tab position.
     */
    private void setUpTabClickListener() {
        for (int i = 0; i < mTabHost.getTabWidget().getChildCount(); i++) {
            final int position = i;
            mTabHost.getTabWidget().getChildTabViewAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    processTabClicked(position);
                }
            });
        }
    }

    /**
     * With an external listener set, only the listener runs. Otherwise a tap on another tab
     * selects it, and a tap on the current tab pops that tab's stack back to its root.
     */
    public void processTabClicked(int position) {
        if (onBottomMenuPressedListener != null) {
            onBottomMenuPressedListener.doBottomMenuPressed(position);
        } else {
            if (mTabHost.getCurrentTab() != position) {
                mTabHost.setCurrentTab(position);

                if (mTabHost.getCurrentTabTag().equalsIgnoreCase("HomeTab")) {
                    DashboardHomeFragment frag = (DashboardHomeFragment) getSupportFragmentManager().findFragmentByTag("HomeTab");
                    if (frag != null) {
                        HomePageFragment rootFrag = (HomePageFragment) frag.getChildFragmentManager().findFragmentByTag("HomeFragment");
                    }
                }
            } else {
                // A repeat tap on the already-selected tab.
                clearAllFragmentStack();
            }

        }
    }

    /**
     * Works on the current tab. It pops only when the root fragment's child manager holds back
     * stack entries; at the root already, nothing is popped.
     */
    public void clearAllFragmentStack() {
        String rootTabTag = mTabHost.getCurrentTabTag();
        NavigationFragment rootNavFragment = (NavigationFragment) getSupportFragmentManager().findFragmentByTag(rootTabTag);
        if (rootNavFragment != null) {

            FragmentManager fragmentManager = rootNavFragment.getChildFragmentManager();
            if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                clearAllFragmentStack(rootTabTag);
            } else {
                if (rootTabTag.equalsIgnoreCase("HomeTab")) {
                    HomePageFragment rootFrag = (HomePageFragment) ((DashboardHomeFragment) rootNavFragment).getChildFragmentManager().findFragmentByTag("HomeFragment");
                }
            }
        }
    }

    /**
     * Pops the named tab's stack to its first fragment. It does nothing when no fragment carries
     * that tag.
     */
    public void clearAllFragmentStack(String rootTabTag) {
        NavigationFragment rootNavFragment = (NavigationFragment) getSupportFragmentManager().findFragmentByTag(rootTabTag);
        if (rootNavFragment != null) {
            rootNavFragment.popFragmentToFirst();

            if (rootTabTag.equalsIgnoreCase("HomeTab")) {
                HomePageFragment rootFrag = (HomePageFragment) ((DashboardHomeFragment) rootNavFragment).getChildFragmentManager().findFragmentByTag("HomeFragment");
            }
        }
    }

    /**
     * Goes through processTabClicked with index 0. A registered bottom-menu listener receives it
     * instead, and being on tab 0 already clears that stack.
     */
    public void backToHomePage() {
        processTabClicked(0);
    }

    /* =======================================
     * For ShoppingCart
     * =======================================*/

    public CartButtonHeaderView getCartHeaderView() {
        return cartHeaderView;
    }

    public View getSearchView() {
        return searchView;
    }

    public EditText getInputSearchTextField() {
        return inputSearchTextField;
    }

    /**
     * Fetches the cart without a listener, for callers that only need the badge and stored cart
     * refreshed.
     */
    public void startRequestShoppingCart() {
        startRequestShoppingCart(null);
    }

    /**
     * Offline, it shows the no-connection dialog and never calls the listener. Online, the call is
     * recorded under "getCartApi" (the same key given to CommonCallback) and run asynchronously.
     */
    public void startRequestShoppingCart(CartResponseListener cartResponseListener) {

        if (NetworkManager.isInternetAvailable(this)) {
            CartAPI api = RESTClientAPI.getHTTPSClient().create(CartAPI.class);
            Call<CartResponseModel> getCartCall = api.getCart();
            getCurrentRunningRequest().put("getCartApi", getCartCall);
            getCartCall.enqueue(
                    new CommonCallback<CartResponseModel>(null, "getCartApi", this) {
                        @Override
                        public void onSuccess(Call<CartResponseModel> call, Response<CartResponseModel> response) {
                            // Results that arrive after the activity started finishing are
                            // dropped, so the listener is not called either.
                            if (isFinishing()) {
                                return;
                            }

                            // On a success status, the cart, its total product count (as
                            // "CartCount") and the badge are updated only when the body has no
                            // error. The listener still receives the body either way. Any other
                            // status reports onGetCartFailed.
                            if (response.code() == Constants.STATUS_CODE_SUCCESS) {
                                CartResponseModel cartResponseModel = response.body();
                                if (cartResponseModel.getError() == null) {
                                    LocalStorage.saveCart(cartResponseModel);
                                    int cartCount = cartResponseModel.getGetCartInformation().getOrderSummary().getTotalProduct();
                                    Preferences.getPreferenceEditor().putInt("CartCount", cartCount).apply();

                                    getCartHeaderView().updateView();
                                }

                                if (cartResponseListener != null) {
                                    cartResponseListener.onGetCartResponseReceived(cartResponseModel);
                                }
                            } else {
                                if (cartResponseListener != null) {
                                    cartResponseListener.onGetCartFailed();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<CartResponseModel> call, Throwable t) {
                            // A cancelled call does not report failure to the listener.
                            if (!call.isCanceled()) {
                                if (cartResponseListener != null) {
                                    cartResponseListener.onGetCartFailed();
                                }
                            }
                        }
                    }
            );
        } else {
            showNoInternetConnectionDialog();
        }
    }

    /**
     * A non-null channelId selects the live request, which also carries auction code, channel, a
     * mobile-app flag and installment count. With a null channelId only product and quantity are
     * sent.
     */
    public void startAddToCartRequest(String productCode, int qty, String auctionCode, String channelId, boolean isDeliver, int portion, final AddToCartResponseListener addToCartResponseListener) {

        CartAPI api = RESTClientAPI.getHTTPSClient().create(CartAPI.class);
        Call<AddToCartResponseModel> addToCartCall;

        if (channelId != null) {
            AddToCartLiveRequestModel addToCartRequestModel = new AddToCartLiveRequestModel();
            addToCartRequestModel.setProductId(productCode);
            addToCartRequestModel.setQuantity(qty);
            addToCartRequestModel.setAuctionCode(auctionCode);
            addToCartRequestModel.setChannel(channelId);
            addToCartRequestModel.setMobileApp(true);
            addToCartRequestModel.setInstallments(portion);

            addToCartCall = api.addToCartLive(addToCartRequestModel);
        } else {
            AddToCartRequestModel addToCartRequestModel = new AddToCartRequestModel();
            addToCartRequestModel.setProductId(productCode);
            addToCartRequestModel.setQuantity(qty);
            addToCartCall = api.addToCart(addToCartRequestModel);
        }
        // Recorded under "addToCartAPI", the same key passed to the callback.
        getCurrentRunningRequest().put("addToCartAPI", addToCartCall);
        addToCartCall.enqueue(
                new CommonCallback<AddToCartResponseModel>(null, "addToCartAPI", this) {
                    @Override
                    protected void onSuccess(Call<AddToCartResponseModel> call, Response<AddToCartResponseModel> response) {
                        // A success status with an error body shows the server message and skips
                        // the listener. Without an error, it calls the listener, shows a centered
                        // custom toast, bumps the stored count and refreshes the badge. Any other
                        // status calls onAddToCartFailed.
                        if (response.code() == Constants.STATUS_CODE_SUCCESS) {
                            AddToCartResponseModel addToCartResponseModel = response.body();
                            if (addToCartResponseModel.getError() != null) {
                                showServerErrorDialog(null, addToCartResponseModel.getError().getMessage());
                            } else {

                                if (addToCartResponseListener != null) {
                                    addToCartResponseListener.onAddToCartResponseReceived(addToCartResponseModel);
                                }

                                LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
                                View layout = inflater.inflate(R.layout.custom_toast_layout,
                                        null);
                                Toast toast = new Toast(MainActivity.this);
                                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.setView(layout);
                                toast.show();

                                // The count is adjusted locally rather than refetched: a stored
                                // count of 3 with qty 2 becomes 5. A missing value counts as 0.
                                int cartCount = Preferences.getPreferences().getInt("CartCount", 0);
                                Preferences.getPreferenceEditor().putInt("CartCount", cartCount + qty).apply();

                                getCartHeaderView().updateView();
                            }
                        } else {
                            if (addToCartResponseListener != null) {
                                addToCartResponseListener.onAddToCartFailed();
                            }
                        }


                    }
                }
        );
    }

    /**
     * The non-auction form: it passes a null auction code and 0 installments.
     */
    public void startAddToCartRequest(String productCode, int qty, String channelId, boolean isDeliver, final AddToCartResponseListener addToCartResponseListener) {
        startAddToCartRequest(productCode, qty, null, channelId, isDeliver, 0, addToCartResponseListener);
    }

    public void goToLoginPage() {
        goToLoginPage(false);
    }

    /**
     * Resets the current tab to its root before pushing the authentication page, so the login page
     * sits right above the root. The reLogin flag goes in its arguments. Nothing happens when the
     * tab's root fragment is not found.
     */
    public void goToLoginPage(boolean isReLogin) {
        NavigationFragment rootNavFragment = (NavigationFragment) getSupportFragmentManager().findFragmentByTag(mTabHost.getCurrentTabTag());
        AuthenticationPageFragment authenticationPageFragment = new AuthenticationPageFragment();
        Bundle recurringOrderStatus = new Bundle();
        recurringOrderStatus.putBoolean("reLogin", isReLogin);
        authenticationPageFragment.setArguments(recurringOrderStatus);
        if (rootNavFragment != null) {
            rootNavFragment.popFragmentToFirst();
            rootNavFragment.pushFragment(authenticationPageFragment, "AuthenticationPageFragment", true);
        }
    }

    /**
     * Hands the result to every fragment in the activity's fragment manager, so a fragment that
     * asked for a permission gets the answer.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList != null) {
            for (Fragment fragment : fragmentList) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }

    }

    /* =======================================
     * Setter Method
     * =======================================*/

    public void setOnBottomMenuPressedListener(OnBottomMenuPressedListener onBottomMenuPressedListener) {
        // Replaces any earlier listener. Passing null brings back the default tab handling in
        // processTabClicked.
        this.onBottomMenuPressedListener = onBottomMenuPressedListener;
    }

    @Override
    protected void onDestroy() {
        // Cleared first so no tab click reaches the listener while the activity is torn down.
        onBottomMenuPressedListener = null;

        MultiDexApplication.activityPaused();

        super.onDestroy();
        // A checker exists only after checkLicence ran, so this runs only then.
        if (mChecker != null) {
            mChecker.onDestroy();
        }
    }

	/* =======================================
     * Download
	 * =======================================*/

    @Override
    protected void onResume() {
        // Reconnects the downloader client when a download was started, pairing with the
        // disconnect in onStop.
        if (null != mDownloaderClientStub) {
            mDownloaderClientStub.connect(this);
        }
        super.onResume();
        MultiDexApplication.activityResumed();
    }

    public void checkLicence(Runnable runnable) {
        mRunnablePDP = runnable;
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        mLicenseCheckerCallback = new MyLicenseCheckerCallback();
        mChecker = new LicenseChecker(this, new ServerManagedPolicy(this, new AESObfuscator(
                SampleDownloaderService.SALT, getPackageName(), deviceId)), getString(R.string.lvl_key));
        mChecker.checkAccess(mLicenseCheckerCallback);
    }

    /**
     * Does nothing when the expansion files are already present. Otherwise it asks the download
     * service to start. Only when a download is actually needed does it connect a client stub and
     * show a non-cancelable horizontal progress dialog.
     */
    public void startExpansionDownload() {

        if (!ExpansionHelper.expansionFilesDelivered(this)) {
            try {
                Intent launchIntent = MainActivity.this.getIntent();
                Intent intentToLaunchThisActivityFromNotification = new Intent(MainActivity.this,
                        MainActivity.this.getClass());
                // The notification intent reopens this activity with the launch intent's action
                // and categories. With NEW_TASK and CLEAR_TOP it comes back to an existing
                // instance instead of stacking a new one.
                intentToLaunchThisActivityFromNotification.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentToLaunchThisActivityFromNotification.setAction(launchIntent.getAction());
                if (launchIntent.getCategories() != null) {
                    for (String category : launchIntent.getCategories()) {
                        intentToLaunchThisActivityFromNotification.addCategory(category);
                    }
                }
                // The PendingIntent uses request code 0 and FLAG_UPDATE_CURRENT, so an existing
                // matching PendingIntent gets this intent's extras.
                int startResult = DownloaderClientMarshaller.startDownloadServiceIfRequired(this,
                        PendingIntent.getActivity(this, 0,
                                intentToLaunchThisActivityFromNotification,
                                PendingIntent.FLAG_UPDATE_CURRENT), SampleDownloaderService.class);
                if (startResult != DownloaderClientMarshaller.NO_DOWNLOAD_REQUIRED) {
                    Log.v(LOG_TAG, "initialize activity to show progress");
                    mDownloaderClientStub = DownloaderClientMarshaller.CreateStub(this, SampleDownloaderService.class);
                    mDownloaderClientStub.connect(this);

                    mProgressDialog = new ProgressDialog(this, R.style.ProgressDialogTheme);
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    mProgressDialog.setMessage(MainActivity.this.getResources().getString(R.string.state_downloading));
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                } else {
                    Log.v(LOG_TAG, "No download required");
                }
            } catch (PackageManager.NameNotFoundException e) {
                // Raised when the package info for this app cannot be read; it is only logged and
                // no download starts.
                Log.e(LOG_TAG, "Cannot find own package! MAYDAY!");
                e.printStackTrace();
            } catch (Exception e) {
                Log.e(LOG_TAG, e.getMessage());
                e.printStackTrace();
            }
        }
    }

    // Downloader Service
    public void onServiceConnected(Messenger m) {
        // Wraps the service messenger in a proxy and registers this client's messenger with it.
        // Progress and state updates reach this activity only after that.
        mRemoteService = DownloaderServiceMarshaller.CreateProxy(m);
        mRemoteService.onClientUpdated(mDownloaderClientStub.getMessenger());
    }

    public void onDownloadProgress(DownloadProgressInfo progress) {
        // The product is computed in long before dividing, so integer division does not drop
        // progress: 3 of 8 units gives 300 / 8 = 37 percent, and 25,000,000 of 100,000,000 gives
        // 25.
        long progressBar = progress.mOverallProgress * 100 / progress.mOverallTotal;
        mProgressDialog.setProgress((int) progressBar);
    }

    /**
     * Reacts to only some of the downloader's numeric states. States 1–4 and 7–14 are ignored, and
     * so is any state not listed.
     */
    public void onDownloadStateChanged(int newState) {
        switch (newState) {
            case 6:
                // no network available
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                Toast.makeText(this, "No Network Available!", Toast.LENGTH_SHORT).show();
                break;
            case 5:
                // State 5 runs the work saved by checkLicence, then clears and closes the progress
                // dialog.
                mRunnablePDP.run();

                mProgressDialog.setMessage("");
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                break;
            case 4:
                break;
            case 1:
            case 2:
            case 3:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                break;
            // States 15 through 19 close the progress dialog and show one "Download failed" alert.
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                // A new alert is built only when none exists or the last one is closed, so
                // repeated failure states do not stack dialogs.
                if (null == mAlert || !mAlert.isShowing()) {

                    mAlert = new AlertDialog.Builder(this, R.style.AlertDialogTheme).setTitle("Alert")
                            .setMessage("Download failed!!")
                            .setNeutralButton("Close", null)
                            .create();
                    mAlert.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        // Disconnecting while stopped means download callbacks are not delivered to a hidden
        // screen; onResume connects again.
        if (null != mDownloaderClientStub) {
            mDownloaderClientStub.disconnect(this);
        }
        super.onStop();
    }

    /**
     * Tag for the download-related log lines above.
     */
    public static final String LOG_TAG = "Download Expansion...";

    /**
     * Gives BaseActivity the layout this screen inflates.
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_dashboard;
    }

}
