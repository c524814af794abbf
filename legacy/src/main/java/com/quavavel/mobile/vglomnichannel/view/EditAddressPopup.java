/*
 * Builds a full-window address form inside a Dialog and edits one AddressModel in place. Callers
 * construct it, call createDialog with the model, then supply the country and province lists, then
 * call show. The list setters, setCountryStateCode and hidePhoneField all use views, popups or the
 * model that createDialog sets up. Each text field writes to the model on every keystroke and
 * hides its error view. The two dropdowns write the country and state ids. Save, the checkbox and
 * country changes are reported through EditAddressPopupListener.
 */
package com.quavavel.mobile.vglomnichannel.view;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.ListPopupWindow;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.adapter.DropdownListAdapter;
import com.quarinix.mobile.ecommercereferenceapp.model.AddressModel;
import com.quarinix.mobile.ecommercereferenceapp.model.DropDownModel;
import com.quarinix.mobile.ecommercereferenceapp.util.ViewUtil;
import com.quavavel.mobile.vglomnichannel.R;

import java.util.List;

/*
 * This class would create a reusable popup address form.
 */
public class EditAddressPopup {
    private Dialog mDialog;
    private Context mContext;
    private EditText firstNameEditText;
    private EditText lastNameEditText;
    private EditText aptSuiteNoEditText;
    private EditText streetAddressEditText;
    private EditText cityEditText;
    private EditText zipCodeEditText;
    private EditText telephoneEditText;
    private AppCompatCheckBox fastBuyUpdateShippinBilling;
    private TextView countryDropdown;
    private TextView titleText;
    private TextView titleInfoText;
    private ListPopupWindow countryListPopupWindow;
    private ListPopupWindow provinceListPopupWindow;
    private TextView stateProvinceDropdown;
    /**
     * Optional; every callback checks it for null, so it may be set before or after createDialog.
     */
    private EditAddressPopupListener mListener;
    /**
     * Set by createDialog and changed directly by the dropdown picks and setCountryStateCode. The
     * text watchers write to the same object through createDialog's parameter.
     */
    private AddressModel addressModel;
    private List<DropDownModel> countryList;
    private List<DropDownModel> provinceList;
    /**
     * Holds the value of the last country picked, not its display text; it stays null until a pick
     * or a call to setSelectedCountry.
     */
    private String selectedCountry;
    private String selectedStateProvince;
    /**
     * When true, the telephone watcher stops copying text into the model but still hides the phone
     * error view.
     */
    private boolean isHidePhone = false;
    /**
     * Decides in createDialog whether the billing titles are used; it is fixed at construction.
     */
    private boolean isBilling;

