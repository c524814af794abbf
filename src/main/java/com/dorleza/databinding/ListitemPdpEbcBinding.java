/*
 * Wraps the listitem_pdp_ebc layout, whose root view is a CustomViewPdpEbc with no children
 * resolved here. inflate creates the view, optionally adds it to a parent, and calls bind. bind
 * casts the root and exposes it as both getRoot() and mListItemPdp.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.pdp.CustomViewPdpEbc;

public final class ListitemPdpEbcBinding implements ViewBinding {
    @NonNull
    private final CustomViewPdpEbc rootView;

    @NonNull
    public final CustomViewPdpEbc mListItemPdp;

    private ListitemPdpEbcBinding(@NonNull CustomViewPdpEbc rootView,
            @NonNull CustomViewPdpEbc mListItemPdp) {
        this.rootView = rootView;
        this.mListItemPdp = mListItemPdp;
    }

    @Override
    @NonNull
    public CustomViewPdpEbc getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemPdpEbcBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemPdpEbcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so root stays the CustomViewPdpEbc itself. Adding it to a
        // non-null parent is a separate step.
        View root = inflater.inflate(R.layout.listitem_pdp_ebc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemPdpEbcBinding bind(@NonNull View rootView) {
        // This guards callers that pass null despite the annotation, and fails early with the
        // parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        CustomViewPdpEbc customViewPdpEbc = (CustomViewPdpEbc) rootView;

        // One object is passed for both parameters, so rootView and mListItemPdp are identical.
        return new ListitemPdpEbcBinding(customViewPdpEbc, customViewPdpEbc);
    }
}
