/*
 * Declares the view fields for the mini product-detail media sheet, along with the static entry
 * points that inflate or bind its layout. The sheet includes an image list, a zoomable image, and
 * a video player with a progress bar. Each field is a final reference set once by the protected
 * constructor, which a concrete subclass calls with views it found in the inflated tree. The
 * overloads without a component pass DataBindingUtil's default component to the ones that take
 * one, and those hand R.layout.bottomsheet_minipdp_media_view to ViewDataBinding.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dorleza.R;
import com.dorleza.ui.customview.zoomie.ZoomageView;

public abstract class BottomsheetMinipdpMediaViewBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CardView cardViewVideoPlayer;

  @NonNull
  public final ConstraintLayout clBottomsheetPrdDetails;

  @NonNull
  public final ConstraintLayout clBottomsheetPrdDetailsInner;

  @NonNull
  public final ConstraintLayout clImageCrossInner;

  @NonNull
  public final ConstraintLayout constVideoPlayerHandler;

  @NonNull
  public final ImageButton ivClosealert;

  @NonNull
  public final ZoomageView ivFullImage;

  @NonNull
  public final CardView llImageViewHolder;

  @NonNull
  public final RecyclerView rvProdctImages;

  @NonNull
  public final ProgressBar videoProgressIndicator;

  @NonNull
  public final PlayerView videoViewLiveTvfull;

  @NonNull
  public final View viewMoreOverlay;

  @NonNull
  public final View viewTop;

  /**
   * Views arrive in the same order as the fields. _localFieldCount tells the base class how many
   * observable fields the subclass tracks.
   */
  protected BottomsheetMinipdpMediaViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, CardView cardViewVideoPlayer,
      ConstraintLayout clBottomsheetPrdDetails, ConstraintLayout clBottomsheetPrdDetailsInner,
      ConstraintLayout clImageCrossInner, ConstraintLayout constVideoPlayerHandler,
      ImageButton ivClosealert, ZoomageView ivFullImage, CardView llImageViewHolder,
      RecyclerView rvProdctImages, ProgressBar videoProgressIndicator, PlayerView videoViewLiveTvfull,
      View viewMoreOverlay, View viewTop) {
    // The base class must be set up before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.cardViewVideoPlayer = cardViewVideoPlayer;
    this.clBottomsheetPrdDetails = clBottomsheetPrdDetails;
    this.clBottomsheetPrdDetailsInner = clBottomsheetPrdDetailsInner;
    this.clImageCrossInner = clImageCrossInner;
    this.constVideoPlayerHandler = constVideoPlayerHandler;
    this.ivClosealert = ivClosealert;
    this.ivFullImage = ivFullImage;
    this.llImageViewHolder = llImageViewHolder;
    this.rvProdctImages = rvProdctImages;
    this.videoProgressIndicator = videoProgressIndicator;
    this.videoViewLiveTvfull = videoViewLiveTvfull;
    this.viewMoreOverlay = viewMoreOverlay;
    this.viewTop = viewTop;
  }

  @NonNull
  public static BottomsheetMinipdpMediaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetMinipdpMediaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns the binding created for its root
    // view, typed as this class.
    return ViewDataBinding.<BottomsheetMinipdpMediaViewBinding>inflateInternal(inflater, R.layout.bottomsheet_minipdp_media_view, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetMinipdpMediaViewBinding inflate(@NonNull LayoutInflater inflater) {
    // For inflation without a parent, so the root view gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetMinipdpMediaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the returned root is detached.
    return ViewDataBinding.<BottomsheetMinipdpMediaViewBinding>inflateInternal(inflater, R.layout.bottomsheet_minipdp_media_view, null, false, component);
  }

  public static BottomsheetMinipdpMediaViewBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetMinipdpMediaViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's binding belongs to this layout.
    return (BottomsheetMinipdpMediaViewBinding)bind(component, view, R.layout.bottomsheet_minipdp_media_view);
  }
}
