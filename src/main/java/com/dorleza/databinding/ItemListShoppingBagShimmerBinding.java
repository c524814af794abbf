/*
 * Declares typed, non-null references to each view in the item_list_shopping_bag_shimmer layout
 * and static entry points that create them. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, either under a given parent or detached, using the default
 * binding component or one passed in. The bind overloads wrap a view tree that already exists. The
 * constructor is protected and only stores views handed in by a subclass, so instances come from
 * these static methods rather than direct construction.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * Abstract base: it holds the view fields, and a subclass supplies the views found in the inflated
 * tree.
 */
public abstract class ItemListShoppingBagShimmerBinding extends ViewDataBinding {
  @NonNull
  public final View ViewLineShopping;

  @NonNull
  public final View budgetPayView;

  @NonNull
  public final CardView cardViewImage;

  @NonNull
  public final CardView cardViewRoundedCorner;

  @NonNull
  public final CardView cardViewWarrantyImage;

  @NonNull
  public final CardView cardViewYourOrderImage;

  @NonNull
  public final CardView cardViewYourOrderImageTwo;

  @NonNull
  public final ConstraintLayout constraintLayoutBudgetPayShimmer;

  /**
   * The root view of the layout. Its subclass fills it from slot 0 of the mapped views.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutFullItemView;

  @NonNull
  public final ConstraintLayout constraintLayoutTop;

  @NonNull
  public final ConstraintLayout constraintLayoutTopView;

  @NonNull
  public final ConstraintLayout constraintLayoutWarrantyDetails;

  @NonNull
  public final ConstraintLayout constraintLayoutYourOrder;

  @NonNull
  public final ImageView imageViewShoppingBag;

  @NonNull
  public final ImageView imageViewWarranty;

  @NonNull
  public final AppTextViewOpensansBold textViewOneYearWarrenty;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewShopingTitle;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewSizeValue;

  @NonNull
  public final AppTextViewOpensansSemiBold textviewInStock;

  @NonNull
  public final View viewroundedCornerOne;

  @NonNull
  public final View viewroundedCornerTwo;

  @NonNull
  public final View yourOrderView;

  @NonNull
  public final View yourOrderViewLineThree;

  @NonNull
  public final View yourOrderViewLineTwo;

  /**
   * A subclass must pass the views in exactly this parameter order. Passing two views of the same
   * type in swapped order would compile but leave the fields pointing at the wrong views.
   */
  protected ItemListShoppingBagShimmerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View ViewLineShopping, View budgetPayView, CardView cardViewImage,
      CardView cardViewRoundedCorner, CardView cardViewWarrantyImage, CardView cardViewYourOrderImage,
      CardView cardViewYourOrderImageTwo, ConstraintLayout constraintLayoutBudgetPayShimmer,
      ConstraintLayout constraintLayoutFullItemView, ConstraintLayout constraintLayoutTop,
      ConstraintLayout constraintLayoutTopView, ConstraintLayout constraintLayoutWarrantyDetails,
      ConstraintLayout constraintLayoutYourOrder, ImageView imageViewShoppingBag,
      ImageView imageViewWarranty, AppTextViewOpensansBold textViewOneYearWarrenty,
      AppTextViewOpensansSemiBold textViewShopingTitle, AppTextViewOpensansSemiBold textViewSizeValue,
      AppTextViewOpensansSemiBold textviewInStock, View viewroundedCornerOne,
      View viewroundedCornerTwo, View yourOrderView, View yourOrderViewLineThree,
      View yourOrderViewLineTwo) {
    // The parent call must come first. _localFieldCount sizes the parent's tracking of observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final, so it is assigned once here and then refers to the same view for the
    // binding's whole life.
    this.ViewLineShopping = ViewLineShopping;
    this.budgetPayView = budgetPayView;
    this.cardViewImage = cardViewImage;
    this.cardViewRoundedCorner = cardViewRoundedCorner;
    this.cardViewWarrantyImage = cardViewWarrantyImage;
    this.cardViewYourOrderImage = cardViewYourOrderImage;
    this.cardViewYourOrderImageTwo = cardViewYourOrderImageTwo;
    this.constraintLayoutBudgetPayShimmer = constraintLayoutBudgetPayShimmer;
    this.constraintLayoutFullItemView = constraintLayoutFullItemView;
    this.constraintLayoutTop = constraintLayoutTop;
    this.constraintLayoutTopView = constraintLayoutTopView;
    this.constraintLayoutWarrantyDetails = constraintLayoutWarrantyDetails;
    this.constraintLayoutYourOrder = constraintLayoutYourOrder;
    this.imageViewShoppingBag = imageViewShoppingBag;
    this.imageViewWarranty = imageViewWarranty;
    this.textViewOneYearWarrenty = textViewOneYearWarrenty;
    this.textViewShopingTitle = textViewShopingTitle;
    this.textViewSizeValue = textViewSizeValue;
    this.textviewInStock = textviewInStock;
    this.viewroundedCornerOne = viewroundedCornerOne;
    this.viewroundedCornerTwo = viewroundedCornerTwo;
    this.yourOrderView = yourOrderView;
    this.yourOrderViewLineThree = yourOrderViewLineThree;
    this.yourOrderViewLineTwo = yourOrderViewLineTwo;
  }

  /**
   * Inflates the shimmer layout under root. With attachToRoot true the new tree is added to root;
   * with false, root only supplies layout parameters.
   */
  @NonNull
  public static ItemListShoppingBagShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit binding component and passes it straight to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ItemListShoppingBagShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListShoppingBagShimmerBinding>inflateInternal(inflater, R.layout.item_list_shopping_bag_shimmer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned tree is detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ItemListShoppingBagShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListShoppingBagShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false keeps the new tree unattached until the caller adds it
    // somewhere.
    return ViewDataBinding.<ItemListShoppingBagShimmerBinding>inflateInternal(inflater, R.layout.item_list_shopping_bag_shimmer, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ItemListShoppingBagShimmerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListShoppingBagShimmerBinding bind(@NonNull View view, @Nullable Object component
      ) {
    // The layout id tells the lookup which binding to produce. The cast holds only if the view
    // came from item_list_shopping_bag_shimmer.
    return (ItemListShoppingBagShimmerBinding)bind(component, view, R.layout.item_list_shopping_bag_shimmer);
  }
}
