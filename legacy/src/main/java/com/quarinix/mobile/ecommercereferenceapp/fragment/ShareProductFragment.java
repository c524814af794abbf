/*
 * Shows a share control and passes each tap on it to a registered listener, along with this
 * fragment so the listener can tell which instance fired. The views are looked up in initializeUI.
 * Both bindEvents and setShareText use them, so that lookup has to run first.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.ShareFragmentListener;

public class ShareProductFragment extends BaseFragment {

    private LinearLayout shareButton;
    private TextView shareText;
    /**
     * Optional receiver of share taps. It is read when each tap happens, so while it is null, taps
     * are dropped.
     */
    private ShareFragmentListener shareFragmentListener;

    @Override
    protected void initializeUI(View parent) {
        shareButton = (LinearLayout) parent.findViewById(R.id.share_product);
        shareText = (TextView) parent.findViewById(R.id.share_text);
    }

    @Override
    protected void bindEvents() {
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareFragmentListener != null) {
                    shareFragmentListener.onShareProduct(ShareProductFragment.this);
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_share_product;
    }

    public void setShareFragmentListener(ShareFragmentListener shareFragmentListener) {
        this.shareFragmentListener = shareFragmentListener;
    }

    /**
     * Writes straight to the label found in initializeUI, so it can only be called after that
     * lookup has run.
     */
    public void setShareText(String text) {
        this.shareText.setText(text);
    }

}
