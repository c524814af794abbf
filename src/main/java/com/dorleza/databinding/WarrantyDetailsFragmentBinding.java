/*
 * Holds typed, final references to the views of the warranty_details_fragment layout, so a
 * fragment can reach each view without looking it up by id. The static inflate methods build the
 * view tree from that layout resource through ViewDataBinding.inflateInternal, and the bind
 * methods wrap a tree that already exists. Both paths end in a concrete subclass whose constructor
 * passes each view into the protected constructor here, which stores it in the matching field.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads that take one.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.WarrantyCustomView;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * The class is abstract, so callers get an instance only through the static factories. Every field
 * is public final and assigned once in the constructor, so a binding keeps pointing at the same
 * view objects for its whole life, and inflating again gives a new binding rather than updating
 * this one.
 */
public abstract class WarrantyDetailsFragmentBinding extends ViewDataBinding {
  /**
   * The constructor sets these containers in the order of its parameters, and a subclass must
   * follow that order exactly. Many arguments share the type ConstraintLayout, so swapping two
   * would still compile but point a field at the wrong view.
   */
  @NonNull
  public final ConstraintLayout consMain;

  @NonNull
  public final ConstraintLayout consProductTitle;

  @NonNull
  public final ConstraintLayout consTjcplusFirstpoint;

  @NonNull
  public final ConstraintLayout consToolbar;

  @NonNull
  public final ConstraintLayout consTotal;

  @NonNull
  public final ConstraintLayout consWarranty;

  @NonNull
  public final ConstraintLayout consWhatnotincludeFirstpoint;

  @NonNull
  public final ConstraintLayout consWhatnotincludeSecondpoint;

  @NonNull
  public final ConstraintLayout consWhatnotincludeThirdpoint;

  @NonNull
  public final ConstraintLayout consWhychooseFirstpoint;

  @NonNull
  public final ConstraintLayout consWhychooseSecondpoint;

  @NonNull
  public final ConstraintLayout consWhychooseSecpoint;

  @NonNull
  public final ConstraintLayout consWhychooseThirdpoint;

  /**
   * This is the only field of type WarrantyCustomView, so code that needs that widget's own
   * methods can use it without casting.
   */
  @NonNull
  public final WarrantyCustomView custWarranty;

  /**
   * The constructor takes the image fields sorted by field name, not by where their views sit in
   * the layout; for example, imgSecond comes between imgProductid and imgTjcplus.
   */
  @NonNull
  public final ImageView imgBck;

  @NonNull
  public final ImageView imgExtendedWarrranty;

  @NonNull
  public final ImageView imgProductid;

  @NonNull
  public final ImageView imgSecond;

  @NonNull
  public final ImageView imgTjcplus;

  @NonNull
  public final ImageView imgTjcplusWhyfirst;

  @NonNull
  public final ImageView imgWarrantyproductid;

  @NonNull
  public final ImageView imgWhatfirst;

  @NonNull
  public final ImageView imgWhatsecond;

  @NonNull
  public final ImageView imgWhatthird;

  @NonNull
  public final ImageView imgWhyfirst;

  @NonNull
  public final ImageView imgWhysecond;

  @NonNull
  public final ImageView imgWhythird;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Text fields are typed by their exact widget class (AppTextViewOpensansSemiBold,
   * AppTextViewOpensansRegular or AppTextViewOpensansBold), so callers can use that class's
   * members without a cast. Changing a view's class in the layout changes this field's type and
   * every place that uses it.
   */
  @NonNull
  public final AppTextViewOpensansSemiBold tjcTitle;

  @NonNull
  public final AppTextViewOpensansSemiBold tvEmail;

  @NonNull
  public final AppTextViewOpensansRegular tvEmailheading;

  /**
   * Despite its tv prefix, tvExtended is declared as a ConstraintLayout, not a text view, so text
   * setters cannot be called on it without a cast.
   */
  @NonNull
  public final ConstraintLayout tvExtended;

  @NonNull
  public final AppTextViewOpensansSemiBold tvExtendedWarranty;

  @NonNull
  public final AppTextViewOpensansSemiBold tvPhonenumber;

  @NonNull
  public final AppTextViewOpensansRegular tvPhonenumberheading;

  @NonNull
  public final AppTextViewOpensansBold tvProductCount;

  @NonNull
  public final AppTextViewOpensansBold tvProductPrice;

  @NonNull
  public final AppTextViewOpensansSemiBold tvProductTitle;

  @NonNull
  public final AppTextViewOpensansBold tvTermsHeading;

  @NonNull
  public final AppTextViewOpensansRegular tvTermsncondition;

  @NonNull
  public final AppTextViewOpensansSemiBold tvTjcPlusUser;

  @NonNull
  public final AppTextViewOpensansSemiBold tvTjcPlusmembers;

  @NonNull
  public final AppTextViewOpensansSemiBold tvTjcplusWhyfirst;

  @NonNull
  public final AppTextViewOpensansSemiBold tvToclaim;

  @NonNull
  public final AppTextViewOpensansBold tvTotalamount;

