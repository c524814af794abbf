/*
 * Binds the checkout_delivery_options_adapter layout, a row with a RadioButton and three app text
 * views, to typed final fields. inflate builds the tree and calls bind. bind takes the root itself
 * as constraintLayoutDeliveryOption and searches its descendants for the four other views in a
 * fixed order. The first missing id ends the search with a NullPointerException naming that id, so
 * a returned binding has all five views set.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class CheckoutDeliveryOptionsAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutDeliveryOption;

  @NonNull
  public final RadioButton deliveryOptionRb;

  @NonNull
  public final AppTextViewOpensansRegular textViewDeliveryOptionDescription;

  /**
   * The field and its id use the spelling tvDeliveyName and tv_delivey_name. Renaming the id in
   * the layout alone leaves R.id.tv_delivey_name in bind unresolved.
   */
  @NonNull
  public final AppTextViewOpensansSemiBold tvDeliveyName;

  @NonNull
  public final AppTextViewOpensansBold tvPrice;

  private CheckoutDeliveryOptionsAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutDeliveryOption,
      @NonNull RadioButton deliveryOptionRb,
      @NonNull AppTextViewOpensansRegular textViewDeliveryOptionDescription,
      @NonNull AppTextViewOpensansSemiBold tvDeliveyName, @NonNull AppTextViewOpensansBold tvPrice) {
    this.rootView = rootView;
    this.constraintLayoutDeliveryOption = constraintLayoutDeliveryOption;
    this.deliveryOptionRb = deliveryOptionRb;
    this.textViewDeliveryOptionDescription = textViewDeliveryOptionDescription;
    this.tvDeliveyName = tvDeliveyName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutDeliveryOptionsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutDeliveryOptionsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns this layout's root. If attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.checkout_delivery_options_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutDeliveryOptionsAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before any id is assigned. This is allowed because every break below comes after an id
      // assignment, so id is always defined when the error path reads it.
      ConstraintLayout constraintLayoutDeliveryOption = (ConstraintLayout) rootView;

      id = R.id.deliveryOptionRb;
      RadioButton deliveryOptionRb = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOptionRb == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryOptionDescription;
      AppTextViewOpensansRegular textViewDeliveryOptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryOptionDescription == null) {
        break missingId;
      }

      id = R.id.tv_delivey_name;
      AppTextViewOpensansSemiBold tvDeliveyName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveyName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppTextViewOpensansBold tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast repeats the one made above on the same view, so both the root field and
      // constraintLayoutDeliveryOption point to it.
      return new CheckoutDeliveryOptionsAdapterBinding((ConstraintLayout) rootView,
          constraintLayoutDeliveryOption, deliveryOptionRb, textViewDeliveryOptionDescription,
          tvDeliveyName, tvPrice);
    }
    // getResourceName yields the full resource name, e.g. one ending in id/tvPrice when the price
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
