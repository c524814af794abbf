/*
 * Turns the categories_list_page_item_shimmer layout into a set of typed references. inflate
 * creates the view tree and passes it to bind. bind looks up eleven ConstraintLayout descendants
 * by id and hands them, with the root, to the private constructor. Callers then read the public
 * final fields or getRoot and never search the tree themselves. If any child is missing, bind
 * throws rather than returning a partly filled object, so every field of a returned instance is
 * non-null.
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

/**
 * Holds no state beyond the views found once in bind, and all fields are final, so one binding
 * stays tied to one inflated tree for its whole life.
 */
public final class CategoriesListPageItemShimmerBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout. getRoot returns it so the caller can
   * add it to a container or show it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Bg fields are declared, passed and looked up in the text order of their names (Bg, Bg10,
   * Bg2 through Bg9), not in numeric order. Constructor arguments must keep that order.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutCategoryBg;

  @NonNull
  public final ConstraintLayout constraintLayoutCategoryBg10;

  @NonNull
  public final ConstraintLayout constraintLayoutCategoryBg2;

  @NonNull
  public final ConstraintLayout constraintLayoutCategoryBg3;

  @NonNull
  public final ConstraintLayout constraintLayoutCategoryBg4;

  @NonNull
  public final ConstraintLayout constraintLayoutCategoryBg5;

  @NonNull
  public final ConstraintLayout constraintLayoutCategoryBg6;

  @NonNull
  public final ConstraintLayout constraintLayoutCategoryBg7;

  @NonNull
  public final ConstraintLayout constraintLayoutCategoryBg8;

  @NonNull
  public final ConstraintLayout constraintLayoutCategoryBg9;

  @NonNull
  public final ConstraintLayout layoutMainCategory;

  private CategoriesListPageItemShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutCategoryBg,
      @NonNull ConstraintLayout constraintLayoutCategoryBg10,
      @NonNull ConstraintLayout constraintLayoutCategoryBg2,
      @NonNull ConstraintLayout constraintLayoutCategoryBg3,
      @NonNull ConstraintLayout constraintLayoutCategoryBg4,
      @NonNull ConstraintLayout constraintLayoutCategoryBg5,
      @NonNull ConstraintLayout constraintLayoutCategoryBg6,
      @NonNull ConstraintLayout constraintLayoutCategoryBg7,
      @NonNull ConstraintLayout constraintLayoutCategoryBg8,
      @NonNull ConstraintLayout constraintLayoutCategoryBg9,
      @NonNull ConstraintLayout layoutMainCategory) {
    // Plain assignment with no checks. The values are non-null only because bind rejects any
    // missing view before it reaches this constructor.
    this.rootView = rootView;
    this.constraintLayoutCategoryBg = constraintLayoutCategoryBg;
    this.constraintLayoutCategoryBg10 = constraintLayoutCategoryBg10;
    this.constraintLayoutCategoryBg2 = constraintLayoutCategoryBg2;
    this.constraintLayoutCategoryBg3 = constraintLayoutCategoryBg3;
    this.constraintLayoutCategoryBg4 = constraintLayoutCategoryBg4;
    this.constraintLayoutCategoryBg5 = constraintLayoutCategoryBg5;
    this.constraintLayoutCategoryBg6 = constraintLayoutCategoryBg6;
    this.constraintLayoutCategoryBg7 = constraintLayoutCategoryBg7;
    this.constraintLayoutCategoryBg8 = constraintLayoutCategoryBg8;
    this.constraintLayoutCategoryBg9 = constraintLayoutCategoryBg9;
    this.layoutMainCategory = layoutMainCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesListPageItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesListPageItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. attachToRoot is
    // false so the call returns this layout's root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.categories_list_page_item_shimmer, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesListPageItemShimmerBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the id of the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code after it, so only a
    // complete set of views reaches the return inside. Lookups stop at the first miss: if both Bg3
    // and Bg7 are absent, only Bg3 is reported.
    missingId: {
      id = R.id.constraintLayoutCategoryBg;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none of them has this id.
      ConstraintLayout constraintLayoutCategoryBg = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCategoryBg == null) {
        break missingId;
      }

      id = R.id.constraintLayoutCategoryBg10;
      ConstraintLayout constraintLayoutCategoryBg10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCategoryBg10 == null) {
        break missingId;
      }

      id = R.id.constraintLayoutCategoryBg2;
      ConstraintLayout constraintLayoutCategoryBg2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCategoryBg2 == null) {
        break missingId;
      }

      id = R.id.constraintLayoutCategoryBg3;
      ConstraintLayout constraintLayoutCategoryBg3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCategoryBg3 == null) {
        break missingId;
      }

      id = R.id.constraintLayoutCategoryBg4;
      ConstraintLayout constraintLayoutCategoryBg4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCategoryBg4 == null) {
        break missingId;
      }

      id = R.id.constraintLayoutCategoryBg5;
      ConstraintLayout constraintLayoutCategoryBg5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCategoryBg5 == null) {
        break missingId;
      }

      id = R.id.constraintLayoutCategoryBg6;
      ConstraintLayout constraintLayoutCategoryBg6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCategoryBg6 == null) {
        break missingId;
      }

      id = R.id.constraintLayoutCategoryBg7;
      ConstraintLayout constraintLayoutCategoryBg7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCategoryBg7 == null) {
        break missingId;
      }

      id = R.id.constraintLayoutCategoryBg8;
      ConstraintLayout constraintLayoutCategoryBg8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCategoryBg8 == null) {
        break missingId;
      }

      id = R.id.constraintLayoutCategoryBg9;
      ConstraintLayout constraintLayoutCategoryBg9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCategoryBg9 == null) {
        break missingId;
      }

      id = R.id.layoutMainCategory;
      ConstraintLayout layoutMainCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainCategory == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when all eleven children were found.
      return new CategoriesListPageItemShimmerBinding((ConstraintLayout) rootView,
          constraintLayoutCategoryBg, constraintLayoutCategoryBg10, constraintLayoutCategoryBg2,
          constraintLayoutCategoryBg3, constraintLayoutCategoryBg4, constraintLayoutCategoryBg5,
          constraintLayoutCategoryBg6, constraintLayoutCategoryBg7, constraintLayoutCategoryBg8,
          constraintLayoutCategoryBg9, layoutMainCategory);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name,
    // e.g. one ending in id/layoutMainCategory when that view is absent, so the message names the
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A miss is thrown, never returned as null, so callers get either a full binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
