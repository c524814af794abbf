/*
 * Runs a two-tab screen that handles sign-in and account creation, and drives both flows from
 * callbacks sent by its child pages. The tab bar and the pager follow each other. Field edits
 * clear inline errors, and button presses are handled here. A login press checks the fields and
 * sends the login request. Unless the server asks for a new password through a dialog, it then
 * saves the session in preferences, sends user attributes through the MceSdk attributes client,
 * reloads the cart and leaves by the route that the fragment arguments select. A registration
 * press either scrolls to the first failing field or sends the registration, then runs a logout
 * and a fresh login with the stored credentials before routing onward. Validation results live in
 * fields that scrollTo reads later, and a preference flag is true only while this screen is
 * resumed.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.api.OperationCallback;
import com.ibm.mce.sdk.api.OperationResult;
import com.ibm.mce.sdk.api.attribute.Attribute;
import com.ibm.mce.sdk.api.attribute.AttributesOperation;
import com.ibm.mce.sdk.api.attribute.StringAttribute;
import com.quarinix.mobile.ecommercereferenceapp.common.NavigationFragment;
import com.quarinix.mobile.ecommercereferenceapp.fragment.LoginFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.LoginFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.LoginFragmentModel;
import com.quarinix.mobile.ecommercereferenceapp.model.RegistrationOptionsModel;
import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.util.NetworkManager;
import com.quarinix.mobile.ecommercereferenceapp.util.Preferences;
import com.quarinix.mobile.ecommercereferenceapp.util.Validation;
import com.quarinix.mobile.ecommercereferenceapp.view.PopupDialog;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.activity.MainActivity;
import com.quavavel.mobile.thejewelrychannel.api.AuthenticationAPI;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;
import com.quavavel.mobile.thejewelrychannel.common.CommonCallback;
import com.quavavel.mobile.thejewelrychannel.listener.CartResponseListener;
import com.quavavel.mobile.thejewelrychannel.listener.ComplexRegistrationFragmentListener;
import com.quavavel.mobile.thejewelrychannel.listener.MyDialogCloseListener;
import com.quavavel.mobile.thejewelrychannel.model.request.LoginRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.request.RegisterRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.response.CartResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.LoginInformation;
import com.quavavel.mobile.thejewelrychannel.model.response.LoginResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.LogoutResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.RegisterResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.uimodel.ComplexRegistrationFragmentModel;
import com.quavavel.mobile.thejewelrychannel.uiadapter.FragmentPagerAdapter;
import com.quavavel.mobile.thejewelrychannel.util.Constants;
import com.quavavel.mobile.thejewelrychannel.util.LocalStorage;
import com.quavavel.mobile.vglomnichannel.model.ErrorModel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.jsoup.helper.StringUtil;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Receives callbacks from the login page and the registration page, and handleDialogClose from the
 * set-password dialog. Each flow runs from the button callback through the async callbacks to the
 * final navigation.
 */
public class AuthenticationPageFragment extends BaseFragment implements LoginFragmentListener, ComplexRegistrationFragmentListener, MyDialogCloseListener {
    /**
     * Argument keys read in initializeUI. The navigation keys choose where processLoginAction and
     * processRegisterAction go after success, and RE_LOGIN_ERROR adds a return to the home page
     * after login.
     */
    public static final String MORE_NAVIGATION = "moreNavigation";
    /**
     * Placeholder value of the title and heard-from dropdowns. It is compared ignoring case and
     * counts as no selection.
     */
    public static final String SELECT_TEXT = "select";
    /**
     * Used both as the response header that carries the user id and as the preference key it is
     * saved under.
     */
    public static final String USER_ID_TAG = "userId";
    public static final String LIKELIST_NAVIGATION = "likeListNavigation";

    public static final int LOGIN_REQUEST_CODE = 99;
    public static final String TELEPHONE_TEXT = "tel:";
    public static final String RE_LOGIN_ERROR = "reLogin";
    /**
     * Request code for the CALL_PHONE permission request. onRequestPermissionsResult matches it to
     * resume the call.
     */
    private final int REQUEST_MAKE_CALL_PERMISSIONS = 101;
    /**
     * Accepts either 8 to 12 characters with at least one letter and one digit, such as
     * "abc12345", or exactly four digits, such as "1234". "abcdefgh" (no digit) and "12345" fail.
     */
    Pattern PASSWORD_PATTERN = Pattern.compile("^(?=.*[A-Za-z])(?=.*[0-9]).{8,12}$|^[0-9]{4}$");
    /**
     * Same rule as the first alternative of PASSWORD_PATTERN, without the four-digit PIN
     * alternative.
     */
    Pattern SET_PASSWORD_PATTERN = Pattern.compile("^(?=.*[A-Za-z])(?=.*[0-9]).{8,12}$");
    /**
     * Matches only letters, digits and spaces. After the length check passes, it selects which
     * error message a failing password gets.
     */
    Pattern SET_ALPHA_NUMERIC_PATTERN = Pattern.compile("^[a-zA-Z0-9 ]+$");
    private ViewPager mViewPager;
    private boolean isMobilePhoneNumberValid;
    /**
     * A home phone that contains this digit run anywhere is rejected, so "0012345678910" fails as
     * well.
     */
    public static final String INVALID_HOME_PHONE_TEXT = "12345678910";
    /**
     * Built on the first initializeUI call only, while the field is still null. The pages it holds
     * are the two fields below.
     */
    private FragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Set in getAllFragments. handleError and scrollTo reach the inner registration form through
     * it.
     */
    private CustomRegistrationFragment customRegistrationFragment;
    private CustomLoginFragment customLoginFragment;
    private CustomSetPasswordFragment customSetPasswordFragment;
    /**
     * Navigation container that owns this screen. Success handlers pop this fragment and push the
     * next one through it.
     */
    private NavigationFragment parentFragment;
    /**
     * Written by each isRegisterFieldValid run and read afterward by scrollTo to pick where to
     * scroll. Each holds true when its field passed.
     */
    private boolean isTitleNotEmpty, isFirstNameNotEmpty, isLastNameNotEmpty, isEmailNotEmpty, isConfirmedEmailNotEmpty, isPasswordNotEmpty, isConfirmedPasswordNotEmpty, isAcceptTermsAndCondition, isDayNotEmpty, isMonthNotEmpty, isYearNotEmpty, isHeardFromNotEmpty, isBirthDateIncomplete;
    /**
     * Routing flags from the arguments. All three stay false when no arguments are given.
     */
    private boolean isFromMore, isFromLikeList, isReLogin;
    private boolean isHomePhoneNumberValid;
    /**
     * phoneNumber is set when the error text is tapped and is read by startPhoneCall. password and
     * email are captured on a login press and reused by handleLoginResponse once the dialog
     * closes.
     */
    private String phoneNumber, password, email;
    /**
     * Last successful login response. It is held so that handleLoginResponse can finish the login
     * after the set-password dialog closes.
     */
    private Response<LoginResponseModel> loginResponse;
    /**
     * Position of the terms-and-conditions entry in the registration options list.
     */
    public static final int CHECKBOX_TERMS_CONDITION_INDEX = 1;
    /**
     * Copied into the registration page when the pages are created, so it must be set through
     * setShowBackButton before the first initializeUI.
     */
    private boolean isShowBackButton = true;
    private boolean isGenderNotEmpty;

    private AuthenticationAPI authenticationAPI;

    /**
     * Reset to true on every validation run, so an earlier rejection does not carry over.
     */
    private boolean isHomePhoneValidNumber = true;
    LoginFragmentModel loginFragmentModel1;


