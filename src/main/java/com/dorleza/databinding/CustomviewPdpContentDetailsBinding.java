/*
 * Binds the content details layout, a root ConstraintLayout holding four custom detail views, to
 * typed fields. inflate creates the tree from R.layout.customview_pdp_content_details and passes
 * it to bind. bind resolves each child in turn and builds the binding only after all four are
 * found. Two fields share the type CustomViewPdpStoneDiamondDetails and are told apart only by
 * their ids.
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
import com.dorleza.ui.customview.pdp.CustomViewPdpProductDetails;
import com.dorleza.ui.customview.pdp.CustomViewPdpProductHighlight;
import com.dorleza.ui.customview.pdp.CustomViewPdpStoneDiamondDetails;

public final class CustomviewPdpContentDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root itself, not a child; bind assigns it from the cast root, so it is the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout constLiveTvProducts;

  @NonNull
  public final CustomViewPdpProductDetails customViewProDetails;

  @NonNull
  public final CustomViewPdpStoneDiamondDetails customViewProDiamondDetails;

  @NonNull
  public final CustomViewPdpProductHighlight customViewProHighlight;

  @NonNull
  public final CustomViewPdpStoneDiamondDetails customViewProStoneDetails;

  /**
   * Reached only from bind, after all lookups succeed.
   */
  private CustomviewPdpContentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constLiveTvProducts,
      @NonNull CustomViewPdpProductDetails customViewProDetails,
      @NonNull CustomViewPdpStoneDiamondDetails customViewProDiamondDetails,
      @NonNull CustomViewPdpProductHighlight customViewProHighlight,
      @NonNull CustomViewPdpStoneDiamondDetails customViewProStoneDetails) {
    this.rootView = rootView;
    this.constLiveTvProducts = constLiveTvProducts;
    this.customViewProDetails = customViewProDetails;
    this.customViewProDiamondDetails = customViewProDiamondDetails;
    this.customViewProHighlight = customViewProHighlight;
    this.customViewProStoneDetails = customViewProStoneDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewPdpContentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewPdpContentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the returned view; the later addView attaches
    // it only if asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.customview_pdp_content_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewPdpContentDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Taken directly from the root with a cast, so it can never be absent; only a root of
      // another type stops here, with ClassCastException.
      ConstraintLayout constLiveTvProducts = (ConstraintLayout) rootView;

      id = R.id.customViewProDetails;
      CustomViewPdpProductDetails customViewProDetails = ViewBindings.findChildViewById(rootView, id);
      if (customViewProDetails == null) {
        break missingId;
      }

      // This and customViewProStoneDetails are the same class, and findChildViewById returns
      // whichever view carries this id, so swapping their ids in the layout would swap the fields
      // without any error.
      id = R.id.customViewProDiamondDetails;
      CustomViewPdpStoneDiamondDetails customViewProDiamondDetails = ViewBindings.findChildViewById(rootView, id);
      if (customViewProDiamondDetails == null) {
        break missingId;
      }

      id = R.id.customViewProHighlight;
      CustomViewPdpProductHighlight customViewProHighlight = ViewBindings.findChildViewById(rootView, id);
      if (customViewProHighlight == null) {
        break missingId;
      }

      id = R.id.customViewProStoneDetails;
      CustomViewPdpStoneDiamondDetails customViewProStoneDetails = ViewBindings.findChildViewById(rootView, id);
      if (customViewProStoneDetails == null) {
        break missingId;
      }

      return new CustomviewPdpContentDetailsBinding((ConstraintLayout) rootView, constLiveTvProducts,
          customViewProDetails, customViewProDiamondDetails, customViewProHighlight,
          customViewProStoneDetails);
    }
    // Reached only through a break, when id names the first child that was null, for example
    // R.id.customViewProHighlight if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
