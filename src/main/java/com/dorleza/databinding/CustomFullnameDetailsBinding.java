/*
 * Declares the typed view fields and the isShow variable for the custom_fullname_details layout,
 * and leaves the setter and binding logic to a subclass. The static inflate and bind methods go
 * through ViewDataBinding and DataBindingUtil, which build the concrete binding for the layout id.
 * Overloads without a component pass the default component from DataBindingUtil.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dorleza.widgets.CollapsedHintTextInputLayout;
import com.dorleza.widgets.CustomEditText;

public abstract class CustomFullnameDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppTextViewOpensansBold deliveryTv;

  @NonNull
  public final AppCompatTextView gab41;

  @NonNull
  public final LinearLayout llContactRoot;

  @NonNull
  public final LinearLayout lnTitlename;

  @NonNull
  public final AppButtonOpensansBold saveEditprofile;

  @NonNull
  public final View spaceView1;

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
  protected Boolean mIsShow;

  /**
   * Only stores the view references. _localFieldCount tells the base class how many observable
   * fields it must track.
   */
  protected CustomFullnameDetailsBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull AppTextViewOpensansBold deliveryTv,
      @NonNull AppCompatTextView gab41, @NonNull LinearLayout llContactRoot,
      @NonNull LinearLayout lnTitlename, @NonNull AppButtonOpensansBold saveEditprofile,
      @NonNull View spaceView1, @NonNull CollapsedHintTextInputLayout titleSpinTextInputLayout,
      @NonNull CollapsedHintTextInputLayout upFirstNameTextInputLayout,
      @NonNull CustomEditText upFname, @NonNull CustomEditText upLastName,
      @NonNull CollapsedHintTextInputLayout upLastnameTextInputLayout,
      @NonNull CustomEditText upTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryTv = deliveryTv;
    this.gab41 = gab41;
    this.llContactRoot = llContactRoot;
    this.lnTitlename = lnTitlename;
    this.saveEditprofile = saveEditprofile;
    this.spaceView1 = spaceView1;
    this.titleSpinTextInputLayout = titleSpinTextInputLayout;
    this.upFirstNameTextInputLayout = upFirstNameTextInputLayout;
    this.upFname = upFname;
    this.upLastName = upLastName;
    this.upLastnameTextInputLayout = upLastnameTextInputLayout;
    this.upTitle = upTitle;
  }

  /**
   * An implementation stores the value and schedules a rebind; getIsShow just returns the stored
   * field and triggers nothing.
   */
  public abstract void setIsShow(@Nullable Boolean isShow);

  @Nullable
  public Boolean getIsShow() {
    return mIsShow;
  }

  @NonNull
  public static CustomFullnameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent and attachToParent false, the returned root is unattached and gets no
    // layout params from a container.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFullnameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns the binding created for it, typed as this
    // class.
    return ViewDataBinding.<CustomFullnameDetailsBinding>inflateInternal(inflater, R.layout.custom_fullname_details, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static CustomFullnameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFullnameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The root is never attached here, because there is no parent.
    return ViewDataBinding.<CustomFullnameDetailsBinding>inflateInternal(inflater, R.layout.custom_fullname_details, null, false, bindingComponent);
  }

  @NonNull
  public static CustomFullnameDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFullnameDetailsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the data-binding mapper which binding class to build for this view; the
    // result is cast to this type.
    return (CustomFullnameDetailsBinding)bind(bindingComponent, view, R.layout.custom_fullname_details);
  }
}
