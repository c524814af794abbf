/*
 * Holds typed references to the five views of fragment_livetv_full, including a PlayerView from
 * ExoPlayer, and offers static inflate and bind entry points. Every entry point goes through the
 * data binding library with R.layout.fragment_livetv_full. The library hands back a subclass
 * instance whose constructor assigns the fields through the protected constructor here. Since the
 * fields are final, they are set once and never reassigned.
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

public abstract class FragmentLivetvFullBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout frameLayoutLiveTV;

  @NonNull
  public final ImageView imageViewBehindProgressBar;

  @NonNull
  public final ImageView imageViewCenterPlay;

  @NonNull
  public final ProgressBar videoProgressIndicator;

  @NonNull
  public final PlayerView videoViewLiveTvfull;

  /**
   * Assigns in parameter order. With two ImageView parameters side by side, swapping
   * imageViewBehindProgressBar and imageViewCenterPlay in a subclass would still compile.
   */
  protected FragmentLivetvFullBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout frameLayoutLiveTV, ImageView imageViewBehindProgressBar,
      ImageView imageViewCenterPlay, ProgressBar videoProgressIndicator,
      PlayerView videoViewLiveTvfull) {
    // _localFieldCount sets how many observable fields the base class tracks;
    // FragmentLivetvFullBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayoutLiveTV = frameLayoutLiveTV;
    this.imageViewBehindProgressBar = imageViewBehindProgressBar;
    this.imageViewCenterPlay = imageViewCenterPlay;
    this.videoProgressIndicator = videoProgressIndicator;
    this.videoViewLiveTvfull = videoViewLiveTvfull;
  }

  /**
   * Delegates with the library's default component.
   */
  @NonNull
  public static FragmentLivetvFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLivetvFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the new view is
    // added to it.
    return ViewDataBinding.<FragmentLivetvFullBinding>inflateInternal(inflater, R.layout.fragment_livetv_full, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLivetvFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLivetvFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLivetvFullBinding>inflateInternal(inflater, R.layout.fragment_livetv_full, null, false, component);
  }

  /**
   * For a view already inflated from fragment_livetv_full; the layout id selects the binding class
   * through the library's mapper.
   */
  public static FragmentLivetvFullBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLivetvFullBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLivetvFullBinding)bind(component, view, R.layout.fragment_livetv_full);
  }
}
