/*
 * Declares the data-binding base for manage_auction_active_bids_list: its button, layouts, image,
 * list, shimmer, texts and a nested shimmer-item binding, plus a bindable view-model slot. A
 * subclass supplies setViewmodel. Each overload without a component uses DataBindingUtil's default
 * component and forwards to a deprecated variant. That variant asks ViewDataBinding's
 * inflateInternal or bind to build the concrete instance for this layout ID.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorleza.R;
import com.dorleza.viewmodel.raisingauction.manageauction.ManageAuctionActiveBidsViewmodel;
import com.dorleza.widgets.AppButtonOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public abstract class ManageAuctionActiveBidsListBinding extends ViewDataBinding {
  @NonNull
  public final AppButtonOpensansBold btnStartbidding;

  @NonNull
  public final ConstraintLayout constActiveBidsLayout;

  @NonNull
  public final ConstraintLayout constEmptylayout;

  @NonNull
  public final ConstraintLayout constRaplpShimmer;

  @NonNull
  public final ImageView imgNoActiveList;

  @NonNull
  public final RecyclerView rvActiveBids;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * A nested binding for an included layout rather than a view; its own fields give access to that
   * layout's views.
   */
  @NonNull
  public final LayoutRaPlpItemShimmerBinding shimmerView;

  @NonNull
  public final AppTextViewOpensansSemiBold txtActiveBidsItems;

  @NonNull
  public final AppTextViewOpensansBold txtNoitems;

  @Bindable
  protected ManageAuctionActiveBidsViewmodel mViewmodel;

  /**
   * The base class receives the component, the root and the observed-field count; the ten view and
   * nested-binding references are stored as they are given.
   */
  protected ManageAuctionActiveBidsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppButtonOpensansBold btnStartbidding,
      ConstraintLayout constActiveBidsLayout, ConstraintLayout constEmptylayout,
      ConstraintLayout constRaplpShimmer, ImageView imgNoActiveList, RecyclerView rvActiveBids,
      ShimmerFrameLayout shimmerLayout, LayoutRaPlpItemShimmerBinding shimmerView,
      AppTextViewOpensansSemiBold txtActiveBidsItems, AppTextViewOpensansBold txtNoitems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartbidding = btnStartbidding;
    this.constActiveBidsLayout = constActiveBidsLayout;
    this.constEmptylayout = constEmptylayout;
    this.constRaplpShimmer = constRaplpShimmer;
    this.imgNoActiveList = imgNoActiveList;
    this.rvActiveBids = rvActiveBids;
    this.shimmerLayout = shimmerLayout;
    this.shimmerView = shimmerView;
    this.txtActiveBidsItems = txtActiveBidsItems;
    this.txtNoitems = txtNoitems;
  }

  /**
   * Implemented by the concrete subclass, which decides whether storing the model also triggers a
   * rebind.
   */
  public abstract void setViewmodel(@Nullable ManageAuctionActiveBidsViewmodel viewmodel);

  @Nullable
  public ManageAuctionActiveBidsViewmodel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ManageAuctionActiveBidsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component may be null when none has been registered with DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManageAuctionActiveBidsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent goes straight to the library, so attaching is handled inside inflateInternal.
    return ViewDataBinding.<ManageAuctionActiveBidsListBinding>inflateInternal(inflater, R.layout.manage_auction_active_bids_list, parent, attachToParent, component);
  }

  @NonNull
  public static ManageAuctionActiveBidsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManageAuctionActiveBidsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching; the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ManageAuctionActiveBidsListBinding>inflateInternal(inflater, R.layout.manage_auction_active_bids_list, null, false, component);
  }

  @NonNull
  public static ManageAuctionActiveBidsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManageAuctionActiveBidsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from manage_auction_active_bids_list, since the library
    // returns its result as a ViewDataBinding.
    return (ManageAuctionActiveBidsListBinding)bind(component, view, R.layout.manage_auction_active_bids_list);
  }
}
