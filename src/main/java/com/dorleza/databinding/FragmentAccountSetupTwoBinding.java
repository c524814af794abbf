/*
 * Holds typed, final references to the views of the fragment_account_setup_two layout: a form with
 * email and password fields, three labelled indicators with dot images, a checkbox and a login
 * button. The static inflate overloads create that layout through ViewDataBinding.inflateInternal,
 * and the bind overloads wrap a view tree that is already inflated. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the deprecated ones that take it. A
 * subclass supplies every view to the protected constructor, which stores each one once, so no
 * field changes afterwards. No binding variables are declared, so the layout only exposes views.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.widgets.AppButtonOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;
import com.dorleza.widgets.CollapsedHintTextInputLayout;
import com.dorleza.widgets.CustomEditText;

/**
 * Instances come only from inflate or bind, since the class is abstract and its constructor
 * protected; a subclass must resolve all twenty-four views before calling it.
 */
public abstract class FragmentAccountSetupTwoBinding extends ViewDataBinding {
  @NonNull
  public final AppTextViewOpensansSemiBold appCompatTextView;

  @NonNull
  public final AppTextViewOpensansRegular appTextViewOpensansSemiBold;

  @NonNull
  public final AppTextViewOpensansSemiBold charactersBtn;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout conRoot;

  @NonNull
  public final ConstraintLayout constrainPassword;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final CustomEditText edEmail;

  @NonNull
  public final CustomEditText edPassword;

  @NonNull
  public final AppTextViewOpensansRegular errorMsg;

  /**
   * Guidelines draw nothing; they are anchors that other views in the ConstraintLayout are
   * positioned against, and they are exposed here so code can read or change their position.
   */
  @NonNull
  public final Guideline guideLetter;

  @NonNull
  public final Guideline guideLetterChn;

  @NonNull
  public final ImageView imgDotCharactersBtn;

  @NonNull
  public final ImageView imgDotsOneCharBtn;

  @NonNull
  public final ImageView imgDotsOneNumberBtn;

  @NonNull
  public final AppButtonOpensansBold loginButton;

  @NonNull
  public final AppTextViewOpensansRegular loginTitle;

  /**
   * The subclass passes slot 0 of its bindings array here, the view at the top of the layout.
   */
  @NonNull
  public final ConstraintLayout mainConstraintLayout;

  @NonNull
  public final AppTextViewOpensansSemiBold oneCharBtn;

  @NonNull
  public final AppTextViewOpensansSemiBold oneNumberBtn;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final CollapsedHintTextInputLayout textInputLayoutEmail;

  @NonNull
  public final CollapsedHintTextInputLayout textInputLayoutPassword;

  @NonNull
  public final AppTextViewOpensansRegular tvForgetpassword;

  protected FragmentAccountSetupTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppTextViewOpensansSemiBold appCompatTextView,
      AppTextViewOpensansRegular appTextViewOpensansSemiBold,
      AppTextViewOpensansSemiBold charactersBtn, CheckBox checkBox, ConstraintLayout conRoot,
      ConstraintLayout constrainPassword, ConstraintLayout constraintLayout9,
      CustomEditText edEmail, CustomEditText edPassword, AppTextViewOpensansRegular errorMsg,
      Guideline guideLetter, Guideline guideLetterChn, ImageView imgDotCharactersBtn,
      ImageView imgDotsOneCharBtn, ImageView imgDotsOneNumberBtn, AppButtonOpensansBold loginButton,
      AppTextViewOpensansRegular loginTitle, ConstraintLayout mainConstraintLayout,
      AppTextViewOpensansSemiBold oneCharBtn, AppTextViewOpensansSemiBold oneNumberBtn,
      ScrollView scrollView2, CollapsedHintTextInputLayout textInputLayoutEmail,
      CollapsedHintTextInputLayout textInputLayoutPassword,
      AppTextViewOpensansRegular tvForgetpassword) {
    // The base class has to be initialised before any field is assigned; after this the view
    // references are only stored, never looked up.
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView = appCompatTextView;
    this.appTextViewOpensansSemiBold = appTextViewOpensansSemiBold;
    this.charactersBtn = charactersBtn;
    this.checkBox = checkBox;
    this.conRoot = conRoot;
    this.constrainPassword = constrainPassword;
    this.constraintLayout9 = constraintLayout9;
    this.edEmail = edEmail;
    this.edPassword = edPassword;
    this.errorMsg = errorMsg;
    this.guideLetter = guideLetter;
    this.guideLetterChn = guideLetterChn;
    this.imgDotCharactersBtn = imgDotCharactersBtn;
    this.imgDotsOneCharBtn = imgDotsOneCharBtn;
    this.imgDotsOneNumberBtn = imgDotsOneNumberBtn;
    this.loginButton = loginButton;
    this.loginTitle = loginTitle;
    this.mainConstraintLayout = mainConstraintLayout;
    this.oneCharBtn = oneCharBtn;
    this.oneNumberBtn = oneNumberBtn;
    this.scrollView2 = scrollView2;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.tvForgetpassword = tvForgetpassword;
  }

  /**
   * root may be null; when attachToRoot is true the new views are added to root, and the binding
   * is returned either way.
   */
  @NonNull
  public static FragmentAccountSetupTwoBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentAccountSetupTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this class to fragment_account_setup_two; inflateInternal inflates it and
    // returns the binding made for it, typed by the explicit type argument.
    return ViewDataBinding.<FragmentAccountSetupTwoBinding>inflateInternal(inflater, R.layout.fragment_account_setup_two, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, the same as passing null and false to the
   * three-argument form.
   */
  @NonNull
  public static FragmentAccountSetupTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentAccountSetupTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountSetupTwoBinding>inflateInternal(inflater, R.layout.fragment_account_setup_two, null, false, component);
  }

  /**
   * Use this for a view tree that already exists, for example one inflated by a fragment; view is
   * expected to come from fragment_account_setup_two.
   */
  @NonNull
  public static FragmentAccountSetupTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentAccountSetupTwoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the given layout id, which is cast here to this
    // class.
    return (FragmentAccountSetupTwoBinding)bind(component, view, R.layout.fragment_account_setup_two);
  }
}
