/*
 * Wraps the listitem_pdp_listitem_review layout, whose root is a CustomViewPdpListItemReview. The
 * same view type is also the root of ListitemPdpListitemReviewRatingDataBinding. inflate creates
 * the view and hands it to bind. bind performs no child lookups: it casts the root and keeps it in
 * both rootView and mListItemPdp.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.pdp.CustomViewPdpListItemReview;

public final class ListitemPdpListitemReviewBinding implements ViewBinding {
    @NonNull
    private final CustomViewPdpListItemReview rootView;

    @NonNull
    public final CustomViewPdpListItemReview mListItemPdp;

    private ListitemPdpListitemReviewBinding(@NonNull CustomViewPdpListItemReview rootView,
            @NonNull CustomViewPdpListItemReview mListItemPdp) {
        this.rootView = rootView;
        this.mListItemPdp = mListItemPdp;
    }

    @Override
    @NonNull
    public CustomViewPdpListItemReview getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemPdpListitemReviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemPdpListitemReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that root is the inflated CustomViewPdpListItemReview. When
        // attachToParent is true it is added to parent separately, and parent must not be null.
        View root = inflater.inflate(R.layout.listitem_pdp_listitem_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemPdpListitemReviewBinding bind(@NonNull View rootView) {
        // The null check runs even though the parameter is annotated, giving a
        // NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another type causes ClassCastException here.
        CustomViewPdpListItemReview customViewPdpListItemReview = (CustomViewPdpListItemReview) rootView;

        // Passing one object twice makes getRoot() and mListItemPdp the same view.
        return new ListitemPdpListitemReviewBinding(customViewPdpListItemReview,
                customViewPdpListItemReview);
    }
}
