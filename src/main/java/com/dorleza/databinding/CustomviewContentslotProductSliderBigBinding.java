/*
 * Wraps one inflated product-slider layout and exposes its children as typed final fields: the
 * add-to-bag button, the quantity controls, the product list, the heading and the scrollbar.
 * Callers use these fields instead of repeating id lookups. Either inflate overload creates the
 * layout and passes the root to bind, and bind can also be called directly on a view inflated
 * elsewhere. bind resolves each required child once. The object holds only these references, and
 * it is built only when all eleven looked-up children exist and the root is a ConstraintLayout.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.ui.customview.CustomViewContentSlotHeading;
import com.dorleza.ui.customview.CustomViewSliderScrollbar;
import com.dorleza.widgets.AppButtonOpensansSemiBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class CustomviewContentslotProductSliderBigBinding implements ViewBinding {
  /**
   * Same object as clRootView; getRoot returns it so the binding satisfies ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppButtonOpensansSemiBold btAddToBag;

  @NonNull
  public final ConstraintLayout clActionButtons;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is identical to
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final CustomViewContentSlotHeading cvContentSlotHeading;

  @NonNull
  public final CustomViewSliderScrollbar cvSliderScrollbar;

  @NonNull
  public final ImageButton imbDecrease;

  @NonNull
  public final ImageButton imbIncrease;

  @NonNull
  public final ConstraintLayout qtyHandler;

  @NonNull
  public final RelativeLayout rlAddToBag;

  @NonNull
  public final RecyclerView rvProductList;

  @NonNull
  public final AppTextViewOpensansSemiBold tvQuantity;

  @NonNull
  public final View viewSeparator;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * is non-null.
   */
  private CustomviewContentslotProductSliderBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppButtonOpensansSemiBold btAddToBag, @NonNull ConstraintLayout clActionButtons,
      @NonNull ConstraintLayout clRootView,
      @NonNull CustomViewContentSlotHeading cvContentSlotHeading,
      @NonNull CustomViewSliderScrollbar cvSliderScrollbar, @NonNull ImageButton imbDecrease,
      @NonNull ImageButton imbIncrease, @NonNull ConstraintLayout qtyHandler,
      @NonNull RelativeLayout rlAddToBag, @NonNull RecyclerView rvProductList,
      @NonNull AppTextViewOpensansSemiBold tvQuantity, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.btAddToBag = btAddToBag;
    this.clActionButtons = clActionButtons;
    this.clRootView = clRootView;
    this.cvContentSlotHeading = cvContentSlotHeading;
    this.cvSliderScrollbar = cvSliderScrollbar;
    this.imbDecrease = imbDecrease;
    this.imbIncrease = imbIncrease;
    this.qtyHandler = qtyHandler;
    this.rlAddToBag = rlAddToBag;
    this.rvProductList = rvProductList;
    this.tvQuantity = tvQuantity;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewContentslotProductSliderBigBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewContentslotProductSliderBigBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attachment is
    // always false here and is done by hand below, so bind receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.customview_contentslot_product_slider_big, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewContentslotProductSliderBigBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the one to report.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several children are absent the exception names the
      // first one in this sequence (btAddToBag before clActionButtons, and so on).
      id = R.id.btAddToBag;
      AppButtonOpensansSemiBold btAddToBag = ViewBindings.findChildViewById(rootView, id);
      if (btAddToBag == null) {
        break missingId;
      }

      id = R.id.clActionButtons;
      ConstraintLayout clActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (clActionButtons == null) {
        break missingId;
      }

      // Cast rather than looked up; a root of any other type throws ClassCastException here, after
      // the two lookups above have passed.
      ConstraintLayout clRootView = (ConstraintLayout) rootView;

      id = R.id.cvContentSlotHeading;
      CustomViewContentSlotHeading cvContentSlotHeading = ViewBindings.findChildViewById(rootView, id);
      if (cvContentSlotHeading == null) {
        break missingId;
      }

      id = R.id.cvSliderScrollbar;
      CustomViewSliderScrollbar cvSliderScrollbar = ViewBindings.findChildViewById(rootView, id);
      if (cvSliderScrollbar == null) {
        break missingId;
      }

      id = R.id.imb_decrease;
      ImageButton imbDecrease = ViewBindings.findChildViewById(rootView, id);
      if (imbDecrease == null) {
        break missingId;
      }

      id = R.id.imb_increase;
      ImageButton imbIncrease = ViewBindings.findChildViewById(rootView, id);
      if (imbIncrease == null) {
        break missingId;
      }

      id = R.id.qtyHandler;
      ConstraintLayout qtyHandler = ViewBindings.findChildViewById(rootView, id);
      if (qtyHandler == null) {
        break missingId;
      }

      id = R.id.rlAddToBag;
      RelativeLayout rlAddToBag = ViewBindings.findChildViewById(rootView, id);
      if (rlAddToBag == null) {
        break missingId;
      }

      id = R.id.rvProductList;
      RecyclerView rvProductList = ViewBindings.findChildViewById(rootView, id);
      if (rvProductList == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      AppTextViewOpensansSemiBold tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the same root is passed both as
      // rootView and as clRootView.
      return new CustomviewContentslotProductSliderBigBinding((ConstraintLayout) rootView,
          btAddToBag, clActionButtons, clRootView, cvContentSlotHeading, cvSliderScrollbar,
          imbDecrease, imbIncrease, qtyHandler, rlAddToBag, rvProductList, tvQuantity,
          viewSeparator);
    }
    // getResourceName turns the int id into "package:type/entry", for example
    // "com.dorleza:id/tv_quantity". That name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as NullPointerException rather than a null field, so callers never
    // see a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
