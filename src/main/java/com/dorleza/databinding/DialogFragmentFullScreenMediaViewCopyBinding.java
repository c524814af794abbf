/*
 * Declares the typed view handles for a second full-screen media dialog layout. Besides the list,
 * the close button and the previous and next buttons, it holds a ZoomageView and a PlayerView with
 * a progress bar in place of a ViewPager2. Like the other media binding, it is abstract: a
 * concrete subclass finds the 16 views and passes them to the protected constructor. The static
 * inflate and bind methods go through ViewDataBinding using the
 * dialog_fragment_full_screen_media_view_copy layout id. The overloads without a component
 * argument use DataBindingUtil's default component.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.dorleza.R;
import com.dorleza.ui.customview.zoomie.ZoomageView;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public abstract class DialogFragmentFullScreenMediaViewCopyBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarMain;

  @NonNull
  public final CardView cardViewVideoPlayer;

  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final ConstraintLayout constImageHandler;

  @NonNull
  public final ConstraintLayout constRootToolbar;

  @NonNull
  public final ConstraintLayout constVideoPlayerHandler;

  @NonNull
  public final CardView cvImageSlider;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final AppTextViewOpensansSemiBold ivDoubleTap;

  @NonNull
  public final ZoomageView ivFullImage;

  @NonNull
  public final ImageButton ivMoveNext;

  @NonNull
  public final ImageButton ivMovePrevious;

  @NonNull
  public final RecyclerView rvMediaList;

  @NonNull
  public final Toolbar toolBarInclude;

  @NonNull
  public final ProgressBar videoProgressIndicator;

  @NonNull
  public final PlayerView videoViewLiveTvfull;

  /**
   * Parameters follow the alphabetical order of the field names, which differs from the slot order
   * used when the views are found. A subclass must therefore line up each argument with its field
   * by position and type.
   */
  protected DialogFragmentFullScreenMediaViewCopyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarMain, CardView cardViewVideoPlayer,
      ConstraintLayout clRootView, ConstraintLayout constImageHandler,
      ConstraintLayout constRootToolbar, ConstraintLayout constVideoPlayerHandler,
      CardView cvImageSlider, ImageButton ibClose, AppTextViewOpensansSemiBold ivDoubleTap,
      ZoomageView ivFullImage, ImageButton ivMoveNext, ImageButton ivMovePrevious,
      RecyclerView rvMediaList, Toolbar toolBarInclude, ProgressBar videoProgressIndicator,
      PlayerView videoViewLiveTvfull) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarMain = appBarMain;
    this.cardViewVideoPlayer = cardViewVideoPlayer;
    this.clRootView = clRootView;
    this.constImageHandler = constImageHandler;
    this.constRootToolbar = constRootToolbar;
    this.constVideoPlayerHandler = constVideoPlayerHandler;
    this.cvImageSlider = cvImageSlider;
    this.ibClose = ibClose;
    this.ivDoubleTap = ivDoubleTap;
    this.ivFullImage = ivFullImage;
    this.ivMoveNext = ivMoveNext;
    this.ivMovePrevious = ivMovePrevious;
    this.rvMediaList = rvMediaList;
    this.toolBarInclude = toolBarInclude;
    this.videoProgressIndicator = videoProgressIndicator;
    this.videoViewLiveTvfull = videoViewLiveTvfull;
  }

  @NonNull
  public static DialogFragmentFullScreenMediaViewCopyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component; the layout resource and the way the root is
    // attached are the same as in the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentFullScreenMediaViewCopyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal inflates the layout under parent, attaching the root only when
    // attachToParent is true, and returns the binding the runtime creates. The type argument fixes
    // the return type without a cast.
    return ViewDataBinding.<DialogFragmentFullScreenMediaViewCopyBinding>inflateInternal(inflater, R.layout.dialog_fragment_full_screen_media_view_copy, parent, attachToParent, component);
  }

  @NonNull
  public static DialogFragmentFullScreenMediaViewCopyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached tree through the two-argument overload, which passes a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentFullScreenMediaViewCopyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false produce a detached root whose layout params are not taken from any
    // container.
    return ViewDataBinding.<DialogFragmentFullScreenMediaViewCopyBinding>inflateInternal(inflater, R.layout.dialog_fragment_full_screen_media_view_copy, null, false, component);
  }

  public static DialogFragmentFullScreenMediaViewCopyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentFullScreenMediaViewCopyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime returns a general ViewDataBinding, hence the cast; the layout id tells it which
    // binding to create for view.
    return (DialogFragmentFullScreenMediaViewCopyBinding)bind(component, view, R.layout.dialog_fragment_full_screen_media_view_copy);
  }
}
