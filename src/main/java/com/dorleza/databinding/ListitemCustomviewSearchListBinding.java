/*
 * Binds the listitem_customview_search_list layout, whose root is a CustomViewSearchesList and
 * which has no child lookups. The inflate overloads create the view and optionally attach it, then
 * call bind. bind casts the root and stores it both as rootView and as listItemCvSearchList.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.search.CustomViewSearchesList;

public final class ListitemCustomviewSearchListBinding implements ViewBinding {
  @NonNull
  private final CustomViewSearchesList rootView;

  @NonNull
  public final CustomViewSearchesList listItemCvSearchList;

  private ListitemCustomviewSearchListBinding(@NonNull CustomViewSearchesList rootView,
      @NonNull CustomViewSearchesList listItemCvSearchList) {
    this.rootView = rootView;
    this.listItemCvSearchList = listItemCvSearchList;
  }

  @Override
  @NonNull
  public CustomViewSearchesList getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemCustomviewSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the list view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemCustomviewSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the custom view itself because attachToRoot is false. That keeps bind's
    // cast valid even when a parent is supplied.
    View root = inflater.inflate(R.layout.listitem_customview_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemCustomviewSearchListBinding bind(@NonNull View rootView) {
    // This is the only null check on the root before the cast dereferences it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class fails here with ClassCastException.
    CustomViewSearchesList listItemCvSearchList = (CustomViewSearchesList) rootView;

    return new ListitemCustomviewSearchListBinding((CustomViewSearchesList) rootView,
        listItemCvSearchList);
  }
}
