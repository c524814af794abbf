/*
 * Supplies the shared behaviour that this app's fragments inherit on top of a reference-app base
 * fragment. Once the view exists, it caches the host activity, sets the toolbar's back button,
 * header colour and options menu, and hides the main activity's search component. Subclasses shape
 * the header by overriding the isShow... hooks, which onViewCreated, onPrepareOptionsMenu and
 * setTitle read. The other helpers read and write shared preferences (sign-in check, request
 * headers, ten-minute cache timers), parse prices and server dates, match PubNub auction messages
 * against a product list, and send a preferences update through Retrofit. currentActivity and
 * isBaseActivity are only set in onViewCreated, so every helper that goes through getBaseActivity
 * needs that call to have run first.
 */
package com.quavavel.mobile.thejewelrychannel.common;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.quarinix.mobile.ecommercereferenceapp.common.NavigationFragment;
import com.quarinix.mobile.ecommercereferenceapp.model.MyPreferencesModel;
import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.util.NetworkManager;
import com.quarinix.mobile.ecommercereferenceapp.util.Preferences;
import com.quarinix.mobile.ecommercereferenceapp.view.EstimatedPopupDialog;
import com.quarinix.mobile.ecommercereferenceapp.view.PopupDialog;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.activity.MainActivity;
import com.quavavel.mobile.thejewelrychannel.api.AccountAPI;
import com.quavavel.mobile.thejewelrychannel.fragment.AuthenticationPageFragment;
import com.quavavel.mobile.thejewelrychannel.model.response.AuctionPubNubModel;
import com.quavavel.mobile.thejewelrychannel.model.response.MyPreferencesResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductListResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductModel;
import com.quavavel.mobile.thejewelrychannel.util.LocalStorage;
import com.quavavel.mobile.vglomnichannel.model.ErrorModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.Headers;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Base class for all fragments. To be used while creating a fragment.
 */

public abstract class BaseFragment extends com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment implements PopupDialog.PopupDialogListener {

    /**
     * Set in onViewCreated and read through getBaseActivity; it stays null until then.
     */
    Activity currentActivity;
    FragmentManager fragmentManager;
    /**
     * Guards setTitle, showLogo and the back-button setup, which do nothing when the host is not a
     * BaseActivity.
     */
    private boolean isBaseActivity;
    private boolean videoFullscreenEnabled;
    /**
     * Holds only the last result of isAuthenticated(), which recomputes it from preferences on
     * every call.
     */
    private boolean isAuthenticated;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Both are cached before the superclass call, so the rest of this method and every later
        // helper see the host activity.
        currentActivity = getActivity();
        isBaseActivity = currentActivity instanceof BaseActivity;
        super.onViewCreated(view, savedInstanceState);
        fragmentManager = getActivity().getSupportFragmentManager();
        // A subclass's isShowBackButton override picks the branch. enableBackButton also
        // re-applies the current header title so that title and logo match the back-button state.
        if (isShowBackButton()) {
            enableBackButton();
        } else {
            disableBackButton();
        }
        // Enable custom background color for header
        getBaseActivity().getToolbar().setBackgroundResource(R.color.header_color);


