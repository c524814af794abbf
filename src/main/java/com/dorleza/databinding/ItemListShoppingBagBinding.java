/*
 * Holds ready references to every view of the R.layout.item_list_shopping_bag row, so callers can
 * fill in text, listeners and visibility without looking views up by id. The static inflate
 * overloads create a new view tree from that layout. The bind overloads wrap a tree that was
 * already inflated. Both paths go through ViewDataBinding, which supplies a concrete instance
 * whose constructor stores each located view in a final field. The overloads without a component
 * fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take
 * one, so every path makes the same component choice.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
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
 * Abstract, so instances come only from inflate or bind, which return a concrete subtype built
 * through ViewDataBinding. Callers keep the returned reference and read views from its public
 * fields instead of calling findViewById.
 */
public abstract class ItemListShoppingBagBinding extends ViewDataBinding {
  @NonNull
  public final View ViewLineShopping;

  /**
   * A ConstraintLayout Barrier takes its position from the views it references. Hiding or resizing
   * those views therefore moves the barrier and anything constrained to it, and the barrier holds
   * no content of its own.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppButtonOpensansBold btnSubscribe;

  @NonNull
  public final CardView cardViewImage;

  /**
   * The checked state of these two CheckBox fields stays on the view. If the same binding is
   * filled with data more than once, the caller must set the state again. Calling setChecked while
   * an OnCheckedChangeListener is attached fires that listener whenever the state actually
   * changes.
   */
  @NonNull
  public final CheckBox checkBoxShopingBag;

  @NonNull
  public final CheckBox checkBoxShopingWarranty;

  /**
   * The ConstraintLayout fields are containers within the row. Changing the visibility of one
   * shows or hides all of its child views together.
   */
  @NonNull
  public final ConstraintLayout clPlusBenefitsApplied;

  @NonNull
  public final ConstraintLayout constLayoutQantity;

  @NonNull
  public final ConstraintLayout constLayoutSubscriFrequencyHandler;

  @NonNull
  public final ConstraintLayout constOutofstockinformme;

  @NonNull
  public final ConstraintLayout constraintLayoutBudgetPay;

  @NonNull
  public final ConstraintLayout constraintLayoutDetailsView;

  @NonNull
  public final ConstraintLayout constraintLayoutFreeForPlusMember;

  @NonNull
  public final ConstraintLayout constraintLayoutFullItemView;

  @NonNull
  public final ConstraintLayout constraintLayoutTop;

  @NonNull
  public final ConstraintLayout constraintLayoutViewDetails;

  @NonNull
  public final ConstraintLayout constraintLayoutWarrantyDetails;

  @NonNull
  public final ConstraintLayout constraintLayoutWhatisBudgetPay;

  @NonNull
  public final ConstraintLayout constraintShoppingQuantity;

  @NonNull
  public final CollapsedHintTextInputLayout emailTextinputlayout;

  @NonNull
  public final CustomEditText etEmail;

  /**
   * gabLightBlue, gabLightRed and gabshoppingBag are typed as AppCompatTextView rather than the
   * app's own text classes, so only the AppCompat text API is available on them without a cast.
   */
  @NonNull
  public final AppCompatTextView gabLightBlue;

  @NonNull
  public final AppCompatTextView gabLightRed;

  @NonNull
  public final AppCompatTextView gabshoppingBag;

  /**
   * ImageButton is clickable and focusable by default, so a click listener set on this or the
   * other ImageButton fields takes effect without calling setClickable.
   */
  @NonNull
  public final ImageButton ibSubscIcon;

  @NonNull
  public final ImageView imageViewBudgetPayShop;

  @NonNull
  public final ImageView imageViewShoppingBag;

  @NonNull
  public final ImageView imageViewShoppingBudgetPay;

  @NonNull
  public final ImageView imageViewWarranty;

  @NonNull
  public final ImageButton imbCrossIcon;

  @NonNull
  public final ImageButton imbInformationIcon;

  @NonNull
  public final ImageButton imbShopDecrease;

  @NonNull
  public final ImageButton imbShopIncrease;

  @NonNull
  public final ImageView imgageViewPlusMember;

  @NonNull
  public final AppButtonOpensansBold informmeBtn;

  @NonNull
  public final ImageView ivPlusIcon;

  @NonNull
  public final ImageView ivTjc2;

  @NonNull
  public final ImageView ivTjc3;

