/*
 * Binds the views of the customview_pdp_header_details layout to typed final fields so callers can
 * reach them without repeated id lookups. Control runs from either inflate overload into bind,
 * which looks up each child by id and passes the results to the private constructor that stores
 * them. bind can also be called directly on a view that was inflated elsewhere. An instance holds
 * only these view references, and all of them are set once in the constructor. A missing child
 * stops bind with an exception naming it, so a partly filled binding is never returned.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.dorleza.R;
import com.dorleza.ui.customview.CustomViewSeparator;
import com.dorleza.widgets.AppButtonOpensansBold;
import com.dorleza.widgets.AppButtonOpensansSemiBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;
import com.dorleza.widgets.CustomEditText;

/**
 * Holds one final reference per bound view of the layout, plus the root. Instances come only from
 * bind, because the constructor is private.
 */
public final class CustomviewPdpHeaderDetailsBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and handed out through getRoot. bind casts the incoming
   * view to ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final AppButtonOpensansBold btCoa;

  @NonNull
  public final AppButtonOpensansSemiBold btOutOfStock;

  @NonNull
  public final ConstraintLayout clBadgesHandler;

  @NonNull
  public final ConstraintLayout clBpHandler;

  @NonNull
  public final ConstraintLayout clOOSHandler;

  @NonNull
  public final ConstraintLayout clPriceHandler;

  @NonNull
  public final ConstraintLayout clReviewCounter;

  /**
   * Refers to the same object as rootView. bind takes it from the cast root rather than from a
   * child lookup, so it can never be the view reported as missing.
   */
  @NonNull
  public final ConstraintLayout constRootView;

  @NonNull
  public final CustomViewSeparator cvSeperator1;

  @NonNull
  public final CustomEditText etEmailAddress;

  @NonNull
  public final ImageView imageViewBudgetPay;

  @NonNull
  public final ImageButton ivBpInfo;

  @NonNull
  public final ImageView ivCoaLive;

  @NonNull
  public final ImageView ivNoImageAvailable;

  @NonNull
  public final ImageView ivStarFull;

  @NonNull
  public final ImageButton ivViewSimilar;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final LinearLayout llViewSimilar;

  @NonNull
  public final MaterialCardView materialCardViewHolder;

  @NonNull
  public final RelativeLayout rlCOA;

  @NonNull
  public final RelativeLayout rlOutOfStock;

  @NonNull
  public final AppTextViewOpensansSemiBold tvBpCount;

  @NonNull
  public final AppTextViewOpensansBold tvBpPrice;

  @NonNull
  public final AppTextViewOpensansBold tvCurrentPrice;

  @NonNull
  public final AppTextViewOpensansRegular tvGetNotified;

  @NonNull
  public final AppTextViewOpensansSemiBold tvInterestFreePayment;

  @NonNull
  public final AppTextViewOpensansRegular tvOrText;

  @NonNull
  public final AppTextViewOpensansRegular tvOrigionalPrice;

  @NonNull
  public final AppTextViewOpensansBold tvOutOfStock;

  @NonNull
  public final AppTextViewOpensansRegular tvPercentOff;

  @NonNull
  public final AppTextViewOpensansSemiBold tvProductBadge;

  @NonNull
  public final AppTextViewOpensansSemiBold tvProductTitle;

  @NonNull
  public final AppTextViewOpensansSemiBold tvRatingCount;

  @NonNull
  public final AppTextViewOpensansSemiBold tvViewSimilar;

  @NonNull
  public final ViewPager2 viewPagerImages;

  @NonNull
  public final View viewTopItem;

  /**
   * Stores the references unchanged and performs no lookups or checks of its own. The non-null
   * contract on every field rests on bind having rejected nulls first.
   */
  private CustomviewPdpHeaderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier2, @NonNull AppButtonOpensansBold btCoa,
      @NonNull AppButtonOpensansSemiBold btOutOfStock, @NonNull ConstraintLayout clBadgesHandler,
      @NonNull ConstraintLayout clBpHandler, @NonNull ConstraintLayout clOOSHandler,
      @NonNull ConstraintLayout clPriceHandler, @NonNull ConstraintLayout clReviewCounter,
      @NonNull ConstraintLayout constRootView, @NonNull CustomViewSeparator cvSeperator1,
      @NonNull CustomEditText etEmailAddress, @NonNull ImageView imageViewBudgetPay,
      @NonNull ImageButton ivBpInfo, @NonNull ImageView ivCoaLive,
      @NonNull ImageView ivNoImageAvailable, @NonNull ImageView ivStarFull,
      @NonNull ImageButton ivViewSimilar, @NonNull LinearLayout llIndicator,
      @NonNull LinearLayout llViewSimilar, @NonNull MaterialCardView materialCardViewHolder,
      @NonNull RelativeLayout rlCOA, @NonNull RelativeLayout rlOutOfStock,
      @NonNull AppTextViewOpensansSemiBold tvBpCount, @NonNull AppTextViewOpensansBold tvBpPrice,
      @NonNull AppTextViewOpensansBold tvCurrentPrice,
      @NonNull AppTextViewOpensansRegular tvGetNotified,
      @NonNull AppTextViewOpensansSemiBold tvInterestFreePayment,
      @NonNull AppTextViewOpensansRegular tvOrText,
      @NonNull AppTextViewOpensansRegular tvOrigionalPrice,
      @NonNull AppTextViewOpensansBold tvOutOfStock, @NonNull AppTextViewOpensansRegular tvPercentOff,
      @NonNull AppTextViewOpensansSemiBold tvProductBadge,
      @NonNull AppTextViewOpensansSemiBold tvProductTitle,
      @NonNull AppTextViewOpensansSemiBold tvRatingCount,
      @NonNull AppTextViewOpensansSemiBold tvViewSimilar, @NonNull ViewPager2 viewPagerImages,
      @NonNull View viewTopItem) {
    // Every field is assigned exactly once here. Because the fields are final, none can be swapped
    // later, so using a different view hierarchy needs a new bind.
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.btCoa = btCoa;
    this.btOutOfStock = btOutOfStock;
    this.clBadgesHandler = clBadgesHandler;
    this.clBpHandler = clBpHandler;
    this.clOOSHandler = clOOSHandler;
    this.clPriceHandler = clPriceHandler;
    this.clReviewCounter = clReviewCounter;
    this.constRootView = constRootView;
    this.cvSeperator1 = cvSeperator1;
    this.etEmailAddress = etEmailAddress;
    this.imageViewBudgetPay = imageViewBudgetPay;
    this.ivBpInfo = ivBpInfo;
    this.ivCoaLive = ivCoaLive;
    this.ivNoImageAvailable = ivNoImageAvailable;
    this.ivStarFull = ivStarFull;
    this.ivViewSimilar = ivViewSimilar;
    this.llIndicator = llIndicator;
    this.llViewSimilar = llViewSimilar;
    this.materialCardViewHolder = materialCardViewHolder;
    this.rlCOA = rlCOA;
    this.rlOutOfStock = rlOutOfStock;
    this.tvBpCount = tvBpCount;
    this.tvBpPrice = tvBpPrice;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvGetNotified = tvGetNotified;
    this.tvInterestFreePayment = tvInterestFreePayment;
    this.tvOrText = tvOrText;
    this.tvOrigionalPrice = tvOrigionalPrice;
    this.tvOutOfStock = tvOutOfStock;
    this.tvPercentOff = tvPercentOff;
    this.tvProductBadge = tvProductBadge;
    this.tvProductTitle = tvProductTitle;
    this.tvRatingCount = tvRatingCount;
    this.tvViewSimilar = tvViewSimilar;
    this.viewPagerImages = viewPagerImages;
    this.viewTopItem = viewTopItem;
  }

  /**
   * Returns the same root object that is held in constRootView. This satisfies ViewBinding, so
   * generic callers can attach or show the header without knowing its fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout_ attributes therefore have no
   * parent to resolve against, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static CustomviewPdpHeaderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it. When attachToParent is true, parent must be non-null,
   * because parent.addView is called on it directly.
   */
  @NonNull
  public static CustomviewPdpHeaderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching, so inflate returns this layout's own root
    // rather than parent. Passing parent still lets LayoutParams for the root be generated from
    // it.
    View root = inflater.inflate(R.layout.customview_pdp_header_details, parent, false);
    // Attaching by hand after inflation keeps root pointing at this layout's top view, which is
    // what bind searches for children.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any expected child is missing, the exception is thrown here, after root may already have
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy came from this layout and checks each required child in
   * declaration order. rootView must be a ConstraintLayout, or the cast further down throws.
   */
  @NonNull
  public static CustomviewPdpHeaderDetailsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id kept for the error below.
    int id;
    // In this labeled block, normal flow ends in the return inside it. The code after the block
    // therefore runs only when a break has left it.
    missingId: {
      // id is reassigned before every lookup so that, at a break, it holds exactly the id that
      // failed. Only the first missing view in this order is reported, even if several are absent.
      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.btCoa;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view with this id but another class throws ClassCastException here rather
      // than reaching the null check.
      AppButtonOpensansBold btCoa = ViewBindings.findChildViewById(rootView, id);
      if (btCoa == null) {
        break missingId;
      }

      id = R.id.btOutOfStock;
      AppButtonOpensansSemiBold btOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (btOutOfStock == null) {
        break missingId;
      }

      id = R.id.clBadgesHandler;
      ConstraintLayout clBadgesHandler = ViewBindings.findChildViewById(rootView, id);
      if (clBadgesHandler == null) {
        break missingId;
      }

      id = R.id.clBpHandler;
      ConstraintLayout clBpHandler = ViewBindings.findChildViewById(rootView, id);
      if (clBpHandler == null) {
        break missingId;
      }

      id = R.id.clOOSHandler;
      ConstraintLayout clOOSHandler = ViewBindings.findChildViewById(rootView, id);
      if (clOOSHandler == null) {
        break missingId;
      }

      id = R.id.clPriceHandler;
      ConstraintLayout clPriceHandler = ViewBindings.findChildViewById(rootView, id);
      if (clPriceHandler == null) {
        break missingId;
      }

      id = R.id.clReviewCounter;
      ConstraintLayout clReviewCounter = ViewBindings.findChildViewById(rootView, id);
      if (clReviewCounter == null) {
        break missingId;
      }

      // The root itself needs no lookup. This cast throws ClassCastException for a root that is
      // not a ConstraintLayout, but only after the eight lookups above have succeeded, since a
      // missing one exits earlier.
      ConstraintLayout constRootView = (ConstraintLayout) rootView;

      id = R.id.cvSeperator1;
      CustomViewSeparator cvSeperator1 = ViewBindings.findChildViewById(rootView, id);
      if (cvSeperator1 == null) {
        break missingId;
      }

      id = R.id.etEmailAddress;
      CustomEditText etEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAddress == null) {
        break missingId;
      }

      id = R.id.imageViewBudgetPay;
      ImageView imageViewBudgetPay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBudgetPay == null) {
        break missingId;
      }

      id = R.id.ivBpInfo;
      ImageButton ivBpInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivBpInfo == null) {
        break missingId;
      }

      id = R.id.ivCoaLive;
      ImageView ivCoaLive = ViewBindings.findChildViewById(rootView, id);
      if (ivCoaLive == null) {
        break missingId;
      }

      id = R.id.ivNoImageAvailable;
      ImageView ivNoImageAvailable = ViewBindings.findChildViewById(rootView, id);
      if (ivNoImageAvailable == null) {
        break missingId;
      }

      id = R.id.ivStarFull;
      ImageView ivStarFull = ViewBindings.findChildViewById(rootView, id);
      if (ivStarFull == null) {
        break missingId;
      }

      id = R.id.ivViewSimilar;
      ImageButton ivViewSimilar = ViewBindings.findChildViewById(rootView, id);
      if (ivViewSimilar == null) {
        break missingId;
      }

      id = R.id.llIndicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.llViewSimilar;
      LinearLayout llViewSimilar = ViewBindings.findChildViewById(rootView, id);
      if (llViewSimilar == null) {
        break missingId;
      }

      id = R.id.materialCardViewHolder;
      MaterialCardView materialCardViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (materialCardViewHolder == null) {
        break missingId;
      }

      id = R.id.rlCOA;
      RelativeLayout rlCOA = ViewBindings.findChildViewById(rootView, id);
      if (rlCOA == null) {
        break missingId;
      }

      id = R.id.rlOutOfStock;
      RelativeLayout rlOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (rlOutOfStock == null) {
        break missingId;
      }

      id = R.id.tvBpCount;
      AppTextViewOpensansSemiBold tvBpCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBpCount == null) {
        break missingId;
      }

      id = R.id.tvBpPrice;
      AppTextViewOpensansBold tvBpPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBpPrice == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      AppTextViewOpensansBold tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvGetNotified;
      AppTextViewOpensansRegular tvGetNotified = ViewBindings.findChildViewById(rootView, id);
      if (tvGetNotified == null) {
        break missingId;
      }

      id = R.id.tvInterestFreePayment;
      AppTextViewOpensansSemiBold tvInterestFreePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestFreePayment == null) {
        break missingId;
      }

      id = R.id.tvOrText;
      AppTextViewOpensansRegular tvOrText = ViewBindings.findChildViewById(rootView, id);
      if (tvOrText == null) {
        break missingId;
      }

      id = R.id.tvOrigionalPrice;
      AppTextViewOpensansRegular tvOrigionalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigionalPrice == null) {
        break missingId;
      }

      id = R.id.tvOutOfStock;
      AppTextViewOpensansBold tvOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfStock == null) {
        break missingId;
      }

      id = R.id.tvPercentOff;
      AppTextViewOpensansRegular tvPercentOff = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentOff == null) {
        break missingId;
      }

      id = R.id.tvProductBadge;
      AppTextViewOpensansSemiBold tvProductBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvProductBadge == null) {
        break missingId;
      }

      id = R.id.tvProductTitle;
      AppTextViewOpensansSemiBold tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tvRatingCount;
      AppTextViewOpensansSemiBold tvRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingCount == null) {
        break missingId;
      }

      id = R.id.tvViewSimilar;
      AppTextViewOpensansSemiBold tvViewSimilar = ViewBindings.findChildViewById(rootView, id);
      if (tvViewSimilar == null) {
        break missingId;
      }

      id = R.id.viewPagerImages;
      ViewPager2 viewPagerImages = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerImages == null) {
        break missingId;
      }

      // viewTopItem is typed as plain View, so any view class carrying this id passes. This is the
      // last check before construction.
      id = R.id.viewTopItem;
      View viewTopItem = ViewBindings.findChildViewById(rootView, id);
      if (viewTopItem == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast a second time, to the
      // same object already held as constRootView.
      return new CustomviewPdpHeaderDetailsBinding((ConstraintLayout) rootView, barrier2, btCoa,
          btOutOfStock, clBadgesHandler, clBpHandler, clOOSHandler, clPriceHandler,
          clReviewCounter, constRootView, cvSeperator1, etEmailAddress, imageViewBudgetPay,
          ivBpInfo, ivCoaLive, ivNoImageAvailable, ivStarFull, ivViewSimilar, llIndicator,
          llViewSimilar, materialCardViewHolder, rlCOA, rlOutOfStock, tvBpCount, tvBpPrice,
          tvCurrentPrice, tvGetNotified, tvInterestFreePayment, tvOrText, tvOrigionalPrice,
          tvOutOfStock, tvPercentOff, tvProductBadge, tvProductTitle, tvRatingCount, tvViewSimilar,
          viewPagerImages, viewTopItem);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // tvBpPrice were absent, id would hold R.id.tvBpPrice and the message would end in
    // :id/tvBpPrice.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull return contract. Callers that may
    // bind an incomplete layout must catch this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
