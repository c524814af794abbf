/*
 * Shows four sign-in provider icons and reports each tap to a listener through its own callback,
 * passing this fragment along. The icons are looked up in initializeUI and wired in bindEvents, so
 * the lookup must come first. While no listener is registered, taps do nothing.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.view.View;
import android.widget.ImageView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.SocialLoginFragmentListener;

public class SocialLoginFragment extends BaseFragment {

    /**
     * Public, so code outside the fragment can reach each icon directly. Each one is bound to a
     * single listener method in bindEvents.
     */
    public ImageView fb;
    public ImageView twitter;
    public ImageView google;
    public ImageView yahoo;
    public View customView;
    /**
     * Checked for null at every tap rather than when handlers are bound, so it may be set before
     * or after bindEvents runs.
     */
    private SocialLoginFragmentListener socialLoginFragmentListener;

    @Override
    protected int getLayout() {
        return R.layout.fragment_social_login;
    }

    @Override
    protected void initializeUI(View parent) {
        fb = (ImageView) parent.findViewById(R.id.social_login_fb);
        twitter = (ImageView) parent.findViewById(R.id.social_login_twitter);
        google = (ImageView) parent.findViewById(R.id.social_login_google);
        yahoo = (ImageView) parent.findViewById(R.id.social_login_yahoo);
        customView = parent.findViewById(R.id.social_custom_view);
    }

    @Override
    protected void bindEvents() {
        // The four handlers follow the same pattern. Each reads the listener when the tap happens,
        // so replacing the listener later takes effect on the next tap.
        fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (socialLoginFragmentListener != null) {
                    socialLoginFragmentListener.onFacebookLoginClicked(SocialLoginFragment.this);
                }
            }
        });
        twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (socialLoginFragmentListener != null) {
                    socialLoginFragmentListener.onTwitterLoginClicked(SocialLoginFragment.this);
                }
            }
        });
        google.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (socialLoginFragmentListener != null) {
                    socialLoginFragmentListener.onGooglePlusLoginClicked(SocialLoginFragment.this);
                }
            }
        });
        yahoo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (socialLoginFragmentListener != null) {
                    socialLoginFragmentListener.onYahooLoginClicked(SocialLoginFragment.this);
                }
            }
        });
    }

    /**
     * Passing null stops taps from reaching any listener.
     */
    public void setSocialLoginFragmentListener(SocialLoginFragmentListener socialLoginFragmentListener) {
        this.socialLoginFragmentListener = socialLoginFragmentListener;
    }
}
