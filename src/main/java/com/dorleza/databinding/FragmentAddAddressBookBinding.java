/*
 * Holds typed, final references to the views of the fragment_add_address_book layout, a form of
 * text inputs wrapped in input layouts, a search field with a result list, and an add button, plus
 * one bindable AddAddressBookViewModel. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view tree that already exists.
 * When no component is given, DataBindingUtil.getDefaultComponent() is used. A subclass supplies
 * all views to the protected constructor, which stores each once. The view model lives in
 * mViewmodel, read through getViewmodel and written through the subclass's setViewmodel; it is
 * null until a caller sets it after inflating.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorleza.R;
import com.dorleza.viewmodel.addressbook.AddAddressBookViewModel;
import com.dorleza.widgets.AppButtonOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;
import com.dorleza.widgets.CollapsedHintTextInputLayout;
import com.dorleza.widgets.CustomEditText;

/**
 * Unlike the account setup binding, this class declares a binding variable, so it stays abstract
 * until a subclass implements setViewmodel.
 */
public abstract class FragmentAddAddressBookBinding extends ViewDataBinding {
  @NonNull
  public final CollapsedHintTextInputLayout Address1TextInputLayout;

  @NonNull
  public final CollapsedHintTextInputLayout Address2TextInputLayout;

  /**
   * The CustomEditText fields are the editable inputs, and each sits inside the
   * CollapsedHintTextInputLayout field of matching name.
   */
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

  @NonNull
  public final AppTextViewOpensansBold clearText;

  @NonNull
  public final ConstraintLayout conRoot;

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
  public final AppTextViewOpensansBold enterAddress;

  @NonNull
  public final CustomEditText etFname;

  @NonNull
  public final CustomEditText etLastName;

  @NonNull
  public final CustomEditText etPostalcode;

  @NonNull
  public final CollapsedHintTextInputLayout etPostalcodelayout;

  @NonNull
  public final CustomEditText etTown;

  @NonNull
  public final CollapsedHintTextInputLayout firstNameTextInputLayout;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final CollapsedHintTextInputLayout lastNameTextInputLayout;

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

  /**
   * A ConstraintLayout container, not an input layout, despite sharing its name with
   * postcodeTextInputLayout.
   */
  @NonNull
  public final ConstraintLayout postcodeTextInputLayoutCostraint;

  /**
   * A NestedScrollView, unlike the plain ScrollView in the account setup layout.
   */
  @NonNull
  public final NestedScrollView scrollView2;

  /**
   * An autocomplete field can show suggestions from an adapter set on it; no adapter is set in
   * this class.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView searchEt;

  /**
   * No adapter or layout manager is set here; the owner of the binding must supply both before the
   * list can show items.
   */
  @NonNull
  public final RecyclerView searchlist;

  @NonNull
  public final CustomEditText titleEt;

  @NonNull
  public final CollapsedHintTextInputLayout titleTextInputLayout;

  @NonNull
  public final CollapsedHintTextInputLayout townTextInputLayout;

  @NonNull
  public final ConstraintLayout typeaddressManuallylayout;

  /**
   * Typed as a plain View, so only generic View properties are reachable without a cast.
   */
  @NonNull
  public final View viewAddressdivider;

  /**
   * Backing field for the bindable viewmodel variable; it is protected so the subclass's
   * setViewmodel can store into it, and it starts null.
   */
  @Bindable
  protected AddAddressBookViewModel mViewmodel;

