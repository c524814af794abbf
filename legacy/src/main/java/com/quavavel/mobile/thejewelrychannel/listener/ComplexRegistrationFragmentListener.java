/*
 * Callbacks from the registration form fragment: one for each editable field, one for the list of
 * registration options and one for submission. Each field callback carries the fragment and the
 * field's new value as a String. Unlike the profile-editing callbacks, the value travels with the
 * event, so an implementer can store it without reading the fragment back.
 */
package com.quavavel.mobile.thejewelrychannel.listener;

import com.quarinix.mobile.ecommercereferenceapp.model.RegistrationOptionsModel;
import com.quavavel.mobile.thejewelrychannel.fragment.ComplexRegistrationFragment;
import com.quavavel.mobile.thejewelrychannel.model.uimodel.ComplexRegistrationFragmentModel;

import java.util.List;

public interface ComplexRegistrationFragmentListener {
    void onGenderChanged(ComplexRegistrationFragment complexRegistrationFragment, String gender);
    void onTitleChanged(ComplexRegistrationFragment complexRegistrationFragment, String title);
    void onFirstNameChanged(ComplexRegistrationFragment complexRegistrationFragment, String firstName);
    void onLastNameChanged(ComplexRegistrationFragment complexRegistrationFragment, String lastName);
    void onEmailAddressChanged(ComplexRegistrationFragment complexRegistrationFragment, String email);
    /**
     * The email and its confirmation arrive as separate events, so a check that they match has to
     * compare values kept from both calls.
     */
    void onConfirmEmailAddressChanged(ComplexRegistrationFragment complexRegistrationFragment, String confirmEmail);
    void onMobileTelephoneChanged(ComplexRegistrationFragment complexRegistrationFragment, String mobileTelephone);
    void onHomeTelephoneChanged(ComplexRegistrationFragment complexRegistrationFragment, String homeTelephone);
    void onPasswordChanged(ComplexRegistrationFragment complexRegistrationFragment, String password);
    /**
     * Password and confirmed password likewise arrive separately.
     */
    void onConfirmedPasswordChanged(ComplexRegistrationFragment complexRegistrationFragment, String confirmedPassword);
    /**
     * Passes a list of option models, not a single option that changed.
     */
    void onRegistrationOptionChanged(ComplexRegistrationFragment complexRegistrationFragment, List<RegistrationOptionsModel> registrationOptionsModels);
    /**
     * Carries a ComplexRegistrationFragmentModel despite the parameter name
     * registrationOptionsModels.
     */
    void onSubmitRegistrationButtonClicked(ComplexRegistrationFragment complexRegistrationFragment, ComplexRegistrationFragmentModel registrationOptionsModels);
    /**
     * The parts of the birth date come as three separate strings.
     */
    void onBirthYearChanged(ComplexRegistrationFragment complexRegistrationFragment, String birthYear);
    void onBirthMonthChanged(ComplexRegistrationFragment complexRegistrationFragment, String birthMonth);
    void onBirthDayChanged(ComplexRegistrationFragment complexRegistrationFragment, String birthDay);
    void onHeardFromChanged(ComplexRegistrationFragment complexRegistrationFragment, String heardFrom);
    void onTVChannelChanged(ComplexRegistrationFragment complexRegistrationFragment, String tvChannel);
    /**
     * heardFrom and heardFromCustom are reported through separate callbacks.
     */
    void onHeardFromCustomChanged(ComplexRegistrationFragment complexRegistrationFragment, String heardFromCustom);
    void onLocationChanged(ComplexRegistrationFragment complexRegistrationFragment, String location);
}
