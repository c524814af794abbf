/*
 * Declares the typed view fields and factory methods for the bid history list layout, including
 * the included shimmer layout's binding in shimmerPlp. The inflate and bind overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(). They delegate to the deprecated
 * overloads, which call ViewDataBinding's inflateInternal or bind with
 * R.layout.manage_auction_bid_history_list. The concrete subclass supplies setViewmodel, and
 * getViewmodel returns mViewmodel, which is null until a value is stored.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import com.dorleza.R;
import com.dorleza.viewmodel.raisingauction.manageauction.ManageAuctionBidHistoryViewmodel;
import com.dorleza.widgets.AppButtonOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * Binding for R.layout.manage_auction_bid_history_list: the bid history list, its empty state and the pagination row.
 */
public abstract class ManageAuctionBidHistoryListBinding extends ViewDataBinding {
  @NonNull
  public final AppButtonOpensansBold btnStartbidding;

  @NonNull
  public final ConstraintLayout constBidHistoryLayout;

  @NonNull
  public final ConstraintLayout constEmptylayout;

  @NonNull
  public final ConstraintLayout constRaplpShimmer;

  @NonNull
  public final ConstraintLayout constRecyclerview;

  @NonNull
  public final ImageView imgNoList;

  @NonNull
  public final LinearLayout paginationContainer;

  @NonNull
  public final LinearLayout paginationItemContainer;

  @NonNull
  public final ImageView paginationNext;

  @NonNull
  public final ImageView paginationPrevious;

  @NonNull
  public final RecyclerView rvBidHistoryList;

  @NonNull
  public final RecyclerView rvRapagination;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * A binding object for the included layout rather than a view; the included views are reached
   * through it.
   */
  @NonNull
  public final LayoutRaPlpItemShimmerBinding shimmerPlp;

  @NonNull
  public final AppTextViewOpensansSemiBold txtBidhistoryitems;

  @NonNull
  public final AppTextViewOpensansBold txtNoitems;

  @Bindable
  protected ManageAuctionBidHistoryViewmodel mViewmodel;

  /**
   * _localFieldCount is passed through to ViewDataBinding as the number of observed fields. The
   * views arrive already found and typed, so this constructor only stores them.
   */
  protected ManageAuctionBidHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppButtonOpensansBold btnStartbidding, ConstraintLayout constBidHistoryLayout, ConstraintLayout constEmptylayout, ConstraintLayout constRaplpShimmer, ConstraintLayout constRecyclerview, ImageView imgNoList, LinearLayout paginationContainer, LinearLayout paginationItemContainer, ImageView paginationNext, ImageView paginationPrevious, RecyclerView rvBidHistoryList, RecyclerView rvRapagination, ShimmerFrameLayout shimmerLayout, LayoutRaPlpItemShimmerBinding shimmerPlp, AppTextViewOpensansSemiBold txtBidhistoryitems, AppTextViewOpensansBold txtNoitems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartbidding = btnStartbidding;
    this.constBidHistoryLayout = constBidHistoryLayout;
    this.constEmptylayout = constEmptylayout;
    this.constRaplpShimmer = constRaplpShimmer;
    this.constRecyclerview = constRecyclerview;
    this.imgNoList = imgNoList;
    this.paginationContainer = paginationContainer;
    this.paginationItemContainer = paginationItemContainer;
    this.paginationNext = paginationNext;
    this.paginationPrevious = paginationPrevious;
    this.rvBidHistoryList = rvBidHistoryList;
    this.rvRapagination = rvRapagination;
    this.shimmerLayout = shimmerLayout;
    this.shimmerPlp = shimmerPlp;
    this.txtBidhistoryitems = txtBidhistoryitems;
    this.txtNoitems = txtNoitems;
  }

  @NonNull
  public static ManageAuctionBidHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot go straight to the inflation, so attaching follows the usual
    // LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManageAuctionBidHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns its binding; the type argument only fixes
    // the static return type.
    return ViewDataBinding.<ManageAuctionBidHistoryListBinding>inflateInternal(inflater, R.layout.manage_auction_bid_history_list, root, attachToRoot, component);
  }

  @NonNull
  public static ManageAuctionBidHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManageAuctionBidHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no root, the same as the three-argument form called with null and
    // false.
    return ViewDataBinding.<ManageAuctionBidHistoryListBinding>inflateInternal(inflater, R.layout.manage_auction_bid_history_list, null, false, component);
  }

  public static ManageAuctionBidHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManageAuctionBidHistoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for view under this layout id and casts it to this abstract type.
    return (ManageAuctionBidHistoryListBinding)bind(component, view, R.layout.manage_auction_bid_history_list);
  }

  @Nullable
  public ManageAuctionBidHistoryViewmodel getViewmodel() {
    return mViewmodel;
  }

  /**
   * getViewmodel only returns mViewmodel, so an implementation must assign that field for the
   * getter to see the value.
   */
  public abstract void setViewmodel(@Nullable ManageAuctionBidHistoryViewmodel viewmodel);
}
