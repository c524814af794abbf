/*
 * Callbacks from a forgot-password form: the email field reports each change as a String, and
 * submit passes a ForgotPasswordFragmentModel along with the fragment.
 */
package com.quarinix.mobile.ecommercereferenceapp.listener;

import com.quarinix.mobile.ecommercereferenceapp.fragment.ForgotPasswordFragment;
import com.quarinix.mobile.ecommercereferenceapp.model.ForgotPasswordFragmentModel;

/**
 * This interface is the listener for the ForgotPasswordFragment.
 */
public interface ForgotPasswordFragmentListener {
    void onEmailAddressChanged(ForgotPasswordFragment forgotPasswordFragment, String emailAddress);

    void onSubmitEmailButtonClicked(ForgotPasswordFragment forgotPasswordFragment, ForgotPasswordFragmentModel forgotPasswordFragmentModel);
}
