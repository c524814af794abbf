/*
 * Callbacks from a social login screen, one per provider button. Each of the four methods passes
 * only the SocialLoginFragment, with no credentials or tokens.
 */
package com.quarinix.mobile.ecommercereferenceapp.listener;

import com.quarinix.mobile.ecommercereferenceapp.fragment.SocialLoginFragment;

/**
 * This interface is the listener for the SocialLoginFragment.
 */
public interface SocialLoginFragmentListener {
    void onFacebookLoginClicked(SocialLoginFragment socialLoginFragment);

    void onTwitterLoginClicked(SocialLoginFragment socialLoginFragment);

    void onGooglePlusLoginClicked(SocialLoginFragment socialLoginFragment);

    void onYahooLoginClicked(SocialLoginFragment socialLoginFragment);
}
