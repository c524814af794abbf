/*
 * Wraps a ForgotPasswordFragment module that is embedded as a child, restyles its texts and
 * handles its callbacks. Submitting while offline only shows the no-connection dialog. Online, the
 * submit button's text decides the action. While it reads the submit label, the email is validated
 * and a reset request goes through AuthenticationAPI. After a successful response the form is
 * hidden, a success message is shown and the button is relabelled "return to sign in". The next
 * tap then pops the page from the parent navigation stack. If the response status is false, an
 * unregistered-email error appears under the field.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.common.NavigationFragment;
import com.quarinix.mobile.ecommercereferenceapp.fragment.ForgotPasswordFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.ForgotPasswordFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.ForgotPasswordFragmentModel;
import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.util.NetworkManager;
import com.quarinix.mobile.ecommercereferenceapp.util.Validation;
import com.quarinix.mobile.ecommercereferenceapp.util.ViewUtil;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.api.AuthenticationAPI;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;
import com.quavavel.mobile.thejewelrychannel.common.CommonCallback;
import com.quavavel.mobile.thejewelrychannel.model.request.ForgotPasswordRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ForgotPasswordResponseModel;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Response;

public class ForgotPasswordPageFragment extends BaseFragment implements ForgotPasswordFragmentListener {
     private AuthenticationAPI authenticationAPI;
     private ForgotPasswordFragment forgotPasswordFragment;
     private NavigationFragment parentFragment;
     private LinearLayout sucessSendEmailContainer;
     private Button returnToSignInButton;

    @Override
    protected int getLayout() {
        return R.layout.fragment_custom_forgot_password;
    }

    @Override
    protected void initializeUI(View view) {
        // The parent must be a NavigationFragment, or the cast throws. It is used later to pop
        // this page.
        parentFragment = (NavigationFragment) getParentFragment();
        // get reference to the Forgot Password module
        forgotPasswordFragment = (ForgotPasswordFragment) getChildFragmentManager().findFragmentById(R.id.forgot_password_fragment);
        // The module's email-change and submit callbacks are delivered to this fragment.
        forgotPasswordFragment.setForgotPasswordFragmentListener(this);
        // change forgot password title
        forgotPasswordFragment.titlePageTextView.setText(R.string.txt_forgot_password_page_title_tjc);
        forgotPasswordFragment.titlePageTextView.setTypeface(null, Typeface.NORMAL);
        // change forgot password description
        forgotPasswordFragment.descriptionTextView.setText(R.string.txt_forgot_password_page_description_tjc);
        // The color is looked up with a null theme.
        forgotPasswordFragment.descriptionTextView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.darkGrey, null));
        forgotPasswordFragment.descriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        // The module's title divider is hidden on this page.
        forgotPasswordFragment.titleLine.setVisibility(View.GONE);
        forgotPasswordFragment.titleEmailTextView.setText(R.string.forgot_password_email);
        forgotPasswordFragment.emailField.setHint(R.string.forgot_password_email_hint);
        forgotPasswordFragment.emailErrorText.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        forgotPasswordFragment.emailErrorText.setTypeface(null, Typeface.ITALIC);
        sucessSendEmailContainer = (LinearLayout) view.findViewById(R.id.success_send_email_container);
        returnToSignInButton = (Button) view.findViewById(R.id.return_to_sign_button);
        // add the red span color to the Title Email Address
        ViewUtil.addColorSpan(getActivity(), forgotPasswordFragment.titleEmailTextView, R.color.asterisk);
        // setup the API service
        authenticationAPI = RESTClientAPI.getHTTPSClient().create(AuthenticationAPI.class);
    }

    /**
     * This page shows a back button but no cart or search buttons.
     */
    @Override
    protected boolean isShowBackButton() {
        return true;
    }

    @Override
    protected boolean isShowCartButton() {
        return false;
    }

    @Override
    protected boolean isShowSearchButton() {
        return false;
    }

    /**
     * Implemented interface callbacks
     */
    @Override
    public void onEmailAddressChanged(ForgotPasswordFragment forgotPasswordFragment, String emailAddress) {
        // Typing clears the module's notification and any email error. It also puts the field back
        // to its normal border.
        forgotPasswordFragment.notification.setVisibility(View.GONE);
        hideErrorText(forgotPasswordFragment.emailErrorText, forgotPasswordFragment.emailField);
    }

    @Override
    public void onSubmitEmailButtonClicked(ForgotPasswordFragment forgotPasswordFragment, ForgotPasswordFragmentModel forgotPasswordFragmentModel) {
        // The network is checked before anything else. Offline, no request is sent and no
        // navigation happens.
        if (NetworkManager.isInternetAvailable(getActivity())) {
            String buttonText = (String) forgotPasswordFragment.submitEmailButton.getText();
            // The button label acts as page state: submit label means send, anything else means
            // the reset already succeeded.
            if (buttonText.equalsIgnoreCase(getString(R.string.txt_forgot_password_page_submit_label))) {
                requestResetPassword(forgotPasswordFragment, forgotPasswordFragmentModel);
            } else { // button text changed to return to sign in
                // After a successful reset, the same button leaves the page.
                parentFragment.popFragment();
            }
        } else {
            getBaseActivity().showNoInternetConnectionDialog();
        }
    }

    /**
     * Reverses showErrorText: hides the message and restores the dark_border background.
     */
    public void hideErrorText(TextView errorTextView, EditText errorEditText){
        errorTextView.setVisibility(View.GONE);
        errorEditText.setBackgroundResource(R.drawable.dark_border);
    }

    // Method for validating Email field
    public boolean isEmailValid(ForgotPasswordFragment forgotPasswordFragment) {
        // The email is read from the module's own model. When the empty check fails, the
        // empty-email message is shown. When it passes but the format check fails, the
        // invalid-email message is shown. Returns whether both checks passed.
        boolean isEmailFilled = Validation.isEmptyStringValidated(forgotPasswordFragment.forgotPasswordFragmentModel.getEmail());
        boolean isValidEmail = (isEmailFilled && Validation.isEmailValid(forgotPasswordFragment.forgotPasswordFragmentModel.getEmail()));

        if (!isValidEmail) {
            showErrorText(forgotPasswordFragment.emailErrorText, getResources().getString(isEmailFilled ? R.string.txt_forgot_password_page_email_invalid : R.string.txt_forgot_password_page__email_empty), forgotPasswordFragment.emailField);
        }

        return isValidEmail;
    }

    /**
     * Shows the message and switches the field to the error_edittext background until
     * hideErrorText runs.
     */
    public void showErrorText(TextView errorTextView, String errorMessage, EditText errorEditText){
        errorTextView.setVisibility(View.VISIBLE);
        errorTextView.setText(errorMessage);
        errorEditText.setBackgroundResource(R.drawable.error_edittext);
    }

    private void requestResetPassword(final ForgotPasswordFragment forgotPasswordFragment, final ForgotPasswordFragmentModel forgotPasswordFragmentModel){
        // An invalid email shows its error through isEmailValid and sends nothing.
        if (isEmailValid(forgotPasswordFragment)){
            ForgotPasswordRequestModel forgotPasswordRequestModel = new ForgotPasswordRequestModel();
            forgotPasswordRequestModel.setEmail(forgotPasswordFragmentModel.getEmail());
            Call<ForgotPasswordResponseModel> forgotPasswordCall = authenticationAPI.forgotPassword(forgotPasswordRequestModel);
            // The progress dialog is shown before the call is enqueued.
            getBaseActivity().showProgressDialog();
            // The call is stored under the key "forgotpassword", the same key handed to
            // CommonCallback below.
            getBaseActivity().getCurrentRunningRequest().put("forgotpassword", forgotPasswordCall);
            forgotPasswordCall.enqueue(new CommonCallback<ForgotPasswordResponseModel>(null, "forgotpassword", getBaseActivity()) {

                @Override
                public void onSuccess(Call<ForgotPasswordResponseModel> call, Response<ForgotPasswordResponseModel> response) {
                    // Only HTTP 200 updates the page. Other codes that reach onSuccess leave it
                    // unchanged.
                    if(response.code() == HttpURLConnection.HTTP_OK) {
                        // A true status means the reset email was accepted.
                        if (response.body().getForgotPasswordInformation().getStatus()) {
                         // change page title and form instructions
                            forgotPasswordFragment.formContainer.setVisibility(View.GONE);
                            forgotPasswordFragment.successMessage.setBackgroundResource(R.color.welcome_message_background);
                            forgotPasswordFragment.successMessage.setVisibility(View.VISIBLE);
                            // The color comes from the outer fragment's context.
                            forgotPasswordFragment.successMessage.setTextColor(ContextCompat.getColor(ForgotPasswordPageFragment.this.getContext(),
                                    R.color.colorPrimary));
                            forgotPasswordFragment.successMessage.setText(R.string.txt_forgot_password_page_success_message_tjc);
                            // hide the form and update the button text
                            forgotPasswordFragment.submitEmailButton.setText(R.string.txt_forgot_password_page_return_to_sign_in_label);
                        } else {
                            // A false status marks the field with the unregistered-email error.
                            showErrorText(forgotPasswordFragment.emailErrorText, getResources().getString(R.string.forgot_pin_unregistered_email_error), forgotPasswordFragment.emailField);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ForgotPasswordResponseModel> call, Throwable t) {
                    // Failures are handled entirely by CommonCallback.
                    super.onFailure(call, t);
                }
            });
        }
    }
}
