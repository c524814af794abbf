/*
 * Binds the views of the customview_pdp_variant_details layout to typed fields, so callers reach
 * each child without doing their own id lookups. Either inflate overload inflates the layout and
 * passes the root to bind. bind looks up every required child below that root by id and calls the
 * private constructor only when all of them are found. A missing child makes bind throw instead of
 * returning a partly filled binding, so every public field is non-null once an instance exists.
 * The root and constRootView are the same ConstraintLayout instance.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dorleza.R;
import com.dorleza.ui.customview.CustomViewSeparator;
import com.dorleza.ui.customview.pdp.CustomViewPdpColorVariantItem;
import com.dorleza.ui.customview.pdp.CustomViewPdpProductSubscription;
import com.dorleza.ui.customview.pdp.CustomViewPdpSizeVariantItem;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the views of
 * the single inflated tree it was built from.
 */
public final class CustomviewPdpVariantDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the incoming view to ConstraintLayout, so
   * a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCouponHandler;

  @NonNull
  public final ConstraintLayout clDeliverySection;

  @NonNull
  public final ConstraintLayout clOfferSection;

  @NonNull
  public final ConstraintLayout clOfferSectionMain;

  @NonNull
  public final MaterialCardView clSliderBigInner;

  /**
   * Not found by a child lookup: bind fills it with the root view itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constRootView;

  /**
   * Typed as the app's own view classes. The assignment in bind checks the type, so a child of
   * another class under the same id fails with a ClassCastException rather than being stored.
   */
  @NonNull
  public final CustomViewPdpColorVariantItem cvColorVariant;

  @NonNull
  public final CustomViewPdpProductSubscription cvPSFrequency;

  @NonNull
  public final CustomViewSeparator cvSeperator1;

  @NonNull
  public final CustomViewPdpSizeVariantItem cvSizeVariant;

  @NonNull
  public final ImageButton ivCopyCoupon;

  @NonNull
  public final ImageView ivFreedelivery;

  @NonNull
  public final ImageView ivOfferIcon;

  @NonNull
  public final RelativeLayout rlCopyHandler;

  @NonNull
  public final AppTextViewOpensansBold tvDeliveryValue;

  @NonNull
  public final AppTextViewOpensansRegular tvEstimatedDelivery;

  @NonNull
  public final AppTextViewOpensansBold tvEstimatedDeliveryValue;

  @NonNull
  public final AppTextViewOpensansBold tvGetOfferPercent;

  @NonNull
  public final AppTextViewOpensansRegular tvUseCouponTxt;

  @NonNull
  public final AppTextViewOpensansBold tvUseCouponValue;

  @NonNull
  public final View viewSeperator;

  @NonNull
  public final View viewSeperator2;

  /**
   * Declared as ImageView, unlike viewSeperator and viewSeperator2, which are plain View, so
   * ImageView methods can be called on this one.
   */
  @NonNull
  public final ImageView viewSeperator3;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor only stores them.
   */
  private CustomviewPdpVariantDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCouponHandler, @NonNull ConstraintLayout clDeliverySection,
      @NonNull ConstraintLayout clOfferSection, @NonNull ConstraintLayout clOfferSectionMain,
      @NonNull MaterialCardView clSliderBigInner, @NonNull ConstraintLayout constRootView,
      @NonNull CustomViewPdpColorVariantItem cvColorVariant,
      @NonNull CustomViewPdpProductSubscription cvPSFrequency,
      @NonNull CustomViewSeparator cvSeperator1, @NonNull CustomViewPdpSizeVariantItem cvSizeVariant,
      @NonNull ImageButton ivCopyCoupon, @NonNull ImageView ivFreedelivery,
      @NonNull ImageView ivOfferIcon, @NonNull RelativeLayout rlCopyHandler,
      @NonNull AppTextViewOpensansBold tvDeliveryValue,
      @NonNull AppTextViewOpensansRegular tvEstimatedDelivery,
      @NonNull AppTextViewOpensansBold tvEstimatedDeliveryValue,
      @NonNull AppTextViewOpensansBold tvGetOfferPercent,
      @NonNull AppTextViewOpensansRegular tvUseCouponTxt,
      @NonNull AppTextViewOpensansBold tvUseCouponValue, @NonNull View viewSeperator,
      @NonNull View viewSeperator2, @NonNull ImageView viewSeperator3) {
    this.rootView = rootView;
    this.clCouponHandler = clCouponHandler;
    this.clDeliverySection = clDeliverySection;
    this.clOfferSection = clOfferSection;
    this.clOfferSectionMain = clOfferSectionMain;
    this.clSliderBigInner = clSliderBigInner;
    this.constRootView = constRootView;
    this.cvColorVariant = cvColorVariant;
    this.cvPSFrequency = cvPSFrequency;
    this.cvSeperator1 = cvSeperator1;
    this.cvSizeVariant = cvSizeVariant;
    this.ivCopyCoupon = ivCopyCoupon;
    this.ivFreedelivery = ivFreedelivery;
    this.ivOfferIcon = ivOfferIcon;
    this.rlCopyHandler = rlCopyHandler;
    this.tvDeliveryValue = tvDeliveryValue;
    this.tvEstimatedDelivery = tvEstimatedDelivery;
    this.tvEstimatedDeliveryValue = tvEstimatedDeliveryValue;
    this.tvGetOfferPercent = tvGetOfferPercent;
    this.tvUseCouponTxt = tvUseCouponTxt;
    this.tvUseCouponValue = tvUseCouponValue;
    this.viewSeperator = viewSeperator;
    this.viewSeperator2 = viewSeperator2;
    this.viewSeperator3 = viewSeperator3;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind; callers that inflated without
   * attaching must add it to a hierarchy themselves.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
   * against any parent and the view is left detached.
   */
  @NonNull
  public static CustomviewPdpVariantDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewPdpVariantDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout params are built for it. Attachment
    // waits for the addView below, because the inflater is told not to attach. When attachToParent
    // is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.customview_pdp_variant_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root in both cases, so the lookups behave the same whether or not the view
    // was attached.
    return bind(root);
  }

  /**
   * Each lookup searches the descendants of rootView for one id. The id variable always holds the
   * id currently being sought, so after a break it names the view that is missing.
   */
  @NonNull
  public static CustomviewPdpVariantDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.clCouponHandler;
      ConstraintLayout clCouponHandler = ViewBindings.findChildViewById(rootView, id);
      if (clCouponHandler == null) {
        break missingId;
      }

      id = R.id.clDeliverySection;
      ConstraintLayout clDeliverySection = ViewBindings.findChildViewById(rootView, id);
      if (clDeliverySection == null) {
        break missingId;
      }

      id = R.id.clOfferSection;
      ConstraintLayout clOfferSection = ViewBindings.findChildViewById(rootView, id);
      if (clOfferSection == null) {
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

      // This is the root itself, not a looked-up child, so it needs no null check. The cast runs
      // only after the five lookups above have succeeded, and a non-ConstraintLayout root throws a
      // ClassCastException here.
      ConstraintLayout constRootView = (ConstraintLayout) rootView;

      id = R.id.cvColorVariant;
      CustomViewPdpColorVariantItem cvColorVariant = ViewBindings.findChildViewById(rootView, id);
      if (cvColorVariant == null) {
        break missingId;
      }

      id = R.id.cvPSFrequency;
      CustomViewPdpProductSubscription cvPSFrequency = ViewBindings.findChildViewById(rootView, id);
      if (cvPSFrequency == null) {
        break missingId;
      }

      id = R.id.cvSeperator1;
      CustomViewSeparator cvSeperator1 = ViewBindings.findChildViewById(rootView, id);
      if (cvSeperator1 == null) {
        break missingId;
      }

      id = R.id.cvSizeVariant;
      CustomViewPdpSizeVariantItem cvSizeVariant = ViewBindings.findChildViewById(rootView, id);
      if (cvSizeVariant == null) {
        break missingId;
      }

      id = R.id.ivCopyCoupon;
      ImageButton ivCopyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyCoupon == null) {
        break missingId;
      }

      id = R.id.ivFreedelivery;
      ImageView ivFreedelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivFreedelivery == null) {
        break missingId;
      }

      id = R.id.ivOfferIcon;
      ImageView ivOfferIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOfferIcon == null) {
        break missingId;
      }

      id = R.id.rlCopyHandler;
      RelativeLayout rlCopyHandler = ViewBindings.findChildViewById(rootView, id);
      if (rlCopyHandler == null) {
        break missingId;
      }

      id = R.id.tvDeliveryValue;
      AppTextViewOpensansBold tvDeliveryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryValue == null) {
        break missingId;
      }

      id = R.id.tvEstimatedDelivery;
      AppTextViewOpensansRegular tvEstimatedDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedDelivery == null) {
        break missingId;
      }

      id = R.id.tvEstimatedDeliveryValue;
      AppTextViewOpensansBold tvEstimatedDeliveryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedDeliveryValue == null) {
        break missingId;
      }

      id = R.id.tvGetOfferPercent;
      AppTextViewOpensansBold tvGetOfferPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvGetOfferPercent == null) {
        break missingId;
      }

      id = R.id.tvUseCouponTxt;
      AppTextViewOpensansRegular tvUseCouponTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCouponTxt == null) {
        break missingId;
      }

      id = R.id.tvUseCouponValue;
      AppTextViewOpensansBold tvUseCouponValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCouponValue == null) {
        break missingId;
      }

      id = R.id.viewSeperator;
      View viewSeperator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator == null) {
        break missingId;
      }

      id = R.id.viewSeperator2;
      View viewSeperator2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator2 == null) {
        break missingId;
      }

      id = R.id.viewSeperator3;
      ImageView viewSeperator3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator3 == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. rootView is cast again for the private
      // root field, so the root field and constRootView point at the same view.
      return new CustomviewPdpVariantDetailsBinding((ConstraintLayout) rootView, clCouponHandler,
          clDeliverySection, clOfferSection, clOfferSectionMain, clSliderBigInner, constRootView,
          cvColorVariant, cvPSFrequency, cvSeperator1, cvSizeVariant, ivCopyCoupon, ivFreedelivery,
          ivOfferIcon, rlCopyHandler, tvDeliveryValue, tvEstimatedDelivery,
          tvEstimatedDeliveryValue, tvGetOfferPercent, tvUseCouponTxt, tvUseCouponValue,
          viewSeperator, viewSeperator2, viewSeperator3);
    }
    // Turns the numeric id into its full resource name in package:type/entry form. If the copy
    // button is missing, for example, the name ends in id/ivCopyCoupon.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException rather than returning null, so callers never receive a binding
    // with empty fields and see which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