  @NonNull
  public final AppTextViewOpensansBold tvTotalfixed;

  @NonNull
  public final AppTextViewOpensansBold tvWarrantyCount;

  @NonNull
  public final AppTextViewOpensansBold tvWarrantyPrice;

  @NonNull
  public final AppTextViewOpensansSemiBold tvWarrantyTitle;

  @NonNull
  public final AppTextViewOpensansSemiBold tvWhatfirst;

  @NonNull
  public final AppTextViewOpensansSemiBold tvWhatnotinclude;

  @NonNull
  public final AppTextViewOpensansSemiBold tvWhatsecond;

  @NonNull
  public final AppTextViewOpensansSemiBold tvWhatthird;

  @NonNull
  public final AppTextViewOpensansSemiBold tvWhychoose;

  @NonNull
  public final AppTextViewOpensansSemiBold tvWhyfirst;

  @NonNull
  public final AppTextViewOpensansSemiBold tvWhysec;

  @NonNull
  public final AppTextViewOpensansSemiBold tvWhysecond;

  @NonNull
  public final AppTextViewOpensansSemiBold tvWhythird;

  @NonNull
  public final AppTextViewOpensansBold tvZeroWarrantyPrice;

  /**
   * These fields are typed only as View, so without a cast only the base View API, such as
   * visibility and background, is available.
   */
  @NonNull
  public final View viewProductId;

  @NonNull
  public final View viewWarrantydown;

  @NonNull
  public final View viewWarrantyup;

  @NonNull
  public final View viewWhatincludeDown;

  @NonNull
  public final View viewWhatincludeUp;

  @NonNull
  public final View viewWhychooseDown;

  @NonNull
  public final View viewWhychooseUp;

