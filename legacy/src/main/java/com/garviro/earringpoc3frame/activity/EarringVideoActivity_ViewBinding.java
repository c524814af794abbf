/*
 * Connects the activity's view fields and click handlers to the inflated layout, following
 * ButterKnife's Unbinder contract. The constructor looks up each required view, casts it into the
 * matching field on the target, and installs a debouncing click listener that calls the target's
 * handler; the six clickable views are also kept here. unbind reverses this: it clears every
 * field, removes each listener and drops the target, after which a second unbind throws.
 */
package com.garviro.earringpoc3frame.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.otaliastudios.cameraview.CameraView;
import com.garviro.earringpoc3frame.R;

/**
 * The type parameter lets a subclass of the activity be bound with the same code.
 */
public class EarringVideoActivity_ViewBinding<T extends EarringVideoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listeners later.
   */
  private View captureClick;
  private View startOverIconClick;
  private View startOverTextClick;
  private View tutorialClick;
  private View closeClick;
  private View flipCameraClick;

  @UiThread
  public EarringVideoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Required lookups fail with an exception naming the field when the id is absent from the
    // layout, so a layout change shows up at bind time.
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'mCameraView'", CameraView.class);
    View view;
    // Views with both a field and a handler are found once as plain Views and then cast, so the
    // same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_capture, "field 'mTextviewCapture' and method 'onCaptureClicked'");
    target.mTextviewCapture = Utils.castView(view, R.id.tv_capture, "field 'mTextviewCapture'", TextView.class);
    captureClick = view;
    // DebouncingOnClickListener forwards to the handler through doClick after filtering
    // near-simultaneous clicks; the activity's own disableClickEvent delays apply on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCaptureClicked(clicked);
      }
    });
    target.mViewIntructions = Utils.findRequiredViewAsType(source, R.id.view_instructions, "field 'mViewIntructions'", RelativeLayout.class);
    target.mTextviewIntructions = Utils.findRequiredViewAsType(source, R.id.tv_instructions, "field 'mTextviewIntructions'", TextView.class);
    target.mImageViewoverlay = Utils.findRequiredViewAsType(source, R.id.iv_overlay, "field 'mImageViewoverlay'", ImageView.class);
    target.mViewBottom = Utils.findRequiredViewAsType(source, R.id.view_transparent_bottom, "field 'mViewBottom'", RelativeLayout.class);
    target.mRLProcessing = Utils.findRequiredViewAsType(source, R.id.rl_processing, "field 'mRLProcessing'", RelativeLayout.class);
    // The icon and text start-over views get separate handlers, both of which run
    // actionOnStartOver in the activity.
    view = Utils.findRequiredView(source, R.id.iv_start_over, "field 'mIvStartOver' and method 'onIvStartOverClick'");
    target.mIvStartOver = Utils.castView(view, R.id.iv_start_over, "field 'mIvStartOver'", ImageView.class);
    startOverIconClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIvStartOverClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_over, "field 'mTvStartOver' and method 'onTvStartOverClick'");
    target.mTvStartOver = Utils.castView(view, R.id.tv_start_over, "field 'mTvStartOver'", TextView.class);
    startOverTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTvStartOverClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tutorial, "field 'mTvTutorial' and method 'onTutorialClick'");
    target.mTvTutorial = Utils.castView(view, R.id.tv_tutorial, "field 'mTvTutorial'", TextView.class);
    tutorialClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTutorialClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'mTvCancel' and method 'onCloseClick'");
    target.mTvCancel = Utils.castView(view, R.id.close, "field 'mTvCancel'", TextView.class);
    closeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.flip_camera, "field 'mIvCameraFlip' and method 'onCameraFlip'");
    target.mIvCameraFlip = Utils.castView(view, R.id.flip_camera, "field 'mIvCameraFlip'", ImageView.class);
    flipCameraClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCameraFlip(clicked);
      }
    });
  }

  /**
   * Works only on a bound instance; the target check makes a double unbind fail fast.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to its views; the activity's code
    // reading them afterwards would get null.
    target.mCameraView = null;
    target.mTextviewCapture = null;
    target.mViewIntructions = null;
    target.mTextviewIntructions = null;
    target.mImageViewoverlay = null;
    target.mViewBottom = null;
    target.mRLProcessing = null;
    target.mIvStartOver = null;
    target.mTvStartOver = null;
    target.mTvTutorial = null;
    target.mTvCancel = null;
    target.mIvCameraFlip = null;

    // Listeners are removed so the views stop calling into the target once the binding is
    // released.
    captureClick.setOnClickListener(null);
    captureClick = null;
    startOverIconClick.setOnClickListener(null);
    startOverIconClick = null;
    startOverTextClick.setOnClickListener(null);
    startOverTextClick = null;
    tutorialClick.setOnClickListener(null);
    tutorialClick = null;
    closeClick.setOnClickListener(null);
    closeClick = null;
    flipCameraClick.setOnClickListener(null);
    flipCameraClick = null;

    this.target = null;
  }
}
