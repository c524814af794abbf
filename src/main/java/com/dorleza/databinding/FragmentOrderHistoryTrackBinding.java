/*
 * Gives typed access to the views of the fragment_order_history_track layout and links that layout
 * to an OrderTrackViewModel. Callers get an instance in one of two ways: they inflate the layout
 * through an inflate overload, or they wrap an already inflated root with bind. Both routes end in
 * ViewDataBinding helpers, which build the concrete subclass and pass each view into the protected
 * constructor. The constructor stores those views in public final fields, so the set of views
 * never changes after creation. The only mutable state is mViewmodel: setViewmodel is abstract and
 * left to a subclass, while getViewmodel returns whatever the field currently holds.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.ratingbar.ScaleRatingBar;
import com.dorleza.viewmodel.orderhistory.OrderTrackViewModel;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * Declared abstract with a protected constructor, so code outside this package and its subclasses
 * gets instances only through the static inflate and bind factories at the end of the class, never
 * with new.
 */
public abstract class FragmentOrderHistoryTrackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView CancelGrayCircle;

  @NonNull
  public final CardView cardviewImageViewItem;

  @NonNull
  public final ConstraintLayout constItems;

  @NonNull
  public final ConstraintLayout constWarrantyid;

  @NonNull
  public final ConstraintLayout constWarrantyitems;

  @NonNull
  public final ConstraintLayout constraintLayoutOrderDetails;

  @NonNull
  public final View dottedline;

  @NonNull
  public final View dottedline2;

  /**
   * The grayCircle fields, including suffixed names such as grayCircle22, grayCircle222 and
   * grayCircle666, are separate ImageView references. Each one must keep its own slot in the
   * constructor's argument list.
   */
  @NonNull
  public final ImageView grayCircle1;

  @NonNull
  public final ImageView grayCircle2;

  @NonNull
  public final ImageView grayCircle22;

  @NonNull
  public final ImageView grayCircle222;

  @NonNull
  public final ImageView grayCircle3;

  @NonNull
  public final ImageView grayCircle4;

  @NonNull
  public final ImageView grayCircle5;

  @NonNull
  public final ImageView grayCircle55;

  @NonNull
  public final ImageView grayCircle6;

  @NonNull
  public final ImageView grayCircle666;

  @NonNull
  public final ImageView grayCircleOnlyDelivered;

  @NonNull
  public final ImageView grayCircleOnlyDelivered2;

  @NonNull
  public final ImageView grayCircleOnlyInTransit;

  @NonNull
  public final ImageView grayCircleOnlyInTransit22;

  /**
   * Guideline is a ConstraintLayout helper that takes part in layout only and draws nothing. Code
   * that reads these fields is reaching positioning anchors, not visible content.
   */
  @NonNull
  public final Guideline guidelineseperator;

  @NonNull
  public final Guideline guidelineseperator1;

  @NonNull
  public final ImageView imageCTA;

  @NonNull
  public final ImageView imageViewItem;

  @NonNull
  public final ImageView imageViewItemW;

  @NonNull
  public final ConstraintLayout layoutOrderDetails;

  /**
   * The ll-prefixed fields are plain LinearLayout containers. Hiding or showing one of them also
   * affects every view nested inside it.
   */
  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final LinearLayout llRating;

  @NonNull
  public final LinearLayout llRatingView;

  /**
   * The order-prefixed fields come in sets that share a prefix: a ConstraintLayout ending in
   * TrackView, SemiBold text views and a plain View line. Many arguments share a type, so swapping
   * two of them in the constructor still compiles but binds the wrong view to the field.
   */
  @NonNull
  public final AppTextViewOpensansSemiBold orderCancelled;

  @NonNull
  public final AppTextViewOpensansSemiBold orderCancelledDate;

  @NonNull
  public final ConstraintLayout orderCancelledTrackView;

  @NonNull
  public final View orderDeliveredDashLine;

  @NonNull
  public final AppTextViewOpensansSemiBold orderDeliveredDate;

  @NonNull
  public final AppTextViewOpensansSemiBold orderDeliveredStatue;

  @NonNull
  public final ConstraintLayout orderDeliveredTrackView;

  @NonNull
  public final AppTextViewOpensansSemiBold orderDispatched;

  @NonNull
  public final View orderDispatchedDashedLine;

  @NonNull
  public final AppTextViewOpensansSemiBold orderDispatchedDate;

  @NonNull
  public final ConstraintLayout orderDispatchedTrackView;

  @NonNull
  public final AppTextViewOpensansSemiBold orderInTransitAddress;

  @NonNull
  public final View orderInTransitDashLine;

  @NonNull
  public final AppTextViewOpensansSemiBold orderInTransitDate;

  @NonNull
  public final AppTextViewOpensansSemiBold orderInTransitStatue;

  @NonNull
  public final ConstraintLayout orderInTransitTrackView;

  @NonNull
  public final AppTextViewOpensansSemiBold orderInTransitTrackingId;

  @NonNull
  public final AppTextViewOpensansSemiBold orderOnlyDelivered;

  @NonNull
  public final View orderOnlyDeliveredDashLine;

  @NonNull
  public final AppTextViewOpensansSemiBold orderOnlyDeliveredDate;

  @NonNull
  public final ConstraintLayout orderOnlyDeliveredTrackView;

  @NonNull
  public final AppTextViewOpensansSemiBold orderOnlyInTransit;

  @NonNull
  public final AppTextViewOpensansSemiBold orderOnlyInTransitAddress;

  @NonNull
  public final View orderOnlyInTransitDashedLine;

  @NonNull
  public final AppTextViewOpensansSemiBold orderOnlyInTransitDate;

  @NonNull
  public final ConstraintLayout orderOnlyInTransitTrackView;

  @NonNull
  public final AppTextViewOpensansSemiBold orderPlaced;

  @NonNull
  public final View orderPlacedDashedLine;

  @NonNull
  public final AppTextViewOpensansSemiBold orderPlacedDate;

  @NonNull
  public final ConstraintLayout orderPlacedTrackView;

  @NonNull
  public final View orderRRRDashedLine5;

  @NonNull
  public final AppTextViewOpensansSemiBold orderRRRDate;

  @NonNull
  public final AppTextViewOpensansSemiBold orderRRRStatue;

  @NonNull
  public final ConstraintLayout orderRRRTrackView;

  @NonNull
  public final AppTextViewOpensansSemiBold orderRefundCreditedDate;

  @NonNull
  public final AppTextViewOpensansSemiBold orderRefundCreditedStatue;

  @NonNull
  public final ConstraintLayout orderRefundCreditedTrackView;

  /**
   * ScaleRatingBar comes from the app's own custom view package rather than the platform
   * RatingBar. Any rating API used through this field is whatever that class offers.
   */
  @NonNull
  public final ScaleRatingBar ratingBarView;

  @NonNull
  public final AppTextViewOpensansBold textViewAmountValue;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewCertificateView;

  @NonNull
  public final AppTextViewOpensansBold textViewItemDetails;

  @NonNull
  public final AppTextViewOpensansBold textViewItemPrice;

  @NonNull
  public final AppTextViewOpensansBold textViewItemPriceW;

  @NonNull
  public final AppTextViewOpensansBold textViewItemQty;

  @NonNull
  public final AppTextViewOpensansBold textViewItemQtyW;

  @NonNull
  public final AppTextViewOpensansBold textViewItemSize;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewItemTitle;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewOrderAmount;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewOrderDate;

  @NonNull
  public final AppTextViewOpensansBold textViewOrderDateValue;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewOrderName;

  @NonNull
  public final AppTextViewOpensansBold textViewOrderNameValue;

  @NonNull
  public final AppTextViewOpensansBold textViewOrderTrack;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewTermsAndCondition;

  @NonNull
  public final AppTextViewOpensansSemiBold tvOrderManageSubsc;

  /**
   * tvOrderPartSubs is the only field typed AppTextViewOpensansRegular. Callers that treat the
   * text views uniformly must allow for three distinct widget classes here.
   */
  @NonNull
  public final AppTextViewOpensansRegular tvOrderPartSubs;

  @NonNull
  public final AppTextViewOpensansSemiBold tvRateUrProduct;

  @NonNull
  public final AppTextViewOpensansSemiBold tvWarrantyDuration;

  @NonNull
  public final AppTextViewOpensansBold tvexpiry;

  @NonNull
  public final AppTextViewOpensansSemiBold txtViewTrackItem;

  @NonNull
  public final AppTextViewOpensansSemiBold txtexpiry;

  @NonNull
  public final AppTextViewOpensansSemiBold txttextViewItemPrice;

  @NonNull
  public final AppTextViewOpensansSemiBold txttextViewItemPriceW;

  @NonNull
  public final AppTextViewOpensansSemiBold txttextViewItemQty;

  @NonNull
  public final AppTextViewOpensansSemiBold txttextViewItemQtyW;

  @NonNull
  public final AppTextViewOpensansSemiBold txttextViewItemSize;

  /**
   * view2 and viewFullLine are plain View references, like the dashed and dotted line fields. Only
   * View methods are available on them without a cast.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View viewFullLine;

  @Bindable
  protected OrderTrackViewModel mViewmodel;

  /**
   * Takes the binding component, the layout root and the count of locally observed fields. After
   * those, every view arrives in the same order as the field declarations, and that order must be
   * kept when views are added or removed, because the positional arguments are matched only by
   * type.
   */
  protected FragmentOrderHistoryTrackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView CancelGrayCircle, CardView cardviewImageViewItem,
      ConstraintLayout constItems, ConstraintLayout constWarrantyid,
      ConstraintLayout constWarrantyitems, ConstraintLayout constraintLayoutOrderDetails,
      View dottedline, View dottedline2, ImageView grayCircle1, ImageView grayCircle2,
      ImageView grayCircle22, ImageView grayCircle222, ImageView grayCircle3, ImageView grayCircle4,
      ImageView grayCircle5, ImageView grayCircle55, ImageView grayCircle6, ImageView grayCircle666,
      ImageView grayCircleOnlyDelivered, ImageView grayCircleOnlyDelivered2,
      ImageView grayCircleOnlyInTransit, ImageView grayCircleOnlyInTransit22,
      Guideline guidelineseperator, Guideline guidelineseperator1, ImageView imageCTA,
      ImageView imageViewItem, ImageView imageViewItemW, ConstraintLayout layoutOrderDetails,
      LinearLayout llPrice, LinearLayout llQty, LinearLayout llRating, LinearLayout llRatingView,
      AppTextViewOpensansSemiBold orderCancelled, AppTextViewOpensansSemiBold orderCancelledDate,
      ConstraintLayout orderCancelledTrackView, View orderDeliveredDashLine,
      AppTextViewOpensansSemiBold orderDeliveredDate,
      AppTextViewOpensansSemiBold orderDeliveredStatue,
      ConstraintLayout orderDeliveredTrackView, AppTextViewOpensansSemiBold orderDispatched,
      View orderDispatchedDashedLine, AppTextViewOpensansSemiBold orderDispatchedDate,
      ConstraintLayout orderDispatchedTrackView,
      AppTextViewOpensansSemiBold orderInTransitAddress, View orderInTransitDashLine,
      AppTextViewOpensansSemiBold orderInTransitDate,
      AppTextViewOpensansSemiBold orderInTransitStatue,
      ConstraintLayout orderInTransitTrackView,
      AppTextViewOpensansSemiBold orderInTransitTrackingId,
      AppTextViewOpensansSemiBold orderOnlyDelivered, View orderOnlyDeliveredDashLine,
      AppTextViewOpensansSemiBold orderOnlyDeliveredDate,
      ConstraintLayout orderOnlyDeliveredTrackView,
      AppTextViewOpensansSemiBold orderOnlyInTransit,
      AppTextViewOpensansSemiBold orderOnlyInTransitAddress, View orderOnlyInTransitDashedLine,
      AppTextViewOpensansSemiBold orderOnlyInTransitDate,
      ConstraintLayout orderOnlyInTransitTrackView, AppTextViewOpensansSemiBold orderPlaced,
      View orderPlacedDashedLine, AppTextViewOpensansSemiBold orderPlacedDate,
      ConstraintLayout orderPlacedTrackView, View orderRRRDashedLine5,
      AppTextViewOpensansSemiBold orderRRRDate, AppTextViewOpensansSemiBold orderRRRStatue,
      ConstraintLayout orderRRRTrackView, AppTextViewOpensansSemiBold orderRefundCreditedDate,
      AppTextViewOpensansSemiBold orderRefundCreditedStatue,
      ConstraintLayout orderRefundCreditedTrackView, ScaleRatingBar ratingBarView,
      AppTextViewOpensansBold textViewAmountValue,
      AppTextViewOpensansSemiBold textViewCertificateView, AppTextViewOpensansBold textViewItemDetails,
      AppTextViewOpensansBold textViewItemPrice, AppTextViewOpensansBold textViewItemPriceW,
      AppTextViewOpensansBold textViewItemQty, AppTextViewOpensansBold textViewItemQtyW,
      AppTextViewOpensansBold textViewItemSize, AppTextViewOpensansSemiBold textViewItemTitle,
      AppTextViewOpensansSemiBold textViewOrderAmount, AppTextViewOpensansSemiBold textViewOrderDate,
      AppTextViewOpensansBold textViewOrderDateValue,
      AppTextViewOpensansSemiBold textViewOrderName, AppTextViewOpensansBold textViewOrderNameValue,
      AppTextViewOpensansBold textViewOrderTrack,
      AppTextViewOpensansSemiBold textViewTermsAndCondition,
      AppTextViewOpensansSemiBold tvOrderManageSubsc, AppTextViewOpensansRegular tvOrderPartSubs,
      AppTextViewOpensansSemiBold tvRateUrProduct, AppTextViewOpensansSemiBold tvWarrantyDuration,
      AppTextViewOpensansBold tvexpiry, AppTextViewOpensansSemiBold txtViewTrackItem,
      AppTextViewOpensansSemiBold txtexpiry, AppTextViewOpensansSemiBold txttextViewItemPrice,
      AppTextViewOpensansSemiBold txttextViewItemPriceW,
      AppTextViewOpensansSemiBold txttextViewItemQty,
      AppTextViewOpensansSemiBold txttextViewItemQtyW,
      AppTextViewOpensansSemiBold txttextViewItemSize, View view2, View viewFullLine) {
    // The super call must run first under Java rules. It hands the component and root to
    // ViewDataBinding, which sizes its observer bookkeeping by _localFieldCount before any field
    // here is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain assignments with no null checks. The @NonNull promise on each field holds only if the
    // caller passes a real view for every argument.
    this.CancelGrayCircle = CancelGrayCircle;
    this.cardviewImageViewItem = cardviewImageViewItem;
    this.constItems = constItems;
    this.constWarrantyid = constWarrantyid;
    this.constWarrantyitems = constWarrantyitems;
    this.constraintLayoutOrderDetails = constraintLayoutOrderDetails;
    this.dottedline = dottedline;
    this.dottedline2 = dottedline2;
    this.grayCircle1 = grayCircle1;
    this.grayCircle2 = grayCircle2;
    this.grayCircle22 = grayCircle22;
    this.grayCircle222 = grayCircle222;
    this.grayCircle3 = grayCircle3;
    this.grayCircle4 = grayCircle4;
    this.grayCircle5 = grayCircle5;
    this.grayCircle55 = grayCircle55;
    this.grayCircle6 = grayCircle6;
    this.grayCircle666 = grayCircle666;
    this.grayCircleOnlyDelivered = grayCircleOnlyDelivered;
    this.grayCircleOnlyDelivered2 = grayCircleOnlyDelivered2;
    this.grayCircleOnlyInTransit = grayCircleOnlyInTransit;
    this.grayCircleOnlyInTransit22 = grayCircleOnlyInTransit22;
    this.guidelineseperator = guidelineseperator;
    this.guidelineseperator1 = guidelineseperator1;
    this.imageCTA = imageCTA;
    this.imageViewItem = imageViewItem;
    this.imageViewItemW = imageViewItemW;
    this.layoutOrderDetails = layoutOrderDetails;
    this.llPrice = llPrice;
    this.llQty = llQty;
    this.llRating = llRating;
    this.llRatingView = llRatingView;
    this.orderCancelled = orderCancelled;
    this.orderCancelledDate = orderCancelledDate;
    this.orderCancelledTrackView = orderCancelledTrackView;
    this.orderDeliveredDashLine = orderDeliveredDashLine;
    this.orderDeliveredDate = orderDeliveredDate;
    this.orderDeliveredStatue = orderDeliveredStatue;
    this.orderDeliveredTrackView = orderDeliveredTrackView;
    this.orderDispatched = orderDispatched;
    this.orderDispatchedDashedLine = orderDispatchedDashedLine;
    this.orderDispatchedDate = orderDispatchedDate;
    this.orderDispatchedTrackView = orderDispatchedTrackView;
    this.orderInTransitAddress = orderInTransitAddress;
    this.orderInTransitDashLine = orderInTransitDashLine;
    this.orderInTransitDate = orderInTransitDate;
    this.orderInTransitStatue = orderInTransitStatue;
    this.orderInTransitTrackView = orderInTransitTrackView;
    this.orderInTransitTrackingId = orderInTransitTrackingId;
    this.orderOnlyDelivered = orderOnlyDelivered;
    this.orderOnlyDeliveredDashLine = orderOnlyDeliveredDashLine;
    this.orderOnlyDeliveredDate = orderOnlyDeliveredDate;
    this.orderOnlyDeliveredTrackView = orderOnlyDeliveredTrackView;
    this.orderOnlyInTransit = orderOnlyInTransit;
    this.orderOnlyInTransitAddress = orderOnlyInTransitAddress;
    this.orderOnlyInTransitDashedLine = orderOnlyInTransitDashedLine;
    this.orderOnlyInTransitDate = orderOnlyInTransitDate;
    this.orderOnlyInTransitTrackView = orderOnlyInTransitTrackView;
    this.orderPlaced = orderPlaced;
    this.orderPlacedDashedLine = orderPlacedDashedLine;
    this.orderPlacedDate = orderPlacedDate;
    this.orderPlacedTrackView = orderPlacedTrackView;
    this.orderRRRDashedLine5 = orderRRRDashedLine5;
    this.orderRRRDate = orderRRRDate;
    this.orderRRRStatue = orderRRRStatue;
    this.orderRRRTrackView = orderRRRTrackView;
    this.orderRefundCreditedDate = orderRefundCreditedDate;
    this.orderRefundCreditedStatue = orderRefundCreditedStatue;
    this.orderRefundCreditedTrackView = orderRefundCreditedTrackView;
    this.ratingBarView = ratingBarView;
    this.textViewAmountValue = textViewAmountValue;
    this.textViewCertificateView = textViewCertificateView;
    this.textViewItemDetails = textViewItemDetails;
    this.textViewItemPrice = textViewItemPrice;
    this.textViewItemPriceW = textViewItemPriceW;
    this.textViewItemQty = textViewItemQty;
    this.textViewItemQtyW = textViewItemQtyW;
    this.textViewItemSize = textViewItemSize;
    this.textViewItemTitle = textViewItemTitle;
    this.textViewOrderAmount = textViewOrderAmount;
    this.textViewOrderDate = textViewOrderDate;
    this.textViewOrderDateValue = textViewOrderDateValue;
    this.textViewOrderName = textViewOrderName;
    this.textViewOrderNameValue = textViewOrderNameValue;
    this.textViewOrderTrack = textViewOrderTrack;
    this.textViewTermsAndCondition = textViewTermsAndCondition;
    this.tvOrderManageSubsc = tvOrderManageSubsc;
    this.tvOrderPartSubs = tvOrderPartSubs;
    this.tvRateUrProduct = tvRateUrProduct;
    this.tvWarrantyDuration = tvWarrantyDuration;
    this.tvexpiry = tvexpiry;
    this.txtViewTrackItem = txtViewTrackItem;
    this.txtexpiry = txtexpiry;
    this.txttextViewItemPrice = txttextViewItemPrice;
    this.txttextViewItemPriceW = txttextViewItemPriceW;
    this.txttextViewItemQty = txttextViewItemQty;
    this.txttextViewItemQtyW = txttextViewItemQtyW;
    this.txttextViewItemSize = txttextViewItemSize;
    this.view2 = view2;
    this.viewFullLine = viewFullLine;
  }

  public abstract void setViewmodel(@Nullable OrderTrackViewModel viewmodel);

  @Nullable
  public OrderTrackViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Inflates the layout with the default binding component from DataBindingUtil. When parent is
   * given, its layout params apply to the root view.
   */
  @NonNull
  public static FragmentOrderHistoryTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload so that all parent-based inflation shares one path.
    // Passing true for attachToParent adds the root to parent at once. A caller that adds the view
    // itself, such as a fragment returning it from onCreateView, must pass false, or the view
    // would be added to a second parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of the overload without an explicit component. It is kept for callers
   * that must supply their own binding component.
   */
  @NonNull
  @Deprecated
  public static FragmentOrderHistoryTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_order_history_track and builds the binding for
    // it. The explicit type argument tells the generic helper to return this class without an
    // extra cast.
    return ViewDataBinding.<FragmentOrderHistoryTrackBinding>inflateInternal(inflater, R.layout.fragment_order_history_track, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and the default component. Because there is no parent, the root view's
   * layout_ attributes are not resolved until some container later adds the view.
   */
  @NonNull
  public static FragmentOrderHistoryTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload so that both parentless forms end in the same
    // inflateInternal call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated like the other component-taking overloads. It inflates without a parent and never
   * attaches.
   */
  @NonNull
  @Deprecated
  public static FragmentOrderHistoryTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The fixed null parent and false attach flag leave the root unattached. The caller must add
    // binding.getRoot() to a container itself before it shows on screen.
    return ViewDataBinding.<FragmentOrderHistoryTrackBinding>inflateInternal(inflater, R.layout.fragment_order_history_track, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_order_history_track, using the default
   * component. Use it when the layout came from an ordinary inflater instead of these factories.
   */
  public static FragmentOrderHistoryTrackBinding bind(@NonNull View view) {
    // Delegates so that both bind forms share the same lookup by layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit component. The view should be the root of this
   * layout, since the layout id below is what selects the binding class.
   */
  @Deprecated
  public static FragmentOrderHistoryTrackBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding chosen by layout id. The cast narrows
    // it to this type, which matches as long as the id passed is this class's own layout.
    return (FragmentOrderHistoryTrackBinding)bind(component, view, R.layout.fragment_order_history_track);
  }
}