        // Enable the options menu
        setHasOptionsMenu(true);
        ((MainActivity)getBaseActivity()).hideSearchComponent();
    }

    /**
     * Sets the title of the header for the fragment.
     *
     * @param title Title of the page. "Home", "Search", "Product Details" etc.
     */
    public void setTitle(String title) {
        if (isBaseActivity && title != null) {
            // A text title replaces the logo, and an empty one leaves the logo shown. The second
            // argument is true when no back button is shown.
            getBaseActivity().showLogo(title.isEmpty());
            getBaseActivity().setTitle(title, !isShowBackButton());
        }
    }

    /**
     * Shows or hides logo image in the header on the fragment.
     *
     * @param toShow true - shows a logo image in header, false - hides logo image in the header.
     */
    public void showLogo(boolean toShow) {
        if (isBaseActivity) {
            // Showing or hiding the logo also resets the requested orientation to follow the
            // sensor, so the screen can rotate again after any earlier lock.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            getBaseActivity().showLogo(toShow);
        }
    }

    /**
     * Returns 0 by default, as no layout resource. A subclass gives its own layout id by
     * overriding this, just as initializeUI and bindEvents below are empty defaults.
     */
    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void initializeUI(View view) {

    }

    @Override
    protected void bindEvents() {

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Both items must exist in the menu the activity inflated. findItem returns null for a
        // missing id, and setVisible would then throw.
        MenuItem searchItem = menu.findItem(R.id.action_header_search);
        MenuItem cartItem = menu.findItem(R.id.action_header_cart);
        searchItem.setVisible(isShowSearchButton());
        cartItem.setVisible(isShowCartButton());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's up arrow goes to the activity's back handling, and returning true
            // marks the event as consumed.
            case android.R.id.home:
                getBaseActivity().clickBackButton();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The bid typed in an auction list's row: empty text bids 0. Text that is not an int, such as
     * too many digits, gets the try-again message and gives null, so no bid is sent.
     */
    protected Integer parseTypedBid(String bidText) {
        try {
            // Worked cases: "" gives 0, "250" gives 250, and "99999999999" overflows int, so it
            // shows the dialog and returns null. bidText must not be null, since isEmpty is called
            // on it first.
            return bidText.isEmpty() ? 0 : Integer.parseInt(bidText);
        } catch (NumberFormatException e) {
            getBaseActivity().showServerErrorDialog(null, getString(R.string.try_again_text));
            return null;
        }
    }

    /**
     * The cast throws ClassCastException if the host is not a BaseActivity, and this returns null
     * before onViewCreated has run.
     */
    public BaseActivity getBaseActivity() {
        return (BaseActivity) currentActivity;
    }

    /**
     * Clients to override this method if he wants to show or hide back button in header.
     *
     * @return true - To show back button header, false - To hide back button in header.
     */
    protected boolean isShowBackButton() {
        return false;
    }

    /**
     * onPrepareOptionsMenu reads these defaults each time the menu is prepared. Override either
     * one to hide that header icon for a single fragment.
     */
    protected boolean isShowSearchButton() {
        return true;
    }

    protected boolean isShowCartButton() {
        return true;
    }

    /**
     * Clients to override this method if he wants to show or hide toolbar border in header.
     *
     * @return True - To show toolbar border at the bottom of the header, false - To hide the toolbar
     * border at the bottom of the header.
     */
    protected boolean isShowToolbarBorder() {
        return true;
    }

    private void enableBackButton() {
        if (isBaseActivity) {
            // Passing the activity's current title back through setTitle makes it redo the logo
            // choice and send false as the no-back-button flag, now that the back button is shown.
            String title = getBaseActivity().getHeaderTitle();
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
            if (null != getBaseActivity().getSupportActionBar()) {
                getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getBaseActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
                // Swaps the theme's up arrow for the app's own back drawable.
                getBaseActivity().getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_button_new);
            }
        }
    }

    private void disableBackButton() {
        if (isBaseActivity && null != getBaseActivity().getSupportActionBar()) {
            getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getBaseActivity().getSupportActionBar().setDisplayShowHomeEnabled(false);
            getBaseActivity().getSupportActionBar().setHomeButtonEnabled(false);
            // A null indicator puts back the theme's default up drawable, so a later
            // enableBackButton must set the custom one again.
            getBaseActivity().getSupportActionBar().setHomeAsUpIndicator(null);
        }
    }

    /**
     * Whether the fragment should open in landscape mode.
     *
     * @return true - landscape mode is enabled, false - portrait mode is enabled.
     */
    protected boolean isLandscapeEnabled() {
        return false;
    }

    protected boolean isLandscapeLocked() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    /**
     * Builds a new dialog on each call, sized to the host activity, and shows it at once.
     */
    public void showInfoEstimatedPopup (String title, String message) {
        EstimatedPopupDialog popupDialog = new EstimatedPopupDialog(getActivity());
        popupDialog.createDialog(title, message);
        popupDialog.show();
    }

    public void goToHomePage() {
        if (getActivity() instanceof MainActivity) {
            // The shared back-to-home flag is set before the main activity is asked to return
            // home. When the host is not MainActivity, neither step happens.
            LocalStorage.setBackToHomeFlag(true);
            MainActivity.getInstance().backToHomePage();
        }
    }

    /**
     * The four PopupDialog callbacks do nothing here. A fragment that opens a PopupDialog with
     * itself as the listener overrides the ones it needs.
     */
    @Override
    public void onLeftButtonClicked() {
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

    /**
     * Counts a device as a tablet when the configuration's screen-size bits mark it as large or
     * bigger.
     */
    public boolean isTablet() {
        boolean xlarge = ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
        boolean large = ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so any orientation lock set while the fragment was hidden is
        // undone and rotation follows the sensor.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    public boolean isAuthenticated() {
        // Both authToken and userId must be non-empty, so a stored token without a user id still
        // counts as signed out.
        isAuthenticated = !TextUtils.isEmpty(Preferences.getPreferences().getString("authToken", null)) &&
                !TextUtils.isEmpty(Preferences.getPreferences().getString("userId", null));
        return isAuthenticated;
    }

    public void goToAuthenticationPage(NavigationFragment navigationFragmentParam) {
        AuthenticationPageFragment authenticationPageFragment = new AuthenticationPageFragment();
        navigationFragmentParam.pushFragment(
                authenticationPageFragment, "AuthenticationPageFragment",
                true
        );
    }

    public void goToAuthenticationPage(NavigationFragment navigationFragmentParam,Fragment targetFragment,int requestCode) {
        AuthenticationPageFragment authenticationPageFragment = new AuthenticationPageFragment();
        // The target is only set when one is given, so the authentication page can send its result
        // back with requestCode. A null target pushes the page with no result link.
        if (targetFragment != null) {
            authenticationPageFragment.setTargetFragment(targetFragment, requestCode);
        }
        navigationFragmentParam.pushFragment(
                authenticationPageFragment, "AuthenticationPageFragment",
                true
        );
    }

    public void showToast(String messageStr) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View layout = inflater.inflate(R.layout.custom_toast_layout, null);
        TextView textView;
        // A null or empty message leaves whatever text the toast layout already has.
        if (!TextUtils.isEmpty(messageStr)) {
            textView = (TextView) layout.findViewById(R.id.message_toast);
            textView.setText(messageStr);
        }
        Toast toast = new Toast(getActivity());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    public static String removeAlphabet(String price) {
        String numericPriceOnly = "";
        if (price != null) {
            // Keeps only digits and dots. For example, "£1,299.50 GBP" becomes "1299.50", and null
            // becomes "".
            numericPriceOnly = price.replaceAll("[^\\d.]", "");
        }
        return numericPriceOnly;
    }

    /**
     * Explanation - Used to set header for each API call which takes
     * authToken, cartId & userId stored in preference, if they are not null &
     * only saves unique header name
     */
    public void setRequestHeader() {
        // The set holds whole "name:value" strings, so only an identical pair collapses into one
        // entry. commit writes it to preferences at once, before this method returns.
        HashSet<String> headers = new HashSet<>();
        headers.add("x-api-key:YOUR_API_KEY");
        headers.add("Content-Type:application/json");
        String authToken = Preferences.getPreferences().getString("authToken", null);
        String cartId = Preferences.getPreferences().getString("cartId", null);
        String userId = Preferences.getPreferences().getString("userId", null);
        // A header whose preference is null or empty is left out instead of being sent blank.
        if (!TextUtils.isEmpty(authToken)) {
            headers.add("authToken:" + authToken);
        }
        if (!TextUtils.isEmpty(cartId)) {
            headers.add("cartId:" + cartId);
        }
        if (!TextUtils.isEmpty(userId)) {
            headers.add("userId:" + userId);
        }
        Preferences.getPreferenceEditor().putStringSet("Headers", headers).commit();
    }

    public boolean isVideoFullscreenEnabled() {
        return videoFullscreenEnabled;
    }

    public void setVideoFullscreenEnabled(boolean videoFullscreenEnabled) {
        this.videoFullscreenEnabled = videoFullscreenEnabled;
    }

    public static Double convertPriceStringToDouble(String currencyString) {
        // Null or empty input gives 0.0 without running the pattern.
        if (currencyString == null || currencyString.isEmpty()) {
            return 0.0;
        }
        // Worked case: "£1,234.56" becomes "1234.56", which matches, giving 1234.56. "$5" keeps
        // the dollar sign and fails the pattern, giving 0.0. An exponent needs a sign, so "1e+5"
        // passes but "1e5" gives 0.0.
        String updatedCurrencyString = currencyString.replace("£", "");
        // if number is comma separated
        updatedCurrencyString = updatedCurrencyString.replace(",", "");
        Pattern p = Pattern.compile("^[0-9]*(\\.[0-9]*)?([eE][-+][0-9]*)?$");
        if (p.matcher(updatedCurrencyString).matches()) {
            return Double.parseDouble(updatedCurrencyString);
        } else {
            return 0.0;
        }

    }

    public boolean isPubNubAuctionProductUpdated(ProductListResponseModel productListResponseModel, JsonElement resultJsonElement) {
        boolean isUpdated = false;
        // Gson turns the PubNub payload into an AuctionPubNubModel. The loop returns true as soon
        // as any product's SKU is among the message's pids. Null products and products without
        // info are skipped, and the result is false when either side has no data.
        AuctionPubNubModel auctionPubNubModel = new Gson().fromJson(resultJsonElement, AuctionPubNubModel.class);
        boolean isPubNubModelHasPidsData = auctionPubNubModel != null && auctionPubNubModel.getPids() != null && auctionPubNubModel.getPids().length > 1;
        boolean isProductListNotEmpty = productListResponseModel != null && productListResponseModel.getProductListInformation() != null && productListResponseModel.getProductListInformation().getProducts() != null && !productListResponseModel.getProductListInformation().getProducts().isEmpty();
        if (isPubNubModelHasPidsData && isProductListNotEmpty) {
            List<ProductModel> productModelList = productListResponseModel.getProductListInformation().getProducts();
            for (int i = 0; i < productModelList.size(); i++) {
                ProductModel productModel = productModelList.get(i);
                if (productModel == null || productModel.getProductInfo() == null) {
                    continue;
                }
                String sku = productModel.getProductInfo().getSku();
                if (Arrays.asList(auctionPubNubModel.getPids()).contains(sku)) {
                    isUpdated = true;
                    break;
                }
            }
        }
        return isUpdated;
    }

    public long getCurrentTimeHeader(Headers responseHeader) {
        // Reads the HTTP Date response header. Locale.ENGLISH lets day and month names parse
        // whatever the device language is. A parse failure is logged, and the method returns 0
        // instead of a time.
        String formattedDate = responseHeader.get("Date");
        DateFormat df = new SimpleDateFormat(
                "EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
        try {
            Date date = df.parse(formattedDate);
            return date.getTime();
        } catch (ParseException e) {
            Log.e(toString(), "" + e);
        }
        return 0;
    }


    public void initCacheTimer(String key) {
        // Stores an expiry time rather than a start time: now plus 10 minutes, which is 600000 ms.
        Preferences.getPreferenceEditor().putLong(key, System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(10)).apply();
    }

    public boolean isCacheTimerFinished(String key) {
        // The timer counts as running only while the key exists and its expiry is in the future.
        // Otherwise the key is set to -1 and true is returned. Worked case: started at time t, a
        // check at t+5 min gives false, and one at t+11 min gives true. Later checks keep giving
        // true until initCacheTimer runs again.
        if (Preferences.getPreferences().contains(key) && Preferences.getPreferences().getLong(key, -1) > System.currentTimeMillis()) {
            return false;
        }
        Preferences.getPreferenceEditor().putLong(key, -1).apply();
        return true;
    }

    public void setMyPreferencesData(MyPreferencesModel myPreferencesModel, final boolean isShowToastMessage) {
        // With no network, nothing is sent and no callback or message follows.
        if (NetworkManager.isInternetAvailable(getActivity())) {

            Call<MyPreferencesResponseModel> updateMyPreferencesApiCallBack = RESTClientAPI.getHTTPSClient().create(AccountAPI.class).updateMyPreferences(myPreferencesModel);
            // The call is logged in the activity's running-request map under the same name handed
            // to CommonCallback, which ties the two together.
            getBaseActivity().getCurrentRunningRequest().put("updateMyPreferencesApi", updateMyPreferencesApiCallBack);

            updateMyPreferencesApiCallBack.enqueue(new CommonCallback<MyPreferencesResponseModel>(null, "updateMyPreferencesApi", getBaseActivity()) {
                @Override
                protected void onSuccess(Call<MyPreferencesResponseModel> call, Response<MyPreferencesResponseModel> response) {
                    MyPreferencesResponseModel myPreferencesResponseModel = response.body();
                    // An error object in the body is shown as a server error dialog, and the
                    // progress dialog is dismissed.
                    if (myPreferencesResponseModel.getError() != null) {
                        BaseFragment.this.handleError(myPreferencesResponseModel.getError());
                        BaseFragment.this.getBaseActivity().dismissProgressDialog();
                    } else if (isShowToastMessage) {
                        // Builds the same centred custom toast as showToast, but with the fixed
                        // preferences-saved message.
                        LayoutInflater inflater = LayoutInflater.from(BaseFragment.this.getActivity());
                        View layout = inflater.inflate(R.layout.custom_toast_layout, null);
                        TextView textView = (TextView) layout.findViewById(R.id.message_toast);
                        textView.setText(R.string.tjc_my_preferences_succes_message);
                        Toast toast = new Toast(BaseFragment.this.getActivity());
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                        BaseFragment.this.getBaseActivity().dismissProgressDialog();
                    }
                }
            });
        }
    }

    private void handleError(ErrorModel errorModel) {
        getBaseActivity().showServerErrorDialog(null, errorModel.getMessage());
    }

    /**
     * This method is used to pass disable preference value for email, mail, phone in MyPreferences model
     * @return - disabled preference model
     */
    public MyPreferencesModel getDisablePreferenceModel() {
        // Returns a new model with every contact channel (email, mail, phone) turned off. It is
        // meant for setMyPreferencesData when a user opts out of all of them.
        MyPreferencesModel myPreferencesModel = new MyPreferencesModel();
        myPreferencesModel.setByEmail(false);
        myPreferencesModel.setByMail(false);
        myPreferencesModel.setByPhone(false);
        myPreferencesModel.setByEmail(false);
        return myPreferencesModel;
    }

    /**
     * This method is used to get the height of device
     * @return - height of the device
     */
    public int getScreenHeight() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Fills the metrics from the activity's default display. The value is in pixels, not
        // density-independent units.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.heightPixels;
    }

    /**
     * This method is used to get the width of device
     * @return - width of the device
     */
    public int getScreenWidth() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Measured the same way as getScreenHeight, and read from the same kind of metrics at the
        // moment of the call, so it changes after rotation.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }
}
