/*
 * Wraps the views of the popup layout in typed fields, so callers reach its two bold texts, its
 * semibold details text and its plain view without repeating id lookups. Both inflate overloads
 * end in bind. bind finds each child by id in a fixed order and then either builds the binding or
 * throws, naming the first id it could not find. An instance only holds the references it was
 * built with, and getRoot returns the ConstraintLayout that all of them sit under.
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

public final class FirebasePopupShowBinding implements ViewBinding {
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

  private FirebasePopupShowBinding(@NonNull ConstraintLayout rootView,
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
  public static FirebasePopupShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirebasePopupShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout's own root rather than the parent, and bind
    // needs that root. The parent still supplies layout params. Attaching is done by hand below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.firebase_popup_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirebasePopupShowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break leaves this labeled block with id still holding the lookup that failed, so the code
    // after the block can report it. A full run returns from inside the block and never reaches
    // the throw.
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

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new FirebasePopupShowBinding((ConstraintLayout) rootView, textViewDetails,
          textViewPLPNoResultOk, textviewNoResults, viewNoResults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
