/*
 * Gives typed access to the home screen's views. inflate creates the tree for
 * R.layout.fragment_home and passes it to bind, which looks up each required child by id and
 * builds an immutable holder. The root must be a ConstraintLayout, and it also serves as
 * constHomepage. If any required child is absent, bind stops at the first one in its lookup order
 * and throws a NullPointerException naming that id. A layout edit that drops or renames a view
 * therefore fails at bind time rather than later.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorleza.R;
import com.dorleza.ui.customview.livetv.CustomViewRoaPresenterList;
import com.dorleza.widgets.AppButtonOpensansSemiBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The view returned by getRoot; it is the same object as constHomepage.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppButtonOpensansSemiBold btLiveBidNow;

  @NonNull
  public final ConstraintLayout constHomepage;

  @NonNull
  public final ImageView imageFav;

  @NonNull
  public final CustomViewRoaPresenterList listItemRoaPresenters;

  @NonNull
  public final LinearLayout llBottomToUpScroll;

  @NonNull
  public final RelativeLayout rlLiveBidNow;

  @NonNull
  public final RecyclerView rvHomeList;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppTextViewOpensansRegular textItemPosition;

  /**
   * Typed as a plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View toastAnchorView;

  @NonNull
  public final AppTextViewOpensansSemiBold tvNoItemAvailable;

  @NonNull
  public final AppTextViewOpensansSemiBold tvNoProductFound;

  @NonNull
  public final View viewBuyNowBottomLine;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppButtonOpensansSemiBold btLiveBidNow, @NonNull ConstraintLayout constHomepage,
      @NonNull ImageView imageFav, @NonNull CustomViewRoaPresenterList listItemRoaPresenters,
      @NonNull LinearLayout llBottomToUpScroll, @NonNull RelativeLayout rlLiveBidNow,
      @NonNull RecyclerView rvHomeList, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull AppTextViewOpensansRegular textItemPosition, @NonNull View toastAnchorView,
      @NonNull AppTextViewOpensansSemiBold tvNoItemAvailable,
      @NonNull AppTextViewOpensansSemiBold tvNoProductFound, @NonNull View viewBuyNowBottomLine) {
    this.rootView = rootView;
    this.btLiveBidNow = btLiveBidNow;
    this.constHomepage = constHomepage;
    this.imageFav = imageFav;
    this.listItemRoaPresenters = listItemRoaPresenters;
    this.llBottomToUpScroll = llBottomToUpScroll;
    this.rlLiveBidNow = rlLiveBidNow;
    this.rvHomeList = rvHomeList;
    this.shimmerLayout = shimmerLayout;
    this.textItemPosition = textItemPosition;
    this.toastAnchorView = toastAnchorView;
    this.tvNoItemAvailable = tvNoItemAvailable;
    this.tvNoProductFound = tvNoProductFound;
    this.viewBuyNowBottomLine = viewBuyNowBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are dropped and the caller adds the view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it, but attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    // If a required child is missing after inflation, the missing-view exception surfaces here.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labelled block: the success path returns from inside it, and any break falls through to the
    // error code after it.
    missingId: {
      id = R.id.btLiveBidNow;
      // findChildViewById searches the root's descendants. A view of the wrong type under this id
      // fails with ClassCastException at this assignment, not with the missing-view error.
      AppButtonOpensansSemiBold btLiveBidNow = ViewBindings.findChildViewById(rootView, id);
      if (btLiveBidNow == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field, so the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      ConstraintLayout constHomepage = (ConstraintLayout) rootView;

      id = R.id.imageFav;
      ImageView imageFav = ViewBindings.findChildViewById(rootView, id);
      if (imageFav == null) {
        break missingId;
      }

      id = R.id.listItemRoaPresenters;
      CustomViewRoaPresenterList listItemRoaPresenters = ViewBindings.findChildViewById(rootView, id);
      if (listItemRoaPresenters == null) {
        break missingId;
      }

      id = R.id.llBottomToUpScroll;
      LinearLayout llBottomToUpScroll = ViewBindings.findChildViewById(rootView, id);
      if (llBottomToUpScroll == null) {
        break missingId;
      }

      id = R.id.rlLiveBidNow;
      RelativeLayout rlLiveBidNow = ViewBindings.findChildViewById(rootView, id);
      if (rlLiveBidNow == null) {
        break missingId;
      }

      id = R.id.rvHomeList;
      RecyclerView rvHomeList = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeList == null) {
        break missingId;
      }

      // The id uses the layout's own spelling, shimmer_layout for the shimmerLayout field, so
      // renaming the id in the layout alone breaks this lookup.
      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.text_item_position;
      AppTextViewOpensansRegular textItemPosition = ViewBindings.findChildViewById(rootView, id);
      if (textItemPosition == null) {
        break missingId;
      }

      id = R.id.toastAnchorView;
      View toastAnchorView = ViewBindings.findChildViewById(rootView, id);
      if (toastAnchorView == null) {
        break missingId;
      }

      id = R.id.tvNoItemAvailable;
      AppTextViewOpensansSemiBold tvNoItemAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItemAvailable == null) {
        break missingId;
      }

      id = R.id.tvNoProductFound;
      AppTextViewOpensansSemiBold tvNoProductFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoProductFound == null) {
        break missingId;
      }

      id = R.id.viewBuyNowBottomLine;
      View viewBuyNowBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBuyNowBottomLine == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new FragmentHomeBinding((ConstraintLayout) rootView, btLiveBidNow, constHomepage,
          imageFav, listItemRoaPresenters, llBottomToUpScroll, rlLiveBidNow, rvHomeList,
          shimmerLayout, textItemPosition, toastAnchorView, tvNoItemAvailable, tvNoProductFound,
          viewBuyNowBottomLine);
    }
    // Reached only by a break, so id still holds the failed lookup's id. For example, if
    // rvHomeList is absent, the message carries R.id.rvHomeList's resource name, and the views
    // after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
