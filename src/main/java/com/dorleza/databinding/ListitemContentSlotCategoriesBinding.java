/*
 * Gives typed access to a R.layout.listitem_content_slot_categories row, a single
 * CustomViewContentSlotCategories with no child views looked up by id. Callers either inflate a
 * fresh row or bind an existing one. Both ways reach bind, whose cast decides whether the view is
 * accepted.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.CustomViewContentSlotCategories;

/**
 * The layout root is the categories slot view itself.
 */
public final class ListitemContentSlotCategoriesBinding implements ViewBinding {
  @NonNull
  private final CustomViewContentSlotCategories rootView;

  @NonNull
  public final CustomViewContentSlotCategories listItemCvSlotCategories;

  private ListitemContentSlotCategoriesBinding(@NonNull CustomViewContentSlotCategories rootView,
      @NonNull CustomViewContentSlotCategories listItemCvSlotCategories) {
    this.rootView = rootView;
    this.listItemCvSlotCategories = listItemCvSlotCategories;
  }

  @Override
  @NonNull
  public CustomViewContentSlotCategories getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemContentSlotCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemContentSlotCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. Attaching is left to the branch below, where a
    // null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.listitem_content_slot_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemContentSlotCategoriesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a CustomViewContentSlotCategories throws a ClassCastException, so bind
    // only accepts rows of this layout.
    CustomViewContentSlotCategories listItemCvSlotCategories = (CustomViewContentSlotCategories) rootView;

    return new ListitemContentSlotCategoriesBinding((CustomViewContentSlotCategories) rootView, listItemCvSlotCategories);
  }
}
