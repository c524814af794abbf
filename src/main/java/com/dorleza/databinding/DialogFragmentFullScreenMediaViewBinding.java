/*
 * Declares the typed view handles for the full-screen media dialog layout on top of the data
 * binding runtime, and leaves the binding logic to a concrete subclass. A subclass constructor
 * finds the views and passes them up to the protected constructor, which stores them in final
 * fields. The static inflate and bind methods go through ViewDataBinding using the
 * dialog_fragment_full_screen_media_view layout id, and the runtime returns the binding created
 * for that resource. The non-deprecated overloads differ from the deprecated ones only in using
 * DataBindingUtil's default component instead of one supplied by the caller.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public abstract class DialogFragmentFullScreenMediaViewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarMain;

  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final ConstraintLayout constImageHandler;

  @NonNull
  public final ConstraintLayout constRootToolbar;

  @NonNull
  public final CardView cvImageSlider;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final AppTextViewOpensansSemiBold ivDoubleTap;

  @NonNull
  public final ImageButton ivMoveNext;

  @NonNull
  public final ImageButton ivMovePrevious;

  @NonNull
  public final RecyclerView rvMediaList;

  @NonNull
  public final Toolbar toolBarInclude;

  @NonNull
  public final ViewPager2 viewPagerImages;

  /**
   * Parameters come in the same order as the fields they fill, not in the order the views sit in
   * the layout. _localFieldCount is the number of observable fields the runtime will track for the
   * subclass.
   */
  protected DialogFragmentFullScreenMediaViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarMain, ConstraintLayout clRootView,
      ConstraintLayout constImageHandler, ConstraintLayout constRootToolbar,
      CardView cvImageSlider, ImageButton ibClose, AppTextViewOpensansSemiBold ivDoubleTap,
      ImageButton ivMoveNext, ImageButton ivMovePrevious, RecyclerView rvMediaList,
      Toolbar toolBarInclude, ViewPager2 viewPagerImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarMain = appBarMain;
    this.clRootView = clRootView;
    this.constImageHandler = constImageHandler;
    this.constRootToolbar = constRootToolbar;
    this.cvImageSlider = cvImageSlider;
    this.ibClose = ibClose;
    this.ivDoubleTap = ivDoubleTap;
    this.ivMoveNext = ivMoveNext;
    this.ivMovePrevious = ivMovePrevious;
    this.rvMediaList = rvMediaList;
    this.toolBarInclude = toolBarInclude;
    this.viewPagerImages = viewPagerImages;
  }

  @NonNull
  public static DialogFragmentFullScreenMediaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the overload that takes a component, passing DataBindingUtil's default, so both
    // paths inflate the same layout resource and attach in the same way.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentFullScreenMediaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this binding type directly.
    // attachToParent decides whether the new root is added to parent.
    return ViewDataBinding.<DialogFragmentFullScreenMediaViewBinding>inflateInternal(inflater, R.layout.dialog_fragment_full_screen_media_view, parent, attachToParent, component);
  }

  @NonNull
  public static DialogFragmentFullScreenMediaViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree through the two-argument overload, which passes a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentFullScreenMediaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root whose layout params come from no container.
    return ViewDataBinding.<DialogFragmentFullScreenMediaViewBinding>inflateInternal(inflater, R.layout.dialog_fragment_full_screen_media_view, null, false, component);
  }

  public static DialogFragmentFullScreenMediaViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentFullScreenMediaViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime's bind returns the general ViewDataBinding type, hence the cast; the layout id
    // tells it which binding to build for view.
    return (DialogFragmentFullScreenMediaViewBinding)bind(component, view, R.layout.dialog_fragment_full_screen_media_view);
  }
}
