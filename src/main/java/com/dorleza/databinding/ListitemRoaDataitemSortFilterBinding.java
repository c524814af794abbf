/*
 * Binds the listitem_roa_dataitem_sort_filter layout, whose root is a CustomViewRoaSortFilter with
 * no children looked up. inflate feeds the new root to bind, which rejects null, casts the root,
 * and gives the same object to the private root field and to listItemRoaSortFilter. Reading either
 * one yields the identical view.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;

public final class ListitemRoaDataitemSortFilterBinding implements ViewBinding {
  @NonNull
  private final com.dorleza.ui.customview.livetv.CustomViewRoaSortFilter rootView;

  /**
   * Same object as rootView; both come from the one cast in bind.
   */
  @NonNull
  public final com.dorleza.ui.customview.livetv.CustomViewRoaSortFilter listItemRoaSortFilter;

  private ListitemRoaDataitemSortFilterBinding(
      @NonNull com.dorleza.ui.customview.livetv.CustomViewRoaSortFilter rootView,
      @NonNull com.dorleza.ui.customview.livetv.CustomViewRoaSortFilter listItemRoaSortFilter) {
    this.rootView = rootView;
    this.listItemRoaSortFilter = listItemRoaSortFilter;
  }

  @Override
  @NonNull
  public com.dorleza.ui.customview.livetv.CustomViewRoaSortFilter getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemRoaDataitemSortFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemRoaDataitemSortFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot fixed to false, the parent only supplies layout parameters. Attachment
    // happens through addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_roa_dataitem_sort_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemRoaDataitemSortFilterBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently, so this check is what keeps a null root from producing a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not this custom view fails here with ClassCastException.
    com.dorleza.ui.customview.livetv.CustomViewRoaSortFilter listItemRoaSortFilter = (com.dorleza.ui.customview.livetv.CustomViewRoaSortFilter) rootView;

    return new ListitemRoaDataitemSortFilterBinding((com.dorleza.ui.customview.livetv.CustomViewRoaSortFilter) rootView, listItemRoaSortFilter);
  }
}
