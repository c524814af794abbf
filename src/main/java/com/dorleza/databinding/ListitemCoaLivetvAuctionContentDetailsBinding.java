/*
 * View binding for a list-item layout whose only view is its root. inflate creates that view and
 * passes it to bind, which casts it and stores it twice: as the private rootView returned by
 * getRoot and as the public listItemCvSlotLiveTvAuctionContentDetails field. Both fields refer to
 * the same object.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.livetv.CustomViewCoaLiveTvProductContentDetails;

/**
 * The layout root is the on-air product content view itself.
 */
public final class ListitemCoaLivetvAuctionContentDetailsBinding implements ViewBinding {
  @NonNull
  private final CustomViewCoaLiveTvProductContentDetails rootView;

  @NonNull
  public final CustomViewCoaLiveTvProductContentDetails listItemCvSlotLiveTvAuctionContentDetails;

  private ListitemCoaLivetvAuctionContentDetailsBinding(@NonNull CustomViewCoaLiveTvProductContentDetails rootView,
      @NonNull CustomViewCoaLiveTvProductContentDetails listItemCvSlotLiveTvAuctionContentDetails) {
    this.rootView = rootView;
    this.listItemCvSlotLiveTvAuctionContentDetails = listItemCvSlotLiveTvAuctionContentDetails;
  }

  @Override
  @NonNull
  public CustomViewCoaLiveTvProductContentDetails getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemCoaLivetvAuctionContentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemCoaLivetvAuctionContentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root that parent's layout
    // params, while attaching waits for the next step.
    View root = inflater.inflate(R.layout.listitem_coa_livetv_auction_content_details, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemCoaLivetvAuctionContentDetailsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // Checked at run time because the @NonNull annotation does not stop callers from passing
      // null.
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when rootView is any other view type, such as the root of a
    // different layout.
    CustomViewCoaLiveTvProductContentDetails listItemCvSlotLiveTvAuctionContentDetails = (CustomViewCoaLiveTvProductContentDetails) rootView;

    // The same view fills both parameters.
    return new ListitemCoaLivetvAuctionContentDetailsBinding((CustomViewCoaLiveTvProductContentDetails) rootView, listItemCvSlotLiveTvAuctionContentDetails);
  }
}
