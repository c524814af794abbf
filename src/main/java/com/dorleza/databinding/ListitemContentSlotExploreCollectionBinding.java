/*
 * Wraps the single CustomViewContentSlotExploreCollection view of a
 * R.layout.listitem_content_slot_explore_collection row. Inflation, attachment and validation run
 * in that order. inflate builds the view detached and optionally adds it to the parent, then bind
 * null-checks and casts it before the constructor stores it.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.CustomViewContentSlotExploreCollection;

/**
 * The layout root is the explore-the-collection slot view itself.
 */
public final class ListitemContentSlotExploreCollectionBinding implements ViewBinding {
  @NonNull
  private final CustomViewContentSlotExploreCollection rootView;

  @NonNull
  public final CustomViewContentSlotExploreCollection listItemCvSlotExploreCollection;

  private ListitemContentSlotExploreCollectionBinding(@NonNull CustomViewContentSlotExploreCollection rootView,
      @NonNull CustomViewContentSlotExploreCollection listItemCvSlotExploreCollection) {
    this.rootView = rootView;
    this.listItemCvSlotExploreCollection = listItemCvSlotExploreCollection;
  }

  @Override
  @NonNull
  public CustomViewContentSlotExploreCollection getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemContentSlotExploreCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemContentSlotExploreCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent,
    // while the add itself follows the caller's flag.
    View root = inflater.inflate(R.layout.listitem_content_slot_explore_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemContentSlotExploreCollectionBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at runtime, so null is rejected explicitly
    // here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the layout: a root of another type throws a
    // ClassCastException.
    CustomViewContentSlotExploreCollection listItemCvSlotExploreCollection = (CustomViewContentSlotExploreCollection) rootView;

    return new ListitemContentSlotExploreCollectionBinding((CustomViewContentSlotExploreCollection) rootView, listItemCvSlotExploreCollection);
  }
}
