/*
 * Binds one order-history row layout. bind fetches 32 required descendants of a ConstraintLayout
 * root by id, in a fixed order, and passes them with the root to a private constructor that stores
 * each in a final field. Both inflate overloads lead into bind, so a binding exists only when
 * every listed view was found; otherwise bind throws a NullPointerException naming the first
 * missing id. getRoot returns the very view that bind was given.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * A view binding class for the layout file: R.layout.adapter_order_history
 */
public final class AdapterOrderHistoryBinding implements ViewBinding {
    /**
     * The root view of the layout
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * View binding for the R.id.cardview_imageViewItem element
     */
    @NonNull
    public final CardView cardviewImageViewItem;

    /**
     * View binding for the R.id.cardview_imageViewItem2 element
     */
    @NonNull
    public final CardView cardviewImageViewItem2;

    /**
     * View binding for the R.id.cardview_imageViewItem3 element
     */
    @NonNull
    public final CardView cardviewImageViewItem3;

    /**
     * View binding for the R.id.cardview_imageViewItem4 element
     */
    @NonNull
    public final CardView cardviewImageViewItem4;

    /**
     * View binding for the R.id.cardview_imageViewItem5 element
     */
    @NonNull
    public final CardView cardviewImageViewItem5;

    /**
     * View binding for the R.id.cardview_imageViewItem6 element
     */
    @NonNull
    public final CardView cardviewImageViewItem6;

    /**
     * View binding for the R.id.const_layout_2 element
     */
    @NonNull
    public final ConstraintLayout constLayout2;

    /**
     * View binding for the R.id.const_layout_order_image element
     */
    @NonNull
    public final ConstraintLayout constLayoutOrderImage;

    /**
     * View binding for the R.id.const_myorder element
     */
    @NonNull
    public final ConstraintLayout constMyorder;

    /**
     * View binding for the R.id.constraintLayout_order_status element
     */
    @NonNull
    public final ConstraintLayout constraintLayoutOrderStatus;

    /**
     * View binding for the R.id.guide1 element
     */
    @NonNull
    public final Guideline guide1;

    /**
     * View binding for the R.id.guide2 element
     */
    @NonNull
    public final Guideline guide2;

    /**
     * View binding for the R.id.im_right_arrow element
     */
    @NonNull
    public final AppCompatImageView imRightArrow;

    /**
     * View binding for the R.id.imageViewItem element
     */
    @NonNull
    public final ImageView imageViewItem;

    /**
     * View binding for the R.id.imageViewItem2 element
     */
    @NonNull
    public final ImageView imageViewItem2;

    /**
     * View binding for the R.id.imageViewItem3 element
     */
    @NonNull
    public final ImageView imageViewItem3;

    /**
     * View binding for the R.id.imageViewItem4 element
     */
    @NonNull
    public final ImageView imageViewItem4;

    /**
     * View binding for the R.id.imageViewItem5 element
     */
    @NonNull
    public final ImageView imageViewItem5;

    /**
     * View binding for the R.id.imageViewItem6 element
     */
    @NonNull
    public final ImageView imageViewItem6;

    /**
     * View binding for the R.id.iv_order_status_image element
     */
    @NonNull
    public final ImageView ivOrderStatusImage;

    /**
     * View binding for the R.id.rv_order_history_item_image element
     */
    @NonNull
    public final RecyclerView rvOrderHistoryItemImage;

    /**
     * View binding for the R.id.tv_image_count element
     */
    @NonNull
    public final AppTextViewOpensansSemiBold tvImageCount;

    /**
     * View binding for the R.id.tv_order_amount_title element
     */
    @NonNull
    public final AppTextViewOpensansSemiBold tvOrderAmountTitle;

    /**
     * View binding for the R.id.tv_order_amount_value element
     */
    @NonNull
    public final AppTextViewOpensansBold tvOrderAmountValue;

    /**
     * View binding for the R.id.tv_order_date_title element
     */
    @NonNull
    public final AppTextViewOpensansSemiBold tvOrderDateTitle;

    /**
     * View binding for the R.id.tv_order_date_value element
     */
    @NonNull
    public final AppTextViewOpensansBold tvOrderDateValue;

    /**
     * View binding for the R.id.tv_order_delivet element
     */
    @NonNull
    public final AppTextViewOpensansSemiBold tvOrderDelivet;

    /**
     * View binding for the R.id.tv_order_number_title element
     */
    @NonNull
    public final AppTextViewOpensansSemiBold tvOrderNumberTitle;

    /**
     * View binding for the R.id.tv_order_number_value element
     */
    @NonNull
    public final AppTextViewOpensansBold tvOrderNumberValue;

    /**
     * View binding for the R.id.tv_order_status_title element
     */
    @NonNull
    public final AppTextViewOpensansBold tvOrderStatusTitle;

