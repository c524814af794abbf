/*
 * Drives the "More" tab: it shows a greeting and an account button based on the stored login
 * state, and opens an account, login, web-page or store screen on each menu tap. On each resume,
 * checkingAuthentication reads the cached user name and auth token and fills the header at once.
 * If the user is logged in it also fetches the profile, and the reply rewrites both the header and
 * the cached name. Screens are opened through the DashboardMoreFragment found under the "MoreTab"
 * tag. Each screen is pushed onto that fragment's stack with its own tag.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.util.NetworkManager;
import com.quarinix.mobile.ecommercereferenceapp.util.Preferences;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.api.AccountAPI;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;
import com.quavavel.mobile.thejewelrychannel.common.CommonCallback;
import com.quavavel.mobile.thejewelrychannel.model.response.AccountProfileResponseModel;
import com.quavavel.mobile.thejewelrychannel.util.Constants;

import retrofit2.Call;
import retrofit2.Response;

public class MoreFragment extends BaseFragment implements View.OnClickListener {

    // Set once detached so late network responses no longer touch the views
    boolean isDetach = false;

    private LinearLayout authenticationButtonLayout, customerServiceButtonLayout,
            faqButtonLayout, termsConditionButtonLayout, tjcOneButtonLayout,
            privacyPolicyButtonLayout, returnPolicyButtonLayout, rateTheAppButtonLayout;

    /**
     * Looked up in initializeUI. Every menu tap and the logo handler call it, so a fragment must
     * be registered under "MoreTab" before any click arrives.
     */
    private DashboardMoreFragment parentFragment;
    private TextView userNameText;
    private TextView accountTextButton;
    /**
     * Recomputed on every onResume and read by onClick, so a tap uses the login state from the
     * last resume.
     */
    private boolean isAuthenticated;

    /**
     * Finds the views and the parent tab fragment, then takes over the activity logo's click. A
     * logo tap first unwinds this tab's stack to its first entry, then hands control to the
     * activity's own logo handling.
     */
    @Override
    protected void initializeUI(View view) {
        authenticationButtonLayout = view.findViewById(R.id.authentication_button_layout);
        customerServiceButtonLayout = view.findViewById(R.id.customer_service_button_layout);
        faqButtonLayout = view.findViewById(R.id.faq_button_layout);
        termsConditionButtonLayout = view.findViewById(R.id.terms_condition_button_layout);
        tjcOneButtonLayout = view.findViewById(R.id.tjc_one_button_layout);
        privacyPolicyButtonLayout = view.findViewById(R.id.privacy_policy_button_layout);
        returnPolicyButtonLayout = view.findViewById(R.id.return_policy_button_layout);
        rateTheAppButtonLayout = view.findViewById(R.id.tjc_rate_button_layout);
        parentFragment = (DashboardMoreFragment) getActivity().getSupportFragmentManager().findFragmentByTag("MoreTab");
        userNameText = view.findViewById(R.id.user_name_text);
        accountTextButton = view.findViewById(R.id.account_button);

        setTitle("");

        if (getBaseActivity() != null)
            getBaseActivity().getLogo().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    parentFragment.popFragmentToFirst();
                    getBaseActivity().onTJCLogoClick();
                }
            });
    }

    /**
     * Routes all eight menu rows to the single onClick below, which tells them apart by view id.
     * It uses the layouts found in initializeUI.
     */
    @Override
    protected void bindEvents() {
        authenticationButtonLayout.setOnClickListener(this);
        customerServiceButtonLayout.setOnClickListener(this);
        faqButtonLayout.setOnClickListener(this);
        termsConditionButtonLayout.setOnClickListener(this);
        tjcOneButtonLayout.setOnClickListener(this);
        privacyPolicyButtonLayout.setOnClickListener(this);
        returnPolicyButtonLayout.setOnClickListener(this);
        rateTheAppButtonLayout.setOnClickListener(this);
    }

    @Override
    protected boolean isShowSearchButton() {
        return true;
    }

    @Override
    protected boolean isShowCartButton() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_more;
    }

    /**
     * A logged-in user gets the account page and a guest gets the login page with "moreNavigation"
     * set. Five rows open the same web-page fragment, each with a URL of Constants.SERVER plus a
     * path and a title string. The rate row leaves the app for the store.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.authentication_button_layout:
                // Uses the state from the last resume, not a fresh check of the preferences.
                if (isAuthenticated) {
                    CustomAccountFragment customAccountFragment = new CustomAccountFragment();
                    Bundle fragmentBundle = new Bundle();
                    fragmentBundle.putBoolean("", true);
                    customAccountFragment.setArguments(fragmentBundle);
                    parentFragment.pushFragment(customAccountFragment, "AccountPageFragment", true);
                } else {
                    AuthenticationPageFragment authenticationPageFragment = new AuthenticationPageFragment();
                    bundle = new Bundle();
                    bundle.putBoolean("moreNavigation", true);
                    authenticationPageFragment.setArguments(bundle);
                    parentFragment.pushFragment(authenticationPageFragment, "AuthenticationPageFragment", true);
                }
                break;
            case R.id.customer_service_button_layout:
                CustomStaticPageFragment customerServiceFragment = new CustomStaticPageFragment();
                bundle = new Bundle();
                bundle.putString("staticLinkData", Constants.SERVER + "app/ask");
                bundle.putString("staticTitleData", getResources().getString(R.string.contact_us_title_page));
                customerServiceFragment.setArguments(bundle);
                parentFragment.pushFragment(customerServiceFragment, "ContactUsFragment", true);
                break;
            case R.id.faq_button_layout:
                CustomStaticPageFragment faqFragment = new CustomStaticPageFragment();
                bundle = new Bundle();
                bundle.putString("staticLinkData", Constants.SERVER + "shop/faq");
                bundle.putString("staticTitleData", getResources().getString(R.string.faq_title_page));
                faqFragment.setArguments(bundle);
                parentFragment.pushFragment(faqFragment, "FrequentlyAskedQuestionFragment", true);
                break;
            case R.id.terms_condition_button_layout:
                CustomStaticPageFragment termsConditionFragment = new CustomStaticPageFragment();
                bundle = new Bundle();
                bundle.putString("staticLinkData", Constants.SERVER + "s/STORE-GB/info/terms-and-conditions.html");
                bundle.putString("staticTitleData", getResources().getString(R.string.terms_and_condition_title_page));
                termsConditionFragment.setArguments(bundle);
                parentFragment.pushFragment(termsConditionFragment, "TermsAndConditionFragment", true);
                break;
            case R.id.tjc_one_button_layout:
                CustomStaticPageFragment tjcOneForOneFragment = new CustomStaticPageFragment();
                bundle = new Bundle();
                bundle.putString("staticLinkData", Constants.SERVER + "s/STORE-GB/info/oneforone.html");
                bundle.putString("staticTitleData", getResources().getString(R.string.tjc_one_for_one_title_page));
                tjcOneForOneFragment.setArguments(bundle);
                parentFragment.pushFragment(tjcOneForOneFragment, "TjcOneForOneFragment", true);
                break;
            case R.id.privacy_policy_button_layout:
                CustomStaticPageFragment privacyPolicyFragment = new CustomStaticPageFragment();
                bundle = new Bundle();
                bundle.putString("staticLinkData", Constants.SERVER + "s/STORE-GB/info/privacy-policy.html");
                bundle.putString("staticTitleData", getResources().getString(R.string.privacy_policy_title_page));
                privacyPolicyFragment.setArguments(bundle);
                parentFragment.pushFragment(privacyPolicyFragment, "PrivacyPolicyFragment", true);
                break;
            case R.id.return_policy_button_layout:
                CustomStaticPageFragment deliveryAndReturnsFragment = new CustomStaticPageFragment();
                bundle = new Bundle();
                bundle.putString("staticLinkData", Constants.SERVER + "s/STORE-GB/info/delivery-and-returns.html");
                bundle.putString("staticTitleData", getResources().getString(R.string.delivery_and_return_title_page));
                deliveryAndReturnsFragment.setArguments(bundle);
                parentFragment.pushFragment(deliveryAndReturnsFragment, "DeliveryAndReturnsFragment", true);
                break;
            case R.id.tjc_rate_button_layout:
                goToMarket();
                break;
        }
    }

    /**
     * Runs on every return to the tab, so a login or logout done on another screen shows up here
     * without any extra wiring.
     */
    @Override
    public void onResume() {
        super.onResume();

        checkingAuthentication();
    }

    /**
     * The user counts as logged in only when both the auth token and the cached name are stored.
     * An empty name still counts, because the profile reply may store an empty string. That case
     * shows the no-data greeting, not "welcome" followed by a blank.
     */
    private void checkingAuthentication() {
        String name = Preferences.getPreferences().getString("LoggedInUserNameData", null);

        isAuthenticated = Preferences.getPreferences().getString("authToken", null) != null && name != null;

        if (isAuthenticated) {
            // Starts the profile fetch before the cached name is shown. The reply comes back
            // asynchronously and later replaces this text.
            requestProfileData();

            // For example, a cached name "X Y" shows the more_welcome_user string, then " X Y!".
            userNameText.setText(TextUtils.isEmpty(name) ?
                    getResources().getString(R.string.more_welcome_user_no_data) :
                    getResources().getString(R.string.more_welcome_user) + " " + name + "!");
            accountTextButton.setText(getResources().getString(R.string.my_account_text));
        } else {
            userNameText.setText(getResources().getString(R.string.more_welcome_guest));
            accountTextButton.setText(getResources().getString(R.string.more_login));
        }
    }

    public void goToMarket() {
        String appPackageName = getContext().getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException ignored) {
            // No app on the device can open the store link.
        }
    }

    private String capitalize(String text) {
        return ((text == null || text == "") ? "" : Character.toUpperCase(text.charAt(0)) +
                text.substring(1));
    }


    /**
     * Runs only when a connection is available; with none, nothing is sent and the header keeps
     * its cached text. The call is registered under "getProfileAccount" in the activity's
     * running-request map before it is enqueued.
     */
    protected void requestProfileData() {
        if (NetworkManager.isInternetAvailable(getActivity())) {
            Call<AccountProfileResponseModel> call = RESTClientAPI.getHTTPSClient()
                    .create(AccountAPI.class).getAccountProfile();
            getBaseActivity().showProgressDialog();
            getBaseActivity().getCurrentRunningRequest().put("getProfileAccount", call);
            call.enqueue(new CommonCallback<AccountProfileResponseModel>(null, "getProfileAccount", getBaseActivity()) {
                @Override
                protected void onSuccess(Call<AccountProfileResponseModel> call, Response<AccountProfileResponseModel> response) {
                    // Skips all view and preference updates once the fragment has detached.
                    if (!isDetach) {
                        AccountProfileResponseModel accountProfileResponseModel = response.body();

                        if (accountProfileResponseModel.getError() != null)
                            getBaseActivity().showServerErrorDialog(MoreFragment.this);
                        else {
                            // A name is stored only when title, first name and last name are all
                            // non-empty, and the title is then left out. For example, first "X"
                            // and last "Y" store and show "X Y". A missing field stores an empty
                            // name, which the next resume shows as the no-data greeting.
                            if (!TextUtils.isEmpty(accountProfileResponseModel.getAccountProfileModel().getTitle()) &&
                                    !TextUtils.isEmpty(accountProfileResponseModel.getAccountProfileModel().getFirstName()) &&
                                    !TextUtils.isEmpty(accountProfileResponseModel.getAccountProfileModel().getLastName())) {
                                String name = accountProfileResponseModel.getAccountProfileModel().getFirstName() + " " + accountProfileResponseModel.getAccountProfileModel().getLastName();
                                Preferences.getPreferenceEditor().putString("LoggedInUserNameData", name).apply();
                                userNameText.setText(getResources().getString(R.string.more_welcome_user) + " " + name + "!");
                            } else {
                                Preferences.getPreferenceEditor().putString("LoggedInUserNameData", "").apply();
                                userNameText.setText(getResources().getString(R.string.more_welcome_user_no_data));
                            }

                            accountTextButton.setText(getResources().getString(R.string.my_account_text));
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onDetach() {
        // Set before super.onDetach so that a reply arriving during or after detach finds the flag
        // already true.
        isDetach = true;
        super.onDetach();
    }
}
