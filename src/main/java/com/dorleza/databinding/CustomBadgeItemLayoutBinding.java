/*
 * Holds the views of the badge item layout: a required badge text view and an optional image.
 * inflate builds the tree unattached, adds it to the parent when asked, and passes the root to
 * bind, which fails only when the badge is absent.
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
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

@SuppressWarnings("unused")
public final class CustomBadgeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppTextViewOpensansSemiBold cartBadge;

  /**
   * Null when the inflated layout has no imageView3, so callers must check it before use.
   */
  @Nullable
  public final ImageView imageView3;

  private CustomBadgeItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppTextViewOpensansSemiBold cartBadge, @Nullable ImageView imageView3) {
    this.rootView = rootView;
    this.cartBadge = cartBadge;
    this.imageView3 = imageView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBadgeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBadgeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here but is not attached to; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.custom_badge_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBadgeItemLayoutBinding bind(@NonNull View rootView) {
    // Only the badge is required; the image is optional in this layout.
    int id;
    missingId: {
      id = R.id.cart_badge;
      AppTextViewOpensansSemiBold cartBadge = ViewBindings.findChildViewById(rootView, id);
      if (cartBadge == null) {
        break missingId;
      }

      // The result is passed on as found, with no id bookkeeping, so a missing image never reaches
      // the exception path.
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, R.id.imageView3);

      return new CustomBadgeItemLayoutBinding((ConstraintLayout) rootView, cartBadge, imageView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
