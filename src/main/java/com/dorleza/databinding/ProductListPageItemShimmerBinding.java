/*
 * Binds the shimmer placeholder layout for a product list item to typed view references so that
 * callers do not repeat findViewById lookups. Both inflate overloads inflate
 * R.layout.product_list_page_item_shimmer, attach the result to the parent only when asked, and
 * then pass the root to bind. bind looks up every required child by its resource ID in a fixed
 * sequence and stops at the first one it cannot find, throwing with that ID's resource name. Only
 * when every lookup succeeds does it call the private constructor, which stores each reference in
 * a final field. The resulting object is read-only; all of its views belong to the single inflated
 * root that getRoot returns.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * Each public field is filled once by bind and never reassigned, so a holder of this object can
 * read the views directly without null checks.
 */
public final class ProductListPageItemShimmerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot; bind casts it to ConstraintLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutFreeDelivery;

  @NonNull
  public final ConstraintLayout constraintLayoutFreeDeliveryr;

  /**
   * Same object as rootView, not a separate child: bind assigns the root itself here instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutItem;

  @NonNull
  public final ConstraintLayout constraintLayoutRatingValue;

  @NonNull
  public final ConstraintLayout constraintLayoutRatingValuer;

  /**
   * Looked up like the other children, so the layout must contain a Guideline with this ID or bind
   * throws.
   */
  @NonNull
  public final Guideline guidlinercenter;

  @NonNull
  public final ImageView imageViewBackGround;

  @NonNull
  public final ImageView imageViewBackGroundr;

  @NonNull
  public final ImageView imageViewColorFour;

  @NonNull
  public final ImageView imageViewColorFourr;

  @NonNull
  public final ImageView imageViewColorOne;

  @NonNull
  public final ImageView imageViewColorOner;

  @NonNull
  public final ImageView imageViewColorThree;

  @NonNull
  public final ImageView imageViewColorThreer;

  @NonNull
  public final ImageView imageViewColorTwo;

  @NonNull
  public final ImageView imageViewColorTwor;

  @NonNull
  public final ImageView imageViewHeart;

  @NonNull
  public final ImageView imageViewHeartCircle;

  @NonNull
  public final ImageView imageViewHeartCircler;

  @NonNull
  public final ImageView imageViewHeartr;

  @NonNull
  public final ImageView imageViewPlus;

  @NonNull
  public final ImageView imageViewPlusr;

  @NonNull
  public final ImageView imgBudget;

  @NonNull
  public final ImageView imgBudgetr;

  @NonNull
  public final ImageView imgStar;

  /**
   * Looked up by R.id.leftvaluecons and typed ConstraintLayout, so the view with that ID must be a
   * ConstraintLayout or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout leftvaluecons;

  /**
   * A Space view; bind requires it to exist even though it only takes up room in the layout.
   */
  @NonNull
  public final Space spacebottom;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewAmount;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewAmountYouSave;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewAmountYouSaverr;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewAmountr;

  @NonNull
  public final AppTextViewOpensansBold textViewFreeDeliveryDate;

  @NonNull
  public final AppTextViewOpensansBold textViewFreeDeliveryDater;

  @NonNull
  public final AppTextViewOpensansBold textViewLastInStock;

  @NonNull
  public final AppTextViewOpensansBold textViewLastInStockr;

  @NonNull
  public final AppTextViewOpensansBold textViewPLPRatingCount;

  @NonNull
  public final AppTextViewOpensansBold textViewPLPRatingCountr;

  @NonNull
  public final AppTextViewOpensansBold textViewPLPReviewCount;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewProductDetails;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewProductDetailsr;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewYouSave;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewYouSaver;

  @NonNull
  public final AppTextViewOpensansRegular textviewFreeDelivery;

  @NonNull
  public final AppTextViewOpensansRegular textviewFreeDeliveryr;

  @NonNull
  public final AppTextViewOpensansSemiBold tvPromo;

  @NonNull
  public final AppTextViewOpensansSemiBold tvPromor;

  /**
   * Typed as plain View, so any view class with R.id.view satisfies bind; callers needing a
   * subclass must cast it themselves.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after every
   * lookup has returned non-null.
   */
  private ProductListPageItemShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutFreeDelivery,
      @NonNull ConstraintLayout constraintLayoutFreeDeliveryr,
      @NonNull ConstraintLayout constraintLayoutItem,
      @NonNull ConstraintLayout constraintLayoutRatingValue,
      @NonNull ConstraintLayout constraintLayoutRatingValuer, @NonNull Guideline guidlinercenter,
      @NonNull ImageView imageViewBackGround, @NonNull ImageView imageViewBackGroundr,
      @NonNull ImageView imageViewColorFour, @NonNull ImageView imageViewColorFourr,
      @NonNull ImageView imageViewColorOne, @NonNull ImageView imageViewColorOner,
      @NonNull ImageView imageViewColorThree, @NonNull ImageView imageViewColorThreer,
      @NonNull ImageView imageViewColorTwo, @NonNull ImageView imageViewColorTwor,
      @NonNull ImageView imageViewHeart, @NonNull ImageView imageViewHeartCircle,
      @NonNull ImageView imageViewHeartCircler, @NonNull ImageView imageViewHeartr,
      @NonNull ImageView imageViewPlus, @NonNull ImageView imageViewPlusr,
      @NonNull ImageView imgBudget, @NonNull ImageView imgBudgetr, @NonNull ImageView imgStar,
      @NonNull ConstraintLayout leftvaluecons, @NonNull Space spacebottom,
      @NonNull AppTextViewOpensansSemiBold textViewAmount,
      @NonNull AppTextViewOpensansSemiBold textViewAmountYouSave,
      @NonNull AppTextViewOpensansSemiBold textViewAmountYouSaverr,
      @NonNull AppTextViewOpensansSemiBold textViewAmountr,
      @NonNull AppTextViewOpensansBold textViewFreeDeliveryDate,
      @NonNull AppTextViewOpensansBold textViewFreeDeliveryDater,
      @NonNull AppTextViewOpensansBold textViewLastInStock,
      @NonNull AppTextViewOpensansBold textViewLastInStockr,
      @NonNull AppTextViewOpensansBold textViewPLPRatingCount,
      @NonNull AppTextViewOpensansBold textViewPLPRatingCountr,
      @NonNull AppTextViewOpensansBold textViewPLPReviewCount,
      @NonNull AppTextViewOpensansSemiBold textViewProductDetails,
      @NonNull AppTextViewOpensansSemiBold textViewProductDetailsr,
      @NonNull AppTextViewOpensansSemiBold textViewYouSave,
      @NonNull AppTextViewOpensansSemiBold textViewYouSaver,
      @NonNull AppTextViewOpensansRegular textviewFreeDelivery,
      @NonNull AppTextViewOpensansRegular textviewFreeDeliveryr,
      @NonNull AppTextViewOpensansSemiBold tvPromo, @NonNull AppTextViewOpensansSemiBold tvPromor,
      @NonNull View view) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from the lookups in
    // bind that run before this call.
    this.rootView = rootView;
    this.constraintLayoutFreeDelivery = constraintLayoutFreeDelivery;
    this.constraintLayoutFreeDeliveryr = constraintLayoutFreeDeliveryr;
    this.constraintLayoutItem = constraintLayoutItem;
    this.constraintLayoutRatingValue = constraintLayoutRatingValue;
    this.constraintLayoutRatingValuer = constraintLayoutRatingValuer;
    this.guidlinercenter = guidlinercenter;
    this.imageViewBackGround = imageViewBackGround;
    this.imageViewBackGroundr = imageViewBackGroundr;
    this.imageViewColorFour = imageViewColorFour;
    this.imageViewColorFourr = imageViewColorFourr;
    this.imageViewColorOne = imageViewColorOne;
    this.imageViewColorOner = imageViewColorOner;
    this.imageViewColorThree = imageViewColorThree;
    this.imageViewColorThreer = imageViewColorThreer;
    this.imageViewColorTwo = imageViewColorTwo;
    this.imageViewColorTwor = imageViewColorTwor;
    this.imageViewHeart = imageViewHeart;
    this.imageViewHeartCircle = imageViewHeartCircle;
    this.imageViewHeartCircler = imageViewHeartCircler;
    this.imageViewHeartr = imageViewHeartr;
    this.imageViewPlus = imageViewPlus;
    this.imageViewPlusr = imageViewPlusr;
    this.imgBudget = imgBudget;
    this.imgBudgetr = imgBudgetr;
    this.imgStar = imgStar;
    this.leftvaluecons = leftvaluecons;
    this.spacebottom = spacebottom;
    this.textViewAmount = textViewAmount;
    this.textViewAmountYouSave = textViewAmountYouSave;
    this.textViewAmountYouSaverr = textViewAmountYouSaverr;
    this.textViewAmountr = textViewAmountr;
    this.textViewFreeDeliveryDate = textViewFreeDeliveryDate;
    this.textViewFreeDeliveryDater = textViewFreeDeliveryDater;
    this.textViewLastInStock = textViewLastInStock;
    this.textViewLastInStockr = textViewLastInStockr;
    this.textViewPLPRatingCount = textViewPLPRatingCount;
    this.textViewPLPRatingCountr = textViewPLPRatingCountr;
    this.textViewPLPReviewCount = textViewPLPReviewCount;
    this.textViewProductDetails = textViewProductDetails;
    this.textViewProductDetailsr = textViewProductDetailsr;
    this.textViewYouSave = textViewYouSave;
    this.textViewYouSaver = textViewYouSaver;
    this.textviewFreeDelivery = textviewFreeDelivery;
    this.textviewFreeDeliveryr = textviewFreeDeliveryr;
    this.tvPromo = tvPromo;
    this.tvPromor = tvPromor;
    this.view = view;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, which callers can use without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same view that was passed to bind, so adding it to a parent or a list row uses
    // the whole inflated item.
    return rootView;
  }

  /**
   * Inflates without a parent, for callers that will place the root somewhere themselves.
   */
  @NonNull
  public static ProductListPageItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot turn the root's layout attributes into
    // LayoutParams, so the root receives none until it is added to a container.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the parent.addView call in this
   * method throws NullPointerException on a null parent; with false, parent may be null.
   */
  @NonNull
  public static ProductListPageItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false always makes inflate return the layout's own root rather than the parent,
    // which is what bind needs; the parent still lets the root's layout attributes be turned into
    // LayoutParams that fit that parent.
    View root = inflater.inflate(R.layout.product_list_page_item_shimmer, parent, false);
    // The root is added to the parent here, after inflation, instead of through inflate's attach
    // flag, so the returned view is the same in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is missing, bind throws after the view has already been added to the
    // parent, leaving it attached.
    return bind(root);
  }

  /**
   * Fails fast: the first ID that cannot be found ends the search, and later IDs are not checked.
   * For example, if the layout lacks only R.id.imageViewHeart, the lookups before it succeed, the
   * null check for it breaks out, and the message names that ID.
   */
  @NonNull
  public static ProductListPageItemShimmerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Every break missingId jumps past the end of this labeled block to the error path below; the
    // only way out of the block without a break is the return of a fully bound object.
    missingId: {
      // findChildViewById searches the views under rootView and returns null when none has the ID;
      // its result is cast to the variable's type on assignment, so a view with the right ID but
      // the wrong class causes ClassCastException instead of a null.
      id = R.id.constraintLayoutFreeDelivery;
      ConstraintLayout constraintLayoutFreeDelivery = ViewBindings.findChildViewById(rootView, id);
      // This null check, repeated after each lookup, is what sends a missing view to the error
      // path with id still holding the ID that failed.
      if (constraintLayoutFreeDelivery == null) {
        break missingId;
      }

      id = R.id.constraintLayoutFreeDeliveryr;
      ConstraintLayout constraintLayoutFreeDeliveryr = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutFreeDeliveryr == null) {
        break missingId;
      }

      // No lookup and no null check are needed, because the root is the item layout itself and
      // rootView is non-null; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout constraintLayoutItem = (ConstraintLayout) rootView;

      id = R.id.constraintLayoutRatingValue;
      ConstraintLayout constraintLayoutRatingValue = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutRatingValue == null) {
        break missingId;
      }

      id = R.id.constraintLayoutRatingValuer;
      ConstraintLayout constraintLayoutRatingValuer = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutRatingValuer == null) {
        break missingId;
      }

      // Guideline is a ConstraintLayout helper view, so it is found by ID like any other child.
      id = R.id.guidlinercenter;
      Guideline guidlinercenter = ViewBindings.findChildViewById(rootView, id);
      if (guidlinercenter == null) {
        break missingId;
      }

      id = R.id.imageViewBackGround;
      ImageView imageViewBackGround = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackGround == null) {
        break missingId;
      }

      id = R.id.imageViewBackGroundr;
      ImageView imageViewBackGroundr = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackGroundr == null) {
        break missingId;
      }

      id = R.id.imageViewColorFour;
      ImageView imageViewColorFour = ViewBindings.findChildViewById(rootView, id);
      if (imageViewColorFour == null) {
        break missingId;
      }

      id = R.id.imageViewColorFourr;
      ImageView imageViewColorFourr = ViewBindings.findChildViewById(rootView, id);
      if (imageViewColorFourr == null) {
        break missingId;
      }

      id = R.id.imageViewColorOne;
      ImageView imageViewColorOne = ViewBindings.findChildViewById(rootView, id);
      if (imageViewColorOne == null) {
        break missingId;
      }

      id = R.id.imageViewColorOner;
      ImageView imageViewColorOner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewColorOner == null) {
        break missingId;
      }

      id = R.id.imageViewColorThree;
      ImageView imageViewColorThree = ViewBindings.findChildViewById(rootView, id);
      if (imageViewColorThree == null) {
        break missingId;
      }

      id = R.id.imageViewColorThreer;
      ImageView imageViewColorThreer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewColorThreer == null) {
        break missingId;
      }

      id = R.id.imageViewColorTwo;
      ImageView imageViewColorTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewColorTwo == null) {
        break missingId;
      }

      id = R.id.imageViewColorTwor;
      ImageView imageViewColorTwor = ViewBindings.findChildViewById(rootView, id);
      if (imageViewColorTwor == null) {
        break missingId;
      }

      id = R.id.imageViewHeart;
      ImageView imageViewHeart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeart == null) {
        break missingId;
      }

      id = R.id.imageViewHeartCircle;
      ImageView imageViewHeartCircle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeartCircle == null) {
        break missingId;
      }

      id = R.id.imageViewHeartCircler;
      ImageView imageViewHeartCircler = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeartCircler == null) {
        break missingId;
      }

      id = R.id.imageViewHeartr;
      ImageView imageViewHeartr = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeartr == null) {
        break missingId;
      }

      id = R.id.imageViewPlus;
      ImageView imageViewPlus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlus == null) {
        break missingId;
      }

      id = R.id.imageViewPlusr;
      ImageView imageViewPlusr = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlusr == null) {
        break missingId;
      }

      // The resource ID is written with underscores while the field uses camelCase; renaming the
      // ID in the layout changes the R.id constant used here.
      id = R.id.img_budget;
      ImageView imgBudget = ViewBindings.findChildViewById(rootView, id);
      if (imgBudget == null) {
        break missingId;
      }

      id = R.id.img_budgetr;
      ImageView imgBudgetr = ViewBindings.findChildViewById(rootView, id);
      if (imgBudgetr == null) {
        break missingId;
      }

      id = R.id.img_star;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.leftvaluecons;
      ConstraintLayout leftvaluecons = ViewBindings.findChildViewById(rootView, id);
      if (leftvaluecons == null) {
        break missingId;
      }

      id = R.id.spacebottom;
      Space spacebottom = ViewBindings.findChildViewById(rootView, id);
      if (spacebottom == null) {
        break missingId;
      }

      // The typed text views must be instances of their declared widget classes; a plain TextView
      // with this ID in the layout would fail the cast on assignment.
      id = R.id.textViewAmount;
      AppTextViewOpensansSemiBold textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewAmountYouSave;
      AppTextViewOpensansSemiBold textViewAmountYouSave = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmountYouSave == null) {
        break missingId;
      }

      id = R.id.textViewAmountYouSaverr;
      AppTextViewOpensansSemiBold textViewAmountYouSaverr = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmountYouSaverr == null) {
        break missingId;
      }

      id = R.id.textViewAmountr;
      AppTextViewOpensansSemiBold textViewAmountr = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmountr == null) {
        break missingId;
      }

      id = R.id.textViewFreeDeliveryDate;
      AppTextViewOpensansBold textViewFreeDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewFreeDeliveryDate == null) {
        break missingId;
      }

      id = R.id.textViewFreeDeliveryDater;
      AppTextViewOpensansBold textViewFreeDeliveryDater = ViewBindings.findChildViewById(rootView, id);
      if (textViewFreeDeliveryDater == null) {
        break missingId;
      }

      id = R.id.textViewLastInStock;
      AppTextViewOpensansBold textViewLastInStock = ViewBindings.findChildViewById(rootView, id);
      if (textViewLastInStock == null) {
        break missingId;
      }

      id = R.id.textViewLastInStockr;
      AppTextViewOpensansBold textViewLastInStockr = ViewBindings.findChildViewById(rootView, id);
      if (textViewLastInStockr == null) {
        break missingId;
      }

      id = R.id.textViewPLPRatingCount;
      AppTextViewOpensansBold textViewPLPRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewPLPRatingCount == null) {
        break missingId;
      }

      id = R.id.textViewPLPRatingCountr;
      AppTextViewOpensansBold textViewPLPRatingCountr = ViewBindings.findChildViewById(rootView, id);
      if (textViewPLPRatingCountr == null) {
        break missingId;
      }

      id = R.id.textViewPLPReviewCount;
      AppTextViewOpensansBold textViewPLPReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewPLPReviewCount == null) {
        break missingId;
      }

      id = R.id.textViewProductDetails;
      AppTextViewOpensansSemiBold textViewProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductDetails == null) {
        break missingId;
      }

      id = R.id.textViewProductDetailsr;
      AppTextViewOpensansSemiBold textViewProductDetailsr = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductDetailsr == null) {
        break missingId;
      }

      id = R.id.textViewYouSave;
      AppTextViewOpensansSemiBold textViewYouSave = ViewBindings.findChildViewById(rootView, id);
      if (textViewYouSave == null) {
        break missingId;
      }

      id = R.id.textViewYouSaver;
      AppTextViewOpensansSemiBold textViewYouSaver = ViewBindings.findChildViewById(rootView, id);
      if (textViewYouSaver == null) {
        break missingId;
      }

      id = R.id.textviewFreeDelivery;
      AppTextViewOpensansRegular textviewFreeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (textviewFreeDelivery == null) {
        break missingId;
      }

      id = R.id.textviewFreeDeliveryr;
      AppTextViewOpensansRegular textviewFreeDeliveryr = ViewBindings.findChildViewById(rootView, id);
      if (textviewFreeDeliveryr == null) {
        break missingId;
      }

      // Resource name tv_promo maps to field tvPromo, and likewise tv_promor to tvPromor in the
      // next lookup.
      id = R.id.tv_promo;
      AppTextViewOpensansSemiBold tvPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      id = R.id.tv_promor;
      AppTextViewOpensansSemiBold tvPromor = ViewBindings.findChildViewById(rootView, id);
      if (tvPromor == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every required child was found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; many neighbours share a
      // type, so swapping two ImageViews or two text views would still compile but would wire each
      // field to the wrong view. The root appears twice, first as rootView and again as
      // constraintLayoutItem.
      return new ProductListPageItemShimmerBinding((ConstraintLayout) rootView,
          constraintLayoutFreeDelivery, constraintLayoutFreeDeliveryr, constraintLayoutItem,
          constraintLayoutRatingValue, constraintLayoutRatingValuer, guidlinercenter,
          imageViewBackGround, imageViewBackGroundr, imageViewColorFour, imageViewColorFourr,
          imageViewColorOne, imageViewColorOner, imageViewColorThree, imageViewColorThreer,
          imageViewColorTwo, imageViewColorTwor, imageViewHeart, imageViewHeartCircle,
          imageViewHeartCircler, imageViewHeartr, imageViewPlus, imageViewPlusr, imgBudget,
          imgBudgetr, imgStar, leftvaluecons, spacebottom, textViewAmount, textViewAmountYouSave,
          textViewAmountYouSaverr, textViewAmountr, textViewFreeDeliveryDate,
          textViewFreeDeliveryDater, textViewLastInStock, textViewLastInStockr,
          textViewPLPRatingCount, textViewPLPRatingCountr, textViewPLPReviewCount,
          textViewProductDetails, textViewProductDetailsr, textViewYouSave, textViewYouSaver,
          textviewFreeDelivery, textviewFreeDeliveryr, tvPromo, tvPromor, view);
    }
    // Reached only through a break, when id holds the ID whose lookup returned null;
    // getResourceName turns the integer into a readable name of the form package:id/entry and
    // throws Resources.NotFoundException if the integer is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout missing R.id.view yields a message ending in ":id/view", so the
    // failing element can be found in the layout file without decoding the integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
