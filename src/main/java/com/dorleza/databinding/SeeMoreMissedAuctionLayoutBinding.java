/*
 * Wraps the views of the see_more_missed_auction_layout resource, a ConstraintLayout root holding
 * an inner constraint container, an image and a price text. Both inflate overloads end in bind,
 * which resolves the three children by id in order. On the first absent id, bind throws with that
 * id's resource name, so a layout change that drops or renames an id fails at bind time.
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
 * <p> A {@link ViewBinding} to represent an inflated view bound to what the code finds in
 * {@layout see_more_missed_auction_layout}.</p>
 */
public final class SeeMoreMissedAuctionLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top-level element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintSeeMore;

  @NonNull
  public final ImageView rImage;

  @NonNull
  public final AppTextViewOpensansSemiBold tvPrice;

  private SeeMoreMissedAuctionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintSeeMore, @NonNull ImageView rImage,
      @NonNull AppTextViewOpensansSemiBold tvPrice) {
    this.rootView = rootView;
    this.constraintSeeMore = constraintSeeMore;
    this.rImage = rImage;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeMoreMissedAuctionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeMoreMissedAuctionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for its layout params. Adding the view happens below, and only
    // when asked, so parent may be null unless attachToParent is true.
    View root = inflater.inflate(R.layout.see_more_missed_auction_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeMoreMissedAuctionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order constraint_see_more, rImage, tv_price. The first null breaks out,
    // leaving id set to the view that was not found.
    missingId: {
      id = R.id.constraint_see_more;
      ConstraintLayout constraintSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (constraintSeeMore == null) {
        break missingId;
      }

      id = R.id.rImage;
      ImageView rImage = ViewBindings.findChildViewById(rootView, id);
      if (rImage == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppTextViewOpensansSemiBold tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so every field passed here is non-null.
      return new SeeMoreMissedAuctionLayoutBinding((ConstraintLayout) rootView, constraintSeeMore,
          rImage, tvPrice);
    }
    // Builds the message from the id that caused the break, for example the resource name of
    // tv_price if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
