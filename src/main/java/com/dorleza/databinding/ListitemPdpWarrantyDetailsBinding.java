/*
 * Binds listitem_pdp_warranty_details, whose root is a CustomViewPdpWarrantyDetails; the binding
 * holds that single view as both rootView and mListItemPdp. Callers either inflate it here,
 * optionally attaching it to a parent, or pass an existing root to bind.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.pdp.CustomViewPdpWarrantyDetails;

public final class ListitemPdpWarrantyDetailsBinding implements ViewBinding {
  @NonNull
  private final CustomViewPdpWarrantyDetails rootView;

  /**
   * Same instance as rootView, cast once in bind.
   */
  @NonNull
  public final CustomViewPdpWarrantyDetails mListItemPdp;

  private ListitemPdpWarrantyDetailsBinding(@NonNull CustomViewPdpWarrantyDetails rootView,
      @NonNull CustomViewPdpWarrantyDetails mListItemPdp) {
    this.rootView = rootView;
    this.mListItemPdp = mListItemPdp;
  }

  @Override
  @NonNull
  public CustomViewPdpWarrantyDetails getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPdpWarrantyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is created without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPdpWarrantyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_pdp_warranty_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPdpWarrantyDetailsBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below, because casting null succeeds, and
    // produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomViewPdpWarrantyDetails mListItemPdp = (CustomViewPdpWarrantyDetails) rootView;

    return new ListitemPdpWarrantyDetailsBinding((CustomViewPdpWarrantyDetails) rootView, mListItemPdp);
  }
}
