/*
 * Screen for adding a new address or editing an existing one, driven by an optional
 * AddAddressRequestModel set before the view is built (null means create, non-null means edit). On
 * start it loads the country list and fills the country dropdown. For countries with postcode
 * lookup it fetches matching addresses into a second dropdown; otherwise, or after "type my
 * address", the user fills free-text fields. On apply it assembles a request from whichever source
 * is active, validates it, shows errors and scrolls to the first one, then calls add or edit.
 * Success, delete and cancel all push an AddressBookPageFragment onto the parent
 * CustomAccountFragment.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.ListPopupWindow;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.adapter.DropdownListAdapter;
import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.util.NetworkManager;
import com.quarinix.mobile.ecommercereferenceapp.util.Validation;
import com.quarinix.mobile.ecommercereferenceapp.util.ViewUtil;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.api.AccountAPI;
import com.quavavel.mobile.thejewelrychannel.api.AuthenticationAPI;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;
import com.quavavel.mobile.thejewelrychannel.common.CommonCallback;
import com.quavavel.mobile.thejewelrychannel.model.request.AddAddressRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.response.AddressListModel;
import com.quavavel.mobile.thejewelrychannel.model.response.AddressProfileResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.DeleteAddressProfileResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.EditAddressProfileResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.PostCodeAddressResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.RegisterFormListItemModel;
import com.quavavel.mobile.thejewelrychannel.model.response.RegisterFormResponseModel;
import com.quavavel.mobile.thejewelrychannel.util.Constants;
import com.quavavel.mobile.vglomnichannel.model.ErrorModel;

import retrofit2.Call;
import retrofit2.Response;

public class CreateNewAddressFragment extends BaseFragment {
    /**
     * Argument key read in handleFragment and written into every AddressBookPageFragment pushed
     * from here, so the back-button setting passes on to the address book page.
     */
    private static final String SHOW_BACK_BUTTON = "";
    // view
    private TextView editAddressTitle;
    private TextView aliasTextView;
    private TextView aliasError;
    private EditText aliasEditText;
    private TextView counrtyTextView;
    private TextView countryDropdown;
    private ListPopupWindow locationPopup;
    private TextView postcodeTextView;
    private TextView postcodeError;
    private EditText postcodeEditText;
    private TextView townTextView;
    private TextView townError;
    private EditText townEditText;
    private TextView addressTextView;
    private TextView addressDropdown;
    private ListPopupWindow addressPopup;
    private TextView addressError;
    private EditText optionalAddressFirstEditText;
    private EditText optionalAddressSecondEditText;
    private EditText optionalAddressThirdEditText;
    private TextView addressNewTextView;
    private TextView addressNewError;
    private EditText addressNewEditText;
    private Button findMyAddressButton;
    private Button cancelButton;
    private Button applyButton;
    private Button typeMyAddressButton;
    private LinearLayout addressTypeLinearLayout;
    private LinearLayout addressNewLinearLayout;
    private LinearLayout addAddressButtonLinearLayout;
    private LinearLayout editAddressButtonLinearLayout;
    private Button editApplyButton;
    private Button editCancelButton;
    private Button editDeleteButton;
    /**
     * Set only by setDataAddress. While it is non-null, startCreateAddressRequest takes the edit
     * path, and the delete button sends this id to removeAddress.
     */
    private String currentAddressId;
    private ScrollView scrollView;

    // Data
    private String currentCountry = "UK";
    /**
     * Postcode result picked from the address dropdown. It is reset to null on each new lookup and
     * on the placeholder row; when non-null and the dropdown is enabled, its fields are sent
     * instead of the typed ones.
     */
    private AddressListModel currentAddress = null;
    private RegisterFormResponseModel registerFormResponseModel;
    /**
     * Last lookup result without an error; dropdown positions 1..n index into its address list at
     * position - 1.
     */
    private PostCodeAddressResponseModel postCodeAddressResponseModel;
    /**
     * Edit-mode source. It must be set through setCurrentAddressRequestModel before initializeUI
     * runs, because initializeUI and the country-list callback only check it there.
     */
    private AddAddressRequestModel currentAddressRequestModel = null;

    private boolean showBackButton;
    /**
     * True while the postcode-lookup flow applies. It starts true, so the dropdown branch in
     * startCreateAddressRequest is used until a country outside the lookup set is chosen.
     */
    private boolean isDefaultCountry = true;
    /**
     * These error flags are set by validation, the lookup and handleError, then read and all
     * cleared by scrollTo to pick the scroll target.
     */
    private boolean isEmptyAlias;
    private boolean isEmptyPostCode;
    private boolean isErrorPostCode;
    private boolean isEmptyAddess;
    private boolean isEmptyNewAddess;
    private boolean isEmptyTown;

    private CustomAccountFragment parentFragment;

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
        return R.layout.fragment_create_new_address;
    }

    @Override
    protected void initializeUI(View view) {
        // The cast means this fragment must be hosted inside a CustomAccountFragment; otherwise a
        // ClassCastException is thrown here. Every exit path calls pushFragment on it.
        parentFragment = (CustomAccountFragment) getParentFragment();
        aliasEditText = (EditText) view.findViewById(R.id.address_book_alias_field);
        postcodeEditText = (EditText) view.findViewById(R.id.address_book_postcode_field);
        townEditText = (EditText) view.findViewById(R.id.town_field);
        addressNewEditText = (EditText) view.findViewById(R.id.address_field);
        optionalAddressFirstEditText = (EditText) view.findViewById(R.id.address_optional_field_first);
        optionalAddressSecondEditText = (EditText) view.findViewById(R.id.address_optional_field_second);
        optionalAddressThirdEditText = (EditText) view.findViewById(R.id.address_optional_field_third);
        editAddressTitle = (TextView) view.findViewById(R.id.address_book_edit_title_text);
        aliasTextView = (TextView) view.findViewById(R.id.address_book_alias_text);
        aliasError = (TextView) view.findViewById(R.id.address_book_alias_error);
        counrtyTextView = (TextView) view.findViewById(R.id.address_book_country_text);
        countryDropdown = (TextView) view.findViewById(R.id.address_book_country_dropdown);
        postcodeTextView = (TextView) view.findViewById(R.id.address_book_postcode_text);
        postcodeError = (TextView) view.findViewById(R.id.address_book_postcode_error);
        addressTextView = (TextView) view.findViewById(R.id.address_text);
        addressDropdown = (TextView) view.findViewById(R.id.address_dropdown);
        addressError = (TextView) view.findViewById(R.id.address_error);
        addressNewTextView = (TextView) view.findViewById(R.id.address_new_text);
        addressNewError = (TextView) view.findViewById(R.id.address_field_error);
        townTextView = (TextView) view.findViewById(R.id.town_text);
        townError = (TextView) view.findViewById(R.id.town_error);
        findMyAddressButton = (Button) view.findViewById(R.id.find_my_address_button);
        applyButton = (Button) view.findViewById(R.id.address_apply);
        // Apply stays disabled until a lookup succeeds or a country without lookup is chosen in
        // setFindMyAddressButton.
        applyButton.setEnabled(false);
        cancelButton = (Button) view.findViewById(R.id.address_cancel);
        typeMyAddressButton = (Button) view.findViewById(R.id.type_my_address_button);
        editApplyButton = (Button) view.findViewById(R.id.edit_address_apply);
        editCancelButton = (Button) view.findViewById(R.id.edit_address_cancel);
        editDeleteButton = (Button) view.findViewById(R.id.edit_address_delete);
        addressTypeLinearLayout = (LinearLayout) view.findViewById(R.id.address_type_container);
        addressNewLinearLayout = (LinearLayout) view.findViewById(R.id.address_new_container);
        addAddressButtonLinearLayout = (LinearLayout) view.findViewById(R.id.add_address_button_container);
        editAddressButtonLinearLayout = (LinearLayout) view.findViewById(R.id.edit_address_button_container);
        scrollView = (ScrollView) view.findViewById(R.id.container_tooltip);

        // handleFragment reads the arguments first. The country list then loads asynchronously, so
        // the edit-mode fill below runs before the list exists: its country-matching loop is
        // skipped and is repeated in the requestRegisterFormData callback.
        handleFragment();
        setColorAsterisk();
        requestRegisterFormData();

        if (currentAddressRequestModel != null) {
            setDataAddress(currentAddressRequestModel);
            // In edit mode the address dropdown starts disabled, so startCreateAddressRequest
            // sends the typed fields that setDataAddress just filled.
            addressDropdown.setEnabled(false);
            editAddressTitle.setVisibility(View.VISIBLE);
        } else {
            editAddressTitle.setVisibility(View.GONE);
        }
    }

    private void handleFragment() {
        Bundle extras = getArguments();
        // getArguments must not be null here. A missing key yields true, so the back button shows
        // by default.
        showBackButton = extras.getBoolean(SHOW_BACK_BUTTON, true);
    }

    @Override
    protected void bindEvents() {
        // Each watcher clears its field's error as soon as the text changes. Programmatic setText
        // calls, such as those in setTypeNewAdderss and setDataAddress, also fire these watchers
        // and clear errors too.
        aliasEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                hideErrorText(aliasError, aliasEditText);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        postcodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                hideErrorText(postcodeError, postcodeEditText);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        townEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                hideErrorText(townError, townEditText);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        addressNewEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                hideErrorText(addressNewError, addressNewEditText);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Both apply buttons run startCreateAddressRequest, which chooses create or edit from
        // currentAddressId, not from which button was pressed.
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtil.hideKeyboard(getActivity());
                startCreateAddressRequest();
            }
        });
        findMyAddressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty postcode sends no request: it shows the error, scrolls to the postcode
                // and keeps apply disabled.
                if (postcodeEditText.getText().toString().isEmpty()) {
                    isEmptyPostCode = true;
                    showErrorText(postcodeError, R.string.tjc_address_postcode_error_message, postcodeEditText);
                    scrollTo();
                    applyButton.setEnabled(false);
                } else {
                    // Spaces are stripped before the lookup, e.g. "AB1 2CD" is sent as "AB12CD".
                    String postcode = postcodeEditText.getText().toString().replaceAll(" ", "");
                    AccountAPI callFindAddressFromPostCode = RESTClientAPI.getHTTPSClient().create(AccountAPI.class);
                    Call<PostCodeAddressResponseModel> call = callFindAddressFromPostCode.getPostCodeAddress(postcode);
                    getBaseActivity().showProgressDialog();
                    // The call is registered in the activity's running-request map under the same
                    // key passed to CommonCallback.
                    getBaseActivity().getCurrentRunningRequest().put("getAddressFromPostCode", call);
                    call.enqueue(new CommonCallback<PostCodeAddressResponseModel>(CreateNewAddressFragment.this, "getAddressFromPostCode", getBaseActivity()) {

                        @Override
                        protected void onSuccess(Call<PostCodeAddressResponseModel> call, Response<PostCodeAddressResponseModel> response) {
                            PostCodeAddressResponseModel postCodeAddressResponseModel = response.body();
                            // An error in the body marks the postcode invalid and keeps apply
                            // disabled. Otherwise the result is stored before setDataFormAddress,
                            // because the dropdown click handler later reads the field, and the
                            // picker container replaces the typed one.
                            if (postCodeAddressResponseModel.getError() != null) {
                                isErrorPostCode = true;
                                showErrorText(postcodeError, R.string.tjc_address_postcode_invalid_message, postcodeEditText);
                                scrollTo();
                                applyButton.setEnabled(false);
                            } else {
                                CreateNewAddressFragment.this.postCodeAddressResponseModel = postCodeAddressResponseModel;
                                setDataFormAddress(CreateNewAddressFragment.this.postCodeAddressResponseModel);
                                applyButton.setEnabled(true);
                                addressTypeLinearLayout.setVisibility(View.VISIBLE);
                                addressNewLinearLayout.setVisibility(View.GONE);
                            }
                        }
                    });
                    // These lines run right after enqueue, before any response. They re-enable and
                    // restyle the dropdown and clear the typed fields and the picked address, so
                    // an earlier selection is not submitted with the new postcode.
                    addressDropdown.setEnabled(true);
                    addressDropdown.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.dropdown_bg_no_radius, null));
                    addressDropdown.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_100));
                    setTypeNewAdderss(null);
                    currentAddress = null;

                    // close the keyboard when use find my address
                    InputMethodManager inputManager = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard using the window token of the activity's currently
                    // focused view.
                    inputManager.hideSoftInputFromWindow(getBaseActivity().getCurrentFocus().getWindowToken(), 0);
                }
            }
        });
        typeMyAddressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to typed entry. Disabling the dropdown sends startCreateAddressRequest
                // down its typed-field branch, and isAddressRequestValid reports address errors on
                // the typed field.
                addressNewLinearLayout.setVisibility(View.VISIBLE);
                addressDropdown.setEnabled(false);
                addressDropdown.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.dropdown_background_dark, null));
                addressDropdown.setTextColor(ContextCompat.getColor(getActivity(), R.color.lightGrey));
                hideErrorText(addressError, addressDropdown);
            }
        });
        countryDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is created only after the country list loads. The null and anchor
                // checks stop a tap before then from doing anything.
                if (locationPopup != null && locationPopup.getAnchorView() != null) {
                    ViewUtil.hideKeyboard(getActivity());
                    locationPopup.show();
                }
            }
        });
        // Cancel sends no request and returns to the address book page with the same back-button
        // flag.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtil.hideKeyboard(getActivity());
                AddressBookPageFragment fragment = new AddressBookPageFragment();
                Bundle args = new Bundle();
                args.putBoolean(SHOW_BACK_BUTTON, showBackButton);
                fragment.setArguments(args);
                parentFragment.pushFragment(fragment, "AddressBookPage");
            }
        });

        editApplyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtil.hideKeyboard(getActivity());
                startCreateAddressRequest();
            }
        });
        // Deletes using currentAddressId. That id is set in setDataAddress, which is also the only
        // place that shows the edit button container holding this button.
        editDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtil.hideKeyboard(getActivity());
                requestRemoveAddressData(currentAddressId);
            }
        });
        editCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtil.hideKeyboard(getActivity());
                AddressBookPageFragment fragment = new AddressBookPageFragment();
                Bundle args = new Bundle();
                args.putBoolean(SHOW_BACK_BUTTON, showBackButton);
                fragment.setArguments(args);
                parentFragment.pushFragment(fragment, "AddressBookPage");
            }
        });

        addressDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works only after a lookup has built the popup. Opening the list also clears any
                // address-dropdown error.
                if (addressPopup != null && addressPopup.getAnchorView() != null) {
                    ViewUtil.hideKeyboard(getActivity());
                    addressPopup.show();
                    hideErrorText(addressError, addressDropdown);
                }
            }
        });
    }

    /**
     * Applies the asterisk colour through ViewUtil.addColorSpan to the labels of the six required
     * fields.
     */
    public void setColorAsterisk() {
        ViewUtil.addColorSpan(getActivity(), aliasTextView, R.color.asterisk);
        ViewUtil.addColorSpan(getActivity(), counrtyTextView, R.color.asterisk);
        ViewUtil.addColorSpan(getActivity(), postcodeTextView, R.color.asterisk);
        ViewUtil.addColorSpan(getActivity(), addressTextView, R.color.asterisk);
        ViewUtil.addColorSpan(getActivity(), addressNewTextView, R.color.asterisk);
        ViewUtil.addColorSpan(getActivity(), townTextView, R.color.asterisk);
    }

    /**
     * Builds the request from the form. When editing, the typed alias goes into newAddressId and
     * the stored id into addressId. When creating, the alias itself is the addressId. The
     * addresses field is set to "" or "0" for the two paths.
     */
    private void startCreateAddressRequest() {
        AddAddressRequestModel createAddressRequestModel = new AddAddressRequestModel();
        if (currentAddressId != null) {
            createAddressRequestModel.setNewAddressId(aliasEditText.getText().toString());
            createAddressRequestModel.setAddressId(currentAddressId);
            createAddressRequestModel.setAddresses("");
        } else {
            createAddressRequestModel.setAddressId(aliasEditText.getText().toString());
            createAddressRequestModel.setAddresses("0");
        }
        createAddressRequestModel.setCountry(currentCountry);
        createAddressRequestModel.setPostCode(postcodeEditText.getText().toString());
        // Source of the address lines. If the dropdown is enabled in lookup mode, a picked result
        // wins. Otherwise, in edit mode with the picker container hidden, the typed fields are
        // used. Failing both, only the dropdown text goes into address1. When the dropdown is
        // disabled or the country has no lookup, the typed fields are always used.
        if (addressDropdown.isEnabled() && isDefaultCountry) {
            if (currentAddress != null) {
                createAddressRequestModel.setAddress1(currentAddress.getAddress1());
                createAddressRequestModel.setAddress2(currentAddress.getAddress2());
                createAddressRequestModel.setAddress3(currentAddress.getAddress3());
                createAddressRequestModel.setAddress4(currentAddress.getAddress4());
                createAddressRequestModel.setTown(currentAddress.getTown());
            } else if (currentAddressRequestModel != null && !addressTypeLinearLayout.isShown()) {
                createAddressRequestModel.setAddress1(addressNewEditText.getText().toString());
                createAddressRequestModel.setAddress2(optionalAddressFirstEditText.getText().toString());
                createAddressRequestModel.setAddress3(optionalAddressSecondEditText.getText().toString());
                createAddressRequestModel.setAddress4(optionalAddressThirdEditText.getText().toString());
                createAddressRequestModel.setTown(townEditText.getText().toString());
            } else {
                // With nothing picked this sends the visible dropdown text as address1, for
                // example the "SELECT" placeholder, which isAddressRequestValid rejects.
                createAddressRequestModel.setAddress1(addressDropdown.getText().toString());
            }
        } else {
            createAddressRequestModel.setAddress1(addressNewEditText.getText().toString());
            createAddressRequestModel.setAddress2(optionalAddressFirstEditText.getText().toString());
            createAddressRequestModel.setAddress3(optionalAddressSecondEditText.getText().toString());
            createAddressRequestModel.setAddress4(optionalAddressThirdEditText.getText().toString());
            createAddressRequestModel.setTown(townEditText.getText().toString());
        }
        // The same currentAddressId test as above decides which endpoint is called, so the id
        // fields and the endpoint always match.
        if (currentAddressId != null) {
            proccessEditAddressRequest(createAddressRequestModel);
        } else {
            proccessCreateAddressRequest(createAddressRequestModel);
        }
    }

    /**
     * Sends an edit only when NetworkManager reports a connection and validation passes. A failed
     * validation just scrolls to the first error. An error body goes to handleError; success
     * returns to the address book page.
     */
    private void proccessEditAddressRequest(AddAddressRequestModel createAddressRequestModel) {
        if (!NetworkManager.isInternetAvailable(getActivity())) {
        } else {
            if (!isAddressRequestValid(createAddressRequestModel)) {
                scrollTo();
            } else {
                AccountAPI editAddressCall = RESTClientAPI.getHTTPSClient().create(AccountAPI.class);
                Call<EditAddressProfileResponseModel> call = editAddressCall.editAddress(createAddressRequestModel);
                getBaseActivity().showProgressDialog();
                getBaseActivity().getCurrentRunningRequest().put("editAddressApi", call);
                call.enqueue(new CommonCallback<EditAddressProfileResponseModel>(null, "editAddressApi", getBaseActivity()) {
                    @Override
                    protected void onSuccess(Call<EditAddressProfileResponseModel> call, Response<EditAddressProfileResponseModel> response) {
                        EditAddressProfileResponseModel editAddressProfileResponseModel = response.body();
                        if (editAddressProfileResponseModel.getError() != null) {
                            handleError(editAddressProfileResponseModel.getError());
                        } else {
                            AddressBookPageFragment fragment = new AddressBookPageFragment();
                            Bundle args = new Bundle();
                            args.putBoolean(SHOW_BACK_BUTTON, showBackButton);
                            fragment.setArguments(args);
                            parentFragment.pushFragment(fragment, "AddressBookPage");
                        }
                    }
                });
            }
        }
    }

    /**
     * Same flow as the edit request, but calls addAddress with its own response type and request
     * key.
     */
    private void proccessCreateAddressRequest(AddAddressRequestModel createAddressRequestModel) {
        if (!NetworkManager.isInternetAvailable(getActivity())) {
        } else {
            if (!isAddressRequestValid(createAddressRequestModel)) {
                scrollTo();
            } else {
                AccountAPI createAddressCall = RESTClientAPI.getHTTPSClient().create(AccountAPI.class);
                Call<AddressProfileResponseModel> call = createAddressCall.addAddress(createAddressRequestModel);
                getBaseActivity().showProgressDialog();
                getBaseActivity().getCurrentRunningRequest().put("createAddressApi", call);
                call.enqueue(new CommonCallback<AddressProfileResponseModel>(null, "createAddressApi", getBaseActivity()) {
                    @Override
                    protected void onSuccess(Call<AddressProfileResponseModel> call, Response<AddressProfileResponseModel> response) {
                        AddressProfileResponseModel addressProfileResponseModel = response.body();
                        if (addressProfileResponseModel.getError() != null) {
                            handleError(addressProfileResponseModel.getError());
                        } else {
                            AddressBookPageFragment fragment = new AddressBookPageFragment();
                            Bundle args = new Bundle();
                            args.putBoolean(SHOW_BACK_BUTTON, showBackButton);
                            fragment.setArguments(args);
                            parentFragment.pushFragment(fragment, "AddressBookPage");
                        }
                    }
                });
            }
        }
    }

    /**
     * Removes the address without validation. Both an error body and a false status from
     * getDeleteAddressInformation show the generic server error dialog; only a true status returns
     * to the address book page.
     */
    protected void requestRemoveAddressData(final String currentId) {
        AccountAPI removeAddressCall = RESTClientAPI.getHTTPSClient().create(AccountAPI.class);
        Call<DeleteAddressProfileResponseModel> call = removeAddressCall.removeAddress(currentId);
        getBaseActivity().showProgressDialog();
        getBaseActivity().getCurrentRunningRequest().put("removeAddress", call);
        call.enqueue(new CommonCallback<DeleteAddressProfileResponseModel>(null, "removeAddress", getBaseActivity()) {
            @Override
            protected void onSuccess(Call<DeleteAddressProfileResponseModel> call, Response<DeleteAddressProfileResponseModel> response) {
                DeleteAddressProfileResponseModel removeAddressProfileResponseModel = response.body();
                if (removeAddressProfileResponseModel.getError() != null) {
                    getBaseActivity().showServerErrorDialog(null);
                } else {
                    if (removeAddressProfileResponseModel.getDeleteAddressInformation().isStatus()) {
                        AddressBookPageFragment fragment = new AddressBookPageFragment();
                        Bundle args = new Bundle();
                        args.putBoolean(SHOW_BACK_BUTTON, showBackButton);
                        fragment.setArguments(args);
                        parentFragment.pushFragment(fragment, "AddressBookPage");
                    } else {
                        getBaseActivity().showServerErrorDialog(null);
                    }
                }
            }
        });
    }


    /**
     * Checks four rules and reports every failed field at once, not just the first. It sets the
     * flags that scrollTo reads but does not scroll itself, so callers must call scrollTo. The
     * alias check reads getAddressId, which holds the typed alias when creating and
     * currentAddressId when editing.
     */
    public boolean isAddressRequestValid(AddAddressRequestModel createAddressRequestModel) {
        boolean isValid = false;
        boolean isValidAliasRequest = Validation.isEmptyStringValidated(createAddressRequestModel.getAddressId());
        boolean isValidPostCodeRequest = Validation.isEmptyStringValidated(createAddressRequestModel.getPostCode());
        boolean isValidAddressRequest = false;
        boolean isValidTownRequest = false;
        // Address1 must pass the emptiness check and must not equal "select" in any case, which
        // rejects the dropdown placeholder sent by the fallback branch in
        // startCreateAddressRequest.
        if (Validation.isEmptyStringValidated(createAddressRequestModel.getAddress1()) && !"select".equalsIgnoreCase(createAddressRequestModel.getAddress1())) {
            isValidAddressRequest = true;
        }
        // The town rule passes if either town or city passes the check.
        if (Validation.isEmptyStringValidated(createAddressRequestModel.getTown()) || Validation.isEmptyStringValidated(createAddressRequestModel.getCity())) {
            isValidTownRequest = true;
        }
        if (!isValidAliasRequest) {
            isEmptyAlias = true;
            showErrorText(aliasError, R.string.tjc_address_id_empty_error_message, aliasEditText);
        }
        if (!isValidPostCodeRequest) {
            isEmptyPostCode = true;
            showErrorText(postcodeError, R.string.tjc_address_postcode_error_message, postcodeEditText);
        }
        if (!isValidAddressRequest) {
            // Decides where the address error is shown. With the dropdown enabled and a non-empty
            // address1, e.g. "SELECT", the error goes on the dropdown. An empty address1 or a
            // disabled dropdown marks the typed address field instead.
            if (addressDropdown.isEnabled() && !"".equals(createAddressRequestModel.getAddress1())) {
                isEmptyAddess = true;
                showErrorText(addressError, R.string.tjc_address_dropdown_error_message, addressDropdown);
            } else {
                isEmptyNewAddess = true;
                showErrorText(addressNewError, R.string.tjc_address_field_error_message, addressNewEditText);
            }
        }
        // If the dropdown is not on screen, the typed field is also marked, even when the branch
        // above flagged the dropdown.
        if (!isValidAddressRequest && !addressDropdown.isShown()) {
            isEmptyNewAddess = true;
            showErrorText(addressNewError, R.string.tjc_address_field_error_message, addressNewEditText);
        }
        if (!isValidTownRequest) {
            isEmptyTown = true;
            showErrorText(townError, R.string.tjc_address_town_error_message, townEditText);
        }
        if (isValidAliasRequest && isValidPostCodeRequest && isValidAddressRequest && isValidTownRequest) {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Loads the country list. When offline it shows the no-connection dialog, and the country
     * dropdown stays without a popup.
     */
    private void requestRegisterFormData() {
        if (!NetworkManager.isInternetAvailable(getActivity())) {
            getBaseActivity().showNoInternetConnectionDialog();
        } else {
            AuthenticationAPI registerForm = RESTClientAPI.getHTTPSClient().create(AuthenticationAPI.class);
            Call<RegisterFormResponseModel> call = registerForm.getRegisterFormData();
            getBaseActivity().showProgressDialog();
            getBaseActivity().getCurrentRunningRequest().put("getRegisterFormDataAPI", call);
            call.enqueue(new CommonCallback<RegisterFormResponseModel>(null, "getRegisterFormDataAPI", getBaseActivity()) {
                @Override
                protected void onSuccess(Call<RegisterFormResponseModel> call, Response<RegisterFormResponseModel> response) {
                    // Only a status equal to Constants.STATUS_CODE_SUCCESS is parsed. Any other
                    // code, or an error in the body, shows the server error dialog.
                    if (response.code() == Constants.STATUS_CODE_SUCCESS) {
                        RegisterFormResponseModel registerFormModel = response.body();
                        if (registerFormModel.getError() != null) {
                            getBaseActivity().showServerErrorDialog(null);
                        } else {
                            // The model is stored before setFormData, because setDataDropdown and
                            // the country click handler read registerFormResponseModel.
                            registerFormResponseModel = registerFormModel;
                            setFormData(registerFormModel);
                            // In edit mode the address fill runs a second time now that the
                            // country list exists, so the country text, currentCountry and the
                            // lookup-mode layout get set.
                            if (currentAddressRequestModel != null) {
                                countryDropdown.setEnabled(true);
                                setDataAddress(currentAddressRequestModel);
                            }
                        }
                    } else {
                        getBaseActivity().showServerErrorDialog(null);
                    }
                }
            });
        }
    }

    /**
     * Builds the address dropdown entries, with the "SELECT" placeholder at index 0 and one label
     * per result after it. For example, three results give four entries, and tapping position 2
     * later selects getAddressList().get(1).
     */
    public void setDataFormAddress(PostCodeAddressResponseModel postCodeAddressResponseModel) {
        String[] strings = new String[postCodeAddressResponseModel.getAddressList().size() + 1];
        strings[0] = "SELECT";
        for (int i = 0; i < postCodeAddressResponseModel.getAddressList().size(); i++) {
            // Each label joins address1, ", ", address2, address3 and address4 separated by
            // spaces, then ", " and the town.
            String address = postCodeAddressResponseModel.getAddressList().get(i).getAddress1() + ", "
                    + postCodeAddressResponseModel.getAddressList().get(i).getAddress2() + " "
                    + postCodeAddressResponseModel.getAddressList().get(i).getAddress3() + " "
                    + postCodeAddressResponseModel.getAddressList().get(i).getAddress4() + ", "
                    + postCodeAddressResponseModel.getAddressList().get(i).getTown();
            strings[i + 1] = address;
        }
        // In edit mode a new lookup refills the typed fields from the stored model. The click
        // listener has already cleared them before the response arrives.
        if (currentAddressRequestModel != null) {
            addressNewEditText.setText(currentAddressRequestModel.getAddress1());
            optionalAddressFirstEditText.setText(currentAddressRequestModel.getAddress2());
            optionalAddressSecondEditText.setText(currentAddressRequestModel.getAddress3());
            optionalAddressThirdEditText.setText(currentAddressRequestModel.getAddress4());
            townEditText.setText(currentAddressRequestModel.getTown());
        }
        setListPopupWindow(strings, addressDropdown, addressPopup);
    }

    /**
     * Country names keep the order of getCountryList(), so a popup position is also the
     * country-list index used in onItemClick.
     */
    public void setFormData(RegisterFormResponseModel dataResponseModel) {
        String[] strings = new String[dataResponseModel.getCountryList().size()];
        for (int i = 0; i < dataResponseModel.getCountryList().size(); i++) {
            strings[i] = dataResponseModel.getCountryList().get(i).getText();
        }
        setListPopupWindow(strings, countryDropdown, locationPopup);
    }

    /**
     * Java passes the popup reference by value, so a popup created here would be lost. The anchor
     * id is used to store it back into locationPopup or addressPopup, letting the next call reuse
     * it and letting the click handlers find it.
     */
    public void setListPopupWindow(String[] strings, TextView anchorView, ListPopupWindow currentPopup) {
        int id = anchorView.getId();
        if (currentPopup == null) {
            currentPopup = new ListPopupWindow(getActivity());
        }
        if (id == countryDropdown.getId()) {
            locationPopup = currentPopup;
        }
        if (id == addressDropdown.getId()) {
            addressPopup = currentPopup;
        }
        setDataDropdown(strings, anchorView, currentPopup);
    }

    public void setDataDropdown(String[] strings, final TextView textView, final ListPopupWindow listPopupWindow) {
        final DropdownListAdapter mDropdownListAdapter = new DropdownListAdapter(getActivity(), strings);
        // In edit mode it preselects the country whose display text matches the model's country,
        // ignoring case. It relies on registerFormResponseModel already being set.
        if (currentAddressRequestModel != null && textView.getId() == countryDropdown.getId()) {
            for (int i = 0; i < registerFormResponseModel.getCountryList().size(); i++) {
                if (registerFormResponseModel.getCountryList().get(i).getText().equalsIgnoreCase(currentAddressRequestModel.getCountry())) {
                    mDropdownListAdapter.setSelection(i);
                    break;
                }
            }
        }
        listPopupWindow.setAnchorView(textView);
        listPopupWindow.setModal(true);
        listPopupWindow.setAdapter(mDropdownListAdapter);
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The anchor shows the picked label before the country or address state below is
                // updated.
                textView.setText((String) mDropdownListAdapter.getItem(position));
                if (textView.getId() == countryDropdown.getId()) {
                    // Country positions map one-to-one to the country list, so the stored code
                    // comes from the same index. setFindMyAddressButton then switches the layout
                    // for that code.
                    RegisterFormListItemModel registerFormListItemModel = registerFormResponseModel.getCountryList().get(position);
                    currentCountry = registerFormListItemModel.getCode();
                    setFindMyAddressButton();
                } else if (textView.getId() == addressDropdown.getId()) {
                    // Position 0 is the "SELECT" placeholder. It clears the typed fields but
                    // leaves currentAddress holding any earlier pick. Any other position maps to
                    // the address list at position - 1 and copies that address into the typed
                    // fields.
                    if (position != 0) {
                        AddressListModel addressListModel = postCodeAddressResponseModel.getAddressList().get(position - 1);
                        currentAddress = addressListModel;
                        setTypeNewAdderss(currentAddress);
                    } else {
                        setTypeNewAdderss(null);
                    }
                }
                listPopupWindow.dismiss();
                // Recording the selection after dismissal keeps the picked row marked the next
                // time the popup opens.
                mDropdownListAdapter.setSelection(position);
            }
        });
    }

    /**
     * The codes "GB", "JE" and "GG" keep the postcode-lookup flow: the typed container is hidden,
     * find is shown and apply is disabled until a lookup succeeds. Any other code hides lookup and
     * shows the typed fields, with apply enabled at once.
     */
    public void setFindMyAddressButton() {
        if ("GB".equalsIgnoreCase(currentCountry) || "JE".equalsIgnoreCase(currentCountry) || "GG".equalsIgnoreCase(currentCountry)) {
            addressNewLinearLayout.setVisibility(View.GONE);
            findMyAddressButton.setVisibility(View.VISIBLE);
            applyButton.setEnabled(false);
            isDefaultCountry = true;
        } else {
            findMyAddressButton.setVisibility(View.GONE);
            addressTypeLinearLayout.setVisibility(View.GONE);
            addressNewLinearLayout.setVisibility(View.VISIBLE);
            applyButton.setEnabled(true);
            isDefaultCountry = false;
        }
    }

    /**
     * Copies a picked lookup result into the typed fields, or clears them all for null. Each
     * setText also fires that field's error-clearing watcher.
     */
    public void setTypeNewAdderss(AddressListModel currentAddress) {
        if (currentAddress != null) {
            addressNewEditText.setText(currentAddress.getAddress1());
            optionalAddressFirstEditText.setText(currentAddress.getAddress2());
            optionalAddressSecondEditText.setText(currentAddress.getAddress3());
            optionalAddressThirdEditText.setText(currentAddress.getAddress4());
            townEditText.setText(currentAddress.getTown());
        } else {
            addressNewEditText.setText("");
            optionalAddressFirstEditText.setText("");
            optionalAddressSecondEditText.setText("");
            optionalAddressThirdEditText.setText("");
            townEditText.setText("");
        }
    }

    /**
     * EditTexts get the error edit-text background; anything else, such as a dropdown TextView,
     * gets the error dropdown background.
     */
    public void showErrorText(TextView errorTextView, int strId, TextView textView) {
        errorTextView.setVisibility(View.VISIBLE);
        errorTextView.setText(strId);
        if (textView instanceof EditText) {
            textView.setBackgroundResource(R.drawable.error_edittext);
        } else {
            textView.setBackgroundResource(R.drawable.dropdown_background_error);
        }
    }

    /**
     * Scrolls to the first error in form order: alias first, then postcode, then the address
     * dropdown, with the typed address or town scrolling to the bottom. Every flag is then reset
     * so the next validation starts clean.
     */
    private void scrollTo() {
        if (isEmptyAlias) {
            focusOnView(0);
        } else if (isEmptyPostCode || isErrorPostCode) {
            focusOnView(postcodeTextView.getTop());
        } else if (isEmptyAddess) {
            focusOnView(addressTextView.getTop());
        } else if(isEmptyNewAddess) {
            onScrollDown();
        }else if (isEmptyTown) {
            onScrollDown();
        }
        isEmptyAlias = false;
        isEmptyPostCode = false;
        isErrorPostCode = false;
        isEmptyAddess = false;
        isEmptyNewAddess = false;
        isEmptyTown = false;
    }

    /**
     * Restores the normal background for the view type, matching the two cases in showErrorText.
     */
    public void hideErrorText(TextView errorTextView, TextView textView) {
        errorTextView.setVisibility(View.GONE);
        if (textView instanceof EditText) {
            textView.setBackgroundResource(R.drawable.dark_border);
        } else {
            textView.setBackgroundResource(R.drawable.dropdown_bg_no_radius);
        }
    }

    /**
     * Fills the form from a stored address and stores its id, which turns later submits into
     * edits. It also hides the add buttons and shows the edit/delete buttons.
     */
    public void setDataAddress(AddAddressRequestModel currentAddressRequestModel) {
        currentAddressId = currentAddressRequestModel.getAddressId();
        aliasEditText.setText(currentAddressRequestModel.getAddressId());
        postcodeEditText.setText(currentAddressRequestModel.getPostCode());
        townEditText.setText(currentAddressRequestModel.getTown());
        addressNewEditText.setText(currentAddressRequestModel.getAddress1());
        optionalAddressFirstEditText.setText(currentAddressRequestModel.getAddress2());
        optionalAddressSecondEditText.setText(currentAddressRequestModel.getAddress3());
        optionalAddressThirdEditText.setText(currentAddressRequestModel.getAddress4());
        // "great britain" in any case is rewritten to "UK" on the passed model itself, so later
        // matching in setDataDropdown sees "UK" too.
        if ("great britain".equalsIgnoreCase(currentAddressRequestModel.getCountry())) {
            currentAddressRequestModel.setCountry("UK");
        }
        // The loop is skipped while the country list has not loaded. Matching is by display text,
        // and only the first match sets the country text, currentCountry and the layout mode.
        for (int i = 0; registerFormResponseModel != null && i < registerFormResponseModel.getCountryList().size(); i++) {
            RegisterFormListItemModel registerFormListItemModel = registerFormResponseModel.getCountryList().get(i);
            if (registerFormListItemModel.getText()
                    .equalsIgnoreCase(currentAddressRequestModel.getCountry())) {
                countryDropdown.setText(currentAddressRequestModel.getCountry());
                currentCountry = registerFormListItemModel.getCode();
                setFindMyAddressButton();
                break;
            }
        }

        addAddressButtonLinearLayout.setVisibility(View.GONE);
        editAddressButtonLinearLayout.setVisibility(View.VISIBLE);
    }

    private void handleError(ErrorModel error) {
        // Only code "M1029" is shown inline, as an alias error with a scroll to the top. "M1005"
        // shows the generic server dialog, and any other code shows a dialog with the server's own
        // message.
        if (error.getCode().equalsIgnoreCase("M1005")) {
            getBaseActivity().showServerErrorDialog(null);
        } else if (error.getCode().equalsIgnoreCase("M1029")) {
            isEmptyAlias = true;
            showErrorText(aliasError, R.string.server_error_message_create_address, aliasEditText);
            scrollTo();
        } else {
            getBaseActivity().showServerErrorDialog(this, error.getMessage());
        }
    }

    /**
     * Must be called before the view is created to open in edit mode; passing null keeps create
     * mode.
     */
    public void setCurrentAddressRequestModel(AddAddressRequestModel currentAddressRequestModel) {
        this.currentAddressRequestModel = currentAddressRequestModel;

    }

    /**
     * Scrolls the parent's NestedScrollView so the target sits below the parent's title and
     * header. For example, center 200 with a 48px title and a 300px header scrolls to y = 548.
     */
    public void focusOnView(final int center) {
        // Posting defers the work until after the current layout pass, so getHeight and getTop
        // return laid-out sizes.
        scrollView.post(new Runnable() {
            public void run() {
                // The views are looked up in the parent fragment's view, so that view must contain
                // these ids.
                TextView titleView = (TextView) getParentFragment().getView().findViewById(R.id.more_dd);
                LinearLayout headerView = (LinearLayout) getParentFragment().getView().findViewById(R.id.more_content);
                int titleHeight = titleView.getHeight();
                int contentHeight = headerView.getHeight();
                NestedScrollView scrollView = (NestedScrollView) getParentFragment().getView().findViewById(R.id.container_tooltip);
                scrollView.smoothScrollTo(0, center + titleHeight +  contentHeight);
            }
        });
    }

    /**
     * Used for typed-address and town errors, which sit near the bottom of the form. It scrolls
     * the parent's NestedScrollView fully down after the next layout pass.
     */
    public void onScrollDown(){
        scrollView.post(new Runnable() {
            public void run() {
                NestedScrollView scrollView = (NestedScrollView) getParentFragment().getView().findViewById(R.id.container_tooltip);
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });

    }
}
