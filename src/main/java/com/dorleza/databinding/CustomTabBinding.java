/*
 * Holds the views of a tab layout: a ConstraintLayout root with a title text view and a circular
 * count view. inflate adds the root to the parent only when asked. bind looks up the title first
 * and then the count, throwing as soon as one is missing, so the error names the first absent id.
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
import com.dorleza.widgets.AppTextViewOpensansSemiBold;
import com.dorleza.widgets.CircularTextView;

public final class CustomTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppTextViewOpensansSemiBold titleTv;

  @NonNull
  public final CircularTextView tvCount;

  private CustomTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppTextViewOpensansSemiBold titleTv, @NonNull CircularTextView tvCount) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; an attachToParent of true then adds the view, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the id that failed.
      id = R.id.titleTv;
      AppTextViewOpensansSemiBold titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_count;
      CircularTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new CustomTabBinding((ConstraintLayout) rootView, titleTv, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the title is found but tv_count is absent, id still holds R.id.tv_count and its
    // resource name goes into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
