/*
 * Shows two switches, one enabling fast buy and one for its display, each with a status label.
 * initializeUI looks up the views, and bindEvents then attaches change listeners to those same
 * fields, so it needs initializeUI to have run first. On every change, the optional
 * FastBuySettingsFragmentListener is told which switch moved and its new state. The matching
 * status label is then rewritten. The two public drawable methods restyle both switches together.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.FastBuySettingsFragmentListener;

public class FastBuySettingsBasicFragment extends BaseFragment {

    public SwitchCompat enableFastBuy;
    public SwitchCompat displayFastBuy;
    public TextView enableStatus;
    public TextView displayStatus;
    public TextView enableLabel;
    public ImageView tooltip;
    public LinearLayout toggleContainer;
    public LinearLayout displayContainer;
    /**
     * Optional; when null, the switches still update their status labels but no one is notified.
     */
    FastBuySettingsFragmentListener fastBuySettingsFragmentListener;

    @Override
    protected void initializeUI(View view) {

        toggleContainer = (LinearLayout) view.findViewById(R.id.fast_buy_settings_toggle_container);
        enableFastBuy = (SwitchCompat) view.findViewById(R.id.fast_buy_settings_enable_toggle);
        displayFastBuy = (SwitchCompat) view.findViewById(R.id.fast_buy_settings_display_toggle);
        enableStatus = (TextView) view.findViewById(R.id.fast_buy_settings_enable_status);
        displayStatus = (TextView) view.findViewById(R.id.fast_buy_settings_display_status);
        enableLabel = (TextView) view.findViewById(R.id.fast_buy_setting_enable_label);
        tooltip = (ImageView) view.findViewById(R.id.tooltip);
        displayContainer = (LinearLayout) view.findViewById(R.id.fast_buy_settings_display_container);

    }

    @Override
    protected void bindEvents() {

        // Passing enableFastBuy as the third argument lets one listener method tell the two
        // switches apart. As with any CompoundButton, this fires on taps and on programmatic
        // setChecked calls that change the state.
        enableFastBuy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (fastBuySettingsFragmentListener != null) {
                    fastBuySettingsFragmentListener.onToggleChanged(FastBuySettingsBasicFragment.this, isChecked, enableFastBuy);
                }

                // The label's text only changes here, so it keeps its layout text until the switch
                // first changes. Its enabled flag tracks the switch: unchecked gives the disable
                // string with the label disabled.
                enableStatus.setText(isChecked ? R.string.fast_buy_settings_enable : R.string.fast_buy_settings_disable);
                enableStatus.setEnabled(isChecked);

            }
        });

        displayFastBuy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                if (fastBuySettingsFragmentListener != null) {
                    fastBuySettingsFragmentListener.onToggleChanged(FastBuySettingsBasicFragment.this, isChecked, displayFastBuy);
                }

                // Same pattern as the enable switch, choosing between the displayed and hidden
                // strings.
                displayStatus.setText(isChecked ? R.string.fast_buy_settings_displayed : R.string.fast_buy_settings_hidden);
                displayStatus.setEnabled(isChecked);

            }
        });

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_fast_buy_settings_basic;
    }

    public void setFastBuySettingsFragmentListener(FastBuySettingsFragmentListener fastBuySettingsFragmentListener) {
        this.fastBuySettingsFragmentListener = fastBuySettingsFragmentListener;
    }

    /**
     * Takes a drawable resource id and applies it to both switches so they stay styled alike. Both
     * fields must already be set by initializeUI.
     */
    public void changeToggleTrackDrawable(int drawable) {
        enableFastBuy.setTrackResource(drawable);
        displayFastBuy.setTrackResource(drawable);
    }

    public void changeToggleThumbDrawable(int drawable) {
        enableFastBuy.setThumbResource(drawable);
        displayFastBuy.setThumbResource(drawable);
    }
}
