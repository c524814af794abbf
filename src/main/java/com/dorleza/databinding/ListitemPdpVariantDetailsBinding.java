/*
 * Binds listitem_pdp_variant_details, whose only bound view is its root, a
 * CustomViewPdpVariantDetails exposed as mListItemPdp. inflate produces the tree and hands it to
 * bind, which rejects null, casts the root and wraps it.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.pdp.CustomViewPdpVariantDetails;

public final class ListitemPdpVariantDetailsBinding implements ViewBinding {
  @NonNull
  private final CustomViewPdpVariantDetails rootView;

  @NonNull
  public final CustomViewPdpVariantDetails mListItemPdp;

  private ListitemPdpVariantDetailsBinding(@NonNull CustomViewPdpVariantDetails rootView,
      @NonNull CustomViewPdpVariantDetails mListItemPdp) {
    this.rootView = rootView;
    this.mListItemPdp = mListItemPdp;
  }

  @Override
  @NonNull
  public CustomViewPdpVariantDetails getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPdpVariantDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPdpVariantDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_pdp_variant_details, parent, false);
    // Adding the root here, rather than through inflate's attachToRoot, keeps the inflated root as
    // the value passed to bind, because inflate with attachToRoot true would return the parent
    // instead. A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPdpVariantDetailsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not this custom view.
    CustomViewPdpVariantDetails mListItemPdp = (CustomViewPdpVariantDetails) rootView;

    return new ListitemPdpVariantDetailsBinding((CustomViewPdpVariantDetails) rootView, mListItemPdp);
  }
}
