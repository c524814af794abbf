/*
 * Binds the listitem_roa_dataitem_product layout, whose root is a CustomViewRoaProductList and
 * which has no child lookups. Both inflate paths call bind, which refuses a null root, casts it,
 * and stores the same object as both the private root and listItemRoaProductList. getRoot() and
 * the public field therefore always refer to one view.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;

public final class ListitemRoaDataitemProductBinding implements ViewBinding {
  @NonNull
  private final com.dorleza.ui.customview.livetv.CustomViewRoaProductList rootView;

  /**
   * Same object as rootView; bind passes the one cast root for both arguments.
   */
  @NonNull
  public final com.dorleza.ui.customview.livetv.CustomViewRoaProductList listItemRoaProductList;

  private ListitemRoaDataitemProductBinding(
      @NonNull com.dorleza.ui.customview.livetv.CustomViewRoaProductList rootView,
      @NonNull com.dorleza.ui.customview.livetv.CustomViewRoaProductList listItemRoaProductList) {
    this.rootView = rootView;
    this.listItemRoaProductList = listItemRoaProductList;
  }

  @Override
  @NonNull
  public com.dorleza.ui.customview.livetv.CustomViewRoaProductList getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemRoaDataitemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemRoaDataitemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters, with attachToRoot false. When attachToParent is
    // true the root is added with addView, so parent must be non-null then.
    View root = inflater.inflate(R.layout.listitem_roa_dataitem_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemRoaDataitemProductBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so a null root is stopped here instead of yielding a binding
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout root of another view class raises ClassCastException here.
    com.dorleza.ui.customview.livetv.CustomViewRoaProductList listItemRoaProductList = (com.dorleza.ui.customview.livetv.CustomViewRoaProductList) rootView;

    return new ListitemRoaDataitemProductBinding((com.dorleza.ui.customview.livetv.CustomViewRoaProductList) rootView, listItemRoaProductList);
  }
}
