/*
 * Loads the user's contact-channel preferences from the account API and shows them in an embedded
 * child MyPreferencesFragment. initializeUI wires the child fragment, reads the back-button flag
 * from the arguments, then starts the fetch. On a good reply the child's email, mail, SMS and
 * phone checkboxes are set. The child calls back onSaveButtonClicked, which reads the edited model
 * and passes it to setMyPreferencesData.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.quarinix.mobile.ecommercereferenceapp.fragment.MyPreferencesFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.MyPreferencesListener;
import com.quarinix.mobile.ecommercereferenceapp.model.MyPreferencesModel;
import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.util.NetworkManager;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.api.AccountAPI;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;
import com.quavavel.mobile.thejewelrychannel.common.CommonCallback;
import com.quavavel.mobile.thejewelrychannel.model.response.MyPreferencesResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.PreferencesModel;
import com.quavavel.mobile.vglomnichannel.model.ErrorModel;

import retrofit2.Call;
import retrofit2.Response;

public class MyPreferencesPageFragment extends BaseFragment implements MyPreferencesListener {

    /**
     * The argument key that handleFragment reads for the back-button flag.
     */
    public static final String SHOW_BACK_BUTTON = "";

    MyPreferencesFragment myPreferencesFragment;
    private LinearLayout titleContainer;
    private AccountAPI accountAPI;
    private boolean showBackButton;

    /**
     * Returns the flag that handleFragment read from the arguments; it is true when the key is
     * absent.
     */
    @Override
    protected boolean isShowBackButton() {
        return showBackButton;
    }

    @Override
    protected boolean isShowSearchButton() {
        return true;
    }

    /**
     * The steps run in a fixed order: accountAPI must exist before getMyPreferencesData uses it.
     * The child fragment must be in this layout under my_preferences_fragment, or the calls on it
     * fail. Tablets get different switch drawables and no title row.
     */
    @Override
    protected void initializeUI(View view) {
        super.initializeUI(view);

        accountAPI = RESTClientAPI.getHTTPSClient().create(AccountAPI.class);
        myPreferencesFragment = (MyPreferencesFragment) getChildFragmentManager().findFragmentById(R.id.my_preferences_fragment);
        myPreferencesFragment.changeToggleThumbDrawable(isTablet() ? R.drawable.notification_switch_thumb : R.drawable.switch_thumb);
        myPreferencesFragment.changeToggleTrackDrawable(isTablet() ? R.drawable.notification_switch_bg : R.drawable.switch_bg);
        myPreferencesFragment.setListener(this);

        titleContainer = (LinearLayout) view.findViewById(R.id.title_container);

        handleFragment();

        if (isTablet())
            titleContainer.setVisibility(View.GONE);

        getMyPreferencesData();
    }

    /**
     * Requires an arguments bundle; getArguments() returning null would fail here.
     */
    private void handleFragment() {
        Bundle bundle = getArguments();
        showBackButton = bundle.getBoolean(SHOW_BACK_BUTTON, true);
    }

    @Override
    protected void bindEvents() {
        super.bindEvents();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_my_preferences_page;
    }

    /**
     * Shows the progress dialog, then passes the child's current model to setMyPreferencesData
     * with true.
     */
    @Override
    public void onSaveButtonClicked(MyPreferencesFragment fragment) {
        MyPreferencesModel myPreferencesModel = fragment.getMyPreferencesModel();

        getBaseActivity().showProgressDialog();

        setMyPreferencesData(myPreferencesModel, true);
    }

    /**
     * Runs only when a connection is available; with none, no dialog is shown and the checkboxes
     * keep their defaults. The call is registered under "getMyPreferencesApi" in the activity's
     * running-request map.
     */
    private void getMyPreferencesData(){
        if (NetworkManager.isInternetAvailable(getActivity())) {

            Call<MyPreferencesResponseModel> call = accountAPI.getContactPreferences();
            getBaseActivity().showProgressDialog();
            getBaseActivity().getCurrentRunningRequest().put("getMyPreferencesApi", call);
            call.enqueue(new CommonCallback<MyPreferencesResponseModel>(null, "getMyPreferencesApi",
                    getBaseActivity()) {
                @Override
                protected void onSuccess(Call<MyPreferencesResponseModel> call,
                                          Response<MyPreferencesResponseModel> response) {
                    MyPreferencesResponseModel contactUsModel = response.body();
                    // On an error the server message is shown and the dialog is dismissed.
                    // Otherwise the dialog is dismissed first and then the checkboxes are filled.
                    if (contactUsModel.getError() != null) {
                        handleError(contactUsModel.getError());
                        getBaseActivity().dismissProgressDialog();
                    }else{
                        getBaseActivity().dismissProgressDialog();
                        processGetMyPreferencesData(contactUsModel.getPreferences());
                    }
                }
            });
        }
    }

    private void handleError(ErrorModel errorModel) {
        getBaseActivity().showServerErrorDialog(null, errorModel.getMessage());

    }


    /**
     * Maps each channel flag one-to-one onto its checkbox in the child fragment.
     */
    private void processGetMyPreferencesData(PreferencesModel preferencesModel){
        myPreferencesFragment.setViaEmailCheckBox(preferencesModel.getByEmail());
        myPreferencesFragment.setViaMailCheckBox(preferencesModel.getByMail());
        myPreferencesFragment.setViaSMSCheckBox(preferencesModel.getBySMS());
        myPreferencesFragment.setViaPhoneCheckBox(preferencesModel.getByPhone());
    }
}
