/*
 * Binds listitem_pdp_trust_builder, whose root view is a CustomViewPdpTrustBuilder; bind casts
 * that root once and stores it as both rootView and mListItemPdp. Either inflate overload ends in
 * bind, so the two fields always refer to the same view.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.pdp.CustomViewPdpTrustBuilder;

public final class ListitemPdpTrustBuilderBinding implements ViewBinding {
  @NonNull
  private final CustomViewPdpTrustBuilder rootView;

  @NonNull
  public final CustomViewPdpTrustBuilder mListItemPdp;

  private ListitemPdpTrustBuilderBinding(@NonNull CustomViewPdpTrustBuilder rootView,
      @NonNull CustomViewPdpTrustBuilder mListItemPdp) {
    this.rootView = rootView;
    this.mListItemPdp = mListItemPdp;
  }

  @Override
  @NonNull
  public CustomViewPdpTrustBuilder getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPdpTrustBuilderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPdpTrustBuilderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_pdp_trust_builder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPdpTrustBuilderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomViewPdpTrustBuilder mListItemPdp = (CustomViewPdpTrustBuilder) rootView;

    return new ListitemPdpTrustBuilderBinding((CustomViewPdpTrustBuilder) rootView, mListItemPdp);
  }
}
