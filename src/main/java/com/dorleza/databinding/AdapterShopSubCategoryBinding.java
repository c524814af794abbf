/*
 * Binds the adapter_shop_sub_category layout's arrow image, card, list and text view to final
 * fields. inflate builds the layout and hands its root to bind, which looks up each child id in
 * order and throws on the first one that is absent. Unlike the other fields, layout is the root
 * view itself rather than a looked-up child.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansRegular;

/**
 * This class is responsible to initialise views and give call to views by referring id
 * */

public final class AdapterShopSubCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icArrowRight;

  /**
   * Same object as rootView and getRoot(). bind assigns the cast root here instead of searching,
   * because findChildViewById only looks below the root.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final CardView rvLayout;

  @NonNull
  public final RecyclerView rvSubCateItemList;

  @NonNull
  public final AppTextViewOpensansRegular txtSubCateName;

  private AdapterShopSubCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icArrowRight, @NonNull ConstraintLayout layout,
      @NonNull CardView rvLayout, @NonNull RecyclerView rvSubCateItemList,
      @NonNull AppTextViewOpensansRegular txtSubCateName) {
    this.rootView = rootView;
    this.icArrowRight = icArrowRight;
    this.layout = layout;
    this.rvLayout = rvLayout;
    this.rvSubCateItemList = rvSubCateItemList;
    this.txtSubCateName = txtSubCateName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShopSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShopSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is what reaches bind; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.adapter_shop_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShopSubCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported; when ic_arrow_right and rv_layout are both
      // missing, the message names ic_arrow_right.
      id = R.id.ic_arrow_right;
      ImageView icArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (icArrowRight == null) {
        break missingId;
      }

      // No lookup and no id update here, so a later failure still reports that later id. The cast
      // requires the root to be a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.rv_layout;
      CardView rvLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvLayout == null) {
        break missingId;
      }

      id = R.id.rvSubCateItemList;
      RecyclerView rvSubCateItemList = ViewBindings.findChildViewById(rootView, id);
      if (rvSubCateItemList == null) {
        break missingId;
      }

      id = R.id.txtSubCateName;
      AppTextViewOpensansRegular txtSubCateName = ViewBindings.findChildViewById(rootView, id);
      if (txtSubCateName == null) {
        break missingId;
      }

      // The root is passed twice, once as root and once as layout, so both fields refer to one
      // view.
      return new AdapterShopSubCategoryBinding((ConstraintLayout) rootView, icArrowRight, layout,
          rvLayout, rvSubCateItemList, txtSubCateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example one ending in id/txtSubCateName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
