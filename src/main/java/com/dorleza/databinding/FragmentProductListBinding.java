/*
 * Declares the typed view fields and the viewmodel variable for the fragment_product_list layout,
 * and offers static inflate and bind entry points that delegate to the data binding library. The
 * class is abstract: subclasses fill its fields through the protected constructor and implement
 * setViewmodel. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. As a result
 * every inflate call goes through inflateInternal and every bind call through
 * ViewDataBinding.bind, both with this layout id.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.dorleza.viewmodel.productlist.ProductListInformationViewmodel;
import com.dorleza.widgets.AppTextViewOpensansBold;

public abstract class FragmentProductListBinding extends ViewDataBinding {
  @NonNull
  public final AppTextViewOpensansBold buttonApplyFilter;

  @NonNull
  public final AppTextViewOpensansBold buttonClearAll;

  @NonNull
  public final Button buttonOne;

  @NonNull
  public final Button buttonThree;

  @NonNull
  public final Button buttonTwo;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayoutBottomView;

  @NonNull
  public final ConstraintLayout constraintLayoutRefine;

  @NonNull
  public final FrameLayout flEditPreference;

  @NonNull
  public final Guideline guidelineTitle;

  @NonNull
  public final View horozontalDivider;

  @NonNull
  public final ImageView imageViewFilterClose;

  @NonNull
  public final RecyclerView recyclerViewCheckBox;

  @NonNull
  public final RecyclerView rvFilterType;

  @NonNull
  public final AppTextViewOpensansBold textViewRefine;

  /**
   * Backing field for the viewmodel variable; getViewmodel returns whatever a subclass's
   * setViewmodel last stored, or null before any call.
   */
  @Bindable
  protected ProductListInformationViewmodel mViewmodel;

  /**
   * _localFieldCount is handed straight to ViewDataBinding as the number of observable fields it
   * watches; each subclass here passes 0.
   */
  protected FragmentProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppTextViewOpensansBold buttonApplyFilter, AppTextViewOpensansBold buttonClearAll,
      Button buttonOne, Button buttonThree, Button buttonTwo, ConstraintLayout clContainer,
      ConstraintLayout constraintLayout3, ConstraintLayout constraintLayoutBottomView,
      ConstraintLayout constraintLayoutRefine, FrameLayout flEditPreference,
      Guideline guidelineTitle, View horozontalDivider, ImageView imageViewFilterClose,
      RecyclerView recyclerViewCheckBox, RecyclerView rvFilterType,
      AppTextViewOpensansBold textViewRefine) {
    // super must run first as Java requires; each view field is then assigned once and stays
    // final.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonApplyFilter = buttonApplyFilter;
    this.buttonClearAll = buttonClearAll;
    this.buttonOne = buttonOne;
    this.buttonThree = buttonThree;
    this.buttonTwo = buttonTwo;
    this.clContainer = clContainer;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayoutBottomView = constraintLayoutBottomView;
    this.constraintLayoutRefine = constraintLayoutRefine;
    this.flEditPreference = flEditPreference;
    this.guidelineTitle = guidelineTitle;
    this.horozontalDivider = horozontalDivider;
    this.imageViewFilterClose = imageViewFilterClose;
    this.recyclerViewCheckBox = recyclerViewCheckBox;
    this.rvFilterType = rvFilterType;
    this.textViewRefine = textViewRefine;
  }

  /**
   * Left to each subclass to store the value; the subclasses also route setVariable calls with
   * their matching id here.
   */
  public abstract void setViewmodel(@Nullable ProductListInformationViewmodel viewmodel);

  @Nullable
  public ProductListInformationViewmodel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root; the binding
    // is returned either way.
    return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, R.layout.fragment_product_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that always inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached: root is null and attachToRoot false.
    return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, R.layout.fragment_product_list, null, false, component);
  }

  public static FragmentProductListBinding bind(@NonNull View view) {
    // Uses the default component, then binds view against the fragment_product_list layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding for fragment_product_list from view, and the cast narrows its
    // result to this type.
    return (FragmentProductListBinding)bind(component, view, R.layout.fragment_product_list);
  }
}
