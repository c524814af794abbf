/*
 * Shows the address list returned by the account API and handles the actions raised by the
 * embedded address list fragment. initializeUI creates the API client, finds the child list, reads
 * the back-button flag from the arguments and starts loading addresses at once; bindEvents then
 * registers this page as the list's listener. Edit and create actions push a
 * CreateNewAddressFragment onto the parent CustomAccountFragment. Removal, after confirmation, and
 * set-as-default call the API and replace the list with the addresses the server returns. Each
 * request shows the progress dialog, is recorded with the activity under a name, and sends server
 * errors to handleError.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import com.quarinix.mobile.ecommercereferenceapp.fragment.AddressListTypeTwoFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.AddressListTypeTwoFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.AddressModel;
import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.util.NetworkManager;
import com.quarinix.mobile.ecommercereferenceapp.view.PopupDialog;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.api.AccountAPI;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;
import com.quavavel.mobile.thejewelrychannel.common.CommonCallback;
import com.quavavel.mobile.thejewelrychannel.model.request.AddAddressRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.response.AddressProfileResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.DeleteAddressProfileResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.EditAddressProfileResponseModel;
import com.quavavel.mobile.vglomnichannel.model.ErrorModel;

import retrofit2.Call;
import retrofit2.Response;

public class AddressBookPageFragment extends BaseFragment implements AddressListTypeTwoFragmentListener {

    /**
     * Argument key under which callers say whether the back button is shown.
     */
    public final static String SHOW_BACK_BUTTON = "";

    private AddressListTypeTwoFragment addressListTypeTwoFragment;
    private CustomAccountFragment parentFragment;

    /**
     * Set by the load callback to the most recent address-list response.
     */
    private AddressProfileResponseModel addressProfileResponseModel;
    /**
     * Read from the arguments in handleFragment and passed on to each address form this page
     * opens.
     */
    private boolean showBackButton;

    private AccountAPI accountAPI;
    private LinearLayout titleContainer;

    @Override
    protected int getLayout() {
        return R.layout.fragment_address_book_page;
    }

    @Override
    protected boolean isShowBackButton() {
        return showBackButton;
    }

    @Override
    protected boolean isShowSearchButton() {
        return true;
    }

    @Override
    protected void initializeUI(View v) {
        // The client must exist before requestAddressListData runs further down.
        accountAPI = RESTClientAPI.getHTTPSClient().create(AccountAPI.class);
        // The list is a child fragment declared in this page's layout and is looked up by id, not
        // created here.
        addressListTypeTwoFragment = (AddressListTypeTwoFragment) getChildFragmentManager().findFragmentById(R.id.address_list_type_two_fragment);
        titleContainer = v.findViewById(R.id.title_container);

        handleFragment();

        // On tablets the title container is hidden.
        if (isTablet()) {
            titleContainer.setVisibility(View.GONE);
        }

        requestAddressListData();

        // This page must be hosted inside a CustomAccountFragment, or the cast throws. Only the
        // click handlers use it, to push new pages.
        parentFragment = (CustomAccountFragment) getParentFragment();
    }

    private void handleFragment() {
        Bundle bundle = getArguments();
        // If the key is missing, the flag is true, so the back button shows unless a caller passes
        // false.
        showBackButton = bundle.getBoolean(SHOW_BACK_BUTTON, true);
    }

    @Override
    protected void bindEvents() {
        // Without this registration, none of the click callbacks below reach this page.
        addressListTypeTwoFragment.setAddressListFragmentListener(this);
    }

    protected void requestAddressListData() {
        Call<AddressProfileResponseModel> call = accountAPI.getAddress();
        getBaseActivity().showProgressDialog();
        // The call is recorded with the activity under the same name that is given to
        // CommonCallback.
        getBaseActivity().getCurrentRunningRequest().put("getAddress", call);

        call.enqueue(new CommonCallback<AddressProfileResponseModel>(null, "getAddress", getBaseActivity()) {
            @Override
            protected void onSuccess(Call<AddressProfileResponseModel> call, Response<AddressProfileResponseModel> response) {
                // If the response carries an error object, it goes to handleError; otherwise its
                // addresses fill the list fragment.
                addressProfileResponseModel = response.body();
                if (addressProfileResponseModel.getError() != null) {
                    handleError(addressProfileResponseModel.getError());

                } else {
                    addressListTypeTwoFragment.setAddressList(addressProfileResponseModel.getAddresses());
                }
            }
        });
    }

    private void handleError(ErrorModel errorModel) {
        // Error code M1005 shows the server error dialog with no message. Any other code shows the
        // server's message and passes this page in.
        if (errorModel.getCode().equalsIgnoreCase("M1005")) {
            getBaseActivity().showServerErrorDialog(null);
        } else {
            getBaseActivity().showServerErrorDialog(this, errorModel.getMessage());
        }
    }

    @Override
    public void onUpdateAddressClicked(AddressListTypeTwoFragment fragment, AddressModel addressModel) {
        // Copies the chosen address into a request model for the edit form and renames fields on
        // the way: city becomes town, street through street4 become address1 through address4, and
        // zipCode becomes postCode.
        AddAddressRequestModel addAddressRequestModel = new AddAddressRequestModel();
        addAddressRequestModel.setAddressId(addressModel.getAddressId());
        addAddressRequestModel.setCountry(addressModel.getCountry());
        addAddressRequestModel.setAddresses("0");
        addAddressRequestModel.setTown(addressModel.getCity());
        addAddressRequestModel.setAddress1(addressModel.getStreet());
        addAddressRequestModel.setAddress2(addressModel.getStreet2());
        addAddressRequestModel.setAddress3(addressModel.getStreet3());
        addAddressRequestModel.setAddress4(addressModel.getStreet4());
        addAddressRequestModel.setPostCode(addressModel.getZipCode());

        CreateNewAddressFragment createNewAddressFragment = new CreateNewAddressFragment();
        Bundle bundle = new Bundle();
        // Passes this page's back-button flag on to the form.
        bundle.putBoolean("", showBackButton);
        createNewAddressFragment.setArguments(bundle);
        // Preloading the current model is the only difference from onCreateNewAddressClicked,
        // which opens the same form empty.
        createNewAddressFragment.setCurrentAddressRequestModel(addAddressRequestModel);
        parentFragment.pushFragment(createNewAddressFragment, "CreateAddressBookPage");
    }

    @Override
    public void onCreateNewAddressClicked(AddressListTypeTwoFragment fragment) {
        // Opens the same form as the update path, with no address preloaded.
        CreateNewAddressFragment createNewAddressFragment = new CreateNewAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("", showBackButton);
        createNewAddressFragment.setArguments(bundle);
        parentFragment.pushFragment(createNewAddressFragment, "CreateAddressBookPage");
    }

    @Override
    public void onRemoveAddressClicked(AddressListTypeTwoFragment fragment, final AddressModel addressModel) {

        final PopupDialog popupDialog = new PopupDialog(getActivity());
        // The confirmation dialog's left button dismisses it, and the right button starts removal
        // of this address's id. The close and dismiss callbacks do nothing.
        popupDialog.createDialog(null, getString(R.string.remove_address_text),
                getString(R.string.address_book_cancel_update_address_button_text),
                getString(R.string.ok_button_text));
        popupDialog.setOnPopupDialogListener(new PopupDialog.PopupDialogListener() {
            @Override
            public void onLeftButtonClicked() {
                popupDialog.dismiss();
            }

            @Override
            public void onRightButtonClicked() {
                requestRemoveAddressData(addressModel.getAddressId());
            }

            @Override
            public void onCloseButtonClicked() {
                //Nothing action on close clicked popup
            }

            @Override
            public void onDismissDialog() {
                //Nothing action on dismiss
            }
        });
        // The close button is hidden and both buttons are restyled before the dialog is shown.
        popupDialog.hideCloseButton();
        popupDialog.getLeftButton().setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        popupDialog.getLeftButton().setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.negative_button_bg));
        popupDialog.getRightButton().setTextColor(ContextCompat.getColor(getActivity(), R.color.button_text_style_one));
        popupDialog.getRightButton().setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.positive_button_bg));
        popupDialog.show();

    }

    @Override
    public void onSetAsDefaultAddressClicked(AddressListTypeTwoFragment fragment, String addressId) {
        // Only the id and the default flag are set; the edit request carries no other address
        // fields.
        AddAddressRequestModel addAddressRequestModel = new AddAddressRequestModel();
        addAddressRequestModel.setAddressId(addressId);
        addAddressRequestModel.setDefaultAddress(true);

        requestSetAsDefaultAddressRequest(addAddressRequestModel);
    }

    protected void requestRemoveAddressData(String addressId) {
        // Unlike set-as-default, this request is sent without a connectivity check.
        Call<DeleteAddressProfileResponseModel> call = accountAPI.removeAddress(addressId);
        getBaseActivity().showProgressDialog();
        getBaseActivity().getCurrentRunningRequest().put("removeAddress", call);

        call.enqueue(new CommonCallback<DeleteAddressProfileResponseModel>(null, "removeAddress", getBaseActivity()) {
            @Override
            protected void onSuccess(Call<DeleteAddressProfileResponseModel> call, Response<DeleteAddressProfileResponseModel> response) {
                DeleteAddressProfileResponseModel deleteAddressProfileResponseModel = response.body();
                // There are three outcomes: an error object goes to handleError, a true status
                // replaces the list with the server's addresses, and a false status shows the
                // server error dialog with no message.
                if (deleteAddressProfileResponseModel.getError() != null) {
                    handleError(deleteAddressProfileResponseModel.getError());

                } else {
                    if (deleteAddressProfileResponseModel.getDeleteAddressInformation().isStatus()) {
                        // refresh the address list
                        addressListTypeTwoFragment.setAddressList(deleteAddressProfileResponseModel.getDeleteAddressInformation().getAddresses());

                    } else {
                        // handle general fail
                        getBaseActivity().showServerErrorDialog(null);
                    }
                }
            }
        });
    }

    private void requestSetAsDefaultAddressRequest(AddAddressRequestModel addAddressRequestModel) {
        // With no internet connection, the method returns without sending a request, showing
        // progress or giving any message.
        if (NetworkManager.isInternetAvailable(getActivity())) {
            Call<EditAddressProfileResponseModel> call = accountAPI.editAddress(addAddressRequestModel);
            getBaseActivity().showProgressDialog();
            getBaseActivity().getCurrentRunningRequest().put("editAddressApi", call);

            call.enqueue(new CommonCallback<EditAddressProfileResponseModel>(null, "editAddressApi", getBaseActivity()) {
                @Override
                protected void onSuccess(Call<EditAddressProfileResponseModel> call, Response<EditAddressProfileResponseModel> response) {

                    EditAddressProfileResponseModel editAddressProfileResponseModel = response.body();
                    if (editAddressProfileResponseModel.getError() != null) {
                        handleError(editAddressProfileResponseModel.getError());

                    } else {
                        // Handled the same way as removal: a true status refreshes the list from
                        // the response, and false shows the server error dialog.
                        if (editAddressProfileResponseModel.getEditAddressInformation().isStatus()) {
                            // refresh the address list
                            addressListTypeTwoFragment.setAddressList(editAddressProfileResponseModel.getEditAddressInformation().getAddresses());

                        } else {
                            // handle general fail
                            getBaseActivity().showServerErrorDialog(null);
                        }
                    }
                }
            });
        }
    }
}
