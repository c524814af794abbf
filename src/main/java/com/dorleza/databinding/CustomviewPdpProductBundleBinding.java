/*
 * Binds the product-bundle layout to typed, final view fields. The inflate methods turn the layout
 * resource into a view tree and hand its root to bind. bind finds each required child by id in a
 * fixed order and returns an instance only when every one is present. Otherwise it throws a
 * NullPointerException naming the first absent id. The root must be a ConstraintLayout, because it
 * is cast and kept both as the private root and as constRootView.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dorleza.R;
import com.dorleza.widgets.AppButtonOpensansSemiBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class CustomviewPdpProductBundleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppButtonOpensansSemiBold btLiveBidNow;

  @NonNull
  public final ConstraintLayout clOfferSectionMain;

  /**
   * Typed as a MaterialCardView despite its prefix, so code using it must not treat it as a
   * ConstraintLayout.
   */
  @NonNull
  public final MaterialCardView clSliderBigInner;

  /**
   * Same object as the private root; bind fills it by casting, not by id lookup.
   */
  @NonNull
  public final ConstraintLayout constRootView;

  @NonNull
  public final RelativeLayout rlLiveBidNow;

  @NonNull
  public final RecyclerView rvBundleList;

  @NonNull
  public final AppTextViewOpensansSemiBold tvBundleDiscount;

  @NonNull
  public final AppTextViewOpensansBold tvBundleHeading;

  @NonNull
  public final AppTextViewOpensansSemiBold tvBuyThisBundle;

  @NonNull
  public final AppTextViewOpensansBold tvCurrentPrice;

  @NonNull
  public final AppTextViewOpensansRegular tvOrigionalPrice;

  /**
   * Private so that instances come only from bind, which has confirmed all eleven child lookups
   * are non-null.
   */
  private CustomviewPdpProductBundleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppButtonOpensansSemiBold btLiveBidNow,
      @NonNull ConstraintLayout clOfferSectionMain, @NonNull MaterialCardView clSliderBigInner,
      @NonNull ConstraintLayout constRootView, @NonNull RelativeLayout rlLiveBidNow,
      @NonNull RecyclerView rvBundleList, @NonNull AppTextViewOpensansSemiBold tvBundleDiscount,
      @NonNull AppTextViewOpensansBold tvBundleHeading,
      @NonNull AppTextViewOpensansSemiBold tvBuyThisBundle,
      @NonNull AppTextViewOpensansBold tvCurrentPrice,
      @NonNull AppTextViewOpensansRegular tvOrigionalPrice) {
    this.rootView = rootView;
    this.btLiveBidNow = btLiveBidNow;
    this.clOfferSectionMain = clOfferSectionMain;
    this.clSliderBigInner = clSliderBigInner;
    this.constRootView = constRootView;
    this.rlLiveBidNow = rlLiveBidNow;
    this.rvBundleList = rvBundleList;
    this.tvBundleDiscount = tvBundleDiscount;
    this.tvBundleHeading = tvBundleHeading;
    this.tvBuyThisBundle = tvBuyThisBundle;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvOrigionalPrice = tvOrigionalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewPdpProductBundleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewPdpProductBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.customview_pdp_product_bundle, parent, false);
    // Requires a non-null parent when the flag is true, or addView throws. The view is attached
    // before bind, so a bind failure leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewPdpProductBundleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out here with id still set, so only the first missing view in
    // order is reported: with btLiveBidNow and tvOrigionalPrice both absent, btLiveBidNow is
    // named.
    missingId: {
      id = R.id.btLiveBidNow;
      // The result takes the variable's declared type, so a view with this id but of another class
      // throws a ClassCastException here instead of being reported as missing.
      AppButtonOpensansSemiBold btLiveBidNow = ViewBindings.findChildViewById(rootView, id);
      if (btLiveBidNow == null) {
        break missingId;
      }

      id = R.id.clOfferSectionMain;
      ConstraintLayout clOfferSectionMain = ViewBindings.findChildViewById(rootView, id);
      if (clOfferSectionMain == null) {
        break missingId;
      }

      id = R.id.clSliderBigInner;
      MaterialCardView clSliderBigInner = ViewBindings.findChildViewById(rootView, id);
      if (clSliderBigInner == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails with a ClassCastException, and the root is
      // never checked by id.
      ConstraintLayout constRootView = (ConstraintLayout) rootView;

      id = R.id.rlLiveBidNow;
      RelativeLayout rlLiveBidNow = ViewBindings.findChildViewById(rootView, id);
      if (rlLiveBidNow == null) {
        break missingId;
      }

      id = R.id.rvBundleList;
      RecyclerView rvBundleList = ViewBindings.findChildViewById(rootView, id);
      if (rvBundleList == null) {
        break missingId;
      }

      id = R.id.tvBundleDiscount;
      AppTextViewOpensansSemiBold tvBundleDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvBundleDiscount == null) {
        break missingId;
      }

      id = R.id.tvBundleHeading;
      AppTextViewOpensansBold tvBundleHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvBundleHeading == null) {
        break missingId;
      }

      id = R.id.tvBuyThisBundle;
      AppTextViewOpensansSemiBold tvBuyThisBundle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyThisBundle == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      AppTextViewOpensansBold tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvOrigionalPrice;
      AppTextViewOpensansRegular tvOrigionalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigionalPrice == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root is passed twice, as rootView and as
      // constRootView.
      return new CustomviewPdpProductBundleBinding((ConstraintLayout) rootView, btLiveBidNow,
          clOfferSectionMain, clSliderBigInner, constRootView, rlLiveBidNow, rvBundleList,
          tvBundleDiscount, tvBundleHeading, tvBuyThisBundle, tvCurrentPrice, tvOrigionalPrice);
    }
    // Only a break leads here; getResourceName gives the readable name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
