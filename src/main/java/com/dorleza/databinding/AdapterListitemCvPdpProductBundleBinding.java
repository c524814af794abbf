/*
 * Binds a layout whose root is a CustomViewPdpProductBundle with no child lookups. bind rejects a
 * null root, casts it, and stores that single view both as the root and as mListItemPdp. The
 * inflate overloads build the tree and delegate to bind.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.pdp.CustomViewPdpProductBundle;

public final class AdapterListitemCvPdpProductBundleBinding implements ViewBinding {
  @NonNull
  private final CustomViewPdpProductBundle rootView;

  /**
   * The same instance as rootView.
   */
  @NonNull
  public final CustomViewPdpProductBundle mListItemPdp;

  private AdapterListitemCvPdpProductBundleBinding(@NonNull CustomViewPdpProductBundle rootView,
      @NonNull CustomViewPdpProductBundle mListItemPdp) {
    this.rootView = rootView;
    this.mListItemPdp = mListItemPdp;
  }

  @Override
  @NonNull
  public CustomViewPdpProductBundle getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static AdapterListitemCvPdpProductBundleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListitemCvPdpProductBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. If attachToParent is true, the parent is added to
    // below and must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_listitem_cv_pdp_product_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListitemCvPdpProductBundleBinding bind(@NonNull View rootView) {
    // Null fails with a fixed "rootView" message; there are no child IDs to name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    CustomViewPdpProductBundle mListItemPdp = (CustomViewPdpProductBundle) rootView;

    return new AdapterListitemCvPdpProductBundleBinding((CustomViewPdpProductBundle) rootView, mListItemPdp);
  }
}
