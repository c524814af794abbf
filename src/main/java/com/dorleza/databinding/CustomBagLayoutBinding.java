/*
 * Holds the bag icon layout's three views: a badge, a label and the bag image. Both inflate
 * overloads end in bind, which requires all three children. It throws NullPointerException naming
 * the first one missing, checked in the order badge, label, image.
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
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

@SuppressWarnings("unused")
public final class CustomBagLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppTextViewOpensansSemiBold cartBadge;

  @NonNull
  public final AppTextViewOpensansRegular cartText;

  @NonNull
  public final ImageView ivBag;

  private CustomBagLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppTextViewOpensansSemiBold cartBadge, @NonNull AppTextViewOpensansRegular cartText,
      @NonNull ImageView ivBag) {
    this.rootView = rootView;
    this.cartBadge = cartBadge;
    this.cartText = cartText;
    this.ivBag = ivBag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout params. When attachToParent is true
    // the root is added here, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_bag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBagLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cart_badge;
      AppTextViewOpensansSemiBold cartBadge = ViewBindings.findChildViewById(rootView, id);
      if (cartBadge == null) {
        break missingId;
      }

      id = R.id.cart_text;
      AppTextViewOpensansRegular cartText = ViewBindings.findChildViewById(rootView, id);
      if (cartText == null) {
        break missingId;
      }

      id = R.id.iv_bag;
      ImageView ivBag = ViewBindings.findChildViewById(rootView, id);
      if (ivBag == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new CustomBagLayoutBinding((ConstraintLayout) rootView, cartBadge, cartText, ivBag);
    }
    // id still holds the resource id of the failed lookup, so getResourceName reports that view's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
