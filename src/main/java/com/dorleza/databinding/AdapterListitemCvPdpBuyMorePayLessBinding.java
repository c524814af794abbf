/*
 * Binds a layout whose root is itself a CustomViewPdpBuyMorePayLesss. No children are looked up,
 * so the class only checks and casts the root. Both the root and mListItemPdp refer to that one
 * view.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.pdp.CustomViewPdpBuyMorePayLesss;

public final class AdapterListitemCvPdpBuyMorePayLessBinding implements ViewBinding {
  @NonNull
  private final CustomViewPdpBuyMorePayLesss rootView;

  /**
   * The same object that getRoot returns.
   */
  @NonNull
  public final CustomViewPdpBuyMorePayLesss mListItemPdp;

  private AdapterListitemCvPdpBuyMorePayLessBinding(@NonNull CustomViewPdpBuyMorePayLesss rootView,
      @NonNull CustomViewPdpBuyMorePayLesss mListItemPdp) {
    this.rootView = rootView;
    this.mListItemPdp = mListItemPdp;
  }

  @Override
  @NonNull
  public CustomViewPdpBuyMorePayLesss getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not applied.
   */
  @NonNull
  public static AdapterListitemCvPdpBuyMorePayLessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListitemCvPdpBuyMorePayLessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams; attaching is done below, and it throws
    // NullPointerException if the flag is true and parent is null.
    View root = inflater.inflate(R.layout.adapter_listitem_cv_pdp_buy_more_pay_less, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListitemCvPdpBuyMorePayLessBinding bind(@NonNull View rootView) {
    // This explicit check replaces the missing-ID path used elsewhere, since there are no child
    // IDs to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    CustomViewPdpBuyMorePayLesss mListItemPdp = (CustomViewPdpBuyMorePayLesss) rootView;

    return new AdapterListitemCvPdpBuyMorePayLessBinding((CustomViewPdpBuyMorePayLesss) rootView, mListItemPdp);
  }
}
