/*
 * Callbacks from a registration form. Name, email, password and confirmed-password edits each
 * arrive as a String, option changes arrive as a List of RegistrationOptionsModel, and submit
 * passes a RegistrationFragmentModel. Every call passes the RegistrationFragment first.
 */
package com.quarinix.mobile.ecommercereferenceapp.listener;

import com.quarinix.mobile.ecommercereferenceapp.fragment.RegistrationFragment;
import com.quarinix.mobile.ecommercereferenceapp.model.RegistrationFragmentModel;
import com.quarinix.mobile.ecommercereferenceapp.model.RegistrationOptionsModel;

import java.util.List;

/**
 * This interface is the listener for the RegistrationFragment.
 */
public interface RegistrationFragmentListener {
    void onRegistrationOptionChanged(RegistrationFragment registrationFragment, List<RegistrationOptionsModel> registrationOptionsModels);

    void onSubmitRegistrationButtonClicked(RegistrationFragment registrationFragment, RegistrationFragmentModel registrationFragmentModels);

    void onFirstNameChanged(RegistrationFragment registrationFragment, String firstName);

    void onLastNameChanged(RegistrationFragment registrationFragment, String lastName);

    void onEmailAddressChanged(RegistrationFragment registrationFragment, String emailAddress);

    /**
     * Password and confirmation come through separate callbacks, so any matching check rests with
     * the implementer or the fragment.
     */
    void onRegistrationPasswordChanged(RegistrationFragment registrationFragment, String password);

    void onConfirmedPasswordChanged(RegistrationFragment registrationFragment, String confirmedPassword);
}
