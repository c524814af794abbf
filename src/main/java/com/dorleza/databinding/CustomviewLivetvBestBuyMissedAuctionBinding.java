/*
 * View binding for the live TV panel that holds the best-buy and last-24-hours sections, both
 * ConstraintLayouts. The inflate overloads inflate customview_livetv_best_buy_missed_auction and
 * pass the root to bind. bind looks up the two sections in a fixed order and builds the binding
 * only when both are found; otherwise it throws NullPointerException naming the first missing id.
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
 * Binding for the live TV panel with the best-buy and last-24-hours entries.
 */
public final class CustomviewLivetvBestBuyMissedAuctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constBestBuy;

  @NonNull
  public final ConstraintLayout constLast24Hours;

  private CustomviewLivetvBestBuyMissedAuctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constBestBuy,
      @NonNull ConstraintLayout constLast24Hours) {
    this.rootView = rootView;
    this.constBestBuy = constBestBuy;
    this.constLast24Hours = constLast24Hours;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewLivetvBestBuyMissedAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewLivetvBestBuyMissedAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand when asked, so the binding is
    // always built on the inflated root.
    View root = inflater.inflate(R.layout.customview_livetv_best_buy_missed_auction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewLivetvBestBuyMissedAuctionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out of the label leaves it at the view that
    // was not found.
    missingId: {
      // Checked first. If both sections are missing, the exception names const_best_buy.
      id = R.id.const_best_buy;
      ConstraintLayout constBestBuy = ViewBindings.findChildViewById(rootView, id);
      if (constBestBuy == null) {
        break missingId;
      }

      id = R.id.const_last_24_hours;
      ConstraintLayout constLast24Hours = ViewBindings.findChildViewById(rootView, id);
      if (constLast24Hours == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout.
      return new CustomviewLivetvBestBuyMissedAuctionBinding((ConstraintLayout) rootView, constBestBuy, constLast24Hours);
    }
    // Converts the failing id into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
