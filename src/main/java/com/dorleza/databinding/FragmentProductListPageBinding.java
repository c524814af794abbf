/*
 * Holds typed references to the views of the product list page layout plus one view-model slot,
 * and offers static inflate and bind entry points that pass the work to the ViewDataBinding
 * machinery with this layout's resource id. Each inflate or bind call returns an instance of a
 * concrete subclass, whose constructor fills these final fields from an array of mapped views. The
 * subclasses differ in which array slot feeds which field. Callers inflate or bind first, then set
 * the view model and read the view fields.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorleza.R;
import com.dorleza.viewmodel.productlist.ProductListInformationViewmodel;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public abstract class FragmentProductListPageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constProductcountlayout;

  @NonNull
  public final ConstraintLayout constraintLayoutFilter;

  @NonNull
  public final ConstraintLayout constraintLayoutSort;

  @NonNull
  public final ConstraintLayout constraintLayoutSortFilter;

  @NonNull
  public final Guideline guidelineFilter;

  @NonNull
  public final Guideline guidelineTitle;

  @NonNull
  public final ConstraintLayout nosearchresult;

  /**
   * The Sw600dpImpl and Sw720dpImpl subclasses pass null for this field, so check it before use
   * wherever either of those classes may have built the binding.
   */
  @NonNull
  public final ProgressBar prgressbar;

  @NonNull
  public final RecyclerView recyclerViewProductListPage;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppTextViewOpensansBold textViewFilter;

  @NonNull
  public final AppTextViewOpensansBold textViewSort;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewTotalResultCount;

  @NonNull
  public final AppTextViewOpensansBold textViewnosearchresult;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSearchresultmsg;

  @NonNull
  public final View viewVerticalLine;

  /**
   * Read through getViewmodel; each subclass's setViewmodel writes it directly without any further
   * step.
   */
  @Bindable
  protected ProductListInformationViewmodel mViewmodel;

  /**
   * Every view argument is stored as given, with no null checks; _localFieldCount tells the base
   * class how many observable fields to track, and each subclass shown passes zero.
   */
  protected FragmentProductListPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constProductcountlayout, ConstraintLayout constraintLayoutFilter,
      ConstraintLayout constraintLayoutSort, ConstraintLayout constraintLayoutSortFilter,
      Guideline guidelineFilter, Guideline guidelineTitle, ConstraintLayout nosearchresult,
      ProgressBar prgressbar, RecyclerView recyclerViewProductListPage,
      ShimmerFrameLayout shimmerLayout, AppTextViewOpensansBold textViewFilter,
      AppTextViewOpensansBold textViewSort, AppTextViewOpensansSemiBold textViewTotalResultCount,
      AppTextViewOpensansBold textViewnosearchresult, AppTextViewOpensansSemiBold tvSearchresultmsg,
      View viewVerticalLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constProductcountlayout = constProductcountlayout;
    this.constraintLayoutFilter = constraintLayoutFilter;
    this.constraintLayoutSort = constraintLayoutSort;
    this.constraintLayoutSortFilter = constraintLayoutSortFilter;
    this.guidelineFilter = guidelineFilter;
    this.guidelineTitle = guidelineTitle;
    this.nosearchresult = nosearchresult;
    this.prgressbar = prgressbar;
    this.recyclerViewProductListPage = recyclerViewProductListPage;
    this.shimmerLayout = shimmerLayout;
    this.textViewFilter = textViewFilter;
    this.textViewSort = textViewSort;
    this.textViewTotalResultCount = textViewTotalResultCount;
    this.textViewnosearchresult = textViewnosearchresult;
    this.tvSearchresultmsg = tvSearchresultmsg;
    this.viewVerticalLine = viewVerticalLine;
  }

  /**
   * Each subclass implements this; setVariable with the view-model id also routes here.
   */
  public abstract void setViewmodel(@Nullable ProductListInformationViewmodel viewmodel);

  @Nullable
  public ProductListInformationViewmodel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component; with attachToRoot false the returned root view is not
   * added to root, and the caller adds it.
   */
  @NonNull
  public static FragmentProductListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation, and the choice of which concrete subclass to build, happen inside the library,
    // keyed on the fragment_product_list_page resource.
    return ViewDataBinding.<FragmentProductListPageBinding>inflateInternal(inflater, R.layout.fragment_product_list_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductListPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProductListPageBinding>inflateInternal(inflater, R.layout.fragment_product_list_page, null, false, component);
  }

  /**
   * The view should be the root of an inflated fragment_product_list_page layout; it is bound with
   * the default component.
   */
  public static FragmentProductListPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductListPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general binding for this layout id and the cast narrows it, so the
    // cast relies on the view having come from this layout.
    return (FragmentProductListPageBinding)bind(component, view, R.layout.fragment_product_list_page);
  }
}
