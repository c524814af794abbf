/*
 * Ties one inflated auction bid list layout to typed references for its views, so callers reach
 * them as fields and not by repeated id lookups. Either inflate method builds the view tree from
 * R.layout.auction_active_bids and hands its root to bind. bind looks up every required child by
 * id, one after another, and stops at the first one it cannot find, throwing an exception that
 * names that id. Only when every lookup succeeds does it call the private constructor, which
 * stores each reference in a final field. Fields are never reassigned afterwards, so one binding
 * stays tied to one view tree.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppButtonOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * Holds one final field per required view of the layout, all filled at once by bind; the layout
 * root is kept separately and exposed through getRoot.
 */
public final class AuctionActiveBidsBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns this same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.ViewLineActiveBids and typed only as View, so any view class carrying that
     * id in the layout satisfies the lookup.
     */
    @NonNull
    public final View ViewLineActiveBids;

    @NonNull
    public final AppButtonOpensansBold activeBidBitNowBtn;

    @NonNull
    public final ImageButton activeBidsImbDecrease;

    @NonNull
    public final ImageButton activeBidsImbIncrease;

    @NonNull
    public final ConstraintLayout addSubContainer;

    @NonNull
    public final ConstraintLayout cardIvBidder;

    @NonNull
    public final RelativeLayout cardIvPbidder;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final CheckBox checkBoxShopingBag;

    @NonNull
    public final ConstraintLayout constBidnumber;

    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Not looked up among the children: bind assigns the root itself here, so this field and
     * rootView always refer to the same object.
     */
    @NonNull
    public final ConstraintLayout constraintLayoutFullActiveBidsItemView;

    @NonNull
    public final ConstraintLayout highestBidConstraint;

    @NonNull
    public final ImageView highestBidImg;

    @NonNull
    public final ImageView imageViewActiveBids;

    @NonNull
    public final ImageView ivBidder;

    @NonNull
    public final AppTextViewOpensansBold ivNobidder;

    @NonNull
    public final ImageView ivTrophy;

    @NonNull
    public final ImageView ivWinBidder;

    @NonNull
    public final ConstraintLayout ivWinBidderContraint;

    /**
     * Declared as a plain View, so the lookup accepts whatever view class holds
     * R.id.listItemPlaceHolder.
     */
    @NonNull
    public final View listItemPlaceHolder;

    @NonNull
    public final ConstraintLayout quantityConstraint;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final AppTextViewOpensansSemiBold ratingCount;

    @NonNull
    public final AppTextViewOpensansBold textViewActiveBidsSizeValue;

    @NonNull
    public final AppTextViewOpensansSemiBold textViewActiveBidsTitle;

    @NonNull
    public final AppTextViewOpensansBold tvActiveBidAmt;

    @NonNull
    public final AppTextViewOpensansBold tvActiveBidnumbers;

    /**
     * A framework TextView, unlike most text fields here, which use the app's own text view
     * classes; the lookup's type must match whatever the layout declares under this id.
     */
    @NonNull
    public final TextView tvActiveBidsTimer;

    @NonNull
    public final AppTextViewOpensansBold tvActiveQuantity;

    @NonNull
    public final AppTextViewOpensansSemiBold txtsize;

    @NonNull
    public final AppTextViewOpensansBold winTvBidnumbers;

    @NonNull
    public final AppTextViewOpensansBold winTvSoldStatus;

    @NonNull
    public final AppTextViewOpensansBold winTvStatus;

    @NonNull
    public final ConstraintLayout winnerConstraint;

    @NonNull
    public final ImageView winnerImg;

    /**
     * Only bind calls this, and only after every lookup has returned non-null, so no field of a
     * finished binding is null; the arguments must keep the same order as the call in bind.
     */
    private AuctionActiveBidsBinding(@NonNull ConstraintLayout rootView, @NonNull View ViewLineActiveBids,
            @NonNull AppButtonOpensansBold activeBidBitNowBtn, @NonNull ImageButton activeBidsImbDecrease,
            @NonNull ImageButton activeBidsImbIncrease, @NonNull ConstraintLayout addSubContainer,
            @NonNull ConstraintLayout cardIvBidder, @NonNull RelativeLayout cardIvPbidder,
            @NonNull CardView cardView, @NonNull CheckBox checkBoxShopingBag, @NonNull ConstraintLayout constBidnumber,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull ConstraintLayout constraintLayoutFullActiveBidsItemView,
            @NonNull ConstraintLayout highestBidConstraint, @NonNull ImageView highestBidImg,
            @NonNull ImageView imageViewActiveBids, @NonNull ImageView ivBidder,
            @NonNull AppTextViewOpensansBold ivNobidder, @NonNull ImageView ivTrophy, @NonNull ImageView ivWinBidder,
            @NonNull ConstraintLayout ivWinBidderContraint, @NonNull View listItemPlaceHolder,
            @NonNull ConstraintLayout quantityConstraint, @NonNull RatingBar ratingBar,
            @NonNull AppTextViewOpensansSemiBold ratingCount,
            @NonNull AppTextViewOpensansBold textViewActiveBidsSizeValue,
            @NonNull AppTextViewOpensansSemiBold textViewActiveBidsTitle,
            @NonNull AppTextViewOpensansBold tvActiveBidAmt, @NonNull AppTextViewOpensansBold tvActiveBidnumbers,
            @NonNull TextView tvActiveBidsTimer, @NonNull AppTextViewOpensansBold tvActiveQuantity,
            @NonNull AppTextViewOpensansSemiBold txtsize, @NonNull AppTextViewOpensansBold winTvBidnumbers,
            @NonNull AppTextViewOpensansBold winTvSoldStatus, @NonNull AppTextViewOpensansBold winTvStatus,
            @NonNull ConstraintLayout winnerConstraint, @NonNull ImageView winnerImg) {
        this.rootView = rootView;
        this.ViewLineActiveBids = ViewLineActiveBids;
        this.activeBidBitNowBtn = activeBidBitNowBtn;
        this.activeBidsImbDecrease = activeBidsImbDecrease;
        this.activeBidsImbIncrease = activeBidsImbIncrease;
        this.addSubContainer = addSubContainer;
        this.cardIvBidder = cardIvBidder;
        this.cardIvPbidder = cardIvPbidder;
        this.cardView = cardView;
        this.checkBoxShopingBag = checkBoxShopingBag;
        this.constBidnumber = constBidnumber;
        this.constraintLayout = constraintLayout;
        this.constraintLayoutFullActiveBidsItemView = constraintLayoutFullActiveBidsItemView;
        this.highestBidConstraint = highestBidConstraint;
        this.highestBidImg = highestBidImg;
        this.imageViewActiveBids = imageViewActiveBids;
        this.ivBidder = ivBidder;
        this.ivNobidder = ivNobidder;
        this.ivTrophy = ivTrophy;
        this.ivWinBidder = ivWinBidder;
        this.ivWinBidderContraint = ivWinBidderContraint;
        this.listItemPlaceHolder = listItemPlaceHolder;
        this.quantityConstraint = quantityConstraint;
        this.ratingBar = ratingBar;
        this.ratingCount = ratingCount;
        this.textViewActiveBidsSizeValue = textViewActiveBidsSizeValue;
        this.textViewActiveBidsTitle = textViewActiveBidsTitle;
        this.tvActiveBidAmt = tvActiveBidAmt;
        this.tvActiveBidnumbers = tvActiveBidnumbers;
        this.tvActiveBidsTimer = tvActiveBidsTimer;
        this.tvActiveQuantity = tvActiveQuantity;
        this.txtsize = txtsize;
        this.winTvBidnumbers = winTvBidnumbers;
        this.winTvSoldStatus = winTvSoldStatus;
        this.winTvStatus = winTvStatus;
        this.winnerConstraint = winnerConstraint;
        this.winnerImg = winnerImg;
    }

    /**
     * Returns the layout root, which is what a caller adds to a container or hands to a list
     * adapter as the item view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attachment, so the root gets no layout parameters from any container
     * until a caller adds it somewhere.
     */
    @NonNull
    public static AuctionActiveBidsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent when one is given, attaches it to parent only when asked, and always
     * returns a binding whose getRoot is the inflated root rather than parent.
     */
    @NonNull
    public static AuctionActiveBidsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but attach set to false lets the root take layout parameters
        // suited to parent, while the returned view stays the layout root; with attach true the
        // inflater would return parent, and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.auction_active_bids, parent, false);
        if (attachToParent) {
            // Attachment happens here, after inflation, so the same root view is both added to
            // parent and passed on to bind.
            parent.addView(root);
        }
        // bind does every lookup, so a layout missing a required id fails here, even if the root
        // has already been added to parent.
        return bind(root);
    }

    /**
     * Accepts a root that was inflated elsewhere; the root must be a ConstraintLayout, because it
     * is cast twice below, and a different root class causes a ClassCastException rather than the
     * missing-view error.
     */
    @NonNull
    public static AuctionActiveBidsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name below.
        int id;
        // A return inside this block is the only success path; every break leaves the block early
        // and falls through to the throw after it, with id still holding the lookup that failed.
        missingId: {
            id = R.id.ViewLineActiveBids;
            // findChildViewById searches the views under rootView for the id; its generic result
            // takes the type of the variable, so a view with the right id but another class fails
            // with a ClassCastException at this assignment.
            View ViewLineActiveBids = ViewBindings.findChildViewById(rootView, id);
            if (ViewLineActiveBids == null) {
                break missingId;
            }

            // Lookups run in a fixed order and the first null stops the rest; for example, if
            // activeBidBitNowBtn is absent, id stays R.id.activeBidBitNowBtn and no later id is
            // ever assigned.
            id = R.id.activeBidBitNowBtn;
            AppButtonOpensansBold activeBidBitNowBtn = ViewBindings.findChildViewById(rootView, id);
            if (activeBidBitNowBtn == null) {
                break missingId;
            }

            id = R.id.active_bids_imb_decrease;
            ImageButton activeBidsImbDecrease = ViewBindings.findChildViewById(rootView, id);
            if (activeBidsImbDecrease == null) {
                break missingId;
            }

            id = R.id.active_bids_imb_increase;
            ImageButton activeBidsImbIncrease = ViewBindings.findChildViewById(rootView, id);
            if (activeBidsImbIncrease == null) {
                break missingId;
            }

            id = R.id.add_sub_container;
            ConstraintLayout addSubContainer = ViewBindings.findChildViewById(rootView, id);
            if (addSubContainer == null) {
                break missingId;
            }

            id = R.id.card_iv_bidder;
            ConstraintLayout cardIvBidder = ViewBindings.findChildViewById(rootView, id);
            if (cardIvBidder == null) {
                break missingId;
            }

            id = R.id.card_iv_pbidder;
            RelativeLayout cardIvPbidder = ViewBindings.findChildViewById(rootView, id);
            if (cardIvPbidder == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.checkBoxShopingBag;
            CheckBox checkBoxShopingBag = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxShopingBag == null) {
                break missingId;
            }

            id = R.id.const_bidnumber;
            ConstraintLayout constBidnumber = ViewBindings.findChildViewById(rootView, id);
            if (constBidnumber == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            // The root is used directly with no id lookup and no null check, so this reference
            // cannot fail; the only risk is the cast, if the root is not a ConstraintLayout.
            ConstraintLayout constraintLayoutFullActiveBidsItemView = (ConstraintLayout) rootView;

            // From here on, a failed lookup breaks out with id already set, so even the last
            // check, for winnerImg, reports its own id rather than one checked earlier.
            id = R.id.highestBidConstraint;
            ConstraintLayout highestBidConstraint = ViewBindings.findChildViewById(rootView, id);
            if (highestBidConstraint == null) {
                break missingId;
            }

            id = R.id.highestBidImg;
            ImageView highestBidImg = ViewBindings.findChildViewById(rootView, id);
            if (highestBidImg == null) {
                break missingId;
            }

            id = R.id.imageViewActiveBids;
            ImageView imageViewActiveBids = ViewBindings.findChildViewById(rootView, id);
            if (imageViewActiveBids == null) {
                break missingId;
            }

            id = R.id.iv_bidder;
            ImageView ivBidder = ViewBindings.findChildViewById(rootView, id);
            if (ivBidder == null) {
                break missingId;
            }

            id = R.id.iv_nobidder;
            AppTextViewOpensansBold ivNobidder = ViewBindings.findChildViewById(rootView, id);
            if (ivNobidder == null) {
                break missingId;
            }

            id = R.id.iv_trophy;
            ImageView ivTrophy = ViewBindings.findChildViewById(rootView, id);
            if (ivTrophy == null) {
                break missingId;
            }

            id = R.id.iv_win_bidder;
            ImageView ivWinBidder = ViewBindings.findChildViewById(rootView, id);
            if (ivWinBidder == null) {
                break missingId;
            }

            id = R.id.iv_win_bidderContraint;
            ConstraintLayout ivWinBidderContraint = ViewBindings.findChildViewById(rootView, id);
            if (ivWinBidderContraint == null) {
                break missingId;
            }

            id = R.id.listItemPlaceHolder;
            View listItemPlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (listItemPlaceHolder == null) {
                break missingId;
            }

            // R.id.quantityConstraint, R.id.ratingBar and the following ids are each required; a
            // layout variant that leaves any of them out cannot be bound here at all.
            id = R.id.quantityConstraint;
            ConstraintLayout quantityConstraint = ViewBindings.findChildViewById(rootView, id);
            if (quantityConstraint == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.ratingCount;
            AppTextViewOpensansSemiBold ratingCount = ViewBindings.findChildViewById(rootView, id);
            if (ratingCount == null) {
                break missingId;
            }

            id = R.id.textViewActiveBidsSizeValue;
            AppTextViewOpensansBold textViewActiveBidsSizeValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewActiveBidsSizeValue == null) {
                break missingId;
            }

            id = R.id.textViewActiveBidsTitle;
            AppTextViewOpensansSemiBold textViewActiveBidsTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewActiveBidsTitle == null) {
                break missingId;
            }

            id = R.id.tv_active_bid_amt;
            AppTextViewOpensansBold tvActiveBidAmt = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveBidAmt == null) {
                break missingId;
            }

            id = R.id.tv_active_bidnumbers;
            AppTextViewOpensansBold tvActiveBidnumbers = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveBidnumbers == null) {
                break missingId;
            }

            id = R.id.tv_active_bids_timer;
            TextView tvActiveBidsTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveBidsTimer == null) {
                break missingId;
            }

            id = R.id.tv_active_quantity;
            AppTextViewOpensansBold tvActiveQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveQuantity == null) {
                break missingId;
            }

            id = R.id.txtsize;
            AppTextViewOpensansSemiBold txtsize = ViewBindings.findChildViewById(rootView, id);
            if (txtsize == null) {
                break missingId;
            }

            id = R.id.win_tv_bidnumbers;
            AppTextViewOpensansBold winTvBidnumbers = ViewBindings.findChildViewById(rootView, id);
            if (winTvBidnumbers == null) {
                break missingId;
            }

            id = R.id.win_tv_soldStatus;
            AppTextViewOpensansBold winTvSoldStatus = ViewBindings.findChildViewById(rootView, id);
            if (winTvSoldStatus == null) {
                break missingId;
            }

            id = R.id.win_tv_status;
            AppTextViewOpensansBold winTvStatus = ViewBindings.findChildViewById(rootView, id);
            if (winTvStatus == null) {
                break missingId;
            }

            id = R.id.winnerConstraint;
            ConstraintLayout winnerConstraint = ViewBindings.findChildViewById(rootView, id);
            if (winnerConstraint == null) {
                break missingId;
            }

            id = R.id.winnerImg;
            ImageView winnerImg = ViewBindings.findChildViewById(rootView, id);
            if (winnerImg == null) {
                break missingId;
            }

            // Reached only when all required lookups returned non-null; the arguments follow the
            // constructor's parameter order exactly, so adding a field means changing the fields,
            // the constructor and this call together.
            return new AuctionActiveBidsBinding((ConstraintLayout) rootView, ViewLineActiveBids, activeBidBitNowBtn,
                    activeBidsImbDecrease, activeBidsImbIncrease, addSubContainer, cardIvBidder, cardIvPbidder,
                    cardView, checkBoxShopingBag, constBidnumber, constraintLayout, constraintLayoutFullActiveBidsItemView,
                    highestBidConstraint, highestBidImg, imageViewActiveBids, ivBidder, ivNobidder, ivTrophy, ivWinBidder,
                    ivWinBidderContraint, listItemPlaceHolder, quantityConstraint, ratingBar, ratingCount,
                    textViewActiveBidsSizeValue, textViewActiveBidsTitle, tvActiveBidAmt, tvActiveBidnumbers,
                    tvActiveBidsTimer, tvActiveQuantity, txtsize, winTvBidnumbers, winTvSoldStatus, winTvStatus,
                    winnerConstraint, winnerImg);
        }
        // getResourceName returns "package:type/entry". For example, if winnerImg is missing, the
        // message ends with "com.dorleza:id/winnerImg".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means no caller ever receives a binding with some
        // views missing; only the first missing id is named, so a layout missing both ratingBar
        // and winnerImg reports ratingBar alone.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
