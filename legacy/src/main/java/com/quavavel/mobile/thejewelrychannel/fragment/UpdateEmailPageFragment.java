/*
 * Prefills an email-change form with the stored login email, restyles the child form, and checks
 * both entries when save is tapped before sending the confirmed address to the account service.
 * Child-fragment events arrive through the listener methods: edits hide a field's error, and save
 * runs validation and then the request. On success the new address replaces the stored login email
 * and the auto-login email, and a centred toast appears. On failure handleError clears the form
 * and then either flags both fields or opens an error dialog.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quarinix.mobile.ecommercereferenceapp.fragment.UpdateEmailFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.UpdateEmailFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.UpdateEmailModel;
import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.util.NetworkManager;
import com.quarinix.mobile.ecommercereferenceapp.util.Preferences;
import com.quarinix.mobile.ecommercereferenceapp.util.Validation;
import com.quarinix.mobile.ecommercereferenceapp.util.ViewUtil;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.api.AccountAPI;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;
import com.quavavel.mobile.thejewelrychannel.common.CommonCallback;
import com.quavavel.mobile.thejewelrychannel.model.request.UpdateEmailRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.response.UpdateEmailResponseModel;
import com.quavavel.mobile.thejewelrychannel.util.LocalStorage;
import com.quavavel.mobile.vglomnichannel.model.ErrorModel;

import retrofit2.Call;
import retrofit2.Response;

public class UpdateEmailPageFragment extends BaseFragment implements UpdateEmailFragmentListener {
    /**
     * Argument key read by handleFragment; when the arguments lack it, the back button defaults to
     * shown.
     */
    public static final String SHOW_BACK_BUTTON = "";
    private UpdateEmailFragment updateEmailFragment;

    private AccountAPI accountAPI;
    private boolean showBackButton;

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
        return R.layout.fragment_update_email_page;
    }

    @Override
    protected void bindEvents() {

    }

    @Override
    protected void initializeUI(View view) {
        super.initializeUI(view);
        accountAPI = RESTClientAPI.getHTTPSClient().create(AccountAPI.class);

        // The same preference key is rewritten after a successful update. If nothing is stored,
        // null is passed to setText and the email field stays empty.
        String loggedInEmail = Preferences.getPreferences().getString("LoggedInEmailData", null);

        //Inline Design
        updateEmailFragment = (UpdateEmailFragment) getChildFragmentManager().findFragmentById(R.id.update_email_fragment);
        // The child form must be declared in this layout under update_email_fragment. Its views
        // are restyled here through its public fields.
        updateEmailFragment.confirmEmailEditText.setHint(R.string.update_email_confirm_email_hint_text);
        updateEmailFragment.confirmEmailEditText.setTypeface(Typeface.SANS_SERIF);
        updateEmailFragment.confirmEmailEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        updateEmailFragment.titleTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));

        updateEmailFragment.titleTextView.setTypeface(null, Typeface.NORMAL);
        updateEmailFragment.emailEditText.setText(loggedInEmail);

        updateEmailFragment.emailEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        updateEmailFragment.setColorAsterisk(R.color.asterisk);
        // After this call, edits and save taps on the child form are delivered to the listener
        // methods below.
        updateEmailFragment.setListener(this);

        // Reads getArguments() directly, so the fragment must be created with an arguments Bundle.
        handleFragment();

        if(isTablet()) {
            updateEmailFragment.hideTitlePage();
        }
    }

    private void handleFragment() {
        showBackButton = getArguments().getBoolean(SHOW_BACK_BUTTON, true);
    }

    //When email input is changed
    @Override
    public void onEmailChanged(UpdateEmailFragment f, String email) {
        hideErrorText(f.emailError, f.emailEditText);
    }

    @Override
    public void onConfirmEmailChanged(UpdateEmailFragment f, String confirmEmail) {
        hideErrorText(f.confirmEmailError, f.confirmEmailEditText);
    }

    //Save button click
    @Override
    public void onSaveButtonClicked(UpdateEmailFragment f) {
        ViewUtil.hideKeyboard(getBaseActivity());

        if (isValidUpdateEmailForm(f)) {
            requestUpdateEmail(f.getUpdateEmailModel());
        }
    }

    //Validate error message
    public boolean isValidUpdateEmailForm(UpdateEmailFragment f){
        boolean isSaveButtonClicked;

        boolean isEmail = Validation.isEmptyStringValidated(f.emailEditText.getText().toString());
        String emailError = null;
        if(isEmail) {
            isEmail = Validation.isEmailValid(f.emailEditText.getText().toString());
            // The message is chosen before the format result is known. validateField ignores it
            // when the field turns out valid.
            emailError = getString(R.string.update_email_email_invalid_error_msg);
        } else {
            emailError = getString(R.string.update_email_email_empty_error_msg);
        }

        boolean isConfirmEmail = Validation.isEmptyStringValidated(f.confirmEmailEditText.getText().toString());
        String confirmEmailError = null;
        if(isConfirmEmail) {
            isConfirmEmail = Validation.isEmailValid(f.confirmEmailEditText.getText().toString());
            confirmEmailError = getString(R.string.update_email_confirm_email_invalid_error_msg);

            //Confirm email must match the email
            if(isConfirmEmail){
                isConfirmEmail = Validation.isMatch(
                        f.emailEditText.getText().toString(),
                        f.confirmEmailEditText.getText().toString());

                // Overrides the invalid-format message, because by this point the format check has
                // passed and only a mismatch can make the field fail.
                confirmEmailError = getString(R.string.email_not_match_error_message);
            }
        } else {
            confirmEmailError = getString(R.string.update_email_confirm_email_empty_error_msg);
        }

        isSaveButtonClicked = isEmail && isConfirmEmail;

        // Both fields are flagged before the result is returned, so every failing field shows its
        // error together.
        validateField(isEmail, f.emailError, f.emailEditText, emailError);
        validateField(isConfirmEmail, f.confirmEmailError, f.confirmEmailEditText, confirmEmailError);

        return isSaveButtonClicked;
    }

    //Hide error message
    public void hideErrorText(TextView errorTextView, EditText valueToBindTextView) {
        errorTextView.setVisibility(View.GONE);
        valueToBindTextView.setBackgroundResource(R.drawable.dark_border);
    }

    //Show error message
    public void validateField(boolean isValid, TextView errorTextView, TextView valueToBindTextView, String setErrorMessage) {
        if (!isValid) {
            errorTextView.setVisibility(View.VISIBLE);

            if(setErrorMessage != null) {
                errorTextView.setText(setErrorMessage);
            }

            if (valueToBindTextView != null && valueToBindTextView instanceof EditText) {
                valueToBindTextView.setBackgroundResource(R.drawable.error_edittext);
            }
        }
    }

    private void handleError(ErrorModel error) {
        // The form is cleared first, so any flags raised below appear over empty fields.
        updateEmailFragment.clearForm();
        if(error.getCode().equalsIgnoreCase("M1005")) {
            // Code M1005 opens the dialog without the server's message.
            getBaseActivity().showServerErrorDialog(null);
        }
        else if(error.getCode().equalsIgnoreCase("M1009")) {
            // Code M1009 puts the same error_update_email_already_used text under both fields and
            // gives both the error border.
            validateField(
                    false,
                    updateEmailFragment.emailError,
                    updateEmailFragment.emailEditText,
                    getString(R.string.error_update_email_already_used));

            validateField(
                    false,
                    updateEmailFragment.confirmEmailError,
                    updateEmailFragment.confirmEmailEditText,
                    getString(R.string.error_update_email_already_used));
        }
        else {
            getBaseActivity().showServerErrorDialog(null, error.getMessage());
        }
    }

    private void processUpdateEmailResponse() {
        // Only the confirm field is cleared, so the email field keeps the new address.
        updateEmailFragment.confirmEmailEditText.setText("");
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View viewToast = inflater.inflate(R.layout.custom_toast_layout, null);
        TextView thanks = (TextView) viewToast.findViewById(R.id.message_toast);
        thanks.setText(R.string.tjc_update_email_succes_message);
        Toast toast = new Toast(getActivity());
        // The toast is built from a custom layout, centred with no offset, and shown for the long
        // duration.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(viewToast);
        toast.show();
    }

    //API Call
    public void requestUpdateEmail(final UpdateEmailModel updateEmailModel) {

        if (NetworkManager.isInternetAvailable(getActivity())) {

            UpdateEmailRequestModel updateEmailRequestModel = new UpdateEmailRequestModel();
            // The request carries the confirm entry. Reached through onSaveButtonClicked, it has
            // already passed isMatch against the email entry.
            updateEmailRequestModel.setEmail(updateEmailModel.getConfirmEmail());
            Call<UpdateEmailResponseModel> updateEmailResponseModelCall = accountAPI.updateEmail(updateEmailRequestModel);

            getBaseActivity().showProgressDialog();
            // The call is registered under the same tag that is passed to CommonCallback. With no
            // connection, nothing is sent and no dialog appears.
            getBaseActivity().getCurrentRunningRequest().put("updateEmailApi", updateEmailResponseModelCall);
            updateEmailResponseModelCall.enqueue( new CommonCallback<UpdateEmailResponseModel>(
                    null,
                    "updateEmailApi",
                    getBaseActivity()) {
                @Override
                protected void onSuccess(Call<UpdateEmailResponseModel> call, Response<UpdateEmailResponseModel> response) {
                    UpdateEmailResponseModel responseModel = response.body();

                    if (responseModel.getError() != null) {
                        handleError(responseModel.getError());
                    }
                    else {
                        // Stores the email entry under the key initializeUI reads, so reopening
                        // the page prefills the new address, and records it as the auto-login
                        // email.
                        Preferences.getPreferenceEditor().putString("LoggedInEmailData", updateEmailModel.getEmail()).apply();
                        LocalStorage.setAutoLoginEmail(updateEmailModel.getEmail());
                        processUpdateEmailResponse();
                    }
                }
            });
        }
    }
}
