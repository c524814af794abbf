/*
 * Wraps the listitem_content_slot_usp layout, whose only bound view is its root, a
 * CustomViewContentSlotUsp. inflate builds the view and optionally adds it to a parent, then hands
 * it to bind. bind casts the root and uses it for both rootView and listItemCvSlotBanner.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.CustomViewContentSlotUsp;

public final class ListitemContentSlotUspBinding implements ViewBinding {
  @NonNull
  private final CustomViewContentSlotUsp rootView;

  @NonNull
  public final CustomViewContentSlotUsp listItemCvSlotBanner;

  private ListitemContentSlotUspBinding(@NonNull CustomViewContentSlotUsp rootView,
      @NonNull CustomViewContentSlotUsp listItemCvSlotBanner) {
    this.rootView = rootView;
    this.listItemCvSlotBanner = listItemCvSlotBanner;
  }

  @Override
  @NonNull
  public CustomViewContentSlotUsp getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemContentSlotUspBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the longer overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemContentSlotUspBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and only when asked,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.listitem_content_slot_usp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemContentSlotUspBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object becomes both fields, so getRoot() and listItemCvSlotBanner are
    // interchangeable.
    CustomViewContentSlotUsp listItemCvSlotBanner = (CustomViewContentSlotUsp) rootView;

    return new ListitemContentSlotUspBinding((CustomViewContentSlotUsp) rootView,
        listItemCvSlotBanner);
  }
}
