/*
 * Gives typed access to the views of the listitem_pdp_bp_info_singleitem_v2 layout. Its root
 * ConstraintLayout holds an inner ConstraintLayout, a CircularProgressView and two text views.
 * inflate builds the tree and hands it to bind, which resolves every child by id before
 * constructing the binding. The first child that cannot be found stops the process with a
 * NullPointerException carrying that child's resource name. getRoot and the public mainLayout
 * field return the same root object.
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

/**
 * Shares the ivProgress1, tvAmount1 and tvDuration1 fields of ListitemPdpBpInfoSingleitemBinding
 * and adds constInner, so the two bindings are not interchangeable.
 */
public final class ListitemPdpBpInfoSingleitemV2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constInner;

    @NonNull
    public final CircularProgressView ivProgress1;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final AppTextViewOpensansSemiBold tvAmount1;

    @NonNull
    public final AppTextViewOpensansRegular tvDuration1;

    private ListitemPdpBpInfoSingleitemV2Binding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constInner, @NonNull CircularProgressView ivProgress1,
            @NonNull ConstraintLayout mainLayout, @NonNull AppTextViewOpensansSemiBold tvAmount1,
            @NonNull AppTextViewOpensansRegular tvDuration1) {
        this.rootView = rootView;
        this.constInner = constInner;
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
    public static ListitemPdpBpInfoSingleitemV2Binding inflate(
            @NonNull LayoutInflater inflater) {
        // This overload inflates with no parent and does not attach, which suits callers that add
        // the view themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemPdpBpInfoSingleitemV2Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and attaching is done separately through addView.
        // Because of this, the value returned by inflate is the layout root in both branches. A
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.listitem_pdp_bp_info_singleitem_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemPdpBpInfoSingleitemV2Binding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        // Lookups run in the order constInner, ivProgress1, tvAmount1, tvDuration1. For example,
        // if only tvAmount1 is absent, id is left at R.id.tvAmount1 and the error names that view.
        missingId: {
            id = R.id.constInner;
            ConstraintLayout constInner = ViewBindings.findChildViewById(rootView, id);
            if (constInner == null) {
                break missingId;
            }

            id = R.id.ivProgress1;
            CircularProgressView ivProgress1 = ViewBindings.findChildViewById(rootView, id);
            if (ivProgress1 == null) {
                break missingId;
            }

            // mainLayout is the root cast directly rather than a looked-up child, so it cannot be
            // missing, but a root of another type throws ClassCastException.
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

            return new ListitemPdpBpInfoSingleitemV2Binding((ConstraintLayout) rootView,
                    constInner, ivProgress1, mainLayout, tvAmount1, tvDuration1);
        }
        // The message is the fixed prefix followed by the resource name of the id that broke out
        // of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
