/*
 * Turns the home_raising_auction_list layout into one object whose final fields point at its
 * views, so callers read views through fields instead of looking them up by id. inflate builds the
 * view tree and hands its root to bind, and bind can also be called directly on a tree inflated
 * elsewhere. bind looks up every required id in a fixed order and constructs the object only after
 * all lookups succeed; the first id not found instead ends in a NullPointerException that names
 * it. An instance holds nothing but these view references, and getRoot returns the root view that
 * bind was given.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.ui.customview.RatingBarCustomView;
import com.dorleza.widgets.AppButtonOpensansSemiBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class HomeRaisingAuctionListBinding implements ViewBinding {
    /**
     * Same object bind received, cast to ConstraintLayout; it is private and reached only through
     * getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so the lookup for R.id.ViewLineShopping accepts any widget class; the
     * field keeps the id's capital first letter as it stands, unlike every other field here.
     */
    @NonNull
    public final View ViewLineShopping;

    /**
     * Field names follow the layout ids with underscores dropped and the next letter capitalised,
     * so add_sub_container becomes addSubContainer; renaming an id in the layout renames the field
     * and breaks callers that use it.
     */
    @NonNull
    public final ConstraintLayout addSubContainer;

    /**
     * Declared as a RelativeLayout, not a button type, so only ViewGroup and View methods are
     * available on it.
     */
    @NonNull
    public final RelativeLayout btnBidnow;

    /**
     * The id btnLiveTv is already camel case, so the field name equals the id. The type is the
     * app's AppButtonOpensansSemiBold, so the layout must declare that class or a subclass under
     * this id.
     */
    @NonNull
    public final AppButtonOpensansSemiBold btnLiveTv;

    /**
     * The AndroidX CardView type, so the layout must use androidx.cardview.widget.CardView or a
     * subclass for the typed lookup to succeed.
     */
    @NonNull
    public final CardView cardBid;

    @NonNull
    public final CardView cardImage;

    /**
     * cardImage and cardImage2 have separate ids and separate lookups; a layout that keeps only
     * one of them still fails bind.
     */
    @NonNull
    public final CardView cardImage2;

    /**
     * Bound to card_img, a different id from card_image, and typed as RelativeLayout rather than
     * CardView.
     */
    @NonNull
    public final RelativeLayout cardImg;

    @NonNull
    public final ConstraintLayout cardIvBidder;

    @NonNull
    public final ConstraintLayout constDetails;

    @NonNull
    public final ConstraintLayout constDetails2;

    @NonNull
    public final ConstraintLayout constDetailssub;

    /**
     * constRaList and constRaList2, like the other fields ending in 2, are bound to their own ids,
     * and this class treats each pair as unrelated views.
     */
    @NonNull
    public final ConstraintLayout constRaList;

    @NonNull
    public final ConstraintLayout constRaList2;

    @NonNull
    public final ConstraintLayout constTjcprice;

    /**
     * A Guideline draws nothing but is still required by id, so each of the two guidelines in the
     * layout must keep its id or bind fails.
     */
    @NonNull
    public final Guideline guidelineseperator;

    @NonNull
    public final Guideline guidelineseperator1;

    @NonNull
    public final ImageButton imbDecrease;

    @NonNull
    public final ImageButton imbIncrease;

    @NonNull
    public final ImageView ivBidder;

    /**
     * Despite the iv prefix, this field is a text view of type AppTextViewOpensansBold, so text
     * setters apply to it, not image setters.
     */
    @NonNull
    public final AppTextViewOpensansBold ivBidderName;

    @NonNull
    public final ImageView ivProductimage;

    @NonNull
    public final ImageView ivProductimage2;

    @NonNull
    public final ImageView ivTrophy;

    @NonNull
    public final ImageView ivWinBidder;

    /**
     * The field mirrors the id iv_win_bidderContraint exactly, spelling included; the mixed case
     * inside the id carries into the field name.
     */
    @NonNull
    public final ConstraintLayout ivWinBidderContraint;

    @NonNull
    public final ImageView ivWintrophy;

    /**
     * Plain View type, like ViewLineShopping and viewBottomShadow, so its lookup can never meet a
     * type mismatch.
     */
    @NonNull
    public final View listItemPlaceHolder;

    /**
     * Both rating bars are the app's RatingBarCustomView; their behaviour is defined outside this
     * class.
     */
    @NonNull
    public final RatingBarCustomView ratingbar;

    @NonNull
    public final RatingBarCustomView ratingbar2;

    /**
     * SwitchCompat from AppCompat; the layout must use that widget or a subclass for the typed
     * lookup to succeed.
     */
    @NonNull
    public final SwitchCompat switchenableautopay;

    @NonNull
    public final AppTextViewOpensansBold tvBidamt;

    @NonNull
    public final AppTextViewOpensansBold tvBidnumbers;

    @NonNull
    public final AppTextViewOpensansBold tvQuantity;

    @NonNull
    public final AppTextViewOpensansSemiBold tvRating;

    @NonNull
    public final AppTextViewOpensansSemiBold tvRating2;

    @NonNull
    public final AppTextViewOpensansBold tvSize;

    @NonNull
    public final AppTextViewOpensansBold tvSize2;

    /**
     * The only text field typed as plain TextView, so any TextView subclass under tv_timer
     * satisfies it.
     */
    @NonNull
    public final TextView tvTimer;

    @NonNull
    public final AppTextViewOpensansSemiBold tvTitle;

    @NonNull
    public final AppTextViewOpensansSemiBold tvTitle2;

    @NonNull
    public final AppTextViewOpensansBold tvTjcprice;

    @NonNull
    public final AppTextViewOpensansSemiBold txtEnableautopay;

    @NonNull
    public final AppTextViewOpensansBold txtSetbid;

    @NonNull
    public final AppTextViewOpensansSemiBold txtSize;

    @NonNull
    public final AppTextViewOpensansSemiBold txtSize2;

    @NonNull
    public final AppTextViewOpensansSemiBold txtSoldfor;

    @NonNull
    public final AppTextViewOpensansBold txtSoldprice;

    @NonNull
    public final AppTextViewOpensansSemiBold txtTjcprice;

    @NonNull
    public final View viewBottomShadow;

    @NonNull
    public final ConstraintLayout winStatusConstraint;

    /**
     * Separate from tvBidnumbers: bound to win_tv_bidnumbers, a different id, and looked up on its
     * own.
     */
    @NonNull
    public final AppTextViewOpensansBold winTvBidnumbers;

    @NonNull
    public final AppTextViewOpensansSemiBold winTvSoldStatus;

    @NonNull
    public final AppTextViewOpensansBold winTvStatus;

    /**
     * Takes the root plus one argument per field, in field declaration order. Several parameters
     * share a type, for example tvTitle and tvTitle2, so swapping two arguments would still
     * compile yet bind the wrong views.
     */
    private HomeRaisingAuctionListBinding(@NonNull ConstraintLayout rootView, @NonNull View ViewLineShopping,
            @NonNull ConstraintLayout addSubContainer, @NonNull RelativeLayout btnBidnow,
            @NonNull AppButtonOpensansSemiBold btnLiveTv, @NonNull CardView cardBid, @NonNull CardView cardImage,
            @NonNull CardView cardImage2, @NonNull RelativeLayout cardImg, @NonNull ConstraintLayout cardIvBidder,
            @NonNull ConstraintLayout constDetails, @NonNull ConstraintLayout constDetails2,
            @NonNull ConstraintLayout constDetailssub, @NonNull ConstraintLayout constRaList,
            @NonNull ConstraintLayout constRaList2, @NonNull ConstraintLayout constTjcprice,
            @NonNull Guideline guidelineseperator, @NonNull Guideline guidelineseperator1,
            @NonNull ImageButton imbDecrease, @NonNull ImageButton imbIncrease, @NonNull ImageView ivBidder,
            @NonNull AppTextViewOpensansBold ivBidderName, @NonNull ImageView ivProductimage,
            @NonNull ImageView ivProductimage2, @NonNull ImageView ivTrophy, @NonNull ImageView ivWinBidder,
            @NonNull ConstraintLayout ivWinBidderContraint, @NonNull ImageView ivWintrophy,
            @NonNull View listItemPlaceHolder, @NonNull RatingBarCustomView ratingbar,
            @NonNull RatingBarCustomView ratingbar2, @NonNull SwitchCompat switchenableautopay,
            @NonNull AppTextViewOpensansBold tvBidamt, @NonNull AppTextViewOpensansBold tvBidnumbers,
            @NonNull AppTextViewOpensansBold tvQuantity, @NonNull AppTextViewOpensansSemiBold tvRating,
            @NonNull AppTextViewOpensansSemiBold tvRating2, @NonNull AppTextViewOpensansBold tvSize,
            @NonNull AppTextViewOpensansBold tvSize2, @NonNull TextView tvTimer,
            @NonNull AppTextViewOpensansSemiBold tvTitle, @NonNull AppTextViewOpensansSemiBold tvTitle2,
            @NonNull AppTextViewOpensansBold tvTjcprice, @NonNull AppTextViewOpensansSemiBold txtEnableautopay,
            @NonNull AppTextViewOpensansBold txtSetbid, @NonNull AppTextViewOpensansSemiBold txtSize,
            @NonNull AppTextViewOpensansSemiBold txtSize2, @NonNull AppTextViewOpensansSemiBold txtSoldfor,
            @NonNull AppTextViewOpensansBold txtSoldprice, @NonNull AppTextViewOpensansSemiBold txtTjcprice,
            @NonNull View viewBottomShadow, @NonNull ConstraintLayout winStatusConstraint,
            @NonNull AppTextViewOpensansBold winTvBidnumbers, @NonNull AppTextViewOpensansSemiBold winTvSoldStatus,
            @NonNull AppTextViewOpensansBold winTvStatus) {
        // Each assignment only stores a reference; no listeners, text or other setup happen during
        // construction.
        this.rootView = rootView;
        this.ViewLineShopping = ViewLineShopping;
        this.addSubContainer = addSubContainer;
        this.btnBidnow = btnBidnow;
        this.btnLiveTv = btnLiveTv;
        this.cardBid = cardBid;
        this.cardImage = cardImage;
        this.cardImage2 = cardImage2;
        this.cardImg = cardImg;
        this.cardIvBidder = cardIvBidder;
        this.constDetails = constDetails;
        this.constDetails2 = constDetails2;
        this.constDetailssub = constDetailssub;
        this.constRaList = constRaList;
        this.constRaList2 = constRaList2;
        this.constTjcprice = constTjcprice;
        this.guidelineseperator = guidelineseperator;
        this.guidelineseperator1 = guidelineseperator1;
        this.imbDecrease = imbDecrease;
        this.imbIncrease = imbIncrease;
        this.ivBidder = ivBidder;
        this.ivBidderName = ivBidderName;
        this.ivProductimage = ivProductimage;
        this.ivProductimage2 = ivProductimage2;
        this.ivTrophy = ivTrophy;
        this.ivWinBidder = ivWinBidder;
        this.ivWinBidderContraint = ivWinBidderContraint;
        this.ivWintrophy = ivWintrophy;
        this.listItemPlaceHolder = listItemPlaceHolder;
        this.ratingbar = ratingbar;
        this.ratingbar2 = ratingbar2;
        this.switchenableautopay = switchenableautopay;
        this.tvBidamt = tvBidamt;
        this.tvBidnumbers = tvBidnumbers;
        this.tvQuantity = tvQuantity;
        this.tvRating = tvRating;
        this.tvRating2 = tvRating2;
        this.tvSize = tvSize;
        this.tvSize2 = tvSize2;
        this.tvTimer = tvTimer;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
        this.tvTjcprice = tvTjcprice;
        this.txtEnableautopay = txtEnableautopay;
        this.txtSetbid = txtSetbid;
        this.txtSize = txtSize;
        this.txtSize2 = txtSize2;
        this.txtSoldfor = txtSoldfor;
        this.txtSoldprice = txtSoldprice;
        this.txtTjcprice = txtTjcprice;
        this.viewBottomShadow = viewBottomShadow;
        this.winStatusConstraint = winStatusConstraint;
        this.winTvBidnumbers = winTvBidnumbers;
        this.winTvSoldStatus = winTvSoldStatus;
        this.winTvStatus = winTvStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the reference stored at construction, which is the view passed to bind and, on
        // the inflate path, the freshly inflated root.
        return rootView;
    }

    @NonNull
    public static HomeRaisingAuctionListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so LayoutInflater has no parent to resolve the root's
        // layout_ attributes against, and the caller must add the returned root to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeRaisingAuctionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, because LayoutInflater would otherwise return
        // the parent instead of the layout's own root, and bind needs that ConstraintLayout root.
        // Passing parent still lets the inflater build layout params from it.
        View root = inflater.inflate(R.layout.home_raising_auction_list, parent, false);
        // Attaches by hand afterwards, so callers passing true must also pass a non-null parent.
        // The view is added before bind runs, so if bind then throws, the view stays in the
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // On success, getRoot of the returned binding is the same root that was just inflated and,
        // when requested, added to parent.
        return bind(root);
    }

    /**
     * Needs a tree whose root is a ConstraintLayout holding every id looked up below; bind does no
     * inflating, so it can wrap a tree inflated by other code. Each lookup result is cast to its
     * declared local type, so a view with the right id but the wrong class throws
     * ClassCastException rather than reaching the missing-view path.
     */
    @NonNull
    public static HomeRaisingAuctionListBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's resource id.
        int id;
        // Each failed lookup breaks out to the code after this block, and the return at its end is
        // the only other exit, so reaching the throw below means some lookup returned null.
        missingId: {
            // id is set before each lookup, so after a break it holds exactly the id that was not
            // found. Lookups run in a fixed order, so when several views are missing only the
            // first in this sequence is reported; if both ViewLineShopping and tv_timer are
            // absent, the message names ViewLineShopping.
            id = R.id.ViewLineShopping;
            // findChildViewById returns null when it finds no view with that id under rootView,
            // and null is the only failure tested for here.
            View ViewLineShopping = ViewBindings.findChildViewById(rootView, id);
            if (ViewLineShopping == null) {
                break missingId;
            }

            id = R.id.add_sub_container;
            ConstraintLayout addSubContainer = ViewBindings.findChildViewById(rootView, id);
            if (addSubContainer == null) {
                break missingId;
            }

            id = R.id.btn_bidnow;
            RelativeLayout btnBidnow = ViewBindings.findChildViewById(rootView, id);
            if (btnBidnow == null) {
                break missingId;
            }

            id = R.id.btnLiveTv;
            AppButtonOpensansSemiBold btnLiveTv = ViewBindings.findChildViewById(rootView, id);
            if (btnLiveTv == null) {
                break missingId;
            }

            id = R.id.card_bid;
            CardView cardBid = ViewBindings.findChildViewById(rootView, id);
            if (cardBid == null) {
                break missingId;
            }

            id = R.id.card_image;
            CardView cardImage = ViewBindings.findChildViewById(rootView, id);
            if (cardImage == null) {
                break missingId;
            }

            id = R.id.card_image2;
            CardView cardImage2 = ViewBindings.findChildViewById(rootView, id);
            if (cardImage2 == null) {
                break missingId;
            }

            id = R.id.card_img;
            RelativeLayout cardImg = ViewBindings.findChildViewById(rootView, id);
            if (cardImg == null) {
                break missingId;
            }

            id = R.id.card_iv_bidder;
            ConstraintLayout cardIvBidder = ViewBindings.findChildViewById(rootView, id);
            if (cardIvBidder == null) {
                break missingId;
            }

            id = R.id.const_details;
            ConstraintLayout constDetails = ViewBindings.findChildViewById(rootView, id);
            if (constDetails == null) {
                break missingId;
            }

            id = R.id.const_details2;
            ConstraintLayout constDetails2 = ViewBindings.findChildViewById(rootView, id);
            if (constDetails2 == null) {
                break missingId;
            }

            id = R.id.const_detailssub;
            ConstraintLayout constDetailssub = ViewBindings.findChildViewById(rootView, id);
            if (constDetailssub == null) {
                break missingId;
            }

            id = R.id.const_ra_list;
            ConstraintLayout constRaList = ViewBindings.findChildViewById(rootView, id);
            if (constRaList == null) {
                break missingId;
            }

            id = R.id.const_ra_list2;
            ConstraintLayout constRaList2 = ViewBindings.findChildViewById(rootView, id);
            if (constRaList2 == null) {
                break missingId;
            }

            id = R.id.const_tjcprice;
            ConstraintLayout constTjcprice = ViewBindings.findChildViewById(rootView, id);
            if (constTjcprice == null) {
                break missingId;
            }

            // Guidelines are matched by id just like visible widgets, so a guideline without its
            // id ends bind at this point.
            id = R.id.guidelineseperator;
            Guideline guidelineseperator = ViewBindings.findChildViewById(rootView, id);
            if (guidelineseperator == null) {
                break missingId;
            }

            id = R.id.guidelineseperator1;
            Guideline guidelineseperator1 = ViewBindings.findChildViewById(rootView, id);
            if (guidelineseperator1 == null) {
                break missingId;
            }

            id = R.id.imb_decrease;
            ImageButton imbDecrease = ViewBindings.findChildViewById(rootView, id);
            if (imbDecrease == null) {
                break missingId;
            }

            id = R.id.imb_increase;
            ImageButton imbIncrease = ViewBindings.findChildViewById(rootView, id);
            if (imbIncrease == null) {
                break missingId;
            }

            id = R.id.iv_bidder;
            ImageView ivBidder = ViewBindings.findChildViewById(rootView, id);
            if (ivBidder == null) {
                break missingId;
            }

            id = R.id.iv_bidder_name;
            AppTextViewOpensansBold ivBidderName = ViewBindings.findChildViewById(rootView, id);
            if (ivBidderName == null) {
                break missingId;
            }

            id = R.id.iv_productimage;
            ImageView ivProductimage = ViewBindings.findChildViewById(rootView, id);
            if (ivProductimage == null) {
                break missingId;
            }

            id = R.id.iv_productimage2;
            ImageView ivProductimage2 = ViewBindings.findChildViewById(rootView, id);
            if (ivProductimage2 == null) {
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

            // The R constant carries the layout id text unchanged, mixed case included, so this
            // lookup matches only that exact id.
            id = R.id.iv_win_bidderContraint;
            ConstraintLayout ivWinBidderContraint = ViewBindings.findChildViewById(rootView, id);
            if (ivWinBidderContraint == null) {
                break missingId;
            }

            id = R.id.iv_wintrophy;
            ImageView ivWintrophy = ViewBindings.findChildViewById(rootView, id);
            if (ivWintrophy == null) {
                break missingId;
            }

            id = R.id.listItemPlaceHolder;
            View listItemPlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (listItemPlaceHolder == null) {
                break missingId;
            }

            id = R.id.ratingbar;
            RatingBarCustomView ratingbar = ViewBindings.findChildViewById(rootView, id);
            if (ratingbar == null) {
                break missingId;
            }

            id = R.id.ratingbar2;
            RatingBarCustomView ratingbar2 = ViewBindings.findChildViewById(rootView, id);
            if (ratingbar2 == null) {
                break missingId;
            }

            id = R.id.switchenableautopay;
            SwitchCompat switchenableautopay = ViewBindings.findChildViewById(rootView, id);
            if (switchenableautopay == null) {
                break missingId;
            }

            id = R.id.tv_bidamt;
            AppTextViewOpensansBold tvBidamt = ViewBindings.findChildViewById(rootView, id);
            if (tvBidamt == null) {
                break missingId;
            }

            id = R.id.tv_bidnumbers;
            AppTextViewOpensansBold tvBidnumbers = ViewBindings.findChildViewById(rootView, id);
            if (tvBidnumbers == null) {
                break missingId;
            }

            id = R.id.tv_quantity;
            AppTextViewOpensansBold tvQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantity == null) {
                break missingId;
            }

            id = R.id.tv_rating;
            AppTextViewOpensansSemiBold tvRating = ViewBindings.findChildViewById(rootView, id);
            if (tvRating == null) {
                break missingId;
            }

            id = R.id.tv_rating2;
            AppTextViewOpensansSemiBold tvRating2 = ViewBindings.findChildViewById(rootView, id);
            if (tvRating2 == null) {
                break missingId;
            }

            id = R.id.tv_size;
            AppTextViewOpensansBold tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            id = R.id.tv_size2;
            AppTextViewOpensansBold tvSize2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSize2 == null) {
                break missingId;
            }

            id = R.id.tv_timer;
            TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvTimer == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppTextViewOpensansSemiBold tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title2;
            AppTextViewOpensansSemiBold tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            id = R.id.tv_tjcprice;
            AppTextViewOpensansBold tvTjcprice = ViewBindings.findChildViewById(rootView, id);
            if (tvTjcprice == null) {
                break missingId;
            }

            id = R.id.txt_enableautopay;
            AppTextViewOpensansSemiBold txtEnableautopay = ViewBindings.findChildViewById(rootView, id);
            if (txtEnableautopay == null) {
                break missingId;
            }

            id = R.id.txt_setbid;
            AppTextViewOpensansBold txtSetbid = ViewBindings.findChildViewById(rootView, id);
            if (txtSetbid == null) {
                break missingId;
            }

            id = R.id.txt_size;
            AppTextViewOpensansSemiBold txtSize = ViewBindings.findChildViewById(rootView, id);
            if (txtSize == null) {
                break missingId;
            }

            id = R.id.txt_size2;
            AppTextViewOpensansSemiBold txtSize2 = ViewBindings.findChildViewById(rootView, id);
            if (txtSize2 == null) {
                break missingId;
            }

            id = R.id.txt_soldfor;
            AppTextViewOpensansSemiBold txtSoldfor = ViewBindings.findChildViewById(rootView, id);
            if (txtSoldfor == null) {
                break missingId;
            }

            id = R.id.txt_soldprice;
            AppTextViewOpensansBold txtSoldprice = ViewBindings.findChildViewById(rootView, id);
            if (txtSoldprice == null) {
                break missingId;
            }

            id = R.id.txt_tjcprice;
            AppTextViewOpensansSemiBold txtTjcprice = ViewBindings.findChildViewById(rootView, id);
            if (txtTjcprice == null) {
                break missingId;
            }

            id = R.id.viewBottomShadow;
            View viewBottomShadow = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomShadow == null) {
                break missingId;
            }

            id = R.id.win_status_constraint;
            ConstraintLayout winStatusConstraint = ViewBindings.findChildViewById(rootView, id);
            if (winStatusConstraint == null) {
                break missingId;
            }

            id = R.id.win_tv_bidnumbers;
            AppTextViewOpensansBold winTvBidnumbers = ViewBindings.findChildViewById(rootView, id);
            if (winTvBidnumbers == null) {
                break missingId;
            }

            id = R.id.win_tv_soldStatus;
            AppTextViewOpensansSemiBold winTvSoldStatus = ViewBindings.findChildViewById(rootView, id);
            if (winTvSoldStatus == null) {
                break missingId;
            }

            // Last lookup; once it succeeds every local in this block is non-null and construction
            // can go ahead.
            id = R.id.win_tv_status;
            AppTextViewOpensansBold winTvStatus = ViewBindings.findChildViewById(rootView, id);
            if (winTvStatus == null) {
                break missingId;
            }

            // The cast requires rootView itself to be a ConstraintLayout; it runs only after all
            // lookups, so a wrong root type shows up as a ClassCastException here even when every
            // child was found. Arguments follow the constructor's parameter order.
            return new HomeRaisingAuctionListBinding((ConstraintLayout) rootView, ViewLineShopping,
                    addSubContainer, btnBidnow, btnLiveTv, cardBid, cardImage, cardImage2, cardImg,
                    cardIvBidder, constDetails, constDetails2, constDetailssub, constRaList,
                    constRaList2, constTjcprice, guidelineseperator, guidelineseperator1, imbDecrease,
                    imbIncrease, ivBidder, ivBidderName, ivProductimage, ivProductimage2, ivTrophy,
                    ivWinBidder, ivWinBidderContraint, ivWintrophy, listItemPlaceHolder, ratingbar,
                    ratingbar2, switchenableautopay, tvBidamt, tvBidnumbers, tvQuantity, tvRating,
                    tvRating2, tvSize, tvSize2, tvTimer, tvTitle, tvTitle2, tvTjcprice,
                    txtEnableautopay, txtSetbid, txtSize, txtSize2, txtSoldfor, txtSoldprice,
                    txtTjcprice, viewBottomShadow, winStatusConstraint, winTvBidnumbers, winTvSoldStatus,
                    winTvStatus);
        }
        // getResourceName returns the full package:type/entry form. For example, a missing
        // tv_timer gives "Missing required view with ID: com.dorleza:id/tv_timer". id is
        // always one of the R.id values assigned above, so the name lookup has a real id to
        // resolve.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers never receive a partly filled binding; the
        // exception is unchecked and passes through inflate to whoever inflated the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
