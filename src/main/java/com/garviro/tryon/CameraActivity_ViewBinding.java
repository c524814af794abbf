/*
 * Connects CameraActivity's view fields and click handlers to views looked up under one root view,
 * and detaches them again in unbind. The constructor finds each id, assigns the matching activity
 * field, and wraps each handler in a debouncing listener that forwards the click to the activity.
 * It keeps every clickable view in a field of its own so that unbind can remove those listeners
 * later. The camera view, the left and right labels and the hand overlay may be missing, but the
 * flash, tutorial, orientation, gallery, capture and close views must be present. unbind works
 * only once.
 */
package com.garviro.tryon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.otaliastudios.cameraview.CameraView;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  private View viewLeft;

  private View viewRight;

  private View viewFlash;

  private View viewTutorial;

  private View viewOrientation;

  private View viewGallery;

  private View viewCapture;

  private View viewClose;

  /**
   * The activity's window decor view is the lookup root, so the activity's content view must
   * already be set when this runs.
   */
  public CameraActivity_ViewBinding(CameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    target.mCameraView = Utils.findOptionalViewAsType(source, R.id.view_camera, "field 'mCameraView'", CameraView.class);
    // Left and right use plain findViewById, so either may be null; the field is then set to null
    // and no listener is attached, which is why unbind null-checks viewLeft and viewRight.
    view = source.findViewById(R.id.left);
    target.mTvLeft = Utils.castView(view, R.id.left, "field 'mTvLeft'", TextView.class);
    if (view != null) {
      viewLeft = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onLeftClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.right);
    target.mTvRight = Utils.castView(view, R.id.right, "field 'mTvRight'", TextView.class);
    if (view != null) {
      viewRight = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onRightClick(clicked);
        }
      });
    }
    target.mHandOverlay = Utils.findOptionalViewAsType(source, R.id.hand_overlay, "field 'mHandOverlay'", ImageView.class);
    // findRequiredView throws when the id is absent, so a layout without the flash view fails here
    // at bind time rather than later on a click.
    view = Utils.findRequiredView(source, R.id.flash, "field 'mIvFlash' and method 'onFlashClick'");
    target.mIvFlash = Utils.castView(view, R.id.flash, "field 'mIvFlash'", ImageView.class);
    viewFlash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFlashClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tutorial, "method 'onTutorialClick'");
    target.mTutorial = Utils.castView(view, R.id.tutorial, "field 'mTutorial'", TextView.class);
    viewTutorial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTutorialClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.orientation, "field 'mOrientation' and method 'onOrientationClick'");
    target.mOrientation = Utils.castView(view, R.id.orientation, "field 'mOrientation'", ImageView.class);
    viewOrientation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onOrientationClick takes no argument, so the clicked view is not passed on.
        target.onOrientationClick();
      }
    });
    // Gallery, capture and close only get listeners; no activity field receives these views.
    view = Utils.findRequiredView(source, R.id.gallery, "method 'onGalleryClick'");
    viewGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onGalleryClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.capture, "method 'onCaptureClick'");
    viewCapture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCaptureClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CameraActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCameraView = null;
    target.mTvLeft = null;
    target.mTvRight = null;
    target.mHandOverlay = null;
    target.mIvFlash = null;
    target.mTutorial = null;
    target.mOrientation = null;

    if (viewLeft != null) {
      viewLeft.setOnClickListener(null);
      viewLeft = null;
    }
    if (viewRight != null) {
      viewRight.setOnClickListener(null);
      viewRight = null;
    }
    // The required views were all assigned in the constructor, so no null checks are needed for
    // them.
    viewFlash.setOnClickListener(null);
    viewFlash = null;
    viewTutorial.setOnClickListener(null);
    viewTutorial = null;
    viewOrientation.setOnClickListener(null);
    viewOrientation = null;
    viewGallery.setOnClickListener(null);
    viewGallery = null;
    viewCapture.setOnClickListener(null);
    viewCapture = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
