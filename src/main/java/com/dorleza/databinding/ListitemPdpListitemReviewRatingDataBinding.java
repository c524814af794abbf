/*
 * Wraps the listitem_pdp_listitem_review_rating_data layout. Its root is a
 * CustomViewPdpListItemReview, the same type that roots ListitemPdpListitemReviewBinding, though
 * inflated from a different layout resource. bind casts the root without any id lookups and stores
 * it as both rootView and mListItemPdp. inflate creates the view and delegates to bind.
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

public final class ListitemPdpListitemReviewRatingDataBinding implements ViewBinding {
    @NonNull
    private final CustomViewPdpListItemReview rootView;

    @NonNull
    public final CustomViewPdpListItemReview mListItemPdp;

    private ListitemPdpListitemReviewRatingDataBinding(
            @NonNull CustomViewPdpListItemReview rootView,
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
    public static ListitemPdpListitemReviewRatingDataBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves attachment to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemPdpListitemReviewRatingDataBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so root is the layout's own root. A true attachToParent adds
        // it through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.listitem_pdp_listitem_review_rating_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemPdpListitemReviewRatingDataBinding bind(@NonNull View rootView) {
        // A null argument that slips past the annotation fails here with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // ClassCastException results if this layout's root is not a CustomViewPdpListItemReview.
        CustomViewPdpListItemReview customViewPdpListItemReview = (CustomViewPdpListItemReview) rootView;

        // The same instance is stored as root and as mListItemPdp.
        return new ListitemPdpListitemReviewRatingDataBinding(customViewPdpListItemReview,
                customViewPdpListItemReview);
    }
}
