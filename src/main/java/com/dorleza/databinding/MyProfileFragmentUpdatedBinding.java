/*
 * Holds typed references to the views of the my_profile_fragment_updated layout, plus a bindable
 * MyProfileViewModel that the layout's expressions can read. A concrete subclass collects the
 * views and passes them to the protected constructor, which copies each into a public final field.
 * Callers get an instance from the inflate overloads, which inflate
 * R.layout.my_profile_fragment_updated, or from bind for a view inflated elsewhere; the overloads
 * without a component use DataBindingUtil.getDefaultComponent. The viewmodel is read with
 * getViewmodel and written only through the abstract setViewmodel.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.viewmodel.myprofile.MyProfileViewModel;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * Abstract because setViewmodel and the rebinding logic are supplied by a subclass.
 */
public abstract class MyProfileFragmentUpdatedBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardviewMyprofile;

  @NonNull
  public final ConstraintLayout conRoot;

  @NonNull
  public final ConstraintLayout constDob;

  @NonNull
  public final ConstraintLayout constEmail;

  @NonNull
  public final ConstraintLayout constFname;

  @NonNull
  public final ConstraintLayout constLname;

  @NonNull
  public final ConstraintLayout constMobileno;

  @NonNull
  public final ConstraintLayout constraintLayoutImage;

  /**
   * Unlike the text fields, which use the app's own font widget classes, this is a plain
   * AppCompatButton.
   */
  @NonNull
  public final AppCompatButton editProfileBtn;

  @NonNull
  public final AppTextViewOpensansSemiBold etDateBrith;

  @NonNull
  public final AppTextViewOpensansSemiBold etEmail;

  @NonNull
  public final AppTextViewOpensansSemiBold etFname;

  @NonNull
  public final AppTextViewOpensansSemiBold etLastName;

  @NonNull
  public final AppTextViewOpensansSemiBold etMobileNumber;

  @NonNull
  public final FrameLayout frame1;

  @NonNull
  public final CardView imageViewChooseCard;

  @NonNull
  public final AppCompatImageView ivMyProfile;

  @NonNull
  public final NestedScrollView scrollView2;

  @NonNull
  public final AppTextViewOpensansSemiBold txtdob;

  @NonNull
  public final AppTextViewOpensansSemiBold txtemail;

  @NonNull
  public final AppTextViewOpensansSemiBold txtfname;

  @NonNull
  public final AppTextViewOpensansSemiBold txtlname;

  @NonNull
  public final AppTextViewOpensansSemiBold txtmobileno;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view2;

  @Bindable
  protected MyProfileViewModel mViewmodel;

  /**
   * Views are assigned by parameter position, so a caller must pass them in exactly this order;
   * many share the type AppTextViewOpensansSemiBold, so a swap would not be caught by the
   * compiler.
   */
  protected MyProfileFragmentUpdatedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardviewMyprofile, ConstraintLayout conRoot,
      ConstraintLayout constDob, ConstraintLayout constEmail, ConstraintLayout constFname,
      ConstraintLayout constLname, ConstraintLayout constMobileno,
      ConstraintLayout constraintLayoutImage, AppCompatButton editProfileBtn,
      AppTextViewOpensansSemiBold etDateBrith, AppTextViewOpensansSemiBold etEmail,
      AppTextViewOpensansSemiBold etFname, AppTextViewOpensansSemiBold etLastName,
      AppTextViewOpensansSemiBold etMobileNumber, FrameLayout frame1, CardView imageViewChooseCard,
      AppCompatImageView ivMyProfile, NestedScrollView scrollView2,
      AppTextViewOpensansSemiBold txtdob, AppTextViewOpensansSemiBold txtemail,
      AppTextViewOpensansSemiBold txtfname, AppTextViewOpensansSemiBold txtlname,
      AppTextViewOpensansSemiBold txtmobileno, View view2) {
    // _localFieldCount tells ViewDataBinding how many observed fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardviewMyprofile = cardviewMyprofile;
    this.conRoot = conRoot;
    this.constDob = constDob;
    this.constEmail = constEmail;
    this.constFname = constFname;
    this.constLname = constLname;
    this.constMobileno = constMobileno;
    this.constraintLayoutImage = constraintLayoutImage;
    this.editProfileBtn = editProfileBtn;
    this.etDateBrith = etDateBrith;
    this.etEmail = etEmail;
    this.etFname = etFname;
    this.etLastName = etLastName;
    this.etMobileNumber = etMobileNumber;
    this.frame1 = frame1;
    this.imageViewChooseCard = imageViewChooseCard;
    this.ivMyProfile = ivMyProfile;
    this.scrollView2 = scrollView2;
    this.txtdob = txtdob;
    this.txtemail = txtemail;
    this.txtfname = txtfname;
    this.txtlname = txtlname;
    this.txtmobileno = txtmobileno;
    this.view2 = view2;
  }

  /**
   * Left abstract, so the subclass decides how storing the viewmodel leads to a rebind.
   */
  public abstract void setViewmodel(@Nullable MyProfileViewModel viewmodel);

  /**
   * Returns null until a viewmodel has been set.
   */
  @Nullable
  public MyProfileViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static MyProfileFragmentUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent still supplies layout params, but the view is not added to
    // it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyProfileFragmentUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The component is typed as Object and passed to inflateInternal unchanged.
    return ViewDataBinding.<MyProfileFragmentUpdatedBinding>inflateInternal(inflater, R.layout.my_profile_fragment_updated, parent, attachToParent, component);
  }

  @NonNull
  public static MyProfileFragmentUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params on the layout's root element are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyProfileFragmentUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyProfileFragmentUpdatedBinding>inflateInternal(inflater, R.layout.my_profile_fragment_updated, null, false, component);
  }

  @NonNull
  public static MyProfileFragmentUpdatedBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyProfileFragmentUpdatedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding for the given layout id.
    return (MyProfileFragmentUpdatedBinding)bind(component, view, R.layout.my_profile_fragment_updated);
  }
}
