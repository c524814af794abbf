/*
 * Wraps the listitem_pdp_listitem_review_info_bottomline layout, whose root is a
 * CustomViewPdpReviewSummary. inflate creates the view, optionally adds it to a parent, and calls
 * bind. bind rejects null, casts the root, and stores that instance in both the private rootView
 * and the public mListItemPdp. No child views are looked up.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.pdp.CustomViewPdpReviewSummary;

public final class ListitemPdpListitemReviewInfoBottomlineBinding implements ViewBinding {
    @NonNull
    private final CustomViewPdpReviewSummary rootView;

    @NonNull
    public final CustomViewPdpReviewSummary mListItemPdp;

    private ListitemPdpListitemReviewInfoBottomlineBinding(
            @NonNull CustomViewPdpReviewSummary rootView,
            @NonNull CustomViewPdpReviewSummary mListItemPdp) {
        this.rootView = rootView;
        this.mListItemPdp = mListItemPdp;
    }

    @Override
    @NonNull
    public CustomViewPdpReviewSummary getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemPdpListitemReviewInfoBottomlineBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemPdpListitemReviewInfoBottomlineBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Because inflate is told not to attach, root is always the summary view itself. Attaching
        // afterwards requires parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.listitem_pdp_listitem_review_info_bottomline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemPdpListitemReviewInfoBottomlineBinding bind(@NonNull View rootView) {
        // Fails fast with a named NullPointerException if a null view is passed despite the
        // annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout root is not a
        // CustomViewPdpReviewSummary.
        CustomViewPdpReviewSummary customViewPdpReviewSummary = (CustomViewPdpReviewSummary) rootView;

        // Both constructor arguments are the same instance, so the binding holds one view under
        // two names.
        return new ListitemPdpListitemReviewInfoBottomlineBinding(customViewPdpReviewSummary,
                customViewPdpReviewSummary);
    }
}
