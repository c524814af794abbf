package com.quavavel.mobile.thejewelrychannel.util;

import com.google.gson.Gson;
import com.quarinix.mobile.ecommercereferenceapp.util.Preferences;
import com.quavavel.mobile.thejewelrychannel.model.response.CartResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.CategoryListResponseModel;

/**
 * The values the app keeps between sessions, in the shared Preferences under the keys of
 * {@link Constants}: the credentials used to sign in again when a session expires, the emails that
 * have signed in on this device, the saved cart and category list, and a few page flags.
 */
public class LocalStorage {

    public static String getAutoLoginEmail() {
        return Preferences.getPreferences().getString(Constants.AUTO_LOGIN_EMAIL, null);
    }

    public static void setAutoLoginEmail(String email) {
        Preferences.getPreferenceEditor().putString(Constants.AUTO_LOGIN_EMAIL, email).apply();
    }

    public static String getAutoLoginPassword() {
        return Preferences.getPreferences().getString(Constants.AUTO_LOGIN_PWRD, null);
    }

    public static void setAutoLoginPassword(String password) {
        Preferences.getPreferenceEditor().putString(Constants.AUTO_LOGIN_PWRD, password).apply();
    }

    /**
     * The emails that have signed in on this device, comma separated; empty when there are none.
     */
    public static String getLoggedInEmail() {
        return Preferences.getPreferences().getString(Constants.LOGGED_IN_EMAIL_ID_PREF, "");
    }

    /**
     * Whether the given email is one of the saved ones, matched whole: "an@x.com" is not taken
     * for "jan@x.com".
     */
    public static boolean isLoggedInEmailSaved(String email) {
        return ("," + getLoggedInEmail() + ",").contains("," + email + ",");
    }

    public static void saveLoggedInEmailId(String emails) {
        Preferences.getPreferenceEditor().putString(Constants.LOGGED_IN_EMAIL_ID_PREF, emails).apply();
    }

    public static String getChannelId() {
        return Preferences.getPreferences().getString(Constants.CHANNEL_ID_DATA, null);
    }

    public static String getDeviceId() {
        return Preferences.getPreferences().getString(Constants.DEVICE_ID_DATA, null);
    }

    public static void saveCart(CartResponseModel cartResponseModel) {
        Preferences.getPreferenceEditor().putString(Constants.CART_DATA, new Gson().toJson(cartResponseModel)).apply();
    }

    /**
     * The cart saved by saveCart, or null when none was saved.
     */
    public static CartResponseModel getSavedCart() {
        String json = Preferences.getPreferences().getString(Constants.CART_DATA, null);
        return json == null ? null : new Gson().fromJson(json, CartResponseModel.class);
    }

    public static void saveCategoryList(CategoryListResponseModel categoryListResponseModel) {
        Preferences.getPreferenceEditor().putString(Constants.CATEGORY_LIST_PAGE_DATA, new Gson().toJson(categoryListResponseModel)).apply();
    }

    public static void saveCategoryListTimeLimit(long time) {
        Preferences.getPreferenceEditor().putLong(Constants.CATEGORY_LIST_TIME_LIMIT, time).apply();
    }

    public static void setOneHourLimitTime(long time) {
        Preferences.getPreferenceEditor().putLong(Constants.ONE_HOUR_LIMIT_TIME, time).apply();
    }

    public static boolean isBackToHomeFlag() {
        return Preferences.getPreferences().getBoolean(Constants.IS_BACK_TO_HOME, false);
    }

    public static void setBackToHomeFlag(boolean backToHome) {
        Preferences.getPreferenceEditor().putBoolean(Constants.IS_BACK_TO_HOME, backToHome).apply();
    }

    public static boolean isRegistrationChecked() {
        return Preferences.getPreferences().getBoolean(Constants.IS_CHECKED_FLAG, false);
    }

    public static void setRegistrationChecked(boolean checked) {
        Preferences.getPreferenceEditor().putBoolean(Constants.IS_CHECKED_FLAG, checked).apply();
    }

    public static boolean isShowPreferenceDialogFlag() {
        return Preferences.getPreferences().getBoolean(Constants.IS_PREFERENCE_SHOWN, false);
    }

    public static void setShowPreferenceDialogFlag(boolean shown) {
        Preferences.getPreferenceEditor().putBoolean(Constants.IS_PREFERENCE_SHOWN, shown).apply();
    }

    /**
     * Stores whether the user has just signed out; the offers page reads and resets it.
     */
    public static void isUserLogout(boolean loggedOut) {
        Preferences.getPreferenceEditor().putBoolean(Constants.IS_USER_LOGOUT, loggedOut).apply();
    }

    /**
     * Forgets the signed-in user: the session headers and ids, the names, the saved credentials and
     * cart, and the cookies.
     */
    public static void logoutClearData() {
        Preferences.getPreferenceEditor()
                .remove(Constants.AUTH_TOKEN_KEY)
                .remove(Constants.CART_ID)
                .remove(Constants.USER_ID)
                .remove(Constants.AMS_CUSTOMER_ID)
                .remove(Constants.LOGGED_IN_USER_NAME_DATA)
                .remove(Constants.LOGGED_IN_EMAIL_DATA)
                .remove(Constants.AUTO_LOGIN_EMAIL)
                .remove(Constants.AUTO_LOGIN_PWRD)
                .remove(Constants.CART_DATA)
                .remove("CartCount")
                .remove("Cookie")
                .apply();
    }
}
