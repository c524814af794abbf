/*
 * View binding for the live TV "no auction" panel: it has a ConstraintLayout root and a single
 * message text view. The inflate overloads inflate customview_livetv_auction_not_available and
 * pass the result to bind. bind looks up the text view by id and throws NullPointerException
 * naming the resource when it is missing. Instances are immutable once built.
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
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * Binding for the live TV panel shown when no auction is available; it holds the message text.
 */
public final class CustomviewLivetvAuctionNotAvailableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppTextViewOpensansSemiBold tvErrorMessage;

  private CustomviewLivetvAuctionNotAvailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppTextViewOpensansSemiBold tvErrorMessage) {
    this.rootView = rootView;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewLivetvAuctionNotAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewLivetvAuctionNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, then adds the view by hand.
    // This way bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.customview_livetv_auction_not_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewLivetvAuctionNotAvailableBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that failed.
    // The error message then names that resource.
    missingId: {
      id = R.id.tv_error_message;
      AppTextViewOpensansSemiBold tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new CustomviewLivetvAuctionNotAvailableBinding((ConstraintLayout) rootView, tvErrorMessage);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
