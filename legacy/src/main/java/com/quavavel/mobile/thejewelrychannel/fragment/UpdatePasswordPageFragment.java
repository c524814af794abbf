/*
 * Runs a change-password screen that checks three password fields locally, confirms the current
 * password with a login call, and then sends the new password. A save tap goes through
 * onSaveButtonClick, then isPasswordValid, then the login request, which on a token stores it in
 * Constants.TOKEN and calls UpdatePasswordButtonClicked. That method sends the token and new
 * password, and passes the response to handleError or processChangePasswordResponse. Every field
 * error goes through showErrorText, and the text watchers set in bindEvents undo it as soon as the
 * user types in that field.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageButton;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ibm.mce.sdk.api.MceSdk;
import com.quarinix.mobile.ecommercereferenceapp.model.SetPasswordModel;
import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.util.NetworkManager;
import com.quarinix.mobile.ecommercereferenceapp.util.Validation;
import com.quarinix.mobile.ecommercereferenceapp.util.ViewUtil;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.activity.MainActivity;
import com.quavavel.mobile.thejewelrychannel.api.AuthenticationAPI;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;
import com.quavavel.mobile.thejewelrychannel.common.CommonCallback;
import com.quavavel.mobile.thejewelrychannel.listener.UpdatePasswordFragmentListener;
import com.quavavel.mobile.thejewelrychannel.model.request.LoginRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.request.SetPasswordRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.response.LoginResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.SetPasswordResponseModel;
import com.quavavel.mobile.thejewelrychannel.util.Constants;
import com.quavavel.mobile.thejewelrychannel.util.LocalStorage;
import com.quavavel.mobile.vglomnichannel.model.ErrorModel;

import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Extends BaseFragment, which drives the lifecycle through getLayout, initializeUI, bindEvents and
 * isShowBackButton.
 */
public class UpdatePasswordPageFragment extends BaseFragment implements UpdatePasswordFragmentListener, View.OnClickListener {

    private AuthenticationAPI authenticationAPI;
    public EditText et_current_password, et_confirm_password, et_new_password;
    public TextView tv_current_password_error, tv_confirm_password_error, tv_new_password_error;
    public TextView update_password_error, tv_change_password_error;
    public TextView tv_current_password, tv_confirm_password, tv_new_password, title_page_text;
    public Button btn_update_password;
    /**
     * Stays false unless handleFragment finds fragment arguments.
     */
    private boolean showBackButton;
    private final static String SHOW_BACK_BUTTON = "";
    AppCompatImageButton ib_change_old_Password_Toggle;
    AppCompatImageButton ibChangePasswordToggle;
    AppCompatImageButton ibConfirmPasswordToggle;
    /**
     * Accepts 8 to 12 characters of any kind, with at least one letter and one digit; for example
     * "abc12345" matches, while "abcdefgh" (no digit) and "ab1" (too short) do not.
     */
    Pattern SET_PASSWORD_PATTERN = Pattern.compile("^(?=.*[A-Za-z])(?=.*[0-9]).{8,12}$");
    /**
     * Matches one or more letters, digits or spaces; it is used only after a failed password
     * check, to choose between the alphanumeric message and the special-character message.
     */
    Pattern SET_ALPHA_NUMERIC_PATTERN = Pattern.compile("^[a-zA-Z0-9 ]+$");

    @Override
    protected void initializeUI(View view) {
        btn_update_password = (Button) view.findViewById(R.id.btn_change_password_button);
        et_current_password = (EditText) view.findViewById(R.id.et_current_password_field);
        et_new_password = (EditText) view.findViewById(R.id.et_new_password_field);
        et_confirm_password = (EditText) view.findViewById(R.id.et_confirm_password_field);
        // tv_confirm_password_error shows errors of the new password field, tv_new_password_error those of the confirmation field
        tv_current_password_error = (TextView) view.findViewById(R.id.current_password_error);
        tv_confirm_password_error = (TextView) view.findViewById(R.id.tv_new_password_error);
        tv_new_password_error = (TextView) view.findViewById(R.id.tv_confirm_password_error);
        tv_current_password = (TextView) view.findViewById(R.id.tv_current_password);
        tv_new_password = (TextView) view.findViewById(R.id.tv_new_password);
        tv_confirm_password = (TextView) view.findViewById(R.id.tv_confirm_password);

        update_password_error = (TextView) view.findViewById(R.id.update_password_error);
        tv_change_password_error = (TextView) view.findViewById(R.id.tv_change_password_error);

        title_page_text = (TextView) view.findViewById(R.id.title_page_text);

        // Sets the typeface on each password field directly.
        et_current_password.setTypeface(Typeface.SANS_SERIF);
        et_new_password.setTypeface(Typeface.SANS_SERIF);
        et_confirm_password.setTypeface(Typeface.SANS_SERIF);

        title_page_text.setTypeface(null, Typeface.NORMAL);

        title_page_text.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        // Colours the three field labels through ViewUtil, so it must run after those TextViews
        // are looked up above.
        setColorAsterisk(R.color.asterisk);
        // Reads the back-button flag last; it needs only the fragment arguments, not the views.
        handleFragment();
    }

