/*
 * Wraps the listitem_pdp_header_details layout, whose root is a CustomViewPdpHeaderDetails and
 * which has no child lookups. inflate builds the view and passes it to bind, which casts it. The
 * binding holds that single view as both its root and its mListItemPdp field.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.pdp.CustomViewPdpHeaderDetails;

public final class ListitemPdpHeaderDetailsBinding implements ViewBinding {
    @NonNull
    private final CustomViewPdpHeaderDetails rootView;

    @NonNull
    public final CustomViewPdpHeaderDetails mListItemPdp;

    private ListitemPdpHeaderDetailsBinding(@NonNull CustomViewPdpHeaderDetails rootView,
            @NonNull CustomViewPdpHeaderDetails mListItemPdp) {
        this.rootView = rootView;
        this.mListItemPdp = mListItemPdp;
    }

    @Override
    @NonNull
    public CustomViewPdpHeaderDetails getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemPdpHeaderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the caller places the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemPdpHeaderDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false means root is the inflated view, not parent. Attaching
        // is done by the following addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.listitem_pdp_header_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemPdpHeaderDetailsBinding bind(@NonNull View rootView) {
        // Gives an immediate NullPointerException naming rootView when a null view gets past the
        // annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast fails with ClassCastException if the view is not a CustomViewPdpHeaderDetails.
        CustomViewPdpHeaderDetails customViewPdpHeaderDetails = (CustomViewPdpHeaderDetails) rootView;

        // Both fields receive this one instance, so changes made through mListItemPdp are changes
        // to the root.
        return new ListitemPdpHeaderDetailsBinding(customViewPdpHeaderDetails,
                customViewPdpHeaderDetails);
    }
}
