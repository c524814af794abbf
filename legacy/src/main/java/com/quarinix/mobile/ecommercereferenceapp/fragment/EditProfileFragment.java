/*
 * Drives a profile-editing form: it looks up its views, creates a model and two list popups, and
 * forwards user actions to an EditProfileFragmentListener. initializeUI must run before
 * bindEvents, because the handlers read the fields it sets. The three checkboxes are the only
 * inputs that write to the model here. Name and phone edits, saves, privacy-policy taps and
 * dropdown picks go only to the listener. The dropdown taps open their popup only after
 * setDataDropdown has anchored it, which a caller does through setListPopupWindow or
 * setDataDropdown.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.support.v7.widget.ListPopupWindow;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.adapter.DropdownListAdapter;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.EditProfileFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.EditProfileModel;
import com.quarinix.mobile.ecommercereferenceapp.util.ViewUtil;

public class EditProfileFragment extends BaseFragment {
    /**
     * Public views, null until initializeUI assigns them; callers such as the listener read and
     * change them directly.
     */
    public TextView firstNameTextView;
    public EditText firstNameEditText;
    public TextView firstNameErrorTextView;
    public TextView lastNameTextView;
    public EditText lastNameEditText;
    public TextView lastNameErrorTextView;
    public TextView phoneNumberTextView;
    public EditText phoneNumberEditText;
    public TextView phoneNumberErrorTextView;
    public TextView emailTextView;
    public EditText emailEditText;
    public TextView cableProviderDropdown;
    public TextView preferShippingDropdown;
    public TextView ourPrivacyPolicyTextView;
    public CheckBox emailCheckBox;
    public CheckBox mailCheckBox;
    public CheckBox textMessageCheckBox;
    public Button saveButton;
    public ImageView providerTooltip;
    public ImageView shippingTooltip;

    /**
     * Null until setEditProfileListener; every handler checks it first, so actions taken before
     * then reach only the model or nothing.
     */
    private EditProfileFragmentListener listener;

    /**
     * Holds the three contact-preference flags, kept in step with the checkboxes by their
     * handlers.
     */
    public EditProfileModel editProfileModel;

    /**
     * Both are created in initializeUI with no anchor and no adapter; setDataDropdown supplies
     * both for a given window.
     */
    public ListPopupWindow providerPopup;
    public ListPopupWindow shippingPopup;

    @Override
    protected void initializeUI(View view) {
        firstNameTextView = (TextView) view.findViewById(R.id.title_first_name_text);
        firstNameEditText = (EditText) view.findViewById(R.id.first_name_field);
        firstNameErrorTextView = (TextView) view.findViewById(R.id.first_name_error);
        lastNameTextView = (TextView) view.findViewById(R.id.title_last_name_text);
        lastNameEditText = (EditText) view.findViewById(R.id.last_name_field);
        lastNameErrorTextView = (TextView) view.findViewById(R.id.last_name_error);
        phoneNumberTextView = (TextView) view.findViewById(R.id.title_phone_number_text);
        phoneNumberEditText = (EditText) view.findViewById(R.id.phone_number_field);
        phoneNumberErrorTextView = (TextView) view.findViewById(R.id.phone_number_error);
        emailTextView = (TextView) view.findViewById(R.id.title_email_text);
        emailEditText = (EditText) view.findViewById(R.id.email_field);
        cableProviderDropdown = (TextView) view.findViewById(R.id.cable_provider_dropdown);
        preferShippingDropdown = (TextView) view.findViewById(R.id.preferred_shipping_dropdown);
        ourPrivacyPolicyTextView = (TextView) view.findViewById(R.id.our_privacy_policy_text);
        emailCheckBox = (CheckBox) view.findViewById(R.id.email_checkbox);
        mailCheckBox = (CheckBox) view.findViewById(R.id.mail_checkbox);
        textMessageCheckBox = (CheckBox) view.findViewById(R.id.text_message_checkbox);
        saveButton = (Button) view.findViewById(R.id.save_profile_button);
        providerTooltip = (ImageView) view.findViewById(R.id.tooltip_cable_provider);
        shippingTooltip = (ImageView) view.findViewById(R.id.tooltip_preferred_shipping);

        // Replaced on every initializeUI call, so earlier checkbox state in the model is lost when
        // the views are rebuilt.
        editProfileModel = new EditProfileModel();

        providerPopup = new ListPopupWindow(getActivity());

        shippingPopup = new ListPopupWindow(getActivity());
    }

    @Override
    protected void bindEvents() {
        firstNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Called on each edit, including setText from code, with the field's full current
                // text.
                if (listener != null) {
                    listener.onFirstNameChanged(EditProfileFragment.this, s.toString());
                }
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
                if (listener != null) {
                    listener.onLastNameChanged(EditProfileFragment.this, s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        phoneNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Passes the raw text unchecked; any phone-number validation is left to the
                // listener.
                if (listener != null) {
                    listener.onPhoneNumberChanged(EditProfileFragment.this, s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        cableProviderDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A window only gets an anchor in setDataDropdown, so tapping before the data is
                // set does nothing instead of showing an unanchored popup.
                if (providerPopup != null && providerPopup.getAnchorView() != null) {
                    // Closes the keyboard the text fields may have left open before the list
                    // appears.
                    ViewUtil.hideKeyboard(getActivity());
                    providerPopup.show();
                }
            }
        });
        preferShippingDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shippingPopup != null && shippingPopup.getAnchorView() != null) {
                    ViewUtil.hideKeyboard(getActivity());
                    shippingPopup.show();
                }
            }
        });
        emailCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The model is updated before the listener runs, so the listener sees the new
                // value. Ticking the box, for example, calls setByEmail(true) and then
                // onCheckBoxChanged(this, true, emailCheckBox).
                editProfileModel.setByEmail(isChecked);
                if (listener != null) {
                    listener.onCheckBoxChanged(EditProfileFragment.this, isChecked, emailCheckBox);
                }
            }
        });
        mailCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                editProfileModel.setByMail(isChecked);
                if (listener != null) {
                    listener.onCheckBoxChanged(EditProfileFragment.this, isChecked, mailCheckBox);
                }
            }
        });

        textMessageCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The checkbox object is passed so the listener can tell the three boxes apart
                // with one callback.
                editProfileModel.setBySMS(isChecked);
                if (listener != null) {
                    listener.onCheckBoxChanged(EditProfileFragment.this, isChecked, textMessageCheckBox);
                }
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only notifies the listener; the fragment itself does no validation or saving.
                if (listener != null) {
                    listener.onSaveButtonClicked(EditProfileFragment.this);
                }
            }
        });
        ourPrivacyPolicyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPrivacyPolicyClicked(EditProfileFragment.this);
                }
            }
        });

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_edit_profile;
    }

    /**
     * Colors the labels of the three typed fields through ViewUtil; getActivity must be non-null,
     * so the fragment has to be attached.
     */
    public void setAsteriskColor(int color) {
        ViewUtil.addColorSpan(getActivity(), firstNameTextView, color);
        ViewUtil.addColorSpan(getActivity(), lastNameTextView, color);
        ViewUtil.addColorSpan(getActivity(), phoneNumberTextView, color);
    }

    /**
     * Uses the given window, or a new one when null, and hands it to setDataDropdown with the
     * items and anchor.
     */
    public void setListPopupWindow(String[] dataItems, TextView textView, ListPopupWindow popupWindow) {
        ListPopupWindow listPopupWindow = popupWindow == null ? new ListPopupWindow(getActivity()) : popupWindow;
        setDataDropdown(dataItems, textView, listPopupWindow);
    }

    /**
     * Builds a DropdownListAdapter over dataItems, anchors the window to textView and sets its
     * item handler. After this, a dropdown tap shows the list for providerPopup or shippingPopup
     * when that field is the window passed in.
     */
    public void setDataDropdown(final String[] dataItems, final TextView textView, final ListPopupWindow listPopupWindow) {
        final DropdownListAdapter mDropdownListAdapter = new DropdownListAdapter(getActivity(), dataItems);
        listPopupWindow.setAnchorView(textView);
        // A modal popup takes focus and consumes outside touches until it is dismissed.
        listPopupWindow.setModal(true);
        listPopupWindow.setAdapter(mDropdownListAdapter);
        // Each call replaces the previous handler and adapter on this window.
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // The chosen entry becomes the dropdown's text; picking position 1 shows the
                // adapter's item 1 on textView.
                textView.setText((String) mDropdownListAdapter.getItem(position));
                // The popup closes before the listener runs, so the listener sees the updated text
                // and a closed list.
                listPopupWindow.dismiss();
                if (listener != null) {
                    // The position and the dropdown TextView are passed so one callback can serve
                    // both the provider and shipping lists.
                    listener.onDropDownChanged(EditProfileFragment.this, position, textView);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener, and passing null stops all forwarding.
     */
    public void setEditProfileListener(EditProfileFragmentListener listener) {
        this.listener = listener;
    }

}
