/*
 * Wraps one inflated product_list_page_item_shimmer_new layout and gives typed references to its
 * root and to every child view that the layout must contain. Callers either use one of the two
 * inflate methods, both of which end in bind, or pass an already inflated view straight to bind.
 * bind finds each child by its resource id in a fixed order and throws at the first id it cannot
 * find. Otherwise it passes every reference to the private constructor, so a returned instance
 * never holds a null field. The instance keeps no other state, and the views stay part of the
 * hierarchy that was inflated or passed in.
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
 * Immutable holder: every field is final and set once in the private constructor, which only bind
 * calls, so each reference stays tied to the view tree it was found in.
 */
public final class ProductListPageItemShimmerNewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given view to that class; it is exposed
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutFreeDelivery;

  @NonNull
  public final ConstraintLayout constraintLayoutFreeDeliveryr;

  /**
   * Filled without a child lookup: bind assigns the root view itself here, so this field and
   * getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutItem;

  @NonNull
  public final ConstraintLayout constraintLayoutRatingValue;

  @NonNull
  public final ConstraintLayout constraintLayoutRatingValuer;

  /**
   * Looked up like every other child, so the layout must declare a Guideline with this id or bind
   * throws.
   */
  @NonNull
  public final Guideline guidlinercenter;

  @NonNull
  public final ImageView imageViewBackGround;

  /**
   * Fields whose names end in an extra r are separate views with their own ids, and each is looked
   * up on its own. A layout that defines only one view of such a pair still fails in bind.
   */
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

  /**
   * Unlike most image fields here, this one has no counterpart ending in r, so only one id is
   * required for it.
   */
  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final ConstraintLayout leftvaluecons;

  @NonNull
  public final ConstraintLayout rightvaluecons;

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
   * Declared as plain View, so bind accepts a view of any class under the id view without a cast
   * failure.
   */
  @NonNull
  public final View view;

  /**
   * Takes the references in the same order that bind resolves them, with the root first. Adding a
   * required view means adding a field, a parameter here, a lookup in bind and an argument at the
   * call in bind, all in the same position.
   */
  private ProductListPageItemShimmerNewBinding(@NonNull ConstraintLayout rootView,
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
      @NonNull ConstraintLayout leftvaluecons, @NonNull ConstraintLayout rightvaluecons,
      @NonNull Space spacebottom, @NonNull AppTextViewOpensansSemiBold textViewAmount,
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
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind, which
    // rejects any missing view before this constructor runs.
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
    this.rightvaluecons = rightvaluecons;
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
   * Returns the view that was passed to bind, which is also held in constraintLayoutItem; callers
   * attach or display this view, not any child.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container from which to build layout params
   * for the root, and the returned view is left detached.
   */
  @NonNull
  public static ProductListPageItemShimmerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always calls the inflater with attachToRoot false, so it returns the layout's own root rather
   * than parent, which is what bind needs. Attaching is then done by hand below. Passing parent
   * still lets the inflater build layout params for the root that match the parent's type.
   */
  @NonNull
  public static ProductListPageItemShimmerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_list_page_item_shimmer_new, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that contains every id looked up below. The root is cast to ConstraintLayout
   * only after the first two lookups succeed, so a root of another class throws ClassCastException
   * there and does not produce the missing-id message.
   */
  @NonNull
  public static ProductListPageItemShimmerNewBinding bind(@NonNull View rootView) {
    // Holds the id being resolved at each step, so after a break it names the view that was not
    // found.
    int id;
    // Labeled block used as the single failure exit: each null check breaks out of it and skips
    // the constructor call, then control falls through to the exception after the block. The
    // success path returns from inside the block.
    missingId: {
      // Lookups stop at the first absent view, so one call reports only one missing id even if
      // several are absent. The generic result of findChildViewById is cast on assignment, so a
      // view that has the right id but an incompatible class throws ClassCastException here
      // instead of breaking out.
      id = R.id.constraintLayoutFreeDelivery;
      ConstraintLayout constraintLayoutFreeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutFreeDelivery == null) {
        break missingId;
      }

      id = R.id.constraintLayoutFreeDeliveryr;
      ConstraintLayout constraintLayoutFreeDeliveryr = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutFreeDeliveryr == null) {
        break missingId;
      }

      // Uses the root itself in place of a lookup; the same unchecked cast is repeated in the
      // constructor call below.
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

      // Ids written with underscores map to camel-case field names, as img_budget does here and
      // tv_promo does further down. The lookup uses the resource id, so renaming only the field
      // does not change what must exist in the layout.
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

      id = R.id.rightvaluecons;
      ConstraintLayout rightvaluecons = ViewBindings.findChildViewById(rootView, id);
      if (rightvaluecons == null) {
        break missingId;
      }

      id = R.id.spacebottom;
      Space spacebottom = ViewBindings.findChildViewById(rootView, id);
      if (spacebottom == null) {
        break missingId;
      }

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

      // This is the last required lookup, so reaching the return below means every id in this
      // method was found with a compatible class.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Passes the root twice: once cast as rootView and once as constraintLayoutItem, because the
      // constructor keeps both references. The other arguments follow the constructor's parameter
      // order exactly.
      return new ProductListPageItemShimmerNewBinding((ConstraintLayout) rootView,
          constraintLayoutFreeDelivery, constraintLayoutFreeDeliveryr, constraintLayoutItem,
          constraintLayoutRatingValue, constraintLayoutRatingValuer, guidlinercenter,
          imageViewBackGround, imageViewBackGroundr, imageViewColorFour, imageViewColorFourr,
          imageViewColorOne, imageViewColorOner, imageViewColorThree, imageViewColorThreer,
          imageViewColorTwo, imageViewColorTwor, imageViewHeart, imageViewHeartCircle,
          imageViewHeartCircler, imageViewHeartr, imageViewPlus, imageViewPlusr, imgBudget,
          imgBudgetr, imgStar, leftvaluecons, rightvaluecons, spacebottom, textViewAmount,
          textViewAmountYouSave, textViewAmountYouSaverr, textViewAmountr, textViewFreeDeliveryDate,
          textViewFreeDeliveryDater, textViewLastInStock, textViewLastInStockr,
          textViewPLPRatingCount, textViewPLPRatingCountr, textViewPLPReviewCount,
          textViewProductDetails, textViewProductDetailsr, textViewYouSave, textViewYouSaver,
          textviewFreeDelivery, textviewFreeDeliveryr, tvPromo, tvPromor, view);
    }
    // Turns the last attempted id back into its full resource name in package:type/entry form. For
    // example, a layout that lacks spacebottom fails after all earlier lookups succeed, and the
    // message names the spacebottom id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers need no try block. It means the
    // layout does not match this binding, not that the id was null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
