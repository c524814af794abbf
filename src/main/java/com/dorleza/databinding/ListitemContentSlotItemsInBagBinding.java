/*
 * Exposes the CustomViewContentSlotItemsInBag that forms the whole
 * R.layout.listitem_content_slot_items_in_bag row, both through getRoot() and through the
 * listItemItemsInBag field. Every path to an instance runs through bind, which rejects null and
 * casts the view.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.CustomViewContentSlotItemsInBag;

/**
 * The layout root is the items-in-bag slot view itself.
 */
public final class ListitemContentSlotItemsInBagBinding implements ViewBinding {
  @NonNull
  private final CustomViewContentSlotItemsInBag rootView;

  @NonNull
  public final CustomViewContentSlotItemsInBag listItemItemsInBag;

  private ListitemContentSlotItemsInBagBinding(@NonNull CustomViewContentSlotItemsInBag rootView,
      @NonNull CustomViewContentSlotItemsInBag listItemItemsInBag) {
    this.rootView = rootView;
    this.listItemItemsInBag = listItemItemsInBag;
  }

  @Override
  @NonNull
  public CustomViewContentSlotItemsInBag getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemContentSlotItemsInBagBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and no attach, so the caller must place the root in a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemContentSlotItemsInBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_content_slot_items_in_bag, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with attachToParent true and parent null this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemContentSlotItemsInBagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view type throws a ClassCastException here.
    CustomViewContentSlotItemsInBag listItemItemsInBag = (CustomViewContentSlotItemsInBag) rootView;

    return new ListitemContentSlotItemsInBagBinding((CustomViewContentSlotItemsInBag) rootView, listItemItemsInBag);
  }
}
