/*
 * Holds direct references to the promo code row's tick image and two text views so callers skip
 * repeated lookups. Both inflate overloads inflate checkout_promo_code_item_view without attaching
 * it, optionally add it to the parent, and pass the root to bind. bind finds each child in a fixed
 * order and throws on the first one absent.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class CheckoutPromoCodeItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewPromoCode;

  @NonNull
  public final AppTextViewOpensansBold textviewcheckOutRemove;

  private CheckoutPromoCodeItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTick, @NonNull AppTextViewOpensansSemiBold textViewPromoCode,
      @NonNull AppTextViewOpensansBold textviewcheckOutRemove) {
    this.rootView = rootView;
    this.ivTick = ivTick;
    this.textViewPromoCode = textViewPromoCode;
    this.textviewcheckOutRemove = textviewcheckOutRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutPromoCodeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutPromoCodeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row's own root rather than the parent, which bind
    // needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.checkout_promo_code_item_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutPromoCodeItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_tick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.textViewPromoCode;
      AppTextViewOpensansSemiBold textViewPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewPromoCode == null) {
        break missingId;
      }

      id = R.id.textviewcheckOutRemove;
      AppTextViewOpensansBold textviewcheckOutRemove = ViewBindings.findChildViewById(rootView, id);
      if (textviewcheckOutRemove == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type fails here
      // with ClassCastException.
      return new CheckoutPromoCodeItemViewBinding((ConstraintLayout) rootView, ivTick,
          textViewPromoCode, textviewcheckOutRemove);
    }
    // Turns the numeric id of the first missing child into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