    @Override
    protected int getLayout() {
        return R.layout.fragment_authentication;
    }

    @Override
    protected void initializeUI(View view) {
        // The cast requires the parent fragment to be a NavigationFragment. Any other parent
        // throws ClassCastException here.
        parentFragment = (NavigationFragment) getParentFragment();
        // Marks the screen visible during setup as well as in onResume, so the flag is already
        // true before the first resume.
        Preferences.getPreferenceEditor().putBoolean("AuthenticationScreenVisibility", true).apply();
        Bundle bundle = getArguments();
        // Without arguments, the three routing flags keep their false defaults, and
        // processLoginAction falls through to the target-fragment result.
        if (bundle != null) {
            isFromMore = bundle.getBoolean(MORE_NAVIGATION, false);
            isFromLikeList = bundle.getBoolean(LIKELIST_NAVIGATION, false);
            isReLogin = bundle.getBoolean(RE_LOGIN_ERROR, false);
        }

        authenticationAPI = RESTClientAPI.getHTTPSClient().create(AuthenticationAPI.class);
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        // Adds the tabs only when the bar has none, which keeps tab 0 for login and tab 1 for
        // registration in line with the page order from getAllFragments.
        if (tabLayout.getTabCount() == 0) {
            tabLayout.addTab(tabLayout.newTab().setText(R.string.login_tab));
            tabLayout.addTab(tabLayout.newTab().setText(R.string.register_tab));
        }

        mViewPager = (ViewPager) view.findViewById(R.id.pager);
        // A limit of 2 keeps both pages alive, so typed input and shown errors survive switching
        // tabs.
        mViewPager.setOffscreenPageLimit(2);
        if (fragmentPagerAdapter == null) {
            fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager(), getAllFragments());
            mViewPager.setAdapter(fragmentPagerAdapter);
        }
        // A swipe in the pager updates the selected tab. The tab listener below moves the pager
        // when a tab is tapped, so the two stay in step in both directions.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Coming from the like list, the title is blanked. Otherwise it shows the login title.
        if (isFromLikeList) {
            setTitle("");
        } else {
            setTitle(getResources().getString(R.string.login_title));
        }

    }

    /**
     * Creates the pages in pager order, login at 0 and registration at 1, and keeps references to
     * both for later error display and scrolling.
     */
    private List<Fragment> getAllFragments() {
        List<Fragment> fragments = new ArrayList<>();
        customLoginFragment = new CustomLoginFragment();
        customRegistrationFragment = new CustomRegistrationFragment();
        // Copies the flag once, at creation. Calling setShowBackButton afterward does not reach
        // the existing registration page.
        customRegistrationFragment.isShowBackButton = isShowBackButton;
        fragments.add(customLoginFragment);
        fragments.add(customRegistrationFragment);

        return fragments;
    }

    @Override
    protected void bindEvents() {

    }

    @Override
    protected boolean isShowSearchButton() {
        return true;
    }

    @Override
    protected boolean isShowCartButton() {
        return false;
    }

    @Override
    public void onUsernameChanged(LoginFragment loginFragment, String username) {
        // Hides the username error as soon as the text changes. The other change callbacks below
        // follow the same pattern for their own field.
        hideErrorText(loginFragment.usernameErrorText, loginFragment.usernameField);
    }

    @Override
    public void onPasswordChanged(LoginFragment loginFragment, String password) {
        hideErrorText(loginFragment.passwordErrorText, loginFragment.passwordField);
    }

    @Override
    public void onForgotPasswordClicked(LoginFragment loginFragment, LoginFragmentModel loginFragmentModel) {
        ForgotPasswordPageFragment forgotPasswordPageFragment = new ForgotPasswordPageFragment();
        // Pushes the forgot-password page on top of this screen in the same navigation container.
        parentFragment.pushFragment(forgotPasswordPageFragment, "ForgotPasswordFragment", true);
    }

    @Override
    public void onRememberMeChanged(LoginFragment loginFragment, boolean isRemembered) {

    }

    /**
     * CharCount is the offset of the tapped character within the login password error text. Only a
     * tap inside the phone number span places a call.
     */
    @Override
    public void onErrorMessageClicked(LoginFragment loginFragment, LoginFragmentModel loginFragmentModel, int CharCount) {
        String errorMessage = getContext().getString(R.string.login_password_error);
        phoneNumber = getContext().getString(R.string.phone_number_login_error);
        // If the number starts at offset 30 and is 12 characters long, indexEnd is 42, so taps at
        // offsets 30 through 42 inclusive qualify.
        int indexStart = errorMessage.indexOf(phoneNumber);
        int indexEnd = indexStart + phoneNumber.length();
        if (CharCount >= indexStart && CharCount <= indexEnd) {
            // Below Android M, the permission is granted at install time, so the call starts right
            // away. From M on, CALL_PHONE is requested at runtime, and the call resumes in
            // onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (getActivity().checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_MAKE_CALL_PERMISSIONS);

                } else {
                    startPhoneCall();
                }
            } else {
                startPhoneCall();

            }

        }
    }

    private void startPhoneCall() {
        // ACTION_CALL places the call directly rather than opening the dialer, which is why the
        // permission is needed. It uses the phoneNumber field, so onErrorMessageClicked must run
        // first.
        startDialIntent(new Intent(Intent.ACTION_CALL, Uri.parse(TELEPHONE_TEXT + phoneNumber)));
    }

    /**
     * Completes a login that was held back for the set-password dialog. It relies on
     * loginResponse, password and email from the last login press.
     */
    private void handleLoginResponse(String oldPassword, Boolean tokenscanSkipPassword) {
        // With no old password and no skip, the password typed at login is kept. Unboxing
        // tokenscanSkipPassword here throws if it is null while oldPassword is also null.
        if (oldPassword == null && !tokenscanSkipPassword) {
            loginResponse.body().setHasSetPassword(tokenscanSkipPassword);
            String userId = loginResponse.headers().get(USER_ID_TAG);
            // Clears the stored cart id so that the cart fetched after login belongs to the new
            // session.
            Preferences.getPreferenceEditor().putString("cartId", null).apply();
            // Auto-login credentials must be stored first: sendUserPushData reads the email, and
            // processLoginResponse checks whether it was already saved.
            LocalStorage.setAutoLoginPassword(password);
            LocalStorage.setAutoLoginEmail(email);
            sendUserPushData();
            processLoginResponse(loginResponse.body(), userId);
            String loggedInMail = email;
            if (!LocalStorage.isLoggedInEmailSaved(loggedInMail)) {
                LocalStorage.saveLoggedInEmailId(LocalStorage.getLoggedInEmail() + "," + loggedInMail);
            } else {
                LocalStorage.setShowPreferenceDialogFlag(true);
            }
        } else {
            // With an old password, that value replaces the password in the login information and
            // becomes the stored auto-login password.
            loginResponse.body().getLoginInformation().setPassword(oldPassword);
            loginResponse.body().setHasSetPassword(tokenscanSkipPassword);
            String userId = loginResponse.headers().get(USER_ID_TAG);
            Preferences.getPreferenceEditor().putString("cartId", null).apply();
            LocalStorage.setAutoLoginPassword(oldPassword);
            LocalStorage.setAutoLoginEmail(email);
            sendUserPushData();
            processLoginResponse(loginResponse.body(), userId);
            String loggedInMail = email;
            if (!LocalStorage.isLoggedInEmailSaved(loggedInMail)) {
                LocalStorage.saveLoggedInEmailId(LocalStorage.getLoggedInEmail() + "," + loggedInMail);
            } else {
                LocalStorage.setShowPreferenceDialogFlag(true);
            }
        }

    }


    /**
     * Validates the login form, sends the login request and branches on the response. Completion
     * either happens here or is deferred to the set-password dialog.
     */
    @Override
    public void onLoginButtonClicked(final LoginFragment loginFragment, final LoginFragmentModel loginFragmentModel) {
        ((MainActivity) getActivity()).hideSoftKeyboard(getView());
        // Hides any server error from an earlier attempt before the new one starts.
        loginFragment.loginErrorText.setVisibility(View.GONE);

        if (NetworkManager.isInternetAvailable(getActivity())) {
            // When validation fails, inline errors have already been shown and nothing is sent.
            if (isLoginFieldValid(loginFragment, loginFragmentModel)) {
                LoginRequestModel loginRequestModel = new LoginRequestModel();
                loginRequestModel.setEmail(loginFragmentModel.getUsername());
                loginRequestModel.setPassword(loginFragmentModel.getPassword());
                // The request carries the MceSdk app key along with the channel and device ids
                // from LocalStorage.
                loginRequestModel.setAppKey(MceSdk.getRegistrationClient().getAppKey(getActivity().getApplicationContext()));
                loginRequestModel.setChannelId(LocalStorage.getChannelId());
                loginRequestModel.setDeviceId(LocalStorage.getDeviceId());
                // Captured so that handleLoginResponse can reuse them after the set-password
                // dialog closes.
                password = loginFragmentModel.getPassword();
                email = loginFragmentModel.getUsername();
                Call<LoginResponseModel> loginResponseCall = authenticationAPI.login(loginRequestModel);
                getBaseActivity().showProgressDialog();
                // Registers the call in the activity's running-request map under "login", the same
                // key that is passed to CommonCallback.
                getBaseActivity().getCurrentRunningRequest().put("login", loginResponseCall);
                loginResponseCall.enqueue(new CommonCallback<LoginResponseModel>(null, "login", getBaseActivity()) {
                    @Override
                    public void onSuccess(Call<LoginResponseModel> call,
                                          Response<LoginResponseModel> response) {
                        // Stored before showDialog so that the dialog-close path can finish this
                        // same response.
                        loginResponse = response;
                        // A body without login information is treated as a failure and passed to
                        // handleError.
                        if (response.body().getLoginInformation() != null) {
                            if (response.body().getToken() != null) {
                                // Global token and skip flag are overwritten only when the
                                // response has them. Otherwise, earlier values stay.
                                Constants.TOKEN = response.body().getToken();
                            }
                            if (response.body().getCanSkipSetPassword() != null) {
                                Constants.SKIP_PASSWORD = response.body().getCanSkipSetPassword();
                            }

                            if (response.body().getHasSetPassword() != null) {
                                // hasSetPassword false opens the set-password dialog and leaves
                                // completion to handleDialogClose. true completes the login
                                // immediately.
                                if (!response.body().getHasSetPassword()) {
                                    showDialog();
                                } else {
                                    String userId = response.headers().get(USER_ID_TAG);
                                    Preferences.getPreferenceEditor().putString("cartId", null).apply();
                                    LocalStorage.setAutoLoginPassword(loginFragmentModel.getPassword());
                                    LocalStorage.setAutoLoginEmail(loginFragmentModel.getUsername());
                                    sendUserPushData();
                                    processLoginResponse(response.body(), userId);
                                    String loggedInMail = loginFragmentModel.getUsername();
                                    if (!LocalStorage.isLoggedInEmailSaved(loggedInMail)) {
                                        LocalStorage.saveLoggedInEmailId(LocalStorage.getLoggedInEmail() + "," + loggedInMail);
                                    } else {
                                        LocalStorage.setShowPreferenceDialogFlag(true);
                                    }
                                }
                            } else {
                                // A response with no hasSetPassword value is finished the same way
                                // as true.
                                String userId = response.headers().get(USER_ID_TAG);
                                Preferences.getPreferenceEditor().putString("cartId", null).apply();
                                LocalStorage.setAutoLoginPassword(loginFragmentModel.getPassword());
                                LocalStorage.setAutoLoginEmail(loginFragmentModel.getUsername());
                                sendUserPushData();
                                processLoginResponse(response.body(), userId);
                                String loggedInMail = loginFragmentModel.getUsername();
                                if (!LocalStorage.isLoggedInEmailSaved(loggedInMail)) {
                                    LocalStorage.saveLoggedInEmailId(LocalStorage.getLoggedInEmail() + "," + loggedInMail);
                                } else {
                                    LocalStorage.setShowPreferenceDialogFlag(true);
                                }
                            }

                        } else {
                            handleError(response.body().getError(), response.body().getLoginInformation());
                        }
                    }
                });
            }

        }
        else {
            // With no connection, the dialog's left button retries this method with the same page
            // and model. The other buttons do nothing.
            getBaseActivity().showNoInternetConnectionDialog(new PopupDialog.PopupDialogListener() {
                @Override
                public void onRightButtonClicked() {

                }

                @Override
                public void onLeftButtonClicked() {
                    onLoginButtonClicked(loginFragment, loginFragmentModel);
                }

                @Override
                public void onCloseButtonClicked() {

                }

                @Override
                public void onDismissDialog() {

                }
            });
        }
    }

    /**
     * Shows the set-password dialog with this fragment as its target, using request code 100.
     * Nothing is shown when the fragment has no fragment manager, for example when it is detached.
     */
    void showDialog() {
        FragmentManager fragmentManager = getFragmentManager();
        CustomSetPasswordFragment setPassword = new CustomSetPasswordFragment();
        setPassword.setTargetFragment(this, 100);

        if (fragmentManager != null)
            setPassword.show(fragmentManager, "fragment");

    }

    @Override
    public void onTitleChanged(ComplexRegistrationFragment registrationFragment, String title) {
        // Each registration change callback hides the error of the field that changed and restores
        // its normal background.
        hideErrorText(registrationFragment.getTitleError(), registrationFragment.getTitleDropdown());
    }

    @Override
    public void onFirstNameChanged(ComplexRegistrationFragment registrationFragment, String firstName) {
        hideErrorText(registrationFragment.getFirstNameError(), registrationFragment.getFirstNameEditText());
    }

    @Override
    public void onLastNameChanged(ComplexRegistrationFragment registrationFragment, String lastName) {
        hideErrorText(registrationFragment.getLastNameError(), registrationFragment.getLastNameEditText());
    }

    @Override
    public void onEmailAddressChanged(ComplexRegistrationFragment registrationFragment, String emailAddress) {
        hideErrorText(registrationFragment.getEmailError(), registrationFragment.getEmailEditText());
    }

    @Override
    public void onConfirmEmailAddressChanged(ComplexRegistrationFragment registrationFragment, String confirmEmailAddress) {
        hideErrorText(registrationFragment.getEmailConfirmError(), registrationFragment.getEmailConfirmEditText());
    }

    @Override
    public void onPasswordChanged(ComplexRegistrationFragment registrationFragment, String password) {
        hideErrorText(registrationFragment.getPasswordError(), registrationFragment.getPasswordEditText());
    }

    @Override
    public void onConfirmedPasswordChanged(ComplexRegistrationFragment registrationFragment, String confirmedPassword) {
        hideErrorText(registrationFragment.getPasswordConfirmError(), registrationFragment.getPasswordConfirmEditText());
    }

    @Override
    public void onHomeTelephoneChanged(ComplexRegistrationFragment registrationFragment, String homeTelephone) {
        hideErrorText(registrationFragment.getHomeTlpError(), registrationFragment.getHomeTlpEditText());
    }

    @Override
    public void onMobileTelephoneChanged(ComplexRegistrationFragment registrationFragment, String mobileTelephone) {

    }

    @Override
    public void onLocationChanged(ComplexRegistrationFragment registrationFragment, String location) {
        hideErrorText(registrationFragment.getLocationError(), registrationFragment.getLocationDropdown());
    }

    @Override
    public void onBirthDayChanged(ComplexRegistrationFragment registrationFragment, String birthDay) {
        // Day, month and year share one error text, so changing any of the three hides the shared
        // message.
        hideErrorText(registrationFragment.getDateofbirthError(), registrationFragment.getBirthDayDropdown());
    }

    @Override
    public void onBirthMonthChanged(ComplexRegistrationFragment registrationFragment, String birthMonth) {
        hideErrorText(registrationFragment.getDateofbirthError(), registrationFragment.getBirthMonthDropdown());
    }

    @Override
    public void onBirthYearChanged(ComplexRegistrationFragment registrationFragment, String birthYear) {
        hideErrorText(registrationFragment.getDateofbirthError(), registrationFragment.getBirthYearDropdown());
    }

    @Override
    public void onGenderChanged(ComplexRegistrationFragment registrationFragment, String gender) {
        hideErrorText(registrationFragment.getGenderError(), registrationFragment.getGenderDropdown());
    }

    @Override
    public void onHeardFromChanged(ComplexRegistrationFragment registrationFragment, String heardFrom) {
        hideErrorText(registrationFragment.getInfoError(), registrationFragment.getInfoDropdown());
    }

    @Override
    public void onHeardFromCustomChanged(ComplexRegistrationFragment registrationFragment, String heardFromCustom) {

    }

    @Override
    public void onTVChannelChanged(ComplexRegistrationFragment registrationFragment, String tvChannel) {

    }

    @Override
    public void onRegistrationOptionChanged(ComplexRegistrationFragment registrationFragment, List<RegistrationOptionsModel> registrationOptionsModelList) {

    }


    /**
     * Validates the registration form, then either scrolls to the first failing field or sends the
     * registration. On success, it chains logout, login and a cart reload before routing.
     */
    @Override
    public void onSubmitRegistrationButtonClicked(final ComplexRegistrationFragment registrationFragment, final ComplexRegistrationFragmentModel registrationFragmentModel) {
        ((MainActivity) getActivity()).hideSoftKeyboard(getView());
        if (NetworkManager.isInternetAvailable(getActivity())) {
            if (isRegisterFieldValid(registrationFragment, registrationFragmentModel)) {
                RegisterRequestModel registerRequestModel = new RegisterRequestModel();
                // The title is sent lower-cased, and gender is always sent empty.
                registerRequestModel.setTitle(registrationFragmentModel.getTitle().toLowerCase());
                registerRequestModel.setFirstname(registrationFragmentModel.getFirstName());
                registerRequestModel.setLastname(registrationFragmentModel.getLastName());
                registerRequestModel.setEmail(registrationFragmentModel.getEmail());
                registerRequestModel.setPassword(registrationFragmentModel.getPassword());
                registerRequestModel.setPhone(registrationFragmentModel.getHomeTelephone());
                registerRequestModel.setCountry(registrationFragmentModel.getLocation());

                registerRequestModel.setDay(registrationFragmentModel.getBirthDay());
                registerRequestModel.setMonth(registrationFragmentModel.getBirthMonth());
                registerRequestModel.setYear(registrationFragmentModel.getBirthYear());
                registerRequestModel.setGender("");
                // The subscription choice is sent as removefromemaillist and also stored locally,
                // so the success handler can read it back.
                registerRequestModel.setRemovefromemaillist(registrationFragmentModel.isSubscription());
                registerRequestModel.setHeardfrom(registrationFragmentModel.getHeardFrom());
                registerRequestModel.setHeardfromcustom(registrationFragmentModel.getHeardFromCustom());
                registerRequestModel.setTvchannel(registrationFragmentModel.getTvChannel());
                registerRequestModel.setReadtac(registrationFragmentModel.isTermsAndConditions());
                registerRequestModel.setMobile(registrationFragmentModel.getMobileTelephone());
                registerRequestModel.setAppKey(MceSdk.getRegistrationClient().getAppKey(getActivity().getApplicationContext()));
                registerRequestModel.setChannelId(LocalStorage.getChannelId());
                registerRequestModel.setDeviceId(LocalStorage.getDeviceId());
                LocalStorage.setRegistrationChecked(registrationFragmentModel.isSubscription());
                Call<RegisterResponseModel> registerResponseCall = authenticationAPI.register(registerRequestModel);
                getBaseActivity().showProgressDialog();
                // Tracked under "register" in the activity's running-request map, matching the key
                // passed to CommonCallback.
                getBaseActivity().getCurrentRunningRequest().put("register", registerResponseCall);
                registerResponseCall.enqueue(new CommonCallback<RegisterResponseModel>(null, "register", getBaseActivity()) {

                    @Override
                    public void onSuccess(Call<RegisterResponseModel> call, Response<RegisterResponseModel> response) {

                        // The header is read before the body check, so userId may be null when the
                        // body carries an error.
                        String userId = response.headers().get("userId");
                        Preferences.getPreferenceEditor().putString("cartId", null).apply();
                        if (response.body() != null && response.body().getError() != null) {
                            // A null login information argument lets handleError show the server
                            // error dialog for code M1005.
                            handleError(response.body().getError(), null);
                        } else if (response.body() != null) {
                            LocalStorage.setAutoLoginPassword(registrationFragmentModel.getPassword());
                            LocalStorage.setAutoLoginEmail(registrationFragmentModel.getEmail());
                            sendUserPushData();
                            String loggedInMail = registrationFragmentModel.getEmail();
                            // Appends the email to the comma-joined list only when it is new.
                            // Unlike login, the preference-dialog flag is then set in every case.
                            if (!LocalStorage.isLoggedInEmailSaved(loggedInMail)) {
                                LocalStorage.saveLoggedInEmailId(LocalStorage.getLoggedInEmail() + "," + loggedInMail);
                            }
                            LocalStorage.setShowPreferenceDialogFlag(true);
                            Preferences.getPreferenceEditor().putString("authToken", response.body().getRegisterInformation().getAuthToken()).apply();
                            Preferences.getPreferenceEditor().putString("LoggedInUserNameData", response.body().getRegisterInformation().getFirstName()).apply();
                            Preferences.getPreferenceEditor().putString("LoggedInEmailData", response.body().getRegisterInformation().getEmail()).apply();
                            Preferences.getPreferenceEditor().putString(USER_ID_TAG, userId).apply();
                            Preferences.getPreferenceEditor().putString("cartId", null).apply();
                            // Runs after the new auth token and user id are written to
                            // preferences.
                            setRequestHeader();
                            // Starts the logout request. Its success handler logs back in with the
                            // stored credentials, and only then does routing happen in
                            // processRegisterAction.
                            startRequestLogout();
                            // When the subscription box was not ticked, the disabled preference
                            // model is applied right away.
                            if (!LocalStorage.isRegistrationChecked()) {
                                setMyPreferencesData(getDisablePreferenceModel(), false);
                            }

                        } else {
                            // A successful call with no body shows the server error dialog.
                            getBaseActivity().showServerErrorDialog(null);
                        }
                    }
                });
            } else {
                // Scrolls to the first failing field, using the flags that isRegisterFieldValid
                // just set.
                scrollTo();
            }
        } else {
            getBaseActivity().showNoInternetConnectionDialog(new PopupDialog.PopupDialogListener() {
                @Override
                public void onRightButtonClicked() {

                }

                @Override
                public void onLeftButtonClicked() {
                    onSubmitRegistrationButtonClicked(registrationFragment, registrationFragmentModel);
                }

                @Override
                public void onCloseButtonClicked() {

                }

                @Override
                public void onDismissDialog() {

                }
            });
        }
    }

    /**
     * Checks the login form and shows inline errors for the username and password separately, so
     * both can appear at once. It returns true only when both pass.
     */
    public boolean isLoginFieldValid(LoginFragment loginFragment, LoginFragmentModel loginFragmentModel) {
        boolean isUsernameNotEmpty = Validation.isEmptyStringValidated(loginFragmentModel.getUsername());
        boolean isPasswordNotEmpty = Validation.isEmptyStringValidated(loginFragmentModel.getPassword());
        // The username must be either a valid email or digits only.
        boolean isEmailValid = isUsernameNotEmpty && (Validation.isEmailValid(loginFragmentModel.getUsername()) || Validation.isNumericOnly(loginFragmentModel.getUsername()));
        boolean isPasswordValid = PASSWORD_PATTERN.matcher(loginFragmentModel.getPassword()).matches();
        isPasswordValid = isPasswordNotEmpty && isPasswordValid;
        if (isUsernameNotEmpty) {
            if (!isEmailValid) {
                showErrorText(loginFragment.usernameErrorText, R.string.username_invalid_error_text, loginFragment.usernameField);
            }
        } else {
            showErrorText(loginFragment.usernameErrorText, R.string.username_empty_error_text, loginFragment.usernameField);
        }
        if (isPasswordNotEmpty) {
            // Reads the digits-only test from the password field text rather than from the model.
            boolean isPasswordNumeric = StringUtil.isNumeric(loginFragment.passwordField.getText().toString());

            if (!isPasswordValid) {
                // A digits-only password shorter than four characters, such as "12", clears the
                // field and shows the PIN error.
                if (isPasswordNumeric && loginFragmentModel.getPassword().length() < 4) {
                    loginFragment.passwordField.getText().clear();
                    showErrorText(loginFragment.passwordErrorText, R.string.invalid_pin, loginFragment.passwordField);

                } else {
                    // With 5 to 7 digits, such as "12345", or any length outside 8 to 12, such as
                    // 13 characters, the length error is shown.
                    boolean isPasswordLengthInvalid = (isPasswordNotEmpty && loginFragmentModel.getPassword().length() < 8) || loginFragmentModel.getPassword().length() > 12;
                    if (isPasswordLengthInvalid) {
                        showErrorText(loginFragment.passwordErrorText, R.string.password_length, loginFragment.passwordField);
                    } else {
                        // At a valid length, a failing password lacks a letter or a digit.
                        // "abcdefgh" gets the alpha-numeric message, and "abc!efgh" gets the
                        // special-character message.
                        if (SET_ALPHA_NUMERIC_PATTERN.matcher(loginFragmentModel.getPassword()).matches()) {
                            showErrorText(loginFragment.passwordErrorText, R.string.password_alpha_numeric_character, loginFragment.passwordField);
                        } else
                            showErrorText(loginFragment.passwordErrorText, R.string.password_special_character, loginFragment.passwordField);
                    }
                }
            }
        } else {
            // An empty password gets the PIN-empty message.
            showErrorText(loginFragment.passwordErrorText, R.string.pin_empty_error_text, loginFragment.passwordField);

        }

        return isUsernameNotEmpty && isPasswordNotEmpty && isEmailValid && isPasswordValid;
    }

    /**
     * Stores a pass or fail flag per field, shows or hides each field's error, and returns true
     * only if every group passes. scrollTo later reads the stored flags.
     */
    public boolean isRegisterFieldValid(ComplexRegistrationFragment registrationFragment, ComplexRegistrationFragmentModel registrationFragmentModel) {
        isTitleNotEmpty = Validation.isEmptyStringValidated(registrationFragmentModel.getTitle()) && !registrationFragmentModel.getTitle().equalsIgnoreCase(SELECT_TEXT);
        isFirstNameNotEmpty = Validation.isEmptyStringValidated(registrationFragmentModel.getFirstName());
        isLastNameNotEmpty = Validation.isEmptyStringValidated(registrationFragmentModel.getLastName());
        isEmailNotEmpty = Validation.isEmptyStringValidated(registrationFragmentModel.getEmail());
        isConfirmedEmailNotEmpty = Validation.isEmptyStringValidated(registrationFragmentModel.getConfirmEmail());
        isPasswordNotEmpty = Validation.isEmptyStringValidated(registrationFragmentModel.getPassword());
        isConfirmedPasswordNotEmpty = Validation.isEmptyStringValidated(registrationFragmentModel.getConfirmedPassword());
        // The options list must hold at least two entries. Otherwise get throws
        // IndexOutOfBoundsException.
        isAcceptTermsAndCondition = registrationFragmentModel.getRegistrationOptionsModelList().get(CHECKBOX_TERMS_CONDITION_INDEX).isChecked();
        boolean isPasswordMaxLengthNotValid = Validation.isMaxLengthValidated(registrationFragmentModel.getPassword(), 12);
        boolean isPasswordMinLengthNotValid = Validation.isMinLengthValidated(registrationFragmentModel.getPassword(), 8);
        // A valid password needs both length checks, a non-empty value and a PASSWORD_PATTERN
        // match.
        boolean isRegisterPasswordValid = isPasswordMaxLengthNotValid && isPasswordMinLengthNotValid;
        isRegisterPasswordValid = isRegisterPasswordValid && isPasswordNotEmpty && PASSWORD_PATTERN.matcher(registrationFragmentModel.getPassword()).matches();


        boolean isPasswordsMatch = Validation.isMatch(registrationFragmentModel.getPassword(), registrationFragmentModel.getConfirmedPassword());
        // The dropdown placeholders "day", "month" and "year", compared ignoring case, count as no
        // choice.
        isDayNotEmpty = Validation.isEmptyStringValidated(registrationFragmentModel.getBirthDay()) && !"day".equalsIgnoreCase(registrationFragmentModel.getBirthDay());
        isMonthNotEmpty = Validation.isEmptyStringValidated(registrationFragmentModel.getBirthMonth()) && !"month".equalsIgnoreCase(registrationFragmentModel.getBirthMonth());
        isYearNotEmpty = Validation.isEmptyStringValidated(registrationFragmentModel.getBirthYear()) && !"year".equalsIgnoreCase(registrationFragmentModel.getBirthYear());
        isHeardFromNotEmpty = Validation.isEmptyStringValidated(registrationFragmentModel.getHeardFrom()) && !registrationFragmentModel.getHeardFrom().equalsIgnoreCase(SELECT_TEXT);
        isBirthDateIncomplete = isBirthDateIncomplete(isDayNotEmpty, isMonthNotEmpty, isYearNotEmpty);

        isHomePhoneValidNumber = true;
        // Rejects any home phone containing INVALID_HOME_PHONE_TEXT before the general phone
        // format check runs.
        if (registrationFragmentModel.getHomeTelephone() != null && registrationFragmentModel.getHomeTelephone().contains(INVALID_HOME_PHONE_TEXT)) {
            isHomePhoneValidNumber = false;
        }
        isHomePhoneNumberValid = Validation.isPhoneNumberValidComplex(registrationFragmentModel.getHomeTelephone()) && isHomePhoneValidNumber;
        isMobilePhoneNumberValid = Validation.isMobilePhoneNumberValid(registrationFragmentModel.getMobileTelephone());
        // With invalidMessage 0, setErrorMessage performs only the empty check, and the true
        // passed as validity is ignored.
        isTitleNotEmpty = setErrorMessage(isTitleNotEmpty, true, registrationFragment.getTitleError(), registrationFragment.getTitleDropdown(), R.string.title_error_message, 0);
        isFirstNameNotEmpty = setErrorMessage(isFirstNameNotEmpty, true, registrationFragment.getFirstNameError(), registrationFragment.getFirstNameEditText(), R.string.register_first_name_empty, 0);
        isLastNameNotEmpty = setErrorMessage(isLastNameNotEmpty, true, registrationFragment.getLastNameError(), registrationFragment.getLastNameEditText(), R.string.register_last_name_empty, 0);
        // Email passes only when it is non-empty and well formed. For example, "a@b" would show
        // the not-valid message and return false.
        isEmailNotEmpty = setErrorMessage(isEmailNotEmpty, isEmailNotEmpty && Validation.isEmailValid(registrationFragmentModel.getEmail()), registrationFragment.getEmailError(), registrationFragment.getEmailEditText(), R.string.email_empty_error_message, R.string.email_not_valid_error_message);
        isConfirmedEmailNotEmpty = setErrorMessage(isConfirmedEmailNotEmpty, isConfirmedEmailNotEmpty && Validation.isEmailValid(registrationFragmentModel.getConfirmEmail()), registrationFragment.getEmailConfirmError(), registrationFragment.getEmailConfirmEditText(), R.string.email_empty_error_message, R.string.email_not_valid_error_message);
        // The match check runs only when both emails already passed, and it reports a mismatch
        // through the confirm-email error.
        if (isEmailNotEmpty && isConfirmedEmailNotEmpty)
            isConfirmedEmailNotEmpty = setErrorMessage(isConfirmedEmailNotEmpty, Validation.isMatch(registrationFragmentModel.getEmail(), registrationFragmentModel.getConfirmEmail()), registrationFragment.getEmailConfirmError(), registrationFragment.getEmailConfirmEditText(), R.string.email_empty_error_message, R.string.email_not_match_error_message);
        // The home phone error is shown or hidden directly. The return value of setErrorMessage is
        // not needed because the flag is already final.
        if (!isHomePhoneNumberValid)
            setErrorMessage(isHomePhoneNumberValid, true, registrationFragment.getHomeTlpError(), registrationFragment.getHomeTlpEditText(), R.string.tjc_edit_profile_invalid_Home_Phone_Number_error_msg, 0);
        else
            hideErrorText(registrationFragment.getHomeTlpError(), registrationFragment.getHomeTlpEditText());
        if (!isMobilePhoneNumberValid)
            setErrorMessage(isMobilePhoneNumberValid, true, registrationFragment.getMobileTlpError(), registrationFragment.getMobileTlpEditText(), R.string.tjc_edit_profile_invalid_Mobile_Phone_Number_error_msg, 0);
        else
            hideErrorText(registrationFragment.getMobileTlpError(), registrationFragment.getMobileTlpEditText());
        // Only a partial date is an error. Each unselected part gets the error background, and all
        // three share the one date-of-birth message.
        if (isBirthDateIncomplete) {
            setErrorMessage(isDayNotEmpty, true, registrationFragment.getDateofbirthError(), registrationFragment.getBirthDayDropdown(), R.string.tjc_edit_profile_incomplete_birth_date_error_msg, 0);
            setErrorMessage(isMonthNotEmpty, true, registrationFragment.getDateofbirthError(), registrationFragment.getBirthMonthDropdown(), R.string.tjc_edit_profile_incomplete_birth_date_error_msg, 0);
            setErrorMessage(isYearNotEmpty, true, registrationFragment.getDateofbirthError(), registrationFragment.getBirthYearDropdown(), R.string.tjc_edit_profile_incomplete_birth_date_error_msg, 0);
        } else {
            hideErrorText(registrationFragment.getDateofbirthError(), registrationFragment.getBirthDayDropdown());
            hideErrorText(registrationFragment.getDateofbirthError(), registrationFragment.getBirthMonthDropdown());
            hideErrorText(registrationFragment.getDateofbirthError(), registrationFragment.getBirthYearDropdown());
        }
        // Length and character messages appear only for a non-empty password that fails. An empty
        // one is handled further down.
        if (!isRegisterPasswordValid && isPasswordNotEmpty) {
            boolean isPasswordLengthInvalid = (isPasswordNotEmpty && registrationFragmentModel.getPassword().length() < 8) || registrationFragmentModel.getPassword().length() > 12;
            if (isPasswordLengthInvalid) {
                showErrorText(registrationFragment.getPasswordError(), R.string.password_length, registrationFragment.getPasswordEditText());
            } else {
                if (SET_ALPHA_NUMERIC_PATTERN.matcher(registrationFragmentModel.getPassword()).matches())
                    showErrorText(registrationFragment.getPasswordError(), R.string.password_alpha_numeric_character, registrationFragment.getPasswordEditText());
                else
                    showErrorText(registrationFragment.getPasswordError(), R.string.password_special_character, registrationFragment.getPasswordEditText());
            }

        }
        // The mismatch message is shown only when the password itself is valid, so a weak password
        // does not also report a mismatch.
        if (isPasswordNotEmpty && isConfirmedPasswordNotEmpty && isRegisterPasswordValid && !isPasswordsMatch) {
            showErrorText(registrationFragment.getPasswordConfirmError(), R.string.passwords_not_match_error_message, registrationFragment.getPasswordConfirmEditText());
        }
        // These empty checks come last, so their messages overwrite any earlier text in the same
        // error views.
        if (!isConfirmedPasswordNotEmpty) {
            showErrorText(registrationFragment.getPasswordConfirmError(), R.string.confirm_password_empty_error_message, registrationFragment.getPasswordConfirmEditText());
        }
        if (!isPasswordNotEmpty) {
            showErrorText(registrationFragment.getPasswordError(), R.string.password_empty_error_message, registrationFragment.getPasswordEditText());
        }
        isHeardFromNotEmpty = setErrorMessage(isHeardFromNotEmpty, true, registrationFragment.getInfoError(), registrationFragment.getInfoDropdown(), R.string.heard_from_error_message, 0);

        // Terms acceptance, birth date, phone numbers, heard-from, password validity and the
        // password match all feed the final result, grouped as on the form.
        boolean isContactDetailFieldsValid = isTitleNotEmpty && isFirstNameNotEmpty && isLastNameNotEmpty && isEmailNotEmpty && isConfirmedEmailNotEmpty;
        boolean isLoginDetailsFieldsValid = isPasswordNotEmpty && isConfirmedPasswordNotEmpty && isAcceptTermsAndCondition;
        boolean isAdditionalDetailFieldsValid = isHeardFromNotEmpty && !isBirthDateIncomplete && isHomePhoneNumberValid && isMobilePhoneNumberValid;
        return isContactDetailFieldsValid && isLoginDetailsFieldsValid && isAdditionalDetailFieldsValid && isRegisterPasswordValid && isPasswordsMatch;
    }

    /**
     * The first argument is true when the field has content. An empty field shows emptyMessage and
     * returns false. A filled field with a nonzero invalidMessage shows that message when
     * isFieldValid is false and returns isFieldValid. With invalidMessage 0, it returns true
     * without checking validity.
     */
    public boolean setErrorMessage(boolean isFieldEmpty, boolean isFieldValid, TextView errorTextView, TextView editItem, int emptyMessage, int invalidMessage) {
        if (!isFieldEmpty) {
            showErrorText(errorTextView, emptyMessage, editItem);
        } else {
            if (invalidMessage != 0) {
                if (!isFieldValid) {
                    showErrorText(errorTextView, invalidMessage, editItem);
                }
                isFieldEmpty = isFieldValid;

            }
        }
        return isFieldEmpty;
    }

    /**
     * Shows the message and gives the input the error background. EditText inputs get the
     * text-field style, and any other TextView is treated as a dropdown.
     */
    public void showErrorText(TextView textView, int stringId, TextView mView) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(stringId);
        if (mView instanceof EditText)
            mView.setBackgroundResource(R.drawable.error_edittext);
        else
            mView.setBackgroundResource(R.drawable.dropdown_background_error);
    }

    /**
     * Picks the first failing field in form order, from title down to home phone. Any other
     * failure, such as heard-from, terms, mobile or a password mismatch, falls back to the gender
     * row. It must run after isRegisterFieldValid.
     */
    private void scrollTo() {
        final int scrollTo;
        if (!isTitleNotEmpty) {
            // A missing title scrolls to the top, offset 0, both here and again in the final
            // focusOnView call.
            customRegistrationFragment.getRegistrationFragment().focusOnView(0);
            scrollTo = 0;
        } else if (!isFirstNameNotEmpty) {
            scrollTo = customRegistrationFragment.getRegistrationFragment().getFirstNameTextView().getTop();

        } else if (!isLastNameNotEmpty) {
            scrollTo = customRegistrationFragment.getRegistrationFragment().getLastNameTextView().getTop();

        } else if (!isEmailNotEmpty) {
            scrollTo = customRegistrationFragment.getRegistrationFragment().getEmailTextView().getTop();

        } else if (!isConfirmedEmailNotEmpty) {
            scrollTo = customRegistrationFragment.getRegistrationFragment().getEmailConfirmTextView().getTop();

        } else if (!isPasswordNotEmpty) {
            scrollTo = customRegistrationFragment.getRegistrationFragment().getPasswordTextView().getTop();

        } else if (!isConfirmedPasswordNotEmpty) {
            scrollTo = customRegistrationFragment.getRegistrationFragment().getPasswordConfirmTextView().getTop();

        } else if (isBirthDateIncomplete) {
            scrollTo = customRegistrationFragment.getRegistrationFragment().getBirthDayTextView().getTop();

        } else if (!isHomePhoneNumberValid) {
            scrollTo = customRegistrationFragment.getRegistrationFragment().getHomeTlpTextView().getTop();
        } else {
            scrollTo = customRegistrationFragment.getRegistrationFragment().getGenderTextView().getTop();
        }
        // The offset is the chosen row's top within its parent, passed to the registration form to
        // scroll to.
        customRegistrationFragment.getRegistrationFragment().focusOnView(scrollTo);
    }

    /**
     * Hides the error and restores the normal background, choosing the text-field or dropdown
     * style by input type, the same way showErrorText does.
     */
    public void hideErrorText(TextView textView, TextView mView) {
        textView.setVisibility(View.GONE);
        if (mView instanceof EditText)
            mView.setBackgroundResource(R.drawable.dark_border);
        else
            mView.setBackgroundResource(R.drawable.dropdown_bg_no_radius);
    }

    /**
     * True only for a partial date. Day and month chosen without a year gives true. All three
     * chosen, or none, gives false, so the birth date stays optional.
     */
    protected boolean isBirthDateIncomplete(boolean isDayNotEmpty, boolean isMonthNotEmpty, boolean isYearNotEmpty) {
        return (isDayNotEmpty && isMonthNotEmpty && isYearNotEmpty) || (!isDayNotEmpty && !isMonthNotEmpty && !isYearNotEmpty) ? false : true;
    }

    /**
     * Handles a login body: an error goes to handleError. Otherwise, the session is saved in
     * preferences, the cart is fetched, and processLoginAction routes onward.
     */
    private void processLoginResponse(LoginResponseModel loginResponse, String userId) {
        if (loginResponse.getError() != null) {
            handleError(loginResponse.getError(), loginResponse.getLoginInformation());
        } else {
            Preferences.getPreferenceEditor().putString("authToken", loginResponse.getLoginInformation().getAuthToken()).apply();
            Preferences.getPreferenceEditor().putString("LoggedInUserNameData", "").apply(); // clearing the saved username.
            Preferences.getPreferenceEditor().putString("LoggedInEmailData", loginResponse.getLoginInformation().getEmail()).apply();
            Preferences.getPreferenceEditor().putString(USER_ID_TAG, userId).apply();
            Preferences.getPreferenceEditor().putString("cartId", null).apply();
            setRequestHeader();
            // Callers save the email to the list only after this method, so a first login with an
            // email reaches this check. Unless the preference-dialog flag is already set, the
            // disabled preference model is applied.
            if (!LocalStorage.isLoggedInEmailSaved(LocalStorage.getAutoLoginEmail())) {
                if (!LocalStorage.isShowPreferenceDialogFlag()) {
                    setMyPreferencesData(getDisablePreferenceModel(), false);
                }
            }

            ((MainActivity) getActivity()).startRequestShoppingCart(new CartResponseListener() {
                @Override
                public void onGetCartResponseReceived(CartResponseModel cartResponseModel) {
                    // Login completes whether the cart request succeeds or fails.
                    processLoginAction();
                }

                @Override
                public void onGetCartFailed() {
                    processLoginAction();
                }
            });
        }
    }

    /**
     * Removes this screen, then routes: home for the more menu, the like list inside the account
     * page for the like list, or else a RESULT_OK result to the target fragment.
     */
    public void processLoginAction() {
        parentFragment.popFragment();
        if (isFromMore) {
            goToHomePage();
        } else if (isFromLikeList) {
            CustomAccountFragment customAccountFragment = new CustomAccountFragment();
            Bundle bundle = new Bundle();
            bundle.putString("targetPage", "LikeListPageFragment");
            bundle.putBoolean("", false);
            customAccountFragment.setArguments(bundle);
            parentFragment.pushFragment(customAccountFragment, "AccountPageFragment", false);
        } else if (getTargetFragment() != null) {
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
        }

        // A re-login also returns to the home page after any of the routes above.
        if (isReLogin) {
            ((MainActivity) getBaseActivity()).backToHomePage();
        }
    }

    /**
     * Maps server error codes to responses. The first four show an inline login error, M1009 marks
     * the registration email and focuses it, and M1005 shows the server dialog only when no login
     * information came back. Other codes show nothing.
     */
    private void handleError(ErrorModel error, LoginInformation loginInformation) {
        String errorCode = error.getCode();
        // Each branch also requires the matching page reference to exist, because the message is
        // written into that page.
        if (errorCode.equalsIgnoreCase("M1041") && customLoginFragment != null) {
            showInlineError(getResources().getString(R.string.already_has_password));
        } else if (errorCode.equalsIgnoreCase("M1026") && customLoginFragment != null) {
            showInlineError(getResources().getString(R.string.login_error));
        } else if (errorCode.equalsIgnoreCase("M1004") && customLoginFragment != null) {
            showInlineError(getResources().getString(R.string.login_error));
        } else if (errorCode.equalsIgnoreCase("M1007") && customLoginFragment != null) {
            showInlineError(getResources().getString(R.string.login_error));
        } else if (errorCode.equalsIgnoreCase("M1009") && customRegistrationFragment != null) {
            customRegistrationFragment.getRegistrationFragment().getEmailError().setText(getResources().getString(R.string.email_exist));
            customRegistrationFragment.getRegistrationFragment().getEmailError().setVisibility(View.VISIBLE);
            customRegistrationFragment.getRegistrationFragment().getEmailEditText().requestFocusFromTouch();
            customRegistrationFragment.getRegistrationFragment().getEmailEditText().requestFocus();
        } else if (errorCode.equalsIgnoreCase("M1005") && customRegistrationFragment != null && loginInformation == null) {
            getBaseActivity().showServerErrorDialog(null);
        }
    }

    /**
     * Writes the message under the login form and clears the password field, so the user retypes
     * it.
     */
    private void showInlineError(String messageError) {
        customLoginFragment.getLoginFragment().loginErrorText.setText(messageError);
        customLoginFragment.getLoginFragment().loginErrorText.setVisibility(View.VISIBLE);
        customLoginFragment.getLoginFragment().passwordField.setText("");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_MAKE_CALL_PERMISSIONS:
                // A cancelled request gives empty grantResults and is treated like a denial, which
                // shows a popup with only an OK button.
                if (grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED) {
                    startPhoneCall();
                } else {
                    final PopupDialog dialog = new PopupDialog(getActivity());
                    dialog.createDialog(null, getString(R.string.txt_permission_denied), getString(R.string.ok_button_text));
                    dialog.hideCloseButton();
                    dialog.show();

                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * First step of the post-registration chain: logs out the customer id saved in preferences
     * and, on a success status, logs back in through processLogout.
     */
    private void startRequestLogout() {
        if (NetworkManager.isInternetAvailable(getActivity())) {
            // Null when no customer id has been saved under that key.
            String amsCustomerId = Preferences.getPreferences().getString("amsCustomerId", null);
            Call<LogoutResponseModel> logoutResponseModelCall = authenticationAPI.logout(amsCustomerId);
            getBaseActivity().getCurrentRunningRequest().put("logoutAPI", logoutResponseModelCall);
            getBaseActivity().showProgressDialog();
            logoutResponseModelCall.enqueue(new CommonCallback<LogoutResponseModel>(null, "logoutAPI", getBaseActivity()) {

                @Override
                protected void onSuccess(Call<LogoutResponseModel> call, Response<LogoutResponseModel> response) {
                    // Any status other than Constants.STATUS_CODE_SUCCESS stops the chain with the
                    // server error dialog.
                    if (response.code() == Constants.STATUS_CODE_SUCCESS) {

                        processLogout();

                    } else {
                        getBaseActivity().showServerErrorDialog(null);
                    }
                }
            });
        } else
            getBaseActivity().showNoInternetConnectionDialog();
    }

    /**
     * Logs in with the auto-login email and password that the registration success handler stored,
     * saves the session and reloads the cart before processRegisterAction.
     */
    private void processLogout() {
        LoginRequestModel loginRequestModel = new LoginRequestModel();
        loginRequestModel.setEmail(LocalStorage.getAutoLoginEmail());
        loginRequestModel.setPassword(LocalStorage.getAutoLoginPassword());


        // This request sets only the email and password, without the app key, channel id or device
        // id that a login press sends.
        Call<LoginResponseModel> loginResponseCall = authenticationAPI.login(loginRequestModel);
        getBaseActivity().showProgressDialog();
        getBaseActivity().getCurrentRunningRequest().put("login", loginResponseCall);
        loginResponseCall.enqueue(new CommonCallback<LoginResponseModel>(null, "login", getBaseActivity()) {
            @Override
            public void onSuccess(Call<LoginResponseModel> call,
                                  Response<LoginResponseModel> response) {
                String userId = response.headers().get(USER_ID_TAG);
                Preferences.getPreferenceEditor().putString("cartId", null).apply();
                // An error body is sent to handleError together with whatever login information
                // came back.
                if (response.body().getError() != null) {
                    handleError(response.body().getError(), response.body().getLoginInformation());
                } else {
                    Preferences.getPreferenceEditor().putString("authToken", response.body().getLoginInformation().getAuthToken()).apply();
                    Preferences.getPreferenceEditor().putString("LoggedInUserNameData", "").apply(); // clearing the saved username.
                    Preferences.getPreferenceEditor().putString("LoggedInEmailData", response.body().getLoginInformation().getEmail()).apply();
                    Preferences.getPreferenceEditor().putString(USER_ID_TAG, userId).apply();
                    Preferences.getPreferenceEditor().putString("cartId", null).apply();
                    setRequestHeader();

                    ((MainActivity) getActivity()).startRequestShoppingCart(new CartResponseListener() {
                        @Override
                        public void onGetCartResponseReceived(CartResponseModel cartResponseModel) {
                            // Routing goes ahead whether the cart request succeeds or fails.
                            processRegisterAction();
                        }

                        @Override
                        public void onGetCartFailed() {
                            processRegisterAction();
                        }
                    });


                }
            }
        });
    }

    /**
     * Same routing as processLoginAction, except that the more-menu route opens the welcome page
     * and there is no re-login step.
     */
    public void processRegisterAction() {
        parentFragment.popFragment();
        if (isFromMore) {
            WelcomePageFragment loginFragment = new WelcomePageFragment();
            parentFragment.pushFragment(loginFragment, "ForgotPasswordFragment", true);

        } else if (isFromLikeList) {
            CustomAccountFragment customAccountFragment = new CustomAccountFragment();
            Bundle bundle = new Bundle();
            bundle.putString("targetPage", "LikeListPageFragment");
            bundle.putBoolean("", false);
            customAccountFragment.setArguments(bundle);
            parentFragment.pushFragment(customAccountFragment, "AccountPageFragment", false);
        } else if (getTargetFragment() != null) {
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
        }
    }

    /**
     * Sends the stored login email and the MceSdk app key as user attributes. Both callbacks
     * ignore the result. Offline, it shows the no-connection dialog instead.
     */
    public void sendUserPushData() {
        getBaseActivity().showProgressDialog();
        // Setup a callback to be notified of request success
        OperationCallback operationCallback = new OperationCallback<AttributesOperation>() {
            @Override
            public void onSuccess(AttributesOperation operation, OperationResult result) {

            }

            @Override
            public void onFailure(AttributesOperation operation, OperationResult result) {

            }
        };
        // The email is read from LocalStorage, so callers must store the auto-login email before
        // calling this.
        StringAttribute email = new StringAttribute("Email", LocalStorage.getAutoLoginEmail());
        StringAttribute app_key = new StringAttribute("app_key", MceSdk.getRegistrationClient().getAppKey(getActivity().getApplicationContext()));
        List<Attribute> attributes = new ArrayList<>(1);
        attributes.add(email);
        attributes.add(app_key);
        if (NetworkManager.isInternetAvailable(getActivity())) {
            getBaseActivity().showProgressDialog();
            MceSdk.getAttributesClient(false).setUserAttributes(getBaseActivity(), attributes, operationCallback);
        } else
            getBaseActivity().showNoInternetConnectionDialog();


    }

    /**
     * Only affects pages created afterward, because getAllFragments copies the value once.
     */
    public void setShowBackButton(boolean showBackButton) {
        this.isShowBackButton = showBackButton;
    }


    /**
     * Called when the set-password dialog closes, and finishes the held login through
     * handleLoginResponse.
     */
    @Override
    public void handleDialogClose(String oldPassword, Boolean tokenscanSkipPassword) {
        System.out.println("Dialog close");

        handleLoginResponse(oldPassword, tokenscanSkipPassword);
    }

    @Override
    public void onResume() {
        // The visibility preference is true between onResume and onPause, which resets it to
        // false.
        super.onResume();
        Preferences.getPreferenceEditor().putBoolean("AuthenticationScreenVisibility", true).apply();
    }

    @Override
    public void onPause() {
        super.onPause();
        Preferences.getPreferenceEditor().putBoolean("AuthenticationScreenVisibility", false).apply();
    }

}
