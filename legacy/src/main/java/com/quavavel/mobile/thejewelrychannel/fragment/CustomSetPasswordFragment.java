/*
 * Runs a dialog where the user sets a password and a confirmation, each with a show/hide toggle.
 * Text watchers copy every edit into setPasswordModel and clear that field's error text and red
 * border. The set button validates the model locally. If the input passes, it sends
 * Constants.TOKEN and the password through AuthenticationAPI. A successful reply dismisses the
 * dialog and passes the password and a true flag to the target fragment through
 * dialogCloseListener. The skip link dismisses and passes null and false instead. initializeUI
 * must run before bindEvents, because the watchers and the validation use the views and the model
 * it creates.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.graphics.Typeface;
import android.support.v7.widget.AppCompatImageButton;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.model.SetPasswordModel;
import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.util.NetworkManager;
import com.quarinix.mobile.ecommercereferenceapp.util.Validation;
import com.quarinix.mobile.ecommercereferenceapp.view.PopupDialog;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.activity.MainActivity;
import com.quavavel.mobile.thejewelrychannel.api.AuthenticationAPI;
import com.quavavel.mobile.thejewelrychannel.common.BaseDialogFragment;
import com.quavavel.mobile.thejewelrychannel.common.CommonCallback;
import com.quavavel.mobile.thejewelrychannel.listener.MyDialogCloseListener;
import com.quavavel.mobile.thejewelrychannel.listener.SetPasswordFragmentListener;
import com.quavavel.mobile.thejewelrychannel.model.request.SetPasswordRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.response.SetPasswordResponseModel;
import com.quavavel.mobile.thejewelrychannel.util.Constants;
import com.quavavel.mobile.vglomnichannel.model.ErrorModel;

import java.net.HttpURLConnection;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

public class CustomSetPasswordFragment extends BaseDialogFragment implements SetPasswordFragmentListener, View.OnClickListener {

    //Model
    public SetPasswordModel setPasswordModel;

    //Widget
    public TextView set_password_error, set_confirm_password_error, login_error, tv_password_info;
    public Button btn_set_password;
    public EditText set_password_field, confirmed_password_field;
    public TextView tv_skip_for_now;
    AppCompatImageButton ibChangePasswordToggle, ibConfirmPasswordToggle;
    RelativeLayout rl_password_layout, rl_confirm_password_layout, rl_skip_for_now;

    /**
     * The two lookaheads require at least one ASCII letter and one digit anywhere, and .{8,12}
     * fixes the total length at 8 to 12 characters of any kind. "abc12345" matches. "abcdefgh"
     * fails because it has no digit, and "abc1234" fails because it is only 7 long.
     */
    Pattern SET_PASSWORD_PATTERN = Pattern.compile("^" + "(?=.*[A-Za-z])" + "(?=.*[0-9])" + ".{8,12}" + "$");
    /**
     * Letters, digits and spaces only, with at least one character. It is used only to choose
     * between the "needs a letter and number" message and the "special character" message.
     */
    Pattern SET_ALPHA_NUMERIC_PATTERN = Pattern.compile("^[a-zA-Z0-9 ]+$");

    /**
     * Recreated from RESTClientAPI on each online submit.
     */
    private AuthenticationAPI authenticationAPI;

    /**
     * Receives both outcomes: (password, true) after a successful set, or (null, false) when the
     * user skips.
     */
    MyDialogCloseListener dialogCloseListener;
    /**
     * Password and HasSetPassword are written only in the success branch, just before they go to
     * the close listener.
     */
    String Password = null;
    Boolean HasSetPassword = false;

    @Override
    protected int getLayout() {
        return R.layout.fragment_set_password;
    }

    @Override
    protected boolean isShowBackButton() {
        return true;
    }

    @Override
    protected boolean isShowSearchButton() {
        return false;
    }

    @Override
    protected boolean isShowCartButton() {
        return false;
    }

    @Override
    protected void initializeUI(View view) {

        // The target fragment must be an AuthenticationPageFragment or the cast throws. The
        // listener is only called later, on skip or on success.
        dialogCloseListener = (AuthenticationPageFragment) getTargetFragment();
        btn_set_password = (Button) view.findViewById(R.id.set_password_button);
        set_password_field = (EditText) view.findViewById(R.id.set_password_field);
        confirmed_password_field = (EditText) view.findViewById(R.id.confirmed_password_field);
        set_password_error = (TextView) view.findViewById(R.id.set_password_error);
        set_confirm_password_error = (TextView) view.findViewById(R.id.set_confirm_password_error);
        tv_skip_for_now = (TextView) view.findViewById(R.id.tv_skip_for_now);
        login_error = (TextView) view.findViewById(R.id.login_error);

        ibChangePasswordToggle = (AppCompatImageButton) view.findViewById(R.id.ib_change_Password_Toggle);
        ibConfirmPasswordToggle = (AppCompatImageButton) view.findViewById(R.id.ib_change_confirm_Password_Toggle);

        rl_password_layout = (RelativeLayout) view.findViewById(R.id.rl_password_layout);
        rl_confirm_password_layout = (RelativeLayout) view.findViewById(R.id.rl_confirm_password_layout);
        rl_skip_for_now = (RelativeLayout) view.findViewById(R.id.rl_skip_for_now);

        tv_password_info = (TextView) view.findViewById(R.id.tv_password_info);

        set_password_field.setHint(R.string.hint_text_set_password);
        confirmed_password_field.setHint(R.string.hint_text_confirm_set_password);

        set_password_field.setTypeface(Typeface.SANS_SERIF);
        confirmed_password_field.setTypeface(Typeface.SANS_SERIF);
        tv_password_info.setTypeface(Typeface.SANS_SERIF);

        //Init Model
        setPasswordModel = new SetPasswordModel();
    }

    @Override
    protected void bindEvents() {

        // When skipping is not allowed, both the skip text and its row are hidden, so the skip
        // listener is never reached.
        if (Constants.SKIP_PASSWORD == false) {
            tv_skip_for_now.setVisibility(View.GONE);
            rl_skip_for_now.setVisibility(View.GONE);
        }
        btn_set_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writing the text back through setText fires the text watchers. This resets both
                // field borders to dark_border and hides the error texts before validation runs.
                setPassword(set_password_field.getText().toString());
                setConfirmPassword(confirmed_password_field.getText().toString());

                // Offline here shows the plain no-connection dialog. The retry dialog lives inside
                // OnCreatePasswordClick.
                if (NetworkManager.isInternetAvailable(getActivity())) {
                    OnCreatePasswordClick(CustomSetPasswordFragment.this, setPasswordModel);
                } else {
                    getBaseActivity().showNoInternetConnectionDialog();
                }
            }
        });

        tv_skip_for_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Dismisses first and then reports that no password was set.
                dismiss();
                dialogCloseListener.handleDialogClose(null,false);
            }
        });

        ibChangePasswordToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleChangePasswordToggleButtonClick();
            }
        });

        ibConfirmPasswordToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleConfirmPasswordToggleButtonClick();
            }
        });

        // Each keystroke keeps the model in step with the field. It also removes that field's
        // error text and red border, so stale errors vanish while the user types.
        set_password_field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setPasswordModel.setPassword(s.toString());
                set_password_error.setVisibility(View.GONE);
                set_password_field.setBackgroundResource(R.drawable.dark_border);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Mirrors the watcher above for the confirmation field and its own error text.
        confirmed_password_field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setPasswordModel.setConfirmedPassword(s.toString());
                set_confirm_password_error.setVisibility(View.GONE);
                confirmed_password_field.setBackgroundResource(R.drawable.dark_border);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Setting the field text also fires the watcher, which writes the same value into the model
     * again.
     */
    public void setPassword(String set_password) {
        setPasswordModel.setPassword(set_password);
        set_password_field.setText(set_password);
    }

    public void setConfirmPassword(String set_confirm_password) {
        setPasswordModel.setConfirmedPassword(set_confirm_password);
        confirmed_password_field.setText(set_confirm_password);
    }

    @Override
    public void onSetPasswordButtonClicked(CustomSetPasswordFragment setPasswordFragment, SetPasswordModel setPasswordModel2) {

    }

    /**
     * The host activity must be a MainActivity for the keyboard call. Clearing both error texts
     * first means only the errors found by this attempt stay visible.
     */
    private void OnCreatePasswordClick(CustomSetPasswordFragment setPasswordFragment, final SetPasswordModel setPasswordModel2) {
        ((MainActivity) getActivity()).hideSoftKeyboard(getView());
        set_password_error.setVisibility(View.GONE);
        set_confirm_password_error.setVisibility(View.GONE);

        if (NetworkManager.isInternetAvailable(getActivity())) {
            authenticationAPI = RESTClientAPI.getHTTPSClient().create(AuthenticationAPI.class);
            if (isSetPasswordFieldValid(setPasswordFragment, setPasswordModel2)) {

                final SetPasswordRequestModel setPasswordRequestModel = new SetPasswordRequestModel();
                // The request carries only the shared Constants.TOKEN and the password. The
                // confirmation is checked locally and never sent.
                setPasswordRequestModel.setToken(Constants.TOKEN);
                setPasswordRequestModel.setPassword(setPasswordModel2.getPassword());
                Call<SetPasswordResponseModel> setpasswordCall = authenticationAPI.setpassword(setPasswordRequestModel);
                getBaseActivity().showProgressDialog();

                // Registers the call under the same "setpassword" key that is passed to
                // CommonCallback.
                getBaseActivity().getCurrentRunningRequest().put("setpassword", setpasswordCall);

                setpasswordCall.enqueue(new CommonCallback<SetPasswordResponseModel>(null, "setpassword", getBaseActivity()) {
                    @Override
                    public void onSuccess(Call<SetPasswordResponseModel> call, Response<SetPasswordResponseModel> response) {
                        // Only HTTP 200 with hasSetPassword equal to "true" (any case) closes the
                        // dialog. If the flag is present with any other value and no error, none
                        // of the branches runs.
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            if (response.body().getHasSetPassword() != null) {
                                if (response.body().getHasSetPassword().equalsIgnoreCase("true")) {
                                    HasSetPassword = true;
                                    Password = setPasswordRequestModel.getPassword();
                                    dismiss();
                                    dialogCloseListener.handleDialogClose(Password,HasSetPassword);
                                } else if (response.body().getError() != null) {
                                    handleError(response.body().getError(), null);
                                }
                            } else if (response.body() != null && response.body().getError() != null) {
                                handleError(response.body().getError(), null);
                            } else {
                                getBaseActivity().showServerErrorDialog(null);
                            }
                        } else {
                            getBaseActivity().showServerErrorDialog(null);
                        }
                    }
                });
            }
        }else {
            // The offline retry dialog's left button reruns the whole submit with the same model.
            // The other buttons do nothing.
            getBaseActivity().showNoInternetConnectionDialog(new PopupDialog.PopupDialogListener() {
                @Override
                public void onLeftButtonClicked() {
                    OnCreatePasswordClick(CustomSetPasswordFragment.this, setPasswordModel2);
                }

                @Override
                public void onCloseButtonClicked() {

                }

                @Override
                public void onDismissDialog() {

                }

                @Override
                public void onRightButtonClicked() {

                }
            });
        }
    }

    /**
     * isPasswordFilled and isConfirmedPasswordFilled are true when a value was entered. Their
     * negations trigger the "required" messages. Returns true only when both fields are filled,
     * the password passes SET_PASSWORD_PATTERN and the two fields match.
     */
    public boolean isSetPasswordFieldValid(CustomSetPasswordFragment setPasswordFragment, SetPasswordModel setPasswordModel) {
        boolean isValid = true;
        boolean isPasswordFilled = Validation.isEmptyStringValidated(setPasswordModel.getPassword());
        boolean isConfirmedPasswordFilled = Validation.isEmptyStringValidated(setPasswordModel.getConfirmedPassword());
        boolean max_Password = Validation.isMaxLengthValidated(setPasswordModel.getPassword(), 12);
        // Trace for "abc12345": it is filled, its length 8 is within 8 to 12, and the pattern
        // matches, so the result is true. For "abcdefgh" the pattern fails, so the result is
        // false.
        boolean isSetPassword_pattern = max_Password && Validation.isMinLengthValidated(setPasswordModel.getPassword(), 8)
                && isPasswordFilled && SET_PASSWORD_PATTERN.matcher(setPasswordModel.getPassword()).matches();
        // isSetPassword_pattern already includes isPasswordFilled, so both of these ints are 1
        // exactly when the pattern check passed and 0 otherwise.
        int isSetPasswordValid = isSetPassword_pattern ? 1 : 0;
        int isSetpasswordValid = (isPasswordFilled && isSetPasswordValid == 1) ? 1 : 0;

        boolean password_set_confirmed = Validation.isMatch(setPasswordModel.getPassword(), setPasswordModel.getConfirmedPassword());

        // Checks the confirmation before the password so both empty-field messages can show at
        // once.
        if (!isConfirmedPasswordFilled) {
            //Error -  Confirmed Password Required
            showErrorText(set_confirm_password_error, getResources().getString(R.string.confirm_password_empty_error_message), confirmed_password_field);
        }
        // For an empty password, the else branch below writes please_enter_your_password into the
        // same TextView. That later message is the one left on screen.
        if (!isPasswordFilled) {
            //Error -  Password Required
            showErrorText(set_password_error, getResources().getString(R.string.password_empty_error_message), set_password_field);
        }
        if (isPasswordFilled) {
            // The length message takes priority. "abc1" (4 characters) gets password_length.
            // "abcdefghij" is letters only, so it gets the letter-and-number message. "abcdefgh!"
            // has no digit and a non-alphanumeric character, so it gets the special-character
            // message.
            boolean password_min_length = isPasswordFilled && setPasswordModel.getPassword().length() < 8;
            boolean password_max_length = setPasswordModel.getPassword().length() > 12;
            boolean isPasswordLengthInvalid = password_min_length || password_max_length;

            if (isSetpasswordValid == 0 && isSetPasswordValid == 0) {
                //Error -  Minimum and Maximum lenght for password
                if (isPasswordLengthInvalid) {
                    showErrorText(set_password_error, getResources().getString(R.string.password_length), set_password_field);
                } else if(SET_ALPHA_NUMERIC_PATTERN.matcher(set_password_field.getText().toString()).matches()) {
                    //Error - password must include a letter and number
                    showErrorText(set_password_error, getResources().getString(R.string.password_alpha_numeric_character), set_password_field);
                }
                else {
                    showErrorText(set_password_error, getResources().getString(R.string.password_special_character), set_password_field);
                }
            }
        }else {
            showErrorText(set_password_error, getResources().getString(R.string.please_enter_your_password), set_password_field);
        }
        if (isPasswordFilled && isConfirmedPasswordFilled) {
            // A mismatch is reported only when the password itself passes the pattern. A weak
            // password shows its own error, not a mismatch.
            if (!password_set_confirmed && isSetPassword_pattern) {
                //Error -  password not match error message
                showErrorText(set_confirm_password_error, getResources().getString(R.string.passwords_not_match_error_message), confirmed_password_field);
            }
        }
        // True only when both fields are filled, the password passes the pattern, and the
        // confirmation matches it.
        isValid = (isPasswordFilled && isConfirmedPasswordFilled && (isSetpasswordValid == 1 && password_set_confirmed && isSetPasswordValid == 1));
        return isValid;
    }

    /**
     * Only error code "2", compared case-insensitively, produces a visible message. Any other code
     * in the response body leaves the dialog unchanged.
     */
    private void handleError(ErrorModel errorModel, SetPasswordResponseModel setPasswordResponseModel) {

        if (errorModel.getCode().equalsIgnoreCase("2")) {
            String errorMessage = getResources().getString(R.string.invalid_credentials);
            showInlineError(errorMessage);
        }
    }
    /**
     * Clearing both fields with setText fires the watchers, which empty the model and hide the
     * per-field errors. login_error stays visible until it is set again.
     */
    private void showInlineError(String errorMessage) {
        login_error.setText(errorMessage);
        login_error.setVisibility(View.VISIBLE);
        set_password_field.setText("");
        confirmed_password_field.setText("");
    }

    /**
     * Shows the message under the field and switches the field border to the error drawable. The
     * text watchers restore the dark border on the next edit.
     */
    public void showErrorText(TextView textViewError, String errorMessage, EditText inputText) {
        textViewError.setVisibility(View.VISIBLE);
        textViewError.setText(errorMessage);
        inputText.setBackgroundResource(R.drawable.error_edittext);
    }

    /**
     * If the field is masked, removing the transformation shows plain text and the icon switches
     * to eye_off. Otherwise the mask is restored and the icon switches back to eye.
     */
    private void handleChangePasswordToggleButtonClick() {
        if (set_password_field.getTransformationMethod() != null && set_password_field.getTransformationMethod() instanceof PasswordTransformationMethod) {
            set_password_field.setTransformationMethod(null);
            ibChangePasswordToggle.setImageResource(R.drawable.ic_eye_off);
        } else {
            set_password_field.setTransformationMethod(new PasswordTransformationMethod());
            ibChangePasswordToggle.setImageResource(R.drawable.ic_eye);
        }

        // Puts each cursor at the end of its text after the display change. This toggle also
        // repositions the confirmation field's cursor.
        confirmed_password_field.setSelection(confirmed_password_field.getText().length());
        set_password_field.setSelection(set_password_field.getText().length());
    }

    /**
     * Same masked/plain toggle for the confirmation field, with its own icon. Only this field's
     * cursor is moved.
     */
    private void handleConfirmPasswordToggleButtonClick() {
        if (confirmed_password_field.getTransformationMethod() != null && confirmed_password_field.getTransformationMethod() instanceof PasswordTransformationMethod) {
            confirmed_password_field.setTransformationMethod(null);
            ibConfirmPasswordToggle.setImageResource(R.drawable.ic_eye_off);
        } else {
            confirmed_password_field.setTransformationMethod(new PasswordTransformationMethod());
            ibConfirmPasswordToggle.setImageResource(R.drawable.ic_eye);
        }
        confirmed_password_field.setSelection(confirmed_password_field.getText().length());
    }
}
