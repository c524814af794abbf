/*
 * Binds the listitem_roa_dataitem_presenters layout, whose root is a CustomViewRoaPresenterList
 * and which has no children to look up. inflate hands the new root to bind, which rejects null,
 * casts the root once for the public field and once for the private one, and passes both to the
 * private constructor. listItemRoaPresenters and getRoot() therefore return the same view.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;

public final class ListitemRoaDataitemPresentersBinding implements ViewBinding {
  @NonNull
  private final com.dorleza.ui.customview.livetv.CustomViewRoaPresenterList rootView;

  /**
   * Same object as rootView, kept under a field name for callers.
   */
  @NonNull
  public final com.dorleza.ui.customview.livetv.CustomViewRoaPresenterList listItemRoaPresenters;

  private ListitemRoaDataitemPresentersBinding(
      @NonNull com.dorleza.ui.customview.livetv.CustomViewRoaPresenterList rootView,
      @NonNull com.dorleza.ui.customview.livetv.CustomViewRoaPresenterList listItemRoaPresenters) {
    this.rootView = rootView;
    this.listItemRoaPresenters = listItemRoaPresenters;
  }

  @Override
  @NonNull
  public com.dorleza.ui.customview.livetv.CustomViewRoaPresenterList getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemRoaDataitemPresentersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemRoaDataitemPresentersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the addView below attaches only on request and needs a
    // non-null parent to do so.
    View root = inflater.inflate(R.layout.listitem_roa_dataitem_presenters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemRoaDataitemPresentersBinding bind(@NonNull View rootView) {
    // A null root would pass the casts below unchanged, so it is rejected here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    com.dorleza.ui.customview.livetv.CustomViewRoaPresenterList listItemRoaPresenters = (com.dorleza.ui.customview.livetv.CustomViewRoaPresenterList) rootView;

    return new ListitemRoaDataitemPresentersBinding((com.dorleza.ui.customview.livetv.CustomViewRoaPresenterList) rootView, listItemRoaPresenters);
  }
}
