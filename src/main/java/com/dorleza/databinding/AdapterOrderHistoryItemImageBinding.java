/*
 * Turns the order-history item image layout into a holder of typed view references. inflate builds
 * the view tree from the layout resource and passes its root to bind. bind looks up the card, the
 * inner constraint layout and the image by ID, in that order, and either returns one immutable
 * holder or throws if any lookup fails.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;

public final class AdapterOrderHistoryItemImageBinding implements ViewBinding {
    /**
     * Always the view handed to bind, cast to ConstraintLayout, so a root of any other type fails
     * there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardviewImageViewItem;

    @NonNull
    public final ConstraintLayout constMyorder;

    @NonNull
    public final ImageView imageViewItem;

    private AdapterOrderHistoryItemImageBinding(@NonNull ConstraintLayout rootView,
        @NonNull CardView cardviewImageViewItem, @NonNull ConstraintLayout constMyorder,
        @NonNull ImageView imageViewItem) {
      this.rootView = rootView;
      this.cardviewImageViewItem = cardviewImageViewItem;
      this.constMyorder = constMyorder;
      this.imageViewItem = imageViewItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static AdapterOrderHistoryItemImageBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterOrderHistoryItemImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed so the root gets layout params that fit it, but false stops the
      // inflater from attaching it. Attaching happens below only on request, so parent must be
      // non-null whenever attachToParent is true.
      View root = inflater.inflate(R.layout.adapter_order_history_item_image, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static AdapterOrderHistoryItemImageBinding bind(@NonNull View rootView) {
      int id;
      // Each step stores its ID before the lookup, so after a break id still holds the first
      // missing view. getResourceName then turns that ID into a readable name for the exception.
      missingId: {
        id = R.id.cardview_imageViewItem;
        CardView cardviewImageViewItem = ViewBindings.findChildViewById(rootView, id);
        if (cardviewImageViewItem == null) {
          break missingId;
        }

        id = R.id.const_myorder;
        ConstraintLayout constMyorder = ViewBindings.findChildViewById(rootView, id);
        if (constMyorder == null) {
          break missingId;
        }

        id = R.id.imageViewItem;
        ImageView imageViewItem = ViewBindings.findChildViewById(rootView, id);
        if (imageViewItem == null) {
          break missingId;
        }

        // Reached only when all three lookups succeed, so no field of the holder is ever null.
        return new AdapterOrderHistoryItemImageBinding((ConstraintLayout) rootView,
            cardviewImageViewItem, constMyorder, imageViewItem);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
