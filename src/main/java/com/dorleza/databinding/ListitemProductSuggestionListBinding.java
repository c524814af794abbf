/*
 * Binds the listitem_product_suggestion_list layout, whose root is itself a
 * CustomViewProductSuggestionList with no children looked up. Both inflate overloads go through
 * bind, which only checks the root for null and casts it. As a result rootView and
 * listItemProductSuggestion always hold the same object.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;

public final class ListitemProductSuggestionListBinding implements ViewBinding {
  @NonNull
  private final com.dorleza.ui.customview.search.CustomViewProductSuggestionList rootView;

  /**
   * Same object as rootView; bind stores the one cast root in both fields.
   */
  @NonNull
  public final com.dorleza.ui.customview.search.CustomViewProductSuggestionList listItemProductSuggestion;

  private ListitemProductSuggestionListBinding(
      @NonNull com.dorleza.ui.customview.search.CustomViewProductSuggestionList rootView,
      @NonNull com.dorleza.ui.customview.search.CustomViewProductSuggestionList listItemProductSuggestion) {
    this.rootView = rootView;
    this.listItemProductSuggestion = listItemProductSuggestion;
  }

  @Override
  @NonNull
  public com.dorleza.ui.customview.search.CustomViewProductSuggestionList getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemProductSuggestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemProductSuggestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout parameters, and attachToRoot stays false. When
    // attachToParent is true, addView attaches the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.listitem_product_suggestion_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemProductSuggestionListBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds, so without this check a null root would produce a
    // binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is any other view type.
    com.dorleza.ui.customview.search.CustomViewProductSuggestionList listItemProductSuggestion = (com.dorleza.ui.customview.search.CustomViewProductSuggestionList) rootView;

    return new ListitemProductSuggestionListBinding((com.dorleza.ui.customview.search.CustomViewProductSuggestionList) rootView, listItemProductSuggestion);
  }
}
