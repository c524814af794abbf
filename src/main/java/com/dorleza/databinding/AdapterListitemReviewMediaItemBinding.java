/*
 * Wraps one inflated list row: a RelativeLayout root with two ImageView children, kept in final
 * fields. Both inflate overloads end in bind. bind looks up each child by id and either builds the
 * binding or throws a NullPointerException that names the first id it could not find.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;

public final class AdapterListitemReviewMediaItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivremoveimage;

  @NonNull
  public final ImageView ivreview;

  @NonNull
  public final RelativeLayout rlImageRoot;

  private AdapterListitemReviewMediaItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivremoveimage, @NonNull ImageView ivreview,
      @NonNull RelativeLayout rlImageRoot) {
    this.rootView = rootView;
    this.ivremoveimage = ivremoveimage;
    this.ivreview = ivreview;
    this.rlImageRoot = rlImageRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListitemReviewMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListitemReviewMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only shapes the root's layout params,
    // and adding the view is done by hand below.
    View root = inflater.inflate(R.layout.adapter_listitem_review_media_item, parent, false);
    // If attachToParent is true, the parent must be non-null, or parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListitemReviewMediaItemBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.ivremoveimage;
      ImageView ivremoveimage = ViewBindings.findChildViewById(rootView, id);
      if (ivremoveimage == null) {
        break missingId;
      }

      id = R.id.ivreview;
      ImageView ivreview = ViewBindings.findChildViewById(rootView, id);
      if (ivreview == null) {
        break missingId;
      }

      // The child lookup searches only below the root, so the root is cast instead of found. A
      // root that is not a RelativeLayout throws ClassCastException here, and rootView and
      // rlImageRoot end up as the same object.
      RelativeLayout rlImageRoot = (RelativeLayout) rootView;

      return new AdapterListitemReviewMediaItemBinding((RelativeLayout) rootView, ivremoveimage,
          ivreview, rlImageRoot);
    }
    // Example: if ivremoveimage is found but ivreview is not, id still holds R.id.ivreview, and
    // the message ends with its package:id/ivreview resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
