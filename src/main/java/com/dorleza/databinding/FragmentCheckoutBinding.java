/*
 * Binds the fragment_checkout layout to typed references for its views, including the app's custom
 * delivery, payment, summary and name views, and holds a CheckoutViewModel variable. Callers get
 * an instance through inflate or bind, which pass the layout id to ViewDataBinding. The concrete
 * subclass then feeds each located view into the protected constructor, which stores it in a final
 * field. summaryLayout holds a nested OrderSummaryLayoutBinding rather than a view, so its views
 * are reached through that object. The view model is set through the abstract setViewModel and
 * read back from mViewModel.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorleza.R;
import com.dorleza.ui.customview.CheckoutPaymentCustomview;
import com.dorleza.ui.customview.DeliveryAddressCustomview;
import com.dorleza.ui.customview.DeliveryOptionCustomview;
import com.dorleza.ui.customview.FullNameCustomView;
import com.dorleza.ui.customview.OrderSummaryCustomview;
import com.dorleza.viewmodel.checkout.CheckoutViewModel;
import com.dorleza.widgets.AppButtonOpensansSemiBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;
import com.dorleza.widgets.CollapsedHintTextInputLayout;
import com.dorleza.widgets.CustomEditText;

public abstract class FragmentCheckoutBinding extends ViewDataBinding {
  /**
   * Each field below is assigned once in the constructor from the view the concrete binding found
   * for the matching id, and is marked non-null so callers use it without checks.
   */
  @NonNull
  public final AppCompatButton btnGiftEdit;

  @NonNull
  public final AppButtonOpensansSemiBold btnLiveTv;

  @NonNull
  public final AppTextViewOpensansBold buttonGiftMessageSave;

  @NonNull
  public final AppTextViewOpensansBold buttonPromoApply;

  /**
   * Typed as AppCompatCheckBox so callers can read and change its checked state directly.
   */
  @NonNull
  public final AppCompatCheckBox chGifts;

  @NonNull
  public final ConstraintLayout constCheckout;

  @NonNull
  public final ConstraintLayout constGpayButton;

  @NonNull
  public final ConstraintLayout constPromoinput;

  @NonNull
  public final ConstraintLayout constraintLayoutGiftCard;

  @NonNull
  public final ConstraintLayout constraintLayoutHavePromoCode;

  @NonNull
  public final ConstraintLayout constraintLayoutPaymentProcessor;

  @NonNull
  public final ConstraintLayout constraintLayoutPlaceOrder;

  @NonNull
  public final ConstraintLayout constraintLayoutPromoLayout;

  @NonNull
  public final ConstraintLayout constraintLayoutTermsAndConditions;

  /**
   * These four fields use the app's own view classes, so callers reach those classes' methods
   * without a cast.
   */
  @NonNull
  public final DeliveryAddressCustomview customDeliveryAddressView;

  @NonNull
  public final DeliveryOptionCustomview customDeliveryOptionView;

  @NonNull
  public final CheckoutPaymentCustomview customViewCheckOutPayment;

  @NonNull
  public final OrderSummaryCustomview customViewOrderSummary;

  @NonNull
  public final ConstraintLayout editGiftMsgLayout;

  /**
   * The three CustomEditText fields keep the app's edit text type, so its own methods are
   * reachable without a cast.
   */
  @NonNull
  public final CustomEditText editTextGiftMessage;

  @NonNull
  public final CustomEditText editTextGiftMessageTo;

  @NonNull
  public final CustomEditText etPromoCode;

  @NonNull
  public final FullNameCustomView fullnameCustomView;

  /**
   * gab1 through gab9 are plain AppCompatTextView references; this class gives them no behaviour
   * of its own.
   */
  @NonNull
  public final AppCompatTextView gab1;

  @NonNull
  public final AppCompatTextView gab2;

  @NonNull
  public final AppCompatTextView gab3;

  @NonNull
  public final AppCompatTextView gab4;

  @NonNull
  public final AppCompatTextView gab5;

  @NonNull
  public final AppCompatTextView gab6;

  @NonNull
  public final AppCompatTextView gab7;

  @NonNull
  public final AppCompatTextView gab8;

  @NonNull
  public final AppCompatTextView gab9;

  @NonNull
  public final AppTextViewOpensansSemiBold headingFrom;

  @NonNull
  public final AppTextViewOpensansSemiBold headingGiftMsg;

  /**
   * icGift and imageViewPromo are plain ImageView, while icHelpText and ivPromoExtension are
   * AppCompatImageView, so only the latter two expose AppCompat tint methods without a cast.
   */
  @NonNull
  public final ImageView icGift;

  @NonNull
  public final AppCompatImageView icHelpText;

  @NonNull
  public final ImageView imageViewPromo;

  @NonNull
  public final AppCompatImageView ivPromoExtension;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout llpromo;

  /**
   * Held so callers can control scrolling of the checkout content through the NestedScrollView
   * API.
   */
  @NonNull
  public final NestedScrollView nestedScrollViewCheckOut;

  /**
   * Both RecyclerView fields need an adapter and a layout manager set by the caller; this class
   * sets neither.
   */
  @NonNull
  public final RecyclerView recyclerViewPromoCode;

  @NonNull
  public final RecyclerView recyclerViewSelectedOrderItems;

  @NonNull
  public final ConstraintLayout saveGiftLayout;

  /**
   * A ShimmerFrameLayout from the shimmer library; starting and stopping its animation is left to
   * the caller.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayoutCheckout;

  /**
   * Not a view but the binding of a nested layout; the subclass passes it in, and its own fields
   * give access to the nested views.
   */
  @NonNull
  public final OrderSummaryLayoutBinding summaryLayout;

  /**
   * The three CollapsedHintTextInputLayout fields are typed to the app's input layout class, so
   * its methods need no cast.
   */
  @NonNull
  public final CollapsedHintTextInputLayout textInputLayoutGiftMessage;

  @NonNull
  public final CollapsedHintTextInputLayout textInputLayoutGiftMessageTo;

  @NonNull
  public final CollapsedHintTextInputLayout textInputLayoutPromoCode;

  @NonNull
  public final AppTextViewOpensansRegular textViewCharactersLeft;

  @NonNull
  public final AppTextViewOpensansBold textViewCheckOutTotalAmount;

  @NonNull
  public final RelativeLayout textViewProceedToCheckOut;

  @NonNull
  public final AppTextViewOpensansRegular textViewSUBTOTAL;

  @NonNull
  public final AppTextViewOpensansRegular textViewTJCUsesCheckout;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewTermsAndCondition;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewYourOrderItems;

  @NonNull
  public final AppTextViewOpensansBold textViewYourOrderItemsCount;

  @NonNull
  public final AppTextViewOpensansSemiBold tvFrom;

  @NonNull
  public final AppTextViewOpensansSemiBold tvGiftMsg;

  @NonNull
  public final AppTextViewOpensansSemiBold tvHavePromoTxt;

  @NonNull
  public final AppTextViewOpensansSemiBold tvIsGift;

  @NonNull
  public final AppTextViewOpensansSemiBold tvTermsndcondition;

  @NonNull
  public final View viewBottomShadow;

  @Bindable
  protected CheckoutViewModel mViewModel;

  /**
   * Takes every view in the fixed order the subclass passes them. Reordering these parameters
   * means changing the subclass's argument list in step, because many parameters share a type and
   * a swap would still compile.
   */
  protected FragmentCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnGiftEdit, AppButtonOpensansSemiBold btnLiveTv,
      AppTextViewOpensansBold buttonGiftMessageSave, AppTextViewOpensansBold buttonPromoApply,
      AppCompatCheckBox chGifts, ConstraintLayout constCheckout, ConstraintLayout constGpayButton,
      ConstraintLayout constPromoinput, ConstraintLayout constraintLayoutGiftCard,
      ConstraintLayout constraintLayoutHavePromoCode,
      ConstraintLayout constraintLayoutPaymentProcessor,
      ConstraintLayout constraintLayoutPlaceOrder, ConstraintLayout constraintLayoutPromoLayout,
      ConstraintLayout constraintLayoutTermsAndConditions,
      DeliveryAddressCustomview customDeliveryAddressView,
      DeliveryOptionCustomview customDeliveryOptionView,
      CheckoutPaymentCustomview customViewCheckOutPayment,
      OrderSummaryCustomview customViewOrderSummary, ConstraintLayout editGiftMsgLayout,
      CustomEditText editTextGiftMessage, CustomEditText editTextGiftMessageTo,
      CustomEditText etPromoCode, FullNameCustomView fullnameCustomView, AppCompatTextView gab1,
      AppCompatTextView gab2, AppCompatTextView gab3, AppCompatTextView gab4, AppCompatTextView gab5,
      AppCompatTextView gab6, AppCompatTextView gab7, AppCompatTextView gab8,
      AppCompatTextView gab9, AppTextViewOpensansSemiBold headingFrom,
      AppTextViewOpensansSemiBold headingGiftMsg, ImageView icGift, AppCompatImageView icHelpText,
      ImageView imageViewPromo, AppCompatImageView ivPromoExtension, View line,
      RelativeLayout llpromo, NestedScrollView nestedScrollViewCheckOut,
      RecyclerView recyclerViewPromoCode, RecyclerView recyclerViewSelectedOrderItems,
      ConstraintLayout saveGiftLayout, ShimmerFrameLayout shimmerLayoutCheckout,
      OrderSummaryLayoutBinding summaryLayout, CollapsedHintTextInputLayout textInputLayoutGiftMessage,
      CollapsedHintTextInputLayout textInputLayoutGiftMessageTo,
      CollapsedHintTextInputLayout textInputLayoutPromoCode,
      AppTextViewOpensansRegular textViewCharactersLeft,
      AppTextViewOpensansBold textViewCheckOutTotalAmount, RelativeLayout textViewProceedToCheckOut,
      AppTextViewOpensansRegular textViewSUBTOTAL, AppTextViewOpensansRegular textViewTJCUsesCheckout,
      AppTextViewOpensansSemiBold textViewTermsAndCondition,
      AppTextViewOpensansSemiBold textViewYourOrderItems,
      AppTextViewOpensansBold textViewYourOrderItemsCount, AppTextViewOpensansSemiBold tvFrom,
      AppTextViewOpensansSemiBold tvGiftMsg, AppTextViewOpensansSemiBold tvHavePromoTxt,
      AppTextViewOpensansSemiBold tvIsGift, AppTextViewOpensansSemiBold tvTermsndcondition,
      View viewBottomShadow) {
    // _localFieldCount sets how many observable fields the base class tracks for the subclass,
    // before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGiftEdit = btnGiftEdit;
    this.btnLiveTv = btnLiveTv;
    this.buttonGiftMessageSave = buttonGiftMessageSave;
    this.buttonPromoApply = buttonPromoApply;
    this.chGifts = chGifts;
    this.constCheckout = constCheckout;
    this.constGpayButton = constGpayButton;
    this.constPromoinput = constPromoinput;
    this.constraintLayoutGiftCard = constraintLayoutGiftCard;
    this.constraintLayoutHavePromoCode = constraintLayoutHavePromoCode;
    this.constraintLayoutPaymentProcessor = constraintLayoutPaymentProcessor;
    this.constraintLayoutPlaceOrder = constraintLayoutPlaceOrder;
    this.constraintLayoutPromoLayout = constraintLayoutPromoLayout;
    this.constraintLayoutTermsAndConditions = constraintLayoutTermsAndConditions;
    this.customDeliveryAddressView = customDeliveryAddressView;
    this.customDeliveryOptionView = customDeliveryOptionView;
    this.customViewCheckOutPayment = customViewCheckOutPayment;
    this.customViewOrderSummary = customViewOrderSummary;
    this.editGiftMsgLayout = editGiftMsgLayout;
    this.editTextGiftMessage = editTextGiftMessage;
    this.editTextGiftMessageTo = editTextGiftMessageTo;
    this.etPromoCode = etPromoCode;
    this.fullnameCustomView = fullnameCustomView;
    this.gab1 = gab1;
    this.gab2 = gab2;
    this.gab3 = gab3;
    this.gab4 = gab4;
    this.gab5 = gab5;
    this.gab6 = gab6;
    this.gab7 = gab7;
    this.gab8 = gab8;
    this.gab9 = gab9;
    this.headingFrom = headingFrom;
    this.headingGiftMsg = headingGiftMsg;
    this.icGift = icGift;
    this.icHelpText = icHelpText;
    this.imageViewPromo = imageViewPromo;
    this.ivPromoExtension = ivPromoExtension;
    this.line = line;
    this.llpromo = llpromo;
    this.nestedScrollViewCheckOut = nestedScrollViewCheckOut;
    this.recyclerViewPromoCode = recyclerViewPromoCode;
    this.recyclerViewSelectedOrderItems = recyclerViewSelectedOrderItems;
    this.saveGiftLayout = saveGiftLayout;
    this.shimmerLayoutCheckout = shimmerLayoutCheckout;
    this.summaryLayout = summaryLayout;
    this.textInputLayoutGiftMessage = textInputLayoutGiftMessage;
    this.textInputLayoutGiftMessageTo = textInputLayoutGiftMessageTo;
    this.textInputLayoutPromoCode = textInputLayoutPromoCode;
    this.textViewCharactersLeft = textViewCharactersLeft;
    this.textViewCheckOutTotalAmount = textViewCheckOutTotalAmount;
    this.textViewProceedToCheckOut = textViewProceedToCheckOut;
    this.textViewSUBTOTAL = textViewSUBTOTAL;
    this.textViewTJCUsesCheckout = textViewTJCUsesCheckout;
    this.textViewTermsAndCondition = textViewTermsAndCondition;
    this.textViewYourOrderItems = textViewYourOrderItems;
    this.textViewYourOrderItemsCount = textViewYourOrderItemsCount;
    this.tvFrom = tvFrom;
    this.tvGiftMsg = tvGiftMsg;
    this.tvHavePromoTxt = tvHavePromoTxt;
    this.tvIsGift = tvIsGift;
    this.tvTermsndcondition = tvTermsndcondition;
    this.viewBottomShadow = viewBottomShadow;
  }

  /**
   * Abstract, so the concrete binding decides how a new view model is stored and whether the views
   * are refreshed.
   */
  public abstract void setViewModel(@Nullable CheckoutViewModel viewModel);

  /**
   * Returns mViewModel, which is null until a view model has been set.
   */
  @Nullable
  public CheckoutViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies the default binding component; attachToRoot decides whether the inflated root is
   * added to root or root only supplies layout parameters.
   */
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets a caller pass its own binding component; inflateInternal
   * inflates R.layout.fragment_checkout and returns the binding built for it.
   */
  @NonNull
  @Deprecated
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckoutBinding>inflateInternal(inflater, R.layout.fragment_checkout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, leaving the root detached for the caller to
   * add.
   */
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the parentless overload above, but with an explicit component.
   */
  @NonNull
  @Deprecated
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckoutBinding>inflateInternal(inflater, R.layout.fragment_checkout, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_checkout, using the default component.
   */
  public static FragmentCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so this cast holds only when the view came
    // from this layout.
    return (FragmentCheckoutBinding)bind(component, view, R.layout.fragment_checkout);
  }
}
