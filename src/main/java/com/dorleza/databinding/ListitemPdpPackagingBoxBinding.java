/*
 * Wraps the listitem_pdp_packaging_box layout, whose root is a CustomViewPdpPackagingBox and whose
 * children are not looked up. inflate creates the view and optionally adds it to a parent before
 * calling bind. bind checks for null, casts, and stores that one object as both the value of
 * getRoot() and mListItemPdp.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.pdp.CustomViewPdpPackagingBox;

public final class ListitemPdpPackagingBoxBinding implements ViewBinding {
    @NonNull
    private final CustomViewPdpPackagingBox rootView;

    @NonNull
    public final CustomViewPdpPackagingBox mListItemPdp;

    private ListitemPdpPackagingBoxBinding(@NonNull CustomViewPdpPackagingBox rootView,
            @NonNull CustomViewPdpPackagingBox mListItemPdp) {
        this.rootView = rootView;
        this.mListItemPdp = mListItemPdp;
    }

    @Override
    @NonNull
    public CustomViewPdpPackagingBox getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemPdpPackagingBoxBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemPdpPackagingBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root as the packaging box view. Adding it to parent is a
        // separate step that needs parent to be non-null.
        View root = inflater.inflate(R.layout.listitem_pdp_packaging_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemPdpPackagingBoxBinding bind(@NonNull View rootView) {
        // Gives a named NullPointerException when null is passed despite the annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a CustomViewPdpPackagingBox.
        CustomViewPdpPackagingBox customViewPdpPackagingBox = (CustomViewPdpPackagingBox) rootView;

        // One instance is passed for both parameters, so rootView and mListItemPdp never differ.
        return new ListitemPdpPackagingBoxBinding(customViewPdpPackagingBox,
                customViewPdpPackagingBox);
    }
}
