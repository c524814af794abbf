/*
 * Binds the views of the auction_bid_history layout to typed, non-null fields, so callers can
 * reach them without repeated lookups. The inflate overloads inflate that layout and hand the
 * resulting root to bind. bind resolves every required child by resource id and then passes all of
 * them to the private constructor at once. If any child is absent, bind throws instead of
 * returning a partial object, so every public field of a returned instance refers to a view under
 * the same root. The object holds no other state, and getRoot returns the root view the lookups
 * started from.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppButtonOpensansBold;
import com.dorleza.widgets.AppButtonOpensansSemiBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class AuctionBidHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to ConstraintLayout, so a root of any
   * other type fails with a ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ViewLineShopping;

  @NonNull
  public final ConstraintLayout addSubContainer;

  @NonNull
  public final ConstraintLayout addToBagStatusConstraint;

  @NonNull
  public final AppButtonOpensansBold btnBidnow;

  @NonNull
  public final AppButtonOpensansSemiBold btnLiveTv;

  @NonNull
  public final CardView cardViewImage;

  @NonNull
  public final CheckBox checkBoxShopingBag;

  @NonNull
  public final ConstraintLayout constDetails;

  /**
   * Same object as rootView: bind takes it from the root itself rather than searching the children
   * for it.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutFullItemView;

  @NonNull
  public final AppTextViewOpensansRegular endDate;

  /**
   * A Guideline only positions other views in the layout, yet it is still a required child: bind
   * fails if it is absent, just as it would for a visible view.
   */
  @NonNull
  public final Guideline guidelineseperator;

  @NonNull
  public final ImageView imageViewShoppingBag;

  @NonNull
  public final ImageButton imbDecrease;

  @NonNull
  public final ImageButton imbIncrease;

  @NonNull
  public final ImageView ivBidder;

  @NonNull
  public final View listItemPlaceHolder;

  @NonNull
  public final AppTextViewOpensansSemiBold rateCount;

  /**
   * Declared as a RatingBar, so it takes rating calls such as setRating, not text calls.
   */
  @NonNull
  public final RatingBar textViewProductCode;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewShopingTitle;

  @NonNull
  public final AppTextViewOpensansBold textViewSizeValue;

  @NonNull
  public final AppTextViewOpensansSemiBold tvBidamt;

  @NonNull
  public final AppTextViewOpensansBold tvBidnumbers;

  @NonNull
  public final AppTextViewOpensansBold tvQuantity;

  @NonNull
  public final AppTextViewOpensansBold tvStatus;

  @NonNull
  public final AppTextViewOpensansBold tvStatusBtn;

  @NonNull
  public final AppTextViewOpensansBold tvTime;

  @NonNull
  public final RelativeLayout tvaddtoBagBtn;

  @NonNull
  public final AppTextViewOpensansSemiBold txtsize;

  @NonNull
  public final View viewBottomShadow;

  /**
   * Only reachable through bind, which has already checked that each argument was found; the
   * constructor just stores them and performs no checks of its own.
   */
  private AuctionBidHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ViewLineShopping, @NonNull ConstraintLayout addSubContainer,
      @NonNull ConstraintLayout addToBagStatusConstraint, @NonNull AppButtonOpensansBold btnBidnow,
      @NonNull AppButtonOpensansSemiBold btnLiveTv, @NonNull CardView cardViewImage,
      @NonNull CheckBox checkBoxShopingBag, @NonNull ConstraintLayout constDetails,
      @NonNull ConstraintLayout constraintLayoutFullItemView,
      @NonNull AppTextViewOpensansRegular endDate, @NonNull Guideline guidelineseperator,
      @NonNull ImageView imageViewShoppingBag, @NonNull ImageButton imbDecrease,
      @NonNull ImageButton imbIncrease, @NonNull ImageView ivBidder,
      @NonNull View listItemPlaceHolder, @NonNull AppTextViewOpensansSemiBold rateCount,
      @NonNull RatingBar textViewProductCode,
      @NonNull AppTextViewOpensansSemiBold textViewShopingTitle,
      @NonNull AppTextViewOpensansBold textViewSizeValue,
      @NonNull AppTextViewOpensansSemiBold tvBidamt, @NonNull AppTextViewOpensansBold tvBidnumbers,
      @NonNull AppTextViewOpensansBold tvQuantity, @NonNull AppTextViewOpensansBold tvStatus,
      @NonNull AppTextViewOpensansBold tvStatusBtn, @NonNull AppTextViewOpensansBold tvTime,
      @NonNull RelativeLayout tvaddtoBagBtn, @NonNull AppTextViewOpensansSemiBold txtsize,
      @NonNull View viewBottomShadow) {
    this.rootView = rootView;
    this.ViewLineShopping = ViewLineShopping;
    this.addSubContainer = addSubContainer;
    this.addToBagStatusConstraint = addToBagStatusConstraint;
    this.btnBidnow = btnBidnow;
    this.btnLiveTv = btnLiveTv;
    this.cardViewImage = cardViewImage;
    this.checkBoxShopingBag = checkBoxShopingBag;
    this.constDetails = constDetails;
    this.constraintLayoutFullItemView = constraintLayoutFullItemView;
    this.endDate = endDate;
    this.guidelineseperator = guidelineseperator;
    this.imageViewShoppingBag = imageViewShoppingBag;
    this.imbDecrease = imbDecrease;
    this.imbIncrease = imbIncrease;
    this.ivBidder = ivBidder;
    this.listItemPlaceHolder = listItemPlaceHolder;
    this.rateCount = rateCount;
    this.textViewProductCode = textViewProductCode;
    this.textViewShopingTitle = textViewShopingTitle;
    this.textViewSizeValue = textViewSizeValue;
    this.tvBidamt = tvBidamt;
    this.tvBidnumbers = tvBidnumbers;
    this.tvQuantity = tvQuantity;
    this.tvStatus = tvStatus;
    this.tvStatusBtn = tvStatusBtn;
    this.tvTime = tvTime;
    this.tvaddtoBagBtn = tvaddtoBagBtn;
    this.txtsize = txtsize;
    this.viewBottomShadow = viewBottomShadow;
  }

  /**
   * Returns the same instance that is also exposed as constraintLayoutFullItemView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes are not turned into layout
   * parameters; the caller attaches the view itself if needed.
   */
  @NonNull
  public static AuctionBidHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * view; when false, parent is used only to build the root's layout parameters.
   */
  @NonNull
  public static AuctionBidHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and attaching is done afterwards with addView. Attaching
    // during inflate would return the parent instead of the layout root, and bind needs the layout
    // root.
    View root = inflater.inflate(R.layout.auction_bid_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree: rootView must be a ConstraintLayout and must contain every
   * required child id, otherwise this method throws.
   */
  @NonNull
  public static AuctionBidHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the error path below, with id still holding the id that was not found.
    missingId: {
      id = R.id.ViewLineShopping;
      // findChildViewById searches the descendants of rootView, so only views below the root can
      // satisfy these lookups.
      View ViewLineShopping = ViewBindings.findChildViewById(rootView, id);
      if (ViewLineShopping == null) {
        break missingId;
      }

      id = R.id.add_sub_container;
      ConstraintLayout addSubContainer = ViewBindings.findChildViewById(rootView, id);
      if (addSubContainer == null) {
        break missingId;
      }

      id = R.id.addToBagStatusConstraint;
      ConstraintLayout addToBagStatusConstraint = ViewBindings.findChildViewById(rootView, id);
      if (addToBagStatusConstraint == null) {
        break missingId;
      }

      id = R.id.btn_bidnow;
      AppButtonOpensansBold btnBidnow = ViewBindings.findChildViewById(rootView, id);
      if (btnBidnow == null) {
        break missingId;
      }

      id = R.id.btnLiveTv;
      AppButtonOpensansSemiBold btnLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveTv == null) {
        break missingId;
      }

      id = R.id.cardViewImage;
      CardView cardViewImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImage == null) {
        break missingId;
      }

      id = R.id.checkBoxShopingBag;
      CheckBox checkBoxShopingBag = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxShopingBag == null) {
        break missingId;
      }

      id = R.id.const_details;
      ConstraintLayout constDetails = ViewBindings.findChildViewById(rootView, id);
      if (constDetails == null) {
        break missingId;
      }

      // Not looked up: the root itself fills this role, which is why there is no null check here.
      ConstraintLayout constraintLayoutFullItemView = (ConstraintLayout) rootView;

      id = R.id.endDate;
      AppTextViewOpensansRegular endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.guidelineseperator;
      Guideline guidelineseperator = ViewBindings.findChildViewById(rootView, id);
      if (guidelineseperator == null) {
        break missingId;
      }

      id = R.id.imageViewShoppingBag;
      ImageView imageViewShoppingBag = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShoppingBag == null) {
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

      id = R.id.listItemPlaceHolder;
      View listItemPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (listItemPlaceHolder == null) {
        break missingId;
      }

      id = R.id.rateCount;
      AppTextViewOpensansSemiBold rateCount = ViewBindings.findChildViewById(rootView, id);
      if (rateCount == null) {
        break missingId;
      }

      id = R.id.textViewProductCode;
      RatingBar textViewProductCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductCode == null) {
        break missingId;
      }

      id = R.id.textViewShopingTitle;
      AppTextViewOpensansSemiBold textViewShopingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewShopingTitle == null) {
        break missingId;
      }

      id = R.id.textViewSizeValue;
      AppTextViewOpensansBold textViewSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewSizeValue == null) {
        break missingId;
      }

      id = R.id.tv_bidamt;
      AppTextViewOpensansSemiBold tvBidamt = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_status;
      AppTextViewOpensansBold tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusBtn;
      AppTextViewOpensansBold tvStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBtn == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppTextViewOpensansBold tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvaddtoBagBtn;
      RelativeLayout tvaddtoBagBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvaddtoBagBtn == null) {
        break missingId;
      }

      id = R.id.txtsize;
      AppTextViewOpensansSemiBold txtsize = ViewBindings.findChildViewById(rootView, id);
      if (txtsize == null) {
        break missingId;
      }

      id = R.id.viewBottomShadow;
      View viewBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomShadow == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the same root is passed both as rootView and as
      // constraintLayoutFullItemView.
      return new AuctionBidHistoryBinding((ConstraintLayout) rootView, ViewLineShopping,
          addSubContainer, addToBagStatusConstraint, btnBidnow, btnLiveTv, cardViewImage,
          checkBoxShopingBag, constDetails, constraintLayoutFullItemView, endDate,
          guidelineseperator, imageViewShoppingBag, imbDecrease, imbIncrease, ivBidder,
          listItemPlaceHolder, rateCount, textViewProductCode, textViewShopingTitle,
          textViewSizeValue, tvBidamt, tvBidnumbers, tvQuantity, tvStatus, tvStatusBtn, tvTime,
          tvaddtoBagBtn, txtsize, viewBottomShadow);
    }
    // Turns the numeric id left by the failed lookup into its full resource name. For example, if
    // tv_status is the first absent view, the message names that id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
