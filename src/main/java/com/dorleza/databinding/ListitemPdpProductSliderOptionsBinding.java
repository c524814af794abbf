/*
 * Wraps an inflated listitem_pdp_product_slider_options layout whose root is itself a
 * CustomViewContentSlotProductSliderOptions, and exposes that one view twice: as the root and as
 * mListItemPdp. Both inflate overloads end in bind, which casts the root and builds the binding. A
 * layout whose root is another class therefore fails in bind with ClassCastException.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.pdp.CustomViewContentSlotProductSliderOptions;

public final class ListitemPdpProductSliderOptionsBinding implements ViewBinding {
  @NonNull
  private final CustomViewContentSlotProductSliderOptions rootView;

  @NonNull
  public final CustomViewContentSlotProductSliderOptions mListItemPdp;

  private ListitemPdpProductSliderOptionsBinding(
      @NonNull CustomViewContentSlotProductSliderOptions rootView,
      @NonNull CustomViewContentSlotProductSliderOptions mListItemPdp) {
    this.rootView = rootView;
    this.mListItemPdp = mListItemPdp;
  }

  @Override
  @NonNull
  public CustomViewContentSlotProductSliderOptions getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPdpProductSliderOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPdpProductSliderOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the parent supply layout params for the root
    // without adding it; attaching is left to the next step.
    View root = inflater.inflate(R.layout.listitem_pdp_product_slider_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPdpProductSliderOptionsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomViewContentSlotProductSliderOptions mListItemPdp = (CustomViewContentSlotProductSliderOptions) rootView;

    return new ListitemPdpProductSliderOptionsBinding((CustomViewContentSlotProductSliderOptions) rootView, mListItemPdp);
  }
}
