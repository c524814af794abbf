/*
 * BaseFragment supplies the lifecycle: getLayout names the form's layout, initializeUI looks up
 * its views and creates a fresh model, and bindEvents wires the two text watchers and the save
 * click. Each edit in either field is written to the model before the listener hears of it, so the
 * model holds the latest text when a callback reads it. No validation happens here; the error
 * labels are only hidden by clearForm. setListener may be called at any time, since each callback
 * checks for a listener when it fires.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.UpdateEmailFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.UpdateEmailModel;
import com.quarinix.mobile.ecommercereferenceapp.util.ViewUtil;

/**
 * The update-email form: the new email, its confirmation and a save button. Each change and the save
 * click go to the listener; the typed values are kept in an UpdateEmailModel.
 */
public class UpdateEmailFragment extends BaseFragment {

    /**
     * These public view fields are filled by initializeUI and stay null until the view is created.
     */
    public TextView titleTextView;
    public TextView emailText;
    public EditText emailEditText;
    public TextView emailError;
    public TextView confirmEmailText;
    public EditText confirmEmailEditText;
    public TextView confirmEmailError;
    public Button saveButton;

    private UpdateEmailFragmentListener listener;
    private UpdateEmailModel updateEmailModel;

    @Override
    protected void initializeUI(View v) {
        titleTextView = (TextView) v.findViewById(R.id.title_page_text);
        emailText = (TextView) v.findViewById(R.id.title_email_text);
        emailEditText = (EditText) v.findViewById(R.id.email_field);
        emailError = (TextView) v.findViewById(R.id.email_error);
        confirmEmailText = (TextView) v.findViewById(R.id.title_confirm_email_text);
        confirmEmailEditText = (EditText) v.findViewById(R.id.confirm_email_field);
        confirmEmailError = (TextView) v.findViewById(R.id.confirm_email_error);
        saveButton = (Button) v.findViewById(R.id.save_button);

        // The model is replaced each time initializeUI runs, dropping values typed before.
        updateEmailModel = new UpdateEmailModel();
    }

    @Override
    protected void bindEvents() {
        emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged runs on every edit, including programmatic setText, so the model
                // tracks the field exactly.
                updateEmailModel.setEmail(s.toString());
                // The listener is optional; without one the model is still updated.
                if (listener != null) {
                    listener.onEmailChanged(UpdateEmailFragment.this, s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        confirmEmailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateEmailModel.setConfirmEmail(s.toString());
                if (listener != null) {
                    listener.onConfirmEmailChanged(UpdateEmailFragment.this, s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click passes only the fragment, so the listener can read the values through
                // getUpdateEmailModel or the public fields.
                if (listener != null) {
                    listener.onSaveButtonClicked(UpdateEmailFragment.this);
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_update_email;
    }

    /**
     * Needs the views from initializeUI and an attached activity, so call it only after the view
     * is created.
     */
    public void setColorAsterisk(int color) {
        ViewUtil.addColorSpan(getActivity(), emailText, color);
        ViewUtil.addColorSpan(getActivity(), confirmEmailText, color);
    }

    /**
     * GONE also frees the title's space in the layout.
     */
    public void hideTitlePage() {
        titleTextView.setVisibility(View.GONE);
    }

    public void clearForm() {
        // setText fires both watchers, so the model's fields become empty and the listener
        // receives a change callback for each field.
        emailEditText.setText("");
        confirmEmailEditText.setText("");
        emailError.setVisibility(View.GONE);
        confirmEmailError.setVisibility(View.GONE);
    }

    /**
     * Returns the live model, not a copy, and it is null until initializeUI has run.
     */
    public UpdateEmailModel getUpdateEmailModel() {
        return updateEmailModel;
    }

    public void setListener(UpdateEmailFragmentListener listener) {
        this.listener = listener;
    }
}
