/*
 * Binds listitem_product_slider_explore_collection_single_item: a ConstraintLayout root exposed as
 * clSliderBigRoot and two ImageViews, imageFirst and imageSecond. bind casts the root, then looks
 * up the two images in order. It builds the binding only when both exist, and otherwise throws
 * with the name of the absent id.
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

public final class ListitemProductSliderExploreCollectionSingleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clSliderBigRoot;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  private ListitemProductSliderExploreCollectionSingleItemBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clSliderBigRoot,
      @NonNull ImageView imageFirst, @NonNull ImageView imageSecond) {
    this.rootView = rootView;
    this.clSliderBigRoot = clSliderBigRoot;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemProductSliderExploreCollectionSingleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemProductSliderExploreCollectionSingleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_product_slider_explore_collection_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemProductSliderExploreCollectionSingleItemBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup. If imageFirst is missing, the block exits with id equal to
    // R.id.imageFirst and imageSecond is never searched; if only imageSecond is missing, id equals
    // R.id.imageSecond.
    missingId: {
      // The root is cast before any lookup, so a root of another class throws ClassCastException
      // before the id checks run.
      ConstraintLayout clSliderBigRoot = (ConstraintLayout) rootView;

      id = R.id.imageFirst;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.imageSecond;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      return new ListitemProductSliderExploreCollectionSingleItemBinding((ConstraintLayout) rootView,
          clSliderBigRoot, imageFirst, imageSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying its resource name, never as a
    // null field on a returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
