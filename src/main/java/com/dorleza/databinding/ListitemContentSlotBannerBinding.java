/*
 * Wraps one inflated R.layout.listitem_content_slot_banner row whose only view is a
 * CustomViewContentSlotBanner, giving typed access to it. Both inflate overloads end in bind,
 * which checks and casts the root and then builds the binding through the private constructor.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.CustomViewContentSlotBanner;

/**
 * The layout root is the banner slot view itself, so listItemCvSlotBanner and getRoot() are one object.
 */
public final class ListitemContentSlotBannerBinding implements ViewBinding {
  @NonNull
  private final CustomViewContentSlotBanner rootView;

  @NonNull
  public final CustomViewContentSlotBanner listItemCvSlotBanner;

  private ListitemContentSlotBannerBinding(@NonNull CustomViewContentSlotBanner rootView,
      @NonNull CustomViewContentSlotBanner listItemCvSlotBanner) {
    this.rootView = rootView;
    this.listItemCvSlotBanner = listItemCvSlotBanner;
  }

  @Override
  @NonNull
  public CustomViewContentSlotBanner getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemContentSlotBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemContentSlotBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Adding happens below only on request, and then parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.listitem_content_slot_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemContentSlotBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with a ClassCastException.
    CustomViewContentSlotBanner listItemCvSlotBanner = (CustomViewContentSlotBanner) rootView;

    return new ListitemContentSlotBannerBinding((CustomViewContentSlotBanner) rootView, listItemCvSlotBanner);
  }
}
