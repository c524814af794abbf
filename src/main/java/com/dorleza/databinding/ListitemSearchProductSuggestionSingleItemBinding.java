/*
 * Binds the product-suggestion row, a LinearLayout root holding an image and a title text, to
 * typed final fields. inflate creates the row and hands it to bind. bind looks up ivImage and then
 * tvProductTitle, and throws naming the first one it cannot find. Because the constructor is
 * private, bind is the only way to build an instance.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansRegular;

public final class ListitemSearchProductSuggestionSingleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Refers to the same view as rootView, since bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final AppTextViewOpensansRegular tvProductTitle;

  private ListitemSearchProductSuggestionSingleItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage, @NonNull LinearLayout llRootView,
      @NonNull AppTextViewOpensansRegular tvProductTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llRootView = llRootView;
    this.tvProductTitle = tvProductTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemSearchProductSuggestionSingleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the row detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemSearchProductSuggestionSingleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the root gets layout params for that parent while staying
    // unattached. The addView below requires parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.listitem_search_product_suggestion_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemSearchProductSuggestionSingleItemBinding bind(@NonNull View rootView) {
    // The first missing required view leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with ClassCastException, not with the missing-id
      // message.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.tvProductTitle;
      AppTextViewOpensansRegular tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      return new ListitemSearchProductSuggestionSingleItemBinding((LinearLayout) rootView, ivImage,
          llRootView, tvProductTitle);
    }
    // If only tvProductTitle is missing, ivImage has already been found, id holds
    // R.id.tvProductTitle, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
