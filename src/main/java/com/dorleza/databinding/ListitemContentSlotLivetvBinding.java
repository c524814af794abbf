/*
 * Typed handle on a R.layout.listitem_content_slot_livetv row, which consists only of a
 * CustomViewContentSlotLiveTv. Inflating and binding are split so that an already inflated row can
 * be wrapped through bind alone, and bind is where the view type is checked.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.CustomViewContentSlotLiveTv;

/**
 * The layout root is the live TV slot view itself.
 */
public final class ListitemContentSlotLivetvBinding implements ViewBinding {
  @NonNull
  private final CustomViewContentSlotLiveTv rootView;

  @NonNull
  public final CustomViewContentSlotLiveTv listItemCvSlotLiveTv;

  private ListitemContentSlotLivetvBinding(@NonNull CustomViewContentSlotLiveTv rootView,
      @NonNull CustomViewContentSlotLiveTv listItemCvSlotLiveTv) {
    this.rootView = rootView;
    this.listItemCvSlotLiveTv = listItemCvSlotLiveTv;
  }

  @Override
  @NonNull
  public CustomViewContentSlotLiveTv getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemContentSlotLivetvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemContentSlotLivetvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but false for attachment. Attaching happens
    // afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_content_slot_livetv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemContentSlotLivetvBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root is not a CustomViewContentSlotLiveTv.
    CustomViewContentSlotLiveTv listItemCvSlotLiveTv = (CustomViewContentSlotLiveTv) rootView;

    return new ListitemContentSlotLivetvBinding((CustomViewContentSlotLiveTv) rootView, listItemCvSlotLiveTv);
  }
}
