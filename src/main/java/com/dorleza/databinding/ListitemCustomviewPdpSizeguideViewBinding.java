/*
 * Binds the listitem_customview_pdp_sizeguide_view layout, whose root is a
 * CustomViewPdpSizeGuideSizesList. inflate creates it, optionally adds it to a parent, and passes
 * it to bind. bind null-checks and casts the root, then stores it twice, as rootView and
 * mCustomView.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.pdp.CustomViewPdpSizeGuideSizesList;

public final class ListitemCustomviewPdpSizeguideViewBinding implements ViewBinding {
  @NonNull
  private final CustomViewPdpSizeGuideSizesList rootView;

  @NonNull
  public final CustomViewPdpSizeGuideSizesList mCustomView;

  private ListitemCustomviewPdpSizeguideViewBinding(
      @NonNull CustomViewPdpSizeGuideSizesList rootView,
      @NonNull CustomViewPdpSizeGuideSizesList mCustomView) {
    this.rootView = rootView;
    this.mCustomView = mCustomView;
  }

  @Override
  @NonNull
  public CustomViewPdpSizeGuideSizesList getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemCustomviewPdpSizeguideViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemCustomviewPdpSizeguideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the custom view, not the parent, comes back. It is added to
    // parent below only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.listitem_customview_pdp_sizeguide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemCustomviewPdpSizeguideViewBinding bind(@NonNull View rootView) {
    // A null root is stopped here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The local row is the cast root. It is passed on as mCustomView, so that field and getRoot()
    // return the same view.
    CustomViewPdpSizeGuideSizesList row = (CustomViewPdpSizeGuideSizesList) rootView;

    return new ListitemCustomviewPdpSizeguideViewBinding((CustomViewPdpSizeGuideSizesList) rootView,
        row);
  }
}
