/*
 * Abstract binding that exposes one typed, non-null field per view of the item_list_outof_stock
 * layout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_list_outof_stock, and every bind overload ends in ViewDataBinding.bind with the
 * same layout id. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 * Subclasses locate the views and pass them to the protected constructor, which stores each in a
 * final field, so callers reach views through these fields rather than through lookups by id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.widgets.AppButtonOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;
import com.dorleza.widgets.CollapsedHintTextInputLayout;
import com.dorleza.widgets.CustomEditText;

public abstract class ItemListOutofStockBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewImage;

  @NonNull
  public final ConstraintLayout constOutofstockinformme;

  @NonNull
  public final ConstraintLayout constraintLayoutRemoveItem;

  @NonNull
  public final ConstraintLayout constraintLayoutSaveForLater;

  @NonNull
  public final ConstraintLayout constraintLayoutSortFilter;

  @NonNull
  public final CollapsedHintTextInputLayout emailTextinputlayout;

  @NonNull
  public final CustomEditText etEmail;

  @NonNull
  public final Guideline guidelineFilter;

  @NonNull
  public final Guideline guidelineTitle;

  @NonNull
  public final ImageView imageViewOutOfStock;

  @NonNull
  public final AppButtonOpensansBold informmeBtn;

  @NonNull
  public final AppTextViewOpensansBold textViewFilter;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewOutofStockTitle;

  @NonNull
  public final AppTextViewOpensansRegular textViewSKUCode;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewShoppingBagPrice;

  @NonNull
  public final AppTextViewOpensansBold textViewSort;

  @NonNull
  public final View viewLineOutOfStock;

  /**
   * Views arrive by position, so a subclass must keep this exact parameter order. Swapping two
   * views of the same type, such as two of the four ConstraintLayouts or the two Guidelines, still
   * compiles but binds the wrong view to the field.
   */
  protected ItemListOutofStockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewImage, ConstraintLayout constOutofstockinformme,
      ConstraintLayout constraintLayoutRemoveItem, ConstraintLayout constraintLayoutSaveForLater,
      ConstraintLayout constraintLayoutSortFilter,
      CollapsedHintTextInputLayout emailTextinputlayout, CustomEditText etEmail,
      Guideline guidelineFilter, Guideline guidelineTitle, ImageView imageViewOutOfStock,
      AppButtonOpensansBold informmeBtn, AppTextViewOpensansBold textViewFilter,
      AppTextViewOpensansSemiBold textViewOutofStockTitle,
      AppTextViewOpensansRegular textViewSKUCode,
      AppTextViewOpensansSemiBold textViewShoppingBagPrice,
      AppTextViewOpensansBold textViewSort, View viewLineOutOfStock) {
    // Java requires super to run before any field assignment; the base receives the component, the
    // root view and the count of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewImage = cardViewImage;
    this.constOutofstockinformme = constOutofstockinformme;
    this.constraintLayoutRemoveItem = constraintLayoutRemoveItem;
    this.constraintLayoutSaveForLater = constraintLayoutSaveForLater;
    this.constraintLayoutSortFilter = constraintLayoutSortFilter;
    this.emailTextinputlayout = emailTextinputlayout;
    this.etEmail = etEmail;
    this.guidelineFilter = guidelineFilter;
    this.guidelineTitle = guidelineTitle;
    this.imageViewOutOfStock = imageViewOutOfStock;
    this.informmeBtn = informmeBtn;
    this.textViewFilter = textViewFilter;
    this.textViewOutofStockTitle = textViewOutofStockTitle;
    this.textViewSKUCode = textViewSKUCode;
    this.textViewShoppingBagPrice = textViewShoppingBagPrice;
    this.textViewSort = textViewSort;
    this.viewLineOutOfStock = viewLineOutOfStock;
  }

  /**
   * root supplies layout params, and with attachToRoot true the inflated view is also added to
   * root; the default component stands in for the missing argument.
   */
  @NonNull
  public static ItemListOutofStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link androidx.databinding.DataBindingUtil} classes to bind.
   */
  @NonNull
  @Deprecated
  public static ItemListOutofStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The explicit type argument makes inflateInternal return this binding type, so no cast is
    // needed here.
    return ViewDataBinding.<ItemListOutofStockBinding>inflateInternal(inflater, R.layout.item_list_outof_stock, root, attachToRoot, bindingComponent);
  }

  /**
   * This variant has no parent, so the view is inflated detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ItemListOutofStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link androidx.databinding.DataBindingUtil} classes to bind.
   */
  @NonNull
  @Deprecated
  public static ItemListOutofStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root and false are fixed here, which matches the parentless overload above.
    return ViewDataBinding.<ItemListOutofStockBinding>inflateInternal(inflater, R.layout.item_list_outof_stock, null, false, bindingComponent);
  }

  /**
   * Binds a view that is already inflated; it should be the root of item_list_outof_stock, since
   * that layout id is what the two-argument bind passes on.
   */
  @NonNull
  public static ItemListOutofStockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link androidx.databinding.DataBindingUtil} classes to bind.
   */
  @Deprecated
  public static ItemListOutofStockBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind is typed to ViewDataBinding, hence the cast; the layout id tells the base
    // which layout the view came from.
    return (ItemListOutofStockBinding)bind(bindingComponent, view, R.layout.item_list_outof_stock);
  }
}
