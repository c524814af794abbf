/*
 * Holds a placeholder version of the subscription list item, with a ConstraintLayout root and six
 * required children. Both inflate overloads end in bind, which finds each child in a fixed order
 * and then either builds the holder or throws, naming the first absent id. Five children are typed
 * as plain View, so the layout may use any view class for them; only constLayoutInner must be a
 * ConstraintLayout.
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

public final class ListItemMySubscriptionShimmerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btnSubscribe2;

  @NonNull
  public final ConstraintLayout constLayoutInner;

  @NonNull
  public final View ivProductImage;

  @NonNull
  public final View tvProductPrice;

  @NonNull
  public final View tvProductTitle;

  @NonNull
  public final View tvStatus;

  private ListItemMySubscriptionShimmerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnSubscribe2, @NonNull ConstraintLayout constLayoutInner,
      @NonNull View ivProductImage, @NonNull View tvProductPrice, @NonNull View tvProductTitle,
      @NonNull View tvStatus) {
    this.rootView = rootView;
    this.btnSubscribe2 = btnSubscribe2;
    this.constLayoutInner = constLayoutInner;
    this.ivProductImage = ivProductImage;
    this.tvProductPrice = tvProductPrice;
    this.tvProductTitle = tvProductTitle;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMySubscriptionShimmerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMySubscriptionShimmerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_my_subscription_shimmerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMySubscriptionShimmerviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Checks run from btn_subscribe2 to tvStatus; if tvProductPrice and tvStatus are both missing,
    // tvProductPrice is reported, because the block exits at the first null.
    missingId: {
      id = R.id.btn_subscribe2;
      View btnSubscribe2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe2 == null) {
        break missingId;
      }

      id = R.id.constLayoutInner;
      // The generic lookup casts to ConstraintLayout here, so a view with this id of another class
      // throws ClassCastException instead of the missing-view error.
      ConstraintLayout constLayoutInner = ViewBindings.findChildViewById(rootView, id);
      if (constLayoutInner == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      View ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.tvProductPrice;
      View tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tvProductTitle;
      View tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      View tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reaching here means all six lookups succeeded; the root cast throws if the inflated root
      // is not a ConstraintLayout.
      return new ListItemMySubscriptionShimmerviewBinding((ConstraintLayout) rootView, btnSubscribe2,
          constLayoutInner, ivProductImage, tvProductPrice, tvProductTitle, tvStatus);
    }
    // getResourceName renders the failing id as its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
