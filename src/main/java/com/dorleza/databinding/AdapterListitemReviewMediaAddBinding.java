/*
 * Binds the review media add item layout, which has no child views to look up, so its root
 * RelativeLayout is exposed both as rootView and as rlmedialRoot.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;

public final class AdapterListitemReviewMediaAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlmedialRoot;

  private AdapterListitemReviewMediaAddBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlmedialRoot) {
    this.rootView = rootView;
    this.rlmedialRoot = rlmedialRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListitemReviewMediaAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListitemReviewMediaAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when asked, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_listitem_review_media_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListitemReviewMediaAddBinding bind(@NonNull View rootView) {
    // This is the only failure check here. With no child lookups, a null root throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a RelativeLayout or the cast throws ClassCastException.
    RelativeLayout rlmedialRoot = (RelativeLayout) rootView;

    return new AdapterListitemReviewMediaAddBinding((RelativeLayout) rootView, rlmedialRoot);
  }
}
