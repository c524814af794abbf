/*
 * Declares the binding contract for the contact_preference screen: one public final reference per
 * view in the layout, 31 in all, plus the view model slot. Concrete subclasses receive the
 * looked-up views through the protected constructor and supply setViewmodel. The static inflate
 * and bind entry points take no view model; they pass the layout id to ViewDataBinding, which
 * builds the binding, and callers set the view model afterwards. Overloads without a component use
 * DataBindingUtil's default component.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.viewmodel.contactpreference.ContactPreferenceViewModel;
import com.dorleza.widgets.AppButtonOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * Abstract so that more than one subclass can share these view fields while each decides what
 * setting the view model does.
 */
public abstract class ContactPreferenceBinding extends ViewDataBinding {
  @NonNull
  public final AppButtonOpensansBold btnSavepreference;

  @NonNull
  public final CardView cardContactpreference;

  @NonNull
  public final CardView cardPrivacyandterms;

  @NonNull
  public final CardView cardTransactions;

  @NonNull
  public final ConstraintLayout constContactpreference;

  @NonNull
  public final ConstraintLayout constEmail;

  @NonNull
  public final ConstraintLayout constPhone;

  @NonNull
  public final ConstraintLayout constPost;

  @NonNull
  public final ConstraintLayout constPrivacypolicy;

  @NonNull
  public final ConstraintLayout constSms;

  @NonNull
  public final ConstraintLayout constTermsandconditions;

  @NonNull
  public final ImageView ivAboutprivacy;

  @NonNull
  public final ImageView ivAboutterms;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivPost;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final ImageView ivSms;

  @NonNull
  public final ImageView ivTerms;

  /**
   * Filled from slot 0 of the subclasses' bindings array, which holds the layout root rather than
   * a view found through the id table.
   */
  @NonNull
  public final ScrollView scrollView2;

  /**
   * The four switches are only held here; the subclasses shown bind no expression to them, so
   * their state is read or set from code.
   */
  @NonNull
  public final SwitchCompat switchemailenable;

  @NonNull
  public final SwitchCompat switchphoneenable;

  @NonNull
  public final SwitchCompat switchpostenable;

  @NonNull
  public final SwitchCompat switchsmsenable;

  @NonNull
  public final AppTextViewOpensansSemiBold tvEmail;

  @NonNull
  public final AppTextViewOpensansSemiBold tvPhone;

  @NonNull
  public final AppTextViewOpensansSemiBold tvPost;

  @NonNull
  public final AppTextViewOpensansSemiBold tvPrivacy;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSms;

  @NonNull
  public final AppTextViewOpensansSemiBold tvTerms;

  @NonNull
  public final AppTextViewOpensansBold tvTitleTransaction;

  /**
   * Written only through the subclasses' setViewmodel and returned by getViewmodel; it stays null
   * until a view model is set.
   */
  @Bindable
  protected ContactPreferenceViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the subclasses
   * shown pass 0. Each view argument is stored unchanged into the field of the same name.
   */
  protected ContactPreferenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppButtonOpensansBold btnSavepreference, CardView cardContactpreference,
      CardView cardPrivacyandterms, CardView cardTransactions,
      ConstraintLayout constContactpreference, ConstraintLayout constEmail,
      ConstraintLayout constPhone, ConstraintLayout constPost, ConstraintLayout constPrivacypolicy,
      ConstraintLayout constSms, ConstraintLayout constTermsandconditions,
      ImageView ivAboutprivacy, ImageView ivAboutterms, ImageView ivEmail, ImageView ivPhone,
      ImageView ivPost, ImageView ivPrivacy, ImageView ivSms, ImageView ivTerms,
      ScrollView scrollView2, SwitchCompat switchemailenable, SwitchCompat switchphoneenable,
      SwitchCompat switchpostenable, SwitchCompat switchsmsenable,
      AppTextViewOpensansSemiBold tvEmail, AppTextViewOpensansSemiBold tvPhone,
      AppTextViewOpensansSemiBold tvPost, AppTextViewOpensansSemiBold tvPrivacy,
      AppTextViewOpensansSemiBold tvSms, AppTextViewOpensansSemiBold tvTerms,
      AppTextViewOpensansBold tvTitleTransaction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSavepreference = btnSavepreference;
    this.cardContactpreference = cardContactpreference;
    this.cardPrivacyandterms = cardPrivacyandterms;
    this.cardTransactions = cardTransactions;
    this.constContactpreference = constContactpreference;
    this.constEmail = constEmail;
    this.constPhone = constPhone;
    this.constPost = constPost;
    this.constPrivacypolicy = constPrivacypolicy;
    this.constSms = constSms;
    this.constTermsandconditions = constTermsandconditions;
    this.ivAboutprivacy = ivAboutprivacy;
    this.ivAboutterms = ivAboutterms;
    this.ivEmail = ivEmail;
    this.ivPhone = ivPhone;
    this.ivPost = ivPost;
    this.ivPrivacy = ivPrivacy;
    this.ivSms = ivSms;
    this.ivTerms = ivTerms;
    this.scrollView2 = scrollView2;
    this.switchemailenable = switchemailenable;
    this.switchphoneenable = switchphoneenable;
    this.switchpostenable = switchpostenable;
    this.switchsmsenable = switchsmsenable;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.tvPost = tvPost;
    this.tvPrivacy = tvPrivacy;
    this.tvSms = tvSms;
    this.tvTerms = tvTerms;
    this.tvTitleTransaction = tvTitleTransaction;
  }

  /**
   * Left abstract so each subclass controls what assigning the view model triggers; a null
   * argument is accepted.
   */
  public abstract void setViewmodel(@Nullable ContactPreferenceViewModel viewmodel);

  @Nullable
  public ContactPreferenceViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ContactPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the deprecated overload below is the one place this
    // signature inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.contact_preference, attaching to root only when
    // attachToRoot is true, and the type argument types the returned binding as this class.
    return ViewDataBinding.<ContactPreferenceBinding>inflateInternal(inflater, R.layout.contact_preference, root, attachToRoot, component);
  }

  @NonNull
  public static ContactPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches, matching the single-argument inflate.
    return ViewDataBinding.<ContactPreferenceBinding>inflateInternal(inflater, R.layout.contact_preference, null, false, component);
  }

  public static ContactPreferenceBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactPreferenceBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the inherited static ViewDataBinding.bind with this layout id, and the cast assumes the
    // binding produced belongs to this layout.
    return (ContactPreferenceBinding)bind(component, view, R.layout.contact_preference);
  }
}
