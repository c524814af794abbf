/*
 * Wraps the row inflated from R.layout.listitem_content_slot_none and exposes only its root view.
 * Because no field needs a cast, bind accepts any non-null View.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;

/**
 * An empty row for a slot type the home page does not show. The layout is one view with no id.
 */
public final class ListitemContentSlotNoneBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ListitemContentSlotNoneBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemContentSlotNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemContentSlotNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sets layout params here. addView below runs only when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.listitem_content_slot_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemContentSlotNoneBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is nothing to look up or cast, so the null check above is the only validation.
    return new ListitemContentSlotNoneBinding((View) rootView);
  }
}
