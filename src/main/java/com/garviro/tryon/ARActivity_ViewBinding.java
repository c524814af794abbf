/*
 * Connects an ARActivity to the views of its layout. The constructor looks up each view by id,
 * stores it in the activity's fields and attaches debounced click listeners that forward to the
 * activity's handlers; unbind reverses all of it. Most views are looked up as required, but
 * rl_main, ll_details and buyNow may be absent, which leaves the field null or skips the listener.
 * Views that carry listeners are also kept in this object's own fields, so unbind can detach the
 * listeners after the activity's fields have been cleared. Each instance can be unbound only once.
 */
package com.garviro.tryon;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.matthewtamlin.sliding_intro_screen_library.indicators.DotIndicator;
import com.garviro.tryon.component.PinchZoomImageView;

public class ARActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which marks the bindings as
   * cleared.
   */
  private ARActivity target;

  private View viewHideDetails;

  private View viewRetake;

  private View viewShare;

  private View viewSave;

  private View viewClose;

  private View viewBuyNow;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window
   * content.
   */
  public ARActivity_ViewBinding(ARActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ARActivity_ViewBinding(final ARActivity target, View source) {
    this.target = target;

    View view;
    target.mIVOrnament = Utils.findRequiredViewAsType(source, R.id.ringImageView, "field 'mIVOrnament'", PZRImageView.class);
    target.mRlMain = Utils.findOptionalViewAsType(source, R.id.rl_main, "field 'mRlMain'", RelativeLayout.class);
    target.mIvCamera = Utils.findRequiredViewAsType(source, R.id.cameraImageView, "field 'mIvCamera'", ImageView.class);
    target.mLlDetails = Utils.findOptionalViewAsType(source, R.id.ll_details, "field 'mLlDetails'", LinearLayout.class);
    target.mTvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'mTvDetails'", TextView.class);
    // Looked up as a plain View first because the same view fills mTvHideDetails and also receives
    // a click listener; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.hideDetails, "field 'mTvHideDetails'");
    target.mTvHideDetails = Utils.castView(view, R.id.hideDetails, "field 'mTvHideDetails'", TextView.class);
    viewHideDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onHideDetailsClick(clickedView);
      }
    });
    target.mRl_earring = Utils.findRequiredViewAsType(source, R.id.rl_earring, "field 'mRl_earring'", RelativeLayout.class);
    target.mIvZoom = Utils.findRequiredViewAsType(source, R.id.iv_zoom, "field 'mIvZoom'", PinchZoomImageView.class);
    target.mDotsIndicator = Utils.findRequiredViewAsType(source, R.id.dots_indicator, "field 'mDotsIndicator'", DotIndicator.class);
    target.mTvTotorial = Utils.findRequiredViewAsType(source, R.id.tv_tutorial, "field 'mTvTotorial'", TextView.class);
    target.mRlMainOrnament = Utils.findRequiredViewAsType(source, R.id.main, "field 'mRlMainOrnament'", RelativeLayout.class);
    // retake, share, save and close are looked up only for their click handlers; no activity field
    // holds them.
    view = Utils.findRequiredView(source, R.id.retake, "method 'onRetakeClick'");
    viewRetake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRetakeClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onShareClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShareClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onSaveClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSaveClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClick(clickedView);
      }
    });
    // buyNow uses a plain findViewById instead of a required lookup, so a layout without it still
    // binds without error and viewBuyNow stays null.
    view = source.findViewById(R.id.buyNow);
    if (view != null) {
      viewBuyNow = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onBuyNowClick(clickedView);
        }
      });
    }
  }

  @Override
  public void unbind() {
    ARActivity target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIVOrnament = null;
    target.mRlMain = null;
    target.mIvCamera = null;
    target.mLlDetails = null;
    target.mTvDetails = null;
    target.mTvHideDetails = null;
    target.mRl_earring = null;
    target.mIvZoom = null;
    target.mDotsIndicator = null;
    target.mTvTotorial = null;
    target.mRlMainOrnament = null;

    // Listeners are detached through the stored views, not the activity fields, because those
    // fields were set to null just above.
    viewHideDetails.setOnClickListener(null);
    viewHideDetails = null;
    viewRetake.setOnClickListener(null);
    viewRetake = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    // Guarded because buyNow may never have been found during binding.
    if (viewBuyNow != null) {
      viewBuyNow.setOnClickListener(null);
      viewBuyNow = null;
    }
  }
}
