/*
 * Handles every Retrofit response by saving session values from the response headers into
 * preferences, rebuilding the stored "Headers" set, and then either passing the result to the
 * subclass or recovering an expired session first. There are three recovery routes: logout,
 * automatic login and replay of parked calls; restoring a locally saved guest cart and then
 * retrying; or clearing saved data and retrying. The activity's running-request map (name to call)
 * and callback map (name to callback) are shared state. The first running request performs the
 * recovery, and the others park their callback so sendAllPreviousRequest can re-enqueue clones
 * afterwards.
 */
package com.quavavel.mobile.thejewelrychannel.common;

import android.text.TextUtils;
import android.util.Log;

import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.util.Preferences;
import com.quarinix.mobile.ecommercereferenceapp.view.PopupDialog;
import com.quarinix.mobile.ecommercereferenceapp.view.WebViewDialog;
import com.quavavel.mobile.thejewelrychannel.activity.MainActivity;
import com.quavavel.mobile.thejewelrychannel.api.AuthenticationAPI;
import com.quavavel.mobile.thejewelrychannel.api.CartAPI;
import com.quavavel.mobile.thejewelrychannel.model.request.AddToCartRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.request.LoginRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.response.AddToCartResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.CartResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.LoginResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.LogoutResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductInfoModel;
import com.quavavel.mobile.thejewelrychannel.util.Constants;
import com.quavavel.mobile.thejewelrychannel.util.LocalStorage;
import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;
import com.quavavel.mobile.vglomnichannel.model.ErrorModel;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

/**
 * Subclasses supply only onSuccess, which receives responses with a non-null body. Error bodies
 * are routed to onFailure as a generic "BAD REQUEST" throwable.
 */
public abstract class CommonCallback<T> implements Callback<T> {
    /**
     * Passed to the server-error dialog. The internal recovery callbacks pass null.
     */
    private PopupDialog.PopupDialogListener popupDialogListener;
    /**
     * The key for this call in the activity's running and callback maps, and the value checked
     * against the names that skip session recovery.
     */
    private String currentRequest;
    /**
     * Supplies the shared request maps and the progress and error dialogs used by every callback
     * created here.
     */
    private BaseActivity currentActivity;

    public CommonCallback(PopupDialog.PopupDialogListener popupDialogListener, String currentRequest, BaseActivity currentActivity) {
        this.popupDialogListener = popupDialogListener;
        this.currentActivity = currentActivity;
        this.currentRequest = currentRequest;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        // Read before the header handling below overwrites them, so handleUserAuthentication sees
        // the session as it was before this response.
        String savedAuthToken = Preferences.getPreferences().getString("authToken", null);
        String savedCartId = Preferences.getPreferences().getString("cartId", null);
        String savedUserId = Preferences.getPreferences().getString("userId", null);
        // Rebuilt from scratch on every response as "name:value" strings. The two fixed entries
        // are always present, and the session entries are added below.
        HashSet<String> headers = new HashSet<>();
        headers.add("x-api-key:YOUR_API_KEY");
        headers.add("Content-Type:application/json");

        Headers responseHeaders = response.headers();

        // A header value is used only if it is present, non-empty and not "undefined" in any case;
        // it is then saved and added. Otherwise the saved value is carried over, e.g. a response
        // authToken of "undefined" with a saved "abc" gives "authToken:abc".
        if (responseHeaders.get("authToken") != null &&
                !responseHeaders.get("authToken").isEmpty() &&
                !"undefined".equalsIgnoreCase(responseHeaders.get("authToken"))) {
            Preferences.getPreferenceEditor().putString("authToken", responseHeaders.get("authToken")).apply();
            headers.add("authToken:" + responseHeaders.get("authToken"));
        } else if(!TextUtils.isEmpty(savedAuthToken)) {
            headers.add("authToken:" + savedAuthToken);
        }

        if (responseHeaders.get("cartId") != null &&
                !responseHeaders.get("cartId").isEmpty() &&
                !"undefined".equalsIgnoreCase(responseHeaders.get("cartId"))) {
            Preferences.getPreferenceEditor().putString("cartId", responseHeaders.get("cartId")).apply();
            headers.add("cartId:" + responseHeaders.get("cartId"));
        } else if(!TextUtils.isEmpty(savedCartId)) {
            headers.add("cartId:" + savedCartId);
        }

        if (responseHeaders.get("userId") != null &&
                !responseHeaders.get("userId").isEmpty() &&
                !"undefined".equalsIgnoreCase(responseHeaders.get("userId"))) {
            Preferences.getPreferenceEditor().putString("userId", responseHeaders.get("userId")).apply();
            headers.add("userId:" + responseHeaders.get("userId"));
        } else if(!TextUtils.isEmpty(savedUserId)) {
            headers.add("userId:" + savedUserId);
        }

        // Unlike the three headers above, there is no fallback to the saved value, so this entry
        // is missing from the set whenever the response lacks it.
        if (responseHeaders.get("amsCustomerId") != null &&
                !responseHeaders.get("amsCustomerId").isEmpty() &&
                !"undefined".equalsIgnoreCase(responseHeaders.get("amsCustomerId"))) {
            Preferences.getPreferenceEditor().putString("amsCustomerId", responseHeaders.get("amsCustomerId")).apply();
            headers.add("amsCustomerId:" + responseHeaders.get("amsCustomerId"));
        }

        // commit writes synchronously, so the new set is stored before authentication handling
        // starts any follow-up calls.
        Preferences.getPreferenceEditor().putStringSet("Headers", headers).commit();

        // Receives the values saved before this response, not the ones just written.
        handleUserAuthentication(savedAuthToken, savedCartId, savedUserId, response, call);
    }


