/*
 * Login screen that copies the username and password fields into a LoginFragmentModel and reports
 * changes and clicks to a LoginFragmentListener. initializeUI finds the views, styles the
 * show-password checkbox and creates the model. bindEvents then wires text watchers, the checkbox,
 * the forgot-password link, the login button and a touch handler on the error text. The checkbox
 * decides whether the password is masked, both when it changes and again on each resume. The
 * button, link and error-text callbacks pass the model, so the listener sees the latest typed
 * values.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.support.v4.content.res.ResourcesCompat;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.LoginFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.LoginFragmentModel;

public class LoginFragment extends BaseFragment {

    public TextView titlePageTextView;
    public TextView subtitlePageTextView;
    public TextView titleUsernameTextView;
    public TextView titlePasswordTextView;
    public TextView titleForgotPasswordLinkTextView;
    public TextView usernameErrorText;
    public TextView passwordErrorText;
    public TextView loginErrorText;
    public EditText usernameField;
    public EditText passwordField;
    public CheckBox showPasswordCheckbox;
    public LinearLayout showPasswordContainer;
    public Button loginButton;
    public Button registrationButton;
    /**
     * Created afresh in initializeUI. setUsername and setPassword need it, so they fail if called
     * before the view is built.
     */
    public LoginFragmentModel loginFragmentModel;
    private LoginFragmentListener loginFragmentListener;

    /**
     * Once events are bound, writing the field also fires the username watcher, which stores the
     * same value again and calls onUsernameChanged.
     */
    public void setUsername(String username) {
        loginFragmentModel.setUsername(username);
        usernameField.setText(username);
    }

    /**
     * As with setUsername, the password watcher stores the value again and calls
     * onPasswordChanged.
     */
    public void setPassword(String password) {
        loginFragmentModel.setPassword(password);
        passwordField.setText(password);
    }

    public void setLoginFragmentListener(LoginFragmentListener loginFragmentListener) {
        this.loginFragmentListener = loginFragmentListener;
    }

    @Override
    protected void initializeUI(View view) {

        titlePageTextView = (TextView) view.findViewById(R.id.title_page_text);
        subtitlePageTextView = (TextView) view.findViewById(R.id.subtitle_page_text);
        titleUsernameTextView = (TextView) view.findViewById(R.id.title_username_text);
        titlePasswordTextView = (TextView) view.findViewById(R.id.title_password_text);
        titleForgotPasswordLinkTextView = (TextView) view.findViewById(R.id.title_forgot_password_button_text);
        usernameField = (EditText) view.findViewById(R.id.username_field);
        passwordField = (EditText) view.findViewById(R.id.password_field);
        showPasswordCheckbox = (CheckBox) view.findViewById(R.id.show_password_checkbox);
        showPasswordContainer = (LinearLayout) view.findViewById(R.id.show_password_container);
        loginButton = (Button) view.findViewById(R.id.login_button);
        registrationButton = (Button) view.findViewById(R.id.registration_button);
        usernameErrorText = (TextView) view.findViewById(R.id.username_error);
        passwordErrorText = (TextView) view.findViewById(R.id.pin_error);
        loginErrorText = (TextView) view.findViewById(R.id.login_error);

        // Swaps the default checkbox graphic for the selector drawable; the null theme loads it
        // without theme attributes.
        showPasswordCheckbox.setButtonDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.checkbox_selector, null));
        loginFragmentModel = new LoginFragmentModel();
    }

    @Override
    protected void bindEvents() {
        usernameField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Nothing to do here
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The full current text is stored on each change, so the model always matches the
                // field, including the empty string when it is cleared.
                loginFragmentModel.setUsername(s.toString());
                // The text watchers guard against a missing listener, but the click and touch
                // handlers below call it directly. A listener must therefore be set before the
                // user can press them.
                if (loginFragmentListener != null) {
                    loginFragmentListener.onUsernameChanged(LoginFragment.this, s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Nothing to do here
            }
        });

        passwordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Nothing to do here
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                loginFragmentModel.setPassword(s.toString());
                if (loginFragmentListener != null) {
                    loginFragmentListener.onPasswordChanged(LoginFragment.this, s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Nothing to do here
            }
        });

        showPasswordCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    // A null transformation method shows the password as typed; a new
                    // PasswordTransformationMethod masks it again.
                    passwordField.setTransformationMethod(null);
                } else {
                    passwordField.setTransformationMethod(new PasswordTransformationMethod());
                }
            }
        });

        titleForgotPasswordLinkTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginFragmentListener.onForgotPasswordClicked(LoginFragment.this, loginFragmentModel);

            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginFragmentListener.onLoginButtonClicked(LoginFragment.this, loginFragmentModel);
            }
        });

        loginErrorText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the initial press is acted on. Move and up events still reach this handler
                // and are consumed by the return below.
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    TextView widget = (TextView) v;
                    Layout layout = widget.getLayout();
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // getLayout is null until the text has been laid out, so an early touch is
                    // ignored rather than mapped.
                    if (layout != null) {
                        // Maps the touch to a character index: y picks the text line, then x picks
                        // the nearest offset on that line. A tap near the start of the second line
                        // gives about the index where that line begins. This lets the listener
                        // tell which part of the message was pressed.
                        int line = layout.getLineForVertical(y);
                        int offset = layout.getOffsetForHorizontal(line, x);
                        loginFragmentListener.onErrorMessageClicked(LoginFragment.this, loginFragmentModel, offset);
                    }
                }
                // Returning true consumes every touch event, so the TextView's own click or link
                // handling does not run.
                return true;
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_login;
    }

    @Override
    public void onResume() {
        // Reapplies masking from the checkbox state on each resume, so the field and the checkbox
        // agree whenever the screen returns.
        if (showPasswordCheckbox.isChecked()) {
            passwordField.setTransformationMethod(null);
        } else {
            passwordField.setTransformationMethod(new PasswordTransformationMethod());
        }
        super.onResume();
    }
}
