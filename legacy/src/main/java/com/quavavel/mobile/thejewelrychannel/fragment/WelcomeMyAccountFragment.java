/*
 * Shows the account welcome title, greeting the signed-in user by the name stored in preferences
 * under LoggedInUserNameData, with back and search buttons shown.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.view.View;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.util.Preferences;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;

public class WelcomeMyAccountFragment extends BaseFragment {
    private TextView title;

    public WelcomeMyAccountFragment() {

    }

    @Override
    protected void initializeUI(View view) {
        String name = Preferences.getPreferences().getString("LoggedInUserNameData", null);
        title = (TextView) view.findViewById(R.id.profile_account_title);
        // Every %s in the title resource is replaced with the stored name.
        title.setText(getString(R.string.welcome_account_title_text).replace("%s", name));
    }

    protected void bindEvents() {
        super.bindEvents();
    }

    @Override
    protected boolean isShowBackButton() {
        return true;
    }

    @Override
    protected boolean isShowSearchButton() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_welcome_my_account;
    }
}
