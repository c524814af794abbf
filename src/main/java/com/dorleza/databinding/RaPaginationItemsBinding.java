/*
 * Wraps the ra_pagination_items layout, whose whole tree is a single AppTextViewOpensansBold, so
 * textView and the root are one object. inflate builds the view, adds it to parent when asked, and
 * passes it to bind, which only checks for null and casts.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;

public final class RaPaginationItemsBinding implements ViewBinding {
  @NonNull
  private final AppTextViewOpensansBold rootView;

  @NonNull
  public final AppTextViewOpensansBold textView;

  private RaPaginationItemsBinding(@NonNull AppTextViewOpensansBold rootView,
      @NonNull AppTextViewOpensansBold textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public AppTextViewOpensansBold getRoot() {
    return rootView;
  }

  @NonNull
  public static RaPaginationItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaPaginationItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still yields parent's LayoutParams. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.ra_pagination_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaPaginationItemsBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast and produce a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup, and a root of another view type throws ClassCastException here.
    AppTextViewOpensansBold textView = (AppTextViewOpensansBold) rootView;

    return new RaPaginationItemsBinding((AppTextViewOpensansBold) rootView, textView);
  }
}
