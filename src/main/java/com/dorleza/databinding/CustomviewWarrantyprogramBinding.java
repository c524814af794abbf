/*
 * Gives typed access to the twenty views of the customview_warrantyprogram layout and static ways
 * to inflate or bind it. The inflate overloads go through ViewDataBinding.inflateInternal with the
 * layout id, and bind wraps a tree that already exists. Every non-deprecated overload passes
 * DataBindingUtil.getDefaultComponent() on to its deprecated twin. Three concrete subclasses fill
 * the fields. One of them passes null for imgTjcplus, tvTjcPlusUser, tvTjcPlusmembers and
 * viewHide, so which fields hold a view depends on which subclass the library creates.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public abstract class CustomviewWarrantyprogramBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox chWarranty;

  @NonNull
  public final ConstraintLayout consWarranty;

  @NonNull
  public final ImageButton imagebuttonDecrease;

  @NonNull
  public final ImageButton imagebuttonIncrease;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgTjcplus;

  @NonNull
  public final ImageView imgWarrantyLogo;

  @NonNull
  public final LinearLayout lnBottomContainer;

  @NonNull
  public final LinearLayout lnSubcalContainer;

  @NonNull
  public final LinearLayout lnViewdetails;

  @NonNull
  public final ConstraintLayout subContainer;

  @NonNull
  public final AppTextViewOpensansBold tvMultiPrice;

  @NonNull
  public final AppTextViewOpensansRegular tvSelectquantity;

  /**
   * Null when CustomviewWarrantyprogramBindingLandImpl creates the binding, the same as
   * tvTjcPlusmembers, imgTjcplus and viewHide.
   */
  @NonNull
  public final AppTextViewOpensansSemiBold tvTjcPlusUser;

  @NonNull
  public final AppTextViewOpensansSemiBold tvTjcPlusmembers;

  @NonNull
  public final AppTextViewOpensansSemiBold tvViewdetails;

  @NonNull
  public final AppTextViewOpensansBold tvWarranty;

  @NonNull
  public final AppTextViewOpensansSemiBold tvWarrantyquantity;

  /**
   * Null in the binding built by CustomviewWarrantyprogramBindingLandImpl; set to a view in the
   * other two subclasses.
   */
  @NonNull
  public final View viewHide;

  /**
   * The parameter order must match the argument order in every subclass, because each one passes
   * views by position: the first view goes to chWarranty and the last one to viewHide.
   */
  protected CustomviewWarrantyprogramBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox chWarranty, ConstraintLayout consWarranty,
      ImageButton imagebuttonDecrease, ImageButton imagebuttonIncrease, ImageView imgArrow,
      ImageView imgInfo, ImageView imgTjcplus, ImageView imgWarrantyLogo,
      LinearLayout lnBottomContainer, LinearLayout lnSubcalContainer, LinearLayout lnViewdetails,
      ConstraintLayout subContainer, AppTextViewOpensansBold tvMultiPrice,
      AppTextViewOpensansRegular tvSelectquantity, AppTextViewOpensansSemiBold tvTjcPlusUser,
      AppTextViewOpensansSemiBold tvTjcPlusmembers, AppTextViewOpensansSemiBold tvViewdetails,
      AppTextViewOpensansBold tvWarranty, AppTextViewOpensansSemiBold tvWarrantyquantity,
      View viewHide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chWarranty = chWarranty;
    this.consWarranty = consWarranty;
    this.imagebuttonDecrease = imagebuttonDecrease;
    this.imagebuttonIncrease = imagebuttonIncrease;
    this.imgArrow = imgArrow;
    this.imgInfo = imgInfo;
    this.imgTjcplus = imgTjcplus;
    this.imgWarrantyLogo = imgWarrantyLogo;
    this.lnBottomContainer = lnBottomContainer;
    this.lnSubcalContainer = lnSubcalContainer;
    this.lnViewdetails = lnViewdetails;
    this.subContainer = subContainer;
    this.tvMultiPrice = tvMultiPrice;
    this.tvSelectquantity = tvSelectquantity;
    this.tvTjcPlusUser = tvTjcPlusUser;
    this.tvTjcPlusmembers = tvTjcPlusmembers;
    this.tvViewdetails = tvViewdetails;
    this.tvWarranty = tvWarranty;
    this.tvWarrantyquantity = tvWarrantyquantity;
    this.viewHide = viewHide;
  }

  @NonNull
  public static CustomviewWarrantyprogramBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // attachToRoot keeps its LayoutInflater meaning: when true the views are added to root at
    // once, when false root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomviewWarrantyprogramBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomviewWarrantyprogramBinding>inflateInternal(inflater, R.layout.customview_warrantyprogram, root, attachToRoot, component);
  }

  @NonNull
  public static CustomviewWarrantyprogramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomviewWarrantyprogramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the views unattached and without parent layout params, so the
    // caller must add getRoot() to a parent itself.
    return ViewDataBinding.<CustomviewWarrantyprogramBinding>inflateInternal(inflater, R.layout.customview_warrantyprogram, null, false, component);
  }

  public static CustomviewWarrantyprogramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomviewWarrantyprogramBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view came from customview_warrantyprogram; the library chooses the
    // binding class from this layout id.
    return (CustomviewWarrantyprogramBinding)bind(component, view, R.layout.customview_warrantyprogram);
  }
}
