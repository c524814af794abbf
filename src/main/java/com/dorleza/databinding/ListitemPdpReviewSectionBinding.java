/*
 * Binds the listitem_pdp_review_section layout, whose root view is a CustomViewPdpReviewSection.
 * inflate creates the view and hands it to bind, which casts it once and stores it as both
 * rootView and mListItemPdp; no child views are looked up.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.pdp.CustomViewPdpReviewSection;

public final class ListitemPdpReviewSectionBinding implements ViewBinding {
  @NonNull
  private final CustomViewPdpReviewSection rootView;

  @NonNull
  public final CustomViewPdpReviewSection mListItemPdp;

  private ListitemPdpReviewSectionBinding(@NonNull CustomViewPdpReviewSection rootView,
      @NonNull CustomViewPdpReviewSection mListItemPdp) {
    this.rootView = rootView;
    this.mListItemPdp = mListItemPdp;
  }

  @Override
  @NonNull
  public CustomViewPdpReviewSection getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPdpReviewSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPdpReviewSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only shapes the root's layout params. A
    // true attachToParent then adds the root, and needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.listitem_pdp_review_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPdpReviewSectionBinding bind(@NonNull View rootView) {
    // The @NonNull annotation alone does not stop a null argument at runtime, so null is rejected
    // here before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomViewPdpReviewSection mListItemPdp = (CustomViewPdpReviewSection) rootView;

    return new ListitemPdpReviewSectionBinding((CustomViewPdpReviewSection) rootView, mListItemPdp);
  }
}
