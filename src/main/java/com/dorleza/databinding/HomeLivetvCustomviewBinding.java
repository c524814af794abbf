/*
 * Gives typed access to the eight views of the home_livetv_customview layout (a container, three
 * images, two bold text views, a progress bar and a video player view) and creates that access
 * through the Android data binding library. The static inflate overloads inflate the layout
 * resource, while bind wraps a view that is already inflated. Both paths end in library calls that
 * return the concrete subclass, which passes the looked-up views to the protected constructor.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;

public abstract class HomeLivetvCustomviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout frameLayoutLiveTV;

  @NonNull
  public final ImageView imageViewBehindProgressBar;

  @NonNull
  public final ImageView imageViewCenterPlay;

  @NonNull
  public final ImageView imageViewLiveTV;

  @NonNull
  public final AppTextViewOpensansBold textViewCurrentlyOnAir;

  @NonNull
  public final AppTextViewOpensansBold txtLivetv;

  @NonNull
  public final ProgressBar videoProgressIndicator;

  @NonNull
  public final PlayerView videoViewLiveTv;

  /**
   * The subclass locates every view before calling this, so the final fields are set once here and
   * never change; _localFieldCount tells the superclass how many observable fields the binding
   * tracks.
   */
  protected HomeLivetvCustomviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout frameLayoutLiveTV, ImageView imageViewBehindProgressBar,
      ImageView imageViewCenterPlay, ImageView imageViewLiveTV,
      AppTextViewOpensansBold textViewCurrentlyOnAir, AppTextViewOpensansBold txtLivetv,
      ProgressBar videoProgressIndicator, PlayerView videoViewLiveTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayoutLiveTV = frameLayoutLiveTV;
    this.imageViewBehindProgressBar = imageViewBehindProgressBar;
    this.imageViewCenterPlay = imageViewCenterPlay;
    this.imageViewLiveTV = imageViewLiveTV;
    this.textViewCurrentlyOnAir = textViewCurrentlyOnAir;
    this.txtLivetv = txtLivetv;
    this.videoProgressIndicator = videoProgressIndicator;
    this.videoViewLiveTv = videoViewLiveTv;
  }

  @NonNull
  public static HomeLivetvCustomviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLivetvCustomviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the inflated root is added to parent; otherwise parent only
    // supplies layout params and may be null.
    return ViewDataBinding.<HomeLivetvCustomviewBinding>inflateInternal(inflater, R.layout.home_livetv_customview, parent, attachToParent, component);
  }

  @NonNull
  public static HomeLivetvCustomviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the two-argument overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLivetvCustomviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the root is inflated standalone, so layout params that
    // would come from a parent are not applied.
    return ViewDataBinding.<HomeLivetvCustomviewBinding>inflateInternal(inflater, R.layout.home_livetv_customview, null, false, component);
  }

  public static HomeLivetvCustomviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLivetvCustomviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library finds the binding class from the layout id, so the view passed in must be the
    // root of this layout for the cast to hold.
    return (HomeLivetvCustomviewBinding)bind(component, view, R.layout.home_livetv_customview);
  }
}
