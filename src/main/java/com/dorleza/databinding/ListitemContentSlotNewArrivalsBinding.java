/*
 * Binds a R.layout.listitem_content_slot_new_arrivals row whose root is a
 * CustomViewContentSlotNewArrivals, exposed as listItemCvSlotNewArrivals. The one-argument inflate
 * passes a null parent and false. The three-argument one inflates and optionally attaches. Both
 * finish in bind, which validates the view and calls the private constructor.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.CustomViewContentSlotNewArrivals;

/**
 * The layout root is the new-arrivals slot view itself.
 */
public final class ListitemContentSlotNewArrivalsBinding implements ViewBinding {
  @NonNull
  private final CustomViewContentSlotNewArrivals rootView;

  @NonNull
  public final CustomViewContentSlotNewArrivals listItemCvSlotNewArrivals;

  private ListitemContentSlotNewArrivalsBinding(@NonNull CustomViewContentSlotNewArrivals rootView,
      @NonNull CustomViewContentSlotNewArrivals listItemCvSlotNewArrivals) {
    this.rootView = rootView;
    this.listItemCvSlotNewArrivals = listItemCvSlotNewArrivals;
  }

  @Override
  @NonNull
  public CustomViewContentSlotNewArrivals getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemContentSlotNewArrivalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemContentSlotNewArrivalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; a null parent is allowed here as
    // long as attachToParent is false.
    View root = inflater.inflate(R.layout.listitem_content_slot_new_arrivals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemContentSlotNewArrivalsBinding bind(@NonNull View rootView) {
    // Rejects null explicitly with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root view type throws a ClassCastException.
    CustomViewContentSlotNewArrivals listItemCvSlotNewArrivals = (CustomViewContentSlotNewArrivals) rootView;

    return new ListitemContentSlotNewArrivalsBinding((CustomViewContentSlotNewArrivals) rootView, listItemCvSlotNewArrivals);
  }
}