  @NonNull
  public final ImageView ivTjcCheck1;

  @NonNull
  public final ImageView ivTjcCheck2;

  @NonNull
  public final LinearLayout llBenefitsDeliveryOff;

  @NonNull
  public final LinearLayout llBenefitsWarrantyOff;

  @NonNull
  public final LinearLayout llFreePlusBenefitApplied;

  @NonNull
  public final LinearLayout llSubscFrequency;

  @NonNull
  public final LinearLayout llSubscribeOption;

  /**
   * A Spinner shows no entries until the caller gives it an adapter. Setting a selection in code
   * can invoke an attached OnItemSelectedListener, so listener code must cope with calls that did
   * not come from the user.
   */
  @NonNull
  public final Spinner spinnerShoppingBagCount;

  @NonNull
  public final Spinner spinnerSubscbFrequency;

  @NonNull
  public final ConstraintLayout subContainer;

  /**
   * The AppTextViewOpensans fields keep the app's own widget types, so methods declared on those
   * classes can be called directly.
   */
  @NonNull
  public final AppTextViewOpensansBold subscribeAdd;

  @NonNull
  public final AppTextViewOpensansSemiBold subscribeDurationOpened;

  @NonNull
  public final AppTextViewOpensansSemiBold subscribeSaveText;

  @NonNull
  public final AppTextViewOpensansRegular subscribeText;

  @NonNull
  public final AppTextViewOpensansRegular subscribeTextOpened;

  @NonNull
  public final AppTextViewOpensansRegular textViewBudgetPayLimitExceed;

  @NonNull
  public final AppTextViewOpensansRegular textViewBudgetPayTotalAmount;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewColor;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewColorValue;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewEngraveLeftSide;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewEngraveLeftSideValue;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewEngraveRightSide;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewEngraveRightSideValue;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewExpectedDeliveryDate;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewExpectedDeliveryDateValue;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewFreeFor;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewMembers;

  @NonNull
  public final AppTextViewOpensansBold textViewOneYearWarrenty;

  @NonNull
  public final AppTextViewOpensansRegular textViewProductCode;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewShopbagViewDetails;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewShopingTitle;

  @NonNull
  public final AppTextViewOpensansBold textViewShoppingBagExpired;

  @NonNull
  public final AppTextViewOpensansBold textViewShoppingBagPrice;

  @NonNull
  public final AppTextViewOpensansBold textViewShoppingBagRemove;

  @NonNull
  public final AppTextViewOpensansBold textViewShoppingBagRemove2;

  @NonNull
  public final AppTextViewOpensansRegular textViewShoppingStrikePrice;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewSizeValue;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewTermsAndCondition;

  @NonNull
  public final AppTextViewOpensansBold textViewWhatisBudgetPay;

  @NonNull
  public final AppTextViewOpensansSemiBold textviewInStock;

  @NonNull
  public final AppCompatTextView tjcBenefitsSeperator;

  @NonNull
  public final AppTextViewOpensansBold tjcPlusWarrentyPrice;

  @NonNull
  public final AppTextViewOpensansSemiBold tvBenefitsAppliedText;

  @NonNull
  public final AppTextViewOpensansRegular tvBenefitsAppliedText2;

  @NonNull
  public final AppTextViewOpensansSemiBold tvFreeDeliveryAmount;

  @NonNull
  public final AppTextViewOpensansRegular tvFreeDeliveryText;

  @NonNull
  public final AppTextViewOpensansSemiBold tvFreeWarrantyAmount;

  @NonNull
  public final AppTextViewOpensansRegular tvFreeWarrantyText;

  @NonNull
  public final AppTextViewOpensansSemiBold tvPromodiscount;

  @NonNull
  public final AppTextViewOpensansBold tvQuantity;

  @NonNull
  public final AppTextViewOpensansRegular tvSubscFrequency;

  @NonNull
  public final AppTextViewOpensansBold tvWarrantyWorthValue;

  /**
   * viewMid is a plain View and viewSeperator4 is an ImageView. Callers depend on these declared
   * types, so changing a field's type breaks any caller that uses methods of the old type.
   */
  @NonNull
  public final View viewMid;

  @NonNull
  public final ImageView viewSeperator4;

