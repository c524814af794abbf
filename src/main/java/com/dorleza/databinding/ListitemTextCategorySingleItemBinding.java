/*
 * Binds a row whose entire layout is one AppTextViewOpensansSemiBold. bind makes no child lookups;
 * it only checks for null and casts the root, so rootView and tvTextCategoryTitle always refer to
 * the same view.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class ListitemTextCategorySingleItemBinding implements ViewBinding {
  @NonNull
  private final AppTextViewOpensansSemiBold rootView;

  /**
   * The same object as rootView, exposed under its own name.
   */
  @NonNull
  public final AppTextViewOpensansSemiBold tvTextCategoryTitle;

  private ListitemTextCategorySingleItemBinding(@NonNull AppTextViewOpensansSemiBold rootView,
      @NonNull AppTextViewOpensansSemiBold tvTextCategoryTitle) {
    this.rootView = rootView;
    this.tvTextCategoryTitle = tvTextCategoryTitle;
  }

  @Override
  @NonNull
  public AppTextViewOpensansSemiBold getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemTextCategorySingleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemTextCategorySingleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false for layout params only, and attachToParent set to true
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.listitem_text_category_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemTextCategorySingleItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check turns a null argument into a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppTextViewOpensansSemiBold throws ClassCastException here.
    AppTextViewOpensansSemiBold tvTextCategoryTitle = (AppTextViewOpensansSemiBold) rootView;

    return new ListitemTextCategorySingleItemBinding((AppTextViewOpensansSemiBold) rootView,
        tvTextCategoryTitle);
  }
}
