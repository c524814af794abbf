/*
 * Wraps the listitem_pdp_content_details layout, whose root is itself a
 * CustomViewPdpContentDetails, so there are no children to look up. inflate creates the view and
 * passes it to bind. bind casts the root and stores it in both rootView and mListItemPdp.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.pdp.CustomViewPdpContentDetails;

public final class ListitemPdpContentDetailsBinding implements ViewBinding {
    @NonNull
    private final CustomViewPdpContentDetails rootView;

    @NonNull
    public final CustomViewPdpContentDetails mListItemPdp;

    private ListitemPdpContentDetailsBinding(@NonNull CustomViewPdpContentDetails rootView,
            @NonNull CustomViewPdpContentDetails mListItemPdp) {
        this.rootView = rootView;
        this.mListItemPdp = mListItemPdp;
    }

    @Override
    @NonNull
    public CustomViewPdpContentDetails getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemPdpContentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemPdpContentDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root. When attachToParent is
        // true, the root is added to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.listitem_pdp_content_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemPdpContentDetailsBinding bind(@NonNull View rootView) {
        // The annotation does not stop a null argument at runtime, so the explicit check gives a
        // NullPointerException with a clear message instead of a failure inside the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This cast throws ClassCastException if the view passed in is not a
        // CustomViewPdpContentDetails.
        CustomViewPdpContentDetails customViewPdpContentDetails = (CustomViewPdpContentDetails) rootView;

        // The same instance fills both constructor parameters, so getRoot() and mListItemPdp
        // always return one object.
        return new ListitemPdpContentDetailsBinding(customViewPdpContentDetails,
                customViewPdpContentDetails);
    }
}