    /**
     * View binding for the R.id.view1 element
     */
    @NonNull
    public final View view1;

    /**
     * View binding for the R.id.viewLine_dilvery_information element
     */
    @NonNull
    public final View viewLineDilveryInformation;

    /**
     * Private, so instances come only from bind. The argument order must match the call in bind
     * one for one. Several neighbours share a type (six CardViews, six ImageViews), so a swapped
     * pair would still compile but store the wrong view.
     */
    private AdapterOrderHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardviewImageViewItem, @NonNull CardView cardviewImageViewItem2,
            @NonNull CardView cardviewImageViewItem3, @NonNull CardView cardviewImageViewItem4,
            @NonNull CardView cardviewImageViewItem5, @NonNull CardView cardviewImageViewItem6,
            @NonNull ConstraintLayout constLayout2, @NonNull ConstraintLayout constLayoutOrderImage,
            @NonNull ConstraintLayout constMyorder,
            @NonNull ConstraintLayout constraintLayoutOrderStatus, @NonNull Guideline guide1,
            @NonNull Guideline guide2, @NonNull AppCompatImageView imRightArrow,
            @NonNull ImageView imageViewItem, @NonNull ImageView imageViewItem2,
            @NonNull ImageView imageViewItem3, @NonNull ImageView imageViewItem4,
            @NonNull ImageView imageViewItem5, @NonNull ImageView imageViewItem6,
            @NonNull ImageView ivOrderStatusImage, @NonNull RecyclerView rvOrderHistoryItemImage,
            @NonNull AppTextViewOpensansSemiBold tvImageCount,
            @NonNull AppTextViewOpensansSemiBold tvOrderAmountTitle,
            @NonNull AppTextViewOpensansBold tvOrderAmountValue,
            @NonNull AppTextViewOpensansSemiBold tvOrderDateTitle,
            @NonNull AppTextViewOpensansBold tvOrderDateValue,
            @NonNull AppTextViewOpensansSemiBold tvOrderDelivet,
            @NonNull AppTextViewOpensansSemiBold tvOrderNumberTitle,
            @NonNull AppTextViewOpensansBold tvOrderNumberValue,
            @NonNull AppTextViewOpensansBold tvOrderStatusTitle, @NonNull View view1,
            @NonNull View viewLineDilveryInformation) {
        // Each field is set once to the view found at bind time and never searched again. If that
        // view is later removed from the layout, the field still points at it.
        this.rootView = rootView;
        this.cardviewImageViewItem = cardviewImageViewItem;
        this.cardviewImageViewItem2 = cardviewImageViewItem2;
        this.cardviewImageViewItem3 = cardviewImageViewItem3;
        this.cardviewImageViewItem4 = cardviewImageViewItem4;
        this.cardviewImageViewItem5 = cardviewImageViewItem5;
        this.cardviewImageViewItem6 = cardviewImageViewItem6;
        this.constLayout2 = constLayout2;
        this.constLayoutOrderImage = constLayoutOrderImage;
        this.constMyorder = constMyorder;
        this.constraintLayoutOrderStatus = constraintLayoutOrderStatus;
        this.guide1 = guide1;
        this.guide2 = guide2;
        this.imRightArrow = imRightArrow;
        this.imageViewItem = imageViewItem;
        this.imageViewItem2 = imageViewItem2;
        this.imageViewItem3 = imageViewItem3;
        this.imageViewItem4 = imageViewItem4;
        this.imageViewItem5 = imageViewItem5;
        this.imageViewItem6 = imageViewItem6;
        this.ivOrderStatusImage = ivOrderStatusImage;
        this.rvOrderHistoryItemImage = rvOrderHistoryItemImage;
        this.tvImageCount = tvImageCount;
        this.tvOrderAmountTitle = tvOrderAmountTitle;
        this.tvOrderAmountValue = tvOrderAmountValue;
        this.tvOrderDateTitle = tvOrderDateTitle;
        this.tvOrderDateValue = tvOrderDateValue;
        this.tvOrderDelivet = tvOrderDelivet;
        this.tvOrderNumberTitle = tvOrderNumberTitle;
        this.tvOrderNumberValue = tvOrderNumberValue;
        this.tvOrderStatusTitle = tvOrderStatusTitle;
        this.view1 = view1;
        this.viewLineDilveryInformation = viewLineDilveryInformation;
    }

    /**
     * Returns the same root that bind received, already typed as ConstraintLayout, so callers need
     * no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of AdapterOrderHistoryBinding from a LayoutInflater.
     * @param inflater The LayoutInflater to use for inflation
     * @return A new instance of AdapterOrderHistoryBinding
     */
    @NonNull
    public static AdapterOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params derived
        // from a parent. The three-argument form is the one to use when a parent is known.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of AdapterOrderHistoryBinding from a LayoutInflater and a parent ViewGroup.
     * @param inflater The LayoutInflater to use for inflation
     * @param parent The parent ViewGroup to attach to
     * @param attachToParent Whether to attach to the parent
     * @return A new instance of AdapterOrderHistoryBinding
     */
    @NonNull
    public static AdapterOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // LayoutInflater is never asked to attach. The parent is passed only so the root's layout
        // params can be built from it; attaching happens separately below.
        View root = inflater.inflate(R.layout.adapter_order_history, parent, false);
        // With attachToParent true, the parent must be non-null. Otherwise parent.addView throws
        // NullPointerException after the layout has already been inflated.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so when a child is missing the exception comes after the
        // root has already been added to the parent.
        return bind(root);
    }

    /**
     * Binds the given root view to a new instance of AdapterOrderHistoryBinding.
     * @param rootView The root view to bind
     * @return A new instance of AdapterOrderHistoryBinding
     */
    @NonNull
    public static AdapterOrderHistoryBinding bind(@NonNull View rootView) {
        // A missing child leaves the block with its id set, for the error below.
        int id;
        // Each step sets id before its lookup, so whichever lookup fails first leaves exactly its
        // own id behind for the message after the block.
        missingId: {
            // Lookups search below the root, and the root itself is not one of the 32 looked-up
            // views. That is why it reaches the constructor by cast instead.
            id = R.id.cardview_imageViewItem;
            // findChildViewById returns the view as the declared type. An id that exists in the
            // layout but sits on a different widget class therefore fails with ClassCastException
            // at this assignment, not through the null branch.
            CardView cardviewImageViewItem = ViewBindings.findChildViewById(rootView, id);
            // A null here means no descendant carries this id. The break skips every later lookup,
            // so views after this one are never searched.
            if (cardviewImageViewItem == null) {
                break missingId;
            }

            // The second card is searched only after the first was found. The order of these steps
            // decides which id a failure names.
            id = R.id.cardview_imageViewItem2;
            CardView cardviewImageViewItem2 = ViewBindings.findChildViewById(rootView, id);
            if (cardviewImageViewItem2 == null) {
                break missingId;
            }

            id = R.id.cardview_imageViewItem3;
            CardView cardviewImageViewItem3 = ViewBindings.findChildViewById(rootView, id);
            if (cardviewImageViewItem3 == null) {
                break missingId;
            }

            id = R.id.cardview_imageViewItem4;
            CardView cardviewImageViewItem4 = ViewBindings.findChildViewById(rootView, id);
            if (cardviewImageViewItem4 == null) {
                break missingId;
            }

            id = R.id.cardview_imageViewItem5;
            CardView cardviewImageViewItem5 = ViewBindings.findChildViewById(rootView, id);
            if (cardviewImageViewItem5 == null) {
                break missingId;
            }

            // Example: if the first five cards are found but cardview_imageViewItem6 is absent, id
            // now holds R.id.cardview_imageViewItem6. The exception names that id even if later
            // views are also missing.
            id = R.id.cardview_imageViewItem6;
            CardView cardviewImageViewItem6 = ViewBindings.findChildViewById(rootView, id);
            if (cardviewImageViewItem6 == null) {
                break missingId;
            }

            // Nested ConstraintLayouts are looked up like any other child and must each carry
            // their own id in the layout.
            id = R.id.const_layout_2;
            ConstraintLayout constLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constLayout2 == null) {
                break missingId;
            }

            id = R.id.const_layout_order_image;
            ConstraintLayout constLayoutOrderImage = ViewBindings.findChildViewById(rootView, id);
            if (constLayoutOrderImage == null) {
                break missingId;
            }

            id = R.id.const_myorder;
            ConstraintLayout constMyorder = ViewBindings.findChildViewById(rootView, id);
            if (constMyorder == null) {
                break missingId;
            }

            id = R.id.constraintLayout_order_status;
            ConstraintLayout constraintLayoutOrderStatus = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutOrderStatus == null) {
                break missingId;
            }

            // Guideline ids are required too. A layout that drops guide1 or guide2 makes bind fail
            // just as a missing visible view would.
            id = R.id.guide1;
            Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
            if (guide1 == null) {
                break missingId;
            }

            id = R.id.guide2;
            Guideline guide2 = ViewBindings.findChildViewById(rootView, id);
            if (guide2 == null) {
                break missingId;
            }

            // Declared as AppCompatImageView, unlike the plain ImageView fields. The layout must
            // supply a view of that class or a subclass for this assignment to succeed.
            id = R.id.im_right_arrow;
            AppCompatImageView imRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (imRightArrow == null) {
                break missingId;
            }

            // Images are searched after all six cards. If both a card and an image are missing,
            // the card's id is the one reported.
            id = R.id.imageViewItem;
            ImageView imageViewItem = ViewBindings.findChildViewById(rootView, id);
            if (imageViewItem == null) {
                break missingId;
            }

            id = R.id.imageViewItem2;
            ImageView imageViewItem2 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewItem2 == null) {
                break missingId;
            }

            id = R.id.imageViewItem3;
            ImageView imageViewItem3 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewItem3 == null) {
                break missingId;
            }

            id = R.id.imageViewItem4;
            ImageView imageViewItem4 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewItem4 == null) {
                break missingId;
            }

            id = R.id.imageViewItem5;
            ImageView imageViewItem5 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewItem5 == null) {
                break missingId;
            }

            id = R.id.imageViewItem6;
            ImageView imageViewItem6 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewItem6 == null) {
                break missingId;
            }

            // A single status image, separate from the six item images, and just as required.
            id = R.id.iv_order_status_image;
            ImageView ivOrderStatusImage = ViewBindings.findChildViewById(rootView, id);
            if (ivOrderStatusImage == null) {
                break missingId;
            }

            // Only the RecyclerView itself is bound. Nothing in this class sets its adapter or
            // layout manager, so that has to be done on the field after bind returns.
            id = R.id.rv_order_history_item_image;
            RecyclerView rvOrderHistoryItemImage = ViewBindings.findChildViewById(rootView, id);
            if (rvOrderHistoryItemImage == null) {
                break missingId;
            }

            // The text views are typed by their font widget class, SemiBold or Bold. Changing a
            // widget's class in the layout means changing the declared type here, in the field and
            // in the constructor.
            id = R.id.tv_image_count;
            AppTextViewOpensansSemiBold tvImageCount = ViewBindings.findChildViewById(rootView, id);
            if (tvImageCount == null) {
                break missingId;
            }

            // Title and value views alternate in this order, so a layout missing both
            // tv_order_amount_title and tv_order_amount_value reports the title.
            id = R.id.tv_order_amount_title;
            AppTextViewOpensansSemiBold tvOrderAmountTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderAmountTitle == null) {
                break missingId;
            }

            id = R.id.tv_order_amount_value;
            AppTextViewOpensansBold tvOrderAmountValue = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderAmountValue == null) {
                break missingId;
            }

            id = R.id.tv_order_date_title;
            AppTextViewOpensansSemiBold tvOrderDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderDateTitle == null) {
                break missingId;
            }

            id = R.id.tv_order_date_value;
            AppTextViewOpensansBold tvOrderDateValue = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderDateValue == null) {
                break missingId;
            }

            id = R.id.tv_order_delivet;
            AppTextViewOpensansSemiBold tvOrderDelivet = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderDelivet == null) {
                break missingId;
            }

            id = R.id.tv_order_number_title;
            AppTextViewOpensansSemiBold tvOrderNumberTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNumberTitle == null) {
                break missingId;
            }

            id = R.id.tv_order_number_value;
            AppTextViewOpensansBold tvOrderNumberValue = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNumberValue == null) {
                break missingId;
            }

            // tv_order_status_title is typed AppTextViewOpensansBold, unlike the other titles,
            // which are SemiBold. A SemiBold widget with this id throws ClassCastException.
            id = R.id.tv_order_status_title;
            AppTextViewOpensansBold tvOrderStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderStatusTitle == null) {
                break missingId;
            }

            // Plain View lookups accept any widget class, so these two ids fail only when absent,
            // never on type.
            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // The last check. Passing it means all 32 lookups succeeded and none of the locals
            // handed to the constructor is null.
            id = R.id.viewLine_dilvery_information;
            View viewLineDilveryInformation = ViewBindings.findChildViewById(rootView, id);
            if (viewLineDilveryInformation == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after every child was found. A root
            // of another type fails with ClassCastException only once all ids have resolved.
            return new AdapterOrderHistoryBinding((ConstraintLayout) rootView,
                    cardviewImageViewItem, cardviewImageViewItem2, cardviewImageViewItem3,
                    cardviewImageViewItem4, cardviewImageViewItem5, cardviewImageViewItem6,
                    constLayout2, constLayoutOrderImage, constMyorder, constraintLayoutOrderStatus,
                    guide1, guide2, imRightArrow, imageViewItem, imageViewItem2, imageViewItem3,
                    imageViewItem4, imageViewItem5, imageViewItem6, ivOrderStatusImage,
                    rvOrderHistoryItemImage, tvImageCount, tvOrderAmountTitle, tvOrderAmountValue,
                    tvOrderDateTitle, tvOrderDateValue, tvOrderDelivet, tvOrderNumberTitle,
                    tvOrderNumberValue, tvOrderStatusTitle, view1, viewLineDilveryInformation);
        }
        // Reached only through a break. getResourceName turns the saved int id into its
        // package:type/entry form, such as package:id/view1, for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of bind or either inflate overload are not
        // forced to catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
