/*
 * Binds the customview_livetv_watch_tv_button layout. inflate builds the tree, and bind looks up
 * btnLiveTv and rlLiveTvBidNow by id while treating the root itself as constAuctionNotAvailable.
 * It throws, naming the first required view it cannot find.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppButtonOpensansSemiBold;

public final class CustomviewLivetvWatchTvButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppButtonOpensansSemiBold btnLiveTv;

  /**
   * The same object as the private rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout constAuctionNotAvailable;

  @NonNull
  public final RelativeLayout rlLiveTvBidNow;

  private CustomviewLivetvWatchTvButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppButtonOpensansSemiBold btnLiveTv,
      @NonNull ConstraintLayout constAuctionNotAvailable,
      @NonNull RelativeLayout rlLiveTvBidNow) {
    this.rootView = rootView;
    this.btnLiveTv = btnLiveTv;
    this.constAuctionNotAvailable = constAuctionNotAvailable;
    this.rlLiveTvBidNow = rlLiveTvBidNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewLivetvWatchTvButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. The view is added by hand so that bind receives
   * the layout root rather than the parent the inflater would otherwise return.
   */
  @NonNull
  public static CustomviewLivetvWatchTvButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customview_livetv_watch_tv_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewLivetvWatchTvButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnLiveTv;
      AppButtonOpensansSemiBold btnLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveTv == null) {
        break missingId;
      }

      // Cast before rlLiveTvBidNow is looked up, so a root that is not a ConstraintLayout fails
      // with ClassCastException unless btnLiveTv was already missing.
      ConstraintLayout constAuctionNotAvailable = (ConstraintLayout) rootView;

      id = R.id.rlLiveTvBidNow;
      RelativeLayout rlLiveTvBidNow = ViewBindings.findChildViewById(rootView, id);
      if (rlLiveTvBidNow == null) {
        break missingId;
      }

      return new CustomviewLivetvWatchTvButtonBinding((ConstraintLayout) rootView, btnLiveTv,
          constAuctionNotAvailable, rlLiveTvBidNow);
    }
    // Only reached via break; id then holds whichever of the two looked-up ids failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