    @Override
    protected void bindEvents() {
        // Checks connectivity before saving; onSaveButtonClick checks again itself, so it is also
        // guarded when called from elsewhere.
        btn_update_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkManager.isInternetAvailable(((UpdatePasswordPageFragment.this).getActivity()))) {
                    onSaveButtonClick();
                } else
                    getBaseActivity().showNoInternetConnectionDialog();
            }
        });

        et_current_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing in the field hides its error and restores the normal border, so an error
                // shown by showErrorText lasts only until the next edit of that field.
                tv_current_password_error.setVisibility(View.GONE);
                et_current_password.setBackgroundResource(R.drawable.dark_border);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et_new_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hides the error view tied to the new password field, not the confirmation
                // field's view.
                tv_confirm_password_error.setVisibility(View.GONE);
                et_new_password.setBackgroundResource(R.drawable.dark_border);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_confirm_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hides the error view tied to the confirmation field.
                tv_new_password_error.setVisibility(View.GONE);
                et_confirm_password.setBackgroundResource(R.drawable.dark_border);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Next, Next, Done moves the keyboard from current to new to confirmation, and the last
        // field closes the keyboard.
        et_current_password.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        et_new_password.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        et_confirm_password.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    /**
     * Hides the keyboard and clears old messages, then sends a login request only when the device
     * is online and isPasswordValid returns true. A failed validation sends nothing and leaves its
     * messages on screen.
     */
    void onSaveButtonClick() {
        ((MainActivity) (this).getActivity()).hideSoftKeyboard(this.getView());
        tv_current_password_error.setVisibility(View.GONE);
        tv_change_password_error.setVisibility(View.GONE);
        tv_confirm_password_error.setVisibility(View.GONE);
        if (NetworkManager.isInternetAvailable(getActivity()) && isPasswordValid(this)) {
            authenticationAPI = RESTClientAPI.getHTTPSClient().create(AuthenticationAPI.class);

            LoginRequestModel loginRequestModel = new LoginRequestModel();
            // Confirms the typed current password by logging in with the stored auto-login email;
            // the set-password request needs the token this login returns.
            loginRequestModel.setEmail(LocalStorage.getAutoLoginEmail());
            loginRequestModel.setPassword(et_current_password.getText().toString());
            loginRequestModel.setAppKey(MceSdk.getRegistrationClient().getAppKey(getActivity().getApplicationContext()));
            loginRequestModel.setChannelId(LocalStorage.getChannelId());
            loginRequestModel.setDeviceId(LocalStorage.getDeviceId());

            Call<LoginResponseModel> callServer = authenticationAPI.login(loginRequestModel);
            getBaseActivity().showProgressDialog();
            // Registers the call under the same "login" name that is passed to CommonCallback, in
            // the activity's map of running requests.
            getBaseActivity().getCurrentRunningRequest().put("login", callServer);
            callServer.enqueue(new CommonCallback<LoginResponseModel>(null, "login", getBaseActivity()) {
                @Override
                public void onSuccess(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {

                    // Starts the password change only when the body has both login information and
                    // a token. The error check below is separate, so a body with both a token and
                    // an error runs both branches.
                    if (response.body().getLoginInformation() != null && response.body().getToken() != null) {
                        Constants.TOKEN = response.body().getToken();
                        UpdatePasswordButtonClicked();
                    }
                    if (response.body().getError() != null) {
                        // A login error is shown as a current-password error, which also clears
                        // that field.
                        showErrorText(tv_current_password_error, R.string.update_password_lgin_error, et_current_password );
                    }
                }
            });
        }
    }

    /**
     * Must run after a login has stored a token in Constants.TOKEN, because that token is the
     * credential for the set-password call.
     */
    void UpdatePasswordButtonClicked() {

        tv_current_password_error.setVisibility(View.GONE);
        tv_change_password_error.setVisibility(View.GONE);
        tv_confirm_password_error.setVisibility(View.GONE);

        authenticationAPI = RESTClientAPI.getHTTPSClient().create(AuthenticationAPI.class);

        SetPasswordRequestModel setPasswordRequestModel = new SetPasswordRequestModel();
        setPasswordRequestModel.setToken(Constants.TOKEN);
        setPasswordRequestModel.setPassword(et_new_password.getText().toString());

        Call<SetPasswordResponseModel> callServer = authenticationAPI.setpassword(setPasswordRequestModel);
        getBaseActivity().showProgressDialog();
        // Registered as "setpassword" in the running-request map, the same name passed to its
        // callback.
        getBaseActivity().getCurrentRunningRequest().put("setpassword", callServer);
        callServer.enqueue(new CommonCallback<SetPasswordResponseModel>(null, "setpassword", getBaseActivity()) {
            @Override
            public void onSuccess(Call<SetPasswordResponseModel> call, Response<SetPasswordResponseModel> response) {
                SetPasswordResponseModel setpasswordResponseModel;
                setpasswordResponseModel = response.body();
                if (setpasswordResponseModel.getError() != null) {
                    handleError(setpasswordResponseModel.getError());
                } else {
                    // Saves the new password before processChangePasswordResponse calls
                    // clearAllField; in the other order, the field would already be empty when it
                    // is read.
                    LocalStorage.setAutoLoginPassword(et_new_password.getText().toString());
                    processChangePasswordResponse(response.body());
                }
            }
        });
    }

    /**
     * Picks the reaction from the error code, compared without regard to case: "M1016" shows the
     * wrong-current-password message on the current field, "M1005" shows the server error dialog
     * with no text, and any other code shows the dialog with the server's message.
     */
    private void handleError(ErrorModel errorModel) {
        if (errorModel.getCode().equalsIgnoreCase("M1005")) {
            getBaseActivity().showServerErrorDialog(null);
        } else if (errorModel.getCode().equalsIgnoreCase("M1016")) {
            showErrorText(tv_current_password_error, R.string.tjc_change_password_wrong_current_pin, et_current_password);
        } else {
            getBaseActivity().showServerErrorDialog(null, errorModel.getMessage());
        }
    }

    /**
     * Clears the field first and then shows the message and the error border. Clearing a non-empty
     * field fires that field's TextWatcher, which hides the error view and resets the border, so
     * doing it last would undo the error just shown.
     */
    public void showErrorText(TextView textView, int string, EditText editText) {
        editText.getText().clear();
        textView.setVisibility(View.VISIBLE);
        textView.setText(string);
        editText.setBackgroundResource(R.drawable.error_edittext);
    }

    /**
     * Clears all three fields first; since setText fires the watchers, this also hides any field
     * errors still showing.
     */
    private void processChangePasswordResponse(SetPasswordResponseModel setPasswordResponseModel) {
        clearAllField();
        // On success, shows a long, centred toast that uses the custom toast layout instead of the
        // default toast view.
        if (setPasswordResponseModel.getSuccess() != null) {
            final LayoutInflater inflater = LayoutInflater.from(getActivity());
            final View toastLayout = inflater.inflate(R.layout.custom_toast_layout, null);
            final TextView messageToast = (TextView) toastLayout.findViewById(R.id.message_toast);
            messageToast.setText(R.string.tjc_update_password_success_message);
            Toast toast = new Toast(getActivity());
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(toastLayout);
            toast.show();
        } else {
            update_password_error.setText(setPasswordResponseModel.getError().getMessage());
            update_password_error.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected boolean isShowBackButton() {
        return showBackButton;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_update_password;
    }

    @Override
    public void onSetPasswordButtonClicked(UpdatePasswordPageFragment updatePasswordPageFragment, SetPasswordModel setPasswordModel) {

    }


    @Override
    public void onClick(View view) {

    }

    /**
     * Uses true when the arguments lack the key, but leaves the flag false when there are no
     * arguments at all.
     */
    private void handleFragment() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            showBackButton = bundle.getBoolean(SHOW_BACK_BUTTON, true);
        }
    }

    /**
     * Switches the current password field between masked and plain text. The crossed-eye icon
     * marks plain text. A null transformation counts as unmasked, so the next call masks it again.
     */
    private void handleChangeOldPasswordToggleButtonClick() {
        if (et_current_password.getTransformationMethod() != null && et_current_password.getTransformationMethod() instanceof PasswordTransformationMethod) {
            et_current_password.setTransformationMethod(null);
            ib_change_old_Password_Toggle.setImageResource(R.drawable.ic_eye_off);
        } else {
            et_current_password.setTransformationMethod(new PasswordTransformationMethod());
            ib_change_old_Password_Toggle.setImageResource(R.drawable.ic_eye);
        }
        et_current_password.setSelection(et_confirm_password.getText().length());
    }

    /**
     * Works like the current-password toggle, but for the new password field; setting the
     * transformation method can move the cursor, so the field's selection is then set to the end
     * of its text.
     */
    private void handleChangePasswordToggleButtonClick() {
        if (et_new_password.getTransformationMethod() != null && et_new_password.getTransformationMethod() instanceof PasswordTransformationMethod) {
            et_new_password.setTransformationMethod(null);
            ibChangePasswordToggle.setImageResource(R.drawable.ic_eye_off);
        } else {
            et_new_password.setTransformationMethod(new PasswordTransformationMethod());
            ibChangePasswordToggle.setImageResource(R.drawable.ic_eye);
        }
        et_confirm_password.setSelection(et_confirm_password.getText().length());
        et_new_password.setSelection(et_new_password.getText().length());
    }

    /**
     * Toggles masking of the confirmation field and puts its cursor back at the end.
     */
    private void handleConfirmPasswordToggleButtonClick() {
        if (et_confirm_password.getTransformationMethod() != null && et_confirm_password.getTransformationMethod() instanceof PasswordTransformationMethod) {
            et_confirm_password.setTransformationMethod(null);
            ibConfirmPasswordToggle.setImageResource(R.drawable.ic_eye_off);
        } else {
            et_confirm_password.setTransformationMethod(new PasswordTransformationMethod());
            ibConfirmPasswordToggle.setImageResource(R.drawable.ic_eye);
        }
        et_confirm_password.setSelection(et_confirm_password.getText().length());
    }

    /**
     * Empties all three fields; each setText fires that field's watcher.
     */
    public void clearAllField() {
        et_current_password.setText("");
        et_new_password.setText("");
        et_confirm_password.setText("");
    }

    /**
     * Shows a message in the shared update error view and empties the new and confirmation fields,
     * but keeps the current password.
     */
    private void showInlineError(String message) {
        update_password_error.setText(message);
        update_password_error.setVisibility(View.VISIBLE);
        et_new_password.setText("");
        et_confirm_password.setText("");
    }

    public void setColorAsterisk(int color) {
        ViewUtil.addColorSpan(getActivity(), tv_current_password, color);
        ViewUtil.addColorSpan(getActivity(), tv_new_password, color);
        ViewUtil.addColorSpan(getActivity(), tv_confirm_password, color);
    }

    /**
     * Returns true only when all three fields are non-empty, both passwords match
     * SET_PASSWORD_PATTERN, the new password differs from the current one, and the confirmation
     * equals the new password. Every failed check calls showErrorText, which also empties the
     * failing field. For example, "abc12345", "xyz98765", "xyz98765" passes, while a new password
     * equal to the current one fails with the same-password message.
     */
    public boolean isPasswordValid(UpdatePasswordPageFragment updatePasswordPageFragment) {
        // Reads the strings from the given fragment, while the pattern checks further down read
        // this fragment's fields; the single caller passes this, so both are the same.
        String strOldPIN = updatePasswordPageFragment.et_current_password.getText().toString();
        String strNewPin = updatePasswordPageFragment.et_new_password.getText().toString();
        String strConfirmPIN = updatePasswordPageFragment.et_confirm_password.getText().toString();
        boolean isReEnterPINValid = true;

        // A false result from Validation.isEmptyStringValidated is treated as an empty field,
        // since each false leads to an empty-field message below.
        boolean isConfirmPINValid= Validation.isEmptyStringValidated(strConfirmPIN);
        boolean isNewPINValid = Validation.isEmptyStringValidated(strNewPin);
        boolean isEnterPINValid = Validation.isEmptyStringValidated(strOldPIN);

        // Despite its name, this only records that the new and confirmation fields both passed the
        // empty check; whether they are equal is checked at the end.
        boolean PINMatcher = false;
        if(isConfirmPINValid && isNewPINValid)
        {
            PINMatcher = true;
        }

        boolean isNewPasswordPatternValid=false;
        // The length calls and SET_PASSWORD_PATTERN both bound the new password to 8 to 12
        // characters, and the pattern also requires a letter and a digit.
        if(    Validation.isMaxLengthValidated(et_new_password.getText().toString(),12) && Validation.isMinLengthValidated(et_new_password.getText().toString(),8)
                && isNewPINValid && SET_PASSWORD_PATTERN.matcher(et_new_password.getText()).matches() ) {
            isNewPasswordPatternValid= true;
        }
        boolean  isOldPasswordPatternValid= false;

        // Validates the current password with the same rules as the new one, without the empty
        // check, since an empty string fails the pattern anyway.
        if( Validation.isMaxLengthValidated(et_current_password.getText().toString(),12) && Validation.isMinLengthValidated(et_current_password.getText().toString(),8)
                && SET_PASSWORD_PATTERN.matcher(et_current_password.getText()).matches() )  {
            isOldPasswordPatternValid = true;
        }

        // Shows empty-field messages first; the pattern checks below may overwrite them with a
        // more specific message in the same error view.
        if (!isEnterPINValid)
            showErrorText(tv_current_password_error, R.string.update_password_old_empty_text, et_current_password);
        if (!isConfirmPINValid)
            showErrorText( tv_new_password_error,R.string.update_password_confirm_password_empty_text ,et_confirm_password);
        if (!isNewPINValid) {
            showErrorText(tv_confirm_password_error, R.string.update_password_new_empty_text, et_new_password);
        }

        // Picks one message for a failed current password. Wrong length comes first ("ab1"). Then
        // letters and digits only ("abcdefgh", which has no digit and gets the alphanumeric
        // message). Anything else is reported as a special-character problem ("abc!defg").
        if(isEnterPINValid) {
            if (!isOldPasswordPatternValid) {
                boolean isPasswordLengthInvalid = (et_current_password.getText().length() < 8 || et_current_password.getText().length() > 12) ? true : false;

                if (isPasswordLengthInvalid) {
                    showErrorText(tv_current_password_error, R.string.password_length, et_current_password);
                } else if (SET_ALPHA_NUMERIC_PATTERN.matcher(et_current_password.getText().toString()).matches()) {
                    showErrorText(tv_current_password_error, R.string.password_alpha_numeric_character, et_current_password);
                } else {
                    showErrorText(tv_current_password_error, R.string.password_special_character, et_current_password);
                }
            }
        }else {
            showErrorText(tv_current_password_error, R.string.update_password_old_empty_text, et_current_password);
        }
        if(isNewPINValid)
        {
            // Chooses the new-password message with the same order as the current-password branch:
            // length, then alphanumeric, then special characters.
            if (!isNewPasswordPatternValid) {
                boolean isPasswordLengthInvalid = (isNewPINValid && et_new_password.getText().length() < 8 || et_new_password.getText().length() > 12) ? true : false;
                if (isPasswordLengthInvalid) {
                    showErrorText(tv_confirm_password_error, R.string.password_length, et_new_password);
                } else if (SET_ALPHA_NUMERIC_PATTERN.matcher(et_new_password.getText().toString()).matches()) {
                    showErrorText(tv_confirm_password_error, R.string.password_alpha_numeric_character, et_new_password);
                } else {
                    showErrorText(tv_confirm_password_error, R.string.password_special_character, et_new_password);
                }
            }

            // The reuse and match checks run only once the new password itself is valid, so a
            // wrong-length password never gets a mismatch message too.
            if(isNewPasswordPatternValid) {
                boolean isNewOldPasswordSame=false;
                if (strNewPin.equals(strOldPIN)) {
                    isNewOldPasswordSame=true;
                    showErrorText(tv_confirm_password_error, R.string.update_password_new_pin_same_text, et_new_password);
                }
                // When the new password repeats the current one, the mismatch message is held
                // back, so only the same-password message shows.
                if (!strConfirmPIN.equals(strNewPin)) {
                    isReEnterPINValid = false;
                    if(!isNewOldPasswordSame) {
                        showErrorText(tv_new_password_error, R.string.passwords_not_match_error_message, et_confirm_password);
                    }
                } else {
                    isReEnterPINValid=true;
                    // A matching confirmation still fails the check when the new password is the
                    // same as the current one.
                    if(isNewOldPasswordSame) {
                        isReEnterPINValid= false;
                    }

                }
            }


        }else {
            showErrorText(tv_confirm_password_error, R.string.update_password_new_empty_text, et_new_password);
        }
        // Combines every flag, so any single failed check makes the whole result false.
        return ((isReEnterPINValid && isNewPasswordPatternValid && PINMatcher) && (isEnterPINValid && isConfirmPINValid))
                && isNewPINValid && isOldPasswordPatternValid;
    }



    /**
     * Empties all fields and shows the given string in the change-password error view instead of a
     * field's own error view.
     */
    public void showErrorButton(UpdatePasswordPageFragment updatePasswordPageFragment, int string) {
        clearAllField();
        tv_change_password_error.setText(string);
        tv_change_password_error.setVisibility(View.VISIBLE);
    }
}
