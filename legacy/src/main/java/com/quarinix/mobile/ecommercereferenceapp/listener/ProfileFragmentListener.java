package com.quarinix.mobile.ecommercereferenceapp.listener;

/**
 * This interface is the listener for the ProfileFragment.
 */
public interface ProfileFragmentListener {
    /**
     * Takes no arguments, and neither a fragment nor profile data is passed.
     */
    void onEditButtonClicked();
}
