/*
 * Wraps a library login fragment declared in this layout and restyles it for this app. It sets an
 * email-type username field, a 12-character password limit, custom hints and text sizes, a visible
 * subtitle and show-password control, no registration button, and a bordered login button. Login
 * results go to the parent fragment, which is set as the listener. The Done action on the password
 * field only hides the keyboard.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.fragment.LoginFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.LoginFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.util.ViewUtil;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;

public class CustomLoginFragment extends BaseFragment {
    /**
     * Set in initializeUI and exposed through getLoginFragment. It is null until the view has been
     * initialized.
     */
    public LoginFragment loginFragment;

    @Override
    protected boolean isShowSearchButton() {
        return false;
    }

    @Override
    protected boolean isShowCartButton() {
        return false;
    }

    @Override
    protected boolean isShowBackButton() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_custom_login;
    }

    @Override
    protected void initializeUI(View view) {
        // The child fragment must already exist in the child fragment manager under
        // login_fragment; if the lookup returns null, the field accesses below throw.
        loginFragment = (LoginFragment) getChildFragmentManager().findFragmentById(R.id.login_fragment);
        loginFragment.usernameField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // The length filter stops input past 12 characters in the password field.
        loginFragment.passwordField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        loginFragment.usernameField.setHint(R.string.hint_text_username);
        loginFragment.passwordField.setHint(R.string.hint_text_password);
        loginFragment.passwordField.setTypeface(Typeface.SANS_SERIF);
        loginFragment.titleUsernameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
        loginFragment.titlePasswordTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
        loginFragment.titlePageTextView.setTypeface(null, Typeface.NORMAL);
        loginFragment.titlePageTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
        loginFragment.subtitlePageTextView.setVisibility(View.VISIBLE);
        loginFragment.subtitlePageTextView.setTextColor(getResources().getColor(R.color.black_100));
        loginFragment.showPasswordCheckbox.setVisibility(View.VISIBLE);
        loginFragment.showPasswordContainer.setVisibility(View.VISIBLE);
        loginFragment.registrationButton.setVisibility(View.GONE);
        loginFragment.loginButton.setBackground(getActivity().getResources().getDrawable(R.drawable.purple_border_rounded));

        ViewUtil.addColorSpan(getActivity(), loginFragment.titleUsernameTextView, R.color.asterisk);
        ViewUtil.addColorSpan(getActivity(), loginFragment.titlePasswordTextView, R.color.asterisk);

        // The parent fragment must implement LoginFragmentListener, or this cast throws
        // ClassCastException.
        loginFragment.setLoginFragmentListener((LoginFragmentListener) getParentFragment());

        loginFragment.passwordField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done hides the keyboard and consumes the action, so login is not submitted from
                // the keyboard. Other actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
    }

    public LoginFragment getLoginFragment() {
        return loginFragment;
    }

    @Override
    protected void bindEvents() {

    }
}
