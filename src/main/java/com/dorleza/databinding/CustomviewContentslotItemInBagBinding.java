/*
 * Binds the item-in-bag content slot layout to typed view references. Its children split into
 * required ones, whose absence aborts binding, and optional ones, which are stored as null.
 * inflate inflates the layout unattached, optionally adds it to the given parent, then calls bind.
 * bind walks the ids in field order: required lookups set id before searching and break to the
 * error path on null, while optional lookups pass their id inline and never break. The result has
 * @NonNull fields that are present and six @Nullable fields that callers must null-check before
 * use.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class CustomviewContentslotItemInBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppTextViewOpensansSemiBold cartBadge;

  /**
   * Null when the inflated layout has no view with this id; image1, image2, llImageHandler,
   * viewShadow1 and viewShadow2 follow the same rule.
   */
  @Nullable
  public final ConstraintLayout constBagsCount;

  @NonNull
  public final ImageView image;

  @Nullable
  public final ImageView image1;

  @Nullable
  public final ImageView image2;

  @NonNull
  public final ImageView ivDiscountTag;

  @NonNull
  public final LinearLayout llDiscountTag;

  @Nullable
  public final LinearLayout llImageHandler;

  @NonNull
  public final RelativeLayout llViewCart;

  @NonNull
  public final AppTextViewOpensansSemiBold tvDiscountTag;

  @NonNull
  public final AppTextViewOpensansBold tvDiscountValue;

  @NonNull
  public final AppTextViewOpensansSemiBold tvItemsBagTitle;

  @NonNull
  public final AppTextViewOpensansSemiBold tvItemsBagTotalText;

  @NonNull
  public final AppTextViewOpensansBold tvItemsBagTotalValue;

  @NonNull
  public final AppTextViewOpensansSemiBold tvViewCart;

  @Nullable
  public final View viewShadow1;

  @Nullable
  public final View viewShadow2;

  private CustomviewContentslotItemInBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppTextViewOpensansSemiBold cartBadge,
      @Nullable ConstraintLayout constBagsCount, @NonNull ImageView image,
      @Nullable ImageView image1, @Nullable ImageView image2, @NonNull ImageView ivDiscountTag,
      @NonNull LinearLayout llDiscountTag, @Nullable LinearLayout llImageHandler,
      @NonNull RelativeLayout llViewCart, @NonNull AppTextViewOpensansSemiBold tvDiscountTag,
      @NonNull AppTextViewOpensansBold tvDiscountValue,
      @NonNull AppTextViewOpensansSemiBold tvItemsBagTitle,
      @NonNull AppTextViewOpensansSemiBold tvItemsBagTotalText,
      @NonNull AppTextViewOpensansBold tvItemsBagTotalValue,
      @NonNull AppTextViewOpensansSemiBold tvViewCart, @Nullable View viewShadow1,
      @Nullable View viewShadow2) {
    this.rootView = rootView;
    this.cartBadge = cartBadge;
    this.constBagsCount = constBagsCount;
    this.image = image;
    this.image1 = image1;
    this.image2 = image2;
    this.ivDiscountTag = ivDiscountTag;
    this.llDiscountTag = llDiscountTag;
    this.llImageHandler = llImageHandler;
    this.llViewCart = llViewCart;
    this.tvDiscountTag = tvDiscountTag;
    this.tvDiscountValue = tvDiscountValue;
    this.tvItemsBagTitle = tvItemsBagTitle;
    this.tvItemsBagTotalText = tvItemsBagTotalText;
    this.tvItemsBagTotalValue = tvItemsBagTotalValue;
    this.tvViewCart = tvViewCart;
    this.viewShadow1 = viewShadow1;
    this.viewShadow2 = viewShadow2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewContentslotItemInBagBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding; nothing is added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewContentslotItemInBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.customview_contentslot_item_in_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewContentslotItemInBagBinding bind(@NonNull View rootView) {
    int id;
    // When a required lookup fails, break leaves id holding that lookup's resource id, which the
    // code after the block turns into a readable name.
    missingId: {
      id = R.id.cart_badge;
      AppTextViewOpensansSemiBold cartBadge = ViewBindings.findChildViewById(rootView, id);
      if (cartBadge == null) {
        break missingId;
      }

      // Optional: not present in every layout variant
      ConstraintLayout constBagsCount = ViewBindings.findChildViewById(rootView, R.id.constBagsCount);

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The id is passed inline rather than stored in id, so a missing image1 neither breaks nor
      // changes which id a later failure reports; the possibly null result goes straight to the
      // constructor.
      ImageView image1 = ViewBindings.findChildViewById(rootView, R.id.image1);

      // Same rule as image1: an absent view yields null, not an exception.
      ImageView image2 = ViewBindings.findChildViewById(rootView, R.id.image2);

      // Lookup order decides the message: if ivDiscountTag and tvViewCart were both missing, the
      // exception would name ivDiscountTag, because the break happens here first.
      id = R.id.ivDiscountTag;
      ImageView ivDiscountTag = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountTag == null) {
        break missingId;
      }

      id = R.id.llDiscountTag;
      LinearLayout llDiscountTag = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountTag == null) {
        break missingId;
      }

      // Optional like image1, so a layout without this id still binds with a null field.
      LinearLayout llImageHandler = ViewBindings.findChildViewById(rootView, R.id.llImageHandler);

      id = R.id.llViewCart;
      RelativeLayout llViewCart = ViewBindings.findChildViewById(rootView, id);
      if (llViewCart == null) {
        break missingId;
      }

      id = R.id.tvDiscountTag;
      AppTextViewOpensansSemiBold tvDiscountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTag == null) {
        break missingId;
      }

      id = R.id.tvDiscountValue;
      AppTextViewOpensansBold tvDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountValue == null) {
        break missingId;
      }

      id = R.id.tvItemsBagTitle;
      AppTextViewOpensansSemiBold tvItemsBagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsBagTitle == null) {
        break missingId;
      }

      id = R.id.tvItemsBagTotalText;
      AppTextViewOpensansSemiBold tvItemsBagTotalText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsBagTotalText == null) {
        break missingId;
      }

      id = R.id.tvItemsBagTotalValue;
      AppTextViewOpensansBold tvItemsBagTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsBagTotalValue == null) {
        break missingId;
      }

      id = R.id.tvViewCart;
      AppTextViewOpensansSemiBold tvViewCart = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCart == null) {
        break missingId;
      }

      // The two shadow views are the last lookups and both optional, so once tvViewCart is found
      // binding can no longer fail.
      View viewShadow1 = ViewBindings.findChildViewById(rootView, R.id.viewShadow1);

      View viewShadow2 = ViewBindings.findChildViewById(rootView, R.id.viewShadow2);

      // Worked case: a layout that lacks image2 and viewShadow1 but contains every required id
      // produces a binding with those two fields null and all others set.
      return new CustomviewContentslotItemInBagBinding((ConstraintLayout) rootView, cartBadge,
          constBagsCount, image, image1, image2, ivDiscountTag, llDiscountTag, llImageHandler,
          llViewCart, tvDiscountTag, tvDiscountValue, tvItemsBagTitle, tvItemsBagTotalText,
          tvItemsBagTotalValue, tvViewCart, viewShadow1, viewShadow2);
    }
    // The message gives the first required id found missing, e.g. "Missing required view with ID:
    // com.dorleza:id/llViewCart".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
