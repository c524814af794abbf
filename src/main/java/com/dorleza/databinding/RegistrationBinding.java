/*
 * Exposes each view of the registration layout as a public final field and provides factory
 * methods that inflate or bind that layout through the data binding library. The constructor
 * receives every view already located by the concrete subclass and stores it, so callers reach
 * widgets directly instead of looking them up by id. A RegisterViewModel lives in a bindable
 * field. The subclass supplies setViewmodel, while getViewmodel only reads the field. Every
 * inflate and bind overload ends in a ViewDataBinding call with R.layout.registration, so one
 * layout resource backs every instance.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.viewmodel.register.RegisterViewModel;
import com.dorleza.widgets.AppButtonOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;
import com.dorleza.widgets.CollapsedHintTextInputLayout;
import com.dorleza.widgets.CustomEditText;

/**
 * Abstract because the concrete subclass maps the inflated views into an array and applies the
 * view model; the factory methods still return this type, so callers never name the subclass.
 */
public abstract class RegistrationBinding extends ViewDataBinding {
  @NonNull
  public final AppTextViewOpensansSemiBold appCompatTextView;

  @NonNull
  public final AppTextViewOpensansSemiBold appTextViewOpensansSemiBold;

  @NonNull
  public final AppTextViewOpensansSemiBold charactersBtn;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout conRoot;

  @NonNull
  public final CollapsedHintTextInputLayout confirmPasswordTextInputLayout;

  @NonNull
  public final ConstraintLayout constrainPassword;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final CollapsedHintTextInputLayout emailTextInputLayout;

  @NonNull
  public final CustomEditText etEmail;

  @NonNull
  public final CustomEditText etFname;

  @NonNull
  public final CustomEditText etLastName;

  @NonNull
  public final CustomEditText etNewPwd;

  @NonNull
  public final CustomEditText etPwd;

  @NonNull
  public final CollapsedHintTextInputLayout firstNameTextInputLayout;

  @NonNull
  public final View gg;

  @NonNull
  public final Guideline guideLetter;

  @NonNull
  public final Guideline guideLetterChn;

  @NonNull
  public final View guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imgDotCharactersBtn;

  @NonNull
  public final ImageView imgDotsOneCharBtn;

  @NonNull
  public final ImageView imgDotsOneNumberBtn;

  @NonNull
  public final ImageView ivFb;

  @NonNull
  public final ImageView ivGoogle;

  @NonNull
  public final CollapsedHintTextInputLayout lastNameTextInputLayout;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final AppTextViewOpensansSemiBold loginTitle;

  @NonNull
  public final AppTextViewOpensansSemiBold oneCharBtn;

  @NonNull
  public final AppTextViewOpensansSemiBold oneNumberBtn;

  @NonNull
  public final CollapsedHintTextInputLayout passwordTextInputLayout;

  @NonNull
  public final AppButtonOpensansBold regBtn;

  @NonNull
  public final RelativeLayout rlFacebook;

  @NonNull
  public final RelativeLayout rlGoogle;

  @NonNull
  public final RelativeLayout rlOrText;

  @NonNull
  public final NestedScrollView scrollView2;

  @NonNull
  public final ConstraintLayout socialCons;

  @NonNull
  public final AppTextViewOpensansSemiBold textView;

  @NonNull
  public final CustomEditText titleEt;

  @NonNull
  public final CollapsedHintTextInputLayout titleTextInputLayout;

  @NonNull
  public final AppTextViewOpensansSemiBold tvFacebook;

  @NonNull
  public final AppTextViewOpensansSemiBold tvGoogle;

  @NonNull
  public final AppTextViewOpensansRegular tvTermsAndCondition;

  @NonNull
  public final CustomEditText upMobilenumber;

  @NonNull
  public final CollapsedHintTextInputLayout upMobilenumberTextInputLayer;

  @Bindable
  protected RegisterViewModel mViewmodel;

