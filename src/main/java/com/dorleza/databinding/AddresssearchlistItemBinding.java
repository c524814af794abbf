/*
 * Wraps one inflated addresssearchlist_item row as a ViewBinding that holds typed references to
 * its views. inflate builds the view tree and passes it to bind. bind looks up each required child
 * by id and fails fast with the name of the first missing one; otherwise it returns an immutable
 * holder whose root is the row's ConstraintLayout.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;

public final class AddresssearchlistItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppTextViewOpensansRegular addressDesc;
    @NonNull
    public final AppTextViewOpensansBold addressTitle;
    @NonNull
    public final ConstraintLayout consLayout;
    @NonNull
    public final ConstraintLayout constraintLayoutCompataddressitem;
    @NonNull
    public final ImageView imRightArrow;
    @NonNull
    public final ConstraintLayout linearLayoutCompat;
    @NonNull
    public final View view3;
    private AddresssearchlistItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppTextViewOpensansRegular addressDesc,
            @NonNull AppTextViewOpensansBold addressTitle, @NonNull ConstraintLayout consLayout,
            @NonNull ConstraintLayout constraintLayoutCompataddressitem,
            @NonNull ImageView imRightArrow, @NonNull ConstraintLayout linearLayoutCompat,
            @NonNull View view3) {
        this.rootView = rootView;
        this.addressDesc = addressDesc;
        this.addressTitle = addressTitle;
        this.consLayout = consLayout;
        this.constraintLayoutCompataddressitem = constraintLayoutCompataddressitem;
        this.imRightArrow = imRightArrow;
        this.linearLayoutCompat = linearLayoutCompat;
        this.view3 = view3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddresssearchlistItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddresssearchlistItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent here with attach set to false lets the inflater build layout parameters
        // suited to parent, and attaching is done separately below. parent must be non-null
        // whenever attachToParent is true, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.addresssearchlist_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws if the inflated layout lacks any required id.
        return bind(root);
    }

    @NonNull
    public static AddresssearchlistItemBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first required view that is missing.
        int id;
        // Lookups run in this fixed order, so when several views are absent only the first in this
        // order is reported.
        missingId: {
            id = R.id.address_desc;
            // A null result means no descendant of rootView carries this id.
            AppTextViewOpensansRegular addressDesc = ViewBindings.findChildViewById(rootView, id);
            if (addressDesc == null) {
                break missingId;
            }

            id = R.id.address_title;
            AppTextViewOpensansBold addressTitle = ViewBindings.findChildViewById(rootView, id);
            if (addressTitle == null) {
                break missingId;
            }

            // consLayout is the root itself rather than a lookup, so rootView must be a
            // ConstraintLayout or this cast throws ClassCastException.
            ConstraintLayout consLayout = (ConstraintLayout) rootView;

            id = R.id.constraintLayoutCompataddressitem;
            ConstraintLayout constraintLayoutCompataddressitem = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutCompataddressitem == null) {
                break missingId;
            }

            id = R.id.im_right_arrow;
            ImageView imRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (imRightArrow == null) {
                break missingId;
            }

            id = R.id.linearLayoutCompat;
            ConstraintLayout linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutCompat == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded.
            return new AddresssearchlistItemBinding((ConstraintLayout) rootView, addressDesc,
                    addressTitle, consLayout, constraintLayoutCompataddressitem, imRightArrow,
                    linearLayoutCompat, view3);
        }
        // getResourceName gives the id's full package:type/entry name, so a missing address_title
        // is reported by its qualified resource name rather than by a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
