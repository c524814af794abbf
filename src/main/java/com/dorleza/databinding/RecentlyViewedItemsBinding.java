/*
 * Gives typed access to a card layout whose root CardView contains an ImageView. The inflate
 * methods create the layout and then call bind. bind checks that the image view exists and throws
 * if it is missing.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;

public final class RecentlyViewedItemsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView imageview;

  private RecentlyViewedItemsBinding(@NonNull CardView rootView, @NonNull CardView cardview,
      @NonNull ImageView imageview) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.imageview = imageview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentlyViewedItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentlyViewedItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be resolved, and attaching is
    // done by hand. If attachToParent is true with a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.recently_viewed_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentlyViewedItemsBinding bind(@NonNull View rootView) {
    // The root itself is the cardview, so the root view and cardview refer to the same object. A
    // root that is not a CardView throws ClassCastException.
    CardView cardview = (CardView) rootView;

    ImageView imageview = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageview);
    // A missing image view fails at once with a message naming its resource ID, instead of leaving
    // a null field.
    if (imageview == null) {
      String missingId = rootView.getResources().getResourceName(R.id.imageview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RecentlyViewedItemsBinding((CardView) rootView, cardview, imageview);
  }
}