    /**
     * The no-title feature is requested here because Android accepts window features only before
     * content is set, which createDialog does later.
     */
    public EditAddressPopup(Context context, boolean isBilling) {
        mContext = context;
        mDialog = new Dialog(mContext);
        this.isBilling = isBilling;
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    private TextView firstNameText;
    private TextView lastNameText;
    private TextView streetAddressText;
    private TextView cityText;
    private TextView countryText;
    private TextView stateProvinceText;
    private TextView zipCodeText;
    private TextView telephoneText;

    /**
     * These error views are only ever hidden in this class. The watchers and dropdown picks hide
     * them, so once made visible, each one clears as soon as the user edits that field. The
     * apt/suite field has none.
     */
    public TextView firstNameErrorMsg;
    public TextView lastNameErrorMsg;
    public TextView streetAddressErrorMsg;
    public TextView cityErrorMsg;
    public TextView countryErrorMsg;
    public TextView stateProvinceErrorMsg;
    public TextView zipCodeErrorMsg;
    public TextView telephoneErrorMsg;

    /**
     * Must run before any other method that touches views, the list popups or the model. It
     * inflates the layout, looks up every view, applies the billing texts, fills the fields from
     * the model, and only then attaches the listeners.
     */
    public void createDialog(final AddressModel addressModel) {
        mDialog.setContentView(R.layout.edit_address_popup_layout);
        ImageView dialogClose = mDialog.findViewById(R.id.address_popup_dialog_close);

        firstNameEditText = mDialog.findViewById(R.id.first_name_address_popup_field);
        firstNameText = mDialog.findViewById(R.id.first_name_address_popup_text);
        lastNameEditText = mDialog.findViewById(R.id.last_name_address_popup_field);
        lastNameText = mDialog.findViewById(R.id.last_name_address_popup_text);
        streetAddressEditText = mDialog.findViewById(R.id.street_address_popup_field);
        streetAddressText = mDialog.findViewById(R.id.street_address_popup_text);
        aptSuiteNoEditText = mDialog.findViewById(R.id.apt_suite_address_popup_field);
        cityEditText = mDialog.findViewById(R.id.city_address_popup_field);
        cityText = mDialog.findViewById(R.id.city_address_popup_text);

        countryDropdown = mDialog.findViewById(R.id.country_address_popup_dropdown);
        countryText = mDialog.findViewById(R.id.country_address_popup_text);
        stateProvinceDropdown = mDialog.findViewById(R.id.state_province_address_popup_dropdown);
        stateProvinceText = mDialog.findViewById(R.id.state_province_address_popup_text);

        zipCodeEditText = mDialog.findViewById(R.id.zipcode_address_popup_field);
        zipCodeText = mDialog.findViewById(R.id.zipcode_address_popup_text);
        telephoneEditText = mDialog.findViewById(R.id.telephone_address_popup_field);
        telephoneText = mDialog.findViewById(R.id.telephone_address_popup_text);
        Button saveAddressButton = mDialog.findViewById(R.id.save_address_popup_button);
        fastBuyUpdateShippinBilling = mDialog.findViewById(R.id.same_billing_shipping_popup_checkbox);
        titleText = mDialog.findViewById(R.id.fast_buy_update_dafault_address_title);
        titleInfoText = mDialog.findViewById(R.id.fast_buy_update_dafault_address_title_info);

        // Runs after the label views are found, since it passes each of them to ViewUtil; the
        // apt/suite label is not included.
        setAsteriskColor(R.color.red_asterisk);

        // initialize error messages
        firstNameErrorMsg = mDialog.findViewById(R.id.first_name_address_popup_error);
        lastNameErrorMsg = mDialog.findViewById(R.id.last_name_address_popup_error);
        streetAddressErrorMsg = mDialog.findViewById(R.id.street_address_popup_error);
        cityErrorMsg = mDialog.findViewById(R.id.city_address_popup_error);
        countryErrorMsg = mDialog.findViewById(R.id.country_address_popup_error);
        stateProvinceErrorMsg = mDialog.findViewById(R.id.state_province_address_popup_error);
        zipCodeErrorMsg = mDialog.findViewById(R.id.zipcode_address_popup_error);
        telephoneErrorMsg = mDialog.findViewById(R.id.telephone_address_popup_error);


        // Billing mode only swaps the title, info and checkbox texts; the fields stay the same.
        if (isBilling)
            updateBillingFormUI();

        // Created empty here; setCountryList and setProvinceList give them an anchor and an
        // adapter, and tapping a dropdown shows nothing until then.
        countryListPopupWindow = new ListPopupWindow(mContext);
        provinceListPopupWindow = new ListPopupWindow(mContext);

        // Filling the fields before the watchers are attached keeps setText from writing the same
        // values back into the model or hiding error views.
        populateFormData(addressModel);
        this.addressModel = addressModel;
        // Each watcher copies the full current text into the model on every change. The model
        // therefore mirrors the form, and edits stay in it even if the dialog is closed without
        // saving.
        firstNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                addressModel.setFirstName(charSequence.toString());
                firstNameErrorMsg.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        lastNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                addressModel.setLastName(charSequence.toString());
                lastNameErrorMsg.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        streetAddressEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                addressModel.setStreet(charSequence.toString());
                streetAddressErrorMsg.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        aptSuiteNoEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                addressModel.setStreet2(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        cityEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                addressModel.setCity(charSequence.toString());
                cityErrorMsg.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        zipCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                addressModel.setZipCode(charSequence.toString());
                zipCodeErrorMsg.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        telephoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // With the phone field hidden, text changes do not reach the model, so any phone
                // value already in it is kept.
                if (!isHidePhone) {
                    addressModel.setPhone(charSequence.toString());
                }
                telephoneErrorMsg.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        countryDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing until setCountryList has been given a non-empty list.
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
        // The model goes to the listener as it is; nothing here checks the fields before passing
        // it on.
        saveAddressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onSaveAddressClicked(addressModel);
                }
            }
        });
        // The checkbox state is only forwarded; this class keeps no copy of it.
        fastBuyUpdateShippinBilling.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mListener != null) {
                    mListener.onCheckedUpdateShippingBilling(isChecked);
                }
            }
        });
        // Closing does not notify the listener, and edits already written into the model by the
        // watchers stay there.
        dialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    /*
     * This method would populate the form with the address value
     */
    private void populateFormData(AddressModel addressModel) {
        // The text fields are set straight from the model. A null or empty country or state shows
        // the please-select string instead.
        firstNameEditText.setText(addressModel.getFirstName());
        lastNameEditText.setText(addressModel.getLastName());
        streetAddressEditText.setText(addressModel.getStreet());
        aptSuiteNoEditText.setText(addressModel.getStreet2());
        cityEditText.setText(addressModel.getCity());
        zipCodeEditText.setText(addressModel.getZipCode());
        telephoneEditText.setText(addressModel.getPhone());
        if (addressModel.getCountry() != null && addressModel.getCountry().length() > 0) {
            countryDropdown.setText(addressModel.getCountry());
        } else {
            countryDropdown.setText(R.string.address_book_please_select_text);
        }
        if (addressModel.getState() != null && addressModel.getState().length() > 0) {
            stateProvinceDropdown.setText(addressModel.getState());
        } else {
            stateProvinceDropdown.setText(R.string.address_book_please_select_text);
        }
    }

    /*
     * Method which initializes the country list
     */
    public void setCountryList(List<DropDownModel> countryList) {
        this.countryList = countryList;
        // A null or empty list is still stored, but the popup gets no adapter, so the country
        // dropdown stays inert.
        if (this.countryList != null && !this.countryList.isEmpty()) {
            final DropdownListAdapter mDropdownListCountryAdapter = new DropdownListAdapter(mContext, createDropdownDataArray(this.countryList));
            countryListPopupWindow.setAnchorView(countryDropdown);
            countryListPopupWindow.setModal(true);
            // Preselects the entry whose text matches the dropdown label, ignoring case, or else
            // entry 0. For texts A, B, C and label "b", pass 0 sets 0, then pass 1 matches, sets 1
            // and stops; with no match, every pass sets 0.
            String selectedName = countryDropdown.getText().toString();
            for (int i = 0; i < countryList.size(); i++) {
                if (countryList.get(i).getText().equalsIgnoreCase(selectedName)) {
                    mDropdownListCountryAdapter.setSelection(i);
                    break;
                }
                mDropdownListCountryAdapter.setSelection(0);
            }
            countryListPopupWindow.setAdapter(mDropdownListCountryAdapter);
            countryListPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Position i in the adapter is index i in countryList because
                    // createDropdownDataArray keeps the order. The value goes to selectedCountry
                    // and to the model's country id, and the text goes to the dropdown label.
                    selectedCountry = EditAddressPopup.this.countryList.get(i).getValue();
                    mDropdownListCountryAdapter.setSelection(i);
                    countryErrorMsg.setVisibility(View.GONE);
                    countryDropdown.setText(EditAddressPopup.this.countryList.get(i).getText());
                    String countryCode = EditAddressPopup.this.countryList.get(i).getValue();

                    addressModel.setCountryId(countryCode);
                    // Only country picks are reported to the listener; province picks update the
                    // model without a callback.
                    if (mListener != null) {
                        mListener.onCountryDropDownChanged(countryCode);
                    }
                    countryListPopupWindow.dismiss();
                }
            });
        }
    }

    /*
     * Method which initializes the province list
     */
    public void setProvinceList(List<DropDownModel> provinceList) {
        this.provinceList = provinceList;
        if (this.provinceList != null && !this.provinceList.isEmpty()) {
            final DropdownListAdapter mDropdownListProvinceAdapter = new DropdownListAdapter(mContext, createDropdownDataArray(this.provinceList));
            provinceListPopupWindow.setAnchorView(stateProvinceDropdown);
            provinceListPopupWindow.setModal(true);
            String selectedName = stateProvinceDropdown.getText().toString();
            for (int i = 0; i < provinceList.size(); i++) {
                if (provinceList.get(i).getText().equalsIgnoreCase(selectedName)) {
                    mDropdownListProvinceAdapter.setSelection(i);
                    break;
                }
                mDropdownListProvinceAdapter.setSelection(0);
            }
            provinceListPopupWindow.setAdapter(mDropdownListProvinceAdapter);
            provinceListPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Same lookup as for countries: the value becomes selectedStateProvince and
                    // the model's state id, and the text becomes the label.
                    selectedStateProvince = EditAddressPopup.this.provinceList.get(i).getValue();
                    mDropdownListProvinceAdapter.setSelection(i);
                    stateProvinceErrorMsg.setVisibility(View.GONE);
                    stateProvinceDropdown.setText(EditAddressPopup.this.provinceList.get(i).getText());
                    String stateCode = EditAddressPopup.this.provinceList.get(i).getValue();
                    addressModel.setStateId(stateCode);
                    provinceListPopupWindow.dismiss();
                }
            });
        }
    }

    /**
     * Builds the display texts in list order, so adapter positions line up with list indices; an
     * empty list gives an empty array.
     */
    private String[] createDropdownDataArray(List<DropDownModel> dropdownList) {
        String[] mDataArray = new String[dropdownList.size()];
        for (int i = 0; i < dropdownList.size(); i++) {
            mDataArray[i] = dropdownList.get(i).getText();
        }
        return mDataArray;
    }

    /**
     * Writes ids straight into the model set by createDialog without changing the dropdown labels;
     * setCountryDropdown and setStateProvinceDropdown set those separately.
     */
    public void setCountryStateCode(String countryId, String stateId) {
        addressModel.setCountryId(countryId);
        addressModel.setStateId(stateId);
    }

    private void setAsteriskColor(int color) {
        //firstname
        ViewUtil.addColorSpan(mContext, firstNameText, color);
        //lastname
        ViewUtil.addColorSpan(mContext, lastNameText, color);
        //street
        ViewUtil.addColorSpan(mContext, streetAddressText, color);
        //city
        ViewUtil.addColorSpan(mContext, cityText, color);
        //country
        ViewUtil.addColorSpan(mContext, countryText, color);
        //state
        ViewUtil.addColorSpan(mContext, stateProvinceText, color);
        //zipcode
        ViewUtil.addColorSpan(mContext, zipCodeText, color);
        //telephone
        ViewUtil.addColorSpan(mContext, telephoneText, color);
    }

    /**
     * Changes only the visible label; the model and selectedCountry keep their values.
     * setCountryList matches against this label to preselect a row, so calling this first affects
     * that choice.
     */
    public void setCountryDropdown(String country) {
        countryDropdown.setText(country);
    }

    public void setStateProvinceDropdown(String state) {
        stateProvinceDropdown.setText(state);
    }

    /**
     * Replaces the title, info and checkbox texts from the layout with the billing versions.
     */
    private void updateBillingFormUI() {
        titleText.setText(R.string.fast_buy_update_default_billing_popup_title);
        titleInfoText.setText(R.string.fast_buy_update_default_billing_popup_title_info);
        fastBuyUpdateShippinBilling.setText(R.string.fast_buy_update_default_billing_popup_checkbox_info);
    }

    /*
     * Method which shows the address popup form in a dialog filling the whole window.
     */
    public void show() {
        // Does nothing if the dialog is already showing. The current window attributes are copied
        // and widened to fill the window in both directions, then applied once the dialog is
        // shown.
        if (!mDialog.isShowing()) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(mDialog.getWindow().getAttributes());
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            mDialog.show();
            mDialog.getWindow().setAttributes(params);
        }
    }

    /**
     * Hides the dialog but keeps the views and the model, so show can display it again with the
     * same data.
     */
    public void dismiss() {
        mDialog.dismiss();
    }

    public void setOnEditAddressPopupDialogListener(EditAddressPopupListener listener) {
        mListener = listener;
    }

    /**
     * Callbacks from the form: save with the edited model, the checkbox toggle, and the value of a
     * newly picked country.
     */
    public interface EditAddressPopupListener {
        void onSaveAddressClicked(AddressModel addressModel);

        void onCheckedUpdateShippingBilling(boolean isChecked);

        void onCountryDropDownChanged(String countryId);
    }

    public String getSelectedCountry() {
        return selectedCountry;
    }

    /**
     * Sets the stored value only; the label and the model are untouched.
     */
    public void setSelectedCountry(String selectedCountry) {
        this.selectedCountry = selectedCountry;
    }

    public String getSelectedStateProvince() {
        return selectedStateProvince;
    }

    public void setSelectedStateProvince(String selectedStateProvince) {
        this.selectedStateProvince = selectedStateProvince;
    }

    /**
     * Call after createDialog, since it hides views found there; from then on, phone edits no
     * longer reach the model.
     */
    public void hidePhoneField() {
        isHidePhone = true;
        telephoneEditText.setVisibility(View.GONE);
        telephoneText.setVisibility(View.GONE);
    }
}
