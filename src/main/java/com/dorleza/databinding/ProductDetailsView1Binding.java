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
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * Define ViewBinding to create an instance of a class generated 
 * from the associated layout resource.
 *
 * Generated from product_details_view_1.xml.
 */
public final class ProductDetailsView1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, since the layout root is itself this item.
   */
  @NonNull
  public final ConstraintLayout constraintProductDetailsItem;

  @NonNull
  public final AppTextViewOpensansRegular textView;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewValue;

  private ProductDetailsView1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintProductDetailsItem,
      @NonNull AppTextViewOpensansRegular textView,
      @NonNull AppTextViewOpensansSemiBold textViewValue) {
    this.rootView = rootView;
    this.constraintProductDetailsItem = constraintProductDetailsItem;
    this.textView = textView;
    this.textViewValue = textViewValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsView1Binding inflate(@NonNull LayoutInflater inflater) {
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
  public static ProductDetailsView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.product_details_view_1, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsView1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // A failed lookup breaks out with id still naming that view, for the error below.
    missingId: {
      // The root serves as this view, so it is never looked up and cannot be reported missing. A
      // root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout constraintProductDetailsItem = (ConstraintLayout) rootView;

      id = R.id.textView;
      // A view with this id but of another type fails with ClassCastException, not a break.
      AppTextViewOpensansRegular textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textViewValue;
      AppTextViewOpensansSemiBold textViewValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewValue == null) {
        break missingId;
      }

      // The root is passed twice: once as the binding root and once as the item view.
      return new ProductDetailsView1Binding((ConstraintLayout) rootView,
          constraintProductDetailsItem, textView, textViewValue);
    }
    // This is reached only after a break, and names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
