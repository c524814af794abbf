/*
 * Wraps the listitem_pdp_join_plus layout, whose root is a CustomViewPdpJoinPlus. bind has nothing
 * to look up by id: it checks for null, casts the root, and stores that one instance as both
 * rootView and mListItemPdp. inflate produces the view and optionally adds it to a parent before
 * binding.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.pdp.CustomViewPdpJoinPlus;

public final class ListitemPdpJoinPlusBinding implements ViewBinding {
    @NonNull
    private final CustomViewPdpJoinPlus rootView;

    @NonNull
    public final CustomViewPdpJoinPlus mListItemPdp;

    private ListitemPdpJoinPlusBinding(@NonNull CustomViewPdpJoinPlus rootView,
            @NonNull CustomViewPdpJoinPlus mListItemPdp) {
        this.rootView = rootView;
        this.mListItemPdp = mListItemPdp;
    }

    @Override
    @NonNull
    public CustomViewPdpJoinPlus getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemPdpJoinPlusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemPdpJoinPlusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps the returned view as the layout root. When attachToParent is
        // true, a non-null parent receives it through addView.
        View root = inflater.inflate(R.layout.listitem_pdp_join_plus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemPdpJoinPlusBinding bind(@NonNull View rootView) {
        // The explicit check raises a NullPointerException named rootView if null arrives despite
        // the annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the root is not a CustomViewPdpJoinPlus.
        CustomViewPdpJoinPlus customViewPdpJoinPlus = (CustomViewPdpJoinPlus) rootView;

        // The same instance serves as both root and mListItemPdp.
        return new ListitemPdpJoinPlusBinding(customViewPdpJoinPlus, customViewPdpJoinPlus);
    }
}
