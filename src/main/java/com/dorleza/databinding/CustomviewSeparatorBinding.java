/*
 * Wraps a layout whose root is the separator itself, so the binding holds one view under two
 * names, rootView and viewSeparator. No children are looked up, so bind cannot fail on a missing
 * id.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;

public final class CustomviewSeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View viewSeparator;

  private CustomviewSeparatorBinding(@NonNull View rootView, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customview_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewSeparatorBinding bind(@NonNull View rootView) {
    // The only check is for a null root; any non-null view, of any type, produces a binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as rootView, and no cast is needed because getRoot returns a plain
    // View.
    View viewSeparator = rootView;

    return new CustomviewSeparatorBinding(rootView, viewSeparator);
  }
}
