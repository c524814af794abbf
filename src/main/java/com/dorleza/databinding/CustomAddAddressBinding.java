/*
 * Declares the typed view handles and the three bindable variables of the custom_add_address
 * layout: an editing flag, an address string and a billing flag. Static inflate and bind methods
 * produce the binding for that layout and cast the result to this type. A concrete subclass
 * supplies the views to the constructor and implements the setters. The getters only return what
 * those setters stored.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.widgets.AppButtonOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;
import com.dorleza.widgets.CollapsedHintTextInputLayout;
import com.dorleza.widgets.CustomEditText;

/**
 * This class is abstract so that the binding produced for the layout can provide the setters and
 * the bind logic.
 */
public abstract class CustomAddAddressBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor from the view the subclass located,
   * so it refers to the same view for the life of the binding.
   */
  @NonNull
  public final CollapsedHintTextInputLayout Address1TextInputLayout;

  @NonNull
  public final CollapsedHintTextInputLayout Address2TextInputLayout;

  @NonNull
  public final CustomEditText AddressEt1;

  @NonNull
  public final CustomEditText AddressEt2;

  @NonNull
  public final AppButtonOpensansBold addAddressBtn;

  @NonNull
  public final AppTextViewOpensansSemiBold addressdetail;

  @NonNull
  public final AppTextViewOpensansSemiBold addrestext;

  @NonNull
  public final AppTextViewOpensansRegular appTextViewOpensansRegular3;

  /**
   * Barrier and Guideline are ConstraintLayout helpers that position other views and draw nothing
   * themselves.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppTextViewOpensansBold changeTv;

  @NonNull
  public final AppTextViewOpensansBold clearText;

  @NonNull
  public final ConstraintLayout constrainAddAddress;

  @NonNull
  public final ConstraintLayout constraintLayoutTop;

  @NonNull
  public final ConstraintLayout constraintLayoutTypeMyAddress;

  @NonNull
  public final ConstraintLayout constraintLayoutTypeMyAddressCheckbox;

  @NonNull
  public final CustomEditText countryEt;

  @NonNull
  public final CollapsedHintTextInputLayout countryTextInputLayout;

  @NonNull
  public final AppTextViewOpensansBold deliveryTv;

  @NonNull
  public final AppTextViewOpensansBold enterAddress;

  @NonNull
  public final CustomEditText etPostalcode;

  @NonNull
  public final CollapsedHintTextInputLayout etPostalcodelayout;

  @NonNull
  public final CustomEditText etTown;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final CustomEditText optionaddress2ET;

  @NonNull
  public final CustomEditText optionaladdress1Et;

  @NonNull
  public final CollapsedHintTextInputLayout optonalAddress1TextInputLayout;

  @NonNull
  public final CollapsedHintTextInputLayout optonalAddress2TextInputLayout;

  @NonNull
  public final CollapsedHintTextInputLayout postcodeTextInputLayout;

  @NonNull
  public final ConstraintLayout postcodeTextInputLayoutCostraint;

  /**
   * This is the one field typed as an auto-complete text view, so it can show a suggestion
   * dropdown while other fields are plain edit texts.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView searchEt;

  @NonNull
  public final View spaceView1;

  @NonNull
  public final View spaceView2;

  @NonNull
  public final AppTextViewOpensansRegular textViewDeliveryAddressDetail;

  @NonNull
  public final AppTextViewOpensansSemiBold titleTv;

  @NonNull
  public final CollapsedHintTextInputLayout townTextInputLayout;

  @NonNull
  public final AppTextViewOpensansBold tvAddressFinder;

  @NonNull
  public final ConstraintLayout typeaddressManuallylayout;

  @NonNull
  public final View viewAddressdivider;

  /**
   * This boxed Boolean is null until a value is set. A caller that unboxes the getter's result
   * before then gets a NullPointerException.
   */
  @Bindable
  protected Boolean mIsAddressEditing;

  /**
   * The address text is null until setAddress stores a value.
   */
  @Bindable
  protected String mAddress;

  /**
   * Like mIsAddressEditing, this flag may be null, so read it with a null check.
   */
  @Bindable
  protected Boolean mIsBillingAddress;

  /**
   * The subclass must pass views in exactly this parameter order. Swapping two arguments of the
   * same type still compiles but attaches the wrong view to a field.
   */
  protected CustomAddAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsedHintTextInputLayout Address1TextInputLayout,
      CollapsedHintTextInputLayout Address2TextInputLayout, CustomEditText AddressEt1,
      CustomEditText AddressEt2, AppButtonOpensansBold addAddressBtn,
      AppTextViewOpensansSemiBold addressdetail, AppTextViewOpensansSemiBold addrestext,
      AppTextViewOpensansRegular appTextViewOpensansRegular3, Barrier barrier,
      AppTextViewOpensansBold changeTv, AppTextViewOpensansBold clearText,
      ConstraintLayout constrainAddAddress, ConstraintLayout constraintLayoutTop,
      ConstraintLayout constraintLayoutTypeMyAddress,
      ConstraintLayout constraintLayoutTypeMyAddressCheckbox, CustomEditText countryEt,
      CollapsedHintTextInputLayout countryTextInputLayout, AppTextViewOpensansBold deliveryTv,
      AppTextViewOpensansBold enterAddress, CustomEditText etPostalcode,
      CollapsedHintTextInputLayout etPostalcodelayout, CustomEditText etTown, Guideline guide1,
      CustomEditText optionaddress2ET, CustomEditText optionaladdress1Et,
      CollapsedHintTextInputLayout optonalAddress1TextInputLayout,
      CollapsedHintTextInputLayout optonalAddress2TextInputLayout,
      CollapsedHintTextInputLayout postcodeTextInputLayout,
      ConstraintLayout postcodeTextInputLayoutCostraint, AppCompatAutoCompleteTextView searchEt,
      View spaceView1, View spaceView2, AppTextViewOpensansRegular textViewDeliveryAddressDetail,
      AppTextViewOpensansSemiBold titleTv, CollapsedHintTextInputLayout townTextInputLayout,
      AppTextViewOpensansBold tvAddressFinder, ConstraintLayout typeaddressManuallylayout,
      View viewAddressdivider) {
    // _localFieldCount tells the base class how many observable objects the subclass will watch
    // for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.Address1TextInputLayout = Address1TextInputLayout;
    this.Address2TextInputLayout = Address2TextInputLayout;
    this.AddressEt1 = AddressEt1;
    this.AddressEt2 = AddressEt2;
    this.addAddressBtn = addAddressBtn;
    this.addressdetail = addressdetail;
    this.addrestext = addrestext;
    this.appTextViewOpensansRegular3 = appTextViewOpensansRegular3;
    this.barrier = barrier;
    this.changeTv = changeTv;
    this.clearText = clearText;
    this.constrainAddAddress = constrainAddAddress;
    this.constraintLayoutTop = constraintLayoutTop;
    this.constraintLayoutTypeMyAddress = constraintLayoutTypeMyAddress;
    this.constraintLayoutTypeMyAddressCheckbox = constraintLayoutTypeMyAddressCheckbox;
    this.countryEt = countryEt;
    this.countryTextInputLayout = countryTextInputLayout;
    this.deliveryTv = deliveryTv;
    this.enterAddress = enterAddress;
    this.etPostalcode = etPostalcode;
    this.etPostalcodelayout = etPostalcodelayout;
    this.etTown = etTown;
    this.guide1 = guide1;
    this.optionaddress2ET = optionaddress2ET;
    this.optionaladdress1Et = optionaladdress1Et;
    this.optonalAddress1TextInputLayout = optonalAddress1TextInputLayout;
    this.optonalAddress2TextInputLayout = optonalAddress2TextInputLayout;
    this.postcodeTextInputLayout = postcodeTextInputLayout;
    this.postcodeTextInputLayoutCostraint = postcodeTextInputLayoutCostraint;
    this.searchEt = searchEt;
    this.spaceView1 = spaceView1;
    this.spaceView2 = spaceView2;
    this.textViewDeliveryAddressDetail = textViewDeliveryAddressDetail;
    this.titleTv = titleTv;
    this.townTextInputLayout = townTextInputLayout;
    this.tvAddressFinder = tvAddressFinder;
    this.typeaddressManuallylayout = typeaddressManuallylayout;
    this.viewAddressdivider = viewAddressdivider;
  }

  /**
   * The setter is abstract, so the subclass decides whether storing a value also marks the binding
   * dirty. The getter below just reads the field the setter wrote.
   */
  public abstract void setIsAddressEditing(@Nullable Boolean isAddressEditing);

  @Nullable
  public Boolean getIsAddressEditing() {
    return mIsAddressEditing;
  }

  public abstract void setAddress(@Nullable String address);

  @Nullable
  public String getAddress() {
    return mAddress;
  }

  public abstract void setIsBillingAddress(@Nullable Boolean isBillingAddress);

  @Nullable
  public Boolean getIsBillingAddress() {
    return mIsBillingAddress;
  }

  @NonNull
  public static CustomAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever was installed with DataBindingUtil.setDefaultComponent,
    // or null if nothing was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it carefully it will crash if the generated class doesn't match.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static CustomAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.custom_add_address and returns the binding created for it.
    // When root is given it supplies layout params, and with attachToRoot true the new view is
    // also added to root.
    return (CustomAddAddressBinding)inflateInternal(inflater, R.layout.custom_add_address, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root view is detached and has no parent layout params
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives DataBindingComponent instance as type, Use it carefully it will crash if the generated class doesn't match.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  public static CustomAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root together with false for attachToRoot keeps the inflated view out of any
    // hierarchy until the caller adds it.
    return (CustomAddAddressBinding)inflateInternal(inflater, R.layout.custom_add_address, null, false, component);
  }

  /**
   * Use this for a view already inflated from custom_add_address. The default component is passed
   * just as in inflate.
   */
  public static CustomAddAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it carefully it will crash if the generated class doesn't match.
   */
  @Deprecated
  public static CustomAddAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the lookup creates the binding for custom_add_address. The cast
    // then narrows the result to this type.
    return (CustomAddAddressBinding)bind(component, view, R.layout.custom_add_address);
  }
}
