/*
 * Holds typed references to every view of the order-details layout and the order history view
 * model bound to it, so a screen can reach those views without looking them up by id. The static
 * inflate methods build the view tree from R.layout.fragment_order_history_details. The bind
 * methods wrap a view tree that already exists. Both paths pass the found views to the
 * constructor, which stores each one in a final field. After that, a caller hands an
 * OrderHistoryViewModel to setViewmodel, and getViewmodel reads it back from the shared mViewmodel
 * field.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorleza.R;
import com.dorleza.viewmodel.orderhistory.OrderHistoryViewModel;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * Because the class is abstract, any instance that inflate or bind returns is a subclass, and that
 * subclass supplies the body of setViewmodel. The view fields are public and final, so callers
 * read them directly and cannot reassign them.
 */
public abstract class FragmentOrderHistoryDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constCancelReturn;

  @NonNull
  public final ConstraintLayout constOrderdiscount;

  @NonNull
  public final ConstraintLayout constPaymentMethod;

  @NonNull
  public final ConstraintLayout constShippingMethod;

  @NonNull
  public final ConstraintLayout constTotal;

  @NonNull
  public final ConstraintLayout constVAT;

  @NonNull
  public final ConstraintLayout constraintLayoutDeliveryTo;

  @NonNull
  public final ConstraintLayout constraintLayoutItemsDetails;

  @NonNull
  public final ConstraintLayout constraintLayoutOrderDetails;

  @NonNull
  public final ConstraintLayout constraintLayoutOrderSummary;

  @NonNull
  public final ConstraintLayout constraintLayoutPaymentInformation;

  @NonNull
  public final ConstraintLayout constraintLayoutTrackOrder;

  @NonNull
  public final ConstraintLayout constshipping;

  @NonNull
  public final ConstraintLayout constshippingdiscount;

  @NonNull
  public final ConstraintLayout constsubtotal;

  /**
   * A Guideline is a ConstraintLayout helper that other views in the layout are positioned against
   * and that draws nothing itself. Moving or hiding it through this reference shifts the views
   * constrained to it.
   */
  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final ImageView imageViewTick;

  @NonNull
  public final ImageView imageViewTickBack;

  @NonNull
  public final ImageView imageViewTickThree;

  @NonNull
  public final ImageView imageViewTickTwo;

  @NonNull
  public final ImageView imgCardIcon;

  @NonNull
  public final ConstraintLayout layoutOrderDetails;

  /**
   * A RecyclerView displays no rows until an adapter and a layout manager are attached, and this
   * class attaches neither of them.
   */
  @NonNull
  public final RecyclerView recyclerViewItemDetails;

  /**
   * The text fields use two custom TextView subclasses. A field's declared type is part of the
   * constructor signature, so changing a widget's class in the layout also changes the type of its
   * field and its parameter here.
   */
  @NonNull
  public final AppTextViewOpensansBold textViewAmountValue;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewAvialblityTime;

  @NonNull
  public final AppTextViewOpensansBold textViewBillingAddress;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewBillingAddressContentOne;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewBillingAddressContentTwo;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewCancelAndReturn;

  @NonNull
  public final AppTextViewOpensansBold textViewDeliveryTo;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewFreeUkNext;

  @NonNull
  public final AppTextViewOpensansBold textViewFreeUkNextAmount;

  @NonNull
  public final AppTextViewOpensansBold textViewItemDetails;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewOrderAmount;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewOrderDate;

  @NonNull
  public final AppTextViewOpensansBold textViewOrderDateValue;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewOrderDiscount;

  @NonNull
  public final AppTextViewOpensansBold textViewOrderDiscountAmount;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewOrderName;

  @NonNull
  public final AppTextViewOpensansBold textViewOrderNameValue;

  @NonNull
  public final AppTextViewOpensansBold textViewOrderSummary;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewOrderTotal;

  @NonNull
  public final AppTextViewOpensansBold textViewOrderTotalAmount;

  @NonNull
  public final AppTextViewOpensansBold textViewPaymentInfo;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewPaymentInfoContent;

  @NonNull
  public final AppTextViewOpensansBold textViewPaymentInformation;

  @NonNull
  public final AppTextViewOpensansBold textViewShippingAddress;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewShippingAddressContentOne;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewShippingAddressContentTwo;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewShippingDiscount;

  @NonNull
  public final AppTextViewOpensansBold textViewShippingDiscountAmount;

  @NonNull
  public final AppTextViewOpensansBold textViewShippingMethod;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewShippingMethodContent;

  @NonNull
  public final AppTextViewOpensansBold textViewShippingMethodContenttwo;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewSubTotal;

  @NonNull
  public final AppTextViewOpensansBold textViewSubTotalAmount;

  @NonNull
  public final AppTextViewOpensansBold textViewTotal;

  @NonNull
  public final AppTextViewOpensansBold textViewTotalAmount;

  @NonNull
  public final AppTextViewOpensansSemiBold tvDeliveryCancelled;

  @NonNull
  public final AppTextViewOpensansSemiBold tvOrderPlaced;

  @NonNull
  public final AppTextViewOpensansSemiBold tvOrderShipped;

  @NonNull
  public final AppTextViewOpensansSemiBold tvOutForDelivery;

  @NonNull
  public final AppTextViewOpensansSemiBold txtorderstaus;

  /**
   * These fields have the plain View type, so only View methods such as setVisibility or
   * setBackgroundColor are available on them without a cast.
   */
  @NonNull
  public final View viewFullLine;

  @NonNull
  public final View viewFullLine2;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineDilveryInformation;

  @NonNull
  public final View viewLineOrderSummary;

  @NonNull
  public final View viewLinePI;

  @NonNull
  public final View viewLinePaymentInformation;

  @NonNull
  public final View viewLineVat;

  @NonNull
  public final View viewVerticalLineOne;

  @NonNull
  public final View viewVerticalLineThree;

  @NonNull
  public final View viewVerticalLineTwo;

  @Bindable
  protected OrderHistoryViewModel mViewmodel;

  /**
   * Receives the views in a fixed order and stores each one in the field of the same name. Many
   * parameters share the ConstraintLayout or text view types, so swapping two arguments of the
   * same type would still compile and would point two fields at each other's views.
   * _localFieldCount is passed straight to ViewDataBinding, which uses it to size its tracking of
   * observed values.
   */
  protected FragmentOrderHistoryDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constCancelReturn, ConstraintLayout constOrderdiscount,
      ConstraintLayout constPaymentMethod, ConstraintLayout constShippingMethod,
      ConstraintLayout constTotal, ConstraintLayout constVAT,
      ConstraintLayout constraintLayoutDeliveryTo, ConstraintLayout constraintLayoutItemsDetails,
      ConstraintLayout constraintLayoutOrderDetails, ConstraintLayout constraintLayoutOrderSummary,
      ConstraintLayout constraintLayoutPaymentInformation,
      ConstraintLayout constraintLayoutTrackOrder, ConstraintLayout constshipping,
      ConstraintLayout constshippingdiscount, ConstraintLayout constsubtotal, Guideline guide1,
      Guideline guide2, ImageView imageViewTick, ImageView imageViewTickBack,
      ImageView imageViewTickThree, ImageView imageViewTickTwo, ImageView imgCardIcon,
      ConstraintLayout layoutOrderDetails, RecyclerView recyclerViewItemDetails,
      AppTextViewOpensansBold textViewAmountValue, AppTextViewOpensansSemiBold textViewAvialblityTime,
      AppTextViewOpensansBold textViewBillingAddress,
      AppTextViewOpensansSemiBold textViewBillingAddressContentOne,
      AppTextViewOpensansSemiBold textViewBillingAddressContentTwo,
      AppTextViewOpensansSemiBold textViewCancelAndReturn, AppTextViewOpensansBold textViewDeliveryTo,
      AppTextViewOpensansSemiBold textViewFreeUkNext, AppTextViewOpensansBold textViewFreeUkNextAmount,
      AppTextViewOpensansBold textViewItemDetails, AppTextViewOpensansSemiBold textViewOrderAmount,
      AppTextViewOpensansSemiBold textViewOrderDate, AppTextViewOpensansBold textViewOrderDateValue,
      AppTextViewOpensansSemiBold textViewOrderDiscount,
      AppTextViewOpensansBold textViewOrderDiscountAmount,
      AppTextViewOpensansSemiBold textViewOrderName, AppTextViewOpensansBold textViewOrderNameValue,
      AppTextViewOpensansBold textViewOrderSummary, AppTextViewOpensansSemiBold textViewOrderTotal,
      AppTextViewOpensansBold textViewOrderTotalAmount, AppTextViewOpensansBold textViewPaymentInfo,
      AppTextViewOpensansSemiBold textViewPaymentInfoContent,
      AppTextViewOpensansBold textViewPaymentInformation,
      AppTextViewOpensansBold textViewShippingAddress,
      AppTextViewOpensansSemiBold textViewShippingAddressContentOne,
      AppTextViewOpensansSemiBold textViewShippingAddressContentTwo,
      AppTextViewOpensansSemiBold textViewShippingDiscount,
      AppTextViewOpensansBold textViewShippingDiscountAmount,
      AppTextViewOpensansBold textViewShippingMethod,
      AppTextViewOpensansSemiBold textViewShippingMethodContent,
      AppTextViewOpensansBold textViewShippingMethodContenttwo,
      AppTextViewOpensansSemiBold textViewSubTotal, AppTextViewOpensansBold textViewSubTotalAmount,
      AppTextViewOpensansBold textViewTotal, AppTextViewOpensansBold textViewTotalAmount,
      AppTextViewOpensansSemiBold tvDeliveryCancelled, AppTextViewOpensansSemiBold tvOrderPlaced,
      AppTextViewOpensansSemiBold tvOrderShipped, AppTextViewOpensansSemiBold tvOutForDelivery,
      AppTextViewOpensansSemiBold txtorderstaus, View viewFullLine, View viewFullLine2, View viewLine,
      View viewLineDilveryInformation, View viewLineOrderSummary, View viewLinePI,
      View viewLinePaymentInformation, View viewLineVat, View viewVerticalLineOne,
      View viewVerticalLineThree, View viewVerticalLineTwo) {
    // The superclass call must come first in a Java constructor, and it records the binding
    // component and the root view before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Only the pairing of each parameter with its field matters here; the assignments do not
    // depend on each other, so their order has no effect.
    this.constCancelReturn = constCancelReturn;
    this.constOrderdiscount = constOrderdiscount;
    this.constPaymentMethod = constPaymentMethod;
    this.constShippingMethod = constShippingMethod;
    this.constTotal = constTotal;
    this.constVAT = constVAT;
    this.constraintLayoutDeliveryTo = constraintLayoutDeliveryTo;
    this.constraintLayoutItemsDetails = constraintLayoutItemsDetails;
    this.constraintLayoutOrderDetails = constraintLayoutOrderDetails;
    this.constraintLayoutOrderSummary = constraintLayoutOrderSummary;
    this.constraintLayoutPaymentInformation = constraintLayoutPaymentInformation;
    this.constraintLayoutTrackOrder = constraintLayoutTrackOrder;
    this.constshipping = constshipping;
    this.constshippingdiscount = constshippingdiscount;
    this.constsubtotal = constsubtotal;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.imageViewTick = imageViewTick;
    this.imageViewTickBack = imageViewTickBack;
    this.imageViewTickThree = imageViewTickThree;
    this.imageViewTickTwo = imageViewTickTwo;
    this.imgCardIcon = imgCardIcon;
    this.layoutOrderDetails = layoutOrderDetails;
    this.recyclerViewItemDetails = recyclerViewItemDetails;
    this.textViewAmountValue = textViewAmountValue;
    this.textViewAvialblityTime = textViewAvialblityTime;
    this.textViewBillingAddress = textViewBillingAddress;
    this.textViewBillingAddressContentOne = textViewBillingAddressContentOne;
    this.textViewBillingAddressContentTwo = textViewBillingAddressContentTwo;
    this.textViewCancelAndReturn = textViewCancelAndReturn;
    this.textViewDeliveryTo = textViewDeliveryTo;
    this.textViewFreeUkNext = textViewFreeUkNext;
    this.textViewFreeUkNextAmount = textViewFreeUkNextAmount;
    this.textViewItemDetails = textViewItemDetails;
    this.textViewOrderAmount = textViewOrderAmount;
    this.textViewOrderDate = textViewOrderDate;
    this.textViewOrderDateValue = textViewOrderDateValue;
    this.textViewOrderDiscount = textViewOrderDiscount;
    this.textViewOrderDiscountAmount = textViewOrderDiscountAmount;
    this.textViewOrderName = textViewOrderName;
    this.textViewOrderNameValue = textViewOrderNameValue;
    this.textViewOrderSummary = textViewOrderSummary;
    this.textViewOrderTotal = textViewOrderTotal;
    this.textViewOrderTotalAmount = textViewOrderTotalAmount;
    this.textViewPaymentInfo = textViewPaymentInfo;
    this.textViewPaymentInfoContent = textViewPaymentInfoContent;
    this.textViewPaymentInformation = textViewPaymentInformation;
    this.textViewShippingAddress = textViewShippingAddress;
    this.textViewShippingAddressContentOne = textViewShippingAddressContentOne;
    this.textViewShippingAddressContentTwo = textViewShippingAddressContentTwo;
    this.textViewShippingDiscount = textViewShippingDiscount;
    this.textViewShippingDiscountAmount = textViewShippingDiscountAmount;
    this.textViewShippingMethod = textViewShippingMethod;
    this.textViewShippingMethodContent = textViewShippingMethodContent;
    this.textViewShippingMethodContenttwo = textViewShippingMethodContenttwo;
    this.textViewSubTotal = textViewSubTotal;
    this.textViewSubTotalAmount = textViewSubTotalAmount;
    this.textViewTotal = textViewTotal;
    this.textViewTotalAmount = textViewTotalAmount;
    this.tvDeliveryCancelled = tvDeliveryCancelled;
    this.tvOrderPlaced = tvOrderPlaced;
    this.tvOrderShipped = tvOrderShipped;
    this.tvOutForDelivery = tvOutForDelivery;
    this.txtorderstaus = txtorderstaus;
    this.viewFullLine = viewFullLine;
    this.viewFullLine2 = viewFullLine2;
    this.viewLine = viewLine;
    this.viewLineDilveryInformation = viewLineDilveryInformation;
    this.viewLineOrderSummary = viewLineOrderSummary;
    this.viewLinePI = viewLinePI;
    this.viewLinePaymentInformation = viewLinePaymentInformation;
    this.viewLineVat = viewLineVat;
    this.viewVerticalLineOne = viewVerticalLineOne;
    this.viewVerticalLineThree = viewVerticalLineThree;
    this.viewVerticalLineTwo = viewVerticalLineTwo;
  }

  /**
   * Passing null is allowed and leaves the layout with no view model. The body is supplied by the
   * subclass and is expected to store the value in mViewmodel, which getViewmodel reads.
   */
  public abstract void setViewmodel(@Nullable OrderHistoryViewModel viewmodel);

  @Nullable
  public OrderHistoryViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Inflates the layout using the default binding component that DataBindingUtil holds, and
   * returns a binding whose views are already looked up. When root is non-null, it supplies layout
   * parameters for the new root view; when attachToRoot is true as well, the new view is also
   * added to root.
   */
  @NonNull
  public static FragmentOrderHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload is deprecated and takes an explicit binding component instead of the default
   * one. It gives the layout id to inflateInternal, which inflates the layout and casts the result
   * to this binding type.
   */
  @NonNull
  @Deprecated
  public static FragmentOrderHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderHistoryDetailsBinding>inflateInternal(inflater, R.layout.fragment_order_history_details, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent. Both this overload and the one it calls end up passing null for
   * root and false for attachToRoot, so the new view is attached to nothing.
   */
  @NonNull
  public static FragmentOrderHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated form behaves like the one-argument inflate, except that it uses the supplied
   * component in place of the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentOrderHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the inflater has no parent to resolve the layout_ attributes of the
    // layout's root element against.
    return ViewDataBinding.<FragmentOrderHistoryDetailsBinding>inflateInternal(inflater, R.layout.fragment_order_history_details, null, false, component);
  }

  public static FragmentOrderHistoryDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload is the one the single-argument bind delegates to, and it differs only
   * in using the given component.
   */
  @Deprecated
  public static FragmentOrderHistoryDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited ViewDataBinding.bind returns the general ViewDataBinding type, so the cast
    // narrows it to this class. Passing the layout id tells that call which layout the view is
    // expected to come from.
    return (FragmentOrderHistoryDetailsBinding)bind(component, view, R.layout.fragment_order_history_details);
  }
}
