/*
 * Gives typed access to the views of the listitem_pdp_color_variant_singleitem layout. Its
 * ConstraintLayout root holds two inner ConstraintLayouts, four ImageViews and two
 * MaterialCardViews. inflate creates the tree and delegates to bind, which resolves the eight
 * children by id in a fixed order. bind returns a binding only when all eight are found. Otherwise
 * it throws a NullPointerException naming the first absent one. The root appears both as the
 * private rootView returned by getRoot and as the public constLayoutPdpItem.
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

import com.google.android.material.card.MaterialCardView;
import com.dorleza.R;

public final class ListitemPdpColorVariantSingleitemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constImgHandler;

    @NonNull
    public final ConstraintLayout constImgHandlerMain;

    /**
     * Not a separate child: bind fills this with the root view itself, so it is the same object
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout constLayoutPdpItem;

    @NonNull
    public final ImageView ivBellIcon;

    @NonNull
    public final ImageView ivProduct;

    @NonNull
    public final ImageView ivProductCross;

    @NonNull
    public final ImageView ivProductOverlay;

    @NonNull
    public final MaterialCardView materialCardViewHolder;

    @NonNull
    public final MaterialCardView materialCardViewHolderInner;

    /**
     * Every field is final and set once here. The constructor is private, so instances come only
     * from bind, after each child has been checked to be non-null.
     */
    private ListitemPdpColorVariantSingleitemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constImgHandler,
            @NonNull ConstraintLayout constImgHandlerMain,
            @NonNull ConstraintLayout constLayoutPdpItem, @NonNull ImageView ivBellIcon,
            @NonNull ImageView ivProduct, @NonNull ImageView ivProductCross,
            @NonNull ImageView ivProductOverlay, @NonNull MaterialCardView materialCardViewHolder,
            @NonNull MaterialCardView materialCardViewHolderInner) {
        this.rootView = rootView;
        this.constImgHandler = constImgHandler;
        this.constImgHandlerMain = constImgHandlerMain;
        this.constLayoutPdpItem = constLayoutPdpItem;
        this.ivBellIcon = ivBellIcon;
        this.ivProduct = ivProduct;
        this.ivProductCross = ivProductCross;
        this.ivProductOverlay = ivProductOverlay;
        this.materialCardViewHolder = materialCardViewHolder;
        this.materialCardViewHolderInner = materialCardViewHolderInner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemPdpColorVariantSingleitemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent or attachment, by delegating to the three-argument form.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemPdpColorVariantSingleitemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps root pointing at the layout's own top view, even
        // when a parent is given for layout params. Attaching happens separately below.
        View root = inflater.inflate(R.layout.listitem_pdp_color_variant_singleitem, parent, false);
        if (attachToParent) {
            // parent is nullable in the signature but is used here whenever attachToParent is
            // true, so callers pairing true with a null parent reach addView on null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemPdpColorVariantSingleitemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        // id is overwritten before each lookup, so at the break it names the view that failed. The
        // order is constImgHandler, constImgHandlerMain, ivBellIcon, ivProduct, ivProductCross,
        // ivProductOverlay, materialCardViewHolder, materialCardViewHolderInner. For example, if
        // both ivProduct and materialCardViewHolder are absent, the loop stops at ivProduct and
        // only ivProduct is reported.
        missingId: {
            id = R.id.constImgHandler;
            ConstraintLayout constImgHandler = ViewBindings.findChildViewById(rootView, id);
            if (constImgHandler == null) {
                break missingId;
            }

            id = R.id.constImgHandlerMain;
            ConstraintLayout constImgHandlerMain = ViewBindings.findChildViewById(rootView, id);
            if (constImgHandlerMain == null) {
                break missingId;
            }

            // The root is cast instead of looked up, so this step cannot break out of the block.
            // It still throws ClassCastException if the inflated root is not a ConstraintLayout.
            ConstraintLayout constLayoutPdpItem = (ConstraintLayout) rootView;

            id = R.id.ivBellIcon;
            ImageView ivBellIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivBellIcon == null) {
                break missingId;
            }

            id = R.id.ivProduct;
            ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
            if (ivProduct == null) {
                break missingId;
            }

            id = R.id.ivProductCross;
            ImageView ivProductCross = ViewBindings.findChildViewById(rootView, id);
            if (ivProductCross == null) {
                break missingId;
            }

            id = R.id.ivProductOverlay;
            ImageView ivProductOverlay = ViewBindings.findChildViewById(rootView, id);
            if (ivProductOverlay == null) {
                break missingId;
            }

            id = R.id.materialCardViewHolder;
            MaterialCardView materialCardViewHolder = ViewBindings.findChildViewById(rootView, id);
            if (materialCardViewHolder == null) {
                break missingId;
            }

            id = R.id.materialCardViewHolderInner;
            MaterialCardView materialCardViewHolderInner = ViewBindings.findChildViewById(rootView, id);
            if (materialCardViewHolderInner == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument, so rootView and constLayoutPdpItem
            // end up referring to the same view.
            return new ListitemPdpColorVariantSingleitemBinding((ConstraintLayout) rootView,
                    constImgHandler, constImgHandlerMain, constLayoutPdpItem, ivBellIcon, ivProduct,
                    ivProductCross, ivProductOverlay, materialCardViewHolder,
                    materialCardViewHolderInner);
        }
        // Reached only through a break, when id still holds the identifier of the missing child.
        // It is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
