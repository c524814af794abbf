/*
 * Binds the size variant item layout. inflate builds R.layout.customview_pdp_size_variant_item and
 * hands its root to bind, which collects seven required children by ID and returns a holder of
 * final references. The root is cast to ConstraintLayout before any lookup, so a root of another
 * class fails with ClassCastException even when every child is present. A missing child ends bind
 * with a NullPointerException naming the first missing ID in lookup order.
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

import com.google.android.flexbox.FlexboxLayout;
import com.dorleza.R;
import com.dorleza.ui.customview.CustomViewSeparator;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class CustomviewPdpSizeVariantItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the cast of the root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout constRootView;

  @NonNull
  public final CustomViewSeparator cvSeperator1;

  @NonNull
  public final ImageView ivSizeGuide;

  /**
   * Declared as FlexboxLayout, so its content is managed by adding child views directly, not
   * through a RecyclerView adapter.
   */
  @NonNull
  public final FlexboxLayout rvProdctImages;

  @NonNull
  public final AppTextViewOpensansRegular tvSelectedSizeTxt;

  @NonNull
  public final AppTextViewOpensansBold tvSelectedSizealue;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSizeGuideText;

  @NonNull
  public final AppTextViewOpensansRegular tvStockAvailibiliye;

  private CustomviewPdpSizeVariantItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constRootView, @NonNull CustomViewSeparator cvSeperator1,
      @NonNull ImageView ivSizeGuide, @NonNull FlexboxLayout rvProdctImages,
      @NonNull AppTextViewOpensansRegular tvSelectedSizeTxt,
      @NonNull AppTextViewOpensansBold tvSelectedSizealue,
      @NonNull AppTextViewOpensansSemiBold tvSizeGuideText,
      @NonNull AppTextViewOpensansRegular tvStockAvailibiliye) {
    this.rootView = rootView;
    this.constRootView = constRootView;
    this.cvSeperator1 = cvSeperator1;
    this.ivSizeGuide = ivSizeGuide;
    this.rvProdctImages = rvProdctImages;
    this.tvSelectedSizeTxt = tvSelectedSizeTxt;
    this.tvSelectedSizealue = tvSelectedSizealue;
    this.tvSizeGuideText = tvSizeGuideText;
    this.tvStockAvailibiliye = tvStockAvailibiliye;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewPdpSizeVariantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewPdpSizeVariantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false so inflate returns the layout root instead of parent; parent still
    // supplies layout params, and addView attaches the root afterwards when asked.
    View root = inflater.inflate(R.layout.customview_pdp_size_variant_item, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewPdpSizeVariantItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // The cast comes first in this method, so a wrong root class is reported before any missing
      // child.
      ConstraintLayout constRootView = (ConstraintLayout) rootView;

      id = R.id.cvSeperator1;
      CustomViewSeparator cvSeperator1 = ViewBindings.findChildViewById(rootView, id);
      if (cvSeperator1 == null) {
        break missingId;
      }

      id = R.id.ivSizeGuide;
      ImageView ivSizeGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivSizeGuide == null) {
        break missingId;
      }

      id = R.id.rvProdctImages;
      // A view with this ID but another class fails with ClassCastException at the assignment,
      // because findChildViewById returns whatever type the variable asks for.
      FlexboxLayout rvProdctImages = ViewBindings.findChildViewById(rootView, id);
      if (rvProdctImages == null) {
        break missingId;
      }

      id = R.id.tvSelectedSizeTxt;
      AppTextViewOpensansRegular tvSelectedSizeTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSizeTxt == null) {
        break missingId;
      }

      id = R.id.tvSelectedSizealue;
      AppTextViewOpensansBold tvSelectedSizealue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSizealue == null) {
        break missingId;
      }

      id = R.id.tvSizeGuideText;
      AppTextViewOpensansSemiBold tvSizeGuideText = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeGuideText == null) {
        break missingId;
      }

      id = R.id.tvStockAvailibiliye;
      AppTextViewOpensansRegular tvStockAvailibiliye = ViewBindings.findChildViewById(rootView, id);
      if (tvStockAvailibiliye == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null.
      return new CustomviewPdpSizeVariantItemBinding((ConstraintLayout) rootView, constRootView,
          cvSeperator1, ivSizeGuide, rvProdctImages, tvSelectedSizeTxt, tvSelectedSizealue,
          tvSizeGuideText, tvStockAvailibiliye);
    }
    // For example, a layout lacking tvStockAvailibiliye but holding the other six children gives a
    // message ending in id/tvStockAvailibiliye.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
