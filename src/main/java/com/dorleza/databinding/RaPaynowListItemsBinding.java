/*
 * Holds typed references into the ra_paynow_list_items layout: a ConstraintLayout root plus the
 * buttons, texts, rating bar, checkbox, image and spacer views inside it. inflate builds the tree
 * and passes it to bind, which resolves eighteen children by id in a fixed order. bind stops at
 * the first child that is absent and throws with that view's resource name. A binding is only ever
 * built with every field set, and constraintLayoutFullItemView is the root itself rather than a
 * looked-up child.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.dorleza.widgets.AppButtonOpensansSemiBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class RaPaynowListItemsBinding implements ViewBinding {
  /**
   * This is the same object as constraintLayoutFullItemView, and getRoot() returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ViewLineShopping;

  @NonNull
  public final RelativeLayout activeBidBitNowBtn;

  @NonNull
  public final ConstraintLayout addToBagBtn;

  @NonNull
  public final AppButtonOpensansSemiBold addToCartBtn;

  @NonNull
  public final CardView cardViewImage;

  @NonNull
  public final CheckBox checkBoxShopingBag;

  @NonNull
  public final ConstraintLayout constraintLayoutFullItemView;

  @NonNull
  public final ConstraintLayout constraintShoppingQuantity;

  @NonNull
  public final ImageView imageViewShoppingBag;

  @NonNull
  public final AppTextViewOpensansSemiBold imbShopDecrease;

  @NonNull
  public final View listItemPlaceHolder;

  @NonNull
  public final AppTextViewOpensansSemiBold rateCount;

  /**
   * This field is a RatingBar, even though bind finds it under R.id.textViewProductCode, so
   * TextView APIs are not available on it.
   */
  @NonNull
  public final RatingBar textViewProductCode;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewShopingTitle;

  @NonNull
  public final AppTextViewOpensansBold textViewShoppingBagPrice;

  @NonNull
  public final AppTextViewOpensansBold textViewSizeValue;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final AppTextViewOpensansSemiBold txtSize;

  @NonNull
  public final View viewBottomShadow;

  /**
   * The constructor is private, so bind is the only way in, and arguments are stored as given.
   * Several parameters share a type, such as the three plain View ones and the four
   * AppTextViewOpensansSemiBold ones. Swapping two same-typed arguments would still compile but
   * would wire the wrong views.
   */
  private RaPaynowListItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ViewLineShopping, @NonNull RelativeLayout activeBidBitNowBtn,
      @NonNull ConstraintLayout addToBagBtn, @NonNull AppButtonOpensansSemiBold addToCartBtn,
      @NonNull CardView cardViewImage, @NonNull CheckBox checkBoxShopingBag,
      @NonNull ConstraintLayout constraintLayoutFullItemView,
      @NonNull ConstraintLayout constraintShoppingQuantity,
      @NonNull ImageView imageViewShoppingBag, @NonNull AppTextViewOpensansSemiBold imbShopDecrease,
      @NonNull View listItemPlaceHolder, @NonNull AppTextViewOpensansSemiBold rateCount,
      @NonNull RatingBar textViewProductCode,
      @NonNull AppTextViewOpensansSemiBold textViewShopingTitle,
      @NonNull AppTextViewOpensansBold textViewShoppingBagPrice,
      @NonNull AppTextViewOpensansBold textViewSizeValue, @NonNull TextView tvTime,
      @NonNull AppTextViewOpensansSemiBold txtSize, @NonNull View viewBottomShadow) {
    this.rootView = rootView;
    this.ViewLineShopping = ViewLineShopping;
    this.activeBidBitNowBtn = activeBidBitNowBtn;
    this.addToBagBtn = addToBagBtn;
    this.addToCartBtn = addToCartBtn;
    this.cardViewImage = cardViewImage;
    this.checkBoxShopingBag = checkBoxShopingBag;
    this.constraintLayoutFullItemView = constraintLayoutFullItemView;
    this.constraintShoppingQuantity = constraintShoppingQuantity;
    this.imageViewShoppingBag = imageViewShoppingBag;
    this.imbShopDecrease = imbShopDecrease;
    this.listItemPlaceHolder = listItemPlaceHolder;
    this.rateCount = rateCount;
    this.textViewProductCode = textViewProductCode;
    this.textViewShopingTitle = textViewShopingTitle;
    this.textViewShoppingBagPrice = textViewShoppingBagPrice;
    this.textViewSizeValue = textViewSizeValue;
    this.tvTime = tvTime;
    this.txtSize = txtSize;
    this.viewBottomShadow = viewBottomShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static RaPaynowListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are dropped. A later addView without params
    // then falls back to the container's default LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaPaynowListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false and the view is added afterwards, so parent only supplies
    // LayoutParams during inflation. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.ra_paynow_list_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaPaynowListItemsBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that the throw after it can read the id of the
    // lookup that failed.
    int id;
    // Each failed lookup breaks out of this block to the throw. Falling through to the return
    // means all eighteen lookups succeeded.
    missingId: {
      id = R.id.ViewLineShopping;
      // findChildViewById searches the root's descendants, and the result is cast to the
      // variable's type. A view of another class under this id throws ClassCastException rather
      // than being reported as missing.
      View ViewLineShopping = ViewBindings.findChildViewById(rootView, id);
      if (ViewLineShopping == null) {
        break missingId;
      }

      id = R.id.activeBidBitNowBtn;
      RelativeLayout activeBidBitNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (activeBidBitNowBtn == null) {
        break missingId;
      }

      id = R.id.addToBagBtn;
      ConstraintLayout addToBagBtn = ViewBindings.findChildViewById(rootView, id);
      if (addToBagBtn == null) {
        break missingId;
      }

      id = R.id.addToCartBtn;
      AppButtonOpensansSemiBold addToCartBtn = ViewBindings.findChildViewById(rootView, id);
      if (addToCartBtn == null) {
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

      // No lookup happens here because the root is reused. id keeps the checkbox's value, but no
      // break can happen at this step.
      ConstraintLayout constraintLayoutFullItemView = (ConstraintLayout) rootView;

      id = R.id.constraintShoppingQuantity;
      ConstraintLayout constraintShoppingQuantity = ViewBindings.findChildViewById(rootView, id);
      if (constraintShoppingQuantity == null) {
        break missingId;
      }

      id = R.id.imageViewShoppingBag;
      ImageView imageViewShoppingBag = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShoppingBag == null) {
        break missingId;
      }

      // The resource name imb_Shop_Decrease differs in case and underscores from the field name
      // imbShopDecrease.
      id = R.id.imb_Shop_Decrease;
      AppTextViewOpensansSemiBold imbShopDecrease = ViewBindings.findChildViewById(rootView, id);
      if (imbShopDecrease == null) {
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
      // The view under this id must be a RatingBar or a subclass of it, or the assignment's cast
      // fails.
      RatingBar textViewProductCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductCode == null) {
        break missingId;
      }

      id = R.id.textViewShopingTitle;
      AppTextViewOpensansSemiBold textViewShopingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewShopingTitle == null) {
        break missingId;
      }

      id = R.id.textViewShoppingBagPrice;
      AppTextViewOpensansBold textViewShoppingBagPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewShoppingBagPrice == null) {
        break missingId;
      }

      id = R.id.textViewSizeValue;
      AppTextViewOpensansBold textViewSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewSizeValue == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.txt_size;
      AppTextViewOpensansSemiBold txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.viewBottomShadow;
      View viewBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomShadow == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as constraintLayoutFullItemView, matching the
      // constructor's positional order.
      return new RaPaynowListItemsBinding((ConstraintLayout) rootView, ViewLineShopping,
          activeBidBitNowBtn, addToBagBtn, addToCartBtn, cardViewImage, checkBoxShopingBag,
          constraintLayoutFullItemView, constraintShoppingQuantity, imageViewShoppingBag,
          imbShopDecrease, listItemPlaceHolder, rateCount, textViewProductCode, textViewShopingTitle,
          textViewShoppingBagPrice, textViewSizeValue, tvTime, txtSize, viewBottomShadow);
    }
    // getResourceName turns the failing id into package:type/entry form. For example, a missing
    // cardViewImage yields a message ending in :id/cardViewImage.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so a caller cannot tell them apart from other
    // null errors by type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
