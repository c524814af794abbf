package com.quavavel.mobile.thejewelrychannel.util;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.google.gson.Gson;
import com.quarinix.mobile.ecommercereferenceapp.util.Preferences;
import com.quavavel.mobile.thejewelrychannel.model.response.CartResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.CategoryListResponseModel;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * The values the app keeps between sessions, in the shared Preferences under the keys of
 * {@link Constants}: the credentials used to sign in again when a session expires (the password
 * encrypted with a key of the Android Keystore), the emails that have signed in on this device,
 * the saved cart and category list, and a few page flags.
 */
public class LocalStorage {

    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    private static final String AUTO_LOGIN_KEY_ALIAS = "autoLoginPwrdKey";
    private static final String AUTO_LOGIN_CIPHER = "AES/GCM/NoPadding";
    private static final int AUTO_LOGIN_IV_SIZE = 12;

    public static String getAutoLoginEmail() {
        return Preferences.getPreferences().getString(Constants.AUTO_LOGIN_EMAIL, null);
    }

    public static void setAutoLoginEmail(String email) {
        Preferences.getPreferenceEditor().putString(Constants.AUTO_LOGIN_EMAIL, email).apply();
    }

    /**
     * The password saved by setAutoLoginPassword, or null when none is saved or it can't be read
     * back (the user then signs in again).
     */
    public static String getAutoLoginPassword() {
        String saved = Preferences.getPreferences().getString(Constants.AUTO_LOGIN_PWRD, null);
        if (saved == null) {
            return null;
        }
        try {
            byte[] ivAndEncrypted = Base64.decode(saved, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(AUTO_LOGIN_CIPHER);
            cipher.init(Cipher.DECRYPT_MODE, autoLoginKey(), new GCMParameterSpec(128, ivAndEncrypted, 0, AUTO_LOGIN_IV_SIZE));
            return new String(cipher.doFinal(ivAndEncrypted, AUTO_LOGIN_IV_SIZE, ivAndEncrypted.length - AUTO_LOGIN_IV_SIZE), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Saves the password encrypted with a key that the device's Android Keystore holds, so the
     * preferences never hold it readable; where no such key can be had, no password is kept.
     */
    public static void setAutoLoginPassword(String password) {
        String saved = null;
        if (password != null) {
            try {
                Cipher cipher = Cipher.getInstance(AUTO_LOGIN_CIPHER);
                cipher.init(Cipher.ENCRYPT_MODE, autoLoginKey());
                byte[] encrypted = cipher.doFinal(password.getBytes(StandardCharsets.UTF_8));
                byte[] ivAndEncrypted = new byte[AUTO_LOGIN_IV_SIZE + encrypted.length];
                System.arraycopy(cipher.getIV(), 0, ivAndEncrypted, 0, AUTO_LOGIN_IV_SIZE);
                System.arraycopy(encrypted, 0, ivAndEncrypted, AUTO_LOGIN_IV_SIZE, encrypted.length);
                saved = Base64.encodeToString(ivAndEncrypted, Base64.NO_WRAP);
            } catch (GeneralSecurityException | IOException e) {
                // no key to encrypt with: the password is not kept
            }
        }
        Preferences.getPreferenceEditor().putString(Constants.AUTO_LOGIN_PWRD, saved).apply();
    }

    /**
     * The AES key of the saved password in the Android Keystore, made on first use; the key
     * itself never leaves the keystore.
     */
    private static SecretKey autoLoginKey() throws GeneralSecurityException, IOException {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            throw new KeyStoreException("the Android Keystore makes AES keys from API 23");
        }
        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
        keyStore.load(null);
        if (keyStore.containsAlias(AUTO_LOGIN_KEY_ALIAS)) {
            return (SecretKey) keyStore.getKey(AUTO_LOGIN_KEY_ALIAS, null);
        }
        KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE);
        keyGenerator.init(new KeyGenParameterSpec.Builder(AUTO_LOGIN_KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return keyGenerator.generateKey();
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
