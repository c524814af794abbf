/*
 * Abstract binding for the address-book list row layout, keeping final references to the row's
 * views and one bindable view-model slot. The static inflate overloads inflate
 * R.layout.adapter_address_book_list through ViewDataBinding.inflateInternal. The bind overloads
 * wrap a view that has already been inflated. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to their component-taking twin. A concrete subclass
 * locates the views, passes them to the constructor and implements setViewmodel, while
 * getViewmodel reads back what that setter stored.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.viewmodel.addressbook.AddressListViewModel;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public abstract class AdapterAddressBookListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constAddressbooklist;

  @NonNull
  public final ConstraintLayout constraintLayoutBottom;

  @NonNull
  public final ConstraintLayout constraintLayoutDefault1;

  @NonNull
  public final AppCompatRadioButton radioDefaultAddress;

  @NonNull
  public final View spaceView1;

  @NonNull
  public final AppTextViewOpensansRegular tvAddress;

  @NonNull
  public final AppTextViewOpensansSemiBold tvDefaultName;

  @NonNull
  public final AppTextViewOpensansBold tvEdit;

  @NonNull
  public final AppTextViewOpensansBold tvRemove;

  @NonNull
  public final AppTextViewOpensansBold tvUseDefaultAddress;

  @Bindable
  protected AddressListViewModel mViewmodel;

  /**
   * Takes views the caller has already found in the inflated tree and only stores them;
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable local fields it
   * tracks.
   */
  protected AdapterAddressBookListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constAddressbooklist, ConstraintLayout constraintLayoutBottom,
      ConstraintLayout constraintLayoutDefault1, AppCompatRadioButton radioDefaultAddress,
      View spaceView1, AppTextViewOpensansRegular tvAddress, AppTextViewOpensansSemiBold tvDefaultName,
      AppTextViewOpensansBold tvEdit, AppTextViewOpensansBold tvRemove,
      AppTextViewOpensansBold tvUseDefaultAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constAddressbooklist = constAddressbooklist;
    this.constraintLayoutBottom = constraintLayoutBottom;
    this.constraintLayoutDefault1 = constraintLayoutDefault1;
    this.radioDefaultAddress = radioDefaultAddress;
    this.spaceView1 = spaceView1;
    this.tvAddress = tvAddress;
    this.tvDefaultName = tvDefaultName;
    this.tvEdit = tvEdit;
    this.tvRemove = tvRemove;
    this.tvUseDefaultAddress = tvUseDefaultAddress;
  }

  @NonNull
  public static AdapterAddressBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterAddressBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row layout under root (attached only if attachToRoot) and returns the binding
    // that inflateInternal builds for it, typed by the explicit type argument.
    return ViewDataBinding.<AdapterAddressBookListBinding>inflateInternal(inflater, R.layout.adapter_address_book_list, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterAddressBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterAddressBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the row is created detached and its root
    // layout params from XML are not applied by LayoutInflater.
    return ViewDataBinding.<AdapterAddressBookListBinding>inflateInternal(inflater, R.layout.adapter_address_book_list, null, false, component);
  }

  public static AdapterAddressBookListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterAddressBookListBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the base class's static bind with this row's layout id to get the binding for an
    // existing view, then casts it to this type.
    return (AdapterAddressBookListBinding)bind(component, view, R.layout.adapter_address_book_list);
  }

  @Nullable
  public AddressListViewModel getViewmodel() {
    // Stays null until setViewmodel has stored a value.
    return mViewmodel;
  }

  public abstract void setViewmodel(@Nullable AddressListViewModel viewmodel);
}
