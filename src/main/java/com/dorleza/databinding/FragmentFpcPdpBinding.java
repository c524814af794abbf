/*
 * Binds the views of R.layout.fragment_fpc_pdp to final fields, covering the add-to-bag and review
 * buttons, the quantity controls, the list, the shimmer layout and a toast anchor. inflate builds
 * the layout and passes its root to bind; bind looks up 14 children by id, casts the root itself
 * for constHomepage, and calls the private constructor only if nothing is missing. The first
 * absent view ends the call with a NullPointerException naming its id.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorleza.R;
import com.dorleza.widgets.AppButtonOpensansBold;
import com.dorleza.widgets.AppButtonOpensansSemiBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class FragmentFpcPdpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppButtonOpensansSemiBold btAddToBag;

  @NonNull
  public final AppButtonOpensansBold btWriteReview;

  @NonNull
  public final ConstraintLayout clActionButtons;

  @NonNull
  public final ConstraintLayout clAddReviewRating;

  @NonNull
  public final ConstraintLayout clBottomCTA;

  /**
   * The root itself, cast in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constHomepage;

  @NonNull
  public final ImageButton imbDecrease;

  @NonNull
  public final ImageButton imbIncrease;

  @NonNull
  public final ConstraintLayout qtyHandler;

  @NonNull
  public final RelativeLayout rlAddToBag;

  @NonNull
  public final RelativeLayout rlWriteReview;

  @NonNull
  public final RecyclerView rvHomeList;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Declared as plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View toastAnchorView;

  @NonNull
  public final AppTextViewOpensansSemiBold tvQuantity;

  /**
   * Reached only from bind once every lookup is non-null; it stores the views and does nothing
   * else.
   */
  private FragmentFpcPdpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppButtonOpensansSemiBold btAddToBag, @NonNull AppButtonOpensansBold btWriteReview,
      @NonNull ConstraintLayout clActionButtons, @NonNull ConstraintLayout clAddReviewRating,
      @NonNull ConstraintLayout clBottomCTA, @NonNull ConstraintLayout constHomepage,
      @NonNull ImageButton imbDecrease, @NonNull ImageButton imbIncrease,
      @NonNull ConstraintLayout qtyHandler, @NonNull RelativeLayout rlAddToBag,
      @NonNull RelativeLayout rlWriteReview, @NonNull RecyclerView rvHomeList,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull View toastAnchorView,
      @NonNull AppTextViewOpensansSemiBold tvQuantity) {
    this.rootView = rootView;
    this.btAddToBag = btAddToBag;
    this.btWriteReview = btWriteReview;
    this.clActionButtons = clActionButtons;
    this.clAddReviewRating = clAddReviewRating;
    this.clBottomCTA = clBottomCTA;
    this.constHomepage = constHomepage;
    this.imbDecrease = imbDecrease;
    this.imbIncrease = imbIncrease;
    this.qtyHandler = qtyHandler;
    this.rlAddToBag = rlAddToBag;
    this.rlWriteReview = rlWriteReview;
    this.rvHomeList = rvHomeList;
    this.shimmerLayout = shimmerLayout;
    this.toastAnchorView = toastAnchorView;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFpcPdpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFpcPdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the layout's root, which bind requires,
    // while parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_fpc_pdp, parent, false);
    // Needs a non-null parent when true. The view is attached before bind, so it remains in parent
    // even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFpcPdpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break jumps past the return to the throw, with id still naming the view that was not
    // found.
    missingId: {
      id = R.id.btAddToBag;
      AppButtonOpensansSemiBold btAddToBag = ViewBindings.findChildViewById(rootView, id);
      if (btAddToBag == null) {
        break missingId;
      }

      id = R.id.btWriteReview;
      AppButtonOpensansBold btWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (btWriteReview == null) {
        break missingId;
      }

      id = R.id.clActionButtons;
      ConstraintLayout clActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (clActionButtons == null) {
        break missingId;
      }

      id = R.id.clAddReviewRating;
      ConstraintLayout clAddReviewRating = ViewBindings.findChildViewById(rootView, id);
      if (clAddReviewRating == null) {
        break missingId;
      }

      id = R.id.clBottomCTA;
      ConstraintLayout clBottomCTA = ViewBindings.findChildViewById(rootView, id);
      if (clBottomCTA == null) {
        break missingId;
      }

      // The root cast sits between lookups but sets no id. A non-ConstraintLayout root therefore
      // throws ClassCastException only after the five lookups before it have succeeded; a missing
      // view among those five is reported first.
      ConstraintLayout constHomepage = (ConstraintLayout) rootView;

      // Ids written with underscores fill camelCase fields, for example R.id.imb_decrease fills
      // imbDecrease, so an id renamed in the layout must be renamed here too.
      id = R.id.imb_decrease;
      ImageButton imbDecrease = ViewBindings.findChildViewById(rootView, id);
      if (imbDecrease == null) {
        break missingId;
      }

      id = R.id.imb_increase;
      ImageButton imbIncrease = ViewBindings.findChildViewById(rootView, id);
      if (imbIncrease == null) {
        break missingId;
      }

      id = R.id.qtyHandler;
      ConstraintLayout qtyHandler = ViewBindings.findChildViewById(rootView, id);
      if (qtyHandler == null) {
        break missingId;
      }

      id = R.id.rlAddToBag;
      RelativeLayout rlAddToBag = ViewBindings.findChildViewById(rootView, id);
      if (rlAddToBag == null) {
        break missingId;
      }

      id = R.id.rlWriteReview;
      RelativeLayout rlWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (rlWriteReview == null) {
        break missingId;
      }

      id = R.id.rvHomeList;
      RecyclerView rvHomeList = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeList == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.toastAnchorView;
      // The generic lookup casts on assignment, and since the target is View, this cast cannot
      // fail.
      View toastAnchorView = ViewBindings.findChildViewById(rootView, id);
      if (toastAnchorView == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      AppTextViewOpensansSemiBold tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // Reached only when all 14 lookups succeeded; rootView serves both as the root and as
      // constHomepage.
      return new FragmentFpcPdpBinding((ConstraintLayout) rootView, btAddToBag, btWriteReview,
          clActionButtons, clAddReviewRating, clBottomCTA, constHomepage, imbDecrease, imbIncrease,
          qtyHandler, rlAddToBag, rlWriteReview, rvHomeList, shimmerLayout, toastAnchorView,
          tvQuantity);
    }
    // The name reads package:type/entry, for example com.dorleza:id/rvHomeList.
    String missingId = rootView.getResources().getResourceName(id);
    // Names only the first missing view in lookup order, because lookups stop at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
