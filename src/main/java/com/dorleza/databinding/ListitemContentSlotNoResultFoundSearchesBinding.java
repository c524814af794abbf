/*
 * Wraps a R.layout.listitem_content_slot_no_result_found_searches row, whose only view is a
 * CustomViewNoResultFoundSearches from the search view package. After bind has null-checked and
 * cast that view, the binding keeps it both as the private root returned by getRoot() and as the
 * public listItemNoResultFound field.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.search.CustomViewNoResultFoundSearches;

/**
 * The layout root is the no-result-found view itself.
 */
public final class ListitemContentSlotNoResultFoundSearchesBinding implements ViewBinding {
  @NonNull
  private final CustomViewNoResultFoundSearches rootView;

  @NonNull
  public final CustomViewNoResultFoundSearches listItemNoResultFound;

  private ListitemContentSlotNoResultFoundSearchesBinding(@NonNull CustomViewNoResultFoundSearches rootView,
      @NonNull CustomViewNoResultFoundSearches listItemNoResultFound) {
    this.rootView = rootView;
    this.listItemNoResultFound = listItemNoResultFound;
  }

  @Override
  @NonNull
  public CustomViewNoResultFoundSearches getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemContentSlotNoResultFoundSearchesBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached with no parent, so its root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemContentSlotNoResultFoundSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView only on request, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_content_slot_no_result_found_searches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemContentSlotNoResultFoundSearchesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root is any other view type.
    CustomViewNoResultFoundSearches listItemNoResultFound = (CustomViewNoResultFoundSearches) rootView;

    return new ListitemContentSlotNoResultFoundSearchesBinding((CustomViewNoResultFoundSearches) rootView, listItemNoResultFound);
  }
}