  /**
   * The leading _bindingComponent, _root and _localFieldCount go to ViewDataBinding first, so the
   * base class is set up before any field is stored. The long positional list is the contract with
   * subclasses: each view argument must be the view meant for the field of the same name, because
   * nothing here checks it.
   */
  protected WarrantyDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout consMain, ConstraintLayout consProductTitle,
      ConstraintLayout consTjcplusFirstpoint, ConstraintLayout consToolbar,
      ConstraintLayout consTotal, ConstraintLayout consWarranty,
      ConstraintLayout consWhatnotincludeFirstpoint,
      ConstraintLayout consWhatnotincludeSecondpoint,
      ConstraintLayout consWhatnotincludeThirdpoint, ConstraintLayout consWhychooseFirstpoint,
      ConstraintLayout consWhychooseSecondpoint, ConstraintLayout consWhychooseSecpoint,
      ConstraintLayout consWhychooseThirdpoint, WarrantyCustomView custWarranty, ImageView imgBck,
      ImageView imgExtendedWarrranty, ImageView imgProductid, ImageView imgSecond,
      ImageView imgTjcplus, ImageView imgTjcplusWhyfirst, ImageView imgWarrantyproductid,
      ImageView imgWhatfirst, ImageView imgWhatsecond, ImageView imgWhatthird, ImageView imgWhyfirst,
      ImageView imgWhysecond, ImageView imgWhythird, ScrollView scrollview,
      AppTextViewOpensansSemiBold tjcTitle, AppTextViewOpensansSemiBold tvEmail,
      AppTextViewOpensansRegular tvEmailheading, ConstraintLayout tvExtended,
      AppTextViewOpensansSemiBold tvExtendedWarranty, AppTextViewOpensansSemiBold tvPhonenumber,
      AppTextViewOpensansRegular tvPhonenumberheading, AppTextViewOpensansBold tvProductCount,
      AppTextViewOpensansBold tvProductPrice, AppTextViewOpensansSemiBold tvProductTitle,
      AppTextViewOpensansBold tvTermsHeading, AppTextViewOpensansRegular tvTermsncondition,
      AppTextViewOpensansSemiBold tvTjcPlusUser, AppTextViewOpensansSemiBold tvTjcPlusmembers,
      AppTextViewOpensansSemiBold tvTjcplusWhyfirst, AppTextViewOpensansSemiBold tvToclaim,
      AppTextViewOpensansBold tvTotalamount, AppTextViewOpensansBold tvTotalfixed,
      AppTextViewOpensansBold tvWarrantyCount, AppTextViewOpensansBold tvWarrantyPrice,
      AppTextViewOpensansSemiBold tvWarrantyTitle, AppTextViewOpensansSemiBold tvWhatfirst,
      AppTextViewOpensansSemiBold tvWhatnotinclude, AppTextViewOpensansSemiBold tvWhatsecond,
      AppTextViewOpensansSemiBold tvWhatthird, AppTextViewOpensansSemiBold tvWhychoose,
      AppTextViewOpensansSemiBold tvWhyfirst, AppTextViewOpensansSemiBold tvWhysec,
      AppTextViewOpensansSemiBold tvWhysecond, AppTextViewOpensansSemiBold tvWhythird,
      AppTextViewOpensansBold tvZeroWarrantyPrice, View viewProductId, View viewWarrantydown,
      View viewWarrantyup, View viewWhatincludeDown, View viewWhatincludeUp,
      View viewWhychooseDown, View viewWhychooseUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consMain = consMain;
    this.consProductTitle = consProductTitle;
    this.consTjcplusFirstpoint = consTjcplusFirstpoint;
    this.consToolbar = consToolbar;
    this.consTotal = consTotal;
    this.consWarranty = consWarranty;
    this.consWhatnotincludeFirstpoint = consWhatnotincludeFirstpoint;
    this.consWhatnotincludeSecondpoint = consWhatnotincludeSecondpoint;
    this.consWhatnotincludeThirdpoint = consWhatnotincludeThirdpoint;
    this.consWhychooseFirstpoint = consWhychooseFirstpoint;
    this.consWhychooseSecondpoint = consWhychooseSecondpoint;
    this.consWhychooseSecpoint = consWhychooseSecpoint;
    this.consWhychooseThirdpoint = consWhychooseThirdpoint;
    this.custWarranty = custWarranty;
    this.imgBck = imgBck;
    this.imgExtendedWarrranty = imgExtendedWarrranty;
    this.imgProductid = imgProductid;
    this.imgSecond = imgSecond;
    this.imgTjcplus = imgTjcplus;
    this.imgTjcplusWhyfirst = imgTjcplusWhyfirst;
    this.imgWarrantyproductid = imgWarrantyproductid;
    this.imgWhatfirst = imgWhatfirst;
    this.imgWhatsecond = imgWhatsecond;
    this.imgWhatthird = imgWhatthird;
    this.imgWhyfirst = imgWhyfirst;
    this.imgWhysecond = imgWhysecond;
    this.imgWhythird = imgWhythird;
    this.scrollview = scrollview;
    this.tjcTitle = tjcTitle;
    this.tvEmail = tvEmail;
    this.tvEmailheading = tvEmailheading;
    this.tvExtended = tvExtended;
    this.tvExtendedWarranty = tvExtendedWarranty;
    this.tvPhonenumber = tvPhonenumber;
    this.tvPhonenumberheading = tvPhonenumberheading;
    this.tvProductCount = tvProductCount;
    this.tvProductPrice = tvProductPrice;
    this.tvProductTitle = tvProductTitle;
    this.tvTermsHeading = tvTermsHeading;
    this.tvTermsncondition = tvTermsncondition;
    this.tvTjcPlusUser = tvTjcPlusUser;
    this.tvTjcPlusmembers = tvTjcPlusmembers;
    this.tvTjcplusWhyfirst = tvTjcplusWhyfirst;
    this.tvToclaim = tvToclaim;
    this.tvTotalamount = tvTotalamount;
    this.tvTotalfixed = tvTotalfixed;
    this.tvWarrantyCount = tvWarrantyCount;
    this.tvWarrantyPrice = tvWarrantyPrice;
    this.tvWarrantyTitle = tvWarrantyTitle;
    this.tvWhatfirst = tvWhatfirst;
    this.tvWhatnotinclude = tvWhatnotinclude;
    this.tvWhatsecond = tvWhatsecond;
    this.tvWhatthird = tvWhatthird;
    this.tvWhychoose = tvWhychoose;
    this.tvWhyfirst = tvWhyfirst;
    this.tvWhysec = tvWhysec;
    this.tvWhysecond = tvWhysecond;
    this.tvWhythird = tvWhythird;
    this.tvZeroWarrantyPrice = tvZeroWarrantyPrice;
    this.viewProductId = viewProductId;
    this.viewWarrantydown = viewWarrantydown;
    this.viewWarrantyup = viewWarrantyup;
    this.viewWhatincludeDown = viewWhatincludeDown;
    this.viewWhatincludeUp = viewWhatincludeUp;
    this.viewWhychooseDown = viewWhychooseDown;
    this.viewWhychooseUp = viewWhychooseUp;
  }

  /**
   * Inflates warranty_details_fragment with root as the parent. With attachToRoot false, root only
   * supplies layout parameters and the caller must add the binding's root view itself. With true,
   * the new tree is added to root during inflation.
   */
  @NonNull
  public static WarrantyDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated variant lets the caller pass a binding component. The layout id is fixed here,
   * so every inflate overload builds the same resource.
   */
  @NonNull
  @Deprecated
  public static WarrantyDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WarrantyDetailsFragmentBinding>inflateInternal(inflater, R.layout.warranty_details_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no parent layout parameters until it is added to
   * a container.
   */
  @NonNull
  public static WarrantyDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null as the parent and false for attaching, which is why the one-argument overload
   * never attaches the tree anywhere.
   */
  @NonNull
  @Deprecated
  public static WarrantyDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WarrantyDetailsFragmentBinding>inflateInternal(inflater, R.layout.warranty_details_fragment, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static WarrantyDetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind method is asked for a binding of view against
   * R.layout.warranty_details_fragment. The cast assumes the view was inflated from that same
   * layout.
   */
  @Deprecated
  public static WarrantyDetailsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WarrantyDetailsFragmentBinding)bind(component, view, R.layout.warranty_details_fragment);
  }
}
