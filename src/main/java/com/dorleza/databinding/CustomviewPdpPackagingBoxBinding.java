/*
 * Binds the packaging-box layout to typed, final view fields. inflate builds the view tree,
 * optionally adds it to a parent, and passes it to bind. bind looks up each required child by id
 * in a fixed order, stops at the first one absent, and throws with that id's resource name. The
 * root must be a ConstraintLayout, since it is cast and stored both as the private root and as
 * constRootView.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.ui.customview.CustomViewSeparator;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class CustomviewPdpPackagingBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOfferSectionMain;

  /**
   * The root view itself, cast rather than looked up, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constRootView;

  @NonNull
  public final CustomViewSeparator cvSeperatorPrice;

  @NonNull
  public final RecyclerView rvPackagingList;

  @NonNull
  public final AppTextViewOpensansBold tvAddExtraTxt;

  @NonNull
  public final AppTextViewOpensansBold tvPackagingAmountValue;

  @NonNull
  public final AppTextViewOpensansSemiBold tvPackagingOrigionalAmount;

  @NonNull
  public final AppTextViewOpensansSemiBold tvPackagingValue;

  @NonNull
  public final AppTextViewOpensansSemiBold tvViewBoxDetail;

  /**
   * Private so that instances come only from bind, after every lookup has returned non-null.
   */
  private CustomviewPdpPackagingBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOfferSectionMain, @NonNull ConstraintLayout constRootView,
      @NonNull CustomViewSeparator cvSeperatorPrice, @NonNull RecyclerView rvPackagingList,
      @NonNull AppTextViewOpensansBold tvAddExtraTxt,
      @NonNull AppTextViewOpensansBold tvPackagingAmountValue,
      @NonNull AppTextViewOpensansSemiBold tvPackagingOrigionalAmount,
      @NonNull AppTextViewOpensansSemiBold tvPackagingValue,
      @NonNull AppTextViewOpensansSemiBold tvViewBoxDetail) {
    this.rootView = rootView;
    this.clOfferSectionMain = clOfferSectionMain;
    this.constRootView = constRootView;
    this.cvSeperatorPrice = cvSeperatorPrice;
    this.rvPackagingList = rvPackagingList;
    this.tvAddExtraTxt = tvAddExtraTxt;
    this.tvPackagingAmountValue = tvPackagingAmountValue;
    this.tvPackagingOrigionalAmount = tvPackagingOrigionalAmount;
    this.tvPackagingValue = tvPackagingValue;
    this.tvViewBoxDetail = tvViewBoxDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewPdpPackagingBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout_ attributes on the layout's root are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewPdpPackagingBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root rather than the parent;
    // the parent only shapes the layout params.
    View root = inflater.inflate(R.layout.customview_pdp_packaging_box, parent, false);
    // A true flag with a null parent throws a NullPointerException in addView. Attaching happens
    // before bind, so a failed bind leaves the view in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewPdpPackagingBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id keeps the last id tried, so a break reports the first missing view in lookup order: with
    // rvPackagingList and tvViewBoxDetail both absent, only rvPackagingList is named.
    missingId: {
      id = R.id.clOfferSectionMain;
      ConstraintLayout clOfferSectionMain = ViewBindings.findChildViewById(rootView, id);
      if (clOfferSectionMain == null) {
        break missingId;
      }

      // A root of another class fails here with a ClassCastException rather than a missing-view
      // message.
      ConstraintLayout constRootView = (ConstraintLayout) rootView;

      id = R.id.cvSeperatorPrice;
      CustomViewSeparator cvSeperatorPrice = ViewBindings.findChildViewById(rootView, id);
      if (cvSeperatorPrice == null) {
        break missingId;
      }

      id = R.id.rvPackagingList;
      RecyclerView rvPackagingList = ViewBindings.findChildViewById(rootView, id);
      if (rvPackagingList == null) {
        break missingId;
      }

      id = R.id.tvAddExtraTxt;
      AppTextViewOpensansBold tvAddExtraTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvAddExtraTxt == null) {
        break missingId;
      }

      id = R.id.tvPackagingAmountValue;
      AppTextViewOpensansBold tvPackagingAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagingAmountValue == null) {
        break missingId;
      }

      id = R.id.tvPackagingOrigionalAmount;
      AppTextViewOpensansSemiBold tvPackagingOrigionalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagingOrigionalAmount == null) {
        break missingId;
      }

      id = R.id.tvPackagingValue;
      AppTextViewOpensansSemiBold tvPackagingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagingValue == null) {
        break missingId;
      }

      id = R.id.tvViewBoxDetail;
      AppTextViewOpensansSemiBold tvViewBoxDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvViewBoxDetail == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root is passed both as rootView and as
      // constRootView.
      return new CustomviewPdpPackagingBoxBinding((ConstraintLayout) rootView, clOfferSectionMain,
          constRootView, cvSeperatorPrice, rvPackagingList, tvAddExtraTxt, tvPackagingAmountValue,
          tvPackagingOrigionalAmount, tvPackagingValue, tvViewBoxDetail);
    }
    // Only a break reaches this point; the numeric id is turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
