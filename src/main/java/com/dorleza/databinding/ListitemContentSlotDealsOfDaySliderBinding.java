/*
 * Holds a typed reference to the CustomViewContentSlotDealsOfDaySlider that makes up a
 * R.layout.listitem_content_slot_deals_of_day_slider row. The private constructor takes that view
 * twice, once as the root and once as the named field. It is reached only through bind, which both
 * inflate overloads call after inflating.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.CustomViewContentSlotDealsOfDaySlider;

/**
 * The layout root is the deals-of-the-day slider view itself.
 */
public final class ListitemContentSlotDealsOfDaySliderBinding implements ViewBinding {
  @NonNull
  private final CustomViewContentSlotDealsOfDaySlider rootView;

  @NonNull
  public final CustomViewContentSlotDealsOfDaySlider listItemCvSlotDealsOfDay;

  private ListitemContentSlotDealsOfDaySliderBinding(@NonNull CustomViewContentSlotDealsOfDaySlider rootView,
      @NonNull CustomViewContentSlotDealsOfDaySlider listItemCvSlotDealsOfDay) {
    this.rootView = rootView;
    this.listItemCvSlotDealsOfDay = listItemCvSlotDealsOfDay;
  }

  @Override
  @NonNull
  public CustomViewContentSlotDealsOfDaySlider getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemContentSlotDealsOfDaySliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container; the result is detached and its root has no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemContentSlotDealsOfDaySliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_content_slot_deals_of_day_slider, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws a NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemContentSlotDealsOfDaySliderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException when the root is some other view type.
    CustomViewContentSlotDealsOfDaySlider listItemCvSlotDealsOfDay = (CustomViewContentSlotDealsOfDaySlider) rootView;

    return new ListitemContentSlotDealsOfDaySliderBinding((CustomViewContentSlotDealsOfDaySlider) rootView, listItemCvSlotDealsOfDay);
  }
}
