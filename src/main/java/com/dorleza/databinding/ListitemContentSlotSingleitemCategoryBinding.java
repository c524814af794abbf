/*
 * Holds the views of the listitem_content_slot_singleitem_category layout: the root
 * ConstraintLayout, an image and a heading text. Both static inflate overloads end in bind, which
 * can also be called on a root the caller already has. bind uses the root itself as
 * clCategoriesRoot and looks up the image and heading by id below it. An instance is built only
 * when both lookups succeed, so image and tvHeading are never null on a returned binding.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class ListitemContentSlotSingleitemCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCategoriesRoot;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppTextViewOpensansSemiBold tvHeading;

  private ListitemContentSlotSingleitemCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCategoriesRoot, @NonNull ImageView image,
      @NonNull AppTextViewOpensansSemiBold tvHeading) {
    this.rootView = rootView;
    this.clCategoriesRoot = clCategoriesRoot;
    this.image = image;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemContentSlotSingleitemCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and the
    // root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemContentSlotSingleitemCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape the root's layout params, and attachToRoot is always
    // false. The inflater therefore returns the layout's own root rather than the parent. Adding
    // to the parent is a separate step, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.listitem_content_slot_singleitem_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemContentSlotSingleitemCategoryBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // The labelled block is left either by the return or by a break. Falling out of it means id
    // holds the resource id of the first view that was not found.
    missingId: {
      // The root is the clCategoriesRoot view, so this field and rootView point to the same
      // object.
      ConstraintLayout clCategoriesRoot = (ConstraintLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The heading is searched only after the image is found. If the image is missing, id stays
      // R.id.image for the error.
      id = R.id.tv_heading;
      AppTextViewOpensansSemiBold tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      return new ListitemContentSlotSingleitemCategoryBinding((ConstraintLayout) rootView,
          clCategoriesRoot, image, tvHeading);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
