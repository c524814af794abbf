/*
 * Holds the progress bar and the semibold text of the footer layout, so a caller can show progress
 * or the text without looking either view up. inflate turns the layout into a view and passes it
 * to bind. bind checks for the progress bar first and then the text, and throws with the resource
 * name of the first one not found.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class FooterProgressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBarOrderHistory;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewMoreOrders;

  private FooterProgressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarOrderHistory,
      @NonNull AppTextViewOpensansSemiBold textViewMoreOrders) {
    this.rootView = rootView;
    this.progressBarOrderHistory = progressBarOrderHistory;
    this.textViewMoreOrders = textViewMoreOrders;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, false keeps the returned view as the layout root that bind casts.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.footer_progress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterProgressItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // On a miss, id is left at the failed lookup. For example, if only the text is absent, id
    // equals R.id.textViewMoreOrders and the message ends with a name of the form
    // package:id/textViewMoreOrders.
    missingId: {
      id = R.id.progressBarOrderHistory;
      ProgressBar progressBarOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (progressBarOrderHistory == null) {
        break missingId;
      }

      id = R.id.textViewMoreOrders;
      AppTextViewOpensansSemiBold textViewMoreOrders = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoreOrders == null) {
        break missingId;
      }

      return new FooterProgressItemBinding((ConstraintLayout) rootView, progressBarOrderHistory,
          textViewMoreOrders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
