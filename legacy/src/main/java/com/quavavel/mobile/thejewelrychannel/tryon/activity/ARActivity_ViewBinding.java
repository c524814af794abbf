/*
 * Connects the activity's fields and click handlers to views under a given layout root, and undoes
 * this on unbind. The constructor looks up each view: a required one must exist, while an optional
 * one may be absent, which leaves its field null and attaches no listener. Each click-bound view
 * is also kept in a field of its own so unbind can detach its listener later. unbind nulls every
 * view field on the activity, clears the listeners and then drops the target, so a second call
 * throws.
 */
package com.quavavel.mobile.thejewelrychannel.tryon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.tryon.view.PZRImageView;

public class ARActivity_ViewBinding<T extends ARActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the binding as already undone.
   */
  protected T target;

  /**
   * Kept only so unbind can clear its listener; stays null when this optional view is absent from
   * the layout.
   */
  private View view2131297927;

  private View view2131297958;

  /**
   * Set from findRequiredView, so it is never null after construction, and unbind clears it
   * without a check.
   */
  private View view2131297569;

  private View view2131297950;

  private View view2131297656;

  private View view2131297607;

  private View view2131296637;

  @UiThread
  public ARActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIVOrnament = Utils.findRequiredViewAsType(source, R.id.ringImageView, "field 'mIVOrnament'", PZRImageView.class);
    target.mRlmain = Utils.findOptionalViewAsType(source, R.id.rl_main, "field 'mRlmain'", RelativeLayout.class);
    target.mIvCamera = Utils.findRequiredViewAsType(source, R.id.cameraImageView, "field 'mIvCamera'", ImageView.class);
    // Plain findViewById is used because this view is optional; a null view casts to null, and the
    // listener is only attached when the view exists.
    view = source.findViewById(R.id.tv_close_product_detail);
    target.mIvCloseProductInfo = Utils.castView(view, R.id.tv_close_product_detail, "field 'mIvCloseProductInfo'", ImageView.class);
    if (view != null) {
      view2131297927 = view;
      // DebouncingOnClickListener ignores further clicks on any such listener until its reset has
      // run on the main thread, so a fast double tap reaches the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCloseProductClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_show_productinfo);
    target.mIvShowProductInfo = Utils.castView(view, R.id.tv_show_productinfo, "field 'mIvShowProductInfo'", ImageView.class);
    if (view != null) {
      view2131297958 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onShowProductClick(p0);
        }
      });
    }
    target.mTvProductName = Utils.findOptionalViewAsType(source, R.id.tv_product_description, "field 'mTvProductName'", TextView.class);
    target.mTvProductCode = Utils.findOptionalViewAsType(source, R.id.tv_product_code, "field 'mTvProductCode'", TextView.class);
    target.mRlProductDetail = Utils.findOptionalViewAsType(source, R.id.relative_lyt_product_detail, "field 'mRlProductDetail'", RelativeLayout.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.view_transparent_top, "field 'mTopView'", RelativeLayout.class);
    target.mBottomView = Utils.findRequiredViewAsType(source, R.id.view_transparent_bottom, "field 'mBottomView'", RelativeLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // A missing required click target throws at bind time, with a message naming the method it was
    // for.
    view = Utils.findRequiredView(source, R.id.retake, "method 'onRetakeClick'");
    view2131297569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetakeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retake, "method 'onTvRetakeClick'");
    view2131297950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRetakeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onShareClick'");
    view2131297656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onSaveClick'");
    view2131297607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick(p0);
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
    // Rejects a second unbind, after which every field would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIVOrnament = null;
    target.mRlmain = null;
    target.mIvCamera = null;
    target.mIvCloseProductInfo = null;
    target.mIvShowProductInfo = null;
    target.mTvProductName = null;
    target.mTvProductCode = null;
    target.mRlProductDetail = null;
    target.mTopView = null;
    target.mBottomView = null;
    target.mProgressBar = null;

    // Only the two optional views need a null check; the five required ones were always set in the
    // constructor.
    if (view2131297927 != null) {
      view2131297927.setOnClickListener(null);
      view2131297927 = null;
    }
    if (view2131297958 != null) {
      view2131297958.setOnClickListener(null);
      view2131297958 = null;
    }
    view2131297569.setOnClickListener(null);
    view2131297569 = null;
    view2131297950.setOnClickListener(null);
    view2131297950 = null;
    view2131297656.setOnClickListener(null);
    view2131297656 = null;
    view2131297607.setOnClickListener(null);
    view2131297607 = null;
    view2131296637.setOnClickListener(null);
    view2131296637 = null;

    // Cleared last so the guard at the top rejects any later call.
    this.target = null;
  }
}
