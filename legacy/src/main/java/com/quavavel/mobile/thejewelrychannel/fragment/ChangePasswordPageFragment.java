/*
 * Hosts an embedded change-password child fragment, relabels it for a four-digit PIN and acts as
 * its listener. Editing any field hides that field's error and the form-level error. Pressing the
 * button validates all three fields locally and, only if they pass, sends the current and new PIN
 * through the account API when a connection is available. The reply either shows a centred success
 * toast and stores the new PIN for auto login, or routes an error to a field message, an inline
 * message or a server error dialog. initializeUI must run before any callback, since it sets the
 * child fragment and API client fields that handleError and requestChangePassword use.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quarinix.mobile.ecommercereferenceapp.fragment.ChangePasswordFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.ChangePasswordListener;
import com.quarinix.mobile.ecommercereferenceapp.model.ChangePasswordModel;
import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.util.NetworkManager;
import com.quarinix.mobile.ecommercereferenceapp.util.Validation;
import com.quarinix.mobile.ecommercereferenceapp.util.ViewUtil;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.activity.MainActivity;
import com.quavavel.mobile.thejewelrychannel.api.AccountAPI;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;
import com.quavavel.mobile.thejewelrychannel.common.CommonCallback;
import com.quavavel.mobile.thejewelrychannel.model.request.ChangePasswordRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ChangePasswordResponseModel;
import com.quavavel.mobile.thejewelrychannel.util.LocalStorage;
import com.quavavel.mobile.vglomnichannel.model.ErrorModel;

import retrofit2.Call;
import retrofit2.Response;

public class ChangePasswordPageFragment extends BaseFragment implements ChangePasswordListener {

    /**
     * Argument key read by handleFragment to decide whether the base fragment shows a back button.
     */
    private static final String SHOW_BACK_BUTTON = "";

    private ChangePasswordFragment changePasswordFragment;
    /**
     * Retrofit service built in initializeUI from the HTTPS client; requestChangePassword calls
     * it, so a request made before initializeUI would throw on null.
     */
    private AccountAPI changePinAPI;

    /**
     * Set by handleFragment from the fragment arguments, and true when that argument is absent.
     */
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
        return R.layout.fragment_change_password_page;
    }

    /**
     * Finds the child fragment declared in the layout, registers this page as its listener, and
     * rewrites its labels, hints, typefaces and visibility for the PIN flow. If no fragment exists
     * under change_password_fragment, the call that sets the listener throws on null.
     */
    @Override
    protected void initializeUI(View view) {
        super.initializeUI(view);

        changePasswordFragment = (ChangePasswordFragment) getChildFragmentManager().findFragmentById(R.id.change_password_fragment);
        changePinAPI = RESTClientAPI.getHTTPSClient().create(AccountAPI.class);
        changePasswordFragment.setChangePasswordFragmentListener(this);
        changePasswordFragment.tooltipContainer.setVisibility(View.GONE);
        changePasswordFragment.titleText.setText(R.string.more_update_pin_text);
        changePasswordFragment.titleText.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        changePasswordFragment.currentPinText.setText(R.string.tjc_change_password_current_pin_text);
        changePasswordFragment.newPinText.setText(R.string.tjc_change_password_new_pin_text);
        changePasswordFragment.confirmPinText.setText(R.string.tjc_change_password_confirm_pin_text);
        changePasswordFragment.currentPinEditText.setHint(R.string.change_password_current_pin_hint_text);
        changePasswordFragment.newPinEditText.setHint(R.string.change_password_new_pin_hint_text);
        changePasswordFragment.confirmPinEditText.setHint(R.string.change_password_confirm_pin_hint_text);
        changePasswordFragment.changePinButton.setText(R.string.tjc_button_text);

        changePasswordFragment.currentPinEditText.setTypeface(Typeface.SANS_SERIF);
        changePasswordFragment.newPinEditText.setTypeface(Typeface.SANS_SERIF);
        changePasswordFragment.confirmPinEditText.setTypeface(Typeface.SANS_SERIF);
        changePasswordFragment.allFieldsRequiredText.setVisibility(View.GONE);
        changePasswordFragment.setColorAsterisk(R.color.asterisk);
        changePasswordFragment.titleText.setTypeface(null, Typeface.NORMAL);
        // Reads the back-button flag, so getArguments must be non-null by this point.
        handleFragment();
        // On tablets the child's whole title row is hidden, not just its text.
        if (isTablet()) {
            changePasswordFragment.titleContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindEvents() {

    }

    private void handleFragment() {
        showBackButton = getArguments().getBoolean(SHOW_BACK_BUTTON, true);
    }

    /**
     * Each change callback clears only the edited field's error and border, plus the form-level
     * error and notice, so the other fields keep their messages.
     */
    @Override
    public void onCurrentPinChanged(ChangePasswordFragment fragment, String currentPin) {
        hideErrorText(fragment.currentPinErrorText, fragment.currentPinEditText);
        hideErrorButton(fragment);
    }

    @Override
    public void onNewPinChanged(ChangePasswordFragment fragment, String newPin) {
        hideErrorText(fragment.newPinErrorText, fragment.newPinEditText);
        hideErrorButton(fragment);
    }

    @Override
    public void onConfirmPinChanged(ChangePasswordFragment fragment, String confirmPin) {
        hideErrorText(fragment.confirmPinErrorText, fragment.confirmPinEditText);
        hideErrorButton(fragment);
    }

    @Override
    public void onChangeButtonClicked(final ChangePasswordFragment fragment) {

        ViewUtil.hideKeyboard(getBaseActivity());
        // Only a locally valid form reaches the network. The request is built from the child's
        // changePasswordModel, not from the text read in isPasswordValid.
        if (isPasswordValid(fragment)) {
            requestChangePassword(fragment.changePasswordModel);
        }
    }

    /**
     * Runs every field check even after one fails, so each bad field gets its own message. Each
     * error also clears that field's text.
     */
    public boolean isPasswordValid(ChangePasswordFragment fragment) {
        String currentPassword = fragment.currentPinEditText.getText().toString();
        String newPassword = fragment.newPinEditText.getText().toString();
        String confirmPassword = fragment.confirmPinEditText.getText().toString();

        boolean isCurrentPasswordFilled = Validation.isEmptyStringValidated(currentPassword);
        boolean isNewPasswordFilled = Validation.isEmptyStringValidated(newPassword);
        boolean isConfirmPasswordFilled = Validation.isEmptyStringValidated(confirmPassword);
        // Starts from whether the new and confirm fields are filled; each validateField call then
        // ANDs in that field's own result.
        boolean valid = (isConfirmPasswordFilled && isNewPasswordFilled);
        valid = validateField(valid, isCurrentPasswordFilled, fragment.currentPinEditText, fragment.currentPinErrorText, R.string.tjc_change_password_existing_pin_empty_text, R.string.tjc_change_password_current_pin_invalid_error_text);
        valid = validateField(valid, isNewPasswordFilled, fragment.newPinEditText, fragment.newPinErrorText, R.string.tjc_change_password_new_pin_empty_text, R.string.tjc_change_password_new_pin_invalid_error_text);
        valid = validateField(valid, isConfirmPasswordFilled, fragment.confirmPinEditText, fragment.confirmPinErrorText, R.string.tjc_change_password_new_pin_empty_text, R.string.tjc_change_password_new_pin_invalid_error_text);
        // Cross-field checks run only when all three fields passed. With current 1234, new 1234
        // and confirm 5678, only the same-PIN message shows, because the mismatch message is
        // suppressed when isNewSame is true; the result is false either way.
        if (valid) {
            boolean isNewSame = newPassword.equals(currentPassword);
            if (isNewSame) {
                showErrorButton(fragment, R.string.change_password_new_pin_same_text);
            }
            boolean isConfirmNotMatch = !confirmPassword.equals(newPassword);
            if (isConfirmNotMatch && !isNewSame) {
                showErrorButton(fragment, R.string.change_password_new_pin_not_match_text);
            }
            valid = !isConfirmNotMatch && !isNewSame;
        }
        return valid;
    }

    /**
     * Returns false if the field is empty or is not exactly four digits, and otherwise returns the
     * incoming valid flag unchanged. For example, "12a4" fails the numeric check and "123" fails
     * the minimum length, and each shows invalidErrorMessage; an empty field shows
     * filledErrorMessage instead.
     */
    public boolean validateField(boolean valid, boolean filled, EditText editText, TextView errorText, int filledErrorMessage, int invalidErrorMessage) {

        if (filled) {
            // The PIN must be exactly four digits
            boolean validated =
                    Validation.isNumericOnly(editText.getText().toString()) &&
                            Validation.isMinLengthValidated(editText.getText().toString(), 4) &&
                            Validation.isMaxLengthValidated(editText.getText().toString(), 4);

            if (!validated) {
                showErrorText(errorText, invalidErrorMessage, editText);
            }
            valid = valid && validated;
        } else {
            showErrorText(errorText, filledErrorMessage, editText);
            valid = false;
        }

        return valid;
    }

    /**
     * Hides both the form-level error and the notice view, whichever one is showing.
     */
    public void hideErrorButton(ChangePasswordFragment fragment) {
        fragment.changePinError.setVisibility(View.GONE);
        fragment.changePinNotif.setVisibility(View.GONE);
    }

    public void hideErrorText(TextView textView, EditText editText) {
        textView.setVisibility(View.GONE);
        // Replaces the error_edittext border that showErrorText sets.
        editText.setBackgroundResource(R.drawable.dark_border);
    }

    /**
     * Clears the field's text before showing the message, so the user must retype that field.
     */
    public void showErrorText(TextView textView, int errorMessage, EditText editText) {
        editText.getText().clear();
        textView.setVisibility(View.VISIBLE);
        textView.setText(errorMessage);
        editText.setBackgroundResource(R.drawable.error_edittext);
    }

    public void showErrorButton(ChangePasswordFragment fragment, int errorMessage) {
        // Clears all three fields before showing the form-level message.
        fragment.clearAllField();
        fragment.changePinError.setText(errorMessage);
        fragment.changePinError.setVisibility(View.VISIBLE);
    }

    /**
     * Maps server error codes. M1016 puts the wrong-PIN message on the current PIN field, M1005
     * shows the generic server error dialog, and any other code shows a dialog with the server's
     * own message.
     */
    private void handleError (ErrorModel error) {
        if (error.getCode().equalsIgnoreCase("M1005")) {
            getBaseActivity().showServerErrorDialog(null);
        }
        else if (error.getCode().equalsIgnoreCase("M1016")) {
            showErrorText(changePasswordFragment.currentPinErrorText, R.string.tjc_change_password_wrong_current_pin, changePasswordFragment.currentPinEditText);
        }
        else {
            getBaseActivity().showServerErrorDialog(null, error.getMessage());
        }
    }

    /**
     * Fields are cleared first. Then, if change information is present, a centred long toast built
     * from custom_toast_layout reports success; otherwise an error in the reply is shown inline;
     * with neither, the generic server dialog appears.
     */
    private void processChangePasswordResponse(ChangePasswordResponseModel data) {
        changePasswordFragment.clearAllField();

        if (data.getChangePinInformation() != null) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View layout = inflater.inflate(R.layout.custom_toast_layout, null);

            TextView messageToast = (TextView) layout.findViewById(R.id.message_toast);
            messageToast.setText(R.string.tjc_change_password_success_message);

            Toast toast = new Toast(getActivity());
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
        } else if (data.getError() != null) {
            changePasswordFragment.changePinError.setText(data.getError().getMessage());
            changePasswordFragment.changePinError.setVisibility(View.VISIBLE);
        } else {
            getBaseActivity().showServerErrorDialog(null);
        }
    }

    private void requestChangePassword(final ChangePasswordModel changePinModel) {
        ((MainActivity) getActivity()).hideSoftKeyboard(getView());

        // With no connection no request is built, and the form keeps the values the user entered.
        if (NetworkManager.isInternetAvailable(getActivity())) {
            ChangePasswordRequestModel changePinRequest = new ChangePasswordRequestModel();
            changePinRequest.setCurrentPin(changePinModel.currentPin);
            changePinRequest.setNewPin(changePinModel.newPin);

            // The progress dialog is shown, then the call is stored in the activity's
            // running-request map under "setPIN", the same tag given to the callback.
            Call<ChangePasswordResponseModel> call = changePinAPI.changePin(changePinRequest);
            getBaseActivity().showProgressDialog();
            getBaseActivity().getCurrentRunningRequest().put("setPIN", call);
            call.enqueue(
                    new CommonCallback<ChangePasswordResponseModel>(null, "setPIN", getBaseActivity()) {
                        @Override
                        protected void onSuccess(Call<ChangePasswordResponseModel> call, Response<ChangePasswordResponseModel> response) {
                            ChangePasswordResponseModel responseModel = response.body();
                            if (responseModel.getError() != null) {
                                ChangePasswordPageFragment.this.handleError(responseModel.getError());
                            }
                            else {
                                // The new PIN is saved for auto login only when the reply carries
                                // no error, and this happens before the response is processed.
                                LocalStorage.setAutoLoginPassword(changePinModel.newPin);
                                ChangePasswordPageFragment.this.processChangePasswordResponse(responseModel);
                            }
                        }
                    });
        }
        else {
            getBaseActivity().showNoInternetConnectionDialog();
        }
    }
}
