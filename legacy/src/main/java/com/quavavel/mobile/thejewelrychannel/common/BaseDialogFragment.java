/*
 * Base for dialog fragments. The layout is inflated once and the root view is reused when the view
 * is recreated. Each onViewCreated resets the REST base URL, records the host activity, creates
 * fresh request maps, and then runs initializeUI followed by bindEvents. setRequestHeader rebuilds
 * the stored header set from saved session values.
 */
package com.quavavel.mobile.thejewelrychannel.common;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.util.Preferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import com.quavavel.mobile.thejewelrychannel.util.Constants;

public abstract class BaseDialogFragment extends DialogFragment {

    Activity currentActivity;
    private boolean isBaseActivity;
    private Map<String, CommonCallback> currentCallbackRequest;
    private View rootView;
    private HashMap<String, Call> currentRunningRequest;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view still attached to an old parent is detached first; otherwise adding it to
        // the new container would throw IllegalStateException. onViewCreate runs only on the first
        // inflation.
        if (rootView == null) {
            rootView = inflater.inflate(getLayout(), container, false);
            onViewCreate(rootView);
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RESTClientAPI.setBaseURL(Constants.BASE_URL);
        currentActivity = getActivity();
        // getBaseActivity casts without checking, so it throws ClassCastException when the host
        // isn't a BaseActivity, and it returns null before this line runs.
        isBaseActivity = currentActivity instanceof BaseActivity;
        // The maps are replaced each time the view is created, which drops any earlier entries.
        currentRunningRequest = new HashMap<>();
        currentCallbackRequest = new HashMap<>();
        initializeUI(view);
        bindEvents();
    }

    protected void onViewCreate(View view) {
    }

    protected abstract int getLayout();

    protected abstract void initializeUI(View view);

    protected abstract void bindEvents();

    public BaseActivity getBaseActivity() {
        return (BaseActivity) currentActivity;
    }

    protected boolean isShowSearchButton() {
        return true;
    }

    protected boolean isShowCartButton() {
        return true;
    }

    protected boolean isShowBackButton() {
        return false;
    }

    protected boolean isShowToolbarBorder() {
        return true;
    }

    /**
     * Null or empty values are skipped. With authToken "a", an empty cartId and no userId, the set
     * holds three entries. commit stores the set synchronously.
     */
    public void setRequestHeader() {
        Set<String> headers = new HashSet<>();
        headers.add("x-api-key:API_KEY_PLACEHOLDER");
        headers.add("Content-Type:application/json");

        String authToken = Preferences.getPreferences().getString("authToken", null);
        String cartId = Preferences.getPreferences().getString("cartId", null);
        String userId = Preferences.getPreferences().getString("userId", null);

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

    public Map<String, CommonCallback> getCurrentCallbackRequest() {
        return currentCallbackRequest;
    }

    public HashMap<String, Call> getCurrentRunningRequest() {
        return currentRunningRequest;
    }
}
