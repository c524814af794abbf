/*
 * Gives typed access to a R.layout.listitem_content_slot_product_slider_big row whose only view is
 * a CustomViewContentSlotProductSliderBig, held in the field listItemCvSlotExploreCollection. Both
 * inflate overloads inflate the view detached and optionally add it to parent. They then pass it
 * to bind, which checks and casts it before the private constructor stores it.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.CustomViewContentSlotProductSliderBig;

/**
 * The layout root is the big product slider slot view itself.
 */
public final class ListitemContentSlotProductSliderBigBinding implements ViewBinding {
  @NonNull
  private final CustomViewContentSlotProductSliderBig rootView;

  @NonNull
  public final CustomViewContentSlotProductSliderBig listItemCvSlotExploreCollection;

  private ListitemContentSlotProductSliderBigBinding(@NonNull CustomViewContentSlotProductSliderBig rootView,
      @NonNull CustomViewContentSlotProductSliderBig listItemCvSlotExploreCollection) {
    this.rootView = rootView;
    this.listItemCvSlotExploreCollection = listItemCvSlotExploreCollection;
  }

  @Override
  @NonNull
  public CustomViewContentSlotProductSliderBig getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemContentSlotProductSliderBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemContentSlotProductSliderBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and parent null, the addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.listitem_content_slot_product_slider_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemContentSlotProductSliderBigBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view type throws a ClassCastException.
    CustomViewContentSlotProductSliderBig listItemCvSlotExploreCollection = (CustomViewContentSlotProductSliderBig) rootView;

    return new ListitemContentSlotProductSliderBigBinding((CustomViewContentSlotProductSliderBig) rootView, listItemCvSlotExploreCollection);
  }
}
