/*
 * Declares the typed view fields and two bindable variables for the contact details layout, and
 * leaves the variable setters to a subclass. Each inflate overload either uses the default binding
 * component or takes one as Object, and all of them go through inflateInternal with the
 * custom_contact_details layout. bind instead attaches to a view tree that is already inflated.
 * The getters return the last stored value, so they are null until a setter stores one.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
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
 * Abstract because the setters have no body here; the constructor only stores the views it is
 * given.
 */
public abstract class CustomContactDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppTextViewOpensansSemiBold appTextViewOpensansSemiBold;

  @NonNull
  public final AppTextViewOpensansBold changeTv;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppTextViewOpensansBold deliveryTv;

  @NonNull
  public final CustomEditText edContactnumber;

  @NonNull
  public final CollapsedHintTextInputLayout emailTextInputLayout;

  @NonNull
  public final CustomEditText etEmail;

  @NonNull
  public final AppCompatTextView gab41;

  @NonNull
  public final LinearLayout llContactRoot;

  @NonNull
  public final LinearLayout lnTitlename;

  @NonNull
  public final AppButtonOpensansBold saveProfile;

  @NonNull
  public final View spaceView1;

  @NonNull
  public final CollapsedHintTextInputLayout textInputLayoutContactnumber;

  @NonNull
  public final AppTextViewOpensansRegular textViewContactDetails;

  @NonNull
  public final CollapsedHintTextInputLayout titleSpinTextInputLayout;

  @NonNull
  public final CollapsedHintTextInputLayout upFirstNameTextInputLayout;

  @NonNull
  public final CustomEditText upFname;

  @NonNull
  public final CustomEditText upLastName;

  @NonNull
  public final CollapsedHintTextInputLayout upLastnameTextInputLayout;

  @NonNull
  public final CustomEditText upTitle;

  @Bindable
  protected String mUserDetails;

  /**
   * Kept as a nullable Boolean, so the getter can return null, which is distinct from false.
   */
  @Bindable
  protected Boolean mIsDetailsEditing;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields, and each
   * view is stored as passed, with no null check here.
   */
  protected CustomContactDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppTextViewOpensansSemiBold appTextViewOpensansSemiBold, AppTextViewOpensansBold changeTv,
      CheckBox checkBox, AppTextViewOpensansBold deliveryTv, CustomEditText edContactnumber,
      CollapsedHintTextInputLayout emailTextInputLayout, CustomEditText etEmail,
      AppCompatTextView gab41, LinearLayout llContactRoot, LinearLayout lnTitlename,
      AppButtonOpensansBold saveProfile, View spaceView1,
      CollapsedHintTextInputLayout textInputLayoutContactnumber,
      AppTextViewOpensansRegular textViewContactDetails,
      CollapsedHintTextInputLayout titleSpinTextInputLayout,
      CollapsedHintTextInputLayout upFirstNameTextInputLayout, CustomEditText upFname,
      CustomEditText upLastName, CollapsedHintTextInputLayout upLastnameTextInputLayout,
      CustomEditText upTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTextViewOpensansSemiBold = appTextViewOpensansSemiBold;
    this.changeTv = changeTv;
    this.checkBox = checkBox;
    this.deliveryTv = deliveryTv;
    this.edContactnumber = edContactnumber;
    this.emailTextInputLayout = emailTextInputLayout;
    this.etEmail = etEmail;
    this.gab41 = gab41;
    this.llContactRoot = llContactRoot;
    this.lnTitlename = lnTitlename;
    this.saveProfile = saveProfile;
    this.spaceView1 = spaceView1;
    this.textInputLayoutContactnumber = textInputLayoutContactnumber;
    this.textViewContactDetails = textViewContactDetails;
    this.titleSpinTextInputLayout = titleSpinTextInputLayout;
    this.upFirstNameTextInputLayout = upFirstNameTextInputLayout;
    this.upFname = upFname;
    this.upLastName = upLastName;
    this.upLastnameTextInputLayout = upLastnameTextInputLayout;
    this.upTitle = upTitle;
  }

  /**
   * Declared here so callers holding the abstract type can set the value; a subclass provides the
   * body.
   */
  public abstract void setUserDetails(@Nullable String userDetails);

  @Nullable
  public String getUserDetails() {
    return mUserDetails;
  }

  public abstract void setIsDetailsEditing(@Nullable Boolean isDetailsEditing);

  @Nullable
  public Boolean getIsDetailsEditing() {
    return mIsDetailsEditing;
  }

  @NonNull
  public static CustomContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the component from DataBindingUtil.getDefaultComponent, which is null unless a default
    // has been set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CustomContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding as this type, passing the Object
    // component through unchanged.
    return ViewDataBinding.<CustomContactDetailsBinding>inflateInternal(inflater, R.layout.custom_contact_details, parent, attachToParent, component);
  }

  @NonNull
  public static CustomContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CustomContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomContactDetailsBinding>inflateInternal(inflater, R.layout.custom_contact_details, null, false, component);
  }

  /**
   * For a view tree that already exists; the view must come from the custom_contact_details
   * layout.
   */
  public static CustomContactDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static CustomContactDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited bind with this layout id and casts the result to this type.
    return (CustomContactDetailsBinding)bind(component, view, R.layout.custom_contact_details);
  }
}