  /**
   * Views arrive in the same order as the field declarations above. Many share a type, such as
   * CustomEditText or CollapsedHintTextInputLayout, so swapping two arguments would still compile
   * but point a field at the wrong widget. _localFieldCount tells the base class how many
   * observable fields it tracks.
   */
  protected RegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppTextViewOpensansSemiBold appCompatTextView,
      AppTextViewOpensansSemiBold appTextViewOpensansSemiBold,
      AppTextViewOpensansSemiBold charactersBtn, CheckBox checkBox, ConstraintLayout conRoot,
      CollapsedHintTextInputLayout confirmPasswordTextInputLayout,
      ConstraintLayout constrainPassword, ConstraintLayout constraintLayout4,
      CollapsedHintTextInputLayout emailTextInputLayout, CustomEditText etEmail,
      CustomEditText etFname, CustomEditText etLastName, CustomEditText etNewPwd,
      CustomEditText etPwd, CollapsedHintTextInputLayout firstNameTextInputLayout, View gg,
      Guideline guideLetter, Guideline guideLetterChn, View guideline, Guideline guideline2,
      ImageView imgDotCharactersBtn, ImageView imgDotsOneCharBtn, ImageView imgDotsOneNumberBtn,
      ImageView ivFb, ImageView ivGoogle, CollapsedHintTextInputLayout lastNameTextInputLayout,
      LinearLayout llLayout, AppTextViewOpensansSemiBold loginTitle,
      AppTextViewOpensansSemiBold oneCharBtn, AppTextViewOpensansSemiBold oneNumberBtn,
      CollapsedHintTextInputLayout passwordTextInputLayout, AppButtonOpensansBold regBtn,
      RelativeLayout rlFacebook, RelativeLayout rlGoogle, RelativeLayout rlOrText,
      NestedScrollView scrollView2, ConstraintLayout socialCons,
      AppTextViewOpensansSemiBold textView, CustomEditText titleEt,
      CollapsedHintTextInputLayout titleTextInputLayout, AppTextViewOpensansSemiBold tvFacebook,
      AppTextViewOpensansSemiBold tvGoogle, AppTextViewOpensansRegular tvTermsAndCondition,
      CustomEditText upMobilenumber, CollapsedHintTextInputLayout upMobilenumberTextInputLayer) {
    // The base constructor must run first; it records the binding component and the root view
    // before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView = appCompatTextView;
    this.appTextViewOpensansSemiBold = appTextViewOpensansSemiBold;
    this.charactersBtn = charactersBtn;
    this.checkBox = checkBox;
    this.conRoot = conRoot;
    this.confirmPasswordTextInputLayout = confirmPasswordTextInputLayout;
    this.constrainPassword = constrainPassword;
    this.constraintLayout4 = constraintLayout4;
    this.emailTextInputLayout = emailTextInputLayout;
    this.etEmail = etEmail;
    this.etFname = etFname;
    this.etLastName = etLastName;
    this.etNewPwd = etNewPwd;
    this.etPwd = etPwd;
    this.firstNameTextInputLayout = firstNameTextInputLayout;
    this.gg = gg;
    this.guideLetter = guideLetter;
    this.guideLetterChn = guideLetterChn;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.imgDotCharactersBtn = imgDotCharactersBtn;
    this.imgDotsOneCharBtn = imgDotsOneCharBtn;
    this.imgDotsOneNumberBtn = imgDotsOneNumberBtn;
    this.ivFb = ivFb;
    this.ivGoogle = ivGoogle;
    this.lastNameTextInputLayout = lastNameTextInputLayout;
    this.llLayout = llLayout;
    this.loginTitle = loginTitle;
    this.oneCharBtn = oneCharBtn;
    this.oneNumberBtn = oneNumberBtn;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.regBtn = regBtn;
    this.rlFacebook = rlFacebook;
    this.rlGoogle = rlGoogle;
    this.rlOrText = rlOrText;
    this.scrollView2 = scrollView2;
    this.socialCons = socialCons;
    this.textView = textView;
    this.titleEt = titleEt;
    this.titleTextInputLayout = titleTextInputLayout;
    this.tvFacebook = tvFacebook;
    this.tvGoogle = tvGoogle;
    this.tvTermsAndCondition = tvTermsAndCondition;
    this.upMobilenumber = upMobilenumber;
    this.upMobilenumberTextInputLayer = upMobilenumberTextInputLayer;
  }

  /**
   * The implementation in this document stores the value in mViewmodel, marks it dirty and
   * schedules a rebind. Null is accepted and simply clears the view model.
   */
  public abstract void setViewmodel(@Nullable RegisterViewModel viewmodel);

  @Nullable
  public RegisterViewModel getViewmodel() {
    // Returns whatever was last passed to setViewmodel, or null if nothing has been set yet.
    return mViewmodel;
  }

  @NonNull
  public static RegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component from DataBindingUtil, which is null unless one
    // has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.registration, attaching it to root only when attachToRoot
    // is true. The type parameter assumes that layout is bound to a RegistrationBinding.
    return ViewDataBinding.<RegistrationBinding>inflateInternal(inflater, R.layout.registration, root, attachToRoot, component);
  }

  @NonNull
  public static RegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root view gets no container layout params and is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent and false for attaching, so the caller must add the returned root
    // to a hierarchy itself.
    return ViewDataBinding.<RegistrationBinding>inflateInternal(inflater, R.layout.registration, null, false, component);
  }

  public static RegistrationBinding bind(@NonNull View view) {
    // The view must be the root of a registration layout that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for the given layout id; the cast relies on
    // R.layout.registration yielding this type.
    return (RegistrationBinding)bind(component, view, R.layout.registration);
  }
}
