/*
 * Gives typed access to a layout built from a ConstraintLayout root holding a nested
 * ConstraintLayout, a card, an image and two custom text views. Callers inflate the layout or pass
 * an existing root to bind, which looks up the five children by id in a fixed order and fails on
 * the first one absent. The resulting holder is immutable. The root is reachable only through
 * getRoot, since no public field holds it.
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
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * A view binding class for the layout R.layout.shop_under_price_home.
 */
public final class ShopUnderPriceHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id _price5 and keeps the capitalised name as it stands; it is a child, not the
   * root.
   */
  @NonNull
  public final ConstraintLayout Price5;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView imgPoundBanner;

  @NonNull
  public final AppTextViewOpensansBold text5pound;

  @NonNull
  public final AppTextViewOpensansSemiBold txtunder;

  private ShopUnderPriceHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout Price5, @NonNull CardView cardview,
      @NonNull ImageView imgPoundBanner, @NonNull AppTextViewOpensansBold text5pound,
      @NonNull AppTextViewOpensansSemiBold txtunder) {
    this.rootView = rootView;
    this.Price5 = Price5;
    this.cardview = cardview;
    this.imgPoundBanner = imgPoundBanner;
    this.text5pound = text5pound;
    this.txtunder = txtunder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopUnderPriceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopUnderPriceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that it, not the parent, is returned; parent still
    // sets its layout params, and attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.shop_under_price_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopUnderPriceHomeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Each lookup sets id before searching, so on break the id of the failed lookup is left for
    // the message below.
    missingId: {
      id = R.id._price5;
      // The type comes from the assignment, so a view under _price5 that is not a ConstraintLayout
      // throws ClassCastException instead of taking the missing-id path.
      ConstraintLayout Price5 = ViewBindings.findChildViewById(rootView, id);
      if (Price5 == null) {
        break missingId;
      }

      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.img_pound_banner;
      ImageView imgPoundBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgPoundBanner == null) {
        break missingId;
      }

      id = R.id.text_5pound;
      // Both text views are custom classes, so the layout must declare these exact types under
      // these ids or the assignment fails with ClassCastException.
      AppTextViewOpensansBold text5pound = ViewBindings.findChildViewById(rootView, id);
      if (text5pound == null) {
        break missingId;
      }

      id = R.id.txtunder;
      AppTextViewOpensansSemiBold txtunder = ViewBindings.findChildViewById(rootView, id);
      if (txtunder == null) {
        break missingId;
      }

      return new ShopUnderPriceHomeBinding((ConstraintLayout) rootView, Price5, cardview,
          imgPoundBanner, text5pound, txtunder);
    }
    // Builds the message from the full resource name of the first id not found, e.g.
    // img_pound_banner if _price5 and cardview were found but the image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
