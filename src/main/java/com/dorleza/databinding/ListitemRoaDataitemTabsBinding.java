/*
 * Binds the listitem_roa_dataitem_tabs layout, whose root is a CustomViewRoaTabs and which has no
 * child lookups. inflate always ends in bind, which rejects a null root, casts it, and stores the
 * same object as both the private root and listItemRoaTabs. getRoot() and the field therefore
 * always return one view.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;

public final class ListitemRoaDataitemTabsBinding implements ViewBinding {
  @NonNull
  private final com.dorleza.ui.customview.livetv.CustomViewRoaTabs rootView;

  /**
   * Same object as rootView; bind stores the single cast root in both fields.
   */
  @NonNull
  public final com.dorleza.ui.customview.livetv.CustomViewRoaTabs listItemRoaTabs;

  private ListitemRoaDataitemTabsBinding(
      @NonNull com.dorleza.ui.customview.livetv.CustomViewRoaTabs rootView,
      @NonNull com.dorleza.ui.customview.livetv.CustomViewRoaTabs listItemRoaTabs) {
    this.rootView = rootView;
    this.listItemRoaTabs = listItemRoaTabs;
  }

  @Override
  @NonNull
  public com.dorleza.ui.customview.livetv.CustomViewRoaTabs getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemRoaDataitemTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemRoaDataitemTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attachToRoot stays false, and addView
    // attaches on request, requiring a non-null parent.
    View root = inflater.inflate(R.layout.listitem_roa_dataitem_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemRoaDataitemTabsBinding bind(@NonNull View rootView) {
    // A null root would pass the casts, so it is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root class fails here with ClassCastException.
    com.dorleza.ui.customview.livetv.CustomViewRoaTabs listItemRoaTabs = (com.dorleza.ui.customview.livetv.CustomViewRoaTabs) rootView;

    return new ListitemRoaDataitemTabsBinding((com.dorleza.ui.customview.livetv.CustomViewRoaTabs) rootView, listItemRoaTabs);
  }
}
