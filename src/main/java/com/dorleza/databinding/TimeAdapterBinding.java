/*
 * Binds the time_adapter layout, whose root is a ConstraintLayout, to typed fields for an inner
 * container, a day label and a time label. inflate builds the layout and hands the root to bind.
 * bind looks up cons_main, tv_day and tv_time in that order, uses the root itself as timeLayout,
 * and throws naming the first missing id.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class TimeAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consMain;

  @NonNull
  public final ConstraintLayout timeLayout;

  @NonNull
  public final AppTextViewOpensansRegular tvDay;

  @NonNull
  public final AppTextViewOpensansSemiBold tvTime;

  private TimeAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consMain, @NonNull ConstraintLayout timeLayout,
      @NonNull AppTextViewOpensansRegular tvDay, @NonNull AppTextViewOpensansSemiBold tvTime) {
    this.rootView = rootView;
    this.consMain = consMain;
    this.timeLayout = timeLayout;
    this.tvDay = tvDay;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if any, only supplies layout params; attaching is done afterwards through addView.
   */
  @NonNull
  public static TimeAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.time_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks to the throw below with id naming that view. For example, if tv_day
    // is absent, the message ends in id/tv_day and tv_time is never searched.
    missingId: {
      id = R.id.cons_main;
      ConstraintLayout consMain = ViewBindings.findChildViewById(rootView, id);
      if (consMain == null) {
        break missingId;
      }

      // The root itself, not a child lookup, so it cannot be missing. It must be a
      // ConstraintLayout or this cast throws.
      ConstraintLayout timeLayout = (ConstraintLayout) rootView;

      id = R.id.tv_day;
      AppTextViewOpensansRegular tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppTextViewOpensansSemiBold tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView and timeLayout receive the same object.
      return new TimeAdapterBinding((ConstraintLayout) rootView, consMain, timeLayout, tvDay,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
