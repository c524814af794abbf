/*
 * Wraps the categories_shimmer layout in typed references. inflate creates the tree and bind
 * collects a CardView, two ConstraintLayouts and an AppTextViewOpensansBold by id, storing them
 * with the root in final fields. bind stops at the first id it cannot find, in the order cardview,
 * categoriesOne, image_layout, tv_heading. It then throws with that id's resource name, so a
 * returned binding always holds all four views.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;

public final class CategoriesShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ConstraintLayout categoriesOne;

  @NonNull
  public final ConstraintLayout imageLayout;

  /**
   * If the layout declares a different view class under tv_heading, the assignment in bind fails
   * with ClassCastException rather than with the missing-id error.
   */
  @NonNull
  public final AppTextViewOpensansBold tvHeading;

  private CategoriesShimmerBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardview,
      @NonNull ConstraintLayout categoriesOne, @NonNull ConstraintLayout imageLayout,
      @NonNull AppTextViewOpensansBold tvHeading) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.categoriesOne = categoriesOne;
    this.imageLayout = imageLayout;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns this layout's root. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.categories_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.categoriesOne;
      ConstraintLayout categoriesOne = ViewBindings.findChildViewById(rootView, id);
      if (categoriesOne == null) {
        break missingId;
      }

      // These resource ids use underscores while the fields use camel case. Renaming the id in the
      // layout means changing the R.id reference here; the field name does not follow it.
      id = R.id.image_layout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      AppTextViewOpensansBold tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws even though all children
      // were found.
      return new CategoriesShimmerBinding((ConstraintLayout) rootView, cardview, categoriesOne,
          imageLayout, tvHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
