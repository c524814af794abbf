/*
 * Binds a layout whose root is a CustomViewPdpRelatedSearches and that has no child lookups. bind
 * null-checks the root, casts it, and keeps that one view as both the getRoot value and
 * mListItemPdp. Both inflate overloads inflate and then call bind.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.pdp.CustomViewPdpRelatedSearches;

public final class AdapterListitemCvPdpRelatedSearchsBinding implements ViewBinding {
  @NonNull
  private final CustomViewPdpRelatedSearches rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final CustomViewPdpRelatedSearches mListItemPdp;

  private AdapterListitemCvPdpRelatedSearchsBinding(@NonNull CustomViewPdpRelatedSearches rootView,
      @NonNull CustomViewPdpRelatedSearches mListItemPdp) {
    this.rootView = rootView;
    this.mListItemPdp = mListItemPdp;
  }

  @Override
  @NonNull
  public CustomViewPdpRelatedSearches getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root element's layout_ attributes are not applied at inflation.
   */
  @NonNull
  public static AdapterListitemCvPdpRelatedSearchsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListitemCvPdpRelatedSearchsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes LayoutParams. Attaching happens below and
    // throws NullPointerException for a null parent with the flag set.
    View root = inflater.inflate(R.layout.adapter_listitem_cv_pdp_related_searchs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListitemCvPdpRelatedSearchsBinding bind(@NonNull View rootView) {
    // Fixed "rootView" message, since no child ID exists to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not this custom view type.
    CustomViewPdpRelatedSearches mListItemPdp = (CustomViewPdpRelatedSearches) rootView;

    return new AdapterListitemCvPdpRelatedSearchsBinding((CustomViewPdpRelatedSearches) rootView, mListItemPdp);
  }
}
