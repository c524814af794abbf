/*
 * Gives typed access to the views of the listitem_pdp_bp_info_singleitem layout: a
 * CircularProgressView and two text views inside a ConstraintLayout root. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up each required child by id and either
 * returns a binding holding all of them or throws an exception naming the first id it could not
 * find. The root is held twice, once as the private rootView that getRoot returns and once as the
 * public mainLayout.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.ui.customview.pdp.CircularProgressView;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class ListitemPdpBpInfoSingleitemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircularProgressView ivProgress1;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final AppTextViewOpensansSemiBold tvAmount1;

    @NonNull
    public final AppTextViewOpensansRegular tvDuration1;

    private ListitemPdpBpInfoSingleitemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircularProgressView ivProgress1, @NonNull ConstraintLayout mainLayout,
            @NonNull AppTextViewOpensansSemiBold tvAmount1,
            @NonNull AppTextViewOpensansRegular tvDuration1) {
        this.rootView = rootView;
        this.ivProgress1 = ivProgress1;
        this.mainLayout = mainLayout;
        this.tvAmount1 = tvAmount1;
        this.tvDuration1 = tvDuration1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemPdpBpInfoSingleitemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passing no parent means the layout's root is inflated without parent layout params and
        // is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemPdpBpInfoSingleitemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToRoot false and added by hand, so root is always the
        // layout's own root and never the parent. When attachToParent is true, parent must be
        // non-null for the addView call.
        View root = inflater.inflate(R.layout.listitem_pdp_bp_info_singleitem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemPdpBpInfoSingleitemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        // Each step stores its id in id before the lookup, so after a break id holds the first
        // missing one. The order is ivProgress1, then tvAmount1, then tvDuration1.
        missingId: {
            id = R.id.ivProgress1;
            CircularProgressView ivProgress1 = ViewBindings.findChildViewById(rootView, id);
            if (ivProgress1 == null) {
                break missingId;
            }

            // No lookup is needed because this is the root itself. A root that is not a
            // ConstraintLayout fails here with a ClassCastException.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            id = R.id.tvAmount1;
            AppTextViewOpensansSemiBold tvAmount1 = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount1 == null) {
                break missingId;
            }

            id = R.id.tvDuration1;
            AppTextViewOpensansRegular tvDuration1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration1 == null) {
                break missingId;
            }

            return new ListitemPdpBpInfoSingleitemBinding((ConstraintLayout) rootView, ivProgress1,
                    mainLayout, tvAmount1, tvDuration1);
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
