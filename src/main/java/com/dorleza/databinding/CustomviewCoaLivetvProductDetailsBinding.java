/*
 * Binds the views of the customview_coa_livetv_product_details layout to typed final fields, so
 * callers can reach each child without doing their own id lookups. Both inflate overloads build
 * the view tree with a LayoutInflater and pass its root to bind. bind looks up every required
 * child by resource id, stops at the first one that is absent, and otherwise hands all of them to
 * the private constructor. The root itself must be a ConstraintLayout, and callers reach it
 * through both getRoot and constLiveTvProducts. Once built, a binding keeps no other state and
 * never reassigns a field.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorleza.R;
import com.dorleza.widgets.AppButtonOpensansSemiBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * Holds one reference per view that bind found. Every public field is final and set once in the
 * constructor, and bind never passes null, so callers can use any field without a null check.
 */
public final class CustomviewCoaLivetvProductDetailsBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. bind stores the same object here and in constLiveTvProducts,
   * so the two always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id like every other child. The binding only keeps the reference and does not change
   * any constraint on it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier2;

  /**
   * Declared with the app's own widget class rather than a framework Button. The view at this id
   * must be that class or a subclass, or bind fails with a ClassCastException when it assigns the
   * lookup result.
   */
  @NonNull
  public final AppButtonOpensansSemiBold btLiveBidNow;

  @NonNull
  public final ConstraintLayout constLayoutEditCancelHandler;

  @NonNull
  public final ConstraintLayout constLayoutSubscriFrequencyHandler;

  /**
   * Not found by id. bind casts the root view itself and stores it here, so this is the same
   * instance that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constLiveTvProducts;

  @NonNull
  public final ConstraintLayout constViewBpHndler;

  @NonNull
  public final ImageView imageViewBudgetPay;

  @NonNull
  public final ImageButton imbCrossIcon;

  /**
   * Field names are the layout ids turned into camel case, so this field matches the id
   * imb_decrease in the layout. Search the XML by the id form, not the field name.
   */
  @NonNull
  public final ImageButton imbDecrease;

  @NonNull
  public final ImageButton imbDecrease2;

  @NonNull
  public final ImageButton imbIncrease;

  @NonNull
  public final ImageButton imbIncrease2;

  @NonNull
  public final ImageButton imbInformationIcon;

  /**
   * Like every other child, the binding keeps this view as it is in the layout and adds no
   * children or listeners to it.
   */
  @NonNull
  public final LinearLayout llDots;

  @NonNull
  public final LinearLayout llSizeGLA;

  @NonNull
  public final LinearLayout llSizeMLA;

  /**
   * Matches the mixed-case id ll_SubscFrequency. Its text view, tvSubscFrequency, comes from
   * tv_SubscFrequency in the same way.
   */
  @NonNull
  public final LinearLayout llSubscFrequency;

  @NonNull
  public final LinearLayout llSubscribeOption;

  @NonNull
  public final LinearLayout llVariationGLA;

  @NonNull
  public final LinearLayout llVariationHandler;

  @NonNull
  public final RelativeLayout rlLiveBidNow;

  @NonNull
  public final RelativeLayout rlSizeGLA;

  @NonNull
  public final RelativeLayout rlSizeMLA;

  @NonNull
  public final RelativeLayout rlVariationsGLA;

  /**
   * The four Spinners get no adapter, selection or listener from this class. Callers must set
   * those up after bind returns.
   */
  @NonNull
  public final Spinner spinnerSizeGLA;

  @NonNull
  public final Spinner spinnerSizeMLA;

  @NonNull
  public final Spinner spinnerSubscbFrequency;

  @NonNull
  public final Spinner spinnerVariationsGLA;

  /**
   * Matches the id sub_container. subContainer2 matches sub_container2, following the same
   * camel-case rule.
   */
  @NonNull
  public final ConstraintLayout subContainer;

  @NonNull
  public final ConstraintLayout subContainer2;

  /**
   * Text views are typed with three app widget classes (Bold, SemiBold, Regular). Moving a view in
   * the layout to a different one of these classes changes the field's type here, and bind throws
   * if the two disagree.
   */
  @NonNull
  public final AppTextViewOpensansBold subscribeAdd;

  @NonNull
  public final AppTextViewOpensansSemiBold subscribeDurationOpened;

  @NonNull
  public final AppTextViewOpensansSemiBold subscribeLearnMore;

  @NonNull
  public final AppTextViewOpensansSemiBold subscribeSaveText;

  @NonNull
  public final AppTextViewOpensansSemiBold subscribeText;

  @NonNull
  public final AppTextViewOpensansSemiBold subscribeTextCacnelEdit;

  @NonNull
  public final AppTextViewOpensansRegular subscribeTextOpened;

  @NonNull
  public final AppTextViewOpensansBold tvBPCount;

  @NonNull
  public final AppTextViewOpensansBold tvHeadingText;

  @NonNull
  public final AppTextViewOpensansSemiBold tvLiveTvText;

  @NonNull
  public final AppTextViewOpensansSemiBold tvOrTxt;

  @NonNull
  public final AppTextViewOpensansSemiBold tvPaymentsText;

  @NonNull
  public final AppTextViewOpensansRegular tvProductTitle;

  @NonNull
  public final AppTextViewOpensansBold tvProductTotal;

  /**
   * tvQuantity and tvQuantity2 are not linked to the increase and decrease buttons by this class.
   * Any counting logic between them belongs to the caller.
   */
  @NonNull
  public final AppTextViewOpensansSemiBold tvQuantity;

  @NonNull
  public final AppTextViewOpensansSemiBold tvQuantity2;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSizeGla;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSizeMla;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSoldOutSizeGla;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSoldOutSizeMla;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSoldOutVariationsGla;

  @NonNull
  public final AppTextViewOpensansRegular tvSubscFrequency;

  @NonNull
  public final AppTextViewOpensansSemiBold tvVariationsGla;

  @NonNull
  public final AppTextViewOpensansSemiBold tvclickToViewMore;

  /**
   * Typed as plain View, so any view class under viewBuyNowBottomLine passes bind's cast. Callers
   * get only View methods unless they cast it themselves.
   */
  @NonNull
  public final View viewBuyNowBottomLine;

  @NonNull
  public final View viewLiveTvIndicator;

  /**
   * Last lookup in bind. A layout without this pager fails only after every earlier lookup has
   * succeeded.
   */
  @NonNull
  public final ViewPager2 viewPagerImages;

  /**
   * Private, so instances come only from bind, which checks every argument for null first. Many
   * parameters share a type, so swapping two in bind's call would still compile. The argument
   * order there must follow this parameter list exactly.
   */
  private CustomviewCoaLivetvProductDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrier2,
      @NonNull AppButtonOpensansSemiBold btLiveBidNow,
      @NonNull ConstraintLayout constLayoutEditCancelHandler,
      @NonNull ConstraintLayout constLayoutSubscriFrequencyHandler,
      @NonNull ConstraintLayout constLiveTvProducts, @NonNull ConstraintLayout constViewBpHndler,
      @NonNull ImageView imageViewBudgetPay, @NonNull ImageButton imbCrossIcon,
      @NonNull ImageButton imbDecrease, @NonNull ImageButton imbDecrease2,
      @NonNull ImageButton imbIncrease, @NonNull ImageButton imbIncrease2,
      @NonNull ImageButton imbInformationIcon, @NonNull LinearLayout llDots,
      @NonNull LinearLayout llSizeGLA, @NonNull LinearLayout llSizeMLA,
      @NonNull LinearLayout llSubscFrequency, @NonNull LinearLayout llSubscribeOption,
      @NonNull LinearLayout llVariationGLA, @NonNull LinearLayout llVariationHandler,
      @NonNull RelativeLayout rlLiveBidNow, @NonNull RelativeLayout rlSizeGLA,
      @NonNull RelativeLayout rlSizeMLA, @NonNull RelativeLayout rlVariationsGLA,
      @NonNull Spinner spinnerSizeGLA, @NonNull Spinner spinnerSizeMLA,
      @NonNull Spinner spinnerSubscbFrequency, @NonNull Spinner spinnerVariationsGLA,
      @NonNull ConstraintLayout subContainer, @NonNull ConstraintLayout subContainer2,
      @NonNull AppTextViewOpensansBold subscribeAdd,
      @NonNull AppTextViewOpensansSemiBold subscribeDurationOpened,
      @NonNull AppTextViewOpensansSemiBold subscribeLearnMore,
      @NonNull AppTextViewOpensansSemiBold subscribeSaveText,
      @NonNull AppTextViewOpensansSemiBold subscribeText,
      @NonNull AppTextViewOpensansSemiBold subscribeTextCacnelEdit,
      @NonNull AppTextViewOpensansRegular subscribeTextOpened,
      @NonNull AppTextViewOpensansBold tvBPCount, @NonNull AppTextViewOpensansBold tvHeadingText,
      @NonNull AppTextViewOpensansSemiBold tvLiveTvText,
      @NonNull AppTextViewOpensansSemiBold tvOrTxt,
      @NonNull AppTextViewOpensansSemiBold tvPaymentsText,
      @NonNull AppTextViewOpensansRegular tvProductTitle,
      @NonNull AppTextViewOpensansBold tvProductTotal,
      @NonNull AppTextViewOpensansSemiBold tvQuantity,
      @NonNull AppTextViewOpensansSemiBold tvQuantity2,
      @NonNull AppTextViewOpensansSemiBold tvSizeGla,
      @NonNull AppTextViewOpensansSemiBold tvSizeMla,
      @NonNull AppTextViewOpensansSemiBold tvSoldOutSizeGla,
      @NonNull AppTextViewOpensansSemiBold tvSoldOutSizeMla,
      @NonNull AppTextViewOpensansSemiBold tvSoldOutVariationsGla,
      @NonNull AppTextViewOpensansRegular tvSubscFrequency,
      @NonNull AppTextViewOpensansSemiBold tvVariationsGla,
      @NonNull AppTextViewOpensansSemiBold tvclickToViewMore,
      @NonNull View viewBuyNowBottomLine, @NonNull View viewLiveTvIndicator,
      @NonNull ViewPager2 viewPagerImages) {
    // Plain assignments with no checks. The null and type checks have already happened in bind.
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrier2 = barrier2;
    this.btLiveBidNow = btLiveBidNow;
    this.constLayoutEditCancelHandler = constLayoutEditCancelHandler;
    this.constLayoutSubscriFrequencyHandler = constLayoutSubscriFrequencyHandler;
    this.constLiveTvProducts = constLiveTvProducts;
    this.constViewBpHndler = constViewBpHndler;
    this.imageViewBudgetPay = imageViewBudgetPay;
    this.imbCrossIcon = imbCrossIcon;
    this.imbDecrease = imbDecrease;
    this.imbDecrease2 = imbDecrease2;
    this.imbIncrease = imbIncrease;
    this.imbIncrease2 = imbIncrease2;
    this.imbInformationIcon = imbInformationIcon;
    this.llDots = llDots;
    this.llSizeGLA = llSizeGLA;
    this.llSizeMLA = llSizeMLA;
    this.llSubscFrequency = llSubscFrequency;
    this.llSubscribeOption = llSubscribeOption;
    this.llVariationGLA = llVariationGLA;
    this.llVariationHandler = llVariationHandler;
    this.rlLiveBidNow = rlLiveBidNow;
    this.rlSizeGLA = rlSizeGLA;
    this.rlSizeMLA = rlSizeMLA;
    this.rlVariationsGLA = rlVariationsGLA;
    this.spinnerSizeGLA = spinnerSizeGLA;
    this.spinnerSizeMLA = spinnerSizeMLA;
    this.spinnerSubscbFrequency = spinnerSubscbFrequency;
    this.spinnerVariationsGLA = spinnerVariationsGLA;
    this.subContainer = subContainer;
    this.subContainer2 = subContainer2;
    this.subscribeAdd = subscribeAdd;
    this.subscribeDurationOpened = subscribeDurationOpened;
    this.subscribeLearnMore = subscribeLearnMore;
    this.subscribeSaveText = subscribeSaveText;
    this.subscribeText = subscribeText;
    this.subscribeTextCacnelEdit = subscribeTextCacnelEdit;
    this.subscribeTextOpened = subscribeTextOpened;
    this.tvBPCount = tvBPCount;
    this.tvHeadingText = tvHeadingText;
    this.tvLiveTvText = tvLiveTvText;
    this.tvOrTxt = tvOrTxt;
    this.tvPaymentsText = tvPaymentsText;
    this.tvProductTitle = tvProductTitle;
    this.tvProductTotal = tvProductTotal;
    this.tvQuantity = tvQuantity;
    this.tvQuantity2 = tvQuantity2;
    this.tvSizeGla = tvSizeGla;
    this.tvSizeMla = tvSizeMla;
    this.tvSoldOutSizeGla = tvSoldOutSizeGla;
    this.tvSoldOutSizeMla = tvSoldOutSizeMla;
    this.tvSoldOutVariationsGla = tvSoldOutVariationsGla;
    this.tvSubscFrequency = tvSubscFrequency;
    this.tvVariationsGla = tvVariationsGla;
    this.tvclickToViewMore = tvclickToViewMore;
    this.viewBuyNowBottomLine = viewBuyNowBottomLine;
    this.viewLiveTvIndicator = viewLiveTvIndicator;
    this.viewPagerImages = viewPagerImages;
  }

  /**
   * Satisfies ViewBinding. The narrowed ConstraintLayout return type lets callers use
   * constraint-layout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent, the inflater has no LayoutParams
   * type to build from the root's layout attributes, so whatever container the root is added to
   * later decides its size.
   */
  @NonNull
  public static CustomviewCoaLivetvProductDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing false with a null parent means this path never reaches the addView call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewCoaLivetvProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout root rather than parent. The parent
    // is still passed so the root's layout parameters are generated from it.
    View root = inflater.inflate(R.layout.customview_coa_livetv_product_details, parent, false);
    // Attaching is done here by hand instead of by the inflater. With attachToParent true and a
    // null parent, addView throws a NullPointerException before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If a lookup fails, the exception is thrown while the root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only one made by inflate. Each lookup's
   * generic result is cast to the declared local type. An id bound to a view of another class
   * therefore throws a ClassCastException instead of returning null.
   */
  @NonNull
  public static CustomviewCoaLivetvProductDetailsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the labeled block with its id for the error message.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. The
    // lookup order decides which view is reported when several are missing. For example, if both
    // barrier and llDots are absent, only barrier is named.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the descendants of rootView, not rootView itself. It returns
      // null when nothing under the root has the id.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.btLiveBidNow;
      AppButtonOpensansSemiBold btLiveBidNow = ViewBindings.findChildViewById(rootView, id);
      if (btLiveBidNow == null) {
        break missingId;
      }

      id = R.id.constLayoutEditCancelHandler;
      ConstraintLayout constLayoutEditCancelHandler = ViewBindings.findChildViewById(rootView, id);
      if (constLayoutEditCancelHandler == null) {
        break missingId;
      }

      id = R.id.constLayoutSubscriFrequencyHandler;
      ConstraintLayout constLayoutSubscriFrequencyHandler = ViewBindings.findChildViewById(rootView, id);
      if (constLayoutSubscriFrequencyHandler == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, because the lookup helper never
      // examines rootView itself. If rootView is not a ConstraintLayout, this cast throws a
      // ClassCastException. No id is recorded in that case, so the missing-view message below is
      // not produced.
      ConstraintLayout constLiveTvProducts = (ConstraintLayout) rootView;

      id = R.id.constViewBpHndler;
      ConstraintLayout constViewBpHndler = ViewBindings.findChildViewById(rootView, id);
      if (constViewBpHndler == null) {
        break missingId;
      }

      id = R.id.imageViewBudgetPay;
      ImageView imageViewBudgetPay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBudgetPay == null) {
        break missingId;
      }

      id = R.id.imbCrossIcon;
      ImageButton imbCrossIcon = ViewBindings.findChildViewById(rootView, id);
      if (imbCrossIcon == null) {
        break missingId;
      }

      // Snake-case ids such as imb_decrease, tv_quantity and tv_sold_out_size_gla become
      // camel-case locals and fields. The lookup itself always uses the id as written in the
      // layout.
      id = R.id.imb_decrease;
      ImageButton imbDecrease = ViewBindings.findChildViewById(rootView, id);
      if (imbDecrease == null) {
        break missingId;
      }

      id = R.id.imb_decrease2;
      ImageButton imbDecrease2 = ViewBindings.findChildViewById(rootView, id);
      if (imbDecrease2 == null) {
        break missingId;
      }

      id = R.id.imb_increase;
      ImageButton imbIncrease = ViewBindings.findChildViewById(rootView, id);
      if (imbIncrease == null) {
        break missingId;
      }

      id = R.id.imb_increase2;
      ImageButton imbIncrease2 = ViewBindings.findChildViewById(rootView, id);
      if (imbIncrease2 == null) {
        break missingId;
      }

      id = R.id.imbInformationIcon;
      ImageButton imbInformationIcon = ViewBindings.findChildViewById(rootView, id);
      if (imbInformationIcon == null) {
        break missingId;
      }

      id = R.id.llDots;
      LinearLayout llDots = ViewBindings.findChildViewById(rootView, id);
      if (llDots == null) {
        break missingId;
      }

      id = R.id.llSizeGLA;
      LinearLayout llSizeGLA = ViewBindings.findChildViewById(rootView, id);
      if (llSizeGLA == null) {
        break missingId;
      }

      id = R.id.llSizeMLA;
      LinearLayout llSizeMLA = ViewBindings.findChildViewById(rootView, id);
      if (llSizeMLA == null) {
        break missingId;
      }

      // Mixed-case id. The underscore is dropped and the rest is kept, giving llSubscFrequency.
      id = R.id.ll_SubscFrequency;
      LinearLayout llSubscFrequency = ViewBindings.findChildViewById(rootView, id);
      if (llSubscFrequency == null) {
        break missingId;
      }

      id = R.id.llSubscribeOption;
      LinearLayout llSubscribeOption = ViewBindings.findChildViewById(rootView, id);
      if (llSubscribeOption == null) {
        break missingId;
      }

      id = R.id.llVariationGLA;
      LinearLayout llVariationGLA = ViewBindings.findChildViewById(rootView, id);
      if (llVariationGLA == null) {
        break missingId;
      }

      id = R.id.llVariationHandler;
      LinearLayout llVariationHandler = ViewBindings.findChildViewById(rootView, id);
      if (llVariationHandler == null) {
        break missingId;
      }

      id = R.id.rlLiveBidNow;
      RelativeLayout rlLiveBidNow = ViewBindings.findChildViewById(rootView, id);
      if (rlLiveBidNow == null) {
        break missingId;
      }

      id = R.id.rlSizeGLA;
      RelativeLayout rlSizeGLA = ViewBindings.findChildViewById(rootView, id);
      if (rlSizeGLA == null) {
        break missingId;
      }

      id = R.id.rlSizeMLA;
      RelativeLayout rlSizeMLA = ViewBindings.findChildViewById(rootView, id);
      if (rlSizeMLA == null) {
        break missingId;
      }

      id = R.id.rlVariationsGLA;
      RelativeLayout rlVariationsGLA = ViewBindings.findChildViewById(rootView, id);
      if (rlVariationsGLA == null) {
        break missingId;
      }

      id = R.id.spinnerSizeGLA;
      Spinner spinnerSizeGLA = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSizeGLA == null) {
        break missingId;
      }

      id = R.id.spinnerSizeMLA;
      Spinner spinnerSizeMLA = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSizeMLA == null) {
        break missingId;
      }

      id = R.id.spinnerSubscbFrequency;
      Spinner spinnerSubscbFrequency = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSubscbFrequency == null) {
        break missingId;
      }

      id = R.id.spinnerVariationsGLA;
      Spinner spinnerVariationsGLA = ViewBindings.findChildViewById(rootView, id);
      if (spinnerVariationsGLA == null) {
        break missingId;
      }

      // Another snake-case id. It becomes subContainer, and sub_container2 becomes subContainer2.
      id = R.id.sub_container;
      ConstraintLayout subContainer = ViewBindings.findChildViewById(rootView, id);
      if (subContainer == null) {
        break missingId;
      }

      id = R.id.sub_container2;
      ConstraintLayout subContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (subContainer2 == null) {
        break missingId;
      }

      id = R.id.subscribeAdd;
      AppTextViewOpensansBold subscribeAdd = ViewBindings.findChildViewById(rootView, id);
      if (subscribeAdd == null) {
        break missingId;
      }

      id = R.id.subscribeDurationOpened;
      AppTextViewOpensansSemiBold subscribeDurationOpened = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDurationOpened == null) {
        break missingId;
      }

      id = R.id.subscribeLearnMore;
      AppTextViewOpensansSemiBold subscribeLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLearnMore == null) {
        break missingId;
      }

      id = R.id.subscribeSaveText;
      AppTextViewOpensansSemiBold subscribeSaveText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeSaveText == null) {
        break missingId;
      }

      id = R.id.subscribeText;
      AppTextViewOpensansSemiBold subscribeText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeText == null) {
        break missingId;
      }

      id = R.id.subscribeTextCacnelEdit;
      AppTextViewOpensansSemiBold subscribeTextCacnelEdit = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTextCacnelEdit == null) {
        break missingId;
      }

      id = R.id.subscribeTextOpened;
      AppTextViewOpensansRegular subscribeTextOpened = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTextOpened == null) {
        break missingId;
      }

      id = R.id.tvBPCount;
      AppTextViewOpensansBold tvBPCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBPCount == null) {
        break missingId;
      }

      id = R.id.tvHeadingText;
      AppTextViewOpensansBold tvHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingText == null) {
        break missingId;
      }

      id = R.id.tvLiveTvText;
      AppTextViewOpensansSemiBold tvLiveTvText = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTvText == null) {
        break missingId;
      }

      id = R.id.tvOrTxt;
      AppTextViewOpensansSemiBold tvOrTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvOrTxt == null) {
        break missingId;
      }

      id = R.id.tvPaymentsText;
      AppTextViewOpensansSemiBold tvPaymentsText = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentsText == null) {
        break missingId;
      }

      id = R.id.tvProductTitle;
      AppTextViewOpensansRegular tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tvProductTotal;
      AppTextViewOpensansBold tvProductTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTotal == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      AppTextViewOpensansSemiBold tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_quantity2;
      AppTextViewOpensansSemiBold tvQuantity2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity2 == null) {
        break missingId;
      }

      id = R.id.tv_size_gla;
      AppTextViewOpensansSemiBold tvSizeGla = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeGla == null) {
        break missingId;
      }

      id = R.id.tv_size_mla;
      AppTextViewOpensansSemiBold tvSizeMla = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeMla == null) {
        break missingId;
      }

      id = R.id.tv_sold_out_size_gla;
      AppTextViewOpensansSemiBold tvSoldOutSizeGla = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOutSizeGla == null) {
        break missingId;
      }

      id = R.id.tv_sold_out_size_mla;
      AppTextViewOpensansSemiBold tvSoldOutSizeMla = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOutSizeMla == null) {
        break missingId;
      }

      id = R.id.tv_sold_out_variations_gla;
      AppTextViewOpensansSemiBold tvSoldOutVariationsGla = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOutVariationsGla == null) {
        break missingId;
      }

      id = R.id.tv_SubscFrequency;
      AppTextViewOpensansRegular tvSubscFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscFrequency == null) {
        break missingId;
      }

      id = R.id.tv_variations_gla;
      AppTextViewOpensansSemiBold tvVariationsGla = ViewBindings.findChildViewById(rootView, id);
      if (tvVariationsGla == null) {
        break missingId;
      }

      id = R.id.tvclickToViewMore;
      AppTextViewOpensansSemiBold tvclickToViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvclickToViewMore == null) {
        break missingId;
      }

      id = R.id.viewBuyNowBottomLine;
      View viewBuyNowBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBuyNowBottomLine == null) {
        break missingId;
      }

      id = R.id.viewLiveTvIndicator;
      View viewLiveTvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveTvIndicator == null) {
        break missingId;
      }

      id = R.id.viewPagerImages;
      ViewPager2 viewPagerImages = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerImages == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed twice, once as rootView and
      // once as constLiveTvProducts, and every argument depends on matching the constructor's
      // position order.
      return new CustomviewCoaLivetvProductDetailsBinding((ConstraintLayout) rootView, barrier,
          barrier2, btLiveBidNow, constLayoutEditCancelHandler, constLayoutSubscriFrequencyHandler,
          constLiveTvProducts, constViewBpHndler, imageViewBudgetPay, imbCrossIcon, imbDecrease,
          imbDecrease2, imbIncrease, imbIncrease2, imbInformationIcon, llDots, llSizeGLA, llSizeMLA,
          llSubscFrequency, llSubscribeOption, llVariationGLA, llVariationHandler, rlLiveBidNow,
          rlSizeGLA, rlSizeMLA, rlVariationsGLA, spinnerSizeGLA, spinnerSizeMLA,
          spinnerSubscbFrequency, spinnerVariationsGLA, subContainer, subContainer2, subscribeAdd,
          subscribeDurationOpened, subscribeLearnMore, subscribeSaveText, subscribeText,
          subscribeTextCacnelEdit, subscribeTextOpened, tvBPCount, tvHeadingText, tvLiveTvText,
          tvOrTxt, tvPaymentsText, tvProductTitle, tvProductTotal, tvQuantity, tvQuantity2,
          tvSizeGla, tvSizeMla, tvSoldOutSizeGla, tvSoldOutSizeMla, tvSoldOutVariationsGla,
          tvSubscFrequency, tvVariationsGla, tvclickToViewMore, viewBuyNowBottomLine,
          viewLiveTvIndicator, viewPagerImages);
    }
    // Runs only after a break, with id holding the lookup that failed. getResourceName returns the
    // full package:type/entry form, so a missing llDots is reported with a name ending in
    // id/llDots.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this binding fails here, at bind time, rather than later when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
