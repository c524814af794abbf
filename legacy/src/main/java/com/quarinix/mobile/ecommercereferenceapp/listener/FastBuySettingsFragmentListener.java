package com.quarinix.mobile.ecommercereferenceapp.listener;

import android.view.View;

import com.quarinix.mobile.ecommercereferenceapp.fragment.FastBuySettingsBasicFragment;

/**
 * This interface is the listener for the FastBuySettingFragment.
 */
public interface FastBuySettingsFragmentListener {
    /**
     * Passes the toggle view too, so one handler can tell several toggles apart.
     */
    void onToggleChanged(FastBuySettingsBasicFragment fastBuySettingsFragment, boolean isEnable, View toggle);
}
