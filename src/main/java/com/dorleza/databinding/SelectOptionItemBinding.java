/*
 * Binds the views of the select_option_item resource: a LinearLayout root holding two
 * CheckedTextView children. inflate creates the view tree and passes it to bind, which finds each
 * child by id and throws with the resource name of the first one missing. The root is exposed
 * twice, as getRoot and as llOptionItem.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;

/**
 * <p> A {@link ViewBinding} to represent an inflated view bound to what the code finds in
 * {@layout select_option_item}.</p>
 */
public final class SelectOptionItemBinding implements ViewBinding {
  /**
   * The same object is also stored as llOptionItem, so the two fields always refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView itemText;

  @NonNull
  public final CheckedTextView itemTextSoldout;

  @NonNull
  public final LinearLayout llOptionItem;

  private SelectOptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView itemText, @NonNull CheckedTextView itemTextSoldout,
      @NonNull LinearLayout llOptionItem) {
    this.rootView = rootView;
    this.itemText = itemText;
    this.itemTextSoldout = itemTextSoldout;
    this.llOptionItem = llOptionItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is a separate step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.select_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectOptionItemBinding bind(@NonNull View rootView) {
    int id;
    // If item_text is missing, the block exits with id still equal to R.id.item_text, and
    // item_text_soldout is never looked up.
    missingId: {
      id = R.id.item_text;
      CheckedTextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.item_text_soldout;
      CheckedTextView itemTextSoldout = ViewBindings.findChildViewById(rootView, id);
      if (itemTextSoldout == null) {
        break missingId;
      }

      // llOptionItem is the root itself rather than a child found by id, so it cannot be missing
      // and needs no null check.
      LinearLayout llOptionItem = (LinearLayout) rootView;

      return new SelectOptionItemBinding((LinearLayout) rootView, itemText, itemTextSoldout,
          llOptionItem);
    }
    // Converts the id left by the failed lookup into its resource name, so the exception
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
