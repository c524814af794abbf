/*
 * Binds the views of a connect-your-account form and reports user actions to a
 * ConnectYourAccountFragmentListener. initializeUI looks up every view and creates a fresh model,
 * and bindEvents then attaches handlers that forward name edits, checkbox toggles and clicks to
 * the listener. The public setters fill the model and the matching view from outside. Typing in
 * the fields does not write to the model; it only notifies the listener. The email field has no
 * text watcher.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.support.v7.widget.AppCompatCheckBox;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.ConnectYourAccountFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.ConnectYourAccountFragmentModel;
import com.quarinix.mobile.ecommercereferenceapp.util.ViewUtil;

public class ConnectYourAccountFragment extends BaseFragment {

    /**
     * These public view fields are assigned only in initializeUI, so they stay null until that
     * method has run.
     */
    public TextView welcomeText;
    public EditText emailAddressField;
    public EditText firstNameField;
    public EditText lastNameField;
    public AppCompatCheckBox applyTnC;
    public Button connectButton;
    public TextView emailLabel;
    public TextView firstNameLabel;
    public TextView lastNameLabel;
    public TextView emailErrorText;
    public TextView firstNameErrorText;
    public TextView lastNameErrorText;
    public TextView acceptErrorText;
    public TextView termsConditionText;
    /**
     * Package-private and null until setConnectYourAccountFragmentListener is called; every
     * handler checks it, so events fired before then are silently dropped.
     */
    ConnectYourAccountFragmentListener connectYourAccountFragmentListener;
    /**
     * Written only by the setEmailAddress, setFirstName, setLastName and setUserName setters
     * below, never by user input in the fields.
     */
    public ConnectYourAccountFragmentModel connectYourAccountFragmentModel;

    @Override
    protected void initializeUI(View view) {

        // A new model is made on each initializeUI call, so values stored before a fresh view
        // setup are discarded.
        connectYourAccountFragmentModel = new ConnectYourAccountFragmentModel();
        welcomeText = (TextView) view.findViewById(R.id.cya_welcome);
        emailAddressField = (EditText) view.findViewById(R.id.cya_email_field);
        firstNameField = (EditText) view.findViewById(R.id.cya_first_name_field);
        lastNameField = (EditText) view.findViewById(R.id.cya_last_name_field);
        applyTnC = (AppCompatCheckBox) view.findViewById(R.id.cya_tnc_check);
        connectButton = (Button) view.findViewById(R.id.cya_connect_button);
        emailLabel = (TextView) view.findViewById(R.id.cya_email_label);
        firstNameLabel = (TextView) view.findViewById(R.id.cya_first_name_label);
        lastNameLabel = (TextView) view.findViewById(R.id.cya_last_name_label);
        emailErrorText = (TextView) view.findViewById(R.id.cya_error_email);
        firstNameErrorText = (TextView) view.findViewById(R.id.cya_error_first_name);
        lastNameErrorText = (TextView) view.findViewById(R.id.cya_error_last_name);
        acceptErrorText = (TextView) view.findViewById(R.id.cya_error_accept);
        termsConditionText = (TextView) view.findViewById(R.id.cya_terms_condition);

    }

    /**
     * Layout resource holding every view id that initializeUI looks up.
     */
    @Override
    protected int getLayout() {
        return R.layout.connect_to_account;
    }

    /**
     * Dereferences the view fields, so initializeUI must have assigned them first or these calls
     * throw NullPointerException.
     */
    @Override
    protected void bindEvents() {
        termsConditionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (connectYourAccountFragmentListener != null) {
                    connectYourAccountFragmentListener.onTermsConditionTextClicked(ConnectYourAccountFragment.this);
                }
            }
        });

        firstNameField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke and also when setFirstName calls setText, and passes the
                // whole current text rather than only the changed part.
                if (connectYourAccountFragmentListener != null)
                    connectYourAccountFragmentListener.onFirstNameChanged(ConnectYourAccountFragment.this, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        lastNameField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same as the first-name watcher; setLastName's setText also lands here.
                if (connectYourAccountFragmentListener != null)
                    connectYourAccountFragmentListener.onLastNameChanged(ConnectYourAccountFragment.this, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        applyTnC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Forwards only the new checked state; the box itself is not passed and the model
                // is not updated.
                if (connectYourAccountFragmentListener != null)
                    connectYourAccountFragmentListener.onCheckBoxChanged(ConnectYourAccountFragment.this, isChecked);
            }
        });

        connectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener gets the fragment itself, so it can read the public fields and
                // model to validate or submit.
                if (connectYourAccountFragmentListener != null) {
                    connectYourAccountFragmentListener.onConnectButtonClicked(ConnectYourAccountFragment.this);
                }
            }
        });


    }

    /**
     * Passes the email, first-name and last-name labels to ViewUtil.addColorSpan with the same
     * color. getActivity is null while the fragment is detached, so call this only while it is
     * attached and after initializeUI.
     */
    public void setAsteriskColor(int color) {
        ViewUtil.addColorSpan(getActivity(), emailLabel, color);
        ViewUtil.addColorSpan(getActivity(), firstNameLabel, color);
        ViewUtil.addColorSpan(getActivity(), lastNameLabel, color);
    }

    public void setConnectYourAccountFragmentListener(ConnectYourAccountFragmentListener connectYourAccountFragmentListener) {
        this.connectYourAccountFragmentListener = connectYourAccountFragmentListener;
    }

    /**
     * Stores the value, then shows it; with no watcher on the email field, the listener is not
     * told.
     */
    public void setEmailAddress(String email) {
        connectYourAccountFragmentModel.setEmail(email);
        emailAddressField.setText(email);
    }

    /**
     * setText triggers the first-name TextWatcher, so a listener that is already set receives
     * onFirstNameChanged with this same value.
     */
    public void setFirstName(String firstName) {
        connectYourAccountFragmentModel.setFirstName(firstName);
        firstNameField.setText(firstName);
    }

    public void setLastName(String lastName) {
        connectYourAccountFragmentModel.setLastName(lastName);
        lastNameField.setText(lastName);
    }

    /**
     * The name is stored and substituted into the account_welcome_text format string; nothing else
     * on screen shows it.
     */
    public void setUserName(String userName) {
        connectYourAccountFragmentModel.setUserName(userName);
        welcomeText.setText(String.format(getResources().getString(R.string.account_welcome_text), userName));
    }

}
