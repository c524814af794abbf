/*
 * Shows and edits a customer's push-notification settings through the toggles of a child
 * ManageNotificationBasicFragment. When the view is built, it styles the toggles, restores the
 * single-notification toggle from preferences and fetches the server's notification list. The
 * response is walked by group type and item ID, and each toggle is set to match. Each toggle
 * change by the user sends an enable or disable request for that ID, and a successful reply
 * triggers a fresh fetch so the toggles follow the server. The view tag of each toggle is shared
 * state: true marks a change made from server data, which the change listener consumes instead of
 * sending a request.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.quarinix.mobile.ecommercereferenceapp.fragment.ManageNotificationBasicFragment;
import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.util.NetworkManager;
import com.quarinix.mobile.ecommercereferenceapp.util.Preferences;
import com.quarinix.mobile.ecommercereferenceapp.view.PopupDialog;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.api.PushNotificationAPI;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;
import com.quavavel.mobile.thejewelrychannel.common.CommonCallback;
import com.quavavel.mobile.thejewelrychannel.model.request.PushNotificationRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.response.DisableNotificationResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.EnableNotificationResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.NotificationListResponseModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ManageNotificationPageFragment extends BaseFragment {

    /**
     * Group types, matched case-insensitively against the type of each top-level entry in the list
     * response.
     */
    public static final String PROMOTIONS_TEXT = "Promotions";
    public static final String TRANSACTION_TEXT = "Transactions";
    /**
     * Notification IDs, matched case-insensitively against server entries and sent as written in
     * enable and disable requests; catalog and TV promotions also appear as sub-entries of all
     * promotions.
     */
    public static final String ALLPROMOTIONS_TEXT = "allpromotions";
    public static final String CATALOGPROMOTIONS_TEXT = "catalogpromotions";
    public static final String TVPROMOTIONS_TEXT = "tvpromotions";
    public static final String SPCPROMOTIONS_TEXT = "spcpromotions";
    public static final String INFORMME_TEXT = "informme";
    public static final String ABANDONEDBAG_TEXT = "abandonedbag";
    public static final String ORDERSHIPPED_TEXT = "ordershipped";
    /**
     * Key of the arguments boolean that decides whether the back button is shown.
     */
    public static final String SHOW_BACK_BUTTON = "";

    /**
     * Set to false, and persisted as blast_notification_status, only when the user confirms the
     * single-notification popup.
     */
    private boolean isBlastNotificationEnabled = true;
    /**
     * Child fragment that owns every toggle; assigned in initializeUI and read by every other
     * method that touches a toggle.
     */
    private ManageNotificationBasicFragment manageNotificationBasicFragment;
    private LinearLayout titleContainer;
    /**
     * Read from the fragment arguments in handleFragment and returned by isShowBackButton.
     */
    private boolean showBackButton;

    //API Request
    private PushNotificationAPI pushNotificationAPI;

    @Override
    protected int getLayout() {
        return R.layout.fragment_manage_notification_page;
    }

    @Override
    protected boolean isShowSearchButton() {
        return true;
    }

    @Override
    protected void initializeUI(View view) {
        // Created on each view creation from the shared HTTPS client; every request method below
        // needs it set.
        pushNotificationAPI = RESTClientAPI.getHTTPSClient().create(PushNotificationAPI.class);
        titleContainer = (LinearLayout) view.findViewById(R.id.title_container);

        // The child lookup, toggle styling and first fetch run each time the view is created, so
        // they act on the current child fragment and its toggles.
        {
            // The cast requires the layout to hold a ManageNotificationBasicFragment under this
            // ID; if none is found, the lookup gives null and the next line throws.
            manageNotificationBasicFragment = (ManageNotificationBasicFragment) getChildFragmentManager().findFragmentById(R.id.fast_buy_settings_page_fragment);
            // Tablets get the notification-specific thumb and track drawables, phones the generic
            // switch ones.
            manageNotificationBasicFragment.changeToggleThumbDrawable((isTablet() ? R.drawable.notification_switch_thumb : R.drawable.switch_thumb));
            manageNotificationBasicFragment.changeToggleTrackDrawable((isTablet() ? R.drawable.notification_switch_bg : R.drawable.switch_bg));
            manageNotificationBasicFragment.setSingleNotification(false);

            handleFragment();
            if (isTablet()) titleContainer.setVisibility(View.GONE);

            // Tag and checked state both come from the stored blast_notification_status, true if
            // it was never stored, so the tag starts equal to the checked value.
            manageNotificationBasicFragment.singleNotificationToggle.setTag(Preferences.getPreferences().getBoolean("blast_notification_status", true));
            manageNotificationBasicFragment.singleNotificationToggle.setChecked(Preferences.getPreferences().getBoolean("blast_notification_status", true));

            // The fetch is asynchronous, so the toggles keep their current states until the
            // response is mapped.
            requestNotificationType(false);
        }
    }

    private void handleFragment() {
        // getArguments must be non-null here or this throws; a missing key yields true, so the
        // back button shows by default.
        showBackButton = getArguments().getBoolean(SHOW_BACK_BUTTON, true);
    }

    /**
     * Reads manageNotificationBasicFragment, which is only assigned in initializeUI, so
     * initializeUI must have run before this.
     */
    @Override
    protected void bindEvents() {
        super.bindEvents();

        // Each listener forwards its toggle's ID and new state; changes driven by the server are
        // filtered out later in toggleRequestAction by the tag.
        manageNotificationBasicFragment.specialPromotionToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                toggleRequestAction(SPCPROMOTIONS_TEXT, b, compoundButton);
            }
        });

        manageNotificationBasicFragment.allPromotionToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                toggleRequestAction(ALLPROMOTIONS_TEXT, b, compoundButton);
            }
        });

        manageNotificationBasicFragment.catalogPromotionToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                toggleRequestAction(CATALOGPROMOTIONS_TEXT, b, compoundButton);
            }
        });

        manageNotificationBasicFragment.tvPromotionToogle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                toggleRequestAction(TVPROMOTIONS_TEXT, b, compoundButton);
            }
        });

        manageNotificationBasicFragment.informWhenAvailableToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                toggleRequestAction(INFORMME_TEXT, b, compoundButton);
            }
        });

        manageNotificationBasicFragment.abandonedBagToogle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                toggleRequestAction(ABANDONEDBAG_TEXT, b, compoundButton);
            }
        });

        manageNotificationBasicFragment.orderShippedToogle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                toggleRequestAction(ORDERSHIPPED_TEXT, b, compoundButton);
            }
        });
    }

    @Override
    protected boolean isShowBackButton() {
        return showBackButton;
    }

    /**
     * Asks the user to confirm turning off the single notification. Cancel, close and cancelling
     * the dialog each clear the tag and put the toggle back to checked. OK unchecks it through
     * updateNotificationPreference, sets isBlastNotificationEnabled to false and stores that as
     * blast_notification_status.
     */
    private void showSingleNotificationPopUp() {
        PopupDialog dialog = new PopupDialog(getActivity());
        dialog.createDialog(null, getResources().getString(R.string.manage_notification_single_notification_message),
                getResources().getString(R.string.manage_notification_single_notification_cancel),
                getResources().getString(R.string.manage_notification_single_notification_ok));
        dialog.setOnPopupDialogListener(new PopupDialog.PopupDialogListener() {
            @Override
            public void onLeftButtonClicked() {
                manageNotificationBasicFragment.singleNotificationToggle.setTag(false);
                manageNotificationBasicFragment.singleNotificationToggle.setChecked(true);
            }

            @Override
            public void onRightButtonClicked() {
                // Unchecks the toggle; the preference is written after the field changes, so both
                // end up false.
                updateNotificationPreference("No");
                isBlastNotificationEnabled = false;
                manageNotificationBasicFragment.singleNotificationToggle.setTag(false);
                Preferences.getPreferenceEditor().putBoolean("blast_notification_status", isBlastNotificationEnabled).apply();


            }

            @Override
            public void onCloseButtonClicked() {
                manageNotificationBasicFragment.singleNotificationToggle.setTag(false);
                manageNotificationBasicFragment.singleNotificationToggle.setChecked(true);

            }

            @Override
            public void onDismissDialog() {
            }
        });
        // Cancelling the dialog, for example with back, runs this instead of a button handler and
        // restores the toggle the same way as cancel.
        dialog.getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                manageNotificationBasicFragment.singleNotificationToggle.setTag(false);
                manageNotificationBasicFragment.singleNotificationToggle.setChecked(true);
            }
        });
        // The left cancel button is styled as the negative action and the right OK button as the
        // positive one.
        dialog.hideCloseButton();
        dialog.getLeftButton().setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        dialog.getLeftButton().setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.negative_button_bg));
        dialog.getRightButton().setTextColor(ContextCompat.getColor(getActivity(), R.color.button_text_style_one));
        dialog.getRightButton().setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.positive_button_bg));
        dialog.show();
    }

    /**
     * Checks the single-notification toggle only for the exact, case-sensitive value "Yes"; any
     * other value, such as "No", unchecks it. It also closes the progress dialog.
     */
    private void updateNotificationPreference(String value) {
        manageNotificationBasicFragment.singleNotificationToggle.setChecked(value.equals("Yes"));
        getBaseActivity().dismissProgressDialog();
    }

    /**
     * Fetches the customer's notification settings and maps them onto the toggles. The customer ID
     * is read from preferences and is null if never stored. A progress dialog is shown first, and
     * the call is registered with the activity's running requests under getNotificationTypeApi,
     * the same key passed to CommonCallback. Without connectivity no call is made and only the
     * no-internet dialog appears.
     */
    private void requestNotificationType(boolean isCheckedTag) {
        if (NetworkManager.isInternetAvailable(getActivity())) {
            final String customerId = Preferences.getPreferences().getString("amsCustomerId", null);
            Call<NotificationListResponseModel> getNotificationTypeApi = pushNotificationAPI.getNotification(customerId);
            getBaseActivity().showProgressDialog();
            getBaseActivity().getCurrentRunningRequest().put("getNotificationTypeApi", getNotificationTypeApi);
            getNotificationTypeApi.enqueue(new CommonCallback<NotificationListResponseModel>(null, "getNotificationTypeApi", getBaseActivity()) {
                @Override
                protected void onSuccess(Call<NotificationListResponseModel> call, Response<NotificationListResponseModel> response) {
                    // A body with a non-null error shows the server error dialog and leaves the
                    // toggles as they were.
                    if (response.body().getError() == null) {
                        NotificationListResponseModel notificationListResponseModel = response.body();
                        mappingNotificationToogleState(notificationListResponseModel);
                    } else {
                        getBaseActivity().showServerErrorDialog(null);
                    }
                }
            });
        } else {
            getBaseActivity().showNoInternetConnectionDialog(null);
        }
    }

    /**
     * Sets the promotion toggles from the group at ecxIndex, matching items by ID and ignoring
     * case. While the all-promotions entry is enabled, it locks the catalog and TV toggles, and
     * its sub-entries carry their states. Example: allpromotions enabled with a catalogpromotions
     * sub-entry disabled leaves all checked, catalog unchecked, and both catalog and TV greyed
     * out.
     */
    private void setPromotionToggle(NotificationListResponseModel notificationListResponseModel, int ecxIndex) {
        List<NotificationListResponseModel> notificationList = notificationListResponseModel.getNotification().get(ecxIndex).getNotification();
        for (int notify = 0; notify < notificationList.size(); notify++) {
            if (notificationList.get(notify).getId().equalsIgnoreCase(SPCPROMOTIONS_TEXT)) {
                setToggleFromServer(manageNotificationBasicFragment.specialPromotionToggle, notificationList.get(notify).isEnable());
            }
            if (notificationList.get(notify).getId().equalsIgnoreCase(ALLPROMOTIONS_TEXT)) {
                setToggleFromServer(manageNotificationBasicFragment.allPromotionToggle, notificationList.get(notify).isEnable());
                // setEnabled only blocks user taps; setToggleFromServer below can still change the
                // checked state of a disabled toggle.
                if (notificationList.get(notify).isEnable()) {
                    manageNotificationBasicFragment.catalogPromotionToggle.setEnabled(false);
                    manageNotificationBasicFragment.tvPromotionToogle.setEnabled(false);
                } else {
                    manageNotificationBasicFragment.catalogPromotionToggle.setEnabled(true);
                    manageNotificationBasicFragment.tvPromotionToogle.setEnabled(true);
                }
                // Sub-entries are read only beneath allpromotions; a catalog or TV entry at the
                // top level of the group matches nothing here and is ignored.
                List<NotificationListResponseModel> subNotificationList = notificationList.get(notify).getSubNotification();
                for (int sub = 0; sub < subNotificationList.size(); sub++) {
                    if (subNotificationList.get(sub).getId().equalsIgnoreCase(CATALOGPROMOTIONS_TEXT)) {
                        setToggleFromServer(manageNotificationBasicFragment.catalogPromotionToggle, subNotificationList.get(sub).isEnable());
                    }
                    if (subNotificationList.get(sub).getId().equalsIgnoreCase(TVPROMOTIONS_TEXT)) {
                        setToggleFromServer(manageNotificationBasicFragment.tvPromotionToogle, subNotificationList.get(sub).isEnable());
                    }
                }
            }
        }
    }

    /**
     * Sets the three transaction toggles from the group at ecxIndex by case-insensitive ID;
     * unknown IDs are skipped, and an ID missing from the list leaves its toggle unchanged.
     */
    private void setTransactionToggle(NotificationListResponseModel notificationListResponseModel, int ecxIndex) {
        List<NotificationListResponseModel> notificationList = notificationListResponseModel.getNotification().get(ecxIndex).getNotification();
        for (int notify = 0; notify < notificationList.size(); notify++) {
            if (notificationList.get(notify).getId().equalsIgnoreCase(INFORMME_TEXT)) {
                setToggleFromServer(manageNotificationBasicFragment.informWhenAvailableToggle, notificationList.get(notify).isEnable());
            }
            if (notificationList.get(notify).getId().equalsIgnoreCase(ABANDONEDBAG_TEXT)) {
                setToggleFromServer(manageNotificationBasicFragment.abandonedBagToogle, notificationList.get(notify).isEnable());
            }
            if (notificationList.get(notify).getId().equalsIgnoreCase(ORDERSHIPPED_TEXT)) {
                setToggleFromServer(manageNotificationBasicFragment.orderShippedToogle, notificationList.get(notify).isEnable());
            }
        }
    }

    /**
     * Applies a server value to a toggle, marking the change with the skip tag so it is not sent
     * back. The tag is set only when the state changes, so no later user change is swallowed.
     */
    private void setToggleFromServer(CompoundButton toggle, boolean enable) {
        if (toggle.isChecked() != enable) {
            toggle.setTag(true);
            toggle.setChecked(enable);
        }
    }

    /**
     * Walks every top-level group and dispatches by case-insensitive type; a group of any other
     * type is ignored.
     */
    private void mappingNotificationToogleState(NotificationListResponseModel notificationListResponseModel) {
        for (int index = 0; index < notificationListResponseModel.getNotification().size(); index++) {
            if (notificationListResponseModel.getNotification().get(index).getType().equalsIgnoreCase(PROMOTIONS_TEXT)) {
                setPromotionToggle(notificationListResponseModel, index);
            }
            if (notificationListResponseModel.getNotification().get(index).getType().equalsIgnoreCase(TRANSACTION_TEXT)) {
                setTransactionToggle(notificationListResponseModel, index);
            }
        }
    }

    /**
     * Decides whether a checked change came from the user. A null or false tag means user action,
     * so checked sends enable and unchecked sends disable. A true tag was set by
     * setToggleFromServer; it is reset to false and nothing is sent, so one server update
     * suppresses exactly one callback. Example: the server reports informme enabled while its
     * toggle is off, the tag becomes true, setChecked fires this, the tag is cleared and no
     * request goes out.
     */
    private void toggleRequestAction(String notificationID, boolean isChecked, View view) {
        // The boolean cast needs a Boolean tag; every tag this class sets is one.
        if ((view.getTag() != null) ? !(boolean) view.getTag() : true) {
            if (isChecked) {
                updateNotificationStatusRequest(notificationID);
            } else {
                deleteNotificationStatus(notificationID);
            }
        } else {
            view.setTag(false);
        }
    }

    /**
     * Enables one notification ID for the stored customer. Turning on allpromotions also sends
     * catalogpromotions and tvpromotions, so the request list is [allpromotions,
     * catalogpromotions, tvpromotions]; any other ID is sent alone.
     */
    private void updateNotificationStatusRequest(final String notificationData) {
        if (NetworkManager.isInternetAvailable(getActivity())) {
            List<String> map = new ArrayList<String>();
            map.add(notificationData);
            if (notificationData.equalsIgnoreCase(ALLPROMOTIONS_TEXT)) {
                map.add(CATALOGPROMOTIONS_TEXT);
                map.add(TVPROMOTIONS_TEXT);
            }
            PushNotificationRequestModel pushNotificationRequestModel = new PushNotificationRequestModel();
            pushNotificationRequestModel.setUserId(Preferences.getPreferences().getString("amsCustomerId", null));
            pushNotificationRequestModel.setNotificationId(map);
            Call<EnableNotificationResponseModel> setNotificationTypeApi = pushNotificationAPI.enableNotification(pushNotificationRequestModel);
            getBaseActivity().showProgressDialog();
            // Registered under setNotificationTypeApi, the same key given to CommonCallback.
            getBaseActivity().getCurrentRunningRequest().put("setNotificationTypeApi", setNotificationTypeApi);
            setNotificationTypeApi.enqueue(new CommonCallback<EnableNotificationResponseModel>(null, "setNotificationTypeApi", getBaseActivity()) {
                @Override
                protected void onSuccess(Call<EnableNotificationResponseModel> call, Response<EnableNotificationResponseModel> response) {
                    EnableNotificationResponseModel enableNotificationResponseModel = response.body();
                    // Success requires a body whose enableNotification status is true; the list is
                    // then re-fetched so the toggles reflect what the server stored rather than
                    // the local tap.
                    if (enableNotificationResponseModel != null && enableNotificationResponseModel.getEnableNotification() != null && enableNotificationResponseModel.getEnableNotification().isStatus()) {
                        requestNotificationType(true);
                    } else {
                        getBaseActivity().showServerErrorDialog(null);
                    }
                }
            });

        } else {
            getBaseActivity().showNoInternetConnectionDialog(null);
        }
    }

    /**
     * Disables one notification ID in the same way as updateNotificationStatusRequest enables one,
     * with the same all-promotions expansion and its own running-request key,
     * deleteNotificationTypeApi.
     */
    private void deleteNotificationStatus(final String notificationData) {
        if (NetworkManager.isInternetAvailable(getActivity())) {
            List<String> map = new ArrayList<String>();
            map.add(notificationData);
            if (notificationData.equalsIgnoreCase(ALLPROMOTIONS_TEXT)) {
                map.add(CATALOGPROMOTIONS_TEXT);
                map.add(TVPROMOTIONS_TEXT);
            }
            PushNotificationRequestModel pushNotificationRequestModel = new PushNotificationRequestModel();
            pushNotificationRequestModel.setUserId(Preferences.getPreferences().getString("amsCustomerId", null));
            pushNotificationRequestModel.setNotificationId(map);
            Call<DisableNotificationResponseModel> deleteNotification = pushNotificationAPI.disableNotification(pushNotificationRequestModel);
            getBaseActivity().showProgressDialog();
            getBaseActivity().getCurrentRunningRequest().put("deleteNotificationTypeApi", deleteNotification);
            deleteNotification.enqueue(new CommonCallback<DisableNotificationResponseModel>(null, "deleteNotificationTypeApi", getBaseActivity()) {
                @Override
                protected void onSuccess(Call<DisableNotificationResponseModel> call, Response<DisableNotificationResponseModel> response) {
                    DisableNotificationResponseModel disableNotificationResponseModel = response.body();
                    // Success re-fetches the list. A missing body, a missing disableNotification
                    // or a false status shows the server error dialog instead, and the toggle
                    // keeps the user's new state until the next fetch.
                    if (disableNotificationResponseModel != null && disableNotificationResponseModel.getDisableNotification() != null && disableNotificationResponseModel.getDisableNotification().isStatus()) {
                        requestNotificationType(true);
                    } else {
                        getBaseActivity().showServerErrorDialog(null);
                    }
                }
            });

        } else {
            getBaseActivity().showNoInternetConnectionDialog(null);
        }
    }
}
