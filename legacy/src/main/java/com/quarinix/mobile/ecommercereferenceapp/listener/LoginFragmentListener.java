/*
 * Callbacks from a login form that report username, password and remember-me edits, login and
 * forgot-password clicks, and clicks on error messages.
 */
package com.quarinix.mobile.ecommercereferenceapp.listener;

import com.quarinix.mobile.ecommercereferenceapp.fragment.LoginFragment;
import com.quarinix.mobile.ecommercereferenceapp.model.LoginFragmentModel;

/**
 * This interface is the listener for the LoginFragment.
 */
public interface LoginFragmentListener {
    void onLoginButtonClicked(LoginFragment loginFragment, LoginFragmentModel loginFragmentModel);

    void onUsernameChanged(LoginFragment loginFragment, String username);

    void onPasswordChanged(LoginFragment loginFragment, String password);

    void onRememberMeChanged(LoginFragment loginFragment, boolean rememberMe);

    void onForgotPasswordClicked(LoginFragment loginFragment, LoginFragmentModel loginFragmentModel);

    /**
     * Passes an int fieldId alongside the LoginFragmentModel, which indicates which field's error
     * message was clicked.
     */
    void onErrorMessageClicked(LoginFragment loginFragment, LoginFragmentModel loginFragmentModel, int fieldId);
}