    // On an expired session ("M1013") the user is logged in again, or the guest cart is restored, before the call is retried.
    private void handleUserAuthentication(String savedAuthToken, String savedCartId, String savedUserId, Response<T> response, Call<T> call) {
        // Only null is checked, so an empty saved token still counts as available.
        boolean isLoginCredentialsAvailable = savedAuthToken != null;
        // Logged-in session expired: only the first running request starts the relogin, and later
        // ones park this callback under their name for replay.
        if (isReLoginResponse(response) && isLoginCredentialsAvailable && savedUserId != null && isNotReLoginRequest()) {
            if (isFirstRequest()) {
                startReLoginRequest(call, response);
            } else currentActivity.getCurrentCallbackRequest().put(currentRequest, this);
        } else if (isReLoginResponse(response) && isNotReLoginRequest() && savedCartId != null) {
            Preferences.getPreferenceEditor().putString("authToken", null).apply();
            Preferences.getPreferenceEditor().putString("cartId", null).apply();
            startAddToCartRequest(call.clone());
        } else if (isReLoginResponse(response) && isNotReLoginRequest() && savedCartId == null) {
            removeSavedData();
            call.clone().enqueue(this);
        } else {
            if (response.body() != null) {
                onSuccess(call, response);
            } else if (response.errorBody() != null) {
                onFailure(call, new Throwable("BAD REQUEST"));
            } else {
                currentActivity.showServerErrorDialog(popupDialogListener);
            }
            removeCurrentCall();
        }
    }

    /**
     * Names whose expired-session responses are delivered normally. It includes "logoutAPI" and
     * "login", so the internal recovery callbacks never start another recovery.
     */
    private boolean isNotReLoginRequest() {
        return currentRequest != "logoutAPI" && currentRequest != "login" && currentRequest != "register" &&
                currentRequest != "home" && currentRequest != "category" && currentRequest != "pdp" &&
                currentRequest != "plp" && currentRequest != "search" && currentRequest != "programGuide" &&
                currentRequest != "videoStreamUrl" && currentRequest != "risingAuctionCategory";
    }

    /**
     * An expired session appears either as the bad-request status whose parsed error body has code
     * "M1013", or as a success status whose body is a CommonResponseModel carrying that code. Any
     * other status returns false.
     */
    private boolean isReLoginResponse(Response<T> response) {
        if (response.code() == Constants.STATUS_CODE_BAD_REQUEST) {
            CommonResponseModel model = parseError(response);
            if (model.getError() != null) {
                ErrorModel error = model.getError();
                return error != null && error.getCode().equals("M1013");
            }
        } else if (response.code() == Constants.STATUS_CODE_SUCCESS && response.body() instanceof CommonResponseModel) {
            CommonResponseModel model = (CommonResponseModel) response.body();
            if (model.getError() != null) {
                ErrorModel error = model.getError();
                return error != null && error.getCode().equals("M1013");
            }
        }
        return false;
    }

