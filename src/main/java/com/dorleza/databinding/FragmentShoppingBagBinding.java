/*
 * Declares typed view references and a ShoppingBagViewModel variable for the fragment_shopping_bag
 * layout; a concrete subclass implements setViewModel. The static inflate and bind overloads all
 * reach ViewDataBinding's inflateInternal or bind with this layout's id. The overloads that take
 * no component pass DataBindingUtil's default component. The protected constructor receives every
 * view already resolved, in the same order as the field declarations, and stores each in a final
 * field, so no reference changes after construction.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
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
import com.dorleza.viewmodel.shoppingbag.ShoppingBagViewModel;
import com.dorleza.widgets.AppButtonOpensansSemiBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;
import com.dorleza.widgets.CollapsedHintTextInputLayout;
import com.dorleza.widgets.CustomEditText;

public abstract class FragmentShoppingBagBinding extends ViewDataBinding {
  /**
   * Each view field from here down is final and marked non-null, and is set once from the
   * constructor argument of the same name; its declared type limits which members callers can
   * reach without a cast.
   */
  @NonNull
  public final AppTextViewOpensansBold btnAddItemLikeList;

  @NonNull
  public final AppButtonOpensansSemiBold btnLiveTv;

  @NonNull
  public final AppTextViewOpensansBold btnStrtShopping;

  @NonNull
  public final AppTextViewOpensansBold buttonPromoApply;

  /**
   * The ConstraintLayout fields run from clJoinPlusMain to customLayoutEmptyCart, fourteen in all;
   * with orLayout they are the fifteen ConstraintLayout references this binding exposes.
   */
  @NonNull
  public final ConstraintLayout clJoinPlusMain;

  @NonNull
  public final ConstraintLayout consTotalAmount;

  @NonNull
  public final ConstraintLayout constGpayButton;

  @NonNull
  public final ConstraintLayout constPromoinput;

  @NonNull
  public final ConstraintLayout constShoppingMain;

  @NonNull
  public final ConstraintLayout constraintLayoutHavePromoCode;

  @NonNull
  public final ConstraintLayout constraintLayoutHeader;

  @NonNull
  public final ConstraintLayout constraintLayoutItemOutOfStock;

  @NonNull
  public final ConstraintLayout constraintLayoutPromoLayout;

  @NonNull
  public final ConstraintLayout constraintLayoutShoppingBag;

  @NonNull
  public final ConstraintLayout constraintLayoutSubTotal;

  @NonNull
  public final ConstraintLayout constraintLayoutSubTotalFirst;

  @NonNull
  public final ConstraintLayout constraintLayoutYourOrder;

  @NonNull
  public final ConstraintLayout customLayoutEmptyCart;

  /**
   * The only CustomEditText field here; the binding keeps it separate from
   * textInputLayoutPromoCode, so neither has to be reached through the other.
   */
  @NonNull
  public final CustomEditText etPromoCode;

  @NonNull
  public final AppCompatImageButton ibPaymentArrowcircle;

  /**
   * Declared as a plain ImageView, while ivPromoExtension and ivShoppingBg are AppCompatImageView;
   * ivTjc is also a plain ImageView.
   */
  @NonNull
  public final ImageView imageViewPromo;

  @NonNull
  public final AppCompatImageView ivPromoExtension;

  @NonNull
  public final AppCompatImageView ivShoppingBg;

  @NonNull
  public final ImageView ivTjc;

  @NonNull
  public final RelativeLayout llpromo;

  /**
   * A NestedScrollView reference, held so that callers can scroll or query the scroll position
   * directly.
   */
  @NonNull
  public final NestedScrollView nsvShoppingBag;

  @NonNull
  public final AppCompatTextView or;

  @NonNull
  public final ConstraintLayout orLayout;

  /**
   * Three RecyclerView fields; the binding holds only the views, so each one shows no items until
   * the caller sets an adapter.
   */
  @NonNull
  public final RecyclerView recyclerViewPromoCode;

  @NonNull
  public final RecyclerView recyclerViewSelectedOrderItems;

  @NonNull
  public final RecyclerView recyclerViewShoppingBag;

  @NonNull
  public final RelativeLayout rlBenefitsHolder;

  /**
   * A view from the Shimmer library, held here so callers can start or stop its animation without
   * a findViewById lookup.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayoutShoppingBag;

  /**
   * Typed as a plain TextView, so only TextView members can be reached through this field.
   */
  @NonNull
  public final TextView spaceBottom;

  /**
   * The only CollapsedHintTextInputLayout field here, declared next to etPromoCode.
   */
  @NonNull
  public final CollapsedHintTextInputLayout textInputLayoutPromoCode;

  @NonNull
  public final AppTextViewOpensansRegular textViewCouponError;

  /**
   * Typed as a RelativeLayout rather than a text view, so text cannot be set through this field
   * directly; its children have to be reached through it.
   */
  @NonNull
  public final RelativeLayout textViewProceedToCheckOut;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewSUBTOTAL;

  @NonNull
  public final AppTextViewOpensansBold textViewShoppingBagTotalAmount;

  @NonNull
  public final AppTextViewOpensansBold textViewShoppingBagView;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewYourOrderItems;

  @NonNull
  public final AppTextViewOpensansBold textViewYourOrderItemsCount;

  @NonNull
  public final AppTextViewOpensansBold textviewOutOfStockCount;

  @NonNull
  public final AppTextViewOpensansSemiBold tvEmpty;

  @NonNull
  public final AppTextViewOpensansSemiBold tvHavePromoTxt;

  @NonNull
  public final AppTextViewOpensansBold tvPlusSavedAmount;

  @NonNull
  public final AppTextViewOpensansRegular tvTjcPlusBenefitTxt;

  /**
   * view1 and view2 are typed only as View, so without a cast only View members such as visibility
   * can be reached.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @Bindable
  protected ShoppingBagViewModel mViewModel;

  protected FragmentShoppingBagBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppTextViewOpensansBold btnAddItemLikeList,
      AppButtonOpensansSemiBold btnLiveTv, AppTextViewOpensansBold btnStrtShopping,
      AppTextViewOpensansBold buttonPromoApply, ConstraintLayout clJoinPlusMain,
      ConstraintLayout consTotalAmount, ConstraintLayout constGpayButton,
      ConstraintLayout constPromoinput, ConstraintLayout constShoppingMain,
      ConstraintLayout constraintLayoutHavePromoCode, ConstraintLayout constraintLayoutHeader,
      ConstraintLayout constraintLayoutItemOutOfStock,
      ConstraintLayout constraintLayoutPromoLayout,
      ConstraintLayout constraintLayoutShoppingBag, ConstraintLayout constraintLayoutSubTotal,
      ConstraintLayout constraintLayoutSubTotalFirst, ConstraintLayout constraintLayoutYourOrder,
      ConstraintLayout customLayoutEmptyCart, CustomEditText etPromoCode,
      AppCompatImageButton ibPaymentArrowcircle, ImageView imageViewPromo,
      AppCompatImageView ivPromoExtension, AppCompatImageView ivShoppingBg, ImageView ivTjc,
      RelativeLayout llpromo, NestedScrollView nsvShoppingBag, AppCompatTextView or,
      ConstraintLayout orLayout, RecyclerView recyclerViewPromoCode,
      RecyclerView recyclerViewSelectedOrderItems, RecyclerView recyclerViewShoppingBag,
      RelativeLayout rlBenefitsHolder, ShimmerFrameLayout shimmerLayoutShoppingBag,
      TextView spaceBottom, CollapsedHintTextInputLayout textInputLayoutPromoCode,
      AppTextViewOpensansRegular textViewCouponError, RelativeLayout textViewProceedToCheckOut,
      AppTextViewOpensansSemiBold textViewSUBTOTAL,
      AppTextViewOpensansBold textViewShoppingBagTotalAmount,
      AppTextViewOpensansBold textViewShoppingBagView,
      AppTextViewOpensansSemiBold textViewYourOrderItems,
      AppTextViewOpensansBold textViewYourOrderItemsCount,
      AppTextViewOpensansBold textviewOutOfStockCount, AppTextViewOpensansSemiBold tvEmpty,
      AppTextViewOpensansSemiBold tvHavePromoTxt, AppTextViewOpensansBold tvPlusSavedAmount,
      AppTextViewOpensansRegular tvTjcPlusBenefitTxt, View view1, View view2) {
    // The component, root and local field count go to ViewDataBinding first; every later argument
    // is stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddItemLikeList = btnAddItemLikeList;
    this.btnLiveTv = btnLiveTv;
    this.btnStrtShopping = btnStrtShopping;
    this.buttonPromoApply = buttonPromoApply;
    this.clJoinPlusMain = clJoinPlusMain;
    this.consTotalAmount = consTotalAmount;
    this.constGpayButton = constGpayButton;
    this.constPromoinput = constPromoinput;
    this.constShoppingMain = constShoppingMain;
    this.constraintLayoutHavePromoCode = constraintLayoutHavePromoCode;
    this.constraintLayoutHeader = constraintLayoutHeader;
    this.constraintLayoutItemOutOfStock = constraintLayoutItemOutOfStock;
    this.constraintLayoutPromoLayout = constraintLayoutPromoLayout;
    this.constraintLayoutShoppingBag = constraintLayoutShoppingBag;
    this.constraintLayoutSubTotal = constraintLayoutSubTotal;
    this.constraintLayoutSubTotalFirst = constraintLayoutSubTotalFirst;
    this.constraintLayoutYourOrder = constraintLayoutYourOrder;
    this.customLayoutEmptyCart = customLayoutEmptyCart;
    this.etPromoCode = etPromoCode;
    this.ibPaymentArrowcircle = ibPaymentArrowcircle;
    this.imageViewPromo = imageViewPromo;
    this.ivPromoExtension = ivPromoExtension;
    this.ivShoppingBg = ivShoppingBg;
    this.ivTjc = ivTjc;
    this.llpromo = llpromo;
    this.nsvShoppingBag = nsvShoppingBag;
    this.or = or;
    this.orLayout = orLayout;
    this.recyclerViewPromoCode = recyclerViewPromoCode;
    this.recyclerViewSelectedOrderItems = recyclerViewSelectedOrderItems;
    this.recyclerViewShoppingBag = recyclerViewShoppingBag;
    this.rlBenefitsHolder = rlBenefitsHolder;
    this.shimmerLayoutShoppingBag = shimmerLayoutShoppingBag;
    this.spaceBottom = spaceBottom;
    this.textInputLayoutPromoCode = textInputLayoutPromoCode;
    this.textViewCouponError = textViewCouponError;
    this.textViewProceedToCheckOut = textViewProceedToCheckOut;
    this.textViewSUBTOTAL = textViewSUBTOTAL;
    this.textViewShoppingBagTotalAmount = textViewShoppingBagTotalAmount;
    this.textViewShoppingBagView = textViewShoppingBagView;
    this.textViewYourOrderItems = textViewYourOrderItems;
    this.textViewYourOrderItemsCount = textViewYourOrderItemsCount;
    this.textviewOutOfStockCount = textviewOutOfStockCount;
    this.tvEmpty = tvEmpty;
    this.tvHavePromoTxt = tvHavePromoTxt;
    this.tvPlusSavedAmount = tvPlusSavedAmount;
    this.tvTjcPlusBenefitTxt = tvTjcPlusBenefitTxt;
    this.view1 = view1;
    this.view2 = view2;
  }

  @NonNull
  public static FragmentShoppingBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is whatever DataBindingUtil.setDefaultComponent last
    // set, or null if nothing was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShoppingBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_shopping_bag into root, attaching it only when
    // attachToRoot is true, and returns the binding for that layout.
    return ViewDataBinding.<FragmentShoppingBagBinding>inflateInternal(inflater, R.layout.fragment_shopping_bag, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShoppingBagBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, as the three-argument overload does, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShoppingBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument overload with a null root and attachToRoot false, so the
    // returned view is not attached anywhere.
    return ViewDataBinding.<FragmentShoppingBagBinding>inflateInternal(inflater, R.layout.fragment_shopping_bag, null, false, component);
  }

  @NonNull
  public static FragmentShoppingBagBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShoppingBagBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a fragment_shopping_bag layout; the result of
    // ViewDataBinding.bind is cast to this type.
    return (FragmentShoppingBagBinding)bind(component, view, R.layout.fragment_shopping_bag);
  }

  @Nullable
  public ShoppingBagViewModel getViewModel() {
    // Returns null until setViewModel has been called with a model.
    return mViewModel;
  }

  /**
   * Left to the subclass, which decides how storing the model affects the bound views.
   */
  public abstract void setViewModel(@Nullable ShoppingBagViewModel viewModel);
}
