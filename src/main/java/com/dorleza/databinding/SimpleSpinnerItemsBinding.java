/*
 * Binds a layout made of a single AppTextViewOpensansBold, which is its own root, so the binding
 * holds no children and bind only checks for null and casts.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;

/**
 * A view binding class for the layout R.layout.simple_spinner_items.
 */
public final class SimpleSpinnerItemsBinding implements ViewBinding {
  @NonNull
  private final AppTextViewOpensansBold rootView;

  private SimpleSpinnerItemsBinding(@NonNull AppTextViewOpensansBold rootView) {
    // The only field; getRoot returns it, and it is the text view a caller would set text on.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppTextViewOpensansBold getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSpinnerItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so the returned view is the text view itself; a
    // true attachToParent adds it with addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.simple_spinner_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerItemsBinding bind(@NonNull View rootView) {
    // Needed because casting null would succeed silently and yield a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is any other class, even another TextView.
    return new SimpleSpinnerItemsBinding((AppTextViewOpensansBold) rootView);
  }
}
