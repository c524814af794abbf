/*
 * Binds views from the source view into the target activity's fields by id, and routes clicks on
 * the two start-over views to the activity's handlers through Butter Knife debouncing listeners.
 * The constructor does all binding at once. unbind() reverses it by nulling the fields and
 * detaching both listeners. It can run only once per binding.
 */
package com.garviro.earringpoc3frame.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garviro.earringpoc3frame.R;

public class EarringActivity_ViewBinding<T extends EarringActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target field because unbind() nulls the target fields before it detaches
   * this view's listener.
   */
  private View startOverIconClick;

  private View startOverTextClick;

  @UiThread
  public EarringActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mRlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'mRlParent'", RelativeLayout.class);
    target.mRlViewTransparentTop = Utils.findRequiredViewAsType(source, R.id.view_transparent_top, "field 'mRlViewTransparentTop'", RelativeLayout.class);
    target.mRlViewInstructions = Utils.findRequiredViewAsType(source, R.id.view_instructions, "field 'mRlViewInstructions'", RelativeLayout.class);
    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mBtnNext'", Button.class);
    target.mImgToShow = Utils.findRequiredViewAsType(source, R.id.img_to_show, "field 'mImgToShow'", ImageView.class);
    target.mTvInstructions = Utils.findRequiredViewAsType(source, R.id.tv_instructions, "field 'mTvInstructions'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.close, "field 'mTvCancel'", TextView.class);
    // The view is looked up once and then cast, because the same instance is both stored in the
    // field and given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_earring_start_over, "field 'mIvStartOver' and method 'onClickIvStartover'");
    target.mIvStartOver = Utils.castView(view, R.id.iv_earring_start_over, "field 'mIvStartOver'", ImageView.class);
    startOverIconClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickIvStartover(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_earring_start_over, "field 'mTvStartOver' and method 'onClickTvStartover'");
    target.mTvStartOver = Utils.castView(view, R.id.tv_earring_start_over, "field 'mTvStartOver'", TextView.class);
    startOverTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTvStartover(clicked);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because the target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlParent = null;
    target.mRlViewTransparentTop = null;
    target.mRlViewInstructions = null;
    target.mBtnNext = null;
    target.mImgToShow = null;
    target.mTvInstructions = null;
    target.mTvCancel = null;
    target.mIvStartOver = null;
    target.mTvStartOver = null;
    target.mProgressBar = null;
    target.mTvIndex = null;

    // The anonymous listeners hold the target, so clearing them drops that reference. The views
    // come from the saved copies because the target fields are already null.
    startOverIconClick.setOnClickListener(null);
    startOverIconClick = null;
    startOverTextClick.setOnClickListener(null);
    startOverTextClick = null;

    // Cleared last; it acts as the already-unbound marker checked above.
    this.target = null;
  }
}
