/*
 * Binds the views of the product bundle list item layout, with its image, selection image, title,
 * prices, size spinner and separator, to typed fields. inflate builds the layout and passes its
 * root to bind, which can also take a root inflated elsewhere. bind makes twelve child lookups in
 * a fixed order and throws on the first absent id, while the root itself fills constRootView. A
 * returned instance therefore has all thirteen public fields set.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class AdapterListitemPdpProductBundleBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is exposed as constRootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper view. It is found by id like any child and must exist in the layout.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView cbProductSelect;

  @NonNull
  public final ConstraintLayout constRootView;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llSizeGLA;

  @NonNull
  public final RelativeLayout rlSize;

  @NonNull
  public final Spinner spinnerSizeGLA;

  @NonNull
  public final AppTextViewOpensansBold tvCurrentPrice;

  @NonNull
  public final AppTextViewOpensansRegular tvOrigionalPrice;

  @NonNull
  public final AppTextViewOpensansRegular tvProductTitle;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSizeGla;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSoldOutSizeGla;

  @NonNull
  public final View viewSeparator;

  private AdapterListitemPdpProductBundleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView cbProductSelect,
      @NonNull ConstraintLayout constRootView, @NonNull ImageView ivProduct,
      @NonNull LinearLayout llSizeGLA, @NonNull RelativeLayout rlSize,
      @NonNull Spinner spinnerSizeGLA, @NonNull AppTextViewOpensansBold tvCurrentPrice,
      @NonNull AppTextViewOpensansRegular tvOrigionalPrice,
      @NonNull AppTextViewOpensansRegular tvProductTitle, @NonNull AppTextViewOpensansSemiBold tvSizeGla,
      @NonNull AppTextViewOpensansSemiBold tvSoldOutSizeGla, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cbProductSelect = cbProductSelect;
    this.constRootView = constRootView;
    this.ivProduct = ivProduct;
    this.llSizeGLA = llSizeGLA;
    this.rlSize = rlSize;
    this.spinnerSizeGLA = spinnerSizeGLA;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvOrigionalPrice = tvOrigionalPrice;
    this.tvProductTitle = tvProductTitle;
    this.tvSizeGla = tvSizeGla;
    this.tvSoldOutSizeGla = tvSoldOutSizeGla;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListitemPdpProductBundleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListitemPdpProductBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflated layout is what bind receives. When attachToParent is
    // true, the parent, which must then be non-null, gets the view through addView.
    View root = inflater.inflate(R.layout.adapter_listitem_pdp_product_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListitemPdpProductBundleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id naming that view, so the throw reports only the first
    // absent one in this order, from barrier through viewSeparator.
    missingId: {
      id = R.id.barrier;
      // findChildViewById's result is cast to the declared type at assignment. A view with this id
      // but another type throws ClassCastException instead of the missing-view message.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cbProductSelect;
      ImageView cbProductSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbProductSelect == null) {
        break missingId;
      }

      // The root is cast, not looked up, and must be a ConstraintLayout.
      ConstraintLayout constRootView = (ConstraintLayout) rootView;

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.llSizeGLA;
      LinearLayout llSizeGLA = ViewBindings.findChildViewById(rootView, id);
      if (llSizeGLA == null) {
        break missingId;
      }

      id = R.id.rlSize;
      RelativeLayout rlSize = ViewBindings.findChildViewById(rootView, id);
      if (rlSize == null) {
        break missingId;
      }

      id = R.id.spinnerSizeGLA;
      Spinner spinnerSizeGLA = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSizeGLA == null) {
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

      id = R.id.tvProductTitle;
      AppTextViewOpensansRegular tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      // The layout uses snake_case ids for the two size labels, so tv_size_gla fills tvSizeGla and
      // tv_sold_out_size_gla fills tvSoldOutSizeGla. A rename must change both the id and this
      // lookup.
      id = R.id.tv_size_gla;
      AppTextViewOpensansSemiBold tvSizeGla = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeGla == null) {
        break missingId;
      }

      id = R.id.tv_sold_out_size_gla;
      AppTextViewOpensansSemiBold tvSoldOutSizeGla = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOutSizeGla == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      // Declared as plain View, so any view type with this id is accepted.
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new AdapterListitemPdpProductBundleBinding((ConstraintLayout) rootView, barrier,
          cbProductSelect, constRootView, ivProduct, llSizeGLA, rlSize, spinnerSizeGLA,
          tvCurrentPrice, tvOrigionalPrice, tvProductTitle, tvSizeGla, tvSoldOutSizeGla,
          viewSeparator);
    }
    // getResourceName turns the number back into package:type/name form, so a layout lacking
    // spinnerSizeGLA gives a message ending in id/spinnerSizeGLA.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
