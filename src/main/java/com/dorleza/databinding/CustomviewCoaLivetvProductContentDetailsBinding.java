/*
 * Gives typed, non-null access to the views of the customview_coa_livetv_product_content_details
 * layout through view binding. Both inflate overloads end in bind. bind treats the root itself as
 * the ConstraintLayout constLiveTvProducts, then looks up the eight child views by id in a fixed
 * order. The first id that cannot be found stops the lookup and is reported by resource name in a
 * NullPointerException, so a binding object exists only when every view is present.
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
import com.dorleza.ui.customview.ProductDescriptionCustomView;
import com.dorleza.ui.customview.ProductDetailsCustomView;
import com.dorleza.ui.customview.StoneDetailsCustomView;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class CustomviewCoaLivetvProductContentDetailsBinding implements ViewBinding {
  /**
   * The same object as constLiveTvProducts; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constLiveTvProducts;

  /**
   * Shares its type with customStoneDetails; the two are told apart only by the ids they are
   * looked up with.
   */
  @NonNull
  public final StoneDetailsCustomView customDiamondDetails;

  @NonNull
  public final ProductDetailsCustomView customProductDeatils;

  @NonNull
  public final StoneDetailsCustomView customStoneDetails;

  @NonNull
  public final ProductDescriptionCustomView customViewProDes;

  @NonNull
  public final ImageView ivFinalPrice;

  @NonNull
  public final AppTextViewOpensansSemiBold tvEveryonepay;

  @NonNull
  public final AppTextViewOpensansBold tvEveryonepayFinal;

  @NonNull
  public final View viewSeperator;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private CustomviewCoaLivetvProductContentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constLiveTvProducts,
      @NonNull StoneDetailsCustomView customDiamondDetails,
      @NonNull ProductDetailsCustomView customProductDeatils,
      @NonNull StoneDetailsCustomView customStoneDetails,
      @NonNull ProductDescriptionCustomView customViewProDes, @NonNull ImageView ivFinalPrice,
      @NonNull AppTextViewOpensansSemiBold tvEveryonepay,
      @NonNull AppTextViewOpensansBold tvEveryonepayFinal, @NonNull View viewSeperator) {
    this.rootView = rootView;
    this.constLiveTvProducts = constLiveTvProducts;
    this.customDiamondDetails = customDiamondDetails;
    this.customProductDeatils = customProductDeatils;
    this.customStoneDetails = customStoneDetails;
    this.customViewProDes = customViewProDes;
    this.ivFinalPrice = ivFinalPrice;
    this.tvEveryonepay = tvEveryonepay;
    this.tvEveryonepayFinal = tvEveryonepayFinal;
    this.viewSeperator = viewSeperator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewCoaLivetvProductContentDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewCoaLivetvProductContentDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so parent still supplies
    // layout params and bind receives the layout's own root rather than parent. parent must be
    // non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.customview_coa_livetv_product_content_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewCoaLivetvProductContentDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding the id that was being searched for.
    missingId: {
      // The cast throws ClassCastException before any child lookup if the view passed in is not a
      // ConstraintLayout.
      ConstraintLayout constLiveTvProducts = (ConstraintLayout) rootView;

      id = R.id.customDiamondDetails;
      // The result type is inferred from the variable, so a view found under this id but of
      // another class fails with ClassCastException, not with the missing-view error.
      StoneDetailsCustomView customDiamondDetails = ViewBindings.findChildViewById(rootView, id);
      if (customDiamondDetails == null) {
        break missingId;
      }

      id = R.id.customProductDeatils;
      ProductDetailsCustomView customProductDeatils = ViewBindings.findChildViewById(rootView, id);
      if (customProductDeatils == null) {
        break missingId;
      }

      id = R.id.customStoneDetails;
      StoneDetailsCustomView customStoneDetails = ViewBindings.findChildViewById(rootView, id);
      if (customStoneDetails == null) {
        break missingId;
      }

      id = R.id.customViewProDes;
      ProductDescriptionCustomView customViewProDes = ViewBindings.findChildViewById(rootView, id);
      if (customViewProDes == null) {
        break missingId;
      }

      id = R.id.ivFinalPrice;
      ImageView ivFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivFinalPrice == null) {
        break missingId;
      }

      id = R.id.tvEveryonepay;
      AppTextViewOpensansSemiBold tvEveryonepay = ViewBindings.findChildViewById(rootView, id);
      if (tvEveryonepay == null) {
        break missingId;
      }

      id = R.id.tvEveryonepayFinal;
      AppTextViewOpensansBold tvEveryonepayFinal = ViewBindings.findChildViewById(rootView, id);
      if (tvEveryonepayFinal == null) {
        break missingId;
      }

      id = R.id.viewSeperator;
      View viewSeperator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view. rootView is passed twice, once as the
      // root and once as constLiveTvProducts.
      return new CustomviewCoaLivetvProductContentDetailsBinding((ConstraintLayout) rootView,
          constLiveTvProducts, customDiamondDetails, customProductDeatils, customStoneDetails,
          customViewProDes, ivFinalPrice, tvEveryonepay, tvEveryonepayFinal, viewSeperator);
    }
    // The name has the form package:id/entry, for example com.dorleza:id/ivFinalPrice.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only ivFinalPrice is absent, the first four child lookups succeed and id
    // holds R.id.ivFinalPrice here. Throwing instead of returning null keeps the @NonNull contract
    // of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
