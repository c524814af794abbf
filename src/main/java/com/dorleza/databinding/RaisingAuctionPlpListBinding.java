/*
 * Declares typed view references and factory methods for the raising_auction_plp_list layout. The
 * inflate and bind calls go through ViewDataBinding, which returns a binding object for that
 * layout. The protected constructor stores each view it receives in a public final field, so
 * callers can reach views directly. A DashboardRaisingAuctionViewmodel is attached through the
 * abstract setViewmodel and read back through getViewmodel from the mViewmodel field. The
 * overloads without a component argument use DataBindingUtil.getDefaultComponent, while the
 * overloads that take one are deprecated.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorleza.R;
import com.dorleza.ui.customview.RApaginationCustomView;
import com.dorleza.viewmodel.raisingauction.plp.DashboardRaisingAuctionViewmodel;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;
import com.dorleza.widgets.CircularTextView;

/**
 * Abstract because setViewmodel has no body here, so instances are obtained through the inflate
 * and bind factories below.
 */
public abstract class RaisingAuctionPlpListBinding extends ViewDataBinding {
  /**
   * Each public final field below is assigned exactly once, in the constructor, from the argument
   * of the same name.
   */
  @NonNull
  public final ConstraintLayout activeBidsConstraint;

  @NonNull
  public final AppTextViewOpensansSemiBold activeBidstitleTv;

  @NonNull
  public final ConstraintLayout bidHistoryConstraint;

  @NonNull
  public final AppTextViewOpensansSemiBold bidHistorytitleTv;

  @NonNull
  public final ConstraintLayout constEmptylayout;

  @NonNull
  public final ConstraintLayout constProductcountlayout;

  @NonNull
  public final ConstraintLayout constRaplp;

  @NonNull
  public final ConstraintLayout constRaplpShimmer;

  @NonNull
  public final ConstraintLayout constrainLoadMore;

  @NonNull
  public final ConstraintLayout constraintLayoutFilter;

  @NonNull
  public final ConstraintLayout constraintLayoutSort;

  @NonNull
  public final ConstraintLayout constraintLayoutSortFilter;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final Guideline guidelineFilter;

  @NonNull
  public final Guideline guidelineTitle;

  @NonNull
  public final ConstraintLayout howItsWorkConstraint;

  @NonNull
  public final AppTextViewOpensansSemiBold howItsWorktitleTv;

  @NonNull
  public final ImageView imgNoList;

  @NonNull
  public final ConstraintLayout nosearchresult;

  @NonNull
  public final LinearLayout paginationContainer;

  @NonNull
  public final RApaginationCustomView paginationCustomView;

  @NonNull
  public final LinearLayout paginationItemContainer;

  @NonNull
  public final ImageView paginationNext;

  @NonNull
  public final ImageView paginationPrevious;

  @NonNull
  public final ConstraintLayout payNowConstraint;

  @NonNull
  public final ProgressBar prgressbar;

  @NonNull
  public final ConstraintLayout radioGpConstraint;

  @NonNull
  public final RecyclerView recyclerViewShoppingBag;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View spaceView1;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppTextViewOpensansBold textViewFilter;

  @NonNull
  public final AppTextViewOpensansBold textViewSort;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewTotalResultCount;

  @NonNull
  public final AppTextViewOpensansBold textViewnosearchresult;

  @NonNull
  public final AppTextViewOpensansSemiBold titleTv;

  @NonNull
  public final CircularTextView tvActiveBidCount;

  @NonNull
  public final AppTextViewOpensansBold tvBidHistoryCount;

  @NonNull
  public final CircularTextView tvCount;

  @NonNull
  public final AppTextViewOpensansBold tvHowItsWorkCount;

  @NonNull
  public final TextView tvNoRecords;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSearchresultmsg;

  @NonNull
  public final AppTextViewOpensansBold txtNoitems;

  @NonNull
  public final AppTextViewOpensansSemiBold txtRaplpnofilter;

  @NonNull
  public final View viewVerticalLine;

  /**
   * Bindable gives the viewmodel property an id in the BR class for change notification; nothing
   * in this class assigns the field, so it may be null, as the getter's annotation allows.
   */
  @Bindable
  protected DashboardRaisingAuctionViewmodel mViewmodel;

