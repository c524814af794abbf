package com.quarinix.mobile.ecommercereferenceapp.listener;

import android.view.View;

import com.quarinix.mobile.ecommercereferenceapp.fragment.ManageNotificationBasicFragment;

/**
 * This interface is the listener for the ManageNotificationFragment.
 */
public interface ManageNotificationFragmentListener {
    /**
     * The toggle view is passed with its state, so one handler can serve several toggles.
     */
    void onToggleChanged(ManageNotificationBasicFragment manageNotificationFragment, boolean isEnable, View toggle);
}
