package com.quarinix.mobile.ecommercereferenceapp.listener;

import com.quarinix.mobile.ecommercereferenceapp.fragment.MyPreferencesFragment;

/**
 * This interface is the listener for the MyPreferencesFragment.
 */
public interface MyPreferencesListener {
    /**
     * Receives only the fragment, and no preference values are passed.
     */
    void onSaveButtonClicked(MyPreferencesFragment myPreferencesFragment);
}
