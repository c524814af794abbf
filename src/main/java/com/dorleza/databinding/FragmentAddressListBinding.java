/*
 * Binds the fragment_address_list layout to typed view references and holds an
 * AddressListViewModel variable for it. Callers get an instance through inflate or bind, which
 * pass the layout id to ViewDataBinding so it can inflate or map the views and build the concrete
 * subclass. That subclass passes each located view into the protected constructor, which stores it
 * in a final field. The view model is set through the abstract setViewmodel and read back from
 * mViewmodel through getViewmodel, so the field and the subclass's setter must stay in step.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorleza.R;
import com.dorleza.viewmodel.addressbook.AddressListViewModel;
import com.dorleza.widgets.AppButtonOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public abstract class FragmentAddressListBinding extends ViewDataBinding {
  /**
   * Each public field is fixed at construction to the view found for the matching id, so callers
   * reach views directly instead of calling findViewById.
   */
  @NonNull
  public final AppButtonOpensansBold addNewAddressBtn;

  @NonNull
  public final ConstraintLayout bottomConstraintLayout;

  @NonNull
  public final ConstraintLayout constAdditional;

  @NonNull
  public final ConstraintLayout constraintLayoutDefault;

  @NonNull
  public final ConstraintLayout constraintNoImage;

  @NonNull
  public final ImageView imgAdddrees;

  @NonNull
  public final AppCompatRadioButton radioDefaultAddress;

  @NonNull
  public final RecyclerView rvAddressBookList;

  @NonNull
  public final View spaceView1;

  @NonNull
  public final AppTextViewOpensansBold tvAdditionalAddress;

  @NonNull
  public final AppTextViewOpensansRegular tvAddress;

  @NonNull
  public final AppTextViewOpensansBold tvDefaultAddress;

  @NonNull
  public final AppTextViewOpensansSemiBold tvDefaultName;

  @NonNull
  public final AppTextViewOpensansBold tvEdit;

  @NonNull
  public final TextView tvNoAddreess;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @Bindable
  protected AddressListViewModel mViewmodel;

  /**
   * Takes the views in the order the subclass extracts them; _localFieldCount tells the base class
   * how many observable fields the subclass tracks.
   */
  protected FragmentAddressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppButtonOpensansBold addNewAddressBtn, ConstraintLayout bottomConstraintLayout,
      ConstraintLayout constAdditional, ConstraintLayout constraintLayoutDefault,
      ConstraintLayout constraintNoImage, ImageView imgAdddrees,
      AppCompatRadioButton radioDefaultAddress, RecyclerView rvAddressBookList, View spaceView1,
      AppTextViewOpensansBold tvAdditionalAddress, AppTextViewOpensansRegular tvAddress,
      AppTextViewOpensansBold tvDefaultAddress, AppTextViewOpensansSemiBold tvDefaultName,
      AppTextViewOpensansBold tvEdit, TextView tvNoAddreess, View view1, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewAddressBtn = addNewAddressBtn;
    this.bottomConstraintLayout = bottomConstraintLayout;
    this.constAdditional = constAdditional;
    this.constraintLayoutDefault = constraintLayoutDefault;
    this.constraintNoImage = constraintNoImage;
    this.imgAdddrees = imgAdddrees;
    this.radioDefaultAddress = radioDefaultAddress;
    this.rvAddressBookList = rvAddressBookList;
    this.spaceView1 = spaceView1;
    this.tvAdditionalAddress = tvAdditionalAddress;
    this.tvAddress = tvAddress;
    this.tvDefaultAddress = tvDefaultAddress;
    this.tvDefaultName = tvDefaultName;
    this.tvEdit = tvEdit;
    this.tvNoAddreess = tvNoAddreess;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Abstract, so the concrete binding decides what storing a new view model involves.
   */
  public abstract void setViewmodel(@Nullable AddressListViewModel viewmodel);

  @Nullable
  public AddressListViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Supplies the default binding component, so callers without a custom component need only this
   * overload.
   */
  @NonNull
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddressListBinding>inflateInternal(inflater, R.layout.fragment_address_list, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the root is left detached for the caller to
   * add.
   */
  @NonNull
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddressListBinding>inflateInternal(inflater, R.layout.fragment_address_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_address_list, supplying the default component as
   * inflate does.
   */
  public static FragmentAddressListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddressListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so this cast holds only when the view came
    // from this layout.
    return (FragmentAddressListBinding)bind(component, view, R.layout.fragment_address_list);
  }
}
