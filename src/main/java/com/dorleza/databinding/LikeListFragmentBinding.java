/*
 * Declares the views of the like_list_fragment data-binding layout, including a RecyclerView, an
 * empty-state block, a progress bar and a pagination progress container, plus a bindable
 * LikeListViewModel slot. Factory overloads delegate to ViewDataBinding with this layout's id, and
 * the runtime returns the concrete subclass. That subclass must also implement setViewmodel.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorleza.R;
import com.dorleza.viewmodel.likelist.LikeListViewModel;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public abstract class LikeListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivShoppingBg;

  @NonNull
  public final ConstraintLayout likelistEmpty;

  @NonNull
  public final ConstraintLayout paginationContainerProgressbar;

  @NonNull
  public final ProgressBar progressBarLikeList;

  @NonNull
  public final RecyclerView rvLikeList;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewMoreOrders;

  @NonNull
  public final AppTextViewOpensansSemiBold tvEmpty;

  @Bindable
  protected LikeListViewModel mViewmodel;

  /**
   * Views are stored as given and must already be resolved by the subclass, which also passes how
   * many observable fields the superclass should track.
   */
  protected LikeListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivShoppingBg, ConstraintLayout likelistEmpty,
      ConstraintLayout paginationContainerProgressbar, ProgressBar progressBarLikeList,
      RecyclerView rvLikeList, AppTextViewOpensansSemiBold textViewMoreOrders,
      AppTextViewOpensansSemiBold tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShoppingBg = ivShoppingBg;
    this.likelistEmpty = likelistEmpty;
    this.paginationContainerProgressbar = paginationContainerProgressbar;
    this.progressBarLikeList = progressBarLikeList;
    this.rvLikeList = rvLikeList;
    this.textViewMoreOrders = textViewMoreOrders;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static LikeListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LikeListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal honours attachToRoot itself, so no manual addView is needed here.
    return ViewDataBinding.<LikeListFragmentBinding>inflateInternal(inflater, R.layout.like_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LikeListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LikeListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LikeListFragmentBinding>inflateInternal(inflater, R.layout.like_list_fragment, null, false, component);
  }

  @NonNull
  public static LikeListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LikeListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from like_list_fragment, so that the
    // runtime returns this binding type for it.
    return (LikeListFragmentBinding)bind(component, view, R.layout.like_list_fragment);
  }

  @Nullable
  public LikeListViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Abstract, so the concrete subclass decides how the model is stored and applied; it is the only
   * setter for mViewmodel declared in this class.
   */
  public abstract void setViewmodel(@Nullable LikeListViewModel viewmodel);
}
