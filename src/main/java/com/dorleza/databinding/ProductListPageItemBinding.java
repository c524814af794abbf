/*
 * Wraps one inflated product-list item layout and exposes its child views as typed final fields.
 * Both inflate overloads inflate the layout resource, optionally attach it to a parent, then pass
 * the root to bind. bind looks up each required child by resource id in a fixed order and stops at
 * the first one that is absent, throwing an exception that names that id. When every lookup
 * succeeds, bind passes all references to the private constructor, and the instance then holds
 * them unchanged.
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
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * Instances can only be created through bind, directly or via inflate, so every field refers to a
 * view that was found under the same root.
 */
public final class ProductListPageItemBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, cast to ConstraintLayout. This is the same object as
   * constraintLayoutItem.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutFreeDelivery;

  /**
   * This view is not looked up by id. bind assigns it the root itself, so this field and getRoot()
   * return the same view.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutItem;

  @NonNull
  public final ConstraintLayout constraintLayoutRatingValue;

  @NonNull
  public final ImageView imageViewBackGround;

  @NonNull
  public final ImageView imageViewColorFour;

  @NonNull
  public final ImageView imageViewColorOne;

  @NonNull
  public final ImageView imageViewColorThree;

  @NonNull
  public final ImageView imageViewColorTwo;

  @NonNull
  public final ImageView imageViewHeart;

  @NonNull
  public final ImageView imageViewHeartCircle;

  @NonNull
  public final ImageView imageViewPlus;

  @NonNull
  public final ImageView imgBudget;

  @NonNull
  public final ImageView imgStar;

  /**
   * This field and view1 are declared as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View listItemPlaceHolder;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewAmount;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewAmountYouSave;

  @NonNull
  public final AppTextViewOpensansBold textViewFreeDeliveryDate;

  @NonNull
  public final AppTextViewOpensansBold textViewLastInStock;

  @NonNull
  public final AppTextViewOpensansBold textViewPLPRatingCount;

  @NonNull
  public final AppTextViewOpensansBold textViewPLPReviewCount;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewProductDetails;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewYouSave;

  @NonNull
  public final AppTextViewOpensansRegular textviewFreeDelivery;

  @NonNull
  public final AppTextViewOpensansSemiBold tvPromo;

  @NonNull
  public final View view1;

  /**
   * Arguments are matched by position, not by name. The order of the parameters and the argument
   * list in bind must stay aligned, or a reference of the same type could land in the wrong field
   * without any compile error.
   */
  private ProductListPageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutFreeDelivery,
      @NonNull ConstraintLayout constraintLayoutItem,
      @NonNull ConstraintLayout constraintLayoutRatingValue,
      @NonNull ImageView imageViewBackGround, @NonNull ImageView imageViewColorFour,
      @NonNull ImageView imageViewColorOne, @NonNull ImageView imageViewColorThree,
      @NonNull ImageView imageViewColorTwo, @NonNull ImageView imageViewHeart,
      @NonNull ImageView imageViewHeartCircle, @NonNull ImageView imageViewPlus,
      @NonNull ImageView imgBudget, @NonNull ImageView imgStar, @NonNull View listItemPlaceHolder,
      @NonNull AppTextViewOpensansSemiBold textViewAmount,
      @NonNull AppTextViewOpensansSemiBold textViewAmountYouSave,
      @NonNull AppTextViewOpensansBold textViewFreeDeliveryDate,
      @NonNull AppTextViewOpensansBold textViewLastInStock,
      @NonNull AppTextViewOpensansBold textViewPLPRatingCount,
      @NonNull AppTextViewOpensansBold textViewPLPReviewCount,
      @NonNull AppTextViewOpensansSemiBold textViewProductDetails,
      @NonNull AppTextViewOpensansSemiBold textViewYouSave,
      @NonNull AppTextViewOpensansRegular textviewFreeDelivery,
      @NonNull AppTextViewOpensansSemiBold tvPromo, @NonNull View view1) {
    this.rootView = rootView;
    this.constraintLayoutFreeDelivery = constraintLayoutFreeDelivery;
    this.constraintLayoutItem = constraintLayoutItem;
    this.constraintLayoutRatingValue = constraintLayoutRatingValue;
    this.imageViewBackGround = imageViewBackGround;
    this.imageViewColorFour = imageViewColorFour;
    this.imageViewColorOne = imageViewColorOne;
    this.imageViewColorThree = imageViewColorThree;
    this.imageViewColorTwo = imageViewColorTwo;
    this.imageViewHeart = imageViewHeart;
    this.imageViewHeartCircle = imageViewHeartCircle;
    this.imageViewPlus = imageViewPlus;
    this.imgBudget = imgBudget;
    this.imgStar = imgStar;
    this.listItemPlaceHolder = listItemPlaceHolder;
    this.textViewAmount = textViewAmount;
    this.textViewAmountYouSave = textViewAmountYouSave;
    this.textViewFreeDeliveryDate = textViewFreeDeliveryDate;
    this.textViewLastInStock = textViewLastInStock;
    this.textViewPLPRatingCount = textViewPLPRatingCount;
    this.textViewPLPReviewCount = textViewPLPReviewCount;
    this.textViewProductDetails = textViewProductDetails;
    this.textViewYouSave = textViewYouSave;
    this.textviewFreeDelivery = textviewFreeDelivery;
    this.tvPromo = tvPromo;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was handed to bind, so callers get the item's top-level
    // ConstraintLayout rather than any child.
    return rootView;
  }

  @NonNull
  public static ProductListPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated view stays detached, and no parent is
    // involved when its layout params are created.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout's own root rather
    // than the parent, and bind receives the item root. If attachToParent is true, parent must be
    // non-null, otherwise the addView call below throws a NullPointerException.
    View root = inflater.inflate(R.layout.product_list_page_item, parent, false);
    if (attachToParent) {
      // Attaches manually after inflation, adding the item as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListPageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding the view that
    // was not found. Lookup order therefore decides what gets reported. For example, if both
    // imageViewHeart and tv_promo are absent, the error names imageViewHeart, because that lookup
    // comes first.
    missingId: {
      id = R.id.constraintLayoutFreeDelivery;
      // The result type is inferred from the assignment. A null result means no view with this id
      // exists under rootView. If the found view has an incompatible type, a ClassCastException is
      // thrown instead of a break.
      ConstraintLayout constraintLayoutFreeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutFreeDelivery == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException, not through
      // the missing-id path. This happens after constraintLayoutFreeDelivery has already been
      // found.
      ConstraintLayout constraintLayoutItem = (ConstraintLayout) rootView;

      id = R.id.constraintLayoutRatingValue;
      ConstraintLayout constraintLayoutRatingValue = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutRatingValue == null) {
        break missingId;
      }

      id = R.id.imageViewBackGround;
      ImageView imageViewBackGround = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackGround == null) {
        break missingId;
      }

      id = R.id.imageViewColorFour;
      ImageView imageViewColorFour = ViewBindings.findChildViewById(rootView, id);
      if (imageViewColorFour == null) {
        break missingId;
      }

      id = R.id.imageViewColorOne;
      ImageView imageViewColorOne = ViewBindings.findChildViewById(rootView, id);
      if (imageViewColorOne == null) {
        break missingId;
      }

      id = R.id.imageViewColorThree;
      ImageView imageViewColorThree = ViewBindings.findChildViewById(rootView, id);
      if (imageViewColorThree == null) {
        break missingId;
      }

      id = R.id.imageViewColorTwo;
      ImageView imageViewColorTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewColorTwo == null) {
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

      id = R.id.imageViewPlus;
      ImageView imageViewPlus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlus == null) {
        break missingId;
      }

      // The id names here use underscores (img_budget, img_star, tv_promo), while the fields use
      // camel case. Renaming an id in the layout makes this reference fail to compile until it is
      // updated to match.
      id = R.id.img_budget;
      ImageView imgBudget = ViewBindings.findChildViewById(rootView, id);
      if (imgBudget == null) {
        break missingId;
      }

      id = R.id.img_star;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      // The placeholder is only checked for presence and kept as a plain View. Its actual class in
      // the layout is not constrained.
      id = R.id.listItemPlaceHolder;
      View listItemPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (listItemPlaceHolder == null) {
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

      id = R.id.textViewFreeDeliveryDate;
      AppTextViewOpensansBold textViewFreeDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewFreeDeliveryDate == null) {
        break missingId;
      }

      id = R.id.textViewLastInStock;
      AppTextViewOpensansBold textViewLastInStock = ViewBindings.findChildViewById(rootView, id);
      if (textViewLastInStock == null) {
        break missingId;
      }

      id = R.id.textViewPLPRatingCount;
      AppTextViewOpensansBold textViewPLPRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewPLPRatingCount == null) {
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

      id = R.id.textViewYouSave;
      AppTextViewOpensansSemiBold textViewYouSave = ViewBindings.findChildViewById(rootView, id);
      if (textViewYouSave == null) {
        break missingId;
      }

      id = R.id.textviewFreeDelivery;
      AppTextViewOpensansRegular textviewFreeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (textviewFreeDelivery == null) {
        break missingId;
      }

      id = R.id.tv_promo;
      AppTextViewOpensansSemiBold tvPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // This point is reached only when every lookup above returned non-null, so the constructor
      // never receives a null argument. rootView is cast again for the root field; the cast cannot
      // fail, because the same cast already succeeded earlier.
      return new ProductListPageItemBinding((ConstraintLayout) rootView,
          constraintLayoutFreeDelivery, constraintLayoutItem, constraintLayoutRatingValue,
          imageViewBackGround, imageViewColorFour, imageViewColorOne, imageViewColorThree,
          imageViewColorTwo, imageViewHeart, imageViewHeartCircle, imageViewPlus, imgBudget,
          imgStar, listItemPlaceHolder, textViewAmount, textViewAmountYouSave,
          textViewFreeDeliveryDate, textViewLastInStock, textViewPLPRatingCount,
          textViewPLPReviewCount, textViewProductDetails, textViewYouSave, textviewFreeDelivery,
          tvPromo, view1);
    }
    // This point is reached only through a break. getResourceName converts the integer id back
    // into its full resource name, for example a package, type and entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws instead of returning null, which keeps the @NonNull promise on bind.
    // One layout that lacks any single id makes binding fail as a whole.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
