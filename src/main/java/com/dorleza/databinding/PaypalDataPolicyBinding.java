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
import com.dorleza.widgets.AppTextViewOpensansRegular;

/**
 * Define ViewBinding to create an instance of a class generated 
 * from the associated layout resource.
 *
 * Generated from paypal_data_policy.xml.
 */
public final class PaypalDataPolicyBinding implements ViewBinding {
  /**
   * The root is kept apart from the child lookups, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppTextViewOpensansRegular textViewOr;

  @NonNull
  public final AppTextViewOpensansRegular textViewPaypalContinue;

  @NonNull
  public final AppTextViewOpensansRegular textViewTitleSortBy;

  @NonNull
  public final View viewLineDisclosure;

  private PaypalDataPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppTextViewOpensansRegular textViewOr,
      @NonNull AppTextViewOpensansRegular textViewPaypalContinue,
      @NonNull AppTextViewOpensansRegular textViewTitleSortBy, @NonNull View viewLineDisclosure) {
    this.rootView = rootView;
    this.textViewOr = textViewOr;
    this.textViewPaypalContinue = textViewPaypalContinue;
    this.textViewTitleSortBy = textViewTitleSortBy;
    this.viewLineDisclosure = viewLineDisclosure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaypalDataPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance the layout map given inflater.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent   Optional view to be the parent of the generated hierarchy (if
   *                 <code>attachToParent</code> is true), or else simply an object that provides
   *                 a set of LayoutParams values for root of the returned  hierarchy (if
   *                 <code>attachToParent</code> is false.)
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   *                       parent parameter. If false, parent is only used to create
   *                       the correct subclass of LayoutParams for the root view in the XML.
   */
  @NonNull
  public static PaypalDataPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout's own root rather than the parent;
    // attaching happens afterwards.
    View root = inflater.inflate(R.layout.paypal_data_policy, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaypalDataPolicyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // Views are looked up in order. The first missing one breaks out with id still holding its
    // value, so only that view is reported.
    missingId: {
      id = R.id.textViewOr;
      AppTextViewOpensansRegular textViewOr = ViewBindings.findChildViewById(rootView, id);
      if (textViewOr == null) {
        break missingId;
      }

      id = R.id.textViewPaypalContinue;
      AppTextViewOpensansRegular textViewPaypalContinue = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaypalContinue == null) {
        break missingId;
      }

      id = R.id.textViewTitleSortBy;
      AppTextViewOpensansRegular textViewTitleSortBy = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleSortBy == null) {
        break missingId;
      }

      // The resource id is viewLine_Disclosure, while the field is viewLineDisclosure.
      id = R.id.viewLine_Disclosure;
      View viewLineDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (viewLineDisclosure == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new PaypalDataPolicyBinding((ConstraintLayout) rootView, textViewOr,
          textViewPaypalContinue, textViewTitleSortBy, viewLineDisclosure);
    }
    // This is reached only through a break. The numeric id is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
