/*
 * Binds the children of the customview_pdp_warranty_details layout to typed fields, following an
 * inflate-then-bind path. inflate creates the view tree and passes its root to bind. bind looks up
 * seven children below that root in a fixed order, reuses the root itself as constRootView, and
 * only then builds the instance. The first child not found makes bind throw a NullPointerException
 * that names its resource, so a returned binding always has every field set.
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

import com.google.android.material.card.MaterialCardView;
import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * All fields are final and set once in the private constructor, so a binding refers only to the
 * views of the tree it was bound to.
 */
public final class CustomviewPdpWarrantyDetailsBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the incoming view to ConstraintLayout, so any other root
   * type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cbProductSelect;

  @NonNull
  public final ConstraintLayout clOfferSectionMain;

  @NonNull
  public final MaterialCardView clSliderBigInner;

  /**
   * Same object as rootView: bind assigns the cast root to it without any lookup.
   */
  @NonNull
  public final ConstraintLayout constRootView;

  @NonNull
  public final ImageView ivOfferIcon;

  @NonNull
  public final AppTextViewOpensansRegular tvFreeForPlus;

  @NonNull
  public final AppTextViewOpensansSemiBold tvViewMoreDetails;

  @NonNull
  public final AppTextViewOpensansBold tvWarrantyTitle;

  /**
   * Private, so only bind creates instances, and only after every argument has been found.
   */
  private CustomviewPdpWarrantyDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cbProductSelect, @NonNull ConstraintLayout clOfferSectionMain,
      @NonNull MaterialCardView clSliderBigInner, @NonNull ConstraintLayout constRootView,
      @NonNull ImageView ivOfferIcon, @NonNull AppTextViewOpensansRegular tvFreeForPlus,
      @NonNull AppTextViewOpensansSemiBold tvViewMoreDetails,
      @NonNull AppTextViewOpensansBold tvWarrantyTitle) {
    this.rootView = rootView;
    this.cbProductSelect = cbProductSelect;
    this.clOfferSectionMain = clOfferSectionMain;
    this.clSliderBigInner = clSliderBigInner;
    this.constRootView = constRootView;
    this.ivOfferIcon = ivOfferIcon;
    this.tvFreeForPlus = tvFreeForPlus;
    this.tvViewMoreDetails = tvViewMoreDetails;
    this.tvWarrantyTitle = tvWarrantyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewPdpWarrantyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to resolve its layout_ attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewPdpWarrantyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is done by the addView
    // below. Passing attachToParent as true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.customview_pdp_warranty_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind path runs whether or not the root was attached, so lookups do not depend on
    // attachment.
    return bind(root);
  }

  @NonNull
  public static CustomviewPdpWarrantyDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, after a break, it still holds the id that
      // was not found.
      id = R.id.cbProductSelect;
      ImageView cbProductSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbProductSelect == null) {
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

      // Runs after the first three lookups have succeeded. A root that is not a ConstraintLayout
      // throws a ClassCastException here, before the remaining children are checked.
      ConstraintLayout constRootView = (ConstraintLayout) rootView;

      id = R.id.ivOfferIcon;
      ImageView ivOfferIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOfferIcon == null) {
        break missingId;
      }

      id = R.id.tvFreeForPlus;
      AppTextViewOpensansRegular tvFreeForPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeForPlus == null) {
        break missingId;
      }

      id = R.id.tvViewMoreDetails;
      AppTextViewOpensansSemiBold tvViewMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMoreDetails == null) {
        break missingId;
      }

      id = R.id.tvWarrantyTitle;
      AppTextViewOpensansBold tvWarrantyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantyTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the root is cast again for the private
      // root field.
      return new CustomviewPdpWarrantyDetailsBinding((ConstraintLayout) rootView, cbProductSelect,
          clOfferSectionMain, clSliderBigInner, constRootView, ivOfferIcon, tvFreeForPlus,
          tvViewMoreDetails, tvWarrantyTitle);
    }
    // Produces a package:type/entry resource name, so the exception message names the missing
    // child, for example one ending in id/tvWarrantyTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
