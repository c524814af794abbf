/*
 * Inflates the order-history home layout, whose root must be a FrameLayout, and wraps it in a
 * binding that holds only that root and no child view references.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.dorleza.R;

public final class FragmentOrderHistoryHomeBinding implements ViewBinding {

    private final FrameLayout rootView;

    private FragmentOrderHistoryHomeBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentOrderHistoryHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOrderHistoryHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view to the parent itself when asked. A null
        // parent with attachToParent set to true throws from addView.
        View root = inflater.inflate(R.layout.fragment_order_history_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOrderHistoryHomeBinding bind(View rootView) {
        // A null view throws NullPointerException with the message "rootView", and a root that is
        // not a FrameLayout fails the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentOrderHistoryHomeBinding((FrameLayout) rootView);
    }
}
