/*
 * Binds the adapter_shop_sub_items layout, whose ConstraintLayout root holds one required text
 * view. bind takes the root itself as sublayout and looks up only tv_sub_item, so that is the only
 * id a failure can report.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansRegular;

/**
 * This class is responsible to initialise views and give call to views by referring id
 * */

public final class AdapterShopSubItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and getRoot(); it is taken from the root, not found by id.
   */
  @NonNull
  public final ConstraintLayout sublayout;

  @NonNull
  public final AppTextViewOpensansRegular tvSubItem;

  private AdapterShopSubItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout sublayout, @NonNull AppTextViewOpensansRegular tvSubItem) {
    this.rootView = rootView;
    this.sublayout = sublayout;
    this.tvSubItem = tvSubItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShopSubItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShopSubItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.adapter_shop_sub_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShopSubItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before id is assigned, so a root of another type fails with
      // ClassCastException before the missing-id path can be reached.
      ConstraintLayout sublayout = (ConstraintLayout) rootView;

      id = R.id.tv_sub_item;
      AppTextViewOpensansRegular tvSubItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSubItem == null) {
        break missingId;
      }

      // Reached only when tv_sub_item exists below the root.
      return new AdapterShopSubItemsBinding((ConstraintLayout) rootView, sublayout, tvSubItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, the message ends in id/tv_sub_item when that text view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
