/*
 * Declares the typed view fields and the view-model slot for the account credit screen, and leaves
 * setViewmodel abstract for the concrete binding of this layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the fragment_account_credit layout. Both bind overloads end
 * in ViewDataBinding.bind with the same layout id, so the layout resource decides which concrete
 * class comes back. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. The view fields are final and set
 * once at construction; only the view model can change later.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorleza.R;
import com.dorleza.viewmodel.accountcredit.AccountCreditViewModel;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;

public abstract class FragmentAccountCreditBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayoutCreditAvailable;

  @NonNull
  public final ConstraintLayout constraintLayoutEmptyCreditAccount;

  @NonNull
  public final ImageView imAccountCredit;

  @NonNull
  public final RecyclerView rvAccountCreditHistory;

  @NonNull
  public final AppTextViewOpensansRegular textCredit;

  @NonNull
  public final AppTextViewOpensansBold tvAvailableCredit;

  @NonNull
  public final AppTextViewOpensansBold tvCreditavailable;

  @NonNull
  public final AppTextViewOpensansBold tvDataUsed;

  @NonNull
  public final View viewFullLine;

  @NonNull
  public final View viewFullLine1;

  @Bindable
  protected AccountCreditViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable values it will watch. The concrete
   * subclass must pass the view arguments in this alphabetical field order, which differs from
   * their slot order in the layout map.
   */
  protected FragmentAccountCreditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayoutCreditAvailable,
      ConstraintLayout constraintLayoutEmptyCreditAccount, ImageView imAccountCredit,
      RecyclerView rvAccountCreditHistory, AppTextViewOpensansRegular textCredit,
      AppTextViewOpensansBold tvAvailableCredit, AppTextViewOpensansBold tvCreditavailable,
      AppTextViewOpensansBold tvDataUsed, View viewFullLine, View viewFullLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutCreditAvailable = constraintLayoutCreditAvailable;
    this.constraintLayoutEmptyCreditAccount = constraintLayoutEmptyCreditAccount;
    this.imAccountCredit = imAccountCredit;
    this.rvAccountCreditHistory = rvAccountCreditHistory;
    this.textCredit = textCredit;
    this.tvAvailableCredit = tvAvailableCredit;
    this.tvCreditavailable = tvCreditavailable;
    this.tvDataUsed = tvDataUsed;
    this.viewFullLine = viewFullLine;
    this.viewFullLine1 = viewFullLine1;
  }

  public abstract void setViewmodel(@Nullable AccountCreditViewModel viewmodel);

  @Nullable
  public AccountCreditViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentAccountCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountCreditBinding>inflateInternal(inflater, R.layout.fragment_account_credit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountCreditBinding>inflateInternal(inflater, R.layout.fragment_account_credit, null, false, component);
  }

  @NonNull
  public static FragmentAccountCreditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountCreditBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind uses the layout id to choose the concrete class, so view should be the
    // root of an inflated fragment_account_credit layout.
    return (FragmentAccountCreditBinding)bind(component, view, R.layout.fragment_account_credit);
  }
}
