/*
 * Collects an email address for a password reset and hands it to a ForgotPasswordFragmentListener.
 * initializeUI finds the views and creates a fresh ForgotPasswordFragmentModel. The text watcher
 * keeps that model in step with the email field on every keystroke. Pressing submit passes the
 * model, not the raw field, to the listener. The notification and success views are public and are
 * not changed anywhere in this class.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.ForgotPasswordFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.ForgotPasswordFragmentModel;

public class ForgotPasswordFragment extends BaseFragment {

    public TextView titlePageTextView;
    public TextView descriptionTextView;
    public TextView titleEmailTextView;
    public TextView emailErrorText;
    public TextView notification;
    public TextView successMessage;
    public EditText emailField;
    public Button submitEmailButton;
    public LinearLayout formContainer;
    public View titleLine;
    private ForgotPasswordFragmentListener forgotPasswordFragmentListener;
    /**
     * Replaced by a new instance on each initializeUI call, so an email stored before the view is
     * built does not survive.
     */
    public ForgotPasswordFragmentModel forgotPasswordFragmentModel;

    /**
     * Needs initializeUI to have run, since the model and emailField are null before that. Once
     * events are bound, setText also fires the text watcher, which stores the same value again and
     * notifies the listener.
     */
    public void setEmailAddress(String email) {
        this.forgotPasswordFragmentModel.setEmail(email);
        this.emailField.setText(email);
    }

    @Override
    protected void initializeUI(View view) {

        titlePageTextView = (TextView) view.findViewById(R.id.title_page_text);
        descriptionTextView = (TextView) view.findViewById(R.id.description_text);
        titleEmailTextView = (TextView) view.findViewById(R.id.title_email_text);
        emailErrorText = (TextView) view.findViewById(R.id.email_address_error);
        emailField = (EditText) view.findViewById(R.id.email_address_field);
        submitEmailButton = (Button) view.findViewById(R.id.submit_button);
        notification = (TextView) view.findViewById(R.id.notify_sent_email);
        successMessage = (TextView) view.findViewById(R.id.success_reset_password_message);
        formContainer = (LinearLayout) view.findViewById(R.id.forgot_password_form_container);
        titleLine = view.findViewById(R.id.title_forgot_password_view);

        forgotPasswordFragmentModel = new ForgotPasswordFragmentModel();
    }

    @Override
    protected void bindEvents() {

        emailField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Nothing to do here
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The model gets the full current text, not just the changed range, so clearing
                // the field stores the empty string.
                forgotPasswordFragmentModel.setEmail(s.toString());
                // Called without a null check, so a listener must be set before the field's text
                // can change after bindEvents, including through setEmailAddress.
                forgotPasswordFragmentListener.onEmailAddressChanged(ForgotPasswordFragment.this, s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Nothing to do here
            }
        });

        submitEmailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the model itself, so the listener sees whatever the watcher last stored.
                forgotPasswordFragmentListener.onSubmitEmailButtonClicked(ForgotPasswordFragment.this, forgotPasswordFragmentModel);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_forgot_password;
    }

    public void setForgotPasswordFragmentListener(ForgotPasswordFragmentListener forgotPasswordFragmentListener) {
        this.forgotPasswordFragmentListener = forgotPasswordFragmentListener;
    }
}
