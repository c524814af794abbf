/*
 * Declares the binding type for the warranty-details bottom sheet, with one final, non-null field
 * per view that has an id, set once by the constructor and never changed after. Callers get an
 * instance in one of two ways: inflate the layout through one of four inflate overloads, or wrap
 * an already inflated view with bind. Every path ends in the data-binding library with the same
 * layout resource. The concrete subclass supplies the view references in this constructor's
 * parameter order, so the field list, the parameter list and the subclass's cast list must change
 * together.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.CustomViewSeparator;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * Abstract so that only a subclass that knows where each view sits in the mapped array can build
 * it.
 */
public abstract class BottomsheetPdpWarrantyDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAddProtection;

  /**
   * Root view of the layout; the subclass passes array slot 0 here.
   */
  @NonNull
  public final ConstraintLayout clBottomsheetPrdDetails;

  @NonNull
  public final ConstraintLayout clBottomsheetPrdDetailsInner;

  @NonNull
  public final ConstraintLayout clImageCrossInner;

  @NonNull
  public final ConstraintLayout constLayoutScrollInner;

  @NonNull
  public final CustomViewSeparator cvSeperator1;

  @NonNull
  public final CustomViewSeparator cvSeperator2;

  @NonNull
  public final CustomViewSeparator cvSeperator3;

  /**
   * View with id iv_closealert; the field name differs from that id.
   */
  @NonNull
  public final ImageButton ivClosealert;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivOfferIcon;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivWarrantyCorrect1;

  @NonNull
  public final ImageView ivWarrantyCorrect2;

  @NonNull
  public final ImageView ivWarrantyCorrect3;

  @NonNull
  public final ImageView ivWarrantyNot1;

  @NonNull
  public final ImageView ivWarrantyNot2;

  @NonNull
  public final ImageView ivWarrantyNot3;

  @NonNull
  public final LinearLayout llBidNow;

  @NonNull
  public final RelativeLayout rlLiveBidNow;

  @NonNull
  public final AppTextViewOpensansSemiBold tvAddWarrantyWorth;

  @NonNull
  public final AppTextViewOpensansRegular tvEmailTxt;

  @NonNull
  public final AppTextViewOpensansSemiBold tvEmailTxtValue;

  @NonNull
  public final AppTextViewOpensansRegular tvKnowMoreAboutService;

  @NonNull
  public final AppTextViewOpensansRegular tvPhoneTxt;

  @NonNull
  public final AppTextViewOpensansSemiBold tvPhoneTxtValue;

  @NonNull
  public final AppTextViewOpensansSemiBold tvTermsCondition;

  @NonNull
  public final AppTextViewOpensansBold tvToClaimWarranty;

  @NonNull
  public final AppTextViewOpensansRegular tvWarrantyCorrect1;

  @NonNull
  public final AppTextViewOpensansRegular tvWarrantyCorrect2;

  @NonNull
  public final AppTextViewOpensansRegular tvWarrantyCorrect3;

  @NonNull
  public final AppTextViewOpensansRegular tvWarrantyNot1;

  @NonNull
  public final AppTextViewOpensansRegular tvWarrantyNot2;

  @NonNull
  public final AppTextViewOpensansRegular tvWarrantyNot3;

  @NonNull
  public final AppTextViewOpensansBold tvWarrantyTitle;

  @NonNull
  public final AppTextViewOpensansBold tvWarrantyWorthValue;

  @NonNull
  public final AppTextViewOpensansBold tvWhyChoose;

  @NonNull
  public final AppTextViewOpensansBold tvWhyNotIncluded;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and the subclass
   * passes 0. Views must come in exactly this order: swapping two views of the same type still
   * compiles but wires each field to the wrong view.
   */
  protected BottomsheetPdpWarrantyDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAddProtection, ConstraintLayout clBottomsheetPrdDetails,
      ConstraintLayout clBottomsheetPrdDetailsInner, ConstraintLayout clImageCrossInner,
      ConstraintLayout constLayoutScrollInner, CustomViewSeparator cvSeperator1,
      CustomViewSeparator cvSeperator2, CustomViewSeparator cvSeperator3, ImageButton ivClosealert,
      ImageView ivEmail, ImageView ivOfferIcon, ImageView ivPhone, ImageView ivWarrantyCorrect1,
      ImageView ivWarrantyCorrect2, ImageView ivWarrantyCorrect3, ImageView ivWarrantyNot1,
      ImageView ivWarrantyNot2, ImageView ivWarrantyNot3, LinearLayout llBidNow,
      RelativeLayout rlLiveBidNow, AppTextViewOpensansSemiBold tvAddWarrantyWorth,
      AppTextViewOpensansRegular tvEmailTxt, AppTextViewOpensansSemiBold tvEmailTxtValue,
      AppTextViewOpensansRegular tvKnowMoreAboutService, AppTextViewOpensansRegular tvPhoneTxt,
      AppTextViewOpensansSemiBold tvPhoneTxtValue, AppTextViewOpensansSemiBold tvTermsCondition,
      AppTextViewOpensansBold tvToClaimWarranty, AppTextViewOpensansRegular tvWarrantyCorrect1,
      AppTextViewOpensansRegular tvWarrantyCorrect2, AppTextViewOpensansRegular tvWarrantyCorrect3,
      AppTextViewOpensansRegular tvWarrantyNot1, AppTextViewOpensansRegular tvWarrantyNot2,
      AppTextViewOpensansRegular tvWarrantyNot3, AppTextViewOpensansBold tvWarrantyTitle,
      AppTextViewOpensansBold tvWarrantyWorthValue, AppTextViewOpensansBold tvWhyChoose,
      AppTextViewOpensansBold tvWhyNotIncluded) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAddProtection = clAddProtection;
    this.clBottomsheetPrdDetails = clBottomsheetPrdDetails;
    this.clBottomsheetPrdDetailsInner = clBottomsheetPrdDetailsInner;
    this.clImageCrossInner = clImageCrossInner;
    this.constLayoutScrollInner = constLayoutScrollInner;
    this.cvSeperator1 = cvSeperator1;
    this.cvSeperator2 = cvSeperator2;
    this.cvSeperator3 = cvSeperator3;
    this.ivClosealert = ivClosealert;
    this.ivEmail = ivEmail;
    this.ivOfferIcon = ivOfferIcon;
    this.ivPhone = ivPhone;
    this.ivWarrantyCorrect1 = ivWarrantyCorrect1;
    this.ivWarrantyCorrect2 = ivWarrantyCorrect2;
    this.ivWarrantyCorrect3 = ivWarrantyCorrect3;
    this.ivWarrantyNot1 = ivWarrantyNot1;
    this.ivWarrantyNot2 = ivWarrantyNot2;
    this.ivWarrantyNot3 = ivWarrantyNot3;
    this.llBidNow = llBidNow;
    this.rlLiveBidNow = rlLiveBidNow;
    this.tvAddWarrantyWorth = tvAddWarrantyWorth;
    this.tvEmailTxt = tvEmailTxt;
    this.tvEmailTxtValue = tvEmailTxtValue;
    this.tvKnowMoreAboutService = tvKnowMoreAboutService;
    this.tvPhoneTxt = tvPhoneTxt;
    this.tvPhoneTxtValue = tvPhoneTxtValue;
    this.tvTermsCondition = tvTermsCondition;
    this.tvToClaimWarranty = tvToClaimWarranty;
    this.tvWarrantyCorrect1 = tvWarrantyCorrect1;
    this.tvWarrantyCorrect2 = tvWarrantyCorrect2;
    this.tvWarrantyCorrect3 = tvWarrantyCorrect3;
    this.tvWarrantyNot1 = tvWarrantyNot1;
    this.tvWarrantyNot2 = tvWarrantyNot2;
    this.tvWarrantyNot3 = tvWarrantyNot3;
    this.tvWarrantyTitle = tvWarrantyTitle;
    this.tvWarrantyWorthValue = tvWarrantyWorthValue;
    this.tvWhyChoose = tvWhyChoose;
    this.tvWhyNotIncluded = tvWhyNotIncluded;
  }

  /**
   * Uses the component set through DataBindingUtil as default, which is null when none has been
   * set.
   */
  @NonNull
  public static BottomsheetPdpWarrantyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetPdpWarrantyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.bottomsheet_pdp_warranty_details under root; with attachToRoot false, root
    // only supplies layout parameters and the new root view is not added to it.
    return ViewDataBinding.<BottomsheetPdpWarrantyDetailsBinding>inflateInternal(inflater, R.layout.bottomsheet_pdp_warranty_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is detached and gets no parent layout parameters
   * until someone adds it.
   */
  @NonNull
  public static BottomsheetPdpWarrantyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetPdpWarrantyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false matches LayoutInflater's rule that nothing can be
    // attached without a parent.
    return ViewDataBinding.<BottomsheetPdpWarrantyDetailsBinding>inflateInternal(inflater, R.layout.bottomsheet_pdp_warranty_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static BottomsheetPdpWarrantyDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetPdpWarrantyDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library builds the binding for the given layout id and the result is cast back to this
    // type.
    return (BottomsheetPdpWarrantyDetailsBinding)bind(component, view, R.layout.bottomsheet_pdp_warranty_details);
  }
}
