/*
 * Callbacks from an email update form: email and confirmation edits arrive as separate Strings,
 * and save passes only the UpdateEmailFragment.
 */
package com.quarinix.mobile.ecommercereferenceapp.listener;

import com.quarinix.mobile.ecommercereferenceapp.fragment.UpdateEmailFragment;

/**
 * This interface is the listener for the UpdateEmailFragment.
 */
public interface UpdateEmailFragmentListener {
    void onEmailChanged(UpdateEmailFragment updateEmailFragment, String email);

    void onConfirmEmailChanged(UpdateEmailFragment updateEmailFragment, String confirmEmail);

    void onSaveButtonClicked(UpdateEmailFragment updateEmailFragment);
}
