/*
 * Hosts the account area: a collapsible "more" menu of option texts above a child container that
 * shows one page fragment at a time. Tapping an option in onClick builds the matching page, bolds
 * that option, records its title, and swaps the page in through pushFragment, which also records
 * currentPage. The sign-out option instead sends a logout request, and on success it clears local
 * session data and goes home. handleFragment picks the first page from the arguments on first load
 * and otherwise restores the page shown last. Back presses and the toolbar home item return to the
 * welcome page and reopen the menu; only from the welcome page do they pass back to the activity.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.util.NetworkManager;
import com.quarinix.mobile.ecommercereferenceapp.util.Preferences;
import com.quarinix.mobile.ecommercereferenceapp.util.ViewUtil;
import com.quarinix.mobile.ecommercereferenceapp.view.WebViewDialog;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.api.AuthenticationAPI;
import com.quavavel.mobile.thejewelrychannel.common.BaseActivity;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;
import com.quavavel.mobile.thejewelrychannel.common.CommonCallback;
import com.quavavel.mobile.thejewelrychannel.model.response.LogoutResponseModel;
import com.quavavel.mobile.thejewelrychannel.util.Constants;
import com.quavavel.mobile.thejewelrychannel.util.LocalStorage;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class CustomAccountFragment extends BaseFragment implements BaseActivity.OnBackPressedListener, View.OnClickListener {
    /**
     * Argument key for the page to open first. Only "LikeListPageFragment" and "MyPreferencesPage"
     * are recognised, compared case-insensitively; any other value, or no value, opens the welcome
     * page with the menu expanded.
     */
    public static final String TARGET_PAGE = "targetPage";
    public static final String SHOW_BACK_BUTTON = "";

    private TextView moreDropdown;
    private LinearLayout moreOptions, titleContainer;
    private TextView myProfileText, addressBookText, orderTrackingText,
            myPreferencesText, myOrdersText, likeListText, signOutText,
            notificationText, titleText, updatePinText, updatePasswordText, updateEmailText;
    private ArrayList<TextView> dropDownOptions;
    /**
     * Tag of the child fragment in the container, kept in step by pushFragment. doBack compares it
     * to the welcome tag, and handleFragment uses it to find the page again when the view is
     * rebuilt.
     */
    private String currentPage = "WelcomeMyAccountPageFragment";
    private WelcomeMyAccountFragment welcomeMyAccountFragment;
    /**
     * isFirstLoad lives on the fragment instance, not the view, so the target page in the
     * arguments is honoured only on the first handleFragment call; later view rebuilds restore
     * currentPage instead.
     */
    private boolean isFirstLoad = true, showBackButton;
    private String currentTag;

    @Override
    protected boolean isShowSearchButton() {
        return true;
    }

    @Override
    protected boolean isShowBackButton() {
        return showBackButton;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_custom_account;
    }

    @Override
    protected void initializeUI(View view) {
        moreDropdown = (TextView) view.findViewById(R.id.more_dd);
        moreOptions = (LinearLayout) view.findViewById(R.id.more_content);
        myProfileText = (TextView) view.findViewById(R.id.my_profile);
        updatePinText = (TextView) view.findViewById(R.id.update_pin);
        updatePasswordText = (TextView) view.findViewById(R.id.update_password);
        updateEmailText = (TextView) view.findViewById(R.id.update_email);
        addressBookText = (TextView) view.findViewById(R.id.address_book);
        myPreferencesText = (TextView) view.findViewById(R.id.my_preferences);
        myOrdersText = (TextView) view.findViewById(R.id.my_orders);
        likeListText = (TextView) view.findViewById(R.id.likelist);
        notificationText = (TextView) view.findViewById(R.id.manage_notification);
        orderTrackingText = (TextView) view.findViewById(R.id.order_tracking);
        signOutText = (TextView) view.findViewById(R.id.logout);
        titleText = (TextView) view.findViewById(R.id.title_page_text);
        titleContainer = (LinearLayout) view.findViewById(R.id.title_container);
        dropDownOptions = new ArrayList<TextView>() {{
        }};

        // The toolbar title stays on the account title; individual pages are named through
        // titleText, not through setTitle.
        setTitle(getResources().getString(R.string.my_account_title_text));

        // Runs inside initializeUI because it needs the views found above, such as likeListText
        // and moreOptions.
        handleFragment();
    }

    /**
     * A fresh welcome fragment is created on every call, so a restored welcome page is a new
     * instance, not the one shown before.
     */
    private void handleFragment() {
        Bundle b = getArguments();
        welcomeMyAccountFragment = new WelcomeMyAccountFragment();

        if (isFirstLoad && b != null) {
            String targetPage = b.getString(TARGET_PAGE, "");
            // The back-button flag defaults to true when the argument is absent.
            showBackButton = b.getBoolean(SHOW_BACK_BUTTON, true);

            // The like-list target goes through onClick, so it gets the same title, margin and
            // bold handling as a tap on that option.
            if (targetPage.equalsIgnoreCase("LikeListPageFragment"))
                onClick(likeListText);
            else if(targetPage.equalsIgnoreCase("MyPreferencesPage")){
                MyPreferencesPageFragment myPreferencesPageFragment = new MyPreferencesPageFragment();
                Bundle bArg = new Bundle();
                bArg.putBoolean("", true);
                myPreferencesPageFragment.setArguments(bArg);
                pushFragment(myPreferencesPageFragment, "MyPreferencesPage");
            }
            else {
                pushFragment(welcomeMyAccountFragment, "WelcomeMyAccountPageFragment");
                startDropdown(moreOptions);
            }
        } else {
            // On a view rebuild, the page is looked up by its tag in the child fragment manager.
            // If it is gone, the code falls back to the welcome page with the menu open.
            if (currentPage != null) {
                Fragment fragment = getChildFragmentManager().findFragmentByTag(currentPage);
                if (fragment != null)
                    pushFragment(fragment, currentPage);
                else {
                    pushFragment(welcomeMyAccountFragment, "WelcomeMyAccountPageFragment");
                    startDropdown(moreOptions);
                }
            } else {
                pushFragment(welcomeMyAccountFragment, "WelcomeMyAccountPageFragment");
                startDropdown(moreOptions);
            }
        }
        // Cleared after the branch, so even a first load without arguments counts as done.
        isFirstLoad = false;
    }

    @Override
    protected void bindEvents() {
        // The option list is filled here, after initializeUI has found the views. onClick and
        // removeDropDownBold walk this list to set typefaces.
        bindDropdown(moreDropdown, moreOptions);

        myProfileText.setOnClickListener(this);
        updatePinText.setOnClickListener(this);
        updatePasswordText.setOnClickListener(this);
        updateEmailText.setOnClickListener(this);
        addressBookText.setOnClickListener(this);
        myPreferencesText.setOnClickListener(this);
        myOrdersText.setOnClickListener(this);
        likeListText.setOnClickListener(this);
        orderTrackingText.setOnClickListener(this);
        signOutText.setOnClickListener(this);
        notificationText.setOnClickListener(this);
    }

    /**
     * Toggles the panel. A hidden (GONE) panel is expanded with an animation; otherwise it is
     * collapsed. The arrow drawable follows the new state.
     */
    public void startDropdown(final LinearLayout ll) {
        if (ll.getVisibility() == View.GONE) {
            ViewUtil.hideKeyboard(getBaseActivity());
            ViewUtil.expand(ll, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The arrow flips when the expand animation starts, not when it ends. On
                    // collapse it flips right after collapse is called.
                    moreDropdown.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.purple_arrow_expanded, 0);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        } else {
            ViewUtil.collapse(ll, null);
            moreDropdown.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.purple_arrow_colapsed, 0);
        }

    }

    /**
     * Every tap on the header routes to startDropdown on moreOptions, whatever panel is passed in.
     */
    public void bindDropdown(final TextView dd, final LinearLayout content) {
        dd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startDropdown(moreOptions);
            }
        });

        dropDownOptions.add(myProfileText);
        dropDownOptions.add(updatePinText);
        dropDownOptions.add(updatePinText);
        dropDownOptions.add(updatePasswordText);
        dropDownOptions.add(updateEmailText);
        dropDownOptions.add(addressBookText);
        dropDownOptions.add(myPreferencesText);
        dropDownOptions.add(myOrdersText);
        dropDownOptions.add(myPreferencesText);
        dropDownOptions.add(likeListText);
        dropDownOptions.add(orderTrackingText);
        dropDownOptions.add(signOutText);
        dropDownOptions.add(notificationText);

    }

    /**
     * Handles taps on the menu options, and is also called directly by handleFragment. Each
     * navigating case sets fragment, tag, the title text and currentTag. For example, address book
     * calls changeMarginContainer(false) and showTitlePage(true), and pushes
     * AddressBookPageFragment under "AddressBookPage". The steps after the switch run for every
     * id, including logout and unknown ids.
     */
    @Override
    public void onClick(View v) {
        Fragment fragment = null;
        int idButton = v.getId();
        // titleFragment is never reassigned in the switch, so setTitle at the end always restores
        // the account title.
        String tag = null, titleFragment = getResources().getString(R.string.my_account_title_text);

        switch (idButton) {
            case R.id.my_profile:
                changeMarginContainer(true);
                showTitlePage(true);
                fragment = new MyProfilePageFragment();
                tag = "MyProfilePageFragment";
                titleText.setText(getString(R.string.more_my_profile_text));
                currentTag = getString(R.string.more_my_profile_text);
                break;
            case R.id.update_pin:
                changeMarginContainer(true);
                showTitlePage(true);
                fragment = new ChangePasswordPageFragment();
                tag = "ChangePasswordPage";
                titleText.setText(getString(R.string.more_update_pin_text));
                currentTag = getString(R.string.more_update_pin_text);
                break;
            case R.id.update_password:
                changeMarginContainer(true);
                showTitlePage(true);
                fragment = new UpdatePasswordPageFragment();
                tag = "UpdatePasswordPage";
                titleText.setText(getString(R.string.more_update_password_text));
                currentTag = getString(R.string.more_update_password_text);
                break;
            case R.id.update_email:
                changeMarginContainer(true);
                showTitlePage(true);
                fragment = new UpdateEmailPageFragment();
                tag = "UpdateEmailPage";
                titleText.setText(getString(R.string.more_update_email_text));
                currentTag = getString(R.string.more_update_email_text);
                break;
            case R.id.address_book:
                changeMarginContainer(false);
                showTitlePage(true);
                fragment = new AddressBookPageFragment();
                tag = "AddressBookPage";
                titleText.setText(getString(R.string.more_address_book_text));
                currentTag = getString(R.string.more_address_book_text);
                break;
            case R.id.my_preferences:
                changeMarginContainer(true);
                showTitlePage(true);
                fragment = new MyPreferencesPageFragment();
                tag = "MyPreferencesPage";
                titleText.setText(getString(R.string.more_my_preferences_text));
                currentTag = getString(R.string.more_my_preferences_text);
                break;
            case R.id.my_orders:
                changeMarginContainer(false);
                showTitlePage(true);
                fragment = new OrderHistorypPageFragment();
                tag = "OrderHistoryPage";
                titleText.setText(getString(R.string.my_orders_text_title));
                currentTag = getString(R.string.my_orders_text_title);
                break;
            case R.id.likelist:
                changeMarginContainer(false);
                showTitlePage(false);
                fragment = new LikeListPageFragment();
                tag = "LikeListPage";
                titleText.setText(getString(R.string.more_likelist_text));
                currentTag = getString(R.string.more_likelist_text);
                break;
            case R.id.order_tracking:
                changeMarginContainer(true);
                showTitlePage(true);
                fragment = new TrackOrderPageFragment();
                tag = "TrackOrderPage";
                titleText.setText(getString(R.string.order_tracking_text_title));
                currentTag = getString(R.string.order_tracking_text_title);
                break;
            // Logout leaves fragment null, so no page is pushed; only the request is started.
            case R.id.logout:
                startRequestLogout();
                break;
            case R.id.manage_notification:
                changeMarginContainer(false);
                showTitlePage(true);
                fragment = new ManageNotificationPageFragment();
                tag = "ManageNotificationPage";
                titleText.setText(getString(R.string.more_manage_notification_text));
                currentTag = getString(R.string.more_manage_notification_text);
                break;
            // Any id without a case shows a "Coming soon!" snackbar and pushes nothing, but it
            // still resets the bold state and collapses the menu below.
            default:
                Snackbar.make(getView(), "Coming soon!", Snackbar.LENGTH_LONG).show();
                break;
        }
        // Bolds the option whose id matches the tapped view and resets every other option to the
        // default typeface. An id with no match, such as from the default case, leaves all options
        // plain.
        for (int i = 0; dropDownOptions.size() > i; i++) {
            if (dropDownOptions.get(i).getId() == idButton) {
                dropDownOptions.get(i).setTypeface(dropDownOptions.get(i).getTypeface(), Typeface.BOLD);
            } else {
                dropDownOptions.get(i).setTypeface(null, 0);
            }
        }

        // The child page gets the show-back-button flag. It is read from this fragment's
        // arguments, defaulting to true, or set to true when there are no arguments, and then
        // written into the bundle handed to the page.
        if (fragment != null) {
            Bundle b = getArguments();
            if (b != null)
                showBackButton = b.getBoolean(SHOW_BACK_BUTTON, true);
            else {
                b = new Bundle();
                showBackButton = true;
            }
            b.putBoolean(SHOW_BACK_BUTTON, showBackButton);
            fragment.setArguments(b);

            pushFragment(fragment, tag);

        }

        // On phones the page title text is hidden after every tap; only tablets keep it visible.
        if (!isTablet())
            titleText.setVisibility(View.GONE);

        // The menu is collapsed after any option tap, with the arrow set to its collapsed drawable
        // to match.
        ViewUtil.collapse(moreOptions, null);
        moreDropdown.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.purple_arrow_colapsed, 0);
        setTitle(titleFragment);
    }

    /**
     * Without a connection, it shows the no-internet dialog and sends nothing.
     */
    private void startRequestLogout() {
        if (NetworkManager.isInternetAvailable(getActivity())) {
            AuthenticationAPI logoutAPI = RESTClientAPI.getHTTPSClient().create(AuthenticationAPI.class);
            // The customer id is read from preferences and may be null if it was never stored.
            String customerID = Preferences.getPreferences().getString("amsCustomerId", null);
            Call<LogoutResponseModel> logoutCall = logoutAPI.logout(customerID);
            // The call is registered in the activity's running-request map under "logoutAPI", the
            // same key given to CommonCallback.
            getBaseActivity().getCurrentRunningRequest().put("logoutAPI", logoutCall);
            getBaseActivity().showProgressDialog();
            logoutCall.enqueue(new CommonCallback<LogoutResponseModel>(null, "logoutAPI", getBaseActivity()) {
                @Override
                protected void onSuccess(Call<LogoutResponseModel> call, Response<LogoutResponseModel> response) {
                    // Only a status equal to Constants.STATUS_CODE_SUCCESS clears the session. Any
                    // other code that reaches onSuccess shows the server error dialog and leaves
                    // the user signed in.
                    if (response.code() == Constants.STATUS_CODE_SUCCESS) {
                        processLogout();
                    } else {
                        CustomAccountFragment.this.getBaseActivity().showServerErrorDialog(null);
                    }
                }
            });
        } else
            getBaseActivity().showNoInternetConnectionDialog();
    }

    /**
     * Local data and web cookies are cleared and the logged-out flag is set before navigating
     * home, so the home page sees a signed-out state.
     */
    private void processLogout() {
        LocalStorage.logoutClearData();
        WebViewDialog.clearCookie(getActivity());
        LocalStorage.isUserLogout(true);
        goToHomePage();
    }

    /**
     * Replaces whatever is in container_account with the given fragment under the given tag,
     * without adding a back-stack entry. currentPage is updated first.
     */
    public void pushFragment(Fragment fragment, String tag) {
        currentPage = tag;
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container_account, fragment, tag);
        fragmentTransaction.commit();
        // Runs the commit at once, so the new page is attached before this method returns. Later
        // findFragmentByTag lookups on currentPage therefore see it.
        getChildFragmentManager().executePendingTransactions();
    }

    /**
     * Returns true only when the child back stack had an entry to pop. The pop itself is queued,
     * not executed at once.
     */
    public boolean popFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        boolean isPop = false;

        if (fragmentManager.getBackStackEntryCount() > 0) {
            isPop = true;
            fragmentManager.popBackStack();
        }

        return isPop;
    }

    /**
     * Has effect only on tablets, where it calls setZeroMarginContainer with the inverse flag.
     * Phones ignore it.
     */
    public void changeMarginContainer(boolean addMargin) {
        if (isTablet())
            setZeroMarginContainer(!addMargin);
    }

    public void setZeroMarginContainer(boolean isMarginZero) {
        this.getActivity().findViewById(R.id.container_tooltip);
    }

    /**
     * Toggles the title bar between VISIBLE and GONE, so a hidden bar takes no layout space.
     */
    public void showTitlePage(boolean isVissible) {
        if (isVissible)
            titleContainer.setVisibility(View.VISIBLE);
        else
            titleContainer.setVisibility(View.GONE);
    }

    /**
     * Returns the localized title of the last page opened from the menu, not its fragment tag. It
     * is null until such a page is opened, and logout or unknown ids leave it unchanged.
     */
    public String getCurrentTag() {
        return currentTag;
    }

    /**
     * Called by the activity's back handling while this fragment is resumed. The title bar and
     * margin are reset before the page check.
     */
    @Override
    public void doBack() {
        showTitlePage(false);
        changeMarginContainer(false);
        // From any other page, back returns to the welcome page and clears the bold option. From
        // the welcome page itself, the back press is handed to the activity.
        if (!currentPage.equalsIgnoreCase("WelcomeMyAccountPageFragment")) {
            pushFragment(welcomeMyAccountFragment, "WelcomeMyAccountPageFragment");
            removeDropDownBold();
            // If the menu is already open, back only hides the keyboard. Otherwise it expands the
            // menu; startDropdown also hides the keyboard on expand.
            if (moreOptions.getVisibility() == View.VISIBLE)
                ViewUtil.hideKeyboard(getBaseActivity());
            else
                startDropdown(moreOptions);
        } else
            getBaseActivity().clickBackButton();
    }

    /**
     * The toolbar home item mirrors doBack.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // These resets run for every menu item, before the id is checked.
        changeMarginContainer(false);
        showTitlePage(false);
        if (item.getItemId() == android.R.id.home) {
            if (!currentPage.equalsIgnoreCase("WelcomeMyAccountPageFragment")) {
                pushFragment(welcomeMyAccountFragment, "WelcomeMyAccountPageFragment");
                removeDropDownBold();
                if (moreOptions.getVisibility() == View.VISIBLE)
                    ViewUtil.hideKeyboard(getBaseActivity());
                else
                    startDropdown(moreOptions);
            } else
                getBaseActivity().clickBackButton();
            // Home is always consumed here; other items go to the superclass.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Resets every option to the normal style, so no option looks selected on the welcome page.
     */
    private void removeDropDownBold() {
        for (int i = 0; dropDownOptions.size() > i; i++)
            dropDownOptions.get(i).setTypeface(null, Typeface.NORMAL);
    }

    /**
     * Registers for back presses only while resumed; onPause removes the registration.
     */
    @Override
    public void onResume() {
        super.onResume();

        ((BaseActivity) getActivity()).setOnBackPressedListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        ((BaseActivity) getActivity()).setOnBackPressedListener(null);
    }
}
