/*
 * Declares the typed view fields of the toolbar_layout data-binding layout and the static entry
 * points that produce a binding for it. Because the class is abstract, it is not constructed
 * directly. The inflate and bind methods pass the layout id to ViewDataBinding's inflateInternal
 * or bind, and the result is typed or cast back to this class. The overloads without a component
 * fetch DataBindingUtil's default component and delegate to the deprecated overloads that take one
 * explicitly.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.widgets.AppEditTextViewOpenSemiBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardViewSearch;

  @NonNull
  public final ConstraintLayout clPdpHeader;

  @NonNull
  public final ConstraintLayout clProductTitleHandler;

  @NonNull
  public final ConstraintLayout constLiveText;

  @NonNull
  public final ConstraintLayout constRootToolbar;

  @NonNull
  public final ConstraintLayout constSearchView;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final ImageView imageViewDrawerIcon;

  @NonNull
  public final ImageView imageViewDrawerIcon2;

  @NonNull
  public final ImageView ivBackIcon;

  @NonNull
  public final ImageView ivCrossIcon;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivStarFull;

  @NonNull
  public final ImageView ivWishlist;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final AppEditTextViewOpenSemiBold searchEt;

  @NonNull
  public final AppEditTextViewOpenSemiBold searchEtSearch;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView searchIconSearch;

  @NonNull
  public final ConstraintLayout shimmerndtabMain;

  @NonNull
  public final ImageView speechListen;

  @NonNull
  public final ImageView speechListenSearch;

  @NonNull
  public final ConstraintLayout tabsButton;

  @NonNull
  public final Toolbar toolBarInclude;

  @NonNull
  public final ImageView toolbarClose;

  @NonNull
  public final ConstraintLayout toolbarSearch;

  @NonNull
  public final AppTextViewOpensansBold tvLiveBtn;

  @NonNull
  public final AppTextViewOpensansSemiBold tvProductPrice;

  @NonNull
  public final AppTextViewOpensansRegular tvProductTitle;

  @NonNull
  public final AppTextViewOpensansBold tvRecentlyAired;

  @NonNull
  public final AppTextViewOpensansSemiBold tvReviewAvg;

  @NonNull
  public final AppTextViewOpensansBold tvToolbarTitle;

  @NonNull
  public final View viewLiveTvIndicator;

  @NonNull
  public final View viewSeperator;

  /**
   * Called by a subclass with every view already resolved, in the same order as the fields. The
   * first three arguments go unchanged to ViewDataBinding.
   */
  protected ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, Barrier barrier, Barrier barrier2, CardView cardView,
      CardView cardViewSearch, ConstraintLayout clPdpHeader, ConstraintLayout clProductTitleHandler,
      ConstraintLayout constLiveText, ConstraintLayout constRootToolbar,
      ConstraintLayout constSearchView, Guideline guide1, ImageView imageViewDrawerIcon,
      ImageView imageViewDrawerIcon2, ImageView ivBackIcon, ImageView ivCrossIcon,
      ImageView ivSearch, ImageView ivShare, ImageView ivStarFull, ImageView ivWishlist,
      RelativeLayout relativeLayout1, AppEditTextViewOpenSemiBold searchEt,
      AppEditTextViewOpenSemiBold searchEtSearch, ImageView searchIcon, ImageView searchIconSearch,
      ConstraintLayout shimmerndtabMain, ImageView speechListen, ImageView speechListenSearch,
      ConstraintLayout tabsButton, Toolbar toolBarInclude, ImageView toolbarClose,
      ConstraintLayout toolbarSearch, AppTextViewOpensansBold tvLiveBtn,
      AppTextViewOpensansSemiBold tvProductPrice, AppTextViewOpensansRegular tvProductTitle,
      AppTextViewOpensansBold tvRecentlyAired, AppTextViewOpensansSemiBold tvReviewAvg,
      AppTextViewOpensansBold tvToolbarTitle, View viewLiveTvIndicator, View viewSeperator) {
    // The base class receives only the component, root and local field count; the view references
    // are kept solely in the fields assigned below.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.barrier = barrier;
    this.barrier2 = barrier2;
    this.cardView = cardView;
    this.cardViewSearch = cardViewSearch;
    this.clPdpHeader = clPdpHeader;
    this.clProductTitleHandler = clProductTitleHandler;
    this.constLiveText = constLiveText;
    this.constRootToolbar = constRootToolbar;
    this.constSearchView = constSearchView;
    this.guide1 = guide1;
    this.imageViewDrawerIcon = imageViewDrawerIcon;
    this.imageViewDrawerIcon2 = imageViewDrawerIcon2;
    this.ivBackIcon = ivBackIcon;
    this.ivCrossIcon = ivCrossIcon;
    this.ivSearch = ivSearch;
    this.ivShare = ivShare;
    this.ivStarFull = ivStarFull;
    this.ivWishlist = ivWishlist;
    this.relativeLayout1 = relativeLayout1;
    this.searchEt = searchEt;
    this.searchEtSearch = searchEtSearch;
    this.searchIcon = searchIcon;
    this.searchIconSearch = searchIconSearch;
    this.shimmerndtabMain = shimmerndtabMain;
    this.speechListen = speechListen;
    this.speechListenSearch = speechListenSearch;
    this.tabsButton = tabsButton;
    this.toolBarInclude = toolBarInclude;
    this.toolbarClose = toolbarClose;
    this.toolbarSearch = toolbarSearch;
    this.tvLiveBtn = tvLiveBtn;
    this.tvProductPrice = tvProductPrice;
    this.tvProductTitle = tvProductTitle;
    this.tvRecentlyAired = tvRecentlyAired;
    this.tvReviewAvg = tvReviewAvg;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewLiveTvIndicator = viewLiveTvIndicator;
    this.viewSeperator = viewSeperator;
  }

  /**
   * Supplies DataBindingUtil's default component and passes the parent and attach flag through
   * unchanged.
   */
  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates toolbar_layout with the given parent and attach flag and binds the
    // result. It returns the generated binding for that layout, typed as this abstract class.
    return ViewDataBinding.<ToolbarLayoutBinding>inflateInternal(inflater, R.layout.toolbar_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root is not attached and must be added to a hierarchy by the
   * caller.
   */
  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload with a parent, but with null and false fixed, so the root comes back
    // detached.
    return ViewDataBinding.<ToolbarLayoutBinding>inflateInternal(inflater, R.layout.toolbar_layout, null, false, component);
  }

  /**
   * Binds a view hierarchy the caller already has, using the default component.
   */
  public static ToolbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data-binding library which binding to build for view. The cast
    // narrows the general ViewDataBinding it returns to this class.
    return (ToolbarLayoutBinding)bind(component, view, R.layout.toolbar_layout);
  }
}