  /**
   * Receives the binding component, the root view, the count of local observed fields, and every
   * view already located in the inflated tree. The view arguments come in the same order as the
   * field declarations. They are positional and many share a type, so a swapped argument still
   * compiles but wires the wrong view. The constructor is protected, so only subclasses call it.
   */
  protected ItemListShoppingBagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ViewLineShopping, Barrier barrier, AppButtonOpensansBold btnSubscribe,
      CardView cardViewImage, CheckBox checkBoxShopingBag, CheckBox checkBoxShopingWarranty,
      ConstraintLayout clPlusBenefitsApplied, ConstraintLayout constLayoutQantity,
      ConstraintLayout constLayoutSubscriFrequencyHandler, ConstraintLayout constOutofstockinformme,
      ConstraintLayout constraintLayoutBudgetPay, ConstraintLayout constraintLayoutDetailsView,
      ConstraintLayout constraintLayoutFreeForPlusMember,
      ConstraintLayout constraintLayoutFullItemView, ConstraintLayout constraintLayoutTop,
      ConstraintLayout constraintLayoutViewDetails, ConstraintLayout constraintLayoutWarrantyDetails,
      ConstraintLayout constraintLayoutWhatisBudgetPay, ConstraintLayout constraintShoppingQuantity,
      CollapsedHintTextInputLayout emailTextinputlayout, CustomEditText etEmail,
      AppCompatTextView gabLightBlue, AppCompatTextView gabLightRed, AppCompatTextView gabshoppingBag,
      ImageButton ibSubscIcon, ImageView imageViewBudgetPayShop, ImageView imageViewShoppingBag,
      ImageView imageViewShoppingBudgetPay, ImageView imageViewWarranty, ImageButton imbCrossIcon,
      ImageButton imbInformationIcon, ImageButton imbShopDecrease, ImageButton imbShopIncrease,
      ImageView imgageViewPlusMember, AppButtonOpensansBold informmeBtn, ImageView ivPlusIcon,
      ImageView ivTjc2, ImageView ivTjc3, ImageView ivTjcCheck1, ImageView ivTjcCheck2,
      LinearLayout llBenefitsDeliveryOff, LinearLayout llBenefitsWarrantyOff,
      LinearLayout llFreePlusBenefitApplied, LinearLayout llSubscFrequency,
      LinearLayout llSubscribeOption, Spinner spinnerShoppingBagCount, Spinner spinnerSubscbFrequency,
      ConstraintLayout subContainer, AppTextViewOpensansBold subscribeAdd,
      AppTextViewOpensansSemiBold subscribeDurationOpened,
      AppTextViewOpensansSemiBold subscribeSaveText, AppTextViewOpensansRegular subscribeText,
      AppTextViewOpensansRegular subscribeTextOpened,
      AppTextViewOpensansRegular textViewBudgetPayLimitExceed,
      AppTextViewOpensansRegular textViewBudgetPayTotalAmount,
      AppTextViewOpensansSemiBold textViewColor, AppTextViewOpensansSemiBold textViewColorValue,
      AppTextViewOpensansSemiBold textViewEngraveLeftSide,
      AppTextViewOpensansSemiBold textViewEngraveLeftSideValue,
      AppTextViewOpensansSemiBold textViewEngraveRightSide,
      AppTextViewOpensansSemiBold textViewEngraveRightSideValue,
      AppTextViewOpensansSemiBold textViewExpectedDeliveryDate,
      AppTextViewOpensansSemiBold textViewExpectedDeliveryDateValue,
      AppTextViewOpensansSemiBold textViewFreeFor,
      AppTextViewOpensansSemiBold textViewMembers,
      AppTextViewOpensansBold textViewOneYearWarrenty,
      AppTextViewOpensansRegular textViewProductCode,
      AppTextViewOpensansSemiBold textViewShopbagViewDetails,
      AppTextViewOpensansSemiBold textViewShopingTitle,
      AppTextViewOpensansBold textViewShoppingBagExpired,
      AppTextViewOpensansBold textViewShoppingBagPrice,
      AppTextViewOpensansBold textViewShoppingBagRemove,
      AppTextViewOpensansBold textViewShoppingBagRemove2,
      AppTextViewOpensansRegular textViewShoppingStrikePrice,
      AppTextViewOpensansSemiBold textViewSizeValue,
      AppTextViewOpensansSemiBold textViewTermsAndCondition,
      AppTextViewOpensansBold textViewWhatisBudgetPay,
      AppTextViewOpensansSemiBold textviewInStock, AppCompatTextView tjcBenefitsSeperator,
      AppTextViewOpensansBold tjcPlusWarrentyPrice,
      AppTextViewOpensansSemiBold tvBenefitsAppliedText,
      AppTextViewOpensansRegular tvBenefitsAppliedText2,
      AppTextViewOpensansSemiBold tvFreeDeliveryAmount,
      AppTextViewOpensansRegular tvFreeDeliveryText,
      AppTextViewOpensansSemiBold tvFreeWarrantyAmount,
      AppTextViewOpensansRegular tvFreeWarrantyText,
      AppTextViewOpensansSemiBold tvPromodiscount, AppTextViewOpensansBold tvQuantity,
      AppTextViewOpensansRegular tvSubscFrequency,
      AppTextViewOpensansBold tvWarrantyWorthValue, View viewMid, ImageView viewSeperator4) {
    // Java requires the super call first. ViewDataBinding stores the component, root and local
    // field count before any view field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one argument into the final field of the same name. A final field
    // left unassigned would not compile, so each field is set exactly once, here.
    this.ViewLineShopping = ViewLineShopping;
    this.barrier = barrier;
    this.btnSubscribe = btnSubscribe;
    this.cardViewImage = cardViewImage;
    this.checkBoxShopingBag = checkBoxShopingBag;
    this.checkBoxShopingWarranty = checkBoxShopingWarranty;
    this.clPlusBenefitsApplied = clPlusBenefitsApplied;
    this.constLayoutQantity = constLayoutQantity;
    this.constLayoutSubscriFrequencyHandler = constLayoutSubscriFrequencyHandler;
    this.constOutofstockinformme = constOutofstockinformme;
    this.constraintLayoutBudgetPay = constraintLayoutBudgetPay;
    this.constraintLayoutDetailsView = constraintLayoutDetailsView;
    this.constraintLayoutFreeForPlusMember = constraintLayoutFreeForPlusMember;
    this.constraintLayoutFullItemView = constraintLayoutFullItemView;
    this.constraintLayoutTop = constraintLayoutTop;
    this.constraintLayoutViewDetails = constraintLayoutViewDetails;
    this.constraintLayoutWarrantyDetails = constraintLayoutWarrantyDetails;
    this.constraintLayoutWhatisBudgetPay = constraintLayoutWhatisBudgetPay;
    this.constraintShoppingQuantity = constraintShoppingQuantity;
    this.emailTextinputlayout = emailTextinputlayout;
    this.etEmail = etEmail;
    this.gabLightBlue = gabLightBlue;
    this.gabLightRed = gabLightRed;
    this.gabshoppingBag = gabshoppingBag;
    this.ibSubscIcon = ibSubscIcon;
    this.imageViewBudgetPayShop = imageViewBudgetPayShop;
    this.imageViewShoppingBag = imageViewShoppingBag;
    this.imageViewShoppingBudgetPay = imageViewShoppingBudgetPay;
    this.imageViewWarranty = imageViewWarranty;
    this.imbCrossIcon = imbCrossIcon;
    this.imbInformationIcon = imbInformationIcon;
    this.imbShopDecrease = imbShopDecrease;
    this.imbShopIncrease = imbShopIncrease;
    this.imgageViewPlusMember = imgageViewPlusMember;
    this.informmeBtn = informmeBtn;
    this.ivPlusIcon = ivPlusIcon;
    this.ivTjc2 = ivTjc2;
    this.ivTjc3 = ivTjc3;
    this.ivTjcCheck1 = ivTjcCheck1;
    this.ivTjcCheck2 = ivTjcCheck2;
    this.llBenefitsDeliveryOff = llBenefitsDeliveryOff;
    this.llBenefitsWarrantyOff = llBenefitsWarrantyOff;
    this.llFreePlusBenefitApplied = llFreePlusBenefitApplied;
    this.llSubscFrequency = llSubscFrequency;
    this.llSubscribeOption = llSubscribeOption;
    this.spinnerShoppingBagCount = spinnerShoppingBagCount;
    this.spinnerSubscbFrequency = spinnerSubscbFrequency;
    this.subContainer = subContainer;
    this.subscribeAdd = subscribeAdd;
    this.subscribeDurationOpened = subscribeDurationOpened;
    this.subscribeSaveText = subscribeSaveText;
    this.subscribeText = subscribeText;
    this.subscribeTextOpened = subscribeTextOpened;
    this.textViewBudgetPayLimitExceed = textViewBudgetPayLimitExceed;
    this.textViewBudgetPayTotalAmount = textViewBudgetPayTotalAmount;
    this.textViewColor = textViewColor;
    this.textViewColorValue = textViewColorValue;
    this.textViewEngraveLeftSide = textViewEngraveLeftSide;
    this.textViewEngraveLeftSideValue = textViewEngraveLeftSideValue;
    this.textViewEngraveRightSide = textViewEngraveRightSide;
    this.textViewEngraveRightSideValue = textViewEngraveRightSideValue;
    this.textViewExpectedDeliveryDate = textViewExpectedDeliveryDate;
    this.textViewExpectedDeliveryDateValue = textViewExpectedDeliveryDateValue;
    this.textViewFreeFor = textViewFreeFor;
    this.textViewMembers = textViewMembers;
    this.textViewOneYearWarrenty = textViewOneYearWarrenty;
    this.textViewProductCode = textViewProductCode;
    this.textViewShopbagViewDetails = textViewShopbagViewDetails;
    this.textViewShopingTitle = textViewShopingTitle;
    this.textViewShoppingBagExpired = textViewShoppingBagExpired;
    this.textViewShoppingBagPrice = textViewShoppingBagPrice;
    this.textViewShoppingBagRemove = textViewShoppingBagRemove;
    this.textViewShoppingBagRemove2 = textViewShoppingBagRemove2;
    this.textViewShoppingStrikePrice = textViewShoppingStrikePrice;
    this.textViewSizeValue = textViewSizeValue;
    this.textViewTermsAndCondition = textViewTermsAndCondition;
    this.textViewWhatisBudgetPay = textViewWhatisBudgetPay;
    this.textviewInStock = textviewInStock;
    this.tjcBenefitsSeperator = tjcBenefitsSeperator;
    this.tjcPlusWarrentyPrice = tjcPlusWarrentyPrice;
    this.tvBenefitsAppliedText = tvBenefitsAppliedText;
    this.tvBenefitsAppliedText2 = tvBenefitsAppliedText2;
    this.tvFreeDeliveryAmount = tvFreeDeliveryAmount;
    this.tvFreeDeliveryText = tvFreeDeliveryText;
    this.tvFreeWarrantyAmount = tvFreeWarrantyAmount;
    this.tvFreeWarrantyText = tvFreeWarrantyText;
    this.tvPromodiscount = tvPromodiscount;
    this.tvQuantity = tvQuantity;
    this.tvSubscFrequency = tvSubscFrequency;
    this.tvWarrantyWorthValue = tvWarrantyWorthValue;
    this.viewMid = viewMid;
    // Once this last assignment runs, every view field is set and the binding is complete before
    // inflate or bind returns it.
    this.viewSeperator4 = viewSeperator4;
  }

  /**
   * Inflates the layout and uses parent to build the root's layout parameters. With attachToParent
   * true, the root is also added to parent. If a container will add the view itself, pass false,
   * because adding a view that already has a parent throws IllegalStateException.
   */
  @NonNull
  public static ItemListShoppingBagBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // getDefaultComponent returns null when no default component was set; the value is forwarded
    // unchanged.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload is where every parented inflation reaches
   * ViewDataBinding.inflateInternal, so all parented inflation takes the same route.
   */
  @Deprecated
  @NonNull
  public static ItemListShoppingBagBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout id and binds the resulting tree. The explicit type
    // argument fixes the return type, so no cast is needed here.
    return ViewDataBinding.<ItemListShoppingBagBinding>inflateInternal(inflater, R.layout.item_list_shopping_bag, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the layout_ attributes on the layout's root element do not
   * become layout parameters. Use the parent overload when those sizes matter.
   */
  @NonNull
  public static ItemListShoppingBagBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, just as the parented overload does, so both inflate
    // routes bind with the same component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListShoppingBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so attachToParent must be false: there is nothing to attach the root
    // to.
    return ViewDataBinding.<ItemListShoppingBagBinding>inflateInternal(inflater, R.layout.item_list_shopping_bag, null, false, component);
  }

  public static ItemListShoppingBagBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads, so a row bound here is set up the
    // same way as a freshly inflated one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListShoppingBagBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout id so the view is matched against this
    // layout. The cast relies on that call returning a binding for the same layout.
    return (ItemListShoppingBagBinding)bind(component, view, R.layout.item_list_shopping_bag);
  }
}
