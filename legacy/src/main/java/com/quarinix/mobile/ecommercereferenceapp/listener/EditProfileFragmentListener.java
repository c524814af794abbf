/*
 * Callbacks from a profile edit form that report name and phone edits, a dropdown choice, a
 * checkbox toggle, the privacy policy link and the save button.
 */
package com.quarinix.mobile.ecommercereferenceapp.listener;

import android.view.View;

import com.quarinix.mobile.ecommercereferenceapp.fragment.EditProfileFragment;

/**
 * This interface is the listener for the EditProfileFragment.
 */
public interface EditProfileFragmentListener {
    void onFirstNameChanged(EditProfileFragment editProfileFragment, String firstName);

    void onLastNameChanged(EditProfileFragment editProfileFragment, String lastName);

    /**
     * Passes both the selected spinner position and the spinner View itself, so the implementer
     * can tell which spinner changed.
     */
    void onDropDownChanged(EditProfileFragment editProfileFragment, int selectedSpinnerPosition, View spinnerView);

    void onPhoneNumberChanged(EditProfileFragment editProfileFragment, String phoneNumber);

    void onCheckBoxChanged(EditProfileFragment editProfileFragment, boolean isCheckboxChecked, View checkbox);

    void onPrivacyPolicyClicked(EditProfileFragment editProfileFragment);

    void onSaveButtonClicked(EditProfileFragment editProfileFragment);
}
