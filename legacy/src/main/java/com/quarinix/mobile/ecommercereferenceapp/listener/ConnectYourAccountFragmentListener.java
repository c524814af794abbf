/*
 * Callbacks from an account-connect form: first and last name edits as Strings, the checkbox state
 * as a boolean, a click on terms text, and the connect button. Each passes the
 * ConnectYourAccountFragment first, and the connect call carries no field values.
 */
package com.quarinix.mobile.ecommercereferenceapp.listener;

import com.quarinix.mobile.ecommercereferenceapp.fragment.ConnectYourAccountFragment;

/**
 * This interface is the listener for the ConnectYourAccountFragment.
 */
public interface ConnectYourAccountFragmentListener {
    void onFirstNameChanged(ConnectYourAccountFragment connectYourAccountFragment, String firstName);

    void onLastNameChanged(ConnectYourAccountFragment connectYourAccountFragment, String lastName);

    void onTermsConditionTextClicked(ConnectYourAccountFragment connectYourAccountFragment);

    void onCheckBoxChanged(ConnectYourAccountFragment connectYourAccountFragment, boolean isChecked);

    void onConnectButtonClicked(ConnectYourAccountFragment connectYourAccountFragment);
}