  protected FragmentAddAddressBookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CollapsedHintTextInputLayout Address1TextInputLayout,
      CollapsedHintTextInputLayout Address2TextInputLayout, CustomEditText AddressEt1,
      CustomEditText AddressEt2, AppButtonOpensansBold addAddressBtn,
      AppTextViewOpensansSemiBold addressdetail, AppTextViewOpensansSemiBold addrestext,
      AppTextViewOpensansRegular appTextViewOpensansRegular3, AppTextViewOpensansBold clearText,
      ConstraintLayout conRoot, ConstraintLayout constraintLayoutTop,
      ConstraintLayout constraintLayoutTypeMyAddress,
      ConstraintLayout constraintLayoutTypeMyAddressCheckbox, CustomEditText countryEt,
      CollapsedHintTextInputLayout countryTextInputLayout, AppTextViewOpensansBold enterAddress,
      CustomEditText etFname, CustomEditText etLastName, CustomEditText etPostalcode,
      CollapsedHintTextInputLayout etPostalcodelayout, CustomEditText etTown,
      CollapsedHintTextInputLayout firstNameTextInputLayout, Guideline guide1,
      CollapsedHintTextInputLayout lastNameTextInputLayout, CustomEditText optionaddress2ET,
      CustomEditText optionaladdress1Et,
      CollapsedHintTextInputLayout optonalAddress1TextInputLayout,
      CollapsedHintTextInputLayout optonalAddress2TextInputLayout,
      CollapsedHintTextInputLayout postcodeTextInputLayout,
      ConstraintLayout postcodeTextInputLayoutCostraint, NestedScrollView scrollView2,
      AppCompatAutoCompleteTextView searchEt, RecyclerView searchlist, CustomEditText titleEt,
      CollapsedHintTextInputLayout titleTextInputLayout,
      CollapsedHintTextInputLayout townTextInputLayout,
      ConstraintLayout typeaddressManuallylayout, View viewAddressdivider) {
    // The base class must be initialised before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.Address1TextInputLayout = Address1TextInputLayout;
    this.Address2TextInputLayout = Address2TextInputLayout;
    this.AddressEt1 = AddressEt1;
    this.AddressEt2 = AddressEt2;
    this.addAddressBtn = addAddressBtn;
    this.addressdetail = addressdetail;
    this.addrestext = addrestext;
    this.appTextViewOpensansRegular3 = appTextViewOpensansRegular3;
    this.clearText = clearText;
    this.conRoot = conRoot;
    this.constraintLayoutTop = constraintLayoutTop;
    this.constraintLayoutTypeMyAddress = constraintLayoutTypeMyAddress;
    this.constraintLayoutTypeMyAddressCheckbox = constraintLayoutTypeMyAddressCheckbox;
    this.countryEt = countryEt;
    this.countryTextInputLayout = countryTextInputLayout;
    this.enterAddress = enterAddress;
    this.etFname = etFname;
    this.etLastName = etLastName;
    this.etPostalcode = etPostalcode;
    this.etPostalcodelayout = etPostalcodelayout;
    this.etTown = etTown;
    this.firstNameTextInputLayout = firstNameTextInputLayout;
    this.guide1 = guide1;
    this.lastNameTextInputLayout = lastNameTextInputLayout;
    this.optionaddress2ET = optionaddress2ET;
    this.optionaladdress1Et = optionaladdress1Et;
    this.optonalAddress1TextInputLayout = optonalAddress1TextInputLayout;
    this.optonalAddress2TextInputLayout = optonalAddress2TextInputLayout;
    this.postcodeTextInputLayout = postcodeTextInputLayout;
    this.postcodeTextInputLayoutCostraint = postcodeTextInputLayoutCostraint;
    this.scrollView2 = scrollView2;
    this.searchEt = searchEt;
    this.searchlist = searchlist;
    this.titleEt = titleEt;
    this.titleTextInputLayout = titleTextInputLayout;
    this.townTextInputLayout = townTextInputLayout;
    this.typeaddressManuallylayout = typeaddressManuallylayout;
    this.viewAddressdivider = viewAddressdivider;
  }

  /**
   * Default-component form; root may be null, and attachToRoot decides whether the inflated views
   * are added to root.
   */
  @NonNull
  public static FragmentAddAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentAddAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_add_address_book and returns the binding created for it;
    // the view model is not set, so getViewmodel returns null until setViewmodel is called.
    return ViewDataBinding.<FragmentAddAddressBookBinding>inflateInternal(inflater, R.layout.fragment_add_address_book, root, attachToRoot, component);
  }

  /**
   * Inflates detached, because the two-argument form below passes null and false.
   */
  @NonNull
  public static FragmentAddAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentAddAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as the parent with attachToRoot false means the new views have no parent when
    // returned.
    return ViewDataBinding.<FragmentAddAddressBookBinding>inflateInternal(inflater, R.layout.fragment_add_address_book, null, false, component);
  }

  /**
   * Wraps an existing view tree of fragment_add_address_book without inflating it again.
   */
  @NonNull
  public static FragmentAddAddressBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentAddAddressBookBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding for this layout id, which is cast here to this
    // class.
    return (FragmentAddAddressBookBinding)bind(component, view, R.layout.fragment_add_address_book);
  }

  /**
   * Returns whatever setViewmodel last stored, or null if it was never called or was called with
   * null.
   */
  @Nullable
  public AddAddressBookViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Nullable, so callers may clear the view model by passing null; how the value is applied to the
   * views is left to the subclass.
   */
  public abstract void setViewmodel(@Nullable AddAddressBookViewModel viewmodel);
}
