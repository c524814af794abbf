/*
 * Binds the views of the adapter_sortby layout to final fields: a ConstraintLayout root, a heading
 * container, an arrow image, a semi-bold text view and a plain view. inflate passes the root to
 * bind, which checks four ids in order and throws on the first missing one. toplayout is taken
 * from the root itself, not found by id.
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

/**
 * This class is responsible to initialise views and give call to views by referring id
 * */

public final class AdapterSortbyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field keeps the id's capitalised spelling ViewTwo and is typed as a plain View, so any
   * widget type with that id is accepted.
   */
  @NonNull
  public final View ViewTwo;

  @NonNull
  public final ConstraintLayout headingLayout;

  @NonNull
  public final ImageView imageViewArrowFirst;

  @NonNull
  public final ConstraintLayout toplayout;

  @NonNull
  public final AppTextViewOpensansSemiBold tvHeading;

  private AdapterSortbyBinding(@NonNull ConstraintLayout rootView, @NonNull View ViewTwo,
      @NonNull ConstraintLayout headingLayout, @NonNull ImageView imageViewArrowFirst,
      @NonNull ConstraintLayout toplayout, @NonNull AppTextViewOpensansSemiBold tvHeading) {
    this.rootView = rootView;
    this.ViewTwo = ViewTwo;
    this.headingLayout = headingLayout;
    this.imageViewArrowFirst = imageViewArrowFirst;
    this.toplayout = toplayout;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSortbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSortbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root rather than the parent; the parent
    // only lends layout params.
    View root = inflater.inflate(R.layout.adapter_sortby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSortbyBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ViewTwo;
      View ViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (ViewTwo == null) {
        break missingId;
      }

      id = R.id.heading_layout;
      ConstraintLayout headingLayout = ViewBindings.findChildViewById(rootView, id);
      if (headingLayout == null) {
        break missingId;
      }

      // The id imageViewArrow_First maps to imageViewArrowFirst: the underscore is dropped and the
      // following letter stays upper case.
      id = R.id.imageViewArrow_First;
      ImageView imageViewArrowFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrowFirst == null) {
        break missingId;
      }

      // Taken from the root with no lookup and no id change. It sits between two lookups without
      // affecting failure reports, so a missing tv_heading still reports tv_heading.
      ConstraintLayout toplayout = (ConstraintLayout) rootView;

      id = R.id.tv_heading;
      AppTextViewOpensansSemiBold tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // toplayout and rootView are the same object, so getRoot() and toplayout return one view.
      return new AdapterSortbyBinding((ConstraintLayout) rootView, ViewTwo, headingLayout,
          imageViewArrowFirst, toplayout, tvHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing id in lookup order, for example one ending in id/ViewTwo
    // when every id is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
