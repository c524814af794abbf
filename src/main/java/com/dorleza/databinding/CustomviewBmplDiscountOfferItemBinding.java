/*
 * Gives typed access to the views of the customview_bmpl_discount_offer_item layout. inflate
 * builds the tree from that resource and passes its root to bind. bind looks up each required
 * child by id in a fixed order and throws at the first one that is absent; otherwise the private
 * constructor stores the found views, and getRoot returns the bound root.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppButtonOpensansSemiBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class CustomviewBmplDiscountOfferItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppButtonOpensansSemiBold btAddToBagGroup2;

  @NonNull
  public final ConstraintLayout constRootView;

  @NonNull
  public final ConstraintLayout constViewInner;

  @NonNull
  public final ImageView rbGroup2;

  @NonNull
  public final RelativeLayout rlAddToBagGroup2;

  @NonNull
  public final RecyclerView rvBundleList;

  @NonNull
  public final AppTextViewOpensansSemiBold tvGroup2Label;

  @NonNull
  public final AppTextViewOpensansRegular tvGroup2SelectSize;

  /**
   * Private, so only bind creates instances, and every final field is non-null afterwards.
   */
  private CustomviewBmplDiscountOfferItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppButtonOpensansSemiBold btAddToBagGroup2,
      @NonNull ConstraintLayout constRootView, @NonNull ConstraintLayout constViewInner,
      @NonNull ImageView rbGroup2, @NonNull RelativeLayout rlAddToBagGroup2,
      @NonNull RecyclerView rvBundleList, @NonNull AppTextViewOpensansSemiBold tvGroup2Label,
      @NonNull AppTextViewOpensansRegular tvGroup2SelectSize) {
    this.rootView = rootView;
    this.btAddToBagGroup2 = btAddToBagGroup2;
    this.constRootView = constRootView;
    this.constViewInner = constViewInner;
    this.rbGroup2 = rbGroup2;
    this.rlAddToBagGroup2 = rlAddToBagGroup2;
    this.rvBundleList = rvBundleList;
    this.tvGroup2Label = tvGroup2Label;
    this.tvGroup2SelectSize = tvGroup2SelectSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewBmplDiscountOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewBmplDiscountOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater still derives layout params from parent but returns
    // the inflated root, which bind needs. The add to parent is then done by hand only when asked.
    View root = inflater.inflate(R.layout.customview_bmpl_discount_offer_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewBmplDiscountOfferItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btAddToBagGroup2;
      // The type is checked at this assignment; a view under this id of another class throws
      // ClassCastException rather than the missing-view error.
      AppButtonOpensansSemiBold btAddToBagGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (btAddToBagGroup2 == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so it is the same object getRoot returns. A
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout constRootView = (ConstraintLayout) rootView;

      id = R.id.constViewInner;
      ConstraintLayout constViewInner = ViewBindings.findChildViewById(rootView, id);
      if (constViewInner == null) {
        break missingId;
      }

      id = R.id.rbGroup2;
      ImageView rbGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (rbGroup2 == null) {
        break missingId;
      }

      id = R.id.rlAddToBagGroup2;
      RelativeLayout rlAddToBagGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (rlAddToBagGroup2 == null) {
        break missingId;
      }

      id = R.id.rvBundleList;
      // Only the RecyclerView itself is bound; its adapter and layout manager are not set here and
      // are left to the caller.
      RecyclerView rvBundleList = ViewBindings.findChildViewById(rootView, id);
      if (rvBundleList == null) {
        break missingId;
      }

      id = R.id.tvGroup2Label;
      AppTextViewOpensansSemiBold tvGroup2Label = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup2Label == null) {
        break missingId;
      }

      id = R.id.tvGroup2SelectSize;
      AppTextViewOpensansRegular tvGroup2SelectSize = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup2SelectSize == null) {
        break missingId;
      }

      // The root is passed twice, as the root and as constRootView, in the constructor's parameter
      // order.
      return new CustomviewBmplDiscountOfferItemBinding((ConstraintLayout) rootView,
          btAddToBagGroup2, constRootView, constViewInner, rbGroup2, rlAddToBagGroup2, rvBundleList,
          tvGroup2Label, tvGroup2SelectSize);
    }
    // id holds the lookup that broke out. For example, if constViewInner is found but rbGroup2 is
    // null, the message names R.id.rbGroup2 in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
