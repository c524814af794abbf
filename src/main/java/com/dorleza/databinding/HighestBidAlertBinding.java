/*
 * Holds direct references to the child views of the highest bid alert layout, found once by id so
 * callers avoid repeated lookups. inflate builds the tree and always delegates to bind, and bind
 * is where every required view is checked. If any child is absent, bind fails immediately with the
 * resource name of the missing id.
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
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class HighestBidAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewDetails;

  @NonNull
  public final AppTextViewOpensansBold textViewPLPNoResultOk;

  @NonNull
  public final AppTextViewOpensansBold textviewNoResults;

  @NonNull
  public final View viewNoResults;

  /**
   * Constructed only from bind, after every lookup has succeeded, so no field is ever null.
   */
  private HighestBidAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppTextViewOpensansSemiBold textViewDetails,
      @NonNull AppTextViewOpensansBold textViewPLPNoResultOk,
      @NonNull AppTextViewOpensansBold textviewNoResults, @NonNull View viewNoResults) {
    this.rootView = rootView;
    this.textViewDetails = textViewDetails;
    this.textViewPLPNoResultOk = textViewPLPNoResultOk;
    this.textviewNoResults = textviewNoResults;
    this.viewNoResults = viewNoResults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighestBidAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighestBidAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so the parent can supply layout
    // params without being mutated during inflation. attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.highest_bid_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighestBidAlertBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the id that was not found. For example,
    // if textviewNoResults is absent, the block exits with id equal to R.id.textviewNoResults, and
    // the exception names it.
    missingId: {
      id = R.id.textViewDetails;
      AppTextViewOpensansSemiBold textViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetails == null) {
        break missingId;
      }

      id = R.id.textViewPLPNoResultOk;
      AppTextViewOpensansBold textViewPLPNoResultOk = ViewBindings.findChildViewById(rootView, id);
      if (textViewPLPNoResultOk == null) {
        break missingId;
      }

      id = R.id.textviewNoResults;
      AppTextViewOpensansBold textviewNoResults = ViewBindings.findChildViewById(rootView, id);
      if (textviewNoResults == null) {
        break missingId;
      }

      id = R.id.viewNoResults;
      View viewNoResults = ViewBindings.findChildViewById(rootView, id);
      if (viewNoResults == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new HighestBidAlertBinding((ConstraintLayout) rootView, textViewDetails,
          textViewPLPNoResultOk, textviewNoResults, viewNoResults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, with the full resource name appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
