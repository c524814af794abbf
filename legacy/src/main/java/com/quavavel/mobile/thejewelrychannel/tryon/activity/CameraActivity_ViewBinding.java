/*
 * Connects CameraActivity's annotated fields and click handlers to the views of an inflated
 * layout, and later undoes that. The constructor looks up each id in source and, where a field
 * exists, casts the view and stores it in the target. It keeps a reference to every clickable view
 * and attaches a DebouncingOnClickListener that forwards to the matching handler. unbind reverses
 * all of this: it nulls the target's view fields, detaches each listener, drops the stored views
 * and finally clears target, so a second call throws IllegalStateException.
 */
package com.quavavel.mobile.thejewelrychannel.tryon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.otaliastudios.cameraview.CameraView;
import com.quavavel.mobile.thejewelrychannel.R;

public class CameraActivity_ViewBinding<T extends CameraActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null value as proof that it already
   * ran.
   */
  protected T target;

  /**
   * Each stored view is kept only so unbind can remove its click listener.
   */
  private View view2131296565;

  private View view2131297933;

  private View view2131296851;

  private View view2131297921;

  private View view2131296831;

  private View view2131296832;

  private View view2131296637;

  @UiThread
  public CameraActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // view_camera is the only optional lookup, so a layout without it leaves mCameraView null
    // rather than failing. Every other id below goes through findRequiredView, which throws using
    // the given description string when the view is missing.
    target.mCameraView = Utils.findOptionalViewAsType(source, R.id.view_camera, "field 'mCameraView'", CameraView.class);
    // This view is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_flash, "method 'onTvFlashClick'");
    target.mFlashStatus = Utils.castView(view, R.id.tv_flash, "field 'mFlashStatus'", TextView.class);
    view2131297933 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvFlashClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tutorial, "method 'onTutorialClick'");
    target.mTutorial = Utils.castView(view, R.id.tutorial, "field 'mTutorial'", TextView.class);
    view2131297921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTutorialClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flash, "method 'onFlashClick'");
    target.mImageviewFlash = Utils.castView(view, R.id.flash, "field 'mImageviewFlash'", ImageView.class);
    view2131296831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlashClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flip_camera, "method 'onCameraFlip'");
    target.mImageviewFlipCamera = Utils.castView(view, R.id.flip_camera, "field 'mImageviewFlipCamera'", ImageView.class);
    view2131296832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCameraFlip(p0);
      }
    });
    // gallery, capture and close have handlers but no fields, so they are stored only so their
    // listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.gallery, "method 'onGalleryClick'");
    view2131296851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGalleryClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.capture, "method 'onCaptureClick'");
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCaptureClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    view2131296637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields first means the activity no longer holds these views after unbinding.
    target.mCameraView = null;
    target.mFlashStatus = null;
    target.mTutorial = null;
    target.mImageviewFlash = null;
    target.mImageviewFlipCamera = null;

    view2131297933.setOnClickListener(null);
    view2131297933 = null;
    view2131297921.setOnClickListener(null);
    view2131297921 = null;
    view2131296831.setOnClickListener(null);
    view2131296831 = null;
    view2131296832.setOnClickListener(null);
    view2131296832 = null;
    view2131296851.setOnClickListener(null);
    view2131296851 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296637.setOnClickListener(null);
    view2131296637 = null;

    this.target = null;
  }
}
