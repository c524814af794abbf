/*
 * Declares the typed binding for the fragment_pdptv_full layout. It holds a ConstraintLayout, a
 * centre play image, a progress bar and a PlayerView, each set once in the constructor and exposed
 * as a public final field. The static inflate and bind overloads either build a binding from a
 * LayoutInflater or attach one to an existing view. The overloads without a component fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one.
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

public abstract class FragmentPdptvFullBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout frameLayoutLiveTV;

  @NonNull
  public final ImageView imageViewCenterPlay;

  @NonNull
  public final ProgressBar videoProgressIndicator;

  @NonNull
  public final PlayerView videoViewLiveTvfull;

  /**
   * Subclasses pass in views already cast from the mapped bindings array; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected FragmentPdptvFullBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout frameLayoutLiveTV, ImageView imageViewCenterPlay,
      ProgressBar videoProgressIndicator, PlayerView videoViewLiveTvfull) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayoutLiveTV = frameLayoutLiveTV;
    this.imageViewCenterPlay = imageViewCenterPlay;
    this.videoProgressIndicator = videoProgressIndicator;
    this.videoViewLiveTvfull = videoViewLiveTvfull;
  }

  @NonNull
  public static FragmentPdptvFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPdptvFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_pdptv_full with root as parent; attachToRoot decides whether the new view
    // is added to root or root only supplies layout parameters.
    return ViewDataBinding.<FragmentPdptvFullBinding>inflateInternal(inflater, R.layout.fragment_pdptv_full, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPdptvFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPdptvFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is attached nowhere and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentPdptvFullBinding>inflateInternal(inflater, R.layout.fragment_pdptv_full, null, false, component);
  }

  @NonNull
  public static FragmentPdptvFullBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPdptvFullBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for view under the fragment_pdptv_full layout id and casts it to this type.
    return (FragmentPdptvFullBinding)bind(component, view, R.layout.fragment_pdptv_full);
  }
}
