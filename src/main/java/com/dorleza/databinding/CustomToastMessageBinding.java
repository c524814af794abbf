/*
 * Holds the views of a toast message layout: a CardView root with an image, a linear layout and a
 * text view inside. inflate creates the view unattached and adds it to the parent only on request.
 * bind checks the three children in order and throws NullPointerException naming the first one
 * missing. The public cardview field and the private root refer to the same object.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class CustomToastMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView imgToast;

  @NonNull
  public final LinearLayout linCustomtoast;

  @NonNull
  public final AppTextViewOpensansSemiBold textToast;

  private CustomToastMessageBinding(@NonNull CardView rootView, @NonNull CardView cardview,
      @NonNull ImageView imgToast, @NonNull LinearLayout linCustomtoast,
      @NonNull AppTextViewOpensansSemiBold textToast) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.imgToast = imgToast;
    this.linCustomtoast = linCustomtoast;
    this.textToast = textToast;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; an attachToParent of true also needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.custom_toast_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the card, so it needs no lookup and has no missing-id case; a root of
      // another type throws ClassCastException here.
      CardView cardview = (CardView) rootView;

      // Each id is stored before its lookup, so the message after the block names the view that
      // failed.
      id = R.id.imgToast;
      ImageView imgToast = ViewBindings.findChildViewById(rootView, id);
      if (imgToast == null) {
        break missingId;
      }

      id = R.id.lin_customtoast;
      LinearLayout linCustomtoast = ViewBindings.findChildViewById(rootView, id);
      if (linCustomtoast == null) {
        break missingId;
      }

      id = R.id.text_toast;
      AppTextViewOpensansSemiBold textToast = ViewBindings.findChildViewById(rootView, id);
      if (textToast == null) {
        break missingId;
      }

      // rootView and cardview are given the same object, so getRoot and the cardview field always
      // match.
      return new CustomToastMessageBinding((CardView) rootView, cardview, imgToast, linCustomtoast,
          textToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
