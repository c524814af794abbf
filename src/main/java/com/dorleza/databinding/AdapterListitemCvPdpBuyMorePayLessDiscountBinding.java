/*
 * Binds a layout whose root is a CustomViewPdpBuyMorePayLessDiscountItem and that declares no
 * child views to look up. bind only null-checks and casts the root, and then stores it twice: as
 * the value getRoot returns and as mListItemPdp. Both inflate overloads produce the tree and pass
 * it to bind.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.pdp.CustomViewPdpBuyMorePayLessDiscountItem;

public final class AdapterListitemCvPdpBuyMorePayLessDiscountBinding implements ViewBinding {
  @NonNull
  private final CustomViewPdpBuyMorePayLessDiscountItem rootView;

  /**
   * Refers to the same instance as rootView, not to a separate child view.
   */
  @NonNull
  public final CustomViewPdpBuyMorePayLessDiscountItem mListItemPdp;

  private AdapterListitemCvPdpBuyMorePayLessDiscountBinding(
      @NonNull CustomViewPdpBuyMorePayLessDiscountItem rootView,
      @NonNull CustomViewPdpBuyMorePayLessDiscountItem mListItemPdp) {
    this.rootView = rootView;
    this.mListItemPdp = mListItemPdp;
  }

  @Override
  @NonNull
  public CustomViewPdpBuyMorePayLessDiscountItem getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent leaves the root element's layout_ attributes unapplied.
   */
  @NonNull
  public static AdapterListitemCvPdpBuyMorePayLessDiscountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListitemCvPdpBuyMorePayLessDiscountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes LayoutParams. When the flag is true, addView
    // below requires a non-null parent and otherwise throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_listitem_cv_pdp_buy_more_pay_less_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListitemCvPdpBuyMorePayLessDiscountBinding bind(@NonNull View rootView) {
    // Fails with a fixed "rootView" message, because there are no child IDs whose names could be
    // reported.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be this exact custom view type or a subclass of it; anything else throws
    // ClassCastException.
    CustomViewPdpBuyMorePayLessDiscountItem mListItemPdp = (CustomViewPdpBuyMorePayLessDiscountItem) rootView;

    return new AdapterListitemCvPdpBuyMorePayLessDiscountBinding((CustomViewPdpBuyMorePayLessDiscountItem) rootView, mListItemPdp);
  }
}
