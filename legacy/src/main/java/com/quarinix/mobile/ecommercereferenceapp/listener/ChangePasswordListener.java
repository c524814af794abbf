/*
 * Callbacks from a change-password form: three pin fields report their text as Strings, while the
 * change button passes only the fragment, so values needed on submit come from earlier calls or
 * the fragment.
 */
package com.quarinix.mobile.ecommercereferenceapp.listener;

import com.quarinix.mobile.ecommercereferenceapp.fragment.ChangePasswordFragment;

/**
 * This interface is the listener for the ChangePasswordFragment.
 */
public interface ChangePasswordListener {
    void onCurrentPinChanged(ChangePasswordFragment changePasswordFragment, String currentPin);

    void onNewPinChanged(ChangePasswordFragment changePasswordFragment, String newPin);

    void onConfirmPinChanged(ChangePasswordFragment changePasswordFragment, String confirmPin);

    void onChangeButtonClicked(ChangePasswordFragment changePasswordFragment);
}
