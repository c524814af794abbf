/*
 * Drives an address entry form: it binds the layout's inputs, labels and error views, copies each
 * text field's content into a shared AddressModel as it changes, and forwards most of those
 * changes to an AddressFormFragmentListener. Title, country and state/province are chosen from
 * ListPopupWindow dropdowns that stay inert until setTitleList, setCountryList or setProvinceList
 * receives a non-empty list; a pick stores the chosen value as an id in the model and tells the
 * listener. The host can refill the form with populateFormData, empty it with clearForm, or
 * replace it with a read-only summary of a default address via showDefaultBillingSameShippingBox.
 * initializeUI has to run before bindEvents and the list setters, because they use the views and
 * popup windows it creates.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.support.v7.widget.ListPopupWindow;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.adapter.DropdownListAdapter;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.AddressFormFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.AddressModel;
import com.quarinix.mobile.ecommercereferenceapp.model.DropDownModel;
import com.quarinix.mobile.ecommercereferenceapp.util.ViewUtil;

import java.util.List;

public class AddressFormFragment extends BaseFragment {

    /**
     * Receiver of form events. Text watchers and the cancel and add buttons check it for null, but
     * dropdown picks and the same-billing checkbox call it directly, so it must be set before a
     * user can trigger those.
     */
    public AddressFormFragmentListener addressFormFragmentListener;
    public LinearLayout defaultShippingBillingItemContainer;
    public LinearLayout formInputContainer;
    public TextView titleAddressDropdown;
    public TextView titleAddressText;
    public EditText firstNameEditText;
    public TextView firstNameText;
    public EditText lastNameEditText;
    public TextView lastNameText;
    public EditText streetAddressEditText;
    public TextView streetAddressText;
    public EditText aptSuiteNoEditText;
    public TextView aptSuiteNoText;
    public EditText cityEditText;
    public TextView cityText;
    public TextView countryDropdown;
    public TextView countryText;
    public TextView stateProvinceDropdown;
    public TextView stateProvinceText;
    public EditText zipCodeEditText;
    public TextView zipCodeText;
    public EditText telephoneEditText;
    public TextView telephoneText;
    public Button addNewAddressButton;
    public Button cancelUpdateAddressButton;
    public CheckBox sameBillingShippingCheckbox;
    /**
     * Summary views for a default address; they are written only by
     * showDefaultBillingSameShippingBox.
     */
    private TextView billingShippingDefaultFullNameText;
    private TextView billingShippingDefaultStreetOneText;
    private TextView billingShippingDefaultStreetTwoCityText;
    private TextView billingShippingDefaultZipcodeStateText;
    private TextView billingShippingDefaultCountryText;
    /**
     * Per-field error views; within this class they are only hidden, by clearForm and by the
     * matching dropdown pick.
     */
    public TextView titleAddressErrorMsg;
    public TextView firstNameErrorMsg;
    public TextView lastNameErrorMsg;
    public TextView streetAddressErrorMsg;
    public TextView cityErrorMsg;
    public TextView countryErrorMsg;
    public TextView stateProvinceErrorMsg;
    public TextView zipCodeErrorMsg;
    public TextView telephoneErrorMsg;
    /**
     * Created in initializeUI but given an anchor, adapter and item handler only by the matching
     * list setter when it receives a non-empty list.
     */
    public ListPopupWindow titleListPopupWindow;
    public ListPopupWindow countryListPopupWindow;
    public ListPopupWindow provinceListPopupWindow;
    /**
     * Backing lists for the dropdowns; item clicks index into them by position, and each adapter
     * is built from the same list so positions line up.
     */
    private List<DropDownModel> titleList;
    private List<DropDownModel> countryList;
    private List<DropDownModel> provinceList;
    public DropdownListAdapter mDropdownListTitleAdapter;
    public DropdownListAdapter mDropdownListCountryAdapter;
    public DropdownListAdapter mDropdownListProvinceAdapter;
    /**
     * Ids (DropDownModel values) of the current selections, set by dropdown picks and by
     * populateFormData; nothing in this class reads them back.
     */
    public String selectedTitleAddress;
    public String selectedCountry;
    public String selectedStateProvince;
    /**
     * Model that every text watcher writes into; populateFormData swaps it out, and the add button
     * hands whichever instance is current to the listener.
     */
    public AddressModel addressModel;


    @Override
    protected int getLayout() {
        // Layout resource whose ids initializeUI looks up.
        return R.layout.fragment_address_form;
    }

    @Override
    protected void initializeUI(View view) {
        defaultShippingBillingItemContainer = (LinearLayout) view.findViewById(R.id.default_shipping_billing_item_container);
        formInputContainer = (LinearLayout) view.findViewById(R.id.form_input_container);
        titleAddressDropdown = (TextView) view.findViewById(R.id.title_address_dropdown);
        titleAddressText = (TextView) view.findViewById(R.id.title_address_text);
        firstNameEditText = (EditText) view.findViewById(R.id.first_name_address_field);
        firstNameText = (TextView) view.findViewById(R.id.first_name_address_text);
        lastNameEditText = (EditText) view.findViewById(R.id.last_name_address_field);
        lastNameText = (TextView) view.findViewById(R.id.last_name_address_text);
        streetAddressEditText = (EditText) view.findViewById(R.id.street_address_field);
        streetAddressText = (TextView) view.findViewById(R.id.street_address_text);
        aptSuiteNoEditText = (EditText) view.findViewById(R.id.apt_suite_address_field);
        aptSuiteNoText = (TextView) view.findViewById(R.id.apt_suite_address_text);
        cityEditText = (EditText) view.findViewById(R.id.city_address_field);
        cityText = (TextView) view.findViewById(R.id.city_address_text);
        countryDropdown = (TextView) view.findViewById(R.id.country_address_dropdown);
        countryText = (TextView) view.findViewById(R.id.country_address_text);
        stateProvinceDropdown = (TextView) view.findViewById(R.id.state_province_address_dropdown);
        stateProvinceText = (TextView) view.findViewById(R.id.state_province_address_text);
        zipCodeEditText = (EditText) view.findViewById(R.id.zipcode_address_field);
        zipCodeText = (TextView) view.findViewById(R.id.zipcode_address_text);
        telephoneEditText = (EditText) view.findViewById(R.id.telephone_address_field);
        telephoneText = (TextView) view.findViewById(R.id.telephone_address_text);
        addNewAddressButton = (Button) view.findViewById(R.id.add_new_address_button);
        cancelUpdateAddressButton = (Button) view.findViewById(R.id.cancel_update_address_button);
        sameBillingShippingCheckbox = (CheckBox) view.findViewById(R.id.same_billing_shipping_checkbox);
        titleAddressErrorMsg = (TextView) view.findViewById(R.id.title_address_error);
        firstNameErrorMsg = (TextView) view.findViewById(R.id.first_name_address_error);
        lastNameErrorMsg = (TextView) view.findViewById(R.id.last_name_address_error);
        streetAddressErrorMsg = (TextView) view.findViewById(R.id.street_address_error);
        cityErrorMsg = (TextView) view.findViewById(R.id.city_address_error);
        countryErrorMsg = (TextView) view.findViewById(R.id.country_address_error);
        stateProvinceErrorMsg = (TextView) view.findViewById(R.id.state_province_address_error);
        zipCodeErrorMsg = (TextView) view.findViewById(R.id.zipcode_address_error);
        telephoneErrorMsg = (TextView) view.findViewById(R.id.telephone_address_error);

        billingShippingDefaultFullNameText = (TextView) view.findViewById(R.id.billing_shipping_default_full_name_text);
        billingShippingDefaultStreetOneText = (TextView) view.findViewById(R.id.billing_shipping_default_street_one_text);
        billingShippingDefaultStreetTwoCityText = (TextView) view.findViewById(R.id.billing_shipping_default_street_two_city_text);
        billingShippingDefaultZipcodeStateText = (TextView) view.findViewById(R.id.billing_shipping_default_zipcode_state_text);
        billingShippingDefaultCountryText = (TextView) view.findViewById(R.id.billing_shipping_default_country_text);


        // Starts hidden; no method in this class shows it again, so a host has to do so through
        // the public field.
        cancelUpdateAddressButton.setVisibility(View.GONE);

        // Fresh empty model, so watchers have somewhere to write before any populateFormData call.
        addressModel = new AddressModel();
        titleListPopupWindow = new ListPopupWindow(getActivity());
        countryListPopupWindow = new ListPopupWindow(getActivity());
        provinceListPopupWindow = new ListPopupWindow(getActivity());
    }

    /**
     * Applies ViewUtil.addColorSpan with the given color to the nine labels that have a matching
     * error view; the apt/suite label has no error view and is left out.
     */
    public void setAsteriskColor(int color) {
        ViewUtil.addColorSpan(getActivity(), titleAddressText, color);
        ViewUtil.addColorSpan(getActivity(), firstNameText, color);
        ViewUtil.addColorSpan(getActivity(), lastNameText, color);
        ViewUtil.addColorSpan(getActivity(), streetAddressText, color);
        ViewUtil.addColorSpan(getActivity(), cityText, color);
        ViewUtil.addColorSpan(getActivity(), countryText, color);
        ViewUtil.addColorSpan(getActivity(), stateProvinceText, color);
        ViewUtil.addColorSpan(getActivity(), zipCodeText, color);
        ViewUtil.addColorSpan(getActivity(), telephoneText, color);
    }

    @Override
    protected void bindEvents() {

        firstNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The model is updated before the listener is called, so a listener that reads
                // addressModel already sees the new value.
                addressModel.setFirstName(s.toString());

                if(null != addressFormFragmentListener)
                    addressFormFragmentListener.onFirstNameChanged(AddressFormFragment.this, s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        lastNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                addressModel.setLastName(s.toString());

                if(null != addressFormFragmentListener)
                    addressFormFragmentListener.onLastNameChanged(AddressFormFragment.this, s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        streetAddressEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                addressModel.setStreet(s.toString());

                if(null != addressFormFragmentListener)
                    addressFormFragmentListener.onStreetAddressChanged(AddressFormFragment.this, s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        aptSuiteNoEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Apt/suite text reaches the model only; unlike the other fields it triggers no
                // listener callback.
                addressModel.setStreet2(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        cityEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                addressModel.setCity(s.toString());

                if(null != addressFormFragmentListener)
                    addressFormFragmentListener.onCityAddressChanged(AddressFormFragment.this, s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        zipCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                addressModel.setZipCode(s.toString());

                if(null != addressFormFragmentListener)
                    addressFormFragmentListener.onZipCodeChanged(AddressFormFragment.this, s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        telephoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                addressModel.setPhone(s.toString());

                if(null != addressFormFragmentListener)
                    addressFormFragmentListener.onTelephoneChanged(AddressFormFragment.this, s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        titleAddressDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup opens only for a non-empty list, which is exactly when setTitleList
                // configured its anchor and adapter; the other two dropdowns below use the same
                // guard.
                if (titleListPopupWindow != null && titleList != null && titleList.size() > 0) {
                    titleListPopupWindow.show();
                }
            }
        });

        countryDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countryListPopupWindow != null && countryList != null && countryList.size() > 0) {
                    countryListPopupWindow.show();
                }
            }
        });

        stateProvinceDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (provinceListPopupWindow != null && provinceList != null && provinceList.size() > 0) {
                    provinceListPopupWindow.show();
                }
            }
        });

        cancelUpdateAddressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set the whole cancel action is skipped, including clearing the
                // form.
                if (null != addressFormFragmentListener) {
                    cancelUpdateAddressButton.setVisibility(View.GONE);
                    // Clearing fires every text watcher, so the model's text fields are emptied
                    // and the listener gets one change callback per field; the title, country and
                    // state ids in the model are left as they were.
                    clearForm();
                    addNewAddressButton.setText(getString(R.string.address_book_add_new_address_button_text));
                    // The listener is told last, after the form is already reset and the add
                    // button relabelled.
                    addressFormFragmentListener.onCancelUpdateAddressButtonClicked(AddressFormFragment.this);
                }
            }
        });

        addNewAddressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != addressFormFragmentListener) {
                    // Sends the current model as is; no validation happens here, and the error
                    // views are not touched.
                    addressFormFragmentListener.onAddNewAddressButtonClicked(AddressFormFragment.this, addressModel);
                }
            }
        });

        sameBillingShippingCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The tag works as a one-shot suppression flag. Null or false means the change is
                // passed to the listener; true means this one change is swallowed and the tag is
                // reset to false. For example, after showDefaultBillingSameShippingBox sets the
                // tag to true and checks an unchecked box, that programmatic check is not reported
                // and the next user toggle is.
                boolean shouldProcessClickEvent = sameBillingShippingCheckbox.getTag() != null ?
                        !(boolean)sameBillingShippingCheckbox.getTag() : true;

                // Called without a null check, so setAddressFormFragmentListener must have run
                // before the box can change.
                if (shouldProcessClickEvent)
                    addressFormFragmentListener.onBillingSameShippingAddressCheckboxChanged(AddressFormFragment.this, isChecked);
                else
                    sameBillingShippingCheckbox.setTag(false);
            }
        });
    }

    /**
     * Plain setter; passing null makes the guarded callbacks silent.
     */
    public void setAddressFormFragmentListener(AddressFormFragmentListener addressFormFragmentListener) {
        this.addressFormFragmentListener = addressFormFragmentListener;
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden checkbox also gives up its layout space.
     */
    public void showSameBillingShippingCheckbox(boolean status) {
        if (status) {
            sameBillingShippingCheckbox.setVisibility(View.VISIBLE);
        } else {
            sameBillingShippingCheckbox.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the seven text fields, puts the prompt string back on the three dropdown labels and
     * hides all nine error views. The selected* ids, the model's ids and any adapter selection are
     * left unchanged.
     */
    public void clearForm() {
        firstNameEditText.setText("");
        lastNameEditText.setText("");
        streetAddressEditText.setText("");
        aptSuiteNoEditText.setText("");
        cityEditText.setText("");
        zipCodeEditText.setText("");
        telephoneEditText.setText("");
        titleAddressDropdown.setText(getString(R.string.address_book_please_select_text));
        countryDropdown.setText(getString(R.string.address_book_please_select_text));
        stateProvinceDropdown.setText(getString(R.string.address_book_please_select_text));
        titleAddressErrorMsg.setVisibility(View.GONE);
        firstNameErrorMsg.setVisibility(View.GONE);
        lastNameErrorMsg.setVisibility(View.GONE);
        streetAddressErrorMsg.setVisibility(View.GONE);
        cityErrorMsg.setVisibility(View.GONE);
        countryErrorMsg.setVisibility(View.GONE);
        stateProvinceErrorMsg.setVisibility(View.GONE);
        zipCodeErrorMsg.setVisibility(View.GONE);
        telephoneErrorMsg.setVisibility(View.GONE);
    }

    /**
     * Each setText below fires its text watcher, which writes into whichever model the field holds
     * at that moment, still the previous one, and notifies the listener; the passed model becomes
     * current only at the end.
     */
    public void populateFormData(AddressModel addressModel) {
        firstNameEditText.setText(addressModel.getFirstName());
        lastNameEditText.setText(addressModel.getLastName());
        streetAddressEditText.setText(addressModel.getStreet());
        aptSuiteNoEditText.setText(addressModel.getStreet2());
        cityEditText.setText(addressModel.getCity());
        zipCodeEditText.setText(addressModel.getZipCode());
        telephoneEditText.setText(addressModel.getPhone());

        // A null or empty display name falls back to the prompt, so the label never goes blank.
        // Labels show names (getTitleUser, getCountry, getState) while the ids are kept separately
        // below.
        if (addressModel.getTitleUser() != null && addressModel.getTitleUser().length() > 0)
            titleAddressDropdown.setText(addressModel.getTitleUser());
        else
            titleAddressDropdown.setText(getString(R.string.address_book_please_select_text));

        if (addressModel.getCountry() != null && addressModel.getCountry().length() > 0)
            countryDropdown.setText(addressModel.getCountry());
        else
            countryDropdown.setText(getString(R.string.address_book_please_select_text));

        if (addressModel.getState() != null && addressModel.getState().length() > 0)
            stateProvinceDropdown.setText(addressModel.getState());
        else
            stateProvinceDropdown.setText(getString(R.string.address_book_please_select_text));

        // Carries the stored ids over so the selected* fields match the loaded address even though
        // no dropdown was clicked.
        selectedTitleAddress = addressModel.getTitleId();
        selectedCountry = addressModel.getCountryId();
        selectedStateProvince = addressModel.getStateId();

        // Swapped last; from here on the watchers and the add button work with the caller's model
        // instance.
        this.addressModel = addressModel;
    }


    /**
     * Always stores the list, but configures the popup only when it is non-empty. A null or empty
     * list leaves the earlier adapter in place, and the click guard in bindEvents then keeps the
     * popup closed.
     */
    public void setTitleList(List<DropDownModel> titleList) {
        this.titleList = titleList;

        if (null != this.titleList && !this.titleList.isEmpty()) {
            mDropdownListTitleAdapter = new DropdownListAdapter(getActivity(), ViewUtil.createDropdownDataArray(this.titleList));
            titleListPopupWindow.setAnchorView(titleAddressDropdown);
            titleListPopupWindow.setModal(true);
            titleListPopupWindow.setAdapter(mDropdownListTitleAdapter);
            titleListPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // Reads the item by position from the list held at click time. Only the title
                    // id goes into the model; the display text is shown on the label but not
                    // written to the model.
                    selectedTitleAddress = AddressFormFragment.this.titleList.get(position).getValue();
                    titleAddressErrorMsg.setVisibility(View.GONE);
                    titleAddressDropdown.setText(AddressFormFragment.this.titleList.get(position).getText());
                    String titleId = AddressFormFragment.this.titleList.get(position).getValue();
                    addressModel.setTitleId(titleId);
                    addressFormFragmentListener.onTitleDropdownChanged(AddressFormFragment.this, titleId);
                    titleListPopupWindow.dismiss();
                }
            });
        }
    }

    /**
     * Same flow as setTitleList, but a pick also marks the position on the adapter via
     * setSelection.
     */
    public void setCountryList(List<DropDownModel> countryList) {
        this.countryList = countryList;

        if (null != this.countryList && !this.countryList.isEmpty()) {
            mDropdownListCountryAdapter = new DropdownListAdapter(getActivity(), ViewUtil.createDropdownDataArray(this.countryList));
            countryListPopupWindow.setAnchorView(countryDropdown);
            countryListPopupWindow.setModal(true);
            countryListPopupWindow.setAdapter(mDropdownListCountryAdapter);
            countryListPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    selectedCountry = AddressFormFragment.this.countryList.get(position).getValue();
                    mDropdownListCountryAdapter.setSelection(position);

                    countryErrorMsg.setVisibility(View.GONE);
                    countryDropdown.setText(AddressFormFragment.this.countryList.get(position).getText());
                    String countryId = AddressFormFragment.this.countryList.get(position).getValue();
                    // Only the country id is stored; the listener receives that id, not the
                    // display name.
                    addressModel.setCountryId(countryId);
                    addressFormFragmentListener.onCountryDropdownChanged(AddressFormFragment.this, countryId);
                    countryListPopupWindow.dismiss();
                }
            });
        }
    }

    /**
     * Same flow as setCountryList, for the state/province dropdown.
     */
    public void setProvinceList(List<DropDownModel> provinceList) {
        this.provinceList = provinceList;

        if (null != this.provinceList && !this.provinceList.isEmpty()) {
            mDropdownListProvinceAdapter = new DropdownListAdapter(getActivity(), ViewUtil.createDropdownDataArray(this.provinceList));
            provinceListPopupWindow.setAnchorView(stateProvinceDropdown);
            provinceListPopupWindow.setModal(true);
            provinceListPopupWindow.setAdapter(mDropdownListProvinceAdapter);
            provinceListPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    selectedStateProvince = AddressFormFragment.this.provinceList.get(position).getValue();
                    mDropdownListProvinceAdapter.setSelection(position);
                    stateProvinceErrorMsg.setVisibility(View.GONE);
                    stateProvinceDropdown.setText(AddressFormFragment.this.provinceList.get(position).getText());
                    String provinceId = AddressFormFragment.this.provinceList.get(position).getValue();
                    // Only the state id is stored in the model; the display text stays on the
                    // label.
                    addressModel.setStateId(provinceId);
                    addressFormFragmentListener.onProvinceDropdownChanged(AddressFormFragment.this, provinceId);
                    provinceListPopupWindow.dismiss();
                }
            });
        }
    }

    /**
     * Shows a read-only summary of the passed address in place of the add button, or hides it. The
     * parameter shadows the field, so the form's own model is neither read nor changed here. A
     * null address takes the hide branch even when showDefaultAddressBox is true.
     */
    public void showDefaultBillingSameShippingBox(boolean showDefaultAddressBox, AddressModel addressModel, boolean isChecked) {
        if (showDefaultAddressBox && addressModel != null) {
            addNewAddressButton.setVisibility(View.GONE);
            defaultShippingBillingItemContainer.setVisibility(View.VISIBLE);
            // The tag must be set before setChecked so the listener can consume it. CompoundButton
            // reports only real state changes, so if the box is already checked the listener does
            // not run here and the tag stays set until the next change.
            sameBillingShippingCheckbox.setTag(isChecked);
            sameBillingShippingCheckbox.setChecked(true);

            String fullName = addressModel.getFirstName() + " " + addressModel.getLastName();
            // With title "Mr", first "Jane", last "Doe" this gives "Mr Jane Doe"; with an empty or
            // null title it is "Jane Doe".
            String fullNameTextBox =  !TextUtils.isEmpty(addressModel.getTitleUser()) ?
                                      addressModel.getTitleUser() + " " + addressModel.getFirstName() + " " + addressModel.getLastName() : fullName;
            // With street2 "Apt 4" and city "Springfield" this gives "Apt 4, Springfield"; only a
            // null street2 drops the prefix, giving "Springfield".
            String streetCity = addressModel.getStreet2() != null ? addressModel.getStreet2() + ", " + addressModel.getCity() : addressModel.getCity();
            // Zip and state name are always joined with a comma, for example "12345, Ohio".
            String zipCodeState = addressModel.getZipCode()+ ", " + addressModel.getState();


            billingShippingDefaultFullNameText.setText(fullNameTextBox);
            billingShippingDefaultStreetOneText.setText(addressModel.getStreet());
            billingShippingDefaultStreetTwoCityText.setText(streetCity);
            billingShippingDefaultZipcodeStateText.setText(zipCodeState);
            billingShippingDefaultCountryText.setText(addressModel.getCountry());
        }else {
            // Hides the summary and unchecks the box; the add button's visibility is left as it
            // is, and the uncheck goes through the listener under the current tag value.
            defaultShippingBillingItemContainer.setVisibility(View.GONE);
            sameBillingShippingCheckbox.setChecked(false);
        }
    }

    /**
     * true hides the add button and the title dropdown with its label, false shows all three; the
     * title error view is not affected.
     */
    public void hideUIForFastBuySettings(boolean status) {
        addNewAddressButton.setVisibility(status ? View.GONE : View.VISIBLE);
        titleAddressDropdown.setVisibility(status ? View.GONE : View.VISIBLE);
        titleAddressText.setVisibility(status ? View.GONE : View.VISIBLE);
    }
}