    /**
     * Converts the error body with the converter of the HTTP client's Retrofit instance. On
     * IOException it logs and returns a new empty model, so callers get a model object instead of
     * an exception.
     */
    public CommonResponseModel parseError(Response<?> response) {
        Converter<ResponseBody, CommonResponseModel> converter =
                RESTClientAPI.getHTTPClient().responseBodyConverter(CommonResponseModel.class, new Annotation[0]);

        try {
            return converter.convert(response.errorBody());
        } catch (IOException e) {
            Log.e(this.toString(), "" + e);
            return new CommonResponseModel();
        }

    }

    /**
     * The first request is the first key in the running map's key set, matched case-insensitively.
     * When it matches, the callback map is cleared so only callbacks parked from now on are
     * replayed. An empty map gives false.
     */
    private boolean isFirstRequest() {
        if (!currentActivity.getCurrentRunningRequest().isEmpty()) {
            boolean isfirstRequest = ((String) currentActivity.getCurrentRunningRequest().keySet().toArray()[0])
                    .equalsIgnoreCase(currentRequest);

            if (isfirstRequest) currentActivity.getCurrentCallbackRequest().clear();
            return isfirstRequest;
        }
        return false;
    }

    /**
     * A cancelled call only dismisses the progress dialog and keeps its running-map entry.
     * Otherwise the error dialog is shown and the entry is removed without dismissing the progress
     * dialog.
     */
    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (!call.isCanceled()) {
            currentActivity.showServerErrorDialog(popupDialogListener);
            currentActivity.getCurrentRunningRequest().remove(currentRequest);
        } else currentActivity.dismissProgressDialog();
    }

    /**
     * The progress dialog closes only when this call was tracked and was the last one running. An
     * untracked call finishing on an empty map leaves it open.
     */
    private void removeCurrentCall() {
        boolean isThereRequest = currentActivity.getCurrentRunningRequest().containsKey(currentRequest);
        currentActivity.getCurrentRunningRequest().remove(currentRequest);
        if (currentActivity.getCurrentRunningRequest().isEmpty() && isThereRequest) {
            currentActivity.dismissProgressDialog();
        }
    }

    /**
     * Relogin always starts with a logout.
     */
    private void startReLoginRequest(Call<T> call, Response<T> response) {
        logOutRequest(call, response);
    }

    /**
     * Sends the saved amsCustomerId. The callback is named "logoutAPI", which is exempt, so even
     * an expired-session reply reaches onSuccess here.
     */
    private void logOutRequest(Call<T> previousCall, Response<T> previousResponse) {
        Call<LogoutResponseModel> logoutCall = RESTClientAPI.getHTTPSClient().create(AuthenticationAPI.class)
                .logout(Preferences.getPreferences().getString("amsCustomerId", null));
        logoutCall.enqueue(new CommonCallback<LogoutResponseModel>(null, "logoutAPI", currentActivity) {
            @Override
            public void onSuccess(Call<LogoutResponseModel> call, Response<LogoutResponseModel> response) {
                // If the logout body carries an error, the original response is delivered instead
                // (onSuccess if 2xx, otherwise onFailure) and the parked calls are replayed.
                // Without an error, an automatic login follows.
                if (response.code() == Constants.STATUS_CODE_SUCCESS && response.body() != null) {
                    if (response.body().getError() != null) {
                        if (previousResponse.isSuccessful()) CommonCallback.this.onSuccess(previousCall, previousResponse);
                        else CommonCallback.this.onFailure(previousCall, new Throwable("invalid error"));
                        CommonCallback.this.sendAllPreviousRequest();
                    } else CommonCallback.this.loginRequest(previousCall);
                }
            }

            // super shows the error dialog and drops "logoutAPI" from the running map. The
            // original call is then failed, and the parked calls are replayed anyway.
            @Override
            public void onFailure(Call<LogoutResponseModel> call, Throwable t) {
                super.onFailure(call, t);
                CommonCallback.this.onFailure(previousCall, t);
                CommonCallback.this.sendAllPreviousRequest();
            }
        });
    }

    /**
     * Each running name that has a parked callback gets a clone of its call enqueued. Names
     * without a callback are skipped. The casts assume both maps hold the same T under a given
     * name.
     */
    @SuppressWarnings("unchecked")
    private void sendAllPreviousRequest() {
        for (String s : currentActivity.getCurrentRunningRequest().keySet()) {
            Call<T> cloneCall = (Call<T>) currentActivity.getCurrentRunningRequest().get(s);
            CommonCallback<T> callbackRequest = (CommonCallback<T>) currentActivity.getCurrentCallbackRequest().get(s);
            if (callbackRequest != null) {
                cloneCall.clone().enqueue(callbackRequest);
            }
        }
    }

    /**
     * Clears the session ids and resets the stored set to the two fixed entries before logging in,
     * so the old token, cart and user no longer appear in it.
     */
    private void loginRequest(Call<T> previousCall) {
        Preferences.getPreferenceEditor().putString("cartId", null).apply();
        Preferences.getPreferenceEditor().putString("authToken", null).apply();
        Preferences.getPreferenceEditor().putString("userId", null).apply();
        HashSet<String> headers = new HashSet<>();
        headers.add("x-api-key:YOUR_API_KEY");
        headers.add("Content-Type:application/json");
        Preferences.getPreferenceEditor().putStringSet("Headers", headers).commit();

        LoginRequestModel requestModel = new LoginRequestModel();
        requestModel.setEmail(LocalStorage.getAutoLoginEmail());
        requestModel.setPassword(LocalStorage.getAutoLoginPassword());

        RESTClientAPI.getHTTPSClient().create(AuthenticationAPI.class).login(requestModel)
                .enqueue(new CommonCallback<LoginResponseModel>(null, "login", currentActivity) {
                    @Override
                    public void onSuccess(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                        // The login time is recorded on every delivered login response, including
                        // one whose body reports an error.
                        LocalStorage.setOneHourLimitTime(Calendar.getInstance().getTimeInMillis());
                        LoginResponseModel loginResponseModel = response.body();
                        // The body is non-null here because onResponse only calls onSuccess when
                        // response.body() is non-null.
                        if (loginResponseModel.getError() != null) {
                            CommonCallback.this.handleError(loginResponseModel.getError());
                        } else {
                            CommonCallback.this.processLoginResponse(previousCall);
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                        super.onFailure(call, t);
                        CommonCallback.this.onFailure(previousCall, t);
                        CommonCallback.this.sendAllPreviousRequest();
                    }
                });
    }

    /**
     * The original call is cloned and re-sent with this callback, whose onResponse stores the new
     * session headers. The parked calls are then replayed.
     */
    private void processLoginResponse(Call<T> call) {
        call.clone().enqueue(this);
        sendAllPreviousRequest();
    }

    /**
     * Clears local data and cookies before showing anything. Codes "M1026" and "M1004" get a fixed
     * message popup, and any other code gets the generic server-error dialog. Both use
     * reLoginDialogListener, so dismissing either one opens the login page.
     */
    private void handleError(ErrorModel errorModel) {
        currentActivity.dismissProgressDialog();
        removeSavedData();
        String message = "";
        switch (errorModel.getCode()) {
            case "M1026":
                message = "You have updated your credential data. Please relogin.";
                showReLoginErrorPopup(message);
                break;
            case "M1004":
                message = "You're account is blocked. Please login with other account.";
                showReLoginErrorPopup(message);
                break;
            default:
                currentActivity.showServerErrorDialog(reLoginDialogListener);
                break;
        }
    }

    /**
     * Only dismissal acts, by opening the login page through MainActivity's instance. The button
     * callbacks do nothing.
     */
    private PopupDialog.PopupDialogListener reLoginDialogListener = new PopupDialog.PopupDialogListener() {
        @Override
        public void onDismissDialog() {
            MainActivity.getInstance().goToLoginPage(true);
        }

        @Override
        public void onLeftButtonClicked() {

        }

        @Override
        public void onRightButtonClicked() {

        }

        @Override
        public void onCloseButtonClicked() {

        }
    };

    /**
     * The popup has one "OK" button and no close button, so dismissing it is the only way out.
     */
    private void showReLoginErrorPopup(String message) {
        PopupDialog popupDialog = new PopupDialog(currentActivity);
        popupDialog.createDialog(null, message, "OK");
        popupDialog.hideCloseButton();
        popupDialog.setOnPopupDialogListener(reLoginDialogListener);
        popupDialog.show();
    }

    /**
     * Clears stored login data and the web view's cookies for the activity.
     */
    private void removeSavedData() {
        LocalStorage.logoutClearData();
        WebViewDialog.clearCookie(currentActivity);
    }

    /**
     * The saved cart must have cart information and a non-empty product list; otherwise
     * previousCall is enqueued directly. It is not cloned here, so callers must pass a call that
     * has not run yet, as the clone passed by handleUserAuthentication is.
     */
    public void startAddToCartRequest(Call<T> previousCall) {
        final CartResponseModel savedCartResponseModel = LocalStorage.getSavedCart();
        if (savedCartResponseModel != null && savedCartResponseModel.getGetCartInformation() != null &&
                savedCartResponseModel.getGetCartInformation().getProducts() != null &&
                !savedCartResponseModel.getGetCartInformation().getProducts().isEmpty()) {
            // The getCart result is not read. Its name "getCartApi" is not exempt, so its
            // onResponse still saves any session headers it returns before the items are re-added.
            RESTClientAPI.getHTTPSClient().create(CartAPI.class).getCart()
                    .enqueue(new CommonCallback<CartResponseModel>(null, "getCartApi", currentActivity) {
                        @Override
                        public void onSuccess(Call<CartResponseModel> call, Response<CartResponseModel> response) {
                            List<ProductInfoModel> productModels = savedCartResponseModel.getGetCartInformation().getProducts();
                            List<AddToCartRequestModel> requestModels = new ArrayList<>();
                            // Each saved product becomes one request entry using its sku as
                            // product id and its qty. All entries are sent in a single
                            // addToCartMultiple call.
                            for (int i = 0; i < productModels.size(); i++) {
                                AddToCartRequestModel addToCartRequestModel = new AddToCartRequestModel();
                                addToCartRequestModel.setProductId(productModels.get(i).getSku());
                                addToCartRequestModel.setQuantity(productModels.get(i).getQty());
                                requestModels.add(addToCartRequestModel);
                            }
                            RESTClientAPI.getHTTPSClient().create(CartAPI.class).addToCartMultiple(requestModels)
                                    .enqueue(new CommonCallback<AddToCartResponseModel>(
                                            null, "addToCartMultipleAPI", CommonCallback.this.currentActivity) {
                                        @Override
                                        protected void onSuccess(Call<AddToCartResponseModel> call, Response<AddToCartResponseModel> response) {

                                            // A 200 reply with an error goes to handleError, and a
                                            // clean 200 re-sends the original call with the outer
                                            // callback. Any other status shows the server-error
                                            // dialog, which leads to the login page.
                                            if (response.code() == Constants.STATUS_CODE_SUCCESS) {
                                                AddToCartResponseModel addToCartResponseModel = response.body();
                                                if (addToCartResponseModel.getError() != null) {
                                                    CommonCallback.this.handleError(addToCartResponseModel.getError());
                                                } else {
                                                    previousCall.enqueue(CommonCallback.this);
                                                }
                                            } else {
                                                CommonCallback.this.currentActivity.showServerErrorDialog(CommonCallback.this.reLoginDialogListener);
                                            }
                                        }
                                    });
                        }
                    });
        } else {
            previousCall.enqueue(this);
        }
    }

    /**
     * Called only with a non-null response body, after the session headers for that response have
     * been saved.
     */
    protected abstract void onSuccess(Call<T> call, Response<T> response);
}