  /**
   * The arguments are positional and many share a type, such as the ConstraintLayout and
   * AppTextViewOpensansSemiBold parameters, so swapping two of them still compiles but stores the
   * wrong views.
   */
  protected RaisingAuctionPlpListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activeBidsConstraint, AppTextViewOpensansSemiBold activeBidstitleTv,
      ConstraintLayout bidHistoryConstraint, AppTextViewOpensansSemiBold bidHistorytitleTv,
      ConstraintLayout constEmptylayout, ConstraintLayout constProductcountlayout,
      ConstraintLayout constRaplp, ConstraintLayout constRaplpShimmer,
      ConstraintLayout constrainLoadMore, ConstraintLayout constraintLayoutFilter,
      ConstraintLayout constraintLayoutSort, ConstraintLayout constraintLayoutSortFilter,
      FrameLayout framelayout, Guideline guidelineFilter, Guideline guidelineTitle,
      ConstraintLayout howItsWorkConstraint, AppTextViewOpensansSemiBold howItsWorktitleTv,
      ImageView imgNoList, ConstraintLayout nosearchresult, LinearLayout paginationContainer,
      RApaginationCustomView paginationCustomView, LinearLayout paginationItemContainer,
      ImageView paginationNext, ImageView paginationPrevious, ConstraintLayout payNowConstraint,
      ProgressBar prgressbar, ConstraintLayout radioGpConstraint,
      RecyclerView recyclerViewShoppingBag, ShimmerFrameLayout shimmerLayout, View spaceView1,
      SwipeRefreshLayout swipeRefresh, AppTextViewOpensansBold textViewFilter,
      AppTextViewOpensansBold textViewSort, AppTextViewOpensansSemiBold textViewTotalResultCount,
      AppTextViewOpensansBold textViewnosearchresult, AppTextViewOpensansSemiBold titleTv,
      CircularTextView tvActiveBidCount, AppTextViewOpensansBold tvBidHistoryCount,
      CircularTextView tvCount, AppTextViewOpensansBold tvHowItsWorkCount, TextView tvNoRecords,
      AppTextViewOpensansSemiBold tvSearchresultmsg, AppTextViewOpensansBold txtNoitems,
      AppTextViewOpensansSemiBold txtRaplpnofilter, View viewVerticalLine) {
    // Hands the component, the root and the count of observed fields to ViewDataBinding before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.activeBidsConstraint = activeBidsConstraint;
    this.activeBidstitleTv = activeBidstitleTv;
    this.bidHistoryConstraint = bidHistoryConstraint;
    this.bidHistorytitleTv = bidHistorytitleTv;
    this.constEmptylayout = constEmptylayout;
    this.constProductcountlayout = constProductcountlayout;
    this.constRaplp = constRaplp;
    this.constRaplpShimmer = constRaplpShimmer;
    this.constrainLoadMore = constrainLoadMore;
    this.constraintLayoutFilter = constraintLayoutFilter;
    this.constraintLayoutSort = constraintLayoutSort;
    this.constraintLayoutSortFilter = constraintLayoutSortFilter;
    this.framelayout = framelayout;
    this.guidelineFilter = guidelineFilter;
    this.guidelineTitle = guidelineTitle;
    this.howItsWorkConstraint = howItsWorkConstraint;
    this.howItsWorktitleTv = howItsWorktitleTv;
    this.imgNoList = imgNoList;
    this.nosearchresult = nosearchresult;
    this.paginationContainer = paginationContainer;
    this.paginationCustomView = paginationCustomView;
    this.paginationItemContainer = paginationItemContainer;
    this.paginationNext = paginationNext;
    this.paginationPrevious = paginationPrevious;
    this.payNowConstraint = payNowConstraint;
    this.prgressbar = prgressbar;
    this.radioGpConstraint = radioGpConstraint;
    this.recyclerViewShoppingBag = recyclerViewShoppingBag;
    this.shimmerLayout = shimmerLayout;
    this.spaceView1 = spaceView1;
    this.swipeRefresh = swipeRefresh;
    this.textViewFilter = textViewFilter;
    this.textViewSort = textViewSort;
    this.textViewTotalResultCount = textViewTotalResultCount;
    this.textViewnosearchresult = textViewnosearchresult;
    this.titleTv = titleTv;
    this.tvActiveBidCount = tvActiveBidCount;
    this.tvBidHistoryCount = tvBidHistoryCount;
    this.tvCount = tvCount;
    this.tvHowItsWorkCount = tvHowItsWorkCount;
    this.tvNoRecords = tvNoRecords;
    this.tvSearchresultmsg = tvSearchresultmsg;
    this.txtNoitems = txtNoitems;
    this.txtRaplpnofilter = txtRaplpnofilter;
    this.viewVerticalLine = viewVerticalLine;
  }

  /**
   * The concrete subclass stores the model; the Nullable annotation allows null, which detaches
   * the model.
   */
  public abstract void setViewmodel(@Nullable DashboardRaisingAuctionViewmodel viewmodel);

  @Nullable
  public DashboardRaisingAuctionViewmodel getViewmodel() {
    // Returns the stored reference as it is, or null if no model has been set.
    return mViewmodel;
  }

  @NonNull
  public static RaisingAuctionPlpListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was registered through
    // DataBindingUtil.setDefaultComponent. With attachToRoot true the inflated view is added to
    // root, which then has to be non-null; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaisingAuctionPlpListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.raising_auction_plp_list and returns its binding, typed
    // through the explicit type argument.
    return ViewDataBinding.<RaisingAuctionPlpListBinding>inflateInternal(inflater, R.layout.raising_auction_plp_list, root, attachToRoot, component);
  }

  @NonNull
  public static RaisingAuctionPlpListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, the same as the three-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaisingAuctionPlpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the root view gets no layout parameters
    // from a container until a caller adds it somewhere.
    return ViewDataBinding.<RaisingAuctionPlpListBinding>inflateInternal(inflater, R.layout.raising_auction_plp_list, null, false, component);
  }

  public static RaisingAuctionPlpListBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RaisingAuctionPlpListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which layout's binding to create for the view, so the view
    // should be the root of a raising_auction_plp_list inflation for the result to match this
    // type.
    return (RaisingAuctionPlpListBinding)bind(component, view, R.layout.raising_auction_plp_list);
  }
}
